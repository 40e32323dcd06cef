/*
 * Lists bills from the getreceiptbilllist request on BillListParentActivity. detailInit adds the
 * method and fixed codes, setVchtype sets vchtype 4, and each row shows cfullname as its title
 * with four label and value pairs, including a formatted amount.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

import java.util.ArrayList;

public class GatheringListActivity extends BillListParentActivity {
    @Override
    protected void setItemTitle(BillListModel.DetailModel detailModel) {
        itemTitle = detailModel.getCfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        // The vchtype sent here must match the 4 set in setVchtype.
        jsonParam.put("discribe", "00057");
        jsonParam.put("method", "getreceiptbilllist");
        jsonParam.put("vchtype", "4");
    }

    @Override
    protected void setLeftList(ArrayList<String> leftList, BillListModel.DetailModel detail) {
        // Labels pair by index with setRightList values, so both must keep the same count and
        // order.
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("账户");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ArrayList<String> rightList, BillListModel.DetailModel detail) {
        rightList.add(detail.getBillnumber());
        // Formats the total through BillCommon using the vchtype field, which setVchtype sets to
        // "4".
        rightList.add(BillCommon.getMoneyValue(this, detail.getTotal(), vchtype));
        rightList.add(detail.getAfullname());
        rightList.add(detail.getEfullname());
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        vchtype = "4";
    }

}
