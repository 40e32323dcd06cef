/*
 * Holds shared settings as public static fields; only MAXQTYANDPRICE and WECHAT_APP_ID are final,
 * so the rest can be reassigned at run time and every reader then sees the new value.
 */
package com.telvolia.core.constants;

public class ConstValue {

    public static final double MAXQTYANDPRICE = 100000000;
    public static boolean CLEARPICTURES = true;
    public static String DBUPVERSION = "25";
    public static String DEBUGLOGIN = "";
    public static String DIR = "/gjpwlb";
    public static String FormalCode = "http://www.sample-vendor.example/wx/gjpwlb";
    /**
     * FormalCodeT and TextCodeT equal FormalCode and TextCode with a leading U+FEFF character, so
     * a plain value and its T value never compare equal.
     */
    public static String FormalCodeT = "\uFEFFhttp://www.sample-vendor.example/wx/gjpwlb";
    public static boolean ISPLUGIN = false;
    public static boolean OPEN_WLB_ROBOT = false;
    public static String PAGESIZE = "20";
    public static String PASWORDDISP = "***";
    public static String SAVE_ADVER_DIC_NAME = "Advertising";
    public static String SAVE_PHOTO_DIC_NAME = "Pictures";
    public static String TextCode = "http://192.168.8.234:9803/gjpwlb";
    public static String TextCodeT = "\uFEFFhttp://192.168.8.234:9803/gjpwlb";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static String WLBJPUSHSERVERURL = "http://wlbpush.sample-vendor.example/api/WlbApi/GateWay";
    public static String WLBOUTSERVERURL = "http://wlboutserver.sample-vendor.example/api/WlbApi/GateWay";
    public static String WLBSERVERURL = "http://wlb.sample-vendor.example/api/WlbApi/GateWay";
    public static String WLBSERVERURLDEBUG = "http://203.0.113.10:8084/api/WlbApi/GateWay";
    /**
     * 视为特殊字符的字符串
     */
    public static String[] specialString = {"&", "\'", "、", ";", "、", "\\", "\\n", "\\t"};
}
