/*
 * Sale profit analysis report built on ReportParentActivity, which supplies the tabs, the query
 * helper, the jsonParam request map and the detail list. start opens it on the "职员" tab with a
 * position value, a date range and a date type, and onCreate keeps that date type in dateName.
 * detailInit sets the request description, return type and row layout. holderDeal caches one row's
 * TextViews in fields, and viewHolderBind fills whatever row was cached last, so the two must be
 * called in pairs for the same row. tabTitleChange resets filters and points the "分类" filter and
 * search hint at the current tab.
 */
package com.nordenia.wlbonline.report.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SaleProfitAnalysis_Item;

@BaiduStatistics(value = "销售毛利分析")
public class SaleProfitAnalysisActivity
        extends ReportParentActivity<SaleProfitAnalysis_Item, SaleProfitAnalysis_Item.DetailBean> {

    private TextView mtextFullName;
    private TextView mtextType;
    private TextView mtextPosition;
    private TextView mtxtIncome;
    private TextView mtxtCost;
    private TextView mtxtProfit;
    private TextView mtxtProfitRate;
    /**
     * Starts empty and is overwritten in onCreate; tabTitleChange treats the value "今日" specially.
     */
    private String   dateName = "";

    public static void start(ActivitySupportParent activity, String currPositionValue,
                             String beginDate, String endDate, String datetype) {
        Intent intent = new Intent(activity, SaleProfitAnalysisActivity.class);
        // The opening tab is always "职员" when entering through start; menuid is passed on as a
        // fixed value.
        intent.putExtra("currTabTitle", "职员");
        intent.putExtra("currPositionValue", currPositionValue);

        intent.putExtra("beginDate", beginDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("datetype", datetype);
        intent.putExtra("menuid", "00075");
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getActionBar().setTitle("销售毛利分析");
        // The "" default keeps dateName non-null when datetype is absent, so the equals call in
        // tabTitleChange cannot throw.
        dateName = getIntent().getExtras().getString("datetype", "");
    }

    @Override
    protected void tabTitleChange() {
        // Example: opened with "今日", the first tab change skips updateDate and sets dateName to
        // "本月", so every later tab change calls updateDate; any other date type calls updateDate
        // on every change.
        if (!dateName.equals("今日")) {
            updateDate();
        } else {
            dateName = "本月";
        }
        // Warehouse and category filters are cleared on each tab switch, before the category
        // filter is given a new type2.
        resetQueryCondition("仓库");
        resetQueryCondition("分类");
        QueryData queryData;
        queryData = queryHelper.getBy("分类");
        // For a tab title other than the three cases, setType2 and the search hint are left as
        // they were.
        switch (currTabTitle) {
            case "商品":
                queryData.setType2("ptype");
                setSearchViewHint("商品名称|规格|型号");
                break;
            case "客户":
                queryData.setType2("ctype");
                setSearchViewHint("客户名称");
                break;
            case "职员":
                queryData.setType2("etype");
                setSearchViewHint("职员名称");
                break;
        }
        updatePosition(defaultTab);
    }

    @Override
    protected void beforeQueryOrderCallBack(int position) {
        // Records the order value at the chosen position as the current position value used by the
        // report.
        currPositionValue = listOrder.get(position);
    }

    @Override
    protected void detailInit() {
        // These keys are sent to the server as spelled, including "discribe"; resource selects the
        // row layout that holderDeal expects to find its ids in.
        jsonParam.put("discribe", "销售毛利分析");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.adapter_sale_profit_analysis;
    }

    @Override
    protected void holderDeal(View mRowView) {
        mtextFullName = (TextView) mRowView.findViewById(R.id.textFullName);
        mtextType = (TextView) mRowView.findViewById(R.id.textType);
        mtextPosition = (TextView) mRowView.findViewById(R.id.textPosition);
        mtxtIncome = (TextView) mRowView.findViewById(R.id.txtIncome);
        mtxtCost = (TextView) mRowView.findViewById(R.id.txtCost);
        mtxtProfit = (TextView) mRowView.findViewById(R.id.txtProfit);
        mtxtProfitRate = (TextView) mRowView.findViewById(R.id.txtProfitRate);
    }

    @Override
    protected void viewHolderBind(Object object, int position) {
        SaleProfitAnalysis_Item.DetailBean item = (SaleProfitAnalysis_Item.DetailBean) object;
        mtextFullName.setText(item.getFullname());
        mtextType.setText(item.getDisplayname());
        mtextPosition.setText(item.getRownum());
        mtxtIncome.setText(item.getIncome());
        mtxtCost.setText(item.getCost());
        mtxtProfit.setText(item.getProfit());
        mtxtProfitRate.setText(item.getProfitrate());

        // Hides the type line when displayname is null or empty, so a row without a type shows no
        // blank line.
        mtextType.setVisibility(StringUtils.isNullOrEmpty(item.getDisplayname()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the layout id and the cached row views so the destroyed activity keeps no
        // references to them.
        resource = 0;
        mtextFullName = null;
        mtextType = null;
        mtextPosition = null;
        mtxtIncome = null;
        mtxtCost = null;
        mtxtProfit = null;
        mtxtProfitRate = null;
    }
}
