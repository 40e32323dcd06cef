/*
 * Builds the purchase bill screen and submits the finished bill. The header holds date, supplier,
 * warehouse, an optional barcode-scan row and product entry. The footer holds the total, payment
 * accounts, handler, department, user-defined fields and remark. Views are filled from
 * billNdxModel either by setDefaultData for a new bill or by displayNdxDataByView for a loaded
 * one, and refreshSumValue keeps the totals in step with billDetailList. On submit, checkValidity
 * runs first, then beforeSaveBill copies view values into billNdxModel, and SubmitBillToolfromv300
 * calls back getBillJSONString to pack the title, settlement, detail and serial-number JSON.
 * Supplier and warehouse ids are pushed into mBluetoothScannerModel after every change that
 * touches them.
 */
package com.nordenia.business.billsnew.billactivity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.buy.PurchaseBillDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.business.billsnew.choosebills.ChooseOrderBillWithBtypefromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillToolfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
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
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采购开单
 */

public class PurchaseBillActivityfromv300 extends BaseBillNewfromv300<NdxModel_PurchaseBill, DetailModel_PurchaseBill> {

    public static Intent INTENT;

    // region 主表相关控件变量
    private LabelMultiEditViewfromv300 commentView;
    private DateSelectorViewfromv300 billDateView;
    /**
     * Created only on non-PDA devices when isSupportMorePda is set; otherwise it stays null.
     */
    private PDABarCodeScanView pdaBarCodeScanView;
    /**
     * Supplier selector: getValue() returns the id and getName() the full name. Its status value
     * shows the supplier's debt total, fetched through BillComFunc.getBCtypeInfo.
     */
    private BaseInfoSelectorViewfromv300 btypeView;
    private BaseInfoSelectorViewfromv300 ktypeView;
    /**
     * Created only when billConfigModel.etype is true, so each use is guarded by that flag or a
     * null check.
     */
    private BaseInfoSelectorViewfromv300 etypeView;
    /**
     * Created only when billConfigModel.dtype is true; like etypeView, it is null otherwise.
     */
    private BaseInfoSelectorViewfromv300 dtypeView;

    //endregion

    //自定义
    private BaseTextEditViewfromv300 userdefined01View;
    /**
     * Each user-defined view exists only when its billConfigModel.userdefinedNN flag is true,
     * which is why the setUserdefinedNNRelationInfo callbacks null-check them.
     */
    private BaseTextEditViewfromv300 userdefined02View;
    private BaseTextEditViewfromv300 userdefined03View;
    private BaseTextEditViewfromv300 userdefined04View;
    private BaseTextEditViewfromv300 userdefined05View;

