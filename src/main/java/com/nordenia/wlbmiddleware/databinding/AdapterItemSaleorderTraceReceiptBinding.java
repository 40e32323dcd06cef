/*
 * Binds the adapter_item_saleorder_trace_receipt row layout to typed fields. The inflate overloads
 * create the LinearLayout root and hand it to bind, which looks up eight children by id and then
 * builds the holder. Calling bind on an existing row skips inflation but applies the same checks.
 * If any child is absent, no instance is produced, and the exception names the first missing id in
 * lookup order.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

/**
 * Instances are built only through bind, so each field below refers to a view that was present
 * when bind ran.
 */
public final class AdapterItemSaleorderTraceReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout, so ll_ptype_info must name a LinearLayout in the layout; the remaining
   * fields are WLBTextView.
   */
  @NonNull
  public final LinearLayout llPtypeInfo;

  @NonNull
  public final WLBTextView txtDate;

  @NonNull
  public final WLBTextView txtNumber;

  @NonNull
  public final WLBTextView txtPname;

  @NonNull
  public final WLBTextView txtPtypeinfo;

  @NonNull
  public final WLBTextView txtPunitname;

  @NonNull
  public final WLBTextView txtQty;

  @NonNull
  public final WLBTextView txtTotal;

  private AdapterItemSaleorderTraceReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPtypeInfo, @NonNull WLBTextView txtDate, @NonNull WLBTextView txtNumber,
      @NonNull WLBTextView txtPname, @NonNull WLBTextView txtPtypeinfo,
      @NonNull WLBTextView txtPunitname, @NonNull WLBTextView txtQty, @NonNull WLBTextView txtTotal) {
    this.rootView = rootView;
    this.llPtypeInfo = llPtypeInfo;
    this.txtDate = txtDate;
    this.txtNumber = txtNumber;
    this.txtPname = txtPname;
    this.txtPtypeinfo = txtPtypeinfo;
    this.txtPunitname = txtPunitname;
    this.txtQty = txtQty;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSaleorderTraceReceiptBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row has no parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSaleorderTraceReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here on purpose: with true, the inflater would return parent, and bind would
    // then cast and search parent instead of the row.
    View root = inflater.inflate(R.layout.adapter_item_saleorder_trace_receipt, parent, false);
    // When attaching, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSaleorderTraceReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id.
    missingId: {
      // Looked up first, so an absent ll_ptype_info is reported ahead of any missing text view.
      id = R.id.ll_ptype_info;
      LinearLayout llPtypeInfo = rootView.findViewById(id);
      if (llPtypeInfo == null) {
        break missingId;
      }

      id = R.id.txt_date;
      WLBTextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_number;
      WLBTextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_pname;
      WLBTextView txtPname = rootView.findViewById(id);
      if (txtPname == null) {
        break missingId;
      }

      id = R.id.txt_ptypeinfo;
      WLBTextView txtPtypeinfo = rootView.findViewById(id);
      if (txtPtypeinfo == null) {
        break missingId;
      }

      id = R.id.txt_punitname;
      WLBTextView txtPunitname = rootView.findViewById(id);
      if (txtPunitname == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      WLBTextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_total;
      WLBTextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast requires the row root itself to be a LinearLayout.
      return new AdapterItemSaleorderTraceReceiptBinding((LinearLayout) rootView, llPtypeInfo,
          txtDate, txtNumber, txtPname, txtPtypeinfo, txtPunitname, txtQty, txtTotal);
    }
    // Resolves the id through the root's resources to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
