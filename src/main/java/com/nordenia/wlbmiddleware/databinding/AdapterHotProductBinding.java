/*
 * Gives typed access to the adapter_hot_product layout: a LinearLayout root with a plain View,
 * bottomView, and four WLBTextViewDark views. inflate creates the tree and hands it to bind, which
 * looks up bottomView, textFullName, textNumber, textPosition and textType in that order. Only
 * when all five are found is a binding built; the first miss throws with that ID's resource name.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class AdapterHotProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class under bottomView satisfies bind.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final WLBTextViewDark textFullName;

    @NonNull
    public final WLBTextViewDark textNumber;

    @NonNull
    public final WLBTextViewDark textPosition;

    @NonNull
    public final WLBTextViewDark textType;

    /**
     * Private, reachable only from bind after every lookup succeeded.
     */
    private AdapterHotProductBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
            @NonNull WLBTextViewDark textFullName, @NonNull WLBTextViewDark textNumber,
            @NonNull WLBTextViewDark textPosition, @NonNull WLBTextViewDark textType) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.textFullName = textFullName;
        this.textNumber = textNumber;
        this.textPosition = textPosition;
        this.textType = textType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHotProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and never attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHotProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets the inflater give the root layout params for that
        // container, while the addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_hot_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHotProductBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.bottomView;
            View bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.textFullName;
            WLBTextViewDark textFullName = rootView.findViewById(id);
            if (textFullName == null) {
                break missingId;
            }

            id = R.id.textNumber;
            WLBTextViewDark textNumber = rootView.findViewById(id);
            if (textNumber == null) {
                break missingId;
            }

            id = R.id.textPosition;
            WLBTextViewDark textPosition = rootView.findViewById(id);
            if (textPosition == null) {
                break missingId;
            }

            id = R.id.textType;
            WLBTextViewDark textType = rootView.findViewById(id);
            if (textType == null) {
                break missingId;
            }

            // The cast to LinearLayout runs after all lookups; another root type throws
            // ClassCastException here.
            return new AdapterHotProductBinding((LinearLayout) rootView, bottomView, textFullName, textNumber,
                    textPosition, textType);
        }
        // Reached only by break; e.g. if textNumber is absent, bottomView and textFullName were
        // found and the message names textNumber.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
