/*
 * Binds the activity_receipt_bill layout, a LinearLayout root holding a Button and a RecyclerView,
 * to a typed holder. Callers inflate through either overload or pass an existing view to bind.
 * bind finds both children by ID and throws NullPointerException naming the first absent one.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityReceiptBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button billBtnSubmit;

  @NonNull
  public final RecyclerView billRecyclerview;

  private ActivityReceiptBillBinding(@NonNull LinearLayout rootView,
      @NonNull Button billBtnSubmit, @NonNull RecyclerView billRecyclerview) {
    this.rootView = rootView;
    this.billBtnSubmit = billBtnSubmit;
    this.billRecyclerview = billRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built from a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_receipt_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBillBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to the exception below.
    int id;
    missingId: {
      // If bill_btnSubmit is missing, the break fires with id still set to it and
      // bill_recyclerview is never looked up. The message therefore reports only the first gap.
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

      return new ActivityReceiptBillBinding((LinearLayout) rootView, billBtnSubmit,
          billRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
