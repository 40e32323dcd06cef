/*
 * Inflates the drop-down list layout and exposes its LinearLayout root plus one LinearLayout found
 * under the id layout. bind returns a binding only when that view exists and throws otherwise.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class DropDownListBinding implements ViewBinding {
    public final LinearLayout layout;
    private final LinearLayout rootView;

    private DropDownListBinding(LinearLayout rootView, LinearLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DropDownListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params. attachToParent true with a null parent throws at
     * addView.
     */
    public static DropDownListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.drop_down_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DropDownListBinding bind(View rootView) {
        // findViewById also checks the view it is called on, so the root itself matches if it
        // carries the layout id.
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layout);
        if (layout != null) {
            return new DropDownListBinding((LinearLayout) rootView, layout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout)));
    }
}
