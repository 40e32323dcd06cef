/*
 * Text view that adds the normal font size and the 666666 color resource to the behaviour of
 * WLBTextViewParent.
 */
package com.nordenia.wlbcore.view.wlbtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.nordenia.wlbcore.R;

public class WLBTextView extends WLBTextViewParent {


    public WLBTextView(Context context) {
        this(context, null);
    }

    public WLBTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * These run after super() has applied the XML attributes, so they override any textSize or
     * textColor set in a layout. getDimension already returns pixels, hence COMPLEX_UNIT_PX.
     */
    public WLBTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_nomal));
        setTextColor(getResources().getColor(R.color.color_666666));
    }



}
