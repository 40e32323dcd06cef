/*
 * Lists bills for an audit center screen with two tabs, "我的审批" and "我的发起". Each tab has its own
 * status filter list and default status. The whole date range is the default query, and detailInit
 * builds the request parameters from the current tab. Row binding picks which name fields fill the
 * main-content line by wrapping the bill's vchtype in commas and searching the comma-delimited
 * code lists returned by the protected show* methods, so subclasses can override those lists.
 * Tapping a row opens the bill and sets a flag, and onResume uses that flag to reload the list
 * once on return.
 */
package com.nordenia.wlbonline.bill.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.AuditCenterDataModel;

import java.util.ArrayList;

@BaiduStatistics("审核中心")
public class AuditCenterActivity extends ReportParentActivity<AuditCenterDataModel, AuditCenterDataModel.DetailBean> {
    private WLBTextViewParent text_rownum;
    private WLBTextViewDark text_maincontent;
    private View divide_maincontent;
    private WLBTextView text_number;
    private WLBTextView text_vchtypename;
    private WLBTextView text_date;
    private WLBTextViewDark text_billtotal;
    private WLBTextView text_inputno;//制单人
    private WLBTextView text_efullname;//经办人
    private WLBTextView text_summary;//备注

    //我的审批
    private ArrayList<String> listMyAudit = new ArrayList<String>() {
        {
            add("全部");
            add("待处理");
            add("已处理");
        }
    };
    //我的发起
    private ArrayList<String> listMyMakedBill = new ArrayList<String>() {
        {
            add("全部");
            add("待审核");
            add("被驳回");
            add("已审核");
        }
    };

    /**
     * Opens this screen with a fixed "menuid" extra; the caller only supplies a Context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AuditCenterActivity.class);
        intent.putExtra("menuid", "00099");
        context.startActivity(intent);
    }

    /**
     * Set by onDetailItemClick and consumed by onResume, so the list reloads after returning from
     * a bill opened here but not on other resumes.
     */
    private boolean bResumeNeedRefresh = false;

    @Override
    public void onResume() {
        super.onResume();

        if (bResumeNeedRefresh) {
            // The flag is cleared before refreshData so that one return from a bill gives exactly
            // one reload.
            bResumeNeedRefresh = false;
            refreshData();
        }
    }

    @Override
    protected void setDefaultTitle() {
        setTitle("审核中心");
    }

    protected void initDefaultQuery() {
        // The begin and end dates and the "全部时间" label are set before super.initDefaultQuery, so
        // they are already in place when the parent's default query setup runs.
        transitionBeginDate = DateTimeUtils.dateToString(DataBoardTimeUtil.getAllDateBegin());
        transitionEndDate = DateTimeUtils.dateToString(DataBoardTimeUtil.getAllDateEnd());
        transitionDatetype = "全部时间";
        super.initDefaultQuery();
    }

    @Override
    protected void detailInit() {
        // Only the "discribe" text depends on the tab. The other parameters are fixed: vchtype "0"
        // and empty btypeid, inputno and mtypeid. The row layout resource is set here as well.
        if (currTabTitle.equals("我的审批")) {
            jsonParam.put("discribe", "获取审核中心数据" + "我的审批");
        } else {
            jsonParam.put("discribe", "获取审核中心数据" + "我的发起");
        }
        jsonParam.put("returntype", "jsonarray");
        jsonParam.put("vchtype", "0");
        jsonParam.put("btypeid", "");
        jsonParam.put("inputno", "");
        jsonParam.put("mtypeid", "");
        resource = R.layout.adapter_item_auditcenter;
    }

    @Override
    protected void searchViewCallBack() {
        super.searchViewCallBack();
        // After a search, the list scrolls back to the first row so the new results are not shown
        // from the old scroll position.
        recycleViewHelper.getRecyclerView().scrollToPosition(0);
    }

