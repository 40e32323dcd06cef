/*
 * Offers a dialog that hands a customer's location to an installed Baidu, Gaode or Tencent map
 * app. goToNavigationSoftware checks there is something to show, builds the dialog through
 * instance and shows it; instance keeps latitude, longitude and address both in fields and in the
 * argument Bundle, and initView falls back to the Bundle when the fields are gone. Each button
 * confirms its app's package with isAvilible, then builds that app's URI (by coordinates when both
 * are present, otherwise by the address as a search keyword) and starts it with a VIEW intent
 * bound to that package. Coordinates pass through bd09_To_Gcj02 for Gaode and Tencent but reach
 * Baidu unchanged.
 */
package com.nordenia.wlbcore.view.wlbdialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.GPS;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.GPSConverterUtils;

import java.util.ArrayList;
import java.util.List;

public class NevigateDialog extends BaseDialog {

    private TextView baidu, gaode, tencentMap, cancel;
    private String latitude;   //客户的纬度
    private String longitude;  //客户的经度
    private String address;    //客户的地址
    /**
     * Set only by instance, so it is null after the system recreates the dialog; initView uses
     * that null as the sign to restore everything from the arguments.
     */
    private Context mContext;

    /**
     * 调用高德地图包名
     */
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    /**
     * Checked only by toNavGaodeMap, as the fallback when PN_GAODE_MAP is not installed.
     */
    private static final String PN_GAODE_MAP_OLD = "com.autonavi.amapauto";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * Entry point: shows the chooser when there is a usable place, otherwise only a toast.
     */
    public static void goToNavigationSoftware(Context context, String latitude, String longitude, String address) {
        // && binds tighter than ||, so this reads (latitude and longitude both set) or address
        // set; latitude "30.1" with empty longitude and address "X" still shows the dialog, while
        // latitude alone with no address gives the toast.
        if (!StringUtils.isNullOrEmpty(latitude) && !StringUtils.isNullOrEmpty(longitude) || !StringUtils.isNullOrEmpty(address)) {
            NevigateDialog nevigateDialog = NevigateDialog.instance(context, latitude, longitude, address);
            // The context must be an ActivitySupportParent, or this cast throws
            // ClassCastException.
            nevigateDialog.show(((ActivitySupportParent)context).getSupportFragmentManager());
        } else {
            WLBToast.showToast(context,"无客户坐标或地址不能导航");
        }
    }

    /**
     * The fields serve the normal path; the same three values go into the Bundle because only
     * arguments survive when the system rebuilds the fragment.
     */
    public static NevigateDialog instance(Context context, String latitude, String longitude, String address) {
        NevigateDialog nevigateDialog = new NevigateDialog();
        nevigateDialog.mContext = context;
        nevigateDialog.latitude = latitude;
        nevigateDialog.longitude = longitude;
        nevigateDialog.address = address;
        Bundle args = new Bundle();
        args.putString("latitude", latitude);
        args.putString("longitude", longitude);
        args.putString("address", address);
        nevigateDialog.setArguments(args);
        return nevigateDialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nevigate;
    }

