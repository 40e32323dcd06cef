/*
 * A single-line text input that is right-aligned in the normal font size, carries an
 * InputTextWatcher, and has its height fixed through setHeightMeasureSpec.
 */
package com.nordenia.wlbcore.view.wlbedittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 普通的文本输入框
 */
public class WLBEditText extends WLBEditTextParent {


    /**
     * This goes straight to the parent's two-argument constructor, so initOtherInfo and initText
     * are not run for fields created in code.
     */
    public WLBEditText(Context context) {
        super(context, null);
    }

    public WLBEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public WLBEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOtherInfo();
        initText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, setHeightMeasureSpec());
    }

}
