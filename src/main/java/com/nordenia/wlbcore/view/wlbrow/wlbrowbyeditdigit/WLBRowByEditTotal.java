/*
 * Editable numeric row that differs from its parent only in its decimal place count, which it
 * takes from the total setting. Each shorter constructor forwards to the four-argument one with
 * null attributes and zero style values.
 */
package com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit;

import android.content.Context;
import android.util.AttributeSet;

import com.nordenia.wlbcore.constants.ConstValue;

/**
 * 总额row(可编辑)
 */

public class WLBRowByEditTotal extends WLBRowByEditDigitParent{

    public WLBRowByEditTotal(Context context) {
        this(context, null);
    }

    public WLBRowByEditTotal(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WLBRowByEditTotal(Context context, AttributeSet attrs, int defStyleAttr){
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBRowByEditTotal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initTypedArrayData(AttributeSet attrs){
        super.initTypedArrayData(attrs);
        // Runs after the parent's attribute pass, so this replaces any decimal count assigned
        // there.
        mDecimalCount = ConstValue.DECIMALCOUNT.TOTAL.getDecimalCount();
    }


}
