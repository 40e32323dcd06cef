/*
 * Stand-in for Baidu Map's Marker: a point on the map with its title and picture.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng mPosition;
    private final String mTitle;
    private final BitmapDescriptor mIcon;

    Marker(LatLng position, String title, BitmapDescriptor icon) {
        mPosition = position;
        mTitle = title;
        mIcon = icon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }
}
