/*
 * Screen for entering and submitting a request that moves goods from a pickup vehicle to a
 * receiving warehouse, filling in the hooks of the generic bill base class. The header and footer
 * builders create the selector and text views, setDefaultData or displayNdxDataByView fills them,
 * and beforeSaveBill copies them back into billNdxModel. checkValidity gates saving, then
 * packageBillTitle and packageBillDetail turn billNdxModel and billDetailList into JSON for the
 * submit method named by getSubmitBillMethod. The vehicle selector's id is also kept in
 * mBluetoothScannerModel and passed to product selection, barcode scanning and detail editing, so
 * all of those steps receive the vehicle's id. Optional views exist only when billConfigModel
 * enables them, and every later access checks the same flag or null.
 */
package com.nordenia.business.billsnew.billactivity.allot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.adapter.BillAllotAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.allot.BackGoodsApplyDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_BackGoodsApply;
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
 * 描述：回库申请单from v300
 */

public class BackGoodsApplyActivityfromv300 extends BaseBillNewfromv300<NdxModel_BackGoodsApply, DetailModel_BackGoodsApply> {


    private DateSelectorViewfromv300 billDateView;//日期
    /**
     * outKtypeView is the pickup-vehicle selector and is saved as cartypeid/carfullname;
     * inKtypeView is the receiving-warehouse selector and is saved as ktypeid/kfullname, so the
     * ktype fields on the header model refer to the warehouse, not the vehicle.
     */
    private BaseInfoSelectorViewfromv300 outKtypeView, inKtypeView;//提货车辆,收货仓库
    private BaseInfoSelectorViewfromv300 etypeView;//经办人
    private BaseInfoSelectorViewfromv300 dtypeView;//部门
    private BaseTextEditViewfromv300 userdefined01View;//自定义1
    private BaseTextEditViewfromv300 userdefined02View;//自定义2
    private BaseTextEditViewfromv300 userdefined03View;//自定义3
    private BaseTextEditViewfromv300 userdefined04View;//自定义4
    private BaseTextEditViewfromv300 userdefined05View;//自定义5
    /**
     * Created only when the device is not in PDA mode and isSupportMorePda is set, so it stays
     * null otherwise.
     */
    private PDABarCodeScanView pdaBarCodeScanView;//pda下条码扫描view
    private LabelMultiEditViewfromv300 commentView; //备注

