/*
 * Shows a production bill with two lists of detail rows, each with its own serial-number list.
 * Detail loading adds the second list from the JSON key billdetail2. Serial loading reads billsn
 * and billdetail2sn. initDetailSn then fills every row's sn through getSN, using the row's
 * snrelationdlyorder as the key.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.telvolia.core.ComFunc;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生产单查看
 */
public class BillProduceViewActivity extends BillViewParentActivity {

    protected void loadBillDetail(JSONObject json) throws JSONException {
        super.loadBillDetail(json);
        if (json.has("billdetail2")) {
            billDetails2 = ComFunc.parseJsonArrayWithGson(
                    json.getJSONArray("billdetail2"), BillDetailModel.class);
        }
    }

    protected void loadBillSN(JSONObject json) throws JSONException {
        if (json.has("billsn")) {
            billsSns = ComFunc.parseJsonArrayWithGson(json.getJSONArray("billsn"), BillSNModel.class);
        }
        // initDetailSn walks both billDetails and billDetails2, so both detail lists must already
        // be filled when this runs.
        if (json.has("billdetail2sn")) {
            billsSns2 = ComFunc.parseJsonArrayWithGson(json.getJSONArray("billdetail2sn"), BillSNModel.class);
        }
        initDetailSn();
    }

    @Override
    protected void initDetailSn() {
        for (int i = 0; i < billDetails.size(); i++) {
            BillDetailModel billDetailModel = (BillDetailModel) billDetails.get(i);
            billDetailModel.sn = getSN(billsSns, billDetailModel.snrelationdlyorder);
        }
        // Rows of the second list are matched only against billsSns2, never against billsSns.
        for (int i = 0; i < billDetails2.size(); i++) {
            BillDetailModel billDetailModel = (BillDetailModel) billDetails2.get(i);
            billDetailModel.sn = getSN(billsSns2, billDetailModel.snrelationdlyorder);
        }
    }
}
