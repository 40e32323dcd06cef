/*
 * Builds and submits a goods pickup request bill from three header pickers (date, pickup vehicle,
 * shipping warehouse), optional footer fields switched on by billConfigModel, and a list of item
 * rows. The base bill class calls the overrides here. The views must already exist when
 * setDefaultData, displayNdxDataByView and beforeSaveBill run, because those methods read and
 * write them directly. Before submission, beforeSaveBill copies the view values into billNdxModel,
 * and packageBillTitle and packageBillDetail turn that model and billDetailList into JSON. The
 * scanner model's warehouse id follows the shipping warehouse whenever it is picked, long-pressed,
 * defaulted or reloaded, and item selection, barcode scanning and the row editor are all given
 * that warehouse.
 */
package com.nordenia.business.billsnew.billactivity.allot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.allot.GetGoodsApplyDetailEdit;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapter;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillNew;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.LabelMultiEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.watcher.InputTextWatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The header model type is NdxModel_GetGoodsApply and each item row is a
 * DetailModel_GetGoodsApply, so billNdxModel and billDetailList in the base class hold these
 * types.
 */
public class GetGoodsApplyNewActivity extends BaseBillNew<NdxModel_GetGoodsApply, DetailModel_GetGoodsApply> {


    //日期
    private DateSelectorView billDateView;
    //提货车辆
    private BaseInfoSelectorView inKtypeView;
    //发货仓库
    private BaseInfoSelectorView outKtypeView;
    //经办人
    private BaseInfoSelectorView etypeView;
    //部门
    private BaseInfoSelectorView dtypeView;
    //备注
    private LabelMultiEditView commentView;

    /**
     * These five fields stay null when the matching billConfigModel flag is off, and every later
     * read or write checks the same flag first.
     */
    private BaseTextEditView userdefined01View;
    private BaseTextEditView userdefined02View;
    private BaseTextEditView userdefined03View;
    private BaseTextEditView userdefined04View;
    private BaseTextEditView userdefined05View;

