/*
 * Runs the sale-bill entry screen on top of the generic bill base class, which holds the shared
 * detail list, running sums, scanner model, settle list and submit tool. The header holds date,
 * customer, warehouse, an optional inline barcode row and the product list. The footer holds
 * total, optional rounding-off and receivable, receipt accounts, handler, department, up to five
 * user-defined fields and a remark. Values move from views into billNdxModel through the selector
 * listener, refreshSumValue and beforeSaveBill, and back into views through setDefaultData for a
 * new bill or displayNdxDataByView for loaded data. submitBill validates, copies views into the
 * model, then lets SubmitBillToolfromv300 call getBillJSONString to package title, settlement,
 * details and serial numbers.
 */
package com.nordenia.business.billsnew.billactivity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.sale.SaleHistoryListActivity;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.sale.SaleBillDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.business.billsnew.choosebills.ChooseOrderBillWithCtypefromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillToolfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.SaleHistoryIntentModel;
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
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description    销售新单据界面（300版本）
 */

public class SaleBillActivityfromv300 extends BaseBillNewfromv300<NdxModel_SaleBill, DetailModel_SaleBill> {

    private DateSelectorViewfromv300 billDateView;//日期
    private BaseInfoSelectorViewfromv300 ctypeView;//客户
    private BaseInfoSelectorViewfromv300 ktypeView;//仓库
    private PDABarCodeScanView pdaBarCodeScanView;//条码扫描
    private BaseInfoSelectorViewfromv300 etypeView;//经办人
    private BaseInfoSelectorViewfromv300 dtypeView;//部门
    private BaseMoneyEditViewfromv300 totalView;//合计金额
    private LabelMultiEditViewfromv300 commentView;//备注

    /**
     * Account list whose getAccountTotal feeds the model's settle total and the negative-receipt
     * check; its "should receive" figure is recalculated each time the picker is opened.
     */
    private BaseInfoSelectorAtypeListViewfromv300 receiptAccountView;//本次收款
    /**
     * Created only when AppSetting's rounding flag is on and null otherwise, so every use either
     * checks that flag or null-checks the view.
     */
    private BaseMoneyEditViewfromv300 realTotalView;//应收金额（全部）
    /**
     * Rounding-off amount; it is edited together with realTotalView so that their sum stays equal
     * to the bill's tax-inclusive total.
     */
    private BaseMoneyEditViewfromv300 wtypeTotalView;//销售抹零

    /**
     * Each user-defined view exists only when the matching billConfigModel flag is set; the
     * relation setters null-check them, and the save and display paths test the same flag before
     * touching them.
     */
    private BaseTextEditViewfromv300 userdefined01View;
    private BaseTextEditViewfromv300 userdefined02View;
    private BaseTextEditViewfromv300 userdefined03View;
    private BaseTextEditViewfromv300 userdefined04View;
    private BaseTextEditViewfromv300 userdefined05View;

