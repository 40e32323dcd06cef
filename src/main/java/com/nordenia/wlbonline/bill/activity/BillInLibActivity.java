/*
 * Entry screen for the "other inbound" bill, built on the shared bill screen by overriding its
 * hook methods. The header adds the bctype, warehouse, optional PDA scan and product-picker rows,
 * and the footer adds totals, the inbound-difference row, the staff, department and mtype rows,
 * custom fields and the summary. Validation is split between header checks, run only on submit,
 * and per-row detail checks. Barcode scanning passes the chosen warehouse and bctype to the
 * scanner, and the list config turns on production-date calculation.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.bill.activity.BillParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他入库单
 */
public class BillInLibActivity extends BillParentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("BillInLibActivity", BillInLibActivity.this);
    }

    @Override
    protected void addChildHeaderView(ViewGroup layout) {
        super.addChildHeaderView(layout);
        addBCtypeView(layout);
        // The PDA flag is read once and used twice: it hides the warehouse row's divider and tells
        // addPDAScanView whether to show the scan row.
        boolean isSupportPDA = isSupportPDA();
        addKtypeView(layout);
        ktypeView.setDivideVisible(!isSupportPDA);
        addPDAScanView(layout, isSupportPDA);
        addSelectPtypeView(layout);
    }

    @Override
    protected void addChildFooterView(ViewGroup layout) {
        addSumTotal(layout);
        addDividerView(layout);
        addInDifatype(layout);//入库差异
        addEtype(layout);
        addDtype(layout);
        addMtype(layout);
        addUserDefined(layout);
        addSummary(layout);
    }

    @Override
    protected void checkTitleData(boolean isSubmitCheck, List<String> checkResultList) {
        super.checkTitleData(isSubmitCheck, checkResultList);
        // Warehouse and difference-type checks run only for a submit check, so other checks can
        // pass with these fields still empty.
        if (isSubmitCheck) {
            checkKtype(checkResultList);
            checkDifatype(checkResultList);
        }
    }

    @Override
    protected List<String> billDetailCheckValidate(boolean isSaveBill, ArrayList<BillDetailModel> mBillDetailModels) {
        // Rows are numbered from 1 in the messages, and one row can add up to three messages. For
        // example, if row 2 has qty "0", its message reads 第2行明细数量不能为空或零.
        List<String> checkResultList = new ArrayList<>(0);
        int rowIndex = 1;
        for (BillDetailModel detailModel : mBillDetailModels) {
            if (DecimalUtils.stringToDouble(detailModel.getQty()) == 0) {
                checkResultList.add(String.format("第%d行明细数量不能为空或零", rowIndex));
            }
            // Only a negative price is rejected, so a zero price passes.
            if (DecimalUtils.stringToDouble(detailModel.getPrice()) < 0) {
                checkResultList.add(String.format("第%d行明细单价不能为负数", rowIndex));
            }
            // A unit of "0" counts as no unit, the same as null or empty.
            if (StringUtils.isNullOrEmpty(detailModel.getUnit()) || detailModel.getUnit().equals("0")) {
                checkResultList.add(String.format("第%d行明细单位不正确，请修改", rowIndex));
            }
            rowIndex++;
        }
        return checkResultList;
    }

    @Override
    protected void toScanBarcode() {
        // The scanner gets the bill type, the current warehouse and bctype ids, and billsSns, so
        // scanned items match the header as it is now.
        WlbScanActivity.startKCTypeScan(this, sVchtype, true, ktypeView.getValue(), bctypeView.getValue(), billsSns);
    }

    @Override
    protected void toOptionsHistoryBillReport() {
        // "140" is the report code passed for this bill type.
        jumpToHistoryReport(this, BillRecordActivity.class, "其他入库单", "140");
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        //其他入库单需计算生产日期
        BaseListBillConfigModel baseListBillConfigModel = super.getBaseListBillConfigModel();
        // The parent's config object is changed and returned, so every other parent setting stays
        // as it was.
        baseListBillConfigModel.isCalcProDate = true;
        return baseListBillConfigModel;
    }
}
