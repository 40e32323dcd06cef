/*
 * Binds the adapter_demo_item layout, a LinearLayout root with two WLBTextView children, to typed
 * fields. inflate creates the view tree and hands it to bind, which finds txt_date and then
 * txt_fullname, and either returns the binding or throws naming the first ID not found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class AdapterDemoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WLBTextView txtDate;

    @NonNull
    public final WLBTextView txtFullname;

    private AdapterDemoItemBinding(@NonNull LinearLayout rootView, @NonNull WLBTextView txtDate,
            @NonNull WLBTextView txtFullname) {
        this.rootView = rootView;
        this.txtDate = txtDate;
        this.txtFullname = txtFullname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDemoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the root's layout params are not derived
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDemoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_demo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDemoItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.txt_date;
            WLBTextView txtDate = rootView.findViewById(id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_fullname;
            WLBTextView txtFullname = rootView.findViewById(id);
            if (txtFullname == null) {
                break missingId;
            }

            // The root cast comes last, after both lookups; a root that is not a LinearLayout
            // fails here with a ClassCastException rather than the missing-view error.
            return new AdapterDemoItemBinding((LinearLayout) rootView, txtDate, txtFullname);
        }
        // getResourceName turns the numeric ID into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
