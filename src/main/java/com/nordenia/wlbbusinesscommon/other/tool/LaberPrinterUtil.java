/*
 * Turns a Bitmap into label-printer commands in two command languages. The CPCL path returns one
 * byte array holding a header line, an EG graphic written as hex bytes, then FORM and PRINT, and
 * leaves sending to the caller. The TSPL path writes straight to a BluetoothSPP connection: first
 * page size, gap and clear, then the image in chunks of at most 2048 bytes, each a BITMAP command
 * followed by raw bytes, then PRINT. The two paths threshold pixels differently and give a set bit
 * opposite meanings: dark in CPCL, white in TSPL.
 */
package com.nordenia.wlbbusinesscommon.other.tool;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

/**
 * 标签打印机：打印机工具类
 */

public class LaberPrinterUtil {

    /**
     * 用cpcl指令把图片编码成二进制数据，准备打印图片的数据
     */
    public static byte[] printPictureWithCPCL(int orientation,  //方向：0：普通方向，1：逆时针旋转90'，2：逆时针旋转180',3：逆时针旋转270',
                                              int xmul,         //横向扩大倍数
                                              int ymul,         //纵向扩大倍数
                                              int height,       //矩形的高
                                              int qty,          //份数
                                              Bitmap mBitmap) { //Bitmap

        StringBuffer CPCL2;

        CPCL2 = new StringBuffer("");
        // The header values are joined by single spaces in argument order, and the line ends in
        // CRLF, as every CPCL line built here does.
        CPCL2.append("! " + orientation + " " + xmul + " " + ymul + " " + height + " " + qty + "\r\n");

        // Rows are padded to a whole number of bytes. For a 50-pixel-wide image, 50 % 8 = 2, so
        // width becomes 8 - 2 + 50 = 56, which is 7 bytes per row; a width that is already a
        // multiple of 8 is kept.
        int width = 8 - mBitmap.getWidth() % 8;

        if (width == 8) {
            width = mBitmap.getWidth();
        } else {
            width = width + mBitmap.getWidth();
        }

        // EG takes the row width in bytes, the row count, and an x and a y position (both 0 here)
        // before the hex data.
        CPCL2.append("EG " + width / 8 + " " + mBitmap.getHeight() + " " + 0 + " " + 0 + " ");

        for (int y0 = 0; y0 < mBitmap.getHeight(); ++y0) {
            int sum = 0;
            int z = 128;
            for (int x0 = 0; x0 < width; ++x0) {
                int mColor;
                if (x0 < mBitmap.getWidth()) {
                    int currColor = mBitmap.getPixel(x0, y0);
                    int r = Color.red(currColor);
                    int g = Color.green(currColor);
                    int b = Color.blue(currColor);
                    // Darkness is 255 minus the plain average of red, green and blue, with alpha
                    // not consulted, so a fully transparent black pixel counts as dark.
                    mColor = 255 - (r + g + b) / 3;
                } else {
                    // Padding columns get darkness 0 and so never set a bit.
                    mColor = 0;
                }

                // Bits fill from the most significant end, because z starts at 128 and halves with
                // each pixel. Four dark pixels followed by four light ones give 128+64+32+16 =
                // 240, written as "F0".
                if ((mColor * 1.0) >= 128) {
                    sum += z;
                }
                z /= 2;

                if (z == 0) {
                    // A byte is written after every eighth pixel. Because width is a multiple of
                    // 8, each row ends exactly on a byte boundary and no bits carry into the next
                    // row.
                    CPCL2.append(IntegerToHexString(sum).toUpperCase() + " ");
                    z = 128;
                    sum = 0;
                }
            }
        }

        CPCL2.append("\r\n");

        CPCL2.append("FORM\r\n");
        CPCL2.append("PRINT\r\n");

        return CPCL2.toString().getBytes();
    }

    //Integer转Hex字符串
    private static String IntegerToHexString(int data) {
        // Pads a single hex digit to two, so 10 becomes "0a" before the caller uppercases it;
        // values here stay within 0 to 255.
        String temp = Integer.toHexString(data);
        if (temp.length() < 2) {
            temp = "0" + temp;
        }
        return temp;
    }

    //===========================以下是TSPL打印图片需要的相关方法===========================

