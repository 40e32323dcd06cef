/*
 * Gives typed access to the views of the layout_receipt_list_item layout, whose root is a
 * SwipeView. The inflate overloads build the tree and pass its root to bind. bind looks up five
 * child views and one more after the SwipeView cast, throwing on the first missing ID, then hands
 * them to the private constructor. Fields are set once, so an instance always describes the tree
 * it was bound with.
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
import com.telvolia.core.controls.BaseMoneyEditView;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

public final class LayoutReceiptListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeView rootView;

  @NonNull
  public final TextView receiptListBillnumber;

  @NonNull
  public final View receiptListBillnumberdiv;

  @NonNull
  public final Button receiptListBtnDelete;

  @NonNull
  public final BaseMoneyEditView receiptListNotsettletotal;

  @NonNull
  public final BaseMoneyEditView receiptListSettletotal;

  @NonNull
  public final SwipeView receiptListSv;

  @NonNull
  public final BaseMoneyEditView receiptListTotal;

  /**
   * Only reachable through bind, which guarantees every argument is non-null and that rootView and
   * receiptListSv are the same SwipeView.
   */
  private LayoutReceiptListItemBinding(@NonNull SwipeView rootView,
      @NonNull TextView receiptListBillnumber, @NonNull View receiptListBillnumberdiv,
      @NonNull Button receiptListBtnDelete, @NonNull BaseMoneyEditView receiptListNotsettletotal,
      @NonNull BaseMoneyEditView receiptListSettletotal, @NonNull SwipeView receiptListSv,
      @NonNull BaseMoneyEditView receiptListTotal) {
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
   * No parent, so the root gets no container layout parameters; it is not attached anywhere.
   */
  @NonNull
  public static LayoutReceiptListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is supplied only so layout parameters can be generated; the root is attached
    // separately below, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_receipt_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptListItemBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so that after a break it names the view that failed.
    int id;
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
      BaseMoneyEditView receiptListNotsettletotal = rootView.findViewById(id);
      if (receiptListNotsettletotal == null) {
        break missingId;
      }

      id = R.id.receipt_list_settletotal;
      BaseMoneyEditView receiptListSettletotal = rootView.findViewById(id);
      if (receiptListSettletotal == null) {
        break missingId;
      }

      // The SwipeView field is the root itself, not a child found by ID. The cast throws
      // ClassCastException if the layout's root is another view type, and id is left unchanged by
      // this step.
      SwipeView receiptListSv = (SwipeView) rootView;

      id = R.id.receipt_list_total;
      BaseMoneyEditView receiptListTotal = rootView.findViewById(id);
      if (receiptListTotal == null) {
        break missingId;
      }

      return new LayoutReceiptListItemBinding((SwipeView) rootView, receiptListBillnumber,
          receiptListBillnumberdiv, receiptListBtnDelete, receiptListNotsettletotal,
          receiptListSettletotal, receiptListSv, receiptListTotal);
    }
    // Converts the failing ID into its resource name for the message; only the first missing view
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
