/*
 * Android screen for entering a return-to-warehouse goods request: the header records a date, a
 * pick-up vehicle and a receiving warehouse, and the footer holds an optional handler, department,
 * up to five user-defined text fields and a remark. The base bill class drives the lifecycle and
 * calls these overrides to build the views, fill them from defaults or a loaded header model,
 * check input and serialise the bill for the "submitbackgoodsapply" call. State flows both ways:
 * views are copied into billNdxModel by beforeSaveBill and copied back out by
 * displayNdxDataByView. The detail rows live in billDetailList, and the footer views exist only
 * where billConfigModel enables them. The pick-up vehicle's id is mirrored into
 * mBluetoothScannerModel whenever it is set by defaults, by loading or by a selection, so scans
 * are tied to that store.
 */
package com.nordenia.business.billsnew.billactivity.allot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.allot.BackGoodsApplyDetailEdit;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapter;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillNew;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_BackGoodsApply;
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
 * Header model NdxModel_BackGoodsApply and row model DetailModel_BackGoodsApply are the generic
 * types the base bill works on, so billNdxModel and billDetailList carry these types here.
 */
public class BackGoodsApplyNewActivity extends BaseBillNew<NdxModel_BackGoodsApply, DetailModel_BackGoodsApply>
{
    //提货车辆(提货仓库)
    private BaseInfoSelectorView outKtypeView;
    //收货仓库（转入仓库）
    private BaseInfoSelectorView inKtypeView;
    /**
     * Bill date; its value is an empty string when unset, which both setSaveEnable and
     * checkValidity test for.
     */
    private DateSelectorView billDateView;
    private LabelMultiEditView commentView;
    /**
     * Created only when billConfigModel.etype / billConfigModel.dtype are true, otherwise left
     * null, so every later use is guarded by the same flag or a null check.
     */
    private BaseInfoSelectorView etypeView,dtypeView;
    /**
     * Each of these is created only when its matching billConfigModel.userdefinedNN flag is set,
     * and it stays null otherwise.
     */
    private BaseTextEditView userdefined01View,userdefined02View,userdefined03View,userdefined04View,
            userdefined05View;



