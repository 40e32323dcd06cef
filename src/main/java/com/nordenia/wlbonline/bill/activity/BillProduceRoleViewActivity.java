/*
 * Shows a production dispatch bill in the shared bill viewer, overriding detail loading to fill
 * three lists: billDetails, billDetails2 and billDetails3.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.telvolia.core.ComFunc;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 生产模块-派工单查看
 */
public class BillProduceRoleViewActivity extends BillViewParentActivity {

    @Override
    protected void loadBillDetail(JSONObject result) throws JSONException {
        // getJSONArray throws JSONException on a missing key, so billdetail, subpartbilldetail and
        // gxbilldetail must all be present.
        this.billDetails = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billdetail"), BillDetailModel.class);
        this.billDetails2 = ComFunc.parseJsonArrayWithGson(result.getJSONArray("subpartbilldetail"), BillDetailModel.class);
        this.billDetails3 = ComFunc.parseJsonArrayWithGson(result.getJSONArray("gxbilldetail"), BillDetailModel.class);
    }
}
