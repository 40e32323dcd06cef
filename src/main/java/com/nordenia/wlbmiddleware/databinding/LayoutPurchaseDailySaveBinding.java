/*
 * Binds the layout_purchase_daily_save tree, a LinearLayout root with three TextViews. inflate
 * creates the tree and delegates to bind, which fetches each child by id and constructs the
 * binding only if all three are present.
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

public final class LayoutPurchaseDailySaveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textSaveLimit;

    @NonNull
    public final TextView textSaveNumber;

    @NonNull
    public final TextView textSavePrice;

    private LayoutPurchaseDailySaveBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textSaveLimit, @NonNull TextView textSaveNumber,
            @NonNull TextView textSavePrice) {
        this.rootView = rootView;
        this.textSaveLimit = textSaveLimit;
        this.textSaveNumber = textSaveNumber;
        this.textSavePrice = textSavePrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseDailySaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root's layout params are not tailored
        // to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPurchaseDailySaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_purchase_daily_save, parent, false);
        if (attachToParent) {
            // The root is added here, not by the inflater, because inflate was called with false;
            // this branch needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseDailySaveBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the message after the labeled block names the view
        // that caused the break.
        int id;
        missingId: {
            id = R.id.text_save_limit;
            TextView textSaveLimit = rootView.findViewById(id);
            if (textSaveLimit == null) {
                break missingId;
            }

            id = R.id.text_save_number;
            TextView textSaveNumber = rootView.findViewById(id);
            if (textSaveNumber == null) {
                break missingId;
            }

            id = R.id.text_save_price;
            TextView textSavePrice = rootView.findViewById(id);
            if (textSavePrice == null) {
                break missingId;
            }

            return new LayoutPurchaseDailySaveBinding((LinearLayout) rootView, textSaveLimit,
                    textSaveNumber, textSavePrice);
        }
        // Example: if only text_save_limit exists, the second lookup breaks with id set to
        // R.id.text_save_number, and text_save_price is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
