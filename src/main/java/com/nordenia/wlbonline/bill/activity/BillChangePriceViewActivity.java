/*
 * Read-only bill view. loadData runs the parent's load, then passes the same JSON object to
 * loadBillSettle.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BillChangePriceViewActivity extends BillViewParentActivity {
    /**
     * 查看改价单界面
     */
    public BillChangePriceViewActivity() {
        super();
    }

    @Override
    protected void loadData(JSONObject data) throws JSONException {
        super.loadData(data);
        loadBillSettle(data);
    }
}
