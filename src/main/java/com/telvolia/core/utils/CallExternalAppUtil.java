/*
 * Helpers for finding and launching other installed apps through PackageManager. openPackage ties
 * two of them together: getPackageContext supplies a context for the target package and
 * getAppOpenIntentByPackageName supplies its launcher intent. The app is started only when both
 * are non-null. checkPackageInfo answers whether a package is installed, while
 * checkSysHasBrowsable and isValidIntent report whether any activity on the device can handle a
 * given view URL or intent.
 */
package com.telvolia.core.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class CallExternalAppUtil {
    /**
     * 根据包名判断应用是否已安装
     * @param packagename
     * @return true已安装,false未安装
     */
    public static boolean checkPackageInfo(Context context, String packagename) {
        boolean result = false;
        // A null context or an empty package name returns false without asking PackageManager.
        if(context==null||StringUtils.isNullOrEmpty(packagename)){
            return  result;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            result = false;
        } else {
            result =  true;
        }
        return  result;
    }

    /**
     * 根据包名获取跳转类
     * @param context
     * @param packageName
     * @return
     */
    public static Intent getAppOpenIntentByPackageName(Context context, String packageName){
        PackageManager pm = context.getPackageManager();
        Intent resultIntent = new Intent(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK is needed because the intent may be started from a non-Activity context, as
        // openPackage does.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Lists every launcher activity on the device, then takes the first one whose package
        // matches; an app with no launcher entry gives null below.
        List list = pm.queryIntentActivities(resultIntent, PackageManager.GET_ACTIVITIES);
        String className = null;
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo info = (ResolveInfo) list.get(i);
            if (info.activityInfo.packageName.equals(packageName)) {
                className = info.activityInfo.name;
                break;
            }
        }
        if(TextUtils.isEmpty(className)) {
            return null;
        }
        ComponentName cn = new ComponentName(packageName, className);
        resultIntent.setComponent(cn);
        return resultIntent;
    }

    /**
     * 根据包名获取context
     * @param context
     * @param packageName
     * @return
     */
    public static Context getPackageContext(Context context,String packageName){
        Context pkgContext = null;
        // The caller's own package reuses the given context instead of creating a new one.
        if (context.getPackageName().equals(packageName)) {
            pkgContext = context;
        } else {
            // 创建第三方应用的上下文环境
            try {
                // Returns null when the package is not installed, since the exception is only
                // logged.
                pkgContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY | Context.CONTEXT_INCLUDE_CODE);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return  pkgContext;
    }

    /**
     * 根据包名新开页面打开其他app
     * @param context
     * @param packageName
     */
    public static boolean openPackage(Context context,String packageName){
            Context pkgContext = getPackageContext(context, packageName);
            Intent resultIntent = getAppOpenIntentByPackageName(context, packageName);
            if (pkgContext != null && resultIntent != null) {
                pkgContext.startActivity(resultIntent);
                return true;
            }
        return  false;
    }


    /**
     * 是否外部应用打开
     * @param context
     * @param url
     * @return
     */
    public static boolean checkSysHasBrowsable(Context context, String url) {
        boolean flag = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        final PackageManager packageManager = context.getPackageManager();
        // True as soon as at least one activity resolves the ACTION_VIEW intent for the URL, e.g.
        // any installed browser for an http link.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        if (list.size() > 0) {
            flag = true;
        }
        return flag;
    }

    //判断出去intent是否可以响应Activity
    public static boolean isValidIntent(Context context,Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return !activities.isEmpty();
    }
}
