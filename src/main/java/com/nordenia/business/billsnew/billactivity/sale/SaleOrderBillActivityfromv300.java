/*
 * Runs the sale order entry screen on top of the shared bill base class. It builds the header and
 * footer input views, fills them from defaults or from a loaded header model, copies them back
 * into the model before saving, and turns the header and detail rows into JSON for the init and
 * submit calls named at the end. billNdxModel, billDetailList and billConfigModel are shared with
 * the base class, and the billConfigModel flags decide which optional views exist; the same flags
 * guard every later read or write of those views. Customer and warehouse ids are copied into the
 * scanner model at each point where they are set or selected. Detail editing, product picking,
 * barcode scanning and sales history open other screens, handing data over through intents and a
 * shared holder.
 */
package com.nordenia.business.billsnew.billactivity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.sale.SaleHistoryListActivity;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.sale.SaleOrderBillDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.SaleHistoryIntentModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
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
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售订单
 */
public class SaleOrderBillActivityfromv300 extends BaseBillNewfromv300<NdxModel_SaleOrderBill, DetailModel_SaleOrderBill> {

    /******************************基本控件****************************************************************/
    //日期
    private DateSelectorViewfromv300 billDateView;
    //客户
    private BaseInfoSelectorViewfromv300 ctypeView;
    //仓库
    private BaseInfoSelectorViewfromv300 ktypeView;
    //合计金额
    private BaseMoneyEditViewfromv300 totalView;
    //经办人
    private BaseInfoSelectorViewfromv300 etypeView;
    //备注
    private LabelMultiEditViewfromv300 commentView;
    //用户自定义1
    private BaseTextEditViewfromv300 userdefined01View;
    //用户自定义2
    private BaseTextEditViewfromv300 userdefined02View;
    //用户自定义3
    private BaseTextEditViewfromv300 userdefined03View;
    //用户自定义4
    private BaseTextEditViewfromv300 userdefined04View;
    //用户自定义5
    private BaseTextEditViewfromv300 userdefined05View;
    //交货日期
    private DateSelectorViewfromv300 arriveDateView;
    //部门
    private BaseInfoSelectorViewfromv300 dtypeView;
    //条码扫描
    private PDABarCodeScanView pdaBarCodeScanView;
    public static Intent INTENT;

    /********************************控件监听*************************************************************/

    //各种业务信息查询的回调
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        // Nothing happens before a selection opens; all work is done in the after-select and
        // after-long-click callbacks below.
        @Override
        public void onSelectClick(View rootView) {

        }

        @Override
        public void onAfterLongClick(View rootView) {
            // After a long click on a selector, the scanner model is resynced with whatever
            // customer and warehouse ids the views now hold, so later scans use the current pair.
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }

