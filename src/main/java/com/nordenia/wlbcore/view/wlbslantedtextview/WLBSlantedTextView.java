package com.nordenia.wlbcore.view.wlbslantedtextview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 角标，同 {@link com.telvolia.core.view.SlantedTextView}
 */
public class WLBSlantedTextView extends com.telvolia.core.view.SlantedTextView {

    public WLBSlantedTextView(Context context) {
        super(context);
    }

    public WLBSlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WLBSlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
