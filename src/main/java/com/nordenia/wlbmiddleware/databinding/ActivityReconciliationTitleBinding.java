/*
 * Wraps the reconciliation title layout, whose root LinearLayout is the only view exposed. No
 * child lookups happen, so bind succeeds for any non-null LinearLayout root.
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

public final class ActivityReconciliationTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityReconciliationTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReconciliationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReconciliationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reconciliation_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReconciliationTitleBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but this check still turns a null argument into a
    // NullPointerException naming rootView. Without it, a null would pass the cast and be stored
    // as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other View type throws ClassCastException here.
    return new ActivityReconciliationTitleBinding((LinearLayout) rootView);
  }
}
