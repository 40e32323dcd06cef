/*
 * Static string helpers. They cover a null-or-empty test, number-to-text trimming with
 * DecimalFormat (up to four decimals for price and qty, two for totals), image names made from the
 * operator id and a random UUID, character counting, and new-character extraction. The String
 * overloads return "0" for null or empty input but throw NumberFormatException for non-numeric
 * text.
 */
package com.nordenia.business.businesscommon;

import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.UUID;

/**
 * 字符串处理的常用方法
 */

public class StringUtils {
    /**
     * 判断字符串是否为空
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null ? true : str.isEmpty();
    }

    /**
     * 移除浮点型数据后面多余的0
     */
    public static String priceRemoveZero(double price) {
        // "#.####" keeps at most four decimals, rounds HALF_EVEN, drops trailing zeros and adds no
        // grouping, so 12.50 gives "12.5" and 1.23456 gives "1.2346". The decimal separator
        // follows the default locale.
        NumberFormat formater = new DecimalFormat("#.####");//格式化设置
        return formater.format(price);
    }

    /**
     * 移除浮点型数据后面多余的0
     */
    public static String priceRemoveZero(String price) {
        if (StringUtils.isNullOrEmpty(price)) return "0";
        NumberFormat formater = new DecimalFormat("#.####");//格式化设置
        return formater.format(Double.parseDouble(price));
    }

    /**
     * 移除浮点型数据后面多余的0
     */
    public static String qtyRemoveZero(double qty) {
        NumberFormat formater = new DecimalFormat("#.####");//格式化设置
        return formater.format(qty);
    }

    /**
     * 移除浮点型数据后面多余的0
     */
    public static String qtyRemoveZero(String qty) {
        if (StringUtils.isNullOrEmpty(qty)) return "0";
        DecimalFormat formatter = new DecimalFormat("#.####");
        return formatter.format(Double.parseDouble(qty));
    }

    /**
     * 移除浮点型数据后面多余的0
     */
    public static String totalRemoveZero(double total) {
        // Two decimals for totals: 2.456 gives "2.46", 5.0 gives "5".
        NumberFormat formater = new DecimalFormat("#.##");//格式化设置
        return formater.format(total);
    }

    /**
     * 移除浮点型数据后面多余的0
     */
    public static String totalRemoveZero(String total) {
        if (StringUtils.isNullOrEmpty(total)) return "0";
        DecimalFormat formatter = new DecimalFormat("#.##");
        return formatter.format(Double.parseDouble(total));
    }

    /**
     * 生成图片名称
     */
    public static String createImageName() {
        // The random UUID keeps names from the same operator distinct; the name is "android" +
        // OPERATORID + UUID + ".jpg".
        return "android" + WlbMiddlewareApplication.OPERATORID + UUID.randomUUID().toString() + ".jpg";
    }

    /**
     * 生成图片名称
     */
    public static String createImageNameNoSuffix() {
        return "android" + WlbMiddlewareApplication.OPERATORID + UUID.randomUUID().toString();
    }


    /**
     * 判断字符串中包含的某个字符的个数
     */
    public static int stringContainsKeyCount(String str, char key) {
        // Counts every occurrence, so "a,b,,c" with ',' gives 3; a null str throws
        // NullPointerException.
        int count = 0;
        char[] chars = str.toCharArray();
        for (char c : chars) {
            if (c == key) {
                ++count;
            }
        }
        return count;
    }

    /**
     * 返回新字符串相对于老字符串新增的字母
     */
    public static String getChangedChar(String oldstr, String newstr) {
        // Returns "" unless newstr is strictly longer than oldstr.
        if (newstr.length() <= oldstr.length())
            return "";

        StringBuilder stringBuilder = new StringBuilder();
        // Collects, in order, each character of newstr that is absent from oldstr. Old "abc" and
        // new "abcd" give "d". Old "ab" and new "abxx" give "xx". Old "abc" and new "abca" give
        // "", because 'a' already occurs in oldstr.
        for (int i = 0; i < newstr.length(); i++) {
            char c = newstr.charAt(i);
            if (!oldstr.contains("" + c)) {
                stringBuilder.append(c);
            }
        }

        return stringBuilder.toString();
    }
}
