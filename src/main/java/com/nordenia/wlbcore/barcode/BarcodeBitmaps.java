/*
 * Draws a one-dimensional barcode into a Bitmap with ZXing for Code128 and EAN13. The content is
 * encoded into a bit matrix, copied into black and white pixels, and optionally followed by a
 * strip with the content text centered beneath the bars.
 */
package com.nordenia.wlbcore.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * 生成一维条码图片（白底黑条，可在下方写出内容）；内容不合该码制时返回 null
 */
final class BarcodeBitmaps {

    private BarcodeBitmaps() {
    }

    static Bitmap draw(Context context, BarcodeFormat format, String data, int width, int height, boolean showText) {
        // Empty data or a non-positive size returns null before any encoding is tried.
        if (data == null || data.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        // A null context falls back to density 1.
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        // The text strip is the larger of 14 dp and a fifth of the height; e.g. height 200 at
        // density 2 gives max(28, 40) = 40, leaving 160 for the bars.
        int textHeight = showText ? Math.max((int) (14 * density), height / 5) : 0;
        int barHeight = Math.max(height - textHeight, 1);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(data, format, width, barHeight);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // The bitmap takes its size from the matrix, which can differ from the requested width.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(pixels, 0, w, 0, 0, w, h, false, null);
        if (showText) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textHeight * 0.8f);
            // Baseline at 85% of the strip, with text 80% of its height, centered on the bars.
            canvas.drawText(data, w / 2f, h + textHeight * 0.85f, paint);
        }
        return bitmap;
    }
}
