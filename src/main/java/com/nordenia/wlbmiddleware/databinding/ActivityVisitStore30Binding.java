/*
 * Binds the activity_visit_store_3_0 layout, a ConstraintLayout root with an EditText, an
 * ImageView and a TextView. Either inflate overload builds the root, optionally attaches it to a
 * parent and passes it to bind; a root inflated elsewhere can go to bind directly. bind resolves
 * editText, imageView2 and textView8 in that order and stops at the first that is absent, so a
 * layout lacking imageView2 and textView8 reports imageView2.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

@SuppressWarnings("all")
public final class ActivityVisitStore30Binding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final EditText editText;
    @androidx.annotation.NonNull
    public final ImageView imageView2;
    @androidx.annotation.NonNull
    public final TextView textView8;

    /**
     * Only bind calls this, so every field is non-null on any instance.
     */
    private ActivityVisitStore30Binding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull EditText editText, @androidx.annotation.NonNull ImageView imageView2, @androidx.annotation.NonNull TextView textView8) {
        this.rootView = rootView;
        this.editText = editText;
        this.imageView2 = imageView2;
        this.textView8 = textView8;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityVisitStore30Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent and false; the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityVisitStore30Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attach false, inflate returns the layout
        // root that bind expects.
        View root = inflater.inflate(R.layout.activity_visit_store_3_0, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityVisitStore30Binding bind(@androidx.annotation.NonNull View rootView) {
        // The id is set before each lookup, so a missing view breaks out with its id to report.
        int id;
        missingId:
        {
            id = R.id.editText;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.textView8;
            TextView textView8 = rootView.findViewById(id);
            if (textView8 == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a root of another type fails here rather than
            // with the missing-view message.
            return new ActivityVisitStore30Binding((ConstraintLayout) rootView, editText, imageView2,
                    textView8);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
