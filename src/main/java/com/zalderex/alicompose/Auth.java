package com.zalderex.alicompose;

import com.alibaba.fastjson.JSONObject;

/**
 * Access data of the speech service. Like BaiduKeys, the keys are placeholders: whoever deploys
 * the app puts the real ones here.
 */
public class Auth {
    public static final String APP_KEY = "YOUR_APPKEY";
    public static final String TOKEN = "YOUR_TOKEN";

    public enum GetTicketMethod {
        GET_ACCESS_FROM_SERVER_FOR_MIXED_FEATURES
    }

    /**
     * A new ticket on each call, so callers may add their own fields to it.
     */
    public static JSONObject getTicket(GetTicketMethod method) {
        JSONObject object = new JSONObject();
        object.put("app_key", APP_KEY);
        object.put("token", TOKEN);
        return object;
    }
}
