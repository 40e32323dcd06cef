/*
 * A list screen for picking one request bill and handing it back to the screen that opened it. It
 * sets up the parent report activity's query: a begindate/enddate range, a search box over the
 * request reason with scanning off, and an extra filter for showing requests that were already
 * chosen. The defaults are the current month, an empty reason and false. Each row shows reason,
 * date and bill number; tapping a row puts that item into the launch intent under "result", sets
 * RESULT_OK and finishes.
 */
package com.nordenia.wlbonline.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.ChooseBillApplyListModel;

/**
 * 申请->申请单选择列表
 */
public class ChooseBillApplyListActivity extends ReportParentActivity<ChooseBillApplyListModel, ChooseBillApplyListModel.DetailMoel> {
    /**
     * The caller must handle TO_SELECT_QUEST_BILL in onActivityResult and read the chosen item from the
     * "result" extra.
     */
    public static void startQuestBillSelectListActivity(ActivitySupportParent activity) {
        Intent intent = new Intent(activity, ChooseBillApplyListActivity.class);
        // The request code TO_SELECT_QUEST_BILL is what the caller matches in onActivityResult to
        // recognise this screen's answer.
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_QUEST_BILL);
    }

    private WLBTextView text_questreason;
    private WLBTextView text_questbilldate;
    private WLBTextView text_questbillnumber;

    @Override
    protected void setDefaultTitle() {
        setTitle("选择申请单");
    }

    @Override
    protected void getPageParam() {
        // Query names and flags are set by initQueryData before the server-driven view setup and
        // initDetail are called.
        clearQueryType();
        initQueryData();

        initQueryViewByServer();
        initQueryViewParamByServer();

        initDetail();
    }

    /**
     * 初始化搜索
     */
    private void initQueryData() {
        queryNameByDateViewBegin = "begindate";
        queryNameByDateViewEnd = "enddate";
        // The need-flags are raised only on the first call, guarded by initDateView; later calls
        // only reset the query names. The search view below uses initSearchView the same way.
        if (!initDateView) {
            needInitChooseDataViewByServer = true;
            needInitChooseDataViewParamByServer = true;
            initDateView = true;
        }

        queryNameBySearchView = "questreason";
        needScan = false;
        searchViewHint = "申请事由";
        if (!initSearchView) {
            needInitSearchViewByServer = true;
            needInitSearchViewParamByServer = true;
            initSearchView = true;
        }

        dealQueryViewInitParam();

        // Adds a filter item whose value defaults to "false", together with its query name
        // "showusedquestbill".
        queryHelper.addData(new QueryData("false", "显示已被选择的申请", "", ""));
        queryNameByQueryView.add("showusedquestbill");
    }

    @Override
    protected void initDefaultQuery() {
        // Clearing first leaves only these defaults. Each key matches a query name set in
        // initQueryData, and the date range is the current month.
        jsonParam.clear();
        jsonParam.put("begindate", DataBoardTimeUtil.getTimeMonthBegin());
        jsonParam.put("enddate", DataBoardTimeUtil.getTimeMonthEnd());
        jsonParam.put("questreason", "");
        jsonParam.put("showusedquestbill", "false");
    }

    @Override
    protected void detailInit() {
        // These keys are added on top of whatever jsonParam already holds. resource names the row
        // layout in which holderDeal looks up its views.
        jsonParam.put("discribe", "选择申请");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.adapter_choose_billapply_item;
    }

    @Override
    protected void holderDeal(View convertView) {
        // These fields hold the views of the row last passed to holderDeal, and viewHolderBind
        // writes into whatever they hold at that moment.
        text_questreason = (WLBTextView) convertView.findViewById(R.id.text_questreason);
        text_questbilldate = (WLBTextView) convertView.findViewById(R.id.text_questbilldate);
        text_questbillnumber = (WLBTextView) convertView.findViewById(R.id.text_questbillnumber);
    }

    @Override
    protected void viewHolderBind(Object data, int position) {
        // data must be a DetailMoel, or the cast throws ClassCastException.
        ChooseBillApplyListModel.DetailMoel detailMoel = (ChooseBillApplyListModel.DetailMoel) data;
        text_questreason.setText(detailMoel.getQuestreason());
        text_questbilldate.setText(detailMoel.getDate());
        text_questbillnumber.setText(detailMoel.getBillnumber());
    }

    @Override
    protected void onDetailItemClick(View view, int position, ChooseBillApplyListModel.DetailMoel detailMoel) {
        // The result goes back on the intent this activity was started with, so any extras that
        // intent already carried are returned with it.
        getIntent().putExtra("result", detailMoel);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

}
