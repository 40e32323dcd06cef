/*
 * Runs the sale-bill entry screen on top of the shared bill base. It builds the header views
 * (date, customer, warehouse) and the footer views (total, rounding-off, receivable, receipt
 * accounts, handler, department, up to five custom fields, remark). It keeps billNdxModel and
 * those views in step: values flow from the views into the model in beforeSaveBill and
 * refreshSumValue, and back out in displayNdxDataByView and setDefaultData. The rounding-off and
 * receivable views exist only when AppSetting getShowWtypeBool is on, so the code that touches
 * them checks that setting or checks for null first. A shared onSelectClickListener handles
 * customer and receipt-account picks, and submitBill validates, copies the views into the model
 * and gives submitBillTool a callback that packs the model into JSON.
 */
package com.nordenia.business.billsnew.billactivity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.sale.SaleBillDetailEdit;
import com.nordenia.business.bills.billactivity.sale.SaleBillListActivity;
import com.nordenia.business.bills.choosebills.ChooseBillWithCtype;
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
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
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type arguments bind the base to the sale header model and its detail-row model.
 * billNdxModel, billDetailList, billSettle, billSNList, the sum fields and the permission flags
 * used below are not declared here and come from the base chain.
 */
public class SaleBillNewActivity extends BaseBillNew<NdxModel_SaleBill, DetailModel_SaleBill> {
    public static Intent INTENT ;

