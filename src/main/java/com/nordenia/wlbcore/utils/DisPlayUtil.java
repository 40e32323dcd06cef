/*
 * Measures the device screen and derives layout choices from it. The diagonal in inches comes from
 * pixel size divided by dpi, and a diagonal of at least 9 inches counts as a tablet, which sets
 * the page size string. Other static helpers read the window size, read the status bar height from
 * the internal dimen resource by reflection, and parse a date string. getScreenInch keeps its
 * result in the static mInch, so once a measurement succeeds, later calls return it without
 * measuring again.
 */
package com.nordenia.wlbcore.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.tools.WLBLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DisPlayUtil {
    /**
     * Returns "20" on a tablet and "10" otherwise, as a string; the context must be an Activity
     * because the size check casts it.
     */
    public static String pagesize(Context context)
    {
        if (isTablet(context)) {
            return "20";
        }else{
            return "10";
        }
    }

    //判断是否是平板
    public static boolean isTablet(Context context) {
        // The 9 inch boundary is inclusive, so a diagonal of exactly 9.0 counts as a tablet.
        double size = getScreenSizeOfDevice(context);
        return size >= 9;
    }

    /**
     * 计算屏幕大小（单位是英寸）
     *
     * @param context
     * @return
     */
    public static double getScreenSizeOfDevice(Context context) {
        // Precondition: the context must be an Activity, or the cast below throws
        // ClassCastException.
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealSize(point);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by dpi give inches on each axis, and Pythagoras gives the diagonal; for
        // example, 1080 x 1920 at 400 dpi gives 2.7 and 4.8, about 5.51 inches. The result is in
        // inches despite the variable name.
        double diagonalPixels = Math.sqrt(Math.pow(point.x / dm.xdpi, 2) + Math.pow(point.y / dm.ydpi, 2));
        WLBLog.d("===","Screen inches : " + diagonalPixels + "  ceil: " + Math.ceil(diagonalPixels) + "  floor: " + Math.floor(diagonalPixels)
        +"  round: " + Math.round(diagonalPixels));
        return diagonalPixels;
    }

    /**
     * Cached diagonal in inches. Zero means not yet measured, and a failed measurement leaves it
     * at zero, so the next call tries again.
     */
    private static double mInch = 0;

    /**
     * 获取屏幕尺寸（单位是英寸，保留一位小数）
     *
     * @return inch
     */
    public static double getScreenInch(Context mContext) {
        if (mInch != 0.0d) {
            return mInch;
        }

        try {
            int realWidth = 0, realHeight = 0;
            Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();

            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                realWidth = size.x;
                realHeight = size.y;
            } else if (Build.VERSION.SDK_INT < 17
                    && Build.VERSION.SDK_INT >= 14) {
                // Between API 14 and 16 the raw size is read through reflected Display methods;
                // any failure is caught below and the cache stays unset.
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            } else {
                realWidth = metrics.widthPixels;
                realHeight = metrics.heightPixels;
            }
            // Rounded to one decimal place, so the 5.507 example becomes 5.5.
            mInch = formatDouble(Math.sqrt((realWidth / metrics.xdpi)
                    * (realWidth / metrics.xdpi)
                    + (realHeight / metrics.ydpi)
                    * (realHeight / metrics.ydpi)), 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInch;
    }

    private static double formatDouble(double d, int scale) {
        BigDecimal bd = new BigDecimal(d);
        // new BigDecimal(d) keeps the exact binary value of the double, and HALF_UP then rounds at
        // the given scale.
        BigDecimal bd1 = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bd1.doubleValue();
    }

    /**
     * Returns the default display as {width, height} in pixels; unlike the inch methods, any
     * Context works here.
     */
    public static int[] getScreenDispaly(Context context)
    {
        int[] wh = new int[2];
        WindowManager winM = (WindowManager)context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = winM.getDefaultDisplay().getWidth();
        int heigth = winM.getDefaultDisplay().getHeight();
        wh[0] = width;
        wh[1] = heigth;
        return wh;
    }
    /**
     * 取得状态栏高度
     * @param context
     * @return
     */
    @Deprecated
    public static int getStatusBarHeight(Context context)  {

        // Falls back to 38 px when the reflective lookup fails; the overload without a context
        // falls back to 0 and reads from the application context instead.
        int statusBarHeight = 38;//默认为38

        int resourceId = 0;

        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            Field field = clazz.getField("status_bar_height");
            resourceId = Integer.parseInt(field.get(object).toString());

            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;

    }

    public static int getStatusBarHeight() {
        int statusBarHeight = 0;//默认为0

        int resourceId = 0;

        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            Field field = clazz.getField("status_bar_height");
            resourceId = Integer.parseInt(field.get(object).toString());

            statusBarHeight = SampleApplicationContext.getContext().getResources().getDimensionPixelSize(resourceId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;


    }
    public static Date stringDateToDate(String s) {
        DateFormat sdf = SimpleDateFormat
                .getInstance();
        // If parsing fails, the current time is returned rather than null; the parser is the
        // locale's default short date-time format.
        Date date = new Date();
        try {
            date = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}
