/*
 * Read-only bill view. After the parent's loadData, it also passes the same JSON object to
 * loadBillSettle.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BillBuyOrderViewActivity extends BillViewParentActivity {
    @Override
    protected void loadData(JSONObject data) throws JSONException {
        super.loadData(data);
        loadBillSettle(data);
    }
}
