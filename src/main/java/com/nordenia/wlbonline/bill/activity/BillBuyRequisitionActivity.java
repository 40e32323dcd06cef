/*
 * Purchase requisition entry screen (请购单). Its header carries a requesting employee instead of
 * stype and warehouse, and choosing that employee fills the requesting department from the
 * selected record. Saving checks the requesting employee and a non-negative total. Each row needs
 * a positive base quantity, a non-negative price and a valid unit, with no tax total check.
 * Scanning starts without warehouse or partner ids.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.bill.activity.BillParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import java.util.ArrayList;
import java.util.List;

public class BillBuyRequisitionActivity extends BillParentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("BillBuyRequisitionActivity",this);
    }

    @Override
    protected void addChildHeaderView(ViewGroup llHeadLayout) {
        super.addChildHeaderView(llHeadLayout);

        boolean pdaView = isSupportPDA();
        // The requesting employee replaces the stype and warehouse rows of the purchase screens.
        // Its divider is hidden when pdaView is true.
        this.addReqEtype(llHeadLayout);
        this.reqEtypeView.setDivideVisible(!pdaView);

        this.addPDAScanView(llHeadLayout, pdaView);
        this.addSelectPtypeView(llHeadLayout);
    }

    @Override
    protected void addChildFooterView(ViewGroup llFooterLayout) {
        this.addSumTotal(llFooterLayout);
        this.addDividerView(llFooterLayout);
        // The requesting department row must exist for afterBaseSelectClick to fill it; that
        // method skips the fill when reqDtypeView is null.
        this.addReqDtype(llFooterLayout);
        this.addEtype(llFooterLayout);
        this.addDtype(llFooterLayout);
        this.addMtype(llFooterLayout);
        this.addUserDefined(llFooterLayout);
        this.addSummary(llFooterLayout);
    }

    @Override
    protected void checkTitleData(boolean isSave, List<String> errorMsg) {
        super.checkTitleData(isSave, errorMsg);
        if (!isSave)
            return;
        // Only on save are the requesting employee and the non-negative total checked.
        checkReqEtype(errorMsg);
        if (DecimalUtils.stringToDouble(totalView.getValue()) < 0)
            errorMsg.add("合计金额不能为负数");
    }

    @Override
    protected List<String> billDetailCheckValidate(boolean isSave, ArrayList<BillDetailModel> billDetailList) {
        List<String> errorMsg = new ArrayList<>(0);
        int rowNumber = 1;
        for (BillDetailModel billDetailModel : billDetailList) {
            // A base quantity of -1, 0 or empty adds this row's message. Rows are counted from 1.
            if (DecimalUtils.stringToDouble(billDetailModel.getBaseQty(false)) <= 0)
                errorMsg.add(String.format("第%d行明细基本数量不能为负数、空或零", rowNumber));

            if (DecimalUtils.stringToDouble(billDetailModel.getTaxprice()) < 0)
                errorMsg.add(String.format("第%d行明细单价不能为负数", rowNumber));


            // No tax total check follows the unit check here, unlike the bill and order screens.
            if (StringUtils.isNullOrEmpty(billDetailModel.getUnit()) || billDetailModel.getUnit().equals("0"))
                errorMsg.add(String.format("第%d行明细单位不正确，请修改", rowNumber));

            rowNumber += 1;
        }
        return errorMsg;
    }

    @Override
    protected void toScanBarcode() {
        // Empty warehouse and partner ids are passed because this header has neither view.
        WlbScanActivity.startKBTypeScan(this, this.sVchtype, true, "", "", billsSns);
    }

    @Override
    protected void afterBaseSelectClick(View view, String id, String name, Object baseModel) {
        super.afterBaseSelectClick(view, id, name, baseModel);
        // Only a selection made in the requesting employee view copies its department name and id
        // into reqDtypeView.
        if(view == this.reqEtypeView){
            if(reqDtypeView != null){
                // The cast assumes the model chosen in reqEtypeView is a BaseETypeInfo; any other
                // type throws ClassCastException.
                BaseETypeInfo baseETypeInfo = (BaseETypeInfo)baseModel;

                this.reqDtypeView.setName(baseETypeInfo.getDfullname());
                this.reqDtypeView.setValue(baseETypeInfo.getDtypeid());
            }
        }
    }

    @Override
    protected void toOptionsHistoryBillReport() {
        super.toOptionsHistoryBillReport();
        // Opens the history report titled 请购单 with voucher code 142.
        jumpToHistoryReport(this, BillRecordActivity.class, "请购单", "142");
    }

}
