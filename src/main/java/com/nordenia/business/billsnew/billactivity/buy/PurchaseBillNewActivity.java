/*
 * Runs the purchase bill screen. Header selectors cover date, supplier and warehouse, and the
 * footer holds the total, payment accounts, optional handler, department, up to five custom fields
 * and a remark. Values move between these views and the shared header model billNdxModel. A new
 * bill is filled by setDefaultData and a loaded one by displayNdxDataByView, and refreshSumValue
 * keeps the totals in step with the inherited detail list. submitBill validates the input, copies
 * the views into the model with beforeSaveBill, then lets the submit tool call back for a JSON
 * string with title, settlement, detail and serial-number sections. After these changes the
 * Bluetooth scanner model is re-pointed at the current supplier and warehouse.
 */
package com.nordenia.business.billsnew.billactivity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.buy.PurchaseBillDetailEdit;
import com.nordenia.business.bills.choosebills.BuyBillWithBuyOrderBill;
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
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
 * 采购单
 */

public class PurchaseBillNewActivity extends BaseBillNew<NdxModel_PurchaseBill, DetailModel_PurchaseBill> {

    public static Intent INTENT = null;

    //单据日期
    private DateSelectorView billDateView;
    //供应商
    private BaseInfoSelectorView btypeView;
    //仓库
    private BaseInfoSelectorView ktypeView;
    //合计金额
    private BaseMoneyEditView totalView;
    //本次付款
    private BaseInfoSelectorAtypeListView payAccountView;
    //经办人
    private BaseInfoSelectorView etypeView;
    //部门
    private BaseInfoSelectorView dtypeView;
    //自定义项1
    private BaseTextEditView userdefined01View;
    //自定义项2
    private BaseTextEditView userdefined02View;
    //自定义项3
    private BaseTextEditView userdefined03View;
    //自定义项4
    private BaseTextEditView userdefined04View;
    //自定义项5
    private BaseTextEditView userdefined05View;
    //备注
    private LabelMultiEditView commentView;

