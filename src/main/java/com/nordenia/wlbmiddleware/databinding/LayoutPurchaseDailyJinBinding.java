/*
 * Binds the layout_purchase_daily_jin tree, a LinearLayout root with three TextViews. bind looks
 * them up in order and builds the binding only if all three exist; the inflate overloads inflate
 * the resource and delegate to bind.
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

public final class LayoutPurchaseDailyJinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textJinLimit;

    @NonNull
    public final TextView textJinNumber;

    @NonNull
    public final TextView textJinPrice;

    private LayoutPurchaseDailyJinBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textJinLimit, @NonNull TextView textJinNumber,
            @NonNull TextView textJinPrice) {
        this.rootView = rootView;
        this.textJinLimit = textJinLimit;
        this.textJinNumber = textJinNumber;
        this.textJinPrice = textJinPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseDailyJinBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root gets no container-specific layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPurchaseDailyJinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_purchase_daily_jin, parent, false);
        // Attachment is done here rather than by the inflater, which was told false; parent must
        // be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseDailyJinBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup so a failed one can be reported after the block.
        int id;
        missingId: {
            id = R.id.text_jin_limit;
            TextView textJinLimit = rootView.findViewById(id);
            if (textJinLimit == null) {
                break missingId;
            }

            id = R.id.text_jin_number;
            TextView textJinNumber = rootView.findViewById(id);
            if (textJinNumber == null) {
                break missingId;
            }

            id = R.id.text_jin_price;
            TextView textJinPrice = rootView.findViewById(id);
            if (textJinPrice == null) {
                break missingId;
            }

            return new LayoutPurchaseDailyJinBinding((LinearLayout) rootView, textJinLimit,
                    textJinNumber, textJinPrice);
        }
        // Example: if text_jin_limit and text_jin_number are found but text_jin_price is not, id
        // is R.id.text_jin_price and the exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
