/*
 * Sets up a bill list for voucher type "141". detailInit supplies the request parameters,
 * setVchtype keeps the same type, and setItemTitle builds each row title from two names.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;
import com.nordenia.wlbcore.tools.StringUtils;

public class OutLibListActivity extends BillListParentActivity {
    @Override
    protected void setItemTitle(BillListModel.DetailModel bean) {
        String kfullname = bean.getKfullname();
        // The "\\" literal is one backslash. Bcfullname "A" with kfullname "B" gives "A\B", and a
        // null or empty kfullname leaves just "A".
        itemTitle = bean.getBcfullname() + (StringUtils.isNullOrEmpty(kfullname) ? "" : "\\" + kfullname);
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        jsonParam.put("discribe", "00047");
        jsonParam.put("method", "getoutstorageotherbilllist");
        jsonParam.put("vchtype", "141");
    }

    @Override
    protected void setVchtype() {
        // Called after super, so "141" wins; keep it equal to the vchtype in detailInit.
        super.setVchtype();
        vchtype = "141";
    }
}
