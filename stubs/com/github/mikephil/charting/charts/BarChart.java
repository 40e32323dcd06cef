/*
 * Stand-in for MPAndroidChart's BarChart: each value drawn as a bar from zero (or the bottom of
 * the range), with its value text above or inside the bar.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected float[] getXRange() {
        float half = mData.getBarWidth() / 2;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        float base = yToPixel(Math.max(mYMin, Math.min(0, mYMax)));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xToPixel(e.getX() - half);
                float right = xToPixel(e.getX() + half);
                float top = yToPixel(e.getY());
                mRenderPaint.setPathEffect(null);
                if (mDrawBarShadow) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    // Shadows always use this grey, which is MPAndroidChart's default; the real
                    // chart takes each data set's own bar shadow colour instead.
                    mRenderPaint.setColor(0xFFD7D7D7);
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mRenderPaint);
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), mRenderPaint);
                float textY = mDrawValueAboveBar ? Math.min(top, base) : Math.min(top, base) + mTextPaint.getFontSpacing();
                drawValueText(canvas, set, s, e, (left + right) / 2, textY);
            }
        }
    }
}
