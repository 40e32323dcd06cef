/*
 * Keeps the content and text flag for a Code 128 barcode and hands them to BarcodeBitmaps on each
 * getBitmap call, so every call renders a new bitmap.
 */
package com.nordenia.wlbcore.barcode;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;

/**
 * Code128 条码图片：setData 给出内容，getBitmap 按尺寸生成（可在条码下方写出内容）
 */
public class Code128 {

    private final Context mContext;
    private String mData = "";
    private boolean mShowText = true;

    public Code128(Context context) {
        mContext = context;
    }

    public void setData(String data) {
        setData(data, true);
    }

    /** showText 为 true 时在条码下方写出内容 */
    public void setData(String data, boolean showText) {
        // Null becomes an empty string, so getBitmap returns null until real content is set.
        mData = data == null ? "" : data;
        mShowText = showText;
    }

    public Bitmap getBitmap(int width, int height) {
        return BarcodeBitmaps.draw(mContext, BarcodeFormat.CODE_128, mData, width, height, mShowText);
    }
}
