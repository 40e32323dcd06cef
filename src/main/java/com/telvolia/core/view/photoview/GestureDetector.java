/*
 * Touch processor contract: takes motion events, reports whether a scale gesture is active, and
 * forwards gestures to a listener.
 */
package com.telvolia.core.view.photoview;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}
