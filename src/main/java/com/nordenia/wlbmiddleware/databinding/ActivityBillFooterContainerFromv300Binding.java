/*
 * Wraps the bill footer container fromv300 layout, which has no child views bound by id, so the
 * binding keeps only the LinearLayout root. inflate builds the tree from the layout resource and
 * passes it to bind, which rejects null and casts the root.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityBillFooterContainerFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityBillFooterContainerFromv300Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillFooterContainerFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes get no params and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillFooterContainerFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build layout params; attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill_footer_container_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillFooterContainerFromv300Binding bind(@NonNull View rootView) {
    // Only a null root can fail here, since there are no child ids to find; the exception message
    // is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityBillFooterContainerFromv300Binding((LinearLayout) rootView);
  }
}
