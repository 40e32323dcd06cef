/*
 * Read-only bill view whose loadData runs the parent's load and then loadBillSettle on the same
 * JSON object.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采购单界面
 */
public class BillBuyViewActivity extends BillViewParentActivity {

    public BillBuyViewActivity() {
        super();
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData(JSONObject data) throws JSONException {
        // The parent's load runs first, so loadBillSettle runs after it on the same data.
        super.loadData(data);
        loadBillSettle(data);
    }
}
