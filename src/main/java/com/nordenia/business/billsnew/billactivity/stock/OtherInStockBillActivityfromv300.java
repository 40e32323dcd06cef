/*
 * Runs the entry screen for an other in-stock bill. addChildHeaderView and addChildFooterView
 * build the selectors and edit fields, and values move between those views and billNdxModel.
 * setDefaultData fills a new bill, displayNdxDataByView shows an existing model, refreshSumValue
 * keeps the total in step with the detail rows, and beforeSaveBill copies the views back into the
 * model. checkValidity gates the bill, and packageBillTitle and packageBillDetail turn
 * billNdxModel and billDetailList into JSON. The agent, department and five custom-field views
 * exist only when their billConfigModel flag is true, so every use of them is guarded by that flag
 * or a null check.
 */
package com.nordenia.business.billsnew.billactivity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillOtherOutInStockAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.stock.OtherInStockBillDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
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

/**
 * Describe: 其他入库单
 */
public class OtherInStockBillActivityfromv300 extends BaseBillNewfromv300<NdxModel_OtherOutInStockBill, DetailModel_OtherOutInStockBill> {

    //region 单据界面对象

    /** 单据日期 */
    private DateSelectorViewfromv300 billDateView;
    /** 往来单位 */
    private BaseInfoSelectorViewfromv300 bctypeView;
    /** 仓库 */
    private BaseInfoSelectorViewfromv300 ktypeView;
    /** PDA条码扫描 */
    private PDABarCodeScanView pdaBarCodeScanView;
    /** 合计金额 */
    private BaseMoneyEditViewfromv300 totalView;
    /** 入库类型 */
    private BaseInfoSelectorViewfromv300 stockTypeView;
    /** 经办人 */
    private BaseInfoSelectorViewfromv300 etypeView;
    /** 部门 */
    private BaseInfoSelectorViewfromv300 dtypeView;
    /** 自定义项1 */
    private BaseTextEditViewfromv300 userdefined01View;
    /** 自定义项2 */
    private BaseTextEditViewfromv300 userdefined02View;
    /** 自定义项3 */
    private BaseTextEditViewfromv300 userdefined03View;
    /** 自定义项4 */
    private BaseTextEditViewfromv300 userdefined04View;
    /** 自定义项5 */
    private BaseTextEditViewfromv300 userdefined05View;
    /** 备注 */
    private LabelMultiEditViewfromv300 commentView;

    //endregion

    //region OnclickListener
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {

        }

