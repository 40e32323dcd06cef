/*
 * Renders text as a barcode bitmap through a builder. The defaults are CODE 128, 1000×300, black
 * on white. build() encodes the text with ZXing into a BitMatrix, then copies it pixel by pixel
 * into an ARGB bitmap; into() also shows the result in an ImageView.
 */
package com.nordenia.wlbcore.tools;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * 按指定格式（默认 CODE 128，可选二维码等）把文本画成条码图片
 */
public class WLBBarCode {

    public static Builder builder(String content) {
        return new Builder(content);
    }

    public static class Builder {
        private final String content;
        private BarcodeFormat codeFormat = BarcodeFormat.CODE_128;
        private int backgroundColor = Color.WHITE;
        private int codeColor = Color.BLACK;
        /**
         * Requested size only; ZXing can return a larger matrix when the code needs more modules
         * than fit.
         */
        private int codeWidth = 1000;
        private int codeHeight = 300;

        private Builder(String content) {
            this.content = content;
        }

        public Builder codeFormat(BarcodeFormat codeFormat) {
            this.codeFormat = codeFormat;
            return this;
        }

        public Builder codeWidth(int codeWidth) {
            this.codeWidth = codeWidth;
            return this;
        }

        public Builder codeHeight(int codeHeight) {
            this.codeHeight = codeHeight;
            return this;
        }

        /**
         * 内容为空或无法按该格式编码时返回 null
         */
        public Bitmap build() {
            if (StringUtils.isNullOrEmpty(content)) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // The UTF-8 hint applies to formats that honour a character set, such as QR codes.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Margin 0 removes the quiet zone, so the bars reach the bitmap edges.
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix;
            try {
                matrix = new MultiFormatWriter().encode(content, codeFormat, codeWidth, codeHeight, hints);
            } catch (WriterException | IllegalArgumentException e) {
                e.printStackTrace();
                return null;
            }
            // The matrix size is used rather than codeWidth and codeHeight, since the two can
            // differ.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Row-major layout: pixel (x, y) sits at y * width + x, which matches setPixels
                // with stride width.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? codeColor : backgroundColor;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }

        /**
         * 生成并显示到 imageView，返回生成的图片（失败时为 null，imageView 不变）
         */
        public Bitmap into(ImageView imageView) {
            Bitmap bitmap = build();
            // A null imageView still builds and returns the bitmap.
            if (bitmap != null && imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            return bitmap;
        }
    }
}
