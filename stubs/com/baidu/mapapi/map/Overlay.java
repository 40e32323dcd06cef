/*
 * Stand-in for Baidu Map's Overlay: something drawn on a map (a marker or a line); remove() takes
 * it off its map.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
