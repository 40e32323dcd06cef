/*
 * Wraps the root LinearLayout of the layout_sales_daily_data layout, which gives no child views to
 * look up, so the binding only returns its root. Inflation still goes through bind, and bind also
 * accepts a view that already exists.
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

public final class LayoutSalesDailyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSalesDailyDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesDailyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesDailyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply the root's layout params, while
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.layout_sales_daily_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesDailyDataBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would catch a null root: it would pass the cast, be
    // stored, and break getRoot's non-null promise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSalesDailyDataBinding((LinearLayout) rootView);
  }
}
