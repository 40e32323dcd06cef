/*
 * Checks whether this package is exempt from battery optimisation and asks the system to exempt
 * it. Both methods return early below Android 6.0, where battery optimisation does not exist.
 */
package com.nordenia.wlbcore.tools.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * 推送保活设置：电池优化白名单
 * <p>
 * 应用在电池优化中时系统会限制后台，推送可能收不到，登录时请求把应用加入白名单。
 */
public class PushSettingHelper {

    /**
     * 是否已忽略电池优化（Android 6.0 以下没有电池优化，视为已忽略）
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A null PowerManager counts as not exempt.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * 请求系统把本应用加入电池优化白名单
     */
    public static void requestIgnoreBatteryOptimization(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            // This settings action opens a system prompt; where no activity handles it,
            // startActivity throws and the catch only prints the error.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The package: URI names the app the request is for.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
