/*
 * Shows a production draw bill in the shared bill viewer, loading main and sub-part detail lists
 * and attaching serial numbers to the sub-part rows.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.telvolia.core.ComFunc;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 生产模块-生产领补单查看
 */
public class BillProduceDrawViewActivity extends BillViewParentActivity {

    @Override
    protected void loadBillDetail(JSONObject result) throws JSONException {
        // getJSONArray throws JSONException when a key is absent, so both arrays must be present
        // in the result.
        this.billDetails = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billdetail"), BillDetailModel.class);
        this.billDetails2 = ComFunc.parseJsonArrayWithGson(result.getJSONArray("subpartbilldetail"), BillDetailModel.class);
    }

    /**
     * Serial numbers come from subpartbillsn. initDetailSn then reads billDetails2 at once, so it
     * relies on that list having been filled already.
     */
    @Override
    protected void loadBillSN(JSONObject result) throws JSONException {
        this.billsSns = ComFunc.parseJsonArrayWithGson(result.getJSONArray("subpartbillsn"), BillSNModel.class);
        initDetailSn();
    }

    /**
     * For each sub-part row, sn is replaced by the getSN lookup for the row's snrelationdlyorder
     * key; rows in billDetails are not touched.
     */
    @Override
    protected void initDetailSn() {
        String snrelationdlyorder;
        for (int i = 0; i < this.billDetails2.size(); i++) {
            BillDetailModel billDetailModel = (BillDetailModel) this.billDetails2.get(i);
            snrelationdlyorder = billDetailModel.snrelationdlyorder;
            billDetailModel.sn = getSN(billsSns, snrelationdlyorder);
        }
    }
}
