/*
 * Same sales trend report as SaleTrendActivity, with the same request setup, filter resets and
 * tab-dependent first column. A row click reaches onDetailItemClick with the clicked item rather
 * than through a listener set during binding. Only on the "日报" tab does that click open the item's
 * bill through BillCommon.viewBill.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SaleTrend_Item;

public class SaleTrendReportActivity extends ReportParentActivity<SaleTrend_Item, SaleTrend_Item.DetailBean> {

    private TextView mtextFullName;
    private TextView mtextPosition;
    private TextView mtxtIncome;
    private TextView mtxtCost;
    private TextView mtxtProfit;

    @Override
    protected void tabTitleChange() {
        resetQueryCondition("经办人");
        resetQueryCondition("部门");
        resetQueryCondition("仓库");
        resetQueryCondition("商品");
        resetQueryCondition("客户");
    }

    @Override
    protected void detailInit() {
        jsonParam.put("discribe", "销售趋势表");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.adapter_sale_trend;
    }

    @Override
    protected void holderDeal(View mRowView) {
        mtextFullName = (TextView) mRowView.findViewById(R.id.textFullName);
        mtextPosition = (TextView) mRowView.findViewById(R.id.textPosition);
        mtxtIncome = (TextView) mRowView.findViewById(R.id.txtIncome);
        // holderDeal only caches views here; the row view is not kept because clicks arrive
        // through onDetailItemClick.
        mtxtCost = (TextView) mRowView.findViewById(R.id.txtCost);
        mtxtProfit = (TextView) mRowView.findViewById(R.id.txtProfit);
    }

    @Override
    protected void viewHolderBind(Object object, int position) {
        SaleTrend_Item.DetailBean item = (SaleTrend_Item.DetailBean) object;

        // The first column shows number for "日报", date for "月报" and period for "年报"; any other
        // title leaves the previous text.
        switch (currTabTitle) {
            case "日报":
                mtextFullName.setText(item.getNumber());
                break;
            case "月报":
                mtextFullName.setText(item.getDate());
                break;
            case "年报":
                mtextFullName.setText(item.getPeriod());
                break;
        }
        mtextPosition.setText(item.getRownum());
        mtxtIncome.setText(item.getIncome());
        mtxtCost.setText(item.getCost());
        mtxtProfit.setText(item.getProfit());

    }

    @Override
    protected void onDetailItemClick(View view, int position, SaleTrend_Item.DetailBean item) {
        // Clicks on the "月报" and "年报" tabs do nothing; on "日报" the item's vchtype and vchcode
        // select the bill to open.
        if (currTabTitle.equals("日报")) {
            BillCommon.viewBill(mContext, item.getVchtype(), item.getVchcode(), false, null);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the layout id and cached row views once the parent's onDestroy has run.
        resource = 0;
        mtextFullName = null;
        mtextPosition = null;
        mtxtIncome = null;
        mtxtCost = null;
        mtxtProfit = null;
    }
}
