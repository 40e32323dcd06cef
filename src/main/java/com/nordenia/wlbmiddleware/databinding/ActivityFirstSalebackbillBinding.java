/*
 * Binds the activity_first_salebackbill layout, whose RelativeLayout root holds a
 * SuspendingScrollView under ll_scrollview and a bottom section under sale_back_bottom. bind looks
 * up the two ids in that order and throws a NullPointerException naming the first one that is
 * missing. It then wraps the bottom view in its own ActivityFirstBillBottomCommonBinding, so
 * callers reach that section's children through saleBackBottom.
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

public final class ActivityFirstSalebackbillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuspendingScrollView llScrollview;

  /**
   * A nested binding rather than a raw view, so the bottom section's children come through its
   * fields.
   */
  @NonNull
  public final ActivityFirstBillBottomCommonBinding saleBackBottom;

  private ActivityFirstSalebackbillBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityFirstSalebackbillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstSalebackbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only to get layout params and attached below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_first_salebackbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstSalebackbillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_scrollview;
      SuspendingScrollView llScrollview = rootView.findViewById(id);
      if (llScrollview == null) {
        break missingId;
      }

      id = R.id.sale_back_bottom;
      View saleBackBottom = rootView.findViewById(id);
      if (saleBackBottom == null) {
        break missingId;
      }
      // The nested bind runs only after sale_back_bottom has been found; any exception it throws
      // propagates out of this bind unchanged.
      ActivityFirstBillBottomCommonBinding binding_saleBackBottom = ActivityFirstBillBottomCommonBinding.bind(saleBackBottom);

      // rootView must be a RelativeLayout for this cast to succeed, whichever way the view was
      // obtained.
      return new ActivityFirstSalebackbillBinding((RelativeLayout) rootView, llScrollview,
          binding_saleBackBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
