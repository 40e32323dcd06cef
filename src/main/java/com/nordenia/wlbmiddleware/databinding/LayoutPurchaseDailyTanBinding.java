/*
 * Binds the layout_purchase_daily_tan tree, whose LinearLayout root doubles as the linearTan
 * field, plus one TextView. bind checks only text_tan_limit by id; the inflate overloads inflate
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

public final class LayoutPurchaseDailyTanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, so getRoot and linearTan are interchangeable.
     */
    @NonNull
    public final LinearLayout linearTan;

    @NonNull
    public final TextView textTanLimit;

    private LayoutPurchaseDailyTanBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearTan, @NonNull TextView textTanLimit) {
        this.rootView = rootView;
        this.linearTan = linearTan;
        this.textTanLimit = textTanLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseDailyTanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPurchaseDailyTanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, while attachment is left to the addView call below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_purchase_daily_tan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseDailyTanBinding bind(@NonNull View rootView) {
        // The root view itself is the linear_tan container.
        LinearLayout linearTan = (LinearLayout) rootView;

        // Only one lookup can fail here, so a break always leaves id equal to R.id.text_tan_limit.
        int id;
        missingId: {
            id = R.id.text_tan_limit;
            TextView textTanLimit = rootView.findViewById(id);
            if (textTanLimit == null) {
                break missingId;
            }

            return new LayoutPurchaseDailyTanBinding((LinearLayout) rootView, linearTan,
                    textTanLimit);
        }
        // The resource name, in package:type/name form, is appended to the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
