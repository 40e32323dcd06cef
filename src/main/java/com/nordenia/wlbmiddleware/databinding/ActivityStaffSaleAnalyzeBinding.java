/*
 * Wraps the activity_staff_sale_analyze layout, whose root is a ScrollView, without exposing any
 * child views. inflate builds the tree and bind only checks and casts the root.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityStaffSaleAnalyzeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityStaffSaleAnalyzeBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffSaleAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffSaleAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_staff_sale_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffSaleAnalyzeBinding bind(@NonNull View rootView) {
    // There are no children to search, so a null root is reported here with the message "rootView"
    // rather than through a missing-id lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityStaffSaleAnalyzeBinding((ScrollView) rootView);
  }
}
