package com.nordenia.wlbbusinesscommon;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录相关：网关地址、版本名、检查更新
 */
public class ConstLogin {

    /**
     * 网关地址：参数 WLBSERVERURL 有值时用它，否则按 DEBUGLOGIN 取正式或调试地址
     */
    public static String getUrl() {
        String url = AppConfig.getAppParams().getValue(AppConfig.WLBSERVERURL);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        if (ConstValue.DEBUGLOGIN.equals("")) {
            return ConstValue.WLBSERVERURL;
        } else {
            return ConstValue.WLBSERVERURLDEBUG;
        }
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int k = 0; k < n; k++) {
            String x = k < pa.length ? pa[k].trim() : "0";
            String y = k < pb.length ? pb[k].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 检查更新：先向网关取 getappversion，有新版本时再取 wlbupdate 的说明并弹出更新框
     */
    public static void doUpdateApp(ActivitySupportParent activity) {
        LiteHttp.with(activity)
                .server(getUrl())
                .method("getappversion")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int i, String s, String result, JSONObject jsonObject) {
                        try {
                            String appversion = new JSONObject(result).getString("appversion");
                            String versionName = getVersionName(activity);
                            int compareTo = compareVersion(appversion, versionName);
                            if (compareTo > 0) {
                                LiteHttp.with(activity)
                                        .server(ConstValue.WLBOUTSERVERURL)
                                        .method("wlbupdate")
                                        .successListener(new LiteHttp.SuccessListener() {
                                            @Override
                                            public void onSuccess(int i, String s, final String result, JSONObject jsonObject) {
                                                try {
                                                    JSONObject jsonObject1 = new JSONObject(result);
                                                    String title = jsonObject1.getString("title");
                                                    String version = jsonObject1.getString("version");
                                                    String content = jsonObject1.getString("content");
                                                    UpdateAPKDialog updateDialog = new UpdateAPKDialog(activity, "", title, version, content, false, false);
                                                    updateDialog.showDialog();
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).post();
                            } else {
                                activity.showToast("当前已是最新版本");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).post();
    }
}
