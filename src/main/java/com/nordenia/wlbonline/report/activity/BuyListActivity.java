/*
 * Sets up BillListParentActivity for the bill list fetched with method getbuybilllist and vchtype
 * "34"; detailInit and setVchtype must keep the same vchtype.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

/**
 * 采购单列表
 */
public class BuyListActivity extends BillListParentActivity {
    /**
     * Each row is titled with the item's bfullname.
     */
    @Override
    protected void setItemTitle(BillListModel.DetailModel d) {
        itemTitle = d.getBfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        jsonParam.put("discribe", "00039");
        jsonParam.put("method", "getbuybilllist");
        jsonParam.put("vchtype", "34");
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        vchtype = "34";
    }
}
