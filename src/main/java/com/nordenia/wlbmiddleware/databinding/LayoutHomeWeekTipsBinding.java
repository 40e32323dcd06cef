/*
 * Binds the home week-tips layout: a LinearLayout root holding an ImageButton, an ImageView and a
 * WLBMarqueTextView. Callers obtain it through inflate, which inflates the layout and delegates to
 * bind, or by calling bind on an existing root. bind checks the three children in a fixed order
 * and throws on the first absent one, so each returned field is non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBMarqueTextView;
import com.nordenia.wlbmiddleware.R;

public final class LayoutHomeWeekTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageView btnDialog;

  /**
   * This refers to the root view itself rather than a child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linearWeekTips;

  @NonNull
  public final WLBMarqueTextView txtWeekTipsContent;

  private LayoutHomeWeekTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull ImageView btnDialog,
      @NonNull LinearLayout linearWeekTips, @NonNull WLBMarqueTextView txtWeekTipsContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDialog = btnDialog;
    this.linearWeekTips = linearWeekTips;
    this.txtWeekTipsContent = txtWeekTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWeekTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWeekTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_week_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWeekTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDialog;
      ImageView btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      // There is no lookup here because the root is reused. Only three children are checked, and
      // this step can fail only with a ClassCastException.
      LinearLayout linearWeekTips = (LinearLayout) rootView;

      // id is set before each search so that a break leaves the failing id behind. If
      // txt_week_tips_content is absent after both buttons were found, the thrown message names
      // that id.
      id = R.id.txt_week_tips_content;
      WLBMarqueTextView txtWeekTipsContent = rootView.findViewById(id);
      if (txtWeekTipsContent == null) {
        break missingId;
      }

      return new LayoutHomeWeekTipsBinding((LinearLayout) rootView, btnCancel, btnDialog,
          linearWeekTips, txtWeekTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
