/*
 * Binds the layout_receipt_check_account_list_item_fromv300 tree: a SwipeView root containing an
 * EllipsizeTextView, a TextView, a plain View, a LinearLayout and a delete Button. The inflate
 * overloads inflate the resource and delegate to bind. bind looks up the five children in order,
 * reuses the root as receiptAccountSv, and builds the binding only if nothing is missing;
 * otherwise it throws with the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

public final class LayoutReceiptCheckAccountListItemFromv300Binding implements ViewBinding {
    @NonNull
    private final SwipeView rootView;

    @NonNull
    public final EllipsizeTextView checkAccount;

    @NonNull
    public final TextView checkTotal;

    /**
     * Held as a plain View, so no widget-specific methods are available without a cast.
     */
    @NonNull
    public final View divide;

    @NonNull
    public final LinearLayout llytChecktotalTitle;

    @NonNull
    public final Button receiptAccountBtnDelete;

    /**
     * Refers to the same object as rootView; bind obtains it by casting the root, not by searching
     * for an id.
     */
    @NonNull
    public final SwipeView receiptAccountSv;

    private LayoutReceiptCheckAccountListItemFromv300Binding(@NonNull SwipeView rootView,
            @NonNull EllipsizeTextView checkAccount, @NonNull TextView checkTotal,
            @NonNull View divide, @NonNull LinearLayout llytChecktotalTitle,
            @NonNull Button receiptAccountBtnDelete, @NonNull SwipeView receiptAccountSv) {
        this.rootView = rootView;
        this.checkAccount = checkAccount;
        this.checkTotal = checkTotal;
        this.divide = divide;
        this.llytChecktotalTitle = llytChecktotalTitle;
        this.receiptAccountBtnDelete = receiptAccountBtnDelete;
        this.receiptAccountSv = receiptAccountSv;
    }

    @Override
    @NonNull
    public SwipeView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReceiptCheckAccountListItemFromv300Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReceiptCheckAccountListItemFromv300Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params. When asked,
        // the root is attached by addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_receipt_check_account_list_item_fromv300, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReceiptCheckAccountListItemFromv300Binding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it names the first view that was not
        // found.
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

            id = R.id.divide;
            View divide = rootView.findViewById(id);
            if (divide == null) {
                break missingId;
            }

            id = R.id.llyt_checktotal_title;
            LinearLayout llytChecktotalTitle = rootView.findViewById(id);
            if (llytChecktotalTitle == null) {
                break missingId;
            }

            id = R.id.receipt_account_btnDelete;
            Button receiptAccountBtnDelete = rootView.findViewById(id);
            if (receiptAccountBtnDelete == null) {
                break missingId;
            }

            // The root is this view, so it is cast instead of found; a root of another type throws
            // ClassCastException.
            SwipeView receiptAccountSv = (SwipeView) rootView;

            return new LayoutReceiptCheckAccountListItemFromv300Binding((SwipeView) rootView,
                    checkAccount, checkTotal, divide, llytChecktotalTitle, receiptAccountBtnDelete,
                    receiptAccountSv);
        }
        // Example: a tree with check_account, check_total and divide but no llyt_checktotal_title
        // breaks on the fourth lookup. id is then R.id.llyt_checktotal_title, and
        // receipt_account_btnDelete is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
