/*
 * Read-only bill view. Its loadData runs the parent's load, then loadBillSettle on the same JSON
 * object.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BillBuyFeeViewActivity extends BillViewParentActivity {
    public BillBuyFeeViewActivity() {
        super();
    }

    @Override
    protected void loadData(JSONObject data) throws JSONException {
        super.loadData(data);
        loadBillSettle(data);
    }
}
