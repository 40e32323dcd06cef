/*
 * Loads the view and its settlement data through the parent, then changes the title for one bill
 * type.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他收入单查看界面
 */
public class BillOtherIncomeViewActivity extends BillViewParentActivity {

    @Override
    protected void loadData(JSONObject billData) throws JSONException {
        super.loadData(billData);
        loadBillSettle(billData);
    }

    @Override
    protected void personalMethod() {
        super.personalMethod();
        //重写标题
        if (vchtype.equals("2")) {
            getActionBar().setTitle("其他应收单");
        }
    }
}
