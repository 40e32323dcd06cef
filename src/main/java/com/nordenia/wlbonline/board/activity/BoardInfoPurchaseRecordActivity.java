/*
 * Lists purchase bills for a date range on the shared bill-list screen. `startActivity` stores the
 * dates and a caller-supplied title in the intent. `getPageParam` starts the parent's detail
 * setup, and `detailInit` adds this screen's server method and dates on top of the parent's
 * parameters. For each returned bill, the left and right lists supply matching label/value pairs,
 * and the row title is set separately.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

public class BoardInfoPurchaseRecordActivity extends BillListParentActivity {

    public static void startActivity(Activity activity,
                                     String beginDate,
                                     String endDate,
                                     String title) {

        Intent intent = new Intent(activity, BoardInfoPurchaseRecordActivity.class);
        // The keys are the literal strings "begindate" and "enddate", which is what detailInit
        // reads back.
        intent.putExtra(BoardInfoSalesRecordActivity.INTENT_BEGINDATE, beginDate);
        intent.putExtra(BoardInfoSalesRecordActivity.INTENT_ENDDATE, endDate);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_report_parent);
    }

    @Override
    protected void setDefaultTitle(){
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void setItemTitle(BillListModel.DetailModel detailModel) {

        // Each row is titled with the bill's bfullname.
        this.itemTitle = detailModel.getBfullname();
    }
    @Override
    protected void detailInit(){
        // The parent's defaults go in first, so the puts below set this screen's method and dates.
        super.detailInit();
        jsonParam.put("method", "getboardpurchasebilllist");
        jsonParam.put("begindate", getIntent().getStringExtra("begindate"));
        jsonParam.put("enddate", getIntent().getStringExtra("enddate"));
    }

    @Override
    protected void getPageParam() {
        initDetail();
    }

    @Override
    protected void setLeftList(ArrayList<String> leftList, BillListModel.DetailModel detailModel) {

        // Left labels pair with right values by index: voucher name with bill number, 金额 with the
        // money value, and 经办人 with efullname.
        leftList.add(detailModel.getVchname());
        leftList.add("金额");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ArrayList<String> rightList, BillListModel.DetailModel detailModel) {
        rightList.add(detailModel.getBillnumber());
        rightList.add(BillCommon.getMoneyValue(mContext, detailModel.getTotal(), detailModel.getVchtype()));
        rightList.add(detailModel.getEfullname());
    }
}
