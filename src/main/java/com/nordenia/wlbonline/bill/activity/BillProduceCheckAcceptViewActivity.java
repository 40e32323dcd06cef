/*
 * Shows a production check-accept bill in the shared bill viewer, overriding only detail loading:
 * billdetail is parsed into billDetails and subpartbilldetail into billDetails2.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.telvolia.core.ComFunc;

import org.json.JSONException;
import org.json.JSONObject;

public class BillProduceCheckAcceptViewActivity extends BillViewParentActivity {

    @Override
    protected void loadBillDetail(JSONObject result) throws JSONException {
        this.billDetails = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billdetail"), BillDetailModel.class);
        this.billDetails2 = ComFunc.parseJsonArrayWithGson(result.getJSONArray("subpartbilldetail"), BillDetailModel.class);
    }
}
