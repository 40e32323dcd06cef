/*
 * Stand-in for Baidu Map's BitmapDescriptor: the picture of a marker or info window, either a
 * drawable resource or a view.
 */
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {

    private final int mResourceId;
    private final View mView;

    BitmapDescriptor(int resourceId, View view) {
        mResourceId = resourceId;
        mView = view;
    }

    public int getResourceId() {
        return mResourceId;
    }

    public View getView() {
        return mView;
    }
}
