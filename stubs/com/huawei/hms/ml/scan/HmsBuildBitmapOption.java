/*
 * Stand-in for HMS Scan Kit's HmsBuildBitmapOption: how a code picture is drawn (dark on light).
 */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {

    public final int bitmapColor;
    public final int backgroundColor;

    private HmsBuildBitmapOption(int bitmapColor, int backgroundColor) {
        this.bitmapColor = bitmapColor;
        this.backgroundColor = backgroundColor;
    }

    public static class Creator {

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(Color.BLACK, Color.WHITE);
        }
    }
}
