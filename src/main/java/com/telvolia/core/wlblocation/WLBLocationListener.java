/*
 * Turns one Baidu location result into either a success call or a failure call on
 * OnLocateDoneListner. Each result stops and drops the LocationClient it was given, so a client
 * must be handed in again with setLocationClient before the next start, as
 * WlbLocationUtil.startLocate does. A result counts as a success only if it has coordinates and a
 * non-empty address string, built from the address parts plus the name of the first point of
 * interest.
 */
package com.telvolia.core.wlblocation;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.telvolia.core.ComFunc;

import java.util.List;

public class WLBLocationListener extends BDAbstractLocationListener {

    private OnLocateDoneListner mOnLocateDoneListner = null;
    private LocationClient mLocationClient = null;

    public void setOnLocateDoneListner(OnLocateDoneListner listner) {
        mOnLocateDoneListner = listner;
    }

    public void setLocationClient(LocationClient locationClient) {
        mLocationClient = locationClient;
    }

    protected void onLocationRecived(BDLocation bdLocation, Address address, String stringAddress, double lon, double lat) {
        if (mOnLocateDoneListner != null)
            mOnLocateDoneListner.onLocationRecived(bdLocation, address, stringAddress, lon, lat);
    }

    //定位失败
    protected void onLocateFailed() {
        if (mOnLocateDoneListner != null)
            mOnLocateDoneListner.onLocationFaild();
    }


    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping here turns the periodic scan set in WlbLocationUtil into a single fix per
        // start.
        mLocationClient.stop();
        mLocationClient = null;
        if (location == null) {
            //定位失败
            onLocateFailed();
            return;
        }


        int tLoctionType = location.getLocType();
        // Only logs the location type; the outcome is decided by the checks below, not by this
        // switch.
        switch (tLoctionType) {
            case 61:
                Log.d("百度地图", "GPS定位结果");
                break;

            case 161:
                Log.d("百度地图", "网络定位结果");
                break;

            case 66:
                Log.d("百度地图", "离线定位结果");
                break;

            case 167:
                Log.d("百度地图", "server定位失败，没有对应的位置信息");
                break;

            case 63:
                Log.d("百度地图", "网络连接失败");
                break;

            case 67:
                Log.d("百度地图", "离线定位失败");
                break;

            case 0:
                Log.d("百度地图", "无效定位结果");
                break;

            case 68:
                Log.d("百度地图", "网络请求失败,基站离线定位结果");
                break;


            default:
                break;
        }

        String lat_str = "" + location.getLongitude();
        String lng_str = "" + location.getLatitude();

        // 4.9E-324 is how Double.MIN_VALUE prints, so a coordinate with that text is treated as
        // having no position.
        if (TextUtils.isEmpty(lat_str) || TextUtils.isEmpty(lng_str)
                || (lat_str.equals("4.9E-324") || lng_str.equals("4.9E-324"))) {

            //定位失败
            onLocateFailed();
            return;
        }
        Address address = location.getAddress();

        // Each part goes through ComFunc.convertNull, and the parts are joined with no separator.
        String resultString = ComFunc.convertNull(address.province)
                + ComFunc.convertNull(address.city)
                + ComFunc.convertNull(address.district)
                + ComFunc.convertNull(address.street)
                + ComFunc.convertNull(address.streetNumber);

        if (TextUtils.isEmpty(resultString)) {
            onLocateFailed();
        } else {
            //第一条POI
            List<Poi> locPoiList = location.getPoiList();
            if (locPoiList != null && locPoiList.size() > 0) {
                // The first POI name is appended to the address, also with no separator.
                resultString = resultString + locPoiList.get(0).getName();
            }

            // Passes longitude before latitude, matching the listener's parameter order.
            onLocationRecived(location, address, resultString, location.getLongitude(), location.getLatitude());
        }
    }

}
