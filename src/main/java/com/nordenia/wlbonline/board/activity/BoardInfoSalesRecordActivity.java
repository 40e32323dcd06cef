/*
 * Lists sales bills for a date range on the shared bill-list screen. It has two launchers that
 * store the dates under the same keys; one also returns a result to the caller's request code.
 * `detailInit` adds the sales method and dates after the parent's parameters. Per bill, the row
 * title comes from cfullname and matching label/value lists fill the row body. The first interval
 * view is hidden. The fixed title is set both on the action bar and through `setDefaultTitle`.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

public class BoardInfoSalesRecordActivity extends BillListParentActivity {
    /**
     * These keys are shared with the purchase record screen, which stores its dates under them
     * too.
     */
    public static final String INTENT_BEGINDATE = "begindate";
    public static final String INTENT_ENDDATE = "enddate";


    public static void startActivity(Activity activity,
                                     String beginDate,
                                     String endDate) {

        Intent intent = new Intent(activity, BoardInfoSalesRecordActivity.class);
        intent.putExtra(INTENT_BEGINDATE, beginDate);
        intent.putExtra(INTENT_ENDDATE, endDate);
        activity.startActivity(intent);
    }

    /**
     * Same extras as startActivity, but the caller gets this screen's result under requestCode.
     */
    public static void startActivityResult(Activity activity,
                                           String beginDate,
                                           String endDate,
                                           int requestCode) {

        Intent intent = new Intent(activity, BoardInfoSalesRecordActivity.class);
        intent.putExtra(INTENT_BEGINDATE, beginDate);
        intent.putExtra(INTENT_ENDDATE, endDate);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, once the action bar exists.
        getActionBar().setTitle("销售关键数据");
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_report_parent);
    }

    @Override
    protected void setDefaultTitle() {
        setTitle("销售关键数据");
    }

    @Override
    protected void setItemTitle(BillListModel.DetailModel detailModel) {
        // Rows are titled with cfullname.
        this.itemTitle = detailModel.getCfullname();
    }

    @Override
    protected void setFirstInterval(View firstInterval) {

        // The first spacer is removed from this screen's layout.
        firstInterval.setVisibility(View.GONE);
    }

    @Override
    protected void setLeftList(ArrayList<String> leftList, BillListModel.DetailModel detailModel) {
        // The left list is emptied first, so the row shows only these three labels; the right list
        // is appended as passed in.
        leftList.clear();
        leftList.add(detailModel.getVchname());
        leftList.add("金额");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ArrayList<String> rightList, BillListModel.DetailModel detailModel) {
        // Right values align by index with the left labels: bill number, money value, then
        // efullname.
        rightList.add(detailModel.getBillnumber());
        rightList.add(BillCommon.getMoneyValue(mContext, detailModel.getTotal(), detailModel.getVchtype()));
        rightList.add(detailModel.getEfullname());
    }

    @Override
    protected void detailInit() {
        // Parent parameters first, then this screen's method and the dates read back from the
        // intent.
        super.detailInit();
        jsonParam.put("method", "getsalesbilllist");
        jsonParam.put("begindate", getIntent().getStringExtra(INTENT_BEGINDATE));
        jsonParam.put("enddate", getIntent().getStringExtra(INTENT_ENDDATE));
    }
}
