/*
 * Runs the pickup-request bill screen. It builds a header with date, pickup vehicle and shipping
 * warehouse selectors, plus employee, department and five custom text fields that appear only when
 * billConfigModel enables them, and a multi-line comment. setDefaultData or displayNdxDataByView
 * push billNdxModel into the views, beforeSaveBill copies the views back, and packageBillTitle and
 * packageBillDetail turn billNdxModel and billDetailList into JSON for the submit method. The
 * shared mBluetoothScannerModel has its ktypeid kept equal to the shipping warehouse, so scans
 * resolve against that warehouse. The view fields are assigned in addChildHeaderView and
 * addChildFooterView, and later methods dereference them; optional views stay null when their flag
 * is off.
 */
package com.nordenia.business.billsnew.billactivity.allot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.adapter.BillAllotAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.allot.GetGoodsApplyDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseTextEditViewfromv300;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.DateSelectorViewfromv300;
import com.telvolia.core.controls.LabelMultiEditViewfromv300;
import com.telvolia.core.controls.PDABarCodeScanView;
import com.telvolia.core.controls.RootSelectorViewfromv300;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generic arguments fix the header model as NdxModel_GetGoodsApply and each row of
 * billDetailList as DetailModel_GetGoodsApply.
 */
public class GetGoodsApplyActivityfromv300 extends BaseBillNewfromv300<NdxModel_GetGoodsApply, DetailModel_GetGoodsApply> {
    //region  单据对象
    //日期
    private DateSelectorViewfromv300 billDateView;
    //提货车辆
    private BaseInfoSelectorViewfromv300 inKtypeView;
    //发货仓库
    private BaseInfoSelectorViewfromv300 outKtypeView;
    //经办人 是否显示由配置 billConfigModel.etype 控制
    private BaseInfoSelectorViewfromv300 etypeView;
    //部门 是否显示由配置 billConfigModel.dtype 控制
    private BaseInfoSelectorViewfromv300 dtypeView;
    //自定义文本 是否显示由配置中的 billConfigModel.userdefined01 控制
    private BaseTextEditViewfromv300 userdefined01View;
    //自定义文本2 是否显示由配置中的 billConfigModel.userdefined02 控制
    private BaseTextEditViewfromv300 userdefined02View;
    //自定义文本3 是否显示由配置中的 billConfigModel.userdefined03 控制
    private BaseTextEditViewfromv300 userdefined03View;
    //自定义文本4 是否显示由配置中的 billConfigModel.userdefined04 控制
    private BaseTextEditViewfromv300 userdefined04View;
    //自定义文本5 是否显示由配置中的 billConfigModel.userdefined05 控制
    private BaseTextEditViewfromv300 userdefined05View;
    //备注
    private LabelMultiEditViewfromv300 commentView;
    //条码扫描 不支持PDA且支持多个PDA时显示
    private PDABarCodeScanView pdaBarCodeScanView;
    //endregion

    //选择回调：发货仓库同步到扫描仓库，并带出自定义关联信息
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onAfterSelectClick(View view, String name, String value, Object data) {
            // The date and vehicle selectors share this listener but match no branch, so they
            // return before any relation lookup. For example, picking warehouse value "K1" sets
            // the scanner ktypeid to "K1" and then requests relation info for type "ktype".
            if (view == outKtypeView) {
                mBluetoothScannerModel.setKtypeid(value);
            }
            String type;
            if (view == outKtypeView) {
                type = "ktype";
            } else if (view == etypeView) {
                type = "etype";
            } else if (view == dtypeView) {
                type = "dtype";
            } else {
                return;
            }
            getUserdefinedRelationInfo(type, value);
        }

        @Override
        public void onAfterLongClick(View view) {
            // Only the shipping warehouse reacts to a long press: its scanner ktypeid is reset to
            // empty, so scans stop being tied to a warehouse.
            if (view == outKtypeView) {
                mBluetoothScannerModel.setKtypeid("");
            }
        }

