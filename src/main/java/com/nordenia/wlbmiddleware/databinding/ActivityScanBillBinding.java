/*
 * Gives typed access to the views of the activity_scan_bill layout: the root LinearLayout, the
 * bill_content LinearLayout, a ScrollView and a submit Button. Both inflate overloads end in bind,
 * which can also be called on a root that was inflated elsewhere. bind looks up each child by id
 * in a fixed order and builds the object only when all three are found, so every public field is
 * non-null on any instance. A missing child raises a NullPointerException that names its resource.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

@SuppressWarnings("all")
public final class ActivityScanBillBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final LinearLayout billContent;
    @androidx.annotation.NonNull
    public final ScrollView scanBillScrollview;
    @androidx.annotation.NonNull
    public final Button scanbillBtnsubmit;

    /**
     * Private, so bind is the only way an instance is made, and only after every view has been
     * found.
     */
    private ActivityScanBillBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull LinearLayout billContent, @androidx.annotation.NonNull ScrollView scanBillScrollview, @androidx.annotation.NonNull Button scanbillBtnsubmit) {
        this.rootView = rootView;
        this.billContent = billContent;
        this.scanBillScrollview = scanBillScrollview;
        this.scanbillBtnsubmit = scanbillBtnsubmit;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityScanBillBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityScanBillBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the returned view is the
        // layout root rather than parent; bind needs that root because it casts it.
        View root = inflater.inflate(R.layout.activity_scan_bill, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent of true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityScanBillBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id is set before each lookup, so a missing view breaks out with its id to report.
        int id;
        missingId:
        {
            id = R.id.bill_content;
            LinearLayout billContent = rootView.findViewById(id);
            if (billContent == null) {
                break missingId;
            }
            id = R.id.scan_bill_scrollview;
            ScrollView scanBillScrollview = rootView.findViewById(id);
            if (scanBillScrollview == null) {
                break missingId;
            }
            id = R.id.scanbill_btnsubmit;
            Button scanbillBtnsubmit = rootView.findViewById(id);
            if (scanbillBtnsubmit == null) {
                break missingId;
            }

            return new ActivityScanBillBinding((LinearLayout) rootView, billContent, scanBillScrollview,
                    scanbillBtnsubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
