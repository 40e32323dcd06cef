/*
 * Runs the Android screen for an inbound stock bill by filling in the hooks of OtherStockParent
 * for the "instorageotherbill" bill type. getSelfPageParams reads the price permission and the
 * external voucher fields from the launching Intent, and setDefaultData then fills in the default
 * warehouse, agent and department. The user picks a warehouse and a client through onKtypeResult
 * and onBCtypeResult, and adds products through toBaseBillPtype and addBillDetailByBillPtype.
 * Every change calls setNextEnabled, and saveCheck and doNextDifferent pass the header to the
 * title page. The shared header model, billDetailList, billSNList and mBluetoothScannerModel must
 * stay in step, so each handler that changes an id updates all of them.
 */
package com.nordenia.business.bills.billactivity.stock;

import com.nordenia.business.billsnew.billdetail_300.stock.OtherInStockBillDetailEditfromv300;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.business.bills.billactivity.sale.SaleBillListActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCtypeModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

/**
 * 其他入库单
 */
public class OtherInStockBill extends OtherStockParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout and title are set before super.onCreate, so whatever the parent does with
        // views in onCreate already finds this layout.
        setContentView(R.layout.activity_other_in_stock_bill);
        getActionBar().setTitle("其他入库单");
        super.onCreate(savedInstanceState);
        // The scanner model is tagged with the same bill-type key that is used here for the
        // permission check, the scanner launch, the product picker and number editing.
        mBluetoothScannerModel.setBilltype("instorageotherbill");
        ActivityManager.getInstance().addActivity("OtherInStockBill", this);
    }

    @Override
    protected String getServerLimitMethod() {
        // Supplies the server method name that the parent uses to check limits for this bill type.
        return "initinstorageotherbill";
    }

    @Override
    protected void setDefaultData() {

        //仓库
        ndxModel_otherOutInStockBill.ktypeid = billConfigModel.inktypeid;
        // The default warehouse id and name come from the configuration's inbound-warehouse fields
        // and are mirrored to the label, so the Next button can become enabled once lines are
        // added.
        ndxModel_otherOutInStockBill.kfullname = billConfigModel.inkfullname;
        textView_KType.setText(billConfigModel.inkfullname);

        // The debt total arrives through an asynchronous callback, so the total label may update
        // after this method has returned.
        getBCtypeInfo(ndxModel_otherOutInStockBill.bctypeid, BillParent.ClientType.BCTYPE, new BillParent.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                setCtypeTotal(ComFunc.StringToDouble(defaultInfo.getDebttotal()));
            }
        });

        //经办人部门
        ndxModel_otherOutInStockBill.efullname = AppSetting.getAppSetting().getDefaultAgent();
        // Agent and department defaults come from the app settings as id and name pairs, and both
        // halves of each pair are set together.
        ndxModel_otherOutInStockBill.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        ndxModel_otherOutInStockBill.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        ndxModel_otherOutInStockBill.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();

        // Keeps the scanner model's type id equal to the header's client id, as onBCtypeResult
        // does later; the parent's setDefaultData runs only after every field here has been
        // filled.
        mBluetoothScannerModel.setTypeid(ndxModel_otherOutInStockBill.getBctypeid());
        super.setDefaultData();
    }

    @Override
    protected NdxModel_Bill getNdxModelBill() {
        return ndxModel_otherOutInStockBill;
    }

    @Override
    protected void displayNdxDataByView() {
        // Redraws the header from the model when a saved bill or draft is loaded. The debt total
        // is fetched again instead of being stored.
        tvCfullname.setText(ndxModel_otherOutInStockBill.getBcfullname());

        getBCtypeInfo(ndxModel_otherOutInStockBill.bctypeid, BillParent.ClientType.BCTYPE, new BillParent.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                setCtypeTotal(ComFunc.StringToDouble(defaultInfo.getDebttotal()));
            }
        });

        textView_KType.setText(ndxModel_otherOutInStockBill.getKfullname());
        label_BillQty.setText(ndxModel_otherOutInStockBill.getBillqty());
        label_BillTotal.setText(ndxModel_otherOutInStockBill.getBilltotal());

        // externalvchtype is never null here because getSelfPageParams replaces a missing extra
        // with "". When it is non-empty and the bill is being edited, the client row, label and
        // icon are all disabled.
        if (!StringUtils.isNullOrEmpty(ndxModel_otherOutInStockBill.getExternalvchtype())) {
            //有外部单据类型时，编辑状态下不能修改客户
            if (billNdxModel.operation.equals("edit")) {
                llytCtypeWithArtotal.setEnabled(false);
                tvCfullname.setEnabled(false);
                ivCfullname.setEnabled(false);

            }
        }
    }

    protected DetailModel_Bill getDetailModel_Bill() {
        return detailModel_otherOutInStockBill;
    }

    @Override
    protected void displayDetailData(ArrayList<Object> detailList) {

        // Replaces the current lines completely. Each raw item is converted and repriced through
        // addCalcDetailModel, and refreshSumValue then recomputes the totals and the Next state.
        billDetailList.clear();
        for (int i = 0; i < detailList.size(); i++) {
            DetailModel_OtherOutInStockBill detailModel = (DetailModel_OtherOutInStockBill) detailList.get(i);
            detailModel = (DetailModel_OtherOutInStockBill) addCalcDetailModel(detailModel, true);
            billDetailList.add(detailModel);
        }

        refreshSumValue();
    }

    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();

        //设置下一步能否点击
        setNextEnabled();
    }

    /**
     * 设置下一步能否点击
     */
    @Override
    protected void setNextEnabled() {
        // A client is not required to go on. For example, two lines with an empty ktypeid leave
        // Next disabled, and one line with any warehouse enables it.
        btnNext.setEnabled(billDetailList.size() > 0 && !StringUtils.isNullOrEmpty(ndxModel_otherOutInStockBill.ktypeid));
    }

    @Override
    protected void onBCtypeResult(BaseBCtypeModel.DetailBean bcInfoModel) {
        // Runs after the parent's handling: it stores the client id and name, refetches the debt
        // total, syncs the scanner and then re-evaluates Next.
        super.onBCtypeResult(bcInfoModel);
        ndxModel_otherOutInStockBill.bctypeid = bcInfoModel.getTypeid();
        ndxModel_otherOutInStockBill.bcfullname = bcInfoModel.getFullname();

        getBCtypeInfo(ndxModel_otherOutInStockBill.bctypeid, BillParent.ClientType.BCTYPE, new BillParent.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                setCtypeTotal(ComFunc.StringToDouble(defaultInfo.getDebttotal()));
            }
        });

        mBluetoothScannerModel.setTypeid(bcInfoModel.getTypeid());
        setNextEnabled();
    }

    @Override
    protected void onKtypeResult(BaseInfoModel baseInfoModel) {
        // Stores the chosen warehouse in the model, on the label and in the scanner model, so
        // later scans and product picks use it.
        ndxModel_otherOutInStockBill.ktypeid = baseInfoModel.getTypeid();
        ndxModel_otherOutInStockBill.kfullname = baseInfoModel.getFullname();
        textView_KType.setText(ndxModel_otherOutInStockBill.getKfullname());
        mBluetoothScannerModel.setKtypeid(baseInfoModel.getTypeid());
        setNextEnabled();
    }

    @Override
    protected double calculateSum(double sum) {
        // Adds each line's total, parsed from its string, to the incoming value. For example, a
        // start of 0 with totals "12.5" and "7.5" returns 20.0.
        for (Object aBillDetailList : billDetailList) {
            DetailModel_OtherOutInStockBill temp = (DetailModel_OtherOutInStockBill) aBillDetailList;
            String templeTotal = temp.getTotal();
            sum += ComFunc.StringToDouble(templeTotal);
        }

        return sum;
    }

    // 长按清空仓库或客户的确认回调
    private BillParent.OnNdxDeleteConfirmListener deleteListener = new BillParent.OnNdxDeleteConfirmListener() {
        @Override
        public void onDelete(TextView tv) {

            // onTCLongClick passes in textView_KType or tvCfullname, and that view's id chooses
            // which header field is cleared. Clearing the client also hides the debt-total row.
            tv.setText("");

            if (tv.getId() == ll_KType.getId() || tv.getId() == textView_KType.getId()
                    || tv.getId() == img_ktype.getId()) {

                ndxModel_otherOutInStockBill.ktypeid = "";
                ndxModel_otherOutInStockBill.kfullname = "";
                textView_KType.setText("");
                mBluetoothScannerModel.setKtypeid("");

                setNextEnabled();

            } else if (tv.getId() == llytCtypeWithArtotal.getId() || tv.getId() == tvCfullname.getId()
                    || tv.getId() == ivCfullname.getId()) {

                ndxModel_otherOutInStockBill.bctypeid = "";
                ndxModel_otherOutInStockBill.bcfullname = "";
                tvCfullname.setText("");
                llyttotal.setVisibility(View.GONE);
                setNextEnabled();
            }

        }
    };

    /**
     * 仓库、客户能否长按清空数据
     *
     * @param view 长按的控件
     */
    @Override
    protected void onTCLongClick(View view) {
        // A confirmation is shown only when the tapped field already has an id. A long press on an
        // empty warehouse or client does nothing.
        if (view.getId() == ll_KType.getId() || view.getId() == textView_KType.getId()
                || view.getId() == img_ktype.getId()) {
            if (!ndxModel_otherOutInStockBill.getKtypeid().equals("")) {
                this.showComfirm(
                        textView_KType,
                        deleteListener);
            }

        } else if (view.getId() == llytCtypeWithArtotal.getId() || view.getId() == tvCfullname.getId()
                || view.getId() == ivCfullname.getId()) {

            if (!ndxModel_otherOutInStockBill.getBctypeid().equals("")) {
                this.showComfirm(
                        tvCfullname,
                        deleteListener);
            }

        }
    }

    @Override
    protected boolean saveCheck() {
        // 如果是单据预览，不需要保存。
        if (ndxModel_otherOutInStockBill.isReadOnly)
            return false;

        // The checks run in this order: warehouse, at least one line, no line with both quantity
        // and amount at zero, then the amount bounds. Each failure shows one toast and stops. A
        // read-only preview returns false without any toast.
        if (ndxModel_otherOutInStockBill.getKtypeid().equals("")) {
            showToast("请录入仓库");
            return false;
        }

        if (billDetailList.size() <= 0) {
            showToast("请选择商品");
            return false;
        }
        if (hasZeroQtyAndTotal()) {
            showToast("金额和数量不能同时为0");
            return false;
        }
        String totalSum = sTotalSum;
        // The bounds are strict, so a total of exactly 1E08 passes and 150000000 or -150000000 is
        // rejected.
        if (ComFunc.totalToZeroReturnDouble(totalSum) > 1E08) {
            showToast("金额超过系统允许值");
            return false;
        } else if (ComFunc.totalToZeroReturnDouble(totalSum) < -1E08) {
            showToast("金额超过系统允许值");
            return false;
        }

        return true;
    }

    @Override
    protected Object addCalcDetailModel(Object o, boolean isCalcSum) {
        // Converts any line object into the inbound detail type and sets its display name. Prices
        // are recalculated only when isCalcSum is true.
        DetailModel_OtherOutInStockBill model = ComFunc.modelA2B(o, DetailModel_OtherOutInStockBill.class);
        String displayName = BillUtils.calcDisplayName(mContext, model);
        model.setNamedisp(displayName);
        if (isCalcSum) {
            model = calculatePrice(model);
        }
        return model;
    }

    @Override
    protected boolean hasNegtiveQty() {
        // This bill type never reports negative quantities here; the product picker is also set up
        // to accept them.
        return false;
    }

    /**
     * Returns true as soon as any line has a parsed quantity of 0, and false on an empty list.
     */
    protected boolean hasZeroQty() {
        for (Object aBillDetailList : billDetailList) {
            DetailModel_OtherOutInStockBill temp = (DetailModel_OtherOutInStockBill) aBillDetailList;
            if (ComFunc.StringToDouble(temp.getQty()) == 0) {
                return true;
            }

        }
        return false;
    }

    protected boolean hasZeroQtyAndTotal() {
        for (Object aBillDetailList : billDetailList) {
            DetailModel_OtherOutInStockBill temp = (DetailModel_OtherOutInStockBill) aBillDetailList;
            // A line is rejected only when both values are zero. For example, quantity 0 with
            // total 5 passes, and quantity 0 with total 0 fails.
            if (ComFunc.StringToDouble(temp.getQty()) == 0 && ComFunc.StringToDouble(temp.getTotal()) == 0) {
                return true;
            }

        }
        return false;
    }

    @Override
    protected Intent doNextDifferent(Intent billTitleIntent) {

        // The Intent passed in is ignored, and a new one is built for the title page carrying the
        // full header model.
        NdxModel_OtherOutInStockBill mNdxModel = ndxModel_otherOutInStockBill;
        billTitleIntent = new Intent(mContext, OtherInStockBillTitle.class);
        billTitleIntent.putExtra("billndxmodel", mNdxModel);
        return billTitleIntent;
    }

    @Override
    protected void getSelfPageParams() {

        // The price permission depends on the money-modify right for this bill type, while
        // modifyPrice is always true. A missing external voucher extra becomes "".
        viewPrice = RecheckMenuJur.getMoneyBillModifyJur("instorageotherbill");
        ndxModel_otherOutInStockBill.externalvchtype = getIntent().getStringExtra(
                "externalvchtype") == null ? ""
                : getIntent().getStringExtra("externalvchtype");
        ndxModel_otherOutInStockBill.externalvchcode = getIntent().getStringExtra("externalvchcode") != null ? getIntent()
                .getStringExtra("externalvchcode") : "";
        modifyPrice = true;
    }

    @Override
    protected void toBarCodeScan() {
        super.toBarCodeScan();
        // The scanner gets the current warehouse, the client and billSNList, so it can work with
        // the serial numbers already on the bill.
        WlbScanActivity.startKCTypeScan(this, "instorageotherbill",
                true, ndxModel_otherOutInStockBill.getKtypeid(), ndxModel_otherOutInStockBill.getBctypeid(), billSNList);
    }

    @Override
    protected Intent toEditDetailItemDeffirent(Intent editDetailIntent) {

        // 跳转页面
        editDetailIntent.setClass(mContext,
                OtherInStockBillDetailEditfromv300.class);
        // The detail editor receives the whole header plus the separate client and warehouse ids.
        editDetailIntent.putExtra(
                "billdetail_ndxmodel",
                ndxModel_otherOutInStockBill);
        editDetailIntent.putExtra(
                "billdetail_ctypeid",
                ndxModel_otherOutInStockBill.bctypeid);
        editDetailIntent.putExtra(
                "billdetail_ktypeid",
                ndxModel_otherOutInStockBill.ktypeid);
        return editDetailIntent;
    }

    @Override
    protected void toBaseBillPtype() {

        // The product picker is scoped to the current client and warehouse. It allows negative
        // quantities, uses storage units, bill type 3 and both price permission flags.
        BaseListBillConfigModel baseListBillConfigModel = new BaseListBillConfigModel(
                ndxModel_otherOutInStockBill.bctypeid,
                ndxModel_otherOutInStockBill.ktypeid);

        baseListBillConfigModel.setInputNegativeQty(true);
        baseListBillConfigModel.setStorageunit("true");
        baseListBillConfigModel.hasPriceLimit = viewPrice;
        baseListBillConfigModel.setBillType(3);
        baseListBillConfigModel.hasModifyPriceLimit = modifyPrice;
        baseListBillConfigModel.billName = "instorageotherbill";

        BaseInfoCommon.baseBillPtype(this, baseListBillConfigModel);
    }

    @Override
    protected void toBillList() {

        // 跳转页面
        Intent intent = new Intent(OtherInStockBill.this,
                SaleBillListActivity.class);
        startActivity(intent);

    }

    @Override
    protected void displayNdxDataFromModel(Object ndxModel) {
        // Replaces the header reference itself, so the model fields read afterwards come from this
        // object.
        ndxModel_otherOutInStockBill = (NdxModel_OtherOutInStockBill) ndxModel;
    }

    @Override
    protected void addBillDetailByBillPtype(Intent intent) {
        // Each result is converted, and it is skipped when hasSameSN reports its serial as already
        // present. A line with a serial also adds a BillSNModel whose snrelationdlyorder equals
        // the serial. Totals are not refreshed here.
        ArrayList<DetailModel_OtherOutInStockBill> addDetailList = (ArrayList<DetailModel_OtherOutInStockBill>) intent
                .getSerializableExtra("resultlist");
        ArrayList<Object> addList = new ArrayList<>();
        for (int i = 0; i < addDetailList.size(); i++) {
            DetailModel_OtherOutInStockBill detailModel = ComFunc.modelA2B(addDetailList
                    .get(i), DetailModel_OtherOutInStockBill.class);
            if (!hasSameSN(detailModel.getSn())) {
                if (!StringUtils.isNullOrEmpty(detailModel.sn)) {
                    detailModel.snrelationdlyorder = detailModel.sn;
                    BillSNModel billSNModel = new BillSNModel();
                    billSNModel.sn = detailModel.getSn();
                    billSNModel.comment = detailModel.getSncomment();
                    billSNModel.externalvchcode = detailModel.getExternalvchcode();
                    billSNModel.snrelationdlyorder = detailModel.getSnrelationdlyorder();

                    billSNList.add(billSNModel);
                }
                addList.add(addCalcDetailModel(detailModel, true));
            }
        }
        billDetailList.addAll(addList);
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the computed sums into the header before saving, and TotalZeroToEmpty turns a
        // zero total into an empty value.
        ndxModel_otherOutInStockBill.billqty = sQtySum;
        ndxModel_otherOutInStockBill.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
    }

    @Override
    protected void setSubmitBillType(String curBillType) {
        // Records the bill type chosen for this submission on the header.
        ndxModel_otherOutInStockBill._type = curBillType;
    }

    protected Intent showNumberEditDifferent(Intent intent) {

        // Tags the number editor with this bill's type key.
        intent.putExtra("billtype", "instorageotherbill");
        return intent;
    }

    @Override
    protected void removeDetailFromChooseBill(boolean isNegtiveQtyHint) {
        // After the parent removes lines, the summary is cleared, but only when the
        // negative-quantity hint applies.
        super.removeDetailFromChooseBill(isNegtiveQtyHint);
        if (isNegtiveQtyHint) {
            ndxModel_otherOutInStockBill.setSummary("");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page label must match the one in onPause, so each start of page tracking has a
        // matching end.
        StatService.onPageStart(this, "其他入库单OtherInStockBillp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "其他入库单OtherInStockBillp");
    }

    public void showBackNotice(){
        // The continue button closes the screen without saving, and cancel only dismisses the
        // dialog.
        NormalDialog normalDialog = NormalDialog.initContinueAndCancelDialog(this,"提示","单据未提交，确定返回？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        finish();
                    }
                }, new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // The bill counts as empty only with no lines, no warehouse and no client. Only then
            // does Home close at once; otherwise the user must confirm.
            if(billDetailList.size() <= 0 && StringUtils.isNullOrEmpty(ndxModel_otherOutInStockBill.ktypeid) && StringUtils.isNullOrEmpty(ndxModel_otherOutInStockBill.bctypeid)){
                finish();
            }else {
                showBackNotice();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 返回键：单据为空时直接关闭，否则提示确认；其余按键只记录日志。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back uses the same empty-bill test as the Home menu item. Every key, including Back,
        // ends with a return of false after its case is handled.
        switch(keyCode){
            case KeyEvent. KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                if(billDetailList.size() <= 0 && StringUtils.isNullOrEmpty(ndxModel_otherOutInStockBill.ktypeid) && StringUtils.isNullOrEmpty(ndxModel_otherOutInStockBill.bctypeid)){
                    finish();
                }else {
                    showBackNotice();
                }
                break;
            case KeyEvent. KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
        }
        return  false;
    }
}
