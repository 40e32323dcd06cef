package com.nordenia.voiceandroid.alibaba;

import com.alibaba.fastjson.JSONObject;

/**
 * Access data of the speech recognition service. Like com.zalderex.BaiduKeys, the keys are
 * placeholders: whoever deploys the app puts the real ones here.
 */
public class Auth {
    public static final String APP_KEY = "YOUR_APPKEY";
    public static final String TOKEN = "YOUR_TOKEN";

    /**
     * A new ticket on each call, so callers may add their own fields to it.
     */
    public static JSONObject getAliYunTicket() {
        JSONObject object = new JSONObject();
        object.put("app_key", APP_KEY);
        object.put("token", TOKEN);
        return object;
    }
}
