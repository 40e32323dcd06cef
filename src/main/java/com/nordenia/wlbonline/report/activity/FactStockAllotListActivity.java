/*
 * Lists bills from the getstorageallotbilllist request on BillListParentActivity. detailInit adds
 * the method and fixed codes, setVchtype sets vchtype 48, and each row shows kfullname as its
 * title with three label and value pairs.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

import java.util.ArrayList;

public class FactStockAllotListActivity extends BillListParentActivity {
    @Override
    protected void setItemTitle(BillListModel.DetailModel detailModel) {
        itemTitle = detailModel.getKfullname();
    }

    @Override
    protected void detailInit() {
        super.detailInit();
        // The vchtype sent here must match the 48 set in setVchtype.
        jsonParam.put("discribe", "00111");
        jsonParam.put("method", "getstorageallotbilllist");
        jsonParam.put("vchtype", "48");
    }

    @Override
    protected void setLeftList(ArrayList<String> leftList, BillListModel.DetailModel detail) {
        // Labels pair by index with setRightList values, so both must keep the same count and
        // order.
        leftList.add("单号");
        leftList.add("制单人");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ArrayList<String> rightList, BillListModel.DetailModel detail) {
        rightList.add(detail.getBillnumber());
        rightList.add(detail.getMaker());
        rightList.add(detail.getEfullname());
    }

    @Override
    protected void setVchtype() {
        super.setVchtype();
        vchtype = "48";
    }

}
