/*
 * Static helpers for Android screen queries, dp/sp/px conversion, list page sizing, and conversion
 * between date strings, Date objects and epoch milliseconds. Each date method builds its own
 * SimpleDateFormat per call in the device's default time zone and locale, so no formatter state is
 * shared between calls. Date parse failures are printed and turned into a fallback value rather
 * than thrown, but the millisecond-to-text methods let non-numeric input throw.
 */
package com.nordenia.wlbmiddleware.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DisPlayUtil {
    /**
     * 分页大小：平板为20，手机为10
     */
    public static String pagesize(Context context) {
        // Large and xlarge layouts get "20", all others "10", returned as text rather than a
        // number.
        if (isTablet(context)) {
            return "20";
        } else {
            return "10";
        }
    }

    // 判断是否为pad
    public static boolean isTablet(Context activity) {
        // Masks out only the size bits of screenLayout; because the size constants ascend from
        // small to xlarge, both large and xlarge screens count as tablets.
        return (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // 获取屏幕分辨率
    public static int[] getScreenDispaly(Context activity) {
        // Returns pixels from the default display's deprecated getters, with width at index 0 and
        // height at index 1.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();// 手机屏幕的宽度;
        int height = wm.getDefaultDisplay().getHeight();// 手机屏幕的高度;

        int[] wh = {width, height};
        return wh;
    }

    public static String toDdbit(int temp) {
        // Pads single digits to two characters: 5 gives "05" and 12 gives "12". Any value below
        // 10, negatives included, gets the leading zero.
        if (temp < 10) {
            return "0" + temp;
        }
        return "" + temp;
    }

    public static java.util.Date stringDateToDate(String tempDate) {
        java.util.Date date_utilFormat = new java.util.Date(); // 创建util date实例
        try {
            // Parses with the locale's default short date-and-time format. On failure the Date
            // created above is kept, so the caller gets the current time instead of an error.
            date_utilFormat = SimpleDateFormat.getInstance().parse(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_utilFormat;
    }

    /**
     * 获取毫秒
     */
    public static long formatDateToMillisLong(String d) {
        // Stays 0 when the string does not match "yyyy-MM-dd HH:mm", so 0 doubles as the failure
        // value.
        long temp = 0;

        try {
            Calendar c1 = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            c1.setTime(formatter.parse(d));
            temp = c1.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * 获取毫秒
     */
    public static String formatDateToMillis(String d) {
        try {
            Calendar c1 = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm");
            c1.setTime(formatter.parse(d));
            // On success d is replaced by the millisecond count as text; on a parse failure the
            // original string comes back unchanged.
            d = c1.getTimeInMillis() + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String millisToFormatDate(String d) {
        // Long.parseLong is not guarded, so non-numeric input throws NumberFormatException to the
        // caller.
        long mi = Long.parseLong(d);
        Date date = new Date(mi);
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    public static String millisToFormatDateyyyyMMdd(String d) {
        long mi = Long.parseLong(d);
        Date date = new Date(mi);
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 此方法用来显示传入的时间距当前的差值，精确到分钟
     *
     * @param postTime 传入时间
     * @param currDate 当前时间
     * @return 传入时间距当前的差值
     */
    public static String footnoteForNoticeWithTimeString(String postTime, String currDate) {
        String footnoteString = "";

        // 公告距当前的时间差
        try {
            Calendar c1 = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Both times must match "yyyy-MM-dd HH:mm:ss", and if either fails to parse the empty
            // footnoteString is returned. The one Calendar is reused, so the post year and day are
            // read before it is reset to the current time.
            c1.setTime(formatter.parse(postTime));
            // 获取时间（毫秒）
            long postTimeLong = c1.getTimeInMillis();
            // 年
            int postYear = c1.get(Calendar.YEAR);
            // 日
            int postDay = c1.get(Calendar.DAY_OF_MONTH);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            c1.setTime(formatter2.parse(currDate));
            long currTimeLong = c1.getTimeInMillis();
            int currYear = c1.get(Calendar.YEAR);
            int currDay = c1.get(Calendar.DAY_OF_MONTH);
            // 时间差距(秒)
            long timeInterval = (currTimeLong - postTimeLong) / 1000;
            // Buckets by elapsed seconds: 45 s gives "刚刚", 90 s gives "1分钟前", and exactly 3600 s
            // still gives "60分钟前". A negative gap, where the post is after the current time, also
            // lands in the first bucket.
            if (timeInterval < 60) {
                footnoteString = "刚刚";
            } else if (timeInterval <= 60 * 60) {
                timeInterval = timeInterval / 60;
                footnoteString = timeInterval + "分钟前";
            } else if (timeInterval <= 60 * 60 * 24) {
                // Only day-of-month is compared, so within 24 hours any differing day counts as
                // yesterday. For example, 23:30 to 08:00 the next day is 30600 s and yields "昨天
                // 23:30".
                if (postDay == currDay) {
                    SimpleDateFormat sdf = new SimpleDateFormat("今天 HH:mm");
                    return sdf.format(postTimeLong);
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("昨天 HH:mm");
                    return sdf.format(postTimeLong);
                }
            } else if (postYear == currYear) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                return sdf.format(postTimeLong);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                return sdf.format(postTimeLong);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return footnoteString;
    }

    /**
     * 获取屏幕宽度
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * 获取屏幕高度
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * @return 屏幕密度 类似 屏幕的倍数
     */
    public static float getScreenDensity(Context context) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(dm);
            // Any exception falls through to a density of 1, the baseline scale.
            return dm.density;
        } catch (Exception e) {
            // 获取失败时使用默认密度
        }
        return 1;
    }

    /**
     * dp转换成px
     */
    public static int dip2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for non-negative values: 3 dp at density
        // 1.5 is 4.5 + 0.5, giving 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context mContext, float pxValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 5 px at density 1.5 is 3.33 + 0.5, cast down to 3 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int sp2px(Context mContext, float spValue) {
        // scaledDensity includes the user's font-size setting, so the same number can give more px
        // here than in dip2px.
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
