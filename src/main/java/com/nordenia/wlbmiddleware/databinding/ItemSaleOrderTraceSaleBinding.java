/*
 * Binds the item_sale_order_trace_sale layout, which has a LinearLayout root, to twelve typed
 * fields: eleven text views and the llAuditTotal container. Callers get an instance either from
 * inflate, which inflates the layout and may attach it to a parent, or from bind on a view they
 * already have. bind looks up each id in declaration order and builds the object only when none is
 * missing. The fields are final and assigned once, so an instance always refers to the same views
 * it was bound to.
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

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class ItemSaleOrderTraceSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout grouping, so it can be shown or hidden as one block independently of the text
   * fields.
   */
  @NonNull
  public final LinearLayout llAuditTotal;

  @NonNull
  public final TextView txtCanceltotal;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final EllipsizeTextView txtPname;

  @NonNull
  public final EllipsizeTextView txtPtypeinfo;

  @NonNull
  public final TextView txtPunitname;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtReceipt;

  @NonNull
  public final TextView txtTaxTotal;

  @NonNull
  public final TextView txtUncanceltotal;

  @NonNull
  public final TextView txtVchname;

  /**
   * Private; the argument order must match the call in bind, since most parameters share the type
   * TextView and a swap would still compile.
   */
  private ItemSaleOrderTraceSaleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAuditTotal, @NonNull TextView txtCanceltotal,
      @NonNull TextView txtDate, @NonNull TextView txtNumber, @NonNull EllipsizeTextView txtPname,
      @NonNull EllipsizeTextView txtPtypeinfo, @NonNull TextView txtPunitname,
      @NonNull TextView txtQty, @NonNull TextView txtReceipt, @NonNull TextView txtTaxTotal,
      @NonNull TextView txtUncanceltotal, @NonNull TextView txtVchname) {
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
  public static ItemSaleOrderTraceSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is neither placed in a container nor given a
    // container's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleOrderTraceSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the inflated row rather than the parent,
    // which bind needs as its root.
    View root = inflater.inflate(R.layout.item_sale_order_trace_sale, parent, false);
    // parent must be non-null when attachToParent is true; addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the missing-view check runs for inflated rows and for
    // views bound directly.
    return bind(root);
  }

  @NonNull
  public static ItemSaleOrderTraceSaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order fixes which id is reported when several are missing. For example, with both
    // txt_qty and txt_vchname absent, the break happens at txt_qty and only that name appears in
    // the message.
    missingId: {
      id = R.id.ll_audit_total;
      // If the layout reused an id, findViewById would return just one of those views, and only
      // that one would be bound.
      LinearLayout llAuditTotal = rootView.findViewById(id);
      if (llAuditTotal == null) {
        break missingId;
      }

      id = R.id.txt_canceltotal;
      TextView txtCanceltotal = rootView.findViewById(id);
      if (txtCanceltotal == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_pname;
      EllipsizeTextView txtPname = rootView.findViewById(id);
      if (txtPname == null) {
        break missingId;
      }

      id = R.id.txt_ptypeinfo;
      EllipsizeTextView txtPtypeinfo = rootView.findViewById(id);
      if (txtPtypeinfo == null) {
        break missingId;
      }

      id = R.id.txt_punitname;
      TextView txtPunitname = rootView.findViewById(id);
      if (txtPunitname == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_receipt;
      TextView txtReceipt = rootView.findViewById(id);
      if (txtReceipt == null) {
        break missingId;
      }

      id = R.id.txt_tax_total;
      TextView txtTaxTotal = rootView.findViewById(id);
      if (txtTaxTotal == null) {
        break missingId;
      }

      id = R.id.txt_uncanceltotal;
      TextView txtUncanceltotal = rootView.findViewById(id);
      if (txtUncanceltotal == null) {
        break missingId;
      }

      id = R.id.txt_vchname;
      TextView txtVchname = rootView.findViewById(id);
      if (txtVchname == null) {
        break missingId;
      }

      // All twelve children were found; the cast checks that the root view itself is a
      // LinearLayout.
      return new ItemSaleOrderTraceSaleBinding((LinearLayout) rootView, llAuditTotal,
          txtCanceltotal, txtDate, txtNumber, txtPname, txtPtypeinfo, txtPunitname, txtQty,
          txtReceipt, txtTaxTotal, txtUncanceltotal, txtVchname);
    }
    // getResourceName resolves through the root view's own Resources, giving a readable name for
    // the id that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
