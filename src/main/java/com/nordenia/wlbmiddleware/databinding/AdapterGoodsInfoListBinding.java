/*
 * Gives typed access to the five TextViews of the adapter_goods_info_list layout, whose root must
 * be a LinearLayout. inflate creates the tree and passes it to bind, which looks up
 * text_auxiliary, text_number, text_price, text_total and text_type in that order. The binding is
 * returned only if every lookup succeeds; the first failure ends the search with an exception
 * naming that ID.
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

public final class AdapterGoodsInfoListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textAuxiliary;

    @NonNull
    public final TextView textNumber;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textTotal;

    @NonNull
    public final TextView textType;

    /**
     * Private; bind is the only place a binding is built, after all five views were found
     * non-null.
     */
    private AdapterGoodsInfoListBinding(@NonNull LinearLayout rootView, @NonNull TextView textAuxiliary,
            @NonNull TextView textNumber, @NonNull TextView textPrice, @NonNull TextView textTotal,
            @NonNull TextView textType) {
        this.rootView = rootView;
        this.textAuxiliary = textAuxiliary;
        this.textNumber = textNumber;
        this.textPrice = textPrice;
        this.textTotal = textTotal;
        this.textType = textType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGoodsInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so this path never calls addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGoodsInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag defers attaching to the addView below, while the parent still shapes the
        // root's layout params; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_goods_info_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGoodsInfoListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.text_auxiliary;
            TextView textAuxiliary = rootView.findViewById(id);
            if (textAuxiliary == null) {
                break missingId;
            }

            id = R.id.text_number;
            TextView textNumber = rootView.findViewById(id);
            if (textNumber == null) {
                break missingId;
            }

            id = R.id.text_price;
            TextView textPrice = rootView.findViewById(id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.text_total;
            TextView textTotal = rootView.findViewById(id);
            if (textTotal == null) {
                break missingId;
            }

            id = R.id.text_type;
            TextView textType = rootView.findViewById(id);
            if (textType == null) {
                break missingId;
            }

            // The root is cast only now; a non-LinearLayout root passes all five lookups and then
            // fails with ClassCastException.
            return new AdapterGoodsInfoListBinding((LinearLayout) rootView, textAuxiliary, textNumber, textPrice,
                    textTotal, textType);
        }
        // id holds the last ID assigned before the break; e.g. a missing text_price gives a
        // message with text_price's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
