/*
 * Binds item_sale_order_trace_execute, a LinearLayout with two EllipsizeTextViews and five
 * TextViews for unit and quantity values. inflate inflates the layout and passes the root to bind.
 * bind resolves the seven views by id, in field order, and throws as soon as one is missing. The
 * resulting binding holds final references, so it stays tied to the view tree it was built from.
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

public final class ItemSaleOrderTraceExecuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EllipsizeTextView txtPname;

  @NonNull
  public final EllipsizeTextView txtPtypeinfo;

  @NonNull
  public final TextView txtPunitname;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtStopqty;

  @NonNull
  public final TextView txtToqty;

  @NonNull
  public final TextView txtUndoqty;

  private ItemSaleOrderTraceExecuteBinding(@NonNull LinearLayout rootView,
      @NonNull EllipsizeTextView txtPname, @NonNull EllipsizeTextView txtPtypeinfo,
      @NonNull TextView txtPunitname, @NonNull TextView txtQty, @NonNull TextView txtStopqty,
      @NonNull TextView txtToqty, @NonNull TextView txtUndoqty) {
    this.rootView = rootView;
    this.txtPname = txtPname;
    this.txtPtypeinfo = txtPtypeinfo;
    this.txtPunitname = txtPunitname;
    this.txtQty = txtQty;
    this.txtStopqty = txtStopqty;
    this.txtToqty = txtToqty;
    this.txtUndoqty = txtUndoqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleOrderTraceExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleOrderTraceExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; a parent, if passed, only sets the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_sale_order_trace_execute, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleOrderTraceExecuteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // Lookups that run after a failed one are skipped, so only the first missing id reaches the
    // message.
    missingId: {
      id = R.id.txt_pname;
      // The generic findViewById casts to the declared type, so a view of another type under
      // txt_pname throws ClassCastException here.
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

      id = R.id.txt_stopqty;
      TextView txtStopqty = rootView.findViewById(id);
      if (txtStopqty == null) {
        break missingId;
      }

      id = R.id.txt_toqty;
      TextView txtToqty = rootView.findViewById(id);
      if (txtToqty == null) {
        break missingId;
      }

      id = R.id.txt_undoqty;
      TextView txtUndoqty = rootView.findViewById(id);
      if (txtUndoqty == null) {
        break missingId;
      }

      // Reached only after all seven views are found. The root must be a LinearLayout for the
      // cast.
      return new ItemSaleOrderTraceExecuteBinding((LinearLayout) rootView, txtPname, txtPtypeinfo,
          txtPunitname, txtQty, txtStopqty, txtToqty, txtUndoqty);
    }
    // Turns the id left by the failed lookup into its resource name, which names the missing view
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
