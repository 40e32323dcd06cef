package com.nordenia.business.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.telvolia.core.constants.ConstResult;

/**
 * Asks the user to exempt the app from battery optimisation, so the automatic sign-in service keeps
 * running in the background.
 */
public class BatteryTool {

    /**
     * Opens the system request when the app is not yet exempt (Android 6 and later only).
     */
    public static void gotoSettingIgnoringBatteryOptimizations(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null && powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            return;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, ConstResult.REQUEST_IGNORE_BATTERY_CODE);
        } catch (Exception e) {
            // No screen handles the request on this device.
            e.printStackTrace();
        }
    }
}
