/*
 * A divider bar as wide as the screen, with its height fixed by the wlb_big_divide_height
 * dimension. Its constructors chain down to the four-argument one, and the three-argument form
 * supplies the big-divide style as the default style resource.
 */
package com.nordenia.wlbcore.view.wlbdivide;

import android.content.Context;
import android.util.AttributeSet;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;

public class WLBBigDivide extends WLBDivideParent {

    public WLBBigDivide(Context context) {
        this(context, null);
    }

    public WLBBigDivide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBBigDivide(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.style_wlb_big_divide);
    }


    public WLBBigDivide(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are EXACTLY and the parent's specs are discarded, so layout_width and
        // layout_height from XML never change the measured size. The width comes from
        // DimenUtil.getScreenWidth with the context kept by WLBDivideParent.
        super.onMeasure(MeasureSpec.makeMeasureSpec(DimenUtil.getScreenWidth(mContext), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.wlb_big_divide_height), MeasureSpec.EXACTLY));
    }


}
