/*
 * Binds the activity_cross_profit layout with a LinearLayout root and no named children, so the
 * binding only carries the root; inflation in either overload ends in bind.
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

public final class ActivityCrossProfitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCrossProfitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrossProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrossProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind. The parent, when
    // given, only supplies layout parameters, and addView does the attaching.
    View root = inflater.inflate(R.layout.activity_cross_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrossProfitBinding bind(@NonNull View rootView) {
    // A null root is the only failure checked, because no child lookups follow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCrossProfitBinding((LinearLayout) rootView);
  }
}
