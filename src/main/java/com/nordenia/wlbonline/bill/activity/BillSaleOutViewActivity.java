/*
 * Shows a saved sales-out bill, loading its settlement section after the parent has loaded the
 * JSON.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售出货 查看界面
 *
 */
public class BillSaleOutViewActivity extends BillViewParentActivity {

    @Override
    protected void loadData(JSONObject jsonObject) throws JSONException {
        super.loadData(jsonObject);

        // 单据结算
        loadBillSettle(jsonObject);

    }
}
