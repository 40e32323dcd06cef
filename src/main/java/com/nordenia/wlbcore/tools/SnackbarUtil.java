/*
 * Shows a long-duration Snackbar on the given view, with its message in white 12 sp text on a
 * half-transparent snackbar.
 */
package com.nordenia.wlbcore.tools;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtil {
    public static void showSnackBar(View view,String msg){
        Snackbar mSnackbar= Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        View snackbarView=mSnackbar.getView();
        // The alpha applies to the whole snackbar view, so the text fades along with the
        // background.
        snackbarView.setAlpha(0.5f);
        TextView textView=snackbarView.findViewById(R.id.snackbar_text);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(12.0f);
        mSnackbar.show();
    }
}
