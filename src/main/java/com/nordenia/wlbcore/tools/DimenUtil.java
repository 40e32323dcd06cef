/*
 * Converts between dp, sp, mm and pixels using the context's display metrics. It also reads the
 * screen size, the status-bar height and whether the screen size class counts as a tablet.
 */
package com.nordenia.wlbcore.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 尺寸换算（dp、sp、px、mm）与屏幕尺寸
 */
public class DimenUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale, so sp results follow the system font size
        // setting.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /** 毫米换算为像素 */
    public static int mm2px(Context context, float mmValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // applyDimension converts millimetres through the display's xdpi, and the same half-up
        // rounding then applies.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mmValue, metrics) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; 0 is returned when the
        // identifier is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /** 是否平板（屏幕尺寸为large及以上） */
    public static boolean isTablet(Context context) {
        // Masks screenLayout to its size bits, so large and xlarge both count as tablets.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
