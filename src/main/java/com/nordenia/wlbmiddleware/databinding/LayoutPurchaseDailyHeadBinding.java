/*
 * Binds the layout_purchase_daily_head tree: a LinearLayout root containing two Buttons and four
 * TextViews. Both inflate overloads funnel into bind, which resolves each child by id in a fixed
 * order and hands the results to the private constructor. A missing child aborts the whole bind
 * with a NullPointerException naming that id.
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

public final class LayoutPurchaseDailyHeadBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot with the LinearLayout type instead of the plain View that
     * ViewBinding declares.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSales;

    @NonNull
    public final Button btnTime;

    @NonNull
    public final TextView textJin;

    @NonNull
    public final TextView textSale;

    @NonNull
    public final TextView textSave;

    @NonNull
    public final TextView textTime;

    private LayoutPurchaseDailyHeadBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSales, @NonNull Button btnTime, @NonNull TextView textJin,
            @NonNull TextView textSale, @NonNull TextView textSave, @NonNull TextView textTime) {
        this.rootView = rootView;
        this.btnSales = btnSales;
        this.btnTime = btnTime;
        this.textJin = textJin;
        this.textSale = textSale;
        this.textSave = textSave;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseDailyHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPurchaseDailyHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachment is wanted, so the root is added
        // once, by addView, and the parent only supplies layout params. A true flag with a null
        // parent is not allowed.
        View root = inflater.inflate(R.layout.layout_purchase_daily_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseDailyHeadBinding bind(@NonNull View rootView) {
        // Records the id currently being looked up, so the code after the labeled block knows
        // which view was missing.
        int id;
        missingId: {
            id = R.id.btn_sales;
            Button btnSales = rootView.findViewById(id);
            if (btnSales == null) {
                break missingId;
            }

            id = R.id.btn_time;
            Button btnTime = rootView.findViewById(id);
            if (btnTime == null) {
                break missingId;
            }

            id = R.id.text_jin;
            TextView textJin = rootView.findViewById(id);
            if (textJin == null) {
                break missingId;
            }

            id = R.id.text_sale;
            TextView textSale = rootView.findViewById(id);
            if (textSale == null) {
                break missingId;
            }

            id = R.id.text_save;
            TextView textSave = rootView.findViewById(id);
            if (textSave == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = rootView.findViewById(id);
            if (textTime == null) {
                break missingId;
            }

            // Only reachable after every lookup returned non-null; throws ClassCastException if
            // the root is not a LinearLayout.
            return new LayoutPurchaseDailyHeadBinding((LinearLayout) rootView, btnSales, btnTime,
                    textJin, textSale, textSave, textTime);
        }
        // Example: with btn_sales and btn_time present but text_jin absent, the break leaves id at
        // R.id.text_jin and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
