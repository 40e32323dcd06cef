/*
 * Binds the activity_visit_store_list layout, a LinearLayout root that holds one RecyclerView with
 * the id visit_store_list_recyclerView. Both inflate overloads finish in bind, and bind can also
 * be handed an existing root. It builds the object only if the RecyclerView is found, otherwise it
 * throws a NullPointerException naming the missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

@SuppressWarnings("all")
public final class ActivityVisitStoreListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final RecyclerView visitStoreListRecyclerView;

    private ActivityVisitStoreListBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull RecyclerView visitStoreListRecyclerView) {
        this.rootView = rootView;
        this.visitStoreListRecyclerView = visitStoreListRecyclerView;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityVisitStoreListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates standalone: no parent, not attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityVisitStoreListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout root, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_visit_store_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityVisitStoreListBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id is set before each lookup, so a missing view breaks out with its id to report.
        int id;
        missingId:
        {
            id = R.id.visit_store_list_recyclerView;
            RecyclerView visitStoreListRecyclerView = rootView.findViewById(id);
            if (visitStoreListRecyclerView == null) {
                break missingId;
            }

            // Casting rootView needs a LinearLayout root; any other type throws
            // ClassCastException.
            return new ActivityVisitStoreListBinding((LinearLayout) rootView,
                    visitStoreListRecyclerView);
        }
        // Reached only via the break, with id set to the RecyclerView's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
