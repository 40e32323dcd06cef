/*
 * Shows a dialog that starts driving navigation to a destination in the Baidu Map app or in an
 * Amap app, if the chosen app is installed. instance() stores the context, the coordinate strings
 * and the place name, and initView sizes the dialog and wires the Baidu, Amap and cancel buttons.
 * When latitude and longitude are both empty, the apps get the name only; otherwise they get the
 * coordinates. For Amap, the coordinates are first converted with GPSConverterUtils.bd09_To_Gcj02.
 * Every button dismisses the dialog after acting.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class NevigateDialog extends BaseDialog {

    private TextView gaode,baidu,cancel;
    /**
     * Coordinates kept as strings. They must not be null, because equals is called on them. When
     * both are empty, navigation goes by areaName alone.
     */
    private String latitude;
    private String longitude;
    private String areaName;
    /**
     * Must be an Activity, because initView casts it to get the window manager.
     */
    private Context mContext;

    /**
     * The dialog's fields are set only here.
     */
    public static NevigateDialog instance(Context context, String latitude, String longitude,String areaName) {
        NevigateDialog dialog = new NevigateDialog();
        dialog.mContext=context;
        dialog.latitude=latitude;
        dialog.longitude=longitude;
        dialog.areaName=areaName;
        return dialog;
    }
    @Override
    public int intLayoutId() {
        return R.layout.dialog_nevigate;
    }

    @Override
    public void initView(View view) {
        WindowManager wm = ((Activity) mContext).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Example: a screen 1080 px wide at density 3 gives 1080*4/5 = 864 in integer arithmetic,
        // then 864/3 = 288. The width is four fifths of the screen, in density-independent units.
        width((int) (width * 4 / 5 / dm.density));
        baidu=(TextView)view.findViewById(R.id.baidu);
        gaode=(TextView)view.findViewById(R.id.gaode);
        cancel=(TextView)view.findViewById(R.id.cancel);
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否安装百度地图
                if (isAvilible(mContext, "com.baidu.BaiduMap")) {
                    try {
                        // The name-only intent is used only when both strings are empty.
                        if (latitude.equals("") && longitude.equals("")) {
                            // Intent.getIntent parses this intent: URI into an intent for the
                            // Baidu Map package with the bdapp scheme. The destination name is
                            // URI-encoded.
                            Intent baidumap = Intent.getIntent("intent://map/direction?" +
                                    "destination="+Uri.encode(areaName)+
                                    "&mode=driving" +
                                    "&&src=appname#Intent;" +
                                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
                            mContext.startActivity(baidumap);
                        }else {
                            // Latitude and longitude go to Baidu Map unchanged, while the Amap
                            // branches convert them from BD-09.
                            Intent baidumap = Intent.getIntent("intent://map/direction?" +
                                    "destination=latlng:"+latitude+","+longitude+"|name:"+Uri.encode(areaName)+
                                    "&mode=driving" +
                                    "&region=北京" +
                                    "&src=物联宝#Intent;" +
                                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
                            mContext.startActivity(baidumap);
                        }

                    } catch (Exception e) {
                        // Errors from parsing the URI or starting the activity are only logged.
                        // The dialog is still dismissed below.
                        e.printStackTrace();
                        Log.e("e", String.valueOf(e));
                    }
                } else {
                    ToastUtils.getInstance().show(mContext,"您尚未安装百度地图");
                }
                // Runs on every path, whether the app was launched, missing or failed.
                dismiss();
            }
        });
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Amap phone app is checked first, so when both Amap apps are installed the
                // phone app is launched.
                if (isAvilible(mContext.getApplicationContext(), "com.autonavi.minimap")) { //传入指定应用包名
                    try {
                        if (latitude.equals("") && longitude.equals("")) {
                            Intent intent = Intent.getIntent("androidamap://poi?sourceApplication=物联宝&keywords="+Uri.encode(areaName));
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            mContext.startActivity(intent);
                        }else{
                            //百度gps转高德坐标
                            GPS gpsBtoG = GPSConverterUtils.bd09_To_Gcj02(Double.valueOf(latitude), Double.valueOf(longitude));
                            // Double.valueOf throws NumberFormatException on a non-numeric string.
                            // That exception is caught and logged by the catch below.
                            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=物联宝&" +
                                    "poiname=" + Uri.encode(areaName) +
                                    "&lat=" + String.valueOf(gpsBtoG.getLat()) +
                                    "&lon=" + String.valueOf(gpsBtoG.getLon()) +
                                    "&dev=0");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("e", String.valueOf(e));
                    }
                } else if (isAvilible(mContext.getApplicationContext(), "com.autonavi.amapauto")) {
                    try {
                        if (latitude.equals("") && longitude.equals("")) {
                            Intent intent = Intent.getIntent("androidamap://poi?sourceApplication=物联宝&keywords="+Uri.encode(areaName));
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            mContext.startActivity(intent);
                        } else {
                            GPS gpsBtoG = GPSConverterUtils.bd09_To_Gcj02(Double.valueOf(latitude), Double.valueOf(longitude));
                            // The car app takes an androidauto URI. It is targeted by explicit
                            // package and started with FLAG_ACTIVITY_NEW_TASK.
                            Intent intent = Intent.getIntent("androidauto://rootmap?sourceApplication=物联宝&" +
                                    "poiname=" + Uri.encode(areaName) +
                                    "&lat=" + String.valueOf(gpsBtoG.getLat()) +
                                    "&lon=" + String.valueOf(gpsBtoG.getLon()) +
                                    "&dev=0");
                            intent.setPackage("com.autonavi.amapauto");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("e", String.valueOf(e));
                    }
                }
                else {
                    ToastUtils.getInstance().show(mContext,"您尚未安装高德地图");
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    /**
     * Collects the package names of every installed package and checks whether the given name is
     * among them. When getInstalledPackages returns null, the list stays empty and the result is
     * false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        //用于存储所有已安装程序的包名
        //从packageInfos中将包名字逐一取出，压入packageNames中
        if(packageInfos != null){
            for(int i = 0; i < packageInfos.size(); i++){
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
}
