/*
 * Stand-in for Baidu Location's Poi: a place near a located point.
 */
package com.baidu.location;

public class Poi {

    private final String mName;

    public Poi(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
