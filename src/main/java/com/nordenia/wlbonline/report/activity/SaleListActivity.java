/*
 * Lists sale bills through the shared bill list parent, using voucher type 11, query description
 * 00008 and method getsalebilllist. Each row is titled with cfullname.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

public class SaleListActivity extends BillListParentActivity {

    @Override
    protected void setItemTitle(BillListModel.DetailModel model) {
        itemTitle = model.getCfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        jsonParam.put("discribe", "00008");
        jsonParam.put("method", "getsalebilllist");
        // setVchtype assigns the same "11", so the request parameter and the field must be changed
        // together.
        jsonParam.put("vchtype", "11");
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        vchtype = "11";
    }
}
