/*
 * Gives typed access to the activity_sndisplay layout, whose RelativeLayout root holds a single
 * SNDisplayView found under the id sndisplyView. Inflating and binding follow one path: inflate
 * builds the root detached, adds it to parent when asked, then calls bind. bind looks the view up
 * and fails with a NullPointerException naming the id if it is absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.scanner.view.SNDisplayView;
import com.nordenia.wlbmiddleware.R;

@SuppressWarnings("all")
public final class ActivitySndisplayBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final SNDisplayView sndisplyView;

    private ActivitySndisplayBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull SNDisplayView sndisplyView) {
        this.rootView = rootView;
        this.sndisplyView = sndisplyView;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivitySndisplayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root is returned standalone.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySndisplayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sndisplay, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivitySndisplayBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id is set before each lookup, so a missing view breaks out with its id to report.
        int id;
        missingId:
        {
            id = R.id.sndisplyView;
            SNDisplayView sndisplyView = rootView.findViewById(id);
            if (sndisplyView == null) {
                break missingId;
            }

            // Reached only when the lookup succeeded; the cast requires the root to be a
            // RelativeLayout.
            return new ActivitySndisplayBinding((RelativeLayout) rootView, sndisplyView);
        }
        // Reached only through the break, with id still holding R.id.sndisplyView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
