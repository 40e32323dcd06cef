/*
 * Runs a one-shot location lookup with the Baidu location client. initBaidu asks for fine, coarse
 * and background location permission through XXPermissions. Whether or not permission is granted,
 * it then builds a new instance, attaches the result listener and starts locating. On grant it
 * also shows a loading dialog, which closes when a result arrives. The listener, client and dialog
 * are static, so building a new instance stops and replaces any client an earlier one started.
 * startLocate hands the client to the listener again because the listener clears it after every
 * result.
 */
package com.nordenia.wlbcore.tools.wlblocation;

import android.Manifest;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nordenia.wlbcore.view.wlbdialog.DialogHelper;
import com.nordenia.wlbcore.view.wlbdialog.PaoPaoDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class WlbLocationUtil {

    private static OnLocateDoneListner mOnLocateDoneListner = null;
    /**
     * Shared by all instances; each constructor stops the previous client and stores a new one.
     */
    private static LocationClient mLocationClient = null;
    private Context mContext;
    /**
     * Shown only on the permission-granted path and closed by the result, by
     * setOnLocateDoneListner or by stopLocate.
     */
    private static PaoPaoDialog paoPaoDialog;
    private WLBLocationListener locationListener;

    /**
     * 初始化
     *
     * @param context
     * @param onLocateDoneListner
     */
    public static void initBaidu(Context context, OnLocateDoneListner onLocateDoneListner) {
        // Both callbacks start locating; only the granted path shows the loading dialog.
        XXPermissions.with(context)
                //精确定位权限
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                //粗略定位权限
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                //后台定位权限
                .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // setOnLocateDoneListner dismisses any earlier dialog, so it runs before
                        // the new dialog is created and shown.
                        WlbLocationUtil locationUtil = getInstance(context)
                                .setOnLocateDoneListner(onLocateDoneListner);
                        paoPaoDialog = DialogHelper.initPaoPaoDialog(context);
                        paoPaoDialog.show();
                        locationUtil.startLocate();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        //未获取到权限也尝试获取
                        getInstance(context).setOnLocateDoneListner(onLocateDoneListner).startLocate();
                    }
                });
    }

    public static WlbLocationUtil getInstance(Context context) {
        // Nothing is cached: each call builds a new instance and a new client.
        return new WlbLocationUtil(context);
    }

    private WlbLocationUtil(Context context) {
        mContext = context;
        // The dialog is dismissed before the base class turns the result into success or failure.
        locationListener = new WLBLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The loading dialog shown on grant closes with the result.
                if (paoPaoDialog != null) {
                    paoPaoDialog.dismissAllowingStateLoss();
                }
                super.onReceiveLocation(bdLocation);
            }
        };
        // The listener has to exist first because initLocationClient registers it with the new
        // client.
        initLocationClient();
        locationListener.setLocationClient(mLocationClient);
    }

    public WlbLocationUtil setOnLocateDoneListner(OnLocateDoneListner onLocateDoneListner) {
        mOnLocateDoneListner = onLocateDoneListner;
        // Closes a dialog left over from an earlier request.
        if (paoPaoDialog != null) {
            paoPaoDialog.dismissAllowingStateLoss();
        }
        if (locationListener != null) {
            locationListener.setOnLocateDoneListner(mOnLocateDoneListner);
        }
        return this;
    }

    private void initLocationClient() {
        // Stops and drops the shared client left by any earlier instance before replacing it.
        stopLocate();
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(locationListener);//定位监听
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
        // The address and the POI list are what WLBLocationListener builds its address text from.
        locationClientOption.setIsNeedLocationPoiList(true);//可选，是否需要周边POI信息，默认为不需要，即参数为false
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClientOption.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationClientOption.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms
        locationClientOption.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        locationClientOption.setOpenGps(true);//可选，默认false,设置是否使用gps
        // The options only apply to this new client; each instance configures its own.
        mLocationClient.setLocOption(locationClientOption);
    }

    public WlbLocationUtil stopLocate() {
        // Uses dismiss here, while the other paths use dismissAllowingStateLoss.
        if (paoPaoDialog != null) {
            paoPaoDialog.dismiss();
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        return this;
    }

    public WlbLocationUtil startLocate() {
        // Returns null instead of this once stopLocate has released the client.
        if (mLocationClient == null) {
            return null;
        }
        // The listener drops the client after each result, so it is handed the client again here.
        locationListener.setLocationClient(mLocationClient);
        // A client that is already running is restarted; otherwise it is started.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.restart();
        } else {
            mLocationClient.start();
        }
        return this;
    }
}
