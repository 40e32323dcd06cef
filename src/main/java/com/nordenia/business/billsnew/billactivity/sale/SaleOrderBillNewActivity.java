/*
 * Drives the sales-order bill screen: header selectors for date, customer and warehouse, and a
 * footer with the total, delivery date, optional handler, department and user-defined fields, and
 * a comment. Defaults or loaded data flow into the views through setDefaultData or
 * displayNdxDataByView. beforeSaveBill copies the views back into billNdxModel, and
 * packageBillTitle and packageBillDetail turn that model and billDetailList into JSON. Whenever
 * the customer or warehouse changes, its id is mirrored into mBluetoothScannerModel so scanning
 * works against the current selection.
 */
package com.nordenia.business.billsnew.billactivity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.billdetail_300.sale.SaleOrderBillDetailEditfromv300;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapter;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillNew;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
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
import com.telvolia.core.watcher.InputTextWatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the generic bill base to the sales-order header model and the sales-order detail row type,
 * so billNdxModel and each billDetailList element have these types.
 */
public class SaleOrderBillNewActivity
        extends
        BaseBillNew<NdxModel_SaleOrderBill, DetailModel_SaleOrderBill> {
    /**
     * 接收Intent 常量
     */
    public static Intent INTENT;
    private DateSelectorView billDateView;
    private BaseInfoSelectorView ctypeView;
    private BaseInfoSelectorView ktypeView;
    private BaseMoneyEditView totalView;
    private DateSelectorView arriveDateView;
    /**
     * Created only when billConfigModel.etype is set and null otherwise, which is why every use is
     * guarded by that flag or a null check.
     */
    private BaseInfoSelectorView etypeView;
    /**
     * Created only when billConfigModel.dtype is set and null otherwise; it follows the same
     * guarding rule as etypeView.
     */
    private BaseInfoSelectorView dtypeView;
    private LabelMultiEditView commentView;
    /**
     * Each userdefinedNN view exists only when the matching billConfigModel flag is true, and
     * every read or write below checks the same flag first.
     */
    private BaseTextEditView userdefined01View;
    private BaseTextEditView userdefined02View;
    private BaseTextEditView userdefined03View;
    private BaseTextEditView userdefined04View;
    private BaseTextEditView userdefined05View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the shared activity manager under the key "SaleOrderBill".
        ActivityManager.getInstance().addActivity("SaleOrderBill", this);
        // Tells the scanner model which bill type it serves, using the same string that
        // getBillType returns.
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_sale_order);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page statistics for this screen; the label must stay identical to the one in
        // onPause so the start and end events pair up.
        StatService.onPageStart(this, "SaleOrderBillp 销售订单调阅");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "SaleOrderBillp 销售订单调阅");
    }

    @Override
    protected BillItemParentAdapter getBillAdapter() {
        // The adapter is built over the same billDetailList and billConfigModel that the save,
        // validation and packaging code read, so edits shown in the list are the ones submitted.
        return new BillItemWithPriceAdapter(mContext, billDetailList,
                billConfigModel, true, true);
    }

    /**
     * 初始化参数
     */
    @Override
    protected void initParams() {
        // Runs before super.initParams so that billNdxModel is already a fresh
        // NdxModel_SaleOrderBill when the base initialisation runs, and the extras below land on
        // that instance.
        buildModel();
        super.initParams();
        NdxModel_SaleOrderBill tmpModel = billNdxModel;
        // A missing intent extra is stored as an empty string instead of null, so packageBillTitle
        // sends "" for externalvchtype and externalvchcode when the screen was not opened from
        // another bill.
        tmpModel.externalvchtype =
                getIntent().getStringExtra("externalvchtype") == null ? ""
                        : getIntent().getStringExtra("externalvchtype");
        tmpModel.externalvchcode =
                getIntent().getStringExtra("externalvchcode") == null ? ""
                        : getIntent().getStringExtra("externalvchcode");
    }

    private void buildModel() {
        billNdxModel = new NdxModel_SaleOrderBill();
    }

    @Override
    protected void addChildHeaderView(ViewGroup llExtra) {
        // Date, customer and warehouse share onSelectClickListener, so changing any of them
        // refreshes the scanner ids and the save button state.
        billDateView = ViewCommon.addDateSelect(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        llExtra.addView(billDateView);
        ctypeView = ViewCommon.addCTypeSelect(this, "客户", true);
        // Turns on the status area on the customer selector, which the getBCtypeInfo callbacks
        // later fill with the customer's debt total.
        ctypeView.setIsShowStatus(true);
        ctypeView.setOnSelectClickListener(onSelectClickListener);
        llExtra.addView(ctypeView);
        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", false);
        ktypeView.setDivideVisible(false);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        llExtra.addView(ktypeView);
        // Product selection is added last, below the warehouse selector.
        addSelectPtypeView(llExtra);
    }

    @Override
    protected void addChildFooterView(ViewGroup llExtra) {
        // Read-only total. refreshSumValue sets it, and checkValidity parses it for the amount
        // limits.
        totalView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        totalView.setEnableClick(false);
        totalView.setValueTextColor(getResources().getColor(
                com.zalderex.R.color.color_4F60CB));
        totalView.setDivideVisible(false);
        llExtra.addView(totalView);
        addDividerView(llExtra);
        arriveDateView = ViewCommon.addDateSelect(this, "交货日期", false);
        llExtra.addView(arriveDateView);
        // Optional footer rows are added only when the bill configuration enables them, in a fixed
        // order: handler, department, then user-defined fields 01 to 05.
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelect(this, "经办人", false);
            llExtra.addView(etypeView);
        }
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelect(this, "部门", false);
            llExtra.addView(dtypeView);
        }
        if (billConfigModel.userdefined01) {
            // The label of each user-defined field comes from billConfigModel.userdefinedname01 to
            // 05 rather than a fixed string.
            userdefined01View = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(
                    userdefined01View.editValue));
            llExtra.addView(userdefined01View);
        }
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(
                    userdefined02View.editValue));
            llExtra.addView(userdefined02View);
        }
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(
                    userdefined03View.editValue));
            llExtra.addView(userdefined03View);
        }
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(
                    userdefined04View.editValue));
            llExtra.addView(userdefined04View);
        }
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(
                    userdefined05View.editValue));
            llExtra.addView(userdefined05View);
        }
        // The comment box is always added. Its text is saved to billNdxModel.summary.
        commentView = ViewCommon.addLabelMultiEditView(this, "备注", false);
        commentView.edtValue
                .addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        llExtra.addView(commentView);
    }

    @Override
    protected void beforeSaveBill() {
        // Copies every visible input into billNdxModel just before saving. Fields whose view is
        // not configured keep whatever the model already held, such as the defaults from
        // setDefaultData.
        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;
        // Both billtotal and billtaxtotal take the tax-inclusive sum here, whereas refreshSumValue
        // puts the pre-tax sum into billtotal.
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.ctypeid = ctypeView.getValue();
        billNdxModel.cfullname = ctypeView.getName();
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
        billNdxModel.arrivedate = arriveDateView.getValue();
        // Guarded by the same config flag that decided whether etypeView was created, so the view
        // is non-null inside this branch.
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
        // Save is enabled only when there is at least one detail row, a date and a customer name;
        // for example, an empty detail list keeps it disabled even with date and customer filled.
        btnSave.setEnabled(billDetailList.size() > 0
                && !billDateView.getValue().equals("")
                && !ctypeView.getName().equals(""));
    }

    @Override
    public void displayNdxDataByView(NdxModel_SaleOrderBill data) {
        // Picks the date in priority order: a date already in the view overrides the loaded data,
        // otherwise the loaded date is kept, and if both are empty today's date is used.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(data.getBilldate())) {
                //日期 为空的话 先赋值为当前日期
                data.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            data.billdate = billDateView.getValue();
        }
        billDateView.setName(data.getBilldate());
        billDateView.setValue(data.getBilldate());
        ctypeView.setName(data.getCfullname());
        ctypeView.setValue(data.getCtypeid());
        ktypeView.setName(data.getKfullname());
        ktypeView.setValue(data.getKtypeid());
        // Looks up the customer's default information by ctypeid and shows its debttotal,
        // converted to a double, as the customer selector's status value.
        BillComFunc.getBCtypeInfo(this, data.getCtypeid(),
                BillDataType.ClientType.CTYPE,
                new BillDataType.OnGetBCTypeDefaultInfoListener() {
                    @Override
                    public void defaultInfo(BCTypeDefaultInfo bcTypeDefaultInfo) {
                        ctypeView.setStatusValue(DecimalUtils
                                .stringToDouble(bcTypeDefaultInfo
                                        .getDebttotal()));
                    }
                });
        // The customer is locked when the bill comes from an external voucher, matching
        // setDefaultData, which disables the selector in that case too.
        ctypeView.setEnableClick(!isFromExternalVchtype());
        // Keeps the scanner model on the customer and warehouse just loaded into the views.
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        // Loaded bills without a tax-inclusive total fall back to billtotal, so the total view is
        // not left empty.
        if (StringUtils.isNullOrEmpty(data.getBilltaxtotal())){
            data.setBilltaxtotal(data.getBilltotal());
        }
        totalView.setValue(data.getBilltaxtotal());
        arriveDateView.setName(data.getArrivedate());
        arriveDateView.setValue(data.getArrivedate());
        // Each optional view is filled only if its config flag created it; data for disabled
        // fields is ignored.
        if (billConfigModel.etype) {
            etypeView.setName(data.getEfullname());
            etypeView.setValue(data.getEtypeid());
        }
        if (billConfigModel.dtype) {
            dtypeView.setName(data.getDfullname());
            dtypeView.setValue(data.getDtypeid());
        }
        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(data.getUserdefined01());
        }
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(data.getUserdefined02());
        }
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(data.getUserdefined03());
        }
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(data.getUserdefined04());
        }
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(data.getUserdefined05());
        }
        commentView.setValue(data.getSummary());
    }

    @Override
    public void setDefaultData() {
        // A new bill always starts with today's date in both the model and the date view.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());
        // When opened from an external voucher, the customer comes from the cfullname and ctypeid
        // intent extras and cannot be changed; otherwise the configured default customer is used.
        if (isFromExternalVchtype()) {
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
        // Fetches the debt total for the default customer in the same way displayNdxDataByView
        // does for a loaded bill.
        BillComFunc.getBCtypeInfo(this, billNdxModel.getCtypeid(),
                BillDataType.ClientType.CTYPE,
                new BillDataType.OnGetBCTypeDefaultInfoListener() {
                    @Override
                    public void defaultInfo(BCTypeDefaultInfo bcTypeDefaultInfo) {
                        ctypeView.setStatusValue(DecimalUtils
                                .stringToDouble(bcTypeDefaultInfo
                                        .getDebttotal()));
                    }
                });
        // The default warehouse is the configured outgoing warehouse, outktypeid and outkfullname.
        billNdxModel.ktypeid = billConfigModel.outktypeid;
        billNdxModel.kfullname = billConfigModel.outkfullname;
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());
        // 经办人默认值
        billNdxModel.efullname = AppSetting.getAppSetting()
                .getDefaultAgent();
        // The handler and department defaults are written to the model even when their views do
        // not exist, so packageBillTitle still sends the app's default etypeid and dtypeid.
        billNdxModel.etypeid = AppSetting.getAppSetting()
                .getDefaultAgentId();
        // Null check instead of the config flag: etypeView is null whenever billConfigModel.etype
        // was false during footer setup.
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        // 部门默认值
        billNdxModel.dfullname = AppSetting.getAppSetting()
                .getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting()
                .getDefaultDepartId();
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        // Syncs the scanner with the default customer and warehouse once all defaults are in
        // place.
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    @Override
    protected void refreshSumValue() {
        // The base call recomputes sQtySum, sTotalSum and sTax_TotalSum from the detail rows, and
        // the lines below copy them into the header.
        super.refreshSumValue();
        billNdxModel.billqty = sQtySum;
        // billtotal holds the pre-tax sum and billtaxtotal the tax-inclusive sum; only the
        // tax-inclusive figure is displayed.
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdxModel.billtaxtotal = DecimalUtils
                .totalToEmptyWithStr(sTax_TotalSum);
        // Without the price-view permission, the total view shows the ConstValue.PASWORDDISP mask
        // instead of the amount.
        totalView.setValue(viewPrice ? billNdxModel.getBilltaxtotal() : ConstValue.PASWORDDISP);
    }

    @Override
    public boolean checkValidity() {
        // Checks run in order and stop at the first failure, each showing its own toast: date,
        // amount range, then the detail rows.
        if (billDateView.getValue().equals("")) {
            showToast("单据日期不能为空");
            return false;
        }
        // The total is read back from the view and must lie between 0 and 1E8 inclusive; for
        // example, 100000000 passes and 100000000.01 is rejected as too large.
        double total = DecimalUtils.stringToDouble(totalView.getValue());
        if (total < 0) {
            showToast("金额合计不能为负数");
            return false;
        }
        if (Math.abs(total) > 1E8) {
            showToast("金额超过系统允许值");
            return false;
        }
        // Row-level checks are delegated to billDetailValidate, which reports its own errors, so
        // this method just returns false.
        if (!billDetailValidate(billDetailList)) {
            return false;
        }
        return true;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Product-selection parameters are scoped to the currently selected customer and warehouse
        // ids, so they must be rebuilt after either changes; each caller builds a new one.
        BaseListBillConfigModel model = new BaseListBillConfigModel(
                ctypeView.getValue(), ktypeView.getValue()
        );
        // Sales orders do not accept negative quantities, and gifts are offered only when
        // hasGiftLimit is set.
        model.setInputNegativeQty(false);
        model.setStorageunit("false");
        model.setShowKtype(true);
        model.setShowGift(hasGiftLimit);
        model.hideBlockNo = false;// 显示批号
        model.hideSN = true;// 隐藏序列号
        model.hideDiscount = false; // 显示折扣
        model.hideTax = false;// 显示税率
        model.kfullname = ktypeView.getName();
        // The price-view and price-edit permissions are passed through, so product selection and
        // row editing follow the same limits as this screen.
        model.hasPriceLimit = viewPrice;//是否显示价格受限
        model.hasModifyPriceLimit = modifyPrice;//修改价格受限
        model.billName = getBillType();
        return model;
    }

    @Override
    protected void toSelectPtype() {
        //选择商品
        BaseInfoCommon.baseBillPtype(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // Barcode scanning uses the current warehouse and customer and shares billSNList with this
        // bill.
        WlbScanActivity.startKCTypeScan(this, getBillType(), true,
                ktypeView.getValue(), ctypeView.getValue(),
                billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        //转到明细行编辑页面
        Intent intent = new Intent();
        // Sends the header model, the row index, the row itself, the bill config and fresh
        // selection parameters to the row editor; the result returns under
        // ConstResult.TO_EDIT_DETAIL.
        intent.setClass(mContext, SaleOrderBillDetailEditfromv300.class);
        intent.putExtra("billdetail_ndxmodel", billNdxModel);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_rowdata", billDetailList.get(position));
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        // The serial-number list is handed over through the BillViewDataHolder singleton rather
        // than as an intent extra.
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    protected void toOptionsHistoryrecord() {
    }

    @Override
    public JSONObject packageBillTitle(boolean flag, String again, String hintcode) {
        // Builds the header JSON from billNdxModel, so beforeSaveBill must already have copied the
        // views into the model. If a JSONException occurs, it is printed and the object is
        // returned with only the keys put before the failure.
        JSONObject json = new JSONObject();
        try {
            json.put("hintcode", hintcode);
            json.put("timestamp", billNdxModel.getTimestamp());
            json.put("_typevalue", billNdxModel.get_typevalue());
            json.put("vchcode", billNdxModel.getVchcode());
            json.put("date", billNdxModel.getBilldate());
            json.put("ctypeid", billNdxModel.getCtypeid());
            json.put("externalvchcode", billNdxModel.getExternalvchcode());
            json.put("externalvchtype", billNdxModel.getExternalvchtype());
            json.put("sourcevchcode", billNdxModel.getSourcevchcode());
            json.put("sourcevchtype", billNdxModel.getSourcevchtype());
            json.put("ktypeid", billNdxModel.getKtypeid());
            json.put("etypeid", billNdxModel.getEtypeid());
            json.put("dtypeid", billNdxModel.getDtypeid());
            json.put("arrivedate", billNdxModel.getArrivedate());
            json.put("summary", billNdxModel.getSummary());
            // The "billtotal" key carries the tax-inclusive total, billtaxtotal, not the model's
            // pre-tax billtotal.
            json.put("billtotal", billNdxModel.getBilltaxtotal());
            json.put("_type", billNdxModel.get_type());
            json.put("guid", billNdxModel.getGuid());
            json.put("again", again);
            json.put("userdefined01", billNdxModel.getUserdefined01());
            json.put("userdefined02", billNdxModel.getUserdefined02());
            json.put("userdefined03", billNdxModel.getUserdefined03());
            json.put("userdefined04", billNdxModel.getUserdefined04());
            json.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public JSONArray packageBillDetail() {
        // Builds one JSON object per detail row, in list order. A row that throws JSONException is
        // left out, because array.put runs only after all its keys succeed.
        JSONArray array = new JSONArray();
        for (DetailModel_SaleOrderBill model : billDetailList) {
            JSONObject json = new JSONObject();
            try {
                json.put("dlyorder", model.getDlyorder());
                json.put("wlbcustom01", model.getWlbcustom01());
                json.put("wlbcustom02", model.getWlbcustom02());
                json.put("wlbcustom03", model.getWlbcustom03());
                json.put("_typeid", model.get_typeid());
                // A row without its own warehouse falls back to the header warehouse; for example,
                // a row with an empty ktypeid is sent with billNdxModel's ktypeid.
                if (StringUtils.isNullOrEmpty(model.getKtypeid())) {
                    json.put("ktypeid", billNdxModel.getKtypeid());
                } else {
                    json.put("ktypeid", model.getKtypeid());
                }
                json.put("unit", model.getUnit());
                json.put("qty", model.getQty());
                json.put("price", model.getPrice());
                json.put("total", model.getTotal());
                json.put("discountprice", model.getDiscountprice());
                json.put("discounttotal", model.getDiscounttotal());
                json.put("discount", model.getDiscount());
                json.put("tax", model.getTax());
                json.put("taxprice", model.getTaxprice());
                json.put("tax_total", model.getTax_total());
                json.put("taxtotal", model.getTaxtotal());
                json.put("comment", model.getComment());
                json.put("snrelationdlyorder",
                        model.getSnrelationdlyorder());
                json.put("gift", model.getGift());
                json.put("blockno", model.getBlockno());
                json.put("prodate", model.getProdate());
                json.put("productdate", model.getProductdate());
                // The server key "deadlinedate" is filled from the row's expiredate.
                json.put("deadlinedate", model.getExpiredate());
                json.put("freedom01", model.getFreedom01());
                json.put("freedom02", model.getFreedom02());
                json.put("freedom03", model.getFreedom03());
                json.put("freedom04", model.getFreedom04());
                json.put("freedom05", model.getFreedom05());
                // Property ids are sent only when the app setting enables properties and both
                // propid1 and propid2 are non-null; if either is null, both are omitted.
                if (AppSetting.getAppSetting().getUsePropsBool()) {
                    if (model.getPropid1() != null && model.getPropid2() != null) {
                        json.put("propid1", model.getPropid1());
                        json.put("propid2", model.getPropid2());
                    }
                }
                // unitrate is omitted entirely when null instead of being sent as an empty value.
                if (model.getUnitrate() != null) {
                    json.put("unitrate", model.getUnitrate());
                }
                json.put("dlycomboid", model.getDlycomboid());
                json.put("comboid", model.getComboid());
                json.put("ptypesuiteqty",model.getPtypesuiteqty());
                array.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    @Override
    public String getBillType() {
        // This string is also used as the scanner bill type, the product-selection billName and
        // the scan bill type.
        return "saleorderbill";
    }

    @Override
    protected String getInitBillMethod() {
        // These method names let the base class tell the sales-order initialise call apart from
        // the submit call.
        return "initsaleorderbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitsaleorderbill";
    }

    /**
     * Shared by the date, customer and warehouse selectors, so each callback reads both selectors
     * instead of relying on the view argument.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {

        }

        @Override
        public void onAfterSelectClick(View view, String name, String id,
                                       Object object) {
            // After any selection, the scanner ids and the model's customer are refreshed from the
            // views, and the save button is re-evaluated because the customer name is one of its
            // conditions.
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            billNdxModel.ctypeid = ctypeView.getValue();
            billNdxModel.cfullname = ctypeView.getName();
            setSaveEnable();
        }

        @Override
        public void onAfterLongClick(View view) {
            // A long click refreshes the scanner ids and the save state from the views but, unlike
            // onAfterSelectClick, does not copy the customer into billNdxModel.
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            setSaveEnable();
        }
    };

}
