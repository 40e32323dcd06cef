/*
 * Loads the bill view through the parent, then reads settlement data from the same JSON object.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BillInstockValueViewActivity extends BillViewParentActivity {

    @Override
    protected void loadData(JSONObject billData) throws JSONException {
        super.loadData(billData);
        loadBillSettle(billData);
    }
}
