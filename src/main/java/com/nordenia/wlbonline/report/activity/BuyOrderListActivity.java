/*
 * Sets up BillListParentActivity for the bill list fetched with method getbuyorderbilllist and
 * vchtype "150"; detailInit and setVchtype must keep the same vchtype.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

/**
 * 采购订单列表
 */
public class BuyOrderListActivity extends BillListParentActivity {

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
        jsonParam.put("discribe", "00038");
        jsonParam.put("method", "getbuyorderbilllist");
        jsonParam.put("vchtype", "150");
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        vchtype = "150";
    }

}
