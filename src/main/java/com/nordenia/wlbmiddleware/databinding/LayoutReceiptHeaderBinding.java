/*
 * Holds typed references to the twelve child views of the layout_receipt_header layout and its
 * LinearLayout root. Views are either inflated here and passed to bind, or an already inflated
 * root is passed to bind directly. bind finds every child by id in a fixed order and builds the
 * binding through the private constructor only when all twelve are present. All references are
 * final and set once.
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

import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.LabelTextView;
import com.telvolia.core.view.ListViewForScrollView;

/**
 * Created only by bind through the private constructor, so every field refers to a view that was
 * present when bind ran.
 */
public final class LayoutReceiptHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose override narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelTextView receiptHeaderBillnumber;

  @NonNull
  public final Button receiptHeaderBtnAddBill;

  @NonNull
  public final Button receiptHeaderBtnAddCtype;

  @NonNull
  public final BaseInfoSelectorView receiptHeaderCtypeView;

  @NonNull
  public final DateSelectorView receiptHeaderDateView;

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

  /**
   * Typed as plain View, so any view class with this id satisfies bind, as with receiptHeaderVbill
   * below.
   */
  @NonNull
  public final View receiptHeaderVaccount;

  @NonNull
  public final View receiptHeaderVbill;

  /**
   * Assigns without checks; non-null values are guaranteed only because bind calls this after all
   * its lookups succeed.
   */
  private LayoutReceiptHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LabelTextView receiptHeaderBillnumber, @NonNull Button receiptHeaderBtnAddBill,
      @NonNull Button receiptHeaderBtnAddCtype,
      @NonNull BaseInfoSelectorView receiptHeaderCtypeView,
      @NonNull DateSelectorView receiptHeaderDateView, @NonNull ImageView receiptHeaderImg,
      @NonNull ListViewForScrollView receiptHeaderList,
      @NonNull RelativeLayout receiptHeaderLlytaccount,
      @NonNull RelativeLayout receiptHeaderLlytbill,
      @NonNull LinearLayout receiptHeaderLlytbtn, @NonNull View receiptHeaderVaccount,
      @NonNull View receiptHeaderVbill) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; because no parent is given, the layout's root layout attributes get no
    // LayoutParams, and the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for LayoutParams and always inflates detached, so bind receives the
    // layout's own root. Attaching is done by the addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_receipt_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first missing view. For
    // example, if the first four views are found and dateView is absent, id holds
    // receipt_header_dateView and the last seven lookups never run.
    missingId: {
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
      BaseInfoSelectorView receiptHeaderCtypeView = rootView.findViewById(id);
      if (receiptHeaderCtypeView == null) {
        break missingId;
      }

      id = R.id.receipt_header_dateView;
      DateSelectorView receiptHeaderDateView = rootView.findViewById(id);
      if (receiptHeaderDateView == null) {
        break missingId;
      }

      id = R.id.receipt_header_img;
      ImageView receiptHeaderImg = rootView.findViewById(id);
      if (receiptHeaderImg == null) {
        break missingId;
      }

      id = R.id.receipt_header_list;
      // A view found under this id but not of type ListViewForScrollView makes this assignment
      // throw ClassCastException rather than reach the null check.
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

      // Reached only after all twelve lookups return views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutReceiptHeaderBinding((LinearLayout) rootView, receiptHeaderBillnumber,
          receiptHeaderBtnAddBill, receiptHeaderBtnAddCtype, receiptHeaderCtypeView,
          receiptHeaderDateView, receiptHeaderImg, receiptHeaderList, receiptHeaderLlytaccount,
          receiptHeaderLlytbill, receiptHeaderLlytbtn, receiptHeaderVaccount, receiptHeaderVbill);
    }
    // Reports just the first missing id in lookup order, even when more are absent;
    // getResourceName renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
