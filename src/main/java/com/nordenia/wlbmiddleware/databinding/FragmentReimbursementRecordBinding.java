/*
 * Binds the fragment_reimbursement_record layout: a RecyclerView and a total TextView under a
 * LinearLayout root. inflate creates the tree and calls bind, which looks up both views by id in
 * turn. bind returns a fully populated binding or throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class FragmentReimbursementRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvReimbursementRecordDetail;

    @NonNull
    public final TextView textReimbursementTotal;

    private FragmentReimbursementRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvReimbursementRecordDetail,
            @NonNull TextView textReimbursementTotal) {
        this.rootView = rootView;
        this.rvReimbursementRecordDetail = rvReimbursementRecordDetail;
        this.textReimbursementTotal = textReimbursementTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReimbursementRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReimbursementRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the result is the layout root that bind expects; the
        // parent only provides layout params.
        View root = inflater.inflate(R.layout.fragment_reimbursement_record, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReimbursementRecordBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a break leaves the missing view's id here for the
        // message built after the block.
        int id;
        missingId: {
            id = R.id.rv_reimbursement_record_detail;
            RecyclerView rvReimbursementRecordDetail = (RecyclerView) rootView.findViewById(id);
            if (rvReimbursementRecordDetail == null) {
                break missingId;
            }

            // Checked only after the RecyclerView was found, so if both views are missing, only
            // the RecyclerView's id is reported.
            id = R.id.text_reimbursement_total;
            TextView textReimbursementTotal = (TextView) rootView.findViewById(id);
            if (textReimbursementTotal == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level view to be a LinearLayout.
            return new FragmentReimbursementRecordBinding((LinearLayout) rootView,
                    rvReimbursementRecordDetail, textReimbursementTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
