/*
 * Gives typed access to the twelve child views of the adapter_item_saleorder_trace_sale row.
 * Inflation and binding are split: either inflate overload produces the LinearLayout root and
 * delegates to bind. bind must find all twelve ids before it calls the private constructor. The
 * holder never changes after that, and getRoot returns the root that bind was given. A missing
 * view ends binding with an exception naming the first id not found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

/**
 * Field names are the layout ids in camel case, e.g. txt_tax_total becomes txtTaxTotal; bind fills
 * every field or throws, so none is null in a live instance.
 */
public final class AdapterItemSaleorderTraceSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout group and the only non-text child held here; ll_audit_total must be declared as
   * a LinearLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout llAuditTotal;

  @NonNull
  public final WLBTextView txtCanceltotal;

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

  /**
   * A plain TextView, unlike the WLBTextView fields, so bind accepts any TextView for txt_receipt.
   */
  @NonNull
  public final TextView txtReceipt;

  @NonNull
  public final WLBTextView txtTaxTotal;

  @NonNull
  public final WLBTextView txtUncanceltotal;

  @NonNull
  public final WLBTextView txtVchname;

  private AdapterItemSaleorderTraceSaleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAuditTotal, @NonNull WLBTextView txtCanceltotal,
      @NonNull WLBTextView txtDate, @NonNull WLBTextView txtNumber, @NonNull WLBTextView txtPname,
      @NonNull WLBTextView txtPtypeinfo, @NonNull WLBTextView txtPunitname,
      @NonNull WLBTextView txtQty, @NonNull TextView txtReceipt, @NonNull WLBTextView txtTaxTotal,
      @NonNull WLBTextView txtUncanceltotal, @NonNull WLBTextView txtVchname) {
    this.rootView = rootView;
    this.llAuditTotal = llAuditTotal;
    this.txtCanceltotal = txtCanceltotal;
    this.txtDate = txtDate;
    this.txtNumber = txtNumber;
    this.txtPname = txtPname;
    this.txtPtypeinfo = txtPtypeinfo;
    this.txtPunitname = txtPunitname;
    this.txtQty = txtQty;
    this.txtReceipt = txtReceipt;
    this.txtTaxTotal = txtTaxTotal;
    this.txtUncanceltotal = txtUncanceltotal;
    this.txtVchname = txtVchname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSaleorderTraceSaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for the parentless case, for building a row outside any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSaleorderTraceSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies parent-specific layout params;
    // attachment is done separately, so bind always receives the row root.
    View root = inflater.inflate(R.layout.adapter_item_saleorder_trace_sale, parent, false);
    // With attachToParent true, parent is dereferenced, so a null parent is allowed only when this
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSaleorderTraceSaleBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share this block; the first null result breaks out and leaves id pointing at
    // that view.
    missingId: {
      id = R.id.ll_audit_total;
      LinearLayout llAuditTotal = rootView.findViewById(id);
      if (llAuditTotal == null) {
        break missingId;
      }

      id = R.id.txt_canceltotal;
      WLBTextView txtCanceltotal = rootView.findViewById(id);
      if (txtCanceltotal == null) {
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

      // If both txt_receipt and txt_vchname are missing, only txt_receipt appears in the error,
      // because lookups stop at the first failure.
      id = R.id.txt_receipt;
      TextView txtReceipt = rootView.findViewById(id);
      if (txtReceipt == null) {
        break missingId;
      }

      id = R.id.txt_tax_total;
      WLBTextView txtTaxTotal = rootView.findViewById(id);
      if (txtTaxTotal == null) {
        break missingId;
      }

      id = R.id.txt_uncanceltotal;
      WLBTextView txtUncanceltotal = rootView.findViewById(id);
      if (txtUncanceltotal == null) {
        break missingId;
      }

      id = R.id.txt_vchname;
      WLBTextView txtVchname = rootView.findViewById(id);
      if (txtVchname == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the LinearLayout cast applies to
      // the root passed in, not to its children.
      return new AdapterItemSaleorderTraceSaleBinding((LinearLayout) rootView, llAuditTotal,
          txtCanceltotal, txtDate, txtNumber, txtPname, txtPtypeinfo, txtPunitname, txtQty,
          txtReceipt, txtTaxTotal, txtUncanceltotal, txtVchname);
    }
    // Uses the root's Resources so the message shows the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
