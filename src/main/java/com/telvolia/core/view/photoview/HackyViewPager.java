/*
 * ViewPager that survives the IllegalArgumentException its touch interception can throw during
 * multi-finger zoom; otherwise it behaves as the stock pager.
 */
package com.telvolia.core.view.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放缩图片用的 ViewPager：多指缩放时 ViewPager 取触摸点可能越界，这里吞掉该异常
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Not intercepting hands the gesture to the child, so the zoom continues instead of
            // crashing.
            return false;
        }
    }
}
