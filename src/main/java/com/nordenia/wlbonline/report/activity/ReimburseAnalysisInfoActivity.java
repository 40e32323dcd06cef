/*
 * Shows an expense reimbursement detail report for a date range, grouped by department, staff or
 * expense item, with an overall total above one row per group. startActivity packs the grouping
 * type and the range into the Intent. getPageParam reads them back and runs the query setup steps
 * in a fixed order, and initQueryData picks the starting tab from the type. detailInit then sets
 * the server query description for the current tab. initSelfNdxData writes the total, and
 * viewHolderBind fills each row, choosing the name field by the current tab.
 */
package com.nordenia.wlbonline.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.ReimburseAnalysisInfoModel;

/**
 * Description：费用报销详情
 */
@BaiduStatistics("部门、职员、费用项目报销详情")
public class ReimburseAnalysisInfoActivity extends ReportParentActivity<ReimburseAnalysisInfoModel, ReimburseAnalysisInfoModel.DetailBean> {

    /**
     * Overwritten by the "type" extra in getPageParam. If the Intent lacks that extra it becomes
     * null, and the equals calls in initQueryData then throw.
     */
    private String keyName = "";
    private TextView textName;
    private TextView textTotal;
    /**
     * These row fields hold the views of whichever row holderDeal was last given, and
     * viewHolderBind writes into them.
     */
    private TextView rowTextTotal;
    private WLBTextView rowTextName;
    private WLBTextView rowTextSize;
    private TextView textTime;
    private LinearLayout topTitle;


    @Override
    protected void setDefaultTitle() {
        setTitle("费用报销详情");
    }

    /**
     * Type "department" or "staff" picks that tab, and any other string falls to the expense item
     * tab. The dates are passed on unchanged and later shown as "begin ~ end".
     */
    public static void startActivity(Activity activity, String type, String beginData, String endData) {
        Intent intent = new Intent(activity, ReimburseAnalysisInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("begindata", beginData);
        intent.putExtra("enddata", endData);
        activity.startActivity(intent);
    }

    @Override
    protected void getPageParam() {
        // The keys must match the ones written in startActivity: "type", "begindata" and
        // "enddata".
        keyName = getIntent().getStringExtra("type");
        beginDate = getIntent().getStringExtra("begindata");
        endDate = getIntent().getStringExtra("enddata");
        //注意执行以下代码的顺序
        clearQueryType();
        //初始化可查询数据
        initQueryData();
        //初始化条件view
        initQueryViewByServer();
        //初始化条件view的数据
        initQueryViewParamByServer();
        //初始化详细参数
        initDetail();
    }

    private void initQueryData() {
        tableTitleList.add("部门");
        tableTitleList.add("职员");
        tableTitleList.add("费用项目");
        // Makes sure the tab bar is built from the three titles just added.
        if (!needInitTab) {
            needInitTab = true;
        }
        // Example: type "staff" gives default tab 职员 and query name 职员报销详情, while type null-free
        // "xyz" gives 费用项目.
        if (keyName.equals("department")) {
            defaultTab = "部门";
            queryNameByTabTitle = "部门报销详情";
        } else if (keyName.equals("staff")) {
            defaultTab = "职员";
            queryNameByTabTitle = "职员报销详情";
        } else {
            defaultTab = "费用项目";
            queryNameByTabTitle = "费用项目详情";
        }
        queryNameByDateViewBegin = "begindate";
        queryNameByDateViewEnd = "enddate";
        // Guarded by initDateView, so the server-driven condition view flags are raised only once
        // per instance.
        if (!initDateView) {
            needInitChooseDataViewByServer = true;
            //从server取参数并初始化条件View
            needInitChooseDataViewParamByServer = true;
            initDateView = true;
        }
    }

    @Override
    protected void initChooseDateView() {
        super.initChooseDateView();
        // Shows the caller's range as one string and marks the interval type as custom, so the
        // picker shows that range rather than a preset interval.
        chooseDateView.setTextDate(beginDate + " ~ " + endDate);
        chooseDateView.getCurDateInterval().setType("自定义");
    }

    @Override
    protected void initDefaultQuery() {
        // Clearing first leaves only the two dates as the base query. Their keys match
        // queryNameByDateViewBegin and queryNameByDateViewEnd set in initQueryData.
        jsonParam.clear();
        jsonParam.put("begindate", beginDate);
        jsonParam.put("enddate", endDate);
    }

    @Override
    protected void addTopInfoTopOfDetail(LinearLayout linearLayoutContainer) {
        super.addTopInfoTopOfDetail(linearLayoutContainer);
        // Inflated without a parent and then appended to the container that the parent class
        // passes in.
        topTitle = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pagetop_reimburse_analysisinfo, null, false);
        linearLayoutContainer.addView(topTitle);
        textName = (TextView) findViewById(R.id.textName);
        textTotal = (TextView) findViewById(R.id.textTotal);
        textName.setText(currTabTitle);
    }

    @Override
    protected void detailInit() {
        // Maps the current tab title to the description the server query needs. Any other title
        // sends an empty description.
        String sDiscribel = "";
        if (currTabTitle.equals("部门")) {
            sDiscribel = "部门报销详情";
        } else if (currTabTitle.equals("职员")) {
            sDiscribel = "职员报销详情";
        } else if (currTabTitle.equals("费用项目")) {
            sDiscribel = "费用项目详情";
        } else {
            sDiscribel = "";
        }
        textName.setText(currTabTitle);
        jsonParam.put("discribe", sDiscribel);
        // The response is read as ReimburseAnalysisInfoModel. Its total feeds initSelfNdxData and
        // its DetailBean rows feed viewHolderBind.
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.adapter_reimburse_analysis_info;
    }

    //初始化总计金额
    @Override
    protected void initSelfNdxData(ReimburseAnalysisInfoModel ndxData) {
        textTotal.setText(ComFunc.FinanceTotalFormatZeroNoDouble(ndxData.getTotalsum()));

    }

    @Override
    protected void beforeRefreshData() {
        super.beforeRefreshData();
    }

    @Override
    protected void holderDeal(View convertView) {
        rowTextName = (WLBTextView) convertView.findViewById(R.id.textName);
        rowTextTotal = (TextView) convertView.findViewById(R.id.textTotal);
        rowTextSize = (WLBTextView) convertView.findViewById(R.id.textSize);
    }

    @Override
    protected void viewHolderBind(Object obj, int position) {
        ReimburseAnalysisInfoModel.DetailBean baseBillListItemList = (ReimburseAnalysisInfoModel.DetailBean) obj;
        rowTextSize.setText(baseBillListItemList.getScale());
        rowTextTotal.setText(ComFunc.FinanceTotalFormatZeroNoDouble(baseBillListItemList.getTotal()));
        // Department rows use dfullname, staff rows efullname and expense item rows ofullname. An
        // unknown tab leaves the name text as it was.
        if (currTabTitle.equals("部门")) {
            rowTextName.setText(baseBillListItemList.getDfullname());
        } else if (currTabTitle.equals("职员")) {
            rowTextName.setText(baseBillListItemList.getEfullname());
        } else if (currTabTitle.equals("费用项目")) {
            rowTextName.setText(baseBillListItemList.getOfullname());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the row layout id and drops all view references once the activity is destroyed.
        resource = 0;
        textName = null;
        textTotal = null;
        topTitle = null;

        rowTextName = null;
        rowTextSize = null;
        rowTextTotal = null;
    }
}
