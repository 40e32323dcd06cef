/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel: 10 dp at
 * density 2.75 gives 27.5 + 0.5, which is 28 px.
 */
package com.nordenia.wlbmiddleware.util;

import android.content.res.Resources;

/**
 * dp 转 px，按系统显示密度计算（不需要 Context）
 */
public class DimenUtil {

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
