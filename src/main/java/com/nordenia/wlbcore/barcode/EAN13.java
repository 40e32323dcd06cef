/*
 * Keeps EAN-13 content and a bar-height cap, and renders through BarcodeBitmaps with text always
 * shown at density 1, since no Context is passed.
 */
package com.nordenia.wlbcore.barcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;

/**
 * EAN13 条码图片：setData 给出 12 或 13 位数字和条码高度，getBitmap 按尺寸生成（下方写出数字）
 */
public class EAN13 {

    private String mData = "";
    private int mBarHeight;

    public void setData(String data, int barHeight) {
        mData = data == null ? "" : data;
        mBarHeight = barHeight;
    }

    public Bitmap getBitmap(int width, int height) {
        // A positive mBarHeight caps the height, e.g. 80 with height 120 gives 80; zero or less
        // uses the full height.
        int h = mBarHeight > 0 ? Math.min(mBarHeight, height) : height;
        return BarcodeBitmaps.draw(null, BarcodeFormat.EAN_13, mData, width, h, true);
    }
}
