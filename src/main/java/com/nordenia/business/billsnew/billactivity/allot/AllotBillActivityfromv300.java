/*
 * Drives the form for a stock transfer bill between two warehouses, moving data between on-screen
 * selectors and the bill header model, then into JSON for the server. The header holds a date, a
 * shipping-warehouse selector, a receiving-warehouse selector and, on some devices, a barcode scan
 * view; the footer holds optional etype, dtype and up to five user-defined fields, plus an
 * always-present comment box. displayNdxDataByView and setDefaultData fill the views from
 * billNdxModel, beforeSaveBill copies them back, checkValidity gates the bill, and
 * packageBillTitle and packageBillDetail build the request bodies. The shipping warehouse value is
 * shared with mBluetoothScannerModel, the goods picker, the barcode scanner and every detail line.
 * Optional views stay null unless their billConfigModel flag is true, so every access repeats the
 * same flag or a null check.
 */
package com.nordenia.business.billsnew.billactivity.allot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.adapter.BillAllotAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.allot.AllotBillDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AllotBill;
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
 * 商品调拨
 */
public class AllotBillActivityfromv300 extends BaseBillNewfromv300<NdxModel_AllotBill, DetailModel_AllotBill> {

    /**
     * Holds the bill date as one string used both as display name and as value.
     */
    private DateSelectorViewfromv300 billDateView;
    /**
     * Shipping warehouse; its value becomes the header ktypeid and is the warehouse used by the
     * scanner, the goods picker and every detail line.
     */
    private BaseInfoSelectorViewfromv300 outKtypeView;
    /**
     * Receiving warehouse; only its name and id are stored, as the receipt fields of the header.
     */
    private BaseInfoSelectorViewfromv300 inKtypeView;
    /**
     * Created only when billConfigModel.etype is true, otherwise stays null.
     */
    private BaseInfoSelectorViewfromv300 etypeView;
    /**
     * Created only when billConfigModel.dtype is true, otherwise stays null.
     */
    private BaseInfoSelectorViewfromv300 dtypeView;
    /**
     * The five user-defined views are each created only when the matching userdefined flag is true
     * and stay null otherwise.
     */
    private BaseTextEditViewfromv300 userdefined01View;
    private BaseTextEditViewfromv300 userdefined02View;
    private BaseTextEditViewfromv300 userdefined03View;
    private BaseTextEditViewfromv300 userdefined04View;
    private BaseTextEditViewfromv300 userdefined05View;
    private LabelMultiEditViewfromv300 commentView;
    /**
     * Only created when the device lacks PDA support but isSupportMorePda is set.
     */
    private PDABarCodeScanView pdaBarCodeScanView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with ActivityManager under the class name as key.
        ActivityManager.getInstance().addActivity("AllotBillActivityfromv300", this);
        // Tags scanner input with the same bill type string that getBillType returns.
        mBluetoothScannerModel.setBilltype("allotbill");
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_allot_bill);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page tag must match the one passed to onPageEnd in onPause so the start and end
        // calls pair up.
        StatService.onPageStart(this, "商品调拨AllotBillActivityfromv300p");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "商品调拨AllotBillActivityfromv300p");
    }

    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {
        return new BillAllotAdapterfromv300(mContext, billDetailList, billConfigModel, false, false);
    }

    @Override
    protected void initParams() {
        // Creates the allot-specific header model before the base initialisation runs, so the base
        // code finds a non-null model of the right type.
        billNdxModel = new NdxModel_AllotBill();
        super.initParams();
    }

    @Override
    protected void addChildHeaderView(ViewGroup rootView) {
        // Header order on screen is date, shipping warehouse, receiving warehouse, optional scan
        // view, then the goods selector row.
        billDateView = ViewCommon.addDateSelectfromv300(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        rootView.addView(billDateView);

        outKtypeView = ViewCommon.addKTypeSelectfromv300(this, "发货仓库", true);
        outKtypeView.setSelectorTitle("发货仓库选择");
        outKtypeView.setOnSelectClickListener(onSelectClickListener);
        rootView.addView(outKtypeView);

        // Decides both whether the receiving-warehouse divider shows and whether the extra scan
        // view is added.
        boolean stampSupport = isSupportPDA();

        // Uses the generic selector with the "unlimitedktype" kind rather than
        // addKTypeSelectfromv300 as the shipping warehouse does.
        inKtypeView = ViewCommon.addSelectfromv300(this, "unlimitedktype", "收货仓库", true);
        inKtypeView.setSelectorTitle("收货仓库选择");
        // The divider shows only on devices without PDA support.
        inKtypeView.setDivideVisible(!stampSupport);
        inKtypeView.setOnSelectClickListener(onSelectClickListener);
        rootView.addView(inKtypeView);

        // Adds the scan view with its divider hidden; on PDA-capable devices this block is skipped
        // and the field stays null.
        if (!stampSupport && isSupportMorePda) {
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            rootView.addView(pdaBarCodeScanView);
        }

        // Appended last, so the goods selector sits below the warehouse rows.
        addSelectPtypeView(rootView);
    }

    @Override
    protected void addChildFooterView(ViewGroup rootView) {

        // Each footer view is created only when its flag is true; beforeSaveBill and
        // displayNdxDataByView test the same flags before touching it, so those flags must not
        // change after the views are built.
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelectfromv300(this, "经办人", false);
            etypeView.setOnSelectClickListener(onSelectClickListener);
            rootView.addView(etypeView);
        }

        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelectfromv300(this, "部门", false);
            dtypeView.setOnSelectClickListener(onSelectClickListener);
            rootView.addView(dtypeView);
        }


        // User-defined fields use the configured names as labels, move the cursor to the end on
        // focus and get an InputTextWatcher on their edit text.
        if (billConfigModel.userdefined01) {
            userdefined01View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            rootView.addView(userdefined01View);
        }
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            rootView.addView(userdefined02View);
        }
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            rootView.addView(userdefined03View);
        }
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            rootView.addView(userdefined04View);
        }
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            rootView.addView(userdefined05View);
        }
        // The comment box is always added; its watcher callback refreshes the character count
        // after each change, and scrolling is turned off.
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String text) {
                commentView.updateFontCount();
            }
        }));
        commentView.setScrollEnable(false);
        rootView.addView(commentView);
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the on-screen state into billNdxModel before saving; billqty takes the current
        // sQtySum, which refreshSumValue also keeps in sync.
        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;

        // For each selector both the display name and the id are stored in the header.
        billNdxModel.kfullname = outKtypeView.getName();
        billNdxModel.ktypeid = outKtypeView.getValue();

        billNdxModel.receiptkfullname = inKtypeView.getName();
        billNdxModel.receiptktypeid = inKtypeView.getValue();

        // Skipped when the view was never built, leaving whatever etype or dtype the model already
        // held, such as the defaults from setDefaultData.
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }

        // Copied without a flag check because the comment view always exists.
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
    public void displayNdxDataByView(NdxModel_AllotBill ndxModel) {

        // Date precedence: a date already in the view wins, then the model's date, then today.
        // Example: view empty and model date empty, so today's date string is written to the model
        // and then shown as both name and value.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(ndxModel.getBilldate())) {
                ndxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            ndxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(ndxModel.getBilldate());
        billDateView.setValue(ndxModel.getBilldate());

        outKtypeView.setName(ndxModel.getKfullname());
        outKtypeView.setValue(ndxModel.getKtypeid());

        inKtypeView.setName(ndxModel.getReceiptkfullname());
        inKtypeView.setValue(ndxModel.getReceiptktypeid());


        // After loading, the scanner follows the shipping warehouse that was just displayed.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());


        if (billConfigModel.etype) {
            etypeView.setName(ndxModel.getEfullname());
            etypeView.setValue(ndxModel.getEtypeid());
        }
        if (billConfigModel.dtype) {
            dtypeView.setName(ndxModel.getDfullname());
            dtypeView.setValue(ndxModel.getDtypeid());
        }

        // User-defined values are shown only for fields whose views were created.
        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(ndxModel.getUserdefined01());
        }
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(ndxModel.getUserdefined02());
        }
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(ndxModel.getUserdefined03());
        }
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(ndxModel.getUserdefined04());
        }
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(ndxModel.getUserdefined05());
        }

        // The summary is always shown since the comment view always exists.
        commentView.setValue(ndxModel.getSummary());
    }

    @Override
    public void setDefaultData() {
        // Fills a new bill with today's date and the default agent and department from AppSetting.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        // These null checks give the same result as the flag checks elsewhere, because the views
        // are built only when their flags are true.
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

        // Passes the scanner whatever the shipping-warehouse view holds at this point, which may
        // be empty on a new bill.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());

        // Related user-defined info is fetched only for a non-empty default id; an empty default
        // id skips the lookup.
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
        // Keeps billqty equal to the latest quantity sum each time totals are recomputed, not only
        // at save.
        billNdxModel.billqty = sQtySum;
    }

    @Override
    public boolean checkValidity(boolean isSubmit) {

        // Collects every problem first and shows them all together in one dialog, returning false
        // if there is at least one.
        List<String> checkList = new ArrayList<>(0);

        // The date is checked on every call, the warehouses only when submitting.
        if (billDateView.getValue().equals("")) {
            checkList.add("日期不能为空，请选择日期");
        }

        if (isSubmit) {
            if (outKtypeView.getName().equals("")) {
                checkList.add("发货仓库不能为空，请选择发货仓库");
            }
            if (inKtypeView.getName().equals("")) {
                checkList.add("收货仓库不能为空，请选择收货仓库");
            }
        }

        // Compares warehouse names, not ids, and runs even when not submitting; it is skipped if
        // either name is empty. Example: both "" gives no message, both equal and non-empty gives
        // the same-warehouse message.
        if (outKtypeView.getName().equals(inKtypeView.getName()) && !outKtypeView.getName().equals("") && !inKtypeView.getName().equals("")) {
            checkList.add("发货仓库和收货仓库不能相同");
        }

        // Detail lines are validated only on submit, and their messages join the same list.
        if (isSubmit) {
            // 检测子表
            checkList.addAll(billDetailCheckValidate(billDetailList));
        }

        if (checkList.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext, "提示", checkList).setCancelText("确定").show();
            return false;
        }
        return true;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // This local shadows the billConfigModel field; it gets an empty first argument and the
        // shipping warehouse id, so goods lists are tied to the source warehouse.
        BaseListBillConfigModel billConfigModel = new BaseListBillConfigModel("", outKtypeView.getValue());
        // Prices, negative quantities and the warehouse column are off, gift display follows
        // hasGiftLimit, serial numbers follow the AppSetting flag, and discount and tax are
        // hidden.
        billConfigModel.setShowPrice(false);
        billConfigModel.setInputNegativeQty(false);
        billConfigModel.setStorageunit("true");
        billConfigModel.setShowKtype(false);
        billConfigModel.setShowGift(hasGiftLimit);
        billConfigModel.setKfullname(outKtypeView.getName());
        billConfigModel.hideBlockNo = false;
        billConfigModel.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        billConfigModel.hideDiscount = true;
        billConfigModel.hideTax = true;
        billConfigModel.billName = getBillType();
        return billConfigModel;
    }

    @Override
    protected void toSelectPtype() {
        // The goods picker opens with a freshly built config, so it always sees the current
        // shipping warehouse.
        BaseInfoCommon.baseBillPtypefromv300(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // Scans in "allotbill" mode against the shipping warehouse id, passing the bill's
        // serial-number list.
        WlbScanActivity.startKBTypeScan(this, "allotbill", true, outKtypeView.getValue(), "", billSNList);

    }

    @Override
    protected void toEditDetailItem(int position) {
        super.toEditDetailItem(position);
        // 明细行统一使用发货仓库
        for (DetailModel_AllotBill detail : billDetailList) {
            detail.setKtypeid(outKtypeView.getValue());
            detail.setKfullname(outKtypeView.getName());
        }

        // Position and both configs travel as intent extras, while the detail list and
        // serial-number list go through the BillViewDataHolder singleton; the result returns under
        // ConstResult.TO_EDIT_DETAIL.
        Intent intent = new Intent();
        intent.setClass(mContext, AllotBillDetailEditfromv300.class);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", this.getBaseListBillConfigModel());
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }


    @Override
    protected void setUserdefined01RelationInfo(String name) {
        // The null check makes the call do nothing when this user-defined field is not configured;
        // the same holds for the four setters below.
        if (userdefined01View != null) {
            userdefined01View.setValue(name);
        }
    }

    @Override
    protected void setUserdefined02RelationInfo(String name) {
        if (userdefined02View != null) {
            userdefined02View.setValue(name);
        }
    }

    @Override
    protected void setUserdefined03RelationInfo(String name) {
        if (userdefined03View != null) {
            userdefined03View.setValue(name);
        }
    }

    @Override
    protected void setUserdefined04RelationInfo(String name) {
        if (userdefined04View != null) {
            userdefined04View.setValue(name);
        }
    }

    @Override
    protected void setUserdefined05RelationInfo(String name) {
        if (userdefined05View != null) {
            userdefined05View.setValue(name);
        }
    }


    @Override
    public JSONObject packageBillTitle(boolean isModify, String again, String hintcode) {
        // On a JSONException the stack trace is printed and the object filled so far is still
        // returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hintcode", hintcode);
            jsonObject.put("timestamp", billNdxModel.getTimestamp());
            jsonObject.put("_typevalue", billNdxModel.get_typevalue());
            jsonObject.put("vchcode", billNdxModel.getVchcode());
            jsonObject.put("date", billNdxModel.getBilldate());

            // 外部单号，外部单据类型
            jsonObject.put("externalvchcode", billNdxModel.getExternalvchcode());
            jsonObject.put("externalvchtype", billNdxModel.getExternalvchtype());
            // 源单类型，源单编号
            jsonObject.put("sourcevchcode", billNdxModel.getSourcevchcode());
            jsonObject.put("sourcevchtype", billNdxModel.getSourcevchtype());

            // receiptktypeid is the receiving warehouse and ktypeid the shipping one.
            jsonObject.put("receiptktypeid", billNdxModel.getReceiptktypeid());

            jsonObject.put("ktypeid", billNdxModel.getKtypeid());
            jsonObject.put("etypeid", billNdxModel.getEtypeid());
            jsonObject.put("dtypeid", billNdxModel.getDtypeid());

            jsonObject.put("_type", billNdxModel.get_type());
            jsonObject.put("guid", billNdxModel.getGuid());

            // again and hintcode are passed through unchanged from the caller.
            jsonObject.put("again", again);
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
        // Builds one JSON object per detail line, in list order.
        JSONArray detailJSONArray = new JSONArray();
        for (DetailModel_AllotBill detailModel : billDetailList) {
            JSONObject jCol = new JSONObject();

            try {
                jCol.put("dlyorder", detailModel.getDlyorder());
                jCol.put("wlbcustom01", detailModel.getWlbcustom01());
                jCol.put("wlbcustom02", detailModel.getWlbcustom02());
                jCol.put("wlbcustom03", detailModel.getWlbcustom03());
                jCol.put("_typeid", detailModel.get_typeid());
                jCol.put("unit", detailModel.getUnit());
                jCol.put("qty", detailModel.getQty());
                jCol.put("comment", detailModel.getComment());
                jCol.put("snrelationdlyorder", detailModel.getSnrelationdlyorder());

                jCol.put("blockno", detailModel.getBlockno());
                jCol.put("prodate", detailModel.getProdate());
                // Both prodate and productdate are sent, and the deadlinedate key carries the
                // model's expire date.
                jCol.put("productdate", detailModel.getProductdate());
                jCol.put("deadlinedate", detailModel.getExpiredate());

                jCol.put("freedom01", detailModel.getFreedom01());
                jCol.put("freedom02", detailModel.getFreedom02());
                jCol.put("freedom03", detailModel.getFreedom03());
                jCol.put("freedom04", detailModel.getFreedom04());
                jCol.put("freedom05", detailModel.getFreedom05());

                // Property ids are sent only when properties are enabled in AppSetting and both
                // ids are non-null; otherwise neither key appears.
                if (AppSetting.getAppSetting().getUsePropsBool()
                        && detailModel.getPropid1() != null
                        && detailModel.getPropid2() != null) {
                    jCol.put("propid1", detailModel.getPropid1());
                    jCol.put("propid2", detailModel.getPropid2());
                }

                // unitrate is left out entirely when null rather than sent as null.
                if (detailModel.getUnitrate() != null)
                    jCol.put("unitrate", detailModel.getUnitrate());

                detailJSONArray.put(jCol);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return detailJSONArray;
    }

    @Override
    public String getBillType() {
        // Bill type key, also used for scanner mode and in the list config billName.
        return "allotbill";
    }

    @Override
    protected String getInitBillMethod() {
        // Server method name for loading a bill of this type.
        return "initallotbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        // Server method name for submitting a bill of this type.
        return "submitallotbill";
    }

    /**
     * One listener serves the date, both warehouses, etype and dtype selectors; it tells them
     * apart by comparing the view reference.
     */
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {
        }

        @Override
        public void onAfterSelectClick(View view, String name, String value, Object otherValue) {
            // A new shipping warehouse is pushed to the scanner before the user-defined lookup
            // runs.
            if (view == outKtypeView) {
                mBluetoothScannerModel.setKtypeid(value);
            }
            String key = "";
            boolean needLoadUserdefined = false;
            // Only shipping warehouse, etype and dtype selections trigger the related user-defined
            // lookup, with keys "ktype", "etype" and "dtype"; date and receiving-warehouse picks
            // return early.
            if (view == outKtypeView) {
                key = "ktype";
                needLoadUserdefined = true;
            } else if (view == etypeView) {
                key = "etype";
                needLoadUserdefined = true;
            }
            // 部门
            else if (view == dtypeView) {
                key = "dtype";
                needLoadUserdefined = true;
            }
            if (!needLoadUserdefined) return;
            getUserdefinedRelationInfo(key, value);


        }

        @Override
        public void onAfterLongClick(View view) {
            // A long click on the shipping warehouse clears the scanner's warehouse id.
            if (view == outKtypeView) {
                mBluetoothScannerModel.setKtypeid("");
            }
        }
    };

}
