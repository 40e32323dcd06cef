/*
 * Wraps map content placed inside a scrolling RecyclerView and, while a finger is down, tells that
 * list not to intercept touches, so drags move the map instead of scrolling the list.
 * setScrollView must be called before the first touch, since the intercept hook calls into the
 * stored list.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public class MapContainer extends RelativeLayout {
    private RecyclerView scrollView;

    public MapContainer(Context context) {
        this(context, null);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置父scrollView,touch事件需要交给它处理
    public void setScrollView(RecyclerView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //让地图的touch事件由自己控制

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //手指抬起前禁止父列表拦截touch事件,抬起后恢复
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Only an action equal to ACTION_UP releases the list; every other value, including
            // the opening ACTION_DOWN, keeps interception blocked.
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false never takes the event from the children, so the map below still receives
        // the whole gesture.
        return false;
    }

}
