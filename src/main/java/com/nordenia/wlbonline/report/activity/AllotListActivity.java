/*
 * Configures the shared bill-list screen for transfer bills: detailInit adds the getallotbilllist
 * method, a describe code and vchtype 21 to the parent's parameters, and each row is titled with
 * its kfullname and shows three label/value pairs.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

import java.util.ArrayList;

/**
 * @function 调拨单
 */
public class AllotListActivity extends BillListParentActivity {

    @Override
    protected void setItemTitle(BillListModel.DetailModel model) {
        itemTitle = model.getKfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        jsonParam.put("discribe", "00049");
        jsonParam.put("method", "getallotbilllist");
        jsonParam.put("vchtype", "21");
    }

    @Override
    protected void setLeftList(ArrayList<String> leftList, BillListModel.DetailModel item) {
        // Labels read bill number, handler and receiving warehouse; setRightList must add its
        // values in the same order.
        leftList.add("单号");
        leftList.add("经办人");
        leftList.add("收货仓库");
    }

    @Override
    protected void setRightList(ArrayList<String> rightList, BillListModel.DetailModel item) {
        rightList.add(item.getBillnumber());
        rightList.add(item.getEfullname());
        rightList.add(item.getKfullname2());
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        // Assigned after the parent's setVchtype, so this value replaces whatever the parent set.
        vchtype = "21";
    }
}
