/*
 * Purchase order entry screen (采购订单) on BillParentActivity, laid out like the purchase bill but
 * with looser header rules. The warehouse is optional. The footer adds an arrival date and a
 * deposit payment account whose visibility depends on a detail-limit right. Saving checks the
 * stype and a non-negative total, and each row needs a positive base quantity, a non-negative
 * price, a valid unit and a consistent tax total. Errors are collected per row.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.bill.activity.BillParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购订单界面
 */
public class BillBuyOrderActivity extends BillParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("BillBuyOrderActivity", this);
    }

    @Override
    protected void addChildHeaderView(ViewGroup llHeadLayout) {
        super.addChildHeaderView(llHeadLayout);
        this.addStypeView(llHeadLayout);
        boolean pdaView = isSupportPDA();
        this.addKtypeView(llHeadLayout);
        // Unlike the purchase bill, the warehouse is optional here, and checkTitleData never calls
        // checkKtype.
        this.ktypeView.setIsMustInput(false);
        this.ktypeView.setDivideVisible(!pdaView);

        this.addPDAScanView(llHeadLayout, pdaView);
        this.addSelectPtypeView(llHeadLayout);
    }

    /**
     * 加载表尾业务布局
     */
    @Override
    protected void addChildFooterView(ViewGroup llFooterLayout) {
        this.addSumTotal(llFooterLayout);
        this.addarriveDate(llFooterLayout);
        this.addDividerView(llFooterLayout);
        this.addEtype(llFooterLayout);
        this.addDtype(llFooterLayout);

        // The payment view is always added but hidden unless the detail-limit check with code 83
        // passes. It accepts negative amounts, and checkTitleData has no payment check.
        boolean isCanInputPayment = RightsCommon.checkBillDetailLimit(sVchtype, 83);
        // The labels read deposit (订金), bill amount and payment account.
        this.addPayAccount(llFooterLayout, "订金", "单据金额", "付款账户");
        this.receiptAccountView.setVisibility(isCanInputPayment ? View.VISIBLE : View.GONE);
        this.receiptAccountView.setCanInputMinus(true);

        this.addMtype(llFooterLayout);
        this.addUserDefined(llFooterLayout);
        this.addSummary(llFooterLayout);
    }

    @Override
    protected void checkTitleData(boolean isSave, List<String> errorMsg) {
        super.checkTitleData(isSave, errorMsg);
        // Only on save are the stype and the non-negative total checked.
        if (!isSave)
            return;
        checkStype(errorMsg);
        if (DecimalUtils.stringToDouble(totalView.getValue()) < 0)
            errorMsg.add("合计金额不能为负数");
    }

    @Override
    protected boolean checkAccountHasRight() {
        // Returns true unconditionally, in place of the parent's account-right check.
        return true;
    }

    @Override
    protected List<String> billDetailCheckValidate(boolean isSave, ArrayList<BillDetailModel> billDetailList) {
        List<String> errorMsg = new ArrayList<>(0);
        int rowNumber = 1;
        for (BillDetailModel billDetailModel : billDetailList) {
            // The base quantity from getBaseQty(false) must be positive: -1, 0 or an empty value
            // all add the message. This is stricter than the purchase bill, which rejects only
            // zero.
            if (DecimalUtils.stringToDouble(billDetailModel.getBaseQty(false)) <= 0)
                errorMsg.add(String.format("第%d行明细基本数量不能为负数、空或零", rowNumber));

            if (DecimalUtils.stringToDouble(billDetailModel.getTaxprice()) < 0)
                errorMsg.add(String.format("第%d行明细单价不能为负数", rowNumber));
            if (StringUtils.isNullOrEmpty(billDetailModel.getUnit()) || billDetailModel.getUnit().equals("0"))
                errorMsg.add(String.format("第%d行明细单位不正确，请修改", rowNumber));
            // Same tax consistency rule as the purchase bill: discounttotal 100 plus taxtotal 13
            // must match a tax_total of 113.
            if (DecimalUtils.doubleToDoubleTotal(DecimalUtils.stringToDoubleTotal(billDetailModel.getDiscounttotal())
                    + DecimalUtils.stringToDoubleTotal(billDetailModel.getTaxtotal())) != DecimalUtils.stringToDoubleTotal(billDetailModel.getTax_total()))
                errorMsg.add(String.format("第%d行明细折后金额加税额不等于价税合计，请修改", rowNumber));
            rowNumber += 1;
        }
        return errorMsg;
    }

    /**
     * 去扫描界面
     */
    @Override
    protected void toScanBarcode() {
        // Opens the scanner with the current warehouse id and partner id.
        WlbScanActivity.startKBTypeScan(this, sVchtype, true, ktypeView.getValue(), btypeView.getValue(), billsSns);
    }

    @Override
    protected void toOptionsHistoryBillReport() {
        super.toOptionsHistoryBillReport();
        // Opens the history report titled 采购订单 with voucher code 150.
        jumpToHistoryReport(this, BillRecordActivity.class, "采购订单", "150");
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        BaseListBillConfigModel model = super.getBaseListBillConfigModel();
        // Enables isCalcProDate, as the purchase bill screen does.
        model.isCalcProDate = true;
        return model;
    }
}
