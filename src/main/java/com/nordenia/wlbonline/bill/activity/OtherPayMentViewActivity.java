/*
 * Shows a bill through BillViewParentActivity and, after the parent has loaded the bill data, also
 * loads its settlement section from the same JSON. The action-bar title is changed to "其他应付单" only
 * when vchtype is "3".
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他应付单
 */

public class OtherPayMentViewActivity extends BillViewParentActivity {

    @Override
    protected void loadData(JSONObject data) throws JSONException {
        super.loadData(data);
        loadBillSettle(data);
    }

    @Override
    protected void personalMethod() {
        super.personalMethod();
        if (vchtype.equals("3")) {
            getActionBar().setTitle("其他应付单");
        }
    }
}
