/*
 * Sets up a bill list for voucher type "2340101". Each row is titled with kfullname and shows
 * three label/value pairs: billnumber, efullname and kfullname2. The type is set both in the
 * request parameters and in the vchtype field.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

import java.util.ArrayList;

public class PickUpGoodsListActivity extends BillListParentActivity {

    @Override
    protected void setItemTitle(BillListModel.DetailModel bean) {
        itemTitle = bean.getKfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        jsonParam.put("discribe", "00023");
        jsonParam.put("method", "getgoodsapplylist");
        jsonParam.put("vchtype", "2340101");
    }

    @Override
    protected void setLeftList(ArrayList<String> leftList, BillListModel.DetailModel Data) {
        // These three labels match the three values in setRightList by position, so change both
        // together.
        leftList.add("单号");
        leftList.add("经办人");
        leftList.add("收货仓库");
    }

    @Override
    protected void setRightList(ArrayList<String> rightList, BillListModel.DetailModel Data) {
        rightList.add(Data.getBillnumber());
        rightList.add(Data.getEfullname());
        // The title uses kfullname, while this last value shows kfullname2, a separate field of
        // the same bean.
        rightList.add(Data.getKfullname2());
    }

    @Override
    protected void setVchtype() {
        // super runs first, so "2340101" overrides the parent's value and matches the vchtype put
        // into jsonParam in detailInit.
        super.setVchtype();
        vchtype = "2340101";
    }


}
