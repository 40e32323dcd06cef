/*
 * Runs the sales-order bill screen on top of BaseBill, with a customer selector and a warehouse
 * selector in the header. It fills them from intent extras or bill-config defaults and keeps the
 * Bluetooth scanner model's customer and warehouse ids in step with them. Detail rows come from
 * the product picker, barcode scanning, a per-row edit screen, or the static INTENT read on
 * resume. Before saving, the selector values and running sums are copied into the header model.
 * Next is enabled once there are rows and a customer, and it opens the title screen.
 */
package com.nordenia.business.bills.billactivity.sale;

import com.nordenia.business.billsnew.billdetail_300.sale.SaleOrderBillDetailEditfromv300;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billinterface.BaseBill;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

/** 销售订单 */
public class SaleOrderBillActivity extends BaseBill<NdxModel_SaleOrderBill,DetailModel_SaleOrderBill> {

    /** 客户ctypeview */
    private BaseInfoSelectorView ctypeView;

    /** 仓库ktypeview */
    private BaseInfoSelectorView ktypeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("销售订单");
        ActivityManager.getInstance().addActivity("SaleOrderBill", this);
        // Gives the scanner model the same bill type string that getBillType returns.
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    /** 处理外部传入的明细行（selectcombo） */
    @Override
    protected void onResume() {
        super.onResume();
        if (INTENT != null) {
            if (INTENT.getExtras().containsKey("operation")) {
                String opr = INTENT.getStringExtra("operation");
                // Only the "selectcombo" operation appends rows; each passed row goes through
                // addCalcDetailModel(obj, true) before it is added, and the sums are refreshed
                // once after the loop.
                if (opr != null && opr.equals("selectcombo")) {
                    ArrayList<DetailModel_SaleOrderBill> tempBillDetailList =
                        (ArrayList<DetailModel_SaleOrderBill>) INTENT.getSerializableExtra("billrows");
                    for (DetailModel_SaleOrderBill obj : tempBillDetailList) {
                        billDetailList.add(addCalcDetailModel(obj, true));
                    }
                    refreshSumValue();
                }
                // Clearing the static field whenever an "operation" key was present stops the same
                // rows from being appended again on the next resume; an INTENT without that key is
                // left in place.
                INTENT = null;
            }
        }
        // The page label must match the one passed to onPageEnd in onPause so the two calls pair
        // up.
        StatService.onPageStart(this, "销售订单SaleOrderBillp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "销售订单SaleOrderBillp");
    }

    /*外部传入的Intent数据*/
    public static Intent INTENT;

    @Override
    protected void initParams() {
        // The header model is created before super.initParams() runs, so it already exists during
        // that call.
        billNdxModel = new NdxModel_SaleOrderBill();
        super.initParams();
        // Missing extras become empty strings, so the equals checks in setDefaultData and the
        // emptiness check in displayNdxDataByView never see null.
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent()
            .getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent()
            .getStringExtra("externalvchcode");
    }

    @Override
    public void addNdxView(ViewGroup parent) {
        // Both selectors share onSelectClickListener, so a change to either re-syncs the scanner
        // ids.
        ctypeView = ViewCommon.addCTypeSelect(this, "客户", true);
        ctypeView.setIsShowStatus(true);
        ctypeView.setOnSelectClickListener(onSelectClickListener);
        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", false);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(ctypeView);
        parent.addView(ktypeView);
    }

    @Override
    public String getBillType() {
        return "saleorderbill";
    }

    @Override
    protected String getInitBillMethod() {
        return "initsaleorderbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return null;
    }

    @Override
    protected void beforeSaveBill() {
        // The selectors and running sums hold the current values, and the header model only picks
        // them up here.
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
        billNdxModel.billtaxtotal = ComFunc.TotalZeroToEmpty(sTaxTotalSum);
        billNdxModel.ctypeid = ctypeView.getValue();
        billNdxModel.cfullname = ctypeView.getName();
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
    }

    @Override
    public void setNextEnable() {
        // Requires at least one row and a non-empty customer name; for example, three rows with no
        // customer keep Next disabled.
        btnNext.setEnabled((billDetailList.size() > 0) && !ctypeView.getName().equals(""));
    }

    @Override
    public void displayNdxDataByView(NdxModel_SaleOrderBill billNdxModel) {
        ctypeView.setName(billNdxModel.cfullname);
        ctypeView.setValue(billNdxModel.ctypeid);
        ktypeView.setName(billNdxModel.kfullname);
        ktypeView.setValue(billNdxModel.ktypeid);
        label_BillQty.setText(billNdxModel.getBillqty());
        label_BillTotal.setText(billNdxModel.getBilltotal());
        // A bill tied to an external voucher keeps its customer locked when it is shown again.
        if (!StringUtils.isNullOrEmpty(billNdxModel.getExternalvchtype())) {
            ctypeView.setEnabled(false);
        }
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    @Override
    public void setDefaultData() {
        // For these four external sources the customer comes from the intent extras and the
        // selector is locked; any other value, including the empty default, uses the bill config's
        // customer.
        if (billNdxModel.externalvchtype.equals("visitselling")
            || billNdxModel.externalvchtype.equals("shopsale")
            || billNdxModel.externalvchtype.equals("visitplan")
            || billNdxModel.externalvchtype.equals("tempvisit")) {
            billNdxModel.cfullname = getIntent().getStringExtra("cfullname");
            billNdxModel.ctypeid = getIntent().getStringExtra("ctypeid");
            ctypeView.setName(billNdxModel.cfullname);
            ctypeView.setValue(billNdxModel.ctypeid);
            ctypeView.setEnabled(false);
        } else {
            billNdxModel.cfullname = billConfigModel.cfullname;
            billNdxModel.ctypeid = billConfigModel.ctypeid;
        }
        ctypeView.setName(billNdxModel.cfullname);
        ctypeView.setValue(billNdxModel.ctypeid);
        // The warehouse always comes from the config's out-warehouse fields, whatever the external
        // source.
        billNdxModel.ktypeid = billConfigModel.outktypeid;
        billNdxModel.kfullname = billConfigModel.outkfullname;
        ktypeView.setName(billNdxModel.kfullname);
        ktypeView.setValue(billNdxModel.ktypeid);
        // Agent and department defaults come from the app settings rather than the bill config.
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        // The scanner must see the defaults just applied, not ids left over from earlier.
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    @Override
    public boolean checkValidity() {
        // The negative check reads the displayed total label, while the range check below reads
        // sTotalSum.
        if (label_BillTotal.getText().toString().contains("-")) {
            showToast("金额合计不能为负数");
            return false;
        }
        String totalSum = sTotalSum;
        // The total must lie within ±1E08; for example, 150000000 fails with the over-limit toast.
        if (ComFunc.totalToZeroReturnDouble(totalSum) > 1E08
            || ComFunc.totalToZeroReturnDouble(totalSum) < -1E08){
            showToast("金额超过系统允许值");
            return false;
        }
        return true;
    }

    /** 选择存货 */
    @Override
    protected void toSelectPtype() {
        // The picker is scoped to the current customer and warehouse, disallows negative
        // quantities, and gets the view and modify price permissions.
        BaseListBillConfigModel baseListBillConfig =
            new BaseListBillConfigModel(ctypeView.getValue(), ktypeView.getValue());
        baseListBillConfig.setInputNegativeQty(false);
        baseListBillConfig.setStorageunit("false");
        baseListBillConfig.hasPriceLimit = viewPrice;
        baseListBillConfig.hasModifyPriceLimit = modifyPrice;
        baseListBillConfig.billName = getBillType();
        BaseInfoCommon.baseBillPtype(this, baseListBillConfig);
    }

    /** 扫码 */
    @Override
    protected void toScanBarcode() {
        // Passes the warehouse id before the customer id, plus the serial number list gathered so
        // far.
        WlbScanActivity.startKCTypeScan(this, getBillType(), true, ktypeView.getValue(), ctypeView.getValue(),
            billSNList);
    }

    /** 打开修改行动作 */
    @Override
    protected void toEditDetailItem(int position) {
        // The edit screen receives the row, its position, the config, the serial numbers and the
        // price permissions, and is started for result with ConstResult.TO_EDIT_DETAIL.
        Intent intent = new Intent();
        intent.setClass(mContext,SaleOrderBillDetailEditfromv300.class);
        intent.putExtra("billdetail_ctypeid", ctypeView.getValue());
        intent.putExtra("billdetail_ktypeid", ktypeView.getValue());
        intent.putExtra("billdetail_position",position);
        intent.putExtra("billdetail_rowdata", billDetailList.get(position));
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_snlist",billSNList);
        intent.putExtra("billDetail_viewprice", viewPrice);
        intent.putExtra("billDetail_modifyprice", modifyPrice);
        startActivityForResult(intent,ConstResult.TO_EDIT_DETAIL);
    }
    /**
     * onSelectClick is empty; after a selection or a long click, both scanner ids are re-read from
     * both selectors, whichever view fired.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {

        @Override
        public void onSelectClick(View v) {
        }

        @Override
        public void onAfterSelectClick(View v, String value, String text, BaseInfoModel data) {
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }

        @Override
        public void onAfterLongClick(View v) {
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }
    };

    @Override
    public void toNext() {
        // Moves to SaleOrderBillTitleActivity through the base toBillTitle.
        toBillTitle(SaleOrderBillTitleActivity.class);
    }
}
