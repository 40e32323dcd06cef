/*
 * Binds the layout_purchase_daily_sales tree, a LinearLayout root with five TextViews. The inflate
 * overloads create the tree and call bind, which resolves the children in field order and builds
 * the binding only when none is missing. Otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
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

public final class LayoutPurchaseDailySalesBinding implements ViewBinding {
    /**
     * Root of the bound tree, reachable only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textSaleCost;

    @NonNull
    public final TextView textSaleLimit;

    @NonNull
    public final TextView textSaleNumber;

    @NonNull
    public final TextView textSalePrice;

    @NonNull
    public final TextView textSaleProfit;

    private LayoutPurchaseDailySalesBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textSaleCost, @NonNull TextView textSaleLimit,
            @NonNull TextView textSaleNumber, @NonNull TextView textSalePrice,
            @NonNull TextView textSaleProfit) {
        this.rootView = rootView;
        this.textSaleCost = textSaleCost;
        this.textSaleLimit = textSaleLimit;
        this.textSaleNumber = textSaleNumber;
        this.textSalePrice = textSalePrice;
        this.textSaleProfit = textSaleProfit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseDailySalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPurchaseDailySalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Whether the root joins it is decided by
        // attachToParent below, which requires a non-null parent when true.
        View root = inflater.inflate(R.layout.layout_purchase_daily_sales, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseDailySalesBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break out of the labeled block, it
        // identifies the view that was not found.
        int id;
        missingId: {
            id = R.id.text_sale_cost;
            TextView textSaleCost = rootView.findViewById(id);
            if (textSaleCost == null) {
                break missingId;
            }

            id = R.id.text_sale_limit;
            TextView textSaleLimit = rootView.findViewById(id);
            if (textSaleLimit == null) {
                break missingId;
            }

            id = R.id.text_sale_number;
            TextView textSaleNumber = rootView.findViewById(id);
            if (textSaleNumber == null) {
                break missingId;
            }

            id = R.id.text_sale_price;
            TextView textSalePrice = rootView.findViewById(id);
            if (textSalePrice == null) {
                break missingId;
            }

            id = R.id.text_sale_profit;
            TextView textSaleProfit = rootView.findViewById(id);
            if (textSaleProfit == null) {
                break missingId;
            }

            // Runs only when all five views exist; the root must be a LinearLayout or the cast
            // fails with ClassCastException.
            return new LayoutPurchaseDailySalesBinding((LinearLayout) rootView, textSaleCost,
                    textSaleLimit, textSaleNumber, textSalePrice, textSaleProfit);
        }
        // Example: a tree lacking text_sale_profit passes the first four lookups and breaks on the
        // fifth with id set to R.id.text_sale_profit, so the exception names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
