/*
 * Looks up other installed apps through the given context's PackageManager and launches them.
 * openPackage chains the helpers: getPackageContext gets a context for the target package, and
 * getAppOpenIntentByPackageName finds that package's launcher activity and builds an explicit
 * intent for it. Launching goes ahead only when both succeed. The remaining methods answer yes or
 * no: whether a package is installed, and whether any activity can handle a URL or an intent. The
 * class keeps no state.
 */
package com.nordenia.wlbcore.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * 调用外部app的工具类
 *
 */
public class CallExternalAppUtil {

    /**
     * 检查app信息 是否安装
     *
     * @param context
     * @param packageName
     * @return boolean
     */
    public static boolean checkPackageInfo(Context context, String packageName) {
        // Stays false unless a PackageInfo is found, so a lookup failure and an absent package
        // give the same answer.
        boolean result = false;
        if (context == null || StringUtils.isNullOrEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // An unknown package throws NameNotFoundException; it is only printed, which leaves
            // packageInfo null and the result false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            result = true;
        }
        return result;
    }

    /**
     * 包名启动app 获取intent
     *
     * @param context
     * @param packageName
     * @return Intent
     */
    public static Intent getAppOpenIntentByPackageName(Context context, String packageName) {
        PackageManager pi = context.getPackageManager();
        // Asks for every MAIN/LAUNCHER activity on the device; this same intent object is later
        // given a component and returned, so the task flags set here go with it.
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> apps = pi.queryIntentActivities(resolveIntent, PackageManager.GET_ACTIVITIES);
        String className = null;

        // Linear scan that keeps the first launcher activity whose package matches exactly; later
        // matches from the same package are ignored.
        for (int i = 0; i < apps.size(); i++) {
            ResolveInfo ri = apps.get(i);
            String cr = ri.activityInfo.packageName;

            if (cr.equals(packageName)) {
                className = ri.activityInfo.name;
                break;
            }
        }

        // No launcher activity for the package (not installed, or none declared) gives null
        // instead of an intent.
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        ComponentName componetName = new ComponentName(packageName, className);
        resolveIntent.setComponent(componetName);

        return resolveIntent;
    }

    public static Context getPackageContext(Context ctx, String packageName) {
        Context pkgContext = null;
        // The caller's own package reuses the caller's context rather than creating a new one.
        if (ctx.getPackageName().equals(packageName)) {
            pkgContext = ctx;
        } else {
            pkgContext = null;
            try {
                // Builds a context for the other package with CONTEXT_INCLUDE_CODE and
                // CONTEXT_IGNORE_SECURITY; if the package is missing, the exception is printed and
                // null is returned.
                pkgContext = ctx.createPackageContext(packageName,
                        Context.CONTEXT_INCLUDE_CODE
                                | Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return pkgContext;
    }

    /**
     * 启动指定包名 app
     *
     * @param ctx
     * @param packageName
     * @return boolean
     */
    public static boolean openPackage(Context ctx, String packageName) {
        Context pkgContext = getPackageContext(ctx, packageName);
        Intent intent = getAppOpenIntentByPackageName(ctx, packageName);
        // Both lookups must succeed; a missing package or a package with no launcher activity
        // returns false without starting anything.
        if (pkgContext != null && intent != null) {
            pkgContext.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 检查系统中是否有能打开该地址的应用
     *
     * @param mContext
     * @param url
     * @return false, true
     */
    public static boolean checkSysHasBrowsable(Context mContext, String url) {
        // True when at least one activity resolves ACTION_VIEW for the parsed URL; resolution
        // depends on the URL's scheme and on the apps installed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<ResolveInfo> resolveInfoList = mContext.getPackageManager()
                .queryIntentActivities(intent, 0);
        if (resolveInfoList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 检查 intent 是否可用
     * @param context
     * @param intent
     * @return
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        // Same resolution test as checkSysHasBrowsable, but applied to a caller-built intent.
        return !context.getPackageManager().queryIntentActivities(intent,
                0).isEmpty();
    }
}
