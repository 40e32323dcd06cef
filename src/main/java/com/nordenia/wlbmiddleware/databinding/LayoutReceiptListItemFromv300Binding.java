/*
 * Gives typed access to the views of the layout_receipt_list_item_fromv300 layout, whose root is a
 * SwipeView. It matches LayoutReceiptListItemBinding field for field, except that the three money
 * views are BaseMoneyEditViewfromv300. Either inflate overload builds the tree and calls bind.
 * bind resolves each child by ID, throws on the first absent one and otherwise builds the instance
 * through the private constructor. Fields never change after construction.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseMoneyEditViewfromv300;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

public final class LayoutReceiptListItemFromv300Binding implements ViewBinding {
  @NonNull
  private final SwipeView rootView;

  @NonNull
  public final TextView receiptListBillnumber;

  @NonNull
  public final View receiptListBillnumberdiv;

  @NonNull
  public final Button receiptListBtnDelete;

  @NonNull
  public final BaseMoneyEditViewfromv300 receiptListNotsettletotal;

  @NonNull
  public final BaseMoneyEditViewfromv300 receiptListSettletotal;

  @NonNull
  public final SwipeView receiptListSv;

  /**
   * Like the other two money views, this must be a BaseMoneyEditViewfromv300 in the layout. A view
   * of another class under the same ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final BaseMoneyEditViewfromv300 receiptListTotal;

  /**
   * Private, so every instance has passed the null checks in bind. rootView and receiptListSv
   * always arrive as the same object.
   */
  private LayoutReceiptListItemFromv300Binding(@NonNull SwipeView rootView,
      @NonNull TextView receiptListBillnumber, @NonNull View receiptListBillnumberdiv,
      @NonNull Button receiptListBtnDelete,
      @NonNull BaseMoneyEditViewfromv300 receiptListNotsettletotal,
      @NonNull BaseMoneyEditViewfromv300 receiptListSettletotal, @NonNull SwipeView receiptListSv,
      @NonNull BaseMoneyEditViewfromv300 receiptListTotal) {
    this.rootView = rootView;
    this.receiptListBillnumber = receiptListBillnumber;
    this.receiptListBillnumberdiv = receiptListBillnumberdiv;
    this.receiptListBtnDelete = receiptListBtnDelete;
    this.receiptListNotsettletotal = receiptListNotsettletotal;
    this.receiptListSettletotal = receiptListSettletotal;
    this.receiptListSv = receiptListSv;
    this.receiptListTotal = receiptListTotal;
  }

  @Override
  @NonNull
  public SwipeView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root has no parent-derived layout parameters.
   */
  @NonNull
  public static LayoutReceiptListItemFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptListItemFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; attaching is left to the check below.
    // That check calls parent.addView directly, so a true attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.layout_receipt_list_item_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptListItemFromv300Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the end of this block, where id still names the missing view; only
    // a complete pass returns.
    missingId: {
      id = R.id.receipt_list_billnumber;
      TextView receiptListBillnumber = rootView.findViewById(id);
      if (receiptListBillnumber == null) {
        break missingId;
      }

      id = R.id.receipt_list_billnumberdiv;
      View receiptListBillnumberdiv = rootView.findViewById(id);
      if (receiptListBillnumberdiv == null) {
        break missingId;
      }

      id = R.id.receipt_list_btnDelete;
      Button receiptListBtnDelete = rootView.findViewById(id);
      if (receiptListBtnDelete == null) {
        break missingId;
      }

      id = R.id.receipt_list_notsettletotal;
      BaseMoneyEditViewfromv300 receiptListNotsettletotal = rootView.findViewById(id);
      if (receiptListNotsettletotal == null) {
        break missingId;
      }

      id = R.id.receipt_list_settletotal;
      BaseMoneyEditViewfromv300 receiptListSettletotal = rootView.findViewById(id);
      if (receiptListSettletotal == null) {
        break missingId;
      }

      // No lookup is made for the SwipeView field: the root is reused, so a layout whose root is
      // not a SwipeView fails here with ClassCastException rather than with the missing-view
      // error.
      SwipeView receiptListSv = (SwipeView) rootView;

      id = R.id.receipt_list_total;
      BaseMoneyEditViewfromv300 receiptListTotal = rootView.findViewById(id);
      if (receiptListTotal == null) {
        break missingId;
      }

      return new LayoutReceiptListItemFromv300Binding((SwipeView) rootView, receiptListBillnumber,
          receiptListBillnumberdiv, receiptListBtnDelete, receiptListNotsettletotal,
          receiptListSettletotal, receiptListSv, receiptListTotal);
    }
    // getResourceName gives the readable name of the failed ID for the exception text. Lookups
    // stop at the first failure, so only one name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
