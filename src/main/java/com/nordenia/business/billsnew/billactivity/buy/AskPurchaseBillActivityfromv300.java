/*
 * Runs the Android screen for a purchase requisition bill, the "buyrequisitionbill" type. It
 * builds header and footer input views, fills them from the index model, copies them back into
 * billNdxModel before saving, validates them, and turns the header and the detail rows into JSON.
 * The order of calls matters. initParams creates the model, the add…View hooks create the views,
 * and later hooks read those views. Views controlled by billConfigModel flags exist only when
 * their flag is set, so every later access checks the same flag or null. Choosing a requester or a
 * requesting department starts a user-defined relation lookup. Detail rows are edited in a
 * separate activity through BillViewDataHolder.
 */
package com.nordenia.business.billsnew.billactivity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.buy.AskPurchaseBillDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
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

public class AskPurchaseBillActivityfromv300 extends BaseBillNewfromv300<NdxModel_AskPurchaseBill, DetailModel_AskPurchaseBill> {

    public static Intent INTENT = null;
    // 请购人UI
    private BaseInfoSelectorViewfromv300 reqEtypeView;
    // 请购部门UI
    private BaseInfoSelectorViewfromv300 reqDtypeView;

    // PDAUI
    private PDABarCodeScanView pdaBarCodeScanView;

