/*
 * Calls the two initialization endpoints with the same signed JSON body: account, company and
 * product, plus a sign computed by SignHelper over those three fields. Each method posts through
 * HttpUtil and forwards the result string or failure code to the caller's listeners. HttpUtil
 * delivers through a main-looper Handler, so those listeners run on the UI thread.
 */
package com.nordenia.voiceandroid.util;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * http帮助类
 */
public class HttpHelper {
    /**
     * 判断初始化
     */
    public static void isStarted(String account, String company, String product, Context context, final HttpUtil.OnSuccessListener onSuccessListener, final HttpUtil.OnFailedListener onFailedListener) {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("company", company);
        map.put("product", product);
        // The signature is computed before sign is added, so it covers only the three fields. A
        // field that is an empty string is left out of the signature but is still sent in the
        // JSON.
        String sign = SignHelper.signTopRequest(map, "");
        map.put("sign", sign);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        // HttpUtil.post() does no connectivity check, so failures here arrive only as
        // CODE_TIMEOUT_ERROR or CODE_UNKNOWN_ERROR.
        HttpUtil.with(context).url(Url.isStarted).stringParam(s).onSuccess(new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String result) {
                onSuccessListener.onSuccess(result);
            }
        }).onFailed(new HttpUtil.OnFailedListener() {
            @Override
            public void onFailed(int code) {
                onFailedListener.onFailed(code);
            }
        }).post();
    }

    /**
     * 初始化
     */
    public static void start(String account, String company, String product, Context context, final HttpUtil.OnSuccessListener onSuccessListener, final HttpUtil.OnFailedListener onFailedListener) {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("company", company);
        map.put("product", product);
        String sign = SignHelper.signTopRequest(map, "");
        map.put("sign", sign);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        // Identical to isStarted except that it posts to Url.start.
        HttpUtil.with(context).url(Url.start).stringParam(s).onSuccess(new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(String result) {
                onSuccessListener.onSuccess(result);
            }
        }).onFailed(new HttpUtil.OnFailedListener() {
            @Override
            public void onFailed(int code) {
                onFailedListener.onFailed(code);
            }
        }).post();
    }

}