    public static Intent INTENT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this screen with the middleware ActivityManager under its class name; the
        // scanner model is told the bill type so scanned codes resolve against "salebill".
        ActivityManager.getInstance().addActivity("SaleBillActivityfromv300", this);
        mBluetoothScannerModel.setBilltype(getBillType());
    }


    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_sale);
    }

    @Override
    protected void setMenuItemVisible(Menu menu) {
        // Edit mode always hides the options menu. A bill opened from an external type that is not
        // one of the two conversion tags also hides it. Otherwise each item follows its own
        // permission: with the reference-order permission off and history on, the list shows with
        // only the history entry.
        if (billNdxModel.getOperation().equals("edit")) {
            menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
        } else {
            if (isFromExternalVchtype() && !isChooseBill()) {
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(false);
            } else {
//                单据参照与历史单据都没有权限则不显示右上角按钮
                Boolean getJurOption = RecheckMenuJur.getERPJur("0104");
                Boolean getJurHistory = RecheckMenuJur.getERPJur("0105");
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_list).setVisible(getJurOption || getJurHistory);
//                单据参照
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_referorder).setVisible(getJurOption);
//                历史单据
                menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_bill_options_historyrecord).setVisible(getJurHistory);
            }
        }

    }

    /**
     * 页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The same label string is passed to onPageEnd in onPause, so the StatService start and
        // end calls pair up for this page.
        StatService.onPageStart(SaleBillActivityfromv300.this, "销售单SaleBillActivityfromv300p");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(SaleBillActivityfromv300.this, "销售单SaleBillActivityfromv300p");
    }


    @Override
    protected boolean isChooseBill() {
        // Null or empty extras count as not a chosen bill; only the two exact conversion tags
        // below return true.
        if (StringUtils.isNullOrEmpty(externalVchtypeExtra)){
            return false;
        }
        return externalVchtypeExtra.equals("saleordertosalebill") || externalVchtypeExtra.equals("salebacktosalebill");
    }

    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {
        // The price-aware adapter allows negative quantities, and price editing follows the
        // modifyPrice permission held by the base class.
        BillItemWithPriceAdapterfromv300 billItemWithPriceAdapter = new BillItemWithPriceAdapterfromv300(mContext, billDetailList, billConfigModel, true, true);
        billItemWithPriceAdapter.setInputNegativeQty(true);
        billItemWithPriceAdapter.setModifyPrice(modifyPrice);
        return billItemWithPriceAdapter;
    }

    @Override
    protected void initParams() {

//      单据基本信息模型
        billNdxModel = new NdxModel_SaleBill();
        // billNdxModel is assigned before super.initParams() runs, so the base setup sees this
        // sale-bill instance rather than null.
        super.initParams();

        // Missing extras become empty strings, so later equals() checks and JSON packaging never
        // receive null for the external code or type.
        billNdxModel.setExternalvchtype(getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype"));
        billNdxModel.setExternalvchcode(getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode"));

    }


    /**
     * 加载表头
     */
    @Override
    protected void addChildHeaderView(ViewGroup parent) {

//        日期
        billDateView = ViewCommon.addDateSelectfromv300(SaleBillActivityfromv300.this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(billDateView);

//        客户
        ctypeView = ViewCommon.addCTypeSelectfromv300(SaleBillActivityfromv300.this, "客户", true);
        ctypeView.setIsShowStatus(true);
        ctypeView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(ctypeView);

//        仓库
        boolean showPDABarCode = isSupportPDA();
        // When isSupportPDA() is true the warehouse divider is hidden and no inline scan row is
        // added. The row is added only when isSupportPDA() is false and isSupportMorePda is true.
        ktypeView = ViewCommon.addKTypeSelectfromv300(SaleBillActivityfromv300.this, "仓库", true);
        ktypeView.setDivideVisible(!showPDABarCode);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(ktypeView);

//        条码扫描(PDA)
        if (!showPDABarCode && isSupportMorePda) {
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(SaleBillActivityfromv300.this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            parent.addView(pdaBarCodeScanView);
        }

//        商品列表
        addSelectPtypeView(parent);
    }

    /**
     * One listener is shared by the date, customer, warehouse, handler, department and
     * receipt-account views, so each callback branches on which view fired.
     */
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {

            // The header views use this listener before the footer is built, so a click at that
            // point returns without touching the null receipt view.
            if (receiptAccountView == null) {
                return;
            }
            // Before the account picker opens, the amount to receive is recomputed as tax total
            // minus rounding, e.g. billtaxtotal "1000" and wtypetotal "0.5" give 999.5.
            if (view == receiptAccountView.getAtypeListEditView()) {
//            本次应收
                receiptAccountView.setShouldtotal(DecimalUtils.totalToZeroWithDouble(DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(billNdxModel.getWtypetotal())));
            }

        }

        @Override
        public void onAfterSelectClick(View view, String cfullname, String ctypeid, Object dataModel) {
            // Here ctypeid carries the id picked in whichever selector fired, not only the
            // customer id; only the customer view updates the model's customer fields.
            if (view == ctypeView){
                if (!billNdxModel.getCtypeid().equals(ctypeid)) {
                    // A non-empty choosebillbctypeid means the lines came from a chosen source
                    // bill tied to the old customer. Those lines are removed, and the external
                    // code, type and tag are cleared so the bill no longer refers to that source.
                    if (!choosebillbctypeid.equals("")) {

                        //    客户不一致 不可以选单 所以移除明细行就可以不删除单据内容
                        removeDetailFromChooseBill(true);
                        //    清除参照单号
                        billNdxModel.setExternalvchcode("");
                        billNdxModel.setExternalvchtype("");
                        externalVchtypeExtra = "";
                    }
                }
                billNdxModel.setCtypeid(ctypeid);
                billNdxModel.setCfullname(cfullname);
            }
            // The scanner model is refreshed after every selection, so scans always use the
            // current customer and warehouse values shown in the views.
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());


            // Only customer, warehouse, handler and department selections fetch user-defined
            // relation values; date and receipt-account selections return here.
            boolean isRelation = true;
            String type = "";
            if (view == ctypeView) {
                type = "ctype";
            } else if (view == ktypeView) {
                type = "ktype";
            } else if (view == etypeView) {
                type = "etype";
            } else if (view == dtypeView) {
                type = "dtype";
            } else {
                isRelation = false;
            }
            if (!isRelation) {
                return;
            }
//            获取自定义字段
            getUserdefinedRelationInfo(type, ctypeid);
        }

        @Override
        public void onAfterLongClick(View view) {
            if (view == ctypeView) {

                // After a long press the model is resynced from the customer view's current value,
                // with the same source-bill cleanup when that value differs from the stored
                // customer.
                if (!billNdxModel.getCtypeid().equals(ctypeView.getValue())) {
                    if (!choosebillbctypeid.equals("")) {
//                    客户不一致 不可以选单 所以移除明细行就可以不删除单据内容
                        removeDetailFromChooseBill(true);
//                    清除参照单号
                        billNdxModel.setExternalvchcode("");
                        billNdxModel.setExternalvchtype("");
                        externalVchtypeExtra = "";
                    }

                }
                billNdxModel.setCtypeid(ctypeView.getValue());
                billNdxModel.setCfullname(ctypeView.getName());
            }
            // A long press on the account list empties the shared billSettle list and redisplays
            // it, which drops every entered receipt.
            if (view == receiptAccountView.getAtypeListEditView()) {
                billSettle.clear();
                receiptAccountView.setEditAccountList(billSettle);
            }
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        }
    };

    @Override
    protected void addTextWhatcher() {

        // Both views exist only with the rounding setting on; without them no watchers are
        // attached and the receivable equals the tax total.
        if (wtypeTotalView == null || realTotalView == null) {
            return;
        }

        // The two watchers keep rounding and receivable complementary to the tax total. Typing
        // rounding 3.2 on a total of 1000 sets receivable to 996.8, and typing receivable 990 sets
        // rounding to 10. Each callback also stores the rounding value in the model.
        watcher.addTarget(wtypeTotalView.editValue, new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String newValue) {
//                抹零金额改变，应收金额要跟着变化
                if (realTotalView != null) {
                    realTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(newValue)));
                }
                billNdxModel.setWtypetotal(wtypeTotalView.getValue());

            }
        }));

        watcher.addTarget(realTotalView.editValue, new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String newValue) {
//                应收金额改变，抹零金额要跟着变化
                if (wtypeTotalView != null) {
                    wtypeTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(newValue)));
                }
                billNdxModel.setWtypetotal(wtypeTotalView.getValue());
            }
        }));

    }

    /**
     * 加载单据表尾
     */
    @Override
    protected void addChildFooterView(ViewGroup parent) {

//        合计金额
        totalView = ViewCommon.addMoneyEditViewfromv300(SaleBillActivityfromv300.this, "合计金额", false);
        // The total is display-only, because it is derived from the detail lines in
        // refreshSumValue. It is masked when the user lacks the viewPrice permission.
        totalView.setEnableClick(false);
        totalView.setIsShowCipherText(!viewPrice);
        parent.addView(totalView);

        // The same AppSetting flag guards every later read of these two views in refreshSumValue,
        // beforeSaveBill, checkValidity and displayNdxDataByView.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
//          销售抹零
            wtypeTotalView = ViewCommon.addMoneyEditViewfromv300(SaleBillActivityfromv300.this, "销售抹零", false);
            wtypeTotalView.setIsShowCipherText(!viewPrice);
            parent.addView(wtypeTotalView);
//            应收金额
            realTotalView = ViewCommon.addMoneyEditViewfromv300(SaleBillActivityfromv300.this, "应收金额", false);
            realTotalView.setIsShowCipherText(!viewPrice);
            parent.addView(realTotalView);
        }

        // Receipt amounts cannot be typed negative, and the list is clickable only with the
        // viewPrice permission; checkValidity still rejects a negative account total.
        receiptAccountView = ViewCommon.addAtypeShowListSelectfromv300(SaleBillActivityfromv300.this, "本次收款", "本次应收", false, true);
        receiptAccountView.setSelectorTitle("收款账户");
        receiptAccountView.setIsShowCipherText(!viewPrice);
        receiptAccountView.setCanInputMinus(false);
        receiptAccountView.setEnableClick(viewPrice,R.color.color_111111,R.color.color_111111);
        receiptAccountView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(receiptAccountView);


        addDividerView(parent);

