/*
 * Static helpers for unit and price data of a product. Two of them work locally: one picks a
 * unit's entry from a list, the other fills in a placeholder name for an empty unit name. The
 * three remote helpers share one pattern. Each packs its ids into a JSON object and posts it as
 * the single "json" parameter to a named ERP method. On success, each passes the response's "json"
 * array to an OnReturnValueListener. Results come back only through that listener, never through a
 * return value.
 */
package com.nordenia.business.baseinfo;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.HttpUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseInfoCommFunc {
    /**
     * Linear scan that returns the first model whose unit equals the given number, or null when
     * none match or the list is empty. A null list throws at the loop.
     */
    public static BillPtypeQtyPriceDataModel getPtypeQtyPriceInfo(int unit, ArrayList<BillPtypeQtyPriceDataModel> list) {
        BillPtypeQtyPriceDataModel billPtypeQtyPriceDataModel = null;

        for (BillPtypeQtyPriceDataModel model : list) {
            // The comparison unboxes the Integer, so it compares values, not references.
            if (Integer.valueOf(model.getUnit()) == unit) {
                billPtypeQtyPriceDataModel = model;
                break;
            }
        }

        return billPtypeQtyPriceDataModel;
    }
    /**
     * 根据客户端传入的单位id,名称，获取正确的单位名称
     */
    public static String getUnitNameByUnitAndOldName(int unit, String unitname) {

        switch (unit) {
            case 1:
                unitname = unitname.equals("") ? "未设置基本单位" : unitname;
                break;
            case 2:
                unitname = unitname.equals("") ? "未设置辅助单位1" : unitname;
                break;
            case 3:
                unitname = unitname.equals("") ? "未设置辅助单位2" : unitname;
                break;
            default:
                break;
        }
        return unitname;
    }

    /**
     * Callers receive the raw "json" array from the response and must parse its entries
     * themselves.
     */
    public interface OnReturnValueListener<T> {
        void getReturnValue(JSONArray value);
    }
    /**
     * 获取基本单位表中的价格
     */
    public static void getBasePtypePrice(Context context, String ptypeid,
                                         String unit, final OnReturnValueListener returnValueListener) {
        JSONObject object = new JSONObject();
        try {
            object.put("ptypeid", ptypeid);
            object.put("unit", unit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The serialized object travels as the only form value, under the key "json".
        HttpUtils.httpERPPostObject(context, "getbaseptypeprice", new String[]{"json"},
                new String[]{object.toString()},
                R.string.loading, R.string.errMsg,
                new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {
                    @Override
                    public void doHttpSucess(JSONObject result) {
                        try {
                            // A null listener makes the call fire and forget. If the response
                            // lacks a "json" array, the JSONException is printed and the listener
                            // is not called.
                            if (returnValueListener != null)
                                returnValueListener.getReturnValue(result.getJSONArray("json"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new HttpAsyncTaskBase.OnHttpErroListener() {
                    @Override
                    public void doHttpError() {
                    }
                }, false);
    }
    /**
     * 根据产品ID，客户ID，仓库ID，返回基本单位，辅助单位1，辅助单位2的对应的数量和价格
     */
    public static void getBasePtypeUnit(Context context, String ptypeid,
                                        String ctypeid, String ktypeid, final OnReturnValueListener returnValueListener) {
        JSONObject object = new JSONObject();
        try {
            object.put("ptypeid", ptypeid);
            object.put("ctypeid", ctypeid);
            object.put("ktypeid", ktypeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.httpERPPostObject(context, "getbaseptypeunit", new String[]{"json"},
                new String[]{object.toString()},
                R.string.loading, R.string.errMsg,
                new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {
                    @Override
                    public void doHttpSucess(JSONObject result) {
                        try {
                            if (returnValueListener != null)
                                returnValueListener.getReturnValue(result.getJSONArray("json"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new HttpAsyncTaskBase.OnHttpErroListener() {
                    @Override
                    public void doHttpError() {
                    }
                }, false);
    }

    /**
     * 根据产品ID，往来单位ID，仓库ID，返回基本单位，辅助单位1，辅助单位2的对应的数量和价格
     */
    public static void getBasePtypeUnitForBuy(Context context, String ptypeid,
                                              String btypeid, String ktypeid, final OnReturnValueListener returnValueListener) {
        JSONObject object = new JSONObject();
        try {
            object.put("ptypeid", ptypeid);
            object.put("btypeid", btypeid);
            object.put("ktypeid", ktypeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.httpERPPostObject(context, "getbaseptypeunitbuy", new String[]{"json"},
                new String[]{object.toString()},
                R.string.loading, R.string.errMsg,
                new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {
                    @Override
                    public void doHttpSucess(JSONObject result) {
                        try {
                            if (returnValueListener != null)
                                returnValueListener.getReturnValue(result.getJSONArray("json"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new HttpAsyncTaskBase.OnHttpErroListener() {
                    @Override
                    public void doHttpError() {
                    }
                }, false);
    }

}
