/*
 * Configures a bill list for voucher type 190 on BillListParentActivity. detailInit adds the
 * request parameters, and for each record the title comes from getPfullname and labels and values
 * are supplied as parallel lists.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

import java.util.ArrayList;

public class ProduceWorkOrderListActivity  extends BillListParentActivity {
    @Override
    protected void setItemTitle(BillListModel.DetailModel item) {
        itemTitle = item.getPfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        // Added after the parent's setup. Keep this vchtype string equal to the one assigned in
        // setVchtype.
        jsonParam.put("discribe", "00106");
        jsonParam.put("method", "getdispatcherworkbilllist");
        jsonParam.put("vchtype", "190");
    }

    @Override
    protected void setLeftList(ArrayList<String> leftItem, BillListModel.DetailModel item) {
        // Labels pair by index with setRightList: bill number, quantity, maker.
        leftItem.add("单号");
        leftItem.add("数量");
        leftItem.add("制单人");
    }

    @Override
    protected void setRightList(ArrayList<String> rightItem, BillListModel.DetailModel item) {
        rightItem.add(item.getBillnumber());
        rightItem.add(item.getQty());
        rightItem.add(item.getMaker());
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        vchtype="190";

    }

}
