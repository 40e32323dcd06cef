/*
 * A bordered single-line text input with left alignment, the smaller font and the edging
 * background, plus an InputTextWatcher. Its height comes from setEdgingHeightMeasureSpec.
 */
package com.nordenia.wlbcore.view.wlbedittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带边框的输入框
 */
public class WLBEditTextEdging extends WLBEditTextParent {

    /**
     * This calls the parent constructor directly, so the border, alignment, padding and watcher
     * are not applied.
     */
    public WLBEditTextEdging(Context context) {
        super(context, null);
    }

    public WLBEditTextEdging(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public WLBEditTextEdging(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBdgingOtherInfo();
        initText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, setEdgingHeightMeasureSpec());
    }

}
