/*
 * Turns one location result into success or failure for an OnLocateDoneListner. On each result it
 * stops and releases the client. It reports failure for a null result, unusable coordinates or an
 * empty address. Otherwise it builds address text from province through street number, plus the
 * first POI name when there is one. Both outcomes reach the listener only when one is set.
 * setLocationClient must be called before each result, since onReceiveLocation clears the client.
 */
package com.nordenia.wlbcore.tools.wlblocation;

import android.text.TextUtils;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.nordenia.wlbcore.tools.StringUtils;

import java.util.List;

public class WLBLocationListener extends BDAbstractLocationListener {
    private OnLocateDoneListner mOnLocateDoneListner = null;
    private LocationClient mLocationClient = null;

    public void setOnLocateDoneListner(OnLocateDoneListner onLocateDoneListner) {
        mOnLocateDoneListner = onLocateDoneListner;
    }

    public void setLocationClient(LocationClient locationClient) {
        mLocationClient = locationClient;
    }

    protected void onLocationRecived(BDLocation bdLocation, Address address, String addressStr, double fLongitude, double fLatitude) {
        if (null != mOnLocateDoneListner) {
            mOnLocateDoneListner.onLocationRecived(bdLocation, address, addressStr, fLongitude, fLatitude);
        }
    }

    //定位失败处理函数
    protected void onLocateFailed(String msg) {
        if (null != mOnLocateDoneListner) {
            mOnLocateDoneListner.onLocationFaild(msg);
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Stopping after the first result ends the periodic requests set by the scan span;
        // clearing the field means the next request must hand the client in again.
        mLocationClient.stop();
        mLocationClient = null;
        if (null == bdLocation) {//定位失败
            onLocateFailed("定位失败，请检查应用定位权限是否开启：BDLocation对象为null。");
        } else {
            bdLocation.getLocType();

            // The coordinates are turned into text so they can be matched against the literal
            // below and put into the failure message.
            String longitude = bdLocation.getLongitude() + "";
            String latitude = bdLocation.getLatitude() + "";
            // A coordinate whose text equals the literal counts as a failed fix, and both values
            // are formatted into the message.
            if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude) || longitude.equals("4.9E-324") || latitude.equals("4.9E-324")) {
                String strTemp = "定位失败，请检查应用定位权限是否开启：坐标定位失败->经度坐标%s,维度坐标%s";
                onLocateFailed(String.format(strTemp, longitude, latitude));
                return;
            }
            //构造地址字符串
            Address address = bdLocation.getAddress();
            // The five parts are joined with no separator, each passed through
            // StringUtils.convertNull first.
            String addressStr = StringUtils.convertNull(address.province) + StringUtils.convertNull(address.city) + StringUtils.convertNull(address.district) + StringUtils.convertNull(address.street) + StringUtils.convertNull(address.streetNumber);
            if (TextUtils.isEmpty(addressStr)) {
                onLocateFailed(String.format("定位失败，请检查应用定位权限是否开启：地址找不到->addressStr：%s", addressStr));
                return;
            }
            //取第一个最靠近的地址
            List<Poi> listPoi = bdLocation.getPoiList();
            // Only the first entry of the POI list is used; its name is appended straight after
            // the address text.
            if (null != listPoi && listPoi.size() > 0) {
                addressStr += listPoi.get(0).getName();
            }
            // The numeric coordinates are passed on, not their text forms.
            onLocationRecived(bdLocation, address, addressStr, bdLocation.getLongitude(), bdLocation.getLatitude());
        }
    }
}
