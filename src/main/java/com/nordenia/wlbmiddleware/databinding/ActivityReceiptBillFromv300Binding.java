/*
 * Binds the activity_receipt_bill_fromv300 layout to a holder with a Button, a RecyclerView and an
 * ImageView under a LinearLayout root. It uses the same bill_btnSubmit and bill_recyclerview IDs
 * as ActivityReceiptBillBinding, plus a change_submittype ImageView. So a view tree without that
 * third child binds with the other class but fails here.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityReceiptBillFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button billBtnSubmit;

  @NonNull
  public final RecyclerView billRecyclerview;

  @NonNull
  public final ImageView changeSubmittype;

  private ActivityReceiptBillFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull Button billBtnSubmit, @NonNull RecyclerView billRecyclerview,
      @NonNull ImageView changeSubmittype) {
    this.rootView = rootView;
    this.billBtnSubmit = billBtnSubmit;
    this.billRecyclerview = billRecyclerview;
    this.changeSubmittype = changeSubmittype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBillFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBillFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached and attaching is done by hand, which keeps bind as the single place
    // where children are checked.
    View root = inflater.inflate(R.layout.activity_receipt_bill_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBillFromv300Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to the exception below.
    int id;
    missingId: {
      id = R.id.bill_btnSubmit;
      Button billBtnSubmit = rootView.findViewById(id);
      if (billBtnSubmit == null) {
        break missingId;
      }

      id = R.id.bill_recyclerview;
      RecyclerView billRecyclerview = rootView.findViewById(id);
      if (billRecyclerview == null) {
        break missingId;
      }

      // This third lookup is what separates this holder from the two-view bill binding. A missing
      // change_submittype stops bind here, with that ID in the message.
      id = R.id.change_submittype;
      ImageView changeSubmittype = rootView.findViewById(id);
      if (changeSubmittype == null) {
        break missingId;
      }

      // Casting needs a LinearLayout root; other root types throw ClassCastException.
      return new ActivityReceiptBillFromv300Binding((LinearLayout) rootView, billBtnSubmit,
          billRecyclerview, changeSubmittype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
