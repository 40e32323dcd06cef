/*
 * Binds the layout_quick_understand_nomal_bottom tree, which exposes no child views, only its
 * LinearLayout root. The inflate overloads inflate the resource and pass the root to bind, which
 * wraps it.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutQuickUnderstandNomalBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutQuickUnderstandNomalBottomBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQuickUnderstandNomalBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuickUnderstandNomalBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_quick_understand_nomal_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuickUnderstandNomalBottomBinding bind(@NonNull View rootView) {
        // With no child lookups, the null check and the LinearLayout cast are the only conditions
        // bind enforces. A null root throws a NullPointerException whose message is the parameter
        // name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutQuickUnderstandNomalBottomBinding((LinearLayout) rootView);
    }
}
