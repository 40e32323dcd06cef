/*
 * Configures a bill list for voucher type 191 on BillListParentActivity. detailInit adds the
 * request parameters, and for each record the title comes from getPfullname and four label and
 * value pairs are supplied as parallel lists.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

import java.util.ArrayList;

public class ProduceHandOverListActivity  extends BillListParentActivity {
    @Override
    protected void setItemTitle(BillListModel.DetailModel item) {
        itemTitle = item.getPfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        // Added after the parent's setup. Keep this vchtype string equal to the one assigned in
        // setVchtype.
        jsonParam.put("discribe", "00107");
        jsonParam.put("method", "getworkprocessbilllist");
        jsonParam.put("vchtype", "191");
    }

    @Override
    protected void setLeftList(ArrayList<String> leftItem, BillListModel.DetailModel item) {
        // Four labels pair by index with setRightList: bill number, process moved out of, process
        // moved into, quantity.
        leftItem.add("单号");
        leftItem.add("移出工序");
        leftItem.add("移入工序");
        leftItem.add("数量");
    }

    @Override
    protected void setRightList(ArrayList<String> rightItem, BillListModel.DetailModel item) {
        rightItem.add(item.getBillnumber());
        rightItem.add(item.getTurnoutgxfullname());
        rightItem.add(item.getGxfullname());
        rightItem.add(item.getQty());
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        vchtype="191";

    }

}
