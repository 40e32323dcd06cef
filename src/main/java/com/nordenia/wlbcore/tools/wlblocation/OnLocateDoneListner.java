/*
 * Receives the result of one location request: the location, its address, a composed address text
 * and coordinates on success, otherwise a message.
 */
package com.nordenia.wlbcore.tools.wlblocation;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;

public interface OnLocateDoneListner {
    //获取定位地址成功， addressStr用addressDetail，addressDetail详细地址
    public void onLocationRecived(BDLocation bdLocation, Address address, String addressStr, double fLongitude, double fLatitude);

    //定位失败
    public void onLocationFaild(String msg);
}
