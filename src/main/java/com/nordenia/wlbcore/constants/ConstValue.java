/*
 * Holds app-wide settings as static fields: version strings, numeric limits, server addresses,
 * storage paths and a decimal-place enum. Most fields are public and non-final, so any caller can
 * reassign them at runtime; getLoginUrl reads DEBUGLOGIN and two URL fields at call time. The
 * storage paths are computed once, when the class is first loaded, from SampleApplicationContext
 * and the platform storage APIs. Initializers run top to bottom, so each path uses the DIR and
 * folder-name values declared before it.
 */
package com.nordenia.wlbcore.constants;

import android.os.Build;
import android.os.Environment;

import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;

public class ConstValue {

    public static final String CONTROLERPVERSION = "20.0";
    public static final String DBUPVERSION = "25";
    public static final String FROMDEVICE = "android";
    //精确到角分的数
    public static final double MAXQTYANDPRICE = 100000000000d;
    //精确到元角分的数
    public static final double MAXVOUCHERTOTAL = 9999999999999.99d;
    //临期数值
    public static final double MAXEXPIREDATEVALUE = 10000d;
    /**
     * Must not be null, since getLoginUrl calls equals on it. Any non-empty value switches logins
     * to WLBSERVERURLDEBUG.
     */
    public static String DEBUGLOGIN = "";
    public static String DIR = "/gjpwlb";

    public static String WLBSERVERURL = "https://api.vendor.example/api/WlbApi/GateWay";//连接服务器地址需要加http
    public static String WLBOUTSERVERURL = "https://outserver.vendor.example/api/WlbApi/GateWay";//移动登录服务器需要加http
    public static String WLBHOTSERVERURL = "https://cdn.vendor.example/app_download/hot/";//热更新服务器配置，需要加http
    public static String WLBPLUGSERVERURL = "https://cdn.vendor.example/app_download/plugin/plugdemo/";//私人定制模块服务器配置，需要加http
    public static String WLBJPUSHSERVERURL = "https://push.vendor.example/api/WlbApi/GateWay";//infoflow服务器配置，需要加http
    public static String WLBSERVERURLDEBUG = "http://203.0.113.10:8084/api/WlbApi/GateWay";

    public static String PASWORDDISP = "***";
    public static String PAGESIZE = "20";

    public static boolean CLEARPICTURES = true;

    public static boolean OPEN_WLB_ROBOT = false;

    public final static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public enum DECIMALCOUNT {
        /**
         * QTY and PRICE read ConfigComm once, when the enum is first initialized. A later change
         * to those digit settings leaves getDecimalCount returning the old numbers.
         */
        TOTAL(2), TAX(2), QTY(ConfigComm.getQtyDigit()), DISCOUNT(4), PRICE(ConfigComm.getPriceDigit());
        private final int decimalCount;

        DECIMALCOUNT(int d) {
            this.decimalCount = d;
        }

        public int getDecimalCount() {
            return decimalCount;
        }
    }
    /**
     * The list holds the enumeration comma twice. "\\n" and "\\t" are two-character backslash
     * sequences, not newline or tab characters.
     */
    public static String[] specialString = {"&", "'", "、", ";", "、", "\\", "\\n", "\\t"};

    /**
     * Picks the URL on every call, so reassigning DEBUGLOGIN or either URL field takes effect at
     * the next login.
     */
    public static String getLoginUrl() {
        if (ConstValue.DEBUGLOGIN.equals("")) {
                return ConstValue.WLBSERVERURL;
        } else {
            return ConstValue.WLBSERVERURLDEBUG;
        }
    }

    public static String SAVE_PHOTO_DIC_NAME = "Pictures";
    public static String SAVE_VIDEO_DIC_NAME = "Videos";
    public static String SAVE_ADVER_DIC_NAME = "Advertising";
    /**
     * Contains regex metacharacters, so splitting with String.split needs Pattern.quote.
     */
    public static String IMGSPLITE ="**,*";//图片分隔符

    /**
     * Evaluated at class load, so whatever getFilesDir returns then is frozen into these strings.
     * For example, "<filesDir>/hot/".
     */
    public static String DownloadHotPath =
            SampleApplicationContext.getContext().getFilesDir() + "/hot/";
    public static String DownloadPathNew =
            SampleApplicationContext.getContext().getFilesDir() + "/download/";
    public static String DownloadPathOld =
            Environment.getExternalStorageDirectory().getAbsolutePath() + DIR + "/download/";
    /**
     * Below API level 29 downloads go under external storage plus DIR, giving
     * "<external>/gjpwlb/download/". From 29 onward they go to the app files directory.
     */
    public static String DownloadPath = Build.VERSION.SDK_INT < 29 ? DownloadPathOld : DownloadPathNew;
    public static String SysDBPath =
            SampleApplicationContext.getContext().getFilesDir() + "/database/";
    public static String CrashPath =
            SampleApplicationContext.getContext().getFilesDir() + "/crash/";
    /**
     * Built from SAVE_PHOTO_DIC_NAME, giving "<filesDir>/Pictures/". Reassigning that name
     * afterwards does not change this path.
     */
    public static String picPath =
            SampleApplicationContext.getContext().getFilesDir() + "/" + SAVE_PHOTO_DIC_NAME
                    + "/";


    public final static String PHONEAPPNAME = "仓管通";

    public final static String FLAG_DIRECTION_DEBIT = "d";
    public final static String FLAG_DIRECTION_LEND = "l";
    public static final int COMMENT_MAX_LENGTH = 256;
}
