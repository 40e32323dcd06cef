/*
 * Adds nothing to AppCompatEditText. Each of the three constructors forwards its arguments
 * unchanged, so it behaves like the base class in XML and code alike.
 */
package com.telvolia.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 单据明细中的输入框
 */
public class WlbEditText extends AppCompatEditText {

    public WlbEditText(Context context) {
        super(context);
    }

    public WlbEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WlbEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
