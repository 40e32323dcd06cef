/*
 * Shows the detail of one store visit by reusing VisitStoreActivity. The voucher code from the
 * intent is posted to an ERP method, and the reply fills the inherited model and visit status
 * before updateView redraws the screen. The title chosen by the caller decides both the method
 * called and the inherited type value. Visit status comes from which sign times are present, and
 * task vouchers are sorted into the model by task type.
 */
package com.nordenia.wlbonline.other.activity;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.business.carsale.VisitStoreActivity;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics(value = "访销抄单-到店销售详情")
public class VisitStoreDetailActivity extends VisitStoreActivity {
    /**
     * Serves both as the intent extra key and as the request's JSON field name.
     */
    private static final String INTENT_EXTERNALVCHCODE = "externalvchcode";
    /**
     * Set in initModel from the title before the request is built.
     */
    private String getMethod;

    /**
     * title selects the endpoint in initModel, so it must match R.string.visitStoreDetail for
     * the shop-sale view.
     */
    public static void fromActivity(Activity activity, String externalvchcode, String title) {
        Intent intent = new Intent(activity, VisitStoreDetailActivity.class);
        intent.putExtra(INTENT_EXTERNALVCHCODE, externalvchcode);
        // pageparam carries the title that initModel compares against.
        intent.putExtra("pageparam", title);
        activity.startActivity(intent);
    }

    @Override
    protected void initModel() {
        // Inherited setup runs before this method assigns type and the voucher code on model.
        super.initModel();
        // Only an exact match with R.string.visitStoreDetail selects the shop-sale method, and any
        // other title falls back to the visit-selling method.
        if (getIntent().getStringExtra("pageparam").equals(getString(R.string.visitStoreDetail))) {
            getMethod = "getsalearrivedata";
            type = "shopsale";
        } else {
            getMethod = "getvisitsellingdata";
            type = "visitselling";
        }
        JSONObject params = new JSONObject();
        try {
            // The voucher code goes both into the request body and onto the model.
            params.put(INTENT_EXTERNALVCHCODE, this.getIntent().getStringExtra(INTENT_EXTERNALVCHCODE));
            model.setExternalvchcode(this.getIntent().getStringExtra(INTENT_EXTERNALVCHCODE));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is sent to the ERP server as the string form of params under the key json.
        LiteHttp.with(this)
                .method(getMethod)
                .requestParams("json", params.toString())
                .erpServer()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map headers) {
                    }
                })
                .afterConnectListener(new LiteHttp.AfterConnectListener() {
                    @Override
                    public void afterConnect() {
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String resultDesc, String extended, JSONObject packet) {
                        // Only resultCode 0 is parsed, and any other code shows the generic server
                        // error toast.
                        if (resultCode == 0) {
                            try {
                                JSONObject json = packet.getJSONObject("json");
                                String arrivesigntime = json.getString("arrivesigntime");
                                String leavesigntime = json.getString("leavesigntime");
                                // Status comes from the sign times: a non-empty arrival time gives
                                // VISIT_LEAVE, and a non-empty leave time then overrides it with
                                // VISIT_AFTER_LEAVE; when both are empty, visit_status keeps its
                                // previous value.
                                if (!(arrivesigntime == null || arrivesigntime.length() == 0)) {
                                    visit_status = VisitStoreActivity.VISIT_STATUS.VISIT_LEAVE;
                                }
                                if (!(leavesigntime == null || leavesigntime.length() == 0)) {
                                    visit_status = VisitStoreActivity.VISIT_STATUS.VISIT_AFTER_LEAVE;
                                }
                                // address fills both address fields, and cfullname fills both name
                                // fields.
                                model.setAddress(json.getString("address"));
                                model.setClientAddress(json.getString("address"));
                                model.setClientId(json.getString("ctypeid"));
                                model.setClientName(json.getString("cfullname"));
                                model.setFullName(json.getString("cfullname"));
                                model.setArriveTime(json.getString("arrivesigntime"));
                                model.setLeaveTime(json.getString("leavesigntime"));
                                // artotal arrives as a string and is parsed to a double.
                                model.setClientTotal(Double.parseDouble(json.getString("artotal")));
                                JSONArray taskarray = json.getJSONArray("taskarray");
                                JSONObject task;
                                // Each task's taskvchtype picks which voucher code on the model it
                                // fills; other types are ignored, and a repeated type keeps the
                                // last code.
                                for (int i = 0; i < taskarray.length(); i++) {
                                    task = taskarray.getJSONObject(i);
                                    if (task.getString("taskvchtype").equals("visitsummary")) {
                                        model.setTaskVchcode(task.getString("taskvchcode"));
                                    } else if (task.getString("taskvchtype").equals("saleorderbill")) {
                                        model.setSaleOrderVchcode(task.getString("taskvchcode"));
                                    } else if (task.getString("taskvchtype").equals("salebill")) {
                                        model.setSaleVchcode(task.getString("taskvchcode"));
                                    } else if (task.getString("taskvchtype").equals("receiptbill")) {
                                        model.setReceiptVchcode(task.getString("taskvchcode"));
                                    }
                                }
                                // The redraw happens only after every field has parsed; a
                                // JSONException partway through skips it and leaves the earlier
                                // fields already set on the model.
                                updateView(visit_status);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            WLBToast.showToast(mContext, getString(com.zalderex.R.string.common_server_error));
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Network failures show the same server error message as a non-zero result
                        // code.
                        e.printStackTrace();
                        WLBToast.showToast(mContext, getString(com.zalderex.R.string.common_server_error));
                    }
                }).post();
    }
}
