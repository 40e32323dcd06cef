/*
 * Drives the screen for a purchase-return bill on top of BaseBillNew, which supplies the detail
 * list, sums, settlement list and submit tool. Data flows model-to-view through setDefaultData for
 * a new bill or displayNdxDataByView for a loaded one, and view-to-model through beforeSaveBill
 * and refreshSumValue. Every header selector and the receipt-account view report through one
 * shared listener. On a supplier change that listener drops rows taken from a source bill and
 * clears the external references. submitBill validates, copies the views into billNdxModel, then
 * gives the submit tool a callback that builds the JSON (title, settlement accounts, detail rows,
 * serials) only when the tool asks for it.
 */
package com.nordenia.business.billsnew.billactivity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.buy.PurchaseBackBillDetailEdit;
import com.nordenia.business.bills.choosebills.BuyBackBillWithBuyBill;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapter;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillNew;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillToolfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorAtypeListView;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.LabelMultiEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采购退货单
 */
public class PurchaseBackBillNewActivity extends BaseBillNew<NdxModel_PurchaseBackBill, DetailModel_PurchaseBackBill> {
    public static Intent INTENT = null;

    private DateSelectorView billDateView;// 日期视图
    private BaseInfoSelectorView btypeView;// 供应商视图
    private BaseInfoSelectorView ktypeView;// 仓库视图
    private BaseMoneyEditView totalView;// 金额合计
    /**
     * The accounts edited here become the billsettle array at submit time, and their summed amount
     * becomes settletotal in beforeSaveBill.
     */
    private BaseInfoSelectorAtypeListView receiptAccountView;// 收款金额
    private BaseInfoSelectorView etypeView;// 经办人视图
    private BaseInfoSelectorView dtypeView;// 部门视图
    private LabelMultiEditView commentView;// 备注

