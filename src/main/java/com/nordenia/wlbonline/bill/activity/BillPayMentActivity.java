/*
 * Builds a payment bill screen on the shared settlement bill parent. When a bill is shown, the
 * settlement view is filled from the model's btype name and id. It is locked when the bill comes
 * from an external voucher type, and refreshBCTypeTotal is then called for that btype.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.bill.activity.BillSettleBillParent;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BillDataType;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;

public class BillPayMentActivity extends BillSettleBillParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("BillPayMentActivity", this);
    }

    @Override
    protected void displayNdxDataByView(BillNdxModel model) {
        super.displayNdxDataByView(model);
        // settletypeView may be null, so its fields are filled only when it exists.
        if (settletypeView != null) {
            settletypeView.setName(model.getBfullname());
            settletypeView.setValue(model.getBtypeid());
            settletypeView.setEnableClick(!isFromExternalVchtype());
            refreshBCTypeTotal(settletypeView, billNdx.getBtypeid(), BillDataType.ClientType.BTYPE);
        }
    }

    @Override
    protected void toOptionsHistoryBillReport() {
        // Opens the bill record report titled "付款单" with the type code "66".
        jumpToHistoryReport(this, BillRecordActivity.class, "付款单", "66");
    }
}
