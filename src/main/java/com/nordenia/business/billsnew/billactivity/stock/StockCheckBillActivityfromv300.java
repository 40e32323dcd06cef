/*
 * Runs the stock-check bill screen: it builds a header with a check date, an optional deadline
 * date, a warehouse, a counting person and, on some devices, a barcode scan field, plus a remark
 * footer and two submit buttons. Startup goes through getInitBillData, whose success path builds
 * the view, reveals the deadline date when the server asks for it, shows the bill and prepares the
 * submit tool. Goods come back from the selector, scanner, detail editor or quantity dialog
 * through onActivityResult and are merged into billDetailList and billSNList, the lists shared
 * with the base class and the adapter. Changing the deadline or the warehouse empties both lists,
 * and mBluetoothScannerModel is kept in step with the current warehouse id and deadline. A submit
 * runs checkValidity, then beforeSaveBill copies the views into billNdxModel, and packageBillTitle
 * and packageBillDetail build the header and row JSON.
 */
package com.nordenia.business.billsnew.billactivity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillStockCheckItemAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.stock.StockCheckBillDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_CheckBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.goods.model.GoodsSaveData;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.DateSelectorViewfromv300;
import com.telvolia.core.controls.LabelMultiEditViewfromv300;
import com.telvolia.core.controls.PDABarCodeScanView;
import com.telvolia.core.controls.RootSelectorViewfromv300;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.watcher.InputTextWatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the generic bill screen to the check-bill header model and row type. The view fields below
 * stay null until addChildHeaderView and addChildFooterView create them, and pdaBarCodeScanView is
 * created only under the device condition in addChildHeaderView.
 */
