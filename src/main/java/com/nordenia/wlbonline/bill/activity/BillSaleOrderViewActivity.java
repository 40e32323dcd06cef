/*
 * Shows a saved sales order with custom goods columns kept visible, and loads its settlement
 * section after the parent loads the JSON.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售订货 界面
 *
 */
public class BillSaleOrderViewActivity extends BillViewParentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so the parent sees it during its own setup.
        hidePtypeCustom = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData(JSONObject jsonObject) throws JSONException {
        super.loadData(jsonObject);

        // 单据结算
        loadBillSettle(jsonObject);
    }
}
