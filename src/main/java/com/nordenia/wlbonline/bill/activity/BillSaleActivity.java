/*
 * Drives the sales bill entry screen on top of the shared bill editor. It builds the header and
 * footer views and keeps the rounding-off and actual-received amounts in step with each other. It
 * validates header and detail rows, then copies both amounts into billNdx just before saving. Menu
 * items depend on edit mode, on rights for vchtype 11 and 151, and on whether the bill came from
 * an external vchtype. The reference-order screen reuses the filter that displayBillData restores
 * from billNdx's choose-bill info.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.bill.activity.BillParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.ChooseBillQueryInfo;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售单
 */
public class BillSaleActivity extends BillParentActivity {

    /**
     * Filter values handed to BillChooseOrderDetailsActivity. They start as empty ids with the
     * name 全部, and recordChooseOrderInfo replaces them from the bill's saved choose-bill JSON.
     */
    String ptypeid = "", pfullname = "全部", parid = "", parname = "全部";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("BillSaleActivity", this);
    }

    @Override
    protected void setMenuItemVisible(Menu menu) {
        if (isFromExternalVchtype())
            menu.findItem(R.id.jump_to_history_report).setVisible(false);

        // In edit mode the whole bill-options list is hidden, so the reference-order and history
        // items below are only set up for new bills.
        if (billNdx.getOperation().equals("edit")) {
            menu.findItem(R.id.menu_bill_options_list).setVisible(false);
        } else {

            // Reference-order needs rights on both 11 and 151, while history needs 11 only. For
            // example, rights on 11 without 151 from a normal entry show the list with only the
            // history item.
            Boolean hasOrderLimit = RightsCommon.checkVchtypeLimit("11") && RightsCommon.checkVchtypeLimit("151");//参考订货单权限
            Boolean hasBillBackLimit = RightsCommon.checkVchtypeLimit("11");//历史单据权限

            //如果通过跳转页面带过来，则不显示历史单据
            if (isFromExternalVchtype())
                hasBillBackLimit = false;
            // The list entry appears when either of its two sub-items would be visible.
            menu.findItem(R.id.menu_bill_options_list).setVisible(hasOrderLimit || hasBillBackLimit);

            menu.findItem(R.id.menu_bill_options_referorder).setVisible(hasOrderLimit);
            menu.findItem(R.id.menu_bill_options_historyrecord).setVisible(hasBillBackLimit);
        }
    }

    @Override
    protected boolean isChooseBill() {
        // A null or empty source returns false before equals is reached. Only saleordertosalebill
        // and salebacktosalebill count as choose-bill sources.
        if (StringUtils.isNullOrEmpty(sourceVchtypeExtra)) return false;
        return (sourceVchtypeExtra.equals("saleordertosalebill") || sourceVchtypeExtra.equals("salebacktosalebill"));
    }


    @Override
    protected void addChildHeaderView(ViewGroup v) {
        super.addChildHeaderView(v);

        addCtypeView(v);//添加客户View
        // The same flag decides the PDA scan view and the ktype divider; the divider shows only
        // when PDA scanning is not supported.
        boolean supportPadScan = isSupportPDA();
        addKtypeView(v);
        ktypeView.setDivideVisible(!supportPadScan);
        addPDAScanView(v,supportPadScan);

        addSelectPtypeView(v);

    }

    @Override
    protected void addTextWhatcher() {
        // Both views exist only after addChildFooterView has added them; if either is missing, no
        // watcher is attached.
        if (rasureTotalView != null && realTotalView != null) {
            // Rounding-off is limited to 2 decimals and a cap of 100000000000. Each finished edit
            // sets actual received to the bill tax total minus rounding-off, e.g. 105.30 minus
            // 0.30 gives 105.
            watcher.addTarget(rasureTotalView.editValue, new DecimalTextWhatcher.WatcherConfig(2, 100000000000d, new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText widget, String value) {
                    if (realTotalView != null) {
                        realTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(
                                DecimalUtils.stringToDouble(billNdx.getBilltaxtotal()) - DecimalUtils.stringToDouble(value)));
                    }
                    // The new rounding-off is stored on billNdx and the bill is flagged as
                    // changed.
                    billNdx.wtypetotal = rasureTotalView.getValue();
                    BillChanged = true;
                }
            }));
            // This is the reverse direction: entering actual received sets rounding-off to the tax
            // total minus that amount. For example, 100 entered against 105.30 gives 5.30.
            watcher.addTarget(realTotalView.editValue,
                    new DecimalTextWhatcher.WatcherConfig(2, Double.MAX_VALUE, new DecimalTextWhatcher.Callback() {
                        @Override
                        public void onChangeFinished(EditText widget, String value) {
                            if (rasureTotalView != null) {
                                rasureTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(
                                        DecimalUtils.stringToDouble(billNdx.getBilltaxtotal()) - DecimalUtils.stringToDouble(value)));
                            }
                            billNdx.wtypetotal = rasureTotalView.getValue();
                            BillChanged = true;
                        }
                    }));
        }
    }

    @Override
    protected void addChildFooterView(ViewGroup v) {
        addSumTotal(v);//添加总金额
        addRasureTotal(v); //添加抹零金额
        // Rounding-off and actual-received are shown only when system setting 70 is on.
        rasureTotalView.setVisible(ConfigComm.checkSysCon(70));
        addRealTotal(v);//添加实收金额
        realTotalView.setVisible(ConfigComm.checkSysCon(70));
        addGatheringAccount(v);//添加收款退款账号

        //添加分割线
        addDividerView(v);

        addEtype(v);//添加业务员View
        addDtype(v);//添加部门View
        addMtype(v);//添加物流账号View

        addUserDefined(v);//添加自定义

        addSummary(v);//添加摘要

    }

    @Override
    protected void checkTitleData(boolean needCheckValidate, List<String> unValidateList) {
        super.checkTitleData(needCheckValidate, unValidateList);
        // Each failed check appends a message rather than stopping, so every problem is reported
        // together.
        if(needCheckValidate) {
            checkCtype(unValidateList);
            checkKtype(unValidateList);
            double totalDouble=DecimalUtils.stringToDouble(totalView.getValue());
            if (DecimalUtils.stringToDouble(realTotalView.getValue()) < 0) unValidateList.add("应收金额不能为负数");
            if (totalDouble< 0) unValidateList.add("合计金额不能为负数");
            if (DecimalUtils.totalToZeroReturnDouble(receiptAccountView.getAccountTotal()) < 0) unValidateList.add("收款金额不能为负数");
        }
    }

    @Override
    protected List<String> billDetailCheckValidate(boolean needCheckValidate, ArrayList<BillDetailModel> billDetailModelList) {
        // Messages number rows from 1, and one row can add several messages.
        List<String> unValidateMsgList = new ArrayList<>(0);
        int row = 1;
        for (BillDetailModel billDetailModel : billDetailModelList) {
            // A quantity that parses as 0 is rejected. A negative quantity passes unless the row
            // came from a chosen bill.
            if (DecimalUtils.stringToDouble(billDetailModel.getQty()) == 0.0)
                unValidateMsgList.add(String.format("第%d行明细数量不能为空或零", row));
            if (billDetailModel.fromchoosebill && DecimalUtils.stringToDouble(billDetailModel.getQty()) < 0.0)
                unValidateMsgList.add(String.format("第%d行明细为选单数据，数量不能为负", row));
            if (DecimalUtils.stringToDouble(billDetailModel.getTaxprice()) < 0.0)
                unValidateMsgList.add(String.format("第%d行明细单价不能为负数", row));
            // A unit of "0" is treated the same as a missing unit.
            if (StringUtils.isNullOrEmpty(billDetailModel.getUnit()) || billDetailModel.getUnit().equals("0"))
                unValidateMsgList.add(String.format("第%d行明细单位不正确，请修改", row));
            // Discounted amount plus tax, rounded by doubleToDoubleTotal, must exactly equal
            // tax_total. For example, 100.00 plus 13.00 must match 113.00.
            if (DecimalUtils.doubleToDoubleTotal(DecimalUtils.stringToDoubleTotal(billDetailModel.getDiscounttotal()) + DecimalUtils.stringToDoubleTotal(billDetailModel.getTaxtotal())) !=
                    DecimalUtils.stringToDoubleTotal(billDetailModel.getTax_total()))
                unValidateMsgList.add(String.format("第%d行明细折后金额加税额不等于价税合计，请修改", row));
            row++;
        }
        return unValidateMsgList;
    }

    @Override
    protected void toScanBarcode() {
        // The scanner gets the current ktype and customer ids and the bill's serial-number list.
        WlbScanActivity.startKCTypeScan(this, sVchtype, true, ktypeView.getValue(), ctypeView.getValue(), billsSns);
    }

    @Override
    public void toOptionsReferorder() {
        // Each id and name stays empty when its view has not been built, so the screen can still
        // be opened.
        String ctId = "", ctName = "", ctTotal = "";
        if (ctypeView != null) {
            ctId = ctypeView.getValue();
            ctName = ctypeView.getName();
            ctTotal = ctypeView.getTotal();
        }
        String ktId = "", ktName = "";
        if (ktypeView != null) {
            ktId = ktypeView.getValue();
            ktName = ktypeView.getName();
        }

        String etId = "", etName = "";
        if (etypeView != null) {
            etId = etypeView.getValue();
            etName = etypeView.getName();
        }
        // The ptype and par filter values come from recordChooseOrderInfo, and the external
        // vchtype and code are passed along.
        BillChooseOrderDetailsActivity.startActivity(this, "true", ctId, ctName, ktId, ktName,
                ptypeid, pfullname, parid, parname, etId, etName, DecimalUtils.stringToDouble(ctTotal), 103, true,externalVchtypeExtra,billNdx.getExternalvchcode());
    }

    /**
     *  记录上次进入选品页时使用的参数
     */
    protected void recordChooseOrderInfo(){
        // This runs only when a bill exists and carries choose-bill info; otherwise the filter
        // keeps its earlier values.
        if (billNdx != null && !StringUtils.isNullOrEmpty(billNdx.getChoosebillinfo())) {
            ChooseBillQueryInfo entity =new Gson().fromJson(billNdx.getChoosebillinfo(),ChooseBillQueryInfo.class);
            ptypeid = entity.getPtypeId();
            pfullname = entity.getPfullname();
            parid = entity.getParid();
            parname = entity.getParname();
        }
    }

    @Override
    protected void toOptionsHistoryrecord() {
        openSaleHistory();
    }

    @Override
    protected void beforeSaveBill() {
        super.beforeSaveBill();
        // Both amounts are read from the views at save time, rounded by totalToEmptyWithStr, so
        // the saved bill matches what is on screen.
        billNdx.wtypetotal = DecimalUtils.totalToEmptyWithStr(rasureTotalView.getValue());
        billNdx.realtotal = DecimalUtils.totalToEmptyWithStr(realTotalView.getValue());
    }

    @Override
    protected void displayBillData() {
        super.displayBillData();

        if (isFromExternalVchtype()) {   //如果通过跳转页面带过来，则不能更改客户
            ctypeView.setEnabled(false);
            ctypeView.setIsLongPressCancel(false);
        } else {
            // Otherwise the customer can be changed and cleared by long press.
            ctypeView.setEnabled(true);
            ctypeView.setIsLongPressCancel(true);
        }

        // The filter is restored after the bill is displayed, so the next reference-order launch
        // reuses the last query.
        recordChooseOrderInfo();
    }

    @Override
    protected void toOptionsHistoryBillReport() {
        super.toOptionsHistoryBillReport();
        // "11" is the same vchtype used by the rights checks above.
        jumpToHistoryReport(BillSaleActivity.this, BillRecordActivity.class, "销售单", "11");
    }

}
