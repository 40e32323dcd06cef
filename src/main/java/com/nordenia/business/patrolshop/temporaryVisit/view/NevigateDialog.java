/*
 * Shows a dialog that hands a place over to an installed map app for navigation. A caller builds
 * it with instance, which stores the context, coordinates and place name in fields; initView then
 * sizes the dialog from the screen width and wires three buttons that read those fields when
 * tapped. The first button targets the com.baidu.BaiduMap package, and the second tries
 * com.autonavi.minimap and then com.autonavi.amapauto; both check installation with isAvilible
 * before starting an intent. Each button closes the dialog after its action, whether the launch
 * succeeded, failed or found no app.
 */
package com.nordenia.business.patrolshop.temporaryVisit.view;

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

import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.GPS;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.GPSConverterUtils;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class NevigateDialog extends BaseDialog{
    private TextView baidu;//百度地图
    private TextView gaode;//高德地图
    private TextView cancel;//取消
    private Context mContext;
    private String latitude;
    private String longitude;
    private String areaName;

    /**
     * Leaves the context and coordinates null, and initView and the click handlers need them, so
     * the dialog is built through instance.
     */
    public NevigateDialog() {
    }

    /**
     * The context must be an Activity, because initView casts it. Latitude and longitude must not
     * be null, because the click handlers call equals on them. The name is encoded for the URIs.
     */
    public static NevigateDialog instance(Context context,String latitude, String longitude, String areaName){
        NevigateDialog instance = new NevigateDialog();
        instance.mContext = context;
        instance.latitude = latitude;
        instance.longitude = longitude;
        instance.areaName = areaName;
        return instance;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nevigate;
    }

    @Override
    public void initView(View view) {
        Activity activity = (Activity)mContext;
        WindowManager wm =  activity.getWindowManager();// 获得窗口管理器

        DisplayMetrics displayMetrics = new DisplayMetrics();// 创建了一张白纸
        wm.getDefaultDisplay().getMetrics(displayMetrics);// 给白纸设置宽高
        // Takes four fifths of the screen width and divides it by the density: with widthPixels
        // 1080 and density 3.0, 1080*4/5 is 864 in integer arithmetic, and 864/3.0 gives 288. The
        // multiply and the divide by 5 run in int before the float division, so any remainder from
        // the fifth is dropped.
        int width = (int)(displayMetrics.widthPixels*4/5/displayMetrics.density);// 获得宽度
        width(width);

        baidu = (TextView) view.findViewById(R.id.baidu);
        gaode = (TextView) view.findViewById(R.id.gaode);
        // The cancel id comes from the core library's R class, not the app's, so the layout must
        // use that id or the lookup finds no view.
        cancel = (TextView) view.findViewById(com.telvolia.core.R.id.cancel);

        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAvilible(mContext, "com.baidu.BaiduMap")) {// 传入指定应用包名
                    try {
                        Intent intent;
                        // The destination is given by name alone only when both strings are empty;
                        // if one is empty and the other filled, the coordinate branch is still
                        // taken. A null value throws here inside the try, so it is only logged and
                        // the dialog still closes.
                        if(latitude.equals("")&&longitude.equals("")){
                            /**
                             * destination   终点
                             * mode  导航模式
                             * region   区域
                             * src   来源信息（app名称）
                             */
                            intent = Intent.getIntent("intent://map/direction?" +
                                    "destination="+Uri.encode(areaName) +
                                    "&mode=driving" +
                                    "&region=北京" +
                                    "&src=物联宝" +
                                    "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            mContext.startActivity(intent); // 启动调用
                        }else{
                            // The coordinates go into the URI as given, latitude first, and only
                            // the name is percent-encoded; unlike the Amap paths below, this path
                            // does not convert them.
                            intent = Intent.getIntent("intent://map/direction?" +
                                    "destination=latlng:"+latitude+","+longitude+"|name:"+Uri.encode(areaName)+
                                    "&mode=driving" +
                                    "&region=北京" +
                                    "&src=物联宝" +
                                    "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            mContext.startActivity(intent); // 启动调用
                        }
                    } catch (Exception e) {
                        // Intent.getIntent throws URISyntaxException on a malformed URI, and
                        // startActivity throws when no activity handles the intent; both end here,
                        // so the tap only logs and then reaches dismiss.
                        e.printStackTrace();
                        Log.e("e",String.valueOf(e));
                    }
                } else {
                    ToastUtils.getInstance().show(mContext,"您尚未安装百度地图");
                }
                dismiss();
            }
        });

        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone app package is checked first; the car package is tried only when the
                // phone app is absent, and the toast appears only when neither is installed.
                if(isAvilible(mContext.getApplicationContext(), "com.autonavi.minimap")){
                    try {
                        Intent intent;
                        if(latitude.equals("")&&longitude.equals("")){
                            intent = Intent.getIntent("androidamap://poi?sourceApplication=物联宝&keywords="+Uri.encode(areaName));
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            mContext.startActivity(intent);
                        }else{
                            // The stored coordinates pass through bd09_To_Gcj02 before going into
                            // the Amap URI; Double.valueOf throws NumberFormatException for text
                            // that is not a number, and the catch below absorbs it.
                            GPS gps = GPSConverterUtils.bd09_To_Gcj02(Double.valueOf(latitude),Double.valueOf(longitude));
                            intent = Intent.getIntent("androidamap://navi?sourceApplication=物联宝&poiname=" + Uri.encode(areaName) + "&lat=" + String.valueOf(gps.getLat()) + "&lon=" + String.valueOf(gps.getLon()) + "&dev=0");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("e",String.valueOf(e));
                    }
                }else if(isAvilible(mContext.getApplicationContext(),"com.autonavi.amapauto")){
                    try {
                        Intent intent;
                        // Without coordinates, the car-app branch sends the same androidamap poi
                        // URI as the phone branch, with no package set.
                        if(latitude.equals("")&&longitude.equals("")){
                            intent = Intent.getIntent("androidamap://poi?sourceApplication=物联宝&keywords="+Uri.encode(areaName));
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            mContext.startActivity(intent);
                        }else{
                            GPS gps = GPSConverterUtils.bd09_To_Gcj02(Double.valueOf(latitude),Double.valueOf(longitude));
                            intent = Intent.getIntent("androidauto://rootmap?sourceApplication=物联宝&poiname=" + Uri.encode(areaName) + "&lat=" + String.valueOf(gps.getLat()) + "&lon=" + String.valueOf(gps.getLon()) + "&dev=0");
                            // Here the intent is pinned to the car package and started in a new
                            // task, while the phone branch relies on the URI scheme alone.
                            intent.setPackage("com.autonavi.amapauto");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("e",String.valueOf(e));
                    }
                } else {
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
     * 检查手机上是否安装了指定的软件
     * @param packageName：应用包名
     */
    public static boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从packageInfos中将包名字逐一取出，压入packageNames中
        if(packageInfos != null){
            // Lists every installed package with flags 0 and collects the names; a null list
            // leaves the names empty, so the check returns false. The test is an exact,
            // case-sensitive match on the package name.
            for(int i = 0; i < packageInfos.size(); i++){
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
}
