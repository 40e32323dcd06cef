/*
 * Binds the activity_visitsummary layout, whose root is itself a RecyclerView, so the recycler
 * field and getRoot return the same object. bind makes no id lookups: it rejects a null root and
 * casts it, and a root that is not a RecyclerView throws ClassCastException.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

@SuppressWarnings("all")
public final class ActivityVisitsummaryBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RecyclerView rootView;
    @androidx.annotation.NonNull
    public final RecyclerView recycler;

    private ActivityVisitsummaryBinding(@androidx.annotation.NonNull RecyclerView rootView, @androidx.annotation.NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityVisitsummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityVisitsummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_visitsummary, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityVisitsummaryBinding bind(@androidx.annotation.NonNull View rootView) {
        // Needed because casting null succeeds in Java; without it both fields would be null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recycler = (RecyclerView) rootView;

        return new ActivityVisitsummaryBinding((RecyclerView) rootView, recycler);
    }
}
