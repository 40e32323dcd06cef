/*
 * Lets a horizontal LinearLayout that is set wider than the screen be dragged left and right with
 * one finger, moving its bounds directly through layout() without scrolling. Each drag step takes
 * the raw X change since the last applied position, shifts left and right by it, and clamps so the
 * right edge stays at or beyond the screen width and the left edge at or below zero. Touches on a
 * layout that is not wider than the screen go to the stock LinearLayout handling.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.tools.DimenUtil;

/**
 * 可拖拽的线性布局
 */

public class DraggableLinearLayout extends LinearLayout {

    /**
     * downX is the finger's raw X at the last applied move, not only at the press; upX is the
     * latest raw X read.
     */
    private float downX, upX;
    private boolean isDragging;

    private Context mContext;

    public DraggableLinearLayout(Context context) {
        this(context, null);
    }

    public DraggableLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DraggableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int left;
        int top;
        int right;
        int bottom;
        int distance;

        // Only an explicit pixel width counts here; MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so those layouts always take the early return below.
        int layoutW = getLayoutParams().width;
        int screenW = DimenUtil.getScreenWidth(mContext);

        if (layoutW - screenW <= 0)
            return super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                isDragging = false;
                // Returning true on DOWN claims the gesture, so this view receives the following
                // MOVE and UP events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // With no horizontal change since the press, isDragging stays false and control
                // falls into the UP branch, which also does nothing, and then to super.
                upX = event.getRawX();
                if (!isDragging)
                    isDragging = Math.abs(upX - downX) > 0;
                if (isDragging) {
                    // The offset is measured from the last applied position, not from the DOWN
                    // point. A sub-pixel move truncates to 0 and is not consumed.
                    distance = (int) (upX - downX);
                    if (distance == 0)
                        return false;
                    downX += distance;
                    left = getLeft();
                    right = getRight();
                    left += distance;
                    right += distance;
                    top = getTop();
                    bottom = getBottom();
                    // Leftward drag: e.g. screen 1080, left -300, right 1200, distance -200 gives
                    // right 1000, so left gains 80 to -420 and right becomes 1080, flush with the
                    // screen edge.
                    if (distance < 0) {
                        if (getRight() <= screenW)
                            return false;
                        else if (right < screenW) {
                            left += screenW - right;
                            right = screenW;
                        }
                        layout(left, top, right, bottom);
                        return true;
                    } else if (distance > 0) {
                        if (getLeft() >= 0)
                            return false;
                        else if (left > 0) {
                            right += -left;
                            left = 0;
                        }
                        layout(left, top, right, bottom);
                        return true;
                    }
                }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                upX = event.getRawX();
                if (isDragging) {
                    // downX was advanced on each MOVE, so this applies only the remainder not yet
                    // applied.
                    distance = (int) (upX - downX);
                    if (distance == 0)
                        return false;
                    left = getLeft();
                    right = getRight();
                    left = getLeft() + distance;
                    right = getRight() + distance;
                    top = getTop();
                    bottom = getBottom();
                    if (distance < 0) {
                        if (getRight() <= screenW)
                            return false;
                        else if (right < screenW) {
                            left += screenW - right;
                            right = screenW;
                        }
                        layout(left, top, right, bottom);
                        return true;
                    } else if (distance > 0) {
                        if (getLeft() >= 0)
                            return false;
                        else if (left > 0) {
                            right += -left;
                            left = 0;
                        }
                        layout(left, top, right, bottom);
                        return true;
                    }
                }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
