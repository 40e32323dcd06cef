/*
 * Text view that adds the smaller "less" font size and the 999999 color resource to the behaviour
 * of WLBTextViewParent.
 */
package com.nordenia.wlbcore.view.wlbtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.nordenia.wlbcore.R;

public class WLBTextViewLess extends WLBTextViewParent {


    public WLBTextViewLess(Context context) {
        this(context, null);
    }

    public WLBTextViewLess(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Set after super() has applied the layout attributes, so these win over XML values.
     * getDimension returns pixels, so the unit is COMPLEX_UNIT_PX to avoid scaling twice.
     */
    public WLBTextViewLess(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_less));
        setTextColor(getResources().getColor(R.color.color_999999));

    }

}
