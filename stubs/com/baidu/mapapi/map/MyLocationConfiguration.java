/*
 * Stand-in for Baidu Map's MyLocationConfiguration: how the user's own location is shown.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }
}
