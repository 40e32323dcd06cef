/*
 * Text view that adds the normal font size and the darker 111111 color resource to the behaviour
 * of WLBTextViewParent.
 */
package com.nordenia.wlbcore.view.wlbtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.nordenia.wlbcore.R;

public class WLBTextViewDark extends WLBTextViewParent {

    public WLBTextViewDark(Context context) {
        this(context, null);
    }

    public WLBTextViewDark(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Applied after super() reads the XML attributes, so layout textSize and textColor are
     * overridden. The dimension is already in pixels, which is why COMPLEX_UNIT_PX is used.
     */
    public WLBTextViewDark(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_nomal));
        setTextColor(getResources().getColor(R.color.color_111111));
    }

}
