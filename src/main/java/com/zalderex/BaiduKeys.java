/*
 * Constants for an authenticated chat service: integer ids that are read as string resources, bot
 * and service identifiers, a version string, a mode flag, and the base addresses for token and
 * chat requests.
 */
package com.zalderex;

public class BaiduKeys {
    /**
     * HttpUtil.getAuth passes this to Resources.getString, so it must hold a string resource id,
     * as must SECRETKEY.
     */
    public static final int APIKEY = 0;
    public static final int APPID = 0;
    public static final String BOT_ID = "YOUR_BOT_ID";
    public static final String BOT_ID_CHAT = "YOUR_CHAT_BOT_ID";
    public static final String BOT_ID_ROOM = "YOUR_ROOM_BOT_ID";
    public static final String BOT_ID_UNIT = "YOUR_UNIT_BOT_ID";
    public static final boolean PRODUCT_MODE = false;
    public static final int SECRETKEY = 0;
    public static final String SERVICE_ID = "S22222";
    public static final String UNIT_VERSION = "2.0";
    public static final String URL_UNIT_AUTH = "https://aip.baidubce.com/oauth/2.0/token?";
    public static final String URL_UNIT_BOT_CHAT_SANDBOX = "https://aip.baidubce.com/rpc/2.0/unit/bot/chat?";
    public static final String URL_UNIT_SERVICE_CHAT_SANDBOX = "https://aip.baidubce.com/rpc/2.0/unit/service/chat?";
}
