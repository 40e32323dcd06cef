package com.telvolia.core.wlblocation;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;

/**
 * 用于定位完成后，返回定位结果
 *
 */
public interface OnLocateDoneListner {
    //定位成功
    void onLocationRecived(BDLocation bdLocation, Address address, String stringAddress, double lon, double lat);

    //定位失败
    void onLocationFaild();

}