    @Override
    protected void tabTitleChange() {
        // Both lists are cleared first so options from the previous tab never remain. The default
        // status then becomes "待处理" or "待审核" depending on the tab.
        listUserdefined.clear();
        listUserdefinedBackValue.clear();
        //我的审批
        if (currTabTitle.equals("我的审批")) {
            listUserdefined.addAll(listMyAudit);
            listUserdefinedBackValue.addAll(listMyAudit);
            currPosUserdefinedValue = "待处理";
        } else {        //我的发起
            listUserdefined.addAll(listMyMakedBill);
            listUserdefinedBackValue.addAll(listMyMakedBill);
            currPosUserdefinedValue = "待审核";
        }

        // The filter control may still be null when this runs, so it is only reinitialised once it
        // exists. Its callback forwards the chosen index to queryUserdefinedCallBack.
        if (queryUserdefined != null) {
            queryUserdefined.initParam(linear_shadow, listUserdefined, currPosUserdefinedValue, i -> {
                queryUserdefinedCallBack(i);
            });
        }
    }

    @Override
    protected void holderDeal(View view) {
        // Stores the row's views in activity fields, and viewHolderBind writes to whatever views
        // these fields last held. Binding therefore relies on this having been called with the
        // matching row view.
        this.text_rownum = view.findViewById(R.id.text_rownum);
        this.text_maincontent = view.findViewById(R.id.text_maincontent);
        this.divide_maincontent = view.findViewById(R.id.divide_maincontent);
        this.text_number = view.findViewById(R.id.text_number);
        this.text_vchtypename = view.findViewById(R.id.text_vchtypename);
        this.text_date = view.findViewById(R.id.text_date);
        this.text_billtotal = view.findViewById(R.id.text_billtotal);
        this.text_inputno = view.findViewById(R.id.text_inputno);
        this.text_efullname = view.findViewById(R.id.text_efullname);
        this.text_summary = view.findViewById(R.id.text_summary);
    }


