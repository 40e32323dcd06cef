/*
 * Wraps the activity_customer_sale_analyze layout, whose root is a ScrollView with no named
 * children, so the binding holds that root alone. Both inflate overloads pass the inflated view to
 * bind.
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

public final class ActivityCustomerSaleAnalyzeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityCustomerSaleAnalyzeBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSaleAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSaleAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters. Attaching is done through addView,
    // so bind always gets the ScrollView root.
    View root = inflater.inflate(R.layout.activity_customer_sale_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSaleAnalyzeBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ScrollView throws ClassCastException here.
    return new ActivityCustomerSaleAnalyzeBinding((ScrollView) rootView);
  }
}
