/*
 * Wraps a layout that exposes only its LinearLayout root and has no child view fields. Its use is
 * to inflate that layout, optionally adding it to a parent, and hand back the root through
 * getRoot.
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

public final class ViewCostReimburseOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCostReimburseOverBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCostReimburseOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCostReimburseOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cost_reimburse_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCostReimburseOverBinding bind(@NonNull View rootView) {
    // With no IDs to look up, this explicit check is the only guard, rejecting a null root with an
    // exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ViewCostReimburseOverBinding((LinearLayout) rootView);
  }
}
