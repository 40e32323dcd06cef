/*
 * Binds the layout_quick_understand tree, a LinearLayout root with two Buttons. Either inflate
 * overload inflates the resource and calls bind, which looks up btnLearn then btnUnderstand and
 * constructs the binding only when both exist.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutQuickUnderstandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLearn;

    @NonNull
    public final Button btnUnderstand;

    private LayoutQuickUnderstandBinding(@NonNull LinearLayout rootView, @NonNull Button btnLearn,
            @NonNull Button btnUnderstand) {
        this.rootView = rootView;
        this.btnLearn = btnLearn;
        this.btnUnderstand = btnUnderstand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQuickUnderstandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuickUnderstandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is the separate step below and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_quick_understand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuickUnderstandBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failing id survives the break out of the labeled
        // block.
        int id;
        missingId: {
            id = R.id.btnLearn;
            Button btnLearn = rootView.findViewById(id);
            if (btnLearn == null) {
                break missingId;
            }

            id = R.id.btnUnderstand;
            Button btnUnderstand = rootView.findViewById(id);
            if (btnUnderstand == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new LayoutQuickUnderstandBinding((LinearLayout) rootView, btnLearn, btnUnderstand);
        }
        // Example: if btnLearn is found but btnUnderstand is not, id holds R.id.btnUnderstand and
        // the message reports its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
