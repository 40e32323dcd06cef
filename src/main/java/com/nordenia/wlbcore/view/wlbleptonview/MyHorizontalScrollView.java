/*
 * Scroll view that tells a listener when horizontal scrolling has come to rest after the finger
 * lifts. A touch listener watches for ACTION_UP and starts a runnable that compares getScrollX()
 * with the value saved at the previous check every newCheck milliseconds. The runnable re-posts
 * itself while the offset keeps changing and calls OnScrollStoppedListener once two checks in a
 * row match. Separately, canSlide(false) makes onTouchEvent refuse drag moves.
 */
package com.nordenia.wlbcore.view.wlbleptonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

    /**
     * Polling step that either reports the stop or saves the new offset and schedules itself
     * again.
     */
    private Runnable scrollerTask;
    /**
     * Scroll offset saved at the previous check; the next check compares getScrollX() against it.
     */
    private int initialPosition;

    /**
     * Delay between checks in milliseconds, passed to postDelayed.
     */
    private int newCheck = 100;

    /**
     * 加载更多时需要用到
     */
    private OnScrollStoppedListener onScrollStoppedListener;

    /**
     * When false, ACTION_MOVE events are refused in onTouchEvent, so dragging does not scroll.
     */
    boolean canSlide = true;

    public interface OnScrollStoppedListener {
        void onScrollStopped();
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener(new OnTouchListener() {


            // Returns false so the event still reaches onTouchEvent and normal scrolling and fling
            // go on; polling starts only on ACTION_UP because a fling keeps moving after the
            // finger lifts.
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
                // For example, saved 300 and now 300 means stopped; saved 300 and now 340 saves
                // 340 and checks again newCheck ms later.
                if (initialPosition - newPosition == 0) {//已经停止
                    if (MyHorizontalScrollView.this.onScrollStoppedListener != null) {

                        MyHorizontalScrollView.this.onScrollStoppedListener.onScrollStopped();
                    }
                } else {
                    MyHorizontalScrollView.this.initialPosition = getScrollX();
                    MyHorizontalScrollView.this.postDelayed(scrollerTask, newCheck);
                }
            }
        };
    }

    public void setOnScrollStoppedListener(
            OnScrollStoppedListener listener) {
        onScrollStoppedListener = listener;
    }

    /**
     * Takes the starting offset and schedules the first comparison, so the earliest possible stop
     * report comes one interval later.
     */
    public void startScrollerTask() {

        initialPosition = getScrollX();
        MyHorizontalScrollView.this.postDelayed(scrollerTask, newCheck);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void canSlide(boolean flag) {

        this.canSlide = flag;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {


        // Only moves are blocked, so down and up still reach super and the touch listener still
        // sees the ACTION_UP that starts polling.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {


            if (!canSlide) {

                return false;
            }
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 设置是否可见
     *
     * @param visible
     */
    public void setVisible(boolean visible) {
        // GONE also removes the view from layout instead of only hiding it.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
