/*
 * Shows a given View as a dialog with no title bar and a transparent window background.
 */
package com.telvolia.core.kotlin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * 以给出的 View 为内容的对话框：无标题、透明背景，由内容自己绘制背景
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View view) {
        super(context);
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