        @Override
        public void onAfterSelectClick(View rootView, String name, String id, Object model) {
            // Runs for every selector that registered this listener, the bill date view included.
            // The scanner ids and the customer id and name on the header model are refreshed
            // first, whichever view fired.
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            billNdxModel.ctypeid = ctypeView.getValue();
            billNdxModel.cfullname = ctypeView.getName();

            // typeFlag names the kind of record chosen. isReturn stays true for any other view,
            // such as the bill date, so no user-defined lookup follows for those.
            String typeFlag = "";
            boolean isReturn = true;

            if (rootView == ctypeView) {
                typeFlag = "ctype";
                isReturn = false;
            } else if (rootView == ktypeView) {
                typeFlag = "ktype";
                isReturn = false;
            } else if (rootView == etypeView) {
                typeFlag = "etype";
                isReturn = false;
            } else if (rootView == dtypeView) {
                typeFlag = "dtype";
                isReturn = false;
            }

            if (isReturn) {
                return;
            }

            // Looks up the user-defined values linked to the chosen record. For example, picking a
            // warehouse calls this with "ktype" and that warehouse's id.
            getUserdefinedRelationInfo(typeFlag, id);
        }
    };

    /***************************************公共方法********************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the activity manager, using its class name as the key.
        ActivityManager.getInstance().addActivity("SaleOrderBillActivityfromv300", this);
        // The scanner model gets the bill type once, at creation; customer and warehouse ids are
        // set later, each time they change.
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_sale_order);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same label so the analytics service can pair the two events
        // into one visit.
        StatService.onPageStart(this, "销售订单SaleOrderBillActivityfromv300p");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "销售订单SaleOrderBillActivityfromv300p");
    }

    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {
        // Priced item adapter over the shared detail list and bill config. The modify-price
        // permission is passed on right after construction.
        BillItemWithPriceAdapterfromv300 adapter = new BillItemWithPriceAdapterfromv300(mContext, billDetailList, billConfigModel, true, true);
        adapter.setModifyPrice(modifyPrice);
        return adapter;
    }

    @Override
    protected void initParams() {
        // Creates the sale-order header model, runs the base initialization, then copies the
        // optional external voucher type and code from the intent. A missing extra becomes an
        // empty string rather than null.
        billNdxModel = new NdxModel_SaleOrderBill();
        super.initParams();
        //外部单据类型
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        //外部单据单号
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");
    }

    /**********************************子页面方法******************************************************************************/

    @Override
    protected void addChildHeaderView(ViewGroup layNext) {
        //日期
        billDateView = ViewCommon.addDateSelectfromv300(this, "日期", true);
        //日期回调
        billDateView.setOnSelectClickListener(onSelectClickListener);
        //日期
        layNext.addView(billDateView);
        //客户
        ctypeView = ViewCommon.addCTypeSelectfromv300(this, "客户", true);
        //客户显示状态
        ctypeView.setIsShowStatus(true);
        //客户回调
        ctypeView.setOnSelectClickListener(onSelectClickListener);
        //客户
        layNext.addView(ctypeView);
        // PDA mode is read once and used twice: it removes the warehouse divider, and it
        // suppresses the add-on barcode field further down.
        boolean is_pda_model = isSupportPDA();
        //仓库
        ktypeView = ViewCommon.addKTypeSelectfromv300(this, "仓库", false);
        //判断是否支持PDA版
        if (is_pda_model) {
            // 没有分隔线
            ktypeView.setDivideVisible(false);
        } else {
            // 有分隔线
            ktypeView.setDivideVisible(true);
        }
        //仓库回调
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        //仓库
        layNext.addView(ktypeView);
        // 非PDA版设备
        if (!is_pda_model) {
            // "外挂条码版块"
            if (isSupportMorePda) {
                // The extra barcode input appears only on non-PDA devices whose add-on scanner
                // flag is set. Its scans go to the shared onPDABarCodeScanViewListener.
                pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
                pdaBarCodeScanView.setDivideVisible(false);
                pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
                pdaBarCodeScanView.editValue.addTextChangedListener(new InputTextWatcher(pdaBarCodeScanView.editValue));
                layNext.addView(pdaBarCodeScanView);
            }
        }
        //商品选择
        addSelectPtypeView(layNext);

    }

    /**
     * Builds the footer. Views tied to billConfigModel flags (agent, department, user-defined 01
     * to 05) are created only when their flag is on, so their fields stay null otherwise, and
     * every later use checks the same flag or a null.
     */
    @Override
    protected void addChildFooterView(ViewGroup layNext) {
        //合计
        totalView = ViewCommon.addMoneyEditViewfromv300(this, "合计金额", false);
        //合计不可编辑
        totalView.setEnableClick(false);
        //合计是否有分隔线
        totalView.setDivideVisible(false);
        //合计
        layNext.addView(totalView);
        // Separates the read-only total from the editable fields below it.
        addDividerView(layNext);
        //交货日期
        arriveDateView = ViewCommon.addDateSelectfromv300(this, "交货日期", false);
        // The delivery date is optional. It has no listener, so choosing it triggers no lookup.
        layNext.addView(arriveDateView);
        //经办人
        if (billConfigModel.etype) {
            // Only this branch creates etypeView; with the flag off it stays null.
            etypeView = ViewCommon.addETypeSelectfromv300(this, "经办人", false);
            //经办人回调
            etypeView.setOnSelectClickListener(onSelectClickListener);
            //经办人
            layNext.addView(etypeView);
        }
        //部门
        if (billConfigModel.dtype) {
            // Only this branch creates dtypeView; with the flag off it stays null.
            dtypeView = ViewCommon.addDTypeSelectfromv300(this, "部门", false);
            //部门回调
            dtypeView.setOnSelectClickListener(onSelectClickListener);
            //部门
            layNext.addView(dtypeView);
        }
        //userdefined01
        if (billConfigModel.userdefined01) {
            // The label comes from the configured user-defined name, so the caption follows the
            // account's setup rather than a fixed text.
            userdefined01View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            layNext.addView(userdefined01View);
        }
        //userdefined02
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            layNext.addView(userdefined02View);
        }
        //userdefined03
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            layNext.addView(userdefined03View);

        }
        //userdefined04
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            layNext.addView(userdefined04View);
        }

        //userdefined05
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            layNext.addView(userdefined05View);
        }
        //备注
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        // After each edit, the comment view refreshes its character counter.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String changeValue) {
                commentView.updateFontCount();//更新文字个数
            }
        }));
        //设置不能滑动
        commentView.setScrollEnable(false);
        //备注
        layNext.addView(commentView);

    }

    /****************************************活动方法********************************************************************************/
    @Override
    protected void beforeSaveBill() {
        //日期
        billNdxModel.billdate = billDateView.getValue();
        //数量汇总
        billNdxModel.billqty = sQtySum;
        //金额汇总
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        //价税合计
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        //客户编号
        billNdxModel.ctypeid = ctypeView.getValue();
        //客户名称
        billNdxModel.cfullname = ctypeView.getName();
        //仓库Id
        billNdxModel.ktypeid = ktypeView.getValue();
        //仓库名称
        billNdxModel.kfullname = ktypeView.getName();
        //交货日期
        billNdxModel.arrivedate = arriveDateView.getValue();
        //经办人编号
        if (billConfigModel.etype) {
            // Agent and department are copied only when their views were built. Otherwise the
            // header keeps the values that setDefaultData or a loaded bill already placed there,
            // and those are still sent by packageBillTitle.
            billNdxModel.etypeid = etypeView.getValue();
            //经办人名称
            billNdxModel.efullname = etypeView.getName();
        }
        //部门ID
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            //部门名称
            billNdxModel.dfullname = dtypeView.getName();
        }
        //备注
        billNdxModel.summary = commentView.getValue();
        //userdefined01
        if (billConfigModel.userdefined01) {
            billNdxModel.userdefined01 = userdefined01View.getValue();
        }
        //userdefined02
        if (billConfigModel.userdefined02) {
            billNdxModel.userdefined02 = userdefined02View.getValue();
        }
        //userdefined03
        if (billConfigModel.userdefined03) {
            billNdxModel.userdefined03 = userdefined03View.getValue();
        }
        //userdefined04
        if (billConfigModel.userdefined04) {
            billNdxModel.userdefined04 = userdefined04View.getValue();
        }
        //userdefined05
        if (billConfigModel.userdefined05) {
            billNdxModel.userdefined05 = userdefined05View.getValue();
        }

    }

    /**
     * Fills the header views from a loaded header model, and also writes back into that model: a
     * date already in the view wins over the model's date, and an empty tax total is replaced by
     * the plain total.
     */
    @Override
    public void displayNdxDataByView(NdxModel_SaleOrderBill ndxItemDetail) {

        //日期
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            // With the view empty, the model's date is kept, or today's date is used if the model
            // has none. With the view already holding a date, that date overwrites the model's.
            if (StringUtils.isNullOrEmpty(ndxItemDetail.getBilldate())) {
                ndxItemDetail.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            ndxItemDetail.billdate = billDateView.getValue();
        }
        //日期
        billDateView.setName(ndxItemDetail.getBilldate());
        //日期
        billDateView.setValue(ndxItemDetail.getBilldate());
        //客户名称
        ctypeView.setName(ndxItemDetail.getCfullname());
        //客户Id
        ctypeView.setValue(ndxItemDetail.getCtypeid());
        //仓库名称
        ktypeView.setName(ndxItemDetail.getKfullname());
        //仓库Id
        ktypeView.setValue(ndxItemDetail.getKtypeid());
        //根据客户id查询信息
        BillComFunc.getBCtypeInfo(this, ndxItemDetail.getCtypeid(), BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            // Receives the customer's default info and shows its debt total, parsed to a double,
            // as the customer selector's status.
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                //客户状态
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(defaultInfo.getDebttotal()));
            }
        });
        //客户是否可编辑
        ctypeView.setEnableClick(!this.isFromExternalVchtype());
        // Scanner ids follow the loaded customer and warehouse, so scans after loading a bill use
        // them.
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        //特殊处理-billtaxtotal若没有值，取billtotal值
        if (StringUtils.isNullOrEmpty(ndxItemDetail.getBilltaxtotal())) {
            // Example: with billtaxtotal empty and billtotal "120.00", both become "120.00". The
            // total view then shows a value, and packageBillTitle, which sends billtaxtotal, has
            // one to send.
            ndxItemDetail.setBilltaxtotal(ndxItemDetail.getBilltotal());
        }
        //合计金额
        totalView.setValue(ndxItemDetail.getBilltaxtotal());
        //交货日期
        arriveDateView.setName(ndxItemDetail.getArrivedate());
        //交货日期
        arriveDateView.setValue(ndxItemDetail.getArrivedate());
        //经办人
        if (billConfigModel.etype) {
            // Guarded by the same flag that created etypeView, so a disabled agent field is never
            // touched.
            etypeView.setName(ndxItemDetail.getEfullname());
            etypeView.setValue(ndxItemDetail.getEtypeid());
        }
        //部门
        if (billConfigModel.dtype) {
            // Guarded by the same flag that created dtypeView.
            dtypeView.setName(ndxItemDetail.getDfullname());
            dtypeView.setValue(ndxItemDetail.getDtypeid());
        }
        //userdefined01
        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(ndxItemDetail.getUserdefined01());
        }
        //userdefined02
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(ndxItemDetail.getUserdefined02());
        }
        //userdefined03
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(ndxItemDetail.getUserdefined03());
        }
        //userdefined04
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(ndxItemDetail.getUserdefined04());
        }
        //userdefined05
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(ndxItemDetail.getUserdefined05());
        }
        //备注
        commentView.setValue(ndxItemDetail.getSummary());

    }

    //设置初始化时的各种默认值
    @Override
    public void setDefaultData() {
        //日期
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        //日期
        billDateView.setValue(billNdxModel.getBilldate());
        //日期
        billDateView.setName(billNdxModel.getBilldate());
        //如果是外部传单
        if (isFromExternalVchtype()) {
            //客户名称
            billNdxModel.cfullname = this.getIntent().getStringExtra("cfullname");
            //客户id
            billNdxModel.ctypeid = this.getIntent().getStringExtra("ctypeid");
            //客户名称
            ctypeView.setName(billNdxModel.getCfullname());
            //客户id
            ctypeView.setValue(billNdxModel.getCtypeid());
            //设置客户不可编辑
            ctypeView.setEnableClick(false);
        } else {
            //客户名称
            billNdxModel.cfullname = billConfigModel.cfullname;
            //客户id
            billNdxModel.ctypeid = billConfigModel.ctypeid;
            //客户名称
            ctypeView.setName(billNdxModel.getCfullname());
            //客户id
            ctypeView.setValue(billNdxModel.getCtypeid());
        }
        //根据客户id查询信息
        BillComFunc.getBCtypeInfo(this, billNdxModel.getCtypeid(), BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            // Shows the default customer's debt total as its status, the same way as when a saved
            // bill is displayed.
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                //客户状态
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(defaultInfo.getDebttotal()));
            }
        });
        //仓库名称
        billNdxModel.kfullname = billConfigModel.outkfullname;
        //仓库id
        billNdxModel.ktypeid = billConfigModel.outktypeid;
        //仓库名称
        ktypeView.setName(billNdxModel.getKfullname());
        //仓库id
        ktypeView.setValue(billNdxModel.getKtypeid());
        //经办人名称
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        //经办人id
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        // Agent and department defaults go into the header model even when their views were not
        // built, so they are still submitted. The views are updated only if they exist.
        if (etypeView != null) {
            //经办人名称
            etypeView.setName(billNdxModel.getEfullname());
            //经办人id
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        //部门名称
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        //部门id
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (dtypeView != null) {
            //部门名称
            dtypeView.setName(billNdxModel.getDfullname());
            //部门id
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        // Scanner ids follow the default customer and warehouse.
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        //调用方法-获取公司自定义信息
        if (!billNdxModel.getCtypeid().equals("")) {
            // Each non-empty default id triggers its user-defined lookup, in the order customer,
            // warehouse, agent, department. An empty id skips its lookup.
            getUserdefinedRelationInfo("ctype", billNdxModel.getCtypeid());
        }
        //调用方法-获取公司自定义信息
        if (!billNdxModel.getKtypeid().equals("")) {
            getUserdefinedRelationInfo("ktype", billNdxModel.getKtypeid());
        }
        //调用方法-获取公司自定义信息
        if (!billNdxModel.getEtypeid().equals("")) {
            getUserdefinedRelationInfo("etype", billNdxModel.getEtypeid());
        }
        //调用方法-获取公司自定义信息
        if (!billNdxModel.getDtypeid().equals("")) {
            getUserdefinedRelationInfo("dtype", billNdxModel.getDtypeid());
        }
    }

    //数据汇总
    @Override
    protected void refreshSumValue() {
        // The base step runs before the sums are read. The header then takes the plain sum as
        // billtotal and the tax-inclusive sum as billtaxtotal.
        super.refreshSumValue();
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        // Without price-view permission, the total view shows ConstValue.PASWORDDISP instead of
        // the amount; the header model still holds the real total.
        totalView.setValue(viewPrice ? billNdxModel.getBilltaxtotal() : ConstValue.PASWORDDISP);
    }

    //校验
    @Override
    public boolean checkValidity(boolean isSaveBill) {
        // Collects every error instead of stopping at the first, then shows them all in one
        // dialog. With isSaveBill false, only the date is checked.
        List<String> errors = new ArrayList<>(0);

        if (billDateView.getValue().equals("")) {
            errors.add("日期不能为空，请选择日期");
        }

        if (isSaveBill) {
            if (ctypeView.getName().equals("")) {
                errors.add("客户不能为空，请选择客户");
            }
            // The total is read back from the view's text. For example, "-5" gives -5.0 and adds
            // the negative-amount error.
            double total = DecimalUtils.stringToDouble(totalView.getValue());// 合计金额
            if (total < 0) {
                errors.add("金额合计不能为负数");
            }
            // 1E8 is one hundred million. "150000000" adds this error, and "-200000000" adds both
            // this one and the negative-amount error.
            if (Math.abs(total) > 1E8) {
                errors.add("金额超过系统允许值");
            }
            // Row errors from billDetailCheckValidate are appended after the header errors, so the
            // dialog lists header problems first.
            errors.addAll(billDetailCheckValidate(billDetailList));
        }
        if (errors.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext, "提示", errors).setCancelText("确定").show();
            // Returns false after showing the dialog, so the caller does not go on to save.
            return false;
        }
        return true;
    }

    @Override
    protected List<String> billDetailCheckValidate(ArrayList<DetailModel_SaleOrderBill> detailList) {

        List<String> errorList = new ArrayList<>(0);

        // Rows are numbered from 1 in list order for the messages. For example, with three rows
        // where the second has qty "0", the message names row 2.
        int line = 1;
        for (DetailModel_SaleOrderBill detail : detailList) {
            // Quantity must be strictly positive, so zero fails. For the tax price, zero passes
            // and only a negative value fails.
            if (DecimalUtils.stringToDouble(detail.getQty()) <= 0) {
                errorList.add(String.format("第%d行明细数量不能为负数、空或零", line));
            }
            if (DecimalUtils.stringToDouble(detail.getTaxprice()) < 0) {
                errorList.add(String.format("第%d行明细单价不能为负数", line));
            }
            line += 1;
        }
        return errorList;

    }

    /**
     * Builds the parameters for product selection and detail editing from the current customer,
     * warehouse and price permissions. A new object is built on each call, so it reflects the
     * views at that moment.
     */
    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {

        //参数
        BaseListBillConfigModel params = new BaseListBillConfigModel(ctypeView.getValue(), ktypeView.getValue());
        //输入负数量
        params.setInputNegativeQty(false);
        //单位
        params.setStorageunit("false");
        //仓库
        params.setShowKtype(true);
        //赠品
        params.setShowGift(hasGiftLimit);
        //批次
        params.hideBlockNo = false;
        //序列号
        params.hideSN = true;
        //折扣
        params.hideDiscount = false;
        //税率
        params.hideTax = false;
        //仓库名称
        params.kfullname = ktypeView.getName();
        //是否有价格权限
        params.hasPriceLimit = viewPrice;
        //是否有改价格权限
        params.hasModifyPriceLimit = modifyPrice;
        //单据类型
        params.billName = getBillType();

        return params;
    }

    @Override
    protected void toSelectPtype() {
        // Opens product selection with a fresh parameter set built from the current customer and
        // warehouse.
        BaseInfoCommon.baseBillPtypefromv300(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // Starts the scanner for this bill type with the current warehouse and customer, and
        // passes the bill's serial-number list.
        WlbScanActivity.startKCTypeScan(this, getBillType(), true, ktypeView.getValue(), ctypeView.getValue(), billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        // The base step runs before the edit screen is prepared.
        super.toEditDetailItem(position);
        Intent intent = new Intent();
        intent.setClass(mContext, SaleOrderBillDetailEditfromv300.class);
        intent.putExtra("billdetail_ndxmodel", billNdxModel);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());

        // The detail and serial-number lists travel through the shared BillViewDataHolder rather
        // than the intent. They are set before the edit screen is started.
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);

        // The edited result comes back to this screen under ConstResult.TO_EDIT_DETAIL.
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    protected void toOptionsHistoryrecord() {
        SaleHistoryIntentModel saleHistoryIntentModel = new SaleHistoryIntentModel();
        // All ids and names start as empty strings, so an absent view yields an empty value rather
        // than null.
        String ctypeid = "", cfullname = "", ktypeid = "", kfullname = "", etypeid = "", efullname = "";
        if (ctypeView != null) {
            ctypeid = ctypeView.getValue();
            cfullname = ctypeView.getName();
        }
        // A customer is required: with none selected a toast is shown and history is not opened.
        // Warehouse and agent may stay empty.
        if (ctypeid.equals("")) {
            ToastUtils.getInstance().show(this, "请选择客户");
            return;
        }

        if (ktypeView != null) {
            ktypeid = ktypeView.getValue();
            kfullname = ktypeView.getName();
        }
        if (etypeView != null) {
            etypeid = etypeView.getValue();
            efullname = etypeView.getName();
        }

        //客户id
        saleHistoryIntentModel.setCtypeid(ctypeid);
        // 客户名称
        saleHistoryIntentModel.setCfullname(cfullname);
        //仓库id
        saleHistoryIntentModel.setKtypeid(ktypeid);
        //仓库名称
        saleHistoryIntentModel.setKfullname(kfullname);
        //经办人id
        saleHistoryIntentModel.setEtypeid(etypeid);
        // 经办人名称
        saleHistoryIntentModel.setEfullname(efullname);
        //单据类型
        saleHistoryIntentModel.setBillType("saleorderbill");
        // Opens the sale history list with request code 102, under the same bill type string that
        // getBillType returns.
        SaleHistoryListActivity.startActivityResult(this, saleHistoryIntentModel, 102);

    }

    //各种回调
    @Override
    protected void setUserdefined01RelationInfo(String userdefinedRelationInfo) {
        //userdefined01没有判断userdefined01配置是因为在添加view时就是根据此配置来添加view，如果未配置userdefined01，userdefined01View为null
        if (userdefined01View != null) {
            userdefined01View.setValue(userdefinedRelationInfo);
        }
    }

    //各种回调
    @Override
    protected void setUserdefined02RelationInfo(String userdefinedRelationInfo) {
        //userdefined02没有判断userdefined02配置是因为在添加view时就是根据此配置来添加view，如果未配置userdefined02，userdefined02View为null
        if (userdefined02View != null) {
            userdefined02View.setValue(userdefinedRelationInfo);
        }
    }

    //各种回调
    @Override
    protected void setUserdefined03RelationInfo(String userdefinedRelationInfo) {
        //userdefined03没有判断userdefined03配置是因为在添加view时就是根据此配置来添加view，如果未配置userdefined03，userdefined03View为null
        if (userdefined03View != null) {
            userdefined03View.setValue(userdefinedRelationInfo);
        }
    }

    //各种回调
    @Override
    protected void setUserdefined04RelationInfo(String userdefinedRelationInfo) {
        //userdefined04没有判断userdefined04配置是因为在添加view时就是根据此配置来添加view，如果未配置userdefined04，userdefined04View为null
        if (userdefined04View != null) {
            userdefined04View.setValue(userdefinedRelationInfo);
        }
    }

    //各种回调
    @Override
    protected void setUserdefined05RelationInfo(String userdefinedRelationInfo) {
        //userdefined05没有判断userdefined05配置是因为在添加view时就是根据此配置来添加view，如果未配置userdefined05，userdefined05View为null
        if (userdefined05View != null) {
            userdefined05View.setValue(userdefinedRelationInfo);
        }
    }

    @Override
    protected void setMenuItemVisible(Menu menu) {
        // In edit mode, only the list item is hidden; the history item keeps its current
        // visibility.
        if (billNdxModel.getOperation().equals("edit")) {
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
        } else {
            //是否是从其它业务传单过来且不是取单
            if (isFromExternalVchtype() && !isChooseBill()) {
                // A bill passed in from another business flow, unless it was picked through
                // choose-bill, hides the list item and returns before the permission check.
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
                return;
            }
            //List按钮
            Boolean isVisibl = RecheckMenuJur.getERPJur("0102");
            // Otherwise the list and history items share one ERP permission result, so they are
            // shown or hidden together.
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(isVisibl);
            //历史记录按钮
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_historyrecord).setVisible(isVisibl);
        }
    }



    @Override
    public JSONObject packageBillTitle(boolean isSave, String billVchcode, String operatorType) {

        // The header JSON sends billtaxtotal under the billtotal key, so the tax-inclusive sum is
        // the amount submitted.
        JSONObject title = new JSONObject();
        try {
            // operatorType is sent as hintcode, and billVchcode is sent as again.
            title.put("hintcode", operatorType);
            //时间戳
            title.put("timestamp", billNdxModel.getTimestamp());
            //视图类型
            title.put("_typevalue", billNdxModel.get_typevalue());
            //编辑之前的单号
            title.put("vchcode", billNdxModel.getVchcode());
            //日期
            title.put("date", billNdxModel.getBilldate());
            //客户id
            title.put("ctypeid", billNdxModel.getCtypeid());
            //单据号
            title.put("externalvchcode", billNdxModel.getExternalvchcode());
            //单据类型
            title.put("externalvchtype", billNdxModel.getExternalvchtype());
            //原始单据
            title.put("sourcevchcode", billNdxModel.getSourcevchcode());
            //原始单据类型
            title.put("sourcevchtype", billNdxModel.getSourcevchtype());
            //仓库id
            title.put("ktypeid", billNdxModel.getKtypeid());
            //经办人
            title.put("etypeid", billNdxModel.getEtypeid());
            //部门id
            title.put("dtypeid", billNdxModel.getDtypeid());
            //交货日期
            title.put("arrivedate", billNdxModel.getArrivedate());
            //备注
            title.put("summary", billNdxModel.getSummary());
            //合计
            title.put("billtotal", billNdxModel.getBilltaxtotal());
            // The view type is sent alongside its _typevalue, both taken unchanged from the header
            // model.
            title.put("_type", billNdxModel.get_type());
            //单据的guid
            title.put("guid", billNdxModel.getGuid());
            //再来一次
            title.put("again", billVchcode);
            //userdefined01
            title.put("userdefined01", billNdxModel.getUserdefined01());
            //userdefined02
            title.put("userdefined02", billNdxModel.getUserdefined02());
            //userdefined03
            title.put("userdefined03", billNdxModel.getUserdefined03());
            //userdefined04
            title.put("userdefined04", billNdxModel.getUserdefined04());
            //userdefined05
            title.put("userdefined05", billNdxModel.getUserdefined05());

        } catch (JSONException e) {
            // A JSONException stops filling at the failing key, and the partly filled title is
            // still returned.
            e.printStackTrace();
        }
        return title;
    }

    @Override
    public JSONArray packageBillDetail() {

        // Builds one JSON object per detail row, in list order.
        JSONArray ja = new JSONArray();
        for (DetailModel_SaleOrderBill model : billDetailList) {
            JSONObject detail = new JSONObject();
            try {
                detail.put("dlyorder", model.getDlyorder());
                detail.put("wlbcustom01", model.getWlbcustom01());
                detail.put("wlbcustom02", model.getWlbcustom02());
                detail.put("wlbcustom03", model.getWlbcustom03());
                detail.put("_typeid", model.get_typeid());
                // A row without its own warehouse falls back to the header warehouse, so each row
                // carries a warehouse and rows may differ.
                if (StringUtils.isNullOrEmpty(model.getKtypeid())) {
                    detail.put("ktypeid", billNdxModel.getKtypeid());

                } else {
                    detail.put("ktypeid", model.getKtypeid());

                }
                detail.put("unit", model.getUnit());
                detail.put("qty", model.getQty());
                detail.put("price", model.getPrice());
                detail.put("total", model.getTotal());
                detail.put("discountprice", model.getDiscountprice());
                detail.put("discounttotal", model.getDiscounttotal());
                detail.put("discount", model.getDiscount());
                detail.put("tax", model.getTax());
                detail.put("taxprice", model.getTaxprice());
                detail.put("tax_total", model.getTax_total());
                detail.put("taxtotal", model.getTaxtotal());
                detail.put("comment", model.getComment());
                detail.put("snrelationdlyorder", model.getSnrelationdlyorder());
                detail.put("gift", model.getGift());

                //批次
                detail.put("blockno", model.getBlockno());
                detail.put("prodate", model.getProdate());
                detail.put("productdate", model.getProductdate());
                // The model's expiry date is sent under the deadlinedate key.
                detail.put("deadlinedate", model.getExpiredate());
                detail.put("freedom01", model.getFreedom01());
                detail.put("freedom02", model.getFreedom02());
                detail.put("freedom03", model.getFreedom03());
                detail.put("freedom04", model.getFreedom04());
                detail.put("freedom05", model.getFreedom05());

                //判断是否支持多属性
                if (AppSetting.getAppSetting().getUsePropsBool() && model.getPropid1() != null && model.getPropid2() != null) {
                    //属性id1
                    detail.put("propid1", model.getPropid1());
                    //属性id2
                    detail.put("propid2", model.getPropid2());
                }

                //判断主、副计量单位转换率是否为空
                if (model.getUnitrate() != null) {
                    //转化率
                    detail.put("unitrate", model.getUnitrate());
                }

                //套餐行号
                detail.put("dlycomboid", model.getDlycomboid());
                //套餐id
                detail.put("comboid", model.getComboid());
                // Combo line, combo id and suite quantity are sent for every row, whether or not
                // the row belongs to a combo.
                detail.put("ptypesuiteqty", model.getPtypesuiteqty());

                // A row is added only after all its puts succeed. A row that throws is logged and
                // left out of the array, so the array can be shorter than billDetailList.
                ja.put(detail);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return ja;
    }

    @Override
    public String getBillType() {
        // This string also keys the scanner model, the scan screen and the product parameters, so
        // it must stay in step with the history type set above.
        return "saleorderbill";
    }

    @Override
    protected String getInitBillMethod() {
        // Server method name for loading this bill type; it is paired with getBillType.
        return "initsaleorderbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        // Server method name for submitting this bill type; the title and detail JSON built above
        // form the bill it submits.
        return "submitsaleorderbill";
    }
}
