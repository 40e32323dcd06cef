/*
 * Fetches the parameters of one menu page from the server chosen by erpServer and hands them over
 * as a name-to-value map. getPageParames posts a publicquery request through LiteHttp and, on
 * success, turns each entry of json.detail into a map entry before calling the callback.
 */
package com.nordenia.wlbcore.network;

import android.content.Context;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 模块页面的服务器请求
 */
public class HttpHelper {

    /**
     * 页面参数的回调：参数名 → 参数值
     */
    public interface PageParamesCallBack {
        void pageParames(HashMap<String, String> mapPageParames);
    }

    /**
     * 取菜单 menuId 的页面参数（publicquery，json.detail 中的 name/value），成功后回调
     */
    public static void getPageParames(Context context, String menuId, final PageParamesCallBack callBack) {
        // Binds the request to the activity when the context is one, otherwise uses the
        // context-free builder.
        LiteHttp liteHttp = context instanceof ActivitySupportParent
                ? LiteHttp.with((ActivitySupportParent) context) : LiteHttp.with();
        liteHttp.method("publicquery")
                .jsonParam("discribe", "获取单个页面参数")
                .jsonParam("menuid", menuId)
                .jsonParam("returntype", "jsonarray")
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String errorMsg, String jsonName, JSONObject json) throws JSONException {
                        // Duplicate names keep the last value; an empty detail array yields an
                        // empty map.
                        HashMap<String, String> map = new HashMap<>();
                        // A missing json, detail, name or value throws JSONException out of
                        // onSuccess, and the callback is not called.
                        JSONArray detail = json.getJSONObject("json").getJSONArray("detail");
                        for (int i = 0; i < detail.length(); i++) {
                            JSONObject item = detail.getJSONObject(i);
                            map.put(item.getString("name"), item.getString("value"));
                        }
                        // The callback runs only after the whole array parsed; a null callBack
                        // discards the result.
                        if (callBack != null) {
                            callBack.pageParames(map);
                        }
                    }
                })
                .post();
    }
}
