/*
 * Stand-in for MPAndroidChart's PieChart: the values drawn as slices (clockwise from the top) in
 * the data set's colours, with an optional hole and the centre text; a tap selects the slice
 * under it. The legend lists the slices' labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private CharSequence mCenterText = "";
    private boolean mDrawEntryLabels = true;
    private float mHoleRadiusPercent = 50f;
    /**
     * This stub stores the value but never draws the transparent circle, which the library draws
     * around the hole.
     */
    private float mTransparentCircleRadiusPercent = 55f;
    /**
     * This stub stores the flag but has no rotation gesture, while the library turns the pie when
     * it is dragged.
     */
    private boolean mRotationEnabled = true;
    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /**
     * Radius of the hole, in percent of the pie's radius.
     */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        float radius = Math.min(content.width(), content.height()) / 2;
        if (set == null || radius <= 0) {
            return;
        }
        mCircle.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
        float total = total(set);
        float angle = 270f;
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircle, angle, sweep, true, mRenderPaint);
            if (mDrawEntryLabels && e.getLabel() != null) {
                double middle = Math.toRadians(angle + sweep / 2);
                mTextPaint.setTextSize(10 * mDensity);
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), (float) (mCircle.centerX() + Math.cos(middle) * radius * 0.7),
                        (float) (mCircle.centerY() + Math.sin(middle) * radius * 0.7), mTextPaint);
            }
            angle += sweep;
        }
        if (mHoleRadiusPercent > 0) {
            mRenderPaint.setColor(Color.WHITE);
            canvas.drawCircle(mCircle.centerX(), mCircle.centerY(), radius * mHoleRadiusPercent / 100f, mRenderPaint);
        }
        if (mCenterText.length() > 0) {
            mTextPaint.setTextSize(12 * mDensity);
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mTextPaint.getFontSpacing();
            float y = mCircle.centerY() - lineHeight * (lines.length - 1) / 2 - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
            for (String line : lines) {
                canvas.drawText(line, mCircle.centerX(), y, mTextPaint);
                y += lineHeight;
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        float radius = mCircle.width() / 2;
        float dx = x - mCircle.centerX();
        float dy = y - mCircle.centerY();
        if (set == null || radius <= 0 || Math.hypot(dx, dy) > radius) {
            return null;
        }
        float touchAngle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360);
        float total = total(set);
        float angle = 0;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            angle += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (touchAngle <= angle) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) h.getX();
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        float angle = 270f;
        for (int i = 0; i < (int) h.getX() && total > 0; i++) {
            angle += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
        }
        float sweep = total > 0 ? Math.abs(set.getEntryForIndex((int) h.getX()).getValue()) / total * 360f : 0;
        double middle = Math.toRadians(angle + sweep / 2);
        float radius = mCircle.width() / 2;
        // The marker always sits at 0.75 of the radius; the library moves it with the hole size,
        // which gives 0.75 only for a 50 percent hole.
        return new float[]{(float) (mCircle.centerX() + Math.cos(middle) * radius * 0.75),
                (float) (mCircle.centerY() + Math.sin(middle) * radius * 0.75)};
    }

    @Override
    protected List<LegendEntry> getDefaultLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        PieDataSet set = mData == null ? null : mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            LegendEntry entry = new LegendEntry();
            entry.label = set.getEntryForIndex(i).getLabel();
            entry.formColor = set.getColor(i);
            entries.add(entry);
        }
        return entries;
    }

    private static float total(PieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }
}
