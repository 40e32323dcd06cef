/*
 * Configures a bill list for voucher type 171 on BillListParentActivity. detailInit adds the
 * request parameters, and for each record the title, labels and values are supplied, with labels
 * and values as parallel lists.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

import java.util.ArrayList;

public class ProduceRoleListActivity extends BillListParentActivity {
    @Override
    protected void setItemTitle(BillListModel.DetailModel item) {
        itemTitle = item.getWsfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        // Added after the parent's setup. Keep this vchtype string equal to the one assigned in
        // setVchtype.
        jsonParam.put("discribe", "00102");
        jsonParam.put("method", "getproductiontaskbilllist");
        jsonParam.put("vchtype", "171");
    }

    @Override
    protected void setLeftList(ArrayList<String> leftItem, BillListModel.DetailModel item) {
        // Labels pair by index with setRightList: bill number, maker, product. No amount row, so
        // vchtype is not used here.
        leftItem.add("单号");
        leftItem.add("制单人");
        leftItem.add("商品");
    }

    @Override
    protected void setRightList(ArrayList<String> rightItem, BillListModel.DetailModel item) {
        rightItem.add(item.getBillnumber());
        rightItem.add(item.getMaker());
        rightItem.add(item.getPfullname());
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        vchtype="171";

    }

}
