/*
 * Gives typed access to the activity_visit_store_4_0 layout: a ConstraintLayout root with a
 * Button, a CheckBox, a SeekBar, a Switch and a TextView. inflate builds the root detached, adds
 * it to a parent if asked, and hands it to bind, which can also take a root inflated elsewhere.
 * bind looks up the five ids in field order and returns an instance only once all are found. The
 * first missing one is named in a NullPointerException.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

@SuppressWarnings("all")
public final class ActivityVisitStore40Binding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final Button button;
    @androidx.annotation.NonNull
    public final CheckBox checkBox;
    @androidx.annotation.NonNull
    public final SeekBar seekBar;
    @androidx.annotation.NonNull
    public final Switch switch1;
    @androidx.annotation.NonNull
    public final TextView textView9;

    /**
     * Private, so instances exist only after bind has found all five views.
     */
    private ActivityVisitStore40Binding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull Button button, @androidx.annotation.NonNull CheckBox checkBox, @androidx.annotation.NonNull SeekBar seekBar, @androidx.annotation.NonNull Switch switch1, @androidx.annotation.NonNull TextView textView9) {
        this.rootView = rootView;
        this.button = button;
        this.checkBox = checkBox;
        this.seekBar = seekBar;
        this.switch1 = switch1;
        this.textView9 = textView9;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityVisitStore40Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityVisitStore40Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the call returns the layout root, not parent; attaching happens in the
        // addView step.
        View root = inflater.inflate(R.layout.activity_visit_store_4_0, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityVisitStore40Binding bind(@androidx.annotation.NonNull View rootView) {
        // The id is set before each lookup, so a missing view breaks out with its id to report.
        int id;
        missingId:
        {
            id = R.id.button;
            // findViewById returns null when no descendant has the id, which is what each check
            // below relies on.
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }
            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.seekBar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.switch1;
            Switch switch1 = rootView.findViewById(id);
            if (switch1 == null) {
                break missingId;
            }
            id = R.id.textView9;
            TextView textView9 = rootView.findViewById(id);
            if (textView9 == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ActivityVisitStore40Binding((ConstraintLayout) rootView, button, checkBox,
                    seekBar, switch1, textView9);
        }
        // For example, if seekBar is absent, id still holds R.id.seekBar here and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