    @Override
    protected void viewHolderBind(Object obj, int position) {
        AuditCenterDataModel.DetailBean detailBean = (AuditCenterDataModel.DetailBean) obj;
        // The code is wrapped in commas so that matching is by whole code. For example, "4"
        // becomes ",4,", which is found in showBCtypeVchtype, while "1" becomes ",1,", which does
        // not match inside ",14,". The first list that matches decides the main-content text, and
        // no match leaves it empty.
        String vchtype = "," + detailBean.getVchtype() + ",";
        text_rownum.setText(detailBean.getRownum());
        if (showBCtypeVchtype().contains(vchtype)) {          //单位的全称
            text_maincontent.setText(detailBean.getBcfullname());
        } else if (showReqEtypeVchtype().contains(vchtype)) {            //申请人的全称
            text_maincontent.setText(detailBean.getReqefullname());
        } else if (showInAndOutKtypeVchtpe().contains(vchtype)) {                //调拨单
            text_maincontent.setText(getInAndOutKfullname(detailBean.getKfullname2(), detailBean.getKfullname()));
        } else if (showOtypeAndKtypeVchtype().contains(vchtype)) {                //部门+仓库（拆装单)
            text_maincontent.setText(getOtypeAndKtypeName(detailBean));
        } else if (showOtypeAndBCtypeVchtype().contains(vchtype)) {                 //部门+单位
            text_maincontent.setText(getOtypeAndBCtypeName(detailBean));
        } else if (showBCtypeAndKtypeVchtype().contains(vchtype)) {                  //单位+仓库
            text_maincontent.setText(getBCtypeAndKtypeName(detailBean));
        } else if (showAtypeVchtype().contains(vchtype)) {                 //账号全称
            text_maincontent.setText((detailBean.getAfullname()));
        } else if (notShowEtypeVchtype().contains(vchtype)) {                //这几种单据经办人放在主营内容显示
            text_maincontent.setText((detailBean.getEfullname()));
        } else if (showOtypeAndWtypeVchtype().contains(vchtype)) {                //部门+项目（项目费用单）
            text_maincontent.setText((getOtypeAndWtypeVchtype(detailBean)));
        } else {
            text_maincontent.setText("");
        }
        //相当于控制主营内容的显示隐藏
        boolean bShowMainContent = !StringUtils.isNullOrEmpty(text_maincontent.getText().toString());
        text_maincontent.setVisibility(bShowMainContent ? View.VISIBLE : View.GONE);
        divide_maincontent.setVisibility(bShowMainContent ? View.VISIBLE : View.GONE);

        text_number.setText("单号：" + detailBean.getNumber());
        text_vchtypename.setText(detailBean.getVchtypename());
        text_date.setText("日期：" + detailBean.getDate());
        // For these codes the total text is cleared. Only the other codes get an amount
        // or the masked form.
        if (!",171,46,47,48,21,49,".contains(vchtype)) {
            if (RightsCommon.checkDetailLimit("1974", 145)) {
                text_billtotal.setText("¥ " + DecimalUtils.FinanceTotalFormat(detailBean.getBilltotal()));
            } else {
                text_billtotal.setText("¥ " + "***");
            }
        } else {
            text_billtotal.setText("");
        }
        text_inputno.setText("制单人：" + detailBean.getInputno());
        // The creator line is hidden when getInputno is null or empty, so the "制单人：" label never
        // appears alone.
        text_inputno.setVisibility(StringUtils.isNullOrEmpty(detailBean.getInputno()) ? View.GONE : View.VISIBLE);

        //这三个显示不用经办人 144 借款事由 145 报销事由 148 申请事由
        if (notShowEtypeVchtype().contains(vchtype)) {
            text_efullname.setVisibility(View.GONE);
        } else {
            text_efullname.setText("经办人：" + detailBean.getEfullname());
            text_efullname.setVisibility(StringUtils.isNullOrEmpty(detailBean.getEfullname()) ? View.GONE : View.VISIBLE);
        }

        if (showSummaryVchtype().contains(vchtype)) {//备注
            text_summary.setText(getAssembleSummary(detailBean));
            // Visibility is decided by the raw summary, not by the assembled text. An empty
            // summary therefore hides the line even though getAssembleSummary would still return a
            // label.
            text_summary.setVisibility(!StringUtils.isNullOrEmpty(detailBean.getSummary()) ? View.VISIBLE : View.GONE);
        } else {
            text_summary.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDetailItemClick(View v, int position, AuditCenterDataModel.DetailBean detailBean) {
        //如果返回需要刷新
        bResumeNeedRefresh = true;
        BillCommon.viewBillFromAudit(this, detailBean.getVchtype(), detailBean.getVchcode(),
                false, true, null, detailBean.getDbname());
    }

    //--------------------------------------------------------------------------
    //非常多的vchtype  可以分两种来显示FName+Name  FName  Name
    //自己独有的需要判断以及专一的需要判断  还有公共类型的需要明确出来（都是按照FName+Name显示的）
    //这边专属于9 14 16 174 是F|Name格式
    protected String showOtypeAndKtypeVchtype() {
        // Codes whose main content is department plus warehouse, built by getOtypeAndKtypeName.
        // Code 16 additionally combines two warehouse names.
        return ",9,14,16,174,";
    }

    //bcFullName
    protected String showBCtypeVchtype() {
        return ",4,6,11,25,26,30,34,36,37,45,66,93,143,150,151,171,2,3,260000,250000,161,300000,";
    }

    //ReqefullName
    protected String showReqEtypeVchtype() {
        return ",142,";
    }

    protected String notShowEtypeVchtype() {
        return ",144,145,148,";
    }

    //Kfullname2--Kfullname
    protected String showInAndOutKtypeVchtpe() {
        return ",21,48,49,";
    }

    //Ofull|BCfullName
    protected String showOtypeAndBCtypeVchtype() {
        return ",140,141,";
    }

    //bcfullname|Kfullname
    protected String showBCtypeAndKtypeVchtype() {
        return ",46,47,";
    }

    //Afull
    protected String showAtypeVchtype() {
        return ",77,";
    }

    //Ofull | WFullName
    protected String showOtypeAndWtypeVchtype() {
        return ",172,";
    }

    protected String showSummaryVchtype() {
        return ",144,145,148,";
    }

    //主营内容的显示
    protected String getInAndOutKfullname(String OfullName, String KfullName) {
        // Joins with "--" only when both names are non-empty; otherwise the two are concatenated
        // so only the present one shows. For example, ("A","B") gives "A--B" and ("A","") gives
        // "A". In viewHolderBind the first argument is getKfullname2.
        return (!StringUtils.isNullOrEmpty(OfullName) && !StringUtils.isNullOrEmpty(KfullName)) ? String.format("%s--%s", OfullName, KfullName) : String.format("%s%s", OfullName, KfullName);
    }

    protected String getOtypeAndKtypeName(AuditCenterDataModel.DetailBean obj) {
        // For code 16 the warehouse part itself combines getKfullname and getKfullname2 through
        // getInAndOutKfullname. For example, department "D" with warehouses "A" and "B" gives "D |
        // A--B"; other codes use getKfullname alone.
        String strKtype = ",16,".contains("," + obj.getVchtype() + ",") ? getInAndOutKfullname(obj.getKfullname(), obj.getKfullname2()) : obj.getKfullname();
        return (!StringUtils.isNullOrEmpty(obj.getOfullname()) && !StringUtils.isNullOrEmpty(strKtype)) ? String.format("%s | %s", obj.getOfullname(), strKtype) : String.format("%s%s", obj.getOfullname(), strKtype);
    }

    protected String getOtypeAndBCtypeName(AuditCenterDataModel.DetailBean obj) {
        // Same joining rule with " | " as the separator: both parts present gives "O | B",
        // otherwise the non-empty part alone.
        return (!StringUtils.isNullOrEmpty(obj.getOfullname()) && !StringUtils.isNullOrEmpty(obj.getBcfullname())) ? String.format("%s | %s", obj.getOfullname(), obj.getBcfullname()) : String.format("%s%s", obj.getOfullname(), obj.getBcfullname());
    }

    protected String getBCtypeAndKtypeName(AuditCenterDataModel.DetailBean obj) {
        return (!StringUtils.isNullOrEmpty(obj.getBcfullname()) && !StringUtils.isNullOrEmpty(obj.getKfullname())) ? String.format("%s | %s", obj.getBcfullname(), obj.getKfullname()) : String.format("%s%s", obj.getBcfullname(), obj.getKfullname());
    }

    //144 借款事由 145 报销事由 148 申请事由
    protected String getAssembleSummary(AuditCenterDataModel.DetailBean obj) {
        // Adds the label matching codes 144, 145 and 148 in front of the summary. Any other code
        // returns an empty string, but viewHolderBind only calls this for codes in
        // showSummaryVchtype.
        if (obj.getVchtype().equals("144")) {
            return String.format("借款事由：%s", obj.getSummary());
        } else if (obj.getVchtype().equals("145")) {
            return String.format("报销事由：%s", obj.getSummary());
        } else if (obj.getVchtype().equals("148")) {
            return String.format("申请事由：%s", obj.getSummary());
        }
        return "";
    }

    //部门+项目：项目费用单
    protected String getOtypeAndWtypeVchtype(AuditCenterDataModel.DetailBean detailBean) {
        // Department and project name joined by " | " when both are present, otherwise whichever
        // one is non-empty.
        return (!StringUtils.isNullOrEmpty(detailBean.getOfullname()) && !StringUtils.isNullOrEmpty(detailBean.getWfullname())) ? String.format("%s | %s", detailBean.getOfullname(), detailBean.getWfullname()) : String.format("%s%s", detailBean.getOfullname(), detailBean.getWfullname());
    }
}
