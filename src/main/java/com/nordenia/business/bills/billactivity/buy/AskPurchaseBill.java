/*
 * Runs the purchase requisition bill screen (bill type "buyrequisitionbill") by overriding the
 * hooks of PurchaseParent. The requester chosen in the employee selector is stored as
 * reqetypeid/reqefullname on ndxModel_AskPurchaseBill, while the agent and department are always
 * filled from AppSetting defaults. Detail rows pass through addCalcDetailModel, which sets the
 * display name and can recalculate the price, before they join billDetailList. refreshSumValue
 * then recomputes the totals, and setNextEnabled enables Next only when there are rows and a
 * requester. saveCheck validates the bill, beforeSaveBill copies the sums into the header model,
 * and doNextDifferent hands that model to AskPurchaseBillTitle.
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
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

public class AskPurchaseBill extends PurchaseParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and title are set before super.onCreate, so the inherited setup runs against
        // this screen's layout.
        setContentView(R.layout.activity_ask_purchase_bill);
        this.getActionBar().setTitle("请购单");
        super.onCreate(savedInstanceState);
        // Tags bluetooth scans with the requisition bill type, the same string passed to the
        // camera scan in toBarCodeScan and to the number editor in showNumberEditDifferent.
        mBluetoothScannerModel.setBilltype("buyrequisitionbill");
        ActivityManager.getInstance().addActivity("AskPurchaseBill", this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initNdxView() {
        super.initNdxView();
        // The inherited customer row becomes the requester picker: it gets the requester label,
        // both its text and its icon open the employee selector, and the warehouse row is hidden.
        labelFullname.setText(com.nordenia.wlbgmpad.R.string.reqetype);
        tvCfullname.setOnClickListener(new modifyETypeOnClick("请购人选择"));
        ivCfullname.setOnClickListener(new modifyETypeOnClick("请购人选择"));
        ll_KType.setVisibility(View.GONE);
    }

    @Override
    protected String getServerLimitMethod() {

        // Server method name used by the parent to initialise this bill type.
        return "initbuyrequisitionbill";
    }

    @Override
    protected void setDefaultData() {
        tvCfullname.setText(ndxModel_AskPurchaseBill.getReqefullname());
        setCtypeTotal(getIntent().getDoubleExtra("ctypetotal", 0));
        // The agent and department always come from the app's default settings, overwriting any
        // value the model held, and they are set before super.setDefaultData runs.
        ndxModel_AskPurchaseBill.efullname = AppSetting.getAppSetting()
                .getDefaultAgent();
        ndxModel_AskPurchaseBill.etypeid = AppSetting.getAppSetting()
                .getDefaultAgentId();
        ndxModel_AskPurchaseBill.dfullname = AppSetting
                .getAppSetting().getDefaultDepart();
        ndxModel_AskPurchaseBill.dtypeid = AppSetting
                .getAppSetting().getDefaultDepartId();
        super.setDefaultData();
    }

    @Override
    protected void getDefaultData() {
        super.getDefaultData();
        // These flags are set after super.getDefaultData so they override whatever the parent
        // loaded, which keeps tax and discount off for requisitions.
        billConfigModel.hastax = false;
        billConfigModel.discount = false;
    }

    @Override
    protected NdxModel_Bill getNdxModelBill() {
        // The parent reads and writes the header through this reference, and
        // displayNdxDataFromModel can swap it, so it always returns the current field value.
        return ndxModel_AskPurchaseBill;
    }

    @Override
    protected void displayNdxDataByView() {
        tvCfullname.setText(ndxModel_AskPurchaseBill.getReqefullname());
        // The customer total shown here comes from the launching intent and falls back to 0 when
        // the extra is absent, the same as in setDefaultData.
        setCtypeTotal(getIntent().getDoubleExtra("ctypetotal", 0));
        label_BillQty.setText(ndxModel_AskPurchaseBill.getBillqty());
        label_BillTotal.setText(ndxModel_AskPurchaseBill.getBilltotal());
    }

    protected DetailModel_Bill getDetailModel_Bill() {
        return detailModel_AskPurchaseBill;
    }

    @Override
    protected void displayDetailData(ArrayList<Object> rows) {
        // The list is cleared and rebuilt from the given rows. Each row is converted and re-priced
        // (calculatePrice true), and refreshSumValue at the end also refreshes the Next button.
        billDetailList.clear();

        for (int i = 0; i < rows.size(); i++) {
            DetailModel_AskPurchaseBill model = ((DetailModel_AskPurchaseBill) rows
                    .get(i));
            model = (DetailModel_AskPurchaseBill) addCalcDetailModel(model, true);
            billDetailList.add(model);
        }
        refreshSumValue();
    }

    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();
        // Next is re-evaluated after every sum refresh, so adding or removing rows updates the
        // button.
        setNextEnabled();
    }

    @Override
    protected void setNextEnabled() {
        // Needs at least one detail row and a non-empty requester id. For example, three rows with
        // the requester cleared leave Next disabled.
        btnNext.setEnabled(billDetailList.size() > 0
                && !StringUtils.isNullOrEmpty(ndxModel_AskPurchaseBill.reqetypeid));
    }

    @Override
    protected void onEtypeResult(BaseETypeInfo baseInfoModel) {
        super.onEtypeResult(baseInfoModel);
        // The chosen employee fills every requester field, including the employee's department.
        // The agent fields from setDefaultData are left unchanged.
        ndxModel_AskPurchaseBill.reqetypeid = baseInfoModel.getTypeid();
        ndxModel_AskPurchaseBill.reqefullname = baseInfoModel.getFullname();
        ndxModel_AskPurchaseBill.reqdtypeid = baseInfoModel.getDtypeid();
        ndxModel_AskPurchaseBill.reqdfullname = baseInfoModel.getDfullname();
        tvCfullname.setText(baseInfoModel.getFullname());
        setNextEnabled();
    }

    @Override
    protected double calculateSum(double total) {
        // Each row's total is added onto the incoming total, which is returned. Tax-inclusive
        // totals are summed separately into sTaxTotalSum. For example, an incoming 0 with rows
        // "10" and "5.5" returns 15.5.
        double sumTaxTotal = 0;

        for (Object billDetail : billDetailList) {
            DetailModel_AskPurchaseBill billDetailTemp = (DetailModel_AskPurchaseBill) billDetail;
            total += DecimalUtils.stringToDouble(billDetailTemp.getTotal());
            sumTaxTotal += DecimalUtils.stringToDouble(billDetailTemp.getTax_total());
        }
        sTaxTotalSum = DecimalUtils.totalToEmptyWithDouble(sumTaxTotal);
        return total;
    }

    @Override
    protected void onTCLongClick(View v) {
        // A long press on the requester row, text or icon offers to clear the requester, but only
        // when one is set.
        if ((v.getId() == llytCtypeWithArtotal.getId() || v.getId() == tvCfullname
                .getId() || v.getId() == ivCfullname.getId())
                && !ndxModel_AskPurchaseBill.getReqetypeid().equals("")) {
            showComfirm(tvCfullname, deleteConfirmListener);
        }
    }

    /**
     * Clears the text of the confirmed view. For the requester views it also wipes the requester
     * id and name, hides the total row, and re-checks Next.
     */
    private BillParent.OnNdxDeleteConfirmListener deleteConfirmListener = new BillParent.OnNdxDeleteConfirmListener() {
        @Override
        public void onDelete(TextView v) {
            v.setText("");
            if (v.getId() == llytCtypeWithArtotal.getId()
                    || v.getId() == tvCfullname.getId()
                    || v.getId() == ivCfullname.getId()) {
                ndxModel_AskPurchaseBill.reqetypeid = "";
                ndxModel_AskPurchaseBill.reqefullname = "";
                tvCfullname.setText("");
                llyttotal.setVisibility(View.GONE);
                setNextEnabled();
            }

        }

    };

    @Override
    protected boolean saveCheck() {
        // Checks run in a fixed order and the first failure stops the save. A read-only bill fails
        // silently with no toast, while every later check shows its own message.
        if (ndxModel_AskPurchaseBill.isReadOnly) {
            return false;
        }

        if (ndxModel_AskPurchaseBill.getReqetypeid().equals("")) {
            showToast("请录入请购人");
            return (false);
        }
        if (billDetailList.size() <= 0) {
            showToast("请选择商品");
            return (false);
        }
        if (this.hasZeroQtyAndTotal()) {
            showToast("金额和数量不能同时为0");
            return (false);
        }
        // A negative total is detected by a minus sign in the displayed total text, not from the
        // numeric sum.
        if (label_BillTotal.getText().toString().contains("-")) {
            showToast("金额合计不能为负数");
            return (false);
        }
        String totalSum = sTotalSum;
        // The limits are exclusive: a total of exactly 100000000 passes, and 100000000.01 fails.
        if (ComFunc.totalToZeroReturnDouble(totalSum) > 100000000
                || ComFunc.totalToZeroReturnDouble(totalSum) < -100000000) {
            showToast("金额超过系统允许值");
            return (false);
        }
        return true;
    }

    /**
     * Any model is first converted into a DetailModel_AskPurchaseBill, and that converted copy is
     * returned rather than the argument. The display name is always set, but the price is
     * recalculated only when calculatePrice is true.
     */
    @Override
    protected Object addCalcDetailModel(Object detailModel,
                                        boolean calculatePrice) {
        // 根据类型，计算显示名
        DetailModel_AskPurchaseBill detailModel_AskPurchaseBill = ComFunc
                .modelA2B(detailModel, DetailModel_AskPurchaseBill.class);
        String namedisp = BillUtils.calcDisplayName(mContext,
                detailModel_AskPurchaseBill);
        detailModel_AskPurchaseBill.setNamedisp(namedisp);
        //是否重新计算价格
        if (calculatePrice) {
            detailModel_AskPurchaseBill = (DetailModel_AskPurchaseBill) calculatePrice(detailModel_AskPurchaseBill);
        }
        return detailModel_AskPurchaseBill;
    }

    /**
     * Returns true as soon as any row's quantity parses to 0. An empty list gives false.
     */
    protected boolean hasZeroQty() {
        for (Object billDetail : billDetailList) {
            DetailModel_AskPurchaseBill billDetailTemp = (DetailModel_AskPurchaseBill) billDetail;
            double qty = ComFunc.StringToDouble(billDetailTemp.getQty());

            if (qty == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * A row counts as empty only when both quantity and tax-inclusive total are 0. Qty 0 with
     * total 20 passes, and so does qty 2 with total 0.
     */
    protected boolean hasZeroQtyAndTotal() {
        for (Object billDetail : billDetailList) {
            DetailModel_AskPurchaseBill billDetailTemp = (DetailModel_AskPurchaseBill) billDetail;
            double qty = ComFunc.StringToDouble(billDetailTemp.getQty());
            double total = ComFunc.StringToDouble(billDetailTemp.getTax_total());
            if ((qty == 0 && total == 0)) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected Intent doNextDifferent(Intent intent) {
        // Ignores the passed intent and builds a new one that carries the header model to
        // AskPurchaseBillTitle.
        Intent intent1 = new Intent(mContext, AskPurchaseBillTitle.class);
        intent1.putExtra("billndxmodel", ndxModel_AskPurchaseBill);
        return intent1;
    }

    @Override
    protected void getSelfPageParams() {
        // viewPrice is forced true here, and toBaseBillPtype later passes it as hasPriceLimit.
        viewPrice = true;
        // Missing extras become "" so that isChooseBill can call equals on them without a null
        // check.
        ndxModel_AskPurchaseBill.externalvchtype = getIntent()
                .getStringExtra("externalvchtype") == null ? "" : getIntent()
                .getStringExtra("externalvchtype");
        ndxModel_AskPurchaseBill.externalvchcode = getIntent()
                .getStringExtra("externalvchcode") == null ? "" : getIntent()
                .getStringExtra("externalvchcode");
    }

    @Override
    protected boolean isChooseBill() {
        // True only for the two purchase conversion voucher types. Any other value, including "",
        // gives false.
        return ndxModel_AskPurchaseBill.externalvchtype
                .equals("purchaseordertopurchasebill")
                || ndxModel_AskPurchaseBill.externalvchtype
                .equals("purchasebacktopurchasebill");
    }

    @Override
    protected void toBarCodeScan() {
        super.toBarCodeScan();
        // The scan is started with the requisition bill type and the current serial number list.
        WlbScanActivity.startKBTypeScan(this, "buyrequisitionbill", true, "", "", billSNList);

    }

    @Override
    protected Intent toEditDetailItemDeffirent(Intent intent) {
        // The detail editor receives the header model and the requester id under the
        // "billdetail_ctypeid" key.
        intent.setClass(mContext, AskPurchaseBillDetailEdit.class);
        intent.putExtra("billdetail_ndxmodel", ndxModel_AskPurchaseBill);
        intent.putExtra("billdetail_ctypeid", ndxModel_AskPurchaseBill.reqetypeid);
        return intent;
    }

    @Override
    protected void toBaseBillPtype() {
        // Product picker settings: negative quantities are refused, the storage unit flag is
        // "true", prices show when viewPrice is set, and price editing is always allowed.
        final BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel("", "");
        baseListBillConfig.setInputNegativeQty(false);
        baseListBillConfig.setStorageunit("true");
        baseListBillConfig.hasPriceLimit = viewPrice;
        baseListBillConfig.hasModifyPriceLimit = true;
        BaseInfoCommon.baseBillPtypeForBuy(this, baseListBillConfig);
    }

    @Override
    protected void toBillList() {
        Intent intent = new Intent(this, BillListParentActivity.class);
        startActivity(intent);
    }

    @Override
    protected void displayNdxDataFromModel(Object ndx) {
        // Replaces the header reference, so getNdxModelBill and all later reads use the new model.
        ndxModel_AskPurchaseBill = (NdxModel_AskPurchaseBill) ndx;
    }

    @Override
    protected void addBillDetailByBillPtype(final Intent data) {
        // Each picked row is converted, and rows whose serial number hasSameSN reports are
        // dropped. For a row with a serial number, snrelationdlyorder is set to that number and a
        // matching record is appended to billSNList. Surviving rows are then re-priced.
        ArrayList<DetailModel_AskPurchaseBill> tempBillDetailList = (ArrayList<DetailModel_AskPurchaseBill>) data
                .getSerializableExtra("resultlist");
        ArrayList<Object> tempList = new ArrayList<Object>();
        for (int i = 0; i < tempBillDetailList.size(); i++) {
            DetailModel_AskPurchaseBill temp = ComFunc.modelA2B(
                    tempBillDetailList.get(i),
                    DetailModel_AskPurchaseBill.class);

            if (!hasSameSN(temp.getSn())) {
                if (!StringUtils.isNullOrEmpty(temp.sn)) {
                    temp.snrelationdlyorder = temp.sn;
                    BillSNModel snm = new BillSNModel();
                    snm.sn = temp.getSn();
                    snm.comment = temp.getSncomment();
                    snm.externalvchcode = temp.getExternalvchcode();
                    snm.snrelationdlyorder = temp.getSnrelationdlyorder();
                    billSNList.add(snm);
                }
                tempList.add(addCalcDetailModel(temp, true));
            }

        }
        // New rows are appended in one batch after the loop, so existing rows keep their positions
        // ahead of them.
        billDetailList.addAll(tempList);
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the current sums into the header, and zero totals are stored as empty strings by
        // TotalZeroToEmpty.
        ndxModel_AskPurchaseBill.billqty = sQtySum;
        ndxModel_AskPurchaseBill.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
        ndxModel_AskPurchaseBill.billtaxtotal = ComFunc
                .TotalZeroToEmpty(sTaxTotalSum);

    }

    @Override
    protected void setSubmitBillType(String type) {
        // The submit type is kept on the header model's _type field.
        ndxModel_AskPurchaseBill._type = type;
    }

    protected Intent showNumberEditDifferent(Intent intent) {
        intent.putExtra("billtype", "buyrequisitionbill");
        return intent;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same page name, so the analytics pair
        // match.
        StatService.onPageStart(this, "请购单AskPurchaseOrderBillp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "请购单AskPurchaseOrderBillp");
    }

    /**
     * 单据未提交时弹出返回确认对话框
     **/
    public void showBackNotice() {

        // Continue finishes the activity and discards the unsaved bill, while cancel only closes
        // the dialog.
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示",
                "单据未提交，确定返回？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        AskPurchaseBill.this.finish();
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
        switch (item.getItemId()) {
            case android.R.id.home:
                // The screen closes without confirmation only when nothing has been entered,
                // meaning no rows and no requester. Otherwise the back notice is shown.
                if (billDetailList.size() <= 0 && StringUtils.isNullOrEmpty(ndxModel_AskPurchaseBill.reqetypeid)) {
                    this.finish();
                } else {
                    showBackNotice();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                // The hardware back key follows the same rule as the home button in
                // onOptionsItemSelected.
                if (billDetailList.size() <= 0 && StringUtils.isNullOrEmpty(ndxModel_AskPurchaseBill.reqetypeid)) {
                    this.finish();
                } else {
                    showBackNotice();
                }
                break;
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
        }
        return false;
    }
}
