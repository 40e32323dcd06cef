/*
 * Gives typed access to the nine child views of an inflated adapter_choose_bill_loanandfeerequest
 * row whose root is a LinearLayout. The children mix the WLBTextView, WLBTextViewDark and
 * WLBTextViewParent types with one nested LinearLayout. Construction runs inflate, then bind, then
 * the private constructor. bind checks each ID in declaration order and stops at the first view it
 * cannot find. Once built, the binding only hands out the references it was given.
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
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout {@code ./res/layout/adapter_choose_bill_loanandfeerequest.xml}.
 */
public final class AdapterChooseBillLoanandfeerequestBinding implements ViewBinding {
  /**
   * The outermost UI element described by the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container inside the row, found by ID ll_summary. It is not the root; the root is held
   * separately in rootView.
   */
  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final WLBTextViewParent txtContactBill;

  @NonNull
  public final WLBTextView txtDate;

  @NonNull
  public final WLBTextViewDark txtEfullname;

  @NonNull
  public final WLBTextViewParent txtLoanbalance;

  @NonNull
  public final WLBTextView txtNumber;

  @NonNull
  public final WLBTextViewParent txtRownum;

  @NonNull
  public final WLBTextView txtSummary;

  @NonNull
  public final WLBTextViewDark txtTotal;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private AdapterChooseBillLoanandfeerequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSummary, @NonNull WLBTextViewParent txtContactBill,
      @NonNull WLBTextView txtDate, @NonNull WLBTextViewDark txtEfullname,
      @NonNull WLBTextViewParent txtLoanbalance, @NonNull WLBTextView txtNumber,
      @NonNull WLBTextViewParent txtRownum, @NonNull WLBTextView txtSummary,
      @NonNull WLBTextViewDark txtTotal) {
    this.rootView = rootView;
    this.llSummary = llSummary;
    this.txtContactBill = txtContactBill;
    this.txtDate = txtDate;
    this.txtEfullname = txtEfullname;
    this.txtLoanbalance = txtLoanbalance;
    this.txtNumber = txtNumber;
    this.txtRownum = txtRownum;
    this.txtSummary = txtSummary;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseBillLoanandfeerequestBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root stays detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseBillLoanandfeerequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. The branch below attaches the view
    // only when the caller asks, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_choose_bill_loanandfeerequest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseBillLoanandfeerequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so any break reaches the error path with the ID that
    // was not found.
    missingId: {
      id = R.id.ll_summary;
      LinearLayout llSummary = rootView.findViewById(id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.txt_contact_bill;
      WLBTextViewParent txtContactBill = rootView.findViewById(id);
      if (txtContactBill == null) {
        break missingId;
      }

      id = R.id.txt_date;
      WLBTextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_efullname;
      WLBTextViewDark txtEfullname = rootView.findViewById(id);
      if (txtEfullname == null) {
        break missingId;
      }

      id = R.id.txt_loanbalance;
      WLBTextViewParent txtLoanbalance = rootView.findViewById(id);
      if (txtLoanbalance == null) {
        break missingId;
      }

      id = R.id.txt_number;
      WLBTextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_rownum;
      WLBTextViewParent txtRownum = rootView.findViewById(id);
      if (txtRownum == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      WLBTextView txtSummary = rootView.findViewById(id);
      if (txtSummary == null) {
        break missingId;
      }

      // Last lookup. If only txt_total is missing, every earlier check passes, id still holds
      // txt_total when the break lands, and the message names it.
      id = R.id.txt_total;
      WLBTextViewDark txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires a LinearLayout root.
      return new AdapterChooseBillLoanandfeerequestBinding((LinearLayout) rootView, llSummary,
          txtContactBill, txtDate, txtEfullname, txtLoanbalance, txtNumber, txtRownum, txtSummary,
          txtTotal);
    }
    // Builds the message from the resource name of the failing ID instead of its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
