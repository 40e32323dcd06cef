/*
 * Binds the activity_first_saleorderbill layout, a RelativeLayout root holding a
 * SuspendingScrollView under ll_scrollview and a bottom section under sale_back_bottom. bind
 * checks ll_scrollview first and sale_back_bottom second; the first id not found is named in a
 * NullPointerException. Otherwise the bottom view is wrapped in an
 * ActivityFirstBillBottomCommonBinding, and callers use it through saleBackBottom instead of the
 * raw view.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.wlbsuspendingscrollview.SuspendingScrollView;

public final class ActivityFirstSaleorderbillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuspendingScrollView llScrollview;

  /**
   * A nested binding: the bottom section's child views are reached through its fields.
   */
  @NonNull
  public final ActivityFirstBillBottomCommonBinding saleBackBottom;

  private ActivityFirstSaleorderbillBinding(@NonNull RelativeLayout rootView,
      @NonNull SuspendingScrollView llScrollview,
      @NonNull ActivityFirstBillBottomCommonBinding saleBackBottom) {
    this.rootView = rootView;
    this.llScrollview = llScrollview;
    this.saleBackBottom = saleBackBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstSaleorderbillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstSaleorderbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation only borrows parent's layout params; attaching happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_saleorderbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstSaleorderbillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_scrollview;
      SuspendingScrollView llScrollview = rootView.findViewById(id);
      if (llScrollview == null) {
        break missingId;
      }

      // Example: if ll_scrollview is present but sale_back_bottom is not, the block breaks here
      // and the message names sale_back_bottom.
      id = R.id.sale_back_bottom;
      View saleBackBottom = rootView.findViewById(id);
      if (saleBackBottom == null) {
        break missingId;
      }
      // Reached only after both lookups succeed; anything this nested bind throws leaves this
      // method unchanged.
      ActivityFirstBillBottomCommonBinding binding_saleBackBottom = ActivityFirstBillBottomCommonBinding.bind(saleBackBottom);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityFirstSaleorderbillBinding((RelativeLayout) rootView, llScrollview,
          binding_saleBackBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
