/*
 * Binds adapter_loan_bill_select, whose LinearLayout root holds four EllipsizeTextView children,
 * to a holder object. inflate builds the view tree and delegates to bind, which resolves the four
 * ids in a fixed order. It either returns the holder or throws, naming the first id that could not
 * be found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class AdapterLoanBillSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EllipsizeTextView textLoanbilldate;

  public final EllipsizeTextView textLoanbillnumber;

  public final EllipsizeTextView textLoanreason;

  public final EllipsizeTextView textUnusedtotal;

  private AdapterLoanBillSelectBinding(LinearLayout rootView, EllipsizeTextView textLoanbilldate,
      EllipsizeTextView textLoanbillnumber, EllipsizeTextView textLoanreason,
      EllipsizeTextView textUnusedtotal) {
    this.rootView = rootView;
    this.textLoanbilldate = textLoanbilldate;
    this.textLoanbillnumber = textLoanbillnumber;
    this.textLoanreason = textLoanreason;
    this.textUnusedtotal = textUnusedtotal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
   * hierarchy.
   */
  public static AdapterLoanBillSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterLoanBillSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false whatever the flag says, because with true the inflater returns the
    // parent instead of the inflated root. Attachment happens below, so bind always receives the
    // item root.
    View root = inflater.inflate(R.layout.adapter_loan_bill_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterLoanBillSelectBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_loanbilldate;
      // findViewById searches the root and its descendants, and its result is cast to the field
      // type. A view with this id but of another type would fail with ClassCastException instead
      // of taking the missing-view path.
      EllipsizeTextView textLoanbilldate = rootView.findViewById(id);
      if (textLoanbilldate == null) {
        break missingId;
      }

      id = R.id.text_loanbillnumber;
      EllipsizeTextView textLoanbillnumber = rootView.findViewById(id);
      if (textLoanbillnumber == null) {
        break missingId;
      }

      id = R.id.text_loanreason;
      EllipsizeTextView textLoanreason = rootView.findViewById(id);
      if (textLoanreason == null) {
        break missingId;
      }

      id = R.id.text_unusedtotal;
      EllipsizeTextView textUnusedtotal = rootView.findViewById(id);
      if (textUnusedtotal == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new AdapterLoanBillSelectBinding((LinearLayout) rootView, textLoanbilldate,
          textLoanbillnumber, textLoanreason, textUnusedtotal);
    }
    // Only reached through a break, with id set to the lookup that returned null. For example, id
    // is R.id.text_loanreason when the first two views were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
