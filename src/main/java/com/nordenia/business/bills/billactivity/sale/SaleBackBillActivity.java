/*
 * Runs the entry screen for a sales return bill (titled 销售退货单) on top of the shared bill workflow
 * in BaseBill. It adds a customer selector and a warehouse selector to the header area and fills
 * them with defaults. It checks the totals, then hands work off to the product picker, the barcode
 * scanner, the row editor and the title screen. After every pick, default fill and display, both
 * selector ids are copied into mBluetoothScannerModel, so scans always use the current customer
 * and warehouse. Rows picked as a combo come back through the static INTENT, which onResume reads
 * once and then clears.
 */
package com.nordenia.business.bills.billactivity.sale;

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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

public class SaleBackBillActivity extends BaseBill<NdxModel_SaleBackBill,DetailModel_SaleBackBill> {
    /**
     * Because this is static, one value is shared by all instances of this screen. onResume reads
     * it and always sets it back to null, so the same returned rows are never added twice.
     */
    public static Intent INTENT;
    private BaseInfoSelectorView ctypeView;
    private BaseInfoSelectorView ktypeView;
    /**
     * Both selectors share this listener. After a pick or a long press it copies both current ids
     * into the scanner model, so a scan taken next matches what is shown. A plain click does
     * nothing here.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
        @Override
        public void onSelectClick(View v) {
        }

        @Override
        public void onAfterSelectClick(View v, String action, String result1, BaseInfoModel result2) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("销售退货单");
        // The scanner model is tagged once, at creation, with this screen's bill type,
        // "salebackbill".
        mBluetoothScannerModel.setBilltype(getBillType());
        com.nordenia.wlbmiddleware.ActivityManager.getInstance().addActivity("SaleBackBillActivity", this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rows are appended only for the "selectcombo" operation. Any other operation still clears
        // INTENT without changing the rows.
        if(INTENT!=null&&INTENT.getExtras().containsKey("operation")){			String opr=INTENT.getStringExtra("operation");
            if(opr!=null&&opr.equals("selectcombo")){
                ArrayList<DetailModel_SaleBackBill> tempBillDetailList = (ArrayList<DetailModel_SaleBackBill>) INTENT.getSerializableExtra("billrows");
                // Each returned row goes through addCalcDetailModel before it is appended. The
                // sums are refreshed once, after the whole batch.
                for (DetailModel_SaleBackBill byd : tempBillDetailList) {
                    billDetailList.add(addCalcDetailModel(byd, true));
                }
                refreshSumValue();
            }
            INTENT=null;		}

        StatService.onPageStart(this, "销售退货单SaleBackBillp");
    }

    @Override
    protected void initParams() {
        // The bill model is created before the base setup runs, and the external source fields are
        // filled after it.
        billNdxModel = new NdxModel_SaleBackBill();
        super.initParams();
        // A missing extra becomes "" rather than null. setDefaultData relies on this, because it
        // calls equals on externalvchtype with no null check.
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ?
                "" : getIntent().getStringExtra("externalvchtype");

        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ?
                "" : getIntent().getStringExtra("externalvchcode");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "销售退货单SaleBackBillp");
    }

    @Override
    protected boolean isChooseBill() {
        // Only bills converted from a sales order or from a sales return count as chosen from
        // another bill.
        return billNdxModel != null && billNdxModel.externalvchtype != null
                && (billNdxModel.externalvchtype.equals("saleordertosalebill")
                || billNdxModel.externalvchtype.equals("salebacktosalebill"));
    }

    @Override
    public void addNdxView(ViewGroup ll_ndx) {
        // Both selectors are required and share the listener above. Only the customer selector
        // shows its status.
        ctypeView = ViewCommon.addCTypeSelect(this, "客户", true);
        ctypeView.setIsShowStatus(true);
        ctypeView.setOnSelectClickListener(onSelectClickListener);
        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        ll_ndx.addView(ctypeView);
        ll_ndx.addView(ktypeView);
    }

    @Override
    public String getBillType() {
        return "salebackbill";
    }

    @Override
    protected String getInitBillMethod() {
        return "initsalebackbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return null;
    }

    @Override
    protected void beforeSaveBill() {
        // The running quantity and money sums, and both selectors' ids and names, are copied into
        // the model here. The model therefore matches the screen at save time.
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
        // Next is enabled only when there is at least one row and both selectors have a non-empty
        // name. For example, with three rows but no warehouse chosen, it stays disabled.
        btnNext.setEnabled(!(billDetailList.size() <= 0 || ctypeView.getName().equals("") || ktypeView.getName().equals("")));

    }

    @Override
    public void displayNdxDataByView(NdxModel_SaleBackBill billNdxModel) {
        ctypeView.setName(billNdxModel.cfullname);
        ctypeView.setValue(billNdxModel.ctypeid);
        ktypeView.setName(billNdxModel.kfullname);
        ktypeView.setValue(billNdxModel.ktypeid);
        label_BillQty.setText(billNdxModel.getBillqty());
        label_BillTotal.setText(billNdxModel.getBilltotal());


        // When an externally sourced bill is opened for editing, the customer is locked.
        if (!StringUtils.isNullOrEmpty(billNdxModel.getExternalvchtype())&&billNdxModel.operation.equals("edit")) {
            ctypeView.setEnabled(false);
        }
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    @Override
    public void setDefaultData() {
        // For the four visit and shop sale entry types, the customer comes from the launching
        // intent and its selector is locked. Every other type takes the customer from the bill
        // config.
        if(billNdxModel.externalvchtype.equals("visitselling")
                ||billNdxModel.externalvchtype.equals("shopsale")
                ||billNdxModel.externalvchtype.equals("visitplan")
                ||billNdxModel.externalvchtype.equals("tempvisit")){
            billNdxModel.cfullname =  getIntent().getStringExtra("cfullname");
            billNdxModel.ctypeid = getIntent().getStringExtra("ctypeid");
            ctypeView.setName(billNdxModel.cfullname);
            ctypeView.setValue(billNdxModel.ctypeid);
            ctypeView.setEnabled(false);

        }else {
            billNdxModel.cfullname = billConfigModel.cfullname;
            billNdxModel.ctypeid = billConfigModel.ctypeid;
        }
        // Writing the view again after the branch means both paths show the chosen customer.
        ctypeView.setName(billNdxModel.cfullname);
        ctypeView.setValue(billNdxModel.ctypeid);


        // The warehouse always comes from the config's outgoing warehouse fields. The agent and
        // department always come from the app settings.
        billNdxModel.ktypeid = billConfigModel.outktypeid;
        billNdxModel.kfullname = billConfigModel.outkfullname;
        ktypeView.setName(billNdxModel.kfullname);
        ktypeView.setValue(billNdxModel.ktypeid);

        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();

        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    @Override
    protected void removeDetailFromChooseBill(boolean changeValue) {
        super.removeDetailFromChooseBill(changeValue);
        if(changeValue){
            // When removing the chosen bill's rows also changes values, the summary is cleared
            // too.
            billNdxModel.setSummary("");
        }
    }

    @Override
    public boolean checkValidity() {
        // A negative total is caught by looking for a minus sign in the displayed total text, not
        // by comparing the number.
        if (label_BillTotal.getText().toString().contains("-")) {

            showToast("金额合计不能为负数");
            return false;

        } else {

            boolean validity = true;
            // The limit is strict in both directions. A total of 150,000,000 fails this check,
            // while exactly 100,000,000 passes.
            if(ComFunc.totalToZeroReturnDouble(sTotalSum)>1E08
                    ||ComFunc.totalToZeroReturnDouble(sTotalSum)<-1E08){
                showToast("金额超过系统允许值");
                validity=false;
            }
            return validity;

        }
    }
    @Override
    protected void toSelectPtype() {
        // The product picker is scoped to the selectors' current customer and warehouse ids, with
        // storage units turned off.
        BaseListBillConfigModel billConfig = new BaseListBillConfigModel(ctypeView.getValue(), ktypeView.getValue());
        // The picker is set up with storage units turned off and with the same price view and
        // price edit permissions as this screen.
        billConfig.setStorageunit("false");
        billConfig.hasPriceLimit = viewPrice;
        billConfig.hasModifyPriceLimit = modifyPrice;
        billConfig.billName = getBillType();
        BaseInfoCommon.baseBillPtype(this, billConfig);
    }

    @Override
    protected void toScanBarcode() {
        // The scanner is passed the warehouse id before the customer id, along with the serial
        // number list, so scanned rows can be matched against it.
        WlbScanActivity.startKCTypeScan(SaleBackBillActivity.this, getBillType(), true, ktypeView.getValue(), ctypeView.getValue(), billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        // The edit screen receives the current ids, the row position and data, the config, the
        // serial list and the price permissions. Its result comes back under TO_EDIT_DETAIL.
        Intent intent = new Intent();
        intent.setClass(mContext, SaleBackBillDetailEdit.class);
        intent.putExtra("billdetail_ctypeid", ctypeView.getValue());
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
        // The header entered here carries on to the title screen through the base class helper.
        toBillTitle(SaleBackBillTitleActivity.class);
    }
}
