/*
 * Shows a long-duration Snackbar whose whole view is made half transparent, with small white
 * message text.
 */
package com.telvolia.core.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtil {
    public static void showSnackBar(View view, String message){
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        // Alpha on the root view fades the background and the text together, not just the
        // background.
        snackBarView.setAlpha(0.5f);
        // Looks up the Material library's own text view inside the Snackbar layout to restyle it.
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        // A single-argument setTextSize is in scaled pixels, so 12 follows the user's font scale.
        textView.setTextSize(12);

        snackbar.show();
    }
}
