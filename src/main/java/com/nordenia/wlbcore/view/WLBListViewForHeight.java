/*
 * Caps a ListView's height at half of the screen height minus 140 pixels. It does this by
 * rewriting the height measure spec before the normal ListView measurement runs.
 */
package com.nordenia.wlbcore.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;

/**
 * 自定义 ListView，高度最多为屏幕可用高度的一半
 */
public class WLBListViewForHeight extends ListView {
    public WLBListViewForHeight(Context context) {
        super(context);
    }

    public WLBListViewForHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WLBListViewForHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WLBListViewForHeight(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = heightMeasureSpec;
        // Size the parent offers; this comes from the spec, whatever its mode.
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int spacingHeight = 140;
        // On a screen 1920 pixels tall: (1920 - 140) / 2 = 890.
        int maxHeight = (dm.heightPixels - spacingHeight) / 2;
        // The spec is replaced only when the offer exceeds the cap; AT_MOST lets a short list stay
        // smaller than 890.
        if (availableHeight > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(maxHeight).intValue(), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public void setVisible(boolean isVisible) {
        this.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