    /**
     * Registers this screen with ActivityManager under the key "PurchaseBill" and tags the
     * Bluetooth scanner model with the bill type string "buybill" from getBillType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("PurchaseBill", this);
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_purchase);
    }

    /**
     * In edit mode, and when opened from an external bill type that is not one of the two
     * choose-bill conversions, only the bill-list item is hidden and the refer-order item is left
     * as it is. Otherwise both items follow the ERP right "0410".
     */
    @Override
    protected void setMenuItemVisible(Menu menu) {
        if(billNdxModel.getOperation().equals("edit")){
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
            return;
        }

        if (isFromExternalVchtype() && !isChooseBill()) {
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
            return;
        }


        Boolean purchaseBillJur = RecheckMenuJur.getERPJur("0410");
        menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(purchaseBillJur);
        menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder).setVisible(purchaseBillJur);
    }

    /**
     * The page label must match the one passed to StatService.onPageEnd in onPause so the stats
     * library can pair the start and end of the visit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "PurchaseBillp 采购单界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "PurchaseBillp 采购单界面");
    }

    /**
     * True only when the external type extra is non-empty and is exactly one of the two conversion
     * values. Any other value, including an empty one, counts as not choosing a bill.
     */
    @Override
    protected boolean isChooseBill() {
        return !StringUtils.isNullOrEmpty(externalVchtypeExtra) &&
                (externalVchtypeExtra.equals("purchaseordertopurchasebill") ||
                        externalVchtypeExtra.equals("purchasebacktopurchasebill"));
    }

    @Override
    protected BillItemParentAdapter getBillAdapter() {
        return new BillItemWithPriceAdapter(mContext, billDetailList, billConfigModel, true, true);
    }

    /**
     * The header model is created before the base initParams runs, so it is already non-null
     * during that call.
     */
    @Override
    protected void initParams() {

        billNdxModel = new NdxModel_PurchaseBill();

        super.initParams();

        // A missing "externalvchtype" or "externalvchcode" extra becomes an empty string, so later
        // equals checks and JSON puts never see null from these two fields.
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") != null ? getIntent().getStringExtra("externalvchcode") : "";
    }


    /**
     * All three selectors share onSelectClickListener, so a supplier change is handled in
     * onAfterSelectClick. The supplier selector shows a status value, which is later filled with
     * the supplier's debt total. The product selection row is added below the three selectors.
     */
    @Override
    protected void addChildHeaderView(ViewGroup headerView) {
        billDateView = ViewCommon.addDateSelect(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        headerView.addView(billDateView);

        btypeView = ViewCommon.addBTypeSelect(this, "供应商", true);
        btypeView.setIsShowStatus(true);
        btypeView.setOnSelectClickListener(onSelectClickListener);
        headerView.addView(btypeView);

        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        headerView.addView(ktypeView);

        addSelectPtypeView(headerView);
    }

    /**
     * The total is read-only and shown masked when the user may not view prices. The payment view
     * rejects negative input and is clickable only when prices are visible. Each optional view is
     * created only when its billConfigModel flag is set and stays null otherwise, so every later
     * use is guarded by the same flag or by a null check.
     */
    @Override
    protected void addChildFooterView(ViewGroup footerView) {
        totalView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        totalView.setEnableClick(false);
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setValueTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        footerView.addView(totalView);

        payAccountView = ViewCommon.addPayAtypeShowListSelect(this, "本次付款", "本次应付", false, false);
        payAccountView.setSelectorTitle("付款账户");
        payAccountView.setIsShowCipherText(!viewPrice);
        payAccountView.setCanInputMinus(false);
        payAccountView.setEnableClick(
                viewPrice,
                com.zalderex.R.color.color_4F60CB,
                com.zalderex.R.color.color_4F60CB);
        payAccountView.setOnSelectClickListener(onSelectClickListener);
        footerView.addView(payAccountView);
        // The divider separates the money rows from the optional handler, department, custom and
        // remark rows.
        addDividerView(footerView);

        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelect(this, "经办人", false);
            footerView.addView(etypeView);
        }
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelect(this, "部门", false);
            footerView.addView(dtypeView);
        }
        // Each custom field takes its label from the matching configured name, e.g.
        // userdefinedname01 for the first field.
        if (billConfigModel.userdefined01) {
            userdefined01View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            footerView.addView(userdefined01View);
        }
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            footerView.addView(userdefined02View);
        }
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            footerView.addView(userdefined03View);
        }
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            footerView.addView(userdefined04View);
        }
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            footerView.addView(userdefined05View);
        }
        commentView = ViewCommon.addLabelMultiEditView(this, "备注", false);
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        footerView.addView(commentView);
    }


    /**
     * Copies the current view values into the header model and must run before any JSON packaging,
     * which reads only the model. Both billtotal and billtaxtotal take the tax-inclusive sum here.
     * Fields for hidden optional views keep whatever value setDefaultData or the loaded bill put
     * there.
     */
    @Override
    protected void beforeSaveBill() {

        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.btypeid = btypeView.getValue();
        billNdxModel.bfullname = btypeView.getName();
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
        // This bill type never carries an stypeid, so both the id and the name are forced blank.
        billNdxModel.stypeid = "";
        billNdxModel.sfullname = "";
        // The amount paid now is the sum of the entered payment accounts as reported by the
        // payment view.
        billNdxModel.settletotal = payAccountView.getAccountTotal();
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
        // Saving needs at least one detail row, a date, and non-empty supplier and warehouse
        // names. Names are checked rather than ids, so a selector holding an id without a name
        // still blocks saving.
        btnSave.setEnabled(billDetailList.size() > 0 && !billDateView.getValue().equals("") && !btypeView.getName().equals("") && !ktypeView.getName().equals(""));
    }

    /**
     * Shows a loaded header in the views. The date already in the view wins over the model's date,
     * and an empty model date falls back to today. For example, an empty view and an empty
     * billdate give the current date, while a view showing a date overwrites the model's date with
     * it.
     */
    @Override
    public void displayNdxDataByView(NdxModel_PurchaseBill modelHeader) {

        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(modelHeader.getBilldate())) {
                modelHeader.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            modelHeader.billdate = billDateView.getValue();
        }
        billDateView.setName(modelHeader.getBilldate());
        billDateView.setValue(modelHeader.getBilldate());

        btypeView.setName(modelHeader.getBfullname());
        btypeView.setValue(modelHeader.getBtypeid());

        ktypeView.setName(modelHeader.getKfullname());
        ktypeView.setValue(modelHeader.getKtypeid());

        // Looks up the supplier's default info and shows its debt total, parsed to a double, as
        // the supplier selector's status value.
        BillComFunc.getBCtypeInfo(this, modelHeader.getBtypeid(), BillDataType.ClientType.BTYPE,
                new BillDataType.OnGetBCTypeDefaultInfoListener() {
                    @Override
                    public void defaultInfo(BCTypeDefaultInfo info) {
                        btypeView.setStatusValue(DecimalUtils.stringToDouble(info.getDebttotal()));
                    }
                });

        // A bill converted from a valuation-in-storage bill locks the supplier, the warehouse, the
        // add-product button and the scan button.
        Boolean fromvaluationinstoragebill = AppSetting.stringToBool(modelHeader.getFromvaluationinstoragebill());

        //从估价入库传递过来，则供应商，仓库，新增，扫码不能修改
        btypeView.setEnableClick(!fromvaluationinstoragebill);
        ktypeView.setEnableClick(!fromvaluationinstoragebill);
        btnAddPtype.setEnabled(!fromvaluationinstoragebill);
        btnScanBarcode.setEnabled(!fromvaluationinstoragebill);

        //重新设置蓝牙扫描的model
        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        // Older bills may carry only billtotal. In that case it is copied into billtaxtotal so the
        // total view is not blank.
        if (StringUtils.isNullOrEmpty(modelHeader.getBilltaxtotal()))
            modelHeader.setBilltaxtotal(modelHeader.getBilltotal());

        totalView.setValue(modelHeader.getBilltaxtotal());
        // The amount due comes from the model's realtotal, and the payment list is bound to the
        // shared billSettle list.
        payAccountView.setShouldtotal(modelHeader.getRealtotal());
        payAccountView.setEditAccountList(billSettle);

        if (billConfigModel.etype) {
            etypeView.setName(modelHeader.getEfullname());
            etypeView.setValue(modelHeader.getEtypeid());
        }
        if (billConfigModel.dtype) {
            dtypeView.setName(modelHeader.getDfullname());
            dtypeView.setValue(modelHeader.getDtypeid());
        }
        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(modelHeader.getUserdefined01());
        }
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(modelHeader.getUserdefined02());
        }
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(modelHeader.getUserdefined03());
        }
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(modelHeader.getUserdefined04());
        }
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(modelHeader.getUserdefined05());
        }

        commentView.setValue(modelHeader.getSummary());

    }

    /**
     * Fills a new bill: today's date, the supplier and in-warehouse from the bill config, and the
     * handler and department from the app's defaults. The handler and department ids go into the
     * model even when their views are absent. beforeSaveBill does not overwrite them in that case,
     * so the defaults are still submitted.
     */
    @Override
    public void setDefaultData() {
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        billNdxModel.bfullname = billConfigModel.bfullname;
        billNdxModel.btypeid = billConfigModel.btypeid;
        btypeView.setName(billNdxModel.getBfullname());
        btypeView.setValue(billNdxModel.getBtypeid());

        BillComFunc.getBCtypeInfo(this, billNdxModel.getBtypeid(), BillDataType.ClientType.BTYPE,
                new BillDataType.OnGetBCTypeDefaultInfoListener() {
                    @Override
                    public void defaultInfo(BCTypeDefaultInfo info) {
                        btypeView.setStatusValue(DecimalUtils.stringToDouble(info.getDebttotal()));
                    }
                });

        billNdxModel.ktypeid = billConfigModel.inktypeid;
        billNdxModel.kfullname = billConfigModel.inkfullname;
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

        //重新设置蓝牙扫描的model
        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    /**
     * Besides the base clean-up, clearing the linked bill code also blanks the header summary in
     * the model.
     */
    @Override
    protected void removeDetailFromChooseBill(boolean isClearVchcode) {
        super.removeDetailFromChooseBill(isClearVchcode);
        if (isClearVchcode) {
            billNdxModel.setSummary("");
        }
    }

    /**
     * After the base recalculates the sums, the quantity, pre-tax total and tax-inclusive total
     * are copied into the model. The total view shows the tax-inclusive figure, or the password
     * mask when prices are hidden.
     */
    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        totalView.setValue(viewPrice ? billNdxModel.getBilltaxtotal() : ConstValue.PASWORDDISP);
    }

    /**
     * 提交前检验单据数据有效性
     *
     * @return 校验通过，则允许提交
     */
    @Override
    public boolean checkValidity() {
        // Checks stop at the first failure and show one toast. The order is: date present, total
        // not negative, total not above 1e8, payment not negative. For example, a total of
        // 150000000 passes the sign check but fails the limit check.
        if (billDateView.getValue().equals("")) {
            showToast("单据日期不能为空");
            return false;
        }
        // The total is parsed from the total view's text, not taken from the model.
        double billtotal = DecimalUtils.stringToDouble(totalView.getValue());
        if (billtotal < 0) {
            showToast("金额合计不能为负数");
            return false;
        }

        if (Math.abs(billtotal) > 1e8) {
            showToast("金额超过系统允许值");
            return false;
        }

        if (DecimalUtils.totalToZeroReturnDouble(payAccountView.getAccountTotal()) < 0) {
            showToast("付款金额不能为负数");
            return false;
        }
        return true;
    }

    /**
     * Scanning is refused, with a toast, for bills converted from valuation-in-storage, matching
     * the scan button that displayNdxDataByView disables.
     */
    @Override
    protected boolean validateCanScanCode() {
        Boolean fromValuationinstorageBill = AppSetting.stringToBool(billNdxModel.getFromvaluationinstoragebill());
        if (fromValuationinstorageBill) {
            showToast("估价入库转采购不支持扫描");
        }
        return !fromValuationinstorageBill;
    }

    /**
     * A fresh config is built on every call, so product selection, scanning and row editing always
     * see the current supplier, warehouse and price rights. Negative quantities are allowed. The
     * warehouse and gift columns are shown, the gift column only with the gift right. Batch
     * number, discount and tax are shown, and serial numbers are hidden according to the app
     * setting.
     */
    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {

        BaseListBillConfigModel listConfigModel = new BaseListBillConfigModel(btypeView.getValue(), ktypeView.getValue());

        listConfigModel.setInputNegativeQty(true);

        listConfigModel.setStorageunit("true");
        listConfigModel.setShowKtype(true);
        listConfigModel.setShowGift(hasGiftLimit);

        listConfigModel.hideBlockNo = false;
        listConfigModel.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        listConfigModel.hideDiscount = false;
        listConfigModel.hideTax = false;

        listConfigModel.kfullname = ktypeView.getName();
        listConfigModel.hasPriceLimit = viewPrice;
        listConfigModel.hasModifyPriceLimit = modifyPrice;
        listConfigModel.billName = this.getBillType();
        return listConfigModel;
    }

    @Override
    protected void toSelectPtype() {
        BaseInfoCommon.baseBillPtypeForBuy(this, getBaseListBillConfigModel());
    }

    /**
     * The scanner gets the current warehouse and supplier ids and the shared serial-number list.
     */
    @Override
    protected void toScanBarcode() {
        WlbScanActivity.startKBTypeScan(this, getBillType(), true, ktypeView.getValue(), btypeView.getValue(), billSNList);
    }


    /**
     * The row, its position and both configs travel as extras. The serial-number list is handed
     * over through the BillViewDataHolder singleton instead. The edit result comes back under
     * request code TO_EDIT_DETAIL.
     */
    @Override
    protected void toEditDetailItem(int position) {
        Intent editItemIntent = new Intent();
        editItemIntent.setClass(mContext, PurchaseBillDetailEdit.class);
        editItemIntent.putExtra("billdetail_position", position);
        editItemIntent.putExtra("billdetail_rowdata", billDetailList.get(position));
        editItemIntent.putExtra("billdetail_billConfig", billConfigModel);
        editItemIntent.putExtra("billdetail_params", getBaseListBillConfigModel());
        editItemIntent.putExtra("fromvaluationinstoragebill", AppSetting.stringToBool(billNdxModel.getFromvaluationinstoragebill()));
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(editItemIntent, ConstResult.TO_EDIT_DETAIL);
    }

    /**
     * Referring to a purchase order needs a supplier. A missing supplier view or an empty id shows
     * a toast and opens nothing. Otherwise the order picker starts with the supplier's name, id
     * and status and request code 103.
     */
    @Override
    protected void toOptionsReferorder() {

        String btypeId = "", btypeName = "", status = "";
        if (btypeView != null) {
            btypeId = btypeView.getValue();
            btypeName = btypeView.getName();
            status = btypeView.getStatusValue();
        }

        if (StringUtils.isNullOrEmpty(btypeId)) {
            ToastUtils.getInstance().show(mContext, "请先选择供应商");
            return;
        }

        BuyBillWithBuyOrderBill.startActivity(this, "true", btypeName, btypeId, status, 103);
    }

    /**
     * Gives up silently when validation fails, when the list has no footer views, or when no
     * submit tool exists. beforeSaveBill runs after these checks, so packaging reads the model as
     * it is at submit time. The save right for "buybill" is passed to the tool before submitting.
     */
    @Override
    public void submitBill() {
        if (!checkValidity()) return;
        if (recyclerAdapter.getFootersCount() <= 0) return;
        if (submitBillTool == null) return;

        beforeSaveBill();

        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(this.getBillType()));

        // The JSON is built only when SubmitBillToolfromv300 calls back. It passes the code-hint, again
        // and save-and-add-new flags, so the same model can be packaged more than once.
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean vchcodeHint, String isAgain, String saveAndAddNew) {
                return getBillJSONString(vchcodeHint, isAgain, saveAndAddNew);
            }
        });

        // isSubmitFormalBill is passed through to the tool unchanged.
        submitBillTool.submit(isSubmitFormalBill);
    }


    /**
     * Builds the full request with four sections: billtitle, billsettle, billdetail and billsn.
     * With no payment view the settlement is packaged from an empty list. A JSONException is
     * printed and the partly filled object is still returned.
     */
    private String getBillJSONString(boolean vchcodeHint, String isAgain, String saveAndAddNew) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("billtitle", packageBillTitle(vchcodeHint, isAgain,saveAndAddNew));

            if(payAccountView != null){
                jsonObject.put("billsettle", packageSettleAccount(payAccountView.getEditAccountList()));
            }else{
                jsonObject.put("billsettle", packageSettleAccount(new ArrayList<>()));
            }

            jsonObject.put("billdetail", packageBillDetail());
            jsonObject.put("billsn", packageBillSN());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * "hintcode" carries the save-and-add-new flag and "again" carries isAgain. wtypetotal,
     * stypeid and settletotal are always sent blank. The "billtotal" key is filled from
     * billtaxtotal, the tax-inclusive sum.
     */
    @Override
    public JSONObject packageBillTitle(boolean vchcodeHint, String isAgain, String saveAndAddNew) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hintcode", saveAndAddNew);
            jsonObject.put("timestamp", billNdxModel.getTimestamp());
            jsonObject.put("_typevalue", billNdxModel.get_typevalue());
            jsonObject.put("vchcode", billNdxModel.getVchcode());
            jsonObject.put("date", billNdxModel.getBilldate());
            jsonObject.put("btypeid", billNdxModel.getBtypeid());
            jsonObject.put("externalvchcode", billNdxModel.getExternalvchcode());
            jsonObject.put("externalvchtype", billNdxModel.getExternalvchtype());
            jsonObject.put("sourcevchcode", billNdxModel.getSourcevchcode());
            jsonObject.put("sourcevchtype", billNdxModel.getSourcevchtype());
            jsonObject.put("ktypeid", billNdxModel.getKtypeid());
            jsonObject.put("wtypetotal", "");
            jsonObject.put("realtotal", billNdxModel.getRealtotal());
            jsonObject.put("stypeid", "");
            jsonObject.put("settletotal", "");
            jsonObject.put("etypeid", billNdxModel.getEtypeid());
            jsonObject.put("dtypeid", billNdxModel.getDtypeid());
            jsonObject.put("summary", billNdxModel.getSummary());
            jsonObject.put("billtotal", billNdxModel.getBilltaxtotal());
            jsonObject.put("_type", billNdxModel.get_type());
            jsonObject.put("guid", billNdxModel.getGuid());
            jsonObject.put("again", isAgain);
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
     * One JSON object per detail row, in list order. An exception while filling a row skips
     * array.put, so that row is left out and the rest are still sent.
     */
    @Override
    public JSONArray packageBillDetail() {
        JSONArray array = new JSONArray();
        for (DetailModel_PurchaseBill modelRow : billDetailList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dlyorder", modelRow.getDlyorder());
                jsonObject.put("wlbcustom01", modelRow.getWlbcustom01());
                jsonObject.put("wlbcustom02", modelRow.getWlbcustom02());
                jsonObject.put("wlbcustom03", modelRow.getWlbcustom03());
                jsonObject.put("_typeid", modelRow.get_typeid());
                // A row without its own warehouse uses the header warehouse. For example, header
                // ktypeid "K1" and row ktypeid "" send "K1" for that row.
                if (StringUtils.isNullOrEmpty(modelRow.getKtypeid())) {
                    jsonObject.put("ktypeid", billNdxModel.getKtypeid());
                } else {
                    jsonObject.put("ktypeid", modelRow.getKtypeid());
                }
                jsonObject.put("externalvchcode", modelRow.getExternalvchcode());
                jsonObject.put("externaldlyorder", modelRow.getExternaldlyorder());
                jsonObject.put("unit", modelRow.getUnit());
                jsonObject.put("qty", modelRow.getQty());
                jsonObject.put("price", modelRow.getPrice());
                jsonObject.put("total", modelRow.getTotal());
                jsonObject.put("discountprice", modelRow.getDiscountprice());
                jsonObject.put("discounttotal", modelRow.getDiscounttotal());
                jsonObject.put("discount", modelRow.getDiscount());
                jsonObject.put("tax", modelRow.getTax());
                jsonObject.put("taxprice", modelRow.getTaxprice());
                jsonObject.put("tax_total", modelRow.getTax_total());
                jsonObject.put("taxtotal", modelRow.getTaxtotal());
                jsonObject.put("comment", modelRow.getComment());
                jsonObject.put("snrelationdlyorder", modelRow.getSnrelationdlyorder());
                jsonObject.put("gift", modelRow.getGift());
                jsonObject.put("blockno", modelRow.getBlockno());
                jsonObject.put("prodate", modelRow.getProdate());
                jsonObject.put("productdate", modelRow.getProductdate());
                // The server key "deadlinedate" is filled from the row's expiredate.
                jsonObject.put("deadlinedate", modelRow.getExpiredate());
                jsonObject.put("freedom01", modelRow.getFreedom01());
                jsonObject.put("freedom02", modelRow.getFreedom02());
                jsonObject.put("freedom03", modelRow.getFreedom03());
                jsonObject.put("freedom04", modelRow.getFreedom04());
                jsonObject.put("freedom05", modelRow.getFreedom05());
                jsonObject.put("userdefined01", modelRow.getUserdefined01());
                jsonObject.put("userdefined02", modelRow.getUserdefined02());
                jsonObject.put("userdefined03", modelRow.getUserdefined03());
                jsonObject.put("userdefined04", modelRow.getUserdefined04());
                jsonObject.put("userdefined05", modelRow.getUserdefined05());

                // Property ids are sent only when properties are enabled in the app settings and
                // both ids are non-null. unitrate is sent only when it is non-null.
                if( AppSetting.getAppSetting().getUsePropsBool() &&
                        modelRow.getPropid1() != null &&
                        modelRow.getPropid2() != null )
                {
                    jsonObject.put("propid1", modelRow.getPropid1());
                    jsonObject.put("propid2", modelRow.getPropid2());
                }
                if(modelRow.getUnitrate() != null){
                    jsonObject.put("unitrate",modelRow.getUnitrate());
                }
                jsonObject.put("dlycomboid",modelRow.getDlycomboid());
                jsonObject.put("comboid",modelRow.getComboid());
                jsonObject.put("ptypesuiteqty",modelRow.getPtypesuiteqty());

                array.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * "buybill" also tags the scanner model, names the save right and identifies the bill to the
     * product selector and scanner.
     */
    @Override
    public String getBillType() {
        return "buybill";
    }


    @Override
    protected String getInitBillMethod() {
        return "initbuybill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitbuybill";
    }

    /**
     * Shared by the date, supplier, warehouse and payment selectors, which are told apart by
     * comparing the clicked view.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onSelectClick(View v) {

            // The payment view is built in the footer, so this guards clicks that arrive before
            // the footer exists.
            if(payAccountView == null) return;

            if (v == payAccountView.getAtypeListEditView()) {
                //本次付款、应付的值随单据金额总计绑定
                payAccountView.setShouldtotal(DecimalUtils.totalToZeroWithStr(billNdxModel.getBilltaxtotal()));
            }
        }

        // A supplier change is detected by comparing the model's id with the picked id. For
        // example, model "B1" with "B2" picked clears details taken from a chosen bill and the
        // summary, stores the new supplier, and drops the external link. Clearing
        // externalVchtypeExtra also makes isChooseBill return false. Picking "B1" again changes
        // nothing. Warehouse picks are not copied to the model here because beforeSaveBill reads
        // the warehouse from its view.
        @Override
        public void onAfterSelectClick(View v, String bfullname, String btypeid, Object model) {

            if (v == btypeView) {
                if (!billNdxModel.getBtypeid().equals(btypeid)) {
                    removeDetailFromChooseBill(true);
                    billNdxModel.btypeid = btypeid;
                    billNdxModel.bfullname = bfullname;

                    billNdxModel.externalvchcode = "";
                    billNdxModel.externalvchtype = "";
                    externalVchtypeExtra = "";
                }
            }

            // The scanner model and the save button are refreshed after every selection, whichever
            // view was clicked.
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

            setSaveEnable();
        }

        /**
         * 长按触发
         */
        @Override
        public void onAfterLongClick(View v) {
            // Compares the model's supplier with the view's current value. If they differ, the
            // supplier is cleared down the same way as a picked change and the model takes the
            // view's id and name.
            if (v == btypeView) {
                if (!billNdxModel.getBtypeid().equals(btypeView.getValue())) {
                    removeDetailFromChooseBill(true);
                    billNdxModel.btypeid = btypeView.getValue();
                    billNdxModel.bfullname = btypeView.getName();

                    billNdxModel.externalvchcode = "";
                    billNdxModel.externalvchtype = "";
                    externalVchtypeExtra = "";
                }
            }

            // A long press on the payment view empties the shared billSettle list and rebinds it,
            // which removes all entered payment accounts.
            if(v == payAccountView.getAtypeListEditView()){
                //清空付款账户
                billSettle.clear();
                payAccountView.setEditAccountList(billSettle);
            }

            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

            setSaveEnable();
        }
    };

}
