/*
 * Horizontal scroll view that detects when scrolling ends and notifies one listener. It does this
 * by polling scrollX after the finger lifts: a task compares the position every 100 ms and reposts
 * itself until two readings match. Drag scrolling can also be switched off through canSlide.
 */
package com.telvolia.core.view.leptonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that notifies a listener once scrolling has stopped.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    private Runnable scrollerTask;
    private int initialPosition;

    /**
     * Delay in milliseconds between position checks.
     */
    private int newCheck = 100;

    public interface OnScrollStoppedListener {
        void onScrollStopped();
    }

    private OnScrollStoppedListener onScrollStoppedListener;

    public MyHorizontalScrollView(Context context,
                                                 AttributeSet attrs) {
        super(context, attrs);


        // Returns false so the touch still reaches onTouchEvent and scrolling proceeds normally.
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    startScrollerTask();
                }

                return false;
            }
        });

        scrollerTask = new Runnable() {

            public void run() {
                int newPosition = getScrollX();
                // Example: lifted at 0, then at 250 after 100 ms, so the task reposts; 100 ms
                // later it is still 250, so the listener fires.
                if (initialPosition - newPosition == 0) {//has stopped
                    if (onScrollStoppedListener != null) {
                        onScrollStoppedListener.onScrollStopped();
                    }
                } else {
                    initialPosition = getScrollX();
                    postDelayed(scrollerTask, newCheck);
                }
            }
        };


    }

    public void setOnScrollStoppedListener(
            MyHorizontalScrollView.OnScrollStoppedListener listener) {
        onScrollStoppedListener = listener;
    }

    /**
     * Public so a stop check can start without a touch; each call starts its own polling chain.
     */
    public void startScrollerTask() {
        initialPosition = getScrollX();
        postDelayed(scrollerTask, newCheck);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    boolean canSlide = true;

    public void canSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When sliding is disabled, only move events are dropped, so down and up still reach the
        // base class.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!canSlide)
                return false;
        }
        return super.onTouchEvent(ev);
    }


}
