/*
 * Binds the item_sale_order_trace_receipt layout: a LinearLayout root with eight required
 * children, one of them a nested LinearLayout and two EllipsizeTextView controls. inflate builds
 * the tree and then calls bind. bind checks each id in turn and either returns a fully populated
 * instance or throws naming the first id it could not find.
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

public final class ItemSaleOrderTraceReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container rather than a text view, so callers can show, hide or style the whole group as one
   * unit.
   */
  @NonNull
  public final LinearLayout llPtypeInfo;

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
  public final TextView txtTotal;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ItemSaleOrderTraceReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPtypeInfo, @NonNull TextView txtDate, @NonNull TextView txtNumber,
      @NonNull EllipsizeTextView txtPname, @NonNull EllipsizeTextView txtPtypeinfo,
      @NonNull TextView txtPunitname, @NonNull TextView txtQty, @NonNull TextView txtTotal) {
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
  public static ItemSaleOrderTraceReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, for callers that add the row to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleOrderTraceReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create LayoutParams here; attaching happens separately below, so
    // the value passed to bind is always the row's own root.
    View root = inflater.inflate(R.layout.item_sale_order_trace_receipt, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleOrderTraceReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids such as txt_date are shared with the other row bindings, but the search is limited to
    // rootView's own subtree, so views of another row cannot be matched.
    missingId: {
      id = R.id.ll_ptype_info;
      // The first lookup is for the container; if the layout drops it, bind fails here before any
      // text view is checked.
      LinearLayout llPtypeInfo = rootView.findViewById(id);
      if (llPtypeInfo == null) {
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

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout; any other root type throws ClassCastException
      // here, after every child was found.
      return new ItemSaleOrderTraceReceiptBinding((LinearLayout) rootView, llPtypeInfo, txtDate,
          txtNumber, txtPname, txtPtypeinfo, txtPunitname, txtQty, txtTotal);
    }
    // Reached only through a break, when id holds the first missing view's identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