public class StockCheckBillActivityfromv300 extends
        BaseBillNewfromv300<NdxModel_CheckBill, DetailModel_CheckBill> {

    //盘点日期
    private DateSelectorViewfromv300 checkDateView;
    //截止日期
    private DateSelectorViewfromv300 endDateView;
    //仓库View
    private BaseInfoSelectorViewfromv300 ktypeView;
    //盘点人View
    private BaseInfoSelectorViewfromv300 etypeView;
    //备注
    private LabelMultiEditViewfromv300 commentView;
    //手持
    private PDABarCodeScanView pdaBarCodeScanView;
    //生成单据
    private Button btnMaeBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityManager.getInstance().addActivity(" StockCheckBillActivityfromv300", this);

        // Runs after super.onCreate so the base setup has finished before the scanner model is
        // told this is a check bill.
        mBluetoothScannerModel.setBilltype(getBillType());
    }


    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_stock_check);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The label must match the one passed to onPageEnd in onPause, so both calls count as the
        // same page.
        StatService.onPageStart(this, "盘点单StockCheckBillActivityfromv300p");
    }

    @Override
    public void onPause() {
        super.onPause();

        StatService.onPageEnd(this, "盘点单StockCheckBillActivityfromv300p");
    }

    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {
        // The adapter is given billDetailList itself, so later changes to that list show up once
        // setDatas is called again.
        BillStockCheckItemAdapterfromv300 billStockCheckItemAdapterfromv300 = new BillStockCheckItemAdapterfromv300(mContext, billDetailList
                , billConfigModel, false, false);
        // Negative quantities are allowed, matching setInputNegativeQty(true) in
        // getBaseListBillConfigModel.
        billStockCheckItemAdapterfromv300.setInputNegativeQty(true);
        billStockCheckItemAdapterfromv300.setModifyPrice(modifyPrice);
        return billStockCheckItemAdapterfromv300;
    }

    @Override
    protected void initParams() {
        // The header model is created before super.initParams, so it already exists when the base
        // initialisation runs.
        billNdxModel = new NdxModel_CheckBill();
        super.initParams();
    }

    @Override
    protected void addChildHeaderView(ViewGroup llytTop) {
        // The header is built in a fixed order: check date, deadline, warehouse, counting person,
        // optional scan field, goods selector. The date, warehouse and person views all share
        // onSelectClickListener, but only the deadline and warehouse branches in that listener do
        // anything.
        checkDateView = ViewCommon.addDateSelectfromv300(this, "盘点日期", true);
        // 不显示长按事件
        checkDateView.setIsLongPressCancel(false);
        checkDateView.setOnSelectClickListener(onSelectClickListener);
        llytTop.addView(checkDateView);

        // 截止日期
        endDateView = ViewCommon.addDateSelectfromv300(this, "截止日期", true);
        endDateView.setWarningDialogMsg("更换仓库或截止日期将清除列表中的商品，是否继续？");
        // The deadline is required only when the app setting checkbilldeadlinedate is on;
        // checkValidity reads the same setting.
        if (!AppSetting.getAppSetting().getBool("checkbilldeadlinedate"))
            endDateView.setIsMustInput(false);
        // 不显示长按事件
        endDateView.setIsLongPressCancel(false);
        endDateView.setOnSelectClickListener(onSelectClickListener);
        llytTop.addView(endDateView);

        // 仓库
        ktypeView = ViewCommon.addKTypeSelectfromv300(this, "仓库", true);
        // 不显示长按事件
        ktypeView.setIsLongPressCancel(false);
        ktypeView.setWarningDialogMsg("更换仓库或截止日期将清除列表中的商品，是否继续？");
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        llytTop.addView(ktypeView);

        // Read once and used twice: it hides the person view's divider when true, and it blocks
        // the extra scan field.
        boolean isSupportPDA = isSupportPDA();

        //盘点人
        etypeView = ViewCommon.addETypeSelectfromv300(this, "盘点人", true);
        etypeView.setDivideVisible(!isSupportPDA);
        etypeView.setOnSelectClickListener(onSelectClickListener);
        llytTop.addView(etypeView);

        // Hidden at first. getInitBillData shows it only when the init response has
        // showdeadlinedate set, and every reader of the deadline treats a hidden view as an empty
        // deadline.
        endDateView.setVisibility(View.GONE);

        // The scan field is added only when isSupportPDA() is false and isSupportMorePda is true.
        if (!isSupportPDA && isSupportMorePda) {
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            llytTop.addView(pdaBarCodeScanView);
        }

        addSelectPtypeView(llytTop);
    }

    @Override
    protected void addChildFooterView(ViewGroup llytBottom) {
        // 备注
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        // Updates the character counter once each edit of the remark finishes.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String msg) {
                commentView.updateFontCount();
            }
        }));
        commentView.setScrollEnable(false);
        llytBottom.addView(commentView);
    }

    @Override
    public void addBottomView(ViewGroup flllyt) {
        // The bottom bar is inflated from the shared layout and holds both buttons. Their handlers
        // differ only in the server method passed to the submit tool.
        llytBottom = (LinearLayout) LayoutInflater.from(StockCheckBillActivityfromv300.this).inflate(com.nordenia.wlbmiddleware.R.layout.
                layout_check_bill_bottom_fromv300, null, false);
        flllyt.addView(llytBottom);
        btnSave = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.btnsubmit);
        //保存单据
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The true argument is passed but has no effect on how checkValidity checks the
                // bill.
                if (!checkValidity(true)) {
                    return;
                }

                // Nothing is submitted while the adapter reports no footers, or before
                // submitBillTool has been set.
                if (recyclerAdapter.getFootersCount() <= 0)
                    return;

                if (submitBillTool == null)
                    return;
                // This must run before submit so that billNdxModel holds the current view values,
                // not those last loaded.
                beforeSaveBill();
                submitBillTool.setMethod(getSubmitBillMethod());
                submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
                submitBillTool.submit(true);
            }
        });
        btnMaeBill = (Button) llytBottom.findViewById(com.nordenia.wlbmiddleware.R.id.btnmakebill);
        btnMaeBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkValidity(true)) {
                    return;
                }
                if (recyclerAdapter.getFootersCount() <= 0)
                    return;
                if (submitBillTool == null)
                    return;
                beforeSaveBill();
                // Same path as save, except that it calls the combined save-and-build server
                // method instead of getSubmitBillMethod().
                submitBillTool.setMethod("submitandbuildcheckbill");
                submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
                submitBillTool.submit(true);
            }
        });
    }

    @Override
    protected void beforeSaveBill() {
        billNdxModel.checkbilldate = checkDateView.getName();
        billNdxModel.deadlinedate = endDateView.getName();
        // A hidden deadline is sent as an empty string, even if the view still holds a date set by
        // setDefaultData.
        if (endDateView.getVisibility() == View.GONE)
            billNdxModel.deadlinedate = "";
        billNdxModel.efullname = etypeView.getName();
        billNdxModel.etypeid = etypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.summary = commentView.getValue();
    }

    @Override
    public boolean checkValidity(boolean isMakebill) {
        // Every failed check adds a message, so the user sees all problems in one dialog instead
        // of only the first.
        List<String> checkList = new ArrayList<String>(0);

        //权限校验
        if (!RecheckMenuJur.getDetailJur("051105") && (billNdxModel.getOperation().equals("new") || billNdxModel.getOperation().equals(""))) {
            checkList.add("没有盘点单新增权限");
        }
        if (!RecheckMenuJur.getDetailJur("051102") && billNdxModel.getOperation().equals("edit")) {
            checkList.add("没有盘点单修改权限");
        }
        if (checkDateView.getValue().equals("")) {
            checkList.add("盘点日期不能为空，请选择盘点日期");
        }
        //是否显示截至日期  再校验
        if (endDateView.getVisibility() == View.VISIBLE && AppSetting.getAppSetting().getBool("checkbilldeadlinedate") && endDateView.getValue().equals(""))
            checkList.add("截止日期不能为空，请选择截止日期");
        if (ktypeView.getName().equals("")) {
            checkList.add("仓库不能为空，请选择仓库");
        }
        if (etypeView.getName().equals("")) {
            checkList.add("盘点人不能为空，请选择盘点人");
        }
        // Both dates are parsed as yyyy-MM-dd. For example, "1999-12-31" gives year 1999, which is
        // below 2000, so a message is added. If either parse throws, the exception is only printed
        // and the year checks after it are skipped, but the earlier empty-field messages still
        // count.
        Calendar checkTime = Calendar.getInstance();
        try {
            checkTime.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(checkDateView.getName()));
            if (2000 > checkTime.get(Calendar.YEAR)) {
                checkList.add("盘点日期不能小于2000年");
            }
            checkTime.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(endDateView.getName()));
            // The deadline's year is reported only when the view is visible and holds a non-empty
            // name.
            if (2000 > checkTime.get(Calendar.YEAR) && endDateView.getVisibility() == View.VISIBLE && !endDateView.getName().equals("")) {
                checkList.add("截止日期不能小于2000年");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (checkList.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext, "提示", checkList)
                    .setCancelText("确定")
                    .show();
            return false;
        }

        return true;
    }

    // 截止日期、仓库选择
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {
        }

        @Override
        public void onAfterSelectClick(View view, String name, String value, Object obj) {
            // 截至日期 仓库
            if (view == endDateView) {
                // The model's deadline is compared with the newly picked name. For example,
                // changing from 2024-01-01 to 2024-02-01 clears the lines, while picking
                // 2024-01-01 again does not. The scanner model is updated in both cases.
                if (!billNdxModel.deadlinedate.equals(name)) {
                    billNdxModel.deadlinedate = name;
                    // 清空明细表
                    clearDetails();
                }

                mBluetoothScannerModel.setDeadline(name);
            } else if (view == ktypeView) {
                // The warehouse is compared by name, and the id and name are then stored together.
                // The scanner model always receives the id that was just picked.
                if (!billNdxModel.kfullname.equals(name)) {
                    billNdxModel.ktypeid = value;
                    billNdxModel.kfullname = name;

                    // 清空明细表
                    clearDetails();
                }

                mBluetoothScannerModel.setKtypeid(value);
            }

        }

        @Override
        public void onAfterLongClick(View view) {
            // On a long press the scanner model's matching filter is reset to empty, while the
            // header model keeps its value.
            if (view == endDateView) {
                mBluetoothScannerModel.setDeadline("");
            } else if (view == ktypeView) {
                mBluetoothScannerModel.setKtypeid("");
            }
        }
    };

    @Override
    public void displayNdxDataByView(NdxModel_CheckBill billModel) {
        // Each date view gets the same string as both name and value. The scanner model is loaded
        // with the bill's deadline and warehouse so that scanning uses the saved bill's settings.
        checkDateView.setName(billModel.getCheckbilldate());
        checkDateView.setValue(billModel.getCheckbilldate());
        endDateView.setName(billModel.getDeadlinedate());
        endDateView.setValue(billModel.getDeadlinedate());
        ktypeView.setName(billModel.getKfullname());
        ktypeView.setValue(billModel.getKtypeid());
        etypeView.setName(billModel.getEfullname());
        etypeView.setValue(billModel.getEtypeid());
        mBluetoothScannerModel.setDeadline(billModel.getDeadlinedate());
        mBluetoothScannerModel.setKtypeid(billModel.getKtypeid());
        commentView.setValue(billModel.getSummary());
    }

    @Override
    public void setDefaultData() {
        // The check date defaults to today. The deadline defaults to today only when
        // checkbilldeadlinedate is on; otherwise the view keeps whatever name it already had.
        checkDateView.setName(DateTimeUtils.dateToString(Calendar.getInstance(Locale.CHINA).getTime()));
        checkDateView.setValue(DateTimeUtils.dateToString(Calendar.getInstance(Locale.CHINA).getTime()));
        if (AppSetting.getAppSetting().getBool("checkbilldeadlinedate")) {
            endDateView.setName(DateTimeUtils.dateToString(Calendar.getInstance(Locale.CHINA).getTime()));
            endDateView.setValue(DateTimeUtils.dateToString(Calendar.getInstance(Locale.CHINA).getTime()));
        }

        // The header model takes the deadline from the view, so the model and the view start out
        // the same.
        billNdxModel.setDeadlinedate(endDateView.getName());
        // The default warehouse comes from billConfigModel's inktypeid and inkfullname and is
        // copied into the header model and the scanner model.
        ktypeView.setName(billConfigModel.inkfullname);
        ktypeView.setValue(billConfigModel.inktypeid);
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        // The scanner gets an empty deadline while the deadline view is hidden, as in
        // getBaseListBillConfigModel and toScanBarcode.
        mBluetoothScannerModel.setDeadline(endDateView.getVisibility() == View.VISIBLE ? endDateView.getName() : "");
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Builds the settings shared by goods selection, scanning and detail editing for the
        // current warehouse.
        BaseListBillConfigModel baseListBillConfigModel = new BaseListBillConfigModel("", ktypeView.getValue());
        baseListBillConfigModel.setBillType(4); // 盘点单
        // A hidden deadline is passed as an empty string.
        if (endDateView.getVisibility() == View.VISIBLE) {
            baseListBillConfigModel.setDeadLineDate(endDateView.getName());
        } else {
            baseListBillConfigModel.setDeadLineDate("");
        }
        // Prices, SN, discount and tax are hidden, and batch numbers are shown. Zero and negative
        // quantities are both allowed, so a line can record a count of zero or a negative count.
        baseListBillConfigModel.setShowPrice(false);
        baseListBillConfigModel.setInputNegativeQty(true);
        baseListBillConfigModel.setShowKtype(false);
        baseListBillConfigModel.setShowGift(hasGiftLimit);
        baseListBillConfigModel.setCanInputZero(true);
        baseListBillConfigModel.setStorageunit("check");
        baseListBillConfigModel.setKfullname(ktypeView.getName());
        baseListBillConfigModel.hideBlockNo = false;
        baseListBillConfigModel.hideSN = true;
        baseListBillConfigModel.hideDiscount = true;
        baseListBillConfigModel.hideTax = true;
        baseListBillConfigModel.billName = getBillType();
        return baseListBillConfigModel;
    }

    @Override
    protected void toSelectPtype() {
        BaseListBillConfigModel baseListBillConfigModel = getBaseListBillConfigModel();
        // The selection uses the same settings as the detail editor, so both screens agree on the
        // warehouse and deadline.
        BaseInfoCommon.baseBillPtype(this, baseListBillConfigModel);
    }

    @Override
    protected void toScanBarcode() {
        // The scan screen gets the warehouse id, the deadline (empty while hidden) and the current
        // SN list.
        WlbScanActivity.startStockCheckScan(this, getBillType(),
                true, ktypeView.getValue(), endDateView.getVisibility() == View.VISIBLE ? endDateView.getName() : "", billSNList
        );
    }

    @Override
    protected void toEditDetailItem(int position) {
        super.toEditDetailItem(position);

        Intent billDetailEdit = new Intent();
        billDetailEdit.setClass(this, StockCheckBillDetailEditfromv300.class);
        billDetailEdit.putExtra("billdetail_position", position);
        billDetailEdit.putExtra("billdetail_billConfig", billConfigModel);
        // The editor receives the bill config, the position and a freshly built settings model, so
        // it sees the current warehouse and deadline.
        billDetailEdit.putExtra("billdetail_params", getBaseListBillConfigModel());
        // Large lists go through the BillViewDataHolder singleton instead of Intent extras. The
        // TO_EDIT_DETAIL result reads them back from there.
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(billDetailEdit, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    protected void getInitBillData() {
        // Posts the init request to the ERP server. Any failure is only printed, so the screen is
        // not built on error.
        LiteHttp.with(this)
                .method(getInitBillMethod())
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int responseCode, String requestJson, String response, JSONObject header) {
                        try {
                            // initView runs before the response is parsed. If showdeadlinedate is
                            // missing, getString throws, the exception is caught and printed, and
                            // displayBillData and initSubmitBillTool are not called.
                            initView();
                            JSONObject jsonObject = new JSONObject(response);
                            // The deadline view is only ever shown here; nothing in this class
                            // hides it again.
                            if (AppSetting.stringToBool(jsonObject.getString("showdeadlinedate"))) {
                                endDateView.setVisibility(View.VISIBLE);
                            }
                            displayBillData();
                            initSubmitBillTool();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        })
                .post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (requestCode == 384 && resultCode == RESULT_OK) {
            bt.connect(data);
        }
        // Every branch ends by reloading the adapter from billDetailList and calling
        // refreshSumValue.
        if (resultCode == RESULT_OK) {
            // For TO_SELECT_BILLPTYPE, goods come from the selector and their SNs from GoodsSaveData. The
            // singleton is cleared afterwards so a later result cannot merge the same SNs again.
            if (requestCode == ConstResult.TO_SELECT_BILLPTYPE) {
                ArrayList<DetailModel_CheckBill> details = addBillDetailByBillPtype(data, false);
                ArrayList<BillSNModel> sns = GoodsSaveData.getInstance().getListSn();
                mergePtype(billDetailList, details, billSNList, sns);
                recyclerAdapter.setDatas(billDetailList);
                GoodsSaveData.getInstance().clear();
                refreshSumValue();
            } else if (requestCode == ConstResult.TO_EDIT_DETAIL) {
                // The editor's result replaces the bill wholesale. Both lists are cleared and
                // rebuilt from the holder's rows and SNs, and addCalcDetailsModel is used instead
                // of the per-row SN handling.
                ArrayList<DetailModel_CheckBill> billDetails = BillViewDataHolder.getInstance().getBillDetails();

                ArrayList<DetailModel_CheckBill> details = addCalcDetailsModel(billDetails, false);
                ArrayList<BillSNModel> billsSns = BillViewDataHolder.getInstance().getBillsSns();
                billDetailList.clear();
                billSNList.clear();
                mergePtype(billDetailList, details, billSNList, billsSns);
                recyclerAdapter.setDatas(billDetailList);
                refreshSumValue();
            } else if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {
                // An empty SN list is passed because getBillDetailByBillPtype has already added
                // the SN of each new row to billSNList.
                ArrayList<DetailModel_CheckBill> details = addBillDetailByBillPtype(data, true);

                mergePtype(billDetailList, details, billSNList, new ArrayList<BillSNModel>());

                recyclerAdapter.setDatas(billDetailList);
                refreshSumValue();
            } else if (requestCode == ConstResult.REQUEST_QTYEDIT) {
                // The dialog's rows arrive in the Intent's resultlist extra and go through the
                // same SN handling as scanned goods.
                ArrayList<DetailModel_CheckBill> details = getBillDetailByBillPtype(
                        (ArrayList<DetailModel_CheckBill>) data.getSerializableExtra("resultlist")
                        , true);
                mergePtype(billDetailList, details, billSNList, new ArrayList<BillSNModel>());
                recyclerAdapter.setDatas(billDetailList);
                refreshSumValue();
                setQtyDialogInstanceToNull();
            }
        } else {
            // The quantity dialog instance is released for REQUEST_QTYEDIT whether the result is OK or
            // cancelled.
            if (requestCode == ConstResult.REQUEST_QTYEDIT) {
                setQtyDialogInstanceToNull();
            }
        }
    }

    @Override
    protected void refreshSumValue() {
        // Only view visibility is refreshed; no totals are computed on this screen.
        setViewVisible();
    }

    @Override
    protected void displayDetailData(ArrayList<DetailModel_CheckBill> billDetails) {
        // The existing list instance is refilled instead of replaced, so the adapter and the base
        // class keep using the same reference.
        billDetailList.clear();
        billDetailList.addAll(billDetails);
        recyclerAdapter.setDatas(billDetailList);
        refreshSumValue();
    }

    @Override
    protected ArrayList<DetailModel_CheckBill> getBillDetailByBillPtype(
            ArrayList<DetailModel_CheckBill> ptypeDetails, boolean isBillFromBillPtype) {
        ArrayList<DetailModel_CheckBill> resultDetails = new ArrayList<DetailModel_CheckBill>();
        DetailModel_CheckBill item;

        // Each incoming row is copied into a new DetailModel_CheckBill before use. Rows for which
        // hasSameSN returns true are dropped entirely.
        for (int i = 0; i < ptypeDetails.size(); i++) {
            DetailModel_CheckBill ptypeDetail = ptypeDetails.get(i);
            item = ComFunc.modelA2B(ptypeDetail, DetailModel_CheckBill.class);
            boolean same = hasSameSN(item.getSn());
            if (!same) {
                // The row is added to the result first and then given its SN link. Non-SN rows are
                // added with no SN work at all.
                resultDetails.add(addCalcDetailModel(item, isBillFromBillPtype));

                if(!StringUtils.isNullOrEmpty(item.sn))
                {
                    //设置单据行sn关联
                    String snrelationdlyorder = getSNRelationDlyorder(item.get_typeid());
                    if(snrelationdlyorder.equals("0"))//没有该商品的序列号
                    {
                        snrelationdlyorder = combineProps(item);
                    }

                    item.snrelationdlyorder = snrelationdlyorder;
                    //生成sn，并添加到SN集合
                    BillSNModel snModel = new BillSNModel();
                    snModel.sn = item.getSn();
                    snModel.comment = item.getSncomment();
                    snModel.externalvchcode = item.getExternalvchcode();
                    snModel.snrelationdlyorder = item.getSnrelationdlyorder();
                    // The SN is appended straight to billSNList, not returned, which is why most
                    // callers merge with an empty SN list.
                    billSNList.add(snModel);
                }
            }

        }
        return resultDetails;
    }

    @Override
    protected ArrayList<DetailModel_CheckBill> addBillDetailByBillPtype(Intent data, boolean isNew) {
        // Callers must put the rows in the resultlist extra; the isNew flag is passed on
        // unchanged.
        ArrayList<DetailModel_CheckBill> results = (ArrayList<DetailModel_CheckBill>) data.getSerializableExtra("resultlist");
        return getBillDetailByBillPtype(results, isNew);

    }

    /**
     * Merges incoming rows into matching existing lines and returns only the rows that matched
     * nothing. An empty input is returned as it is.
     */
    private ArrayList<DetailModel_CheckBill> combineDetailModel(ArrayList<DetailModel_CheckBill> details) {
        DetailModel_CheckBill detail;
        DetailModel_CheckBill item;

        if (details.size() == 0)
            return details;

        for (int i = 0; i < billDetailList.size(); i++) {
            detail = billDetailList.get(i);
            // The inner loop runs backwards, so removing an item does not shift the indices still
            // to be visited.
            for (int j = details.size() - 1; j >= 0; j--) {
                item = details.get(j);
                //相同的时候 数量相加,移除item
                if (combineProps(detail).equals(combineProps(item))) {
                    // A matched line takes the incoming row's SN link unless that link is "0". The
                    // quantities are added, for example 2 + 3 = 5, and the result passes through
                    // DecimalUtils.qtyToZeroWithDouble.
                    if (!item.getSnrelationdlyorder().equals("0")) {
                        detail.setSnrelationdlyorder(item.getSnrelationdlyorder());
                    }
                    detail.qty = DecimalUtils.qtyToZeroWithDouble(DecimalUtils.stringToDouble(detail.qty)
                            + DecimalUtils.stringToDouble(item.qty));
                    details.remove(item);
                }
            }
        }

        return details;
    }

    private String combineProps(DetailModel_CheckBill item) {
        // Builds the matching key by joining the type id, name, code, unit, batch, both dates and
        // both property names with no separator. Lines count as the same only when all nine fields
        // agree.
        return item.get_typeid() + item.getFullname() + item.getUsercode()
                + item.getUnitname() + item.getBlockno() + item.getProductdate() + item.getProdate()
                + item.getPropname1() + item.getPropname2();
    }

    /**
     * 获取序列号的关联单据 的行
     */
    private String getSNRelationDlyorder(String typeId) {
        // "0" is returned when no line has this type id; otherwise the first match's value is
        // returned.
        String resultString = "0";
        for (DetailModel_CheckBill itemModel_outOfStockOrderBill : billDetailList) {
            if (itemModel_outOfStockOrderBill.get_typeid().equals(typeId)) {
                resultString = itemModel_outOfStockOrderBill.getSnrelationdlyorder();
                return resultString;
            }
        }
        return resultString;
    }

    /**
     * 修改仓库、截止日期清除列表
     */
    private void clearDetails() {
        billDetailList.clear();
        // SNs are cleared together with the lines so that no SN is left without its line.
        billSNList.clear();
        recyclerAdapter.setDatas(billDetailList);

        refreshSumValue();
    }

    @Override
    public JSONObject packageBillTitle(boolean hasSN, String again, String hintcode) {
        JSONObject jsonObjectNdx = new JSONObject();

        try {
            // When hasSN is false, the bill date is set to today in yyyy-MM-dd; when it is true,
            // the existing bill date is kept.
            if (!hasSN) {
                SimpleDateFormat simpleDateFormatBill = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = simpleDateFormatBill.format(new Date());
            }

            jsonObjectNdx.put("hintcode", hintcode);
            jsonObjectNdx.put("timestamp", billNdxModel.getTimestamp());
            jsonObjectNdx.put("_typevalue", billNdxModel.get_typevalue());
            jsonObjectNdx.put("vchcode", billNdxModel.getVchcode());
            jsonObjectNdx.put("date", billNdxModel.getBilldate());
            jsonObjectNdx.put("checkbilldate", billNdxModel.getCheckbilldate());
            jsonObjectNdx.put("deadlinedate", billNdxModel.getDeadlinedate());
            jsonObjectNdx.put("externalvchcode", billNdxModel.getExternalvchcode());
            jsonObjectNdx.put("externalvchtype", billNdxModel.getExternalvchtype());
            jsonObjectNdx.put("sourcevchcode", billNdxModel.getSourcevchcode());
            jsonObjectNdx.put("sourcevchtype", billNdxModel.getSourcevchtype());
            jsonObjectNdx.put("etypeid", billNdxModel.getEtypeid());
            jsonObjectNdx.put("ktypeid", billNdxModel.getKtypeid());
            // The remark is read from the view, not from billNdxModel.summary.
            jsonObjectNdx.put("summary", commentView.getValue());
            jsonObjectNdx.put("_type", billNdxModel.get_type());
            jsonObjectNdx.put("guid", billNdxModel.getGuid());
            jsonObjectNdx.put("again", again);
        } catch (JSONException e) {
            // A failing put stops the remaining puts, and the partly filled object is still
            // returned.
            e.printStackTrace();
        }

        return jsonObjectNdx;
    }

    @Override
    public JSONArray packageBillDetail() {
        // 表身的json
        JSONArray jsonArrayDetailsRet = new JSONArray();

        // Each row is built in its own try block and appended only after all its fields are set,
        // so a row that fails is left out and the others are still sent.
        for (DetailModel_CheckBill item : billDetailList) {
            JSONObject jsonobjectDetail = new JSONObject();
            try {
                jsonobjectDetail.put("_typeid", item.get_typeid());
                jsonobjectDetail.put("unit", item.getUnit());
                jsonobjectDetail.put("qty", item.getQty());
                jsonobjectDetail.put("paperqty", item.getPaperqty());
                jsonobjectDetail.put("basepaperqty", item.getBasepaperqty());
                jsonobjectDetail.put("blockno", item.getBlockno());
                jsonobjectDetail.put("prodate", item.getProdate());
                // The server key producedate is filled from getProductdate, while prodate has its
                // own separate field.
                jsonobjectDetail.put("producedate", item.getProductdate());
                jsonobjectDetail.put("snrelationdlyorder", item.getSnrelationdlyorder());
                jsonobjectDetail.put("propid1", item.getPropid1());
                jsonobjectDetail.put("propid2", item.getPropid2());

                jsonobjectDetail.put("dlyorder", item.getDlyorder());
                jsonobjectDetail.put("wlbcustom01", item.getWlbcustom01());
                jsonobjectDetail.put("wlbcustom02", item.getWlbcustom02());
                jsonobjectDetail.put("wlbcustom03", item.getWlbcustom03());
                jsonobjectDetail.put("externalvchcode", item.getExternalvchcode());
                jsonobjectDetail.put("externaldlyorder", item.getExternaldlyorder());
                jsonobjectDetail.put("comment", item.getComment());

                jsonArrayDetailsRet.put(jsonobjectDetail);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonArrayDetailsRet;
    }

    @Override
    public String getBillType() {
        // This key is used for the scanner model, the save permission lookup and the scan screen.
        return "checkbill";
    }

    @Override
    protected String getInitBillMethod() {
        // The server method called by getInitBillData.
        return "initcheckbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        // The server method used by the save button; the make-bill button uses a different method.
        return "submitcheckbill";
    }

}
