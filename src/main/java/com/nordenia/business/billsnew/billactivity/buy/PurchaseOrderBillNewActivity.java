/*
 * Drives the purchase-order bill screen on top of BaseBillNew, using its shared state: the header
 * model billNdxModel, the row list billDetailList, the layout flags in billConfigModel and the
 * Bluetooth scanner model. addChildHeaderView and addChildFooterView build the selector and edit
 * views, and the other methods read from or write to those views, so the views must exist before
 * any of those methods run. Either setDefaultData fills a new bill with defaults or
 * displayNdxDataByView shows a loaded one. While rows change, refreshSumValue keeps the totals
 * current, checkValidity gates a save, and beforeSaveBill copies the view values into the header.
 * packageBillTitle and packageBillDetail then turn the header and rows into JSON for the server
 * method named by getSubmitBillMethod.
 */
package com.nordenia.business.billsnew.billactivity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.buy.PurchaseOrderBillDetailEdit;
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseOrderBill;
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
 * The two type arguments bind the base bill to the purchase-order header model and detail row
 * model, so billNdxModel and billDetailList are typed to them throughout.
 */
public class PurchaseOrderBillNewActivity extends BaseBillNew<NdxModel_PurchaseOrderBill, DetailModel_PurchaseOrderBill> {

    /**
     * The date, supplier and warehouse selectors are always created in the header. The footer
     * views below are also always created, except the agent, department and custom-text views.
     */
    private DateSelectorView billDateView; //单据日期
    private BaseInfoSelectorView btypeView; //供应商
    private BaseInfoSelectorView ktypeView; //仓库
    private DateSelectorView arriveDateView; //交货日期
    private BaseInfoSelectorView etypeView; //经办人
    private BaseInfoSelectorView dtypeView; //部门
    private BaseMoneyEditView totalView; //金额合计
    /**
     * Each custom text view stays null unless its billConfigModel.userdefinedNN flag is set, and
     * every read or write of it checks that same flag first.
     */
    private BaseTextEditView userdefined01View;//自定义文本1
    private BaseTextEditView userdefined02View;//自定义文本2
    private BaseTextEditView userdefined03View;//自定义文本3
    private BaseTextEditView userdefined04View;//自定义文本4
    private BaseTextEditView userdefined05View;//自定义文本5
    private LabelMultiEditView commentView; //备注



