/*
 * Stand-in for MPAndroidChart's Chart: a view that keeps its data and draws it plainly (the
 * subclass draws the values), with its legend, description, the "no data" text, and a marker at
 * the value selected by a tap (reported to the OnChartValueSelectedListener).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mDrawMarkers = true;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mExtraLeftOffset;
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;

    public Chart(Context context) {
        this(context, null);
    }

    /** Like the library's charts: 50 dp each way where the layout leaves the size to the chart (wrap_content). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (50 * mDensity);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(10 * mDensity);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
        if (marker instanceof MarkerView) {
            ((MarkerView) marker).setChartView(this);
        }
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    /**
     * True when a value is selected.
     */
    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /**
     * Room in dp kept free around the chart, beyond the padding.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    /**
     * Selects the value h (null clears the selection) and tells the listener when asked to.
     */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null ? null : getEntryForHighlight(h);
        if (e == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{h};
        }
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is handled and every one counts as a tap, even at the end of a drag; the
        // library instead runs a gesture listener that also drags, zooms and flings, and it
        // selects a value only on a single tap.
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null || (valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
                highlightValue(null, true);
            } else {
                highlightValue(h, true);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The no-data text is shown here also when the data holds no entries, whereas the
        // library's Chart shows it only when the data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(mNoDataTextColor);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        RectF content = new RectF(getPaddingLeft() + mExtraLeftOffset * mDensity,
                getPaddingTop() + mExtraTopOffset * mDensity,
                getWidth() - getPaddingRight() - mExtraRightOffset * mDensity,
                getHeight() - getPaddingBottom() - mExtraBottomOffset * mDensity);
        drawLegend(canvas, content);
        drawDescription(canvas, content);
        mViewPortHandler.getContentRect().set(content);
        drawData(canvas, content);
        if (mMarker != null && mDrawMarkers && valuesToHighlight()) {
            Highlight h = mIndicesToHighlight[0];
            Entry e = getEntryForHighlight(h);
            float[] pos = getMarkerPosition(h);
            if (e != null && pos != null) {
                mMarker.refreshContent(e, h);
                mMarker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    /**
     * Draws the values inside content (which the subclass may shrink for its axes).
     */
    protected abstract void drawData(Canvas canvas, RectF content);

    /**
     * The value nearest to the touched point, or null.
     */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /**
     * Where the marker of h is drawn, in pixels.
     */
    protected abstract float[] getMarkerPosition(Highlight h);

    /**
     * The legend lines when no custom ones are set.
     */
    protected abstract List<LegendEntry> getDefaultLegendEntries();

    /**
     * This takes the first entry whose x equals h's x exactly and ignores h's y; the library looks
     * up the entry closest to that x and, among entries with equal x, the one closest to h's y.
     */
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    private void drawLegend(Canvas canvas, RectF content) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<LegendEntry> entries = mLegend.getCustom() != null ? mLegend.getCustom() : getDefaultLegendEntries();
        if (entries.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(mLegend.getTextSize() * mDensity);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = mLegend.getFormSize() * mDensity;
        float gap = 4 * mDensity;
        float lineHeight = Math.max(form, mTextPaint.getFontSpacing()) + gap;
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            float width = 0;
            for (LegendEntry entry : entries) {
                width = Math.max(width, form + gap + mTextPaint.measureText(label(entry)));
            }
            width = Math.min(width + mLegend.getXOffset() * mDensity, content.width() * mLegend.getMaxSizePercent());
            boolean right = mLegend.getHorizontalAlignment() != Legend.LegendHorizontalAlignment.LEFT;
            float left = right ? content.right - width : content.left + mLegend.getXOffset() * mDensity;
            float height = lineHeight * entries.size();
            float top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER
                    ? content.centerY() - height / 2 : mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                    ? content.top : content.bottom - height;
            top += mLegend.getYOffset() * mDensity;
            for (LegendEntry entry : entries) {
                drawLegendEntry(canvas, entry, left, top, form, gap, lineHeight);
                top += lineHeight;
            }
            if (right) {
                content.right -= width;
            } else {
                content.left += width;
            }
        } else {
            // Horizontal legends here always sit at the bottom left and always wrap into rows,
            // ignoring the alignment settings; the library follows the alignment and wraps only
            // when word wrap is turned on.
            List<List<LegendEntry>> rows = new ArrayList<>();
            List<LegendEntry> row = new ArrayList<>();
            float x = 0;
            for (LegendEntry entry : entries) {
                float w = form + gap + mTextPaint.measureText(label(entry)) + 2 * gap;
                if (!row.isEmpty() && x + w > content.width()) {
                    rows.add(row);
                    row = new ArrayList<>();
                    x = 0;
                }
                row.add(entry);
                x += w;
            }
            rows.add(row);
            float top = content.bottom - rows.size() * lineHeight;
            for (List<LegendEntry> line : rows) {
                float left = content.left + mLegend.getXOffset() * mDensity;
                for (LegendEntry entry : line) {
                    drawLegendEntry(canvas, entry, left, top, form, gap, lineHeight);
                    left += form + gap + mTextPaint.measureText(label(entry)) + 2 * gap;
                }
                top += lineHeight;
            }
            content.bottom -= rows.size() * lineHeight;
        }
    }

    private void drawLegendEntry(Canvas canvas, LegendEntry entry, float left, float top, float form, float gap, float lineHeight) {
        float middle = top + lineHeight / 2;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(entry.formColor);
        canvas.drawRect(left, middle - form / 2, left + form, middle + form / 2, mRenderPaint);
        canvas.drawText(label(entry), left + form + gap, middle - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
    }

    private void drawDescription(Canvas canvas, RectF content) {
        if (!mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(mDescription.getTextSize() * mDensity);
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), content.right - mDescription.getXOffset() * mDensity,
                content.bottom - mDescription.getYOffset() * mDensity, mTextPaint);
        // The description's line is cut from the area left for the values; the library draws the
        // description over the chart without shrinking that area.
        content.bottom -= mTextPaint.getFontSpacing();
    }

    private static String label(LegendEntry entry) {
        return entry.label == null ? "" : entry.label;
    }
}
