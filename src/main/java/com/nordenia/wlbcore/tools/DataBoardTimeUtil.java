/*
 * Computes calendar boundaries relative to the current time (week, month, quarter and year start
 * and end, n days before or after) and returns them as yyyy-MM-dd strings. It also parses, formats
 * and compares date strings in several fixed patterns. Many methods share the single static
 * formatter, and every use of it sits inside a synchronized block because SimpleDateFormat keeps
 * mutable parse state. Other methods build a new formatter on each call instead. Most parse errors
 * are printed and then replaced by a fallback value (0, null, true or the input string) rather
 * than rethrown; millSecsBetween is the exception and rethrows.
 */
package com.nordenia.wlbcore.tools;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DataBoardTimeUtil {

    /**
     * Shared formatter that uses the default locale and time zone; a use without synchronizing on
     * it could corrupt results under concurrent calls.
     */
    private static final DateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 获取当前日期
     *
     * @return
     */
    public static String getTimeNow() {
        synchronized (sFormat) { return sFormat.format(new Date()); }
    }

    /**
     * 获取本季度开始时间
     *
     * @return date
     */
    private static Date getTimeSeasonBeginDate() {
        // Maps the current month to its quarter's first month and sets day 1, keeping today's time
        // of day; for example, a date in May becomes 1 April of the same year.
        Calendar c = Calendar.getInstance();// 获得一个日历的实例
        int season = 1;
        // Holds a 1..12 month number, so exactly one of the four range branches below always
        // matches.
        season = c.get(Calendar.MONTH) + 1;// 获得月份
        try {
            if (season >= 1 && season <= 3) {
                c.set(Calendar.MONTH, 0);
            } else if (season >= 4 && season <= 6) {
                c.set(Calendar.MONTH, 3);
            } else if (season >= 7 && season <= 9) {
                c.set(Calendar.MONTH, 6);
            } else if (season >= 10 && season <= 12) {
                c.set(Calendar.MONTH, 9);
            }
            c.set(Calendar.DAY_OF_MONTH, 1);// 设置本季度第一天
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c.getTime();
    }

    /**
     * 获取本季度开始时间
     *
     * @return 2014-04-01
     */
    public static String getTimeSeasonBegin() {
        // Same quarter computation as getTimeSeasonBeginDate, but returned formatted; a date of
        // 2014-05-20 gives 2014-04-01.
        Calendar c = Calendar.getInstance();// 获得一个日历的实例
        int season = 1;
        season = c.get(Calendar.MONTH) + 1;// 获得月份
        try {
            if (season >= 1 && season <= 3) {
                c.set(Calendar.MONTH, 0);
            } else if (season >= 4 && season <= 6) {
                c.set(Calendar.MONTH, 3);
            } else if (season >= 7 && season <= 9) {
                c.set(Calendar.MONTH, 6);
            } else if (season >= 10 && season <= 12) {
                c.set(Calendar.MONTH, 9);
            }
            c.set(Calendar.DAY_OF_MONTH, 1);// 设置本季度第一天
        } catch (Exception e) {
            e.printStackTrace();
        }
        synchronized (sFormat) { return sFormat.format(c.getTime()); }
    }

    /**
     * 获取本季度结束时间
     *
     * @return 2014-06-30
     */
    public static String getTimeSeasonEnd() {
        Calendar c = Calendar.getInstance();// 获得一个日历的实例
        // Quarter end is the quarter start plus three months minus one day: 2014-04-01 becomes
        // 2014-07-01 and then 2014-06-30.
        c.setTime(getTimeSeasonBeginDate());
        c.add(Calendar.MONTH, 3);
        c.add(Calendar.DAY_OF_MONTH, -1);
        synchronized (sFormat) { return sFormat.format(c.getTime()); }
    }

    /**
     * 获得本月第一天的日期。
     *
     * @return 2014-04-01
     */
    public static String getTimeMonthBegin() {
        Calendar cal = Calendar.getInstance();
        // Resets hour, minute and second to zero but leaves milliseconds, which the date-only
        // format does not show.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        // 设置为本月第一天
        int minMonth = cal.getActualMinimum(Calendar.DATE);
        // The actual minimum of the date field is 1, so the result is the first day of the current
        // month.
        cal.set(Calendar.DATE, minMonth);
        synchronized (sFormat) { return sFormat.format(cal.getTime()); }
    }

    /**
     * 获得本月最后的日期。
     *
     * @return 2014-04-30
     */
    public static String getTimeMonthEnd() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        // 天数
        int dayMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Jumps to the last day of the month, for example 30 in April.
        cal.set(Calendar.DATE, dayMonth);
        // Hour 24 rolls over in the lenient calendar to 00:00 of the next day (1 May), and
        // subtracting one day returns to the last day (30 April); the net result is still the
        // month's last day.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        synchronized (sFormat) { return sFormat.format(cal.getTime()); }
    }

    /**
     * 获取今年开始时间
     *
     * @return 2014-01-01
     */
    public static String getTimeYearBegin() {
        Calendar c = Calendar.getInstance();// 获得一个日历的实例
        // Sets 1 January of the current year at 00:00:00; milliseconds are not cleared.
        c.set(c.get(Calendar.YEAR), 0, 1, 0, 0, 0);// 设置今年第一天
        synchronized (sFormat) { return sFormat.format(c.getTime()); }
    }

    /**
     * 获取今年开始时间
     *
     * @return date
     */
    private static Date getTimeYearBeginDate() {
        Calendar c = Calendar.getInstance();// 获得一个日历的实例
        c.set(c.get(Calendar.YEAR), 0, 1, 0, 0, 0);// 设置今年第一天
        return c.getTime();
    }

    /**
     * 获取今年结束时间
     *
     * @return 2014-12-31
     */
    public static String getTimeYearEnd() {
        Calendar c = Calendar.getInstance();// 获得一个日历的实例
        // Year end is 1 January plus one year minus one day, which gives 31 December of the same
        // year.
        c.setTime(getTimeYearBeginDate());
        c.add(Calendar.YEAR, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        synchronized (sFormat) { return sFormat.format(c.getTime()); }
    }

    /**
     * 获取 Day
     *
     * @param date 2014-04-21
     * @return 21
     */
    public static int getDay(String date) {
        // Returns 0 when the string cannot be parsed; "2014-04-21" gives 21.
        int day = 0;
        try {
            Date mDate;
            synchronized (sFormat) {
                mDate = sFormat.parse(date);
            }
            Calendar mCal = Calendar.getInstance();
            mCal.setTime(mDate);
            day = mCal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 获取本周第一天时间
     *
     * @return 2014-04-21
     */
    public static String getTimeWeekBegin() {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; subtracting 1 and mapping Sunday's 0
        // to 7 numbers Monday to Sunday as 1..7, so weeks are treated as starting on Monday.
        Calendar cal = Calendar.getInstance();
        // 周日是第一天，获取当前是星期几
        int countDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // 如果被减到0说明是周日，那就要减7天
        if (countDay == 0) {
            countDay = 7;
        }
        // Steps back countDay - 1 days to Monday: on Wednesday 2014-04-23 countDay is 3, so the
        // step is -2 and the result is 2014-04-21; on Sunday 2014-04-27 the step is -6, which
        // gives the same Monday.
        cal.add(Calendar.DAY_OF_MONTH, -(countDay) + 1);
        synchronized (sFormat) { return sFormat.format(cal.getTime()); }
    }

    /**
     * 获取本周最后一天时间
     *
     * @return 2014-04-27
     */
    public static String getTimeWeekEnd() {
        Calendar cal = Calendar.getInstance();
        // 周日是第一天，获取当前是星期几
        int countDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // 如果被减到0说明是周日，那就要减7天
        if (countDay == 0) {
            countDay = 7;
        }
        // Steps forward 7 - countDay days to Sunday: from Wednesday 2014-04-23 the step is +4,
        // giving 2014-04-27; on a Sunday the step is 0.
        cal.add(Calendar.DAY_OF_MONTH, -(countDay) + 7);
        synchronized (sFormat) { return sFormat.format(cal.getTime()); }
    }

    /**
     * 获取n天前的日期
     *
     * @param n
     * @return 20xx-xx-xx
     */
    public static String getHowManyDayBefore(int n) {
        Calendar cal = Calendar.getInstance();
        // A day value of zero or below rolls back across month and year boundaries in the lenient
        // calendar: 2014-03-02 with n = 5 gives day -3, which becomes 2014-02-25. A negative n
        // moves forward instead.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DATE) - n, 0, 0, 0);
        synchronized (sFormat) { return sFormat.format(cal.getTime()); }
    }

    /**
     * 获取n天前的日期
     *
     * @param n
     * @return 20xx-xx-xx
     */
    public static String getDateBefore(int n) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int day = c.get(Calendar.DATE);
        // Gives the same date as getHowManyDayBefore; the time of day is kept but is not
        // formatted.
        c.set(Calendar.DATE, day - n);
        synchronized (sFormat) { return sFormat.format(c.getTime()); }
    }

    /**
     * 获取n天后的日期
     *
     * @param n
     * @return 20xx-xx-xx
     */
    public static String getDateAfter(int n) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int day = c.get(Calendar.DATE);
        // Days past the month's end roll forward: 2014-12-30 with n = 3 gives day 33 of December,
        // which becomes 2015-01-02.
        c.set(Calendar.DATE, day + n);
        synchronized (sFormat) { return sFormat.format(c.getTime()); }
    }

    /**
     * 取得本月第一天
     *
     * @param month
     * @return
     */
    public static String getFirstDayOfMonth(int month) {
        Calendar cal = Calendar.getInstance();
        // Works in the current year; an out-of-range month rolls over in the lenient calendar, so
        // 13 gives January of the next year. The minimum day of month is 1.
        cal.set(Calendar.MONTH, month - 1); // 减1，因为月份从0开始
        cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DAY_OF_MONTH));
        // Uses its own formatter for each call rather than the shared synchronized one.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }

    /**
     * 取得本月最后一天
     */
    public static String getLastDayOfMonth(int month) {
        Calendar cal = Calendar.getInstance();
        // 先置为1号，避免当天日期超出目标月天数时滚到下个月
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1); // 减1，因为月份从0开始
        // The actual maximum is read after the month is set, so it reflects the target month in
        // the current year; month 2 in 2016 gives 2016-02-29.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }

    /**
     * 取得当前日期
     *
     * @return
     */
    public static String getNowDateString() {
        java.util.Date currentDate = new java.util.Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Gives the same output as getTimeNow, but through a new formatter instead of the shared
        // one.
        return sdf.format(currentDate);
    }

    /**
     * 把时间转换成时间字符串
     *
     * @param date
     * @return
     */
    public static String dateTimeToString(Date date) {
        // Uses the 24-hour pattern with seconds; a new formatter per call means no locking is
        // needed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * 把时间转换成时间字符串
     *
     * @param date
     * @return
     */
    public static String dateToString(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public static Date stringToTimeForSign(String timeStr) {
        try {
            // The pattern has no date part, so a parsed time such as "08:30" falls on 1 January
            // 1970 in the default time zone; unparseable text returns null.
            return new SimpleDateFormat("HH:mm").parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 把字符串转换成时间
     *
     * @param dateStr
     * @return
     */
    public static Date stringToDate(String dateStr) {
        try {
            // Returns null when parsing fails, so callers must check the result.
            return new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前日期时间
     *
     * @return
     */
    public static String getSignDate() {
        android.text.format.DateFormat df = new android.text.format.DateFormat();
        String style = "yyyy-MM-dd HH:mm";
        // The static android DateFormat.format is reached through an instance, using a calendar
        // for Locale.CHINA; the result is cast to String.
        return (String) df.format(style, Calendar.getInstance(Locale.CHINA));
    }

    /**
     * 获取当前时间（含秒）
     *
     * @return
     */
    public static String getNowTimeHasSecounds() {

        // HH gives a 24-hour clock, so 15:04:09 is shown as is, not as 03:04:09.
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    /**
     * 计算两个时间的时间差
     * 参数的格式 yyyy-MM-dd HH:mm:ss
     *
     * @param startRecordTime
     * @param endRecordTime
     * @return
     */
    public static long millSecsBetween(String startRecordTime,
                                       String endRecordTime) throws ParseException {
        // A parse failure in either argument is rethrown to the caller, unlike most methods here.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.setTime(format.parse(startRecordTime));
        long startLong = cal.getTimeInMillis();
        cal.setTime(format.parse(endRecordTime));
        long endLong = cal.getTimeInMillis();
        // Negative when the end is earlier: "2014-04-21 10:00:00" to "2014-04-21 10:01:30" gives
        // 90000.
        return endLong - startLong;
    }

    /**
     * 两个日期是否不同
     *
     * @param date      yyyy-MM-dd
     * @param otherDate yyyy-MM-dd
     * @return
     */
    public static boolean oneMoreDay(String date, String otherDate) {
        try {
            // Compares year, month and day as integers, so "2014-04-01" and "2014-4-1" count as
            // the same day.
            String[] spiltsLeft = date.split("-");
            String[] spiltsRight = otherDate.split("-");
            if (Math.abs(Integer.valueOf(spiltsLeft[0]) - Integer.valueOf(spiltsRight[0])) > 0) {
                return true;
            }
            // 年相同
            if (Math.abs(Integer.valueOf(spiltsLeft[1]) - Integer.valueOf(spiltsRight[1])) > 0) {
                return true;
            } else {
                if (Math.abs(Integer.valueOf(spiltsLeft[2]) - Integer.valueOf(spiltsRight[2])) > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            return true;
        }
        return false;
    }

    /**
     * 最小日期
     *
     * @return min date
     */
    public static Date minDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date minDate = new Date();
        try {
            // If parsing the fixed literal fails, the current date set above is returned instead.
            minDate = simpleDateFormat.parse("1989-12-30");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return minDate;
    }

    /**
     * 最大日期
     *
     * @return max date
     */
    public static Date maxDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date minDate = new Date();
        try {
            // Parses a different fixed literal from minDate, with the same fallback to the current
            // date.
            minDate = simpleDateFormat.parse("2220-12-31");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return minDate;
    }

    /**
     * 所有日期开始的时间
     *
     * @return min date
     */
    public static Date getAllDateBegin() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date minDate = new Date();
        try {
            // Uses the same literal as minDate, so the two methods return equal dates.
            minDate = simpleDateFormat.parse("1989-12-30");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return minDate;
    }

    /**
     * 所有日期结束的时间
     *
     * @return end date
     */
    public static Date getAllDateEnd() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date minDate = new Date();
        try {
            // This end literal differs from the one in maxDate, so the two upper bounds are not
            // interchangeable.
            minDate = simpleDateFormat.parse("2099-12-30");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return minDate;
    }

    /**
     * getTimeDistance 获取两个日期的间隔
     *
     * @param startDate 日期
     * @param endDate   日期
     * @return 间隔天数
     */
    public static long getTimeDistance(Date startDate, Date endDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        // Truncates both times to midnight so the result counts calendar days and ignores the time
        // of day.
        cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cal.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(endDate);
        // The minimum values are read from cal, but these field minima are all 0 in either
        // calendar, so cal2 is truncated the same way.
        cal2.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cal2.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cal2.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
        cal2.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));

        Date date1 = cal2.getTime();
        Date date2 = cal.getTime();

        long time1 = date1.getTime();
        long time2 = date2.getTime();

        long diff = time1 - time2;

        // Division rounds to the nearest whole day, so a daylight-saving hour does not shift the
        // count. Example: 2014-04-21 15:00 to 2014-04-23 09:00 gives 2;
        // reversed dates give a negative count.
        long days = Math.round((double) diff / (24 * 60 * 60 * 1000));

        return days;
    }

    /**
     * 判断日期是否在范围之间
     *
     * @param date     日期
     * @param dateFrom 起始日期
     * @param dateTo   结束日期
     * @return boolean
     */
    public static boolean isBetweenTwoDate(String date, String dateFrom, String dateTo) {
        // Both bounds are inclusive: a date equal to dateFrom or dateTo counts as inside.
        boolean isIn = true;
        SimpleDateFormat mdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Calendar calendarFrom = Calendar.getInstance();
        Calendar calendarTo = Calendar.getInstance();
        try {
            calendar.setTime(mdf.parse(date));
            calendarFrom.setTime(mdf.parse(dateFrom));
            // Parsing stops at the first failure, so any calendar not yet set keeps the current
            // time and the comparison below runs with it.
            calendarTo.setTime(mdf.parse(dateTo));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.compareTo returns 1 only when the left side is later, so this tests whether the
        // date lies before dateFrom or after dateTo.
        if (calendarFrom.compareTo(calendar) == 1
                || calendar.compareTo(calendarTo) == 1)
            isIn = false;
        return isIn;
    }


    /**
     * 获取前后时间
     *
     * @param date 需要修改的时间
     * @param day  负数时间往前推 正数时间往后推
     * @return 前后时间
     */
    public static String getBeforeOrAfterDateByDay(String date, int day) {
        // Starts as the input, so an unparseable date is returned unchanged.
        String afterTime = date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = null;
        try {
            currentDate = simpleDateFormat.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(currentDate);
            // Overflow rolls across months in the lenient calendar: "2014-04-28" with +5 gives
            // 2014-05-03, and "2014-03-01" with -30 gives 2014-01-30.
            c.set(Calendar.DATE, c.get(Calendar.DATE) + day);
            afterTime = simpleDateFormat.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return afterTime;
    }
}