    /**
     * Each of these stays null unless the matching billConfigModel.userdefinedNN flag is set.
     * Every later read is guarded by that same flag, so the flag must not change after
     * addChildFooterView has run.
     */
    private BaseTextEditView userdefined01View = null;//自定义文本1
    private BaseTextEditView userdefined02View = null;//自定义文本2
    private BaseTextEditView userdefined03View = null;//自定义文本3
    private BaseTextEditView userdefined04View = null;//自定义文本4
    private BaseTextEditView userdefined05View = null;//自定义文本5

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered under the key "PurchaseBackBill" so ActivityManager can find this screen
        // later. The scanner model is tagged with "buybackbill" so scan results are handled for
        // this bill type.
        ActivityManager.getInstance().addActivity("PurchaseBackBill", this);
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_purchaseback);
    }

    @Override
    protected void setMenuItemVisible(Menu menu) {
        // In edit mode only the list option is hidden, and the refer-order item is left as it is.
        // A bill opened from an external voucher that is not a choose-bill flow also hides the
        // list option. In every other case, both the list option and the renamed refer-order
        // option follow the same ERP permission check.
        if (billNdxModel.getOperation().equals("edit")) {
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
        } else {
            if (isFromExternalVchtype() && !isChooseBill()) {
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
            }
            else {
                Boolean erpJur = RecheckMenuJur.getERPJur("0411");
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(erpJur);
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder).setTitle("参考采购单");
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder).setVisible(erpJur);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause, so the start and end
        // events pair up in the statistics.
        StatService.onPageStart(this, "PurchaseBackBillp 采购退货单");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "PurchaseBackBillp 采购退货单");
    }

    @Override
    protected boolean isChooseBill() {
        // A null or empty extra means the bill was not opened by choosing a source bill. Only the
        // two exact values below count as a choose-bill flow.
        if (StringUtils.isNullOrEmpty(externalVchtypeExtra)) return false;

        return externalVchtypeExtra.equals("purchaseordertopurchasebill") ||
                externalVchtypeExtra.equals("purchasebacktopurchasebill");
    }

    @Override
    protected BillItemParentAdapter getBillAdapter() {
        return new BillItemWithPriceAdapter(mContext, billDetailList, billConfigModel, true, true);
    }

    @Override
    protected void initParams() {

        // Assigned before super.initParams() so that anything running in the base initialisation
        // already finds the purchase-return model in place.
        billNdxModel = new NdxModel_PurchaseBackBill();
        super.initParams();

        // A missing extra becomes "" rather than null, so later equals() calls and the JSON title
        // never see null for these two references.
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");
    }

    @Override
    protected void addChildHeaderView(ViewGroup vg) {

        // All three header selectors share onSelectClickListener, so supplier changes and the
        // scanner's supplier and warehouse ids are handled in one place. The true argument marks
        // each field as required, which matches the checks in setSaveEnable.
        billDateView = ViewCommon.addDateSelect(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        vg.addView(billDateView);

        btypeView = ViewCommon.addBTypeSelect(this, "供应商", true);
        // The status value shown here is filled in asynchronously with the supplier's debt total
        // from getBCtypeInfo.
        btypeView.setIsShowStatus(true);
        btypeView.setOnSelectClickListener(onSelectClickListener);
        vg.addView(btypeView);

        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        vg.addView(ktypeView);

        addSelectPtypeView(vg);
    }

    @Override
    protected void addChildFooterView(ViewGroup vg) {

        totalView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        // The total is display-only and is written by refreshSumValue. It is shown masked when the
        // user lacks the viewPrice right.
        totalView.setEnableClick(false);
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setValueTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        vg.addView(totalView);

        receiptAccountView = ViewCommon.addPayAtypeShowListSelect(this, "本次收款", "本次应收", false, true);
        receiptAccountView.setSelectorTitle("收款账户");
        receiptAccountView.setIsShowCipherText(!viewPrice);
        // Negative receipt amounts are blocked at input, and checkValidity rejects a negative
        // account total again at submit. The account editor can only be opened when prices are
        // visible.
        receiptAccountView.setCanInputMinus(false);
        receiptAccountView.setEnableClick(viewPrice, com.zalderex.R.color.color_4F60CB, com.zalderex.R.color.color_4F60CB);
        receiptAccountView.setOnSelectClickListener(onSelectClickListener);
        vg.addView(receiptAccountView);

        addDividerView(vg);

        // Optional views are created only when their config flag is on. beforeSaveBill and
        // displayNdxDataByView test the same flags, while setDefaultData tests etype and dtype for
        // null instead.
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelect(this, "经办人", false);
            vg.addView(etypeView);
        }
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelect(this, "部门", false);
            vg.addView(dtypeView);
        }
        if (billConfigModel.userdefined01) {
            userdefined01View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            vg.addView(userdefined01View);
        }
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            vg.addView(userdefined02View);
        }
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            vg.addView(userdefined03View);
        }
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            vg.addView(userdefined04View);
        }
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            vg.addView(userdefined05View);
        }

        commentView = ViewCommon.addLabelMultiEditView(this, "备注", false);
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        vg.addView(commentView);
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the current view state into billNdxModel so that packageBillTitle reads fresh
        // values. It must run after checkValidity and before the submit tool asks for JSON. The
        // single receipt account fields are blanked because settlement is sent as the account
        // list, and settletotal holds the sum of that list.
        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.btypeid = btypeView.getValue();
        billNdxModel.bfullname = btypeView.getName();
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
        billNdxModel.stypeid = "";
        billNdxModel.sfullname = "";
        billNdxModel.settletotal = receiptAccountView.getAccountTotal();
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }

        billNdxModel.summary = commentView.getValue();

        if (billConfigModel.userdefined01) {
            billNdxModel.userdefined01 = userdefined01View.getValue();
        }
        if (billConfigModel.userdefined02) {
            billNdxModel.userdefined02 = userdefined02View.getValue();
        }
        if (billConfigModel.userdefined03) {
            billNdxModel.userdefined03 = userdefined03View.getValue();
        }
        if (billConfigModel.userdefined04) {
            billNdxModel.userdefined04 = userdefined04View.getValue();
        }
        if (billConfigModel.userdefined05) {
            billNdxModel.userdefined05 = userdefined05View.getValue();
        }
    }

    @Override
    public void setSaveEnable() {
        // Save is enabled only when there is at least one detail row and the date, supplier name
        // and warehouse name are all non-empty. For example, a bill with rows but no warehouse
        // chosen keeps the button disabled. The method is called again after every selection and
        // long-click.
        btnSave.setEnabled(billDetailList.size() > 0 && !billDateView.getValue().equals("")
                && !btypeView.getName().equals("")
                && !ktypeView.getName().equals(""));
    }

    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onSelectClick(View selector) {
            // Returns early while the footer has not yet been built, so a header selection at that
            // point does nothing here.
            if (receiptAccountView == null) {
                return;
            }
            if (selector == receiptAccountView.getAtypeListEditView()) {
                // Before the account editor opens, the amount due is set to the bill's
                // tax-inclusive total, so the user settles against the current sum.
                receiptAccountView.setShouldtotal(DecimalUtils.totalToZeroWithStr(billNdxModel.getBilltaxtotal()));
            }
        }

        @Override
        public void onAfterSelectClick(View selector, String value, String name, Object window) {

            if (selector == btypeView) {
                // Only a change to a different supplier triggers this. Rows taken from a source
                // bill are removed, the summary is cleared, and the external voucher code, type
                // and extra are reset, so the bill no longer counts as a choose-bill flow. Picking
                // the same supplier again leaves everything untouched.
                if (!billNdxModel.getBtypeid().equals(name)) {
                    removeDetailFromChooseBill(true);
                    billNdxModel.btypeid = name;
                    billNdxModel.bfullname = value;
                    billNdxModel.externalvchcode = "";
                    billNdxModel.externalvchtype = "";
                    externalVchtypeExtra = "";
                }
            }

            // Runs after every selection, including date and warehouse, so the scanner always
            // filters by the current supplier and warehouse.
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            setSaveEnable();
        }

        @Override
        public void onAfterLongClick(View selector) {

            if (selector == btypeView) {
                // A long-click clears the selector, so the view's value after clearing is compared
                // with the model. The rest repeats the supplier-change reset from
                // onAfterSelectClick.
                if (!billNdxModel.getBtypeid().equals(btypeView.getValue())) {
                    removeDetailFromChooseBill(true);
                    billNdxModel.btypeid = btypeView.getValue();
                    billNdxModel.bfullname = btypeView.getName();
                    billNdxModel.externalvchcode = "";
                    billNdxModel.externalvchtype = "";
                    externalVchtypeExtra = "";
                }
            }

            if (selector == receiptAccountView.getAtypeListEditView()) {
                // A long-click on the account list empties the shared settlement list and
                // redisplays it, so no accounts are submitted.
                billSettle.clear();
                receiptAccountView.setEditAccountList(billSettle);
            }

            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            setSaveEnable();
        }
    };

    @Override
    public void displayNdxDataByView(NdxModel_PurchaseBackBill ndxModel) {
        // Date precedence: a date already in the view wins over the model. If the view is empty,
        // the model's date is kept. If both are empty, today's date is used. For example,
        // reloading after the user picked a date keeps the picked date.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(ndxModel.getBilldate()))
                ndxModel.billdate = DateTimeUtils.getNowDateString();
        } else {
            ndxModel.billdate = billDateView.getValue();
        }

        billDateView.setName(ndxModel.getBilldate());
        billDateView.setValue(ndxModel.getBilldate());

        btypeView.setName(ndxModel.getBfullname());
        btypeView.setValue(ndxModel.getBtypeid());

        ktypeView.setName(ndxModel.getKfullname());
        ktypeView.setValue(ndxModel.getKtypeid());
        // The debt total arrives through a callback, so the supplier's status value may update
        // after this method has returned.
        BillComFunc.getBCtypeInfo(this, ndxModel.getBtypeid(), BillDataType.ClientType.BTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                btypeView.setStatusValue(DecimalUtils.stringToDouble(info.getDebttotal()));
            }
        });

        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        // When a bill has no tax-inclusive total, the plain total is shown instead, so the total
        // view is not left blank.
        if (StringUtils.isNullOrEmpty(ndxModel.getBilltaxtotal())) {
            ndxModel.setBilltaxtotal(ndxModel.getBilltotal());
        }

        totalView.setValue(ndxModel.getBilltaxtotal());

        // Here the amount due comes from realtotal, while onSelectClick resets it from the
        // tax-inclusive total when the account editor opens.
        receiptAccountView.setShouldtotal(ndxModel.getRealtotal());
        receiptAccountView.setEditAccountList(billSettle);

        if (billConfigModel.etype) {
            etypeView.setName(ndxModel.getEfullname());
            etypeView.setValue(ndxModel.getEtypeid());
        }
        if (billConfigModel.dtype) {
            dtypeView.setName(ndxModel.getDfullname());
            dtypeView.setValue(ndxModel.getDtypeid());
        }
        if (billConfigModel.userdefined01)
            userdefined01View.setValue(ndxModel.getUserdefined01());
        if (billConfigModel.userdefined02)
            userdefined02View.setValue(ndxModel.getUserdefined02());
        if (billConfigModel.userdefined03)
            userdefined03View.setValue(ndxModel.getUserdefined03());
        if (billConfigModel.userdefined04)
            userdefined04View.setValue(ndxModel.getUserdefined04());
        if (billConfigModel.userdefined05)
            userdefined05View.setValue(ndxModel.getUserdefined05());

        commentView.setValue(ndxModel.getSummary());
    }

    @Override
    public void setDefaultData() {

        // Defaults for a new bill: today's date, the supplier and out-warehouse from the bill
        // config, and the agent and department from app settings. The agent and department are
        // written to the model even when their views were not created, so they are still
        // submitted.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        billNdxModel.bfullname = billConfigModel.bfullname;
        billNdxModel.btypeid = billConfigModel.btypeid;
        btypeView.setName(billNdxModel.getBfullname());
        btypeView.setValue(billNdxModel.getBtypeid());
        BillComFunc.getBCtypeInfo(this, billNdxModel.getBtypeid(), BillDataType.ClientType.BTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                btypeView.setStatusValue(DecimalUtils.stringToDouble(info.getDebttotal()));
            }
        });

        billNdxModel.ktypeid = billConfigModel.outktypeid;
        billNdxModel.kfullname = billConfigModel.outkfullname;
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());

        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        if (etypeView != null) {

            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }

        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }

        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    @Override
    protected void removeDetailFromChooseBill(boolean isChangeBtype) {
        // Besides what the base class removes, a supplier change also clears the model's summary.
        // The comment view itself is not reset here.
        super.removeDetailFromChooseBill(isChangeBtype);

        if (isChangeBtype)
            billNdxModel.setSummary("");
    }

    @Override
    protected void refreshSumValue() {
        // The base method recalculates sQtySum, sTotalSum and sTax_TotalSum first; these copy them
        // into the model. Without the viewPrice right, the total view shows the masked placeholder
        // instead of the amount.
        super.refreshSumValue();

        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);

        totalView.setValue(viewPrice ? billNdxModel.getBilltaxtotal() : ConstValue.PASWORDDISP);
    }

    @Override
    public boolean checkValidity() {

        // Checks run in order and stop at the first failure, each showing a toast. A total of -5
        // fails as negative, and 150000000 fails because the limit is 10 to the power 8. A
        // negative receipt total fails last.
        if (billDateView.getValue().equals("")) {
            showToast("单据日期不能为空");
            return false;
        }

        double dTotal = DecimalUtils.stringToDouble(totalView.getValue());
        if (dTotal < 0) {
            showToast("金额合计不能为负数");
            return false;
        }
        else if (Math.abs(dTotal) > Math.pow(10, 8)) {
            showToast("金额超过系统允许值");
            return false;
        }

        dTotal = DecimalUtils.totalToZeroReturnDouble(receiptAccountView.getAccountTotal());
        if (dTotal < 0) {
            showToast("收款金额不能为负数");
            return false;
        }

        return true;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {

        // Built fresh on each call, so it always carries the currently selected supplier and
        // warehouse. The product picker, the scanner path and the row editor each get it. Negative
        // quantities are allowed, and price visibility and price editing follow the user's rights.
        BaseListBillConfigModel listBillConfigModel = new BaseListBillConfigModel(btypeView.getValue(), ktypeView.getValue());
        listBillConfigModel.setInputNegativeQty(true);
        listBillConfigModel.setStorageunit("true");
        listBillConfigModel.setShowKtype(true);
        listBillConfigModel.setShowGift(hasGiftLimit);
        listBillConfigModel.hideBlockNo = false;
        listBillConfigModel.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        listBillConfigModel.hideDiscount = false;
        listBillConfigModel.hideTax = false;
        listBillConfigModel.kfullname = ktypeView.getName();
        listBillConfigModel.hasPriceLimit = viewPrice;
        listBillConfigModel.hasModifyPriceLimit = modifyPrice;
        listBillConfigModel.billName = getBillType();
        return listBillConfigModel;
    }

    @Override
    protected void toSelectPtype() {

        // Product selection uses the purchase-side picker, configured by
        // getBaseListBillConfigModel.
        BaseInfoCommon.baseBillPtypeForBuy(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {

        // Scanning is scoped to the current warehouse and supplier, and receives the bill's serial
        // list so that scanned serials can be added to it.
        WlbScanActivity.startKBTypeScan(PurchaseBackBillNewActivity.this, getBillType(),true, ktypeView.getValue(), btypeView.getValue(), billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {

        Intent intent = new Intent();
        intent.setClass(mContext, PurchaseBackBillDetailEdit.class);
        intent.putExtra("billdetail_position", position);
        // The row goes through the intent, but the serial list is handed over through the shared
        // holder. The result comes back under TO_EDIT_DETAIL.
        intent.putExtra("billdetail_rowdata", billDetailList.get(position));
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());

        // This must be set before startActivityForResult, because the editor takes the serials
        // from the holder rather than from the intent.
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    protected void toOptionsReferorder() {

        // The supplier id, name and status value default to "", and an empty id stops navigation
        // with a toast. The status value is passed on as the supplier's debt amount shown on the
        // header.
        String btypeid = "";
        String bfullname = "";
        String ar = "";

        if (btypeView != null) {

            btypeid = btypeView.getValue();
            bfullname = btypeView.getName();
            ar = btypeView.getStatusValue();
        }

        if (StringUtils.isNullOrEmpty(btypeid))  {

            ToastUtils.getInstance().show(mContext, "请先选择供应商");
            return;
        }

        //进入采购订单选择界面
        BuyBackBillWithBuyBill.startActivity(PurchaseBackBillNewActivity.this, "true", bfullname, btypeid, ar, 103);
    }

    @Override
    public String getBillType() {
        // This type string is used to tag the scanner, to check save permission and to fill
        // listBillConfigModel.billName. The two method names below are the server calls used to
        // load and submit this bill type.
        return "buybackbill";
    }

    @Override
    protected String getInitBillMethod() {
        return "initbuybackbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitbuybackbill";
    }

    /**
     * 提交采购退货单
     */
    @Override
    public void submitBill() {

        // Validation reads the views directly, so it runs before beforeSaveBill copies them into
        // the model. Submission also stops silently when the adapter has no footer or no submit
        // tool exists.
        if (!checkValidity()) {
            return;
        }

        if (recyclerAdapter.getFootersCount() <= 0) {
            return;
        }

        //没有提交单据工具直接返回
        if (submitBillTool == null) {
            return;
        }
        beforeSaveBill();
        //保存权限
        boolean savePermission = RecheckMenuJur.getBillSaveJur(getBillType());
        // The save permission is looked up again on every submit, so a change in the user's rights
        // takes effect without reopening the screen.
        submitBillTool.setSavePermission(savePermission);

        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean hascode, String again, String hintcode) {

                // The tool calls this when it needs the payload. The JSON is built at that moment
                // from the model filled in by beforeSaveBill.
                return getBillJSONString(hascode, again, hintcode);
            }
        });

        submitBillTool.submit(isSubmitFormalBill);
    }

    /**
     * 获取提交的采购退货单json
     */
    private String getBillJSONString(boolean fromExternal, String again, String hintcode) {
        // The payload has four sections: billtitle, billsettle, billdetail and billsn. If a
        // JSONException occurs, the trace is printed and whatever was built so far is still
        // returned. When there is no receipt view, an empty settlement array is sent.
        JSONObject billJson = new JSONObject();
        try { // 单据主信息
            billJson.put("billtitle", packageBillTitle(fromExternal, again, hintcode));
            // 结算账户
            if (receiptAccountView != null)
                billJson.put("billsettle", packageSettleAccount(receiptAccountView.getEditAccountList()));
            else
                billJson.put("billsettle", packageSettleAccount(new ArrayList<>()));
            // 单据明细
            billJson.put("billdetail", packageBillDetail());
            // 序列号
            billJson.put("billsn", packageBillSN());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billJson.toString();
    }

    /**
     * 获取单据主信息的json数据
     */
    @Override
    public JSONObject packageBillTitle(boolean fromExternal, String again, String hintcode) {
        // The title holds the bill-level fields from billNdxModel. wtypetotal, stypeid and
        // settletotal are sent empty because the received amounts travel in billsettle. The
        // billtotal key carries the tax-inclusive total.
        JSONObject jsonObject = new JSONObject();
        try {
            // hintcode
            jsonObject.put("hintcode", hintcode);
            // 修改时间戳，数据同步参考
            jsonObject.put("timestamp", billNdxModel.getTimestamp());
            // 编号参考中文名称
            jsonObject.put("_typevalue", billNdxModel.get_typevalue());
            // 单据编号
            jsonObject.put("vchcode", billNdxModel.getVchcode());
            // 单据日期
            jsonObject.put("date", billNdxModel.getBilldate());
            // 供应商
            jsonObject.put("btypeid", billNdxModel.getBtypeid());
            // 外部单据编号
            jsonObject.put("externalvchcode", billNdxModel.getExternalvchcode());
            // 外部单据类型
            jsonObject.put("externalvchtype", billNdxModel.getExternalvchtype());
            // 源单单据编号
            jsonObject.put("sourcevchcode", billNdxModel.getSourcevchcode());
            // 源单单据类型
            jsonObject.put("sourcevchtype", billNdxModel.getSourcevchtype());
            // 仓库
            jsonObject.put("ktypeid", billNdxModel.getKtypeid());
            // 抵扣总金额
            jsonObject.put("wtypetotal", "");
            // 实占金额
            jsonObject.put("realtotal", billNdxModel.getRealtotal());
            // 收款账户
            jsonObject.put("stypeid", "");
            // 收款金额
            jsonObject.put("settletotal", "");
            // 经办人
            jsonObject.put("etypeid", billNdxModel.getEtypeid());
            // 部门
            jsonObject.put("dtypeid", billNdxModel.getDtypeid());
            // 摘要
            jsonObject.put("summary", billNdxModel.getSummary());
            // 单据金额
            jsonObject.put("billtotal", billNdxModel.getBilltaxtotal());
            // 单据类型
            jsonObject.put("_type", billNdxModel.get_type());
            // 单据唯一标志
            jsonObject.put("guid", billNdxModel.getGuid());

            // The again and hintcode values are passed through unchanged from the submit tool's
            // callback.
            jsonObject.put("again", again);
            //自定义文本
            jsonObject.put("userdefined01", billNdxModel.getUserdefined01());
            jsonObject.put("userdefined02", billNdxModel.getUserdefined02());
            jsonObject.put("userdefined03", billNdxModel.getUserdefined03());
            jsonObject.put("userdefined04", billNdxModel.getUserdefined04());
            jsonObject.put("userdefined05", billNdxModel.getUserdefined05());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 组装单据明细信息
     */
    @Override
    public JSONArray packageBillDetail() {
        // One JSON object is built per detail row. A row is appended only after all its puts have
        // succeeded, so a JSONException drops just that row. A row without its own warehouse falls
        // back to the bill's warehouse.
        JSONArray billDetailListJson = new JSONArray();
        for (DetailModel_PurchaseBackBill listModel : billDetailList) {
            JSONObject billDetailJson = new JSONObject();
            try {
                // 行号
                billDetailJson.put("dlyorder", listModel.getDlyorder());
                //商品页面辅助属性1
                billDetailJson.put("wlbcustom01",listModel.getWlbcustom01());
                //商品页面辅助属性2
                billDetailJson.put("wlbcustom02",listModel.getWlbcustom02());
                //商品页面辅助属性3
                billDetailJson.put("wlbcustom03",listModel.getWlbcustom03());
                // 商品id
                billDetailJson.put("_typeid", listModel.get_typeid());
                // 明细仓库为空时使用单据仓库
                if (StringUtils.isNullOrEmpty(listModel.getKtypeid())) {
                    billDetailJson.put("ktypeid", billNdxModel.getKtypeid());
                }
                else {
                    billDetailJson.put("ktypeid", listModel.getKtypeid());
                }
                // 外部单据编号
                billDetailJson.put("externalvchcode", listModel.getExternalvchcode());
                // 外部单据行号
                billDetailJson.put("externaldlyorder", listModel.getExternaldlyorder());
                // 单位
                billDetailJson.put("unit", listModel.getUnit());
                // 数量
                billDetailJson.put("qty", listModel.getQty());
                // 价格
                billDetailJson.put("price", listModel.getPrice());
                // 合计
                billDetailJson.put("total", listModel.getTotal());
                // 折扣价
                billDetailJson.put("discountprice", listModel.getDiscountprice());
                // 折扣合计
                billDetailJson.put("discounttotal", listModel.getDiscounttotal());
                // 折扣
                billDetailJson.put("discount", listModel.getDiscount());
                // 税率
                billDetailJson.put("tax", listModel.getTax());
                // 含税单价
                billDetailJson.put("taxprice", listModel.getTaxprice());
                // 含税合计
                billDetailJson.put("tax_total", listModel.getTax_total());
                // 税额合计
                billDetailJson.put("taxtotal", listModel.getTaxtotal());
                // 备注
                billDetailJson.put("comment", listModel.getComment());
                // 序列号关联行号
                billDetailJson.put("snrelationdlyorder", listModel.getSnrelationdlyorder());
                // 赠品
                billDetailJson.put("gift", listModel.getGift());
                // 批号
                billDetailJson.put("blockno", listModel.getBlockno());
                // 生产日期
                billDetailJson.put("prodate", listModel.getProdate());
                // Both prodate and productdate are sent. The deadlinedate key is filled from the
                // row's expiry date.
                billDetailJson.put("productdate", listModel.getProductdate());
                // 有效期至
                billDetailJson.put("deadlinedate", listModel.getExpiredate());
                //自定义辅助属性
                billDetailJson.put("freedom01", listModel.getFreedom01());
                billDetailJson.put("freedom02", listModel.getFreedom02());
                billDetailJson.put("freedom03", listModel.getFreedom03());
                billDetailJson.put("freedom04", listModel.getFreedom04());
                billDetailJson.put("freedom05", listModel.getFreedom05());
                //自定义文本
                billDetailJson.put("userdefined01", listModel.getUserdefined01());
                billDetailJson.put("userdefined02", listModel.getUserdefined02());
                billDetailJson.put("userdefined03", listModel.getUserdefined03());
                billDetailJson.put("userdefined04", listModel.getUserdefined04());
                billDetailJson.put("userdefined05", listModel.getUserdefined05());

                // 颜色尺码
                if (AppSetting.getAppSetting().getUsePropsBool() && listModel.getPropid1() != null && listModel.getPropid2() != null) {
                    billDetailJson.put("propid1", listModel.getPropid1());
                    billDetailJson.put("propid2", listModel.getPropid2());
                }
                // 单位换算率
                if (listModel.getUnitrate() != null) {
                    // When the unit rate is null, the key is left out rather than sent as null.
                    billDetailJson.put("unitrate", listModel.getUnitrate());
                }
                billDetailListJson.put(billDetailJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailListJson;

    }
}
