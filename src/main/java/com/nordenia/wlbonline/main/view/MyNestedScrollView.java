/*
 * NestedScrollView that turns down any nested scroll whose axes include the horizontal axis. A
 * horizontally scrolling child, such as a pager or grid, then keeps its sideways gestures while
 * vertical nested scrolling works as usual. The other overrides only delegate to the superclass.
 */
package com.nordenia.wlbonline.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * @Description:
 * 不接管水平方向嵌套滚动的NestedScrollView。
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context) {
        this(context,null);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return super.onStartNestedScroll(child,target, axes);
    }

    // 嵌套滑动开始
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        //包含水平滚动轴时不处理，交给父布局
        if((axes&ViewCompat.SCROLL_AXIS_HORIZONTAL)!=0){
            // Returning false keeps this view out of the nested scroll for the whole gesture. A
            // gesture that reports both axes is turned down too, because only the horizontal bit
            // is tested.
            return false;
        }
        return super.onStartNestedScroll(child, target, axes, type);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
