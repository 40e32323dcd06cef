/*
 * Shows a saved payment bill. After the base view loads the JSON, loadBillSettle reads the
 * settlement data from the same object.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BillPayMentViewActivity extends BillViewParentActivity {

    @Override
    protected void loadData(JSONObject jsonObject) throws JSONException {
        super.loadData(jsonObject);
        loadBillSettle(jsonObject);
    }

}