    // 单据日期
    private DateSelectorViewfromv300 billDateView;
    // 经办人
    private BaseInfoSelectorViewfromv300 etypeView;
    // 部门
    private BaseInfoSelectorViewfromv300 dtypeView;
    // 合计金额
    private BaseMoneyEditViewfromv300 totalView;
    // 自定义项1
    private BaseTextEditViewfromv300 userdefined01View;
    // 自定义项2
    private BaseTextEditViewfromv300 userdefined02View;
    // 自定义项3
    private BaseTextEditViewfromv300 userdefined03View;
    // 自定义项4
    private BaseTextEditViewfromv300 userdefined04View;
    // 自定义项5
    private BaseTextEditViewfromv300 userdefined05View;
    // 备注
    private LabelMultiEditViewfromv300 commentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the shared ActivityManager under the class name as its key.
        ActivityManager.getInstance().addActivity("AskPurchaseBillActivityfromv300", this);
        // Tags the inherited Bluetooth scanner model with this screen's bill type, the same string
        // that getBillType returns.
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_waskpurchase);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page label must match the one passed in onPause so that the statistics library can
        // pair the page start with its end.
        StatService.onPageStart(this, "请购单AskPurchaseBillActivityfromv300p");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same label as onResume; a mismatch would leave the page visit open in the statistics.
        StatService.onPageEnd(this, "请购单AskPurchaseBillActivityfromv300p");
    }

    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {
        // Uses the price-showing item adapter over the shared billDetailList and billConfigModel,
        // so list rows show price columns.
        BillItemWithPriceAdapterfromv300 billItemAdapter = new BillItemWithPriceAdapterfromv300(mContext,
                billDetailList, billConfigModel, true, false);
        // Applies the inherited modifyPrice setting to the adapter.
        billItemAdapter.setModifyPrice(modifyPrice);
        return billItemAdapter;
    }

    @Override
    protected void initParams() {
        // Creates the model before super.initParams, so it already exists when the base
        // initialisation runs and is not left null.
        billNdxModel = new NdxModel_AskPurchaseBill();
        super.initParams();
        // Missing intent extras become "" rather than null, so packageBillTitle later sends empty
        // strings for the external voucher fields.
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");
    }

    @Override
    protected void addChildHeaderView(ViewGroup parent) {
        // 单据日期
        billDateView = ViewCommon.addDateSelectfromv300(this, "日期", true);
        // The date view shares onSelectClickListener, but that listener ignores it because it
        // matches neither requester view.
        billDateView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(billDateView);

        // When PDA scanning is supported, the requester row hides its bottom divider.
        boolean hasDivide = isSupportPDA();

        // 请购员
        reqEtypeView = ViewCommon.addETypeSelectfromv300(this, "请购人", true);
        reqEtypeView.setSelectorTitle("请购人选择");
        reqEtypeView.setDivideVisible(!hasDivide);
        reqEtypeView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(reqEtypeView);
        //是否支持扫码
        if (!hasDivide && isSupportMorePda) {
            // pdaUI
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            parent.addView(pdaBarCodeScanView);
        }
        //选择商品
        addSelectPtypeView(parent);
    }

    @Override
    protected void addChildFooterView(ViewGroup parent) {
        //合计金额
        totalView = ViewCommon.addMoneyEditViewfromv300(this, "合计金额", false);
        // The total is shown but cannot be edited. Its value comes only from refreshSumValue and
        // displayNdxDataByView.
        totalView.setEnableClick(false);
        // Shows cipher text in place of the amount when the user may not view prices. This matches
        // the masked value that refreshSumValue writes.
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setDivideVisible(false);
        parent.addView(totalView);
        addDividerView(parent);

        // 请购部门
        reqDtypeView = ViewCommon.addDTypeSelectfromv300(this, "请购部门", false);
        reqDtypeView.setOnSelectClickListener(onSelectClickListener);
        reqDtypeView.setSelectorTitle("请购部门选择");
        parent.addView(reqDtypeView);

        // 经办人
        if (billConfigModel.etype) {
            // The handler and department views get no select listener, so choosing them starts no
            // relation lookup.
            etypeView = ViewCommon.addETypeSelectfromv300(this, "经办人", false);
            parent.addView(etypeView);
        }
        // 部门
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelectfromv300(this, "部门", false);
            parent.addView(dtypeView);
        }
        // 自定义项1
        if (billConfigModel.userdefined01) {
            // The field label comes from the configured custom name, and the view exists only when
            // its flag is true. Every later use checks the same flag, or checks for null.
            userdefined01View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            parent.addView(userdefined01View);
        }
        // 自定义项2
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            parent.addView(userdefined02View);
        }
        // 自定义项3
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            parent.addView(userdefined03View);
        }
        // 自定义项4
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            parent.addView(userdefined04View);
        }
        // 自定义项5
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            parent.addView(userdefined05View);
        }
        //备注
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        // After each edit the callback refreshes the remark's character counter.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String editText) {
                commentView.updateFontCount();
            }
        }));
        // Turns off the remark view's own scrolling.
        commentView.setScrollEnable(false);
        parent.addView(commentView);
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the view values into the index model before the base class saves the bill. It
        // runs the reverse of displayNdxDataByView.
        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;
        // Turns the inherited sTotalSum string into the model's total format.
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        // The tax-inclusive total is set to the plain total just converted, which replaces the
        // value refreshSumValue derived from sTax_TotalSum.
        billNdxModel.billtaxtotal = billNdxModel.getBilltotal();
        billNdxModel.reqetypeid = reqEtypeView.getValue();
        billNdxModel.reqefullname = reqEtypeView.getName();
        billNdxModel.reqdfullname = reqDtypeView.getName();
        billNdxModel.reqdtypeid = reqDtypeView.getValue();
        // Guarded because etypeView is created only under this flag. Without the flag, the model
        // keeps the handler that setDefaultData wrote.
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
    public void displayNdxDataByView(NdxModel_AskPurchaseBill ndxModel) {
        // date
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(ndxModel.getBilldate())) {
                ndxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            ndxModel.billdate = billDateView.getValue();
        }
        // The date string is used as both the display name and the value.
        billDateView.setName(ndxModel.getBilldate());
        billDateView.setValue(ndxModel.getBilldate());
        // 请购员
        reqEtypeView.setName(ndxModel.getReqefullname());
        reqEtypeView.setValue(ndxModel.getReqetypeid());
        // 合计金额
        totalView.setValue(ndxModel.getBilltotal());
        // 请购部门
        reqDtypeView.setName(ndxModel.getReqdfullname());
        reqDtypeView.setValue(ndxModel.getReqdtypeid());
        // 经办人
        if (billConfigModel.etype) {
            etypeView.setName(ndxModel.getEfullname());
            etypeView.setValue(ndxModel.getEtypeid());
        }
        // 部门
        if (billConfigModel.dtype) {
            dtypeView.setName(ndxModel.getDfullname());
            dtypeView.setValue(ndxModel.getDtypeid());
        }
        // 自定义项1
        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(ndxModel.getUserdefined01());
        }
        // 自定义项2
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(ndxModel.getUserdefined02());
        }
        // 自定义项3
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(ndxModel.getUserdefined03());
        }
        // 自定义项4
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(ndxModel.getUserdefined04());
        }
        // 自定义项5
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(ndxModel.getUserdefined05());
        }
        // 备注
        commentView.setValue(ndxModel.getSummary());

    }

    /**
     * 设置默认值
     */
    @Override
    public void setDefaultData() {
        // The bill date is reset to today without checking any earlier value.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        // 请购员
        reqEtypeView.setName(billNdxModel.getReqefullname());
        reqEtypeView.setValue(billNdxModel.getReqetypeid());
        // 经办人
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        // 部门
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        // Runs a relation lookup only for a non-empty requester or requesting-department id, the
        // employee first and then the department, with the same type keys that
        // onSelectClickListener uses.
        if (!billNdxModel.getReqetypeid().equals("")) {
            getUserdefinedRelationInfo("etype", billNdxModel.getReqetypeid());
        }
        if (!billNdxModel.getReqdtypeid().equals("")) {
            getUserdefinedRelationInfo("dtype", billNdxModel.getReqdtypeid());
        }
    }

    @Override
    protected void refreshSumValue() {
        // After the base refresh, copies the inherited quantity, total and tax-total sums into the
        // model as formatted strings.
        super.refreshSumValue();
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);

        // 合计金额
        totalView.setValue(viewPrice ? billNdxModel.getBilltotal() : ConstValue.PASWORDDISP);
    }

    @Override
    public boolean checkValidity(boolean hasDetail) {
        List<String> errorList = new ArrayList<>(0);
        // The date is always required, even when hasDetail is false.
        if (billDateView.getValue().equals("")) {
            errorList.add("日期不能为空，请选择日期");
        }
        // The requester, total and detail-row checks run only when hasDetail is true.
        if (hasDetail) {
            if (reqEtypeView.getName().equals("")) {
                errorList.add("请购人不能为空，请选择请购人");
            }
            // The total is parsed back from the view's text, not taken from the model.
            double total = DecimalUtils.stringToDouble(totalView.getValue());
            if (total < 0) {
                errorList.add("金额合计不能为负数");
            }
            // The limit is 1E08, which is 100,000,000. A total of -200,000,000 fails both this
            // check and the negative check, so both messages are shown.
            if (Math.abs(total) > 1E08) {
                errorList.add("金额超过系统允许值");
            }
            errorList.addAll(billDetailCheckValidate(billDetailList));
        }
        // Collects every failure and shows them together in one dialog, then returns false so the
        // caller stops.
        if (errorList.size() > 0) {
            // 显示错误信息
            CommonViewAndDialog.initStringListDialog(this.mContext, "提示", errorList).setCancelText("确定").show();
            return false;
        }
        return true;
    }

    @Override
    protected List<String> billDetailCheckValidate(ArrayList<DetailModel_AskPurchaseBill> billDetailList) {
        List<String> errorList = new ArrayList<>(0);
        // i is the 1-based row number used in the messages. For example, a third row with qty 0
        // gives the message for row 3.
        int i = 1;
        for (DetailModel_AskPurchaseBill dm : billDetailList) {

            // The quantity must be strictly positive. Zero and negative values are rejected.
            if (DecimalUtils.stringToDouble(dm.getQty()) <= 0) {
                errorList.add(String.format("第%d行明细数量不能为负数、空或零", i));
            }
            // This checks taxprice, not price. Zero passes and only negative values are rejected.
            if (DecimalUtils.stringToDouble(dm.getTaxprice()) < 0) {
                errorList.add(String.format("第%d行明细单价不能为负数", i));
            }
            i++;
        }
        return errorList;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Builds a new parameter object on every call. toSelectPtype and toEditDetailItem both use
        // it, so product selection and detail editing get the same settings.
        BaseListBillConfigModel baseBillConfigModel = new BaseListBillConfigModel("", "");
        // Product selection does not allow negative quantities.
        baseBillConfigModel.setInputNegativeQty(false);
        // The storage unit flag is given as the string "true", not as a boolean.
        baseBillConfigModel.setStorageunit("true");
        baseBillConfigModel.setShowKtype(false);
        // Discount, tax, batch and serial-number fields are hidden. Gift visibility follows
        // hasGiftLimit.
        baseBillConfigModel.setShowGift(hasGiftLimit);
        baseBillConfigModel.hideDiscount = true;
        baseBillConfigModel.hideTax = true;
        baseBillConfigModel.hideBlockNo = true;
        baseBillConfigModel.hideSN = true;
        // Price visibility follows viewPrice, and changing the price is always allowed for this
        // bill.
        baseBillConfigModel.hasPriceLimit = viewPrice;
        baseBillConfigModel.hasModifyPriceLimit = true;
        // Tags the parameters with this screen's bill type.
        baseBillConfigModel.billName = getBillType();
        return baseBillConfigModel;
    }

    @Override
    protected void toSelectPtype() {
        // Opens the buying-side product selector with this bill's parameters.
        BaseInfoCommon.baseBillPtypeForBuyfromv300(this, getBaseListBillConfigModel());
    }

    /**
     * 跳转扫码界面
     */
    @Override
    protected void toScanBarcode() {
        // Passes the bill type and the current serial-number list to the scan screen.
        WlbScanActivity.startKBTypeScan(this, getBillType(), true, "", "", billSNList);
    }

    @Override
    protected void toEditDetailItem(int detailposition) {
        // The base behaviour runs first, before the edit intent is built.
        super.toEditDetailItem(detailposition);
        Intent intent = new Intent();
        intent.setClass(mContext, AskPurchaseBillDetailEditfromv300.class);
        intent.putExtra("billdetail_position", detailposition);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        // The row position, the bill config and the selection parameters go in as extras, so the
        // edit screen sees the same settings as the list.
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        // The detail list and serial numbers go through the shared BillViewDataHolder, not as
        // intent extras. The edit screen returns its result under TO_EDIT_DETAIL.
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    /**
     * 设置自定义1的关联信息
     *
     * @param value
     */
    @Override
    protected void setUserdefined01RelationInfo(String value) {
        // The view exists only when userdefined01 is enabled. Without it, the relation value is
        // dropped.
        if (userdefined01View != null) {
            userdefined01View.setValue(value);
        }
    }

    /**
     * 设置自定义2的关联信息
     *
     * @param value
     */
    @Override
    protected void setUserdefined02RelationInfo(String value) {
        // Null-checked for the same reason as custom field 1.
        if (userdefined02View != null) {
            userdefined02View.setValue(value);
        }
    }

    /**
     * 设置自定义3的关联信息
     *
     * @param value
     */
    @Override
    protected void setUserdefined03RelationInfo(String value) {
        // Null-checked for the same reason as custom field 1.
        if (userdefined03View != null) {
            userdefined03View.setValue(value);
        }
    }
    /**
     * 设置自定义4的关联信息
     *
     * @param value
     */
    @Override
    protected void setUserdefined04RelationInfo(String value) {
        // Null-checked for the same reason as custom field 1.
        if (userdefined04View != null) {
            userdefined04View.setValue(value);
        }
    }
    /**
     * 设置自定义5的关联信息
     *
     * @param value
     */
    @Override
    protected void setUserdefined05RelationInfo(String value) {
        // Null-checked for the same reason as custom field 1.
        if (userdefined05View != null) {
            userdefined05View.setValue(value);
        }
    }

    /**
     * One listener is shared by the date, requester and requesting-department views. It tells them
     * apart by comparing view identity.
     */
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {

        }

        @Override
        public void onAfterSelectClick(View view, String name, String value, Object objValue) {
            // For any other view, such as the date, isFind stays false and the method returns
            // without a lookup.
            boolean isFind = false;
            String type = "";
            if (view == reqEtypeView) {
                if (reqDtypeView != null) {
                    // This relies on the requester selector passing a BaseETypeInfo. Choosing a
                    // requester overwrites the requesting department with that employee's
                    // department.
                    BaseETypeInfo bmodel = (BaseETypeInfo) objValue;
                    reqDtypeView.setName(bmodel.getDfullname());
                    reqDtypeView.setValue(bmodel.getDtypeid());
                }
                type = "etype";
                isFind = true;
            } else if (view == reqDtypeView) {
                type = "dtype";
                isFind = true;
            }
            if (!isFind) return;

            // value is the selected item's id, looked up under "etype" or "dtype", the same keys
            // that setDefaultData uses.
            getUserdefinedRelationInfo(type, value);
        }

        @Override
        public void onAfterLongClick(View view) {
        }
    };

    @Override
    public JSONObject packageBillTitle(boolean again, String sBillNo, String type) {
        // Builds the header JSON from the model. beforeSaveBill must run first, or the view edits
        // will be missing.
        JSONObject bill = new JSONObject();
        try {
            // hintcode takes the caller's type argument unchanged.
            bill.put("hintcode", type);
            bill.put("timestamp", billNdxModel.getTimestamp());
            bill.put("_typevalue", billNdxModel.get_typevalue());
            bill.put("vchcode", billNdxModel.getVchcode());
            bill.put("externalvchcode", billNdxModel.getExternalvchcode());
            bill.put("externalvchtype", billNdxModel.getExternalvchtype());
            bill.put("sourcevchcode", billNdxModel.getSourcevchcode());
            bill.put("sourcevchtype", billNdxModel.getSourcevchtype());
            bill.put("date", billNdxModel.getBilldate());
            // The requester ids are read directly from the model fields, not through getters.
            bill.put("reqdtypeid", billNdxModel.reqdtypeid);
            bill.put("reqetypeid", billNdxModel.reqetypeid);
            bill.put("etypeid", billNdxModel.getEtypeid());
            bill.put("dtypeid", billNdxModel.getDtypeid());

            bill.put("summary", billNdxModel.getSummary());
            bill.put("billtotal", billNdxModel.getBilltotal());

            bill.put("_type", billNdxModel.get_type());
            bill.put("guid", billNdxModel.getGuid());
            // The "again" key carries the sBillNo string passed by the caller.
            bill.put("again", sBillNo);

            bill.put("userdefined01", billNdxModel.getUserdefined01());
            bill.put("userdefined02", billNdxModel.getUserdefined02());
            bill.put("userdefined03", billNdxModel.getUserdefined03());
            bill.put("userdefined04", billNdxModel.getUserdefined04());
            bill.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e1) {
            // On a JSONException the object is returned with only the keys put before the failure.
            e1.printStackTrace();
        }
        return bill;
    }

    @Override
    public JSONArray packageBillDetail() {
        // Makes one JSON object per detail row, in list order.
        JSONArray arrayList = new JSONArray();
        for (DetailModel_AskPurchaseBill dm : billDetailList) {
            JSONObject product = new JSONObject();
            try {
                product.put("dlyorder", dm.getDlyorder());
                product.put("externalvchcode", dm.getExternalvchcode());
                product.put("externaldlyorder", dm.getExternaldlyorder());
                product.put("wlbcustom01", dm.getWlbcustom01());
                product.put("wlbcustom02", dm.getWlbcustom02());
                product.put("wlbcustom03", dm.getWlbcustom03());
                product.put("demanddate", dm.getDemanddate());
                product.put("_typeid", dm.get_typeid());
                product.put("unit", dm.getUnit());
                product.put("qty", dm.getQty());
                product.put("price", dm.getPrice());
                product.put("total", dm.getTotal());
                product.put("comment", dm.getComment());
                product.put("freedom01", dm.getFreedom01());
                product.put("freedom02", dm.getFreedom02());
                product.put("freedom03", dm.getFreedom03());
                product.put("freedom04", dm.getFreedom04());
                product.put("freedom05", dm.getFreedom05());

                // The property ids are sent only when the app setting enables properties, and each
                // one only when it is non-null. Otherwise the key is left out.
                if (AppSetting.getAppSetting().getUsePropsBool()) {
                    if (dm.getPropid1() != null)
                        product.put("propid1", dm.getPropid1());
                    if (dm.getPropid2() != null)
                        product.put("propid2", dm.getPropid2());
                }
                arrayList.put(product);
            } catch (JSONException e) {
                // A row whose put throws is left out of the array, because arrayList.put is inside
                // the try.
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    @Override
    public String getBillType() {
        // This bill-type key is used by the scanner model, the scan screen and the selection
        // parameters' billName.
        return "buyrequisitionbill";
    }

    @Override
    protected String getInitBillMethod() {
        // Method name for initialising this bill type, paired with the bill type above.
        return "initbuyrequisitionbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        // Method name for submitting this bill type, paired with the bill type above.
        return "submitbuyrequisitionbill";
    }
}
