/*
 * Sets up BillListParentActivity for the bill list fetched with method getbuybackbilllist and
 * vchtype "6"; detailInit and setVchtype must keep the same vchtype.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

/**
 * 采购退货单列表
 */
public class BuyBackListActivity extends BillListParentActivity {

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
        jsonParam.put("discribe", "00040");
        jsonParam.put("method", "getbuybackbilllist");
        jsonParam.put("vchtype", "6");
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        vchtype = "6";
    }
}
