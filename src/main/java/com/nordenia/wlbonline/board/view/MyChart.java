/*
 * A LineChart that lets a displayed ChartInfoMarkerView take touches: a touch inside the marker's
 * drawn bounds goes to the marker, and any other touch gets the normal chart handling.
 */
package com.nordenia.wlbonline.board.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.nordenia.wlbaifinance.kanban.activity.ChartInfoMarkerView;

public class MyChart extends LineChart {

    public MyChart(Context context) {
        super(context);
    }

    public MyChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The bounds come from the marker's drawing position and its size; a hit is dispatched to
        // the marker and consumed, so the chart's own handler is skipped.
        if (isShowingMarker() && getMarker() instanceof ChartInfoMarkerView){
            ChartInfoMarkerView markerview = (ChartInfoMarkerView) getMarker();
            //触摸到markerView才会分发给markerView，否则交给图表处理
            Rect rect = new Rect((int)markerview.drawingPosX,(int)markerview.drawingPosY,(int)markerview.drawingPosX+markerview.getWidth(),(int)markerview.drawingPosY+markerview.getHeight());
            boolean isHave = rect.contains((int) event.getX(), (int) event.getY());
            if (isHave){
                markerview.dispatchTouchEvent(event);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * A marker counts as shown only when one is set, marker drawing is enabled and some value is
     * highlighted.
     */
    private boolean isShowingMarker() {
        return mMarker != null && isDrawMarkersEnabled() && valuesToHighlight();
    }
}
