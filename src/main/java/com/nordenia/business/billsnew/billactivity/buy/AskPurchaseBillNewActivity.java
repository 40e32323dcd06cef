/*
 * Runs the purchase requisition bill screen on top of BaseBillNew, which supplies the detail list,
 * the sums, the save button and the server calls, while this class supplies the parts specific to
 * this bill. The header holds the bill date, the requester and the product picker. The footer
 * holds a read-only total, the requesting department and a remark, plus a handler, a department
 * and five custom text fields that are built only when billConfigModel enables them.
 * beforeSaveBill copies the views into billNdxModel and displayNdxDataByView copies a model back
 * into them, both keyed on the same config flags as the footer builder. packageBillTitle and
 * packageBillDetail then turn the header model and each detail row into JSON for the submit method
 * named by getSubmitBillMethod.
 */
package com.nordenia.business.billsnew.billactivity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.buy.AskPurchaseBillDetailEdit;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapter;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillNew;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AskPurchaseBill;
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
 * 请购单新样式
 */
public class AskPurchaseBillNewActivity extends BaseBillNew<NdxModel_AskPurchaseBill, DetailModel_AskPurchaseBill> {

    public static Intent INTENT;
    /**
     * Bill date; an empty value disables saving and fails checkValidity.
     */
    private DateSelectorView billDateView;
    /**
     * Requester selector; choosing a person also fills reqDtypeView with that person's department
     * through onSelectClickListener.
     */
    private BaseInfoSelectorView reqEtypeView;
    /**
     * Requesting department; unlike dtypeView it is always built, so save and display code touch
     * it without a flag check.
     */
    private BaseInfoSelectorView reqDtypeView;
    /**
     * Read-only money view for the bill total; checkValidity parses the total from this view's
     * value rather than from the sums.
     */
    private BaseMoneyEditView totalView;
    /**
     * 经办人
     */
    private BaseInfoSelectorView etypeView;
    /**
     * 部门
     */
    private BaseInfoSelectorView dtypeView;
    /**
     * 自定义01
     */
    private BaseTextEditView userdefined01View;
    /**
     * 自定义02
     */
    private BaseTextEditView userdefined02View;
    /**
     * 自定义03
     */
    private BaseTextEditView userdefined03View;
    /**
     * 自定义04
     */
    private BaseTextEditView userdefined04View;
    /**
     * 自定义05
     */
    private BaseTextEditView userdefined05View;
    /**
     * 备注
     */
    private LabelMultiEditView commentView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this instance with the ActivityManager singleton under the key
        // "AskPurchaseBill".
        ActivityManager.getInstance().addActivity("AskPurchaseBill", this);
        // Gives the Bluetooth scanner model the same "buyrequisitionbill" type string that the
        // config, scan screen and server calls use.
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_waskpurchase);
    }

    /**
     * 百度统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The page label must match the one in onPause so the statistics service can pair the
        // start and end of the visit.
        StatService.onPageStart(this, "AskPurchaseBillp  请购单界面");
    }

    /**
     * 百度统计
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "AskPurchaseBillp  请购单界面");
    }


    /**
     * 实例化adapter
     *
     * @return
     */
    @Override
    protected BillItemParentAdapter getBillAdapter() {
        // The adapter is bound to the same billDetailList that validation, saving and
        // packageBillDetail read.
        return new BillItemWithPriceAdapter(mContext, billDetailList, billConfigModel, true,false);
    }

    @Override
    protected void initParams() {
        // The model is assigned before super.initParams() runs, so the base setup works on a
        // requisition model; the external voucher fields are set afterwards, so the base setup
        // cannot overwrite them.
        billNdxModel = new NdxModel_AskPurchaseBill();
        // A missing "externalvchtype" or "externalvchcode" extra is stored as an empty string, and
        // both values are later sent in the header JSON.
        super.initParams();

        (billNdxModel).externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        (billNdxModel).externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");


    }


    /**
     * 添加头视图
     *
     * @param parent
     */
    @Override
    protected void addChildHeaderView(ViewGroup parent) {
        // The date is required and shares onSelectClickListener, so picking or clearing it
        // re-evaluates the save button.
        billDateView = ViewCommon.addDateSelect(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(billDateView);

        // The requester is required, and its listener copies the chosen person's department into
        // reqDtypeView, which the footer builds later.
        reqEtypeView = ViewCommon.addETypeSelect(this, "请购人", true);
        reqEtypeView.setSelectorTitle("请购人选择");
        reqEtypeView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(reqEtypeView);

        addSelectPtypeView(parent);

    }

    /**
     * 添加尾视图
     *
     * @param parent
     */
    @Override
    protected void addChildFooterView(ViewGroup parent) {

        // The total cannot be clicked; its value is written only by refreshSumValue and
        // displayNdxDataByView.
        totalView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        totalView.setEnableClick(false);

        // Without price permission (viewPrice false) the total is shown as cipher text instead of
        // the amount.
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setValueTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        totalView.setDivideVisible(false);

        parent.addView(totalView);

        addDividerView(parent);

        // The request department gets no select listener, so changing it does not re-run
        // setSaveEnable; it is optional for saving.
        reqDtypeView = ViewCommon.addDTypeSelect(this, "请购部门", false);
        reqDtypeView.setSelectorTitle("请购部门选择");
        parent.addView(reqDtypeView);

        //字段显示控制begin
        if (billConfigModel.etype) {
            // Each optional view is created only when its flag is true and otherwise stays null;
            // every later access either repeats the flag check or tests for null.
            etypeView = ViewCommon.addETypeSelect(this, "经办人", false);
            parent.addView(etypeView);
        }
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelect(this, "部门", false);
            parent.addView(dtypeView);
        }

        if (billConfigModel.userdefined01) {
            // Each custom field takes its label from the configured name and moves the cursor to
            // the end on focus; fields 02 to 05 repeat this pattern.
            userdefined01View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            parent.addView(userdefined01View);
        }
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            parent.addView(userdefined02View);
        }
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            parent.addView(userdefined03View);
        }

        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            parent.addView(userdefined04View);
        }

        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            parent.addView(userdefined05View);
        }
        //字段显示控制end

        commentView = ViewCommon.addLabelMultiEditView(this, "备注", false);
        // The remark is always built, so the save and display code read and write it without a
        // flag.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        parent.addView(commentView);

    }


    /**
     * 将main数据存入对象
     */
    @Override
    protected void beforeSaveBill() {

        (billNdxModel).billdate = billDateView.getValue();
        (billNdxModel).billqty = sQtySum;
        (billNdxModel).billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        (billNdxModel).billtaxtotal = billNdxModel.getBilltotal();

        (billNdxModel).reqetypeid = reqEtypeView.getValue();
        (billNdxModel).reqefullname = reqEtypeView.getName();

        (billNdxModel).reqdfullname = reqDtypeView.getName();
        (billNdxModel).reqdtypeid = reqDtypeView.getValue();


        //字段显示控制begin
        if (billConfigModel.etype) {
            (billNdxModel).etypeid = etypeView.getValue();
            (billNdxModel).efullname = etypeView.getName();
        }
        // These flags must still match the ones used when the footer was built, because only those
        // views exist. A disabled field leaves the model value untouched, so, for example, the
        // default handler set by setDefaultData is still sent.
        if (billConfigModel.dtype) {
            (billNdxModel).dtypeid = dtypeView.getValue();
            (billNdxModel).dfullname = dtypeView.getName();
        }
        (billNdxModel).summary = commentView.getValue();
        if (billConfigModel.userdefined01) {
            (billNdxModel).userdefined01 = userdefined01View.getValue();
        }
        if (billConfigModel.userdefined02) {
            (billNdxModel).userdefined02 = userdefined02View.getValue();
        }
        if (billConfigModel.userdefined03) {
            (billNdxModel).userdefined03 = userdefined03View.getValue();
        }
        if (billConfigModel.userdefined04) {
            (billNdxModel).userdefined04 = userdefined04View.getValue();
        }
        if (billConfigModel.userdefined05) {
            (billNdxModel).userdefined05 = userdefined05View.getValue();
        }
        //字段显示控制end

    }

    /**
     * 设置提交是否可用
     */
    @Override
    public void setSaveEnable() {
        // Saving needs at least one detail row, a non-empty date and a non-empty requester name.
        // For example, a bill with rows and a date but no requester keeps the button disabled; the
        // other fields have no effect.
        btnSave.setEnabled(!(billDetailList.size() <= 0 || billDateView.getValue().equals("") || reqEtypeView.getName().equals("")));
    }


    /**
     * 显示数据
     *
     * @param ndxModel
     */
    @Override
    public void displayNdxDataByView(NdxModel_AskPurchaseBill ndxModel) {
        // Date precedence: a date already in the view wins over the model's; if both are empty,
        // today is used. For example, an empty view and a model date of "" give today, while a
        // date in the view replaces the model's billdate.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(ndxModel.getBilldate())) {
                ndxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            ndxModel.billdate = billDateView.getValue();
        }

        // Writing the chosen date to both name and value keeps the view and the model in agreement
        // from here on.
        billDateView.setName(ndxModel.getBilldate());
        billDateView.setValue(ndxModel.getBilldate());

        reqEtypeView.setName(ndxModel.getReqefullname());
        reqEtypeView.setValue(ndxModel.getReqetypeid());

        // Unlike refreshSumValue, this sets the raw bill total and never substitutes
        // ConstValue.PASWORDDISP.
        totalView.setValue(ndxModel.getBilltotal());

        reqDtypeView.setName(ndxModel.getReqdfullname());
        reqDtypeView.setValue(ndxModel.getReqdtypeid());



        //字段显示控制begin
        if(billConfigModel.etype){
            etypeView.setName(ndxModel.getEfullname());
            etypeView.setValue(ndxModel.getEtypeid());
        }

        if(billConfigModel.dtype){
            dtypeView.setName(ndxModel.getDfullname());
            dtypeView.setValue(ndxModel.getDtypeid());
        }
        if(billConfigModel.userdefined01){
            userdefined01View.setValue(ndxModel.getUserdefined01());
        }
        if(billConfigModel.userdefined02){
            userdefined02View.setValue(ndxModel.getUserdefined02());
        }
        if(billConfigModel.userdefined03){
            userdefined03View.setValue(ndxModel.getUserdefined03());
        }
        if(billConfigModel.userdefined04){
            userdefined04View.setValue(ndxModel.getUserdefined04());
        }
        if(billConfigModel.userdefined05){
            userdefined05View.setValue(ndxModel.getUserdefined05());
        }
        //字段显示控制end

        commentView.setValue(ndxModel.getSummary());

    }


    /**
     * 设置默认值
     */
    @Override
    public void setDefaultData() {

        (billNdxModel).billdate = DateTimeUtils.getNowDateString();
        // Each call resets the date to today, replacing any date the model held; the requester is
        // shown from the model as it is.
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        reqEtypeView.setName(billNdxModel.getReqefullname());
        reqEtypeView.setValue(billNdxModel.getReqetypeid());

        // 默认经办人
        (billNdxModel).efullname = AppSetting.getAppSetting().getDefaultAgent();
        (billNdxModel).etypeid = AppSetting.getAppSetting().getDefaultAgentId();

        // The default handler and department are stored in the model even when their views were
        // not built, so packageBillTitle still sends them.
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());

        }

        // 默认部门
        (billNdxModel).dfullname = AppSetting.getAppSetting().getDefaultDepart();
        (billNdxModel).dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
    }

    /**
     * 刷新合计
     */
    @Override
    protected void refreshSumValue() {
        // The base call runs first, and the sums it leaves in sQtySum, sTotalSum and sTax_TotalSum
        // are then copied into the model; beforeSaveBill later replaces billtaxtotal with
        // billtotal.
        super.refreshSumValue();
        (billNdxModel).billqty = sQtySum;
        (billNdxModel).billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        (billNdxModel).billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);

        // Without price permission the view gets the placeholder ConstValue.PASWORDDISP, while the
        // model still keeps the real total.
        totalView.setValue(viewPrice ? billNdxModel.getBilltotal() : ConstValue.PASWORDDISP);
    }

    /**
     * 检查单据录入的正确性
     *
     * @return
     */
    @Override
    public boolean checkValidity() {
        // The checks run in order and stop at the first failure, and each failure shows a toast.
        if (billDateView.getValue().equals("")) {
            showToast("单据日期不能为空");
            return false;
        }
        // The total comes from the footer view's value, so it reflects the last refreshSumValue or
        // displayNdxDataByView call.
        double total = DecimalUtils.stringToDouble(totalView.getValue());

        // A negative total is rejected here; the next check rejects anything above 100000000, so
        // 100000000 passes and 100000000.01 fails.
        if (total < 0) {
            showToast("金额合计不能为负数");
            return false;
        }
        if (Math.abs(total) > 100000000) {
            showToast("金额超过系统允许值");
            return false;
        }
        // Row-level checks are left to the base billDetailValidate; a false result stops
        // validation without a toast from this method.
        if (!billDetailValidate(billDetailList)) {
            return false;
        }
        return true;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // A new config is built on each call and used by the product picker and the row editor.
        // Negative quantities are off; setShowKtype(false), hideDiscount, hideTax, hideBlockNo and
        // hideSN are set; gifts follow hasGiftLimit; prices are visible only with viewPrice but
        // are always editable.
        BaseListBillConfigModel baseListBillConfigModel = new BaseListBillConfigModel("", "");
        baseListBillConfigModel.setInputNegativeQty(false);
        baseListBillConfigModel.setStorageunit("true");
        baseListBillConfigModel.setShowKtype(false);
        baseListBillConfigModel.setShowGift(hasGiftLimit);
        baseListBillConfigModel.hideDiscount = true;
        baseListBillConfigModel.hideTax = true;
        baseListBillConfigModel.hideBlockNo = true;
        baseListBillConfigModel.hideSN = true;
        baseListBillConfigModel.hasPriceLimit = viewPrice;
        baseListBillConfigModel.hasModifyPriceLimit = true;
        baseListBillConfigModel.billName = getBillType();
        return baseListBillConfigModel;
    }

    @Override
    protected void toSelectPtype() {
        // Opens the purchase product picker with the same config that the row editor receives.
        BaseInfoCommon.baseBillPtypeForBuy(this, getBaseListBillConfigModel());
    }


    @Override
    protected void toScanBarcode() {
        // Starts barcode scanning for this bill type and passes the current billSNList.
        WlbScanActivity.startKBTypeScan(this, getBillType(),true,"","",billSNList);
    }

    /**
     * 编辑明细
     *
     * @param position
     */
    @Override
    protected void toEditDetailItem(int position) {
        Intent intent = new Intent();
        // The editor receives the row index, the row data and both config objects through intent
        // extras.
        intent.setClass(mContext, AskPurchaseBillDetailEdit.class);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_rowdata", billDetailList.get(position));
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());

        // The serial list goes through the BillViewDataHolder singleton rather than the intent, so
        // it must be set before the editor starts.
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        // The edited row comes back with TO_EDIT_DETAIL.
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);

    }


    @Override
    public JSONObject packageBillTitle(boolean isNeedSnList, String again, String _type) {
        // Builds the header from billNdxModel, so beforeSaveBill must already have copied the
        // views into it. The _type argument is sent as "hintcode", the model's own _type goes
        // under "_type", and billdate is sent as "date".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hintcode", _type);
            jsonObject.put("timestamp", (billNdxModel).getTimestamp());
            jsonObject.put("_typevalue", (billNdxModel).get_typevalue());
            jsonObject.put("vchcode", (billNdxModel).getVchcode());
            jsonObject.put("externalvchcode", (billNdxModel).getExternalvchcode());
            jsonObject.put("externalvchtype", (billNdxModel).getExternalvchtype());
            jsonObject.put("sourcevchcode", (billNdxModel).getSourcevchcode());
            jsonObject.put("sourcevchtype", (billNdxModel).getSourcevchtype());
            jsonObject.put("date", (billNdxModel).getBilldate());
            jsonObject.put("reqdtypeid", (billNdxModel).reqdtypeid);
            jsonObject.put("reqetypeid", (billNdxModel).reqetypeid);
            jsonObject.put("etypeid", (billNdxModel).getEtypeid());
            jsonObject.put("dtypeid", (billNdxModel).getDtypeid());
            jsonObject.put("summary", (billNdxModel).getSummary());
            jsonObject.put("billtotal", (billNdxModel).getBilltotal());
            jsonObject.put("_type", (billNdxModel).get_type());
            jsonObject.put("guid", (billNdxModel).getGuid());
            jsonObject.put("again", again);
            jsonObject.put("userdefined01", (billNdxModel).getUserdefined01());
            jsonObject.put("userdefined02", (billNdxModel).getUserdefined02());
            jsonObject.put("userdefined03", (billNdxModel).getUserdefined03());
            jsonObject.put("userdefined04", (billNdxModel).getUserdefined04());
            jsonObject.put("userdefined05", (billNdxModel).getUserdefined05());


        } catch (JSONException e) {
            // A failed put is only logged, and the object is returned with the keys added before
            // the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public JSONArray packageBillDetail() {
        JSONArray data = new JSONArray();
        // Builds one JSON object per detail row, in list order; an empty list gives an empty
        // array.
        for (DetailModel_AskPurchaseBill model : billDetailList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dlyorder", model.getDlyorder());
                jsonObject.put("externalvchcode", model.getExternalvchcode());
                jsonObject.put("externaldlyorder", model.getExternaldlyorder());
                jsonObject.put("wlbcustom01", model.getWlbcustom01());
                jsonObject.put("wlbcustom02", model.getWlbcustom02());
                jsonObject.put("wlbcustom03", model.getWlbcustom03());
                jsonObject.put("demanddate", model.getDemanddate());
                jsonObject.put("_typeid", model.get_typeid());
                jsonObject.put("unit", model.getUnit());
                jsonObject.put("qty", model.getQty());
                jsonObject.put("price", model.getPrice());
                jsonObject.put("total", model.getTotal());
                jsonObject.put("comment", model.getComment());
                jsonObject.put("freedom01", model.getFreedom01());
                jsonObject.put("freedom02", model.getFreedom02());
                jsonObject.put("freedom03", model.getFreedom03());
                jsonObject.put("freedom04", model.getFreedom04());
                jsonObject.put("freedom05", model.getFreedom05());

                // Property ids are sent only when the properties setting is on and only when they
                // are non-null, so these keys may be absent.
                if(AppSetting.getAppSetting().getUsePropsBool()){
                    if(model.getPropid1() != null){
                        jsonObject.put("propid1", model.getPropid1());
                    }
                    if(model.getPropid2() != null){
                        jsonObject.put("propid2", model.getPropid2());
                    }
                }

                // A row is appended only after all of its puts succeed; a row that throws is
                // logged and left out of the array.
                data.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    @Override
    public String getBillType() {
        // This type string also tags the scanner model, the list config and the scan screen in
        // this class.
        return "buyrequisitionbill";
    }

    @Override
    protected String getInitBillMethod() {
        // The server method names for loading and submitting this bill are paired with
        // getBillType.
        return "initbuyrequisitionbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitbuyrequisitionbill";
    }



    /**
     * 点击事件监听
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        // Nothing needs to happen before a picker opens.
        @Override
        public void onSelectClick(View v) {

        }

        @Override
        public void onAfterSelectClick(View v, String name, String value,Object object) {

            // Only the requester selector triggers the department copy; the selected object is
            // cast to BaseETypeInfo, so this selector must pass a person record.
            if (v == reqEtypeView) {
                if(reqDtypeView != null){
                    BaseETypeInfo baseETypeInfo = (BaseETypeInfo) object;
                    reqDtypeView.setName(baseETypeInfo.getDfullname());
                    reqDtypeView.setValue(baseETypeInfo.getDtypeid());
                }
            }
            // Both selection and long click re-run setSaveEnable, because the date and the
            // requester control the save button.
            setSaveEnable();
        }

        @Override
        public void onAfterLongClick(View v) {
            setSaveEnable();
        }


    };
}
