/*
 * Wraps the adapter_sale_history_bill layout so callers get typed references to its LinearLayout
 * root and eight child text views instead of repeated lookups. Callers either call inflate, which
 * builds the view tree and passes it to bind, or call bind directly on a tree that already exists,
 * such as a reused row. bind resolves every child once, in a fixed order, and stores each one in a
 * final field, so a binding belongs to the one tree it was built from. A missing child stops bind
 * with an exception, so no half-filled binding is ever returned.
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

/**
 * 销售历史    单据
 */
public final class AdapterSaleHistoryBillBinding implements ViewBinding {
  /**
   * Same instance as llParent, because bind fills both from the one view it is given; getRoot
   * hands this out so the caller can place the whole row.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself and stores it here.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView textBillNumber;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final EllipsizeTextView textEtype;

  @NonNull
  public final EllipsizeTextView textKtype;

  @NonNull
  public final EllipsizeTextView textName;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textUserCode;

  private AdapterSaleHistoryBillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView textBillNumber,
      @NonNull TextView textDate, @NonNull EllipsizeTextView textEtype,
      @NonNull EllipsizeTextView textKtype, @NonNull EllipsizeTextView textName,
      @NonNull TextView textSummary, @NonNull TextView textTotal,
      @NonNull TextView textUserCode) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.textBillNumber = textBillNumber;
    this.textDate = textDate;
    this.textEtype = textEtype;
    this.textKtype = textKtype;
    this.textName = textName;
    this.textSummary = textSummary;
    this.textTotal = textTotal;
    this.textUserCode = textUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSaleHistoryBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSaleHistoryBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with attach set to true would return
    // the parent rather than the new root; the parent is still used to build the root's layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_sale_history_bill, parent, false);
    // parent is dereferenced here, so a non-null parent must be supplied whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSaleHistoryBillBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      // The root must be a LinearLayout; any other type throws ClassCastException here, before any
      // child is looked up.
      LinearLayout llParent = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first null; if both textDate and textTotal were
      // absent, only textDate would be reported.
      id = R.id.textBillNumber;
      TextView textBillNumber = rootView.findViewById(id);
      if (textBillNumber == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textEtype;
      EllipsizeTextView textEtype = rootView.findViewById(id);
      if (textEtype == null) {
        break missingId;
      }

      id = R.id.textKtype;
      EllipsizeTextView textKtype = rootView.findViewById(id);
      if (textKtype == null) {
        break missingId;
      }

      id = R.id.textName;
      EllipsizeTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textSummary;
      TextView textSummary = rootView.findViewById(id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textUserCode;
      TextView textUserCode = rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      return new AdapterSaleHistoryBillBinding((LinearLayout) rootView, llParent, textBillNumber,
          textDate, textEtype, textKtype, textName, textSummary, textTotal, textUserCode);
    }
    // Turns the numeric id into its full resource name for the message, for example a name ending
    // in id/textEtype when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