    /**
     * Shared by the date, pick-up vehicle and receiving warehouse selectors; the view argument
     * tells which one fired.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener()
    {
        @Override
        public void onAfterSelectClick(final View view, String name, String value, Object data)
        {
            // Any change to a header selector can change whether saving is allowed, so the button
            // state is recomputed first.
            setSaveEnable();
            // Only the pick-up vehicle feeds the scanner, because scanned goods are resolved
            // against that store id.
            if (view == outKtypeView)
            {
                mBluetoothScannerModel.setKtypeid(value);
            }
        }

        @Override
        public void onSelectClick(final View view)
        {
        }

        @Override
        public void onAfterLongClick(final View view)
        {
            // The long-click path mirrors the select path, but it resets the scanner's store id to
            // an empty string instead of setting a new one.
            setSaveEnable();
            if (view == outKtypeView)
            {
                mBluetoothScannerModel.setKtypeid("");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scanner model is tagged with "backgoodsapply" once, before any scan can start.
        mBluetoothScannerModel.setBilltype(getBillType());
        // Registers this screen with the middleware's ActivityManager under the key
        // "BackGoodsApply".
        ActivityManager.getInstance().addActivity("BackGoodsApply", this);
    }

    @Override
    protected String getActionBarTitle()
    {
        return getString(R.string.title_back_goods_apply);
    }

    @Override
    protected String getInitBillMethod()
    {
        return "initbackgoodsapply";
    }

    @Override
    protected String getSubmitBillMethod()
    {
        return "submitbackgoodsapply";
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The same page label is used in onPause, so StatService can pair each start with its end.
        StatService.onPageStart(this, "BackGoodsApplyp 回库申请");
    }

    public void onPause()
    {
        super.onPause();
        StatService.onPageEnd(this, "BackGoodsApplyp 回库申请");
    }


    @Override
    protected BillItemParentAdapter getBillAdapter()
    {
        return new BillItemWithPriceAdapter(mContext, billDetailList, billConfigModel, false, false);
    }

    @Override
    protected void initParams()
    {
        // The concrete header model is assigned before the base initialisation runs, so the base
        // works on an NdxModel_BackGoodsApply instance.
        billNdxModel = new NdxModel_BackGoodsApply();
        super.initParams();
    }

    @Override
    protected void addChildHeaderView(final ViewGroup lLayoutContainer)
    {
        // Views appear in the order they are added: date, pick-up vehicle, receiving warehouse,
        // then the product-selection control.
        billDateView = ViewCommon.addDateSelect(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        lLayoutContainer.addView(billDateView);

        outKtypeView = ViewCommon.addKTypeSelect(this, "提货车辆", true);
        outKtypeView.setOnSelectClickListener(onSelectClickListener);
        lLayoutContainer.addView(outKtypeView);

        // The receiving warehouse uses the generic selector with the "unlimitedktype" key rather
        // than addKTypeSelect, which the pick-up vehicle uses.
        inKtypeView = ViewCommon.addSelect(this, "unlimitedktype", "收货仓库", true);
        inKtypeView.setDivideVisible(false);
        inKtypeView.setOnSelectClickListener(onSelectClickListener);
        lLayoutContainer.addView(inKtypeView);
        addSelectPtypeView(lLayoutContainer);
    }

    @Override
    protected void addChildFooterView(final ViewGroup lLayoutContainer)
    {
        // Footer fields follow the bill configuration; a disabled field never gets a view, which
        // is why beforeSaveBill and displayNdxDataByView repeat these flag checks.
        if (billConfigModel.etype)
        {
            etypeView = ViewCommon.addETypeSelect(this, "经办人", false);
            lLayoutContainer.addView(etypeView);
        }
        if (billConfigModel.dtype)
        {
            dtypeView = ViewCommon.addDTypeSelect(this, "部门", false);
            lLayoutContainer.addView(dtypeView);
        }
        if (billConfigModel.userdefined01)
        {
            userdefined01View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            // Each user-defined box gets an InputTextWatcher on its edit text, the same watcher
            // the remark box gets below.
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            lLayoutContainer.addView(userdefined01View);
        }
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            lLayoutContainer.addView(userdefined02View);
        }
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            lLayoutContainer.addView(userdefined03View);
        }
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            lLayoutContainer.addView(userdefined04View);
        }
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            lLayoutContainer.addView(userdefined05View);
        }
        // The remark is always added, so summary is read and written without any flag check.
        commentView = ViewCommon.addLabelMultiEditView(this, "备注", false);
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        lLayoutContainer.addView(commentView);
    }

    @Override
    protected void beforeSaveBill()
    {
        // The two selectors map to different model fields: the receiving warehouse goes to
        // ktypeid/kfullname and the pick-up vehicle goes to cartypeid/carfullname.
        billNdxModel.billdate = billDateView.getValue();
        // Quantity comes from the base's running total sQtySum, the same value refreshSumValue
        // copies.
        billNdxModel.billqty = sQtySum;
        billNdxModel.kfullname = inKtypeView.getName();
        billNdxModel.ktypeid = inKtypeView.getValue();
        billNdxModel.carfullname = outKtypeView.getName();
        billNdxModel.cartypeid = outKtypeView.getValue();
        // Disabled footer fields leave their model values untouched, so defaults set earlier in
        // setDefaultData survive into the saved bill.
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
    public void setSaveEnable()
    {
        // Saving needs at least one detail row plus a non-empty date, pick-up vehicle name and
        // warehouse name; for example, with two rows and a date and vehicle chosen but no
        // receiving warehouse, the button stays disabled.
        btnSave.setEnabled(billDetailList.size() > 0 && !billDateView.getValue().equals("") &&
                !outKtypeView.getName().equals("") && !inKtypeView.getName().equals(""));
    }

    @Override
    public void displayNdxDataByView(final NdxModel_BackGoodsApply billNdxModel)
    {
        // Date precedence runs view value, then model date, then today: if the view is empty and
        // the model date is also empty, today's date is written into the model; if the view has a
        // date, it overrides the model.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate())) {
                billNdxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            billNdxModel.billdate = billDateView.getValue();
        }
        // Name and value are both set to the same date string, so the displayed text and the
        // stored value match.
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());
        inKtypeView.setName(billNdxModel.getKfullname());
        inKtypeView.setValue(billNdxModel.getKtypeid());
        outKtypeView.setName(billNdxModel.getCarfullname());
        outKtypeView.setValue(billNdxModel.getCartypeid());
        // Keeps the scanner's store id in step with a loaded pick-up vehicle, as the select
        // listener does for manual choices.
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
        // The remark box is filled unconditionally because it is created unconditionally in
        // addChildFooterView.
        commentView.setValue(billNdxModel.getSummary());
    }
    @Override
    public void setDefaultData()
    {
        //单据日期
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());
        //提货车辆
        outKtypeView.setName(billConfigModel.kfullname);
        outKtypeView.setValue(billConfigModel.ktypeid);
        billNdxModel.cartypeid = outKtypeView.getValue();
        billNdxModel.carfullname = outKtypeView.getName();
        //经办人/业务员 设置为系统默认业务员
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        //部门 设置为系统默认部门
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        // Gives the scanner the default vehicle id, matching the manual and loading paths.
        mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
    }

    @Override
    protected void refreshSumValue()
    {
        super.refreshSumValue();
        // After the base recomputes totals, the header quantity is refreshed so it matches the
        // detail rows.
        billNdxModel.billqty = sQtySum;
    }

    @Override
    public boolean checkValidity()
    {
        // Checks run in order and stop at the first failure, each showing its own toast.
        if (billDateView.getValue().equals(""))
        {
            showToast("单据日期不能为空");
            return false;
        }
        // The comparison is on display names, not ids: if both selectors show the same name, the
        // bill is rejected with a toast.
        if (outKtypeView.getName().equals(inKtypeView.getName()))
        {
            showToast("提货车辆和收货仓库不能相同");
            return false;
        }

        // Row-level checks are left to the base billDetailValidate, which is expected to report
        // its own message.
        if (!billDetailValidate(billDetailList))
        {
            return false;
        }
        return true;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel()
    {
        // Product lookups are scoped to the pick-up vehicle: prices and negative quantities are
        // off, storage unit is set to the string "true", and the store column is hidden because it
        // is fixed.
        BaseListBillConfigModel model = new BaseListBillConfigModel("", outKtypeView.getValue());
        model.setShowPrice(false);
        model.setInputNegativeQty(false);
        model.setStorageunit("true");
        model.setShowKtype(false);
        // The gift option follows hasGiftLimit from the base.
        model.setShowGift(this.hasGiftLimit);
        model.setKfullname(outKtypeView.getName());
        model.hideBlockNo = false;
        // Whether serial numbers are hidden follows the AppSetting flag read by
        // getSnUseInkindKtypeBool.
        model.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        model.hideDiscount = true;
        model.hideTax = true;
        // billName carries the bill type so the selection screen can tell which bill it serves.
        model.billName = getBillType();
        return model;
    }

    @Override
    protected void toSelectPtype()
    {
        BaseInfoCommon.baseBillPtype(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode()
    {
        // Scanning is bound to the pick-up vehicle id and receives the current serial-number list
        // billSNList.
        WlbScanActivity.startKBTypeScan(this, getBillType(),true,outKtypeView.getValue(),"",billSNList);
    }

    @Override
    protected void toEditDetailItem(final int clickedIndex)
    {
        // The clicked row is stamped with the current pick-up vehicle before editing, so a vehicle
        // changed after the row was added is reflected in the edit screen.
        DetailModel_BackGoodsApply clickedModel = billDetailList.get(clickedIndex);

        clickedModel.setKtypeid(outKtypeView.getValue());
        clickedModel.setKfullname(outKtypeView.getName());

        Intent editIntent = new Intent();
        editIntent.setClass(mContext, BackGoodsApplyDetailEdit.class);
        editIntent.putExtra("billdetail_position", clickedIndex);
        editIntent.putExtra("billdetail_rowdata", clickedModel);
        editIntent.putExtra("billdetail_billConfig", billConfigModel);
        editIntent.putExtra("billdetail_params", getBaseListBillConfigModel());
        // Serial numbers travel through the BillViewDataHolder singleton instead of the intent, so
        // the edit screen has to read them from there.
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        // The edited row comes back under TO_EDIT_DETAIL. Whatever handles the result must use
        // the same number.
        startActivityForResult(editIntent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    public JSONObject packageBillTitle(boolean isVerify, String userdefined, String hintcode)
    {
        // Builds the bill header sent on submit, and returns whatever was filled if a
        // JSONException interrupts part way.
        JSONObject head = new JSONObject();

        try
        {
            head.put("hintcode", hintcode);

            head.put("timestamp", billNdxModel.getTimestamp());
            head.put("_typevalue", billNdxModel.get_typevalue());
            head.put("vchcode", billNdxModel.getVchcode());
            // The model's billdate is sent under the key "date".
            head.put("date", billNdxModel.getBilldate());
            head.put("externalvchcode", billNdxModel.getExternalvchcode());
            head.put("externalvchtype", billNdxModel.getExternalvchtype());
            head.put("sourcevchcode", billNdxModel.getSourcevchcode());
            head.put("sourcevchtype", billNdxModel.getSourcevchtype());

            // The pick-up vehicle is sent as cartypeid and the receiving warehouse as ktypeid,
            // matching the mapping in beforeSaveBill.
            head.put("cartypeid", billNdxModel.getCartypeid());
            head.put("ktypeid", billNdxModel.getKtypeid());//转入仓库
            head.put("etypeid", billNdxModel.getEtypeid());
            head.put("dtypeid", billNdxModel.getDtypeid());
            head.put("_type", billNdxModel.get_type());
            head.put("guid", billNdxModel.getGuid());
            // The userdefined parameter is sent under the key "again", not as a user-defined
            // field; the five user-defined fields follow below.
            head.put("again", userdefined);
            head.put("summary", billNdxModel.getSummary());
            head.put("userdefined01", billNdxModel.getUserdefined01());
            head.put("userdefined02", billNdxModel.getUserdefined02());
            head.put("userdefined03", billNdxModel.getUserdefined03());
            head.put("userdefined04", billNdxModel.getUserdefined04());
            head.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return head;
    }

    @Override
    public JSONArray packageBillDetail()
    {
        // Produces one JSON object per detail row, in list order.
        JSONArray details = new JSONArray();

        for (DetailModel_BackGoodsApply tempModel : billDetailList)
        {
            JSONObject detail = new JSONObject();
            try
            {
                detail.put("dlyorder", tempModel.getDlyorder());
                detail.put("wlbcustom01", tempModel.getWlbcustom01());
                detail.put("wlbcustom02", tempModel.getWlbcustom02());
                detail.put("wlbcustom03", tempModel.getWlbcustom03());
                detail.put("_typeid", tempModel.get_typeid());
                detail.put("unit", tempModel.getUnit());
                detail.put("qty", tempModel.getQty());

                detail.put("comment", tempModel.getComment());
                detail.put("snrelationdlyorder",tempModel.getSnrelationdlyorder());//SN相关
                detail.put("blockno", tempModel.getBlockno());
                detail.put("prodate", tempModel.getProdate());
                detail.put("productdate", tempModel.getProductdate());//生产日期
                // The row's expire date is sent under the key "deadlinedate".
                detail.put("deadlinedate", tempModel.getExpiredate());//到期日期
                detail.put("freedom01", tempModel.getFreedom01());
                detail.put("freedom02", tempModel.getFreedom02());
                detail.put("freedom03", tempModel.getFreedom03());
                detail.put("freedom04", tempModel.getFreedom04());
                detail.put("freedom05", tempModel.getFreedom05());
                // Property ids are sent only when the props setting is on and both ids are
                // non-null; a row with only one id set sends neither.
                if (AppSetting.getAppSetting().getUsePropsBool())
                {
                    if (tempModel.getPropid1() != null && tempModel.getPropid2() != null)
                    {
                        detail.put("propid1", tempModel.getPropid1());
                        detail.put("propid2", tempModel.getPropid2());
                    }
                }
                // unitrate is left out when null rather than being sent as a null value.
                if (tempModel.getUnitrate() != null)
                {
                    detail.put("unitrate",tempModel.getUnitrate());
                }
                // The row is appended only after all its puts succeed, so a row whose put throws
                // is left out of the array while later rows are still processed.
                details.put(detail);
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return details;
    }

    @Override
    public String getBillType()
    {
        // This bill type string is reused for the scanner model, the product-selection config and
        // the scan call.
        return "backgoodsapply";
    }
}
