/*
 * Text view that adds the "mini" font size and the 999999 color resource to the behaviour of
 * WLBTextViewParent.
 */
package com.nordenia.wlbcore.view.wlbtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.nordenia.wlbcore.R;

public class WLBTextViewMini extends WLBTextViewParent {



    public WLBTextViewMini(Context context) {
        this(context, null);
    }

    public WLBTextViewMini(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs after super() applies the XML attributes, so these size and color values replace layout
     * ones. The pixel unit matches getDimension, which already converts to pixels.
     */
    public WLBTextViewMini(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_mini));
        setTextColor(getResources().getColor(R.color.color_999999));
    }

}
