/*
 * Provides typed access to seven WLBTextView children of the adapter_item_saleorder_trace_execute
 * row layout and to its LinearLayout root. Callers inflate through inflate, which always returns
 * via bind, or call bind on a row they inflated themselves. bind checks txt_pname through
 * txt_undoqty in order and builds the binding only if all seven are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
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
 * Only bind constructs instances, and each public field is final and non-null once one is
 * returned.
 */
@SuppressWarnings("unused")
public final class AdapterItemSaleorderTraceExecuteBinding implements ViewBinding {
  /**
   * The row root, held as a LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextView txtPname;

  @NonNull
  public final WLBTextView txtPtypeinfo;

  @NonNull
  public final WLBTextView txtPunitname;

  @NonNull
  public final WLBTextView txtQty;

  @NonNull
  public final WLBTextView txtStopqty;

  @NonNull
  public final WLBTextView txtToqty;

  @NonNull
  public final WLBTextView txtUndoqty;

  /**
   * Receives references bind has already verified and stores them unchanged.
   */
  private AdapterItemSaleorderTraceExecuteBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextView txtPname, @NonNull WLBTextView txtPtypeinfo,
      @NonNull WLBTextView txtPunitname, @NonNull WLBTextView txtQty,
      @NonNull WLBTextView txtStopqty, @NonNull WLBTextView txtToqty,
      @NonNull WLBTextView txtUndoqty) {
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

  /**
   * Equivalent to passing a null parent and false; the row comes back detached.
   */
  @NonNull
  public static AdapterItemSaleorderTraceExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSaleorderTraceExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the row; the parent only provides layout params, and attaching is
    // handled by the check that follows.
    View root = inflater.inflate(R.layout.adapter_item_saleorder_trace_execute, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSaleorderTraceExecuteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and each one that fails breaks out with id set, so only the
    // first absent view is reported even if several are absent.
    missingId: {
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

      id = R.id.txt_stopqty;
      WLBTextView txtStopqty = rootView.findViewById(id);
      if (txtStopqty == null) {
        break missingId;
      }

      id = R.id.txt_toqty;
      WLBTextView txtToqty = rootView.findViewById(id);
      if (txtToqty == null) {
        break missingId;
      }

      id = R.id.txt_undoqty;
      WLBTextView txtUndoqty = rootView.findViewById(id);
      if (txtUndoqty == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new AdapterItemSaleorderTraceExecuteBinding((LinearLayout) rootView, txtPname,
          txtPtypeinfo, txtPunitname, txtQty, txtStopqty, txtToqty, txtUndoqty);
    }
    // For example, if txt_stopqty is absent, the four lookups before it pass, id stays at
    // R.id.txt_stopqty, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
