/*
 * Sets up a bill list for voucher type "66" that titles each row with bfullname and shows four
 * label/value pairs per row. setLeftList and setRightList fill parallel lists, so the nth label
 * describes the nth value.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

import java.util.ArrayList;

public class PayMentListActivity extends BillListParentActivity {
    @Override
    protected void setItemTitle(BillListModel.DetailModel bean) {
        itemTitle = bean.getBfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        jsonParam.put("discribe", "00058");
        jsonParam.put("method", "getpaymentbilllist");
        jsonParam.put("vchtype", "66");
    }

    @Override
    protected void setLeftList(ArrayList<String> leftList, BillListModel.DetailModel Data) {
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("账户");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ArrayList<String> rightList, BillListModel.DetailModel Data) {
        rightList.add(Data.getBillnumber());
        // BillCommon.getMoneyValue formats the total using the vchtype field, which setVchtype
        // sets to "66".
        rightList.add(BillCommon.getMoneyValue(this, Data.getTotal(), vchtype));
        rightList.add(Data.getAfullname());
        rightList.add(Data.getEfullname());
    }

    @Override
    protected void setVchtype() {
        // super first, then "66", so this type overrides the parent's and matches detailInit.
        super.setVchtype();
        vchtype = "66";
    }
}
