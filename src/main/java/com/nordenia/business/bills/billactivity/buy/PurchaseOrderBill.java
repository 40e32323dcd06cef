/*
 * Runs the purchase-order entry screen. The bill header (supplier, warehouse, agent, department,
 * external voucher fields) lives in ndxModel_PurchaseOrderBill and the detail rows in
 * billDetailList, both held by the parent class. The header is filled from configuration and app
 * settings or from a loaded bill, and changed by picker results and long-press deletion. Rows
 * arrive from product selection, scanning, a loaded bill or a combo passed through the static
 * INTENT, and each new row goes through addCalcDetailModel. Before saving, saveCheck validates the
 * bill and beforeSaveBill copies the running sums into the header; Next hands the header to
 * PurchaseOrderBillTitle.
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

/**
 * 描述: 采购订单
 */
public class PurchaseOrderBill extends PurchaseParent {

    /**
     * 处理从其它页面传递数据过来
     */
    public static Intent INTENT;

    /**
     * Fixed name handed to the parent class; the same "buyorderbill" stem is reused below for the
     * scanner, price-change rights, barcode scanning, product selection and number editing.
     */
    @Override
    protected String getServerLimitMethod() {
        return "initbuyorderbill";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and title are set before super.onCreate, so both are already in place when the
        // parent's setup runs.
        setContentView(R.layout.activity_purchase_order_bill);
        title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default purchase-order title.
        if (title == null || title.equals(""))
            title = "采购订单";
        getActionBar().setTitle(title);
        super.onCreate(savedInstanceState);
        // Registers this screen in ActivityManager under the key "PurchaseOrderBill".
        ActivityManager.getInstance().addActivity("PurchaseOrderBill", this);

        ((TextView) findViewById(R.id.label_Ktype)).setCompoundDrawables(null, null, null, null);
        ((TextView) findViewById(R.id.label_Ktype)).setPadding(DimenUtil.dp2px(this, 10), 0, 0, 0);
        // Tags the Bluetooth scanner model with this bill type; the supplier and warehouse ids are
        // added later, as they become known.
        mBluetoothScannerModel.setBilltype("buyorderbill");
    }

    @Override
    protected void setDefaultData() {
        // The supplier comes from billConfigModel's b-fields, but the warehouse comes from its
        // in-warehouse fields (inktypeid and inkfullname).
        ndxModel_PurchaseOrderBill.bfullname = billConfigModel.bfullname;
        ndxModel_PurchaseOrderBill.btypeid = billConfigModel.btypeid;
        tvCfullname.setText(billConfigModel.bfullname);
        ndxModel_PurchaseOrderBill.ktypeid = billConfigModel.inktypeid;
        ndxModel_PurchaseOrderBill.kfullname = billConfigModel.inkfullname;
        textView_KType.setText(billConfigModel.inkfullname);
        // The supplier balance is shown asynchronously: when the default info arrives, its
        // debttotal string is parsed to a double and displayed.
        getBCtypeInfo(ndxModel_PurchaseOrderBill.btypeid, BillParent.ClientType.BTYPE, new BillParent.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });

        // Agent and department always start from the app-wide defaults, not from billConfigModel.
        ndxModel_PurchaseOrderBill.efullname = AppSetting.getAppSetting().getDefaultAgent();
        ndxModel_PurchaseOrderBill.etypeid = AppSetting.getAppSetting().getDefaultAgentId();

