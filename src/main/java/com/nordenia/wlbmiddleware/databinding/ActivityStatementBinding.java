/*
 * Binds the activity_statement layout, whose LinearLayout root is also its only bound view, so the
 * layout field and getRoot return the same object. bind does no id lookups: it rejects a null root
 * and casts it, and a root of another type throws ClassCastException.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

@SuppressWarnings("all")
public final class ActivityStatementBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final LinearLayout layout;

    private ActivityStatementBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityStatementBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityStatementBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_statement, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityStatementBinding bind(@androidx.annotation.NonNull View rootView) {
        // Without this check a null root would pass the cast without error and leave both fields
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout layout = (LinearLayout) rootView;

        return new ActivityStatementBinding((LinearLayout) rootView, layout);
    }
}
