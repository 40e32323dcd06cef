/*
 * Views a receipt bill: after the parent's loadData handles the JSON, loadBillSettle is called
 * with the same object.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收款单据查看
 */
public class BillGatheringViewActivity extends BillViewParentActivity {
    @Override
    protected void loadData(JSONObject jo) throws JSONException {
        super.loadData(jo);
        loadBillSettle(jo);
    }
}
