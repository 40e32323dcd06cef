/*
 * Binds R.layout.activity_purchase_order_bill to a SuspendingScrollView and to a nested
 * ActivityFirstBillBottomCommonBinding built from an included view. inflate creates the tree and
 * calls bind, which checks each ID in turn, delegates the bottom view to the nested class's bind,
 * and passes both to the private constructor.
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

public final class ActivityPurchaseOrderBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuspendingScrollView llScrollview;

  @NonNull
  public final ActivityFirstBillBottomCommonBinding saleBackBottom;

  private ActivityPurchaseOrderBillBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPurchaseOrderBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseOrderBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_order_bill, parent, false);
    // Inflation above never attaches, so this is the only attachment; it requires parent to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseOrderBillBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.ll_scrollview;
      SuspendingScrollView llScrollview = rootView.findViewById(id);
      if (llScrollview == null) {
        break missingId;
      }

      // The included view is fetched as a plain View, because the nested binding, not this class,
      // knows its children.
      id = R.id.sale_back_bottom;
      View saleBackBottom = rootView.findViewById(id);
      if (saleBackBottom == null) {
        break missingId;
      }
      // Runs only when both lookups found views; an exception from the nested bind leaves this
      // method directly, not through the missing-ID path.
      ActivityFirstBillBottomCommonBinding binding_saleBackBottom = ActivityFirstBillBottomCommonBinding.bind(saleBackBottom);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPurchaseOrderBillBinding((RelativeLayout) rootView, llScrollview,
          binding_saleBackBottom);
    }
    // Only a break leads here, so id names whichever of ll_scrollview or sale_back_bottom was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
