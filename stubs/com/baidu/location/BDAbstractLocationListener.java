/*
 * Stand-in for Baidu Location's BDAbstractLocationListener: the listener class the app extends to
 * receive located points.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
