/*
 * Binds the layout_receipt_check_account_list_item tree, whose root is a SwipeView holding an
 * EllipsizeTextView, a TextView and a delete Button. The inflate overloads inflate the resource
 * and call bind. bind resolves the three children by id, reuses the root as receiptAccountSv and
 * constructs the binding only when every lookup succeeds.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

public final class LayoutReceiptCheckAccountListItemBinding implements ViewBinding {
    /**
     * Typed as SwipeView, so getRoot returns that type instead of a plain View.
     */
    @NonNull
    private final SwipeView rootView;

    @NonNull
    public final EllipsizeTextView checkAccount;

    @NonNull
    public final TextView checkTotal;

    @NonNull
    public final Button receiptAccountBtnDelete;

    /**
     * Same instance as rootView; it is taken from the root cast rather than from an id lookup.
     */
    @NonNull
    public final SwipeView receiptAccountSv;

    private LayoutReceiptCheckAccountListItemBinding(@NonNull SwipeView rootView,
            @NonNull EllipsizeTextView checkAccount, @NonNull TextView checkTotal,
            @NonNull Button receiptAccountBtnDelete, @NonNull SwipeView receiptAccountSv) {
        this.rootView = rootView;
        this.checkAccount = checkAccount;
        this.checkTotal = checkTotal;
        this.receiptAccountBtnDelete = receiptAccountBtnDelete;
        this.receiptAccountSv = receiptAccountSv;
    }

    @Override
    @NonNull
    public SwipeView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReceiptCheckAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReceiptCheckAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only; attaching is the separate addView step, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_receipt_check_account_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReceiptCheckAccountListItemBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so a break leaves the missing view's id for the
        // message.
        int id;
        missingId: {
            id = R.id.check_account;
            EllipsizeTextView checkAccount = rootView.findViewById(id);
            if (checkAccount == null) {
                break missingId;
            }

            id = R.id.check_total;
            TextView checkTotal = rootView.findViewById(id);
            if (checkTotal == null) {
                break missingId;
            }

            id = R.id.receipt_account_btnDelete;
            Button receiptAccountBtnDelete = rootView.findViewById(id);
            if (receiptAccountBtnDelete == null) {
                break missingId;
            }

            // No lookup is needed because the root itself is this view; a root that is not a
            // SwipeView fails here with ClassCastException.
            SwipeView receiptAccountSv = (SwipeView) rootView;

            return new LayoutReceiptCheckAccountListItemBinding((SwipeView) rootView, checkAccount,
                    checkTotal, receiptAccountBtnDelete, receiptAccountSv);
        }
        // Example: if check_account and check_total are found but receipt_account_btnDelete is
        // not, id is R.id.receipt_account_btnDelete and the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