//        经办人
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelectfromv300(SaleBillActivityfromv300.this, "经办人", false);
            etypeView.setOnSelectClickListener(onSelectClickListener);
            parent.addView(etypeView);
        }
//        部门
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelectfromv300(SaleBillActivityfromv300.this, "部门", false);
            dtypeView.setOnSelectClickListener(onSelectClickListener);
            parent.addView(dtypeView);
        }

//        自定义字段1
        if (billConfigModel.userdefined01) {
            // The field label comes from the configured user-defined name, and the input watcher
            // is attached directly to the inner edit text.
            userdefined01View = ViewCommon.addTextEditViewfromv300(SaleBillActivityfromv300.this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            parent.addView(userdefined01View);
        }
//        自定义字段2
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditViewfromv300(SaleBillActivityfromv300.this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            parent.addView(userdefined02View);
        }
//        自定义字段3
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditViewfromv300(SaleBillActivityfromv300.this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            parent.addView(userdefined03View);
        }
//        自定义字段4
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditViewfromv300(SaleBillActivityfromv300.this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            parent.addView(userdefined04View);
        }
//        自定义字段5
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditViewfromv300(SaleBillActivityfromv300.this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            parent.addView(userdefined05View);
        }
//        备注
        commentView = ViewCommon.addLabelMultiEditViewfromv300(SaleBillActivityfromv300.this, "备注", false);
        // After each remark edit the character counter is refreshed through the watcher callback.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String newValue) {
                commentView.updateFontCount();
            }
        }));
        commentView.setScrollEnable(false);
        parent.addView(commentView);

    }

    @Override
    protected void beforeSaveBill() {

//        单据头部信息
        billNdxModel.setBilldate(billDateView.getValue());
        billNdxModel.setBillqty(sQtySum);

        // Both billtotal and billtaxtotal take the tax-inclusive sum at save time.
        billNdxModel.setBilltotal(DecimalUtils.totalToEmptyWithStr(sTax_TotalSum));
        billNdxModel.setBilltaxtotal(DecimalUtils.totalToEmptyWithStr(sTax_TotalSum));

        billNdxModel.setCtypeid(ctypeView.getValue());
        billNdxModel.setCfullname(ctypeView.getName());

        billNdxModel.setKtypeid(ktypeView.getValue());
        billNdxModel.setKfullname(ktypeView.getName());

        if (billConfigModel.dtype) {
            billNdxModel.setDtypeid(dtypeView.getValue());
            billNdxModel.setDfullname(dtypeView.getName());
        }

        if (billConfigModel.etype) {
            billNdxModel.setEtypeid(etypeView.getValue());
            billNdxModel.setEfullname(etypeView.getName());
        }

//      销售抹零
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            billNdxModel.setWtypetotal(DecimalUtils.totalToEmptyWithStr(wtypeTotalView.getValue()));
            billNdxModel.setRealtotal(DecimalUtils.totalToEmptyWithStr(realTotalView.getValue()));
        } else {
            billNdxModel.setRealtotal(DecimalUtils.totalToZeroWithDouble(DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(billNdxModel.getWtypetotal())));
        }

        // The logistics provider is always cleared, and the settle total is the sum of the receipt
        // account list.
        billNdxModel.setStypeid("");
        billNdxModel.setSfullname("");
        billNdxModel.setSettletotal(receiptAccountView.getAccountTotal());

        billNdxModel.setSummary(commentView.getValue());
        if (billConfigModel.userdefined01) {
            billNdxModel.setUserdefined01(userdefined01View.getValue());
        }

        if (billConfigModel.userdefined02) {
            billNdxModel.setUserdefined02(userdefined02View.getValue());
        }

        if (billConfigModel.userdefined03) {
            billNdxModel.setUserdefined03(userdefined03View.getValue());
        }

        if (billConfigModel.userdefined04) {
            billNdxModel.setUserdefined04(userdefined04View.getValue());
        }

        if (billConfigModel.userdefined05) {
            billNdxModel.setUserdefined05(userdefined05View.getValue());
        }

    }

    /**
     * 加载网络数据（设置默认值、修改单据时赋值）
     *
     * @param data
     */
    @Override
    public void displayNdxDataByView(NdxModel_SaleBill data) {

        // For a converted source bill, its customer is remembered so that changing the customer
        // later triggers the removal of the chosen lines in the selector listener.
        if (isChooseBill()) {
            choosebillbctypeid = data.getCtypeid();
            choosebillbcfullname = data.getCfullname();
        }

        // A date already shown in the view wins over the loaded date. The loaded date wins over
        // today, which is used only when both are empty.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(data.getBilldate())) {
                data.setBilldate(DateTimeUtils.getNowDateString());
            }
        } else {
            data.setBilldate(billDateView.getValue());
        }
        billDateView.setName(data.getBilldate());
        billDateView.setValue(data.getBilldate());

        ctypeView.setName(data.getCfullname());
        ctypeView.setValue(data.getCtypeid());

        ktypeView.setName(data.getKfullname());
        ktypeView.setValue(data.getKtypeid());

        /**
         * 客户往来帐
         */
        BillComFunc.getBCtypeInfo(SaleBillActivityfromv300.this, data.getCtypeid(), BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo bcTypeDefaultInfo) {
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(bcTypeDefaultInfo.getDebttotal()));
            }
        });

