/*
 * Gives typed access to the adapter_expense_list_loan layout: a LinearLayout root, also exposed as
 * llyLoanRecord, holding a TextView field btnRepayment, two ImageViews and four more TextViews.
 * Both inflate overloads create the tree and call bind, which checks seven child IDs in a fixed
 * order and builds the binding only if all are found. A failed lookup stops the search and throws
 * with that ID, so later views are never checked.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterExpenseListLoanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView, so the layout may use any TextView subclass here; the assignment in
     * bind fails with ClassCastException if the view found is not a TextView.
     */
    @NonNull
    public final TextView btnRepayment;

    @NonNull
    public final ImageView imgBillstatus;

    @NonNull
    public final ImageView imgUnused;

    /**
     * Refers to the root itself, not to a child found by ID.
     */
    @NonNull
    public final LinearLayout llyLoanRecord;

    @NonNull
    public final TextView textDateAndBillnumber;

    @NonNull
    public final TextView textLoanreason;

    @NonNull
    public final TextView textTotal;

    @NonNull
    public final TextView textUnusedtotal;

    /**
     * Private: the only caller is bind, which passes the root twice, as rootView and as
     * llyLoanRecord.
     */
    private AdapterExpenseListLoanBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRepayment,
            @NonNull ImageView imgBillstatus, @NonNull ImageView imgUnused, @NonNull LinearLayout llyLoanRecord,
            @NonNull TextView textDateAndBillnumber, @NonNull TextView textLoanreason, @NonNull TextView textTotal,
            @NonNull TextView textUnusedtotal) {
        this.rootView = rootView;
        this.btnRepayment = btnRepayment;
        this.imgBillstatus = imgBillstatus;
        this.imgUnused = imgUnused;
        this.llyLoanRecord = llyLoanRecord;
        this.textDateAndBillnumber = textDateAndBillnumber;
        this.textLoanreason = textLoanreason;
        this.textTotal = textTotal;
        this.textUnusedtotal = textUnusedtotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterExpenseListLoanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached; the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterExpenseListLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_expense_list_loan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterExpenseListLoanBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.btn_repayment;
            TextView btnRepayment = rootView.findViewById(id);
            if (btnRepayment == null) {
                break missingId;
            }

            id = R.id.img_billstatus;
            ImageView imgBillstatus = rootView.findViewById(id);
            if (imgBillstatus == null) {
                break missingId;
            }

            id = R.id.img_unused;
            ImageView imgUnused = rootView.findViewById(id);
            if (imgUnused == null) {
                break missingId;
            }

            // Taken by casting the root instead of a lookup, so id is not updated; should the cast
            // fail, ClassCastException is thrown rather than the missing-view error.
            LinearLayout llyLoanRecord = (LinearLayout) rootView;

            id = R.id.text_date_and_billnumber;
            TextView textDateAndBillnumber = rootView.findViewById(id);
            if (textDateAndBillnumber == null) {
                break missingId;
            }

            id = R.id.text_loanreason;
            TextView textLoanreason = rootView.findViewById(id);
            if (textLoanreason == null) {
                break missingId;
            }

            id = R.id.text_total;
            TextView textTotal = rootView.findViewById(id);
            if (textTotal == null) {
                break missingId;
            }

            id = R.id.text_unusedtotal;
            TextView textUnusedtotal = rootView.findViewById(id);
            if (textUnusedtotal == null) {
                break missingId;
            }

            return new AdapterExpenseListLoanBinding((LinearLayout) rootView, btnRepayment, imgBillstatus, imgUnused,
                    llyLoanRecord, textDateAndBillnumber, textLoanreason, textTotal, textUnusedtotal);
        }
        // id names the first failed lookup in the order above; e.g. with both img_unused and
        // text_total absent, only img_unused is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
