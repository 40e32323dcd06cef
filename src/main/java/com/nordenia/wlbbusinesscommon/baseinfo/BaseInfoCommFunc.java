/*
 * Static helpers that look up product unit entries locally and fetch unit and price data from the
 * ERP server asynchronously. getBasePtypeUnitForBCtype, getBasePtypePrice and
 * getBasePtypeUnitForBuy put their arguments into one JSONObject and send it as a single "json"
 * request parameter, while getBasePtypeUnit adds each value with jsonParam. Each request is posted
 * through LiteHttp bound to the caller's context, and on success the response's "json" array goes
 * to the optional listener. No state is kept between calls.
 */
package com.nordenia.wlbbusinesscommon.baseinfo;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseInfoCommFunc {
    /*
        * 从使用过的单位中查找指定单位的数据，找不到时返回 null
        * */
    public static BillPtypeQtyPriceDataModel getPtypeQtyPriceInfo(int unit, ArrayList<BillPtypeQtyPriceDataModel> usedUnitList) {
        // Linear scan that returns the first match, so if the list holds duplicate entries for a
        // unit, the earliest one wins; a null list throws NullPointerException.
        for (BillPtypeQtyPriceDataModel model : usedUnitList) {
            // The Integer from valueOf is unboxed for ==, so the units compare as numbers rather
            // than as object references.
            if (Integer.valueOf(model.getUnit()) == unit) {
                return model;
            }
        }
        // Returned for an empty list or an absent unit, so callers must check for null before
        // using the result.
        return null;
    }

    //单位名称为空时返回对应单位的默认提示名称
    public static String getUnitNameByUnitAndOldName(int unit, String oldName) {
        // Only units 1, 2 and 3 get a placeholder, and only when oldName is exactly empty; any
        // other unit returns oldName unchanged, even if it is empty. In those three cases a null
        // oldName throws from equals.
        switch (unit) {
            case 1:
                if (oldName.equals("")) return "\u672a\u8bbe\u7f6e\u57fa\u672c\u5355\u4f4d";
                break;
            case 2:
                if (oldName.equals("")) return "\u672a\u8bbe\u7f6e\u8f85\u52a9\u5355\u4f4d1";
                break;
            case 3:
                if (oldName.equals("")) return "\u672a\u8bbe\u7f6e\u8f85\u52a9\u5355\u4f4d2";
                break;
        }
        return oldName;
    }


    //获取数量单位
    public static void getBasePtypeUnitForBCtype(Context context, String ptypeid, String bctypeId, String ktypeid, String blockno, String prodate, OnReturnValueListener returnValueListener) {
        JSONObject object = new JSONObject();
        try {
            object.put("ptypeid", ptypeid);
            object.put("bctypeid", bctypeId);
            object.put("ktypeid", ktypeid);
            object.put("blockno", blockno);
            object.put("prodate", prodate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The context must be an ActivitySupportParent, or the cast throws ClassCastException
        // before any request is made.
        LiteHttp.with((ActivitySupportParent) context).erpServer().method("getbaseptypeunitbctype").requestParams("json", object.toString()).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int id, String name, String uid, JSONObject obj) {
                try {
                    if(returnValueListener != null){
                        // If the response has no "json" array, getJSONArray throws, the exception
                        // is printed, and the listener is never called.
                        returnValueListener.getReturnValue(obj.getJSONArray("json"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            // Failures are ignored, so on a network error the caller gets no callback at all and
            // must not wait on one.
            @Override
            public void onFailure(Exception e) {

            }
        }).post();
    }

    //获取数量单位
    public static void getBasePtypeUnit(Context context, String ptypeid, String ctypeid, String ktypeid, String blockno, String prodate, OnReturnValueListener returnValueListener) {
        // Unlike its siblings, this request adds each value with jsonParam instead of a prebuilt
        // "json" string, and sends the customer id under "ctypeid".
        LiteHttp.with((ActivitySupportParent) context).method("getbaseptypeunit").erpServer()
                .jsonParam("ptypeid", ptypeid).jsonParam("ctypeid", ctypeid)
                .jsonParam("ktypeid", ktypeid).jsonParam("blockno", blockno)
                .jsonParam("prodate", prodate).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int id, String name, String uid, JSONObject object) {
                try {
                    if (returnValueListener != null) {
                        returnValueListener.getReturnValue(object.getJSONArray("json"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        }).post();
    }

    //获取商品当前价格
    public static void getBasePtypePrice(Context context, String ptypeid, String unit, OnReturnValueListener returnValueListener) {
        JSONObject object = new JSONObject();
        try {
            object.put("ptypeid", ptypeid);
            object.put("unit", unit);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LiteHttp.with((ActivitySupportParent) context).method("getbaseptypeprice").erpServer().requestParams("json", object.toString()).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int id, String name, String uid, JSONObject obj) {
                try {
                    if(returnValueListener!=null){
                        returnValueListener.getReturnValue(obj.getJSONArray("json"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        }).post();
    }
    //获取数量单位
    public static void getBasePtypeUnitForBuy(Context context, String ptypeid, String bctypeId, String ktypeid, String blockno, String prodate, OnReturnValueListener returnValueListener) {
        JSONObject object = new JSONObject();
        try {
            object.put("ptypeid", ptypeid);
            // The bctypeId argument goes out under "btypeid" here, while getBasePtypeUnitForBCtype
            // sends it as "bctypeid"; this one calls "getbaseptypeunitbuy".
            object.put("btypeid", bctypeId);
            object.put("ktypeid", ktypeid);
            object.put("blockno", blockno);
            object.put("prodate", prodate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LiteHttp.with((ActivitySupportParent) context).erpServer().method("getbaseptypeunitbuy").requestParams("json", object.toString()).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int id, String name, String uid, JSONObject obj) {
                try {
                    if(returnValueListener != null){
                        returnValueListener.getReturnValue(obj.getJSONArray("json"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        }).post();
    }

    /**
     * Called only after a successful response that contains a "json" array, and it receives that
     * raw array whatever T is declared as.
     */
    public interface OnReturnValueListener<T> {
        void getReturnValue(JSONArray data);
    }

}
