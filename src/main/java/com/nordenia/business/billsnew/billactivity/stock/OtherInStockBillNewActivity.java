/*
 * Lets the user enter an "other inbound stock" bill: the header views (date, counterparty,
 * warehouse, product picker) and footer views (total, inbound type, optional handler, department,
 * custom fields, note) are created here, then filled either from a loaded header model or from
 * defaults. Before saving, beforeSaveBill copies the view values back into billNdxModel, and
 * packageBillTitle and packageBillDetail turn that model and billDetailList into JSON. The view
 * fields are dereferenced in the fill, save and check methods, so the add*View methods must run
 * first. mBluetoothScannerModel is re-synced with the counterparty and warehouse ids whenever
 * those selections change.
 */
package com.nordenia.business.billsnew.billactivity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.billdetail_300.stock.OtherInStockBillDetailEditfromv300;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapter;
import com.nordenia.business.billsnew.adapter.BillOtherOutInStockAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillNew;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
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
 * 其他入库单
 */
public class OtherInStockBillNewActivity extends BaseBillNew<NdxModel_OtherOutInStockBill, DetailModel_OtherOutInStockBill> {

    private DateSelectorView billDateView;//单据日期
    private BaseInfoSelectorView bctypeView;//往来单位
    private BaseInfoSelectorView ktypeView;//仓库
    /**
     * etypeView and dtypeView exist only when billConfigModel.etype or billConfigModel.dtype is
     * true, so every other access repeats that flag check or tests for null.
     */
    private BaseInfoSelectorView etypeView;//经办人
    private BaseInfoSelectorView dtypeView;//部门
    private BaseMoneyEditView totalView;//合计金额
    private BaseInfoSelectorView stockTypeView;//入库类型
    /**
     * Each of the five is created only when its billConfigModel.userdefinedNN flag is true and
     * otherwise stays null, which is why each read and write below sits inside the same flag
     * check.
     */
    private BaseTextEditView userdefined01View, userdefined02View, userdefined03View, userdefined04View, userdefined05View;//自定义字段
    private LabelMultiEditView commentView;//备注


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("OtherInStockBill", this);
        // The scanner model gets the same "instorageotherbill" string that getBillType returns, so
        // scans taken on this screen carry this bill type.
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_other_in_stock);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageEnd in onPause uses the identical page label; the statistics library pairs the two
        // calls by that name.
        StatService.onPageStart(this, "OtherInStockBillp 其他入库单");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "OtherInStockBillp 其他入库单");
    }

    @Override
    protected BillItemParentAdapter getBillAdapter() {
        return new BillOtherOutInStockAdapter(mContext, billDetailList, billConfigModel, true, false);
    }

    @Override
    protected void initParams() {
        // The header model is created before the base initialisation so that it already exists
        // while super.initParams runs; because modifyPrice is assigned after super, it always ends
        // up true, whatever the base set.
        billNdxModel = new NdxModel_OtherOutInStockBill();
        super.initParams();
        modifyPrice = true;
    }

    @Override
    protected void addChildHeaderView(ViewGroup parentView) {
        //单据日期
        billDateView = ViewCommon.addDateSelect(this, "日期", true);
        // The date, counterparty and warehouse selectors share one listener, so a change to any of
        // them re-syncs the scanner ids and re-evaluates the save button.
        billDateView.setOnSelectClickListener(onSelectClickListener);
        parentView.addView(billDateView);
        //往来单位
        bctypeView = ViewCommon.addBCTypeSelect(this, "往来单位", false);
        // The status slot is filled with the counterparty's debt total by the getBCtypeInfo
        // callbacks in displayNdxDataByView and setDefaultData.
        bctypeView.setIsShowStatus(true);
        bctypeView.setOnSelectClickListener(onSelectClickListener);
        parentView.addView(bctypeView);
        //仓库
        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        parentView.addView(ktypeView);
        addSelectPtypeView(parentView);
    }

    @Override
    protected void addChildFooterView(ViewGroup parentView) {
        //合计金额
        totalView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        totalView.setEnableClick(false);
        // When viewPrice is false the total is shown as cipher text, matching the masked
        // placeholder that refreshSumValue writes.
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setValueTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        totalView.setDivideVisible(false);
        parentView.addView(totalView);
        //间隔view
        addDividerView(parentView);
        //入库类型
        stockTypeView = ViewCommon.addInToTypeSelect(this, "入库类型", true);
        // This selector has no listener, so picking an inbound type does not re-run setSaveEnable;
        // an empty type is caught only at submit by checkValidity.
        parentView.addView(stockTypeView);
        //经办人
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelect(this, "经办人", false);
            parentView.addView(etypeView);
        }
        //部门
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelect(this, "部门", false);
            parentView.addView(dtypeView);
        }
        //自定义字段
        if (billConfigModel.userdefined01) {
            userdefined01View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            parentView.addView(userdefined01View);
        }
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            parentView.addView(userdefined02View);
        }
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            parentView.addView(userdefined03View);
        }
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            parentView.addView(userdefined04View);
        }
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            parentView.addView(userdefined05View);
        }
        //备注
        commentView = ViewCommon.addLabelMultiEditView(this, "备注", false);
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        parentView.addView(commentView);
    }

    @Override
    protected void beforeSaveBill() {
        // Quantity and total come from the running sums sQtySum and sTotalSum rather than from any
        // view, and totalView is read-only.
        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdxModel.bctypeid = bctypeView.getValue();
        billNdxModel.bcfullname = bctypeView.getName();
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
        billNdxModel.otypeid = stockTypeView.getValue();
        billNdxModel.ofullname = stockTypeView.getName();
        // Optional fields are copied only when their view exists; otherwise the model keeps its
        // earlier values, e.g. the default agent and department ids from setDefaultData, which
        // packageBillTitle still sends.
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }
        // The note is copied unconditionally, because commentView is always created.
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
        //单据日期不为空、仓库不为空、且表体数据大于0，保存按钮可用
        if (billDetailList.size() > 0 && !billDateView.getValue().equals("")
                && !ktypeView.getName().equals("")) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
        }
    }

    @Override
    public void displayNdxDataByView(NdxModel_OtherOutInStockBill ndxModel) {
        // Date precedence: a date already in the view wins over the model; if the view is empty
        // the model's own date is kept; if both are empty, today's date is used. The chosen value
        // is then written to both name and value of the view.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(ndxModel.getBilldate())) {
                ndxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            ndxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(ndxModel.getBilldate());
        billDateView.setValue(ndxModel.getBilldate());
        bctypeView.setName(ndxModel.getBcfullname());
        bctypeView.setValue(ndxModel.getBctypeid());
        ktypeView.setName(ndxModel.getKfullname());
        ktypeView.setValue(ndxModel.getKtypeid());
        // Looks up the counterparty by its id and, in the callback, shows its debt total parsed as
        // a double in the selector's status slot.
        BillComFunc.getBCtypeInfo(this, ndxModel.getBctypeid(), BillDataType.ClientType.BCTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo bcTypeDefaultInfo) {
                bctypeView.setStatusValue(DecimalUtils.stringToDouble(bcTypeDefaultInfo.getDebttotal()));
            }
        });
        //外部单据不能修改往来单位
        if (isFromExternalVchtype()) {
            // The counterparty selector is only ever disabled here, never re-enabled.
            bctypeView.setEnableClick(false);
        }
        // The scanner model is synced after the selectors have been filled, so it gets the loaded
        // ids rather than the earlier ones.
        mBluetoothScannerModel.setTypeid(bctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        totalView.setValue(ndxModel.getBilltotal());
        stockTypeView.setName(ndxModel.getOfullname());
        stockTypeView.setValue(ndxModel.getOtypeid());
        if (billConfigModel.etype) {
            etypeView.setName(ndxModel.getEfullname());
            etypeView.setValue(ndxModel.getEtypeid());
        }
        if (billConfigModel.dtype) {
            dtypeView.setName(ndxModel.getDfullname());
            dtypeView.setValue(ndxModel.getDtypeid());
        }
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
        commentView.setValue(ndxModel.getSummary());
    }

    @Override
    public void setDefaultData() {
        // Defaults are written to the model first and then mirrored into the views: today's date,
        // the warehouse from billConfigModel.inktypeid/inkfullname, and the agent and department
        // from AppSetting. The counterparty id is not reset, so the lookup below uses whatever the
        // model already holds.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());
        billNdxModel.ktypeid = billConfigModel.inktypeid;
        billNdxModel.kfullname = billConfigModel.inkfullname;
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());
        BillComFunc.getBCtypeInfo(this, billNdxModel.getBctypeid(), BillDataType.ClientType.BCTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo bcTypeDefaultInfo) {
                bctypeView.setStatusValue(DecimalUtils.stringToDouble(bcTypeDefaultInfo.getDebttotal()));
            }
        });
        // The agent and department are stored in the model even when their views are hidden, so
        // they reach the submitted header anyway; only the view update is guarded by the null
        // checks.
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
        mBluetoothScannerModel.setTypeid(bctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    /**
     * Shared by the date, counterparty and warehouse selectors. Nothing happens before a
     * selection; after a selection or a long press the current ids are pushed to the scanner model
     * and the save button is re-evaluated.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {
        }

        @Override
        public void onAfterSelectClick(View view, String strName, String strValue, Object obj) {
            mBluetoothScannerModel.setTypeid(bctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            setSaveEnable();
        }

        @Override
        public void onAfterLongClick(View view) {
            // A long press may change the selector's value, so the same re-sync as after a normal
            // selection is needed here.
            mBluetoothScannerModel.setTypeid(bctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            setSaveEnable();
        }
    };

    @Override
    protected void refreshSumValue() {
        // The base call recomputes sQtySum and sTotalSum first; only then are they mirrored into
        // the model, and the total view shows the real amount or ConstValue.PASWORDDISP depending
        // on viewPrice.
        super.refreshSumValue();
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        totalView.setValue(viewPrice ? billNdxModel.getBilltotal() : ConstValue.PASWORDDISP);
    }

    @Override
    protected void removeDetailFromChooseBill(boolean isClearSummary) {
        super.removeDetailFromChooseBill(isClearSummary);
        // The note is cleared only on request, so the user's note survives removal of detail rows
        // that came from a chosen source bill.
        if (isClearSummary) {
            billNdxModel.setSummary("");
        }
    }

    @Override
    public boolean checkValidity() {
        // The checks run in order and stop at the first failure: date, amount magnitude, inbound
        // type. The amount is read from billNdxModel, so it reflects the last refreshSumValue or
        // beforeSaveBill.
        if (billDateView.getValue().equals("")) {
            showToast("单据日期不能为空");
            return false;
        }

        // The magnitude is compared, so large negative totals fail too. Example: "-150000000"
        // gives 150000000 > 100000000 and is rejected; exactly 100000000 passes.
        if (Math.abs(DecimalUtils.stringToDouble(billNdxModel.getBilltotal())) > 100000000) {
            showToast("金额超过系统允许值");
            return false;
        }
        if (stockTypeView.getName().equals("")) {
            showToast("请选择入库类型");
            return false;
        }
        return true;
    }

    /**
     * 获取商品选择所需参数
     */
    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // The product picker's parameters are built from the current counterparty and warehouse
        // ids, so the ids chosen at the moment of the call are the ones used.
        BaseListBillConfigModel baseListBillConfigModel = new BaseListBillConfigModel(bctypeView.getValue(), ktypeView.getValue());
        baseListBillConfigModel.setInputNegativeQty(true);//数量可输入负数
        baseListBillConfigModel.setStorageunit("true");
        baseListBillConfigModel.setShowKtype(true);//显示仓库
        baseListBillConfigModel.setShowGift(hasGiftLimit);//是否显示赠品列
        baseListBillConfigModel.hideBlockNo = false;//不隐藏批号
        // The SN column's visibility follows the AppSetting flag rather than the bill
        // configuration.
        baseListBillConfigModel.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();//隐藏SN(使用标记)
        baseListBillConfigModel.hideDiscount = true;//隐藏折扣
        baseListBillConfigModel.hideTax = true;//隐藏税
        baseListBillConfigModel.kfullname = ktypeView.getName();
        // Price visibility and price editing in the picker follow viewPrice and modifyPrice, and
        // modifyPrice is always true after initParams.
        baseListBillConfigModel.hasPriceLimit = viewPrice;
        baseListBillConfigModel.setBillType(3);
        baseListBillConfigModel.hasModifyPriceLimit = modifyPrice;
        baseListBillConfigModel.billName = getBillType();
        return baseListBillConfigModel;
    }

    @Override
    protected void toSelectPtype() {
        // Used both for the product picker and, through getBaseListBillConfigModel, for the detail
        // editor, so both share the same settings.
        BaseInfoCommon.baseBillPtype(this, getBaseListBillConfigModel());
    }

    @Override
    public String getBillType() {
        // This bill type string, together with the init and submit method names below, identifies
        // the bill in every server call and is also given to the scanner and the product picker.
        return "instorageotherbill";
    }

    @Override
    protected String getInitBillMethod() {
        return "initinstorageotherbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitinstorageotherbill";
    }

    @Override
    protected void toScanBarcode() {
        // The scanner receives the warehouse and counterparty ids and the current SN list, so it
        // can check scanned serial numbers against those already on the bill.
        WlbScanActivity.startKCTypeScan(this, getBillType(), true, ktypeView.getValue(), bctypeView.getValue(),billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        Intent intent = new Intent();
        intent.setClass(mContext, OtherInStockBillDetailEditfromv300.class);
        intent.putExtra("billdetail_position", position);
        // The row, configuration and picker parameters travel in the intent, while the SN list
        // goes through the BillViewDataHolder singleton instead; the edited row comes back to
        // onActivityResult under ConstResult.TO_EDIT_DETAIL.
        intent.putExtra("billdetail_rowdata", billDetailList.get(position));
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    /**
     * 打包主表json
     */
    @Override
    public JSONObject packageBillTitle(boolean chooseBill, String again, String hintcode) {
        // Keys whose getter returns null are left out, because org.json's put removes the key when
        // the value is null. A JSONException stops the remaining puts, but the partly filled
        // object is still returned.
        JSONObject json = new JSONObject();
        try {
            json.put("hintcode", hintcode);
            json.put("timestamp", billNdxModel.getTimestamp());
            json.put("_typevalue", billNdxModel.get_typevalue());
            json.put("vchcode", billNdxModel.getVchcode());
            json.put("date", billNdxModel.getBilldate());
            json.put("bctypeid", billNdxModel.getBctypeid());
            json.put("externalvchcode", billNdxModel.getExternalvchcode());
            json.put("externalvchtype", billNdxModel.getExternalvchtype());
            json.put("sourcevchcode", billNdxModel.getSourcevchcode());
            json.put("sourcevchtype", billNdxModel.getSourcevchtype());
            // The warehouse id is read from the field directly, which holds the same value that
            // beforeSaveBill or setDefaultData stored.
            json.put("ktypeid", billNdxModel.ktypeid);
            json.put("otypeid", billNdxModel.getOtypeid());
            json.put("etypeid", billNdxModel.getEtypeid());
            json.put("dtypeid", billNdxModel.getDtypeid());
            json.put("summary", billNdxModel.getSummary());
            json.put("billtotal", billNdxModel.getBilltotal());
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

    /**
     * 打包表体json
     */
    @Override
    public JSONArray packageBillDetail() {
        // One JSON object is built per detail row, in list order. If a put throws, that row's
        // object is never appended, so the array can have fewer entries than billDetailList.
        JSONArray json = new JSONArray();
        for (DetailModel_OtherOutInStockBill detailModel : billDetailList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dlyorder", detailModel.getDlyorder());
                jsonObject.put("wlbcustom01", detailModel.getWlbcustom01());
                jsonObject.put("wlbcustom02", detailModel.getWlbcustom02());
                jsonObject.put("wlbcustom03", detailModel.getWlbcustom03());
                jsonObject.put("_typeid", detailModel.get_typeid());
                // A row without its own warehouse falls back to the header warehouse. Example: a
                // row with an empty ktypeid on a bill whose warehouse id is "K1" is sent with
                // ktypeid "K1".
                if (StringUtils.isNullOrEmpty(detailModel.getKtypeid())) {
                    jsonObject.put("ktypeid", billNdxModel.getKtypeid());
                } else {
                    jsonObject.put("ktypeid", detailModel.getKtypeid());
                }
                jsonObject.put("unit", detailModel.getUnit());
                jsonObject.put("qty", detailModel.getQty());
                jsonObject.put("price", detailModel.getPrice());
                jsonObject.put("total", detailModel.getTotal());
                jsonObject.put("comment", detailModel.getComment());
                jsonObject.put("snrelationdlyorder", detailModel.getSnrelationdlyorder());
                jsonObject.put("gift", detailModel.getGift());
                jsonObject.put("blockno", detailModel.getBlockno());
                jsonObject.put("prodate", detailModel.getProdate());
                jsonObject.put("productdate", detailModel.getProductdate());
                // The server key "deadlinedate" carries the row's expire date value.
                jsonObject.put("deadlinedate", detailModel.getExpiredate());
                jsonObject.put("freedom01", detailModel.getFreedom01());
                jsonObject.put("freedom02", detailModel.getFreedom02());
                jsonObject.put("freedom03", detailModel.getFreedom03());
                jsonObject.put("freedom04", detailModel.getFreedom04());
                jsonObject.put("freedom05", detailModel.getFreedom05());
                // unitrate is added only when present, so rows without a unit rate omit the key
                // entirely.
                if (detailModel.getUnitrate() != null) {
                    jsonObject.put("unitrate", detailModel.getUnitrate());
                }
                json.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
