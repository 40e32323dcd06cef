/*
 * Binds the activity_stock_check_bill layout: a RelativeLayout root, an inner LinearLayout and an
 * included bottom section exposed as its own LayoutCheckBillBottomBinding. Both inflate overloads
 * reach bind, which finds ll_scrollview, then the sale_back_bottom view. It hands that view to
 * LayoutCheckBillBottomBinding.bind, so the nested views are resolved before this object exists. A
 * missing id at this level ends in a NullPointerException naming it.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

@SuppressWarnings("all")
public final class ActivityStockCheckBillBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final LinearLayout llScrollview;
    @androidx.annotation.NonNull
    public final LayoutCheckBillBottomBinding saleBackBottom;

    private ActivityStockCheckBillBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull LinearLayout llScrollview, @androidx.annotation.NonNull LayoutCheckBillBottomBinding saleBackBottom) {
        this.rootView = rootView;
        this.llScrollview = llScrollview;
        this.saleBackBottom = saleBackBottom;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityStockCheckBillBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityStockCheckBillBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent because attach is false; addView below does
        // the attaching.
        View root = inflater.inflate(R.layout.activity_stock_check_bill, parent, false);
        if (attachToParent) {
            // attachToParent of true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityStockCheckBillBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id is set before each lookup, so a missing view breaks out with its id to report.
        int id;
        missingId:
        {
            id = R.id.ll_scrollview;
            LinearLayout llScrollview = rootView.findViewById(id);
            if (llScrollview == null) {
                break missingId;
            }
            id = R.id.sale_back_bottom;
            // Held as a plain View, because this id marks the included section whose own children
            // are bound separately next.
            View saleBackBottom = rootView.findViewById(id);
            if (saleBackBottom == null) {
                break missingId;
            }
            // Any exception from the nested bind passes straight out, bypassing the missing-id
            // message below.
            LayoutCheckBillBottomBinding binding_saleBackBottom = LayoutCheckBillBottomBinding.bind(saleBackBottom);

            return new ActivityStockCheckBillBinding((RelativeLayout) rootView, llScrollview,
                    binding_saleBackBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
