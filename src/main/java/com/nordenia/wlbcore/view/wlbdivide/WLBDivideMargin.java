/*
 * A screen-wide thin divider that differs from WLBDivide only in its default style resource, the
 * margin variant of the mini-divide style. That style carries whatever margin or appearance it
 * defines. The height still comes from wlb_mini_divide_height.
 */
package com.nordenia.wlbcore.view.wlbdivide;

import android.content.Context;
import android.util.AttributeSet;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;

public class WLBDivideMargin extends WLBDivideParent {

    public WLBDivideMargin(Context context) {
        this(context, null);
    }

    public WLBDivideMargin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBDivideMargin(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.style_margin_wlb_mini_divide);
    }


    public WLBDivideMargin(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are replaced by exact ones, so the measured size is always the screen
        // width by the mini-divide height, whatever the XML says.
        super.onMeasure(MeasureSpec.makeMeasureSpec(DimenUtil.getScreenWidth(mContext), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.wlb_mini_divide_height), MeasureSpec.EXACTLY));
    }


}
