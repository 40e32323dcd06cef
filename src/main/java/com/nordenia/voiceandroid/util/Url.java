/*
 * Holds the server base address, the secret that SignHelper appends when signing, and endpoint
 * URLs made by appending paths to baseUrl. The endpoints are joined once, when the class is
 * initialized, so assigning baseUrl later does not change them.
 */
package com.nordenia.voiceandroid.util;

public class Url {
    public static String baseUrl = "http://api.example:17001";
    public static String secret = "YOUR_SIGN_SECRET";
    //查询接口
    public static String search = baseUrl + "/voiceapi/apassage";
    //判断初始化
    public static String isStarted = baseUrl + "/voiceapi/isstarted";
    //初始化
    public static String start = baseUrl + "/voiceapi/start";
    //历史保存
    public static String postHistory = baseUrl + "/voicesearch/posthistory";
    //总的查询历史
    public static String history = baseUrl + "/voicesearch/history";
    //全部使用接口
    public static String allUse = baseUrl + "/voicesearch/alluse";
    //你可以说
    public static String youCanSay = baseUrl + "/voicesearch/youcansay";

    //删除历史
    public static String deleteHistory = baseUrl + "/voicesearch/deletehistory";

    //上传文件
    public static String uploadFile = baseUrl + "/voicefile/upload";

}
