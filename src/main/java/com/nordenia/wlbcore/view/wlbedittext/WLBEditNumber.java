/*
 * A right-aligned number input field. The attribute constructors apply single-line styling, then
 * read the decimal and sign attributes and attach a NumberWhatcher, and the height is fixed by
 * setHeightMeasureSpec.
 */
package com.nordenia.wlbcore.view.wlbedittext;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 *
 * 数字类型文本输入框
 */
public class WLBEditNumber extends WLBEditTextParent {


    public WLBEditNumber(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * This constructor skips initNumber, so no numeric input type or NumberWhatcher is set up;
     * only the caller's watcher is added.
     */
    public WLBEditNumber(Context context, TextWatcher watcher) {
        super(context);
        initOtherInfo();
        this.addTextChangedListener(watcher);
    }

    public WLBEditNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBEditNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOtherInfo();
        initNumber(context, attrs, this.mDecimalCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec comes from the overridable setHeightMeasureSpec hook, which
        // WLBEditNumberBig replaces.
        super.onMeasure(widthMeasureSpec, setHeightMeasureSpec());
    }

}
