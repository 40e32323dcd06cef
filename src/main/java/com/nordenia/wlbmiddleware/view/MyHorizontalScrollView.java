/*
 * Extends HorizontalScrollView with a scroll-stopped callback and a switch that blocks dragging.
 * Lifting a finger starts a task that compares getScrollX with the value taken 100 ms earlier. The
 * task reposts itself while the position keeps changing and calls OnScrollStoppedListener once it
 * holds still.
 */
package com.nordenia.wlbmiddleware.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 自定义的HorizontalScrollView；Description：检测一个Scrolling停止效果
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
    /**
     * Scroll offset from the previous check, which scrollerTask compares with the current one.
     */
    private int initialPosition;

    //设置检查时间间隔
    private int newCheck = 100;

    private Runnable scrollerTask;

    public interface OnScrollStoppedListener {
        void onScrollStopped();
    }

    private OnScrollStoppedListener onScrollStoppedListener;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    startScrollerTask();
                }

                // Returning false leaves the touch to the normal scroll handling.
                return false;
            }
        });

        scrollerTask = new Runnable() {

            public void run() {
                //得到Scroller当前的X值
                int newPosition = getScrollX();

                //位置未变化说明滚动已经停止
                if (initialPosition - newPosition == 0) {
                    //移动停止
                    if (onScrollStoppedListener != null) {
                        onScrollStoppedListener.onScrollStopped();
                    }
                } else {
                    // Still moving, for example a fling from 400 to 520: store 520 and check
                    // again. The callback fires on the first check that sees the same value.
                    initialPosition = getScrollX();
                    postDelayed(scrollerTask, newCheck);
                }
            }
        };
    }

    //设置滚动停止监听
    public void setOnScrollStoppedListener(OnScrollStoppedListener listener) {
        onScrollStoppedListener = listener;
    }

    //启动检查
    public void startScrollerTask() {
        initialPosition = getScrollX();
        postDelayed(scrollerTask, newCheck);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When false, move events are refused in onTouchEvent, so the content cannot be dragged; other
     * touch events still reach the normal handling.
     */
    boolean canSlide = true;

    public void canSlide(boolean b) {
        canSlide = b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!canSlide) {
                return false;
            }
        }
        return super.onTouchEvent(ev);
    }
}
