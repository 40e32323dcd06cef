/*
 * Stand-in for Baidu Location's BDLocationListener: receives located points.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
