/*
 * Corner badge view that adds nothing to its superclass; it forwards the three standard View
 * constructors so it can be used from layouts under this package.
 */
package com.nordenia.wlbcore.view.slantedtextview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 角标，同 {@link com.telvolia.core.view.SlantedTextView}
 */
public class SlantedTextView extends com.telvolia.core.view.SlantedTextView {

    public SlantedTextView(Context context) {
        super(context);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
