/*
 * Screen for entering a goods transfer bill on top of the shared bill parent screen. The header
 * adds an out warehouse, an in warehouse with the "unlimitedktype" selector, a PDA scan row and a
 * product selector. Validation checks both warehouses only when dates are checked, and checks that
 * the two warehouses differ on every call. Detail rows must have a positive quantity and a valid
 * unit. Defaults clear both warehouses, and before detail editing the header's out warehouse is
 * copied onto every row.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.bill.activity.BillParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import java.util.ArrayList;
import java.util.List;

@BaiduStatistics("调拨单")
public class BillAllotActivity extends BillParentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers under the fixed key "BillAllotActivity". Subclasses inherit this onCreate, so
        // they register under the same key.
        ActivityManager.getInstance().addActivity("BillAllotActivity", this);
    }

    @Override
    protected void addChildHeaderView(ViewGroup linearLayoutHeader) {
        super.addChildHeaderView(linearLayoutHeader);
        addOutKtypeView(linearLayoutHeader);
        boolean supportPDA = isSupportPDA();
        addInKtypeView(linearLayoutHeader);
        // The in-warehouse divider is shown only when the device has no PDA support.
        inKtypeView.setDivideVisible(!supportPDA);
        inKtypeView.setSelectorType("unlimitedktype");
        addPDAScanView(linearLayoutHeader, supportPDA);
        addSelectPtypeView(linearLayoutHeader);
    }

    @Override
    protected void addChildFooterView(ViewGroup linearLayoutFooter) {
        addEtype(linearLayoutFooter);
        addDtype(linearLayoutFooter);
        addMtype(linearLayoutFooter);
        addUserDefined(linearLayoutFooter);
        addSummary(linearLayoutFooter);
    }

    @Override
    protected void checkTitleData(boolean isCheckDate, List<String> errorList) {
        super.checkTitleData(isCheckDate, errorList);
        // Both warehouse fields are required only when isCheckDate is true, but checkSameKtype
        // runs on every call.
        if (isCheckDate) {
            checkKtype(errorList);
            checkInKtype(errorList);
        }
        checkSameKtype(errorList);
    }

    @Override
    protected List<String> billDetailCheckValidate(boolean isEditVer, ArrayList<BillDetailModel> listDetail) {
        // Rows are numbered from 1 in the messages, and one row can add several errors. A quantity
        // that parses to zero and a negative quantity give different messages. A unit that is
        // empty or "0" is rejected. An empty detail list returns an empty error list.
        List<String> errorList = new ArrayList<>(0);
        int rowNum = 1;
        for (BillDetailModel billDetailModel : listDetail) {
            if (DecimalUtils.stringToDouble(billDetailModel.getQty()) == 0) {
                errorList.add(String.format("第%d行明细数量不能为空或零", rowNum));
            }
            if (DecimalUtils.stringToDouble(billDetailModel.getQty()) < 0) {
                errorList.add(String.format("第%d行明细数量不能为负数", rowNum));
            }
            if (StringUtils.isNullOrEmpty(billDetailModel.getUnit()) || billDetailModel.getUnit().equals("0")) {
                errorList.add(String.format("第%d行明细单位不正确，请修改", rowNum));
            }
            rowNum++;
        }
        return errorList;
    }

    @Override
    protected void toScanBarcode() {
        // Scanning is scoped to the out-warehouse value currently held by ktypeView.
        WlbScanActivity.startKBTypeScan(this, sVchtype, true, ktypeView.getValue(), "", billsSns);
    }

    @Override
    protected void setDefaultData() {
        super.setDefaultData();
        // Both warehouses are blanked in the model and then pushed into the views. The scanner
        // model is then given the out-warehouse value, which is empty at this point.
        billNdx.ktypeid = "";
        billNdx.kfullname = "";
        billNdx.inktypeid = "";
        billNdx.inkfullname = "";
        ktypeView.setName(billNdx.getKfullname());
        ktypeView.setValue(billNdx.getKtypeid());
        inKtypeView.setName(billNdx.getInKfullname());
        inKtypeView.setValue(billNdx.getInKtypeid());
        // PDA
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    @Override
    protected void toEditDetailItem(int mode) {
        // Every row takes the header's out warehouse before the editor opens, so rows always match
        // the current header selection.
        for (BillDetailModel detailModel : billDetails) {
            detailModel.ktypeid = ktypeView.getValue();
            detailModel.kfullname = ktypeView.getName();
        }

        super.toEditDetailItem(mode);
    }

    @Override
    protected void toOptionsHistoryBillReport() {
        // Opens the bill history report for this screen with its fixed title and code "21".
        jumpToHistoryReport(this, BillRecordActivity.class, "商品调拨单", "21");
    }
}
