/*
 * Runs the purchase-return bill entry screen: it keeps a header model (ndxModel_PurchaseBackBill)
 * holding the btype and warehouse ids and names, plus the inherited billDetailList of
 * DetailModel_PurchaseBackBill rows. The parent class drives the flow and calls the overridden
 * hooks here to fill defaults, redraw the header, add rows from picker or scan results, validate,
 * and build the intents for the next, edit and scan screens. Every change to rows, btype or
 * warehouse ends in setNextEnabled, so Next is enabled only with at least one row and both ids
 * set. mBluetoothScannerModel is kept in step with the current btype and warehouse ids. Back and
 * home ask for confirmation once any data has been entered.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillListParentActivity;
import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

/**
 * 采购退货单主页
 *
 */

public class PurchaseBackBill extends PurchaseParent
{
    /**
     * Runs when the user confirms clearing a header field; onTCLongClick hands either
     * textView_KType or tvCfullname to showComfirm along with this listener. The branch is picked
     * by view id, so container, text and image ids are all accepted. Clearing an id leaves it
     * empty, which makes setNextEnabled disable Next.
     */
    private BillParent.OnNdxDeleteConfirmListener deleteConfirmListener = new BillParent.OnNdxDeleteConfirmListener() {

        @Override
        public void onDelete(TextView tv) {
            // The shown text is cleared before either branch is checked, so a view that matches
            // neither branch still loses its text.
            tv.setText("");
            if (tv.getId() == ll_KType.getId() || tv.getId() == textView_KType.getId() || tv.getId() == img_ktype.getId())
            {
                ndxModel_PurchaseBackBill.ktypeid = "";
                ndxModel_PurchaseBackBill.kfullname = "";
                textView_KType.setText("");
                setNextEnabled();
            }
            else if (tv.getId() == llytCtypeWithArtotal.getId() || tv.getId() == tvCfullname.getId() || tv.getId() == ivCfullname.getId()) {
                ndxModel_PurchaseBackBill.btypeid = "";
                ndxModel_PurchaseBackBill.bfullname = "";
                tvCfullname.setText("");
                // The total row belongs to the removed btype, so it is hidden along with it.
                llyttotal.setVisibility(View.GONE);
                setNextEnabled();
            }

        }
    };

