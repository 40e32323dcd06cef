/*
 * Stand-in for MPAndroidChart's Legend: the labels and colours listed beside a chart, either the
 * custom entries given or one per value/data set.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Legend settings held for rendering; LegendPosition has only two right-of-chart values, where the
 * library offers many more positions.
 */
public class Legend extends ComponentBase {

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    public enum LegendPosition {
        RIGHT_OF_CHART, RIGHT_OF_CHART_CENTER
    }

    private List<LegendEntry> mCustom;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private float mFormSize = 8f;
    private float mMaxSizePercent = 0.95f;
    private boolean mWordWrapEnabled;

    public void setCustom(List<LegendEntry> entries) {
        // A null list clears the custom entries here, whereas the library's setCustom turns the
        // list into an array and fails on null.
        mCustom = entries != null ? new ArrayList<>(entries) : null;
    }

    public List<LegendEntry> getCustom() {
        return mCustom;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    /**
     * The old way to place the legend: to the right of the chart, listed top to bottom.
     */
    public void setPosition(LegendPosition position) {
        mOrientation = LegendOrientation.VERTICAL;
        mHorizontalAlignment = LegendHorizontalAlignment.RIGHT;
        mVerticalAlignment = position == LegendPosition.RIGHT_OF_CHART_CENTER
                ? LegendVerticalAlignment.CENTER : LegendVerticalAlignment.TOP;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setMaxSizePercent(float maxSize) {
        mMaxSizePercent = maxSize;
    }

    public float getMaxSizePercent() {
        return mMaxSizePercent;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }
}
