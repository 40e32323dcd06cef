/*
 * Runs the purchase requisition bill screen on the generic BaseBill, typed to the requisition
 * header and detail models. Its header section holds a single requester selector added by
 * addNdxView, and that selector drives the Next button and is copied into the header in
 * beforeSaveBill. initParams creates the header model and records the external voucher type and
 * code from the intent. Product picking, scanning and row editing open the shared screens with
 * requisition settings, and toNext moves on to AskPurchaseBillTitleActivity.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billinterface.BaseBill;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.StringUtils;

/**
 * 请购单界面
 */
public class AskPurchaseBillActivity extends BaseBill<NdxModel_AskPurchaseBill, DetailModel_AskPurchaseBill> {

    /**
     * Created in addNdxView, so any method that reads it depends on that call having run first.
     */
    private BaseInfoSelectorView etypeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("请购单");
        // The bill type comes from getBillType, so the bluetooth scanner and toScanBarcode share
        // one string.
        mBluetoothScannerModel.setBilltype(getBillType());
        ActivityManager.getInstance().addActivity("AskPurchaseBill", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "请购单AskPurchaseOrderBillp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "请购单AskPurchaseOrderBillp");
    }

    @Override
    protected void initParams() {
        // The header model is created before super.initParams runs, and the external voucher
        // fields are filled only after it, with absent extras stored as "".
        billNdxModel = new NdxModel_AskPurchaseBill();
        super.initParams();
        billNdxModel.externalvchtype = getIntent()
                .getStringExtra("externalvchtype") == null ? "" : getIntent()
                .getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent()
                .getStringExtra("externalvchcode") == null ? "" : getIntent()
                .getStringExtra("externalvchcode");
    }

    @Override
    public void addNdxView(ViewGroup parent) {
        etypeView = ViewCommon.addETypeSelect(this, "请购人", true);
        // The selector's dialog is titled for choosing the requester.
        etypeView.setSelectorTitle("请购人选择");
        parent.addView(etypeView);
    }

    @Override
    public String getBillType() {
        return "buyrequisitionbill";
    }

    @Override
    protected String getInitBillMethod() {
        return "initbuyrequisitionbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return null;
    }

    @Override
    protected void beforeSaveBill() {
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
        billNdxModel.billtaxtotal = ComFunc
                .TotalZeroToEmpty(sTaxTotalSum);

        // The selector's current value is written into the header at save time, not when the
        // requester is picked.
        billNdxModel.reqetypeid = etypeView.getValue();
        billNdxModel.reqdfullname = etypeView.getName();

    }

    @Override
    public void setNextEnable() {
        // Needs at least one detail row and a non-empty selector value.
        btnNext.setEnabled(billDetailList.size() > 0
                && !StringUtils.isNullOrEmpty(etypeView.getValue()));
    }

    @Override
    public void displayNdxDataByView(NdxModel_AskPurchaseBill billNdxModel) {
        // Restores the selector and the summary labels from a loaded header model.
        etypeView.setName(billNdxModel.reqefullname);
        etypeView.setValue(billNdxModel.reqetypeid);
        label_BillQty.setText(billNdxModel.getBillqty());
        label_BillTotal.setText(billNdxModel.getBilltotal());
    }

    @Override
    public void setDefaultData() {

        etypeView.setName(billNdxModel.getReqefullname());
        etypeView.setValue(billNdxModel.getReqetypeid());

        // The agent and department are always taken from the app's default settings.
        billNdxModel.efullname = AppSetting
                .getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting
                .getAppSetting().getDefaultAgentId();
        billNdxModel.dfullname = AppSetting
                .getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting
                .getAppSetting().getDefaultDepartId();

    }

    @Override
    protected void toSelectPtype() {
        // Uses the same picker settings as AskPurchaseBill: no negative quantities, prices shown
        // per viewPrice, and price editing allowed.
        final BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel("", "");
        baseListBillConfig.setInputNegativeQty(false);
        baseListBillConfig.setStorageunit("true");
        baseListBillConfig.hasPriceLimit = viewPrice;
        baseListBillConfig.hasModifyPriceLimit = true;
        BaseInfoCommon.baseBillPtypeForBuy(this, baseListBillConfig);
    }

    @Override
    protected void toScanBarcode() {
        WlbScanActivity.startKBTypeScan(this, getBillType(), true, "", "", billSNList);
    }


    @Override
    protected void toEditDetailItem(int position) {
        Intent intent = new Intent();
        // Opens the row editor with empty customer and warehouse ids, along with the row, its
        // position, the config, the serial list and the price flags. The result returns under
        // TO_EDIT_DETAIL.
        intent.setClass(mContext, AskPurchaseBillDetailEdit.class);
        intent.putExtra("billdetail_ctypeid", "");
        intent.putExtra("billdetail_ktypeid", "");
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_rowdata", billDetailList.get(position));
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_snlist", billSNList);
        intent.putExtra("billDetail_viewprice", viewPrice);
        intent.putExtra("billDetail_modifyprice", modifyPrice);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    public boolean checkValidity() {
        // Only two checks run here: a minus sign in the total text, and a total outside ±100000000
        // (exclusive). For example, 100000001 is rejected.
        if (label_BillTotal.getText().toString().contains("-")) {
            showToast("金额合计不能为负数");
            return (false);
        }
        String totalSum = sTotalSum;
        if (ComFunc.totalToZeroReturnDouble(totalSum) > 100000000
                || ComFunc.totalToZeroReturnDouble(totalSum) < -100000000) {
            showToast("金额超过系统允许值");
            return (false);
        }
        return true;
    }

    @Override
    public void toNext() {
        // Moves on to the requisition title screen.
        toBillTitle(AskPurchaseBillTitleActivity.class);
    }
}
