/*
 * Runs the sale-return bill entry screen on top of the generic bill base class. It builds header
 * selectors (date, customer, warehouse) and footer fields (total, payment accounts, optional
 * handler, department and five user-defined fields, remark). It fills them from a loaded bill
 * model or from defaults, and copies them back into the model before saving. It works on inherited
 * state shared with the base class: billNdxModel, billDetailList, billSettle, billSNList, the
 * running sum strings and the scanner model. Submitting runs checkValidity, then beforeSaveBill,
 * then passes the submit tool a callback that builds the title, settlement, detail and SN JSON
 * sections. One selector listener keeps the model's customer in step with the view and refreshes
 * the scanner ids and save button state after each selection.
 */
package com.nordenia.business.billsnew.billactivity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.sale.SaleBackBillDetailEdit;
import com.nordenia.business.bills.choosebills.ChooseBackBillWithCtype;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapter;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillNew;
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
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorAtypeListView;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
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
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed with the sale-return header and detail models, so the inherited billNdxModel and
 * billDetailList hold exactly those types in every method below.
 */
public class SaleBackBillNewActivity extends BaseBillNew<NdxModel_SaleBackBill, DetailModel_SaleBackBill> {

    public static Intent INTENT;

    /**
     * Holds the bill date as a string; an empty value keeps the save button disabled and fails
     * checkValidity.
     */
    private DateSelectorView billDateView;
    private BaseInfoSelectorView ctypeView; //客户信息
    private BaseInfoSelectorView ktypeView; //仓库信息
    /**
     * Created only when billConfigModel.etype is set (dtypeView likewise with dtype), so it can be
     * null; methods guard access either by that flag or by a null check.
     */
    private BaseInfoSelectorView etypeView; //经办人信息
    private BaseInfoSelectorView dtypeView; //部门信息
    private BaseMoneyEditView totalView; //合计
    private BaseInfoSelectorAtypeListView payAccountView; //付款账户
    private LabelMultiEditView commentView; //备注
    /**
     * The five user-defined views exist only when their matching billConfigModel flag is true;
     * every read and write below is guarded by the same flag.
     */
    private BaseTextEditView userdefined01View;
    private BaseTextEditView userdefined02View;
    private BaseTextEditView userdefined03View;
    private BaseTextEditView userdefined04View;
    private BaseTextEditView userdefined05View;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the app-wide activity manager under the key "SaleBackBill".
        ActivityManager.getInstance().addActivity("SaleBackBill", this);
        // Tags the shared scanner model with "salebackbill" from getBillType, so scans made on
        // this screen carry that bill type.
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_sale_back);
    }

    @Override
    protected void setMenuItemVisible(Menu menu) {
        // Editing an existing bill always hides the bill-list option, whatever the permissions
        // are.
        if (billNdxModel.getOperation().equals("edit")) {
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
        } else {
            // A bill opened from an external bill type that isChooseBill does not accept also
            // hides the bill-list option.
            if (isFromExternalVchtype() && !isChooseBill()) {
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
            } else {
                // Otherwise the bill-list and reference-order options are both shown only when the
                // ERP permission check for "0107" passes, and the reference-order item gets its
                // own title for this bill.
                Boolean billListJur = RecheckMenuJur.getERPJur("0107");
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(billListJur);
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder).setTitle("参考销售单");
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder).setVisible(billListJur);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page label as onPause, so the statistics service can pair each start with
        // its end.
        StatService.onPageStart(this, "SaleBackBillp 销售退货单");

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "SaleBackBillp 销售退货单");
    }

    @Override
    protected boolean isChooseBill() {
        // A null or empty extra means no chosen source bill, so the answer is false.
        if (StringUtils.isNullOrEmpty(externalVchtypeExtra))
            return false;
        // Only "saleordertosalebill" and "salebacktosalebill" count as chosen bills; changing the
        // customer clears externalVchtypeExtra, which turns this back to false.
        return externalVchtypeExtra.equals("saleordertosalebill") || externalVchtypeExtra.equals("salebacktosalebill") ? true : false;
    }

    @Override
    protected BillItemParentAdapter getBillAdapter() {
        // Detail rows use the price-showing adapter, bound to the shared billDetailList and
        // billConfigModel so edits to either list show up in the rows.
        return new BillItemWithPriceAdapter(mContext, billDetailList, billConfigModel, true, true);
    }

    @Override
    protected void initParams() {
        // The model is created before super.initParams runs, so anything that call does with
        // billNdxModel sees this sale-return instance rather than null.
        billNdxModel = new NdxModel_SaleBackBill();
        super.initParams();
        // Missing external bill extras are stored as empty strings, so the title JSON and later
        // comparisons never see null here.
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");
    }


    @Override
    protected void addChildHeaderView(ViewGroup viewGroup) {
        // Header order is date, customer, warehouse, then the product-selection row added by
        // addSelectPtypeView.
        billDateView = ViewCommon.addDateSelect(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        viewGroup.addView(billDateView);

        ctypeView = ViewCommon.addCTypeSelect(this, "客户", true);
        // The status area is enabled because it later shows the customer's debt total fetched
        // through BillComFunc.
        ctypeView.setIsShowStatus(true);
        ctypeView.setOnSelectClickListener(onSelectClickListener);
        viewGroup.addView(ctypeView);

        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
        ktypeView.setDivideVisible(false);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        viewGroup.addView(ktypeView);
        addSelectPtypeView(viewGroup);
    }

    /**
     * 将明细表尾布局添加到界面中
     */
    @Override
    protected void addChildFooterView(ViewGroup vGroup) {
        // The total is display-only; when viewPrice is false it shows cipher text instead of the
        // amount.
        totalView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        totalView.setEnableClick(false);
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setValueTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        vGroup.addView(totalView);

        // The payment account list may not take negative input, and it can be clicked open only
        // when viewPrice allows prices to be seen.
        payAccountView = ViewCommon.addAtypeShowListSelect(this, "本次付款", "本次应付", false, false);
        payAccountView.setSelectorTitle("付款账户");
        payAccountView.setIsShowCipherText(!viewPrice);
        payAccountView.setCanInputMinus(false);
        payAccountView.setEnableClick(viewPrice, com.zalderex.R.color.color_4F60CB, com.zalderex.R.color.color_4F60CB);
        // Shares onSelectClickListener, which sets the list's payable amount to the current
        // tax-inclusive total each time it is opened.
        payAccountView.setOnSelectClickListener(onSelectClickListener);
        vGroup.addView(payAccountView);
        addDividerView(vGroup);

        // Handler and department selectors are optional per the bill configuration, which leaves
        // their fields null when the flag is off.
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelect(this, "经办人", false);
            vGroup.addView(etypeView);
        }

        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelect(this, "部门", false);
            vGroup.addView(dtypeView);
        }

        if (billConfigModel.userdefined01) {
            // Each user-defined field takes its label from the configured name (userdefinedname01
            // to 05) and gets an input watcher on its edit text.
            userdefined01View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            vGroup.addView(userdefined01View);
        }

        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            vGroup.addView(userdefined02View);
        }

        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            vGroup.addView(userdefined03View);
        }

        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            vGroup.addView(userdefined04View);
        }

        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            vGroup.addView(userdefined05View);
        }

        // The remark field gets the same input watcher as the user-defined fields, and its own
        // scrolling is switched off.
        commentView = ViewCommon.addLabelMultiEditView(this, "备注", false);
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        vGroup.addView(commentView);
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the view values into the header model; submitBill calls this before the JSON
        // callback is registered, so the JSON reads these values.
        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;
        // Both billtotal and billtaxtotal take the tax-inclusive sum here, whereas refreshSumValue
        // puts the pre-tax sum into billtotal.
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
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
        // The supplier fields are blanked so that a sale return never carries a supplier.
        billNdxModel.sfullname = "";
        billNdxModel.stypeid = "";
        // packageBillTitle sends settletotal as an empty string, so the paid amount goes out
        // through the billsettle array built from the account list.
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

    @Override
    public void setSaveEnable() {
        // Saving is enabled only when there is at least one detail row, a date, a customer name
        // and a warehouse name; a customer with an id but an empty name still disables saving.
        boolean enable = true;
        if (billDetailList.size() <= 0) {
            enable = false;
        }
        if (billDateView.getValue().equals("")) {
            enable = false;
        }
        if (ctypeView.getName().equals("")) {
            enable = false;
        }
        if (ktypeView.getName().equals("")) {
            enable = false;
        }
        btnSave.setEnabled(enable);

    }

    @Override
    public void displayNdxDataByView(NdxModel_SaleBackBill billModel) {
        // The date view wins when it already has a value; otherwise the model keeps its own date,
        // or gets today's date when it has none. For example, with an empty view and an empty
        // model the view ends up showing today.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(billModel.getBilldate())) {
                billModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            billModel.billdate = billDateView.getValue();
        }
        billDateView.setName(billModel.getBilldate());
        billDateView.setValue(billModel.getBilldate());

        ctypeView.setName(billModel.getCfullname());
        ctypeView.setValue(billModel.getCtypeid());
        ktypeView.setName(billModel.getKfullname());
        ktypeView.setValue(billModel.getKtypeid());
        // The customer's debt total is looked up by customer id and shown as the selector's status
        // value when the listener delivers it; toOptionsReferorder later reads that status value
        // back.
        BillComFunc.getBCtypeInfo(this, billModel.getCtypeid(), BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo cTypeDefaultInfo) {
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(cTypeDefaultInfo.getDebttotal()));
            }
        });
        // A bill that came from an external bill type keeps its customer locked.
        ctypeView.setEnableClick(!isFromExternalVchtype());
        // The scanner model must follow the currently shown customer and warehouse ids, so it is
        // refreshed after every fill.
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        // An empty tax-inclusive total falls back to billtotal, so the footer and the title's
        // billtotal field always show one of the two.
        if (StringUtils.isNullOrEmpty(billModel.getBilltaxtotal())) {
            billModel.setBilltaxtotal(billModel.getBilltotal());
        }
        totalView.setValue(billModel.getBilltaxtotal());

        // The payable amount starts from realtotal, and the account view is given the shared
        // billSettle list itself, which a long click on the list later clears in place.
        payAccountView.setShouldtotal(billModel.getRealtotal());
        payAccountView.setEditAccountList(billSettle);

        if (billConfigModel.etype) {
            etypeView.setName(billModel.getEfullname());
            etypeView.setValue(billModel.getEtypeid());
        }

        if (billConfigModel.dtype) {
            dtypeView.setName(billModel.getDfullname());
            dtypeView.setValue(billModel.getDtypeid());
        }

        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(billModel.getUserdefined01());
        }
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(billModel.getUserdefined02());
        }
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(billModel.getUserdefined03());
        }
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(billModel.getUserdefined04());
        }
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(billModel.getUserdefined05());
        }

        commentView.setValue(billModel.getSummary());
    }

    @Override
    public void setDefaultData() {
        // New bills always start with today's date, whatever the view held.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());
        if (isFromExternalVchtype()) {
            // From an external bill the customer comes from the intent extras and is locked;
            // getStringExtra gives null for an absent extra.
            billNdxModel.cfullname = getIntent().getStringExtra("cfullname");
            billNdxModel.ctypeid = getIntent().getStringExtra("ctypeid");
            ctypeView.setName(billNdxModel.getCfullname());
            ctypeView.setValue(billNdxModel.getCtypeid());
            ctypeView.setEnableClick(false);
        } else {
            // Otherwise the configured default customer is used and the selector stays clickable.
            billNdxModel.cfullname = billConfigModel.cfullname;
            billNdxModel.ctypeid = billConfigModel.ctypeid;
            ctypeView.setName(billNdxModel.getCfullname());
            ctypeView.setValue(billNdxModel.getCtypeid());
        }

        BillComFunc.getBCtypeInfo(this, billNdxModel.getCtypeid(), BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo cTypeDefaultInfo) {
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(cTypeDefaultInfo.getDebttotal()));
            }
        });



        // The default warehouse comes from the configuration's inktypeid and inkfullname.
        billNdxModel.ktypeid = billConfigModel.inktypeid;
        billNdxModel.kfullname = billConfigModel.inkfullname;
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());
        // Handler and department defaults are written into the model even when their views were
        // not created; the null checks only skip filling the views.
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
        // Points the scanner at the customer and warehouse that were just set.
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    @Override
    protected void refreshSumValue() {
        // The base class recomputes the running sums first; the model then takes the quantity, the
        // pre-tax total (sTotalSum) and the tax-inclusive total (sTax_TotalSum).
        super.refreshSumValue();
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        // The footer shows the tax-inclusive total, or the masking constant when prices may not be
        // seen.
        totalView.setValue(viewPrice ? billNdxModel.getBilltaxtotal() : ConstValue.PASWORDDISP);
    }


    @Override
    protected void removeDetailFromChooseBill(boolean isChangeInfo) {
        // When isChangeInfo is true, as on a customer change, the remark is cleared as well as the
        // chosen-bill details.
        super.removeDetailFromChooseBill(isChangeInfo);
        if (isChangeInfo) {
            billNdxModel.setSummary("");
        }
    }

    @Override
    public boolean checkValidity() {
        // Checks run in order and stop at the first failure, showing its toast.
        if (billDateView.getValue().equals("")) {
            showToast("单据日期不能为空");
            return false;
        }
        // The total is parsed from the footer text, so it reflects what the view currently shows.
        double total = DecimalUtils.stringToDouble(totalView.getValue());
        if (total < 0) {
            showToast("金额合计不能为负数");
            return false;
        }

        // Negatives have already returned, so this is an upper limit: 100000000 passes and
        // 100000000.01 is rejected.
        if (Math.abs(total) > 100000000) {
            showToast("金额超过系统允许值");
            return false;
        }
        // The payment total is converted to a number before the check, and a negative amount is
        // rejected.
        if (DecimalUtils.totalToZeroReturnDouble(payAccountView.getAccountTotal()) < 0) {
            showToast("付款金额不能为负数");
            return false;
        }

        return true;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Built from the current customer and warehouse ids, so product selection, detail editing
        // and pricing all work against the header's choices.
        BaseListBillConfigModel listBillConfigModel = new BaseListBillConfigModel(ctypeView.getValue(), ktypeView.getValue());
        listBillConfigModel.setStorageunit("false");//是否显示参考库存
        listBillConfigModel.setShowKtype(true);//是否显示仓库
        listBillConfigModel.setShowGift(hasGiftLimit);//是否显示赠品
        listBillConfigModel.hideBlockNo = false;//是否隐藏批次号
        // Whether SN is hidden follows the app setting for SN use by warehouse.
        listBillConfigModel.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();//是否隐藏SN
        listBillConfigModel.hideDiscount = false;//是否隐藏折扣
        listBillConfigModel.hideTax = false;//是否隐藏税率
        listBillConfigModel.kfullname = ktypeView.getName();//仓库名称
        // The price view and price change rights are passed on, so downstream screens can mask or
        // lock prices.
        listBillConfigModel.hasPriceLimit = viewPrice;
        listBillConfigModel.hasModifyPriceLimit = modifyPrice;
        listBillConfigModel.billName = getBillType();
        return listBillConfigModel;
    }

    @Override
    protected void toSelectPtype() {
        BaseInfoCommon.baseBillPtype(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // The scan screen gets the warehouse id, the customer id and the SN list already on this
        // bill.
        WlbScanActivity.startKCTypeScan(this, getBillType(), true, ktypeView.getValue(), ctypeView.getValue(), billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        // The edit screen gets the header model, the row index and row, and both configurations;
        // the row index lets the result be matched back to billDetailList.
        Intent intent = new Intent();
        intent.setClass(mContext, SaleBackBillDetailEdit.class);
        intent.putExtra("billdetail_ndxmodel", billNdxModel);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_rowdata", billDetailList.get(position));
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        // The SN list goes to the edit screen through the shared holder, not the intent. The
        // result comes back under TO_EDIT_DETAIL.
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }


    @Override
    protected void toOptionsHistoryrecord() {

    }

    @Override
    protected void toOptionsReferorder() {

        // Defaults keep the lookups safe when the header has not been built yet.
        String ctypeID = "";
        String ctypeName = "";
        String barginPrice = "";
        if (ctypeView != null) {
            ctypeID = ctypeView.getValue();
            ctypeName = ctypeView.getName();
            // The status value holds the customer's debt total, filled by displayNdxDataByView or
            // setDefaultData.
            barginPrice = ctypeView.getStatusValue();
        }
        // A reference bill can only be chosen for a known customer, so an empty id stops here with
        // a toast.
        if (StringUtils.isNullOrEmpty(ctypeID)) {
            ToastUtils.getInstance().show(mContext, "请先选择客户");
            return;
        }
        // Opens the chooser filtered by this customer with request code 103, so the result returns
        // under that code.
        ChooseBackBillWithCtype.startActivity(this, "true", ctypeName, ctypeID, barginPrice, 103);
    }

    @Override
    public void submitBill() {
        // Order matters: validation, then the adapter and tool checks, then beforeSaveBill copies
        // the views into the model, then the tool submits.
        if (!checkValidity()) {
            return;
        }
        // Nothing is submitted when the adapter reports no footer rows.
        if (recyclerAdapter.getFootersCount() <= 0) {
            return;
        }
        if (submitBillTool == null) {
            return;
        }

        beforeSaveBill();
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
        // The tool calls back with oldorderbook, again and hintcode when it needs the body, so the
        // JSON is built at that moment from the model filled by beforeSaveBill.
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean oldorderbook, String again, String hintcode) {
                return getBillJSONString(oldorderbook, again, hintcode);
            }
        });
        // isSubmitFormalBill is inherited state that tells the tool which kind of submission to
        // make.
        submitBillTool.submit(isSubmitFormalBill);
    }

    private String getBillJSONString(boolean oldorderbook, String again, String hintcode) {
        // The body has four sections: billtitle, billsettle, billdetail and billsn. A
        // JSONException is printed, and whatever was built before it is still returned.
        JSONObject billObj = new JSONObject();
        try {
            billObj.put("billtitle", packageBillTitle(oldorderbook, again, hintcode));
            // When the footer was never built, an empty settlement array is sent instead.
            if (payAccountView != null) {
                billObj.put("billsettle", packageSettleAccount(payAccountView.getEditAccountList()));
            } else {
                billObj.put("billsettle", packageSettleAccount(new ArrayList<>()));
            }
            billObj.put("billdetail", packageBillDetail());
            billObj.put("billsn", packageBillSN());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billObj.toString();
    }

    @Override
    public JSONObject packageBillTitle(boolean oldorderbook, String again, String hintcode) {
        // oldorderbook is accepted but not written to the title; again and hintcode come from the
        // submit tool.
        JSONObject titleObj = new JSONObject();
        try {
            titleObj.put("hintcode", hintcode);
            titleObj.put("timestamp", billNdxModel.getTimestamp());
            titleObj.put("_typevalue", billNdxModel.get_typevalue());
            titleObj.put("vchcode", billNdxModel.getVchcode());
            titleObj.put("date", billNdxModel.getBilldate());
            titleObj.put("ctypeid", billNdxModel.getCtypeid());
            titleObj.put("externalvchcode", billNdxModel.getExternalvchcode());
            titleObj.put("externalvchtype", billNdxModel.getExternalvchtype());
            titleObj.put("sourcevchcode", billNdxModel.getSourcevchcode());
            titleObj.put("sourcevchtype", billNdxModel.getSourcevchtype());
            titleObj.put("ktypeid", billNdxModel.getKtypeid());
            // Supplier id and settlement total are always sent empty for this bill.
            titleObj.put("stypeid", "");
            titleObj.put("settletotal", "");
            titleObj.put("etypeid", billNdxModel.getEtypeid());
            titleObj.put("dtypeid", billNdxModel.getDtypeid());
            titleObj.put("summary", billNdxModel.getSummary());
            // The title's billtotal is the tax-inclusive total, not the model's billtotal field.
            titleObj.put("billtotal", billNdxModel.getBilltaxtotal());
            titleObj.put("_type", billNdxModel.get_type());
            titleObj.put("guid", billNdxModel.getGuid());
            titleObj.put("again", again);
            titleObj.put("userdefined01", billNdxModel.getUserdefined01());
            titleObj.put("userdefined02", billNdxModel.getUserdefined02());
            titleObj.put("userdefined03", billNdxModel.getUserdefined03());
            titleObj.put("userdefined04", billNdxModel.getUserdefined04());
            titleObj.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return titleObj;
    }

    @Override
    public JSONArray packageBillDetail() {
        JSONArray detaillist = new JSONArray();

        // One object per detail row, in list order. A JSONException inside a row skips that row's
        // final put, so that row is left out and the rest are still sent.
        for (DetailModel_SaleBackBill detailModel : billDetailList) {
            JSONObject detailObj = new JSONObject();
            try {
                detailObj.put("dlyorder", detailModel.getDlyorder());
                detailObj.put("wlbcustom01", detailModel.getWlbcustom01());
                detailObj.put("wlbcustom02", detailModel.getWlbcustom02());
                detailObj.put("wlbcustom03", detailModel.getWlbcustom03());
                detailObj.put("_typeid", detailModel.get_typeid());
                if (StringUtils.isNullOrEmpty(detailModel.getKtypeid())) {//如果该明细无仓库，则用表头的仓库
                    detailObj.put("ktypeid", billNdxModel.getKtypeid());
                } else {
                    detailObj.put("ktypeid", detailModel.getKtypeid());
                }
                detailObj.put("externalvchcode", detailModel.getExternalvchcode());
                detailObj.put("externaldlyorder", detailModel.getExternaldlyorder());
                detailObj.put("unit", detailModel.getUnit());
                detailObj.put("qty", detailModel.getQty());
                detailObj.put("price", detailModel.getPrice());
                detailObj.put("total", detailModel.getTotal());
                detailObj.put("discountprice", detailModel.getDiscountprice());
                detailObj.put("discounttotal", detailModel.getDiscounttotal());
                detailObj.put("discount", detailModel.getDiscount());
                detailObj.put("tax", detailModel.getTax());
                detailObj.put("taxprice", detailModel.getTaxprice());
                detailObj.put("tax_total", detailModel.getTax_total());
                detailObj.put("taxtotal", detailModel.getTaxtotal());
                detailObj.put("comment", detailModel.getComment());
                detailObj.put("snrelationdlyorder", detailModel.getSnrelationdlyorder());
                detailObj.put("gift", detailModel.getGift());
                detailObj.put("blockno", detailModel.getBlockno());
                detailObj.put("prodate", detailModel.getProdate());
                detailObj.put("productdate", detailModel.getProductdate());
                // The row's expiry date is sent under the key "deadlinedate".
                detailObj.put("deadlinedate", detailModel.getExpiredate());
                detailObj.put("freedom01", detailModel.getFreedom01());
                detailObj.put("freedom02", detailModel.getFreedom02());
                detailObj.put("freedom03", detailModel.getFreedom03());
                detailObj.put("freedom04", detailModel.getFreedom04());
                detailObj.put("freedom05", detailModel.getFreedom05());
                detailObj.put("userdefined01", detailModel.getUserdefined01());
                detailObj.put("userdefined02", detailModel.getUserdefined02());
                detailObj.put("userdefined03", detailModel.getUserdefined03());
                detailObj.put("userdefined04", detailModel.getUserdefined04());
                detailObj.put("userdefined05", detailModel.getUserdefined05());
                // Property ids are sent only when props are enabled in the app settings and both
                // ids are present.
                if(AppSetting.getAppSetting().getUsePropsBool() && detailModel.getPropid1()!=null && detailModel.getPropid2()!=null){
                    detailObj.put("propid1", detailModel.getPropid1());
                    detailObj.put("propid2", detailModel.getPropid2());
                }
                // unitrate is left out rather than sent as null when the row has none.
                if (detailModel.getUnitrate() != null) {
                    detailObj.put("unitrate", detailModel.getUnitrate());
                }
                detailObj.put("dlycomboid", detailModel.getDlycomboid());
                detailObj.put("comboid", detailModel.getComboid());
                detailObj.put("ptypesuiteqty", detailModel.getPtypesuiteqty());
                detaillist.put(detailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return detaillist;
    }

    @Override
    public String getBillType() {
        // This string tags the scanner in onCreate, names the bill for product selection and the
        // scan screen, and selects the save permission in submitBill.
        return "salebackbill";
    }

    @Override
    protected String getInitBillMethod() {
        // The init and submit method names the base class uses for this bill type.
        return "initsalebackbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitsalebackbill";
    }

    /**
     * One listener is shared by the date, customer, warehouse and payment account selectors, so
     * each callback tells them apart by the view it receives.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {
            // Returns early while the footer (and with it the payment view) is not built yet.
            if (payAccountView == null) return;
            // Opening the payment account list resets its payable amount to the current
            // tax-inclusive total.
            if (view == payAccountView.getAtypeListEditView()) {
                payAccountView.setShouldtotal(billNdxModel.getBilltaxtotal());
            }
        }

        @Override
        public void onAfterSelectClick(View view, String cfullname, String ctypeid, Object object) {
            if (view == ctypeView) {
                // Only a real change of customer, such as moving from customer A to customer B,
                // removes the chosen-bill details and remark and clears the external bill links so
                // isChooseBill becomes false; picking the same customer again keeps everything.
                if (!billNdxModel.getCtypeid().equals(ctypeid)) {
                    removeDetailFromChooseBill(true);
                    billNdxModel.ctypeid = ctypeid;
                    billNdxModel.cfullname = cfullname;
                    billNdxModel.externalvchcode = "";
                    billNdxModel.externalvchtype = "";
                    externalVchtypeExtra = "";
                }
            }
            // After any selection the scanner ids and the save button are refreshed from the
            // views, since the warehouse or date may have changed too.
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            setSaveEnable();
        }

        @Override
        public void onAfterLongClick(View view) {
            if (view == ctypeView) {
                // A long click compares against the view's current value, then handles a customer
                // change the same way as a selection does.
                if (!billNdxModel.getCtypeid().equals(ctypeView.getValue())) {
                    removeDetailFromChooseBill(true);
                    billNdxModel.ctypeid = ctypeView.getValue();
                    billNdxModel.cfullname = ctypeView.getName();
                    billNdxModel.externalvchcode = "";
                    billNdxModel.externalvchtype = "";
                    externalVchtypeExtra = "";
                }
            }

            if (view == payAccountView.getAtypeListEditView()) {                  //清空付款账户列表
                // billSettle is cleared in place and handed back, so the view and the inherited
                // settlement list stay the same object.
                billSettle.clear();
                payAccountView.setEditAccountList(billSettle);
            }
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            setSaveEnable();
        }
    };

}
