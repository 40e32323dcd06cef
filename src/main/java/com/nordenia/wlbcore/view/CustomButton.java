/*
 * Button subclass that adds nothing to its superclass; it forwards the three standard View
 * constructors, so it can be created from code or inflated from layouts.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 通用按钮，同 {@link com.telvolia.core.view.CustomButton}
 */
public class CustomButton extends com.telvolia.core.view.CustomButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
