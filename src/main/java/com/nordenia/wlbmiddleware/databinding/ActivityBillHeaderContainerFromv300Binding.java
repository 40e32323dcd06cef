/*
 * Gives typed access to the root LinearLayout of the activity_bill_header_container_fromv300
 * layout. Each inflate path passes the new tree to bind, which is the single place that checks and
 * casts the root. No child views are looked up.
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

public final class ActivityBillHeaderContainerFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBillHeaderContainerFromv300Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillHeaderContainerFromv300Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillHeaderContainerFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params. Attaching is left to the optional addView
    // that follows.
    View root = inflater.inflate(R.layout.activity_bill_header_container_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillHeaderContainerFromv300Binding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored and getRoot
    // would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBillHeaderContainerFromv300Binding((LinearLayout) rootView);
  }
}
