/*
 * Number helpers: counting the decimal digits of an int, finding the smallest or largest value in
 * a list of Doubles and numeric Strings or in an Integer array, and checking whether a string has
 * a plain decimal or integer form. All methods are static and share no state beyond the constant
 * table of digit bounds used by sizeOfInt.
 */
package com.nordenia.wlbmiddleware.util;

import android.text.TextUtils;

import java.util.List;

public class Util {
    //取整型数据的长度
    final static int[] sizeTable = {9, 99, 999, 9999, 99999, 999999, 9999999,
            99999999, 999999999, Integer.MAX_VALUE};

    /**
     * 取整型数据的长度
     */
    public static int sizeOfInt(int x) {
        // The sign is dropped, and the first table bound at least as large as the value gives the
        // count. For example, 1234 passes 9, 99 and 999, then fits 9999 at index 3, returning 4; 0
        // returns 1 and Integer.MAX_VALUE returns 10.
        x = x < 0 ? -x : x;
        for (int i = 0; ; i++)
            if (x <= sizeTable[i])
                return i + 1;
    }

    /**
     * 求List<Object>里面的最小值，只适合Double和String类型的Object
     */
    public static double getMinValueOfList(List<Object> objList) {
        double minValue = 0.0;
        // An empty list returns 1.0, and a null list throws NullPointerException at size().
        if (objList.size() <= 0)
            return 1.0;
        for (int i = 0; i < objList.size(); i++) {
            // The first element seeds the minimum. Doubles are read directly, and any other
            // element is cast to String and parsed, so another type throws ClassCastException and
            // a non-numeric string throws NumberFormatException. For ["3.5", 2.0, "7"], 3.5 is the
            // seed, 2.0 replaces it, and 2.0 is returned.
            if (i == 0) {
                if (objList.get(i) instanceof Double)
                    minValue = ((Double) objList.get(i)).doubleValue();
                else if (objList.get(i) instanceof Object)
                    minValue = Double.valueOf((String) objList.get(i))
                            .doubleValue();
            } else {
                double value = objList.get(i) instanceof Double
                        ? ((Double) objList.get(i)).doubleValue()
                        : Double.valueOf((String) objList.get(i)).doubleValue();
                minValue = Math.min(minValue, value);
            }
        }
        return minValue;
    }

    /**
     * 求List<Object>里面的最大值，只适合Double和String类型的Object
     */
    public static double getMaxValueOfList(List<Object> objList) {
        double maxValue = 0.0;
        // Same rules as getMinValueOfList; for ["3.5", 2.0, "7"] the result is 7.0.
        if (objList.size() <= 0)
            return 1.0;
        for (int i = 0; i < objList.size(); i++) {
            if (i == 0) {
                if (objList.get(i) instanceof Double)
                    maxValue = ((Double) objList.get(i)).doubleValue();
                else if (objList.get(i) instanceof Object)
                    maxValue = Double.valueOf((String) objList.get(i))
                            .doubleValue();
            } else {
                double value = objList.get(i) instanceof Double
                        ? ((Double) objList.get(i)).doubleValue()
                        : Double.valueOf((String) objList.get(i)).doubleValue();
                maxValue = Math.max(maxValue, value);
            }
        }
        return maxValue;
    }

    //判断字符串是不是double小数类型数据
    public static boolean isDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // Accepts an optional + or -, at least one digit, and an optional fraction with digits
        // after the point: "+1.25" and "-3" pass, while "1.", ".5" and "1e3" fail.
        if (str.matches("^[+-]?\\d+(\\.\\d+)?$")) {
            return true;
        }

        return false;
    }

    //判断字符串是不是整数类型数据
    public static boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // Only a leading minus is allowed, so "+5" fails here although isDouble accepts it. The
        // digit count is not limited, so values beyond int range still pass.
        if (str.matches("^-?\\d+$")) {
            return true;
        }

        return false;
    }

    /**
     * 获取整形数组的最大值
     */
    public static int getMaxValue(Integer[] arr) {

        // A null element in a non-empty array throws NullPointerException when it is unboxed in
        // the loop.
        if (arr == null || arr.length == 0) {
            throw new NullPointerException("arr is null,can't get max value");
        }

        // Seeding with arr[0] makes the loop compare it with itself once, which leaves the result
        // unchanged; [3, 9, -2] gives 9.
        int result = arr[0];
        for (int i : arr) {
            result = result < i ? i : result;
        }

        return result;
    }

    /**
     * 获取整形数组的最小值
     */
    public static int getMinValue(Integer[] arr) {

        if (arr == null || arr.length == 0) {
            throw new NullPointerException("arr is null,can't get min value");
        }

        // Same scheme as getMaxValue; [3, 9, -2] gives -2.
        int result = arr[0];
        for (int i : arr) {
            result = result > i ? i : result;
        }

        return result;

    }

}
