/*
 * Checks whether the app may post notifications. If it may not, it shows a dialog whose confirm
 * button opens the system notification settings. checkAndGuide calls areNotificationsEnabled and
 * may then call openNotificationSettings, and every step swallows its own errors.
 */
package com.nordenia.wlbcore.tools.jpush;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限引导工具类
 * <p>
 * 检测通知是否已开启，未开启时弹窗引导用户前往系统通知设置页开启。
 */
public class NotificationGuideHelper {

    /**
     * 判断通知权限是否已开启
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (context == null) {
            // A null context counts as enabled, like a failed check, so no dialog appears when the
            // state is unknown.
            return true;
        }
        try {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Throwable e) {
            return true; // 判断失败时不阻塞用户
        }
    }

    /**
     * 检查通知权限，未开启则弹窗引导用户开启
     *
     * @param activity 目标 Activity（用于弹窗上下文）
     */
    public static void checkAndGuide(Activity activity) {
        // A finishing activity is skipped, so no dialog is attached to a screen that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (areNotificationsEnabled(activity)) {
            return;
        }
        try {
            // The dialog is not cancelable, so back presses and outside taps do not close it. Only
            // the two buttons close it, and "暂不" just closes it with no further action.
            new AlertDialog.Builder(activity)
                    .setTitle("开启通知")
                    .setMessage("为了能接收到单据审核消息等业务推送，请开启通知权限")
                    .setPositiveButton("去开启", (d, w) -> openNotificationSettings(activity))
                    .setNegativeButton("暂不", null)
                    .setCancelable(false)
                    .show();
        } catch (Throwable ignored) {
        }
    }

    /**
     * 跳转到系统通知设置页（适配不同 Android 版本）
     */
    public static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0+ 直接跳到本 App 通知设置
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // The app notification page needs the package as an extra, while the older details
                // page takes it as a package: URI.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                // 旧版本跳到应用详情页
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
            }
            // Starting an activity from a non-Activity context needs a new task, or startActivity
            // throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // If no settings screen handles the intent, the exception is swallowed and nothing
            // opens.
            context.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }
}
