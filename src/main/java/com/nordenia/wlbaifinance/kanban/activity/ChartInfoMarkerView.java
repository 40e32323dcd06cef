/*
 * A chart marker that records where it was last drawn and treats a short press as a click on its
 * container. Each draw call stores the top-left drawing position in public fields that other code
 * can read. dispatchTouchEvent times the gap between down and up, and calls performClick on the
 * container when the gap is under 500 ms.
 */
package com.nordenia.wlbaifinance.kanban.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;
import com.nordenia.wlbaifinance.R;

import java.util.Calendar;

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
public class ChartInfoMarkerView extends MarkerView {

    public LinearLayout markerContainerView;

    public ChartInfoMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The inflated layout must contain a LinearLayout with id markerContainerView; it is made
        // clickable and given a listener so performClick has a target.
        markerContainerView = (LinearLayout) findViewById(R.id.markerContainerView);
        markerContainerView.setClickable(true);
        markerContainerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    // remembers the position where the marker is drawn
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        super.draw(canvas, posX, posY);
        // The offset moves the marker away from the touched point, so the stored position is where
        // the marker's top-left corner is actually drawn.
        MPPointF offsetForDrawingAtPoint = getOffsetForDrawingAtPoint(posX, posY);
        drawingPosX = posX + offsetForDrawingAtPoint.x;
        drawingPosY = posY + offsetForDrawingAtPoint.y;
    }

    public float drawingPosX;
    public float drawingPosY;

    private long startClickTime = 0;
    private static final int MAX_CLICK_DURATION = 500;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Wall-clock time in milliseconds, kept only to measure the press length at
                // ACTION_UP.
                startClickTime = Calendar.getInstance().getTimeInMillis();
                break;
            }

            case MotionEvent.ACTION_UP: {
                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                // A press from 0 ms to 300 ms counts as a click, while one lasting 600 ms does
                // not; all actions other than down and up are ignored.
                if (clickDuration < MAX_CLICK_DURATION) {
                    markerContainerView.performClick();
                }
            }
        }
        // Always reports the event as not handled, even after a click is performed.
        return false;
    }

}
