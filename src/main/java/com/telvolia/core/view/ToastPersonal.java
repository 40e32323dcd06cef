/*
 * Holds one Toast shown at the screen center. makeText replaces the stored Toast without
 * cancelling the earlier one. Calling show or cancel before any makeText does nothing.
 */
package com.telvolia.core.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 居中显示的提示：makeText 之后 show，可 cancel
 */
public class ToastPersonal {

    private Toast mToast;

    public ToastPersonal makeText(Context context, CharSequence text, int duration) {
        mToast = Toast.makeText(context, text, duration);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        return this;
    }

    public void show() {
        if (mToast != null) {
            mToast.show();
        }
    }

    public void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
