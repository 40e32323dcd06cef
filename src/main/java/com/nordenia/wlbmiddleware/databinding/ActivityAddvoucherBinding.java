/*
 * Binds the activity_addvoucher layout to typed fields: inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up the AutoFlowLayout fl_voucher and the
 * LinearLayout ll_addvoucher and keeps them with the root. When a view is missing, bind throws
 * instead of returning null, so any binding that exists holds all three views.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.autoflowlayout.AutoFlowLayout;
import com.nordenia.wlbmiddleware.R;

public final class ActivityAddvoucherBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AutoFlowLayout flVoucher;
    public final LinearLayout llAddvoucher;

    private ActivityAddvoucherBinding(LinearLayout rootView,  AutoFlowLayout flVoucher,
                                             LinearLayout llAddvoucher) {
        this.rootView = rootView;
        this.flVoucher = flVoucher;
        this.llAddvoucher = llAddvoucher;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddvoucherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddvoucherBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params from it.
        // attachToRoot stays false and the next step does the attaching, so a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_addvoucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddvoucherBinding bind(View rootView) {
        int id;
        // Labeled block: a failed lookup stores its id and breaks out to the throw below, and only
        // finding both views returns. If fl_voucher is absent, ll_addvoucher is never searched.
        missingId: {
            AutoFlowLayout flVoucher = rootView.findViewById(R.id.fl_voucher);
            if (flVoucher == null) {
                id = R.id.fl_voucher;
                break missingId;
            }
            LinearLayout llAddvoucher = rootView.findViewById(R.id.ll_addvoucher);
            if (llAddvoucher != null) {
                // The cast assumes the layout root is a LinearLayout; any other root type throws
                // ClassCastException here.
                return new ActivityAddvoucherBinding((LinearLayout) rootView, flVoucher, llAddvoucher);
            }
            id = R.id.ll_addvoucher;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
