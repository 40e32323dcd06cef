/*
 * Lists request documents so the user can pick one, and returns the chosen one to the caller. It
 * fills ReportParentActivity's hooks: detailInit sets the request parameters and the row layout,
 * holderDeal and viewHolderBind fill each row, and a row tap sends the chosen DetailMoel back as
 * the activity result.
 */
package com.nordenia.wlbonline.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.ChooseBillFeeRequestListModel;

@BaiduStatistics("选择事务申请单-新")
public class ChooseBillFeeRequestListActivity extends ReportParentActivity<ChooseBillFeeRequestListModel, ChooseBillFeeRequestListModel.DetailMoel> {
    public static void startChooseBillFeeRequestListActivity(ActivitySupportParent activity) {

        Intent intent = new Intent(activity, ChooseBillFeeRequestListActivity.class);
        // The caller must match TO_SELECT_QUEST_BILL in its onActivityResult to receive the chosen
        // request.
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_QUEST_BILL);
    }

    @Override
    protected void setDefaultTitle() {

        setTitle("选择事务申请单");
    }

    @Override
    protected void getPageParam() {

        // These four setup calls run in this order each time the page parameters are prepared.
        clearQueryType();
        initQueryViewByServer();
        initQueryViewParamByServer();
        initDetail();
    }

    @Override
    protected void initDefaultQuery() {
        // Empties jsonParam so the default query starts without leftover keys. detailInit then
        // adds its fixed ones.
        jsonParam.clear();
    }

    @Override
    protected void detailInit() {

        // Fixed keys sent with the list request. returntype asks for the jsonobjectandjsonarray
        // form.
        jsonParam.put("discribe", "选择申请单");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.adapter_choose_billfeerequest_item;
    }

    /**
     * These fields hold the views of the row last passed to holderDeal. viewHolderBind writes into
     * them, so the two must run for the same row, holderDeal first.
     */
    private WLBTextViewParent txt_rownum;
    private WLBTextViewDark txt_efullname;
    private WLBTextView txt_number, txt_date, txt_summary;
    private WLBTextViewDark txt_total;

    @Override
    protected void holderDeal(View v) {

        txt_rownum = v.findViewById(R.id.txt_rownum);
        txt_efullname = v.findViewById(R.id.txt_efullname);
        txt_number = v.findViewById(R.id.txt_number);
        txt_date = v.findViewById(R.id.txt_date);
        txt_total = v.findViewById(R.id.txt_total);
        txt_summary = v.findViewById(R.id.txt_summary);
    }

    @Override
    protected void viewHolderBind(Object obj, int position) {

        ChooseBillFeeRequestListModel.DetailMoel item = (ChooseBillFeeRequestListModel.DetailMoel) obj;
        txt_rownum.setText(item.getRownum());
        txt_efullname.setText(item.getEfullname());
        txt_number.setText(String.format("单号：%s", item.getBillnumber()));
        txt_date.setText(String.format("日期：%s", item.getDate()));
        // The total goes through DecimalUtils.FinanceTotalFormat before the currency sign is
        // added.
        txt_total.setText(String.format("¥ %s", DecimalUtils.FinanceTotalFormat(item.getTotal())));
        txt_summary.setText(String.format("申请事由：%s", item.getSummary()));
        // The summary line is hidden when the summary is null or empty, so the label never shows
        // with no reason text after it.
        txt_summary.setVisibility(StringUtils.isNullOrEmpty(item.getSummary()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDetailItemClick(View view, int position, ChooseBillFeeRequestListModel.DetailMoel itemModel) {

        // Stores the chosen row under "result" on the intent that launched this screen and returns
        // that intent, so the caller receives its own extras plus the chosen item.
        getIntent().putExtra("result", itemModel);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }
}
