/*
 * Renders text as a CODE 128 bitmap. builder(content) starts a Builder and the color and size
 * setters chain on it. build encodes the text with ZXing and paints each matrix cell in the code
 * or background color. into calls build and also shows the result in an ImageView.
 */
package com.vondear.rxfeature.tool;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a CODE 128 bar code of a text as a bitmap.
 */
public class RxBarCode {

    public static Builder builder(String content) {
        return new Builder(content);
    }

    public static class Builder {
        private final String content;
        private int backgroundColor = Color.WHITE;
        private int codeColor = Color.BLACK;
        /**
         * The defaults request 1000 by 300 with a white background and black bars. The size is
         * passed to the encoder, and the bitmap takes the matrix's own size.
         */
        private int codeWidth = 1000;
        private int codeHeight = 300;

        private Builder(String content) {
            this.content = content;
        }

        public Builder backColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder codeColor(int codeColor) {
            this.codeColor = codeColor;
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
         * @throws IllegalArgumentException when the content cannot be encoded as CODE 128
         */
        public Bitmap build() {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // No quiet zone, so the bars start at the left edge and the caller adds any padding.
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix;
            try {
                matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, codeWidth, codeHeight, hints);
            } catch (WriterException e) {
                // Wrapped as an unchecked exception so callers need no try block; the cause keeps
                // the encoder's message.
                throw new IllegalArgumentException(e);
            }
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Row-major index: with width 1000, cell (3, 2) lands at 2 * 1000 + 3 = 2003.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? codeColor : backgroundColor;
                }
            }
            // ARGB_8888 takes 4 bytes per pixel, so a 1000 by 300 matrix gives a bitmap of about
            // 1.2 MB.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }

        public Bitmap into(ImageView imageView) {
            Bitmap bitmap = build();
            // A null view still builds and returns the bitmap.
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            return bitmap;
        }
    }
}
