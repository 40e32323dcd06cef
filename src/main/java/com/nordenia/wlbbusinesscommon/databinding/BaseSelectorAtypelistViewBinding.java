/*
 * Binds the base_selector_atypelist_view layout, whose LinearLayout root holds a
 * BaseInfoSelectorAtypeEditView and a second LinearLayout. Callers obtain a binding from inflate
 * or from bind on an already inflated view. bind checks the two ids in order and constructs the
 * binding only after both lookups succeed. The fields are final and set once, so a binding keeps
 * pointing at the same views for its lifetime.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorAtypeEditView;

/**
 * A view binding for the {@code base_selector_atypelist_view.xml} layout.
 *
 * @see BaseSelectorAtypelistViewBinding#inflate(LayoutInflater)
 * @see BaseSelectorAtypelistViewBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see BaseSelectorAtypelistViewBinding#bind(View)
 */
public final class BaseSelectorAtypelistViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a BaseInfoSelectorAtypeEditView; a view of another class under this id makes the typed
   * lookup in bind throw ClassCastException.
   */
  @NonNull
  public final BaseInfoSelectorAtypeEditView baseinfoSelectorAtypeedit;

  /**
   * A nested LinearLayout, separate from rootView, looked up by the llyt_settleaccountlist id.
   */
  @NonNull
  public final LinearLayout llytSettleaccountlist;

  private BaseSelectorAtypelistViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseInfoSelectorAtypeEditView baseinfoSelectorAtypeedit,
      @NonNull LinearLayout llytSettleaccountlist) {
    this.rootView = rootView;
    this.baseinfoSelectorAtypeedit = baseinfoSelectorAtypeedit;
    this.llytSettleaccountlist = llytSettleaccountlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSelectorAtypelistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSelectorAtypelistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.base_selector_atypelist_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSelectorAtypelistViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.baseinfo_selector_atypeedit;
      BaseInfoSelectorAtypeEditView baseinfoSelectorAtypeedit = rootView.findViewById(id);
      if (baseinfoSelectorAtypeedit == null) {
        break missingId;
      }

      id = R.id.llyt_settleaccountlist;
      LinearLayout llytSettleaccountlist = rootView.findViewById(id);
      if (llytSettleaccountlist == null) {
        break missingId;
      }

      // Both children are known non-null at this point; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new BaseSelectorAtypelistViewBinding((LinearLayout) rootView, baseinfoSelectorAtypeedit,
          llytSettleaccountlist);
    }
    // For example, if baseinfo_selector_atypeedit is absent, id still holds that value, because
    // the break happens before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
