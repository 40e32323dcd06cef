/*
 * Runs the purchase-bill screen on top of BaseBill. It supplies a supplier selector and a
 * warehouse selector, copies their values into the bill header before saving, checks the total,
 * and launches product selection, barcode scanning and row editing. The Bluetooth scanner model is
 * re-synced with both selector ids after every selection and every time data is loaded. Rows
 * picked on another screen arrive through the static INTENT field, which the next onResume reads
 * once.
 */
package com.nordenia.business.bills.billactivity.buy;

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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.RootSelectorView;

import java.util.ArrayList;

/**
 * 采购单
 */
public class PurchaseBillActivity extends BaseBill<NdxModel_PurchaseBill, DetailModel_PurchaseBill> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getActionBar().setTitle("采购单");
        // The scanner model is tagged with the same "buybill" type that the selectors, the scanner
        // and product selection use.
        mBluetoothScannerModel.setBilltype(getBillType());
        //记录当前的界面类型
        ActivityManager.getInstance().addActivity("PurchaseBill",this);
    }

    /**
     * Handed in from outside this instance and read on the next onResume; it is reset to null
     * there, so the same returned rows are never applied twice.
     */
    public static Intent INTENT = null;
    @Override
    protected void onResume() {
        super.onResume();
        //判断打开方式为返回打开
        if (INTENT != null && INTENT.getExtras().containsKey("operation")) {
            String opr = INTENT.getStringExtra("operation");
            if (opr != null && opr.equals("selectcombo")) {
                //获取返回的数据,更新主单界面
                ArrayList<DetailModel_PurchaseBill> tempBillDetailList = (ArrayList<DetailModel_PurchaseBill>) INTENT.getSerializableExtra("billrows");
                // Each returned row passes through addCalcDetailModel(obj, true) before it is
                // appended. refreshSumValue then recomputes the totals over the whole list,
                // including the rows that were already there.
                for (DetailModel_PurchaseBill obj : tempBillDetailList) {
                    billDetailList.add(addCalcDetailModel(obj, true));
                }
                refreshSumValue();
            }
            // This is cleared even when the operation is not "selectcombo", so a stale intent is
            // not looked at again.
            INTENT = null;
        }

        //获得调用Android MTJ Android SDK提供的统计分析功能加session开始记录的统计方法
        StatService.onPageStart(this, "采购单PurchaseBillp");
    }

    @Override
    public void onPause(){
        super.onPause();
        //获得调用Android MTJ Android SDK提供的统计分析功能加session结束记录的统计方法
        StatService.onPageEnd(this, "采购单PurchaseBillp");
    }

    @Override
    protected void initParams() {
        // The purchase-bill model is created before super.initParams() runs, so it already exists
        // when the base initialisation is reached.
        billNdxModel = new NdxModel_PurchaseBill();
        super.initParams();

        // A missing extra becomes "", so the equals checks in isChooseBill never run on a null.
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");

    }

    //是否可以选择单据
    @Override
    protected boolean isChooseBill() {
        if (billNdxModel != null && billNdxModel.externalvchtype != null) {
            // Choosing source bills is allowed only for these two external voucher types; any
            // other value, including "", returns false.
            if (billNdxModel.externalvchtype.equals("purchaseordertopurchasebill") || billNdxModel.externalvchtype.equals("purchasebacktopurchasebill")) {
                return true;
            }
        }
        return false;
    }

    //region 用于输入基础信息的View
    private BaseInfoSelectorView btypeView;
    private BaseInfoSelectorView ktypeView;

    @Override
    public void addNdxView(ViewGroup layout) {
        // Both selectors share one listener, and the order of addView puts the supplier above the
        // warehouse.
        btypeView = ViewCommon.addCTypeSelect(this, "供应商", true);
        btypeView.setIsShowStatus(true);
        btypeView.setOnSelectClickListener(onSelectClickListener);
        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        layout.addView(btypeView);
        layout.addView(ktypeView);
    }

    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
        @Override
        public void onSelectClick(View baseInfoSelectorView) {
        }

        @Override
        public void onAfterSelectClick(View baseInfoSelectorView, String name, String value, BaseInfoModel baseInfoModel) {
            //蓝牙扫描信息
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }

        @Override
        public void onAfterLongClick(View baseInfoSelectorView) {
            //蓝牙扫描信息
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }
    };

    //endregion

    //单据名
    @Override
    public String getBillType() {
        return "buybill";
    }

    //初始化单据方法名
    @Override
    protected String getInitBillMethod() {
        return "initbuybill";
    }

    //提交单据方法名
    @Override
    protected String getSubmitBillMethod() {
        return null;
    }

    @Override
    protected void beforeSaveBill() {
        //主单数据的整体属性
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
        billNdxModel.billtaxtotal = ComFunc.TotalZeroToEmpty(sTaxTotalSum);

        billNdxModel.btypeid = btypeView.getValue();
        billNdxModel.bfullname = btypeView.getName();
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
    }

    @Override
    public void setNextEnable() {
        // Next is enabled only with at least one row and both selector names non-empty. For
        // example, with 2 rows and no warehouse chosen, it stays disabled.
        btnNext.setEnabled(((billDetailList.size() > 0 && !btypeView.getName().equals("")) && !ktypeView.getName().equals("")));
    }

    @Override
    public void displayNdxDataByView(NdxModel_PurchaseBill ndxModel) {
        //view从数据库中读入数据
        btypeView.setName(ndxModel.bfullname);
        btypeView.setValue(ndxModel.btypeid);
        ktypeView.setName(ndxModel.kfullname);
        ktypeView.setValue(ndxModel.ktypeid);

        label_BillQty.setText(ndxModel.getBillqty());
        label_BillTotal.setText(ndxModel.getBilltotal());

        // For a bill that came from a valuation in-storage bill, the selectors, the row context
        // menu, and the add and scan buttons are turned off, which leaves the rows read-only.
        if (AppSetting.stringToBool(ndxModel.getFromvaluationinstoragebill())) {
            btypeView.setEnabled(false);
            ktypeView.setEnabled(false);
            //刪除编辑
            mListView.setOnCreateContextMenuListener(null);
            btnAddPtype.setEnabled(false);
            btnScanBarcode.setEnabled(false);
        }

        //蓝牙扫描信息
        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    @Override
    public void setDefaultData() {
        //设置默认值，取自billConfigModel
        billNdxModel.bfullname = billConfigModel.cfullname;
        billNdxModel.btypeid = billConfigModel.ctypeid;
        btypeView.setName(billNdxModel.bfullname);
        btypeView.setValue(billNdxModel.btypeid);

        billNdxModel.ktypeid= billConfigModel.outktypeid;
        billNdxModel.kfullname= billConfigModel.outkfullname;
        ktypeView.setName(billNdxModel.kfullname);
        ktypeView.setValue(billNdxModel.ktypeid);


        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid= AppSetting.getAppSetting().getDefaultAgentId();

        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid= AppSetting.getAppSetting().getDefaultDepartId();

        //蓝牙扫描信息
        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    @Override
    protected void removeDetailFromChooseBill(boolean yes) {
        super.removeDetailFromChooseBill(yes);
        // The summary is cleared only when the removal was confirmed.
        if (yes) {
            billNdxModel.setSummary("");
        }
    }

    @Override
    public boolean checkValidity() {
        // The displayed total is rejected if its text holds a minus sign. The numeric sum is then
        // bounded on both sides, so 150000000 fails because it is above 1E08.
        if (label_BillTotal.getText().toString().contains("-")) {
            showToast("金额合计不能为负数");
            return false;
        }

        if (ComFunc.totalToZeroReturnDouble(sTotalSum) > 1E08
                || ComFunc.totalToZeroReturnDouble(sTotalSum) < -1E08) {
            showToast("金额超过系统允许值");
            return false;
        }

        return true;
    }

    //选择商品，带价格权限控制
    @Override
    protected void toSelectPtype() {

        // Product selection is scoped to the currently selected supplier and warehouse. It allows
        // negative quantities, uses storage units, and passes on this screen's view-price and
        // modify-price permissions.
        BaseListBillConfigModel baseListBillConfigModel =new BaseListBillConfigModel(btypeView.getValue(), ktypeView.getValue());
        baseListBillConfigModel.setInputNegativeQty(true);
        baseListBillConfigModel.setStorageunit("true");
        baseListBillConfigModel.hasPriceLimit = viewPrice;
        baseListBillConfigModel.hasModifyPriceLimit = modifyPrice;
        baseListBillConfigModel.billName = getBillType();

        //选择供应商商品
        BaseInfoCommon.baseBillPtypeForBuy(this, baseListBillConfigModel);
    }

    //扫码
    @Override
    protected void toScanBarcode() {
        // The scanner receives the warehouse and supplier ids in that order, together with the
        // current serial-number list.
        WlbScanActivity.startKBTypeScan(this, getBillType(), true, ktypeView.getValue(), btypeView.getValue(), billSNList);
    }

    //编辑商品
    @Override
    protected void toEditDetailItem(int position) {
        // The row editor gets the same context that product selection uses, plus the row index and
        // the row itself. Its result comes back under request code TO_EDIT_DETAIL.
        Intent intent = new Intent();
        intent.setClass(mContext, PurchaseBillDetailEdit.class);
        intent.putExtra("billdetail_ctypeid", btypeView.getValue());
        intent.putExtra("billdetail_ktypeid", ktypeView.getValue());
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_rowdata", billDetailList.get(position));
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_snlist", billSNList);
        intent.putExtra("billDetail_viewprice", viewPrice);
        intent.putExtra("billDetail_modifyprice", modifyPrice);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    public void toNext() {
        // Moves on to the header screen, PurchaseBillTitleActivity, through the base toBillTitle.
        toBillTitle(PurchaseBillTitleActivity.class);
    }
}