    public static Intent INTENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this screen with ActivityManager under the key "PurchaseOrderBill" and tags
        // the scanner model with "buyorderbill", so scans are handled as purchase-order input.
        ActivityManager.getInstance().addActivity("PurchaseOrderBill",PurchaseOrderBillNewActivity.this);
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_purchaseorder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause exactly, so the statistics service can pair
        // the start and end of the visit.
        StatService.onPageStart(this, "PurchaseOrderBillp  采购订单界面");
    }

    public void onPause() {
        super.onPause();
        // Same label as in onResume, which closes the page visit opened there.
        StatService.onPageEnd(this, "PurchaseOrderBillp  采购订单界面");
    }

    @Override
    protected BillItemParentAdapter getBillAdapter(){
       // Rows use the adapter variant that shows prices, with this screen's detail list and bill
       // configuration.
       return new BillItemWithPriceAdapter(mContext,billDetailList,billConfigModel,true,true);
    }

    @Override
    protected void initParams() {
        // Assigned before super.initParams() runs, so any work the base does there sees this
        // purchase-order instance rather than an empty field.
        billNdxModel = new NdxModel_PurchaseOrderBill();
        super.initParams();

        //提取生成单据的参数
        NdxModel_PurchaseOrderBill bill = billNdxModel;
        // A missing intent extra becomes an empty string, so the external voucher type and code on
        // the header are never left null by this step.
        bill.externalvchtype = getIntent().getStringExtra("externalvchtype")==null?"":getIntent().getStringExtra("externalvchtype");
        bill.externalvchcode = getIntent().getStringExtra("externalvchcode")==null?"":getIntent().getStringExtra("externalvchcode");
    }

    /**
     * 添加 单据表头 主表控件
     * @param linearLayout
     */
    @Override
    protected void addChildHeaderView(ViewGroup linearLayout) {
        // The date, supplier and warehouse selectors share onSelectClickListener, so changing any
        // of them syncs the scanner ids and rechecks the save button.
        billDateView = ViewCommon.addDateSelect(this,"日期",true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        linearLayout.addView(billDateView);

        btypeView = ViewCommon.addBTypeSelect(this,"供应商",true);
        // Turns on the status slot of the supplier selector, which displayNdxDataByView and
        // setDefaultData fill with the supplier's debt total.
        btypeView.setIsShowStatus(true);
        btypeView.setOnSelectClickListener(onSelectClickListener);
        linearLayout.addView(btypeView);

        ktypeView = ViewCommon.addKTypeSelect(this,"仓库",false);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        linearLayout.addView(ktypeView);

        // The product-selection row is placed right after the warehouse selector, at the end of
        // the header.
        addSelectPtypeView(linearLayout);
    }

    @Override
    protected void addChildFooterView(ViewGroup linearLayout) {
        // The total is display-only. When the user lacks viewPrice it shows masked text, matching
        // the mask value that refreshSumValue writes.
        totalView = ViewCommon.addMoneyEditView(this,"合计金额",false);
        totalView.setEnableClick(false);
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setValueTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        totalView.setDivideVisible(false);
        linearLayout.addView(totalView);

        addDividerView(linearLayout);
        // The delivery date gets no select listener, so changing it neither resyncs the scanner
        // nor rechecks the save button.
        arriveDateView = ViewCommon.addDateSelect(this,"交货日期",false);
        linearLayout.addView(arriveDateView);



        // The agent and department views are created only when their config flags are set.
        // Otherwise the fields stay null, which is why later code checks the flag or tests for
        // null.
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelect(this,"经办人",false);
            linearLayout.addView(etypeView);
        }
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelect(this,"部门",false);
            linearLayout.addView(dtypeView);
        }

        // Custom field labels come from the bill configuration. The InputTextWatcher wraps the
        // inner EditText, and the cursor moves to the end when the field gains focus.
        if(billConfigModel.userdefined01){
            userdefined01View = ViewCommon.addTextEditView(this,billConfigModel.userdefinedname01,false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            linearLayout.addView(userdefined01View);
        }
        if(billConfigModel.userdefined02){
            userdefined02View = ViewCommon.addTextEditView(this,billConfigModel.userdefinedname02,false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            linearLayout.addView(userdefined02View);
        }
        if(billConfigModel.userdefined03){
            userdefined03View = ViewCommon.addTextEditView(this,billConfigModel.userdefinedname03,false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            linearLayout.addView(userdefined03View);
        }
        if(billConfigModel.userdefined04){
            userdefined04View = ViewCommon.addTextEditView(this,billConfigModel.userdefinedname04,false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            linearLayout.addView(userdefined04View);
        }
        if(billConfigModel.userdefined05){
            userdefined05View = ViewCommon.addTextEditView(this,billConfigModel.userdefinedname05,false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            linearLayout.addView(userdefined05View);
        }

        // The remark field is always present, so beforeSaveBill and displayNdxDataByView read and
        // write it without a guard.
        commentView = ViewCommon.addLabelMultiEditView(this,"备注",false);
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        linearLayout.addView(commentView);

    }

    @Override
    protected void beforeSaveBill() {
        // Copies every header view into billNdxModel just before saving. Both billtotal and
        // billtaxtotal take the tax-inclusive sum sTax_TotalSum here.
        NdxModel_PurchaseOrderBill bill = billNdxModel;

        //单据日期
        bill.setBilldate(billDateView.getValue());
        //开单数量
        bill.billqty = sQtySum;
        //单据额
        bill.setBilltotal(DecimalUtils.totalToEmptyWithStr(sTax_TotalSum));
        bill.setBilltaxtotal(DecimalUtils.totalToEmptyWithStr(sTax_TotalSum));
        //开单供应商
        bill.setBtypeid(btypeView.getValue());
        bill.setBfullname(btypeView.getName());
        //开单仓库
        bill.setKtypeid(ktypeView.getValue());
        bill.setKfullname(ktypeView.getName());
        //交货日期
        bill.arrivedate = arriveDateView.getValue();
        //经办人
        if(billConfigModel.etype){
            bill.setEtypeid(etypeView.getValue());
            bill.setEfullname(etypeView.getName());
        }
        //部门
        if(billConfigModel.dtype){
            bill.setDtypeid(dtypeView.getValue());
            bill.setDfullname(dtypeView.getName());
        }
        //备注
        bill.setSummary(commentView.getValue());
        //自定义01-05
        if(billConfigModel.userdefined01)
            bill.setUserdefined01(userdefined01View.getValue());
        if(billConfigModel.userdefined02)
            bill.setUserdefined02(userdefined02View.getValue());
        if(billConfigModel.userdefined03)
            bill.setUserdefined03(userdefined03View.getValue());
        if(billConfigModel.userdefined04)
            bill.setUserdefined04(userdefined04View.getValue());
        if(billConfigModel.userdefined05)
            bill.setUserdefined05(userdefined05View.getValue());
    }


    /**
     * 设置保存按钮显示状态
     */
    public void setSaveEnable(){
        // Save is enabled only with at least one detail row, a non-empty date and a non-empty
        // supplier name. For example, two rows and a date but no supplier leave the button
        // disabled.
        btnSave.setEnabled(billDetailList.size() > 0 && !billDateView.getValue().equals("") && !btypeView.getName().equals(""));
    }

    /**
     * 根据用户输入更新单据主表数据
     */
    @Override
    public void displayNdxDataByView(NdxModel_PurchaseOrderBill bill) {
        //日期
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(bill.getBilldate())) {
                bill.setBilldate(DateTimeUtils.getNowDateString());
            }
        } else {
            bill.setBilldate(billDateView.getValue());
        }
        billDateView.setName(bill.getBilldate());
        billDateView.setValue(bill.getBilldate());

        //供应商
        btypeView.setName(bill.getBfullname());
        btypeView.setValue(bill.getBtypeid());

        //仓库
        ktypeView.setName(bill.getKfullname());
        ktypeView.setValue(bill.getKtypeid());
        // Looks up the current supplier's default info and puts its debt total, converted to a
        // double, into the supplier selector's status slot once the callback delivers it.
        BillComFunc.getBCtypeInfo(this, bill.getBtypeid(), BillDataType.ClientType.BTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo bcDefaultModel) {
                btypeView.setStatusValue(DecimalUtils.stringToDouble(bcDefaultModel.getDebttotal()));
            }
        });
        // Gives the scanner model the supplier and warehouse ids now in the views, so later scans
        // use the loaded selection.
        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        //金额合计
        if (StringUtils.isNullOrEmpty(bill.getBilltaxtotal())){
            bill.setBilltaxtotal(bill.getBilltotal());
        }
        totalView.setValue(bill.getBilltaxtotal());

        //交货日期
        arriveDateView.setName(bill.getArrivedate());
        arriveDateView.setValue(bill.getArrivedate());

        //经办人
        if (billConfigModel.etype){
            etypeView.setName(bill.getEfullname());
            etypeView.setValue(bill.getEtypeid());
        }

        //部门
        if (billConfigModel.dtype){
            dtypeView.setName(bill.getDfullname());
            dtypeView.setValue(bill.getDtypeid());
        }

        //自定义01-05
        if (billConfigModel.userdefined01)
            userdefined01View.setValue(bill.getUserdefined01());
        if (billConfigModel.userdefined02)
            userdefined02View.setValue(bill.getUserdefined02());
        if (billConfigModel.userdefined03)
            userdefined03View.setValue(bill.getUserdefined03());
        if (billConfigModel.userdefined04)
            userdefined04View.setValue(bill.getUserdefined04());
        if (billConfigModel.userdefined05)
            userdefined05View.setValue(bill.getUserdefined05());

        //备注
        commentView.setValue(bill.getSummary());

    }




    /**
     * 初始化单据主表数据
     */
    @Override
    public void setDefaultData() {

        // New bills start with today's date, the supplier and inbound warehouse from the bill
        // configuration, and the agent and department from the app settings.
        billNdxModel.setBilldate(DateTimeUtils.getNowDateString());
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        billNdxModel.setBfullname(billConfigModel.bfullname);
        billNdxModel.setBtypeid(billConfigModel.btypeid);
        btypeView.setName(billNdxModel.getBfullname());
        btypeView.setValue(billNdxModel.getBtypeid());

        // The same debt lookup as in displayNdxDataByView, here run for the default supplier.
        BillComFunc.getBCtypeInfo(this, billNdxModel.getBtypeid(), BillDataType.ClientType.BTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo bcDefaultModel) {
                btypeView.setStatusValue(DecimalUtils.stringToDouble(bcDefaultModel.getDebttotal()));

            }
        });

        billNdxModel.setKfullname(billConfigModel.inkfullname);
        billNdxModel.setKtypeid(billConfigModel.inktypeid);
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());

        // The model always gets the default agent and department, even when their views were not
        // created. Those values are only shown when the view exists.
        billNdxModel.setEfullname(AppSetting.getAppSetting().getDefaultAgent());
        billNdxModel.setEtypeid(AppSetting.getAppSetting().getDefaultAgentId());
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }

        billNdxModel.setDfullname(AppSetting.getAppSetting().getDefaultDepart());
        billNdxModel.setDtypeid(AppSetting.getAppSetting().getDefaultDepartId());
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        // Syncs the scanner with the default supplier and warehouse, just as displayNdxDataByView
        // does for a loaded bill.
        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }
    /**
     * Shared by the date, supplier and warehouse selectors. Both the select and long-press paths
     * keep the scanner ids and save-button state in step with the views.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {

        }

        @Override
        public void onAfterSelectClick(View view, String itemkey, String itemhelpcode, Object object) {
            // Runs after a selection finishes, so the views already hold the new ids when they are
            // pushed to the scanner and the save state is rechecked.
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            setSaveEnable();
        }

        @Override
        public void onAfterLongClick(View view) {
            // A long press goes through the same resync as a selection, so the scanner ids and
            // save button also track the change it makes.
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            setSaveEnable();
        }

    };

    @Override
    protected void refreshSumValue() {
        // Runs the base total calculation first, then copies the quantity, untaxed and
        // tax-inclusive sums into the header. The footer shows the tax-inclusive total, or
        // ConstValue.PASWORDDISP when prices are hidden.
        super.refreshSumValue();

        NdxModel_PurchaseOrderBill bill = billNdxModel;
        bill.billqty = sQtySum; //数量合计
        bill.setBilltotal(DecimalUtils.totalToEmptyWithStr(sTotalSum));//未税合计
        bill.setBilltaxtotal(DecimalUtils.totalToEmptyWithStr(sTax_TotalSum));//合计金额
        totalView.setValue(viewPrice?billNdxModel.getBilltaxtotal():ConstValue.PASWORDDISP);

    }

    /**
     * 根据页面控件判断表单信息是否符合规范
     */
    @Override
    public boolean checkValidity() {
        // Checks run in order and stop at the first failure: a missing date, then a negative
        // total, then a total over 1E08.
        if (billDateView.getValue().equals("")) {
            showToast("单据日期不能为空");
            return false;
        }

        double billtotal = DecimalUtils.stringToDouble(totalView.getValue());

        if (billtotal < 0) {
            showToast("金额合计不能为负数");
            return false;
        }

        // For example, a total of "150000000" parses to 1.5E8, which exceeds 1E08 and is rejected
        // before the detail rows are checked.
        if (Math.abs(billtotal) > 1E08) {
            showToast("金额超过系统允许值");
            return false;
        }

        // The row-level rules are left to billDetailValidate, which reports its own failure.
        if (!billDetailValidate(billDetailList)) {
            return false;
        }

        return true;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Built fresh on each call from the current supplier and warehouse, so the product picker,
        // scan and detail editor see the latest selection and the price permissions.
        BaseListBillConfigModel baseListBillConfigModel = new BaseListBillConfigModel(btypeView.getValue(),ktypeView.getValue());
        // Purchase orders forbid negative quantities and hide serial numbers, but show batch
        // numbers, discount and tax on rows.
        baseListBillConfigModel.setInputNegativeQty(false);
        baseListBillConfigModel.setStorageunit("true");
        baseListBillConfigModel.setShowKtype(true);
        baseListBillConfigModel.setShowGift(hasGiftLimit);
        baseListBillConfigModel.hideBlockNo = false;
        baseListBillConfigModel.hideSN = true;
        baseListBillConfigModel.hideDiscount = false;
        baseListBillConfigModel.hideTax = false;
        baseListBillConfigModel.kfullname = ktypeView.getName();
        baseListBillConfigModel.hasPriceLimit = viewPrice;
        baseListBillConfigModel.hasModifyPriceLimit = modifyPrice;
        baseListBillConfigModel.billName = getBillType();
        return baseListBillConfigModel;
    }

    /**
     * Does nothing for this bill type.
     */
    @Override
    protected void toOptionsHistoryrecord() {

    }

    @Override
    protected void toSelectPtype() {
        // Opens the buy-side product picker with the current configuration.
        BaseInfoCommon.baseBillPtypeForBuy(this,getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // Starts the scan screen with the bill type, warehouse, supplier and the current serial
        // list, so scanned items are tied to this selection.
        WlbScanActivity.startKBTypeScan(this,getBillType(), true,ktypeView.getValue(),btypeView.getValue(),billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        // Sends the chosen row, its position, the bill configuration and fresh picker parameters
        // to the detail editor. The reply is identified by ConstResult.TO_EDIT_DETAIL.
        Intent intent = new Intent();
        intent.setClass(mContext, PurchaseOrderBillDetailEdit.class);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_rowdata", billDetailList.get(position));
        intent.putExtra("billdetail_billConfig",billConfigModel);
        intent.putExtra("billdetail_params",getBaseListBillConfigModel());
        // The serial list travels through the BillViewDataHolder singleton, not as an intent
        // extra, so it must be set before the editor starts.
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }


    @Override
    public JSONObject packageBillTitle(boolean again, String uuid, String hintcode) {
        // Builds the header payload from billNdxModel, so beforeSaveBill must run first for the
        // views' values to be included. The "again" key carries the uuid argument.
        JSONObject json = new JSONObject();
        try {
            json.put("hintcode", hintcode);
            json.put("timestamp", billNdxModel.getTimestamp());
            json.put("_typevalue", billNdxModel.get_typevalue());
            json.put("vchcode", billNdxModel.getVchcode());
            json.put("date", billNdxModel.getBilldate());
            json.put("btypeid", billNdxModel.getBtypeid());
            json.put("externalvchcode", billNdxModel.getExternalvchcode());
            json.put("externalvchtype", billNdxModel.getExternalvchtype());
            json.put("sourcevchcode", billNdxModel.getSourcevchcode());
            json.put("sourcevchtype", billNdxModel.getSourcevchtype());
            json.put("ktypeid", billNdxModel.getKtypeid());
            json.put("etypeid", billNdxModel.getEtypeid());
            json.put("dtypeid", billNdxModel.getDtypeid());
            json.put("arrivedate", billNdxModel.getArrivedate());
            json.put("summary", billNdxModel.getSummary());
            // The server's "billtotal" key gets the tax-inclusive total, not the untaxed one.
            json.put("billtotal", billNdxModel.getBilltaxtotal());
            json.put("_type", billNdxModel.get_type());
            json.put("guid", billNdxModel.getGuid());
            json.put("again", uuid);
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
     * 将billDetail集合封装成json
     */
    @Override
    public JSONArray packageBillDetail() {
        // Builds one JSON object per detail row, in list order. A row that throws JSONException is
        // left out, because jArray.put comes last inside the try.
        JSONArray jArray = new JSONArray();
        for (DetailModel_PurchaseOrderBill model : billDetailList) {
            JSONObject item = new JSONObject();
            try {
                item.put("dlyorder", model.getDlyorder());
                item.put("externalvchcode", model.getExternalvchcode());
                item.put("externaldlyorder", model.getExternaldlyorder());
                item.put("wlbcustom01", model.getWlbcustom01());
                item.put("wlbcustom02", model.getWlbcustom02());
                item.put("wlbcustom03", model.getWlbcustom03());
                item.put("_typeid", model.get_typeid());
                // A row with no warehouse of its own falls back to the header warehouse, so every
                // row sent carries a warehouse id.
                if (StringUtils.isNullOrEmpty(model.getKtypeid())) {
                    item.put("ktypeid", billNdxModel.getKtypeid());
                } else {
                    item.put("ktypeid", model.getKtypeid());
                }
                item.put("unit", model.getUnit());
                item.put("qty", model.getQty());
                item.put("price", model.getPrice());
                item.put("total", model.getTotal());
                item.put("discountprice", model.getDiscountprice());
                item.put("discounttotal", model.getDiscounttotal());
                item.put("discount", model.getDiscount());
                item.put("tax", model.getTax());
                item.put("taxprice", model.getTaxprice());
                item.put("tax_total", model.getTax_total());//金额

                item.put("taxtotal", model.getTaxtotal());
                item.put("comment", model.getComment());
                item.put("snrelationdlyorder", model.getSnrelationdlyorder());
                item.put("gift", model.getGift());
                item.put("blockno",model.getBlockno());
                item.put("prodate",model.getProdate());
                item.put("productdate",model.getProductdate());
                // The server key "deadlinedate" is filled from the row's expiry date.
                item.put("deadlinedate",model.getExpiredate());
                item.put("freedom01", model.getFreedom01());
                item.put("freedom02", model.getFreedom02());
                item.put("freedom03", model.getFreedom03());
                item.put("freedom04", model.getFreedom04());
                item.put("freedom05", model.getFreedom05());
                //商品属性
                if (AppSetting.getAppSetting().getUsePropsBool() && model.getPropid1() != null && model.getPropid2() != null) {
                    item.put("propid1", model.getPropid1());
                    item.put("propid2", model.getPropid2());
                }
                // The unit rate key is left out for rows with a null rate.
                if (model.getUnitrate()!=null)
                    item.put("unitrate",model.getUnitrate());

                //组合明细id 和原始明细id
                item.put("dlycomboid", model.getDlycomboid());
                item.put("comboid", model.getComboid());
                item.put("ptypesuiteqty", model.getPtypesuiteqty());
                jArray.put(item);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jArray;
    }

    @Override
    public String getBillType() {
        // This bill-type string tags the scanner model, the scan activity and the billName in the
        // picker configuration.
        return "buyorderbill";
    }

    protected String getInitBillMethod() {
        // The server method called to initialise a purchase-order bill.
        return "initbuyorderbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        // The server method that receives the packaged header and detail JSON.
        return "submitbuyorderbill";
    }
}
