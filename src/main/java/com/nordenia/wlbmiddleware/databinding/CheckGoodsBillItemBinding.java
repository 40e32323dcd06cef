/*
 * Wraps the check_goods_bill_item layout, a LinearLayout holding one ImageView and one TextView.
 * inflate creates the tree and calls bind, which finds both children by id and returns them in one
 * object, or throws if either is absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class CheckGoodsBillItemBinding implements ViewBinding {
  /**
   * Holds the view bind was given, which getRoot returns as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final TextView tvBillName;

  private CheckGoodsBillItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBill,
      @NonNull TextView tvBillName) {
    this.rootView = rootView;
    this.imgBill = imgBill;
    this.tvBillName = tvBillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckGoodsBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckGoodsBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this item's own view, and the addView call that follows
    // attaches it when asked.
    View root = inflater.inflate(R.layout.check_goods_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckGoodsBillItemBinding bind(@NonNull View rootView) {
    // Remembers which id was being looked up, so a failure can name it.
    int id;
    // If imgBill is missing, tvBillName is never looked up, and the throw below reports imgBill.
    missingId: {
      id = R.id.imgBill;
      ImageView imgBill = rootView.findViewById(id);
      if (imgBill == null) {
        break missingId;
      }

      id = R.id.tvBillName;
      TextView tvBillName = rootView.findViewById(id);
      if (tvBillName == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new CheckGoodsBillItemBinding((LinearLayout) rootView, imgBill, tvBillName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