        ndxModel_PurchaseOrderBill.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        ndxModel_PurchaseOrderBill.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        mBluetoothScannerModel.setTypeid(ndxModel_PurchaseOrderBill.getBtypeid());
        // The parent's defaults run last, after this header and the scanner's supplier id are
        // already filled.
        super.setDefaultData();
    }

    @Override
    protected NdxModel_Bill getNdxModelBill() {
        return ndxModel_PurchaseOrderBill;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consumes the static INTENT once per hand-over. Only the "selectcombo" operation adds
        // rows: for example, two objects in "billrows" append two rows, each converted and priced,
        // and then the sums are refreshed. INTENT is cleared for any operation, so a later resume
        // does not add the same rows again.
        if (INTENT != null && INTENT.getExtras().containsKey("operation")) {
            String opr = INTENT.getStringExtra("operation");
            if (opr != null && opr.equals("selectcombo")) {
                ArrayList<Object> tempBillDetailList = (ArrayList<Object>) (INTENT.getSerializableExtra("billrows"));
                for (Object obj : tempBillDetailList) {
                    billDetailList.add(this.addCalcDetailModel(obj, true));
                }
                this.refreshSumValue();
            }
            INTENT = null;
        }
        // Starts page statistics for this screen; onPause ends them under the same page name.
        StatService.onPageStart(this, "采购订单PurchaseOrderBillp");
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "采购订单PurchaseOrderBillp");
    }
    @Override
    protected void displayNdxDataByView() {
        // Redraws the header views from a loaded or restored header and re-queries the supplier
        // balance. It also feeds both ids back into the scanner model so that scans match the
        // shown supplier and warehouse.
        tvCfullname.setText(ndxModel_PurchaseOrderBill.getBfullname());
        getBCtypeInfo(ndxModel_PurchaseOrderBill.btypeid, BillParent.ClientType.BTYPE, new BillParent.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });
        textView_KType.setText(ndxModel_PurchaseOrderBill.getKfullname());
        label_BillQty.setText(ndxModel_PurchaseOrderBill.getBillqty());
        label_BillTotal.setText(ndxModel_PurchaseOrderBill.getBilltotal());
        mBluetoothScannerModel.setTypeid(ndxModel_PurchaseOrderBill.getBtypeid());
        mBluetoothScannerModel.setKtypeid(ndxModel_PurchaseOrderBill.getKtypeid());
    }

    /**
     * 单据明细实体类
     *
     * @return
     */
    protected DetailModel_Bill getDetailModel_Bill() {
        // Gives the parent this bill's detail model instance.
        return detailModel_PurchaseOrderBill;
    }

    @Override
    protected void displayDetailData(ArrayList<Object> rows) {
        // The list is cleared first, so showing a bill replaces its rows rather than appending to
        // them. Each element of rows must be a DetailModel_PurchaseOrderBill, or the cast fails.
        billDetailList.clear();
        for (int i = 0; i < rows.size(); i++) {
            DetailModel_PurchaseOrderBill model = (DetailModel_PurchaseOrderBill) rows.get(i);
            model = (DetailModel_PurchaseOrderBill) addCalcDetailModel(model, true);
            billDetailList.add(model);
        }
        this.refreshSumValue();
    }

    @Override
    protected void refreshSumValue() {
        // The Next button depends on the row count, so it is re-checked after every refresh of the
        // sums.
        super.refreshSumValue();
        setNextEnabled();
    }

    @Override
    protected void setNextEnabled() {
        // Next is enabled only when at least one row exists and a supplier id is set. For example,
        // three rows with the supplier cleared leave it disabled.
        btnNext.setEnabled(billDetailList.size() > 0 && !StringUtils.isNullOrEmpty(ndxModel_PurchaseOrderBill.btypeid));
    }

    @Override
    protected void onBtypeResult(BTypeInfoListModel.DetailModel model) {
        // The balance is first shown as receivables minus prepaid, for example 500 - 120 = 380. It
        // is then set again from debttotal once the getBCtypeInfo callback returns.
        double total = ComFunc.doubleFromString(model.getAraptotal())
                - ComFunc.doubleFromString(model.getPrearaptotal());
        setCtypeTotal(total);
        tvCfullname.setText(model.getFullname());
        ndxModel_PurchaseOrderBill.btypeid = model.getTypeid();
        ndxModel_PurchaseOrderBill.bfullname = model.getFullname();
        getBCtypeInfo(ndxModel_PurchaseOrderBill.btypeid, BillParent.ClientType.BTYPE, new BillParent.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });
        mBluetoothScannerModel.setTypeid(model.getTypeid());
        setNextEnabled();
    }

    @Override
    protected void onKtypeResult(BaseInfoModel baseInfoModel) {
        // Stores the picked warehouse in the header, on screen and in the scanner model. The
        // warehouse does not affect whether Next is enabled.
        ndxModel_PurchaseOrderBill.ktypeid = baseInfoModel.getTypeid();
        ndxModel_PurchaseOrderBill.kfullname = baseInfoModel.getFullname();
        textView_KType.setText(ndxModel_PurchaseOrderBill.getKfullname());
        mBluetoothScannerModel.setKtypeid(baseInfoModel.getTypeid());
        setNextEnabled();
    }

    @Override
    protected void onTCLongClick(View v) {
        // A long press on the warehouse row, its text or its icon asks for confirmation only if a
        // warehouse is set. The supplier row, text or icon works the same way for the supplier.
        if (v.getId() == ll_KType.getId() || v.getId() == textView_KType.getId() || v.getId() == img_ktype.getId()) {
            if (!ndxModel_PurchaseOrderBill.getKtypeid().equals(""))
                showComfirm(textView_KType, deleteConfirmListener);
        } else if (v.getId() == llytCtypeWithArtotal.getId() || v.getId() == tvCfullname.getId() || v.getId() == ivCfullname.getId()) {
            if (!ndxModel_PurchaseOrderBill.getBtypeid().equals(""))
                showComfirm(tvCfullname, deleteConfirmListener);
        }
    }

    /**
     * Receives the TextView given to showComfirm and clears whichever header field it belongs to.
     * Clearing the supplier also hides the balance area and re-applies the Next rule, which now
     * always disables Next because the supplier id is empty.
     */
    private BillParent.OnNdxDeleteConfirmListener deleteConfirmListener = new BillParent.OnNdxDeleteConfirmListener() {
        @Override
        public void onDelete(TextView v) {
            v.setText("");
            if (v.getId() == ll_KType.getId() || v.getId() == textView_KType.getId() || v.getId() == img_ktype.getId()) {
                ndxModel_PurchaseOrderBill.ktypeid = "";
                ndxModel_PurchaseOrderBill.kfullname = "";
                textView_KType.setText("");
            } else if (v.getId() == llytCtypeWithArtotal.getId() || v.getId() == tvCfullname.getId() || v.getId() == ivCfullname.getId()) {
                ndxModel_PurchaseOrderBill.btypeid = "";
                ndxModel_PurchaseOrderBill.bfullname = "";
                tvCfullname.setText("");
                llyttotal.setVisibility(View.GONE);
                btnNext.setEnabled(billDetailList.size() > 0 && !StringUtils.isNullOrEmpty(ndxModel_PurchaseOrderBill.btypeid));
            }
        }
    };

    /**
     * Returns true at the first row whose quantity parses to 0. An empty list returns false.
     */
    protected boolean hasZeroQty() {
        for (Object billDetail : billDetailList) {
            DetailModel_PurchaseOrderBill billDetailTemp = (DetailModel_PurchaseOrderBill) billDetail;
            if (ComFunc.StringToDouble(billDetailTemp.getQty()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches only rows where both quantity and tax-inclusive total parse to 0. A row with
     * quantity 0 but a non-zero total does not count.
     */
    protected boolean hasZeroQtyAndTotal() {
        for (Object billDetail : billDetailList) {
            DetailModel_PurchaseOrderBill billDetailTemp = (DetailModel_PurchaseOrderBill) billDetail;
            double qty = ComFunc.StringToDouble(billDetailTemp.getQty());
            double tax_total=ComFunc.StringToDouble(billDetailTemp.getTax_total());
            if (qty == 0 && tax_total == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean saveCheck() {
        // Checks run in order and stop at the first failure: a read-only bill is refused without a
        // message, then a supplier is required, then at least one row, then no zero quantities.
        // After that, the displayed total must not contain a minus sign, and the total's size must
        // stay within 100,000,000 either way. For example, a total of 150,000,000 fails with the
        // limit message.
        if (ndxModel_PurchaseOrderBill.isReadOnly) {
            return false;
        }
        if (ndxModel_PurchaseOrderBill.getBtypeid().equals("")) {
            showToast("请录入供应商");
            return false;
        }
        if (billDetailList.size() <= 0) {
            showToast("请选择商品");
            return false;
        } else if (hasZeroQty()) {
            showToast("商品数量不能为0");
            return false;
        } else if (label_BillTotal.getText().toString().contains("-")) {
            showToast("金额合计不能为负数");
            return false;
        } else if (ComFunc.totalToZeroReturnDouble(sTotalSum) > 100000000
                || ComFunc.totalToZeroReturnDouble(sTotalSum) < -100000000) {
            showToast("金额超过系统允许值");
            return false;
        }
        return true;
    }

    @Override
    protected Object addCalcDetailModel(Object detailModel, boolean calculatePrice) {
        // Any incoming row type is mapped onto the purchase-order detail type and given its
        // display name. Prices are recalculated only when calculatePrice is true.
        DetailModel_PurchaseOrderBill detailModel_PurchaseOrderBill = ComFunc.modelA2B(detailModel, DetailModel_PurchaseOrderBill.class);
        detailModel_PurchaseOrderBill.setNamedisp(BillUtils.calcDisplayName(mContext, detailModel_PurchaseOrderBill));
        if (calculatePrice) {
            detailModel_PurchaseOrderBill = (DetailModel_PurchaseOrderBill) calculatePrice(detailModel_PurchaseOrderBill);
        }
        return detailModel_PurchaseOrderBill;
    }


    @Override
    protected Intent doNextDifferent(Intent intent) {
        // The intent passed in is ignored; a new one opens the title page and carries the whole
        // header under "billndxmodel".
        intent = new Intent(mContext, PurchaseOrderBillTitle.class);
        intent.putExtra("billndxmodel", ndxModel_PurchaseOrderBill);
        return intent;

    }

    @Override
    protected void getSelfPageParams() {
        // Price-view and price-change rights are read for this screen. The external voucher type
        // and code default to empty strings when the launching intent lacks them.
        viewPrice = RecheckMenuJur.getDetailJur("040403");
        modifyPrice = RecheckMenuJur.getMoneyBillModifyJurTwo("buyorderbill");
        ndxModel_PurchaseOrderBill.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        ndxModel_PurchaseOrderBill.externalvchcode = getIntent().getStringExtra("externalvchcode") != null ? getIntent().getStringExtra("externalvchcode") : "";
    }

    @Override
    protected void toBarCodeScan() {
        // The scan screen gets the current warehouse, the supplier and the bill's serial-number
        // list, so scans are checked against this bill.
        super.toBarCodeScan();
        WlbScanActivity.startKBTypeScan(this,
                "buyorderbill",
                true,
                ndxModel_PurchaseOrderBill.getKtypeid(),
                ndxModel_PurchaseOrderBill.getBtypeid(), billSNList);
    }

    @Override
    protected Intent toEditDetailItemDeffirent(Intent intent) {
        // The detail editor gets the read-only flag and the current supplier and warehouse ids
        // along with the row.
        intent.setClass(mContext, PurchaseOrderBillDetailEdit.class);
        intent.putExtra("billdetail_isreadonly", ndxModel_PurchaseOrderBill.isReadOnly);
        intent.putExtra("billdetail_ctypeid", ndxModel_PurchaseOrderBill.btypeid);
        intent.putExtra("billdetail_ktypeid", ndxModel_PurchaseOrderBill.ktypeid);
        return intent;
    }

    @Override
    protected void toBaseBillPtype() {
        // Product selection is scoped to the current supplier and warehouse. Negative quantities
        // are disallowed, storage units are used, and the price rights come from
        // getSelfPageParams.
        BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel(ndxModel_PurchaseOrderBill.btypeid,
                ndxModel_PurchaseOrderBill.ktypeid);
        baseListBillConfig.setInputNegativeQty(false);
        baseListBillConfig.setStorageunit("true");
        baseListBillConfig.hasPriceLimit = viewPrice;
        baseListBillConfig.hasModifyPriceLimit = modifyPrice;
        baseListBillConfig.billName = "buyorderbill";
        BaseInfoCommon.baseBillPtypeForBuy(this, baseListBillConfig);
    }

    @Override
    protected void toBillList() {
        // Opens the bill list screen without closing this one.
        Intent intent = new Intent(this, BillListParentActivity.class);
        startActivity(intent);
    }

    @Override
    protected void displayNdxDataFromModel(Object ndx) {
        // Only replaces the header reference; the views are redrawn separately by
        // displayNdxDataByView.
        ndxModel_PurchaseOrderBill = (NdxModel_PurchaseOrderBill) ndx;
    }

    @Override
    protected void addBillDetailByBillPtype(Intent data) {
        // Rows whose serial number already exists in the bill are skipped. Each kept row is
        // converted, priced and collected, and is appended to billDetailList only after the loop.
        // A kept row with a non-empty serial number also adds a BillSNModel to billSNList; its
        // order relation is set to the serial number itself.
        ArrayList<DetailModel_PurchaseOrderBill> tempBillDetailList = (ArrayList<DetailModel_PurchaseOrderBill>) data.getSerializableExtra("resultlist");
        ArrayList<Object> tempList = new ArrayList<Object>();
        for (int i = 0; i < tempBillDetailList.size(); i++) {
            DetailModel_PurchaseOrderBill temp = ComFunc.modelA2B(tempBillDetailList.get(i), DetailModel_PurchaseOrderBill.class);
            if (!hasSameSN(temp.getSn())) {
                tempList.add(addCalcDetailModel(temp, true));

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
        }
        billDetailList.addAll(tempList);
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the running quantity, total and tax total into the header just before saving.
        // Zero totals are stored as empty strings through TotalZeroToEmpty.
        ndxModel_PurchaseOrderBill.billqty = sQtySum;
        ndxModel_PurchaseOrderBill.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum) ;
        ndxModel_PurchaseOrderBill.billtaxtotal =ComFunc.TotalZeroToEmpty(sTaxTotalSum) ;;
    }

    @Override
    protected void setSubmitBillType(String type) {
        // Records the submit type chosen by the parent in the header's _type field.
        ndxModel_PurchaseOrderBill._type = type;
    }

    protected Intent showNumberEditDifferent(Intent intent) {
        // Tells the number editor which bill type it is editing.
        intent.putExtra("billtype", "buyorderbill");
        return intent;
    }

    public void showBackNotice() {
        // The confirm button closes the screen and discards the unsaved bill; the cancel button
        // only closes the dialog.
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示", "单据未提交，确定返回？",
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
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // An untouched bill has no rows, no warehouse and no supplier, and then the up button
        // closes the screen at once. Any of these being set shows the unsaved-bill notice instead.
        if (id == android.R.id.home) {
            if (billDetailList.size() <= 0 &&
                    StringUtils.isNullOrEmpty(ndxModel_PurchaseOrderBill.ktypeid) &&
                    StringUtils.isNullOrEmpty(ndxModel_PurchaseOrderBill.btypeid)) {
                finish();
            } else {
                showBackNotice();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key acts, using the same empty-bill rule as the up button; home,
        // app-switch and menu keys are only logged. The method returns false for every key and
        // never calls super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                if (billDetailList.size() <= 0 &&
                        StringUtils.isNullOrEmpty(ndxModel_PurchaseOrderBill.ktypeid) &&
                        StringUtils.isNullOrEmpty(ndxModel_PurchaseOrderBill.btypeid)) {
                    finish();
                } else {
                    showBackNotice();
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
        }
        return false;
    }
}
