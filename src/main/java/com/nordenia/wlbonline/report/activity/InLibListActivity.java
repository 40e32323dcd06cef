/*
 * Lists in-storage bills. On top of BillListParentActivity it fixes the request description, the
 * method and bill type 140, and titles each row with bcfullname plus an optional kfullname.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;
import com.nordenia.wlbcore.tools.StringUtils;

public class InLibListActivity extends BillListParentActivity {

    @Override
    protected void setItemTitle(BillListModel.DetailModel item) {
        String kfullname = item.getKfullname();
        // An empty kfullname leaves only bcfullname; otherwise a backslash joins the two, so "A"
        // and "B" give "A\B".
        String floder = StringUtils.isNullOrEmpty(kfullname) ? "" : "\\" + kfullname;
        itemTitle = item.getBcfullname() + floder;
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        jsonParam.put("discribe","00048");
        jsonParam.put("method", "getinstorageotherbilllist");
        jsonParam.put("vchtype","140");
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        this.vchtype = "140";
    }

}
