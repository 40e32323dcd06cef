/*
 * Drives the screen for entering and submitting a sales-return bill. The header holds date,
 * customer, warehouse, an optional inline PDA barcode scanner and the product picker. The footer
 * holds the total, multi-account payment, optional handler and department, up to five configurable
 * custom text fields and a remark. Views are built in addChildHeaderView/addChildFooterView, then
 * filled by setDefaultData for a new bill or displayNdxDataByView for a loaded one, while the
 * shared selection listener keeps billNdxModel and the scanner model in step with user choices.
 * Submitting runs checkValidity, then beforeSaveBill copies view values into billNdxModel, and
 * only then does the submit tool call back into getBillJSONString, which serializes the header,
 * settlement accounts, detail rows and serial numbers.
 */
package com.nordenia.business.billsnew.billactivity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.choosebills.ChooseBackBillWithCtype;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.sale.SaleBackBillDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillToolfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorAtypeListViewfromv300;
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
 * 销售退货单 v300主view
 *
 */
public class SaleBackBillActivityfromv300 extends BaseBillNewfromv300<NdxModel_SaleBackBill, DetailModel_SaleBackBill> {

    private DateSelectorViewfromv300 billDateView;//单据日期

    /**
     * Each selector carries an id as its value and a display name; both are copied into
     * billNdxModel on selection and before saving.
     */
    private BaseInfoSelectorViewfromv300 ctypeView;//客户
    private BaseInfoSelectorViewfromv300 ktypeView;//仓库
    private BaseInfoSelectorViewfromv300 etypeView;//经手人
    private BaseInfoSelectorViewfromv300 dtypeView;//部门
    private PDABarCodeScanView pdaBarCodeScanView;//PDA条码扫描


    private BaseMoneyEditViewfromv300 totalView;//金额合计
    //用于多账户List显示编辑V300
    private BaseInfoSelectorAtypeListViewfromv300 payAccountView;//本次付款
    private LabelMultiEditViewfromv300 commentView;//备注

    /**
     * The five custom-field views stay null unless the matching billConfigModel flag is true, so
     * every use is guarded by that flag or a null check.
     */
    private BaseTextEditViewfromv300 userdefined01View;//自定义1

    private BaseTextEditViewfromv300 userdefined02View;//自定义2

    private BaseTextEditViewfromv300 userdefined03View;//自定义3

    private BaseTextEditViewfromv300 userdefined04View;//自定义4

    private BaseTextEditViewfromv300 userdefined05View;//自定义5


    public static Intent INTENT;

    /**
     * Registers this screen with ActivityManager under its simple class name and tags the scanner
     * model with the bill type, so scans are resolved for a sales-return bill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(SaleBackBillActivityfromv300.class.getSimpleName(), this);
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_sale_back);
    }

    /**
     * One listener is shared by the date, customer, warehouse, handler, department and payment
     * views; each callback tells them apart by comparing the source view.
     */
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onSelectClick(View v) {
            // payAccountView is assigned only in addChildFooterView, so a click arriving before
            // the footer exists is ignored instead of failing.
            if (payAccountView == null) return;

            // Before the account editor opens, the current tax-inclusive bill total is passed in
            // as the amount the accounts should add up to.
            if (v == payAccountView.getAtypeListEditView()) {
                //金额合计
                payAccountView.setShouldtotal(billNdxModel.getBilltaxtotal());
            }
        }

        @Override
        public void onAfterSelectClick(View v, String name, String id, Object obj) {
            // A different customer invalidates lines taken from a chosen source bill: when
            // choosebillbctypeid is set, those lines are removed and the external bill link is
            // cleared before the new id is stored.
            if (v == ctypeView) {
                //修改客户
                if (!billNdxModel.getCtypeid().equals(id)) {
                    if (!choosebillbctypeid.equals("")) {
                        //清空选单数据
                        removeDetailFromChooseBill(true);
                        billNdxModel.externalvchcode = "";
                        billNdxModel.externalvchtype = "";
                        externalVchtypeExtra = "";
                    }
                }
                billNdxModel.ctypeid = id;
                billNdxModel.cfullname = name;
            }

            // Runs for every selection, including date and payment, so the scanner model always
            // holds the current customer and warehouse ids.
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

            // Only the four entity selectors trigger the custom-field relation lookup; date and
            // payment selections return here without one.
            String itemtype = "";
            if (v == ctypeView) {
                itemtype = "ctype";
            } else if (v == ktypeView) {
                itemtype = "ktype";
            } else if (v == etypeView) {
                itemtype = "etype";
            } else if (v == dtypeView) {
                itemtype = "dtype";
            } else {
                return;
            }
            getUserdefinedRelationInfo(itemtype, id);
        }

