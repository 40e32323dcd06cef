/*
 * Sets up a bill list for voucher type "36". detailInit names the list method and voucher type,
 * setVchtype keeps the same type in the vchtype field, and each row's title is the bean's
 * bcfullname.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

public class OtherPayMentListActivity extends BillListParentActivity {
    @Override
    protected void setItemTitle(BillListModel.DetailModel bean) {
        itemTitle = bean.getBcfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        jsonParam.put("discribe", "00060");
        jsonParam.put("method", "getexpensesbilllist");
        jsonParam.put("vchtype", "36");
    }

    @Override
    protected void setVchtype() {
        // super runs first, so "36" overrides the parent's value. It must stay equal to the
        // "vchtype" put in detailInit.
        super.setVchtype();
        vchtype = "36";
    }
}
