/*
 * Caps a ListView's height at two thirds of the screen height while still letting it shrink to fit
 * short content.
 */
package com.telvolia.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ListView;

/**
 * 高度不超过屏幕高度三分之二的 ListView（同 MaxHeightScrollView）
 */
public class MaxHeightListView extends ListView {

    private DisplayMetrics mDisplayMetrics;

    public MaxHeightListView(Context context) {
        this(context, null);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDisplayMetrics = getResources().getDisplayMetrics();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer arithmetic on the display height: for 1920 pixels the cap is 1920*2/3 = 1280.
        // The incoming height spec is ignored, so even an EXACTLY or larger limit from the parent
        // is replaced by this AT_MOST cap.
        int maxHeight = mDisplayMetrics.heightPixels * 2 / 3;
        // 按内容测量，最多到上限
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
