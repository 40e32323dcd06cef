/*
 * Runs the "other outbound stock" bill screen on top of the generic BaseBill, with
 * NdxModel_OtherOutInStockBill as the header and DetailModel_OtherOutInStockBill as each row. The
 * header holds a business-unit selector and a warehouse selector. Each pick on either one is
 * copied into mBluetoothScannerModel, so scanning always uses the current pair. Both selectors are
 * created only in addNdxView, so every method that reads them depends on it having run first. When
 * the "specifycost" setting is on, a checkbox-styled label in the detail area toggles cost entry,
 * kept both in the label's tag (0/1) and in the header's specifycost ("0"/"1").
 */
package com.nordenia.business.bills.billactivity.stock;

import com.nordenia.business.billsnew.billdetail_300.stock.OtherInStockBillDetailEditfromv300;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billinterface.BaseBill;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.StringUtils;

public class OtherOutStockBillActivity extends BaseBill<NdxModel_OtherOutInStockBill, DetailModel_OtherOutInStockBill> {

    /**
     * Created in addNdxView and null before it; their values feed the header model, the scanner
     * model and every screen opened from here.
     */
    private BaseInfoSelectorView bctypeView, ktypeView;
    /**
     * Looked up only when "specifycost" is on, so it stays null otherwise; toSelectPtype checks
     * for that.
     */
    private TextView tvSalePtype;
    /**
     * One listener shared by both selectors: after a selection or a long press on either, both ids
     * are read again, so the scanner model never keeps a stale unit or warehouse.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {

        @Override
        public void onSelectClick(View baseInfoSelectorView) {

        }

        @Override
        public void onAfterSelectClick(View baseInfoSelectorView, String name, String value, BaseInfoModel data) {
            mBluetoothScannerModel.setTypeid(bctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }

        @Override
        public void onAfterLongClick(View baseInfoSelectorView) {
            mBluetoothScannerModel.setTypeid(bctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("其他出库单");
        //添加到实现销毁整个系统
        ActivityManager.getInstance().addActivity("OtherOutStockBill", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause so Baidu statistics can pair the start and end of
        // the visit.
        StatService.onPageStart(this, "其他出库单OtherOutStockBillp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "其他出库单OtherOutStockBillp");
    }

    @Override
    protected void initParams() {
        // The header model is created before super.initParams() runs, so it already exists during
        // the base setup.
        this.billNdxModel = new NdxModel_OtherOutInStockBill();
        super.initParams();
        // Set after the super call, so it overrides whatever value the base class gave it.
        this.modifyPrice = true;
    }

    @Override
    public void addNdxView(ViewGroup rootLayout) {

        bctypeView = ViewCommon.addBCTypeSelect(this, "往来单位", false);
        bctypeView.setIsShowStatus(true);
        bctypeView.setOnSelectClickListener(onSelectClickListener);

        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
        ktypeView.setOnSelectClickListener(onSelectClickListener);

        // The order of addView calls is the order the selectors appear: unit first, warehouse
        // second.
        rootLayout.addView(bctypeView);
        rootLayout.addView(ktypeView);

    }

    @Override
    public void addDetailView(ViewGroup rootLayout) {

        super.addDetailView(rootLayout);

        // The label starts unchecked: tag 0 with the normal checkbox drawable. setBounds is
        // required because setCompoundDrawables draws nothing without bounds.
        if (AppSetting.getAppSetting().getBool("specifycost")) {
            tvSalePtype = (TextView) rootLayout.findViewById(com.nordenia.wlbmiddleware.R.id.label_SalePType);
            tvSalePtype.setText(R.string.stockptype);
            tvSalePtype.setTag(0);
            Drawable left = getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.wlb_checkbox_normal);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(left, null, null, null);

            // Without viewPrice the label is shown but never toggles, so specifycost keeps
            // whatever was loaded.
            if (viewPrice) {
                tvSalePtype.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleCost();
                    }
                });
            }
        }

    }

    @Override
    public String getBillType() {
        return "outstorageotherbill";
    }

    @Override
    protected String getInitBillMethod() {
        return "initoutstorageotherbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return null;
    }

    @Override
    protected void beforeSaveBill() {
        // Header totals are taken from the running sums kept by the base class, then the chosen
        // unit and warehouse are stored by id and name.
        this.billNdxModel.billqty = sQtySum;
        this.billNdxModel.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);

        this.billNdxModel.bctypeid = bctypeView.getValue();
        this.billNdxModel.bcfullname = bctypeView.getName();

        this.billNdxModel.ktypeid = ktypeView.getValue();
        this.billNdxModel.kfullname = ktypeView.getName();


    }

    @Override
    public void setNextEnable() {
        // Next needs at least one row and a warehouse; the unit may stay empty. For example, 3
        // rows with no warehouse keeps the button disabled.
        this.btnNext.setEnabled(billDetailList.size() > 0 && !StringUtils.isNullOrEmpty(ktypeView.getValue()));
    }

    @Override
    public void displayNdxDataByView(NdxModel_OtherOutInStockBill ndx) {

        bctypeView.setName(ndx.bcfullname);
        bctypeView.setValue(ndx.bctypeid);

        ktypeView.setName(ndx.kfullname);
        ktypeView.setValue(ndx.ktypeid);

        label_BillQty.setText(ndx.getBillqty());
        label_BillTotal.setText(ndx.getBilltotal());
        // bills generated from another bill keep their unit fixed when edited
        if (!StringUtils.isNullOrEmpty(ndx.getExternalvchtype()) && ndx.operation.equals("edit")) {
            bctypeView.setEnabled(false);
        }

        // Resynced here because the selectors were just filled from the loaded bill rather than by
        // the listener.
        mBluetoothScannerModel.setTypeid(bctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        // Restores the checked state of a saved bill only when it stored "1"; in every other case
        // the unchecked state from addDetailView stays. tvSalePtype is non-null here because the
        // same setting guards its lookup.
        if (AppSetting.getAppSetting().getBool("specifycost") && ndx.getSpecifycost().equals("1")) {
            tvSalePtype.setTag(1);
            Drawable left = getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.wlb_checkbox_checked);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(left, null, null, null);

        }

    }

    @Override
    public void setDefaultData() {
        // A new bill defaults to the configured outbound warehouse. The unit is left empty, so the
        // scanner model below gets whatever the unit selector holds.
        this.billNdxModel.ktypeid = this.billConfigModel.outktypeid;
        this.billNdxModel.kfullname = this.billConfigModel.outkfullname;
        ktypeView.setName(this.billNdxModel.kfullname);
        ktypeView.setValue(this.billNdxModel.ktypeid);

        this.billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent(); //默认经手人名称
        this.billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId(); //默认经手人ID

        this.billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart(); //默认部门名称
        this.billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId(); //默认部门ID

        mBluetoothScannerModel.setTypeid(bctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }


    @Override
    protected void removeDetailFromChooseBill(boolean onNewBill) {
        super.removeDetailFromChooseBill(onNewBill);
        // the summary of the source bill is not carried over
        if (onNewBill) {
            billNdxModel.setSummary("");
        }
    }

    /**
     * Flips between two states and keeps the tag, the drawable and the header's specifycost in
     * step: tag 0 becomes 1 with the checked icon and "1", and tag 1 goes back to 0 with "0".
     */
    protected void toggleCost() {
        // The tag was set from an int literal, so it unboxes as an Integer.
        if ((Integer) tvSalePtype.getTag() == 0) {
            tvSalePtype.setTag(1);
            Drawable left = getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.wlb_checkbox_checked);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(left, null, null, null);
            billNdxModel.setSpecifycost("1");
        } else {
            tvSalePtype.setTag(0);
            Drawable left = getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.wlb_checkbox_normal);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(left, null, null, null);
            billNdxModel.setSpecifycost("0");
        }
    }

    @Override
    protected void toSelectPtype() {
        // Product selection is scoped to the currently chosen unit and warehouse ids.
        BaseListBillConfigModel listBillConfigModel = new BaseListBillConfigModel(bctypeView.getValue(), ktypeView.getValue());
        listBillConfigModel.setInputNegativeQty(true);
        listBillConfigModel.setStorageunit("false");
        listBillConfigModel.hasPriceLimit = viewPrice;
        listBillConfigModel.setBillType(3);
        // With "specifycost" on, the price column is labelled as cost instead of unit price.
        listBillConfigModel.priceLable = AppSetting.getAppSetting().getBool("specifycost") ? "成本" : "单价";
        // the cost checkbox only exists when specifycost is on
        listBillConfigModel.hasModifyPriceLimit = tvSalePtype != null && AppSetting.stringToBool(tvSalePtype.getTag().toString());
        listBillConfigModel.billName = getBillType();
        BaseInfoCommon.baseBillPtype(OtherOutStockBillActivity.this, listBillConfigModel);
    }

    @Override
    protected void toScanBarcode() {
        // The scan screen gets the warehouse, the unit and the current serial-number list, in that
        // order.
        WlbScanActivity.startKCTypeScan(this, getBillType(), true,
                ktypeView.getValue(),
                bctypeView.getValue(), billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {

        Intent intent = new Intent();
        // Rows are edited in the shared other-in-stock detail editor. It gets the header ids, the
        // row and its position, the config, the serial numbers and both price flags, and its
        // result comes back under TO_EDIT_DETAIL.
        intent.setClass(mContext, OtherInStockBillDetailEditfromv300.class);
        intent.putExtra("billdetail_ctypeid", bctypeView.getValue());
        intent.putExtra("billdetail_ktypeid", ktypeView.getValue());
        intent.putExtra("billdetail_position", position);
        DetailModel_OtherOutInStockBill detailData = billDetailList.get(position);

        intent.putExtra("billdetail_rowdata", detailData);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_snlist", billSNList);
        intent.putExtra("billDetail_viewprice", viewPrice);
        intent.putExtra("billDetail_modifyprice", modifyPrice);
        OtherOutStockBillActivity.this.startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);

    }

    @Override
    public void toNext() {
        // The next step is the bill title screen, where the remaining header fields are entered.
        toBillTitle(OtherOutStockBillTitleActivity.class);
    }
}
