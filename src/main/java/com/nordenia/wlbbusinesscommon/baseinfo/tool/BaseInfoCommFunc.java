/*
 * Static helpers for goods unit and price data: two lookups over local values and four requests to
 * the ERP server. The lookups pick the first price entry whose unit matches, or supply a
 * placeholder name when a unit has none. Each request sends ids, a batch number and a date, or
 * just a goods id and unit, to a named server method. On success it hands the reply's "json" array
 * to an OnReturnValueListener. No failure listener is set, so the listener hears nothing when a
 * request fails or the reply lacks that array.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseInfoCommFunc {

    /**
     * Receives the array stored under the "json" key of a server reply; the methods here call it
     * only from their success handlers.
     */
    public static interface OnReturnValueListener<T> {
        void getReturnValue(JSONArray returnValue);
    }

    /**
     * Scans the list in order and returns the first entry whose unit, after Integer.valueOf,
     * equals unit. It returns null when the list is empty or nothing matches, and a null list
     * throws NullPointerException. Example: entries with units [1, 3] and unit 3 return the second
     * entry.
     */
    public static BillPtypeQtyPriceDataModel getPtypeQtyPriceInfo(int unit, ArrayList<BillPtypeQtyPriceDataModel> ptypeQtyPriceList) {
        for (BillPtypeQtyPriceDataModel billPtypeQtyPriceDataModel : ptypeQtyPriceList) {
            if (Integer.valueOf(billPtypeQtyPriceDataModel.getUnit()).intValue() == unit) {
                return billPtypeQtyPriceDataModel;
            }
        }
        return null;
    }

    /**
     * Returns unitName unchanged unless it is empty and unit is 1, 2 or 3. In those cases it
     * returns a placeholder saying the base unit, auxiliary unit 1 or auxiliary unit 2 is not set.
     * Example: (2, "") gives the auxiliary unit 1 placeholder, (2, "box") gives "box" and (4, "")
     * gives "". A null unitName throws for units 1 to 3 but passes through for any other unit.
     */
    public static String getUnitNameByUnitAndOldName(int unit, String unitName) {
        switch (unit) {
            case 1:
                if (unitName.equals("")) {
                    unitName = "未设置基本单位";
                }
                break;
            case 2:
                if (unitName.equals("")) {
                    unitName = "未设置辅助单位1";
                }
                break;
            case 3:
                if (unitName.equals("")) {
                    unitName = "未设置辅助单位2";
                }
                break;
        }
        return unitName;
    }

    /**
     * 获取货品单位价格信息
     *
     * @param ptypeId
     * @param unit
     */
    public static void getBasePtypePrice(final Context context, String ptypeId, String unit, final OnReturnValueListener returnValueListener) {
        // The body is built as one JSON object and sent as a single string parameter named "json".
        // If a put throws, the error is only printed and the request goes out with the fields
        // added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ptypeid", ptypeId);
            jsonObject.put("unit", unit);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The cast throws ClassCastException unless context is an ActivitySupportParent; the same
        // holds for every request in this class.
        LiteHttp.with((ActivitySupportParent) context).method("getbaseptypeprice").erpServer()
                .requestParams("json", jsonObject.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int requestCode, String method, String version, JSONObject json) {
                        try {
                            if (returnValueListener != null) {
                                // A reply with no "json" array throws JSONException here, which is
                                // printed, and the listener is not called.
                                returnValueListener.getReturnValue(json.getJSONArray("json"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }).post();
    }

    /***
     * @param context
     * @param ptypeid  货品id
     * @param ctypeid  客户id
     * @param ktypeid  仓库id
     * @param blockno  批号
     * @param prodate  生产日期
     */

    public static void getBasePtypeUnit(Context context, String ptypeid, String ctypeid, String ktypeid, String blockno, String prodate, final OnReturnValueListener returnValueListener) {
        // Unlike the other three requests, each field is added through jsonParam instead of being
        // packed into a prebuilt JSON string.
        LiteHttp.with((ActivitySupportParent) context).method("getbaseptypeunit").erpServer()
                .jsonParam("ptypeid", ptypeid)
                .jsonParam("ctypeid", ctypeid)
                .jsonParam("ktypeid", ktypeid)
                .jsonParam("blockno", blockno)
                .jsonParam("prodate", prodate)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int requestCode, String method, String version, JSONObject json) {
                        try {
                            if (returnValueListener != null) {
                                returnValueListener.getReturnValue(json.getJSONArray("json"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }).post();
    }

    /***
     * @param context
     * @param ptypeid  货品id
     * @param btypeid  供应商id
     * @param ktypeid  仓库id
     * @param blockno  批号
     * @param prodate  生产日期
     */
    public static void getBasePtypeUnitForBuy(final Context context, String ptypeid, String btypeid, String ktypeid, String blockno, String prodate, final OnReturnValueListener returnValueListener) {
        // Sends the same fields as getBasePtypeUnit, but with btypeid in place of ctypeid, packed
        // as a JSON string the way getBasePtypePrice does it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ptypeid", ptypeid);
            jsonObject.put("btypeid", btypeid);
            jsonObject.put("ktypeid", ktypeid);
            jsonObject.put("blockno", blockno);
            jsonObject.put("prodate", prodate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiteHttp.with((ActivitySupportParent) context).erpServer()
                .method("getbaseptypeunitbuy")
                .requestParams("json", jsonObject.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int requestCode, String method, String version, JSONObject json) {

                        try {
                            if (returnValueListener != null) {
                                returnValueListener.getReturnValue(json.getJSONArray("json"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).post();
    }

    /***
     * @param context
     * @param ptypeid  货品id
     * @param bctypeid  核算类别id
     * @param ktypeid  仓库id
     * @param blockno  批号
     * @param prodate  生产日期
     */
    public static void getBasePtypeUnitForBCtype(Context context, String ptypeid, String bctypeid, String ktypeid, String blockno, String prodate, final OnReturnValueListener returnValueListener) {
        // Identical to getBasePtypeUnitForBuy except that bctypeid is sent and the server method
        // is getbaseptypeunitbctype.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ptypeid", ptypeid);
            jsonObject.put("bctypeid", bctypeid);
            jsonObject.put("ktypeid", ktypeid);
            jsonObject.put("blockno", blockno);
            jsonObject.put("prodate", prodate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LiteHttp.with((ActivitySupportParent) context).erpServer()
                .method("getbaseptypeunitbctype")
                .requestParams("json", jsonObject.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int requestCode, String method, String version, JSONObject json) {
                        try {
                            if (returnValueListener != null) {
                                returnValueListener.getReturnValue(json.getJSONArray("json"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).post();
    }
}
