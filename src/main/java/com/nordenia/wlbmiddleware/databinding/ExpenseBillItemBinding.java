/*
 * Inflates one expense bill row whose root is a SwipeView. It exposes the delete button, EditTexts
 * for the total and comment, a number title and type label, a divider and several LinearLayout
 * containers. inflate builds the row and calls bind. bind resolves ten ids in a fixed order, takes
 * expenseItemSwpieview from the root itself, and throws naming the first id it cannot find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

public final class ExpenseBillItemBinding implements ViewBinding {
    /**
     * Typed as a plain View, so bind casts nothing here and any view type under that id is
     * accepted.
     */
    public final View billTitleDivrreceiveaccount;
    public final LinearLayout billTitleLlytcomment;
    public final Button btnDelete;
    /**
     * This is the same object as rootView. It comes from casting the root, not from an id lookup,
     * so it is never reported missing.
     */
    public final SwipeView expenseItemSwpieview;
    public final LinearLayout inquireLlMain;
    public final LinearLayout llytExpensetotal;
    public final LinearLayout llytExpensetype;
    private final SwipeView rootView;
    public final EditText tvExpensecomment;
    public final TextView tvExpensenumtitle;
    public final EditText tvExpensetotal;
    public final TextView tvExpensetype;

    private ExpenseBillItemBinding(SwipeView rootView, View billTitleDivrreceiveaccount, LinearLayout billTitleLlytcomment, Button btnDelete, SwipeView expenseItemSwpieview, LinearLayout inquireLlMain, LinearLayout llytExpensetotal, LinearLayout llytExpensetype, EditText tvExpensecomment, TextView tvExpensenumtitle, EditText tvExpensetotal, TextView tvExpensetype) {
        this.rootView = rootView;
        this.billTitleDivrreceiveaccount = billTitleDivrreceiveaccount;
        this.billTitleLlytcomment = billTitleLlytcomment;
        this.btnDelete = btnDelete;
        this.expenseItemSwpieview = expenseItemSwpieview;
        this.inquireLlMain = inquireLlMain;
        this.llytExpensetotal = llytExpensetotal;
        this.llytExpensetype = llytExpensetype;
        this.tvExpensecomment = tvExpensecomment;
        this.tvExpensenumtitle = tvExpensenumtitle;
        this.tvExpensetotal = tvExpensetotal;
        this.tvExpensetype = tvExpensetype;
    }

    public SwipeView getRoot() {
        return this.rootView;
    }

    public static ExpenseBillItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExpenseBillItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params. The root is added by hand on the next
        // lines when attachToParent is true.
        View root = inflater.inflate(R.layout.expense_bill_item, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExpenseBillItemBinding bind(View rootView) {
        int missingId;
        // For example, if bill_title_divrreceiveaccount is found but bill_title_llytcomment is
        // not, missingId becomes the second id and nothing after it is searched.
        View billTitleDivrreceiveaccount = rootView.findViewById(R.id.bill_title_divrreceiveaccount);
        if (billTitleDivrreceiveaccount == null) {
            missingId = R.id.bill_title_divrreceiveaccount;
        } else {
            LinearLayout billTitleLlytcomment = (LinearLayout) rootView.findViewById(R.id.bill_title_llytcomment);
            if (billTitleLlytcomment == null) {
                missingId = R.id.bill_title_llytcomment;
            } else {
                Button btnDelete = (Button) rootView.findViewById(R.id.btnDelete);
                if (btnDelete == null) {
                    missingId = R.id.btnDelete;
                } else {
                    // The root cast runs only after the first three lookups succeed. A root that
                    // is not a SwipeView throws ClassCastException here, while a view missing
                    // earlier is reported first.
                    SwipeView expenseItemSwpieview = (SwipeView) rootView;
                    LinearLayout inquireLlMain = (LinearLayout) rootView.findViewById(R.id.inquire_ll_main);
                    if (inquireLlMain == null) {
                        missingId = R.id.inquire_ll_main;
                    } else {
                        LinearLayout llytExpensetotal = (LinearLayout) rootView.findViewById(R.id.llyt_expensetotal);
                        if (llytExpensetotal == null) {
                            missingId = R.id.llyt_expensetotal;
                        } else {
                            LinearLayout llytExpensetype = (LinearLayout) rootView.findViewById(R.id.llyt_expensetype);
                            if (llytExpensetype == null) {
                                missingId = R.id.llyt_expensetype;
                            } else {
                                // The field and cast are EditText, so the view under
                                // tv_expensecomment must be an EditText or a subclass, or this
                                // cast throws.
                                EditText tvExpensecomment = (EditText) rootView.findViewById(R.id.tv_expensecomment);
                                if (tvExpensecomment == null) {
                                    missingId = R.id.tv_expensecomment;
                                } else {
                                    TextView tvExpensenumtitle = (TextView) rootView.findViewById(R.id.tv_expensenumtitle);
                                    if (tvExpensenumtitle == null) {
                                        missingId = R.id.tv_expensenumtitle;
                                    } else {
                                        // As with the comment field, the view under
                                        // tv_expensetotal must be an EditText or a subclass for
                                        // this cast to succeed.
                                        EditText tvExpensetotal = (EditText) rootView.findViewById(R.id.tv_expensetotal);
                                        if (tvExpensetotal == null) {
                                            missingId = R.id.tv_expensetotal;
                                        } else {
                                            TextView tvExpensetype = (TextView) rootView.findViewById(R.id.tv_expensetype);
                                            if (tvExpensetype == null) {
                                                missingId = R.id.tv_expensetype;
                                            } else {
                                                // The root SwipeView is passed twice: once as
                                                // rootView and once as expenseItemSwpieview.
                                                return new ExpenseBillItemBinding(expenseItemSwpieview, billTitleDivrreceiveaccount, billTitleLlytcomment, btnDelete, expenseItemSwpieview, inquireLlMain, llytExpensetotal, llytExpensetype, tvExpensecomment, tvExpensenumtitle, tvExpensetotal, tvExpensetype);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the first id in lookup order that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
