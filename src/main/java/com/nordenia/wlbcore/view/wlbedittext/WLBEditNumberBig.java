/*
 * A number input that inherits all of its setup from WLBEditNumber and changes only its height.
 * Both height hooks return an exact spec built from the height_38 dimension.
 */
package com.nordenia.wlbcore.view.wlbedittext;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.nordenia.wlbcore.R;

/**
 * 大号数字输入框
 */
public class WLBEditNumberBig extends WLBEditNumber {


    public WLBEditNumberBig(Context context) {
        super(context);

    }

    public WLBEditNumberBig(Context context, TextWatcher watcher) {
        super(context, watcher);
    }

    public WLBEditNumberBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WLBEditNumberBig(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The inherited onMeasure asks for setHeightMeasureSpec, not this hook; both return the same
     * height_38 spec.
     */
    @Override
    protected int setEdgingHeightMeasureSpec() {
        return MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.height_38), MeasureSpec.EXACTLY);
    }

    @Override
    protected int setHeightMeasureSpec() {
        // WLBEditNumber.onMeasure passes this spec on as the height, so the field is always
        // height_38 tall, whatever layout_height says.
        return MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.height_38), MeasureSpec.EXACTLY);
    }
}
