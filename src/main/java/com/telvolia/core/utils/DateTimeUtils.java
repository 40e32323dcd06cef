/*
 * Converts between Date and text in three fixed patterns and does small day sums. Each call builds
 * its own SimpleDateFormat, so no formatter is shared between calls. A parse failure comes back as
 * null, and the helpers below turn that null into unchanged text or false.
 */
package com.telvolia.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具：日期格式 yyyy-MM-dd，日期时间格式 yyyy-MM-dd HH:mm:ss
 */
public class DateTimeUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_MILLISECOND_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    /** 可选的最早日期 */
    public static final String MIN_DATE = "1989-12-30";

    /**
     * Fixed 24-hour day; a day with a clock change is an hour longer or shorter, which the
     * rounding in getTimeDistance absorbs.
     */
    private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** yyyy-MM-dd 文本转为日期，文本无法识别时返回 null */
    public static Date stringToDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
            // instead of failing, and text after a valid date is ignored.
            return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(date.trim());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String dateToString(Date date) {
        // A null date throws here; unlike stringToDate there is no null check.
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(date);
    }

    public static String dateTimeToString(Date date) {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.CHINA).format(date);
    }

    public static String getDateTimeMillisecondString(Date date) {
        return new SimpleDateFormat(DATE_TIME_MILLISECOND_FORMAT, Locale.CHINA).format(date);
    }

    /** 今天，yyyy-MM-dd */
    public static String getNowDateString() {
        return dateToString(new Date());
    }

    /** 当前时间，yyyy-MM-dd HH:mm:ss */
    public static String getNowDateTimeToString() {
        return dateTimeToString(new Date());
    }

    /** 可选的最早日期（1989-12-30） */
    public static Date minDate() {
        return stringToDate(MIN_DATE);
    }

    /** date（yyyy-MM-dd）前后 day 天的日期，day 为负数时向前 */
    public static String getBeforeOrAfterDateByDay(String date, int day) {
        Date d = stringToDate(date);
        if (d == null) {
            // Unparsable text is returned unchanged and a null stays null, so callers cannot tell
            // a failed shift from a shift of 0 days.
            return date;
        }
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(d);
        // Adding to DAY_OF_MONTH carries across month and year ends: 3 days after the 30th of a
        // 30-day month is the 3rd of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return dateToString(calendar.getTime());
    }

    /** begin 到 end 相隔的天数，end 早于 begin 时为负数 */
    public static long getTimeDistance(Date begin, Date end) {
        // Rounding keeps a 23-hour span across a clock change at one day (23/24 = 0.96 rounds to
        // 1); times of day count as fractions and round half up.
        return Math.round((double) (end.getTime() - begin.getTime()) / ONE_DAY_MILLIS);
    }

    public static boolean dateBeginBeforeDateEnd(Date begin, Date end) {
        return begin.before(end);
    }

    public static boolean dateBeginAfterDateEnd(Date begin, Date end) {
        return begin.after(end);
    }

    /** date 是否在 begin 与 end 之间（含两端），均为 yyyy-MM-dd */
    public static boolean isBetweenTwoDate(String date, String begin, String end) {
        Date d = stringToDate(date);
        Date b = stringToDate(begin);
        Date e = stringToDate(end);
        // Any unparsable argument gives false rather than an exception, so false does not prove
        // the date lies outside the range.
        if (d == null || b == null || e == null) {
            return false;
        }
        return !d.before(b) && !d.after(e);
    }
}
