/*
 * Wraps activity_listitem_mydelivery_saledetail, whose root is a LinearLayout, in a holder with
 * typed references to nine child views: a WLBMultiLineEditText, a nested LinearLayout and seven
 * WLBTextViewParent instances. inflate builds the tree and calls bind, which looks up the nine ids
 * one after another. It either passes them all to the private constructor or throws naming the
 * first absent id. The holder keeps no other state; callers read and write the public final view
 * fields directly.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbedittext.WLBMultiLineEditText;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityListitemMydeliverySaledetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBMultiLineEditText edtReceivedqty;

  /**
   * A LinearLayout inside the layout, separate from rootView, which is what getRoot returns.
   */
  @NonNull
  public final LinearLayout llReceivedqty;

  @NonNull
  public final WLBTextViewParent txtBarcode;

  @NonNull
  public final WLBTextViewParent txtPfullname;

  @NonNull
  public final WLBTextViewParent txtPrice;

  @NonNull
  public final WLBTextViewParent txtQty;

  @NonNull
  public final WLBTextViewParent txtQtyTitle;

  @NonNull
  public final WLBTextViewParent txtRowno;

  @NonNull
  public final WLBTextViewParent txtTotal;

  /**
   * Private, so every instance comes from bind with all ten views already checked for null.
   */
  private ActivityListitemMydeliverySaledetailBinding(@NonNull LinearLayout rootView,
      @NonNull WLBMultiLineEditText edtReceivedqty, @NonNull LinearLayout llReceivedqty,
      @NonNull WLBTextViewParent txtBarcode, @NonNull WLBTextViewParent txtPfullname,
      @NonNull WLBTextViewParent txtPrice, @NonNull WLBTextViewParent txtQty,
      @NonNull WLBTextViewParent txtQtyTitle, @NonNull WLBTextViewParent txtRowno,
      @NonNull WLBTextViewParent txtTotal) {
    this.rootView = rootView;
    this.edtReceivedqty = edtReceivedqty;
    this.llReceivedqty = llReceivedqty;
    this.txtBarcode = txtBarcode;
    this.txtPfullname = txtPfullname;
    this.txtPrice = txtPrice;
    this.txtQty = txtQty;
    this.txtQtyTitle = txtQtyTitle;
    this.txtRowno = txtRowno;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListitemMydeliverySaledetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListitemMydeliverySaledetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params only; attaching is done
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_listitem_mydelivery_saledetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListitemMydeliverySaledetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // local's declared type. A view with this id but another class therefore throws
      // ClassCastException here rather than reaching the null check.
      id = R.id.edt_receivedqty;
      WLBMultiLineEditText edtReceivedqty = rootView.findViewById(id);
      if (edtReceivedqty == null) {
        break missingId;
      }

      id = R.id.ll_receivedqty;
      LinearLayout llReceivedqty = rootView.findViewById(id);
      if (llReceivedqty == null) {
        break missingId;
      }

      id = R.id.txt_barcode;
      WLBTextViewParent txtBarcode = rootView.findViewById(id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txt_pfullname;
      WLBTextViewParent txtPfullname = rootView.findViewById(id);
      if (txtPfullname == null) {
        break missingId;
      }

      id = R.id.txt_price;
      WLBTextViewParent txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      WLBTextViewParent txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      // Example: if txt_qty_title is missing, the six earlier lookups succeed and id is set to
      // txt_qty_title before the break, so the exception names it. txt_rowno and txt_total are
      // never searched.
      id = R.id.txt_qty_title;
      WLBTextViewParent txtQtyTitle = rootView.findViewById(id);
      if (txtQtyTitle == null) {
        break missingId;
      }

      id = R.id.txt_rowno;
      WLBTextViewParent txtRowno = rootView.findViewById(id);
      if (txtRowno == null) {
        break missingId;
      }

      id = R.id.txt_total;
      WLBTextViewParent txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws.
      return new ActivityListitemMydeliverySaledetailBinding((LinearLayout) rootView,
          edtReceivedqty, llReceivedqty, txtBarcode, txtPfullname, txtPrice, txtQty, txtQtyTitle,
          txtRowno, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
