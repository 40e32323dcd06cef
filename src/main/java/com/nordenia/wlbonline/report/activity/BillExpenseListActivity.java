/*
 * Shows a three-tab list of expense documents (apply, loan and reimbursement) on top of
 * ReportParentActivity, where currTabTitle ("申请", "借款" or "报销") picks the query key, the row
 * layout, the header summary and the document type code used to view or delete a row.
 * tabTitleChange re-derives keyName, the header visibility and the query options whenever the tab
 * changes, and detailInit chooses the row layout and request description for the current tab. Row
 * binding runs in two steps: holderDeal stores one row's views in shared fields, and
 * viewHolderBind fills them from a DetailModel. Opening a document sets bResumeNeedRefresh so that
 * onResume reloads the list once on return; deleting one reloads it one second after the server
 * reports success.
 */
package com.nordenia.wlbonline.report.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.ExpenseListModel;

import org.json.JSONObject;

@BaiduStatistics("费用报销")
public class BillExpenseListActivity extends ReportParentActivity<ExpenseListModel, ExpenseListModel.DetailModel>{

    /**
     * Header summary views, found in addTopInfoTopOfDetail and set to null in onDestroy, which is
     * why resetTopTitle checks for null before using them.
     */
    private LinearLayout topTitle;
    private LinearLayout expense_wipeout_title;
    private LinearLayout loan_title;
    private View title_divide;
    private TextView text_loan_total;
    private TextView text_loan_unusedtotal;
    private TextView text_reimbursement_total;

    // 快速查询关键字
    private String keyName = "apply";

    // 当从单据查看界面返回时需要在Resume中刷新
    protected boolean bResumeNeedRefresh = false;

    @Override
    protected void addTopInfoTopOfDetail(LinearLayout topInfo) {
        super.addTopInfoTopOfDetail(topInfo);

        // The header is inflated with a null root, so it takes no layout params from topInfo; it
        // is added before the lookups below so its views can be found through the activity.
        topTitle = (LinearLayout) LayoutInflater
                .from(BillExpenseListActivity.this).inflate(
                        R.layout.pagetop_expense_list, null, false);

        topInfo.addView(topTitle);
        expense_wipeout_title = (LinearLayout) findViewById(R.id.expense_wipeout_title);
        loan_title = (LinearLayout) findViewById(R.id.loan_title);
        title_divide = findViewById(R.id.title_divide);
        text_loan_total = (TextView) findViewById(R.id.text_loan_total);

        text_loan_unusedtotal = (TextView) findViewById(R.id.text_loan_unusedtotal);
        text_reimbursement_total = (TextView) findViewById(R.id.text_reimbursement_total);

        resetTopTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set by onDetailItemClick and cleared before refreshing, so each return from
        // a document view triggers exactly one reload.
        if (bResumeNeedRefresh)
        {
            bResumeNeedRefresh = false;
            refreshData(); // 查看明细需要刷新
            StatService.onPageStart(this, "BillExpenseListActivity");
        }
    }

