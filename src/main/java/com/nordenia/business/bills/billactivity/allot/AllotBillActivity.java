/*
 * Builds the same stock-transfer bill on the generic BaseBill base, where the header is held in
 * two selector views instead of text rows. The sending and receiving warehouse selectors are the
 * live source of truth: beforeSaveBill copies their names and ids into billNdxModel, and
 * displayNdxDataByView pushes the model back into them. A single select listener serves both
 * selectors; it tells them apart by identity, keeps the scanner's warehouse in step with the
 * sending selector and re-evaluates Next after each change.
 */
package com.nordenia.business.bills.billactivity.allot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.business.bills.billinterface.BaseBill;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AllotBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.StringUtils;

public class AllotBillActivity extends BaseBill<NdxModel_AllotBill, DetailModel_AllotBill>
{
    BaseInfoSelectorView outKtypeView;
    BaseInfoSelectorView inKtypeView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("商品调拨");
        mBluetoothScannerModel.setBilltype("allotbill");
        ActivityManager.getInstance().addActivity("AllotBillActivity", this);
    }

    @Override
    protected void initParams()
    {
        // The transfer header model must exist before super.initParams runs, so that the base
        // class works on this concrete type.
        billNdxModel = new NdxModel_AllotBill();
        super.initParams();
    }

    @Override
    public void addNdxView(ViewGroup parent)
    {
        // Each selector is created with a caption and a true flag, and both share
        // onSelectClickListener. The order of addView calls puts the sending warehouse above the
        // receiving one.
        outKtypeView = ViewCommon.addUserDefineSelect(this, "发货仓库", true);
        outKtypeView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(outKtypeView);
        inKtypeView = ViewCommon.addUserDefineSelect(this, "收货仓库", true);
        inKtypeView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(inKtypeView);
    }

    @Override
    public void addDetailView(ViewGroup parent)
    {
        super.addDetailView(parent);
        listAdapter.setShowPrice(false);
    }

    @Override
    public String getBillType()
    {
        return "allotbill";
    }

    @Override
    protected String getInitBillMethod()
    {
        return "initallotbill";
    }

    @Override
    protected String getSubmitBillMethod()
    {
        return null;
    }

    @Override
    protected void beforeSaveBill()
    {
        // The model's warehouse fields are overwritten from the selectors here, so edits made only
        // to the model before saving are lost.
        billNdxModel.billqty = this.sQtySum;
        billNdxModel.kfullname = outKtypeView.getName();
        billNdxModel.ktypeid = outKtypeView.getValue();
        billNdxModel.receiptkfullname = inKtypeView.getName();
        billNdxModel.receiptktypeid = inKtypeView.getValue();
    }

    @Override
    public void setNextEnable()
    {
        // Enabled only with at least one row and non-empty values in both selectors.
        btnNext.setEnabled(
                billDetailList.size() > 0
                        && !StringUtils.isNullOrEmpty(outKtypeView.getValue())
                        && !StringUtils.isNullOrEmpty(inKtypeView.getValue())
        );
    }

    @Override
    public void displayNdxDataByView(NdxModel_AllotBill billNdxModel)
    {
        outKtypeView.setName(billNdxModel.getKfullname());
        outKtypeView.setValue(billNdxModel.getKtypeid());
        inKtypeView.setName(billNdxModel.getReceiptkfullname());
        inKtypeView.setValue(billNdxModel.getReceiptktypeid());
        label_BillQty.setText(billNdxModel.getBillqty());
        // The scanner's warehouse is reset from the sending selector each time the header is
        // redrawn, for example after a saved bill is loaded.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
    }

    @Override
    public void setDefaultData()
    {
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        // Unlike the older screen, no parent default step follows; the scanner takes whatever the
        // sending selector currently holds.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
    }

    @Override
    public boolean checkValidity()
    {
        // The check compares the selectors' display names rather than their ids; two warehouses
        // with the same name are therefore rejected.
        if (outKtypeView.getName().equals(inKtypeView.getName()))
        {
            showToast("发货仓库和收货仓库不能相同");
            return false;
        }

        return true;
    }

    @Override
    protected void toScanBarcode()
    {
        // Scans against the sending selector's warehouse and the current SN list.
        WlbScanActivity.startKBTypeScan(this, "allotbill", true, outKtypeView.getValue(), "", billSNList);
    }

    @Override
    protected void toSelectPtype()
    {
        BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel(
                "", outKtypeView.getValue());
        baseListBillConfig.setShowPrice(false);
        baseListBillConfig.setInputNegativeQty(false);
        BaseInfoCommon.baseBillPtype(
                this, baseListBillConfig);
    }

    @Override
    protected void toEditDetailItem(int position)
    {
        Intent intent = new Intent();
        intent.setClass(mContext, AllotBillDetailEdit.class);
        // The customer id is sent empty. The position lets the editor's result replace the same
        // row, and the SN list lets it see serials already in use.
        intent.putExtra("billdetail_ctypeid", "");
        intent.putExtra("billdetail_ktypeid", outKtypeView.getValue());
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_rowdata", billDetailList.get(position));
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_snlist", billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>()
    {
        @Override
        public void onSelectClick(View v)
        {
            // Any view other than the sending selector is treated as the receiving one.
            if (v == outKtypeView)
            {
                BaseInfoCommon.baseKtypeInfo(AllotBillActivity.this);
            } else
            {
                BaseInfoCommon.baseReceiptKtypeInfo(AllotBillActivity.this, "false");
            }
        }

        @Override
        public void onAfterSelectClick(View v, String name, String value, BaseInfoModel data)
        {
            ((BaseInfoSelectorView) v).setName(name);
            ((BaseInfoSelectorView) v).setValue(value);
            // Next is re-evaluated after the new value is stored, so it reflects that value. Only
            // a sending-side change reaches the scanner.
            setNextEnable();
            if (v == outKtypeView)
            {
                mBluetoothScannerModel.setKtypeid(value);
            }
        }

        @Override
        public void onAfterLongClick(View v)
        {
            ((BaseInfoSelectorView) v).setName("");
            ((BaseInfoSelectorView) v).setValue("");
            // A long click clears the selector; clearing the sending side also clears the
            // scanner's warehouse.
            setNextEnable();
            if (v == outKtypeView)
            {
                mBluetoothScannerModel.setKtypeid("");
            }
        }
    };

    @Override
    public void toNext() {
        // Continues to the title screen of this bill type.
        toBillTitle(AllotBillTitleActivity.class);
    }
}
