/*
 * Fetches lists of bill names and types from the ERP server and hands them to a BillTypeListener.
 * Each public method posts one LiteHttp request through the Context given to the constructor,
 * which the code casts to ActivitySupportParent. getBillName calls the getbillname method and
 * reads the array under json. The three others call publicquery with a fixed description and read
 * json.detail. On code 0 each method builds the same list: a leading 全部 entry of type "0", then
 * one BillNameModel per array element in server order. On any other code the server's msg is
 * toasted and the listener is not called.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquery;

import android.content.Context;

import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.tools.WLBToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryDataByServer {
    /**
     * Used only by LiteHttp.with, which receives it cast to ActivitySupportParent. Any other
     * Context type fails with a ClassCastException when a request starts.
     */
    private Context mContext;

    public QueryDataByServer(Context context) {
        mContext = context;
    }

    /**
     * Receives the finished list with the 全部 entry first, so a server array of n items yields n +
     * 1 models.
     */
    public interface BillTypeListener {
        void onSuccess(List<BillNameModel> datas);
    }

    /**
     * 获得 单据名称
     *
     * @param billTypeListener 回调接口
     */
    public void getBillName(final boolean allBill, final BillTypeListener billTypeListener) {
        // allbill is passed to jsonParam as the string "true" or "false".
        LiteHttp.with((ActivitySupportParent) mContext).method("getbillname")
                .jsonParam("allbill", Boolean.toString(allBill))
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String response, JSONObject json) {
                        try {
                            List<BillNameModel> typeNameModels = new ArrayList<>();
                            // getInt throws JSONException when code is absent, which lands in the
                            // catch below with no toast and no callback.
                            if (json.getInt("code") == 0) {
                                // The array is rebuilt by serialising and reparsing it. A missing
                                // or non-array json key throws and ends in the catch.
                                JSONArray billList = new JSONArray(json.getJSONArray("json").toString());
                                BillNameModel billNameModel = new BillNameModel();
                                // A synthetic first entry with type "0" goes in before any server
                                // row, even when the array is empty, so the list never has fewer
                                // than one item.
                                billNameModel.setVchname("全部");
                                billNameModel.setVchtype("0");
                                typeNameModels.add(billNameModel);
                                for (int i = 0; i < billList.length(); i++) {
                                    // Each element is turned back into a JSON string and given to
                                    // ComFunc.parseJsonWithGson with BillNameModel as the target
                                    // class.
                                    BillNameModel typeNameModel = ComFunc.parseJsonWithGson(billList.getJSONObject(i).toString(), BillNameModel.class);
                                    typeNameModels.add(typeNameModel);
                                }
                                // A null listener still lets the request run, and the parsed list
                                // is then dropped.
                                if (billTypeListener != null) {
                                    billTypeListener.onSuccess(typeNameModels);
                                }
                            } else {
                                // The toast uses the application context from
                                // SampleApplicationContext, not mContext. A missing msg key throws
                                // into the catch below.
                                WLBToast.showToast(SampleApplicationContext.getContext(), json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // JSON errors are only printed, so the caller gets neither a callback
                            // nor a toast.
                            e.printStackTrace();
                        }
                    }
                }).post();
    }

    /**
     * 获得出库中心出库单据类型
     *
     * @param billTypeListener
     */
    public void getDeliveryOutBillName(final BillTypeListener billTypeListener) {
        // Same flow as getBillName, but through publicquery with a fixed description and
        // returntype jsonarray. The rows sit under json.detail rather than directly under json.
        LiteHttp.with((ActivitySupportParent) mContext).method("publicquery").erpServer()
                .jsonParam("discribe", "仓配管理仓库中心数据来源出库").jsonParam("returntype", "jsonarray")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String response, JSONObject json) {
                        try {
                            List<BillNameModel> typeNameModels = new ArrayList<>();
                            if (json.getInt("code") == 0) {
                                // json must be an object holding a detail array. The bare array
                                // shape read by getBillName would throw here.
                                JSONArray billList = new JSONArray(json.getJSONObject("json").getJSONArray("detail").toString());
                                BillNameModel billNameModel = new BillNameModel();
                                billNameModel.setVchname("全部");
                                billNameModel.setVchtype("0");
                                typeNameModels.add(billNameModel);
                                for (int i = 0; i < billList.length(); i++) {
                                    BillNameModel typeNameModel = ComFunc.parseJsonWithGson(billList.getJSONObject(i).toString(), BillNameModel.class);
                                    typeNameModels.add(typeNameModel);
                                }
                                if (billTypeListener != null) {
                                    billTypeListener.onSuccess(typeNameModels);
                                }
                            } else {
                                WLBToast.showToast(SampleApplicationContext.getContext(), json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).post();
    }

    /**
     * 获得出库复核出库单据类型
     *
     * @param billTypeListener
     */
    public void getDeliveryOutRecheckBillName(final BillTypeListener billTypeListener) {
        // Differs from getDeliveryOutBillName only in the description text sent with publicquery.
        LiteHttp.with((ActivitySupportParent) mContext).method("publicquery").erpServer()
                .jsonParam("discribe", "仓配管理仓库中心数据来源出库复核").jsonParam("returntype", "jsonarray")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String response, JSONObject json) {
                        try {
                            List<BillNameModel> typeNameModels = new ArrayList<>();
                            if (json.getInt("code") == 0) {
                                JSONArray billList = new JSONArray(json.getJSONObject("json").getJSONArray("detail").toString());
                                BillNameModel billNameModel = new BillNameModel();
                                billNameModel.setVchname("全部");
                                billNameModel.setVchtype("0");
                                typeNameModels.add(billNameModel);
                                for (int i = 0; i < billList.length(); i++) {
                                    BillNameModel typeNameModel = ComFunc.parseJsonWithGson(billList.getJSONObject(i).toString(), BillNameModel.class);
                                    typeNameModels.add(typeNameModel);
                                }
                                if (billTypeListener != null) {
                                    billTypeListener.onSuccess(typeNameModels);
                                }
                            } else {
                                WLBToast.showToast(SampleApplicationContext.getContext(), json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).post();

    }

    /**
     * 获得入库单据类型
     * @param billTypeListener
     */
    public void getInventoryBillName(final BillTypeListener billTypeListener) {
        // Same publicquery flow with its own description text. The result list has the same shape
        // as in the other methods.
        LiteHttp.with((ActivitySupportParent) mContext).method("publicquery").erpServer()
                .jsonParam("discribe", "入库任务单据类型").jsonParam("returntype", "jsonarray")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String response, JSONObject json) {
                        try {
                            List<BillNameModel> typeNameModels = new ArrayList<>();
                            if (json.getInt("code") == 0) {
                                JSONArray billList = new JSONArray(json.getJSONObject("json").getJSONArray("detail").toString());
                                BillNameModel billNameModel = new BillNameModel();
                                billNameModel.setVchname("全部");
                                billNameModel.setVchtype("0");
                                typeNameModels.add(billNameModel);
                                for (int i = 0; i < billList.length(); i++) {
                                    BillNameModel typeNameModel = ComFunc.parseJsonWithGson(billList.getJSONObject(i).toString(), BillNameModel.class);
                                    typeNameModels.add(typeNameModel);
                                }
                                if (billTypeListener != null) {
                                    billTypeListener.onSuccess(typeNameModels);
                                }
                            } else {
                                WLBToast.showToast(SampleApplicationContext.getContext(), json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).post();
    }

}
