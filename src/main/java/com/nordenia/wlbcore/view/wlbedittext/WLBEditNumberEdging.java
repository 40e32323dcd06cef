/*
 * A bordered number input. The attribute constructors apply left alignment, the smaller font and
 * the edging background, then initNumber sets the numeric input type and attaches a
 * NumberWhatcher, and the height comes from setEdgingHeightMeasureSpec.
 */
package com.nordenia.wlbcore.view.wlbedittext;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 带边框的数字输入框
 */
public class WLBEditNumberEdging extends WLBEditTextParent {


    public WLBEditNumberEdging(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * The border styling is applied here too, but initNumber is not called, so the input type
     * stays as it is and only the given watcher is added.
     */
    public WLBEditNumberEdging(Context context, TextWatcher watcher) {
        super(context);
        initBdgingOtherInfo();
        this.addTextChangedListener(watcher);
    }

    public WLBEditNumberEdging(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBEditNumberEdging(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBdgingOtherInfo();
        initNumber(context, attrs, this.mDecimalCount);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed bordered height from the edging hook replaces the parent's height spec.
        super.onMeasure(widthMeasureSpec, setEdgingHeightMeasureSpec());
    }
}