    private void resetTopTitle()
    {
        // Returns early until addTopInfoTopOfDetail has found the header views, and again once
        // onDestroy has cleared them.
        if (expense_wipeout_title == null)
            return;

        // The apply tab hides the whole summary, the loan tab shows the loan totals, and the
        // reimbursement tab shows the reimbursement total; a title matching none of these leaves
        // visibility unchanged.
        if (currTabTitle.equals("申请")){
            expense_wipeout_title.setVisibility(View.GONE);
            loan_title.setVisibility(View.GONE);
            title_divide.setVisibility(View.GONE);
        }else if (currTabTitle.equals("借款")){
            expense_wipeout_title.setVisibility(View.GONE);
            loan_title.setVisibility(View.VISIBLE);
            title_divide.setVisibility(View.VISIBLE);
        }else if (currTabTitle.equals("报销")){
            expense_wipeout_title.setVisibility(View.VISIBLE);
            loan_title.setVisibility(View.GONE);
            title_divide.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void userChangeTabBefore() {
        super.userChangeTabBefore();
        // 切换前清空，切换后再自动刷新
        needInitDate = false;
    }

    @Override
    protected void userChangeTabAfter() {
        super.userChangeTabAfter();
        // 切换前清空，切换后再自动刷新
        needInitDate = true;
    }

    @Override
    protected void tabTitleChange() {
        // keyName is what getCurrentQueryKey returns, so it must be updated before the query
        // options are reloaded below; an unknown title keeps the previous key.
        if (currTabTitle.equals("申请")){
            keyName = "apply";
        }else if (currTabTitle.equals("借款")){
            keyName = "loan";
        }else if (currTabTitle.equals("报销")){
            keyName = "expense";
        }

        resetTopTitle(); // 重置顶部汇总显示

        // Query options are rebuilt only once queryJsonObject exists: the old conditions and shown
        // query items are cleared first so the new tab's options from the server replace them
        // instead of being added to them.
        if (queryJsonObject != null)
        {
            queryHelper.clear();
            clearQueryType(); // 重置显示查询项
            getQueryDataByServer(queryJsonObject);
            resetSearchView();
        }

        updateDate();
    }

    @Override
    protected String getCurrentQueryKey() {
        return keyName;
    }

    @Override
    protected void detailInit() {
        // For a title matching no tab, resource keeps its previous layout and "discribe" is sent
        // as an empty string.
        String currentDiscribe = "";
        if (currTabTitle.equals("申请")){
            resource = R.layout.adapter_expense_list_apply;
            currentDiscribe = "申请单记录";
        }else if (currTabTitle.equals("借款")) {
            resource = R.layout.adapter_expense_list_loan;
            currentDiscribe = "借款单记录";
        }else if (currTabTitle.equals("报销")){
            resource = R.layout.adapter_expense_list_wipeout;
            currentDiscribe = "报销单记录";
        }

        jsonParam.put("discribe", currentDiscribe);
        jsonParam.put("returntype", "jsonobjectandjsonarray");
    }

    @Override
    protected void initSelfNdxData(ExpenseListModel model) {
        // Summary totals are written only for the loan and reimbursement tabs; the apply tab has
        // no total because resetTopTitle hides its whole header.
        if (currTabTitle.equals("借款")){
            text_loan_total.setText("¥ " + model.getTotalsum() + "\n借款");
            text_loan_unusedtotal.setText("¥ " + model.getUnusedtotalsum() + "\n未冲抵");
        }else if (currTabTitle.equals("报销")){
            text_reimbursement_total.setText("¥ " + model.getTotalsum() + "\n报销总额");
        }
    }

    /**
     * Views for the row being bound, shared by all rows: holderDeal sets the fields for the
     * current tab's layout, and viewHolderBind reads them, so the second needs the first to have
     * run for the same row and tab.
     */
    private LinearLayout lly_quest_record;//申请
    private TextView text_questreason;
    private LinearLayout lly_loan_record;//借款
    private TextView text_loanreason;
    private TextView text_total;
    private TextView text_date_and_billnumber;
    private TextView text_unusedtotal;
    private ImageView img_unused;
    private ImageView img_billstatus;
    private LinearLayout lly_reimburse_record;
    private TextView text_expensereason;
    private TextView text_ofullname;
    private TextView btn_repayment;

    @Override
    protected void holderDeal(View convertView) {
        if (currTabTitle.equals("申请")) {
            lly_quest_record = (LinearLayout) convertView.findViewById(R.id.lly_quest_record);
            text_questreason = (TextView) convertView.findViewById(R.id.text_questreason);
            img_billstatus = (ImageView) convertView.findViewById(R.id.img_billstatus);
            text_date_and_billnumber = (TextView) convertView.findViewById(R.id.text_date_and_billnumber);

        }else if (currTabTitle.equals("借款")){
            lly_loan_record = (LinearLayout) convertView.findViewById(R.id.lly_loan_record);
            text_loanreason = (TextView) convertView.findViewById(R.id.text_loanreason);
            text_total = (TextView) convertView.findViewById(R.id.text_total);
            text_date_and_billnumber = (TextView) convertView.findViewById(R.id.text_date_and_billnumber);
            text_unusedtotal = (TextView) convertView.findViewById(R.id.text_unusedtotal);
            img_unused = (ImageView) convertView.findViewById(R.id.img_unused);
            img_billstatus = (ImageView) convertView.findViewById(R.id.img_billstatus);
            btn_repayment = (TextView) convertView.findViewById(R.id.btn_repayment);

        }else if (currTabTitle.equals("报销")){
            lly_reimburse_record = (LinearLayout) convertView.findViewById(R.id.lly_reimburse_record);
            text_expensereason = (TextView) convertView.findViewById(R.id.text_expensereason);
            img_billstatus = (ImageView) convertView.findViewById(R.id.img_billstatus);
            text_ofullname = (TextView) convertView.findViewById(R.id.text_ofullname);
            text_total = (TextView) convertView.findViewById(R.id.text_total);
            text_date_and_billnumber = (TextView) convertView.findViewById(R.id.text_date_and_billnumber);
        }
    }

    @Override
    protected void viewHolderBind(Object model, int position) {
        final ExpenseListModel.DetailModel detailModel = (ExpenseListModel.DetailModel) model;
        if (currTabTitle.equals("申请")) {
            text_questreason.setText(detailModel.getQuestreason());
            setImgStatus(img_billstatus,detailModel.getBillstatus());
            text_date_and_billnumber.setText(detailModel.getDate() + "  " + detailModel.getBillnumber());

            // Returning true consumes the long press, so it only offers deletion of this row's
            // document and does not also fire the row's click.
            lly_quest_record.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteBill("148",detailModel.getVchcode());
                    return true;
                }
            });
        }else if (currTabTitle.equals("借款")){
            // The unused-amount badge and text show only when the parsed amount is above zero; "0"
            // or "0.00" hides them, "12.5" shows them.
            if (DecimalUtils.stringToDouble(detailModel.getUnusedtotal()) > 0){
                img_unused.setVisibility(View.VISIBLE);
                text_unusedtotal.setVisibility(View.VISIBLE);
            }else {
                img_unused.setVisibility(View.GONE);
                text_unusedtotal.setVisibility(View.GONE);
            }
            text_loanreason.setText(detailModel.getLoanreason());
            text_total.setText("借：¥ " + detailModel.getTotal());
            text_date_and_billnumber.setText(detailModel.getDate() + "  " + detailModel.getBillnumber());
            text_unusedtotal.setText("¥ " + detailModel.getUnusedtotal());
            setImgStatus(img_billstatus,detailModel.getBillstatus());

            lly_loan_record.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteBill("144",detailModel.getVchcode());
                    return true;
                }
            });
        }else if (currTabTitle.equals("报销")){
            text_expensereason.setText(detailModel.getExpensereason());
            setImgStatus(img_billstatus,detailModel.getBillstatus());
            text_ofullname.setText(detailModel.getOfullname());
            text_total.setText("¥ " + detailModel.getTotal());
            text_date_and_billnumber.setText(detailModel.getDate() + "  " + detailModel.getBillnumber());

            lly_reimburse_record.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteBill("145",detailModel.getVchcode());
                    return true;
                }
            });
        }

    }

    /**
     * 删除单据
     */
    private void deleteBill(final String vchtype, final String vchcode) {
        // When the rights check for this document type fails, no confirmation dialog opens.
        if(!RightsCommon.checkBillDetailLimit(vchtype,5))
        {
            return;
        }

        NormalDialog dialog = NormalDialog.initTwoBtnDiaog(mContext, "提示",
                "是否确定删除？", new NormalDialog.DialogButtonOnClick() {

                    @Override
                    public void onButtonClick(
                            NormalDialog normalDialog, View view) {
                        // Runs only after the user confirms in the dialog; the same type code is
                        // used by onDetailItemClick to open this tab's documents.
                        BillCommon.deleteBill(BillExpenseListActivity.this, BillExpenseListActivity.this,mContext,vchtype,vchcode,"false",
                                new BillCommon.DeleteBillSucc() {
                                    @Override
                                    public void onDeleteSucc(int vchtype, String vchcode, String vchmode, JSONObject obj) {
                                        // 延迟刷新数据
                                        new Handler().postDelayed(() -> refreshData(), 1000L);

                                    }
                                });

                    }

                }, null);
        dialog.show();
    }

    @Override
    protected void onDetailItemClick(View view, int position, ExpenseListModel.DetailModel detailModel) {
        // Set before opening the viewer so that onResume reloads the list when the user comes
        // back.
        bResumeNeedRefresh = true;
        new SharePreferenceUtil(mContext).save("notbillviewcomback", "true");
        if (currTabTitle.equals("申请")){
            BillCommon.viewBill(BillExpenseListActivity.this, "148", detailModel.getVchcode(),
                    false, null);
        }else if (currTabTitle.equals("借款")) {
            BillCommon.viewBill(BillExpenseListActivity.this, "144", detailModel
                    .getVchcode(), false, null);
        }else if (currTabTitle.equals("报销")){
            BillCommon.viewBill(BillExpenseListActivity.this, "145", detailModel
                    .getVchcode(), false, null);
        }
    }

    /**
     * Maps a status text to its icon; "未审核" and "被驳回" share one icon, and any other status leaves
     * the image as it was.
     */
    public void setImgStatus(ImageView img, String status) {

        switch (status)
        {
            case "草稿":
                img.setImageResource(R.drawable.icon_draf);
                break;
            case "已审核":
                img.setImageResource(R.drawable.icon_reviewed);
                break;
            case "未审核":
                img.setImageResource(R.drawable.icon_unreview);
                break;
            case "已过账":
                img.setImageResource(R.drawable.icon_checked);
                break;
            case "审核不通过":
                img.setImageResource(R.drawable.icon_unaudited);
                break;
            case "盘点中":
                img.setImageResource(R.drawable.iocn_pandianz);
                break;
            case "待审核":
                img.setImageResource(R.drawable.icon_unreview1);
                break;
            case "已完成":
                img.setImageResource(R.drawable.icon_finish);
                break;
            case "未完成":
                img.setImageResource(R.drawable.icon_unfinish);
                break;
            case "红冲":
                img.setImageResource(R.drawable.red_state);
                break;
            case "被驳回":
                img.setImageResource(R.drawable.icon_unreview);
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting resource and clearing the header views makes resetTopTitle return early if it
        // is called after destroy.
        resource = 0;
        expense_wipeout_title = null;
        loan_title = null;
        title_divide = null;
        text_loan_total = null;
        text_loan_unusedtotal = null;
        text_reimbursement_total = null;
    }

}
