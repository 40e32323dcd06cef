/*
 * Builds an other-outbound stock bill. The header offers a business unit, a warehouse, a PDA scan
 * entry, product selection and a set-cost switch. The footer adds the total, a difference account
 * and other inherited fields. Price editing is turned off at init, and the tag of the set-cost
 * switch decides whether the bill config limits price changes. Before saving, the warehouse and
 * difference account are checked. Every row must also have a nonzero quantity and a valid unit,
 * plus a non-negative cost when specified cost is on.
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

public class BillOutLibActivity extends BillParentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("BillOutLibActivity", this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs after the base init, so modifyPrice ends up false whatever the base set.
        modifyPrice = false;
    }

    //region 加载顶部view
    @Override
    protected void addChildHeaderView(ViewGroup parentView) {
        super.addChildHeaderView(parentView);
        addBCtypeView(parentView);
        boolean isSupportPDA = isSupportPDA();
        addKtypeView(parentView);
        // The warehouse divider shows only without PDA support, and addPDAScanView receives the
        // same flag.
        ktypeView.setDivideVisible(!isSupportPDA);
        addPDAScanView(parentView, isSupportPDA);
        addSelectPtypeView(parentView);
        addSetCost(parentView);
    }


    //endregion

    //region  加载底部view
    @Override
    protected void addChildFooterView(ViewGroup parentView) {
        addSumTotal(parentView);
        addDividerView(parentView);
        addOutDifatype(parentView);
        addEtype(parentView);
        addDtype(parentView);
        addMtype(parentView);
        addUserDefined(parentView);
        addSummary(parentView);
    }


    //endregion

    //region 保存相关

    @Override
    protected void checkTitleData(boolean isNotCheckDif, List<String> messageList) {
        super.checkTitleData(isNotCheckDif, messageList);
        if (isNotCheckDif) {
            // The warehouse and the difference account are checked only when isNotCheckDif is
            // true.
            checkKtype(messageList);
            checkDifatype(messageList);

        }
    }

    @Override
    protected List<String> billDetailCheckValidate(boolean isNotCheckDif, ArrayList<BillDetailModel> details) {
        List<String> messageList = new ArrayList<>(0);
        int i = 1;
        for (BillDetailModel model : details) {
            // For example, a row with quantity "0" and unit "0" gives two messages for that row.
            if (DecimalUtils.stringToDouble(model.getQty()) == 0)
                messageList.add(String.format("第%d行明细数量不能为空或零", i));
            // The cost check applies only when billNdx's specifycost is "1". A negative price then
            // fails, while zero passes.
            if (billNdx.getSpecifycost().equals("1") && DecimalUtils.stringToDouble(model.getPrice()) < 0)
                messageList.add(String.format("第%d行明细成本不能为负", i));
            if (StringUtils.isNullOrEmpty(model.getUnit()) || model.getUnit().equals("0"))
                messageList.add(String.format("第%d行明细单位不正确，请修改", i));
            i++;
        }
        return messageList;
    }

    //endregion

    //region 其他相关
    @Override
    protected void toScanBarcode() {
        // Starts a scan tied to the current warehouse and business unit, and passes the bill's
        // serial number list billsSns.
        WlbScanActivity.startKCTypeScan(this, sVchtype, true, ktypeView.getValue(), bctypeView.getValue(), billsSns);
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        BaseListBillConfigModel config = super.getBaseListBillConfigModel();
        // A tag of 1 on tvSetCost turns on hasModifyPriceLimit. The cast expects the tag to hold
        // an Integer.
        if ((int) tvSetCost.getTag() == 1)
            config.hasModifyPriceLimit = true;
        return config;
    }


    @Override
    protected void toOptionsHistoryBillReport() {
        // Runs the base handling first, then opens the record report titled "其他出库单" with the type
        // code "141".
        super.toOptionsHistoryBillReport();
        jumpToHistoryReport(this, BillRecordActivity.class, "其他出库单", "141");
    }

    //endregion
}
