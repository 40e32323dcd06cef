/*
 * Gives typed access to the activity_visit_store_2_0 layout: a ConstraintLayout root holding an
 * ImageView and a TextView. bind is the common end point of both inflate overloads; it looks up
 * imageView and then textView2, creating the object only when both are present. If either is
 * missing, the NullPointerException names the first absent one, for example R.id.imageView when
 * both are gone.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

@SuppressWarnings("all")
public final class ActivityVisitStore20Binding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView imageView;
    @androidx.annotation.NonNull
    public final TextView textView2;

    /**
     * Private; instances come only from bind, after both lookups succeed.
     */
    private ActivityVisitStore20Binding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull TextView textView2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView2 = textView2;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityVisitStore20Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityVisitStore20Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root itself, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_visit_store_2_0, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityVisitStore20Binding bind(@androidx.annotation.NonNull View rootView) {
        // The id is set before each lookup, so a missing view breaks out with its id to report.
        int id;
        missingId:
        {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
            return new ActivityVisitStore20Binding((ConstraintLayout) rootView, imageView,
                    textView2);
        }
        // id holds the resource id of the view that was missing when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
