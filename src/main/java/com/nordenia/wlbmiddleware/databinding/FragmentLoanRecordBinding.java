/*
 * Binds the fragment_loan_record layout: one RecyclerView and two TextViews under a LinearLayout
 * root. inflate builds the tree and calls bind, which looks up each child by id in turn. bind
 * either returns a binding with all three fields set or throws a NullPointerException naming the
 * first id it could not find.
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

public final class FragmentLoanRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvLoanRecordDetail;

    @NonNull
    public final TextView textLoanTotal;

    @NonNull
    public final TextView textLoanUnusedtotal;

    private FragmentLoanRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvLoanRecordDetail, @NonNull TextView textLoanTotal,
            @NonNull TextView textLoanUnusedtotal) {
        this.rootView = rootView;
        this.rvLoanRecordDetail = rvLoanRecordDetail;
        this.textLoanTotal = textLoanTotal;
        this.textLoanUnusedtotal = textLoanUnusedtotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoanRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoanRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens separately below, so
        // inflate still returns the layout's own root for bind.
        View root = inflater.inflate(R.layout.fragment_loan_record, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoanRecordBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // The lookups run in the order written, so when several views are missing, only the first
        // one in this order is reported.
        missingId: {
            id = R.id.rv_loan_record_detail;
            RecyclerView rvLoanRecordDetail = (RecyclerView) rootView.findViewById(id);
            if (rvLoanRecordDetail == null) {
                break missingId;
            }

            id = R.id.text_loan_total;
            TextView textLoanTotal = (TextView) rootView.findViewById(id);
            if (textLoanTotal == null) {
                break missingId;
            }

            id = R.id.text_loan_unusedtotal;
            TextView textLoanUnusedtotal = (TextView) rootView.findViewById(id);
            if (textLoanUnusedtotal == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level view to be a LinearLayout; otherwise
            // it throws ClassCastException rather than the missing-view error.
            return new FragmentLoanRecordBinding((LinearLayout) rootView, rvLoanRecordDetail,
                    textLoanTotal, textLoanUnusedtotal);
        }
        // At this point id is the id of the lookup that returned null, for example
        // R.id.text_loan_total when that TextView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
