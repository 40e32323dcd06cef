/*
 * A ScrollView that limits its measured height to two thirds of the screen height, using display
 * metrics cached in the constructor, so taller content scrolls inside that bound instead of
 * growing the view.
 */
package com.telvolia.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {

    private Context mContext;
    private DisplayMetrics mDisplayMetrics;
    public MaxHeightScrollView(Context context) {
        this(context, null);
    }
    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mDisplayMetrics = getResources().getDisplayMetrics();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cap the height at two thirds of the screen height
        int height = mDisplayMetrics.heightPixels*2/3;
        // Multiplying before dividing keeps integer precision: a 1920 px screen gives a cap of
        // 1280. A parent offering 1500 px is cut to 1280, while 1000 px passes unchanged. Only the
        // size is replaced and the parent's mode is kept, so AT_MOST stays AT_MOST and EXACTLY
        // becomes an exact, smaller height.
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (size > height) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec)));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
