/*
 * Receipt entry screen that takes its form from BillSettleBillParent. It registers itself with
 * ActivityManager, fills the settlement-type view when a saved bill is shown, and opens the
 * receipt history report.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.bill.activity.BillSettleBillParent;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BillDataType;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;

/**
 * 收款单录入
 */
public class  BillGatheringActivity extends BillSettleBillParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(BillGatheringActivity.class.getSimpleName(), this);
    }

    /**
     * 根据查询结果重新加载数据到自定义View
     * @param billNdx 单据祖宗对象
     */
    @Override
    protected void displayNdxDataByView(BillNdxModel billNdx) {
        super.displayNdxDataByView(billNdx);

        // The settlement view may be absent, so it is filled only when present. Clicks are
        // disabled for bills from an external vchtype, and the receivable total uses the ctypeid
        // from the field this.billNdx, not from the parameter.
        if (this.settletypeView != null) {
            this.settletypeView.setName(billNdx.getCfullname());
            this.settletypeView.setValue(billNdx.getCtypeid());
            this.settletypeView.setEnableClick(!isFromExternalVchtype());
            // 自动获取自定义分类可收金额
            refreshBCTypeTotal(settletypeView, this.billNdx.getCtypeid(), BillDataType.ClientType.CTYPE);
        }
    }
    /**
     * 配置默认的历史单据页面，放在一个单独的方法中
     */
    @Override
    protected void toOptionsHistoryBillReport() {
        // Does not call the parent; it opens BillRecordActivity with the title 收款单 and the code 4.
        jumpToHistoryReport(this, BillRecordActivity.class, "收款单", "4");
    }
}
