/*
 * Holds typed references to six children of the pagetop_expense_list layout under a LinearLayout
 * root: two LinearLayout containers, three TextViews and one plain View. The one-argument inflate
 * passes a null parent and no attaching to the three-argument form, which inflates, optionally
 * attaches, then calls bind; bind also works on a view inflated elsewhere. bind resolves the
 * children by ID in declaration order and builds the binding only when all six exist, otherwise it
 * throws a NullPointerException with the first missing ID's resource name.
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

/**
 * A view Binding class for the layout R.layout.pagetop_expense_list.
 */
public final class PagetopExpenseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expenseWipeoutTitle;

  @NonNull
  public final LinearLayout loanTitle;

  @NonNull
  public final TextView textLoanTotal;

  @NonNull
  public final TextView textLoanUnusedtotal;

  @NonNull
  public final TextView textReimbursementTotal;

  /**
   * Declared as plain View, so whatever view class carries title_divide in the layout satisfies
   * the lookup without a failing cast.
   */
  @NonNull
  public final View titleDivide;

  private PagetopExpenseListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expenseWipeoutTitle, @NonNull LinearLayout loanTitle,
      @NonNull TextView textLoanTotal, @NonNull TextView textLoanUnusedtotal,
      @NonNull TextView textReimbursementTotal, @NonNull View titleDivide) {
    this.rootView = rootView;
    this.expenseWipeoutTitle = expenseWipeoutTitle;
    this.loanTitle = loanTitle;
    this.textLoanTotal = textLoanTotal;
    this.textLoanUnusedtotal = textLoanUnusedtotal;
    this.textReimbursementTotal = textReimbursementTotal;
    this.titleDivide = titleDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagetopExpenseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the parent's layout parameters are not applied to the root's layout
    // attributes, and attaching is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagetopExpenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pagetop_expense_list, parent, false);
    if (attachToParent) {
      // The view is added only here, after inflating with attachment off, so it is added exactly
      // once; a null parent at this point throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagetopExpenseListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.expense_wipeout_title;
      LinearLayout expenseWipeoutTitle = rootView.findViewById(id);
      if (expenseWipeoutTitle == null) {
        break missingId;
      }

      id = R.id.loan_title;
      LinearLayout loanTitle = rootView.findViewById(id);
      if (loanTitle == null) {
        break missingId;
      }

      id = R.id.text_loan_total;
      TextView textLoanTotal = rootView.findViewById(id);
      if (textLoanTotal == null) {
        break missingId;
      }

      id = R.id.text_loan_unusedtotal;
      TextView textLoanUnusedtotal = rootView.findViewById(id);
      if (textLoanUnusedtotal == null) {
        break missingId;
      }

      id = R.id.text_reimbursement_total;
      TextView textReimbursementTotal = rootView.findViewById(id);
      if (textReimbursementTotal == null) {
        break missingId;
      }

      id = R.id.title_divide;
      View titleDivide = rootView.findViewById(id);
      if (titleDivide == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new PagetopExpenseListBinding((LinearLayout) rootView, expenseWipeoutTitle, loanTitle,
          textLoanTotal, textLoanUnusedtotal, textReimbursementTotal, titleDivide);
    }
    // For example, a layout lacking text_loan_total fails on the third lookup, after both title
    // containers were found, and that ID's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
