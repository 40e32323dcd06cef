/*
 * Sets up and runs a Baidu LocationClient that reports through a WLBLocationListener to the
 * OnLocateDoneListner set by the caller. The client and the done-listener are static, so every
 * instance shares them, and building a new instance stops any running client before making a new
 * one. Calls go getInstance, then setOnLocateDoneListner, then startLocate; stopLocate may be
 * called at any point.
 */
package com.telvolia.core.wlblocation;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class WlbLocationUtil {

    /**
     * Returns a new instance on each call, not a shared one.
     */
    public static WlbLocationUtil getInstance(Context mContext) {
        return new WlbLocationUtil(mContext);
    }

    private static LocationClient mLocationClient = null;//百度客户端
    private Context mContext;
    private WLBLocationListener locationListener;
    private static OnLocateDoneListner mOnLocateDoneListner = null;


    private WlbLocationUtil(Context context) {
        mContext = context;
        locationListener = new WLBLocationListener();
        initLocationClient();
        locationListener.setLocationClient(mLocationClient);
    }


    public WlbLocationUtil setOnLocateDoneListner(OnLocateDoneListner listner) {
        mOnLocateDoneListner = listner;
        locationListener.setOnLocateDoneListner(mOnLocateDoneListner);
        return this;
    }

    //初始化定位客户端
    private void initLocationClient() {
        // Stops and clears any client left by an earlier instance before the static field is
        // replaced.
        this.stopLocate();

        //Init Bdmap
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

        // Uses high accuracy with GPS on, bd09ll coordinates and a 1000 ms scan span; the address
        // and POI list options give the listener the data it joins into the address string.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
    }

    public WlbLocationUtil stopLocate() {

        //强制停止
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }

        return this;
    }


    /**
     * After stopLocate the static client is null, so a new client is set up before starting.
     */
    public WlbLocationUtil startLocate() {

        if (mLocationClient == null) {
            initLocationClient();
        }
        // The listener drops the client after each result, so it is handed the client again here.
        locationListener.setLocationClient(mLocationClient);
        // A client that is already running is restarted rather than started again.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.restart();
        } else {
            mLocationClient.start();
        }

        return this;
    }

}
