/*
 * Measures a ListView at the summed height of all its rows, so the enclosing scrolling container
 * does the scrolling instead of the list.
 */
package com.telvolia.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 按全部行的高度测量的 ListView（放在可滚动的容器中使用）
 */
public class ListViewForHeight extends ListView {

    public ListViewForHeight(Context context) {
        super(context);
    }

    public ListViewForHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec holds the size in 30 bits, so Integer.MAX_VALUE >> 2 is the largest bound
        // that fits. With AT_MOST, ListView adds up every row's height up to that bound.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
