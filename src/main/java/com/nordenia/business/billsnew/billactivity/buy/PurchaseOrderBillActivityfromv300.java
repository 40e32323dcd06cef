/*
 * Runs the purchase order bill screen: it builds the header and footer input views, fills them
 * from the bill header model (billNdxModel) or from defaults, checks the entered data, and turns
 * the header and detail rows into JSON for submission. Data flows from billNdxModel to the views
 * through setDefaultData and displayNdxDataByView, and back through beforeSaveBill.
 * packageBillTitle reads only billNdxModel, so it matches the screen only after beforeSaveBill has
 * run. The supplier and warehouse selections are also copied into mBluetoothScannerModel whenever
 * they are shown or changed, so scanning uses the current pair.
 */
package com.nordenia.business.billsnew.billactivity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.buy.PurchaseOrderBillDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseOrderBill;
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
 * 采购订单页面
 */
public class PurchaseOrderBillActivityfromv300 extends BaseBillNewfromv300<NdxModel_PurchaseOrderBill
        , DetailModel_PurchaseOrderBill> {

    private DateSelectorViewfromv300 billDateView;    //日期
    private BaseInfoSelectorViewfromv300 btypeView;    //供应商
    private BaseInfoSelectorViewfromv300 ktypeView;    //仓库
    private BaseMoneyEditViewfromv300 totalView;    //合计金额
    private LabelMultiEditViewfromv300 commentView;    //备注

    private DateSelectorViewfromv300 arriveDateView;// 交货日期

    private BaseInfoSelectorViewfromv300 etypeView; //经办人
    private BaseInfoSelectorViewfromv300 dtypeView; //部门
    /**
     * The five userdefined views are created only when the matching billConfigModel flag is set
     * and stay null otherwise, so every later use checks the same flag or tests for null.
     */
    private BaseTextEditViewfromv300 userdefined01View;
    private BaseTextEditViewfromv300 userdefined02View;
    private BaseTextEditViewfromv300 userdefined03View;
    private BaseTextEditViewfromv300 userdefined04View;
    private BaseTextEditViewfromv300 userdefined05View;
    /**
     * Created only when the device is not a supported PDA and isSupportMorePda is set; otherwise
     * this stays null.
     */
    private PDABarCodeScanView pdaBarCodeScanView;
    public static Intent INTENT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the shared ActivityManager under a fixed key.
        ActivityManager.getInstance().addActivity("PurchaseOrderBillActivityfromv300", this);
        // Tags the Bluetooth scanner model with the "buyorderbill" type returned by getBillType,
        // so scans are handled for this kind of bill.
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_purchaseorder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page label is passed to onPageEnd in onPause, so the statistics service sees
        // one visit from resume to pause.
        StatService.onPageStart(this, "采购订单PurchaseOrderBillActivityfromv300p");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "采购订单PurchaseOrderBillActivityfromv300p");
    }

    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {
        // The adapter shows prices for the rows in billDetailList, which is the list the
        // validation and JSON packing read.
        BillItemWithPriceAdapterfromv300 priceAdapter = new BillItemWithPriceAdapterfromv300(mContext, billDetailList, billConfigModel, true, true);
        // Passes on the price-editing permission so rows can only change prices when modifyPrice
        // allows it.
        priceAdapter.setModifyPrice(modifyPrice);
        return priceAdapter;
    }

    @Override
    protected void initParams() {
        // Created before super.initParams() so that anything the base setup does with billNdxModel
        // acts on this purchase-order instance.
        billNdxModel = new NdxModel_PurchaseOrderBill();
        super.initParams();
        // A missing extra becomes an empty string rather than null; org.json's put drops a key
        // whose value is null, so this keeps both external keys in the packed header.
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");
    }

    @Override
    protected void addChildHeaderView(ViewGroup parent) {
        billDateView = ViewCommon.addDateSelectfromv300(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(billDateView);

        btypeView = ViewCommon.addBTypeSelectfromv300(this, "供应商", true);
        btypeView.setIsShowStatus(true);
        btypeView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(btypeView);

        // Read once so the warehouse divider and the optional scan row decide from the same value.
        boolean isSupportPDA = isSupportPDA();

        ktypeView = ViewCommon.addKTypeSelectfromv300(this, "仓库", false);
        // The warehouse divider is hidden on a supported PDA and shown otherwise.
        ktypeView.setDivideVisible(!isSupportPDA);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(ktypeView);
        // The on-screen barcode scan row appears only when the device is not a supported PDA but
        // isSupportMorePda is set.
        if (!isSupportPDA && isSupportMorePda) {
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            parent.addView(pdaBarCodeScanView);
        }

        // The product selection row goes last, below the warehouse and any scan row.
        addSelectPtypeView(parent);
    }

    /**
     * 底部布局
     *
     * @param parent 父视图
     */
    @Override
    protected void addChildFooterView(ViewGroup parent) {
        // The total is display-only: clicks are disabled and its value comes from refreshSumValue
        // or displayNdxDataByView.
        totalView = ViewCommon.addMoneyEditViewfromv300(this, "合计金额", false);
        totalView.setEnableClick(false);
        // Without the viewPrice permission the total is masked rather than shown.
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setDivideVisible(false);
        parent.addView(totalView);
        addDividerView(parent);

        arriveDateView = ViewCommon.addDateSelectfromv300(this, "交货日期", false);
        parent.addView(arriveDateView);

        // Agent and department rows exist only when the bill configuration turns them on;
        // otherwise their fields stay null.
        if (billConfigModel.etype) {  //经办人
            etypeView = ViewCommon.addETypeSelectfromv300(this, "经办人", false);
            etypeView.setOnSelectClickListener(onSelectClickListener);
            parent.addView(etypeView);
        }
        if (billConfigModel.dtype) {  //部门
            dtypeView = ViewCommon.addDTypeSelectfromv300(this, "部门", false);
            dtypeView.setOnSelectClickListener(onSelectClickListener);
            parent.addView(dtypeView);
        }
        // Each userdefined row takes its label from the configured name, for example
        // userdefinedname01 for the first row.
        if (billConfigModel.userdefined01) {
            userdefined01View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            parent.addView(userdefined01View);
        }
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            parent.addView(userdefined02View);
        }
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            parent.addView(userdefined03View);
        }
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            parent.addView(userdefined04View);
        }
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            parent.addView(userdefined05View);
        }
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        // After each edit finishes, the callback updates the comment view's character count
        // display.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String str) {
                commentView.updateFontCount();
            }
        }));
        // Scrolling inside the comment box is switched off.
        commentView.setScrollEnable(false);
        parent.addView(commentView);
    }

    @Override
    protected void refreshSumValue() {
        // Relies on super.refreshSumValue() having recomputed sQtySum, sTotalSum and sTax_TotalSum
        // from the detail rows before they are copied here.
        super.refreshSumValue();
        billNdxModel.billqty = sQtySum;
        //商品合计金额
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        //订单金额
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        // Shows the tax-inclusive order total, or the masking text ConstValue.PASWORDDISP when the
        // user lacks viewPrice.
        totalView.setValue(viewPrice ? billNdxModel.getBilltaxtotal() : ConstValue.PASWORDDISP);
    }

    /**
     * 保存前将界面上的信息赋予billNdxModel实体
     */
    @Override
    protected void beforeSaveBill() {
        //日期
        billNdxModel.billdate = billDateView.getValue();
        //数量合计
        billNdxModel.billqty = sQtySum;
        //合计金额
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        //订单金额
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        //供应商
        billNdxModel.btypeid = btypeView.getValue();
        // Both the id and the display name are copied, so the model can redisplay the supplier
        // later without another lookup.
        billNdxModel.bfullname = btypeView.getName();
        //仓库
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
        //交货日期
        billNdxModel.arrivedate = arriveDateView.getValue();
        //经办人
        if (billConfigModel.etype) {
            // Agent and department are read from the views only when those rows exist. When a row
            // is hidden, the model keeps what setDefaultData put there (the app's default agent or
            // department), and that value is still sent by packageBillTitle.
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        //部门
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }
        //备注
        billNdxModel.summary = commentView.getValue();
        // Hidden userdefined rows leave the model's existing value in place instead of clearing
        // it.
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
     * Fills the views from a loaded or existing header model, keeping a date the user has already
     * picked. The date rule: a non-empty date view wins; otherwise the model's date is kept; if
     * that is also empty, today is used. For example, an empty view and an empty model give
     * today's date, written back into the model.
     */
    @Override
    public void displayNdxDataByView(NdxModel_PurchaseOrderBill billNdxModel) {
        //日期
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            // Reached only when the view has no date yet, so a model date is kept and only a
            // missing one is replaced.
            if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate())) {
                billNdxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            billNdxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());
        //供应商
        btypeView.setName(billNdxModel.getBfullname());
        btypeView.setValue(billNdxModel.getBtypeid());
        //仓库
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());

        //获取欠款
        BillComFunc.getBCtypeInfo(this, billNdxModel.getBtypeid(), BillDataType.ClientType.BTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo data) {
                // The supplier's outstanding debt is fetched asynchronously and shown as the
                // supplier row's status once the callback arrives.
                btypeView.setStatusValue(DecimalUtils.stringToDouble(data.getDebttotal()));
            }
        });

        // Syncs the scanner with the supplier and warehouse just shown, so later scans use them.
        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());


        //合计金额
        if (StringUtils.isNullOrEmpty(billNdxModel.getBilltaxtotal())) {
            // Older or partial headers may have only billtotal; it is copied into billtaxtotal so
            // the total row is not left blank.
            billNdxModel.setBilltaxtotal(billNdxModel.getBilltotal());
        }
        totalView.setValue(billNdxModel.getBilltaxtotal());
        //交货日期
        arriveDateView.setName(billNdxModel.getArrivedate());
        arriveDateView.setValue(billNdxModel.getArrivedate());
        //经办人
        if (billConfigModel.etype) {
            // Guarded by the same configuration flags that decided whether these views were
            // created in addChildFooterView.
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        //部门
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

        //备注
        commentView.setValue(billNdxModel.getSummary());
    }

    @Override
    public void setDefaultData() {
        //日期
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        // Starts a new bill: the date is today, and the supplier and warehouse come from the bill
        // configuration. Name and value are both set so the selector shows text and holds the id.
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());
        //供应商
        billNdxModel.bfullname = billConfigModel.bfullname;
        // The default supplier comes from the bill configuration; its debt is then looked up the
        // same way as in displayNdxDataByView.
        billNdxModel.btypeid = billConfigModel.btypeid;
        btypeView.setName(billNdxModel.getBfullname());
        btypeView.setValue(billNdxModel.getBtypeid());

        //获取欠款
        BillComFunc.getBCtypeInfo(this, billNdxModel.getBtypeid(), BillDataType.ClientType.BTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo data) {
                btypeView.setStatusValue(DecimalUtils.stringToDouble(data.getDebttotal()));
            }
        });
        //仓库
        billNdxModel.ktypeid = billConfigModel.inktypeid;
        // The warehouse default comes from the configured inbound warehouse (inktypeid and
        // inkfullname).
        billNdxModel.kfullname = billConfigModel.inkfullname;
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());
        //经办人
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        // The default agent and department are written into the model even when their rows are
        // hidden, so beforeSaveBill leaves them in place and they are submitted.
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        //部门
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        mBluetoothScannerModel.setTypeid(btypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        //设置默认自定义信息
        if (!billNdxModel.getBtypeid().equals("")) {
            // For each non-empty default id, it requests the userdefined values linked to that
            // base-info type, so the userdefined rows can be filled from the chosen supplier,
            // warehouse, agent or department.
            getUserdefinedRelationInfo("btype", billNdxModel.getBtypeid());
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
     * One listener shared by the date, supplier, warehouse, agent and department selectors; it
     * tells them apart by comparing the view reference.
     */
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {
        }

        @Override
        public void onAfterSelectClick(View view, String name, String typeId, Object data) {
            // Any selection may have changed the supplier or warehouse, so both are copied to the
            // scanner model before anything else.
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

            //默认自定义信息
            String type = "";
            boolean isUserdefined = false;
            // Matches the view by identity. The date selector and any other view match no branch,
            // so they trigger no userdefined lookup.
            if (view == btypeView) {
                type = "btype";
                isUserdefined = true;
            } else if (view == ktypeView) {
                type = "ktype";
                isUserdefined = true;
            } else if (view == etypeView) {
                type = "etype";
                isUserdefined = true;
            } else if (view == dtypeView) {
                type = "dtype";
                isUserdefined = true;
            }
            if (!isUserdefined) return;
            // Uses the id of the item just selected, not the model's stored id, which
            // beforeSaveBill updates only later.
            getUserdefinedRelationInfo(type, typeId);
        }

        @Override
        public void onAfterLongClick(View view) {
            // A long click on a selector also re-syncs the scanner with the current supplier and
            // warehouse values.
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }
    };

    @Override
    public boolean checkValidity(boolean isCheckGoods) {
        // Collects every error before showing any, so the user sees all problems in one dialog.
        List<String> errorList = new ArrayList<String>(0);
        // The date is always required; the remaining checks run only when isCheckGoods is true.
        if (billDateView.getValue().equals("")) {
            errorList.add("日期不能为空，请选择日期");
        }

        if (isCheckGoods) {
            if (btypeView.getName().equals("")) {
                errorList.add("供应商不能为空，请选择供应商");
            }
            // The total is read back from the display view, not from the model.
            double totalValue = DecimalUtils.stringToDouble(totalView.getValue());
            if (totalValue < 0) {
                errorList.add("金额合计不能为负数");
            }
            // The absolute value is compared, so a total of 100000000.01 is rejected, and
            // -200000000 gets both this message and the negative one.
            if (Math.abs(totalValue) > 100000000) {
                errorList.add("金额超过系统允许值");
            }
            errorList.addAll(billDetailCheckValidate(billDetailList));
        }

        if (errorList.size() > 0) {
            // Shows the errors as a single list dialog with an OK-style cancel button, and the
            // method returns false.
            CommonViewAndDialog.initStringListDialog(mContext, "提示", errorList).setCancelText("确定").show();
            return false;
        }

        return true;
    }

    @Override
    protected List<String> billDetailCheckValidate(ArrayList<DetailModel_PurchaseOrderBill> billDetailList) {
        List<String> errorList = new ArrayList<String>(0);
        // Row numbers in the messages start at 1, so the first detail row is reported as row 1.
        int index = 1;
        for (DetailModel_PurchaseOrderBill model : billDetailList) {
            // Quantity must be strictly positive: 0, a negative number or a value that parses to 0
            // are all rejected.
            if (DecimalUtils.stringToDouble(model.getQty()) <= 0) {
                errorList.add(String.format("第%d行明细数量不能为负数、空或零", index));
            }
            // Only a negative tax-inclusive price is rejected; a price of 0 passes.
            if (DecimalUtils.stringToDouble(model.getTaxprice()) < 0) {
                errorList.add(String.format("第%d行明细单价不能为负数", index));
            }
            index += 1;
        }
        return errorList;
    }


    @Override
    protected void toOptionsHistoryrecord() {

    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Built fresh on each call from the current supplier and warehouse views, so product
        // selection, scanning and detail editing always see the header as it is now.
        BaseListBillConfigModel listBillConfigModel = new BaseListBillConfigModel(btypeView.getValue(), ktypeView.getValue());

        // Negative quantities are not allowed in product entry, which matches the rule in
        // billDetailCheckValidate.
        listBillConfigModel.setInputNegativeQty(false);  //数量录入范围
        listBillConfigModel.setStorageunit("true");      //单位/辅助单位
        listBillConfigModel.setShowKtype(true);           // 显示仓库
        listBillConfigModel.setShowGift(hasGiftLimit);            //显示赠送
        // Batch numbers are shown, serial numbers are hidden, and discount and tax fields stay
        // visible.
        listBillConfigModel.hideBlockNo = false;            //显示批号
        listBillConfigModel.hideSN = true;
        listBillConfigModel.hideDiscount = false;             //隐藏折扣
        listBillConfigModel.hideTax = false;                  //隐藏税率/税额
        listBillConfigModel.kfullname = ktypeView.getName();
        // Passes the price viewing and editing permissions on to the product list.
        listBillConfigModel.hasPriceLimit = viewPrice;
        listBillConfigModel.hasModifyPriceLimit = modifyPrice;
        listBillConfigModel.billName = getBillType();
        return listBillConfigModel;
    }


    @Override
    protected void toSelectPtype() {
        // Opens purchase product selection with the current header settings.
        BaseInfoCommon.baseBillPtypeForBuyfromv300(PurchaseOrderBillActivityfromv300.this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // Passes the current warehouse and supplier ids, together with billSNList, to the scanner
        // screen.
        WlbScanActivity.startKBTypeScan(PurchaseOrderBillActivityfromv300.this, getBillType(), true, ktypeView.getValue(), btypeView.getValue(), billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        super.toEditDetailItem(position);
        // Opens the row editor for the given position, passing the configuration and the current
        // list settings in the intent.
        Intent intent = new Intent();
        intent.setClass(mContext, PurchaseOrderBillDetailEditfromv300.class);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);//屏蔽模块
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());//规则
        // The detail and serial-number lists are handed over through the shared BillViewDataHolder
        // singleton, not as intent extras.
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        // 明细编辑请求码
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    protected void setUserdefined01RelationInfo(String data) {
        //默认自定义信息
        if (userdefined01View != null) {
            userdefined01View.setValue(data);
        }
    }

    @Override
    protected void setUserdefined02RelationInfo(String data) {
        //默认自定义信息
        if (userdefined02View != null) {
            userdefined02View.setValue(data);
        }
    }

    @Override
    protected void setUserdefined03RelationInfo(String data) {
        //默认自定义信息
        if (userdefined03View != null) {
            userdefined03View.setValue(data);
        }
    }

    @Override
    protected void setUserdefined04RelationInfo(String data) {
        //默认自定义信息
        if (userdefined04View != null) {
            userdefined04View.setValue(data);
        }
    }

    @Override
    protected void setUserdefined05RelationInfo(String data) {
        //默认自定义信息
        if (userdefined05View != null) {
            userdefined05View.setValue(data);
        }
    }


    @Override
    public JSONObject packageBillTitle(boolean addToNc, String again, String hintcode) {
        // Builds the header JSON from billNdxModel only, so it reflects the screen after
        // beforeSaveBill has copied the views in.
        JSONObject info = new JSONObject();
        try {
            // hintcode and again are passed through unchanged from the caller.
            info.put("hintcode", hintcode);  //提示码
            info.put("timestamp", billNdxModel.getTimestamp()); //时间戳
            info.put("_typevalue", billNdxModel.get_typevalue()); //单据真类型
            info.put("vchcode", billNdxModel.getVchcode()); //单号
            info.put("date", billNdxModel.getBilldate());
            info.put("btypeid", billNdxModel.getBtypeid());
            info.put("externalvchcode", billNdxModel.getExternalvchcode());
            info.put("externalvchtype", billNdxModel.getExternalvchtype());
            info.put("sourcevchcode", billNdxModel.getSourcevchcode());
            info.put("sourcevchtype", billNdxModel.getSourcevchtype());
            info.put("ktypeid", billNdxModel.getKtypeid());
            info.put("etypeid", billNdxModel.getEtypeid());
            info.put("dtypeid", billNdxModel.getDtypeid());
            info.put("arrivedate", billNdxModel.getArrivedate());
            info.put("summary", billNdxModel.getSummary());
            // The header's "billtotal" key carries the tax-inclusive billtaxtotal, not the model's
            // billtotal field.
            info.put("billtotal", billNdxModel.getBilltaxtotal());
            info.put("_type", billNdxModel.get_type()); //单据类型
            info.put("guid", billNdxModel.getGuid());
            info.put("again", again);
            info.put("userdefined01", billNdxModel.getUserdefined01());
            info.put("userdefined02", billNdxModel.getUserdefined02());
            info.put("userdefined03", billNdxModel.getUserdefined03());
            info.put("userdefined04", billNdxModel.getUserdefined04());
            info.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            // A JSONException is only logged; the object is still returned with the keys added
            // before the failure.
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public JSONArray packageBillDetail() {
        // Produces one JSON object per detail row, in list order.
        JSONArray detailArr = new JSONArray();
        for (DetailModel_PurchaseOrderBill billModel : billDetailList) {
            JSONObject info = new JSONObject();
            try {
                info.put("dlyorder", billModel.getDlyorder());
                info.put("externalvchcode", billModel.getExternalvchcode());
                info.put("externaldlyorder", billModel.getExternaldlyorder());
                info.put("wlbcustom01", billModel.getWlbcustom01());
                info.put("wlbcustom02", billModel.getWlbcustom02());
                info.put("wlbcustom03", billModel.getWlbcustom03());
                info.put("_typeid", billModel.get_typeid());
                // A row with no warehouse of its own falls back to the header warehouse, so a row
                // with a null or empty ktypeid is sent with billNdxModel's ktypeid.
                if (StringUtils.isNullOrEmpty(billModel.getKtypeid())) {
                    info.put("ktypeid", billNdxModel.getKtypeid());
                } else {
                    info.put("ktypeid", billModel.getKtypeid());
                }
                info.put("unit", billModel.getUnit());
                info.put("qty", billModel.getQty());
                info.put("price", billModel.getPrice());
                info.put("total", billModel.getTotal());
                info.put("discountprice", billModel.getDiscountprice());
                info.put("discounttotal", billModel.getDiscounttotal());
                info.put("discount", billModel.getDiscount());
                info.put("tax", billModel.getTax());
                info.put("taxprice", billModel.getTaxprice());
                info.put("tax_total", billModel.getTax_total());
                info.put("taxtotal", billModel.getTaxtotal());
                info.put("comment", billModel.getComment());
                info.put("snrelationdlyorder", billModel.getSnrelationdlyorder());

                info.put("gift", billModel.getGift());
                info.put("blockno", billModel.getBlockno());
                info.put("prodate", billModel.getProdate());
                info.put("productdate", billModel.getProductdate());
                // The server key is "deadlinedate", but the value comes from the row's expiry date
                // getter.
                info.put("deadlinedate", billModel.getExpiredate());
                info.put("freedom01", billModel.getFreedom01());
                info.put("freedom02", billModel.getFreedom02());
                info.put("freedom03", billModel.getFreedom03());
                info.put("freedom04", billModel.getFreedom04());
                info.put("freedom05", billModel.getFreedom05());
                // Property ids are sent only when properties are enabled in the app settings and
                // both ids are non-null; otherwise neither key is added.
                if (AppSetting.getAppSetting().getUsePropsBool() && billModel.getPropid1() != null && billModel.getPropid2() != null) {
                    info.put("propid1", billModel.getPropid1());
                    info.put("propid2", billModel.getPropid2());
                }
                // unitrate is left out for rows that have no unit rate.
                if (billModel.getUnitrate() != null) {
                    info.put("unitrate", billModel.getUnitrate());
                }
                info.put("dlycomboid", billModel.getDlycomboid());
                info.put("comboid", billModel.getComboid());
                info.put("ptypesuiteqty", billModel.getPtypesuiteqty());
                detailArr.put(info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return detailArr;
    }

    @Override
    public String getBillType() {
        // This type string also goes to the scanner model, the scan screen and
        // listBillConfigModel.billName.
        return "buyorderbill";
    }

    @Override
    protected String getInitBillMethod() {
        // The names of the remote init and submit methods for this bill type.
        return "initbuyorderbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitbuyorderbill";
    }
}
