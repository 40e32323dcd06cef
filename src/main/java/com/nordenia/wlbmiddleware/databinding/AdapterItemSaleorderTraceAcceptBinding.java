/*
 * Maps the adapter_item_saleorder_trace_accept row layout onto ten public WLBTextView fields plus
 * its LinearLayout root. The two inflate overloads produce the row view and hand it to bind. Only
 * bind calls the private constructor, and only after all ten lookups have found a view. Every
 * field is final and set in that constructor, so a returned binding can be used without null
 * checks, while a layout lacking any of the ids fails at bind time with that id named in the
 * exception.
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
 * Final class whose public fields are final; the set of views is fixed once bind returns.
 */
@SuppressWarnings("unused")
public final class AdapterItemSaleorderTraceAcceptBinding implements ViewBinding {
  /**
   * The row root as a LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextView ksusercode;

  @NonNull
  public final WLBTextView txtAccepttype;

  @NonNull
  public final WLBTextView txtDate;

  @NonNull
  public final WLBTextView txtKfullname;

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
  public final WLBTextView txtVchname;

  /**
   * Takes the references bind has already verified; it performs no checks itself.
   */
  private AdapterItemSaleorderTraceAcceptBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextView ksusercode, @NonNull WLBTextView txtAccepttype,
      @NonNull WLBTextView txtDate, @NonNull WLBTextView txtKfullname,
      @NonNull WLBTextView txtNumber, @NonNull WLBTextView txtPname,
      @NonNull WLBTextView txtPtypeinfo, @NonNull WLBTextView txtPunitname,
      @NonNull WLBTextView txtQty, @NonNull WLBTextView txtVchname) {
    this.rootView = rootView;
    this.ksusercode = ksusercode;
    this.txtAccepttype = txtAccepttype;
    this.txtDate = txtDate;
    this.txtKfullname = txtKfullname;
    this.txtNumber = txtNumber;
    this.txtPname = txtPname;
    this.txtPtypeinfo = txtPtypeinfo;
    this.txtPunitname = txtPunitname;
    this.txtQty = txtQty;
    this.txtVchname = txtVchname;
  }

  /**
   * Declared to return LinearLayout rather than View, so callers can use LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller decides later where the row goes.
   */
  @NonNull
  public static AdapterItemSaleorderTraceAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSaleorderTraceAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument is fixed at false, and the parent is used only for layout
    // params; attaching happens right after, when requested.
    View root = inflater.inflate(R.layout.adapter_item_saleorder_trace_accept, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSaleorderTraceAcceptBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // All ten lookups share the single id variable, and each assignment comes before its lookup,
    // so any break leaves id pointing at the view that failed.
    missingId: {
      id = R.id.ksusercode;
      // Each of the ten results is cast to WLBTextView at its assignment, so a view of another
      // class under any of these ids throws ClassCastException.
      WLBTextView ksusercode = rootView.findViewById(id);
      if (ksusercode == null) {
        break missingId;
      }

      id = R.id.txt_accepttype;
      WLBTextView txtAccepttype = rootView.findViewById(id);
      if (txtAccepttype == null) {
        break missingId;
      }

      id = R.id.txt_date;
      WLBTextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_kfullname;
      WLBTextView txtKfullname = rootView.findViewById(id);
      if (txtKfullname == null) {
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

      id = R.id.txt_vchname;
      WLBTextView txtVchname = rootView.findViewById(id);
      if (txtVchname == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new AdapterItemSaleorderTraceAcceptBinding((LinearLayout) rootView, ksusercode,
          txtAccepttype, txtDate, txtKfullname, txtNumber, txtPname, txtPtypeinfo, txtPunitname,
          txtQty, txtVchname);
    }
    // For example, if txt_date is absent, ksusercode and txt_accepttype are found, id stays at
    // R.id.txt_date, and the exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
