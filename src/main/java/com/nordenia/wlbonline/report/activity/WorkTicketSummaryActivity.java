/*
 * Shows the work-ticket summary report, one row per entry with a name, a code and four quantities.
 * detailInit sets the request description, return type and row layout. holderDeal stores the row
 * view and its text views in fields, and viewHolderBind fills them from a DetailBean, formatting
 * each quantity with DecimalUtils. tabTitleChange retitles the search hint for the current tab and
 * then refreshes through updateDate.
 */
package com.nordenia.wlbonline.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.WorkTicketSummary;

@BaiduStatistics("工票汇总表")
public class WorkTicketSummaryActivity extends ReportParentActivity<WorkTicketSummary, WorkTicketSummary.DetailBean> {


    private TextView textPosition;
    private TextView textFullName;
    private TextView textUserCode;
    private TextView textQty;
    private TextView textQty1;
    private TextView textQty2;
    private TextView textQty3;

    /**
     * Holds the row view last passed to holderDeal, so the click listener set in viewHolderBind
     * lands on that row.
     */
    private View mRowView;

    @Override
    protected void tabTitleChange() {
        // For a tab titled X, the hint reads X全名. The hint is set before updateDate runs.
        setSearchViewHint(String.format("%s全名", currTabTitle));
        updateDate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }


    @Override
    protected void detailInit() {
        jsonParam.put("discribe", "工票汇总表");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.adapter_work_ticket_summary;
    }

    @Override
    protected void holderDeal(View mRowView) {
        this.mRowView = mRowView;
        textPosition = (TextView) mRowView.findViewById(R.id.textPosition);
        textFullName = (TextView) mRowView.findViewById(R.id.textFullName);
        textUserCode = (TextView) mRowView.findViewById(R.id.textUserCode);
        textQty = (TextView) mRowView.findViewById(R.id.textQty);
        textQty1 = (TextView) mRowView.findViewById(R.id.textQty1);
        textQty2 = (TextView) mRowView.findViewById(R.id.textQty2);
        textQty3 = (TextView) mRowView.findViewById(R.id.textQty3);
    }

    @Override
    protected <BeanT> void viewHolderBind(BeanT item, int position) {
        WorkTicketSummary.DetailBean bean = (WorkTicketSummary.DetailBean) item;

        textPosition.setText(bean.RowNum);
        textFullName.setText(bean.FullName);
        textUserCode.setText(bean.UserCode);
        // Quantities pass through DecimalUtils.FinanceNumberFormatZeroNoDouble, while RowNum,
        // FullName and UserCode are shown as received.
        textQty.setText(DecimalUtils.FinanceNumberFormatZeroNoDouble(bean.Qty));
        textQty1.setText(DecimalUtils.FinanceNumberFormatZeroNoDouble(bean.Qty1));
        textQty2.setText(DecimalUtils.FinanceNumberFormatZeroNoDouble(bean.Qty2));
        textQty3.setText(DecimalUtils.FinanceNumberFormatZeroNoDouble(bean.Qty3));

        mRowView.setOnClickListener(v -> {
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing mRowView along with the text views drops the last row reference the activity
        // holds.
        mRowView = null;
        textPosition= null;
        textFullName = null;
        textUserCode = null;
        textQty = null;
        textQty1 = null;
        textQty2 = null;
        textQty3 = null;
    }

}
