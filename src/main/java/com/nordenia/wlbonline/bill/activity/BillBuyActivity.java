/*
 * Purchase bill entry screen (采购单) built on BillParentActivity. It adds the header and footer
 * rows, shows or hides option menu items by edit state, bill source and voucher rights, and checks
 * the header and every detail row before saving. When a loaded bill came from valuation
 * in-storage, displayAllDetail locks the partner, warehouse, scan and add controls and quantity
 * editing, and only then lets the parent show the rows. Afterwards recordChooseOrderInfo restores
 * the product and parent filters from the bill's choose-bill JSON. toOptionsReferorder later
 * passes those filters, together with the current partner, warehouse and employee, to the
 * reference-order picker.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.activity.BillParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.ChooseBillQueryInfo;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购单界面
 */
public class BillBuyActivity extends BillParentActivity {

    /**
     * Product and parent filters for the reference-order picker. An empty id with the label 全部
     * (all) means no filter. recordChooseOrderInfo overwrites all four when the bill has saved
     * choose-bill info.
     */
    String ptypeid = "";
    String pfullname = "全部";
    String parid = "";
    String parname = "全部";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("BillBuyActivity", this);
    }

    @Override
    protected void setMenuItemVisible(Menu menu) {
        // Editing an existing bill hides only the list item and returns before any rights check,
        // so the refer-order item keeps its current visibility.
        if (this.billNdx.getOperation().equals("edit")) {
            menu.findItem(R.id.menu_bill_options_list).setVisible(false);
            return;
        }
        boolean showMenuItem = true;
        // A bill from an external voucher type that is not one of the two choose-bill conversions
        // likewise hides only the list item.
        if (isFromExternalVchtype() && !isChooseBill()) {
            menu.findItem(R.id.menu_bill_options_list).setVisible(false);
            return;
        }
        // Both items are shown only when both voucher limits pass. Code 34 is the one
        // toOptionsHistoryBillReport uses for 采购单, and 150 is the one the order screen uses for
        // 采购订单.
        if (!RightsCommon.checkVchtypeLimit("34") || !RightsCommon.checkVchtypeLimit("150"))
            showMenuItem = false;
        menu.findItem(R.id.menu_bill_options_list).setVisible(showMenuItem);
        menu.findItem(R.id.menu_bill_options_referorder).setVisible(showMenuItem);
    }

    @Override
    protected boolean isChooseBill() {
        // A null or empty source means the bill was not built by choosing another bill. Any value
        // other than the two conversions listed also returns false.
        if (StringUtils.isNullOrEmpty(this.sourceVchtypeExtra))
            return false;
        return this.sourceVchtypeExtra.equals("purchaseordertopurchasebill")
                || this.sourceVchtypeExtra.equals("purchasebacktopurchasebill");
    }

    /**
     * 初始化表头业务单元
     */
    @Override
    protected void addChildHeaderView(ViewGroup llHeadLayout) {
        super.addChildHeaderView(llHeadLayout);
        this.addStypeView(llHeadLayout);
        // The same flag hides the warehouse divider and is passed to addPDAScanView, so the
        // divider shows only when pdaView is false.
        boolean pdaView = isSupportPDA();
        this.addKtypeView(llHeadLayout);

        this.ktypeView.setDivideVisible(!pdaView);

        this.addPDAScanView(llHeadLayout, pdaView);
        this.addSelectPtypeView(llHeadLayout);
    }

    /**
     * 加载表尾业务布局
     */
    @Override
    protected void addChildFooterView(ViewGroup llFooterLayout) {
        // The footer includes the payment account, whose total checkTitleData checks for negatives
        // on save.
        this.addSumTotal(llFooterLayout);
        this.addPayAccount(llFooterLayout);
        this.addDividerView(llFooterLayout);
        this.addEtype(llFooterLayout);
        this.addDtype(llFooterLayout);
        this.addMtype(llFooterLayout);
        this.addUserDefined(llFooterLayout);
        this.addSummary(llFooterLayout);
    }

    @Override
    protected void checkTitleData(boolean isSave, List<String> errorMsg) {
        super.checkTitleData(isSave, errorMsg);
        // Drafts get only the parent's checks. The stype and ktype checks and both amount checks
        // run only when isSave is true.
        if (!isSave)
            return;
        checkStype(errorMsg);
        checkKtype(errorMsg);
        if (DecimalUtils.stringToDouble(totalView.getValue()) < 0)
            errorMsg.add("合计金额不能为负数");

        // The payment total is checked apart from the bill total. For example, a payment of -5
        // adds the 付款金额 message even when the bill total is positive.
        if (DecimalUtils.totalToZeroReturnDouble(receiptAccountView.getAccountTotal()) < 0)
            errorMsg.add("付款金额不能为负数");
    }

    @Override
    protected List<String> billDetailCheckValidate(boolean isSave, ArrayList<BillDetailModel> billDetailList) {
        // Messages are collected for every row instead of stopping at the first failure, and rows
        // are numbered from 1 in the text.
        List<String> errorMsg = new ArrayList<>(0);
        int rowNumber = 1;
        for (BillDetailModel billDetailModel : billDetailList) {
            // Only a zero quantity is rejected here. A negative quantity passes unless the row
            // came from a chosen bill, which the next check handles.
            if (DecimalUtils.stringToDouble(billDetailModel.getQty()) == 0) {
                errorMsg.add(String.format("第%d行明细数量不能为空或零", rowNumber));
            }
            if (billDetailModel.fromchoosebill && DecimalUtils.stringToDouble(billDetailModel.getQty()) < 0) {
                errorMsg.add(String.format("第%d行明细为选单数据，数量不能为负", rowNumber));
            }

            if (DecimalUtils.stringToDouble(billDetailModel.getTaxprice()) < 0)
                errorMsg.add(String.format("第%d行明细单价不能为负数", rowNumber));
            if (StringUtils.isNullOrEmpty(billDetailModel.getUnit()) || billDetailModel.getUnit().equals("0"))
                errorMsg.add(String.format("第%d行明细单位不正确，请修改", rowNumber));

            // The discounted total plus tax, passed through doubleToDoubleTotal, must equal the
            // tax-inclusive total. For example, discounttotal 100 and taxtotal 13 give 113: that
            // passes against tax_total 113 and adds the message against 113.5.
            if (DecimalUtils.doubleToDoubleTotal(DecimalUtils.stringToDoubleTotal(billDetailModel.getDiscounttotal())
                    + DecimalUtils.stringToDoubleTotal(billDetailModel.getTaxtotal())) != DecimalUtils.stringToDoubleTotal(billDetailModel.getTax_total()))
                errorMsg.add(String.format("第%d行明细折后金额加税额不等于价税合计，请修改", rowNumber));

            rowNumber += 1;
        }
        return errorMsg;
    }

    /**
     * 判断能否扫码
     */
    @Override
    protected boolean validateCanScanCode() {
        // When the bill's fromvaluationinstoragebill flag parses as true, a toast is shown and
        // false is returned. Otherwise scanning is allowed.
        Boolean fromvaluationinstoragebill = StringUtils.stringToBool(billNdx.getFromvaluationinstoragebill());
        if (fromvaluationinstoragebill)
            showToast("估价入库转采购不支持扫描");
        return !fromvaluationinstoragebill;
    }

    /**
     * 去扫描界面
     */
    @Override
    protected void toScanBarcode() {
        // Opens the scanner with the voucher type, the current warehouse id and partner id, and
        // billsSns.
        WlbScanActivity.startKBTypeScan(this, sVchtype, true, ktypeView.getValue(), btypeView.getValue(), billsSns);
    }

    @Override
    protected void toOptionsReferorder() {
        // Each view may be null, in which case its id, name and total stay as empty strings.
        String btypeid = "";
        String fullname = "";
        String btypeatotal = "";
        if (btypeView != null) {
            btypeid = btypeView.getValue();
            fullname = btypeView.getName();
            btypeatotal = btypeView.getTotal();
        }

        String ktypeid = "";
        String ktypefullname = "";
        if (ktypeView != null) {
            ktypeid = ktypeView.getValue();
            ktypefullname = ktypeView.getName();
        }

        String etypeid = "";
        String etypefullname = "";
        if (this.etypeView != null) {
            etypeid = this.etypeView.getValue();
            etypefullname = this.etypeView.getName();
        }

        // Also passes the filter fields as restored by recordChooseOrderInfo, the partner total
        // converted to a double, and this bill's external voucher type and external code.
        BillChooseOrderDetailsActivity.startActivity(this, "true", btypeid, fullname, ktypeid, ktypefullname,
                this.ptypeid, this.pfullname, this.parid, this.parname, etypeid, etypefullname,
                DecimalUtils.stringToDouble(btypeatotal),
                103, false, this.externalVchtypeExtra, this.billNdx.getExternalvchcode());
    }

    protected void recordChooseOrderInfo() {
        // Returns without changes when there is no bill header or no saved choose-bill info, so
        // the filter fields keep their current values.
        if (this.billNdx == null)
            return;
        if (!StringUtils.isNullOrEmpty(this.billNdx.getChoosebillinfo())) {
            Gson gson = new Gson();
            // Gson maps the stored JSON onto ChooseBillQueryInfo, and all four filter fields are
            // then overwritten from it together.
            ChooseBillQueryInfo choosebillModel = gson.fromJson(this.billNdx.getChoosebillinfo(), ChooseBillQueryInfo.class);
            this.ptypeid = choosebillModel.getPtypeId();
            this.pfullname = choosebillModel.getPfullname();
            this.parid = choosebillModel.getParid();
            this.parname = choosebillModel.getParname();
        }
    }

    @Override
    protected void displayAllDetail(ArrayList<BaseAtypeInfo> btypes,
                                    ArrayList<BillDetailModel> billDetails,
                                    ArrayList<BillDetailModel> billAccount) {
        // Only the exact string true locks the controls. Any other value, null included, takes the
        // else branch and re-enables every control. Rows stay deletable in both branches.
        if ("true".equals(this.billNdx.getFromvaluationinstoragebill())) {
            btypeView.setIsLongPressCancel(false);
            ktypeView.setIsLongPressCancel(false);

            btypeView.setEnabled(false);
            ktypeView.setEnabled(false);

            btnScanBarcode.setEnabled(false);
            btnAddPtype.setEnabled(false);

            recyclerAdapter.setModifyQty(false);
            recyclerAdapter.setCanDeleteRow(true);

        } else {
            btypeView.setIsLongPressCancel(true);
            ktypeView.setIsLongPressCancel(true);

            btypeView.setEnabled(true);
            ktypeView.setEnabled(true);

            btnScanBarcode.setEnabled(true);
            btnAddPtype.setEnabled(true);

            recyclerAdapter.setModifyQty(true);
            recyclerAdapter.setCanDeleteRow(true);
        }

        // The lock flags are set before the parent shows the rows, and the choose-bill filters are
        // read from billNdx only after it returns.
        super.displayAllDetail(btypes, billDetails, billAccount);
        recordChooseOrderInfo();
    }

    @Override
    protected void toOptionsHistoryBillReport() {
        super.toOptionsHistoryBillReport();
        // After the parent's handling, opens the history report titled 采购单 with voucher code 34.
        jumpToHistoryReport(this, BillRecordActivity.class, "采购单", "34");
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        BaseListBillConfigModel model = super.getBaseListBillConfigModel();
        // Turns on isCalcProDate in the parent's list configuration for this screen.
        model.isCalcProDate = true;
        return model;
    }
}
