/*
 * Binds a layout that exposes no child views, so the binding holds only its LinearLayout root.
 * inflate builds R.layout.activity_capital_change_analysis and passes its root to bind, which
 * wraps it directly.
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

public final class ActivityCapitalChangeAnalysisBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityCapitalChangeAnalysisBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCapitalChangeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCapitalChangeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_capital_change_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCapitalChangeAnalysisBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime. Casting null would succeed and leave
        // getRoot returning null, so a null root is rejected here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups are made; a root of any type other than LinearLayout throws
        // ClassCastException.
        return new ActivityCapitalChangeAnalysisBinding((LinearLayout) rootView);
    }
}
