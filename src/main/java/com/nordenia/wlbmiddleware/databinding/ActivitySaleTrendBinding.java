/*
 * Wraps only the root LinearLayout of the activity_sale_trend layout and exposes no child views.
 * Each inflate call goes through bind, which guards against null and casts the root.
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

public final class ActivitySaleTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySaleTrendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached so that bind sees the layout root itself; the manual addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sale_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleTrendBinding bind(@NonNull View rootView) {
    // This guard throws a NullPointerException naming rootView; a root of another view class
    // instead throws a ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySaleTrendBinding((LinearLayout) rootView);
  }
}
