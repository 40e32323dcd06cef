/*
 * Issues printer commands through native methods from a library loaded when the class is first
 * initialized, and adds Java helpers that turn a QR code or any bitmap into the 1-bit matrix the
 * native picture print takes. esc2DBarPrint chains these steps: createQRCode renders the text as a
 * black-and-white bitmap, ConvertImageTo2byte thresholds its gray levels into bytes holding eight
 * horizontal pixels each, and escPicturePrint sends the result. The enums carry the byte codes
 * that callers pass to the native setters through getValue. The bit helpers set, clear, flip or
 * read one bit of a byte, and SetBit is the one the packing uses.
 */
package com.nordenia.wlbcore.pda.eztlib;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class PrinterEscCmd {
    static {
        // Runs once, at class initialization; if the library cannot be found, an
        // UnsatisfiedLinkError stops initialization and none of the methods here can be used.
        System.loadLibrary("EZTLIB");
    }

    //一维码类型
    public enum Bar1DCode_TYPE {
        UPCA((byte) 0x00),
        UPCE((byte) 0x01),
        EAN8((byte) 0x02),
        EAN13((byte) 0x03),
        ITF25((byte) 0x04),
        CODEBAR((byte) 0x05),
        CODE93((byte) 0x06),
        CODE39((byte) 0x07);

        /**
         * Callers pass getValue() into the native byte parameters; for this enum it happens to
         * equal ordinal(), but the stored byte is the value to rely on.
         */
        private final byte value;

        private Bar1DCode_TYPE(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    //一维码文字所在位置
    public enum Bar1DChar_ADDR {
        ADDR_N((byte) 0x00),   //不打印文字
        ADDR_UP((byte) 0x01),   //文字在一维码上方
        ADDR_DOWN((byte) 0x02);  //文字在一维码下方

        private final byte value;

        private Bar1DChar_ADDR(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    //放大模式
    public enum ENLARGE_MODE {
        ENLARGE_N((byte) 0x00),  //取消模式
        ENLARGE_1((byte) 0x01),   //1倍
        ENLARGE_2((byte) 0x02),   //2倍
        ENLARGE_3((byte) 0x03);  //3倍

        private final byte value;

        private ENLARGE_MODE(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    //旋转方向
    public enum ROTATE_ANGLE {
        ROTATE_0((byte) 0x00),   //不旋转
        ROTATE_90((byte) 0x01),   //顺时针旋转90度
        ROTATE_180((byte) 0x02),   // 顺时针旋转180度
        ROTATE_270((byte) 0x03);  // 顺时针旋转270度
        private final byte value;

        private ROTATE_ANGLE(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    //对齐方式
    public enum ALIGN_MODE {
        ALIGN_Lift((byte) 0x00),   //左对齐
        ALIGN_Mid((byte) 0x01),   //居中对齐
        ALIGN_Right((byte) 0x02);  // 右对齐
        private final byte value;

        private ALIGN_MODE(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    //加载ID
    public enum LOAD_ID {
        FONT_12((byte) 0x00),   //12
        FONT_16((byte) 0x01),   //16
        FONT_24((byte) 0x02),   // 24
        FONT5x7((byte) 0x03),
        FONT7x8((byte) 0x04);
        private final byte value;

        private LOAD_ID(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    //切刀类型
    public enum Cuter_TYPE {
        /**
         * Unlike the other enums, these codes are ASCII letters rather than 0, 1, 2, so getValue()
         * and ordinal() differ here.
         */
        FullCut((byte) 'A'),   //全切
        HalfCut((byte) 'B');  //半切
        private final byte value;

        private Cuter_TYPE(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    //二维码
    public enum Bar2DCode_TYPE {

        QRcode((byte) 0x00);

        private final byte value;

        private Bar2DCode_TYPE(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }


    public native boolean esc1DBarHigh(byte h);   ///设置条码高度

    public native boolean esc1DBarWidth(byte w); // 设置条码的线宽

    public native boolean esc1DBarCharAddr(byte addr);  //设置条码下方文字显示方式

    public native String esc1DBarPrint(byte barType, String barData);  //打印一维码

    public native boolean escWEnlarge(byte enlargeMode);  //放大模式

    public native boolean escAlign(byte align_mode);  //字体对齐模式

    public native boolean escHEnlarge(byte enlargeMode);  //放大模式

    public native boolean escBlank(boolean bISunder, byte height);   //开启空白

    public native boolean escRotate(byte angle); //顺时针旋转图片

    public native boolean escUnderline(boolean bIsOpen); //下划线

    public native boolean escInit(); //初始化打印机

    /**
     * Takes the matrix built by ConvertImageTo2byte, indexed [byte column][row]; esc2DBarPrint
     * passes data.length as lin and data[0].length as col, in that order.
     */
    public native boolean escPicturePrint(byte mode, byte[][] tmp, int lin, int col); //图片打印

    public native boolean escPrintText(String TextData);

    public native boolean escmaketab(); //制表功能制作表格

    public native boolean escCharFont(byte font_width);

    public native boolean escposition(int position); //设置表格

    public native boolean escpositiontab(byte[] textEN, int iLen); //打印表格

    public native int escGetPaperCheckADC();

    public native boolean escSetHeiBiaoADC(int iHeiBiao);

    public native boolean escSetCompanyName(String CompanyName);

    public native boolean escSetProductModel(String model);

    public native int escGetProductID(byte[] ID);

    public native boolean escLineSpace(byte space);

    public native boolean escSetBluName(String BluName); // 设置蓝牙名称

    public native boolean escSetBluKey(String BluKey); //蓝牙匹配码设置

    public native boolean escSetBluBaud(byte BluBaud); //蓝牙波特率

    public native boolean escSetUartBaud(byte UartBaud); // 串口输入波特率

    public native boolean escSetPowerIdleTime(byte time);

    public native boolean escSetPowerOffTime(byte time);

    public native boolean escLabelStart();

    public native boolean escFeedPaper(boolean islabel, byte time); //送纸

    public native void escBufClear(); //打印缓冲区清空

    public native byte escGetState(); //获取打印状态

    public native boolean escGray(byte gray);

    public native boolean escSpeed(byte speed);

    public native boolean escBold(boolean isBold);

    public native boolean escWhite(boolean isWhite);

    public native boolean escCharSpace(byte spacing);

    public native boolean escItalic(boolean isItalic);

    public native boolean escOverline(boolean isOverline);

    public native boolean escEnter();

    public native boolean escCuter(byte CutType, byte FeedTime);

    public native boolean escRightMargin(byte right_margin);

    public native boolean escLeftMargin(byte left_margin);

    public native boolean escWHEnlarge(byte enlargeMode);

    /**
     * esc2D 二维码打印
     *
     * @param ercode 二维码类型
     * @param code   二维码需要打印的内容
     * @param size   二维码大小
     */
    public String esc2DBarPrint(PrinterEscCmd.Bar2DCode_TYPE ercode, String code, int size) {

        Bitmap bitmapQRcode = null;
        byte[][] data = null;
        switch (ercode) {

            // createQRCode returns null for empty text or a size under 10, and for an encoder
            // failure; both end here with a non-empty message.
            case QRcode:
                bitmapQRcode = createQRCode(code, size);
                if (null != bitmapQRcode) {
                    // 127 is the gray threshold, so darker pixels become set bits. QR pixels are
                    // pure black (gray 0) or white (about 255), so any middle threshold gives the
                    // same matrix.
                    data = ConvertImageTo2byte(bitmapQRcode, (byte) 127);
                } else {
                    return "QRcode生成失败";
                }
                break;
            default:
                break;
        }
        // Catches the default branch, which leaves data null.
        if (data == null) {
            return "没有生成二维码数据";
        }
        // data[0] exists because width 10 or more always yields at least two byte columns;
        // data[0].length is the bitmap height in rows.
        if (!escPicturePrint((byte) 0x00, data, data.length, data[0].length)) {
            return "数据写入失败";
        }
        // Success is the empty string and every failure returns a non-empty message, so callers
        // test for emptiness rather than for a particular text.
        return "";
    }


    /**
     * 二维码生成
     *
     * @param STR_QRCode 二维码数据
     * @param widthInPix 宽度和高度
     */
    public Bitmap createQRCode(String STR_QRCode, int widthInPix) {
        //生成二维码
        BitMatrix matrix = null;
        // Rejects null, empty text and sizes below 10 pixels before calling the encoder, returning
        // null.
        if (STR_QRCode == null || "".equals(STR_QRCode) || STR_QRCode.length() < 1 || widthInPix < 10) {
            return null;
        }
        // The UTF-8 hint lets the encoder accept text outside ASCII.
        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
        //设置字符集编码类型
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        Bitmap bmp = null;
        try {
            matrix = new QRCodeWriter().encode(STR_QRCode, BarcodeFormat.QR_CODE, widthInPix, widthInPix, hst);
            //生成二维矩阵,编码时旨在二维矩阵的画素设定
            int[] pixArray = new int[widthInPix * widthInPix];

            // Fills the pixels row by row: module (x, y) goes to index y * width + x, so x = 3, y
            // = 2 at width 100 lands at 203. Set modules become opaque black and the others opaque
            // white.
            for (int y = 0; y < widthInPix; y++) {
                for (int x = 0; x < widthInPix; x++) {
                    //bitMatrix.get(x,y)方法对应的是“画图”程式的坐标系，即原点在屏幕左上角，x轴水平向右，y轴垂直向下
                    if (matrix.get(x, y)) {
                        pixArray[y * widthInPix + x] = 0xff000000;
                    } else {
                        pixArray[y * widthInPix + x] = 0xffffffff;
                    }
                }
            }
            bmp = Bitmap.createBitmap(widthInPix, widthInPix, Bitmap.Config.ARGB_8888);
            bmp.setPixels(pixArray, 0, widthInPix, 0, 0, widthInPix, widthInPix);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    //二值化转换  0  -  255
    public byte[][] ConvertImageTo2byte(Bitmap img, byte ncontast) {
        int iWidth = img.getWidth();
        int iHeigh = img.getHeight();
        int r_value, g_value, b_value; //RGB 值
        int gray_value;              //灰度值
        byte[][] TmpData;  //Bitmap 转换数组
        int r, g;
        // Bytes per row, rounded up: width 100 is 12 full bytes plus 4 pixels, so 13.
        int linSize = iWidth % 8 == 0 ? iWidth / 8 : (iWidth / 8) + 1;
        int[] pixels = new int[iWidth * iHeigh];
        // Indexed [byte column][row] rather than [row][column]. Java zero-fills the array, so only
        // dark pixels need writing and light ones stay as 0 bits.
        TmpData = new byte[linSize][iHeigh];
        img.getPixels(pixels, 0, iWidth, 0, 0, iWidth, iHeigh);
        for (int i = 0; i < iHeigh; i++) {
            //每一行扫描
            for (int j = 0; j < iWidth; j++) {
                //每个像素点扫描
                r_value = (pixels[iWidth * i + j] & 0x00FF0000) >> 16;
                // Alpha is masked off, so a transparent pixel is judged by its RGB values alone.
                g_value = (pixels[iWidth * i + j] & 0x0000FF00) >> 8;
                b_value = (pixels[iWidth * i + j] & 0x000000FF);
                //（Red*0.3+Green*0.59+Blue*0.11）
                gray_value = (int) ((0.3 * r_value + 0.59 * g_value + 0.11 * b_value));

                //转化为二值灰度图
                if (gray_value < ncontast) {
                    // Pixel j goes into byte j / 8 of its row, leftmost pixel in the high bit: j =
                    // 10 lands in byte 1, bit 7 - 2 = 5. The threshold is a signed byte, so it
                    // ranges up to 127, and since gray_value is never negative, a negative
                    // threshold sets no bits.
                    r = j / 8;
                    g = i;
                    TmpData[r][g] = SetBit(TmpData[r][g], 7 - (j % 8));
                }
            }
        }
        return TmpData;
    }

    /**
     * Applies the same gray threshold as ConvertImageTo2byte, but writes the result back as a
     * black-and-white bitmap instead of a packed matrix.
     */
    public Bitmap convertImageTo2Bmp(Bitmap img, byte ncontast) {
        int iWidth = img.getWidth();
        int iHeigh = img.getHeight();
        int r_value, g_value, b_value; //RGB 值
        int gray_value;              //灰度值
        int[] pixels = new int[iWidth * iHeigh];
        int dst = 0;
        img.getPixels(pixels, 0, iWidth, 0, 0, iWidth, iHeigh);
        for (int i = 0; i < iHeigh; i++) {
            //每一行扫描
            for (int j = 0; j < iWidth; j++) {
                //每个像素点扫描
                r_value = (pixels[iWidth * i + j] & 0x00FF0000) >> 16;
                g_value = (pixels[iWidth * i + j] & 0x0000FF00) >> 8;
                b_value = (pixels[iWidth * i + j] & 0x000000FF);
                //（Red*0.3+Green*0.59+Blue*0.11）
                gray_value = (int) ((0.3 * r_value + 0.59 * g_value + 0.11 * b_value));

                //转化为二值灰度图
                if (gray_value < ncontast) {
                    dst = 0;//黑色
                } else {
                    dst = 0xffffff;//白色
                }
                // getPixels filled a copy, so this overwrites only the local array and leaves the
                // input bitmap unchanged.
                pixels[iWidth * i + j] = dst;
            }
        }
        // RGB_565 has no alpha channel, so the zero alpha byte in the black and white values
        // written above has no effect.
        Bitmap dstimg = Bitmap.createBitmap(iWidth, iHeigh, Bitmap.Config.RGB_565);
        dstimg.setPixels(pixels, 0, iWidth, 0, 0, iWidth, iHeigh);
        return dstimg;
    }

    //--------------------------------函数功能：将字节b 的第 n位清零
    // b：进行位清零操作的字节
    //n：清零的位置（0-7）
    public byte ClearBit(byte b, int n) {
        // Example: ClearBit((byte) 0xFF, 3) gives 0xF7.
        return (byte) (b & ~(0x01 << n));
    }

    /**************************************************************************************
     ** 函数功能：获取字节b 的第 n位,返回0或1
     ** b：进行操作的字节
     ** n：位的位置（0-7）
     ***************************************************************************************/
    public int GetBit(byte b, int n) {
        // This also holds for bit 7: the byte is sign-extended to an int, but the mask keeps only
        // 0x80, which is 128 and therefore positive.
        return (b & (0x01 << n)) > 0 ? 1 : 0;
    }

    /**************************************************************************************
     ** 函数功能：将字节b 的第 n位取反
     ** b：进行操作的字节
     ** n：位的位置（0-7）
     ***************************************************************************************/
    public byte ReverseBit(byte b, int n) {
        // The compound assignment narrows back to byte implicitly, so no cast is needed here,
        // unlike SetBit and ClearBit.
        b ^= 0x01 << n;
        return b;
    }

    /**************************************************************************************
     ** 函数功能：置字节b 的第 n位为1
     ** b：进行操作的字节
     ** n：位的位置（0-7）
     ***************************************************************************************/
    public byte SetBit(byte b, int n) {
        // ConvertImageTo2byte calls this with n = 7 - (j % 8), filling each byte from its high bit
        // downward.
        return (byte) (b | (0x01 << n));
    }
}
