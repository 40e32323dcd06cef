/*
 * Configures a bill list for voucher type 174 on BillListParentActivity. detailInit adds the
 * request parameters, and for each record the title, labels and values are supplied, with labels
 * and values as parallel lists.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

import java.util.ArrayList;

public class ProduceCheckAcceptListActivity extends BillListParentActivity {
    @Override
    protected void setItemTitle(BillListModel.DetailModel item) {
        itemTitle = item.getOfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        // Added after the parent's setup. Keep this vchtype string equal to the one assigned in
        // setVchtype.
        jsonParam.put("discribe", "00105");
        jsonParam.put("method", "getcheckacceptbilllist");
        jsonParam.put("vchtype", "174");
    }

    @Override
    protected void setLeftList(ArrayList<String> leftItem, BillListModel.DetailModel item) {
        // Labels pair by index with setRightList: bill number, amount, maker.
        leftItem.add("单号");
        leftItem.add("金额");
        leftItem.add("制单人");
    }

    @Override
    protected void setRightList(ArrayList<String> rightItem, BillListModel.DetailModel item) {
        rightItem.add(item.getBillnumber());
        rightItem.add(BillCommon.getMoneyValue(this,item.getTotal(),vchtype));
        rightItem.add(item.getMaker());
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        vchtype="174";

    }
}