    private DateSelectorView billDateView;
    private BaseInfoSelectorView ctypeView;
    private BaseInfoSelectorView ktypeView;
    private BaseInfoSelectorView etypeView;
    private BaseInfoSelectorView dtypeView;
    private LabelMultiEditView commentView;
    private BaseInfoSelectorAtypeListView receiptAccountView;
    /**
     * totalView shows the tax-inclusive bill total and is made non-clickable. wtypeTotalView and
     * realTotalView stay null unless rounding-off is enabled in app settings.
     */
    private BaseMoneyEditView totalView;
    private BaseMoneyEditView wtypeTotalView;
    private BaseMoneyEditView realTotalView;
    /**
     * Each custom-field view is created only when its billConfigModel.userdefinedNN flag is set
     * and is null otherwise. For that reason every read and write of these views is guarded by the
     * same flag.
     */
    private BaseTextEditView userdefined01View, userdefined02View, userdefined03View, userdefined04View, userdefined05View;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first. After it, the activity is registered with ActivityManager
        // under the key "SaleBill", and the scanner model is given this bill's type, "salebill".
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("SaleBill", this);
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_sale);
    }

    @Override
    protected void setMenuItemVisible(Menu menu) {
        // Calls equals on getOperation(), so the operation string must be non-null by the time the
        // menu is prepared.
        if(billNdxModel.getOperation().equals("edit")){
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
            return;
        }
        if (isFromExternalVchtype()&&!isChooseBill()){
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
            return;
        }

        Boolean referorderJur=RecheckMenuJur.getERPJur("0104");
        Boolean historyrecordJur=RecheckMenuJur.getERPJur("0105");

        menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(referorderJur||historyrecordJur);
        menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder).setVisible(referorderJur);
        menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_historyrecord).setVisible(historyrecordJur);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "SaleBillp 销售单");

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "SaleBillp 销售单");

    }

    @Override
    protected boolean isChooseBill() {
        if (StringUtils.isNullOrEmpty(externalVchtypeExtra)) {
            return false;
        }
        //订单转销售单   或 退货转销售单
        return externalVchtypeExtra.equals("saleordertosalebill")
                || externalVchtypeExtra.equals("salebacktosalebill");
    }

    @Override
    protected BillItemParentAdapter getBillAdapter() {
        return new BillItemWithPriceAdapter(mContext, billDetailList, billConfigModel, true, true);
    }

    @Override
    protected void initParams() {
        billNdxModel = new NdxModel_SaleBill();
        super.initParams();

        // getStringExtra returns null for a missing extra, so both external-voucher fields are
        // normalised to "". Later equals calls and JSON packing then see an empty string rather
        // than null.
        billNdxModel.externalvchtype =
                getIntent().getStringExtra("externalvchtype") == null ? ""
                        : getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode =
                getIntent().getStringExtra("externalvchcode") == null ? ""
                        : getIntent().getStringExtra("externalvchcode");

    }

    @Override
    protected void addChildHeaderView(ViewGroup layoutHeader) {
        // 日期，
        billDateView = ViewCommon.addDateSelect(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        layoutHeader.addView(billDateView);

        // 客户
        ctypeView = ViewCommon.addCTypeSelect(this, "客户", true);
        // The status slot is turned on here and later filled with the customer's debt total by the
        // getBCtypeInfo callbacks.
        ctypeView.setIsShowStatus(true);
        ctypeView.setOnSelectClickListener(onSelectClickListener);
        layoutHeader.addView(ctypeView);

        //仓库
        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
        ktypeView.setDivideVisible(false);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        layoutHeader.addView(ktypeView);

        addSelectPtypeView(layoutHeader);
    }

    @Override
    protected void addTextWhatcher() {
        // Both views are null when rounding-off is disabled, so no watchers are attached in that
        // case.
        if (wtypeTotalView == null || realTotalView == null) {
            return;
        }

        watcher.addTarget(wtypeTotalView.editValue, new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String changedVal) {
                if (realTotalView != null) {
                    realTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(
                            DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal())
                                    - DecimalUtils.stringToDouble(changedVal)));
                }
                // Stores the new rounding-off in the model after each edit. onSelectClick reads
                // billNdxModel.getWtypetotal() to compute the amount due and so sees the latest
                // value.
                billNdxModel.wtypetotal = wtypeTotalView.getValue();
            }
        }));

        watcher.addTarget(realTotalView.editValue, new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String changedVal) {
                if (wtypeTotalView != null) {
                    wtypeTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(
                            DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal())
                                    - DecimalUtils.stringToDouble(changedVal)));
                }
                // In this branch the rounding-off view was just recomputed, so the model stores
                // that derived rounding-off, not the receivable that was typed.
                billNdxModel.wtypetotal = wtypeTotalView.getValue();
            }
        }));
    }

    @Override
    protected void addChildFooterView(ViewGroup layoutFooter) {

        //合计金额
        totalView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        totalView.setEnableClick(false);
        // Amounts are shown as cipher text whenever viewPrice is false. The receipt and
        // rounding-off views below follow the same rule.
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setValueTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        layoutFooter.addView(totalView);

        // 销售抹零
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            wtypeTotalView = ViewCommon.addMoneyEditView(this, "销售抹零", false);
            wtypeTotalView.setIsShowCipherText(!viewPrice);
            layoutFooter.addView(wtypeTotalView);

            //应收金额
            realTotalView = ViewCommon.addMoneyEditView(this, "应收金额", false);
            realTotalView.setIsShowCipherText(!viewPrice);
            layoutFooter.addView(realTotalView);
        }

        //本次收款
        receiptAccountView = ViewCommon.addAtypeShowListSelect(this,
                "本次收款",
                "本次应收", false, true);
        receiptAccountView.setSelectorTitle("收款账户");
        receiptAccountView.setIsShowCipherText(!viewPrice);
        receiptAccountView.setCanInputMinus(false);
        receiptAccountView.setEnableClick(viewPrice, com.zalderex.R.color.color_4F60CB, com.zalderex.R.color.color_4F60CB);
        receiptAccountView.setOnSelectClickListener(onSelectClickListener);
        layoutFooter.addView(receiptAccountView);

        //分隔线
        addDividerView(layoutFooter);

        // 经办人
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelect(this, "经办人", false);
            layoutFooter.addView(etypeView);
        }

        //部门
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelect(this, "部门", false);
            layoutFooter.addView(dtypeView);
        }

        //自定义字段1
        if (billConfigModel.userdefined01) {
            userdefined01View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            layoutFooter.addView(userdefined01View);
        }

        //自定义字段2
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            layoutFooter.addView(userdefined02View);
        }

        //自定义字段3
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            layoutFooter.addView(userdefined03View);
        }

        //自定义字段4
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            layoutFooter.addView(userdefined04View);
        }

        //自定义字段5
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            layoutFooter.addView(userdefined05View);
        }

        // 备注
        commentView = ViewCommon.addLabelMultiEditView(this, "备注", false);
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        layoutFooter.addView(commentView);
    }

    @Override
    protected void beforeSaveBill() {
        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.ctypeid = ctypeView.getValue();
        billNdxModel.cfullname = ctypeView.getName();
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();

        // Guarded by the config flags because the matching views are null when a flag is off.
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        // 销售单字段
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            //有销售抹零
            billNdxModel.wtypetotal = DecimalUtils.totalToEmptyWithStr(wtypeTotalView.getValue());
            billNdxModel.realtotal = DecimalUtils.totalToEmptyWithStr(realTotalView.getValue());
        } else {
            billNdxModel.realtotal = DecimalUtils.totalToZeroWithDouble(DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) -
                    DecimalUtils.stringToDouble(billNdxModel.wtypetotal));
        }
        // The settlement type is always cleared. settletotal takes the sum entered across the
        // receipt view's accounts.
        billNdxModel.stypeid = "";
        billNdxModel.sfullname = "";
        billNdxModel.settletotal = receiptAccountView.getAccountTotal();

        billNdxModel.summary = commentView.getValue();

        if (billConfigModel.userdefined01)
            billNdxModel.userdefined01 = userdefined01View.getValue();

        if (billConfigModel.userdefined02)
            billNdxModel.userdefined02 = userdefined02View.getValue();

        if (billConfigModel.userdefined03)
            billNdxModel.userdefined03 = userdefined03View.getValue();

        if (billConfigModel.userdefined04)
            billNdxModel.userdefined04 = userdefined04View.getValue();

        if (billConfigModel.userdefined05)
            billNdxModel.userdefined05 = userdefined05View.getValue();
    }

    @Override
    public void setSaveEnable() {
        btnSave.setEnabled(billDetailList.size() > 0
                && !(billDateView.getValue().equals(""))
                && !(ctypeView.getName().equals(""))
                && !(ktypeView.getName().equals("")));
    }

    @Override
    public void displayNdxDataByView(NdxModel_SaleBill billNdxModel) {

        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate())) {
                billNdxModel.billdate = DateTimeUtils.getNowDateString();
            }

        } else {
            billNdxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());

        ctypeView.setName(billNdxModel.getCfullname());
        ctypeView.setValue(billNdxModel.getCtypeid());
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());
        // Looks up the customer's default info and, in the callback, shows its debt total as the
        // customer status value. setDefaultData does the same.
        BillComFunc.getBCtypeInfo(this, billNdxModel.getCtypeid(), BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo _infoResponseData) {
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(_infoResponseData.getDebttotal()));
            }
        });
        //chooseBill时 禁止修改客户
        ctypeView.setEnableClick(!isFromExternalVchtype());

        // The scanner model is kept on the current customer and warehouse ids. The same pair is
        // set after every pick and in setDefaultData.
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        // When the tax total is empty, the plain total is used in its place, so totalView is not
        // left blank.
        if (StringUtils.isNullOrEmpty(billNdxModel.getBilltaxtotal())) {
            billNdxModel.setBilltaxtotal(billNdxModel.getBilltotal());
        }

        totalView.setValue(billNdxModel.getBilltaxtotal());

        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            realTotalView.setValue(billNdxModel.getRealtotal());
            wtypeTotalView.setValue(billNdxModel.getWtypetotal());
        }

        // The receipt view's amount due starts as the model's receivable, and the existing
        // settlement rows in billSettle are loaded for editing.
        receiptAccountView.setShouldtotal(billNdxModel.getRealtotal());
        receiptAccountView.setEditAccountList(billSettle);

        if (billConfigModel.etype) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        if (billConfigModel.dtype) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(billNdxModel.getUserdefined01());
        }
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(billNdxModel.getUserdefined02());
        }
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(billNdxModel.getUserdefined03());
        }
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(billNdxModel.getUserdefined04());
        }
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(billNdxModel.getUserdefined05());
        }
        commentView.setValue(billNdxModel.getSummary());
    }

    @Override
    public void setDefaultData() {

        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        // When the bill comes from an external voucher, the customer comes from the intent extras
        // and is locked. Otherwise the config's default customer is used and stays editable.
        if (isFromExternalVchtype()) {
            // Unlike the voucher extras in initParams, these extras are not normalised, so a
            // missing extra leaves null in the model.
            billNdxModel.cfullname = getIntent().getStringExtra("cfullname");
            billNdxModel.ctypeid = getIntent().getStringExtra("ctypeid");
            ctypeView.setName(billNdxModel.getCfullname());
            ctypeView.setValue(billNdxModel.getCtypeid());
            ctypeView.setEnableClick(false);
        } else {
            billNdxModel.cfullname = billConfigModel.cfullname;
            billNdxModel.ctypeid = billConfigModel.ctypeid;
            ctypeView.setName(billNdxModel.getCfullname());
            ctypeView.setValue(billNdxModel.getCtypeid());
        }
        BillComFunc.getBCtypeInfo(this, billNdxModel.getCtypeid(), BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo _infoResponseData) {
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(_infoResponseData.getDebttotal()));
            }
        });

        billNdxModel.ktypeid = billConfigModel.outktypeid;
        billNdxModel.kfullname = billConfigModel.outkfullname;
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());

        // 系统设置的经办人默认编号和名称
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }

        // 系统设置的部门默认编号和名称
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }

        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();

        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);

        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            realTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(
                    DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal())
                            - DecimalUtils.stringToDouble(wtypeTotalView.getValue())));
            billNdxModel.realtotal = DecimalUtils.totalToEmptyWithStr(realTotalView.getValue());
            billNdxModel.wtypetotal = DecimalUtils.totalToEmptyWithStr(wtypeTotalView.getValue());
        } else {
            billNdxModel.wtypetotal = "";
            billNdxModel.realtotal = DecimalUtils.totalToEmptyWithStr(billNdxModel.getBilltaxtotal());
        }
        // When viewPrice is false, the total view shows ConstValue.PASWORDDISP instead of the
        // amount.
        totalView.setValue(viewPrice ? billNdxModel.getBilltaxtotal() : ConstValue.PASWORDDISP);
    }

    @Override
    public boolean checkValidity() {
        if (billDateView.getValue().equals("")) {
            showToast("单据日期不能为空");
            return false;
        }

        double total = DecimalUtils.stringToDouble(totalView.getValue());
        double wtype = 0d;
        double realTotal = 0d;
        // With rounding-off on, the values are read from the views. Otherwise they are read from
        // the model, which refreshSumValue and beforeSaveBill keep filled.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            wtype = DecimalUtils.stringToDouble(wtypeTotalView.getValue());
            realTotal = DecimalUtils.stringToDouble(realTotalView.getValue());
        } else {
            wtype = DecimalUtils.stringToDouble(billNdxModel.getWtypetotal());
            realTotal = DecimalUtils.stringToDouble(billNdxModel.getRealtotal());
        }

        if (realTotal < 0) {
            showToast("应收金额不能为负数");
            return false;
        }

        // The bound is strict and applies to the absolute value, so 100000000 passes while
        // 100000000.01 or -100000001 fails.
        if (Math.abs(wtype) > 100000000) {
            showToast("优惠金额输入值超过允许范围，请重新输入");
            return false;
        }

        if (Math.abs(realTotal) > 100000000) {
            showToast("应收金额输入值超过允许范围，请重新输入");
            return false;
        }

        if (total < 0) {
            showToast("金额合计不能为负数");
            return false;
        }

        if (Math.abs(total) > 100000000) {
            showToast("金额超过系统允许值");
            return false;
        }

        if (DecimalUtils.totalToZeroReturnDouble(receiptAccountView.getAccountTotal()) < 0) {
            showToast("收款金额不能为负数");
            return false;
        }
        return true;
    }


    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        BaseListBillConfigModel model = new BaseListBillConfigModel(ctypeView.getValue(), ktypeView.getValue());
        model.setInputNegativeQty(true);
        model.setStorageunit("false");

        model.setShowKtype(true);
        model.setShowGift(hasGiftLimit);

        model.hideBlockNo = false;
        model.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        model.hideDiscount = false;
        model.hideTax = false;
        model.kfullname = ktypeView.getName();
        model.hasPriceLimit = viewPrice;
        model.hasModifyPriceLimit = modifyPrice;
        model.billName = getBillType();

        return model;

    }

    @Override
    protected void toSelectPtype() {
        BaseInfoCommon.baseBillPtype(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // Opens the scanner with this bill type, the current warehouse and customer ids, and the
        // serial-number list already on the bill.
        WlbScanActivity.startKCTypeScan(
                this,
                getBillType(),
                true,
                ktypeView.getValue(),
                ctypeView.getValue(),
                billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        Intent intent = new Intent();
        intent.setClass(mContext, SaleBillDetailEdit.class);

        intent.putExtra("billdetail_ndxmodel", billNdxModel);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_rowdata", billDetailList.get(position));
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());

        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    protected void toOptionsReferorder() {
        String cid = "";
        String cname = "";
        String cstatus = "";
        if (ctypeView != null) {
            cid = ctypeView.getValue();
            cname = ctypeView.getName();
            cstatus = ctypeView.getStatusValue();
        }

        if (StringUtils.isNullOrEmpty(cid)) {
            ToastUtils.getInstance().show(mContext, "请先选择客户");
            return;
        }

        ChooseBillWithCtype.startActivity(this,
                "true",//chooseMulti
                cname,
                cid,
                cstatus,
                103);
    }

    @Override
    protected void toOptionsHistoryrecord() {
        String cid = "";
        String cname = "";
        if (ctypeView != null) {
            cid = ctypeView.getValue();
            cname = ctypeView.getName();
        }

        if (StringUtils.isNullOrEmpty(cid)) {
            ToastUtils.getInstance().show(mContext, "请先选择客户");
            return;
        }
        SaleBillListActivity.startActivityResult(this, cid, cname, 102, true);
    }

    /**
     * One listener is shared by the date, customer, warehouse and receipt selectors. It tells them
     * apart by comparing the view reference.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {
            // receiptAccountView is null until the footer is built, so a click arriving earlier
            // does nothing.
            if (receiptAccountView == null) {
                return;
            }
            // The amount due is computed from the model, which the rounding-off watcher keeps
            // current. For example, a tax total of 200 and a rounding-off of 20 give 180.
            if (view == receiptAccountView.getAtypeListEditView()) {
                // 本次应收 = 合计金额 - 抹零
                receiptAccountView.setShouldtotal(DecimalUtils.totalToZeroWithDouble(
                        DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal())
                                - DecimalUtils.stringToDouble(billNdxModel.getWtypetotal())));
            }
        }

        @Override
        public void onAfterSelectClick(View view, String name, String value, Object objData) {

            if (view == ctypeView) {
                // Calls equals on the model's customer id, so it must be non-null; setDefaultData
                // and displayNdxDataByView fill it first.
                if (!billNdxModel.getCtypeid().equals(value)) {
                    removeDetailFromChooseBill(true);
                    billNdxModel.ctypeid = value;
                    billNdxModel.cfullname = name;
                    billNdxModel.externalvchcode = "";
                    billNdxModel.externalvchtype = "";
                    externalVchtypeExtra = "";
                }
            }
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            setSaveEnable();
        }

        @Override
        public void onAfterLongClick(View view) {

            if (view == ctypeView) {
                if (!billNdxModel.getCtypeid().equals(ctypeView.getValue())) {
                    removeDetailFromChooseBill(true);
                    billNdxModel.ctypeid = ctypeView.getValue();
                    billNdxModel.cfullname = ctypeView.getName();
                    billNdxModel.externalvchcode = "";
                    billNdxModel.externalvchtype = "";
                    externalVchtypeExtra = "";
                }
            }
            if (view == receiptAccountView.getAtypeListEditView()) {
                //收款账户
                billSettle.clear();
                receiptAccountView.setEditAccountList(billSettle);
            }
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            setSaveEnable();
        }
    };

    @Override
    public void submitBill() {
        if (!checkValidity())
            return;
        if (recyclerAdapter.getFootersCount() <= 0)
            return;
        if (submitBillTool == null)
            return;
        beforeSaveBill();
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
        // The JSON is built by a callback, so each attempt the tool makes gets a fresh payload
        // built from its again flag, judge value and error tip.
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean again, String submitJudge, String errorTip) {
                return getBillJSONString(again, submitJudge, errorTip);
            }
        });
        submitBillTool.submit(isSubmitFormalBill);
    }


    /**
     * Packs the title, settlement, detail and serial-number sections into one object. A null
     * receipt view packs an empty settlement list. A JSONException is printed and the partly
     * filled object is still returned as a string.
     */
    private String getBillJSONString(boolean again, String submitJudge, String errorTip) {
        JSONObject json = new JSONObject();
        try {
            json.put("billtitle", packageBillTitle(again, submitJudge, errorTip));
            if (receiptAccountView != null)
                json.put("billsettle", packageSettleAccount(receiptAccountView.getEditAccountList()));
            else
                json.put("billsettle", packageSettleAccount(new ArrayList<>()));
            json.put("billdetail", packageBillDetail());
            json.put("billsn", packageBillSN());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    @Override
    public JSONObject packageBillTitle(boolean again, String submitJudeg, String errorTip) {
        JSONObject titleJson = new JSONObject();
        try {
            titleJson.put("hintcode", errorTip);
            titleJson.put("timestamp", billNdxModel.getTimestamp());
            titleJson.put("_typevalue", billNdxModel.get_typevalue());
            titleJson.put("vchcode", billNdxModel.getVchcode());
            titleJson.put("date", billNdxModel.getBilldate());
            titleJson.put("ctypeid", billNdxModel.getCtypeid());
            titleJson.put("externalvchcode", billNdxModel.getExternalvchcode());
            titleJson.put("externalvchtype", billNdxModel.getExternalvchtype());
            titleJson.put("sourcevchcode", billNdxModel.getSourcevchcode());
            titleJson.put("sourcevchtype", billNdxModel.getSourcevchtype());
            titleJson.put("ktypeid", billNdxModel.getKtypeid());
            titleJson.put("wtypetotal", billNdxModel.getWtypetotal());
            titleJson.put("realtotal", billNdxModel.getRealtotal());
            titleJson.put("stypeid", "");
            titleJson.put("settletotal", "");
            titleJson.put("etypeid", billNdxModel.getEtypeid());
            titleJson.put("dtypeid", billNdxModel.getDtypeid());
            titleJson.put("summary", billNdxModel.getSummary());
            titleJson.put("billtotal", billNdxModel.getBilltaxtotal());
            titleJson.put("_type", billNdxModel.get_type());
            titleJson.put("guid", billNdxModel.getGuid());
            titleJson.put("again", submitJudeg);

            titleJson.put("userdefined01", billNdxModel.getUserdefined01());
            titleJson.put("userdefined02", billNdxModel.getUserdefined02());
            titleJson.put("userdefined03", billNdxModel.getUserdefined03());
            titleJson.put("userdefined04", billNdxModel.getUserdefined04());
            titleJson.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return titleJson;
    }

    @Override
    public JSONArray packageBillDetail() {
        JSONArray detailJsonArray = new JSONArray();
        for (DetailModel_SaleBill item : billDetailList) {
            JSONObject detailJson = new JSONObject();
            try {
                detailJson.put("dlyorder", item.getDlyorder());
                detailJson.put("wlbcustom01", item.getWlbcustom01());
                detailJson.put("wlbcustom02", item.getWlbcustom02());
                detailJson.put("wlbcustom03", item.getWlbcustom03());
                detailJson.put("_typeid", item.get_typeid());
                if (StringUtils.isNullOrEmpty(item.getKtypeid())) {
                    // 列表仓库为全部时,取单据表头的仓库编号
                    detailJson.put("ktypeid", billNdxModel.getKtypeid());
                } else {
                    detailJson.put("ktypeid", item.getKtypeid());
                }
                detailJson.put("externalvchcode", item.getExternalvchcode());
                detailJson.put("externaldlyorder", item.getExternaldlyorder());
                detailJson.put("unit", item.getUnit());
                detailJson.put("qty", item.getQty());
                detailJson.put("price", item.getPrice());
                detailJson.put("total", item.getTotal());
                detailJson.put("discountprice", item.getDiscountprice());
                detailJson.put("discounttotal", item.getDiscounttotal());
                detailJson.put("discount", item.getDiscount());
                detailJson.put("tax", item.getTax());
                detailJson.put("taxprice", item.getTaxprice());
                detailJson.put("tax_total", item.getTax_total());
                detailJson.put("taxtotal", item.getTaxtotal());
                detailJson.put("comment", item.getComment());
                detailJson.put("snrelationdlyorder", item.getSnrelationdlyorder());
                detailJson.put("gift", item.getGift());
                detailJson.put("blockno", item.getBlockno());
                detailJson.put("prodate", item.getProdate());
                detailJson.put("productdate", item.getProductdate());
                // The row's expiry date is sent under the key "deadlinedate".
                detailJson.put("deadlinedate", item.getExpiredate());
                detailJson.put("freedom01", item.getFreedom01());
                detailJson.put("freedom02", item.getFreedom02());
                detailJson.put("freedom03", item.getFreedom03());
                detailJson.put("freedom04", item.getFreedom04());
                detailJson.put("freedom05", item.getFreedom05());
                detailJson.put("userdefined01", item.getUserdefined01());
                detailJson.put("userdefined02", item.getUserdefined02());
                detailJson.put("userdefined03", item.getUserdefined03());
                detailJson.put("userdefined04", item.getUserdefined04());
                detailJson.put("userdefined05", item.getUserdefined05());
                //当規格名都存在的情况
                if (AppSetting.getAppSetting().getUsePropsBool()&&item.getPropid1()!=null&&item.getPropid2()!=null){
                    detailJson.put("propid1",item.getPropid1());
                    detailJson.put("propid2",item.getPropid2());
                }
                // unitrate is left out of the row when it is null instead of being sent as a null
                // value.
                if (item.getUnitrate()!=null){
                    detailJson.put("unitrate",item.getUnitrate());
                }
                detailJson.put("dlycomboid",item.getDlycomboid());
                detailJson.put("comboid",item.getComboid());
                detailJson.put("ptypesuiteqty",item.getPtypesuiteqty());
                detailJsonArray.put(detailJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return detailJsonArray;
    }

    @Override
    public String getBillType() {
        return "salebill";
    }

    @Override
    protected String getInitBillMethod() {
        return "initsalebill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitsalebill";
    }
}
