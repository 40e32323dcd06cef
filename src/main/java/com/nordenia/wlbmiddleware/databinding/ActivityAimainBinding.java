/*
 * Binds the activity_aimain layout, whose root must be a LinearLayout, and exposes its btn_voice
 * Button. inflate creates the tree and delegates to bind, which either returns a binding with the
 * button or throws.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityAimainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnVoice;

    private ActivityAimainBinding(LinearLayout rootView,  Button btnVoice) {
        this.rootView = rootView;
        this.btnVoice = btnVoice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAimainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAimainBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates without attaching so the optional addView below decides attachment; a null
        // parent means the root gets no layout params from a parent.
        View root = inflater.inflate(R.layout.activity_aimain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAimainBinding bind(View rootView) {

        Button btnVoice = rootView.findViewById(R.id.btn_voice);
        // With one required view there is no labeled block: a missing btn_voice is reported at
        // once as a NullPointerException naming its resource, for example a name ending in
        // id/btn_voice.
        if (btnVoice == null) {
            String missingId = rootView.getResources().getResourceName(R.id.btn_voice);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityAimainBinding((LinearLayout) rootView, btnVoice);
    }
}
