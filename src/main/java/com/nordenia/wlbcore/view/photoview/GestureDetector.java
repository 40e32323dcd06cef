/*
 * Contract for a detector that feeds touch events to a gesture listener.
 */
package com.nordenia.wlbcore.view.photoview;

import android.view.MotionEvent;

public interface GestureDetector {
    boolean onTouchEvent(MotionEvent event);
    void setOnGestureListener(OnGestureListener listener);
    boolean isScaling();
}
