/*
 * ScrollView whose measured height is capped at four fifths of the screen height, so short content
 * keeps its own height and long content scrolls. The display metrics are read once in the
 * constructor and reused on every measure pass. setVisible maps a boolean to VISIBLE or GONE.
 */
package com.nordenia.wlbcore.view.wlbscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

/**
 * 最大高度为屏幕高度的4/5(应用：当内容少的时候不需要高度占满)
 */

public class WLBMaxHeightHPScrollView extends ScrollView {
    private DisplayMetrics    mDisplayMetrics;
    private Context             mContext;

    public WLBMaxHeightHPScrollView(Context context) {
        this(context, null);
    }

    public WLBMaxHeightHPScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WLBMaxHeightHPScrollView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        mContext = context;
        mDisplayMetrics = getResources().getDisplayMetrics();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Multiplies before dividing in integers, e.g. a 1920 px screen gives 1920*4/5 = 1536.
        int maxHeight = mDisplayMetrics.heightPixels *4/5;
        if (MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            // Only the size is replaced and the incoming mode is kept, so an AT_MOST spec stays
            // AT_MOST and short content can still measure smaller.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec)));
        } else {
            // A size at or below the cap, zero included, passes through unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    public void setVisible(boolean bVisible){
        if (bVisible) {
            setVisibility(VISIBLE);
        }else {
            // GONE rather than INVISIBLE, so the view also gives up its layout space.
            setVisibility(GONE);
        }
    }
}
