/*
 * Wraps the adapter_home_item layout, whose root must be a RelativeLayout, exposing an ImageView,
 * a TextView and the root again as homeAdapterContainer. inflate builds the tree and bind looks up
 * the two children, throwing with the first ID not found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterHomeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView adapterHomeImageView;

    @NonNull
    public final TextView adapterHomeTextView;

    /**
     * Same object as getRoot; bind takes it from the root rather than by ID.
     */
    @NonNull
    public final RelativeLayout homeAdapterContainer;

    private AdapterHomeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adapterHomeImageView,
            @NonNull TextView adapterHomeTextView, @NonNull RelativeLayout homeAdapterContainer) {
        this.rootView = rootView;
        this.adapterHomeImageView = adapterHomeImageView;
        this.adapterHomeTextView = adapterHomeTextView;
        this.homeAdapterContainer = homeAdapterContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes the root's layout params but attaching is left to the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_home_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.adapter_home_ImageView;
            ImageView adapterHomeImageView = rootView.findViewById(id);
            if (adapterHomeImageView == null) {
                break missingId;
            }

            id = R.id.adapter_home_TextView;
            TextView adapterHomeTextView = rootView.findViewById(id);
            if (adapterHomeTextView == null) {
                break missingId;
            }

            // Both lookups are done before this cast, so a root that is not a RelativeLayout fails
            // here with ClassCastException, not with the missing-view error.
            RelativeLayout homeAdapterContainer = (RelativeLayout) rootView;

            return new AdapterHomeItemBinding((RelativeLayout) rootView, adapterHomeImageView, adapterHomeTextView,
                    homeAdapterContainer);
        }
        // id is the ID of the failed lookup; e.g. if adapter_home_TextView is absent, the message
        // names it after adapter_home_ImageView was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
