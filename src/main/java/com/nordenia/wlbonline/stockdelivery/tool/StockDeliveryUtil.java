/*
 * Two ERP publicquery calls used by stock delivery screens, each selected by its discribe text.
 * One loads a bill's serial number details, and the other checks a picking task's status on the
 * server. Both show a toast for a nonzero code or a request failure. Listeners get onSuccess only
 * on full success and onFaild only after a request failure, so a rejected response reaches neither
 * callback.
 */
package com.nordenia.wlbonline.stockdelivery.tool;

import com.nordenia.wlbcore.model.ResultModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbonline.stockdelivery.model.SNConfirmModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockDeliveryUtil {

    public static void getBillDetailSns(final ActivitySupportParent activity, String vchtype, String vchcode, String dlyorder, GetBillDetailSnsListner listner) {
        LiteHttp.with(activity)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取单据序列号信息")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchtype", vchtype)
                .jsonParam("vchcode", vchcode)
                .jsonParam("dlyorder", dlyorder)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String result, JSONObject json) throws JSONException {
                        if (code != 0) {
                            WLBToast.showToast(activity, msg);
                        } else {
                            // The response must hold a detail array under json.json. If either key
                            // is missing, getJSONObject or getJSONArray throws a JSONException,
                            // which leaves onSuccess before the listener is called.
                            JSONArray billsnJsonarray = json.getJSONObject("json").getJSONArray("detail");
                            // Gson maps each array element to SNConfirmModel.DetailBean. The list
                            // is handed to the listener together with the raw response.
                            ArrayList<SNConfirmModel.DetailBean> detailBeans = ComFunc.parseJsonArrayWithGson(billsnJsonarray, SNConfirmModel.DetailBean.class);
                            if (null != listner) {
                                listner.onSuccess(code, msg, result, json, detailBeans);
                            }
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(activity, e.getMessage());
                        if (null != listner) {
                            listner.onFaild();
                        }
                    }
                })
                .post();
    }

    /**
     * Success needs two zero codes: the transport code from LiteHttp and the result field of the
     * ResultModel parsed from the result string. A nonzero inner result shows its msg and calls no
     * listener method.
     */
    public static void CheckTaskIsMySelf(final ActivitySupportParent activity, String taskid, String interfaceno, GetPickingServerBackListner listner) {
        LiteHttp.with(activity)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取服务器端拣货状态返回")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("taskid", taskid)
                .jsonParam("interfaceno", interfaceno)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String result, JSONObject json) throws JSONException {
                        if (code != 0) {
                            WLBToast.showToast(activity, msg);
                        } else {
                            // This parses the result string, whereas getBillDetailSns reads the
                            // json object.
                            ResultModel m = ComFunc.parseJsonWithGson(result, ResultModel.class);
                            if (m.getResult() != 0) {
                                WLBToast.showToast(activity, m.getMsg());
                            } else {
                                if (null != listner) {
                                    listner.onSuccess(code, msg, result, json, m);
                                }
                            }
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On request failure the exception text is toasted, and onFaild follows
                        // when a listener was given.
                        WLBToast.showToast(activity, e.getMessage());
                        if (null != listner) {
                            listner.onFaild();
                        }
                    }
                })
                .post();
    }

}
