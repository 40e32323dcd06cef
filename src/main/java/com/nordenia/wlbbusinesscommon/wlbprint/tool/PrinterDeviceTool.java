/*
 * Identifies printer and device models by name. One check matches a given printer name; the others
 * compare Build.MODEL exactly against fixed model strings.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.tool;

import android.os.Build;
import android.text.TextUtils;

public class PrinterDeviceTool {

    public static final String UBX_k319 = "k319";
    public static final String UBX_K319 = "K319";
    public static final String CM330 = "CM330";

    /**
     * Null or empty names give false. K319 or k319 match anywhere in the name, so "UBX-K319-02" is
     * true; CM330 must be the whole name in any case, so "cm330" is true and "CM330X" is false.
     */
    public static boolean ubxK319Printer(String printerDeviceName) {
        if (TextUtils.isEmpty(printerDeviceName))
            return false;

        return printerDeviceName.contains(UBX_K319) || printerDeviceName.contains(UBX_k319) ||
                CM330.equalsIgnoreCase(printerDeviceName);
    }

    // 判断是不是UBX i9000 机型
    public static boolean isUBXi9000() {
        String model = Build.MODEL;
        return model.equals("i9000s") || model.equals("i9000S");
    }

    // 判断是不是UBX i9100 机型
    public static boolean isUBXi9100() {
        String model = Build.MODEL;
        return model.equals("i9100") || model.equals("i9100") || model.equals("CM2900") || model.equals("CM2900");
    }

    public static boolean isWW8() {
        String model = Build.MODEL;
        if (model.equals("ww808_emmc")) {
            return true;
        } else {
            return false;
        }
    }
}
