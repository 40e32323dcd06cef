/*
 * Lists sale barter bills through the shared bill list parent, using voucher type "salebarter",
 * query description 00010 and method getbarterbilllist. Each row is titled with cfullname.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

public class SaleBarterListActivity extends BillListParentActivity {

    @Override
    protected void setItemTitle(BillListModel.DetailModel model) {
        itemTitle = model.getCfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        jsonParam.put("discribe", "00010");
        jsonParam.put("method", "getbarterbilllist");
        // The same value is assigned to vchtype in setVchtype, and the two must stay identical.
        jsonParam.put("vchtype", "salebarter");
    }


    @Override
    protected void setVchtype() {
        super.setVchtype();
        vchtype = "salebarter";
    }
}
