/*
 * Gives typed access to the views of the layout_receipt_header_fromv300 layout, so callers avoid
 * looking each one up themselves. Both inflate overloads build the view tree from that resource
 * and pass its root to bind. bind looks up fifteen child views by ID in a fixed order and throws
 * on the first one that is absent. When all are found, it hands them with the root to the private
 * constructor. Every field is final and set once there, and there is no static state, so each
 * instance refers only to the tree it was bound to.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.DateSelectorViewfromv300;
import com.telvolia.core.controls.LabelTextView;
import com.telvolia.core.view.ListViewForScrollView;

public final class LayoutReceiptHeaderFromv300Binding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout; getRoot returns it, and it is the
   * only field not found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final View divideAddptype;

  @NonNull
  public final LabelTextView receiptHeaderBillnumber;

  @NonNull
  public final Button receiptHeaderBtnAddBill;

  @NonNull
  public final Button receiptHeaderBtnAddCtype;

  @NonNull
  public final BaseInfoSelectorViewfromv300 receiptHeaderCtypeView;

  @NonNull
  public final DateSelectorViewfromv300 receiptHeaderDateView;

  @NonNull
  public final ImageView receiptHeaderImg;

  @NonNull
  public final ListViewForScrollView receiptHeaderList;

  @NonNull
  public final RelativeLayout receiptHeaderLlytaccount;

  @NonNull
  public final RelativeLayout receiptHeaderLlytbill;

  @NonNull
  public final LinearLayout receiptHeaderLlytbtn;

  @NonNull
  public final View receiptHeaderVaccount;

  @NonNull
  public final View receiptHeaderVbill;

  @NonNull
  public final RelativeLayout viewAddptype;

  private LayoutReceiptHeaderFromv300Binding(@NonNull LinearLayout rootView, @NonNull View divide,
      @NonNull View divideAddptype, @NonNull LabelTextView receiptHeaderBillnumber,
      @NonNull Button receiptHeaderBtnAddBill, @NonNull Button receiptHeaderBtnAddCtype,
      @NonNull BaseInfoSelectorViewfromv300 receiptHeaderCtypeView,
      @NonNull DateSelectorViewfromv300 receiptHeaderDateView, @NonNull ImageView receiptHeaderImg,
      @NonNull ListViewForScrollView receiptHeaderList,
      @NonNull RelativeLayout receiptHeaderLlytaccount,
      @NonNull RelativeLayout receiptHeaderLlytbill, @NonNull LinearLayout receiptHeaderLlytbtn,
      @NonNull View receiptHeaderVaccount, @NonNull View receiptHeaderVbill,
      @NonNull RelativeLayout viewAddptype) {
    this.rootView = rootView;
    this.divide = divide;
    this.divideAddptype = divideAddptype;
    this.receiptHeaderBillnumber = receiptHeaderBillnumber;
    this.receiptHeaderBtnAddBill = receiptHeaderBtnAddBill;
    this.receiptHeaderBtnAddCtype = receiptHeaderBtnAddCtype;
    this.receiptHeaderCtypeView = receiptHeaderCtypeView;
    this.receiptHeaderDateView = receiptHeaderDateView;
    this.receiptHeaderImg = receiptHeaderImg;
    this.receiptHeaderList = receiptHeaderList;
    this.receiptHeaderLlytaccount = receiptHeaderLlytaccount;
    this.receiptHeaderLlytbill = receiptHeaderLlytbill;
    this.receiptHeaderLlytbtn = receiptHeaderLlytbtn;
    this.receiptHeaderVaccount = receiptHeaderVaccount;
    this.receiptHeaderVbill = receiptHeaderVbill;
    this.viewAddptype = viewAddptype;
  }

  /**
   * Returns the outermost view of the tree, which is what a caller adds to a parent or sets as
   * content; the child fields all sit beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static LayoutReceiptHeaderFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. If attachToParent is true, parent must
   * be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static LayoutReceiptHeaderFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets it build layout parameters for
    // the root from parent's type. Attaching is then done separately below, so the root is added
    // exactly once.
    View root = inflater.inflate(R.layout.layout_receipt_header_fromv300, parent, false);
    if (attachToParent) {
      // addView here rather than inside inflate means the return value of inflate is always the
      // layout's own root, never the parent, so bind always receives the right view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on a layout that does not match this class: a missing ID raises
   * NullPointerException. A view of the wrong type raises ClassCastException at the assignment,
   * because findViewById's generic result is cast to the declared type.
   */
  @NonNull
  public static LayoutReceiptHeaderFromv300Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. The error message below is built from it.
    int id;
    // Each failed check breaks out of this block straight to the throw at its end; only a full
    // pass reaches the return inside it.
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first one in this
      // sequence is named in the exception.
      id = R.id.divide;
      View divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.divide_addptype;
      View divideAddptype = rootView.findViewById(id);
      if (divideAddptype == null) {
        break missingId;
      }

      id = R.id.receipt_header_billnumber;
      LabelTextView receiptHeaderBillnumber = rootView.findViewById(id);
      if (receiptHeaderBillnumber == null) {
        break missingId;
      }

      id = R.id.receipt_header_btnAddBill;
      Button receiptHeaderBtnAddBill = rootView.findViewById(id);
      if (receiptHeaderBtnAddBill == null) {
        break missingId;
      }

      id = R.id.receipt_header_btnAddCtype;
      Button receiptHeaderBtnAddCtype = rootView.findViewById(id);
      if (receiptHeaderBtnAddCtype == null) {
        break missingId;
      }

      id = R.id.receipt_header_ctypeView;
      BaseInfoSelectorViewfromv300 receiptHeaderCtypeView = rootView.findViewById(id);
      if (receiptHeaderCtypeView == null) {
        break missingId;
      }

      id = R.id.receipt_header_dateView;
      DateSelectorViewfromv300 receiptHeaderDateView = rootView.findViewById(id);
      if (receiptHeaderDateView == null) {
        break missingId;
      }

      id = R.id.receipt_header_img;
      ImageView receiptHeaderImg = rootView.findViewById(id);
      if (receiptHeaderImg == null) {
        break missingId;
      }

      id = R.id.receipt_header_list;
      ListViewForScrollView receiptHeaderList = rootView.findViewById(id);
      if (receiptHeaderList == null) {
        break missingId;
      }

      id = R.id.receipt_header_llytaccount;
      RelativeLayout receiptHeaderLlytaccount = rootView.findViewById(id);
      if (receiptHeaderLlytaccount == null) {
        break missingId;
      }

      id = R.id.receipt_header_llytbill;
      RelativeLayout receiptHeaderLlytbill = rootView.findViewById(id);
      if (receiptHeaderLlytbill == null) {
        break missingId;
      }

      id = R.id.receipt_header_llytbtn;
      LinearLayout receiptHeaderLlytbtn = rootView.findViewById(id);
      if (receiptHeaderLlytbtn == null) {
        break missingId;
      }

      id = R.id.receipt_header_vaccount;
      View receiptHeaderVaccount = rootView.findViewById(id);
      if (receiptHeaderVaccount == null) {
        break missingId;
      }

      id = R.id.receipt_header_vbill;
      View receiptHeaderVbill = rootView.findViewById(id);
      if (receiptHeaderVbill == null) {
        break missingId;
      }

      id = R.id.view_addptype;
      RelativeLayout viewAddptype = rootView.findViewById(id);
      if (viewAddptype == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new LayoutReceiptHeaderFromv300Binding((LinearLayout) rootView, divide,
          divideAddptype, receiptHeaderBillnumber, receiptHeaderBtnAddBill,
          receiptHeaderBtnAddCtype, receiptHeaderCtypeView, receiptHeaderDateView,
          receiptHeaderImg, receiptHeaderList, receiptHeaderLlytaccount, receiptHeaderLlytbill,
          receiptHeaderLlytbtn, receiptHeaderVaccount, receiptHeaderVbill, viewAddptype);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, so the
    // message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
