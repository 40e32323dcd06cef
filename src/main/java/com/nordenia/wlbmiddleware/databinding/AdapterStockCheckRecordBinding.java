/*
 * Wraps the adapter_stock_check_record layout, whose root is a LinearLayout and whose children are
 * not referenced here, so the binding holds only that root. inflate creates the view and passes it
 * to bind, which rejects null and casts the view.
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

public final class AdapterStockCheckRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterStockCheckRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockCheckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockCheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned value the new root rather than the parent; attaching, when asked,
    // is done by addView below.
    View root = inflater.inflate(R.layout.adapter_stock_check_record, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockCheckRecordBinding bind(@NonNull View rootView) {
    // No child is looked up, so a null root is the only case checked by hand; any non-null
    // LinearLayout is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type throws ClassCastException here.
    return new AdapterStockCheckRecordBinding((LinearLayout) rootView);
  }
}
