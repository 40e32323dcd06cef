/*
 * Wraps the adapter_expense_list_apply layout in typed fields: an ImageView, two TextViews and the
 * LinearLayout root, which is exposed twice, as getRoot and as llyQuestRecord. inflate builds the
 * tree and passes it to bind, which checks the three child IDs in order and throws with the first
 * missing one.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterExpenseListApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBillstatus;

    /**
     * Same object as the root; it is taken from the root rather than found by ID.
     */
    @NonNull
    public final LinearLayout llyQuestRecord;

    @NonNull
    public final TextView textDateAndBillnumber;

    @NonNull
    public final TextView textQuestreason;

    private AdapterExpenseListApplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBillstatus,
            @NonNull LinearLayout llyQuestRecord, @NonNull TextView textDateAndBillnumber,
            @NonNull TextView textQuestreason) {
        this.rootView = rootView;
        this.imgBillstatus = imgBillstatus;
        this.llyQuestRecord = llyQuestRecord;
        this.textDateAndBillnumber = textDateAndBillnumber;
        this.textQuestreason = textQuestreason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterExpenseListApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterExpenseListApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root pick up layout params from
        // it; the addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_expense_list_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterExpenseListApplyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.img_billstatus;
            ImageView imgBillstatus = rootView.findViewById(id);
            if (imgBillstatus == null) {
                break missingId;
            }

            // No ID is assigned here, so id still holds R.id.img_billstatus; the cast happens
            // before the later lookups, so a root of another type fails with ClassCastException
            // before text_date_and_billnumber is searched.
            LinearLayout llyQuestRecord = (LinearLayout) rootView;

            id = R.id.text_date_and_billnumber;
            TextView textDateAndBillnumber = rootView.findViewById(id);
            if (textDateAndBillnumber == null) {
                break missingId;
            }

            id = R.id.text_questreason;
            TextView textQuestreason = rootView.findViewById(id);
            if (textQuestreason == null) {
                break missingId;
            }

            return new AdapterExpenseListApplyBinding((LinearLayout) rootView, imgBillstatus, llyQuestRecord,
                    textDateAndBillnumber, textQuestreason);
        }
        // Runs only after a break; e.g. if text_questreason alone is absent, the two earlier
        // lookups have passed and the message names text_questreason.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
