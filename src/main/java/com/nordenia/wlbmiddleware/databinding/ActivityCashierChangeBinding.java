/*
 * Binds a layout with no exposed child views, keeping only its LinearLayout root. The inflate
 * overloads build R.layout.activity_cashier_change and pass its root to bind, which checks it for
 * null and wraps it.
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

public final class ActivityCashierChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityCashierChangeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCashierChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCashierChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false returns the layout's own root; when attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.activity_cashier_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCashierChangeBinding bind(@NonNull View rootView) {
        // Checked explicitly because the annotation does not stop a null argument, and the cast
        // below would pass null through into the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout throws ClassCastException here.
        return new ActivityCashierChangeBinding((LinearLayout) rootView);
    }
}
