/*
 * Handles a LiteHttp success reply for BillParentActivity, using the ktypeid and billtype captured
 * at construction. A nonzero "code" is announced to the user. A zero code turns the "json" array
 * into BillDetailModel rows through ptypelistFromArray, then waits for getPtypePriceTrack to call
 * back with the priced list. Several rows open a ScanPtypeChooseTool dialog and a single row is
 * used directly; the chosen row must pass canScanPtype and a quantity-of-one price check before
 * scanSnResult receives it.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.scan.tool.ScanPtypeChooseTool;
import com.telvolia.core.network.LiteHttp;
import com.zalderex.speech.Speaker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BillParentActivity_32 implements LiteHttp.SuccessListener {
    BillParentActivity_32(BillParentActivity activity, String ktypeid, String billtype) {
        this.activity = activity;
        this.ktypeid = ktypeid;
        this.billtype = billtype;
    }

    @Override
    public void onSuccess(int code, String resMsg, String resStr, JSONObject obj) {
        try {
            int responseCode = obj.getInt("code");
            // The reply's own "code" field decides the outcome, separate from the transport code
            // parameter. Any nonzero value reads "msg" and announces it both through Speaker and
            // as a toast; a missing "msg" raises JSONException, which is caught below.
            if (responseCode != 0) {

                String msg = obj.getString("msg");
                Speaker.get(activity.mContext).say(msg);
                activity.showToast(msg);

            } else {
                JSONArray jArray = obj.getJSONArray("json");
                // ktypeid and billtype pass unchanged into the row conversion, and the rows are
                // then handed on for price lookup before any are used.
                ArrayList<BillDetailModel> tempPtypeList = activity.ptypelistFromArray(jArray, ktypeid, billtype);

                activity.getPtypePriceTrack(tempPtypeList, ptypeList -> {
                    // More than one priced row lets the user pick one. Cancelling the dialog does
                    // nothing, so no row is added.
                    if (ptypeList.size() > 1) {
                        //商品大于一个 商品选择
                        new ScanPtypeChooseTool(activity.getApplicationContext(),
                                activity.sVchtype, ptypeList).showDialog(activity.getSupportFragmentManager(), new ScanPtypeChooseTool.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(int position) {
                                BillDetailModel ptype = ptypeList.get(position);
                                if (activity.canScanPtype(activity.billsSns, activity.billsSns2, ptype.getSn())) {

                                    String qty = ptype.getQty();
                                    // The row is priced at quantity "1" first. If calculateByPrice
                                    // reports false, the old quantity is restored and recalculated
                                    // so the row is left as it was, and scanSnResult is skipped.
                                    ptype.setQty("1");
                                    if (!ptype.calculateByPrice(activity.mContext)) {
                                        ptype.setQty(qty);
                                        ptype.calculateByPrice(activity.mContext);
                                        return;
                                    }

                                    activity.scanSnResult(ptype);
                                }
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    } else {
                        BillDetailModel ptype = ptypeList.get(0);

                        if (activity.canScanPtype(activity.billsSns, activity.billsSns2, ptype.getSn())) {

                            String qty = ptype.getQty();
                            ptype.setQty("1");
                            if (!ptype.calculateByPrice(activity.mContext)) {
                                ptype.setQty(qty);
                                ptype.calculateByPrice(activity.mContext);
                                return;
                            }

                            activity.scanSnResult(ptype);

                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Captured at construction; activity also supplies the context, the two Sn lists and the
     * result handling.
     */
    final BillParentActivity activity;
    final String ktypeid;
    final String billtype;
}
;
