/*
 * Binds activity_first_bill_bottom_common, a LinearLayout holding btnNext and the labels
 * label_BillQty and label_BillTotal. It is used directly through inflate, or as a nested binding:
 * the allot-bill and back-goods-apply bindings pass the view they find at sale_back_bottom to
 * bind. bind checks the three ids in order and throws NullPointerException naming the first
 * missing one.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityFirstBillBottomCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView labelBillQty;

  @NonNull
  public final TextView labelBillTotal;

  private ActivityFirstBillBottomCommonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull TextView labelBillQty, @NonNull TextView labelBillTotal) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.labelBillQty = labelBillQty;
    this.labelBillTotal = labelBillTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBillBottomCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBillBottomCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first_bill_bottom_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from an enclosing binding, rootView is the included bottom bar. The lookups then
   * search that subtree only, and the root cast needs the bar's top view to be a LinearLayout.
   */
  @NonNull
  public static ActivityFirstBillBottomCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view for the error.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.label_BillQty;
      TextView labelBillQty = rootView.findViewById(id);
      if (labelBillQty == null) {
        break missingId;
      }

      id = R.id.label_BillTotal;
      TextView labelBillTotal = rootView.findViewById(id);
      if (labelBillTotal == null) {
        break missingId;
      }

      return new ActivityFirstBillBottomCommonBinding((LinearLayout) rootView, btnNext,
          labelBillQty, labelBillTotal);
    }
    // An error here propagates through the enclosing binding's bind, naming an inner id such as
    // R.id.btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
