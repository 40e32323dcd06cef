/*
 * Subclasses the library flow layout of the same name and only forwards the three view
 * constructors, so it lays out children exactly as that class does.
 */
package com.telvolia.core.view.autoflowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局，同 {@link com.nordenia.wlbcore.autoflowlayout.AutoFlowLayout}
 */
public class AutoFlowLayout extends com.nordenia.wlbcore.autoflowlayout.AutoFlowLayout {

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
