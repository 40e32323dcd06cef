/*
 * A multi-line text input that reuses the parent's right-aligned styling and InputTextWatcher but
 * overrides initBase so no single-line limit is set. With no onMeasure override, its height is not
 * fixed by the parent's height hooks.
 */
package com.nordenia.wlbcore.view.wlbedittext;

import android.content.Context;
import android.util.AttributeSet;

import com.nordenia.wlbcore.R;

/**
 *  多行输入框
 */
public class WLBMultiLineEditText extends WLBEditTextParent{


    public WLBMultiLineEditText(Context context) {
        this(context, null);
    }

    public WLBMultiLineEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBMultiLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOtherInfo();
        initText();

    }


    // 不限制为单行，只设置padding
    @Override
    protected void initBase() {
        // This uses the same padding rule as the parent but leaves out setMaxLines and
        // setSingleLine, so text can wrap.
        if(!userattribute && selfpadding)
        this.setPadding(getResources().getDimensionPixelSize(R.dimen.margin_page_left), 0, getResources().getDimensionPixelSize(R.dimen.margin_page_right), 0);
    }



}
