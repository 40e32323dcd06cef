/*
 * A thin divider bar as wide as the screen, with its height fixed by the wlb_mini_divide_height
 * dimension. Its constructors chain down to the four-argument one, and the three-argument form
 * supplies the mini-divide style as the default style resource.
 */
package com.nordenia.wlbcore.view.wlbdivide;

import android.content.Context;
import android.util.AttributeSet;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;

public class WLBDivide extends WLBDivideParent {

    public WLBDivide(Context context) {
        this(context, null);
    }

    public WLBDivide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBDivide(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.style_wlb_mini_divide);
    }


    public WLBDivide(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are EXACTLY and the incoming specs are ignored, so XML layout sizes have no
        // effect here. The width comes from DimenUtil.getScreenWidth using the mContext stored by
        // the parent.
        super.onMeasure(MeasureSpec.makeMeasureSpec(DimenUtil.getScreenWidth(mContext), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.wlb_mini_divide_height), MeasureSpec.EXACTLY));
    }


}
