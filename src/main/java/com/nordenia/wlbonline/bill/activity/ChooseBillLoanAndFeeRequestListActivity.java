/*
 * A selection screen built on ReportParentActivity that lists either fee requests or loan bills,
 * depending on the current tab, and hands the tapped row back to the screen that opened it. The
 * static starter launches it for a result. detailInit adds the request parameters and picks the
 * row layout. For each row, holderDeal looks up the row's views and stores them in activity
 * fields, and viewHolderBind then fills those same fields. holderDeal must therefore have run on a
 * row's view before viewHolderBind writes to it. onDetailItemClick ends the screen with the chosen
 * model.
 */
package com.nordenia.wlbonline.bill.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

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
import com.nordenia.wlbonline.bill.model.ChooseBillLoanAndFeeRequestModel;

@BaiduStatistics("选申请或借款单界面")
public class ChooseBillLoanAndFeeRequestListActivity extends ReportParentActivity<ChooseBillLoanAndFeeRequestModel, ChooseBillLoanAndFeeRequestModel.DetailMoel> {

    //联系人
    private WLBTextViewDark txt_efullname;
    //单号
    private WLBTextView txt_number;
    //日期
    private WLBTextView txt_date;
    //总金额
    private WLBTextViewDark txt_total;
    private LinearLayout ll_summary;
    //事由
    private WLBTextView txt_summary;
    //剩余金额(借款)
    private WLBTextViewParent txt_loanbalance;

    //条目
    private WLBTextViewParent txt_rownum;
    //关联单据
    private WLBTextViewParent txt_contact_bill;


    /**
     * 启动并设置回调码
     *
     * @param context
     */
    public static void startChooseBillLoanAndFeeRequestList(ActivitySupportParent context) {
        // TO_SELECT_BILL_LOANANDFEEREQUEST is the value the caller matches in onActivityResult to pick up the
        // selected bill.
        Intent intent = new Intent(context, ChooseBillLoanAndFeeRequestListActivity.class);
        intent.putExtra("menuid", "0011801");
        context.startActivityForResult(intent, ConstResult.TO_SELECT_BILL_LOANANDFEEREQUEST);
    }

    @Override
    protected void setDefaultTitle() {
        setTitle("选择申请|借款");
    }

    @Override
    protected void detailInit() {
        // Only adds keys to the shared jsonParam that the parent request carries; nothing here
        // clears earlier entries.
        jsonParam.put("discribe", "选择申请和借款单");
        jsonParam.put("returntype", "jsonobjectandjsonarray");

        // The layout chosen here is the one whose ids holderDeal looks up.
        resource = R.layout.adapter_choose_bill_loanandfeerequest;
    }

    @Override
    protected void holderDeal(View view) {
        // The views are kept in activity fields rather than in a per-row holder, so viewHolderBind
        // always writes to whichever row view was looked up last.
        txt_rownum = (WLBTextViewParent) view.findViewById(R.id.txt_rownum);
        txt_efullname = (WLBTextViewDark) view.findViewById(R.id.txt_efullname);
        txt_number = (WLBTextView) view.findViewById(R.id.txt_number);
        txt_date = (WLBTextView) view.findViewById(R.id.txt_date);
        txt_total = (WLBTextViewDark) view.findViewById(R.id.txt_total);
        ll_summary = (LinearLayout) view.findViewById(R.id.ll_summary);
        txt_summary = (WLBTextView) view.findViewById(R.id.txt_summary);
        txt_loanbalance = (WLBTextViewParent) view.findViewById(R.id.txt_loanbalance);
        txt_contact_bill = (WLBTextViewParent) view.findViewById(R.id.txt_contact_bill);
    }

    @Override
    protected void viewHolderBind(Object model, int position) {
        ChooseBillLoanAndFeeRequestModel.DetailMoel itemModel = (ChooseBillLoanAndFeeRequestModel.DetailMoel) model;
        txt_rownum.setText(itemModel.getRownum());
        // An exact string match on the tab title picks the branch; any other title, including a
        // reworded one, is bound as a loan bill.
        if (currTabTitle.equals("事务申请单")) {
            // 事务申请单
            txt_efullname.setText(itemModel.getFeerequestefullname());
            txt_number.setText(String.format("单号：%s", itemModel.getFeerequestnumber()));
            txt_date.setText(String.format("日期：%s", itemModel.getFeerequestdate()));
            // The raw total goes through FinanceTotalFormat and gets a "¥ " prefix.
            txt_total.setText(String.format("¥ %s", DecimalUtils.FinanceTotalFormat(itemModel.getFeerequesttotal())));
            txt_summary.setText(String.format("申请事由：%s", itemModel.getFeerequestsummary()));
            // The summary text and its container are hidden together with GONE when the summary is
            // null or empty, so the row closes up instead of showing an empty "申请事由：" label.
            txt_summary.setVisibility(StringUtils.isNullOrEmpty(itemModel.getFeerequestsummary()) ? View.GONE : View.VISIBLE);
            ll_summary.setVisibility(StringUtils.isNullOrEmpty(itemModel.getFeerequestsummary()) ? View.GONE : View.VISIBLE);

            txt_contact_bill.setText(String.format("关联借款：%s", itemModel.getLoannumber()));
            // Both branches set text and visibility on the same views, so each one overwrites
            // whatever the other branch left on the view; here the loan balance is cleared and
            // hidden.
            txt_loanbalance.setText("");
            txt_loanbalance.setVisibility(View.GONE);


            // The linked-loan text is set even when there is no loan number, but it is shown only
            // when that number is non-empty.
            txt_contact_bill.setVisibility(StringUtils.isNullOrEmpty(itemModel.getLoannumber()) ? View.GONE : View.VISIBLE);
        } else {
            // 借款单
            txt_efullname.setText(itemModel.getLoanefullname());
            txt_number.setText(String.format("单号：%s", itemModel.getLoannumber()));
            txt_date.setText(String.format("日期：%s", itemModel.getLoandate()));
            txt_total.setText(String.format("¥ %s", DecimalUtils.FinanceTotalFormat(itemModel.getLoantotal())));
            txt_summary.setText(String.format("借款事由：%s", itemModel.getLoansummary()));
            // The loan branch uses INVISIBLE, which keeps the summary's space, and it always
            // shows ll_summary.
            txt_summary.setVisibility(StringUtils.isNullOrEmpty(itemModel.getLoansummary()) ? View.INVISIBLE : View.VISIBLE);
            ll_summary.setVisibility(View.VISIBLE);

            // Only loan rows show a remaining balance, formatted the same way as the total.
            txt_loanbalance.setText(String.format("剩 %s", DecimalUtils.FinanceTotalFormat(itemModel.getLoanbalance())));
            txt_loanbalance.setVisibility(View.VISIBLE);
            txt_contact_bill.setText(String.format("关联申请：%s", itemModel.getFeerequestnumber()));
            // The linked fee request shows only when a request number exists.
            txt_contact_bill.setVisibility(StringUtils.isNullOrEmpty(itemModel.getFeerequestnumber()) ? View.GONE : View.VISIBLE);

        }
    }

    @Override
    protected void onDetailItemClick(View view, int position, ChooseBillLoanAndFeeRequestModel.DetailMoel itemModel) {
        // The chosen model goes into this activity's own intent under "result" and is returned
        // with RESULT_OK. For putExtra to accept it, DetailMoel must be Serializable or
        // Parcelable.
        getIntent().putExtra("result", itemModel);
        setResult(RESULT_OK, getIntent());
        this.finish();
    }
}