    /**
     * One listener is shared by the date, vehicle and warehouse pickers. After any pick or long
     * press it recomputes the save button state. Only for the shipping warehouse does it also set
     * the scanner model's warehouse id, so that scans are checked against the chosen warehouse.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onSelectClick(View v){

        }
        @Override
        public void onAfterSelectClick(View v,String name,String ktypeid, Object typemodel){
            setSaveEnable();
            if (v == outKtypeView){
                mBluetoothScannerModel.setKtypeid(ktypeid);
            }
        }
        @Override
        public void onAfterLongClick(View v){
            setSaveEnable();
            if(v == outKtypeView){
                // A long press on the shipping warehouse sets the scanner warehouse id to an empty
                // string, so the scanner is no longer tied to the earlier pick.
                mBluetoothScannerModel.setKtypeid("");
            }

        }

    };

    @Override
    protected String getInitBillMethod() {
        return "initgetgoodsapply";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitgetgoodsapply";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getBillType() returns "getgoodsapply", and this is set on the scanner model after
        // super.onCreate has run.
        mBluetoothScannerModel.setBilltype(getBillType());
        // The activity is registered under the key "GetGoodsApply".
        ActivityManager.getInstance().addActivity("GetGoodsApply", this);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_get_goods_apply);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label here must match the one in onPause so that the page start and end events pair
        // up.
        StatService.onPageStart(this, "GetGoodsApplyp 提货申请");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "GetGoodsApplyp 提货申请");
    }

    @Override
    protected BillItemParentAdapter getBillAdapter() {
        // The adapter is built over the same billDetailList and billConfigModel objects the
        // activity edits, so changes to rows show in the list.
        BillItemWithPriceAdapter adapter = new BillItemWithPriceAdapter(mContext, billDetailList, billConfigModel, false,false);
        return adapter;
    }

    @Override
    protected void initParams() {
        // The header model is created before super.initParams() runs; keep this order if the base
        // setup reads billNdxModel.
        billNdxModel = new NdxModel_GetGoodsApply();
        super.initParams();
    }

    @Override
    protected void addChildHeaderView(ViewGroup linearLayout) {
        //单据日期
        billDateView = ViewCommon.addDateSelect(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        linearLayout.addView(billDateView);

        //单据车辆
        inKtypeView = ViewCommon.addSelect(this,"unlimitedktype" , "提货车辆",true);
        inKtypeView.setOnSelectClickListener(onSelectClickListener);
        linearLayout.addView(inKtypeView);

        //发货仓库
        outKtypeView = ViewCommon.addKTypeSelect(this, "发货仓库", true);
        // The warehouse row hides its divider, and the product selector row is added straight
        // after it.
        outKtypeView.setDivideVisible(false);
        outKtypeView.setOnSelectClickListener(onSelectClickListener);
        linearLayout.addView(outKtypeView);

        //添加商品
        addSelectPtypeView(linearLayout);
    }

    @Override
    protected void addChildFooterView(ViewGroup linearLayout) {
        //经办人
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelect(this, "经办人", false);
            linearLayout.addView(etypeView);
        }

        //部门
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelect(this, "部门", false);
            linearLayout.addView(dtypeView);
        }

        //自定义1
        if (billConfigModel.userdefined01) {
            // The label text comes from the config's custom name. The cursor moves to the end on
            // focus, and an InputTextWatcher is attached to the raw edit field.
            userdefined01View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            linearLayout.addView(userdefined01View);
        }
        //自定义2
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            linearLayout.addView(userdefined02View);
        }
        //自定义3
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            linearLayout.addView(userdefined03View);
        }
        //自定义4
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            linearLayout.addView(userdefined04View);
        }
        //自定义5
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            linearLayout.addView(userdefined05View);
        }

        //备注信息
        commentView = ViewCommon.addLabelMultiEditView(this, "备注", false);
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        linearLayout.addView(commentView);
    }


    @Override
    protected void beforeSaveBill() {
        //NDX数据
        billNdxModel.billdate = billDateView.getValue();
        // sQtySum is the total quantity kept by the base class; refreshSumValue also copies it
        // into the model whenever the total is recomputed.
        billNdxModel.billqty = sQtySum;
        billNdxModel.kfullname = outKtypeView.getName();
        billNdxModel.ktypeid = outKtypeView.getValue();
        billNdxModel.carfullname = inKtypeView.getName();
        billNdxModel.cartypeid = inKtypeView.getValue();

        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }

        billNdxModel.summary = commentView.getValue();

        //UD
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
        // Save is enabled only when there is at least one row, the date is non-empty, and both
        // warehouse and vehicle names are non-empty. For example, with one row, a date and a
        // vehicle but no warehouse, the button stays disabled.
        btnSave.setEnabled((billDetailList.size() > 0 && !billDateView.getValue().equals("")
                && !outKtypeView.getName().equals("") && !inKtypeView.getName().equals("")));
    }

    @Override
    public void displayNdxDataByView(NdxModel_GetGoodsApply billNdxModel) {
        // The date rule is: a value already shown in the view wins; otherwise the model's own date
        // is kept; and if that is empty too, today's date is used.
        if(StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate())) {
                billNdxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else{
            billNdxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());
        outKtypeView.setName(billNdxModel.getKfullname());
        outKtypeView.setValue(billNdxModel.getKtypeid());
        inKtypeView.setName(billNdxModel.getCarfullname());
        inKtypeView.setValue(billNdxModel.getCartypeid());
        // The scanner warehouse is synced from the view after loading, so a reopened bill scans
        // against its stored warehouse.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
        if (billConfigModel.etype) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        if (billConfigModel.dtype) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }



        // Custom fields are loaded only for views that were created, matching the flags used in
        // addChildFooterView.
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
        // A new bill gets today's date, written to the model first and then shown in the view.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        // The vehicle is prefilled from billConfigModel's kfullname and ktypeid, and the model's
        // car fields are then read back from the view.
        inKtypeView.setName(billConfigModel.kfullname);
        inKtypeView.setValue(billConfigModel.ktypeid);
        billNdxModel.cartypeid = inKtypeView.getValue();
        billNdxModel.carfullname = inKtypeView.getName();

        // The default agent and department from AppSetting are written to the model even when
        // their views do not exist; only the view update is skipped.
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

        // The shipping warehouse gets no default here, so the scanner receives whatever value
        // outKtypeView holds at this point.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
    }

    @Override
    protected void refreshSumValue() {
        // The base class recalculates the totals first, and the model's billqty is then set to the
        // new sQtySum.
        super.refreshSumValue();
        billNdxModel.billqty = sQtySum;

    }

    @Override
    public boolean checkValidity() {
        // Checks run in order and stop at the first failure: empty date, then vehicle equal to
        // warehouse, then row validation.
        if (billDateView.getValue().equals("")) {
            showToast("单据日期不能为空");
            return false;
        }
        String fromktypestr = outKtypeView.getName();
        String toktypestr = inKtypeView.getName();
        // The comparison uses display names, not ids. If the vehicle and the warehouse show the
        // same name, the bill is rejected.
        if (fromktypestr.equals(toktypestr)) {
            showToast("提货车辆和发货仓库不能相同");
            return false;
        }

        // billDetailValidate in the base class checks every row; its result decides the outcome,
        // with no extra toast here.
        if (!billDetailValidate(billDetailList)) {
            return false;
        }
        return true;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // The config is built from the current warehouse id and name each time it is called, so
        // the selector and row editor always see the latest header choice.
        BaseListBillConfigModel configModel = new BaseListBillConfigModel("",outKtypeView.getValue());
        // Prices, discount, tax and the warehouse column are hidden, and negative quantities are
        // not allowed. Serial number display follows the AppSetting option, and gift entry follows
        // hasGiftLimit.
        configModel.setShowPrice(false);
        configModel.setInputNegativeQty(false);
        configModel.setStorageunit("true");
        configModel.setShowKtype(false);
        configModel.setShowGift(hasGiftLimit);
        configModel.setKfullname(outKtypeView.getName());
        configModel.hideBlockNo = false;
        configModel.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        configModel.hideDiscount = true;
        configModel.hideTax = true;
        configModel.billName = getBillType();
        return configModel;
    }

    @Override
    protected void toSelectPtype() {
        BaseInfoCommon.baseBillPtype(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // Scanning is tied to the shipping warehouse id and gets billSNList, the serial numbers
        // already on the bill.
        WlbScanActivity.startKBTypeScan(this, getBillType(), true, outKtypeView.getValue(),"", billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        // The current header warehouse is stamped onto the row before it is sent, so the editor
        // sees the present warehouse even if it changed after the row was added.
        DetailModel_GetGoodsApply model = billDetailList.get(position);
        model.setKtypeid(outKtypeView.getValue());
        model.setKfullname(outKtypeView.getName());
        Intent it2 = new Intent();
        it2.setClass(mContext, GetGoodsApplyDetailEdit.class);
        it2.putExtra("billdetail_position", position);
        it2.putExtra("billdetail_rowdata", model);
        it2.putExtra("billdetail_billConfig", billConfigModel);
        it2.putExtra("billdetail_params", getBaseListBillConfigModel());
        // The serial number list goes to the editor through the shared BillViewDataHolder
        // instance, not through the intent. The edited row comes back under
        // ConstResult.TO_EDIT_DETAIL.
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(it2, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    public JSONObject packageBillTitle(boolean isverify,String again,String hintcode){
        // All keys are put inside one try. If a put throws JSONException, the remaining keys are
        // skipped and the partly filled object is still returned.
        JSONObject jsonTitle = new JSONObject();
        try {
            jsonTitle.put("hintcode",hintcode);

            jsonTitle.put("timestamp", billNdxModel.getTimestamp());
            jsonTitle.put("_typevalue",billNdxModel.get_typevalue());
            jsonTitle.put("vchcode", billNdxModel.getVchcode());
            // The server receives billdate under "date", the vehicle as "cartypeid" and the
            // shipping warehouse as "ktypeid". The values of again and hintcode are passed through
            // unchanged from the caller.
            jsonTitle.put("date", billNdxModel.getBilldate());
            jsonTitle.put("externalvchcode", billNdxModel.getExternalvchcode());
            jsonTitle.put("externalvchtype", billNdxModel.getExternalvchtype());
            jsonTitle.put("sourcevchcode", billNdxModel.getSourcevchcode());
            jsonTitle.put("sourcevchtype", billNdxModel.getSourcevchtype());
            jsonTitle.put("cartypeid", billNdxModel.getCartypeid());
            jsonTitle.put("ktypeid", billNdxModel.getKtypeid());
            jsonTitle.put("etypeid", billNdxModel.getEtypeid());
            jsonTitle.put("dtypeid", billNdxModel.getDtypeid());
            jsonTitle.put("_type", billNdxModel.get_type());
            jsonTitle.put("guid", billNdxModel.getGuid());
            jsonTitle.put("again", again);
            jsonTitle.put("summary", billNdxModel.getSummary());
            jsonTitle.put("userdefined01", billNdxModel.getUserdefined01());
            jsonTitle.put("userdefined02", billNdxModel.getUserdefined02());
            jsonTitle.put("userdefined03", billNdxModel.getUserdefined03());
            jsonTitle.put("userdefined04", billNdxModel.getUserdefined04());
            jsonTitle.put("userdefined05", billNdxModel.getUserdefined05());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonTitle;
    }

    @Override
    public JSONArray packageBillDetail(){
        JSONArray jsonArray = new JSONArray();
        // One JSON object is built per row, in list order. A row whose put throws is left out,
        // because the array put sits at the end of the same try.
        for(DetailModel_GetGoodsApply model:billDetailList){
            JSONObject jsonBillDetail = new JSONObject();
            try {
                jsonBillDetail.put("dlyorder",model.getDlyorder());
                jsonBillDetail.put("wlbcustom01",model.getWlbcustom01());
                jsonBillDetail.put("wlbcustom02",model.getWlbcustom02());
                jsonBillDetail.put("wlbcustom03",model.getWlbcustom03());
                jsonBillDetail.put("_typeid", model.get_typeid());
                jsonBillDetail.put("unit", model.getUnit());
                jsonBillDetail.put("qty", model.getQty());
                jsonBillDetail.put("comment", model.getComment());
                jsonBillDetail.put("snrelationdlyorder", model.getSnrelationdlyorder());
                jsonBillDetail.put("blockno", model.getBlockno());
                jsonBillDetail.put("prodate", model.getProdate());
                jsonBillDetail.put("productdate", model.getProductdate());

                // The row's expiry date is sent under the key "deadlinedate".
                jsonBillDetail.put("deadlinedate", model.getExpiredate());

                jsonBillDetail.put("freedom01", model.getFreedom01());
                jsonBillDetail.put("freedom02", model.getFreedom02());
                jsonBillDetail.put("freedom03", model.getFreedom03());
                jsonBillDetail.put("freedom04", model.getFreedom04());
                jsonBillDetail.put("freedom05", model.getFreedom05());

                // Property ids are sent only when properties are enabled in AppSetting and both
                // ids are non-null; if either one is null, neither key is written.
                if(AppSetting.getAppSetting().getUsePropsBool()) {
                    if (model.getPropid1() != null && model.getPropid2()!= null) {
                        jsonBillDetail.put("propid1", model.getPropid1());
                        jsonBillDetail.put("propid2", model.getPropid2());
                    }
                }
                // When unitrate is null, its key is left out rather than sent as null.
                if (model.getUnitrate() != null) {
                    jsonBillDetail.put("unitrate", model.getUnitrate());
                }

                jsonArray.put(jsonBillDetail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    @Override
    public String getBillType() {
        // The same "getgoodsapply" string serves as the scanner bill type, the config billName and
        // the scan request type.
        return "getgoodsapply";
    }




}