        @Override
        public void onSelectClick(View view) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scanner model is tagged with "getgoodsapply" after the base setup, so scans from
        // this screen carry this bill type.
        mBluetoothScannerModel.setBilltype(getBillType());
        ActivityManager.getInstance().addActivity("GetGoodsApplyActivityfromv300", this);
    }


    /**
     * 标题：显示 提货申请
     */
    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_get_goods_apply);
    }




    @Override
    protected void onResume() {
        super.onResume();
        // The label string must match the one in onPause so the page-start and page-end events
        // pair up.
        StatService.onPageStart(this, "提货申请GetGoodsApplyActivityfromv300p");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "提货申请GetGoodsApplyActivityfromv300p");
    }



    /**
     * 设置适配器
     */
    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {
        // The adapter receives billDetailList itself, so later edits to that list are what the
        // adapter shows.
        return new BillAllotAdapterfromv300(mContext, billDetailList, this.billConfigModel, false, false);
    }

    @Override
    protected void initParams() {
        // The model is assigned before calling super, so it already exists when the base
        // initParams runs.
        billNdxModel = new NdxModel_GetGoodsApply();
        super.initParams();

    }
    @Override
    //添加 表体头部
    protected void addChildHeaderView(ViewGroup rootView) {
        //日期
        billDateView = ViewCommon.addDateSelectfromv300(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        rootView.addView(billDateView);
        //提货车辆
        inKtypeView = ViewCommon.addSelectfromv300(this, "unlimitedktype", "提货车辆", true);
        inKtypeView.setSelectorTitle("提货车辆选择");
        inKtypeView.setOnSelectClickListener(onSelectClickListener);
        rootView.addView(inKtypeView);
        //发货仓库
        boolean pda = isSupportPDA();

        outKtypeView = ViewCommon.addKTypeSelectfromv300(this, "发货仓库", true);
        outKtypeView.setSelectorTitle("发货仓库选择");
        //支持PDA时，隐藏分割线
        outKtypeView.setDivideVisible(!pda);
        outKtypeView.setOnSelectClickListener(onSelectClickListener);
        rootView.addView(outKtypeView);

        //当不支持PDA并且支持多个Pda时使用此控件
        if (!pda && isSupportMorePda) {
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            rootView.addView(pdaBarCodeScanView);
        }

        // The product-selection view is appended after the header selectors, so it appears below
        // the warehouse row or the scan row.
        super.addSelectPtypeView(rootView);
    }

    @Override
    //添加 表体 尾部 填充（备注）
    protected void addChildFooterView(ViewGroup rootView){
        //经办人
        if (billConfigModel.etype) {
            // etypeView and dtypeView stay null when their flags are off; every later use is
            // behind the same flag or a null check.
            etypeView = ViewCommon.addETypeSelectfromv300(this, "经办人", false);
            etypeView.setOnSelectClickListener(onSelectClickListener);
            rootView.addView(etypeView);
        }

        //部门
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelectfromv300(this, "部门", false);
            dtypeView.setOnSelectClickListener(onSelectClickListener);
            rootView.addView(dtypeView);
        }

        //自定义文本
        if (this.billConfigModel.userdefined01) {
            userdefined01View = ViewCommon.addTextEditViewfromv300(this, this.billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            // Each custom field gets an InputTextWatcher on its edit box. The field's label comes
            // from the matching userdefinedname in billConfigModel.
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            rootView.addView(userdefined01View);
        }

        //自定义文本2
        if (this.billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditViewfromv300(this, this.billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            rootView.addView(userdefined02View);
        }

        //自定义文本3
        if (this.billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditViewfromv300(this, this.billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            rootView.addView(userdefined03View);
        }

        //自定义文本4
        if (this.billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditViewfromv300(this, this.billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            rootView.addView(userdefined04View);
        }

        //自定义文本5
        if (this.billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditViewfromv300(this, this.billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            rootView.addView(userdefined05View);
        }

        //备注
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        // After each finished edit the character counter of the comment box is refreshed.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String currentString) {
                commentView.updateFontCount();
            }
        }));
        // Scrolling is turned off for the comment box.
        commentView.setScrollEnable(false);
        rootView.addView(commentView);
    }


    @Override
    protected void beforeSaveBill() {
        // The vehicle is saved as cartypeid and carfullname and the shipping warehouse as ktypeid
        // and kfullname. Swapping these pairs would send the vehicle as the warehouse.
        billNdxModel.billdate = billDateView.getValue();
        // billqty takes the current quantity total, the same value refreshSumValue keeps in sync.
        billNdxModel.billqty = sQtySum;
        billNdxModel.kfullname = outKtypeView.getName();
        billNdxModel.ktypeid = outKtypeView.getValue();
        billNdxModel.carfullname = inKtypeView.getName();
        billNdxModel.cartypeid = inKtypeView.getValue();

        // When the flag is off the model fields are left as they were. setDefaultData fills
        // etypeid and dtypeid from AppSetting regardless of the flags, so those defaults are still
        // sent in packageBillTitle.
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }

        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }
        billNdxModel.summary = commentView.getValue();


        // Custom texts are copied only for enabled fields; disabled ones keep any value the model
        // already had, such as one loaded by displayNdxDataByView.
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
    public void displayNdxDataByView(NdxModel_GetGoodsApply billNdxModel) {
        // Date precedence: a date already in the view wins, then the model's date, then today. For
        // example, an empty view plus an empty model date gives today's date, and the view is then
        // set from the model.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate())) {
                billNdxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            billNdxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());

        outKtypeView.setName(billNdxModel.getKfullname());
        outKtypeView.setValue(billNdxModel.getKtypeid());

        inKtypeView.setName(billNdxModel.getCarfullname());
        inKtypeView.setValue(billNdxModel.getCartypeid());

        // After the warehouse is restored from the model, the scanner follows it so scans on a
        // reloaded bill use the saved warehouse.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());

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


    /**
     * 设置默认数据
     */
    @Override
    public void setDefaultData() {
        // New bills start dated today, with the view's name and value both set to that date
        // string.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());
        // The configured default ktype (billConfigModel.kfullname and ktypeid) fills the pickup
        // vehicle, not the shipping warehouse. It is also copied straight into the model's car
        // fields.
        inKtypeView.setName(billConfigModel.kfullname);
        inKtypeView.setValue(billConfigModel.ktypeid);
        billNdxModel.cartypeid = inKtypeView.getValue();
        billNdxModel.carfullname = inKtypeView.getName();

        // Default employee and department come from AppSetting and go into the model even when
        // their views are absent.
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

        // The warehouse is not defaulted here, so the scanner takes whatever the warehouse view
        // currently holds, which can be empty.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());

        // Relation lookups run only for non-empty default ids, employee first and then department,
        // feeding the setUserdefinedNNRelationInfo overrides below.
        if (!billNdxModel.getEtypeid().equals("")) {
            getUserdefinedRelationInfo("etype", billNdxModel.getEtypeid());
        }

        if (!billNdxModel.getDtypeid().equals("")) {
            getUserdefinedRelationInfo("dtype", billNdxModel.getDtypeid());
        }
    }

    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();
        // Copying sQtySum after the base recalculation keeps the header quantity equal to the
        // detail total.
        billNdxModel.billqty = sQtySum;
    }


    @Override
    //检测数据有效性
    public boolean checkValidity(boolean checkAll) {

        // All problems are collected first and shown together in one dialog, so the user sees
        // every message at once.
        List<String> msg = new ArrayList<>(0);

        if (billDateView.getValue().equals("")) {
            msg.add("日期不能为空，请选择日期");
        }

        // Empty vehicle or warehouse and the detail-row checks apply only when checkAll is true;
        // the date check and the same-name check always run.
        if (checkAll) {
            if (inKtypeView.getName().equals("")) {
                msg.add("提货车辆不能为空，请选择提货车辆");
            }

            if (outKtypeView.getName().equals("")) {
                msg.add("发货仓库不能为空，请选择发货仓库");
            }
        }

        // Names are compared, not ids. For example, vehicle "A" and warehouse "A" are rejected,
        // while two empty names pass this check.
        if (outKtypeView.getName().equals(inKtypeView.getName()) && !outKtypeView.getName().equals("") && !inKtypeView.getName().equals("")) {
            msg.add("提货车辆和发货仓库不能相同");
        }

        if (checkAll) {
            msg.addAll(billDetailCheckValidate(billDetailList));
        }

        if (msg.size() > 0) {
            // On any message the dialog is shown and false is returned; true means the list stayed
            // empty.
            CommonViewAndDialog.initStringListDialog(mContext, "提示", msg).setCancelText("确定").show();
            return false;
        }

        return true;
    }


    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Product lists are scoped to the shipping warehouse id and name. Prices are hidden,
        // negative quantities refused, and discount and tax hidden. Gifts follow hasGiftLimit and
        // serial-number hiding follows the AppSetting flag.
        BaseListBillConfigModel config = new BaseListBillConfigModel("",outKtypeView.getValue());
        config.setShowPrice(false);
        config.setInputNegativeQty(false);
        config.setStorageunit("true");
        config.setShowKtype(false);
        config.setShowGift(hasGiftLimit);
        config.setKfullname(outKtypeView.getName());
        config.hideBlockNo = false;
        config.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        config.hideDiscount = true;
        config.hideTax = true;
        // billName carries the bill type so the selector knows which bill it serves.
        config.billName = getBillType();
        return config;
    }

    @Override
    protected void toSelectPtype() {
        // Product selection opens with the same warehouse-scoped config that toEditDetailItem
        // passes to the editor.
        BaseInfoCommon.baseBillPtypefromv300(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // Scanning is tied to the current shipping warehouse and passes billSNList so serial
        // numbers already on the bill are visible to the scanner.
        WlbScanActivity.startKBTypeScan(this, this.getBillType(),
                true,
                this.outKtypeView.getValue(),
                "",
                this.billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        super.toEditDetailItem(position);
        //明细仓库统一使用发货仓库
        for (DetailModel_GetGoodsApply billDetail : billDetailList) {
            billDetail.setKtypeid(outKtypeView.getValue());
            billDetail.setKfullname(outKtypeView.getName());
        }
        Intent intent = new Intent();
        intent.setClass(mContext, GetGoodsApplyDetailEditfromv300.class);
        // The config extras go in the intent, while the lists go through BillViewDataHolder below.
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", this.billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        // The detail and serial-number lists reach the editor through BillViewDataHolder, not the
        // intent; only the position and the two configs go as extras, and the result comes back
        // under TO_EDIT_DETAIL.
        BillViewDataHolder.getInstance().setBillDetails(this.billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(this.billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    protected void setUserdefined01RelationInfo(String name) {
        if(userdefined01View != null) {
            userdefined01View.setValue(name);
        }
    }

    @Override
    protected void setUserdefined02RelationInfo(String name) {
        if(userdefined02View != null) {
            userdefined02View.setValue(name);
        }
    }

    @Override
    protected void setUserdefined03RelationInfo(String name) {
        if(userdefined03View != null) {
            userdefined03View.setValue(name);
        }
    }

    @Override
    protected void setUserdefined04RelationInfo(String name) {
        if(userdefined04View != null) {
            userdefined04View.setValue(name);
        }
    }

    @Override
    protected void setUserdefined05RelationInfo(String name) {
        if(userdefined05View != null) {
            userdefined05View.setValue(name);
        }
    }


    @Override
    //单据编辑 上传数据的字段
    public JSONObject packageBillTitle(boolean isMax, String lastTimeValue, String againCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            // againCode goes out as "hintcode" and lastTimeValue as "again".
            jsonObject.put("hintcode", againCode);
            jsonObject.put("timestamp", billNdxModel.getTimestamp());
            jsonObject.put("_typevalue", billNdxModel.get_typevalue());
            jsonObject.put("vchcode", billNdxModel.getVchcode());
            jsonObject.put("date", billNdxModel.getBilldate());
            jsonObject.put("externalvchcode", billNdxModel.getExternalvchcode());
            jsonObject.put("externalvchtype", billNdxModel.getExternalvchtype());
            jsonObject.put("sourcevchcode", billNdxModel.getSourcevchcode());
            jsonObject.put("sourcevchtype", billNdxModel.getSourcevchtype());
            // The vehicle goes out as "cartypeid" beside the warehouse "ktypeid", matching the
            // split made in beforeSaveBill.
            jsonObject.put("cartypeid", billNdxModel.getCartypeid());
            jsonObject.put("ktypeid", billNdxModel.getKtypeid());
            // etypeid and dtypeid are always sent, even when their views are hidden, so AppSetting
            // defaults from setDefaultData are included.
            jsonObject.put("etypeid", billNdxModel.getEtypeid());
            jsonObject.put("dtypeid", billNdxModel.getDtypeid());
            jsonObject.put("_type", billNdxModel.get_type());
            jsonObject.put("guid", billNdxModel.getGuid());
            jsonObject.put("again", lastTimeValue);
            jsonObject.put("summary", billNdxModel.getSummary());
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

    @Override
    public JSONArray packageBillDetail() {

        JSONArray jsonArray = new JSONArray();
        JSONObject object;
        // Rows are sent in billDetailList order. Each row is added to the array only after all its
        // puts succeed, so a JSONException drops that row and the loop goes on with the next.
        for (DetailModel_GetGoodsApply model : billDetailList) {
            object = new JSONObject();
            try {
                object.put("dlyorder", model.getDlyorder());
                object.put("wlbcustom01", model.getWlbcustom01());
                object.put("wlbcustom02", model.getWlbcustom02());
                object.put("wlbcustom03", model.getWlbcustom03());
                object.put("_typeid", model.get_typeid());
                object.put("unit", model.getUnit());
                object.put("qty", model.getQty());
                object.put("comment", model.getComment());
                object.put("snrelationdlyorder", model.getSnrelationdlyorder());
                object.put("blockno", model.getBlockno());
                object.put("prodate", model.getProdate());
                object.put("productdate", model.getProductdate());
                // The model's expire date is sent under the key "deadlinedate".
                object.put("deadlinedate", model.getExpiredate());
                object.put("freedom01", model.getFreedom01());
                object.put("freedom02", model.getFreedom02());
                object.put("freedom03", model.getFreedom03());
                object.put("freedom04", model.getFreedom04());
                object.put("freedom05", model.getFreedom05());

                //启用属性且属性都有值时，传属性字段
                if (AppSetting.getAppSetting().getUsePropsBool() && model.getPropid1() != null &&  model.getPropid2() != null) {
                    object.put("propid1", model.getPropid1());
                    object.put("propid2", model.getPropid2());
                }

                // unitrate is left out entirely when null, rather than sent as an empty value.
                if(model.getUnitrate() != null) {
                    object.put("unitrate", model.getUnitrate());
                }

                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonArray;
    }

    @Override
    public String getBillType() {
        // This string is also the scanner bill type set in onCreate, the billName in the product
        // config and the type passed to the barcode scan.
        return "getgoodsapply";
    }

    @Override
    protected String getInitBillMethod() {
        // Name of the request that loads a pickup-request bill, paired with the submit name below.
        return "initgetgoodsapply";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitgetgoodsapply";
    }
}
