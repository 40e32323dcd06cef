/*
 * Binds a label and a text view that are inflated straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. inflate requires a non-null parent
 * and throws if it gets null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class FlexibleLabelTextViewBinding implements ViewBinding {
    private final View rootView;
    public final TextView label;
    public final TextView text;

    private FlexibleLabelTextViewBinding(View rootView, TextView label, TextView text) {
        this.rootView = rootView;
        this.label = label;
        this.text = text;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static FlexibleLabelTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the layout to parent. bind then searches all of
            // parent, not just the views just inflated.
            inflater.inflate(R.layout.flexible_label_text_view, parent);
            return bind(parent);
        }
        // Reached only for a null parent. The message is just the word parent.
        throw new NullPointerException("parent");
    }

    public static FlexibleLabelTextViewBinding bind(View rootView) {
        int missingId;
        // These ids come from com.nordenia.wlbgmpad.R and niuedu.com.R rather than this module's R.
        // The layout must use those same ids for the lookups to succeed.
        TextView label = (TextView) rootView.findViewById(com.nordenia.wlbgmpad.R.id.label);
        if (label == null) {
            missingId = com.nordenia.wlbgmpad.R.id.label;
        } else {
            TextView text = (TextView) rootView.findViewById(niuedu.com.R.id.text);
            if (text == null) {
                missingId = niuedu.com.R.id.text;
            } else {
                // rootView is stored as the plain View it came in as, so no cast is made and any
                // container works as the root.
                return new FlexibleLabelTextViewBinding(rootView, label, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