//        参照单据不能修改客户
        ctypeView.setEnableClick(!isFromExternalVchtype());
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        // When no tax-inclusive total was loaded, the plain bill total stands in for it before it
        // is shown.
        if (StringUtils.isNullOrEmpty(data.getBilltaxtotal())) {
            data.setBilltaxtotal(data.getBilltotal());
        }
        totalView.setValue(data.getBilltaxtotal());

//        销售抹零
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            realTotalView.setValue(data.getRealtotal());
            wtypeTotalView.setValue(data.getWtypetotal());
        }

//        本次应收
        receiptAccountView.setShouldtotal(data.getRealtotal());
        receiptAccountView.setEditAccountList(billSettle);

        if (billConfigModel.etype) {
            etypeView.setName(data.getEfullname());
            etypeView.setValue(data.getEtypeid());
        }

        if (billConfigModel.dtype) {
            dtypeView.setName(data.getDfullname());
            dtypeView.setValue(data.getDtypeid());
        }

        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(data.getUserdefined01());
        }

        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(data.getUserdefined02());
        }

        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(data.getUserdefined03());
        }

        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(data.getUserdefined04());
        }

        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(data.getUserdefined05());
        }

        commentView.setValue(data.getSummary());

    }

    /**
     * 设置默认值
     */
    @Override
    public void setDefaultData() {

//        日期
        billNdxModel.setBilldate(DateTimeUtils.getNowDateString());
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        // An externally started bill takes its customer from the intent extras and locks the
        // customer row. Otherwise the configured default customer is used and stays editable.
        if (isFromExternalVchtype()) {
            billNdxModel.setCfullname(getIntent().getStringExtra("cfullname"));
            billNdxModel.setCtypeid(getIntent().getStringExtra("ctypeid"));
            ctypeView.setName(billNdxModel.getCfullname());
            ctypeView.setValue(billNdxModel.getCtypeid());
            ctypeView.setEnableClick(false);
        } else {
            billNdxModel.setCfullname(billConfigModel.cfullname);
            billNdxModel.setCtypeid(billConfigModel.ctypeid);
            ctypeView.setName(billNdxModel.getCfullname());
            ctypeView.setValue(billNdxModel.getCtypeid());
        }

        /**
         * 客户往来帐
         */
        BillComFunc.getBCtypeInfo(SaleBillActivityfromv300.this, billNdxModel.getCtypeid(), BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo bcTypeDefaultInfo) {
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(bcTypeDefaultInfo.getDebttotal()));
            }
        });
        // The default warehouse is the configuration's outgoing warehouse.
        billNdxModel.setKtypeid(billConfigModel.outktypeid);
        billNdxModel.setKfullname(billConfigModel.outkfullname);
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());

        //经办人
        billNdxModel.setEfullname(AppSetting.getAppSetting().getDefaultAgent());
        billNdxModel.setEtypeid(AppSetting.getAppSetting().getDefaultAgentId());
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }

