/*
 * Stand-in for Baidu Map's MapView: a plain view holding a BaiduMap; with no map tiles here it
 * writes the map's markers (their titles) and the user's location as lines of text.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap mMap;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowZoomControls = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMap = new BaiduMap(this);
        setWillNotDraw(false);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void showZoomControls(boolean show) {
        mShowZoomControls = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineHeight = mTextPaint.getFontSpacing();
        float y = getPaddingTop() + lineHeight;
        for (String line : mMap.describe()) {
            canvas.drawText(line, getPaddingLeft() + lineHeight / 2, y, mTextPaint);
            y += lineHeight;
        }
    }
}