    /**
     * TSPL 写入指令
     *
     * @param cmd
     * @param isline
     */
    private static void tspl_writeCmd(String cmd, boolean isline, BluetoothSPP bluetoothSPP) {
        // Send errors are passed on to the caller, so a lost command is not ignored.
        if (TextUtils.isEmpty(cmd))
            return;
        // isline decides whether CRLF ends the command; BITMAP headers are sent without it because
        // their binary data follows on the same line.
        String newCmd = isline ? cmd + "\r\n" : cmd;
        try {
            bluetoothSPP.send(newCmd.getBytes(), false);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 设置纸的尺寸和空余间距以及初始化打印机的设置等操作
     *
     * @param width  纸宽 >0
     * @param height 纸高 >0
     * @param gap    gap>=2;border<5
     */
    private static void tspl_pageSetup(int width, int height, int gap, BluetoothSPP bluetoothSPP) {
        // Nothing is sent for a non-positive size, yet printPictureWithTSPL still goes on to send
        // the image and PRINT without SIZE, GAP or CLS.
        if (width <= 0 || height <= 0)
            return;
        tspl_writeCmd(String.format("SIZE %d mm, %d mm", width, height), true, bluetoothSPP);
        tspl_writeCmd(String.format("GAP %d mm,0", gap), true, bluetoothSPP);
        // CLS clears the image buffer after the size is set and before drawing begins.
        tspl_writeCmd("CLS", true, bluetoothSPP);
    }

    /**
     * 绘制一个图片到标签纸上
     *
     * @param bmpX   x坐标点
     * @param bmpY   y坐标点
     * @param bitmap 要打印的图片
     */
    private static void tspl_drawGraphic(int bmpX, int bmpY, Bitmap bitmap, BluetoothSPP bluetoothSPP) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        final int maxData = 2 * 1024; // 大缓冲区数据是有限的，超过这个限定字节数，没有效果
        // Bytes per row, rounded up: a 400-pixel-wide image needs 50 bytes.
        int mWidth = (w - 1) / 8 + 1;
        if (mWidth <= 0) {
            return;
        }
        if (h <= 0) {
            return;
        }
        // Rows per chunk, chosen so one chunk stays within maxData: 2048 / 50 = 40 rows. With h =
        // 100, hLoop is 3, and the last chunk holds 20 rows, or 1000 bytes.
        int mHeight = maxData / mWidth;

        int hLoop = (h - 1) / mHeight + 1; // 打印循环次数//求的页数
        for (int i = 0; i < hLoop; ++i) {
            int yPos = i * mHeight; //每页的开始位置
            int currHeight = mHeight; //每页的高度，和mHeight一样

            // The last chunk is sized to the rows left, so no padding rows are sent below the
            // image.
            int size = (yPos + currHeight) > h ? (h - yPos) * mWidth : currHeight * mWidth; //每页的字节数
            byte[] np = new byte[size]; //缓存大小
            for (int y = yPos; y < yPos + currHeight; y++) {
                if (y >= h)
                    break;
                int offset = (y - yPos) * mWidth;
                for (int x = 0; x < w; x++) {
                    int color = bitmap.getPixel(x, y);
                    int a = (color >> 24) & 0xFF; //透明
                    // Fully transparent pixels are treated as white.
                    if (a == 0) {
                        np[offset + x / 8] |= 0x80 >> (x % 8);
                        continue;
                    }
                    int r = (color >> 16) & 0xFF;
                    int g = (color >> 8) & 0xFF;
                    int b = color & 0xFF;
                    // Weighted luminance decides the colour: above 127 the bit is set, and dark
                    // pixels leave it at 0.
                    double bright = 0.3 * r + 0.59 * g + 0.11 * b;
                    if (bright > 127.0) { //白
                        np[offset + x / 8] |= 0x80 >> (x % 8);
                    }
                }
            }
            // The row count in the header matches the bytes in np for this chunk, including the
            // shorter last one.
            int end = i == hLoop - 1 ? h - yPos : currHeight;
            // Each chunk is placed at bmpY plus its first row, so the chunks stack into one image;
            // the trailing 0 is the mode field.
            String temp = "BITMAP " + bmpX + "," + (bmpY + yPos) + "," + mWidth + "," + end + "," + 0 + ",";
            tspl_writeCmd(temp, false, bluetoothSPP);

            //发送二进制数据
            bluetoothSPP.send(np, false);
            // CR LF closes the BITMAP command after its binary data.
            bluetoothSPP.send(new byte[]{13, 10}, false);
        }
    }

    /**
     * 打印标签
     * 设置标签的张数，相同标签的复制数固定为1
     *
     * @param nNum
     */
    private static void tspl_print(int nNum, BluetoothSPP bluetoothSPP) {
        // Negative counts become 1 and counts above 65535 are capped at 65535; 0 passes through
        // unchanged.
        if (nNum < 0)
            nNum = 1;
        if (nNum > 0xffff)
            nNum = 0xffff;
        tspl_writeCmd(String.format("PRINT %d,1", nNum), true, bluetoothSPP);
    }

    /**
     * 用tspl指令把图片编码成二进制数据，准备打印图片的数据
     *
     * @param chkcount 份数
     * @param mBitmap  Bitmap
     */
    public static void printPictureWithTSPL(int width,       //标签纸的宽度
                                            int height,      //标签纸的高度
                                            int chkcount,    //份数
                                            Bitmap mBitmap, BluetoothSPP bluetoothSPP) { //Bitmap

        // Setup must come first, then drawing, then PRINT. The gap is fixed at 2 mm and the image
        // starts 10 dots from the left edge.
        tspl_pageSetup(width, height, 2, bluetoothSPP);
        tspl_drawGraphic(10, 0, mBitmap, bluetoothSPP);  //绘制图片
        tspl_print(chkcount, bluetoothSPP);     //chkcount设置打印份数
    }

}
