/*
 * Stand-in for Baidu Map's Polyline: a line through points on the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {

    private final List<LatLng> mPoints;
    private final int mColor;
    private final int mWidth;

    Polyline(List<LatLng> points, int color, int width) {
        mPoints = points;
        mColor = color;
        mWidth = width;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public int getColor() {
        return mColor;
    }

    public int getWidth() {
        return mWidth;
    }
}
