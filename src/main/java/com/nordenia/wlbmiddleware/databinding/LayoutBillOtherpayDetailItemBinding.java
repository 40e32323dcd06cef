/*
 * Binds the layout_bill_otherpay_detail_item layout, rooted at a SwipeView, to seven typed fields:
 * a delete button, three row widgets, a LinearLayout, a title TextView and the root itself. Both
 * inflate overloads create the tree and delegate to bind. bind resolves each required id under the
 * root and either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find.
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

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditTotal;
import com.nordenia.wlbmiddleware.R;

public final class LayoutBillOtherpayDetailItemBinding implements ViewBinding {
  @NonNull
  private final SwipeView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final WLBRowBySelect edtItemAtype;

  @NonNull
  public final WLBRowByEditText edtItemComment;

  @NonNull
  public final WLBRowByEditTotal edtItemTotal;

  /**
   * Refers to the root SwipeView, the same object getRoot() returns; it has no lookup of its own.
   */
  @NonNull
  public final SwipeView expenseItemSwpieview;

  @NonNull
  public final LinearLayout inquireLlMain;

  @NonNull
  public final TextView tvExpensenumtitle;

  private LayoutBillOtherpayDetailItemBinding(@NonNull SwipeView rootView,
      @NonNull Button btnDelete, @NonNull WLBRowBySelect edtItemAtype,
      @NonNull WLBRowByEditText edtItemComment, @NonNull WLBRowByEditTotal edtItemTotal,
      @NonNull SwipeView expenseItemSwpieview, @NonNull LinearLayout inquireLlMain,
      @NonNull TextView tvExpensenumtitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.edtItemAtype = edtItemAtype;
    this.edtItemComment = edtItemComment;
    this.edtItemTotal = edtItemTotal;
    this.expenseItemSwpieview = expenseItemSwpieview;
    this.inquireLlMain = inquireLlMain;
    this.tvExpensenumtitle = tvExpensenumtitle;
  }

  @Override
  @NonNull
  public SwipeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillOtherpayDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillOtherpayDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bill_otherpay_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillOtherpayDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the earliest is reported;
      // with both btnDelete and edtItemAtype absent, the message names btnDelete.
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.edtItemAtype;
      WLBRowBySelect edtItemAtype = rootView.findViewById(id);
      if (edtItemAtype == null) {
        break missingId;
      }

      id = R.id.edtItemComment;
      WLBRowByEditText edtItemComment = rootView.findViewById(id);
      if (edtItemComment == null) {
        break missingId;
      }

      id = R.id.edtItemTotal;
      WLBRowByEditTotal edtItemTotal = rootView.findViewById(id);
      if (edtItemTotal == null) {
        break missingId;
      }

      // Cast rather than looked up, and placed between lookups. It runs only after the first four
      // ids are found and throws ClassCastException if the root is not a SwipeView.
      SwipeView expenseItemSwpieview = (SwipeView) rootView;

      id = R.id.inquire_ll_main;
      LinearLayout inquireLlMain = rootView.findViewById(id);
      if (inquireLlMain == null) {
        break missingId;
      }

      id = R.id.tv_expensenumtitle;
      TextView tvExpensenumtitle = rootView.findViewById(id);
      if (tvExpensenumtitle == null) {
        break missingId;
      }

      // This cast repeats the one above, so it cannot fail once execution gets here.
      return new LayoutBillOtherpayDetailItemBinding((SwipeView) rootView, btnDelete, edtItemAtype,
          edtItemComment, edtItemTotal, expenseItemSwpieview, inquireLlMain, tvExpensenumtitle);
    }
    // id still holds the failed lookup; a missing tv_expensenumtitle gives a message ending in
    // :id/tv_expensenumtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
