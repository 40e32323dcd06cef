/*
 * An Android screen for entering a stock transfer (allot) bill, which moves goods from an outgoing
 * warehouse to a receiving warehouse. It builds on a generic bill base class that supplies the
 * detail list, config model, save button and Bluetooth scanner model. Header views (date, both
 * warehouses) and footer views (handler, department, up to five user-defined fields, comment) are
 * created once. displayNdxDataByView and setDefaultData push model values into them, and
 * beforeSaveBill copies them back into billNdxModel. Most footer views exist only when the
 * matching billConfigModel flag is set, so each later access checks that flag or null.
 * packageBillTitle and packageBillDetail turn the header model and every detail row into JSON for
 * the "submitallotbill" call.
 */
package com.nordenia.business.billsnew.billactivity.allot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.allot.AllotBillDetailEdit;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapter;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillNew;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AllotBill;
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
 * Binds the generic bill base to the transfer header model and the transfer detail row type, so
 * billNdxModel and billDetailList are typed to them.
 */
public class AllotBillNewActivity extends BaseBillNew<NdxModel_AllotBill, DetailModel_AllotBill> {

    private DateSelectorView billDateView;
    /**
     * etypeView and dtypeView stay null unless billConfigModel.etype or billConfigModel.dtype is
     * set when the footer is built.
     */
    private BaseInfoSelectorView outKtypeView, inKtypeView, etypeView, dtypeView;
    private LabelMultiEditView commentView;
    /**
     * Each user-defined view is created only when its userdefinedNN flag is on, and is null
     * otherwise.
     */
    private BaseTextEditView userdefined01View, userdefined02View,
            userdefined03View, userdefined04View, userdefined05View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("AllotBill", this);
        // Tags scanner input with the same "allotbill" bill type that getBillType returns.
        mBluetoothScannerModel.setBilltype("allotbill");
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_allot_bill);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page label must match the one passed to onPageEnd, so that Baidu statistics pairs
        // the start and end of the same page.
        StatService.onPageStart(this, "AllotBillp 商品调拨");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "AllotBillp 商品调拨");
    }


    @Override
    protected BillItemParentAdapter getBillAdapter() {
        // Detail rows use the priced adapter variant, fed with the shared detail list and config
        // model.
        return new BillItemWithPriceAdapter(mContext,billDetailList,billConfigModel,false,false);
    }

    @Override
    protected void initParams() {
        // The header model is created before super.initParams(), so it is already in place while
        // the base setup runs.
        billNdxModel = new NdxModel_AllotBill();
        super.initParams();
    }

    @Override
    protected void addChildHeaderView(ViewGroup hv) {

        // The date is the first header field and is marked required, matching the non-empty date
        // check in setSaveEnable and checkValidity.
        billDateView = ViewCommon.addDateSelect(this, "日期",true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        hv.addView(billDateView);

        outKtypeView = ViewCommon.addKTypeSelect(this, "发货仓库",true);
        outKtypeView.setOnSelectClickListener(onSelectClickListener);
        hv.addView(outKtypeView);

        // The receiving warehouse uses the generic selector with the "unlimitedktype" type rather
        // than addKTypeSelect, which the outgoing warehouse uses.
        inKtypeView = ViewCommon.addSelect(this, "unlimitedktype","收货仓库",true);
        inKtypeView.setDivideVisible(false);
        inKtypeView.setOnSelectClickListener(onSelectClickListener);
        hv.addView(inKtypeView);
        // The product picker row is added last, so it sits below the two warehouse selectors.
        addSelectPtypeView(hv);
    }

    @Override
    protected void addChildFooterView(ViewGroup footview) {
        // The footer is built only from the config flags. beforeSaveBill and displayNdxDataByView
        // must test the same flags, because views behind a false flag are never created.
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelect(this, "经办人",false);
            footview.addView(etypeView);
        }
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelect(this, "部门",false);
            footview.addView(dtypeView);
        }
        if (billConfigModel.userdefined01) {
            userdefined01View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01,false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            // Each text field gets an InputTextWatcher bound to its own edit box. The comment view
            // below follows the same pattern.
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            footview.addView(userdefined01View);
        }
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02,false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            footview.addView(userdefined02View);
        }
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03,false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            footview.addView(userdefined03View);
        }
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04,false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            footview.addView(userdefined04View);
        }
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05,false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            footview.addView(userdefined05View);
        }
        // The comment view is always added, unlike the flagged fields, so summary is read and
        // written without a check.
        commentView = ViewCommon.addLabelMultiEditView(this, "备注",false);
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        footview.addView(commentView);

    }

    @Override
    protected void beforeSaveBill() {
        // Copies every visible header value into the model before saving. billqty takes the
        // running quantity total that refreshSumValue also keeps in sync.
        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;
        billNdxModel.kfullname = outKtypeView.getName();
        billNdxModel.ktypeid = outKtypeView.getValue();
        billNdxModel.receiptkfullname = inKtypeView.getName();
        billNdxModel.receiptktypeid = inKtypeView.getValue();
        // Handler and department are copied only when their views exist. Otherwise the model keeps
        // the defaults set in setDefaultData.
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }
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
        // Saving needs at least one detail row, a non-empty date and both warehouse names
        // non-empty. It checks names, not ids, and does not test whether the two warehouses
        // differ; checkValidity does that.
        btnSave.setEnabled(billDetailList.size() > 0
                && !billDateView.getValue().equals("")
                && !outKtypeView.getName().equals("")
                && !inKtypeView.getName().equals("")
        );
    }

    @Override
    public void displayNdxDataByView(NdxModel_AllotBill mNdx) {
        // The date shown comes from the view if it already has one. Otherwise it comes from the
        // model, or from today's date when the model's date is null or empty. Example: empty view,
        // model date "" gives the current date, which is written back into mNdx.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(mNdx.getBilldate())) {
                mNdx.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            mNdx.billdate = billDateView.getValue();
        }
        billDateView.setName(mNdx.getBilldate());
        billDateView.setValue(mNdx.getBilldate());
        outKtypeView.setName(mNdx.getKfullname());
        outKtypeView.setValue(mNdx.getKtypeid());
        inKtypeView.setName(mNdx.getReceiptkfullname());
        inKtypeView.setValue(mNdx.getReceiptktypeid());
        // The scanner is pointed at the outgoing warehouse only after that view has received the
        // model's id, so scans query the loaded warehouse.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());

        if (billConfigModel.etype) {
            etypeView.setName(mNdx.getEfullname());
            etypeView.setValue(mNdx.getEtypeid());
        }
        if (billConfigModel.dtype) {
            dtypeView.setName(mNdx.getDfullname());
            dtypeView.setValue(mNdx.getDtypeid());
        }
        // Each user-defined value is shown only when its view was created, using the same flags as
        // the footer builder.
        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(mNdx.getUserdefined01());
        }
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(mNdx.getUserdefined02());
        }
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(mNdx.getUserdefined03());
        }
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(mNdx.getUserdefined04());
        }
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(mNdx.getUserdefined05());
        }

        commentView.setValue(mNdx.getSummary());

    }

    @Override
    public void setDefaultData() {
        // Defaults always reset the date to today. The handler and department defaults come from
        // AppSetting and go into the model even when their views are absent.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        // These views can be null, so null is checked here rather than the config flags.
        if(etypeView != null){
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if(dtypeView!= null){
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        // Uses whatever outgoing warehouse the view holds at this moment, which may still be
        // empty.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
    }

    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();
        // Keeps the model's quantity total equal to the base class sum after each recalculation.
        billNdxModel.billqty = sQtySum;
    }

    @Override
    public boolean checkValidity() {
        // Checks run in order: date, then the warehouse pair, then the detail rows. The first
        // failure shows a toast and stops. Example: outgoing "Main" and receiving "Main" are
        // rejected by name even if the ids differed.
        if (billDateView.getValue().equals("")) {
            showToast("单据日期不能为空");
            return false;
        }
        if (outKtypeView.getName().equals(inKtypeView.getName())) {
            showToast("发货仓库和收货仓库不能相同");
            return false;
        }
        if (!billDetailValidate(billDetailList)) {
            return false;
        }
        return true;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // The picker is scoped to the outgoing warehouse id. Prices, negative quantities, the
        // warehouse column, discount and tax are off, and serial numbers are hidden according to
        // the inkind-warehouse setting.
        BaseListBillConfigModel bModel = new BaseListBillConfigModel("", outKtypeView.getValue());
        bModel.setShowPrice(false);
        bModel.setInputNegativeQty(false);
        bModel.setStorageunit("true");
        bModel.setShowKtype(false);
        // Gift rows are shown according to the hasGiftLimit value from the base class.
        bModel.setShowGift(hasGiftLimit);
        bModel.setKfullname(outKtypeView.getName());
        bModel.hideBlockNo = false;
        bModel.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        bModel.hideDiscount = true;
        bModel.hideTax = true;
        bModel.billName = getBillType();
        return bModel;
    }

    @Override
    protected void toSelectPtype() {
        // Product selection uses the same picker configuration as the detail editor, so both see
        // the outgoing warehouse.
        BaseInfoCommon.baseBillPtype(AllotBillNewActivity.this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        // Barcode scanning is limited to the outgoing warehouse, and the current serial-number
        // list is passed along.
        WlbScanActivity.startKBTypeScan(AllotBillNewActivity.this, "allotbill", true,outKtypeView.getValue(),"",billSNList);
    }

    @Override
    protected void toEditDetailItem(int position) {
        // The row is modified in place: it takes the current outgoing warehouse before editing, so
        // a warehouse changed after the row was added is reflected.
        DetailModel_AllotBill detailModel = billDetailList.get(position);
        detailModel.setKtypeid(outKtypeView.getValue());
        detailModel.setKfullname(outKtypeView.getName());
        Intent intent = new Intent();
        intent.setClass(mContext, AllotBillDetailEdit.class);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_rowdata", detailModel);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        // The serial-number list travels through the shared holder rather than the intent. The
        // result comes back under TO_EDIT_DETAIL.
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        AllotBillNewActivity.this.startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }


    /**
     * ----------------------------------------------------------------------------------------------------
     ************************************************** 数据提交 **************************************************
     * ----------------------------------------------------------------------------------------------------
     */

    /**
     * JSONObject-单据信息
     */
    public JSONObject packageBillTitle(boolean upload, String again, String hintcode) {
        // Writes the header as flat key/value pairs. If a put throws JSONException, the trace is
        // printed and the keys set so far are still returned.
        JSONObject billTitle = new JSONObject();
        try {
            // hintcode and again are supplied by the caller, and are not read from the model.
            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("date", billNdxModel.getBilldate());
            //单据
            billTitle.put("externalvchcode", billNdxModel.getExternalvchcode());
            billTitle.put("externalvchtype", billNdxModel.getExternalvchtype());
            //关联单号和类型
            billTitle.put("sourcevchcode", billNdxModel.getSourcevchcode());
            billTitle.put("sourcevchtype", billNdxModel.getSourcevchtype());
            //收货仓库
            billTitle.put("receiptktypeid", billNdxModel.getReceiptktypeid());
            //仓库
            billTitle.put("ktypeid", billNdxModel.getKtypeid());
            //经办人
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            //部门
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            // The _type and _typevalue keys come straight from the model, next to the ids of both
            // warehouses, the handler and the department.
            billTitle.put("_type", billNdxModel.get_type());
            //guid
            billTitle.put("guid", billNdxModel.getGuid());
            billTitle.put("again", again);
            billTitle.put("summary", billNdxModel.getSummary());
            billTitle.put("userdefined01", billNdxModel.getUserdefined01());
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billTitle;
    }

    /**
     * JSONArray-单据明细
     */
    public JSONArray packageBillDetail() {
        // Builds one object per detail row, in list order. The row is appended only after all of
        // its puts succeed, so a row that throws JSONException is left out and the remaining rows
        // still go out.
        JSONArray billDetailArr = new JSONArray();
        for (DetailModel_AllotBill detailModel : billDetailList) {
            JSONObject billDetail = new JSONObject();
            try {
                // dlyorder identifies the row. snrelationdlyorder, written below, carries the
                // related row number for serial-number linkage.
                billDetail.put("dlyorder", detailModel.getDlyorder());
                //自定义 wlbcustom
                billDetail.put("wlbcustom01", detailModel.getWlbcustom01());
                billDetail.put("wlbcustom02", detailModel.getWlbcustom02());
                billDetail.put("wlbcustom03", detailModel.getWlbcustom03());
                //商品
                billDetail.put("_typeid", detailModel.get_typeid());
                //调拨包装单位
                billDetail.put("unit", detailModel.getUnit());
                //调拨数量
                billDetail.put("qty", detailModel.getQty());
                //备注
                billDetail.put("comment", detailModel.getComment());
                //关联明细号
                billDetail.put("snrelationdlyorder", detailModel.getSnrelationdlyorder());
                //生产批号
                billDetail.put("blockno", detailModel.getBlockno());
                //生产日期
                billDetail.put("prodate", detailModel.getProdate());
                //生产日期
                billDetail.put("productdate", detailModel.getProductdate());
                //保质期
                billDetail.put("deadlinedate", detailModel.getExpiredate());
                //明细自定义
                billDetail.put("freedom01", detailModel.getFreedom01());
                billDetail.put("freedom02", detailModel.getFreedom02());
                billDetail.put("freedom03", detailModel.getFreedom03());
                billDetail.put("freedom04", detailModel.getFreedom04());
                billDetail.put("freedom05", detailModel.getFreedom05());
                //颜色尺码
                if (AppSetting.getAppSetting().getUsePropsBool()) {
                    if (detailModel.getPropid1() != null && detailModel.getPropid2() != null) {
                        billDetail.put("propid1", detailModel.getPropid1());
                        billDetail.put("propid2", detailModel.getPropid2());
                    }
                }
                // unitrate is omitted instead of being sent as null when the row has none.
                if (detailModel.getUnitrate() != null) {
                    billDetail.put("unitrate", detailModel.getUnitrate());
                }
                billDetailArr.put(billDetail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }

    @Override
    public String getBillType() {
        // Also passed as billName in the picker configuration and as the scan bill type.
        return "allotbill";
    }

    @Override
    protected String getInitBillMethod() {
        // The base class uses this method name to load a transfer bill and getSubmitBillMethod to
        // submit it.
        return "initallotbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitallotbill";
    }

    /**
     * One listener is shared by the date selector and both warehouse selectors, so it tells them
     * apart by comparing the view.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onSelectClick(View v) {

        }

        @Override
        public void onAfterSelectClick(View v, String name, String id, Object obj) {
            // The save button is re-evaluated after every selection, since any of these three
            // fields can change whether saving is allowed.
            setSaveEnable();
            // Only the outgoing warehouse drives the scanner. Picking a receiving warehouse does
            // not change where scans look up stock.
            if (v == outKtypeView) {
                mBluetoothScannerModel.setKtypeid(id);
            }
        }

        @Override
        public void onAfterLongClick(View v) {
            setSaveEnable();
            if (v == outKtypeView) {
                // A long click on the outgoing warehouse resets the scanner's warehouse id to an
                // empty string.
                mBluetoothScannerModel.setKtypeid("");
            }
        }
    };
}