    /**
     * Shared by every selector in the form. After a pick on the vehicle selector, the scanner
     * model's id follows the vehicle. The vehicle, handler and department selectors each trigger a
     * lookup of the custom-field values related to the chosen record, while date and
     * receiving-warehouse picks return before that lookup.
     */
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onAfterSelectClick(View view, String name, String value, Object data) {
            if (view == outKtypeView) {
                mBluetoothScannerModel.setKtypeid(value);
            }
            //取得所选基本信息关联的自定义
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
            // A long click on the vehicle selector clears the scanner model's id; this handler
            // does not change the selector's own value.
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

        // Tags the scanner model with the value from getBillType, after the base onCreate has run.
        mBluetoothScannerModel.setBilltype(getBillType());
        ActivityManager.getInstance().addActivity("BackGoodsApplyActivityfromv300", this);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_back_goods_apply);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-start and page-end statistics calls use the same page name, so a rename has to
        // change both together.
        StatService.onPageStart(this, "回库申请BackGoodsApplyActivityfromv300p");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "回库申请BackGoodsApplyActivityfromv300p");
    }

    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {

        return new BillAllotAdapterfromv300(mContext, billDetailList, billConfigModel, false, false);
    }

    @Override
    protected void initParams() {

        // The header model is created before super.initParams() so that the base initialization
        // already has this bill's concrete model to work with.
        billNdxModel = new NdxModel_BackGoodsApply();
        super.initParams();
    }


    @Override
    protected void addChildHeaderView(ViewGroup parentLayout) {
        //日期
        billDateView = ViewCommon.addDateSelectfromv300(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        parentLayout.addView(billDateView);
        //提货车辆
        outKtypeView = ViewCommon.addKTypeSelectfromv300(this, "提货车辆", true);
        outKtypeView.setSelectorTitle("提货车辆选择");
        outKtypeView.setOnSelectClickListener(onSelectClickListener);
        parentLayout.addView(outKtypeView);
        //收货仓库
        boolean isPdaAndSN = this.isSupportPDA();
        // Uses the "unlimitedktype" selector type rather than the ktype selector used for the
        // vehicle, so the two pickers are built as different selector kinds.
        inKtypeView = ViewCommon.addSelectfromv300(this, "unlimitedktype", "收货仓库", true);
        inKtypeView.setSelectorTitle("收货仓库选择");
        inKtypeView.setDivideVisible(!isPdaAndSN);
        inKtypeView.setOnSelectClickListener(onSelectClickListener);
        parentLayout.addView(inKtypeView);

        //启用串号pda下关联条码扫描功能
        if (!isPdaAndSN && isSupportMorePda) {
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            parentLayout.addView(pdaBarCodeScanView);
        }
        //选择商品view
        addSelectPtypeView(parentLayout);
    }

    @Override
    protected void addChildFooterView(ViewGroup parentLayout) {
        //经办人
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelectfromv300(this, "经办人", false);
            etypeView.setOnSelectClickListener(onSelectClickListener);
            parentLayout.addView(etypeView);
        }
        //部门
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelectfromv300(this, "部门", false);
            dtypeView.setOnSelectClickListener(onSelectClickListener);
            parentLayout.addView(dtypeView);
        }
        //自定义1
        if (billConfigModel.userdefined01) {
            // The label of each custom field comes from the configured custom-field name, and a
            // watcher is attached to its edit box.
            userdefined01View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            parentLayout.addView(userdefined01View);
        }
        //自定义2
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            parentLayout.addView(userdefined02View);
        }
        //自定义3
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            parentLayout.addView(userdefined03View);
        }
        //自定义4
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            parentLayout.addView(userdefined04View);
        }
        //自定义5
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            parentLayout.addView(userdefined05View);
        }
        //备注
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        // The callback form of InputTextWatcher refreshes the character count once each change is
        // finished. The remark view is always created, so beforeSaveBill, displayNdxDataByView and
        // others read it without a null check.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String value) {
                commentView.updateFontCount();
            }
        }));
        commentView.setScrollEnable(false);
        parentLayout.addView(commentView);
    }


    @Override
    protected void beforeSaveBill() {
        // ndx 对应单头
        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;

        billNdxModel.kfullname = inKtypeView.getName();
        billNdxModel.ktypeid = inKtypeView.getValue();

        billNdxModel.carfullname = outKtypeView.getName();
        billNdxModel.cartypeid = outKtypeView.getValue();
        //设置经办人
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        //部门
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }
        billNdxModel.summary = commentView.getValue();
        //自定义1
        if (billConfigModel.userdefined01) {
            billNdxModel.userdefined01 = userdefined01View.getValue();
        }
        //自定义2
        if (billConfigModel.userdefined02) {
            billNdxModel.userdefined02 = userdefined02View.getValue();
        }
        //自定义3
        if (billConfigModel.userdefined03) {
            billNdxModel.userdefined03 = userdefined03View.getValue();
        }
        //自定义4
        if (billConfigModel.userdefined04) {
            billNdxModel.userdefined04 = userdefined04View.getValue();
        }
        //自定义5
        if (billConfigModel.userdefined05) {
            billNdxModel.userdefined05 = userdefined05View.getValue();
        }
    }

    @Override
    public void displayNdxDataByView(NdxModel_BackGoodsApply backGoodsApply) {
        // Date precedence: a date already in the view wins, then the date on the incoming model,
        // then today. Example: with the view empty and the model date empty, today's date is used;
        // with a date in the view, it overwrites whatever the model carried. The chosen date is
        // written into backGoodsApply, so the passed model is changed.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(backGoodsApply.getBilldate())) {
                backGoodsApply.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            backGoodsApply.billdate = billDateView.getValue();
        }
        billDateView.setName(backGoodsApply.getBilldate());
        billDateView.setValue(backGoodsApply.getBilldate());

        inKtypeView.setName(backGoodsApply.getKfullname());
        inKtypeView.setValue(backGoodsApply.getKtypeid());

        outKtypeView.setName(backGoodsApply.getCarfullname());
        outKtypeView.setValue(backGoodsApply.getCartypeid());

        // Keeps the scanner model's id matched to the loaded vehicle, the same as a manual pick
        // would.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
        if (billConfigModel.etype) {
            etypeView.setName(backGoodsApply.getEfullname());
            etypeView.setValue(backGoodsApply.getEtypeid());

        }
        if (billConfigModel.dtype) {
            dtypeView.setName(backGoodsApply.getDfullname());
            dtypeView.setValue(backGoodsApply.getDtypeid());
        }
        //自定义1
        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(backGoodsApply.getUserdefined01());
        }
        //自定义2
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(backGoodsApply.getUserdefined02());

        }
        //自定义3
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(backGoodsApply.getUserdefined03());
        }
        //自定义4
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(backGoodsApply.getUserdefined04());

        }
        //自定义5
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(backGoodsApply.getUserdefined05());
        }
        commentView.setValue(backGoodsApply.getSummary());

    }

    @Override
    public void setDefaultData() {

        // Defaults for a new bill: today's date, the vehicle from
        // billConfigModel.ktypeid/kfullname, and the handler and department from AppSetting. The
        // model fields are set even when the handler or department views are absent, and those
        // views are filled only if they exist.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        outKtypeView.setName(billConfigModel.kfullname);
        outKtypeView.setValue(billConfigModel.ktypeid);

        billNdxModel.cartypeid = outKtypeView.getValue();
        billNdxModel.carfullname = outKtypeView.getName();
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
        // The scanner id follows the default vehicle. The custom-field lookups below run only for
        // a handler or department id that is not the empty string, so a setup with no default
        // skips them.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
        //取得经办人自定义
        if (!billNdxModel.getEtypeid().equals(""))
            getUserdefinedRelationInfo("etype", billNdxModel.getEtypeid());
        //取得部门自定义
        if (!billNdxModel.getDtypeid().equals(""))
            getUserdefinedRelationInfo("dtype", billNdxModel.getDtypeid());

    }


    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();
        // Re-reads the total after the base recomputes it, so the header quantity stays in step
        // with the detail lines.
        billNdxModel.billqty = sQtySum;
    }


    @Override
    public boolean checkValidity(boolean canZero) {
        // Collects every problem rather than stopping at the first, then shows them all in one
        // dialog and returns false.
        List<String> alertMSg = new ArrayList<>(0);

        //日期为空
        if (billDateView.getValue().equals("")) {
            alertMSg.add("日期不能为空，请选择日期");
        }

        // canZero gates both the vehicle and warehouse required checks and the detail-line checks;
        // when it is false, only the date check and the same-name check apply.
        if (canZero) {
            //提货车辆
            if (outKtypeView.getName().equals("")) {
                alertMSg.add("提货车辆不能为空，请选择提货车辆");
            }

            //收货仓库
            if (inKtypeView.getName().equals("")) {
                alertMSg.add("收货仓库不能为空，请选择收货仓库");
            }
        }

        // Compares display names, not ids, and only when both are filled. Example: vehicle and
        // warehouse both named Main adds the message; vehicle Main with an empty warehouse does
        // not.
        if (outKtypeView.getName().equals(inKtypeView.getName())
                && !outKtypeView.getName().equals("")
                && !inKtypeView.getName().equals("")) {
            alertMSg.add("提货车辆和收货仓库不能相同");
        }
        if (canZero) {
            //表体校验
            alertMSg.addAll(billDetailCheckValidate(billDetailList));
        }
        //填写详情有错误弹提示框
        if (alertMSg.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext, "提示", alertMSg).setCancelText("确定").show();
            return false;
        }
        return true;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {

        // Built anew on each call from the current vehicle selection, so it carries the vehicle id
        // and name picked last. The settings hide price, discount, tax and the warehouse column,
        // forbid negative quantities, and take gift and serial-number visibility from hasGiftLimit
        // and the app setting.
        BaseListBillConfigModel config = new BaseListBillConfigModel("", outKtypeView.getValue());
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
        config.billName = getBillType();
        return config;
    }

    @Override
    protected void toSelectPtype() {
        // Product picking opens with the vehicle-based config from getBaseListBillConfigModel.
        BaseInfoCommon.baseBillPtypefromv300(this, getBaseListBillConfigModel());
    }


    @Override
    protected void toScanBarcode() {

        // Starts the scanner with this bill type, the vehicle id and the current billSNList, so
        // scanning uses the same vehicle as product selection.
        WlbScanActivity.startKBTypeScan(this, getBillType(), true, outKtypeView.getValue(),
                "", billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        // super runs first; then every detail line, not just the one being edited, is stamped with
        // the current vehicle id and name.
        super.toEditDetailItem(position);
        //明细行带上提货车辆
        for (DetailModel_BackGoodsApply modle : billDetailList) {
            modle.setKtypeid(outKtypeView.getValue());
            modle.setKfullname(outKtypeView.getName());
        }
        // The position and both config objects travel as intent extras, while the detail and
        // serial-number lists are placed in the BillViewDataHolder singleton before the edit
        // screen is started.
        Intent intent = new Intent();
        intent.setClass(mContext, BackGoodsApplyDetailEditfromv300.class);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        //数据放到单例缓存
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        // The edited line returns under TO_EDIT_DETAIL.
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }


    /**
     * Custom-field setters skip disabled fields, because the view is null unless its
     * billConfigModel flag created it; the same guard repeats for fields 2 to 5.
     */
    @Override
    protected void setUserdefined01RelationInfo(String value) {
        if (userdefined01View != null) {
            userdefined01View.setValue(value);
        }
    }

    @Override
    protected void setUserdefined02RelationInfo(String value) {
        if (userdefined02View != null) {
            userdefined02View.setValue(value);
        }
    }

    @Override
    protected void setUserdefined03RelationInfo(String value) {
        if (userdefined03View != null) {
            userdefined03View.setValue(value);
        }
    }

    @Override
    protected void setUserdefined04RelationInfo(String value) {
        if (userdefined04View != null) {
            userdefined04View.setValue(value);
        }
    }

    @Override
    protected void setUserdefined05RelationInfo(String value) {
        if (userdefined05View != null) {
            userdefined05View.setValue(value);
        }
    }

    @Override
    public JSONObject packageBillTitle(boolean temp, String again, String hintcode) {
        // Header JSON keys differ from model names in places: the bill date goes under "date", the
        // vehicle under "cartypeid" and the receiving warehouse under "ktypeid". hintcode and
        // again come from the caller unchanged. With org.json a null value removes the key, so
        // empty optional fields may be absent. If a put throws, the stack trace is printed and the
        // keys added so far are returned.
        JSONObject jsonObject = new JSONObject();
        try {
            //提示码
            jsonObject.put("hintcode", hintcode);
            //时间戳
            jsonObject.put("timestamp", billNdxModel.getTimestamp());
            jsonObject.put("_typevalue", billNdxModel.get_typevalue());
            //单据号
            jsonObject.put("vchcode", billNdxModel.getVchcode());
            //日期
            jsonObject.put("date", billNdxModel.getBilldate());

            //外部单号
            jsonObject.put("externalvchcode", billNdxModel.getExternalvchcode());
            //外部单据类型
            jsonObject.put("externalvchtype", billNdxModel.getExternalvchtype());

            //源单号
            jsonObject.put("sourcevchcode", billNdxModel.getSourcevchcode());
            //源单类型
            jsonObject.put("sourcevchtype", billNdxModel.getSourcevchtype());

            //提货车辆
            jsonObject.put("cartypeid", billNdxModel.getCartypeid());
            //收货仓库
            jsonObject.put("ktypeid", billNdxModel.getKtypeid());
            //经办人
            jsonObject.put("etypeid", billNdxModel.getEtypeid());
            //部门
            jsonObject.put("dtypeid", billNdxModel.getDtypeid());
            //单据确认状态
            jsonObject.put("_type", billNdxModel.get_type());

            //GUID
            jsonObject.put("guid", billNdxModel.getGuid());
            jsonObject.put("again", again);

            //备注
            jsonObject.put("summary", billNdxModel.getSummary());
            //自定义1到5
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
        // Builds one object per detail line in list order. Each object joins the array only after
        // all its puts succeed, so a line whose put throws is left out; for example, three lines
        // with a failure on the second give an array of two.
        JSONArray enties = new JSONArray();
        JSONObject entie;
        // The expiry date goes out under "deadlinedate", and both prodate and productdate are sent
        // for each line.
        for (DetailModel_BackGoodsApply model : billDetailList) {
            entie = new JSONObject();
            try {
                //关联订单号
                entie.put("dlyorder", model.getDlyorder());
                // 自定义1到3
                entie.put("wlbcustom01", model.getWlbcustom01());
                entie.put("wlbcustom02", model.getWlbcustom02());
                entie.put("wlbcustom03", model.getWlbcustom03());
                //商品类型
                entie.put("_typeid", model.get_typeid());

                //单位
                entie.put("unit", model.getUnit());
                //数量
                entie.put("qty", model.getQty());

                //说明
                entie.put("comment", model.getComment());
                //串号
                entie.put("snrelationdlyorder", model.getSnrelationdlyorder());
                //批次号
                entie.put("blockno", model.getBlockno());
                //生产日期
                entie.put("prodate", model.getProdate());
                //生产日期
                entie.put("productdate", model.getProductdate());
                //保质期至
                entie.put("deadlinedate", model.getExpiredate());

                // 自由项1到5
                entie.put("freedom01", model.getFreedom01());
                entie.put("freedom02", model.getFreedom02());
                entie.put("freedom03", model.getFreedom03());
                entie.put("freedom04", model.getFreedom04());
                entie.put("freedom05", model.getFreedom05());
                // 规格颜色
                if (AppSetting.getAppSetting().getUsePropsBool()) {
                    if (model.getPropid1() != null && model.getPropid2() != null) {
                        entie.put("propid1", model.getPropid1());
                        entie.put("propid2", model.getPropid2());
                    }
                }
                // 单位换算率
                if (model.getUnitrate() != null) {
                    entie.put("unitrate", model.getUnitrate());
                }
                enties.put(entie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return enties;
    }

    @Override
    protected String getInitBillMethod() {
        // Server method names for loading and submitting this bill, paired with the bill type
        // string below.
        return "initbackgoodsapply";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitbackgoodsapply";
    }

    /**
     * The same string tags the scanner model in onCreate, names the list config in
     * getBaseListBillConfigModel and is passed to the scanner in toScanBarcode.
     */
    @Override
    public String getBillType() {
        return "backgoodsapply";
    }
}
