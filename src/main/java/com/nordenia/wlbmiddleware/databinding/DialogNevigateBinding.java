/*
 * Inflates the navigate dialog layout and exposes its LinearLayout root with the baidu, cancel and
 * gaode text views. inflate builds the tree and delegates to bind, which resolves each view or
 * throws.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class DialogNevigateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView baidu;
    public final TextView cancel;
    public final TextView gaode;

    private DialogNevigateBinding(LinearLayout rootView, TextView baidu, TextView cancel, TextView gaode) {
        this.rootView = rootView;
        this.baidu = baidu;
        this.cancel = cancel;
        this.gaode = gaode;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogNevigateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNevigateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true the root is
        // added on the next lines, and a null parent then fails at addView.
        View root = inflater.inflate(R.layout.dialog_nevigate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNevigateBinding bind(View rootView) {
        int missingId;
        // If baidu is found but cancel is not, missingId becomes the cancel id and gaode is never
        // looked up. The error therefore names the first gap in this order.
        TextView baidu = (TextView) rootView.findViewById(R.id.baidu);
        if (baidu == null) {
            missingId = R.id.baidu;
        } else {
            TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
            if (cancel == null) {
                missingId = R.id.cancel;
            } else {
                TextView gaode = (TextView) rootView.findViewById(R.id.gaode);
                if (gaode == null) {
                    missingId = R.id.gaode;
                } else {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new DialogNevigateBinding((LinearLayout) rootView, baidu, cancel, gaode);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
