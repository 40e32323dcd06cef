/*
 * A list screen for picking a loan bill that returns the tapped row to the caller. getPageParam
 * replaces the parent's setup with a fixed sequence: clear the query types, run an empty local
 * hook, then load the filter bar, its contents and the detail path from the server.
 * initDefaultQuery empties jsonParam, and detailInit adds the description and return type and
 * picks the row layout. holderDeal stores the row's views in fields that viewHolderBind then
 * fills.
 */
package com.nordenia.wlbonline.bill.activity;

import android.content.Intent;
import android.view.View;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.ChooseBillLoanListModel;

/**
 * 选择借款单界面
 */

public class ChooseBillLoanListActivity extends
        ReportParentActivity<ChooseBillLoanListModel, ChooseBillLoanListModel.DetailMoel> {

    /**
     * 启动选择借款单界面
     * @param context 父类
     */
    public static void startLoanBillSelectListActivity(ActivitySupportParent context){
        Intent in = new Intent(context,ChooseBillLoanListActivity.class);
        // The caller matches TO_SELECT_LOAN_BILL in its onActivityResult to pick up the chosen
        // loan.
        context.startActivityForResult(in,ConstResult.TO_SELECT_LOAN_BILL);
    }

    @Override
    protected void getPageParam() {
        //父类请求确定默认显示的筛选条件
        clearQueryType();
        // An empty hook, so the query setup adds no local default data between clearing and the
        // server requests.
        initQueryData();
        //父类请求确定筛选条件栏
        initQueryViewByServer();
        //父类请求确定筛选条件栏下内容
        initQueryViewParamByServer();
        //父类请求确定详细信息获取路径
        initDetail();
    }

    @Override
    protected void setDefaultTitle() {
        setTitle("选择借款单");
    }

    @Override
    protected void initDefaultQuery() {
        // Removes every request parameter, so no default filter is sent.
        jsonParam.clear();
    }


    private void initQueryData() {
    }
    @Override
    protected void detailInit() {
        jsonParam.put("discribe", "选择借款单");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.adapter_choose_billloan_item;
    }

    /**
     * Shared activity fields, not per-row holders: each bind writes to the views that holderDeal
     * looked up last.
     */
    private WLBTextView text_loanreason;
    private WLBTextView text_unusedtotal;
    private WLBTextView text_loanbilldate;
    private WLBTextView text_loanbillnumber;

    @Override
    protected void holderDeal(View view) {
        text_loanreason = (WLBTextView)view.findViewById(R.id.text_loanreason);
        text_unusedtotal = (WLBTextView)view.findViewById(R.id.text_unusedtotal);
        text_loanbilldate = (WLBTextView)view.findViewById(R.id.text_loanbilldate);
        text_loanbillnumber = (WLBTextView)view.findViewById(R.id.text_loanbillnumber);

    }

    @Override
    protected void viewHolderBind(Object model, int position) {
        ChooseBillLoanListModel.DetailMoel itemModel = (ChooseBillLoanListModel.DetailMoel)model;
        text_loanreason.setText(itemModel.getLoanreason());
        // The unused amount is formatted by FinanceTotalFormat and prefixed with "¥ ".
        text_unusedtotal.setText("¥ "+ DecimalUtils.FinanceTotalFormat(itemModel.getUnusedtotal()));
        text_loanbilldate.setText(itemModel.getDate());
        text_loanbillnumber.setText(itemModel.getBillnumber());
    }

    @Override
    protected void onDetailItemClick(View view, int position, ChooseBillLoanListModel.DetailMoel itemModel) {
        // Returns the chosen loan under "result" with RESULT_OK, then closes the screen.
        getIntent().putExtra("result",itemModel);
        setResult(RESULT_OK,getIntent());
        this.finish();

    }


}
