/*
 * Maps the adapter_expense_list_wipeout layout to typed fields: an ImageView, four TextViews and
 * the LinearLayout root, which also serves as llyReimburseRecord. inflate creates the view tree
 * and bind fills the binding, checking five child IDs in order and throwing at the first one not
 * found. The binding cannot change once built.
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

public final class AdapterExpenseListWipeoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBillstatus;

    /**
     * Alias of the root view; getRoot and this field return the same object.
     */
    @NonNull
    public final LinearLayout llyReimburseRecord;

    @NonNull
    public final TextView textDateAndBillnumber;

    @NonNull
    public final TextView textExpensereason;

    @NonNull
    public final TextView textOfullname;

    @NonNull
    public final TextView textTotal;

    /**
     * Private so that each field is known to be non-null once the object exists.
     */
    private AdapterExpenseListWipeoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBillstatus,
            @NonNull LinearLayout llyReimburseRecord, @NonNull TextView textDateAndBillnumber,
            @NonNull TextView textExpensereason, @NonNull TextView textOfullname, @NonNull TextView textTotal) {
        this.rootView = rootView;
        this.imgBillstatus = imgBillstatus;
        this.llyReimburseRecord = llyReimburseRecord;
        this.textDateAndBillnumber = textDateAndBillnumber;
        this.textExpensereason = textExpensereason;
        this.textOfullname = textOfullname;
        this.textTotal = textTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterExpenseListWipeoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterExpenseListWipeoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater make the root's layout params for that container,
        // while false keeps it detached until the explicit addView below; with attachToParent true
        // the parent must be non-null.
        View root = inflater.inflate(R.layout.adapter_expense_list_wipeout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterExpenseListWipeoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.img_billstatus;
            ImageView imgBillstatus = rootView.findViewById(id);
            if (imgBillstatus == null) {
                break missingId;
            }

            // Cast instead of lookup: id keeps R.id.img_billstatus, and a root that is not a
            // LinearLayout fails here with ClassCastException.
            LinearLayout llyReimburseRecord = (LinearLayout) rootView;

            id = R.id.text_date_and_billnumber;
            TextView textDateAndBillnumber = rootView.findViewById(id);
            if (textDateAndBillnumber == null) {
                break missingId;
            }

            id = R.id.text_expensereason;
            TextView textExpensereason = rootView.findViewById(id);
            if (textExpensereason == null) {
                break missingId;
            }

            id = R.id.text_ofullname;
            TextView textOfullname = rootView.findViewById(id);
            if (textOfullname == null) {
                break missingId;
            }

            id = R.id.text_total;
            TextView textTotal = rootView.findViewById(id);
            if (textTotal == null) {
                break missingId;
            }

            return new AdapterExpenseListWipeoutBinding((LinearLayout) rootView, imgBillstatus, llyReimburseRecord,
                    textDateAndBillnumber, textExpensereason, textOfullname, textTotal);
        }
        // Reached only through break; e.g. if text_ofullname is absent, img_billstatus,
        // text_date_and_billnumber and text_expensereason were found, text_total is never
        // searched, and the message names text_ofullname.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