        @Override
        public void onAfterLongClick(View v) {
            // Same customer-change handling as a normal selection, but the new id and name are
            // read back from the view itself after the long press.
            if (v == ctypeView) {
                //修改客户
                if (!billNdxModel.getCtypeid().equals(ctypeView.getValue())) {
                    if (!choosebillbctypeid.equals("")) {
                        //清空选单数据
                        removeDetailFromChooseBill(true);
                        billNdxModel.externalvchcode = "";
                        billNdxModel.externalvchtype = "";
                        externalVchtypeExtra = "";
                    }
                }
                billNdxModel.ctypeid = ctypeView.getValue();
                billNdxModel.cfullname = ctypeView.getName();
            }

            // A long press on the payment editor drops every settlement account and pushes the
            // emptied list back into the view.
            if (v == payAccountView.getAtypeListEditView()) {
                //金额合计
                billSettle.clear();
                payAccountView.setEditAccountList(billSettle);
            }
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }
    };

    /**
     * An edit of an existing bill hides list-fetch entirely. A bill fed from another document, but
     * not as a chosen bill, also hides it. Otherwise list-fetch and the retitled reference-order
     * item share one ERP permission check.
     */
    @Override
    protected void setMenuItemVisible(Menu menu) {
        if (billNdxModel.getOperation().equals("edit")) {
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
            return;
        }
        //是否来自其他订单，如果是屏蔽“列表获取”（外部传入数据）
        if (isFromExternalVchtype() && !isChooseBill()) {
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
        } else {
            Boolean jur = RecheckMenuJur.getERPJur("0107");
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(jur);
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder).setTitle("参考销售单");
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder).setVisible(jur);
        }
    }

    /**
     * Page start and end are reported under the same page name so the statistics service can pair
     * them into one visit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "销售退货单SaleBackBillActivityfromv300p");//自定义页面名称
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "销售退货单SaleBackBillActivityfromv300p");//自定义页面名称
    }

    /**
     * Null or empty extra means false; only the two listed conversion kinds count as a chosen
     * bill.
     */
    @Override
    protected boolean isChooseBill() {
        if (StringUtils.isNullOrEmpty(externalVchtypeExtra)) return false;
        return externalVchtypeExtra.equals("saleordertosalebill") ||
                externalVchtypeExtra.equals("salebacktosalebill");
    }

    /**
     * Uses the price-showing adapter, allows negative quantities to be typed and enables price
     * editing only when the modifyPrice permission is set.
     */
    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {
        BillItemWithPriceAdapterfromv300 adapter = new BillItemWithPriceAdapterfromv300(mContext, billDetailList, billConfigModel, true, true);
        adapter.setInputNegativeQty(true);
        adapter.setModifyPrice(modifyPrice);
        return adapter;
    }

    /**
     * The sales-return model is created before super.initParams, so billNdxModel is already set
     * when the base initialization runs.
     */
    @Override
    protected void initParams() {

        billNdxModel = new NdxModel_SaleBackBill();
        super.initParams();
        // Missing extras become empty strings, so later string comparisons and JSON output see ""
        // rather than null.
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");
    }

    @Override
    protected void addChildHeaderView(ViewGroup viewGroup) {
        // When the PDA scan control is shown elsewhere, the warehouse row drops its divider and
        // the inline scan view is not added. In that case pdaBarCodeScanView stays null.
        boolean isShowPDA = isSupportPDA();//是否显示PDA扫描控件

        //日期
        billDateView = ViewCommon.addDateSelectfromv300(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        viewGroup.addView(billDateView);

        //客户
        ctypeView = ViewCommon.addCTypeSelectfromv300(this, "客户", true);
        ctypeView.setIsShowStatus(true);
        ctypeView.setOnSelectClickListener(onSelectClickListener);
        viewGroup.addView(ctypeView);

        //仓库
        ktypeView = ViewCommon.addKTypeSelectfromv300(this, "仓库", true);
        ktypeView.setDivideVisible(!isShowPDA);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        viewGroup.addView(ktypeView);

        //pda条码扫描模块
        if (!isShowPDA && isSupportMorePda) {
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            viewGroup.addView(pdaBarCodeScanView);
        }

        // The product selection row is appended last, after the warehouse or scan row.
        addSelectPtypeView(viewGroup);

    }

    @Override
    protected void addChildFooterView(ViewGroup viewGroup) {
        // The total is display-only and is masked when the user lacks the viewPrice permission.
        totalView = ViewCommon.addMoneyEditViewfromv300(this, "合计金额", false);
        totalView.setEnableClick(false);
        totalView.setIsShowCipherText(!viewPrice);//是否隐藏金额
        viewGroup.addView(totalView);

        //本次付款-多账户
        payAccountView = ViewCommon.addAtypeShowListSelectfromv300(this, "本次付款", "本次应付", false, false);
        payAccountView.setSelectorTitle("付款账户");
        payAccountView.setIsShowCipherText(!viewPrice);//是否隐藏金额
        payAccountView.setCanInputMinus(false);//不能输入负数
        payAccountView.setEnableClick(viewPrice, R.color.color_111111, R.color.color_111111);
        payAccountView.setOnSelectClickListener(onSelectClickListener);
        viewGroup.addView(payAccountView);

        //添加分隔View
        addDividerView(viewGroup);

        //经手人
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelectfromv300(this, "经办人", false);
            etypeView.setOnSelectClickListener(onSelectClickListener);
            viewGroup.addView(etypeView);
        }

        //部门
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelectfromv300(this, "部门", false);
            dtypeView.setOnSelectClickListener(onSelectClickListener);
            viewGroup.addView(dtypeView);
        }

        //自定义1
        if (billConfigModel.userdefined01) {
            userdefined01View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            viewGroup.addView(userdefined01View);
        }

        //自定义2
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            viewGroup.addView(userdefined02View);
        }

        //自定义3
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            viewGroup.addView(userdefined03View);
        }

        //自定义4
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            viewGroup.addView(userdefined04View);
        }

        //自定义5
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            viewGroup.addView(userdefined05View);
        }

        //备注
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        // After each finished edit the remark's character counter is refreshed.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String text) {
                commentView.updateFontCount();
            }
        }));
        commentView.setScrollEnable(false);
        viewGroup.addView(commentView);

    }

    /**
     * Must run before packaging, because packageBillTitle reads only billNdxModel and never the
     * views. Optional fields are copied only when their view exists; otherwise the model keeps
     * what setDefaultData put there, such as the default handler id.
     */
    @Override
    protected void beforeSaveBill() {
        //保存前将输入值填充到ndx中
        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        //详细保存view里面的头部信息
        billNdxModel.ctypeid = ctypeView.getValue();
        billNdxModel.cfullname = ctypeView.getName();
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }
        // The supplier fields are always blanked for this bill.
        billNdxModel.sfullname = "";
        billNdxModel.stypeid = "";
        // The settlement total comes from the sum of the accounts entered in the payment view.
        billNdxModel.settletotal = payAccountView.getAccountTotal();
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

    /**
     * These fixed strings identify the bill kind and the server methods used by the base class for
     * initializing and submitting it.
     */
    @Override
    public String getBillType() {
        return "salebackbill";
    }

    @Override
    protected String getInitBillMethod() {
        return "initsalebackbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitsalebackbill";
    }

    /**
     * For a chosen bill the source customer is remembered, so a later customer change in the
     * selection listener can detect it and drop the chosen lines.
     */
    @Override
    public void displayNdxDataByView(NdxModel_SaleBackBill ndx) {
        if (isChooseBill()) {
            choosebillbctypeid = ndx.getCtypeid();
            choosebillbcfullname = ndx.getCfullname();
        }
        //这里因为有明细，所以始终确保日期
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {//当前日期为空->取初始化日期
            if (StringUtils.isNullOrEmpty(ndx.getBilldate()))//新单据的日期为空，取当前日期
                ndx.billdate = DateTimeUtils.getNowDateString();
        } else
            ndx.billdate = billDateView.getValue();
        billDateView.setName(ndx.getBilldate());
        billDateView.setValue(ndx.getBilldate());
        ctypeView.setName(ndx.getCfullname());
        ctypeView.setValue(ndx.getCtypeid());
        ktypeView.setName(ndx.getKfullname());
        ktypeView.setValue(ndx.getKtypeid());

        //获取客户信息
        BillComFunc.getBCtypeInfo(this, ndx.getCtypeid(),
                BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
                    @Override
                    public void defaultInfo(BCTypeDefaultInfo info) {
                        ctypeView.setStatusValue(DecimalUtils.stringToDouble(info.getDebttotal()));
                    }
                });

        //若是通过业务获取的，disable
        ctypeView.setEnableClick(!isFromExternalVchtype());

        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        // When the tax-inclusive total is missing, the plain total is shown instead; the payment
        // view's expected amount uses the real total.
        if (StringUtils.isNullOrEmpty(ndx.getBilltaxtotal())) {
            ndx.setBilltaxtotal(ndx.getBilltotal());
        }
        totalView.setValue(ndx.getBilltaxtotal());
        payAccountView.setShouldtotal(ndx.getRealtotal());
        payAccountView.setEditAccountList(billSettle);

        if (billConfigModel.etype) {
            etypeView.setName(ndx.getEfullname());
            etypeView.setValue(ndx.getEtypeid());
        }
        if (billConfigModel.dtype) {
            dtypeView.setName(ndx.getDfullname());
            dtypeView.setValue(ndx.getDtypeid());
        }
        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(ndx.getUserdefined01());
        }
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(ndx.getUserdefined02());
        }
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(ndx.getUserdefined03());
        }
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(ndx.getUserdefined04());
        }
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(ndx.getUserdefined05());
        }

        commentView.setValue(ndx.getSummary());

    }

    /**
     * New bill: today's date and the defaults are written into billNdxModel first and then
     * mirrored into the views.
     */
    @Override
    public void setDefaultData() {
        //默认日期为当日
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        //参数设置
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

        //获取客户信息
        BillComFunc.getBCtypeInfo(this, billNdxModel.getCtypeid(),
                BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
                    @Override
                    public void defaultInfo(BCTypeDefaultInfo info) {
                        ctypeView.setStatusValue(DecimalUtils.stringToDouble(info.getDebttotal()));
                    }
                });

        //默认入库仓库
        billNdxModel.ktypeid = billConfigModel.inktypeid;
        billNdxModel.kfullname = billConfigModel.inkfullname;
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());

        //默认经手人
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        //默认部门
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }

        //PDA
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        //自定义关联值
        if (!billNdxModel.getCtypeid().equals("")) {
            getUserdefinedRelationInfo("ctype", billNdxModel.getCtypeid());
        }
        if (!billNdxModel.getKtypeid().equals("")) {
            getUserdefinedRelationInfo("ktype", billNdxModel.getKtypeid());
        }
        if (!billNdxModel.getEtypeid().equals("")) {
            getUserdefinedRelationInfo("etype", billNdxModel.getEtypeid());
        }
        if (!billNdxModel.getDtypeid().equals("")) {
            getUserdefinedRelationInfo("dtype", billNdxModel.getDtypeid());
        }
    }

    /**
     * After the base recomputes the sums, the header gets the quantity, untaxed total and
     * tax-inclusive total. The total view shows the tax-inclusive figure or a mask when prices are
     * hidden.
     */
    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();
        //更新单据头上的数量+总计信息
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);//不含税总计
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);//含税总计


        totalView.setValue(viewPrice ? billNdxModel.getBilltaxtotal() : ConstValue.PASWORDDISP);
    }

    /**
     * Dropping the source bill also clears the remark.
     */
    @Override
    protected void removeDetailFromChooseBill(boolean isDelSourceBillCode) {
        super.removeDetailFromChooseBill(isDelSourceBillCode);
        if (isDelSourceBillCode) {
            billNdxModel.setSummary("");
        }
    }

    /**
     * All failures are collected first and shown together in one dialog. With details false only
     * the date is checked.
     */
    @Override
    public boolean checkValidity(boolean details) {
        List<String> s = new ArrayList<>(0);
        if (billDateView.getValue().equals("")) {
            s.add("日期不能为空，请选择日期");
        }
        if (details) {
            if (ctypeView.getName().equals("")) {
                s.add("客户不能为空，请选择客户");
            }
            if (ktypeView.getName().equals("")) {
                s.add("仓库不能为空，请选择仓库");
            }
            // A negative total is rejected. The 1E8 check rejects anything above one hundred
            // million, so 100000000 passes while 100000000.01 fails.
            double total = DecimalUtils.stringToDouble(totalView.getValue());
            //金额为负，给出提示
            if (total < 0) {
                s.add("金额合计不能为负数");
            }
            if (Math.abs(total) > 1E8) {
                s.add("金额超过系统允许值");
            }
            //付款总计不能为负
            if (DecimalUtils.totalToZeroReturnDouble(payAccountView.getAccountTotal()) < 0) {
                s.add("付款金额不能为负数");
            }

            s.addAll(billDetailCheckValidate(billDetailList));
        }

        if (s.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext, "提示", s).setCancelText("确定").show();
            return false;
        }
        return true;
    }

    /**
     * Rows are numbered from 1 in the messages. A zero or unparsable quantity is rejected. Lines
     * from a chosen bill may not be negative, even though the adapter accepts negative input for
     * manual lines. A negative tax-inclusive price is always rejected.
     */
    @Override
    protected List<String> billDetailCheckValidate(ArrayList<DetailModel_SaleBackBill> billDetailList) {
        //检查单据明细数据合格规则
        List<String> s = new ArrayList<>(0);
        int i = 1;
        for (DetailModel_SaleBackBill model : billDetailList) {
            if (DecimalUtils.stringToDouble(model.getQty()) == 0) {
                s.add(String.format("第%d行明细数量不能为空或零", i));
            }
            if (model.fromchoosebill && DecimalUtils.stringToDouble(model.getQty()) < 0) {
                s.add(String.format("第%d行明细为选单数据，数量不能为负", i));
            }
            if (DecimalUtils.stringToDouble(model.getTaxprice()) < 0) {
                s.add(String.format("第%d行明细单价不能为负数", i));
            }
            i++;
        }
        return s;
    }

    /**
     * Built fresh from the current customer and warehouse each time, so the product picker,
     * scanner and detail editor always see the latest header choices and price permissions.
     */
    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        BaseListBillConfigModel blcm = new BaseListBillConfigModel(ctypeView.getValue(), ktypeView.getValue());
        blcm.setStorageunit("false");
        blcm.setShowKtype(true);
        blcm.setShowGift(hasGiftLimit);
        blcm.hideBlockNo = false;
        // Serial-number display follows the app-wide setting.
        blcm.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        blcm.hideDiscount = false;
        blcm.hideTax = false;
        blcm.kfullname = ktypeView.getName();
        blcm.hasPriceLimit = viewPrice;
        blcm.hasModifyPriceLimit = modifyPrice;
        blcm.billName = getBillType();//单据名称
        return blcm;
    }

    @Override
    protected void toSelectPtype() {
        BaseInfoCommon.baseBillPtypefromv300(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // Scanning is scoped to the current warehouse and customer and receives the bill's current
        // serial-number list.
        WlbScanActivity.startKCTypeScan(this, getBillType(), true, ktypeView.getValue(), ctypeView.getValue(), billSNList);
    }

    /**
     * The header model and configs travel as intent extras, while the detail and serial-number
     * lists are shared through the BillViewDataHolder singleton. The edit result returns under
     * TO_EDIT_DETAIL.
     */
    @Override
    protected void toEditDetailItem(int position) {
        super.toEditDetailItem(position);
        Intent intent = new Intent();
        intent.setClass(mContext, SaleBackBillDetailEditfromv300.class);
        intent.putExtra("billdetail_ndxmodel", billNdxModel);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    /**
     * Referencing an earlier sale needs a customer; without one only a toast is shown. Otherwise
     * the chooser opens with the customer's id, name and status value.
     */
    @Override
    protected void toOptionsReferorder() {
        String ctypeId = "";
        String ctypeName = "";
        String customerSaleState = "";
        if (ctypeView !=null) {
            ctypeId = ctypeView.getValue();
            ctypeName = ctypeView.getName();
            customerSaleState = ctypeView.getStatusValue();
        }
        if (StringUtils.isNullOrEmpty(ctypeId)) {
            ToastUtils.getInstance().show(mContext, "请先选择客户");
        } else {
            ChooseBackBillWithCtype.startActivity(this, "true", ctypeName, ctypeId, customerSaleState, 103);
        }
    }

    @Override
    protected void toOptionsHistoryrecord() {
    }

    /**
     * The five relation setters ignore values for custom fields that are not configured, since
     * their views are null.
     */
    @Override
    protected void setUserdefined01RelationInfo(String value) {
        if(userdefined01View!=null) {
            userdefined01View.setValue(value);
        }
    }

    @Override
    protected void setUserdefined02RelationInfo(String value) {
        if(userdefined02View!=null) {
            userdefined02View.setValue(value);
        }
    }

    @Override
    protected void setUserdefined03RelationInfo(String value) {
        if(userdefined03View!=null) {
            userdefined03View.setValue(value);
        }
    }

    @Override
    protected void setUserdefined04RelationInfo(String value) {
        if(userdefined04View!=null) {
            userdefined04View.setValue(value);
        }
    }

    @Override
    protected void setUserdefined05RelationInfo(String value) {
        if(userdefined05View!=null) {
            userdefined05View.setValue(value);
        }
    }

    /**
     * Stops silently on failed validation, when the adapter reports no footers or when no submit
     * tool exists. beforeSaveBill runs before submit so the packaging callback sees current
     * values.
     */
    @Override
    public void submitBill(boolean showmsg) {
        if (!checkValidity(showmsg)) return;
        if (recyclerAdapter.getFootersCount() <= 0) {
            return;
        }
        if(submitBillTool == null) return;
        beforeSaveBill();
        //保存提交
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
        // The tool asks for the JSON through this callback, passing again and hintcode, and each
        // call rebuilds the payload from the current model.
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean showMsg, String again, String hintcode) {
                return getBillJSONString(showMsg, again, hintcode);
            }
        });
        submitBillTool.submit(showmsg);
    }

    /**
     * 获取单据json数据
     *
     * @param showMsg  是否显示提示信息
     * @param again    提交参数again
     * @param hintcode 提示码
     * @return 单据json
     */
    private String getBillJSONString(boolean showMsg, String again, String hintcode) {
        // A JSONException is only logged, so the string returned may miss sections added after the
        // failure.
        JSONObject billJson = new JSONObject();
        try {
            billJson.put("billtitle", packageBillTitle(showMsg, again, hintcode));
            // Without a payment view an empty settlement list is sent instead of omitting the key.
            if (payAccountView != null) {
                billJson.put("billsettle", packageSettleAccount(payAccountView.getEditAccountList()));
            }else{
                billJson.put("billsettle", packageSettleAccount(new ArrayList<>()));
            }
            billJson.put("billdetail", packageBillDetail());
            //序列号
            billJson.put("billsn", packageBillSN());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billJson.toString();
    }

    /**
     * Values come only from billNdxModel. The billtotal key carries the tax-inclusive total and
     * the supplier id is always blank.
     */
    @Override
    public JSONObject packageBillTitle(boolean showMsg, String again, String hintcode) {
        JSONObject head = new JSONObject();
        try {
            head.put("hintcode", hintcode);
            head.put("timestamp", billNdxModel.getTimestamp());
            head.put("_typevalue", billNdxModel.get_typevalue());
            head.put("vchcode", billNdxModel.getVchcode());
            head.put("date", billNdxModel.getBilldate());
            head.put("ctypeid", billNdxModel.getCtypeid());
            head.put("externalvchcode", billNdxModel.getExternalvchcode());
            head.put("externalvchtype", billNdxModel.getExternalvchtype());
            head.put("sourcevchcode", billNdxModel.getSourcevchcode());
            head.put("sourcevchtype", billNdxModel.getSourcevchtype());
            head.put("ktypeid", billNdxModel.getKtypeid());
            head.put("stypeid", "");
            head.put("settletotal", "");
            head.put("etypeid", billNdxModel.getEtypeid());
            head.put("dtypeid", billNdxModel.getDtypeid());
            head.put("summary", billNdxModel.getSummary());
            head.put("billtotal", billNdxModel.getBilltaxtotal());
            head.put("_type", billNdxModel.get_type());
            head.put("guid", billNdxModel.getGuid());
            head.put("again", again);
            head.put("userdefined01", billNdxModel.getUserdefined01());
            head.put("userdefined02", billNdxModel.getUserdefined02());
            head.put("userdefined03", billNdxModel.getUserdefined03());
            head.put("userdefined04", billNdxModel.getUserdefined04());
            head.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return head;
    }

    @Override
    public JSONArray packageBillDetail() {
        JSONArray details = new JSONArray();
        // One JSON object per detail row. A row whose serialization throws is logged and left out,
        // because it is added to the array only at the end of its try block.
        for (DetailModel_SaleBackBill detailModel : billDetailList) {
            JSONObject detail = new JSONObject();
            try {
                detail.put("dlyorder", detailModel.getDlyorder());
                detail.put("wlbcustom01", detailModel.getWlbcustom01());
                detail.put("wlbcustom02", detailModel.getWlbcustom02());
                detail.put("wlbcustom03", detailModel.getWlbcustom03());
                detail.put("_typeid", detailModel.get_typeid());
                // A row without its own warehouse falls back to the header warehouse.
                if (StringUtils.isNullOrEmpty(detailModel.getKtypeid())) {
                    detail.put("ktypeid", billNdxModel.getKtypeid());
                } else {
                    detail.put("ktypeid", detailModel.getKtypeid());
                }
                detail.put("externalvchcode", detailModel.getExternalvchcode());//外部单据号
                detail.put("externaldlyorder", detailModel.getExternaldlyorder());//外部单据行号
                detail.put("unit", detailModel.getUnit());
                detail.put("qty", detailModel.getQty());
                detail.put("price", detailModel.getPrice());
                detail.put("total", detailModel.getTotal());
                detail.put("discountprice", detailModel.getDiscountprice());
                detail.put("discounttotal", detailModel.getDiscounttotal());
                detail.put("discount", detailModel.getDiscount());
                detail.put("tax", detailModel.getTax());
                detail.put("taxprice", detailModel.getTaxprice());
                detail.put("tax_total", detailModel.getTax_total());
                detail.put("taxtotal", detailModel.getTaxtotal());
                detail.put("comment", detailModel.getComment());
                detail.put("snrelationdlyorder", detailModel.getSnrelationdlyorder());
                detail.put("gift", detailModel.getGift());
                detail.put("blockno", detailModel.getBlockno());
                detail.put("prodate", detailModel.getProdate());
                detail.put("productdate", detailModel.getProductdate());
                // The row's expiry date is sent under the deadlinedate key.
                detail.put("deadlinedate", detailModel.getExpiredate());
                detail.put("freedom01", detailModel.getFreedom01());
                detail.put("freedom02", detailModel.getFreedom02());
                detail.put("freedom03", detailModel.getFreedom03());
                detail.put("freedom04", detailModel.getFreedom04());
                detail.put("freedom05", detailModel.getFreedom05());
                detail.put("userdefined01", detailModel.getUserdefined01());
                detail.put("userdefined02", detailModel.getUserdefined02());
                detail.put("userdefined03", detailModel.getUserdefined03());
                detail.put("userdefined04", detailModel.getUserdefined04());
                detail.put("userdefined05", detailModel.getUserdefined05());

                // Property ids are sent only when properties are enabled app-wide and both ids are
                // present; the unit rate only when it is present.
                if (AppSetting.getAppSetting().getUsePropsBool() && null != detailModel.getPropid1() && null != detailModel.getPropid2()) {
                    detail.put("propid1", detailModel.getPropid1());
                    detail.put("propid2", detailModel.getPropid2());
                }
                if (null != detailModel.getUnitrate()) {
                    detail.put("unitrate", detailModel.getUnitrate());
                }
                detail.put("dlycomboid", detailModel.getDlycomboid());
                detail.put("comboid", detailModel.getComboid());
                detail.put("ptypesuiteqty", detailModel.getPtypesuiteqty());
                details.put(detail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return details;
    }
}
