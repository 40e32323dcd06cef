/*
 * Binds the activity_serial_balance layout to typed fields: the root LinearLayout, a RecyclerView
 * list and a stock quantity TextView. inflate creates the root detached, optionally adds it to a
 * parent, then hands it to bind; bind may also be called directly on an existing root. bind
 * resolves list_balance before txt_stock_qty and stops at the first one missing, so the exception
 * names the earliest absent id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

@SuppressWarnings("all")
public final class ActivitySerialBalanceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final RecyclerView listBalance;
    @androidx.annotation.NonNull
    public final TextView txtStockQty;

    private ActivitySerialBalanceBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull RecyclerView listBalance, @androidx.annotation.NonNull TextView txtStockQty) {
        this.rootView = rootView;
        this.listBalance = listBalance;
        this.txtStockQty = txtStockQty;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivitySerialBalanceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySerialBalanceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding happens separately below so that
        // bind receives the layout root.
        View root = inflater.inflate(R.layout.activity_serial_balance, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivitySerialBalanceBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id is set before each lookup, so a missing view breaks out with its id to report.
        int id;
        missingId:
        {
            id = R.id.list_balance;
            RecyclerView listBalance = rootView.findViewById(id);
            if (listBalance == null) {
                break missingId;
            }
            id = R.id.txt_stock_qty;
            TextView txtStockQty = rootView.findViewById(id);
            if (txtStockQty == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; a root of another type
            // throws ClassCastException instead of the missing-view error.
            return new ActivitySerialBalanceBinding((LinearLayout) rootView, listBalance, txtStockQty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
