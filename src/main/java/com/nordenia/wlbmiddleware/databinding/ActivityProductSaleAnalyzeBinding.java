/*
 * Wraps the activity_product_sale_analyze layout, whose root is a ScrollView, in a ViewBinding
 * that exposes only that root. Both inflate overloads end in bind, and bind can also be called on
 * a view that already exists; no child view is looked up.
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

public final class ActivityProductSaleAnalyzeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityProductSaleAnalyzeBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSaleAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSaleAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets a parent supply
    // layout parameters while attaching stays optional. If attachToParent is true, the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_product_sale_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSaleAnalyzeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityProductSaleAnalyzeBinding((ScrollView) rootView);
  }
}