    @Override
    public void initView(View view) {
        // Recreated by the system, the dialog has only its arguments: the place comes back from
        // them, and the context is the activity it is shown in.
        if (mContext == null) {
            mContext = getActivity();
            latitude = getArguments().getString("latitude");
            longitude = getArguments().getString("longitude");
            address = getArguments().getString("address");
        }
        // Casts mContext to Activity, so the context passed to instance must be an activity.
        WindowManager wm = ((Activity) mContext).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // widthPixels * 4 / 5 is integer arithmetic before the float division by density: 1080 px
        // at density 2.75 gives 864 / 2.75 = 314.18, cut to 314.
        width((int) (dm.widthPixels * 4 / 5 / dm.density));
        baidu = view.findViewById(R.id.baidu);
        gaode = view.findViewById(R.id.gaode);
        tencentMap = view.findViewById(R.id.tencentMap);
        cancel = view.findViewById(R.id.cancel);
        // Each map button calls dismiss after its open method returns, so the dialog closes even
        // when the app is missing and only the toast appears.
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBaiDuMap(latitude, longitude, address);
                dismiss();
            }
        });
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGaoDeMap(latitude, longitude, address);
                dismiss();
            }
        });
        tencentMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTencentMap(latitude, longitude, address);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Fetches every installed package with flags 0, copies the names into a list and checks for an
     * exact, case-sensitive match; a null package list yields false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * 打开高德地图
     */
    private void openGaoDeMap(String sourceLatitude, String sourceLongitude, String address) {
        // Only the current Gaode package is checked here; the older one is not tried on this path.
        if (isAvilible(mContext, PN_GAODE_MAP)) {
            // The origin arguments are filled with zeros and null; isLatLon is true only when both
            // coordinate strings are non-empty, so one missing coordinate switches to the address
            // search.
            openGaoDeNavi(0, 0, null,
                    DecimalUtils.stringToDouble(sourceLatitude),
                    DecimalUtils.stringToDouble(sourceLongitude),
                    address, !StringUtils.isNullOrEmpty(sourceLatitude) && !StringUtils.isNullOrEmpty(sourceLongitude));
        } else {
            WLBToast.showToast(mContext, "尚未安装高德地图");
        }
    }

    private void openBaiDuMap(String sourceLatitude, String sourceLongitude, String address) {
        // Same pattern as Gaode, but the coordinates reach openBaiDuNavi without conversion.
        if (isAvilible(mContext, PN_BAIDU_MAP)) {
            openBaiDuNavi(0, 0, null,
                    DecimalUtils.stringToDouble(sourceLatitude),
                    DecimalUtils.stringToDouble(sourceLongitude),
                    address,  !StringUtils.isNullOrEmpty(sourceLatitude) && !StringUtils.isNullOrEmpty(sourceLongitude));
        } else {
            WLBToast.showToast(mContext, "尚未安装百度地图");
        }
    }

    private void openTencentMap(String sourceLatitude, String sourceLongitude, String address) {
        if (isAvilible(mContext, PN_TENCENT_MAP)) {
            openTencentMap(0, 0, null,
                    DecimalUtils.stringToDouble(sourceLatitude),
                    DecimalUtils.stringToDouble(sourceLongitude),
                    address, !StringUtils.isNullOrEmpty(sourceLatitude) && !StringUtils.isNullOrEmpty(sourceLongitude));
        } else {
            WLBToast.showToast(mContext, "尚未安装腾讯地图");
        }
    }


    /**
     * 启动高德地图显示终点位置，无坐标时按终点名称搜索。
     *
     * @param sourceLat     起点纬度（未使用）
     * @param sourceLon     起点经度（未使用）
     * @param sourcePOIName 起点名称（未使用）
     * @param targetLat     终点纬度（百度坐标）
     * @param targetLon     终点经度（百度坐标）
     * @param targetPOIName 终点名称，无坐标时作为搜索关键字
     * @param isLatLon      是否按坐标定位
     */
    private void openGaoDeNavi(double sourceLat, double sourceLon, String sourcePOIName,
                               double targetLat, double targetLon, String targetPOIName, boolean isLatLon) {
        String uriString = "";
        StringBuilder stringBuilder = new StringBuilder();
        // With coordinates, the target goes through bd09_To_Gcj02 before being written as lat and
        // lon; without them, the address becomes a POI search keyword.
        if (isLatLon) {
            GPS gpsGD = GPSConverterUtils.bd09_To_Gcj02(targetLat, targetLon);
            stringBuilder.append("androidamap://viewReGeo?sourceApplication=管家婆物联宝");
            stringBuilder.append("&lat=" + gpsGD.getLat());
            stringBuilder.append("&lon=" + gpsGD.getLon());
            stringBuilder.append("&dev=" + 0);
            uriString = stringBuilder.toString();
        } else {
            stringBuilder.append("androidamap://poi?sourceApplication=管家婆物联宝");
            // Uri.encode escapes spaces, Chinese text and '&' so the address cannot break the
            // query string; when reached from goToNavigationSoftware this branch always has a
            // non-empty address, since missing coordinates plus missing address never open the
            // dialog.
            stringBuilder.append("&keywords=" + Uri.encode(targetPOIName));
            stringBuilder.append("&dev=" + 0);
            uriString = stringBuilder.toString();
        }
        // setPackage limits resolution to the Gaode app, so no other handler of the scheme is
        // chosen.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(uriString));
        mContext.startActivity(intent);
    }

    /**
     * 启动腾讯地图显示终点位置，无坐标时按终点名称搜索。
     *
     * @param sourceLat     起点纬度（未使用）
     * @param sourceLon     起点经度（未使用）
     * @param sourcePOIName 起点名称（未使用）
     * @param targetLat     终点纬度（百度坐标）
     * @param targetLon     终点经度（百度坐标）
     * @param targetPOIName 终点名称，无坐标时作为搜索关键字
     * @param isLatLon      是否按坐标定位
     */
    private void openTencentMap(double sourceLat, double sourceLon, String sourcePOIName,
                                double targetLat, double targetLon, String targetPOIName, boolean isLatLon) {
        String uriString = "";
        StringBuilder stringBuilder = new StringBuilder();
        // Converted the same way as for Gaode; Tencent's coord value is latitude first, then
        // longitude, joined by a comma.
        if (isLatLon) {
            GPS gpsTT = GPSConverterUtils.bd09_To_Gcj02(targetLat, targetLon);
            stringBuilder.append("qqmap://map/geocoder?");
            stringBuilder.append("coord="+gpsTT.getLat() + "," + gpsTT.getLon());
            stringBuilder.append("&referer=YOUR_TENCENT_MAP_KEY");
            uriString = stringBuilder.toString();
        } else {
            // The address search uses the keyword parameter, encoded the same way as for Gaode.
            stringBuilder.append("qqmap://map/search?");
            stringBuilder.append("keyword=" + Uri.encode(targetPOIName));
            stringBuilder.append("&referer=YOUR_TENCENT_MAP_KEY");
            uriString = stringBuilder.toString();
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(uriString));
        mContext.startActivity(intent);
    }

    /**
     * 启动百度地图显示终点位置，无坐标时按终点地址查找。
     *
     * @param sourceLat     起点纬度（未使用）
     * @param sourceLon     起点经度（未使用）
     * @param sourcePOIName 起点名称（未使用）
     * @param targetLat     终点纬度
     * @param targetLon     终点经度
     * @param targetPOIName 终点地址，无坐标时使用
     * @param isLatLon      是否按坐标定位
     */
    private void openBaiDuNavi(double sourceLat, double sourceLon, String sourcePOIName,
                               double targetLat, double targetLon, String targetPOIName, boolean isLatLon) {
        String uriString = "";
        StringBuilder stringBuilder = new StringBuilder();
        // Unlike the Gaode and Tencent builders, the target is written unconverted as
        // latitude,longitude.
        if (isLatLon) {
            stringBuilder.append("baidumap://map/geocoder?");
            stringBuilder.append("location=" + targetLat + "," + targetLon);
            stringBuilder.append("&src=com.nordenia.wlbmiddleware");
            uriString = stringBuilder.toString();
        } else {
            // Here src comes first and the encoded address follows, the reverse of the coordinate
            // branch's order.
            stringBuilder.append("baidumap://map/geocoder?src=com.nordenia.wlbmiddleware");
            stringBuilder.append("&address=" + Uri.encode(targetPOIName));
            uriString = stringBuilder.toString();
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(uriString));
        mContext.startActivity(intent);
    }

    /*
     * 跳转百度地图开始导航
     * */
    private void toNavBaiduMap() {
        // Builds intent: URIs whose #Intent;...;end suffix names the bdapp scheme and the Baidu
        // package, which Intent.getIntent parses into a targeted intent.
        boolean isInstalled = isAvilible(mContext, "com.baidu.BaiduMap");
        if (isInstalled) {
            try {
                // The address route is taken only when both strings are exactly empty; a null
                // latitude throws NullPointerException, which the catch below absorbs.
                if (latitude.equals("") && longitude.equals("")) {
                    Intent intent = Intent.getIntent("intent://map/direction?destination=" + Uri.encode(address) + "&mode=driving&&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    mContext.startActivity(intent);
                } else {
                    // Uses the raw coordinates as latlng with the encoded address as the displayed
                    // name, and requests driving directions.
                    Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:"
                            + latitude + "," + longitude + "|name:" + Uri.encode(address) + // 终点
                            "&mode=driving&region=北京&src=物联宝#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    mContext.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("e", String.valueOf(e));
            }
        } else {
            WLBToast.showToast(mContext, "您尚未安装百度地图");
        }
    }

    /*
     * 跳转高德地图开始导航
     * */
    private void toNavGaodeMap() {
        // The package lookup here uses the application context, while the activity context still
        // starts the intent.
        boolean isInstalled = isAvilible(mContext.getApplicationContext(), PN_GAODE_MAP);
        if (isInstalled) {
            try {
                // If only one of the two is empty, the else branch runs and Double.valueOf("")
                // throws NumberFormatException, which lands in the catch and nothing opens.
                if (latitude.equals("") && longitude.equals("")) {//如果纬度、经度没有返回值则调用地址名称进行跳转
                    Intent intent = Intent.getIntent("androidamap://poi?sourceApplication=物联宝&keywords=" + Uri.encode(address));
                    intent.addCategory("android.intent.category.DEFAULT");
                    mContext.startActivity(intent);
                } else {//有纬度、经度
                    // Stored coordinates are converted with bd09_To_Gcj02 before being placed in
                    // the navi URI, as in openGaoDeNavi.
                    GPS gpsGD = GPSConverterUtils.bd09_To_Gcj02(Double.valueOf(latitude), Double.valueOf(longitude));
                    Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=物联宝&poiname=" + Uri.encode(address) + "&lat="
                            + String.valueOf(gpsGD.getLat()) + "&lon=" + String.valueOf(gpsGD.getLon()) + "&dev=0");
                    intent.addCategory("android.intent.category.DEFAULT");
                    mContext.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("e", String.valueOf(e));
            }
        } else {//高德地图老版本判断
            // Reached only when the current Gaode package is absent; tries the older package with
            // the same empty-coordinates rule.
            boolean isGaodeOldInstalled = isAvilible(mContext.getApplicationContext(), PN_GAODE_MAP_OLD);
            if (isGaodeOldInstalled) {
                try {
                    if (latitude.equals("") && longitude.equals("")) {//如果纬度、经度没有返回值则调用地址名称进行跳转
                        Intent intent = Intent.getIntent("androidamap://poi?sourceApplication=物联宝&keywords=" + Uri.encode(address));
                        intent.addCategory("android.intent.category.DEFAULT");
                        mContext.startActivity(intent);
                    } else {//有纬度、经度
                        GPS gpsGD = GPSConverterUtils.bd09_To_Gcj02(Double.valueOf(latitude), Double.valueOf(longitude));
                        // The older package gets an androidauto rootmap URI instead of navi, with
                        // the same converted coordinates and encoded name.
                        Intent intent = Intent.getIntent("androidauto://rootmap?sourceApplication=物联宝&poiname=" + Uri.encode(address) + "&lat="
                                + String.valueOf(gpsGD.getLat()) + "&lon=" + String.valueOf(gpsGD.getLon()) + "&dev=0");
                        // Only this branch binds the intent to a package and adds
                        // FLAG_ACTIVITY_NEW_TASK; the keyword branch above sends an unbound
                        // androidamap intent.
                        intent.setPackage(PN_GAODE_MAP_OLD);
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("e", String.valueOf(e));
                }
            } else {
                WLBToast.showToast(mContext, "您尚未安装高德地图");
            }
        }
    }

}