        // Runs after any selector sharing this listener picks a value: date, counterparty,
        // warehouse, agent or department. It first refreshes the scanner ids. Only warehouse,
        // agent and department then request custom-field relation info for the chosen typeid. Date
        // and counterparty selections end in the else branch and return early.
        @Override
        public void onAfterSelectClick(View view, String typefullname, String typeid, Object object) {

            // The scanner model mirrors the current counterparty and warehouse ids. It is
            // refreshed on every selection, including a date change, so it never lags behind the
            // header views.
            mBluetoothScannerModel.setTypeid(bctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

            String userdefinedrelationType = "";//自定义项关联的基础资料类型
            boolean showUserdefinedRelationInfo = true; //是否自定义项填充

            // The clicked view is compared by identity with the fields. An agent or department
            // field left null because its flag is off never matches, and that case falls through
            // to the early return.
            if (view == ktypeView) {
                userdefinedrelationType = "ktype";

            } else if (view == etypeView) {
                userdefinedrelationType = "etype";

            } else if (view == dtypeView) {
                userdefinedrelationType = "dtype";

            } else {
                showUserdefinedRelationInfo = false;
            }

            if (!showUserdefinedRelationInfo) {
                return;
            }

            getUserdefinedRelationInfo(userdefinedrelationType, typeid);
        }

        // A long press re-reads both ids in the same way as a selection, but makes no custom-field
        // lookup.
        @Override
        public void onAfterLongClick(View view) {
            mBluetoothScannerModel.setTypeid(bctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }
    };
    //endregion


    //region 生命周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this screen with the shared ActivityManager under its class name as a string
        // key.
        ActivityManager.getInstance().addActivity("OtherInStockBillActivityfromv300",this);


        //设置蓝牙扫描器信息
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_other_in_stock);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Baidu Mobile Stats pairs onPageStart and onPageEnd by page name, so this label must stay
        // identical to the one in onPause.
        StatService.onPageStart(this,"其他入库单OtherInStockBillActivityfromv300p");

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"其他入库单OtherInStockBillActivityfromv300p");
    }

    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {

        // The adapter gets the same billDetailList and billConfigModel that validation and
        // packaging read later, so edits in the list appear directly in the saved rows.
        BillOtherOutInStockAdapterfromv300 adapter = new BillOtherOutInStockAdapterfromv300(mContext, billDetailList, billConfigModel, true, false);

        adapter.setSpecifyCost(true);

        adapter.setOtherOutStockBill(false);

        // Negative quantities are permitted here and in getBaseListBillConfigModel.
        // billDetailCheckValidate rejects only a quantity that parses to zero.
        adapter.setInputNegativeQty(true);
        //是否能修改单价标志
        adapter.setModifyPrice(modifyPrice);

        return adapter;
    }

    @Override
    protected void initParams() {

        // The concrete model is created before super.initParams(). modifyPrice is assigned after
        // that call, so this class's true wins over anything the base setup assigns.
        billNdxModel = new NdxModel_OtherOutInStockBill();

        super.initParams();


        //允许修改价格
        modifyPrice = true;

    }


    @Override
    protected void addChildHeaderView(ViewGroup parentLayout) {

        //region 日期

        billDateView = ViewCommon.addDateSelectfromv300(this, "日期", true);
        // The date selector shares the listener, but onAfterSelectClick ends without a
        // custom-field lookup for it.
        billDateView.setOnSelectClickListener(onSelectClickListener);

        parentLayout.addView(billDateView);

        //endregion

        //region 往来(default)
        bctypeView = ViewCommon.addBCTypeSelectfromv300(this, "往来单位", false);
        // Turns on the status slot where displayNdxDataByView and setDefaultData later show the
        // counterparty's debt total.
        bctypeView.setIsShowStatus(true);
        bctypeView.setOnSelectClickListener(onSelectClickListener);


        parentLayout.addView(bctypeView);
        //endregion

        //region 仓库:必填;不隐藏
        boolean isSupportPDA= isSupportPDA();
        ktypeView = ViewCommon.addKTypeSelectfromv300(this, "仓库", true);
        // When the device supports PDA scanning, the warehouse row's divider is hidden.
        ktypeView.setDivideVisible(!isSupportPDA);
        ktypeView.setOnSelectClickListener(onSelectClickListener);

        parentLayout.addView(ktypeView);

        //endregion

        //region PDA扫描条码

        if (!isSupportPDA && isSupportMorePda) {
            // The scan row is added only when the device lacks built-in PDA support and
            // isSupportMorePda is true. In every other case pdaBarCodeScanView stays null.
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this,"条码扫描",false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);

            parentLayout.addView(pdaBarCodeScanView);
        }

        //endregion

        //region 选择商品按钮

        addSelectPtypeView(parentLayout);

        //endregion
    }

    @Override
    protected void addChildFooterView(ViewGroup parentLayout) {



        //region 合计金额

        totalView = ViewCommon.addMoneyEditViewfromv300(this, "合计金额", false);
        // The total is display-only. When viewPrice is false it shows cipher text, and
        // refreshSumValue also writes ConstValue.PASWORDDISP instead of the amount.
        totalView.setEnableClick(false);
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setDivideVisible(false);

        parentLayout.addView(totalView);
        //endregion



        addDividerView(parentLayout);

        //region 入库类型(default)
        stockTypeView = ViewCommon.addInToTypeSelectfromv300(this, "入库类型", true);

        // The in-stock type is flagged as required, and checkValidity rejects an empty name. It
        // has no select listener, so it never triggers a custom-field lookup.
        parentLayout.addView(stockTypeView);
        //endregion


        //region 经办人

        if (billConfigModel.etype) {

            // The agent view is created only when billConfigModel.etype is true. beforeSaveBill
            // and displayNdxDataByView test that flag, and setDefaultData tests for null instead.
            etypeView = ViewCommon.addETypeSelectfromv300(this, "经办人", false);
            etypeView.setOnSelectClickListener(onSelectClickListener);

            parentLayout.addView(etypeView);
        }

        //endregion

        //region 部门

        if (billConfigModel.dtype) {

            dtypeView = ViewCommon.addDTypeSelectfromv300(this, "部门", false);
            dtypeView.setOnSelectClickListener(onSelectClickListener);

            parentLayout.addView(dtypeView);
        }
        //endregion

        // region 自定义项

        //region 自定义项1

        if (billConfigModel.userdefined01) {
            // The label comes from the configured custom-field name. The view exists only when
            // billConfigModel.userdefined01 is true, the same flag that beforeSaveBill and
            // displayNdxDataByView check.
            userdefined01View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            parentLayout.addView(userdefined01View);
        }
        //endregion

        //region 自定义项2

        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));

            parentLayout.addView(userdefined02View);
        }
        //endregion

        //region 自定义项3

        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            parentLayout.addView(userdefined03View);
        }
        //endregion

        //region 自定义项4
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            parentLayout.addView(userdefined04View);
        }
        //endregion

        //region 自定义项5

        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            parentLayout.addView(userdefined05View);
        }
        //endregion

        //endregion

        //region 备注
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        // After each finished change the remark's character count is refreshed through the watcher
        // callback.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String str) {
                commentView.updateFontCount();
            }
        }));

        commentView.setScrollEnable(false);
        parentLayout.addView(commentView);
        //endregion
    }
    //endregion

    //region 数据相关


    @Override
    protected void beforeSaveBill() {

        //region 保存UI信息
        //保存单据日期
        billNdxModel.billdate = billDateView.getValue();
        //保存汇总信息
        billNdxModel.billqty = sQtySum;
        // The quantity and total are taken from the running sums with the same conversion as
        // refreshSumValue, so the saved header matches the displayed total.
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);

        // The counterparty and warehouse are saved as both id and display name. packageBillTitle
        // later sends only the ids.
        billNdxModel.bctypeid = bctypeView.getValue();
        billNdxModel.bcfullname = bctypeView.getName();

        //保存仓库信息
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
        //保存其他入库类型信息
        billNdxModel.otypeid = stockTypeView.getValue();
        billNdxModel.ofullname = stockTypeView.getName();

        //保存经办人信息
        if (billConfigModel.etype) {

            // The agent is read only when its flag is set, because etypeView is null otherwise.
            // Without the flag, the model keeps whatever setDefaultData or a loaded bill put
            // there.
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        //保存部门信息
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }
        //保存备注信息
        billNdxModel.summary = commentView.getValue();

        //region 保存自定义项

        if (billConfigModel.userdefined01) {
            // Each custom field is copied only when configured. An unconfigured field keeps its
            // earlier model value, and packageBillTitle still sends it.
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

        //endregion

        //endregion
    }
    @Override
    public void displayNdxDataByView(NdxModel_OtherOutInStockBill billNdxModel) {
        //给默认日期赋值
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {

            // Date precedence: a date already in the view overwrites the model's date. Otherwise
            // the model's own date is kept, or today's date is used if it is empty. For example,
            // with an empty view and an empty model, the current date string is shown and stored.
            if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate()))
                //获取当前日期
                billNdxModel.billdate = DateTimeUtils.getNowDateString();

        } else {
            //获取界面上的日期
            billNdxModel.billdate = billDateView.getValue();
        }


        //日期
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());

        //往来单位
        bctypeView.setName(billNdxModel.getBcfullname());
        bctypeView.setValue(billNdxModel.getBctypeid());

        //仓库
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());

        //根据往来单位获取欠款
        BillComFunc.getBCtypeInfo(this, billNdxModel.getBctypeid(), BillDataType.ClientType.BCTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            // The counterparty lookup returns its defaults asynchronously, and the debt total
            // string is parsed to a double for the selector's status slot.
            @Override
            public void defaultInfo(BCTypeDefaultInfo model) {
                bctypeView.setStatusValue(DecimalUtils.stringToDouble(model.getDebttotal()));
            }
        });

        //外部传单时,不允许修改往来单位
        if (isFromExternalVchtype()) {

            // A bill that comes from an external voucher keeps its counterparty locked against
            // editing.
            bctypeView.setEnableClick(false);
        }

        // The scanner ids are synced again after the header views are filled from the loaded
        // model.
        mBluetoothScannerModel.setTypeid(bctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        //合计金额
        totalView.setValue(billNdxModel.getBilltotal());

        //入库类型
        stockTypeView.setName(billNdxModel.getOfullname());
        stockTypeView.setValue(billNdxModel.getOtypeid());
        //经办人信息
        if (billConfigModel.etype) {

            // Guarded by the configuration flag because the view was never created when the flag
            // is off.
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        //部门信息
        if (billConfigModel.dtype) {

            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        //自定义项1
        if (billConfigModel.userdefined01) {

            userdefined01View.setValue(billNdxModel.getUserdefined01());
        }
        //自定义项2
        if (billConfigModel.userdefined02) {

            userdefined02View.setValue(billNdxModel.getUserdefined02());
        }
        //自定义项3
        if (billConfigModel.userdefined03) {

            userdefined03View.setValue(billNdxModel.getUserdefined03());
        }
        //自定义项4
        if (billConfigModel.userdefined04) {

            userdefined04View.setValue(billNdxModel.getUserdefined04());
        }
        //自定义项5
        if (billConfigModel.userdefined05) {

            userdefined05View.setValue(billNdxModel.getUserdefined05());
        }

        //备注
        commentView.setValue(billNdxModel.getSummary());

    }

    @Override
    public void setDefaultData() {

        //region 默认赋值
        //获取当前日期
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        // A new bill always starts on the current date, in both the model and the view.
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());
        //仓库UI
        billNdxModel.ktypeid = billConfigModel.inktypeid;
        // The default warehouse comes from the bill configuration's inktypeid and inkfullname.
        billNdxModel.kfullname = billConfigModel.inkfullname;

        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());

        //根据往来单位获取欠款
        BillComFunc.getBCtypeInfo(this, billNdxModel.getBctypeid(), BillDataType.ClientType.BCTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo model) {
                // Shows the debt total for whatever counterparty id the model holds at this point.
                bctypeView.setStatusValue(DecimalUtils.stringToDouble(model.getDebttotal()));
            }
        });

        //默认经办人

        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        // The default agent from AppSetting is stored in the model even when no agent view exists,
        // so packageBillTitle still sends it.
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();

        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }

        //默认部门

        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        // The default department follows the same pattern: it is always stored in the model and
        // shown only when dtypeView exists.
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();

        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }

        mBluetoothScannerModel.setTypeid(bctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        //获取仓库自定义项内容
        if (!billNdxModel.getKtypeid().equals("")) {
            // Custom-field relation info is requested only for a non-empty warehouse id. The agent
            // and department lookups below follow the same rule.
            getUserdefinedRelationInfo("ktype", billNdxModel.getKtypeid());
        }

        //获取经办人自定义项内容
        if (!billNdxModel.getEtypeid().equals("")) {
            getUserdefinedRelationInfo("etype", billNdxModel.getEtypeid());
        }

        //获取部门自定义项内容
        if (!billNdxModel.getDtypeid().equals("")) {
            getUserdefinedRelationInfo("dtype", billNdxModel.getDtypeid());
        }

    }

    @Override
    protected void refreshSumValue() {
        // After the base refresh, sQtySum and sTotalSum are copied into the model, and the total
        // view shows them or the masked text.
        super.refreshSumValue();

        //刷新头部汇总信息
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);

        //刷新合计金额
        totalView.setValue(viewPrice ? billNdxModel.getBilltotal() : ConstValue.PASWORDDISP);
    }
    @Override
    protected void removeDetailFromChooseBill(boolean isRemindComment) {
        // When isRemindComment is true, the remark is cleared in both the model and the view so
        // they stay consistent.
        super.removeDetailFromChooseBill(isRemindComment);
        //清除备注
        if (isRemindComment) {
            billNdxModel.setSummary("");
            commentView.setValue("");
        }
    }

    //endregion

    //region 校验数据

    @Override
    public boolean checkValidity(boolean detailCheck) {
        // All failures are collected so that a single dialog lists every problem, and the method
        // returns false whenever any entry exists.
        List<String> errorList = new ArrayList<>(0);

        if (billDateView.getValue().equals("")) {
            errorList.add("日期不能为空，请选择日期");
        }
        // The date is always checked. Warehouse, amount, in-stock type and detail rows are checked
        // only when detailCheck is true.
        if (detailCheck) {
            // The warehouse and in-stock type checks look at the displayed name, not the id.
            if (ktypeView.getName().equals("")) {
                errorList.add("仓库不能为空，请选择仓库");
            }
            // The total is read from billNdxModel, so refreshSumValue or beforeSaveBill must have
            // updated it first. The limit is absolute: -150000000 fails, and 99999999.99 passes.
            double total = DecimalUtils.stringToDouble(billNdxModel.getBilltotal());
            if (Math.abs(total) > 100000000.00) {
                errorList.add("金额超过系统允许值");
            }

            if (stockTypeView.getName().equals("")) {
                errorList.add("入库类型不能为空，请选择入库类型");
            }
            List<String> billDetailErrorList = billDetailCheckValidate(billDetailList);
            errorList.addAll(billDetailErrorList);
        }
        if (errorList.size() > 0) {
            // The dialog shows the collected messages with a single confirm button.
            CommonViewAndDialog.initStringListDialog(mContext, "提示", errorList).setCancelText("确定").show();
            return false;
        }
        return true;
    }

    //endregion

    //region 单据明细操作
    @Override
    protected List<String> billDetailCheckValidate(ArrayList<DetailModel_OtherOutInStockBill> billDetails) {

        List<String> errorList = new ArrayList<>(0);
        // Row numbers in the messages start at 1. For example, a second row with qty "0" and price
        // "-1" adds two messages, both naming row 2.
        int index = 1;
        for (DetailModel_OtherOutInStockBill billDetail : billDetails) {
            // Only a quantity that parses to zero is rejected. Negative quantities pass, which
            // matches setInputNegativeQty(true).
            if (DecimalUtils.stringToDouble(billDetail.getQty()) == 0) {
                errorList.add(String.format("第%d行明细数量不能为空或零", index));
            }
            // A negative unit price is rejected, while a zero price is accepted.
            if (DecimalUtils.stringToDouble(billDetail.getPrice()) < 0) {
                errorList.add(String.format("第%d行明细单价不能为负数", index));
            }
            index++;
        }
        return errorList;
    }

    //endregion

    //region 跳转开单界面

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel(){
        // A new configuration is built on each call from the current counterparty and warehouse
        // ids, so the product picker and the detail editor see the latest header choices.
        BaseListBillConfigModel listConfigModel = new BaseListBillConfigModel(bctypeView.getValue(),ktypeView.getValue());
        listConfigModel.setInputNegativeQty(true);
        listConfigModel.setStorageunit("true");
        listConfigModel.setShowKtype(true);
        listConfigModel.setShowGift(hasGiftLimit);
        listConfigModel.hideBlockNo = false;
        // Whether serial numbers are hidden follows the app-wide serial-number setting.
        listConfigModel.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        listConfigModel.hideDiscount = true;
        //不需要TAX功能
        listConfigModel.hideTax = true;
        listConfigModel.kfullname = ktypeView.getName();
        listConfigModel.hasPriceLimit = viewPrice;

        listConfigModel.setBillType(3);
        // Price visibility and price editing pass through from viewPrice and modifyPrice.
        // initParams sets modifyPrice to true.
        listConfigModel.hasModifyPriceLimit = modifyPrice;
        listConfigModel.billName = getBillType();
        return listConfigModel;
    }
    @Override
    protected void toSelectPtype() {
        // Opens product selection with the configuration that matches the current header.
        BaseInfoCommon.baseBillPtypeForBuyfromv300(OtherInStockBillActivityfromv300.this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // The scanner receives the bill type, the current warehouse and counterparty, and
        // billSNList.
        WlbScanActivity.startKCTypeScan(OtherInStockBillActivityfromv300.this,getBillType(),true, ktypeView.getValue(), bctypeView.getValue(),billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        super.toEditDetailItem(position);
        // The intent carries the row position, the bill configuration and a fresh picker
        // configuration.
        Intent intent = new Intent();
        intent.setClass(mContext, OtherInStockBillDetailEditfromv300.class);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        // The detail rows and serial numbers go through BillViewDataHolder, not the intent.
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        // ConstResult.TO_EDIT_DETAIL is the request code under which the editor's result returns
        // to onActivityResult.
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }
    //endregion

    //region 保存单据相关

    @Override
    protected void setUserdefined01RelationInfo(String relationID) {
        // The null check covers the case where userdefined01 is off and the view was never
        // created. The other four setters follow the same pattern.
        if (userdefined01View != null) {
            userdefined01View.setValue(relationID);
        }
    }

    @Override
    protected void setUserdefined02RelationInfo(String relationID) {
        if (userdefined02View != null) {
            userdefined02View.setValue(relationID);
        }
    }

    @Override
    protected void setUserdefined03RelationInfo(String relationID) {
        if (userdefined03View != null) {
            userdefined03View.setValue(relationID);
        }
    }

    @Override
    protected void setUserdefined04RelationInfo(String relationID) {
        if (userdefined04View != null) {
            userdefined04View.setValue(relationID);
        }
    }

    @Override
    protected void setUserdefined05RelationInfo(String relationID) {
        if (userdefined05View != null) {
            userdefined05View.setValue(relationID);
        }
    }

    @Override
    public JSONObject packageBillTitle(boolean isCreateFromBillsList, String again, String hintCode) {
        // Fields are written in sequence inside one try block. If a put throws, the keys already
        // written remain, and the partial object is still returned.
        JSONObject billTitleInfo = new JSONObject();
        try {
            billTitleInfo.put("hintcode", hintCode);
            billTitleInfo.put("timestamp", billNdxModel.getTimestamp());
            billTitleInfo.put("_typevalue", billNdxModel.get_typevalue());
            billTitleInfo.put("vchcode", billNdxModel.getVchcode());
            billTitleInfo.put("date", billNdxModel.getBilldate());
            billTitleInfo.put("bctypeid", billNdxModel.getBctypeid());
            billTitleInfo.put("externalvchcode", billNdxModel.getExternalvchcode());
            billTitleInfo.put("externalvchtype", billNdxModel.getExternalvchtype());
            billTitleInfo.put("sourcevchcode", billNdxModel.getSourcevchcode());
            billTitleInfo.put("sourcevchtype", billNdxModel.getSourcevchtype());
            //UI
            billTitleInfo.put("ktypeid", billNdxModel.ktypeid);
            billTitleInfo.put("otypeid", billNdxModel.getOtypeid());
            billTitleInfo.put("etypeid", billNdxModel.getEtypeid());
            billTitleInfo.put("dtypeid", billNdxModel.getDtypeid());

            billTitleInfo.put("summary", billNdxModel.getSummary());
            // billtotal is the string that refreshSumValue or beforeSaveBill stored.
            billTitleInfo.put("billtotal", billNdxModel.getBilltotal());
            billTitleInfo.put("_type", billNdxModel.get_type());
            billTitleInfo.put("guid", billNdxModel.getGuid());
            // again is passed through unchanged from the caller.
            billTitleInfo.put("again",again);

            // All five custom fields are always sent, including those whose views are not
            // configured.
            billTitleInfo.put("userdefined01", billNdxModel.getUserdefined01());
            billTitleInfo.put("userdefined02", billNdxModel.getUserdefined02());
            billTitleInfo.put("userdefined03", billNdxModel.getUserdefined03());
            billTitleInfo.put("userdefined04", billNdxModel.getUserdefined04());
            billTitleInfo.put("userdefined05", billNdxModel.getUserdefined05());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return billTitleInfo;
    }

    @Override
    public JSONArray packageBillDetail() {
        // Builds one JSON object per detail row, in the same order as billDetailList.
        JSONArray va = new JSONArray();
        for (DetailModel_OtherOutInStockBill billDetail : billDetailList) {
            JSONObject dj = new JSONObject();
            // Each row has its own try block, so a row that throws is left out while the other
            // rows are still packaged.
            try {

                dj.put("dlyorder", billDetail.getDlyorder());
                dj.put("wlbcustom01", billDetail.getWlbcustom01());
                dj.put("wlbcustom02", billDetail.getWlbcustom02());
                dj.put("wlbcustom03", billDetail.getWlbcustom03());
                dj.put("_typeid", billDetail.get_typeid());
                //如果ktypeid为空则将billNdxModel中的ktypeid传过去
                if(StringUtils.isNullOrEmpty(billDetail.getKtypeid())){
                    dj.put("ktypeid", billNdxModel.getKtypeid());
                }else {
                    dj.put("ktypeid", billDetail.getKtypeid());
                }
                dj.put("unit", billDetail.getUnit());
                dj.put("qty", billDetail.getQty());
                dj.put("price", billDetail.getPrice());
                dj.put("total", billDetail.getTotal());
                dj.put("comment", billDetail.getComment());
                dj.put("snrelationdlyorder", billDetail.getSnrelationdlyorder());
                dj.put("gift", billDetail.getGift());
                dj.put("blockno", billDetail.getBlockno());
                dj.put("prodate", billDetail.getProdate());
                // Both prodate and productdate are sent, and the row's expiry date goes out under
                // the key deadlinedate.
                dj.put("productdate",billDetail.getProductdate());
                dj.put("deadlinedate", billDetail.getExpiredate());

                dj.put("freedom01", billDetail.getFreedom01());
                dj.put("freedom02", billDetail.getFreedom02());
                dj.put("freedom03", billDetail.getFreedom03());
                dj.put("freedom04", billDetail.getFreedom04());
                dj.put("freedom05", billDetail.getFreedom05());
                // unitrate is written only when the row has one. Otherwise the key is left out.
                if (billDetail.getUnitrate() != null) {
                    dj.put("unitrate", billDetail.getUnitrate());
                }
                va.put(dj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return va;
    }

    //endregion
    @Override
    public String getBillType() {
        // The same bill-type string is also given to the scanner model, the scan activity and the
        // picker configuration.
        return "instorageotherbill";
    }

    @Override
    protected String getInitBillMethod() {
        // Matches the instorageotherbill naming returned by getBillType.
        return "initinstorageotherbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        // Follows the same naming as getInitBillMethod, with submit in place of init.
        return "submitinstorageotherbill";
    }
}
