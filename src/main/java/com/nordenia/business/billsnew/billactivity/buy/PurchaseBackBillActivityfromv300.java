/*
 * Runs the purchase-return bill screen: header selectors for date, supplier and warehouse, an
 * optional barcode scan row and the product list, then footer fields for the total, the receipt
 * accounts, the handler, the department, five optional custom text fields and a remark. The class
 * overrides hooks of BaseBillNewfromv300. addChildHeaderView and addChildFooterView create the
 * views. setDefaultData fills them for a new bill, and displayNdxDataByView fills them from a
 * loaded model. Those methods, plus beforeSaveBill and checkValidity, use the supplier, warehouse,
 * total and remark views without null checks, so the views must exist first. A shared
 * onSelectClickListener keeps billNdxModel and the scanner model in step with user picks.
 * submitBill validates, copies view values into billNdxModel, and lets SubmitBillToolfromv300 pull
 * the JSON from getBillJSONString.
 */
package com.nordenia.business.billsnew.billactivity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.choosebills.BuyBackBillWithBuyBill;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.buy.PurchaseBackBillDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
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
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorAtypeListViewfromv300;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.controls.BaseMoneyEditViewfromv300;
import com.telvolia.core.controls.BaseTextEditViewfromv300;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.DateSelectorViewfromv300;
import com.telvolia.core.controls.LabelMultiEditViewfromv300;
import com.telvolia.core.controls.PDABarCodeScanView;
import com.telvolia.core.controls.RootSelectorViewfromv300;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 采购退货单
 */

public class PurchaseBackBillActivityfromv300 extends BaseBillNewfromv300<NdxModel_PurchaseBackBill, DetailModel_PurchaseBackBill>{
    /**
     * Its value becomes billdate in beforeSaveBill, and in displayNdxDataByView a non-empty value
     * here wins over the loaded model's date.
     */
    private DateSelectorViewfromv300 billDateView;// 日期
    /**
     * Shows the supplier plus a status value, which is the supplier's debt total fetched through
     * BillComFunc.getBCtypeInfo.
     */
    private BaseInfoSelectorViewfromv300 btypeView;// 供应商
    private BaseInfoSelectorViewfromv300 ktypeView;// 仓库
    /**
     * Created only when the device lacks built-in PDA support and isSupportMorePda is set;
     * otherwise it stays null.
     */
    private PDABarCodeScanView pdaBarCodeScanView; //PDA条码扫描
    private BaseMoneyEditViewfromv300 totalView;// 金额合计
    /**
     * Its account total is copied to settletotal in beforeSaveBill, and its edited account list is
     * packaged as billsettle.
     */
    private BaseInfoSelectorAtypeListViewfromv300 receiptAccountView;// 本次收款
    /**
     * Created only when billConfigModel.etype is true and null otherwise, which is why
     * setDefaultData checks it for null.
     */
    private BaseInfoSelectorViewfromv300 etypeView;// 经手人
    /**
     * Created only when billConfigModel.dtype is true and null otherwise.
     */
    private BaseInfoSelectorViewfromv300 dtypeView;//部门
    private LabelMultiEditViewfromv300 commentView;// 备注


    /**
     * Each of the five custom fields is created only when its billConfigModel.userdefinedNN flag
     * is true and is labelled with userdefinednameNN; when the flag is false the field stays null.
     */
    private BaseTextEditViewfromv300 userdefined01View;
    private BaseTextEditViewfromv300 userdefined02View;
    private BaseTextEditViewfromv300 userdefined03View;
    private BaseTextEditViewfromv300 userdefined04View;
    private BaseTextEditViewfromv300 userdefined05View;

