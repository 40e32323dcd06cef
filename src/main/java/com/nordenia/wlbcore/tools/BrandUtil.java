/*
 * Detects vivo devices by comparing either the brand or the manufacturer to "vivo", ignoring case.
 */
package com.nordenia.wlbcore.tools;

import android.os.Build;

/**
 * 手机品牌
 */
public class BrandUtil {

    public static boolean isVIVO() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
