/*
 * Binds the base_selector_atypelist_view_fromv300 layout. It looks up the same two ids as the
 * atypelist binding without the suffix, but requires the edit view to be a
 * BaseInfoSelectorAtypeEditViewfromv300. inflate builds the tree and optionally attaches it, then
 * passes it to bind. bind verifies both children and the LinearLayout root before constructing the
 * binding. A missing child ends in a NullPointerException that carries the resource name.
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
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorAtypeEditViewfromv300;

/**
 * A view binding for the {@code base_selector_atypelist_view_fromv300.xml} layout.
 *
 * @see BaseSelectorAtypelistViewFromv300Binding#inflate(LayoutInflater)
 * @see BaseSelectorAtypelistViewFromv300Binding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see BaseSelectorAtypelistViewFromv300Binding#bind(View)
 */
public final class BaseSelectorAtypelistViewFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view under this id is the class without the fromv300 suffix rather than this one, the
   * typed assignment in bind throws ClassCastException instead of storing it.
   */
  @NonNull
  public final BaseInfoSelectorAtypeEditViewfromv300 baseinfoSelectorAtypeedit;

  /**
   * Looked up inside rootView and distinct from it.
   */
  @NonNull
  public final LinearLayout llytSettleaccountlist;

  private BaseSelectorAtypelistViewFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull BaseInfoSelectorAtypeEditViewfromv300 baseinfoSelectorAtypeedit,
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
  public static BaseSelectorAtypelistViewFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no inherited layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSelectorAtypelistViewFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below rather than done by the inflater, so the
    // returned View is the layout's own root.
    View root = inflater.inflate(R.layout.base_selector_atypelist_view_fromv300, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSelectorAtypelistViewFromv300Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.baseinfo_selector_atypeedit;
      BaseInfoSelectorAtypeEditViewfromv300 baseinfoSelectorAtypeedit = rootView.findViewById(id);
      if (baseinfoSelectorAtypeedit == null) {
        break missingId;
      }

      id = R.id.llyt_settleaccountlist;
      LinearLayout llytSettleaccountlist = rootView.findViewById(id);
      if (llytSettleaccountlist == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BaseSelectorAtypelistViewFromv300Binding((LinearLayout) rootView,
          baseinfoSelectorAtypeedit, llytSettleaccountlist);
    }
    // Only a break reaches this line; the exception carries the full resource name of the first id
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