    public static Intent INTENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen under a fixed string key with the app's ActivityManager.
        ActivityManager.getInstance().addActivity("PurchaseBackBillActivityfromv300", this);
        // Tags the scanner model with the "buybackbill" type so that scans taken on this screen
        // belong to this bill kind.
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_purchaseback);
    }

    @Override
    protected void setMenuItemVisible(Menu menu) {
        // There are three cases. In edit mode the options list is hidden. When the screen was
        // opened from an external voucher type that is not a choose-bill case, it is also hidden.
        // Otherwise an ERP permission looked up by a fixed code decides the visibility of both the
        // options list and the reference-order entry, which is retitled here.
        if (billNdxModel.getOperation().equals("edit")) {
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
        } else if (isFromExternalVchtype() && !isChooseBill()) {
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
        } else {
            Boolean valuerefOrder = RecheckMenuJur.getERPJur("0411");
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(valuerefOrder);
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder).setTitle("参考采购单");
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder).setVisible(valuerefOrder);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page statistics under a fixed page name; onPause ends the same name, so the two
        // strings must stay identical.
        StatService.onPageStart(this, "采购退货单PurchaseBackBillActivityfromv300p");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the statistics page opened in onResume.
        StatService.onPageEnd(this, "采购退货单PurchaseBackBillActivityfromv300p");
    }

    @Override
    protected boolean isChooseBill() {
        // A null or empty extra means the screen was not opened by choosing a source bill.
        if (StringUtils.isNullOrEmpty(externalVchtypeExtra)) {
            return false;
        }

        // Only the two listed external types count as choose-bill. For example,
        // "purchasebacktopurchasebill" gives true, while any other non-empty value gives false.
        return externalVchtypeExtra.equals("purchaseordertopurchasebill")
                || externalVchtypeExtra.equals("purchasebacktopurchasebill");
    }

    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {
        // Builds the price-aware row adapter over the shared billDetailList and billConfigModel.
        BillItemWithPriceAdapterfromv300 billItemWithPriceAdapterfromv300 =
                new BillItemWithPriceAdapterfromv300(mContext, billDetailList, billConfigModel, true, true);
        // Negative quantities are allowed while typing. Rows taken from a chosen bill are still
        // rejected at submit time by billDetailCheckValidate if their quantity is negative.
        billItemWithPriceAdapterfromv300.setInputNegativeQty(true);
        // Price editing in rows follows the user's modify-price permission.
        billItemWithPriceAdapterfromv300.setModifyPrice(modifyPrice);
        return billItemWithPriceAdapterfromv300;
    }

    @Override
    protected void initParams() {
        // The purchase-return model is assigned before super.initParams() runs, so anything that
        // method does with billNdxModel acts on this instance.
        billNdxModel = new NdxModel_PurchaseBackBill();
        super.initParams();
        // Missing intent extras become "" rather than null, so the later comparisons and the JSON
        // title carry empty strings.
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");
    }

    /**
     * @param parentView : 父布局
     * @Description : 添加header
     */
    @Override
    protected void addChildHeaderView(ViewGroup parentView) {
        // 日期
        billDateView = ViewCommon.addDateSelectfromv300(this, "日期", true);
        // All selectors share onSelectClickListener, which dispatches on the clicked view.
        billDateView.setOnSelectClickListener(onSelectClickListener);
        parentView.addView(billDateView);

        // 供应商
        btypeView = ViewCommon.addBTypeSelectfromv300(this, "供应商", true);
        // Turns on the status slot that displays the supplier's debt total.
        btypeView.setIsShowStatus(true);
        btypeView.setOnSelectClickListener(onSelectClickListener);
        parentView.addView(btypeView);

        // 仓库
        boolean supportPDA = isSupportPDA();
        ktypeView = ViewCommon.addKTypeSelectfromv300(this, "仓库", true);
        ktypeView.setDivideVisible(!supportPDA);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        parentView.addView(ktypeView);

        //多PDA扫描
        if (!supportPDA && isSupportMorePda) {
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            parentView.addView(pdaBarCodeScanView);
        }

        //产品
        addSelectPtypeView(parentView);
    }

    /**
     * @param parentView :父布局
     * @Description : 添加footer
     */
    @Override
    protected void addChildFooterView(ViewGroup parentView) {
        // 金额合计
        totalView = ViewCommon.addMoneyEditViewfromv300(this, "合计金额", false);
        // The total is display-only: its value is computed in refreshSumValue.
        totalView.setEnableClick(false);
        // Without the view-price permission the total is shown as masked text.
        totalView.setIsShowCipherText(!viewPrice);
        parentView.addView(totalView);

        // 本次收款
        receiptAccountView = ViewCommon.addPayAtypeShowListSelectfromv300(this, "本次收款", "本次应收", false, true);
        receiptAccountView.setSelectorTitle("收款账户");
        receiptAccountView.setIsShowCipherText(!viewPrice);
        // Negative receipt amounts cannot be typed; checkValidity also rejects a negative account
        // total.
        receiptAccountView.setCanInputMinus(false);
        // Account selection can be clicked only when the user may view prices.
        receiptAccountView.setEnableClick(viewPrice, R.color.color_111111, R.color.color_111111);
        receiptAccountView.setOnSelectClickListener(onSelectClickListener);
        parentView.addView(receiptAccountView);

        // 虚线
        addDividerView(parentView);

        // 经手人
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelectfromv300(this, "经办人", false);
            etypeView.setOnSelectClickListener(onSelectClickListener);
            parentView.addView(etypeView);
        }

        //部门
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelectfromv300(this, "部门", false);
            dtypeView.setOnSelectClickListener(onSelectClickListener);
            parentView.addView(dtypeView);
        }

        //自定义项1
        if (billConfigModel.userdefined01) {
            userdefined01View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            parentView.addView(userdefined01View);
        }

        //自定义项2
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            parentView.addView(userdefined02View);
        }

        //自定义项3
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            parentView.addView(userdefined03View);
        }

        //自定义项4
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            parentView.addView(userdefined04View);
        }

        //自定义项5
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            parentView.addView(userdefined05View);
        }

        // 备注
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        // After each completed text change the remark view refreshes its character counter.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String text) {
                commentView.updateFontCount();
            }
        }));
        // Scrolling inside the remark box is turned off.
        commentView.setScrollEnable(false);
        parentView.addView(commentView);
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the current view values into billNdxModel, which packageBillTitle later
        // serializes; it must run before the submit tool asks for JSON.
        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;
        // Both billtotal and billtaxtotal are taken from the tax-inclusive sum here.
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.btypeid = btypeView.getValue();
        billNdxModel.bfullname = btypeView.getName();
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
        // The salesperson fields are blanked for this bill kind.
        billNdxModel.stypeid = "";
        billNdxModel.sfullname = "";
        billNdxModel.settletotal = receiptAccountView.getAccountTotal();
        // When a view is absent because its flag is off, the model keeps whatever setDefaultData
        // or the loaded bill put there, and that value is still packaged.
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }
        billNdxModel.summary = commentView.getValue();

        //自定义项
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
    public void displayNdxDataByView(NdxModel_PurchaseBackBill ndxModel) {
        // Records the supplier of the chosen source bill. A later supplier change while this is
        // non-empty clears the chosen details in the select listeners.
        if (isChooseBill()) {
            this.choosebillbctypeid = ndxModel.getBtypeid();
            this.choosebillbcfullname = ndxModel.getBfullname();
        }

        // 日期
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(ndxModel.getBilldate())) {
                ndxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            ndxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(ndxModel.getBilldate());
        billDateView.setValue(ndxModel.getBilldate());

        // 供应商
        btypeView.setName(ndxModel.getBfullname());
        btypeView.setValue(ndxModel.getBtypeid());

        //仓库
        ktypeView.setName(ndxModel.getKfullname());
        ktypeView.setValue(ndxModel.getKtypeid());

        //获取应付款参数
        BillComFunc.getBCtypeInfo(this, ndxModel.getBtypeid(), BillDataType.ClientType.BTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                double account = DecimalUtils.stringToDouble(defaultInfo.getDebttotal());
                btypeView.setStatusValue(account);
            }
        });

        //PDA
        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        //判断单据总金额是否为空
        if (StringUtils.isNullOrEmpty(ndxModel.getBilltaxtotal())) {
            ndxModel.setBilltaxtotal(ndxModel.getBilltotal());
        }

        // 金额合计
        totalView.setValue(ndxModel.getBilltaxtotal());

        // 本次收款
        //收款账户控件赋值
        receiptAccountView.setShouldtotal(ndxModel.getRealtotal());
        receiptAccountView.setEditAccountList(billSettle);

        // 经手人/部门
        if (billConfigModel.etype) {
            etypeView.setName(ndxModel.getEfullname());
            etypeView.setValue(ndxModel.getEtypeid());
        }

        if (billConfigModel.dtype) {
            dtypeView.setName(ndxModel.getDfullname());
            dtypeView.setValue(ndxModel.getDtypeid());
        }

        //自定义项
        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(ndxModel.getUserdefined01());
        }

        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(ndxModel.getUserdefined02());
        }

        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(ndxModel.getUserdefined03());
        }

        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(ndxModel.getUserdefined04());
        }

        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(ndxModel.getUserdefined05());
        }

        // 备注
        commentView.setValue(ndxModel.getSummary());
    }

    @Override
    public void setDefaultData() {
        // 日期
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        // 供应商
        billNdxModel.bfullname = billConfigModel.bfullname;
        billNdxModel.btypeid = billConfigModel.btypeid;
        btypeView.setName(billNdxModel.getBfullname());
        btypeView.setValue(billNdxModel.getBtypeid());
        // Fetches the default supplier's debt total for the status slot, as displayNdxDataByView
        // does.
        BillComFunc.getBCtypeInfo(this, billNdxModel.getBtypeid(), BillDataType.ClientType.BTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                double account = DecimalUtils.stringToDouble(defaultInfo.getDebttotal());
                btypeView.setStatusValue(account);
            }
        });

        // 仓库
        billNdxModel.ktypeid = billConfigModel.outktypeid;
        billNdxModel.kfullname = billConfigModel.outkfullname;
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());

        // 经手人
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

        //PDA
        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        // Requests linked custom-field values for each defaulted selection that has a non-empty
        // id; an empty id skips its request.
        if (!billNdxModel.getBtypeid().equals("")) {
            getUserdefinedRelationInfo("btype", billNdxModel.getBtypeid());
        }
        if (!billNdxModel.getKtypeid().equals("")) {
            getUserdefinedRelationInfo("ktype", billNdxModel.getKtypeid());
        }
        if (!billNdxModel.getEtypeid().equals("")) {
            getUserdefinedRelationInfo("etype", billNdxModel.getEtypeid());
        }
        if (!billNdxModel.getDtypeid().equals("")) {
            getUserdefinedRelationInfo("dtype", billNdxModel.getDtypeid());
        }
    }

    @Override
    protected void removeDetailFromChooseBill(boolean isSummary) {
        // When isSummary is true, the remark taken from the chosen bill is cleared along with its
        // details.
        super.removeDetailFromChooseBill(isSummary);
        if (isSummary) {
            billNdxModel.setSummary("");
        }
    }

    @Override
    protected void refreshSumValue() {
        // After the base recomputes the sums, billtotal takes the pre-tax sum and billtaxtotal the
        // tax-inclusive sum.
        super.refreshSumValue();
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);

        // 金额合计
        totalView.setValue(viewPrice ? billNdxModel.getBilltaxtotal() : ConstValue.PASWORDDISP);
    }

    @Override
    public boolean checkValidity(boolean isCheckValidity) {
        // All failures are collected first and then shown together in one dialog, so the user sees
        // every problem at once.
        List<String> errorMsgs = new ArrayList<String>(0);

        // The date check always runs; the remaining checks run only when isCheckValidity is true,
        // which submitBill passes as isBill.
        if (billDateView.getValue().equals("")) {
            errorMsgs.add("日期不能为空，请选择日期");
        }

        if (isCheckValidity) {
            if (btypeView.getName().equals("")) {
                errorMsgs.add("供应商不能为空，请选择供应商");
            }

            if (ktypeView.getName().equals("")) {
                errorMsgs.add("仓库不能为空，请选择仓库");
            }

            // 校验金额合计字段
            double billTotal = DecimalUtils.stringToDouble(totalView.getValue());
            if (billTotal < 0) {
                errorMsgs.add("金额合计不能为负数");
            }

            // 校验金额合计字段
            if (Math.abs(DecimalUtils.stringToDouble(totalView.getValue())) > 1E08) {
                errorMsgs.add("金额超过系统允许值");
            }

            // 收款金额不能为负数
            if (DecimalUtils.totalToZeroReturnDouble(receiptAccountView.getAccountTotal()) < 0) {
                errorMsgs.add("收款金额不能为负数");
            }

            //明细校验
            errorMsgs.addAll(billDetailCheckValidate(billDetailList));
        }

        //展示对话框
        if (errorMsgs.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext, "提示", errorMsgs).setCancelText("确定").show();
            return false;
        }

        return true;
    }

    /**
     * @param details : 单据明细
     * @Description : 明细校验
     */
    @Override
    protected List<String> billDetailCheckValidate(ArrayList<DetailModel_PurchaseBackBill> details){
        // index counts from 1 so that messages name rows as the user sees them.
        List<String> errorMsgs = new ArrayList<String>(0);
        int index = 1;

        for (DetailModel_PurchaseBackBill detail: details){
            //数量为空
            if(DecimalUtils.stringToDouble(detail.getQty()) == 0){
                errorMsgs.add(String.format("第%d行明细数量不能为空或零", index));
            }

            //由采购单关联出来的单据，其数量不能为负数
            if(detail.fromchoosebill && DecimalUtils.stringToDouble(detail.getQty()) < 0){
                errorMsgs.add(String.format("第%d行明细为选单数据，数量不能为负", index));
            }

            //单价不能为负
            if(DecimalUtils.stringToDouble(detail.getTaxprice()) < 0){
                errorMsgs.add(String.format("第%d行明细单价不能为负数", index));
            }

            index++;
        }

        return errorMsgs;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Builds the parameters for product picking and detail editing from the current supplier
        // and warehouse, so a pick reflects whatever is selected at call time.
        BaseListBillConfigModel baseListBillConfigModel = new BaseListBillConfigModel(btypeView.getValue(), ktypeView.getValue());
        // Matches the adapter's setting so that negative quantities are allowed in pickers too.
        baseListBillConfigModel.setInputNegativeQty(true);
        baseListBillConfigModel.setStorageunit("true");
        baseListBillConfigModel.setShowKtype(true);
        baseListBillConfigModel.setShowGift(hasGiftLimit);
        baseListBillConfigModel.hideBlockNo = false;
        // Whether serial numbers are hidden follows the app setting for serial-number use in
        // physical warehouses.
        baseListBillConfigModel.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        baseListBillConfigModel.hideDiscount = false;
        baseListBillConfigModel.hideTax = false;
        baseListBillConfigModel.kfullname = ktypeView.getName();
        // Price view and price edit permissions are passed along so pickers mask or lock prices
        // the same way.
        baseListBillConfigModel.hasPriceLimit = viewPrice;
        baseListBillConfigModel.hasModifyPriceLimit = modifyPrice;
        baseListBillConfigModel.billName = getBillType();
        return baseListBillConfigModel;
    }

    @Override
    protected void toSelectPtype() {
        BaseInfoCommon.baseBillPtypefromv300(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // Opens the scanner for the current warehouse and supplier and hands over the bill's
        // serial-number list.
        WlbScanActivity.startKBTypeScan(this, getBillType(), true, ktypeView.getValue(), btypeView.getValue(), billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        super.toEditDetailItem(position);

        //传值
        Intent intent = new Intent();
        // The editor learns which row to edit by position, together with the current config and
        // picking parameters.
        intent.setClass(mContext, PurchaseBackBillDetailEditfromv300.class);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        // The detail and serial-number lists go to the editor through the BillViewDataHolder
        // singleton, not as intent extras. The result comes back with TO_EDIT_DETAIL.
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    protected void toOptionsReferorder() {
        // Asks for the purchase-bill reference list in return mode, passed as the string "true".
        String isBack = "true";
        String BTypeName = "";
        String BTypeID = "";
        String bTypeStatusValue = "";
        if (btypeView != null) {
            BTypeID = btypeView.getValue();
            BTypeName = btypeView.getName();
            bTypeStatusValue = btypeView.getStatusValue();
        }
        // A supplier must be selected first; otherwise a toast is shown and nothing opens.
        if (StringUtils.isNullOrEmpty(BTypeID)) {
            ToastUtils.getInstance().show(mContext, "请先选择供应商");
            return;
        }
        // Passes the supplier name, id and status value along with a fixed request code.
        BuyBackBillWithBuyBill.startActivity(this, isBack, BTypeName, BTypeID, bTypeStatusValue, 103);
    }

    @Override
    protected void setUserdefined01RelationInfo(String str) {
        // The view exists only when its custom field is configured, so a linked value for a
        // missing field is dropped.
        if (userdefined01View != null) {
            userdefined01View.setValue(str);
        }
    }

    @Override
    protected void setUserdefined02RelationInfo(String str) {
        if (userdefined02View != null) {
            userdefined02View.setValue(str);
        }
    }

    @Override
    protected void setUserdefined03RelationInfo(String str) {
        if (userdefined03View != null) {
            userdefined03View.setValue(str);
        }
    }

    @Override
    protected void setUserdefined04RelationInfo(String str) {
        if (userdefined04View != null) {
            userdefined04View.setValue(str);
        }
    }

    @Override
    protected void setUserdefined05RelationInfo(String str) {
        if (userdefined05View != null) {
            userdefined05View.setValue(str);
        }
    }

    @Override
    public void submitBill(boolean isBill){
        // Submission runs in a fixed order: validate, require at least one adapter footer, require
        // the submit tool, copy views into the model, and then submit. Each guard returns silently
        // except the validity check, which shows its dialog.
        if (!checkValidity(isBill)) return;

        if (recyclerAdapter.getFootersCount() <= 0) return;

        if (submitBillTool == null) return;

        //单据保存前的准备工作（比如，给字段赋值）
        beforeSaveBill();

        //若有保存权限，则保存单据
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));

        //设置获取单据json数据回调接口
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean validity, String again, String strHintCode) {
                return getBillJSONString(validity, again, strHintCode);
            }
        });

        //提交单据，并显示对话框
        submitBillTool.submit(isBill);
    }

    /**
     * 返回客户端提交服务器的单据数据
     *
     * @param again       是否再次保存
     * @param strHintCode 提示类型
     * @return JSON 单据数据
     */
    private String getBillJSONString(boolean validity, String again, String strHintCode) {
        // The request combines four parts: title, settlement accounts, detail rows and serial
        // numbers.
        JSONObject billJSON = new JSONObject();
        try {
            billJSON.put("billtitle", packageBillTitle(validity, again, strHintCode));
            // Without a receipt view, an empty settlement array is sent.
            if(receiptAccountView != null) {
                billJSON.put("billsettle", packageSettleAccount(receiptAccountView.getEditAccountList()));
            } else {
                billJSON.put("billsettle", packageSettleAccount(new ArrayList<>()));
            }
            billJSON.put("billdetail", packageBillDetail());
            billJSON.put("billsn", packageBillSN());
        } catch (JSONException e) {
            // On a JSON failure the error is only printed, and whatever keys were put before it
            // are still returned.
            e.printStackTrace();
        }

        return billJSON.toString();
    }

    @Override
    public JSONObject packageBillTitle(boolean validity, String again, String strHintCode) {
        JSONObject billtitleJSON = new JSONObject();
        try {
            // The hint code and again flag come from the submit tool, so a repeated save carries
            // the tool's answer.
            billtitleJSON.put("hintcode", strHintCode);
            billtitleJSON.put("timestamp", billNdxModel.getTimestamp());
            billtitleJSON.put("_typevalue", billNdxModel.get_typevalue());
            billtitleJSON.put("vchcode", billNdxModel.getVchcode());
            billtitleJSON.put("date", billNdxModel.getBilldate());
            billtitleJSON.put("btypeid", billNdxModel.getBtypeid());
            billtitleJSON.put("externalvchcode", billNdxModel.getExternalvchcode());
            billtitleJSON.put("externalvchtype", billNdxModel.getExternalvchtype());
            billtitleJSON.put("sourcevchcode", billNdxModel.getSourcevchcode());
            billtitleJSON.put("sourcevchtype", billNdxModel.getSourcevchtype());
            billtitleJSON.put("ktypeid", billNdxModel.getKtypeid());
            // The wtypetotal, stypeid and settletotal keys are always sent empty from this screen.
            billtitleJSON.put("wtypetotal", "");
            billtitleJSON.put("realtotal", billNdxModel.getRealtotal());
            billtitleJSON.put("stypeid", "");
            billtitleJSON.put("settletotal", "");
            billtitleJSON.put("etypeid", billNdxModel.getEtypeid());
            billtitleJSON.put("dtypeid", billNdxModel.getDtypeid());
            billtitleJSON.put("summary", billNdxModel.getSummary());
            // billtotal carries the tax-inclusive total.
            billtitleJSON.put("billtotal", billNdxModel.getBilltaxtotal());
            billtitleJSON.put("_type", billNdxModel.get_type());
            billtitleJSON.put("guid", billNdxModel.getGuid());
            billtitleJSON.put("again", again);
            //自定义项
            billtitleJSON.put("userdefined01", billNdxModel.getUserdefined01());
            billtitleJSON.put("userdefined02", billNdxModel.getUserdefined02());
            billtitleJSON.put("userdefined03", billNdxModel.getUserdefined03());
            billtitleJSON.put("userdefined04", billNdxModel.getUserdefined04());
            billtitleJSON.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billtitleJSON;
    }

    @Override
    public JSONArray packageBillDetail() {
        JSONObject billDetailJSON;
        JSONArray array = new JSONArray();
        // One JSON object is built per detail row, in list order.
        for (DetailModel_PurchaseBackBill item : billDetailList) {
            billDetailJSON = new JSONObject();
            try {
                billDetailJSON.put("dlyorder", item.getDlyorder());
                billDetailJSON.put("wlbcustom01", item.getWlbcustom01());
                billDetailJSON.put("wlbcustom02", item.getWlbcustom02());
                billDetailJSON.put("wlbcustom03", item.getWlbcustom03());
                billDetailJSON.put("_typeid", item.get_typeid());

                //当仓库ID为空值，取单据的ktypeid
                if (StringUtils.isNullOrEmpty(item.getKtypeid())) {
                    billDetailJSON.put("ktypeid", billNdxModel.getKtypeid());
                }else{
                    billDetailJSON.put("ktypeid", item.getKtypeid());
                }

                billDetailJSON.put("externalvchcode", item.getExternalvchcode());
                billDetailJSON.put("externaldlyorder", item.getExternaldlyorder());
                billDetailJSON.put("unit", item.getUnit());
                billDetailJSON.put("qty", item.getQty());
                billDetailJSON.put("price", item.getPrice());
                billDetailJSON.put("total", item.getTotal());
                billDetailJSON.put("discountprice", item.getDiscountprice());
                billDetailJSON.put("discounttotal", item.getDiscounttotal());
                billDetailJSON.put("discount", item.getDiscount());
                billDetailJSON.put("tax", item.getTax());
                billDetailJSON.put("taxprice", item.getTaxprice());
                billDetailJSON.put("tax_total", item.getTax_total());
                billDetailJSON.put("taxtotal", item.getTaxtotal());
                billDetailJSON.put("comment", item.getComment());
                billDetailJSON.put("snrelationdlyorder", item.getSnrelationdlyorder());
                billDetailJSON.put("gift", item.getGift());
                billDetailJSON.put("blockno", item.getBlockno());
                billDetailJSON.put("prodate", item.getProdate());
                billDetailJSON.put("productdate", item.getProductdate());
                // The deadlinedate key is filled from the row's expire date.
                billDetailJSON.put("deadlinedate", item.getExpiredate());
                billDetailJSON.put("freedom01", item.getFreedom01());
                billDetailJSON.put("freedom02", item.getFreedom02());
                billDetailJSON.put("freedom03", item.getFreedom03());
                billDetailJSON.put("freedom04", item.getFreedom04());
                billDetailJSON.put("freedom05", item.getFreedom05());

                //自定义项
                billDetailJSON.put("userdefined01", item.getUserdefined01());
                billDetailJSON.put("userdefined02", item.getUserdefined02());
                billDetailJSON.put("userdefined03", item.getUserdefined03());
                billDetailJSON.put("userdefined04", item.getUserdefined04());
                billDetailJSON.put("userdefined05", item.getUserdefined05());

                // Property ids are sent only when properties are enabled in the app settings and
                // both ids are non-null.
                if (AppSetting.getAppSetting().getUsePropsBool() && item.getPropid1() != null && item.getPropid2() != null) {
                    billDetailJSON.put("propid1", item.getPropid1());
                    billDetailJSON.put("propid2", item.getPropid2());
                }

                // unitrate is omitted when the row has none.
                if(item.getUnitrate()!=null){
                    billDetailJSON.put("unitrate",item.getUnitrate());
                }
                // The put comes after all the field puts inside the try, so a row whose packaging
                // throws is left out of the array.
                array.put(billDetailJSON);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    @Override
    protected String getInitBillMethod() {
        // Server method name used to load this bill kind.
        return "initbuybackbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        // Server method name used to submit this bill kind.
        return "submitbuybackbill";
    }

    @Override
    public String getBillType() {
        // Bill type key used for the scanner model, save permission, picker config and scan
        // launch.
        return "buybackbill";
    }

    /**
     * @Description : 选择控件事件
     */
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        //本次收款
        @Override
        public void onSelectClick(View clickView) {
            // Every handler reads the views through this listener; a missing receipt view makes
            // the click a no-op.
            if (receiptAccountView == null) {
                return;
            }

            // 本次收款
            if ((clickView == receiptAccountView.getAtypeListEditView())) {
                // Before account selection opens, the amount owed is refreshed from the current
                // tax-inclusive total.
                receiptAccountView.setShouldtotal(DecimalUtils.totalToZeroWithStr(billNdxModel.getBilltaxtotal()));
            }
        }

        @Override
        public void onAfterSelectClick(View clickView, String curtypeName, String curtypeID, Object data) {
            boolean isSelectedItem = false;
            String typeName = "";

            //供应商事件监听
            if (clickView == btypeView) {
                // A supplier change matters only when it differs from the model's supplier and a
                // chosen bill is linked. In that case the chosen details and remark are removed
                // and the external link is cleared, so isChooseBill becomes false. Picking
                // supplier B after choosing from supplier A clears these; picking A again does
                // not.
                if (!billNdxModel.getBtypeid().equals(curtypeID)) {
                    if (!choosebillbctypeid.equals("")) {
                        removeDetailFromChooseBill(true);
                        billNdxModel.externalvchcode = "";
                        billNdxModel.externalvchtype = "";
                        externalVchtypeExtra = "";
                    }
                }
                billNdxModel.btypeid = curtypeID;
                billNdxModel.bfullname = curtypeName;
            }

            //PDA
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

            //自定义项获取
            if (clickView == btypeView) {
                isSelectedItem = true;
                typeName = "btype";
            } else if (clickView == ktypeView) {
                isSelectedItem = true;
                typeName = "ktype";
            } else if (clickView == etypeView) {
                isSelectedItem = true;
                typeName = "etype";
            } else if (clickView == dtypeView) {
                isSelectedItem = true;
                typeName = "dtype";
            } else {
                isSelectedItem = false;
            }

            if (!isSelectedItem) {
                return;
            }

            getUserdefinedRelationInfo(typeName, curtypeID);
        }

        @Override
        public void onAfterLongClick(View clickView) {
            //供应商长按监听
            if (clickView == btypeView) {
                // After a long press the model's supplier is compared with what the view now
                // holds. A difference while a chosen bill is linked clears the chosen data, as in
                // onAfterSelectClick.
                if (!billNdxModel.getBtypeid().equals(btypeView.getValue())) {
                    if (!choosebillbctypeid.equals("")) {
                        removeDetailFromChooseBill(true);
                        billNdxModel.externalvchcode = "";
                        billNdxModel.externalvchtype = "";
                       externalVchtypeExtra = "";
                    }
                }

                billNdxModel.btypeid = btypeView.getValue();
                billNdxModel.bfullname = btypeView.getName();
            }

            //本次收款长按监听
            if (clickView == receiptAccountView.getAtypeListEditView()) {
                billSettle.clear();
                receiptAccountView.setEditAccountList(billSettle);
            }

            //PDA
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }
    };
}
