/*
 * Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis and two y axes; it maps
 * the data's range onto the content area, draws grid and axis lines and the axis labels, and has
 * the subclass draw the series. A tap selects the value nearest in x.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mScaleEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mClipValuesToContent;

    /** The drawn range and area, set on each draw. */
    protected float mXMin, mXMax, mYMin, mYMax;
    protected final RectF mContent = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * These four flags are only stored: this stub has no pinch or double-tap zoom, never fills a
     * grid background and does not clip value text, all of which MPAndroidChart does.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setClipValuesToContent(boolean enabled) {
        mClipValuesToContent = enabled;
    }

    /**
     * The x range the series need (bars need half a bar more on each side).
     */
    protected float[] getXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    /**
     * Draws the series inside mContent with xToPixel / yToPixel.
     */
    protected abstract void drawSeries(Canvas canvas);

    protected float xToPixel(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float yToPixel(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float[] xRange = getXRange();
        mXMin = xRange[0];
        mXMax = xRange[1];
        if (mXMax <= mXMin) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        // One y range serves both axes, taken from the left axis unless only the right one is
        // enabled; MPAndroidChart gives each axis its own range from the data sets that depend on
        // it.
        YAxis yAxis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        if (yAxis.isStartAtZero()) {
            yMin = Math.min(yMin, 0);
            yMax = Math.max(yMax, 0);
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        float range = yMax - yMin;
        mYMin = yMin - range * yAxis.getSpaceBottom() / 100f;
        mYMax = yMax + range * yAxis.getSpaceTop() / 100f;
        if (yAxis.isStartAtZero() && yMin >= 0) {
            mYMin = Math.max(mYMin, 0);
        }

        XAxis xAxis = getXAxis();
        mTextPaint.setTextSize(xAxis.getTextSize() * mDensity);
        float labelHeight = mTextPaint.getFontSpacing();
        mContent.set(content);
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                mContent.bottom -= labelHeight + xAxis.getYOffset() * mDensity;
            } else {
                mContent.top += labelHeight + xAxis.getYOffset() * mDensity;
            }
        }
        if (mAxisLeft.isEnabled()) {
            mTextPaint.setTextSize(mAxisLeft.getTextSize() * mDensity);
            mContent.left += Math.max(mTextPaint.measureText(mAxisLeft.getValueFormatter().getFormattedValue(mYMax, mAxisLeft)),
                    mTextPaint.measureText(mAxisLeft.getValueFormatter().getFormattedValue(mYMin, mAxisLeft))) + 4 * mDensity;
        }
        if (mAxisRight.isEnabled()) {
            mTextPaint.setTextSize(mAxisRight.getTextSize() * mDensity);
            mContent.right -= Math.max(mTextPaint.measureText(mAxisRight.getValueFormatter().getFormattedValue(mYMax, mAxisRight)),
                    mTextPaint.measureText(mAxisRight.getValueFormatter().getFormattedValue(mYMin, mAxisRight))) + 4 * mDensity;
        }
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        mViewPortHandler.getContentRect().set(mContent);

        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas, xAxis);
        drawSeries(canvas);
    }

    private void drawXAxis(Canvas canvas, XAxis xAxis) {
        if (!xAxis.isEnabled()) {
            return;
        }
        // X labels sit only at the distinct x values of the first data set, thinned by the label
        // count, where MPAndroidChart spaces its axis labels evenly over the axis range.
        List<Float> xs = new ArrayList<>();
        IDataSet<? extends Entry> first = mData.getDataSetByIndex(0);
        for (int i = 0; first != null && i < first.getEntryCount(); i++) {
            float x = first.getEntryForIndex(i).getX();
            if (!xs.contains(x)) {
                xs.add(x);
            }
        }
        int step = Math.max(1, (int) Math.ceil(xs.size() / (double) Math.max(1, xAxis.getLabelCount())));
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? mContent.bottom : mContent.top;
        mTextPaint.setTextSize(xAxis.getTextSize() * mDensity);
        mTextPaint.setColor(xAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = bottom ? axisY + xAxis.getYOffset() * mDensity - mTextPaint.ascent()
                : axisY - xAxis.getYOffset() * mDensity - mTextPaint.descent();
        Float lastLabelX = null;
        for (int i = 0; i < xs.size(); i += step) {
            if (lastLabelX != null && Math.abs(xs.get(i) - lastLabelX) < xAxis.getGranularity()) {
                continue;
            }
            lastLabelX = xs.get(i);
            float px = xToPixel(xs.get(i));
            if (xAxis.isDrawGridLinesEnabled()) {
                setLinePaint(xAxis, true);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mRenderPaint);
            }
            String label = xAxis.getValueFormatter().getFormattedValue(xs.get(i), xAxis);
            int saveId = canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), px, labelY);
            canvas.drawText(label == null ? "" : label, px, labelY, mTextPaint);
            canvas.restoreToCount(saveId);
        }
        setLinePaint(xAxis, false);
        canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mRenderPaint);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = Math.max(2, axis.getLabelCount());
        mTextPaint.setTextSize(axis.getTextSize() * mDensity);
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            // Labels split the padded range evenly, so 0 to 50 with a count of 6 gives 0, 10 … 50,
            // but 3 to 47 gives 3, 11.8 …; MPAndroidChart rounds the interval to a readable step.
            float value = mYMin + (mYMax - mYMin) * i / (count - 1);
            float py = yToPixel(value);
            if (axis.isDrawGridLinesEnabled()) {
                setLinePaint(axis, true);
                canvas.drawLine(mContent.left, py, mContent.right, py, mRenderPaint);
            }
            if (i == count - 1 && !axis.isDrawTopYLabelEntryEnabled()) {
                continue;
            }
            String label = axis.getValueFormatter().getFormattedValue(value, axis);
            canvas.drawText(label == null ? "" : label, left ? mContent.left - 2 * mDensity : mContent.right + 2 * mDensity,
                    py - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
        setLinePaint(axis, false);
        float px = left ? mContent.left : mContent.right;
        canvas.drawLine(px, mContent.top, px, mContent.bottom, mRenderPaint);
    }

    private void setLinePaint(AxisBase axis, boolean grid) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        // Grid lines reuse the axis line colour at a fixed one-pixel width; MPAndroidChart has a
        // separate grid colour and grid line width on each axis.
        mRenderPaint.setColor(axis.getAxisLineColor());
        mRenderPaint.setStrokeWidth(grid ? 1 : axis.getAxisLineWidth() * mDensity);
        float[] dash = axis.getGridDash();
        mRenderPaint.setPathEffect(grid && dash != null
                ? new DashPathEffect(new float[]{dash[0] * mDensity, dash[1] * mDensity}, dash[2]) : null);
    }

    protected void drawValueText(Canvas canvas, IDataSet<? extends Entry> set, int setIndex, Entry e, float px, float py) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        mRenderPaint.setPathEffect(null);
        mTextPaint.setTextSize(9 * mDensity);
        // Value text takes the set's first colour at a fixed 9 dp; MPAndroidChart uses the set's
        // own value text colour and size.
        mTextPaint.setColor(set.getColor(0));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        String text = set.getValueFormatter().getFormattedValue(e.getY(), e, setIndex, mViewPortHandler);
        canvas.drawText(text == null ? "" : text, px, py - 3 * mDensity, mTextPaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mContent.isEmpty()) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(xToPixel(e.getX()) - x) * 1000 + Math.abs(yToPixel(e.getY()) - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return new float[]{xToPixel(h.getX()), yToPixel(h.getY())};
    }

    @Override
    protected List<LegendEntry> getDefaultLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        for (int s = 0; mData != null && s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                LegendEntry entry = new LegendEntry();
                entry.label = set.getLabel();
                entry.formColor = set.getColor(0);
                entries.add(entry);
            }
        }
        return entries;
    }
}