    /**
     * Read-only; refreshSumValue writes the tax-inclusive total here, or ConstValue.PASWORDDISP
     * when viewPrice is false.
     */
    private BaseMoneyEditViewfromv300 totalView;    //合计金额
    private BaseInfoSelectorAtypeListViewfromv300 payAccountView;        //本次付款

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance with ActivityManager under the class name as key.
        ActivityManager.getInstance().addActivity("PurchaseBillActivityfromv300", this);
        // Tags the Bluetooth scanner model with the bill type returned by getBillType(),
        // "buybill".
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_purchase);
    }

    @Override
    protected void setMenuItemVisible(Menu menu) {
        // In edit mode only the options-list item is hidden, and the method returns before the
        // permission check; the refer-order item keeps the visibility it already had.
        if (billNdxModel.getOperation().equals("edit")) {
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
            return;
        }

        // A bill opened from an external voucher that is not one of the two choose-bill
        // conversions also hides the options list.
        if (isFromExternalVchtype() && !isChooseBill()) {
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
            return;
        }

        // In all other cases both menu items follow the ERP permission "0410".
        Boolean isPermit = RecheckMenuJur.getERPJur("0410");    //权限控制
        menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(isPermit);
        menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder).setVisible(isPermit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the start and end
        // events pair up.
        StatService.onPageStart(this, "采购单PurchaseBillActivityfromv300p");    //百度统计
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "采购单PurchaseBillActivityfromv300p");    //百度统计

    }

    @Override
    protected boolean isChooseBill() {
        // A null or empty extra means the bill was not created by choosing an order or return.
        if (StringUtils.isNullOrEmpty(externalVchtypeExtra)) return false;

        // Only these two external voucher types count as choose-bill; any other value returns
        // false.
        return externalVchtypeExtra.equals("purchaseordertopurchasebill") ||
                externalVchtypeExtra.equals("purchasebacktopurchasebill");
    }

    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {
        BillItemWithPriceAdapterfromv300 adapter = new BillItemWithPriceAdapterfromv300(mContext, billDetailList, billConfigModel, true, true);
        // Manual rows may carry negative quantities; billDetailCheckValidate rejects a negative
        // quantity only on rows that came from a chosen bill.
        adapter.setInputNegativeQty(true);
        adapter.setModifyPrice(modifyPrice);
        return adapter;
    }

    @Override
    protected void initParams() {
        // The purchase model is created before the base setup runs, and the external voucher
        // fields below are set on it afterwards.
        billNdxModel = new NdxModel_PurchaseBill();
        super.initParams();
        //外部单据类型和单号可能未传入，需要判空
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        // Missing extras become "" so later string comparisons and JSON packaging never see null.
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");
    }

    @Override
    protected void addChildHeaderView(ViewGroup headerViewGroup) {
        // region 日期
        billDateView = ViewCommon.addDateSelectfromv300(this, "日期", true);
        // All header selectors share onSelectClickListener, which tells them apart by view
        // identity.
        billDateView.setOnSelectClickListener(onSelectClickListener);
        headerViewGroup.addView(billDateView);
        //endregion

        // region 供应商
        btypeView = ViewCommon.addBTypeSelectfromv300(this, "供应商", true);
        btypeView.setIsShowStatus(true);
        btypeView.setOnSelectClickListener(onSelectClickListener);
        headerViewGroup.addView(btypeView);
        //endregion

        // region 仓库
        boolean isPDA = isSupportPDA();   //PDA逻辑
        // On PDA devices the scan row below is skipped, so the warehouse divider is hidden as
        // well.
        ktypeView = ViewCommon.addKTypeSelectfromv300(this, "仓库", true);
        //PDA模式下隐藏分隔线
        ktypeView.setDivideVisible(!isPDA);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        headerViewGroup.addView(ktypeView);
        //endregion

        // region 条码扫描
        if (!isPDA && isSupportMorePda) {
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            headerViewGroup.addView(pdaBarCodeScanView);
        }
        //endregion

        //region 品号
        addSelectPtypeView(headerViewGroup);
        //endregion
    }

    @Override
    protected void addChildFooterView(ViewGroup footerViewGroup) {
        // region 合计金额
        totalView = ViewCommon.addMoneyEditViewfromv300(this, "合计金额", false);
        // The total cannot be edited by hand; refreshSumValue always overwrites it.
        totalView.setEnableClick(false);
        totalView.setIsShowCipherText(!viewPrice);
        footerViewGroup.addView(totalView);
        //endregion

        // region 本次付款
        payAccountView = ViewCommon.addPayAtypeShowListSelectfromv300(this, "本次付款", "本次应付", false, false);
        payAccountView.setSelectorTitle("付款账户");
        payAccountView.setIsShowCipherText(!viewPrice);
        // Negative payment amounts cannot be typed here, and checkValidity rejects a negative
        // account total as a second guard.
        payAccountView.setCanInputMinus(false);
        // The payment list can be opened only with price-view rights; both colors are the same, so
        // the text looks the same either way.
        payAccountView.setEnableClick(viewPrice, R.color.color_111111, R.color.color_111111);
        // onSelectClick sets the should-pay amount to the current tax total before the account
        // list opens.
        payAccountView.setOnSelectClickListener(onSelectClickListener);
        footerViewGroup.addView(payAccountView);
        //endregion

        addDividerView(footerViewGroup);

        // region 经办人
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelectfromv300(this, "经办人", false);
            etypeView.setOnSelectClickListener(onSelectClickListener);
            footerViewGroup.addView(etypeView);
        }
        //endregion

        // region 部门
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelectfromv300(this, "部门", false);
            dtypeView.setOnSelectClickListener(onSelectClickListener);
            footerViewGroup.addView(dtypeView);
        }
        //endregion

        //是否显示自定义
        if (billConfigModel.userdefined01) {
            // The label is the configured user-defined field name, not a fixed string.
            userdefined01View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true); //光标
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            footerViewGroup.addView(userdefined01View);
        }
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true); //光标
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            footerViewGroup.addView(userdefined02View);
        }
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true); //光标
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            footerViewGroup.addView(userdefined03View);
        }
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true); //光标
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            footerViewGroup.addView(userdefined04View);
        }
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true); //光标
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            footerViewGroup.addView(userdefined05View);
        }

        // region 备注
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        // After each edit finishes, the callback refreshes the remark's character counter.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String content) {
                commentView.updateFontCount();
            }
        }));
        commentView.setScrollEnable(false);
        footerViewGroup.addView(commentView);
        //endregion
    }

    /**
     * Runs from submitBill after validation passes and before JSON packaging. It moves every view
     * value into billNdxModel, so packageBillTitle reads only the model.
     */
    @Override
    protected void beforeSaveBill() {
        //日期
        billNdxModel.billdate = billDateView.getValue();

        //单据数量
        billNdxModel.billqty = sQtySum;

        //合计金额
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);

        //单据合计金额
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);

        billNdxModel.btypeid = btypeView.getValue();
        billNdxModel.bfullname = btypeView.getName();

        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();

        // The salesperson fields are always sent empty on a purchase bill.
        billNdxModel.stypeid = "";
        billNdxModel.sfullname = "";

        // The settlement total is the sum entered in the payment account list.
        billNdxModel.settletotal = payAccountView.getAccountTotal();

        // Guarded because etypeView is null when the handler row is turned off; the model then
        // keeps its earlier etype values.
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }

        if (billConfigModel.dtype) {
            //部门
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }

        //备注
        billNdxModel.summary = commentView.getValue();

        // Fields that are turned off are not overwritten, so any values already in the model
        // survive.
        if (billConfigModel.userdefined01) {
            //自定义
            billNdxModel.userdefined01 = userdefined01View.getValue();
        }
        if (billConfigModel.userdefined02) {
            //自定义
            billNdxModel.userdefined02 = userdefined02View.getValue();
        }
        if (billConfigModel.userdefined03) {
            //自定义
            billNdxModel.userdefined03 = userdefined03View.getValue();
        }
        if (billConfigModel.userdefined04) {
            //自定义
            billNdxModel.userdefined04 = userdefined04View.getValue();
        }
        if (billConfigModel.userdefined05) {
            //自定义
            billNdxModel.userdefined05 = userdefined05View.getValue();
        }
    }

    @Override
    public void displayNdxDataByView(NdxModel_PurchaseBill model) {
        // Records the chosen bill's supplier. onAfterSelectClick and onAfterLongClick compare
        // against it to drop chosen lines when the supplier changes.
        if (isChooseBill()) {
            choosebillbctypeid = model.getBtypeid();
            choosebillbcfullname = model.getBfullname();
        }

        // Date precedence: a date already shown in the view wins over the model's date. With an
        // empty view, the model's date is kept, and if that is also empty today's date is used.
        // For example, an empty view and a model billdate of "" end with billdate set to
        // DateTimeUtils.getNowDateString().
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(model.getBilldate())) {
                model.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            model.billdate = billDateView.getValue();
        }

        //日期
        billDateView.setName(model.getBilldate());
        billDateView.setValue(model.getBilldate());

        //供应商
        btypeView.setName(model.getBfullname());
        btypeView.setValue(model.getBtypeid());

        //仓库
        ktypeView.setName(model.getKfullname());
        ktypeView.setValue(model.getKtypeid());

        //供应商金额
        BillComFunc.getBCtypeInfo(this, model.getBtypeid(), BillDataType.ClientType.BTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultinfo) {
                btypeView.setStatusValue(DecimalUtils.stringToDouble(defaultinfo.getDebttotal()));
            }
        });

        // A bill converted from a valuation in-storage bill locks supplier, warehouse, add-product
        // and scan buttons. validateCanScanCode blocks scanning for the same flag.
        Boolean fromvaluationinstoragebill = AppSetting.stringToBool(model.getFromvaluationinstoragebill());
        btypeView.setEnableClick(!fromvaluationinstoragebill);
        ktypeView.setEnableClick(!fromvaluationinstoragebill);
        btnAddPtype.setEnabled(!fromvaluationinstoragebill);
        btnScanBarcode.setEnabled(!fromvaluationinstoragebill);
        // The scanner model takes the ids from the views just set, so both stay in step with the
        // loaded bill.
        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        // If the tax total is empty, the plain bill total is copied in so the total view is not
        // blank.
        if (StringUtils.isNullOrEmpty(model.getBilltaxtotal())) {
            model.setBilltaxtotal(model.getBilltotal());
        }
        //合计金额
        totalView.setValue(model.getBilltaxtotal());

        //整单实际金额
        payAccountView.setShouldtotal(model.getRealtotal());
        //结算账户
        payAccountView.setEditAccountList(billSettle);

        //经办人
        if (billConfigModel.etype) {
            etypeView.setName(model.getEfullname());
            etypeView.setValue(model.getEtypeid());
        }

        //部门
        if (billConfigModel.dtype) {
            dtypeView.setName(model.getDfullname());
            dtypeView.setValue(model.getDtypeid());
        }

        if (billConfigModel.userdefined01) {
            // 自定义
            userdefined01View.setValue(model.getUserdefined01());
        }

        if (billConfigModel.userdefined02) {
            //自定义
            userdefined02View.setValue(model.getUserdefined02());
        }

        if (billConfigModel.userdefined03) {
            //自定义
            userdefined03View.setValue(model.getUserdefined03());
        }

        if (billConfigModel.userdefined04) {
            //自定义
            userdefined04View.setValue(model.getUserdefined04());
        }

        if (billConfigModel.userdefined05) {
            //自定义
            userdefined05View.setValue(model.getUserdefined05());
        }

        //备注内容
        commentView.setValue(model.getSummary());
    }

    /**
     * Defaults for a new bill: today's date, supplier and inbound warehouse from billConfigModel,
     * and handler and department from AppSetting.
     */
    @Override
    public void setDefaultData() {
        //开单日期
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        //供应商
        billNdxModel.bfullname = billConfigModel.bfullname;
        billNdxModel.btypeid = billConfigModel.btypeid;
        btypeView.setName(billNdxModel.getBfullname());
        btypeView.setValue(billNdxModel.getBtypeid());
        //供应商状态金额
        BillComFunc.getBCtypeInfo(this, billNdxModel.getBtypeid(), BillDataType.ClientType.BTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultinfo) {
                btypeView.setStatusValue(DecimalUtils.stringToDouble(defaultinfo.getDebttotal()));
            }
        });

        //入库仓库
        billNdxModel.ktypeid = billConfigModel.inktypeid;
        billNdxModel.kfullname = billConfigModel.inkfullname;
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());

        //业务员
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();

        // Null checks here stand in for the billConfigModel flags, since the views exist only when
        // those flags are on. The model still receives the default ids either way.
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }

        //部门
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        // The scanner model receives the default supplier and warehouse ids.
        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        // User-defined relation info is fetched only for non-empty ids; results arrive through the
        // setUserdefinedNNRelationInfo callbacks.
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
    protected void removeDetailFromChooseBill(boolean isNotifyAdapter) {
        super.removeDetailFromChooseBill(isNotifyAdapter);
        // The remark is cleared only when the adapter is notified, which is how both
        // supplier-change paths call this method.
        if (isNotifyAdapter) {
            billNdxModel.setSummary(""); //清空备注
        }
    }

    @Override
    protected void refreshSumValue() {
        // The base class recomputes sQtySum, sTotalSum and sTax_TotalSum first; this method copies
        // them into the model.
        super.refreshSumValue();
        //单据数量
        billNdxModel.billqty = sQtySum;

        //合计金额
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);

        //单据合计金额
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);

        // Without price-view rights the total shows the masked placeholder instead of the amount.
        totalView.setValue(viewPrice ? billNdxModel.getBilltaxtotal() : ConstValue.PASWORDDISP);
    }

    @Override
    public boolean checkValidity(boolean isNeedDetail) {
        // All problems are collected first, so one dialog lists every message instead of stopping
        // at the first.
        List<String> hintInfoList = new ArrayList<>(0);
        //日期
        if (billDateView.getValue().equals("")) hintInfoList.add("日期不能为空，请选择日期");

        // Supplier and warehouse are checked by display name, not by id.
        if (isNeedDetail) {
            //供应商
            if (btypeView.getName().equals("")) hintInfoList.add("供应商不能为空，请选择供应商");
            //仓库
            if (ktypeView.getName().equals("")) hintInfoList.add("仓库不能为空，请选择仓库");

            //合计金额
            double m = DecimalUtils.stringToDouble(totalView.getValue());
            if (m < 0) hintInfoList.add("金额合计不能为负数");
            // The limit is 100,000,000. For example, 150000000 adds this message, and -200000000
            // adds both this one and the negative message above.
            if (Math.abs(m) > 100000000) hintInfoList.add("金额超过系统允许值");

            //付款金额
            if (DecimalUtils.totalToZeroReturnDouble(payAccountView.getAccountTotal()) < 0) {
                hintInfoList.add("付款金额不能为负数");
            }

            // Per-row messages follow the header messages in the same dialog.
            hintInfoList.addAll(billDetailCheckValidate(billDetailList));
        }
        if (hintInfoList.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext, "提示", hintInfoList).setCancelText("确定").show();
            // Returning false stops submitBill before anything is copied or sent.
            return false;
        }
        return true;
    }

    @Override
    protected List<String> billDetailCheckValidate(ArrayList<DetailModel_PurchaseBill> details) {
        List<String> hintInfoList = new ArrayList<>(0);
        // Rows are numbered from 1 in messages, and one row can add several. For example, row 3
        // with qty "0" and taxprice "-1" yields two messages, both mentioning 第3行.
        int itemNum = 1;
        for (DetailModel_PurchaseBill detail : details) {
            if (DecimalUtils.stringToDouble(detail.getQty()) == 0)
                hintInfoList.add(String.format("第%d行明细数量不能为空或零", itemNum));

            // Negative quantities are refused only on rows that came from a chosen bill.
            if (detail.fromchoosebill && DecimalUtils.stringToDouble(detail.getQty()) < 0)
                hintInfoList.add(String.format("第%d行明细为选单数据，数量不能为负", itemNum));

            // The price checked is the tax-inclusive unit price.
            if (DecimalUtils.stringToDouble(detail.getTaxprice()) < 0)
                hintInfoList.add(String.format("第%d行明细单价不能为负数", itemNum));

            itemNum++;
        }

        return hintInfoList;
    }

    @Override
    protected boolean validateCanScanCode() {
        // Scanning is refused, with a toast, for bills converted from a valuation in-storage bill.
        Boolean fromvaluationinstoragebill = AppSetting.stringToBool(billNdxModel.getFromvaluationinstoragebill());
        if (fromvaluationinstoragebill) showToast("估价入库转采购不支持扫描");
        return !fromvaluationinstoragebill;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Built fresh on each call from the current supplier and warehouse, so the product picker
        // and the detail editor see the latest header choices.
        BaseListBillConfigModel baseListBillConfigModel = new BaseListBillConfigModel(btypeView.getValue(), ktypeView.getValue());
        baseListBillConfigModel.setInputNegativeQty(true);
        baseListBillConfigModel.setStorageunit("true");
        baseListBillConfigModel.setShowKtype(true);
        baseListBillConfigModel.setShowGift(hasGiftLimit);
        baseListBillConfigModel.hideBlockNo = false;
        // Whether serial numbers are hidden follows the app's serial-number setting.
        baseListBillConfigModel.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        baseListBillConfigModel.hideDiscount = false;
        baseListBillConfigModel.hideTax = false;
        baseListBillConfigModel.kfullname = ktypeView.getName();
        // Price-view and price-modify rights are passed on, so the picker applies the same masking
        // and editing limits as this screen.
        baseListBillConfigModel.hasPriceLimit = viewPrice;
        baseListBillConfigModel.hasModifyPriceLimit = modifyPrice;
        baseListBillConfigModel.billName = getBillType();
        return baseListBillConfigModel;
    }

    @Override
    protected void toSelectPtype() {
        BaseInfoCommon.baseBillPtypeForBuyfromv300(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // billSNList is passed so the scan screen knows the serial numbers already recorded on
        // this bill.
        WlbScanActivity.startKBTypeScan(this, getBillType(), true, ktypeView.getValue(), btypeView.getValue(), billSNList);
    }

    @Override
    protected void toEditDetailItem(int itemPosition) {
        super.toEditDetailItem(itemPosition);
        // The detail editor gets the row position, the bill config, the current picker params and
        // the valuation-conversion flag as extras.
        Intent intent = new Intent();
        intent.setClass(mContext, PurchaseBillDetailEditfromv300.class);

        // 传递参数
        intent.putExtra("billdetail_position", itemPosition);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        intent.putExtra("fromvaluationinstoragebill", AppSetting.stringToBool(billNdxModel.getFromvaluationinstoragebill()));

        // The full detail list and serial numbers go through the BillViewDataHolder singleton
        // instead of the intent, so they must be set before startActivityForResult.
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        // The edited row comes back under ConstResult.TO_EDIT_DETAIL.
        this.startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    protected void toOptionsReferorder() {
        // Everything defaults to "", so a null selector is sent as empty values rather than null.
        String btypeid = "", bfullname = "", btypestatus = "", ktypeid = "", kfullname = "", etypeid = "", efullname = "";
        if (btypeView != null) {
            btypeid = btypeView.getValue();
            bfullname = btypeView.getName();
            // The supplier status value, the shown debt total, is forwarded with the supplier.
            btypestatus = btypeView.getStatusValue();
        }

        if (ktypeView != null) {
            ktypeid = ktypeView.getValue();
            kfullname = ktypeView.getName();
        }

        if (etypeView != null) {
            etypeid = etypeView.getValue();
            efullname = etypeView.getName();
        }

        ChooseOrderBillWithBtypefromv300.startActivity(this, "true", bfullname, btypeid, ktypeid, kfullname, etypeid, efullname, btypestatus, 103);
    }

    @Override
    protected void setUserdefined01RelationInfo(String value) {
        // Null check: the view exists only when billConfigModel.userdefined01 is on, and the
        // relation lookup may still return a value.
        if (userdefined01View != null) {
            userdefined01View.setValue(value);
        }
    }

    @Override
    protected void setUserdefined02RelationInfo(String value) {
        // Same guard as above, for user-defined field 02.
        if (userdefined02View != null) {
            userdefined02View.setValue(value);
        }
    }

    @Override
    protected void setUserdefined03RelationInfo(String value) {
        // Same guard as above, for user-defined field 03.
        if (userdefined03View != null) {
            userdefined03View.setValue(value);
        }
    }

    @Override
    protected void setUserdefined04RelationInfo(String value) {
        // Same guard as above, for user-defined field 04.
        if (userdefined04View != null) {
            userdefined04View.setValue(value);
        }
    }

    @Override
    protected void setUserdefined05RelationInfo(String value) {
        // Same guard as above, for user-defined field 05.
        if (userdefined05View != null) {
            userdefined05View.setValue(value);
        }
    }

    //region 选择器点击监听
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onSelectClick(View v) {

            // Returns early if the footer has not been built yet, since only the payment view is
            // handled here.
            if (payAccountView == null) return;

            if (v == payAccountView.getAtypeListEditView()) {
                // An empty tax total is passed as zero, so the account list opens with a numeric
                // should-pay amount.
                payAccountView.setShouldtotal(DecimalUtils.totalToZeroWithStr(billNdxModel.getBilltaxtotal()));
            }
        }

        @Override
        public void onAfterSelectClick(View v, String name, String value, Object o) {
            String billInfoType = "";
            boolean isShowAddition = true;

            if (v == btypeView) {
                //供应商变更时清除选单带入的明细
                if (!billNdxModel.getBtypeid().equals(value) && !choosebillbctypeid.equals("")) {
                    removeDetailFromChooseBill(true);
                    billNdxModel.externalvchcode = "";
                    billNdxModel.externalvchtype = "";
                    externalVchtypeExtra = "";
                }
                // The model is updated only after the comparison above, which needs the old id.
                billNdxModel.btypeid = value;
                billNdxModel.bfullname = name;
            }

            // Runs for every selector, so a warehouse change also reaches the scanner model.
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            // Only supplier, warehouse, handler and department trigger a user-defined relation
            // lookup; the date and other views do not.
            if (v == btypeView) {
                billInfoType = "btype";
            } else if (v == ktypeView) {
                billInfoType = "ktype";
            } else if (v == etypeView) {
                billInfoType = "etype";
            } else if (v == dtypeView) {
                billInfoType = "dtype";
            } else {
                isShowAddition = false;
            }

            if (isShowAddition) {
                //获取自定义信息
                getUserdefinedRelationInfo(billInfoType, value);
            }
        }

        @Override
        public void onAfterLongClick(View v) {
            if (v == btypeView) {
                //供应商变更时清除选单带入的明细
                if (!billNdxModel.getBtypeid().equals(btypeView.getValue()) && !choosebillbctypeid.equals("")) {
                    removeDetailFromChooseBill(true);
                    billNdxModel.externalvchcode = "";
                    billNdxModel.externalvchtype = "";
                    externalVchtypeExtra = "";
                }
                billNdxModel.btypeid = btypeView.getValue();
                billNdxModel.bfullname = btypeView.getName();
            }

            // A long press on the payment list empties billSettle and redraws the list, so no
            // settlement accounts are sent.
            if (v == payAccountView.getAtypeListEditView()) {
                billSettle.clear();
                payAccountView.setEditAccountList(billSettle);
            }

            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }
    };
    //end 选择器点击监听

    @Override
    public void submitBill(boolean hasDetail) {
        // The order matters: validate, then check that footer rows exist and the submit tool is
        // present, then copy the views into the model, and only then package and send.
        if (!checkValidity(hasDetail)) return;

        // Returns without a message when the adapter has no footer rows.
        if (recyclerAdapter.getFootersCount() <= 0) return;

        if (submitBillTool == null) return;

        beforeSaveBill();

        // Save permission is looked up by the bill type "buybill".
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));

        // The tool asks for JSON at submit time, passing the edit flag, resubmit marker and hint
        // code for the title.
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean isEdit, String isAgain, String hintCode) {
                // 直接返回所有单据数据JSON字符串
                return getBillJSONString(isEdit, isAgain, hintCode);
            }
        });

        submitBillTool.submit(hasDetail);
    }

    /**
     * 开单基础信息打包
     */
    private String getBillJSONString(boolean isEdit, String isAgain, String hintCode) {
        // The result holds four keys: billtitle, billsettle, billdetail and billsn. A
        // JSONException is only logged, and whatever was put so far is still returned.
        JSONObject billContent = new JSONObject();
        try {
            billContent.put("billtitle", packageBillTitle(isEdit, isAgain, hintCode));

            if (payAccountView != null) {
                billContent.put("billsettle", packageSettleAccount(payAccountView.getEditAccountList()));
            } else {
                // With no payment view, an empty settlement list is packed.
                billContent.put("billsettle", packageSettleAccount(new ArrayList<>()));
            }

            billContent.put("billdetail", packageBillDetail());
            billContent.put("billsn", packageBillSN());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billContent.toString();
    }

    @Override
    public JSONObject packageBillTitle(boolean isEdit, String isAgain, String hintCode) {
        JSONObject object = new JSONObject();
        try {
            // The hint code comes from the submit tool's callback and is sent unchanged.
            object.put("hintcode", hintCode);
            object.put("timestamp", billNdxModel.getTimestamp()); //数据唯一性
            object.put("_typevalue", billNdxModel.get_typevalue()); // 单据名称
            object.put("vchcode", billNdxModel.getVchcode());  // 单据Code
            object.put("date", billNdxModel.getBilldate()); //单据日期
            object.put("btypeid", billNdxModel.getBtypeid()); //供应商
            object.put("externalvchcode", billNdxModel.getExternalvchcode()); //对应来源单号
            object.put("externalvchtype", billNdxModel.getExternalvchtype()); //对应来源单据类型
            object.put("sourcevchcode", billNdxModel.getSourcevchcode());     //来源单号
            object.put("sourcevchtype", billNdxModel.getSourcevchtype());     //来源单据类型

            object.put("ktypeid", billNdxModel.getKtypeid());//仓库ID
            // wtypetotal, stypeid and settletotal are always sent as empty strings here,
            // regardless of the model's settletotal.
            object.put("wtypetotal", "");
            object.put("realtotal", billNdxModel.getRealtotal());
            object.put("stypeid", "");
            object.put("settletotal", "");
            object.put("etypeid", billNdxModel.getEtypeid());//经办人ID
            object.put("dtypeid", billNdxModel.getDtypeid());//部门ID
            object.put("summary", billNdxModel.getSummary());//备注
            // The "billtotal" key carries the tax-inclusive total, not the model's billtotal
            // field.
            object.put("billtotal", billNdxModel.getBilltaxtotal()); //金额合计
            object.put("_type", billNdxModel.get_type());  //单据类型
            object.put("guid", billNdxModel.getGuid());
            object.put("again", isAgain);//是否再次提交
            object.put("userdefined01", billNdxModel.getUserdefined01());
            object.put("userdefined02", billNdxModel.getUserdefined02());
            object.put("userdefined03", billNdxModel.getUserdefined03());
            object.put("userdefined04", billNdxModel.getUserdefined04());
            object.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public JSONArray packageBillDetail() {
        // region 购物车子单json
        JSONArray jsonArray = new JSONArray();
        // One JSON object per detail row, in list order. A row whose put throws is logged and left
        // out of the array.
        for (DetailModel_PurchaseBill detail : billDetailList) {
            JSONObject object = new JSONObject();
            try {
                object.put("dlyorder", detail.getDlyorder());
                //WlbCustom
                object.put("wlbcustom01", detail.getWlbcustom01());
                object.put("wlbcustom02", detail.getWlbcustom02());
                object.put("wlbcustom03", detail.getWlbcustom03());
                object.put("_typeid", detail.get_typeid());  //品号ID

                // An empty row warehouse falls back to the header warehouse, so each row always
                // carries a warehouse id.
                if (StringUtils.isNullOrEmpty(detail.getKtypeid())) {
                    // 单据没有子单仓库时候取单据主仓库
                    object.put("ktypeid", billNdxModel.getKtypeid());
                } else {
                    object.put("ktypeid", detail.getKtypeid());
                }

                object.put("externalvchcode", detail.getExternalvchcode());
                object.put("externaldlyorder", detail.getExternaldlyorder());
                object.put("unit", detail.getUnit());
                object.put("qty", detail.getQty());
                object.put("price", detail.getPrice());
                object.put("total", detail.getTotal());
                object.put("discountprice", detail.getDiscountprice());
                object.put("discounttotal", detail.getDiscounttotal());
                object.put("discount", detail.getDiscount());
                object.put("tax", detail.getTax()); //税率
                object.put("taxprice", detail.getTaxprice()); //含税单价
                object.put("tax_total", detail.getTax_total());
                object.put("taxtotal", detail.getTaxtotal());


                object.put("comment", detail.getComment());
                object.put("snrelationdlyorder", detail.getSnrelationdlyorder());
                object.put("gift", detail.getGift());
                object.put("blockno", detail.getBlockno());
                object.put("prodate", detail.getProdate());
                object.put("productdate", detail.getProductdate());
                // The "deadlinedate" key carries the row's expiry date.
                object.put("deadlinedate", detail.getExpiredate());
                object.put("freedom01", detail.getFreedom01());
                object.put("freedom02", detail.getFreedom02());
                object.put("freedom03", detail.getFreedom03());
                object.put("freedom04", detail.getFreedom04());
                object.put("freedom05", detail.getFreedom05());
                object.put("userdefined01", detail.getUserdefined01());
                object.put("userdefined02", detail.getUserdefined02());
                object.put("userdefined03", detail.getUserdefined03());
                object.put("userdefined04", detail.getUserdefined04());
                object.put("userdefined05", detail.getUserdefined05());

                // Property ids are sent only when properties are enabled and both ids are
                // non-null.
                if (AppSetting.getAppSetting().getUsePropsBool() && detail.getPropid1() != null && detail.getPropid2() != null) {
                    // 启用属性，传递属性信息
                    object.put("propid1", detail.getPropid1());
                    object.put("propid2", detail.getPropid2());
                }

                if (detail.getUnitrate() != null) {
                    //有辅助单位的时候才传，否则不传
                    object.put("unitrate", detail.getUnitrate());
                }
                object.put("dlycomboid", detail.getDlycomboid());
                object.put("comboid", detail.getComboid());
                object.put("ptypesuiteqty", detail.getPtypesuiteqty());
                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    @Override
    public String getBillType() {
        // "buybill" is used as the key for the scanner model, the save permission, the scan screen
        // and the picker config.
        return "buybill";
    }

    @Override
    protected String getInitBillMethod() {
        // Init method name handed to the base class.
        return "initbuybill";
    }

    @Override
    protected String getSubmitBillMethod() {
        // Submit method name handed to the base class.
        return "submitbuybill";
    }
}
