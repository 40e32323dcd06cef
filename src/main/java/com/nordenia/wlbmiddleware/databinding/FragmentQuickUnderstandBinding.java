/*
 * Binds the fragment_quick_understand layout: an ImageView, a RecyclerView and a TextView under a
 * LinearLayout root. Either inflate overload inflates the layout and passes its root to bind. bind
 * checks the three ids in order and either constructs the binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class FragmentQuickUnderstandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    private FragmentQuickUnderstandBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgView,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imgView = imgView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuickUnderstandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuickUnderstandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach so that inflate returns the layout root instead of the parent;
        // the parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_quick_understand, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuickUnderstandBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // A break from any null check lands after this block, with id holding the failed id.
        missingId: {
            id = R.id.imgView;
            // The cast throws ClassCastException if the view is present but has a different type.
            ImageView imgView = (ImageView) rootView.findViewById(id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // All three views are non-null here, and the root must be a LinearLayout for the cast
            // to succeed.
            return new FragmentQuickUnderstandBinding((LinearLayout) rootView, imgView, recyclerView,
                    textView);
        }
        // For example, if textView is absent, id equals R.id.textView, and its resource name is
        // added to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