    /**
     * The title falls back to a fixed default when the "title" extra is missing or empty. The
     * activity is registered with ActivityManager under the key "PurchaseBackBill" after setup.
     */
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchase_back_bill);
        new SharePreferenceUtil(this);
        title = this.getIntent().getStringExtra("title");
        if (title==null||title.equals("")) title = "采购退货单";
        getActionBar().setTitle(title);
        super.onCreate(savedInstanceState);
        mBluetoothScannerModel.setBilltype("buybackbill");
        ActivityManager.getInstance().addActivity("PurchaseBackBill", this);
    }

    /**
     * Method name handed to the parent when it asks the server for limits for this bill type.
     */
    @Override
    protected String getServerLimitMethod() {
        return "initbuybackbill";
    }

    /**
     * Reads the price view and price modify permissions for this bill type. The external voucher
     * type and code default to "" when the extras are absent, so later string comparisons never
     * see null from here.
     */
    protected void getSelfPageParams(){
        viewPrice = RecheckMenuJur.getDetailJur("040803");
        modifyPrice = RecheckMenuJur.getMoneyBillModifyJurTwo("buybackbill");
        ndxModel_PurchaseBackBill.externalvchtype=getIntent().getStringExtra("externalvchtype")==null?"":getIntent().getStringExtra("externalvchtype");
        ndxModel_PurchaseBackBill.externalvchcode=getIntent().getStringExtra("externalvchcode")!=null?getIntent().getStringExtra("externalvchcode"):"";
    }

    /**
     * True only when externalvchtype is exactly one of the two listed values; a null model or a
     * null type gives false instead of throwing.
     */
    @Override
    protected boolean isChooseBill() {
        return (ndxModel_PurchaseBackBill!=null&&ndxModel_PurchaseBackBill.externalvchtype!=null)&&
            (ndxModel_PurchaseBackBill.externalvchtype.equals("purchaseordertopurchasebill")||
                    ndxModel_PurchaseBackBill.externalvchtype.equals("purchasebacktopurchasebill"));
    }

    /**
     * Seeds a new bill: the btype and the inbound warehouse come from billConfigModel, and the
     * agent and department come from AppSetting. The btype's debt total arrives through the
     * getBCtypeInfo callback and is shown with setCtypeTotal. super.setDefaultData runs last,
     * after every field here has been set.
     */
    @Override
    protected void setDefaultData() {
        ndxModel_PurchaseBackBill.bfullname = billConfigModel.bfullname;
        ndxModel_PurchaseBackBill.btypeid = billConfigModel.btypeid;
        tvCfullname.setText(billConfigModel.bfullname);
        ndxModel_PurchaseBackBill.ktypeid = billConfigModel.inktypeid;
        ndxModel_PurchaseBackBill.kfullname = billConfigModel.inkfullname;
        textView_KType.setText(billConfigModel.inkfullname);
        getBCtypeInfo(ndxModel_PurchaseBackBill.btypeid, BillParent.ClientType.BTYPE, new BillParent.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                setCtypeTotal(ComFunc.StringToDouble(defaultInfo.getDebttotal()));
            }
        });
        ndxModel_PurchaseBackBill.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        ndxModel_PurchaseBackBill.efullname = AppSetting.getAppSetting().getDefaultAgent();

        ndxModel_PurchaseBackBill.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        ndxModel_PurchaseBackBill.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();

        mBluetoothScannerModel.setTypeid(ndxModel_PurchaseBackBill.getBtypeid());

        super.setDefaultData();
    }

    @Override
    protected NdxModel_Bill getNdxModelBill(){
        return ndxModel_PurchaseBackBill;
    }

    /**
     * Redraws the header from a loaded model, asks again for the btype's debt total, and copies
     * both ids into the scanner model so scans use the loaded btype and warehouse.
     */
    @Override
    protected void displayNdxDataByView() {

        tvCfullname.setText(ndxModel_PurchaseBackBill.getBfullname());
        getBCtypeInfo(ndxModel_PurchaseBackBill.btypeid, BillParent.ClientType.BTYPE, new BillParent.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                setCtypeTotal(ComFunc.StringToDouble(defaultInfo.getDebttotal()));
            }
        });
        textView_KType.setText((ndxModel_PurchaseBackBill.getKfullname()));

        label_BillQty.setText(ndxModel_PurchaseBackBill.getBillqty());
        label_BillTotal.setText(ndxModel_PurchaseBackBill.getBilltotal());
        mBluetoothScannerModel.setTypeid(ndxModel_PurchaseBackBill.getBtypeid());
        mBluetoothScannerModel.setKtypeid(ndxModel_PurchaseBackBill.getKtypeid());
    }

    protected DetailModel_Bill getDetailModel_Bill(){
        return detailModel_PurchaseBackBill;
    }

    /**
     * Replaces the whole row list rather than merging into it. Each incoming row is rebuilt
     * through addCalcDetailModel with pricing on, then refreshSumValue updates the totals and the
     * Next state.
     */
    @Override
    protected void displayDetailData(ArrayList<Object> detailList) {
        billDetailList.clear();
        DetailModel_PurchaseBackBill detailData;
        for (int i = 0; i < detailList.size(); i++)
        {

            detailData = (DetailModel_PurchaseBackBill) detailList.get(i);
            detailData = (DetailModel_PurchaseBackBill) addCalcDetailModel(detailData, true);
            billDetailList.add(detailData);

        }
        refreshSumValue();

    }




    /**
     * The parent recomputes the sums first, then the Next button is checked against the new row
     * count.
     */
    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();
        setNextEnabled();
    }

    /**
     * Example: two rows, ktypeid "K1" and an empty btypeid gives false; all three conditions must
     * hold for Next to be enabled.
     */
    @Override
    protected void setNextEnabled() {
        btnNext.setEnabled(billDetailList.size() > 0 && !StringUtils.isNullOrEmpty(ndxModel_PurchaseBackBill.ktypeid) && !StringUtils.isNullOrEmpty(ndxModel_PurchaseBackBill.btypeid));
    }

    /**
     * Stores the chosen btype, fetches its debt total for display, and points the scanner at the
     * new btype id before Next is rechecked.
     */
    @Override
    protected void onBtypeResult(BTypeInfoListModel.DetailModel model) {
        super.onBtypeResult(model);
        ndxModel_PurchaseBackBill.btypeid = model.getTypeid();
        ndxModel_PurchaseBackBill.bfullname = model.getFullname();
        getBCtypeInfo(ndxModel_PurchaseBackBill.btypeid, BillParent.ClientType.BTYPE, new BillParent.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                setCtypeTotal(ComFunc.StringToDouble(defaultInfo.getDebttotal()));
            }
        });
        mBluetoothScannerModel.setTypeid(model.getTypeid());


        setNextEnabled();
    }


    /**
     * Stores the chosen warehouse, shows its name, and passes the id to the scanner so later scans
     * use this warehouse.
     */
    @Override
    protected void onKtypeResult(BaseInfoModel model) {

        ndxModel_PurchaseBackBill.ktypeid = model.getTypeid();
        ndxModel_PurchaseBackBill.kfullname = model.getFullname();
        textView_KType.setText((ndxModel_PurchaseBackBill.getKfullname()));

        mBluetoothScannerModel.setKtypeid(model.getTypeid());


        setNextEnabled();
    }


    /**
     * A long press on a warehouse or btype view offers to clear it, but only when that id is
     * currently non-empty; the clearing itself happens in deleteConfirmListener.
     */
    @Override
    protected void onTCLongClick(View v) {
        if (v.getId() == ll_KType.getId() || v.getId() == textView_KType.getId() || v.getId() == img_ktype.getId())
        {
            if (!ndxModel_PurchaseBackBill.getKtypeid().equals("")) showComfirm(textView_KType, deleteConfirmListener);
        }else if (v.getId() == llytCtypeWithArtotal.getId() || v.getId() == tvCfullname.getId() || v.getId() == ivCfullname.getId()) {
            if (!ndxModel_PurchaseBackBill.getBtypeid().equals(""))
                showComfirm(tvCfullname, deleteConfirmListener);
        }

    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns false. A
     * read-only bill returns false with no toast.
     */
    @Override
    protected boolean saveCheck() {
        if(ndxModel_PurchaseBackBill.isReadOnly){
            return false;
        }
        if (ndxModel_PurchaseBackBill.getBtypeid().equals(""))
        {
            showToast("请录入客户");
            return false;
        }
        if (ndxModel_PurchaseBackBill.getKtypeid().equals(""))
        {
            showToast("请录入仓库");
            return false;
        }
        if (billDetailList.size() <= 0)
        {
            showToast("请选择商品");
            return false;
        }

        if (hasZeroQtyAndTotal())
        {
            showToast("金额和数量不能同时为0");
            return false;
        }

        // The sign test reads the displayed total text, so any "-" in the label counts as
        // negative.
        if (label_BillTotal.getText().toString().contains("-"))
        {
            showToast("金额合计不能为负数");
            return false;
        }

        // The limit is ±100000000 on sTotalSum; for example 150000000 or -100000001 is rejected,
        // while exactly 100000000 passes.
        String totalSum=sTotalSum;
        if (ComFunc.totalToZeroReturnDouble(totalSum) > 100000000 || ComFunc.totalToZeroReturnDouble(totalSum) < -100000000)
        {
            showToast("金额超过系统允许值");
            return false;
        }


        return true;
    }

    /**
     * Turns any incoming row object into a DetailModel_PurchaseBackBill through ComFunc.modelA2B
     * and sets its display name. Price calculation runs only when callCalc is true, and the result
     * of calculatePrice replaces the row.
     */
    @Override
    protected Object addCalcDetailModel(Object item, boolean callCalc) {
        DetailModel_PurchaseBackBill finalItem = ComFunc.modelA2B(item, DetailModel_PurchaseBackBill.class);

        finalItem.setNamedisp(BillUtils.calcDisplayName(mContext, finalItem));

        if (callCalc)
            finalItem = (DetailModel_PurchaseBackBill) calculatePrice(finalItem);
        return finalItem;
    }




    /**
     * Returns true at the first row whose quantity parses to 0, and false for an empty list.
     */
    protected boolean hasZeroQty() {
        for (Object billDetail : billDetailList) {
            DetailModel_PurchaseBackBill billDetailTemp = (DetailModel_PurchaseBackBill) billDetail;
            if (ComFunc.StringToDouble(billDetailTemp.getQty()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A row fails only when both quantity and tax total are 0; for example qty 0 with tax_total 5,
     * or qty 3 with tax_total 0, passes.
     */
    protected boolean hasZeroQtyAndTotal() {
        for (Object billDetail : billDetailList) {
            DetailModel_PurchaseBackBill billDetailTemp = (DetailModel_PurchaseBackBill) billDetail;
            double qty = ComFunc.StringToDouble(billDetailTemp.getQty());
            double tax_total = ComFunc.StringToDouble(billDetailTemp.getTax_total());
            if (qty == 0 && tax_total == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The incoming intent is not used; a new intent for PurchaseBackBillTitle is built carrying
     * only the header model under "billndxmodel".
     */
    @Override
    protected Intent doNextDifferent(Intent intent) {
        Intent intent1 = new Intent(mContext, PurchaseBackBillTitle.class);
        intent1.putExtra("billndxmodel", ndxModel_PurchaseBackBill);
        return intent1;
    }

    /**
     * The scan screen gets the bill type, the current warehouse and btype ids, and billSNList,
     * after the parent's own scan step has run.
     */
    @Override
    protected void toBarCodeScan() {
        super.toBarCodeScan();
        WlbScanActivity.startKBTypeScan(this, "buybackbill", true, ndxModel_PurchaseBackBill.getKtypeid(), ndxModel_PurchaseBackBill.getBtypeid(), billSNList);
    }

    /**
     * Redirects the parent's intent to the detail edit screen and adds the read-only flag and both
     * ids; the btype id goes under the "billdetail_ctypeid" key.
     */
    @Override
    protected Intent toEditDetailItemDeffirent(Intent intent) {
        intent.setClass(mContext, PurchaseBackBillDetailEdit.class);

        intent.putExtra("billdetail_isreadonly", ndxModel_PurchaseBackBill.isReadOnly);
        intent.putExtra("billdetail_ctypeid", ndxModel_PurchaseBackBill.btypeid);
        intent.putExtra("billdetail_ktypeid", ndxModel_PurchaseBackBill.ktypeid);

        return intent;
    }

    @Override
    protected void toBaseBillPtype() {
        // The product picker is set up with the current btype and warehouse ids plus the price
        // permissions read in getSelfPageParams.
        BaseListBillConfigModel config = new BaseListBillConfigModel(ndxModel_PurchaseBackBill.btypeid, ndxModel_PurchaseBackBill.ktypeid);
        config.hasPriceLimit = viewPrice;
        config.hasModifyPriceLimit = modifyPrice;
        config.setStorageunit("true");
        BaseInfoCommon.baseBillPtypeForBuy(this, config);

    }
    /**
     * Opens the bill list screen without passing any extras.
     */
    @Override
    protected void toBillList() {
        Intent intent = new Intent(PurchaseBackBill.this, BillListParentActivity.class);
        startActivity(intent);
    }

    /**
     * Adds rows returned by the product picker under "resultlist". Rows for which hasSameSN
     * reports the serial number are skipped. Each kept row is priced through addCalcDetailModel,
     * and the new rows are appended together after the loop.
     */
    @Override
    protected void addBillDetailByBillPtype(Intent data) {
        ArrayList<DetailModel_PurchaseBackBill> tempBillDetailList = (ArrayList<DetailModel_PurchaseBackBill>) data.getSerializableExtra("resultlist");
        ArrayList<Object> _tempList = new ArrayList<>();
        for (int i = 0; i < tempBillDetailList.size(); i++) {

            DetailModel_PurchaseBackBill temp = ComFunc.modelA2B(tempBillDetailList.get(i), DetailModel_PurchaseBackBill.class);
            if (hasSameSN(temp.getSn())) {
                continue;
            }
            Object detail = addCalcDetailModel(temp, true);
            _tempList.add(detail);
            // A row that has a serial number also gets a BillSNModel in billSNList, with
            // snrelationdlyorder set to that same serial number.
            if (!StringUtils.isNullOrEmpty(temp.sn)) {
                temp.snrelationdlyorder = temp.sn;
                BillSNModel snm = new BillSNModel();
                snm.sn = temp.getSn();
                snm.comment = temp.getSncomment();
                snm.externalvchcode = temp.getExternalvchcode();
                snm.snrelationdlyorder = temp.getSnrelationdlyorder();
                billSNList.add(snm);
            }
        }
        billDetailList.addAll(_tempList);
    }

    /**
     * Replaces the header reference outright; a model of any other type fails at the cast.
     */
    @Override
    protected void displayNdxDataFromModel(Object ndxModelBill) {
        ndxModel_PurchaseBackBill=(NdxModel_PurchaseBackBill)ndxModelBill;
    }

    /**
     * Copies the computed sums into the header before saving; TotalZeroToEmpty is applied to both
     * money totals, while billqty is copied as is.
     */
    @Override
    protected void beforeSaveBill() {
        ndxModel_PurchaseBackBill.billqty=sQtySum;
        ndxModel_PurchaseBackBill.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
        ndxModel_PurchaseBackBill.billtaxtotal = ComFunc.TotalZeroToEmpty(sTaxTotalSum);
    }

    /**
     * The submit type is only stored on the header model, in its _type field.
     */
    @Override
    protected void setSubmitBillType(String billType) {
        ndxModel_PurchaseBackBill._type=billType;
    }

    /**
     * Marks the number edit screen with this bill's type key, "buybackbill".
     */
    protected Intent showNumberEditDifferent(Intent intent){
        intent.putExtra("billtype","buybackbill");
        return intent;
    }

    /**
     * When rows coming from a chosen source bill are removed, the summary is cleared as well.
     */
    @Override
    protected void removeDetailFromChooseBill(boolean removeDetailFromChooseBill) {
        super.removeDetailFromChooseBill(removeDetailFromChooseBill);
        if(removeDetailFromChooseBill){
            ndxModel_PurchaseBackBill.setSummary("");
        }
    }

    /**
     * Reports no negative quantities for this bill, whatever the rows hold.
     */
    @Override
    protected boolean hasNegtiveQty() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name, so both strings
        // must match.
        StatService.onPageStart(this, "采购退货单PurchaseBackBillp");
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "采购退货单PurchaseBackBillp");
    }

    /**
     * The confirm button closes the screen and discards the entry; the cancel button only
     * dismisses the dialog.
     */
    public void showBackNotice()
    {
        NormalDialog dialog=NormalDialog.initContinueAndCancelDialog(
                this,
                "提示",
                "单据未提交，确定返回？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        finish();
                    }
                },
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The screen closes at once only when there are no rows and both the warehouse and btype
        // ids are empty; otherwise the user is asked first. Returning true consumes the home
        // action.
        if (id == android.R.id.home) {
            if( billDetailList.size()<=0
                    && StringUtils.isNullOrEmpty(ndxModel_PurchaseBackBill.ktypeid) && StringUtils.isNullOrEmpty(ndxModel_PurchaseBackBill.btypeid)
                    ){
                finish();
            }
            else {
                showBackNotice();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns false for every key. Only back does anything, using the same empty-bill test as the
     * home button; menu, app-switch and home are just logged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                if( billDetailList.size()<=0
                        && StringUtils.isNullOrEmpty(ndxModel_PurchaseBackBill.ktypeid) && StringUtils.isNullOrEmpty(ndxModel_PurchaseBackBill.btypeid)
                        ){
                        finish();
                }
                else {
                    showBackNotice();
                }
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
        }
        return false;
    }

}