//       部门
        billNdxModel.setDfullname(AppSetting.getAppSetting().getDefaultDepart());
        billNdxModel.setDtypeid(AppSetting.getAppSetting().getDefaultDepartId());
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }

        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

//        自定义字段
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
     * 刷新累计值
     */
    @Override
    protected void refreshSumValue() {
        // The base class recomputes the running sums first; the model's quantity and totals are
        // then updated from them.
        super.refreshSumValue();
        billNdxModel.setBillqty(sQtySum);

        billNdxModel.setBilltotal(DecimalUtils.totalToEmptyWithStr(sTotalSum));
        billNdxModel.setBilltaxtotal(DecimalUtils.totalToEmptyWithStr(sTax_TotalSum));

//        销售抹零
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            realTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(wtypeTotalView.getValue())));
            billNdxModel.setRealtotal(DecimalUtils.totalToEmptyWithStr(realTotalView.getValue()));
            billNdxModel.setWtypetotal(DecimalUtils.totalToEmptyWithStr(wtypeTotalView.getValue()));
        } else {
            billNdxModel.setWtypetotal("");
            billNdxModel.setRealtotal(DecimalUtils.totalToEmptyWithStr(billNdxModel.getBilltaxtotal()));
        }
        // Without the viewPrice permission the total shows the fixed masked text instead of the
        // amount.
        totalView.setValue(viewPrice ? billNdxModel.getBilltaxtotal() : ConstValue.PASWORDDISP);

    }


    /**
     * 进行单据提交时的必要校验
     *
     * @return
     */
    @Override
    public boolean checkValidity(boolean isValidityDetail) {

        // Collects every problem first and shows them together in one dialog, instead of stopping
        // at the first one.
        List<String> warns = new ArrayList<>(0);

        /**
         * 验证单据头
         */
        if (billDateView.getValue().equals("")) {
            warns.add("日期不能为空，请选择日期");
        }

        // Only the date is checked when isValidityDetail is false; customer, warehouse, amounts,
        // receipts and detail rows are checked only when it is true.
        if (isValidityDetail) {

            if (ctypeView.getName().equals("")) {
                warns.add("客户不能为空，请选择客户");
            }
            if (ktypeView.getName().equals("")) {
                warns.add("仓库不能为空，请选择仓库");
            }

            double total = DecimalUtils.stringToDouble(totalView.getValue());
            double wtypeTotal;
            double realTotal;
            // Amounts come from the views when they exist and from the model otherwise, matching
            // how beforeSaveBill chose its source.
            if (AppSetting.getAppSetting().getShowWtypeBool()) {
                wtypeTotal = DecimalUtils.stringToDouble(wtypeTotalView.getValue());
                realTotal = DecimalUtils.stringToDouble(realTotalView.getValue());
            } else {
                wtypeTotal = DecimalUtils.stringToDouble(billNdxModel.getWtypetotal());
                realTotal = DecimalUtils.stringToDouble(billNdxModel.getRealtotal());
            }
            if (realTotal < 0) {
                warns.add("应收金额不能为负数");
            }
            // Magnitude limits are absolute, so a rounding of -200000000 fails just like
            // +200000000, while exactly 100000000 passes.
            if (Math.abs(wtypeTotal) > 100000000) {
                warns.add("优惠金额输入值超过允许范围，请重新输入");
            }
            if (Math.abs(realTotal) > 100000000) {
                warns.add("应收金额输入值超过允许范围，请重新输入");
            }
            if (total < 0) {
                warns.add("金额合计不能为负数");
            }
            if (Math.abs(total) > 100000000) {
                warns.add("金额超过系统允许值");
            }
            // A negative receipt total is rejected here even though the account view already
            // blocks typing negative amounts.
            double settle = DecimalUtils.totalToZeroReturnDouble(receiptAccountView.getAccountTotal());
            if (settle < 0) {
                warns.add("收款金额不能为负数");
            }

            // Row checks are appended after the header messages, so the dialog lists header
            // problems first.
            warns.addAll(billDetailCheckValidate(billDetailList));
        }


        if (warns.size() > 0) {
            CommonViewAndDialog.initStringListDialog(
                    mContext, "提示", warns)
                    .setCancelText("确定")
                    .show();
            return false;
        }
        return true;
    }

    @Override
    protected List<String> billDetailCheckValidate(ArrayList<DetailModel_SaleBill> details) {

        List<String> warns = new ArrayList<>(0);
        // Row numbers in messages are 1-based, e.g. a zero quantity on the third line yields
        // "第3行…".
        int i = 1;

        for (DetailModel_SaleBill detail : details) {

            if (DecimalUtils.stringToDouble(detail.getQty()) == 0) {
                warns.add(String.format("第%d行明细数量不能为空或零", i));
            }

            // Negative quantities are accepted for ordinary lines, since the adapter allows them,
            // but not for lines taken from a chosen bill.
            if (detail.fromchoosebill) {
                if (DecimalUtils.stringToDouble(detail.getQty()) < 0) {
                    warns.add(String.format("第%d行明细为选单数据，数量不能为负", i));
                }
            }

            if (DecimalUtils.stringToDouble(detail.getTaxprice()) < 0) {
                warns.add(String.format("第%d行明细单价不能为负数", i));
            }

            i++;

        }

        return warns;

    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {

        // Builds the shared parameter object for the product picker and the detail editor from the
        // current customer and warehouse. It also carries the gift, price-view and price-edit
        // permissions and the bill name "salebill".
        BaseListBillConfigModel model = new BaseListBillConfigModel(ctypeView.getValue(), ktypeView.getValue());
        model.setInputNegativeQty(true);
        model.setStorageunit("false");
        model.setShowKtype(true);
        model.setShowGift(hasGiftLimit);
        model.setHideBlockNo(false);
        // The serial-number flag from AppSetting is passed straight to setHideSN.
        model.setHideSN(AppSetting.getAppSetting().getSnUseInkindKtypeBool());
        model.setHideDiscount(false);
        model.setHideTax(false);
        model.setKfullname(ktypeView.getName());
        model.setHasPriceLimit(viewPrice);
        model.setHasModifyPriceLimit(modifyPrice);
        model.setBillName(getBillType());
        return model;
    }


    @Override
    protected void toSelectPtype() {
        BaseInfoCommon.baseBillPtypefromv300(SaleBillActivityfromv300.this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // The scanner gets the current warehouse and customer and the shared serial list, so an
        // empty selection passes empty ids.
        WlbScanActivity.startKCTypeScan(this, getBillType(), true, ktypeView.getValue(), ctypeView.getValue(), billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        // The base handling runs first; the ndx model, row position, bill config and picker
        // parameters then travel as intent extras.
        super.toEditDetailItem(position);
        Intent intent = new Intent();
        intent.setClass(mContext, SaleBillDetailEditfromv300.class);
        intent.putExtra("billdetail_ndxmodel", billNdxModel);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        // The detail list and serial numbers go to the edit screen through the shared holder
        // rather than as intent extras. The result arrives under TO_EDIT_DETAIL.
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }


    @Override
    protected void toOptionsReferorder() {
        // Values default to empty strings so that a missing view still yields valid arguments;
        // unlike the history option, no customer is required here.
        String ctypeid = "";
        String cfullname = "";
        String debttotal = "";
        String ktypeid = "";
        String kfullname = "";
        String etypeid = "";
        String efullname = "";
        if (ctypeView != null) {
            ctypeid = ctypeView.getValue();
            cfullname = ctypeView.getName();
            debttotal = ctypeView.getStatusValue();
        }
        if (ktypeView != null) {
            ktypeid = ktypeView.getValue();
            kfullname = ktypeView.getName();
        }
        if (etypeView != null) {
            etypeid = etypeView.getValue();
            efullname = etypeView.getName();
        }
        // The string "true" and the request code 0x67 are passed through unchanged to the order
        // chooser.
        ChooseOrderBillWithCtypefromv300.startActivity(this, "true", cfullname, ctypeid, ktypeid, kfullname, etypeid, efullname, debttotal, 0x67);
    }


    @Override
    protected void toOptionsHistoryrecord() {

        String ctypeid = "";
        String cfullname = "";
        String ktypeid = "";
        String kfullname = "";
        String etypeid = "";
        String efullname = "";
        if (ctypeView != null) {
            ctypeid = ctypeView.getValue();
            cfullname = ctypeView.getName();
        }
        // History lookup needs a customer, so an empty customer id shows a toast and opens
        // nothing.
        if (ctypeid.equals("")) {
            ToastUtils.getInstance().show(SaleBillActivityfromv300.this, "请选择客户");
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

        SaleHistoryIntentModel model = new SaleHistoryIntentModel();
        model.setCtypeid(ctypeid);
        model.setCfullname(cfullname);
        model.setKtypeid(ktypeid);
        model.setKfullname(kfullname);
        model.setEtypeid(etypeid);
        model.setEfullname(efullname);
        // The history screen is told the bill type "salebill" and is opened with request code
        // 0x66.
        model.setBillType("salebill");
        SaleHistoryListActivity.startActivityResult(this, model, 0x66);

    }


    /**
     * The five relation setters share one pattern: they write the fetched value only if the
     * field's view was created from the configuration, and otherwise drop it.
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
    public void submitBill(boolean isValidityDetail) {

        // Order matters. Validation comes first, then the footer and tool guards, then
        // beforeSaveBill copies the views into the model, and only then does the tool request the
        // packaged JSON.
        if (!checkValidity(isValidityDetail)) {
            return;
        }

        // When the adapter has no footer rows, the method returns silently without saving
        // anything.
        if (recyclerAdapter.getFootersCount() <= 0) {
            return;
        }
        if (submitBillTool == null) {
            return;
        }
        beforeSaveBill();

        // The save permission is recomputed from the bill type on every submit, and the tool
        // receives it before submission.
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));

        // The tool calls back with its own validity flag, submit state and hint code, which are
        // forwarded unchanged into the title packaging.
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean isValidityDetail, String submitState, String hintCode) {

                return getBillJSONString(isValidityDetail, submitState, hintCode);
            }
        });

        submitBillTool.submit(isValidityDetail);
    }



    /**
     * 组装提交的单据数据
     *
     * @param isValidityDetail 是否进行明细数据校验
     * @param submitState      提交状态
     * @param hintCodeValue    提示码
     * @return
     */
    private String getBillJSONString(boolean isValidityDetail, String submitState, String hintCodeValue) {

        // The root holds four keys: title, settlement accounts, detail lines and serial numbers.
        JSONObject root = new JSONObject();

        try {
            root.put("billtitle", packageBillTitle(isValidityDetail, submitState, hintCodeValue));

            JSONArray arraySett = null;
            // Without a receipt view an empty account list is packaged, so "billsettle" is always
            // present.
            if (receiptAccountView != null) {
                arraySett = packageSettleAccount(receiptAccountView.getEditAccountList());
            } else {
                arraySett = packageSettleAccount(new ArrayList<>());
            }
            root.put("billsettle", arraySett);
            root.put("billdetail", packageBillDetail());
            root.put("billsn", packageBillSN());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }

    /**
     * 必传
     */
    @Override
    public JSONObject packageBillTitle(boolean isValidityDetail, String submitState, String hintCodeValue) {
        // Every value is read from billNdxModel, so beforeSaveBill must have run for the title to
        // reflect the current screen.
        JSONObject json = new JSONObject();

        try {
            json.put("hintcode", hintCodeValue);
            json.put("timestamp", billNdxModel.getTimestamp());
            json.put("_typevalue", billNdxModel.get_typevalue());
            json.put("vchcode", billNdxModel.getVchcode());
            json.put("date", billNdxModel.getBilldate());
            json.put("ctypeid", billNdxModel.getCtypeid());

            json.put("externalvchcode", billNdxModel.getExternalvchcode());
            json.put("externalvchtype", billNdxModel.getExternalvchtype());

            json.put("sourcevchcode", billNdxModel.getSourcevchcode());
            json.put("sourcevchtype", billNdxModel.getSourcevchtype());
            json.put("ktypeid", billNdxModel.getKtypeid());

            json.put("wtypetotal", billNdxModel.getWtypetotal());
            json.put("realtotal", billNdxModel.getRealtotal());
            //            物流商
            json.put("stypeid", "");

//            本次收款
            json.put("settletotal", "");
            json.put("etypeid", billNdxModel.getEtypeid());
             json.put("dtypeid", billNdxModel.getDtypeid());
            json.put("summary", billNdxModel.getSummary());
            // The "billtotal" key carries the tax-inclusive total, not the plain bill total.
            json.put("billtotal", billNdxModel.getBilltaxtotal());
            json.put("_type", billNdxModel.get_type());
            json.put("guid", billNdxModel.getGuid());
            // The submit state supplied by the submit tool is sent under the key "again".
            json.put("again", submitState);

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
     * 必传
     */
    @Override
    public JSONArray packageBillDetail() {

        // Produces one JSON object per detail line, in the order of billDetailList.
        JSONArray array = new JSONArray();

        for (DetailModel_SaleBill detail : billDetailList) {

            JSONObject object = new JSONObject();

            try {
                object.put("dlyorder", detail.getDlyorder());

                object.put("wlbcustom01", detail.getWlbcustom01());
                object.put("wlbcustom02", detail.getWlbcustom02());
                object.put("wlbcustom03", detail.getWlbcustom03());
                object.put("_typeid", detail.get_typeid());
                // A line without its own warehouse falls back to the header warehouse.
                if (StringUtils.isNullOrEmpty(detail.getKtypeid())) {
                    object.put("ktypeid", billNdxModel.getKtypeid());
                } else {
                    object.put("ktypeid", detail.getKtypeid());
                }
                object.put("externalvchcode", detail.getExternalvchcode());
                object.put("externaldlyorder", detail.getExternaldlyorder());

                object.put("unit", detail.getUnit());
                object.put("qty", detail.getQty());
                object.put("price", detail.getPrice());
                object.put("total", detail.getTotal());
                object.put("discountprice", detail.getDiscountprice());
                object.put("discounttotal", detail.getDiscounttotal());
                object.put("discount", detail.getDiscount());
                object.put("tax", detail.getTax());
                object.put("taxprice", detail.getTaxprice());
                object.put("tax_total", detail.getTax_total());
                object.put("taxtotal", detail.getTaxtotal());

                object.put("comment", detail.getComment());
//                串号相关单据头行号
                object.put("snrelationdlyorder", detail.getSnrelationdlyorder());
                object.put("gift", detail.getGift());
//                物料批号
                object.put("blockno", detail.getBlockno());
//                物料生产日期
                object.put("prodate", detail.getProdate());
                object.put("productdate", detail.getProductdate());
                // The line's expiry date is sent under the key "deadlinedate".
                object.put("deadlinedate", detail.getExpiredate());
//                自由项
                object.put("freedom01", detail.getFreedom01());
                object.put("freedom02", detail.getFreedom02());
                object.put("freedom03", detail.getFreedom03());
                object.put("freedom04", detail.getFreedom04());
                object.put("freedom05", detail.getFreedom05());

                object.put("userdefined01", detail.getUserdefined01());
                object.put("userdefined02", detail.getUserdefined02());
                object.put("userdefined03", detail.getUserdefined03());
                object.put("userdefined04", detail.getUserdefined04());
                object.put("userdefined05", detail.getUserdefined05());

                // Properties are sent only when AppSetting enables them and both ids are non-null;
                // otherwise both keys are omitted.
                if (AppSetting.getAppSetting().getUsePropsBool()){
                    if (detail.getPropid1() != null && detail.getPropid2() != null) {
//                    属性
                        object.put("propid1", detail.getPropid1());
                        object.put("propid2", detail.getPropid2());
                    }
                }

//           辅助单位
                if (detail.getUnitrate() != null) {
                    object.put("unitrate", detail.getUnitrate());
                }
                object.put("dlycomboid", detail.getDlycomboid());
                object.put("comboid", detail.getComboid());
                object.put("ptypesuiteqty", detail.getPtypesuiteqty());

                // The object is added only after every put succeeds; a line whose packaging throws
                // is logged and left out of the array.
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    @Override
    public String getBillType() {
        // This bill type string feeds the scanner model, the picker parameters, the barcode scan
        // and the save-permission lookup.
        return "salebill";
    }

    @Override
    protected String getInitBillMethod() {
//        初始化单据方法名
        return "initsalebill";
    }

    @Override
    protected String getSubmitBillMethod() {
//        提交单据方法名
        return "submitsalebill";
    }

}
