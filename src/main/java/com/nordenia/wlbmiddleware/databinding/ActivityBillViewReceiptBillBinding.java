/*
 * Gives typed access to the three required views of the activity_bill_view_receipt_bill layout
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind, which finds
 * each id in turn and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityBillViewReceiptBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final Button viewReceiptBtnCheck;

  @NonNull
  public final RecyclerView viewReceiptRecyclerview;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private ActivityBillViewReceiptBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radiogroup, @NonNull Button viewReceiptBtnCheck,
      @NonNull RecyclerView viewReceiptRecyclerview) {
    this.rootView = rootView;
    this.radiogroup = radiogroup;
    this.viewReceiptBtnCheck = viewReceiptBtnCheck;
    this.viewReceiptRecyclerview = viewReceiptRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillViewReceiptBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillViewReceiptBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned root is the layout's own root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bill_view_receipt_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillViewReceiptBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is radiogroup, then the button, then the list; when the block is left early, id
    // holds the one that failed.
    missingId: {
      id = R.id.radiogroup;
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.view_receipt_btnCheck;
      Button viewReceiptBtnCheck = rootView.findViewById(id);
      if (viewReceiptBtnCheck == null) {
        break missingId;
      }

      id = R.id.view_receipt_recyclerview;
      // The RecyclerView is only located here; the binding sets no adapter or layout manager on
      // it.
      RecyclerView viewReceiptRecyclerview = rootView.findViewById(id);
      if (viewReceiptRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all three ids
      // were found.
      return new ActivityBillViewReceiptBillBinding((ConstraintLayout) rootView, radiogroup,
          viewReceiptBtnCheck, viewReceiptRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
