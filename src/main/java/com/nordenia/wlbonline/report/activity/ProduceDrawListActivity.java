/*
 * Configures a bill list for voucher type 172 on BillListParentActivity. detailInit adds the
 * request parameters, and for each record the title, labels and values are supplied, with labels
 * and values as parallel lists.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

import java.util.ArrayList;

public class ProduceDrawListActivity extends BillListParentActivity {
    @Override
    protected void setItemTitle(BillListModel.DetailModel item) {
        itemTitle = item.getWsfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        // Added after the parent's setup. Keep this vchtype string equal to the one assigned in
        // setVchtype.
        jsonParam.put("discribe", "00103");
        jsonParam.put("method", "getmaterialrequisitionbilllist");
        jsonParam.put("vchtype", "172");
    }

    @Override
    protected void setLeftList(ArrayList<String> leftItem, BillListModel.DetailModel item) {
        // Labels pair by index with setRightList: bill number, amount, warehouse (from
        // getKfullname).
        leftItem.add("单号");
        leftItem.add("金额");
        leftItem.add("仓库");
    }

    @Override
    protected void setRightList(ArrayList<String> rightItem, BillListModel.DetailModel item) {
        rightItem.add(item.getBillnumber());
        rightItem.add(BillCommon.getMoneyValue(this,item.getTotal(),vchtype));
        rightItem.add(item.getKfullname());
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        vchtype="172";

    }

}
