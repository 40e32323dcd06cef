/*
 * Runs the stock-check bill screen. The header has a check date, an optional deadline date, a
 * warehouse and a checker, and below it sits a detail list. getInitBillData posts the init method;
 * when it succeeds, it builds the view, shows the deadline if the server asks, displays the bill
 * and creates the submit tool. Rows arrive from goods selection, barcode scans, smart recognition
 * and detail editing. Each batch goes through addBillCheckDetailByBillPtype, which skips known
 * serials and folds matching rows into existing ones. Changing the warehouse or deadline empties
 * billDetailList and billSNList, and mBluetoothScannerModel is kept in step with both selectors.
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
import com.nordenia.business.bills.billactivity.stock.StockCheckBillDetailEdit;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapter;
import com.nordenia.business.billsnew.adapter.BillStockCheckItemAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillNew;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_CheckBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.goods.model.GoodsSaveData;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.LabelMultiEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.watcher.InputTextWatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盘点单
 */
public class StockCheckBillNewActivity extends
        BaseBillNew<NdxModel_CheckBill, DetailModel_CheckBill> {

    /**
     * Second bottom button; it submits through "submitandbuildcheckbill" instead of the normal
     * submit method, and setSaveEnable always enables or disables it together with btnSave.
     */
    private Button btnMaeBill; // 生成单据
    private DateSelectorView checkDateView;
    /**
     * Hidden by default and shown only when the init response's showdeadlinedate flag is true;
     * while hidden, its value is replaced by an empty string for saving, goods selection, scanning
     * and the scanner model.
     */
    private DateSelectorView endDateView;
    private BaseInfoSelectorView ktypeView;
    private BaseInfoSelectorView etypeView;
    private LabelMultiEditView commentView;

    /**
     * 重写回调事件
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        // Nothing is done before a selection; all handling happens after the user has picked a
        // value.
        @Override
        public void onSelectClick(View v) {
        }

        @Override
        public void onAfterSelectClick(View v, String name, String value, Object data) {
            // Any selector other than the deadline and warehouse views (check date, checker) only
            // recomputes button state.
            if (v == endDateView) {
                // The details are cleared only when the chosen date differs from the stored one,
                // so picking the same deadline again keeps the list.
                if (!billNdxModel.deadlinedate.equals(name)) {
                    billNdxModel.deadlinedate = name;
                    clearDetails();
                }
                // The scanner model is updated even when the value did not change, so it always
                // mirrors the current selection.
                mBluetoothScannerModel.setDeadline(name);
            } else if (v == ktypeView) {
                // Change is detected by warehouse name, not by id; when the name differs, the id
                // and name are both stored before the list is cleared.
                if (!billNdxModel.kfullname.equals(name)) {
                    billNdxModel.ktypeid = value;
                    billNdxModel.kfullname = name;
                    clearDetails();
                }
                // Keeps scanner lookups on the chosen warehouse; value is the warehouse id, name
                // is its display text.
                mBluetoothScannerModel.setKtypeid(value);
            } else {
                setSaveEnable();
            }
        }

        // A long press resets the matching scanner filter to an empty string, so scans stop being
        // limited by that deadline or warehouse.
        @Override
        public void onAfterLongClick(View v) {
            setSaveEnable();
            if (v == endDateView) {// 长按截止日期
                mBluetoothScannerModel.setDeadline("");
            } else if (v == ktypeView) {// 长按仓库
                mBluetoothScannerModel.setKtypeid("");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(" StockCheckBill", this);
        // Tells the scanner model the bill type, which getBillType returns as "checkbill".
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    /**
     * 标题
     *
     * @return
     */
    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_stock_check);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause with the identical label; the two labels
        // must stay equal to pair up.
        StatService.onPageStart(this, "StockCheckBill" + "p 盘点单");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "StockCheckBill" + "p 盘点单");
    }

    /**
     * 获取Adapter
     *
     * @return
     */
    @Override
    protected BillItemParentAdapter getBillAdapter() {
        // The adapter receives the same billDetailList instance that the rest of this class edits;
        // changes are pushed to it through recyclerAdapter.setDatas.
        return new BillStockCheckItemAdapter(mContext, billDetailList,
                billConfigModel, false, false);
    }

    @Override
    protected void initParams() {
        // The check-bill header model is assigned before super.initParams() runs, so it already
        // exists during the base-class setup.
        billNdxModel = new NdxModel_CheckBill();
        super.initParams();
    }

    /**
     * 添加Header
     */
    @Override
    protected void addChildHeaderView(ViewGroup parent) {
        // The check date cannot be cleared by long press; its selection only triggers a
        // button-state refresh in the listener.
        checkDateView = ViewCommon.addDateSelect(this, "盘点日期", true);
        checkDateView.setIsLongPressCancel(false);
        checkDateView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(checkDateView);

        endDateView = ViewCommon.addDateSelect(this, "截止日期", true);
        // The same warning is set on the warehouse view, because changing either value empties the
        // detail list.
        endDateView.setWarningDialogMsg("更换仓库或截止日期将清除列表中的商品，是否继续？");
        // The deadline is mandatory only when the app setting checkbilldeadlinedate is on.
        if (!AppSetting.getAppSetting().getBool("checkbilldeadlinedate")) {
            endDateView.setIsMustInput(false);
        }
        endDateView.setIsLongPressCancel(false);
        endDateView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(endDateView);

        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
        ktypeView.setIsLongPressCancel(false);
        ktypeView.setWarningDialogMsg("更换仓库或截止日期将清除列表中的商品，是否继续？");
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(ktypeView);

        etypeView = ViewCommon.addETypeSelect(this, "盘点人", true);
        etypeView.setDivideVisible(false);
        etypeView.setOnSelectClickListener(onSelectClickListener);
        parent.addView(etypeView);

        // The deadline view is added but hidden; getInitBillData makes it visible only when the
        // server's showdeadlinedate flag is true.
        endDateView.setVisibility(View.GONE);

        // The goods-selection entry is placed directly after the header selectors.
        addSelectPtypeView(parent);
    }

    /**
     * 添加footView
     */
    @Override
    protected void addChildFooterView(ViewGroup parent) {
        commentView = ViewCommon.addLabelMultiEditView(this, "备注", false);
        // The remark field gets an InputTextWatcher on its edit text; its text is read in
        // beforeSaveBill and packageBillTitle.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(
                commentView.edtValue));
        commentView.setScrollEnable(false);
        parent.addView(commentView);
    }

    @Override
    public void addBottomView(ViewGroup parent) {
        // The bottom layout is inflated without a parent and then added, so its buttons can only
        // be found after parent.addView.
        llytBottom = (LinearLayout) LayoutInflater.from(this)
                .inflate(com.nordenia.wlbmiddleware.R.layout.layout_check_bill_bottom, null, false);
        parent.addView(llytBottom);
        // btnSave is looked up through the activity while btnMaeBill is looked up through
        // llytBottom; both lookups work only because llytBottom is already attached.
        btnSave = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.btnsubmit);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three guards run in order: header dates must pass checkValidity, the adapter
                // must report at least one footer, and submitBillTool must exist, which is only
                // true after init succeeded.
                if (!checkValidity()) {
                    return;
                }

                if (recyclerAdapter.getFootersCount() <= 0) {
                    return;
                }

                if (submitBillTool == null) {
                    return;
                }
                // Header views are copied into billNdxModel before submitting, so the request
                // carries the current selections.
                beforeSaveBill();
                // "submitcheckbill" from getSubmitBillMethod; the make-bill button differs only in
                // its method name.
                submitBillTool.setMethod(getSubmitBillMethod());
                submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
                submitBillTool.submit(true);
            }
        });

        btnMaeBill = (Button) llytBottom.findViewById(com.nordenia.wlbmiddleware.R.id.btnmakebill);
        btnMaeBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkValidity()) {
                    return;
                }

                if (recyclerAdapter.getFootersCount() <= 0) {
                    return;
                }

                if(submitBillTool == null) {
                    return;
                }

                beforeSaveBill();
                // Same flow as the save button, but the server method also builds a bill from the
                // check.
                submitBillTool.setMethod("submitandbuildcheckbill");
                submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
                submitBillTool.submit(true);
            }
        });
    }

    @Override
    protected void beforeSaveBill() {
        // Both the name and value of each selector are copied; when the deadline view is hidden,
        // the deadline is blanked afterwards.
        billNdxModel.checkbilldate = checkDateView.getName();
        billNdxModel.deadlinedate = endDateView.getName();
        if (endDateView.getVisibility() == View.GONE) { // 隐藏截止日期时，要保存的截止日期需置空
            billNdxModel.deadlinedate = "";
        }
        billNdxModel.efullname = etypeView.getName();
        billNdxModel.etypeid = etypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.summary = commentView.getValue();
    }

    /**
     * “保存和提交单据”按钮是否可用
     */
    @Override
    public void setSaveEnable() {
        // boo stays false unless the field checks below pass; both buttons always receive the same
        // value.
        boolean boo = false;
        // 无新增权限，单据又是新增，不可提交
        if (!RecheckMenuJur.getDetailJur("051105") && (billNdxModel.getOperation().equals("new")
                || billNdxModel.getOperation().equals(""))) {
            btnSave.setEnabled(false);
            btnMaeBill.setEnabled(false);
            return;
        }

        // 无修改权限，单据又是修改单，不可提交
        if (!RecheckMenuJur.getDetailJur("051102") && billNdxModel.getOperation().equals("edit")) {
            btnSave.setEnabled(false);
            btnMaeBill.setEnabled(false);
            return;
        }

        // The deadline is required only when its view is visible and the setting is on. Example:
        // visible, setting on, three rows but an empty deadline gives boo false; with the view
        // hidden, the same state gives true.
        if (endDateView.getVisibility() == View.VISIBLE
                && AppSetting.getAppSetting().getBool("checkbilldeadlinedate")) {
            boo = (billDetailList.size() > 0)
                    && (!StringUtils.isNullOrEmpty(checkDateView.getName()))
                    && (!StringUtils.isNullOrEmpty(endDateView.getName()))
                    && (!StringUtils.isNullOrEmpty(ktypeView.getName()))
                    && (!StringUtils.isNullOrEmpty(etypeView.getName()));
        } else {
            // With no rows, both buttons stay disabled whatever the header holds.
            boo = (billDetailList.size() > 0)
                    && (!StringUtils.isNullOrEmpty(checkDateView.getName()))
                    && (!StringUtils.isNullOrEmpty(ktypeView.getName()))
                    && (!StringUtils.isNullOrEmpty(etypeView.getName()));
        }
        btnSave.setEnabled(boo);
        btnMaeBill.setEnabled(boo);
    }

    /**
     * 回显单据头数据
     */
    @Override
    public void displayNdxDataByView(NdxModel_CheckBill checkBillNdxModel) {
        // The date string is used as both the display name and the value of each date selector.
        checkDateView.setName(checkBillNdxModel.getCheckbilldate()); // 盘点日期
        checkDateView.setValue(checkBillNdxModel.getCheckbilldate());

        endDateView.setName(checkBillNdxModel.getDeadlinedate());
        endDateView.setValue(checkBillNdxModel.getDeadlinedate());

        ktypeView.setName(checkBillNdxModel.getKfullname());
        ktypeView.setValue(checkBillNdxModel.getKtypeid());

        etypeView.setName(checkBillNdxModel.getEfullname());
        etypeView.setValue(checkBillNdxModel.getEtypeid());

        // The scanner model gets the loaded deadline as it is, without the visibility check used
        // in setDefaultData.
        mBluetoothScannerModel.setDeadline(checkBillNdxModel.getDeadlinedate());
        mBluetoothScannerModel.setKtypeid(checkBillNdxModel.getKtypeid());

        commentView.setValue(checkBillNdxModel.getSummary());
    }

    /**
     * 设置默认数据
     */
    @Override
    public void setDefaultData() {
        // The check date defaults to today, formatted by DateTimeUtils.
        checkDateView.setName(DateTimeUtils.dateToString(Calendar.getInstance(
                Locale.CHINA).getTime())); // 盘点日期
        // 开启截止日期设置时，默认截止日期为当前日期
        if (AppSetting.getAppSetting().getBool("checkbilldeadlinedate")) {
            // With the setting off, the deadline view keeps whatever name it already had, and that
            // name is still copied into the model below.
            endDateView.setName(DateTimeUtils.dateToString(Calendar
                    .getInstance(Locale.CHINA).getTime()));
        }
        billNdxModel.setDeadlinedate(endDateView.getName());
        // Warehouse defaults come from billConfigModel's inkfullname and inktypeid.
        ktypeView.setName(billConfigModel.inkfullname);
        ktypeView.setValue(billConfigModel.inktypeid);

        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();

        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        // A hidden deadline is sent to the scanner as an empty string.
        mBluetoothScannerModel.setDeadline(endDateView.getVisibility() == View.VISIBLE ? endDateView.getName() : "");

        // Buttons start disabled on a new bill because the detail list is still empty.
        setSaveEnable();
    }

    /**
     * 界面校验
     */
    @Override
    public boolean checkValidity() {
        // 日期过小判断
        Calendar calendar = Calendar.getInstance();
        try {
            // Dates are parsed as yyyy-MM-dd. Example: "1999-12-31" gives year 1999, which is
            // below 2000, so a toast shows and false is returned.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            calendar.setTime(dateFormat.parse(checkDateView.getName()));
            if (2000 > calendar.get(calendar.YEAR)) {
                ToastUtils.getInstance().show(getApplicationContext(), "盘点日期不能小于2000年");
                return false;
            }
            // An empty deadline ends validation successfully without any deadline check.
            if (endDateView.getName().equals("")) {
                return true;
            }
            calendar.setTime(dateFormat.parse(endDateView.getName()));
            // A deadline before 2000 is rejected only while the deadline view is visible.
            if (2000 > calendar.get(calendar.YEAR)
                    && endDateView.getVisibility()==View.VISIBLE) {
                ToastUtils.getInstance().show(getApplicationContext(), "截止日期不能小于2000年");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 获取选货参数
     */
    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Goods-selection parameters are built from the current warehouse id; the first
        // constructor argument is passed as an empty string.
        BaseListBillConfigModel baseListBillConfigModel = new BaseListBillConfigModel("",
                ktypeView.getValue());
        baseListBillConfigModel.setBillType(4);
        // The deadline is passed only while its view is visible, the same rule used for scanning
        // and the scanner model.
        baseListBillConfigModel.setDeadLineDate(endDateView.getVisibility() == View.VISIBLE ?
                endDateView.getName() : "");
        // Check-bill options: prices hidden, negative and zero quantities allowed, warehouse
        // column hidden, batch number shown, serial numbers, discount and tax hidden.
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
        // billName is "checkbill", from getBillType.
        baseListBillConfigModel.billName = getBillType();
        return baseListBillConfigModel;
    }

    /**
     * 重写基类按钮事件
     */
    @Override
    protected void toSelectPtype() {
        //调用公共选货方法
        BaseInfoCommon.baseBillPtype(this, getBaseListBillConfigModel());
    }

    /**
     * 跳转扫码界面
     */
    @Override
    protected void toScanBarcode() {
        // The scan screen gets the bill type, the warehouse id, the deadline (empty while hidden)
        // and the current billSNList.
        WlbScanActivity.startStockCheckScan(this, getBillType(), true,
                ktypeView.getValue(), endDateView.getVisibility() == View.VISIBLE ? endDateView.getName() : "",
                billSNList);
    }

    /**
     * 跳转明细编辑
     */
    @Override
    protected void toEditDetailItem(int position) {
        // Row data, config and selection parameters travel in the intent; the result comes back to
        // onActivityResult under TO_EDIT_DETAIL.
        Intent intent = new Intent();
        intent.setClass(this, StockCheckBillDetailEdit.class);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_rowdata", billDetailList.get(position));
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        // The serial list goes through the BillViewDataHolder singleton rather than the intent.
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        // The result arrives under the same request code, and onActivityResult reads the edited
        // rows and serials back from BillViewDataHolder.
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    /**
     * 初始化盘点单表头参数
     */
    @Override
    protected void getInitBillData() {
        //初始化参数
        String method = getInitBillMethod();
        // Sent to the ERP server with the "initcheckbill" method and no extra parameters.
        LiteHttp.with(this).method(method).erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String response, JSONObject jsonObject) {
                        try {
                            // The view is built inside the success callback, before endDateView is
                            // touched below.
                            initView();

                            // 是否显示截止日期
                            JSONObject resultJson = new JSONObject(response);
                            // getString throws JSONException if showdeadlinedate is missing; the
                            // catch only logs it, so displayBillData and initSubmitBillTool are
                            // then not called.
                            boolean endDate = AppSetting.stringToBool(resultJson
                                    .getString("showdeadlinedate"));
                            if (endDate) {
                                endDateView.setVisibility(View.VISIBLE);
                            }

                            displayBillData();

                            // The submit tool is created last; until then both bottom buttons
                            // return early on their null check.
                            initSubmitBillTool();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed init request is only logged; no view is built and no submit
                        // tool is created.
                        e.printStackTrace();
                    }
                })
                .post();
    }

    /**
     * 获取选货返回，单品扫码返回
     *
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 384 is checked on its own before the switch below and passes the result
        // intent to bt.connect.
        if (requestCode == 384 && resultCode == RESULT_OK) {
            bt.connect(intent);
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstResult.TO_SELECT_BILLPTYPE: // 按商品选择
                    // Rows from goods selection are converted with isSmart false, then appended
                    // after merging.
                    ArrayList<DetailModel_CheckBill> list2 = addBillDetailByBillPtype(intent, false);
                    billDetailList.addAll(list2);
                    recyclerAdapter.setDatas(billDetailList);
                    refreshSumValue();
                    break;
                // TO_EDIT_DETAIL comes from toEditDetailItem. The edited row is taken out and its
                // replacement rows are put back at the same position. Replacements that match
                // another row are merged into that row, so fewer rows than were removed can come
                // back.
                case ConstResult.TO_EDIT_DETAIL: // 编辑明细
                    ArrayList<DetailModel_CheckBill> list3 = BillViewDataHolder.getInstance().getBillDetails();
                    // The edited row's index is read from the "position" extra, defaulting to 0
                    // when absent.
                    int position = intent.getExtras().getInt("position", 0);
                    billDetailList.remove(position);
                    // Edited rows are converted with an empty extra-serial list; serials are taken
                    // from the holder just after.
                    list3 = addBillCheckDetailByBillPtype(list3, new ArrayList<BillSNModel>(), false);
                    billDetailList.addAll(position, list3);
                    // Assigned after the conversion, so the holder's serial list replaces any
                    // serials the conversion added to billSNList.
                    billSNList = BillViewDataHolder.getInstance().getBillsSns();
                    recyclerAdapter.setDatas(billDetailList);
                    refreshSumValue();
                    break;
                case ConstResult.TO_GET_BARCODE_OR_PTYPE: // 按单品扫码返回
                    // Barcode-scan results are converted with isSmart true.
                    ArrayList<DetailModel_CheckBill> list = addBillDetailByBillPtype(intent, true);
                    billDetailList.addAll(list);
                    recyclerAdapter.setDatas(billDetailList);
                    refreshSumValue();
                    break;
                case ConstResult.REQUEST_QTYEDIT: // 智能识别返回
                    ArrayList<DetailModel_CheckBill> list4 = addBillDetailByBillPtype(intent, true);
                    billDetailList.addAll(list4);
                    recyclerAdapter.setDatas(billDetailList);
                    refreshSumValue();
                    // The quantity dialog instance is released after smart recognition, both on
                    // success and on cancel below.
                    setQtyDialogInstanceToNull();
                    break;
            }
        } else {// 相机扫码没拿到结果时做判断
            switch (requestCode) {
                case ConstResult.REQUEST_QTYEDIT:// 智能扫码
                    setQtyDialogInstanceToNull();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 刷新表头统计数字
     */
    @Override
    protected void refreshSumValue() {
        // No totals are computed here; only button state and view visibility are refreshed.
        setSaveEnable();
        setViewVisible();
    }

    /**
     * 选货回来后刷新明细
     * @param list
     */
    @Override
    protected void displayDetailData(ArrayList<DetailModel_CheckBill> list) {
        // Replaces the whole list instead of merging, unlike the result cases in onActivityResult.
        billDetailList.clear();
        billDetailList.addAll(list);
        recyclerAdapter.setDatas(billDetailList);
        refreshSumValue();
    }

    /**
     * 根据选货类型，构建本地使用的盘点单明细数据
     * @param list 选货，扫码等从别的界面传过来的明细
     * @param listBillSN 选货，扫码等从别的界面传过来的序列号
     * @param isSmart 是否智能开单，true为智能开单，false非智能开单
     * @return
     */
    private ArrayList<DetailModel_CheckBill> addBillCheckDetailByBillPtype(ArrayList<DetailModel_CheckBill> list,
                                                                           ArrayList<BillSNModel> listBillSN, boolean isSmart) {
        // Each incoming row is copied into a DetailModel_CheckBill, skipped if hasSameSN reports
        // its serial, and added after addCalcDetailModel; rows with a serial also append one
        // BillSNModel to billSNList.
        ArrayList<DetailModel_CheckBill> tmpList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DetailModel_CheckBill detailModel = ComFunc.modelA2B(list.get(i), DetailModel_CheckBill.class);
            if (hasSameSN(detailModel.sn)) {// 判断是否在列表中存在序列号
                continue;
            }
            DetailModel_CheckBill itemCombine = addCalcDetailModel(detailModel, isSmart);
            tmpList.add(itemCombine);
            if(!StringUtils.isNullOrEmpty(detailModel.sn)){
                // The row takes the snrelationdlyorder of the first existing row with the same
                // _typeid; when there is none, "0" comes back and the row's combineProps key is
                // used instead.
                String snREltn = getSNRelationDlyorder(detailModel.get_typeid());
                if(snREltn.equals("0")) {
                    snREltn = combineProps(detailModel);
                }
                detailModel.snrelationdlyorder = snREltn;
                BillSNModel tmpBillSNModel = new BillSNModel();
                tmpBillSNModel.sn = detailModel.getSn();
                tmpBillSNModel.comment = detailModel.getSncomment();
                tmpBillSNModel.externalvchcode = detailModel.getExternalvchcode();
                tmpBillSNModel.snrelationdlyorder = detailModel.getSnrelationdlyorder();
                billSNList.add(tmpBillSNModel);
            }
        }
        // New rows matching an existing row are folded into it and dropped, so only unmatched rows
        // are returned for the caller to append.
        tmpList = combineDetailModel(tmpList);
        // Extra serials skip ones hasSameSN reports; each takes the relation of an existing row
        // with the same _typeid, and otherwise keeps its own.
        if(listBillSN != null) {
            for (BillSNModel item : listBillSN) {
                if (hasSameSN(item.sn)) {// 判断是否在列表中存在序列号
                    continue;
                }
                String snREltn = getSNRelationDlyorder(item.get_typeid());
                if(!snREltn.equals("0")) {
                    item.snrelationdlyorder = snREltn;
                }
                billSNList.add(item);
            }
        }
        return tmpList;
    }

    @Override
    protected ArrayList<DetailModel_CheckBill> addBillDetailByBillPtype(Intent intent, boolean isSmart) {
        // Rows come from the "resultlist" extra, while serials come from the GoodsSaveData
        // singleton.
        ArrayList<DetailModel_CheckBill> list = (ArrayList<DetailModel_CheckBill>) intent.getSerializableExtra("resultlist");
        ArrayList<BillSNModel> listBillSN = new ArrayList<>();
        listBillSN.addAll(GoodsSaveData.getInstance().getListSn());
        // The singleton is cleared only after its serials are copied, so the next selection starts
        // empty and this batch keeps its copy.
        GoodsSaveData.getInstance().clear();
        return addBillCheckDetailByBillPtype(list, listBillSN, isSmart);
    }

    /**
     * 合并重复的商品数据
     * @param tmpList
     * @return
     */
    private ArrayList<DetailModel_CheckBill> combineDetailModel(ArrayList<DetailModel_CheckBill> tmpList) {
        // Rows are merged only into billDetailList, never with one another inside tmpList.
        if(tmpList.size() == 0) { // 列表为空，原样返回
            return tmpList;
        }

        DetailModel_CheckBill detail1;
        DetailModel_CheckBill detail2;
        for(int i = 0;i < billDetailList.size();i++){
            detail1 = billDetailList.get(i);
            // tmpList is walked backwards so removing a matched row does not shift the rows still
            // to be visited.
            for(int k = tmpList.size() - 1;k >= 0;k--){
                detail2 = tmpList.get(k);
                if(combineProps(detail1).equals(combineProps(detail2))){
                    // The incoming relation replaces the existing one unless it is "0".
                    if(!detail2.getSnrelationdlyorder().equals("0")){
                        detail1.setSnrelationdlyorder(detail2.getSnrelationdlyorder());
                    }
                    // Quantities add up on the existing row. Example: existing qty "2" and
                    // incoming qty "3" with the same key give 5, and the incoming row is removed.
                    detail1.qty = DecimalUtils.qtyToZeroWithDouble(DecimalUtils.stringToDouble(detail1.qty)
                            + DecimalUtils.stringToDouble(detail2.qty));
                    tmpList.remove(detail2);
                }
            }
        }
        return tmpList;
    }

    private String combineProps(DetailModel_CheckBill detailModel_checkBill) {
        // Nine fields are joined with no separator; a null field becomes "null" through Java
        // string concatenation.
        return detailModel_checkBill.get_typeid()+detailModel_checkBill.getFullname()
                +detailModel_checkBill.getUsercode()+detailModel_checkBill.getUnitname()
                +detailModel_checkBill.getBlockno()+detailModel_checkBill.getProductdate()
                +detailModel_checkBill.getProdate()+detailModel_checkBill.getPropname1()
                +detailModel_checkBill.getPropname2();
    }

    /**
     * The first row with a matching _typeid wins; "0" means no row has that type.
     */
    private String getSNRelationDlyorder(String _typeid){
        for(DetailModel_CheckBill item : billDetailList){
            if(item.get_typeid().equals(_typeid)){
                return item.getSnrelationdlyorder();
            }
        }
        return "0";
    }

    /**
     * 清空明细集合
     */
    private void clearDetails(){
        // Rows and serials are cleared together, then the adapter and button state are refreshed.
        billDetailList.clear();
        billSNList.clear();
        recyclerAdapter.setDatas(billDetailList);
        refreshSumValue();
    }

    @Override
    public JSONObject packageBillTitle(boolean keepBillDate, String again, String hintcode) {
        JSONObject bill = new JSONObject();
        try {
            // Unless keepBillDate is true, the header's billdate is set to today, and that change
            // stays on billNdxModel.
            if(!keepBillDate){
                SimpleDateFormat all = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = all.format(new Date());
            }
            bill.put("hintcode",hintcode);
            bill.put("timestamp", billNdxModel.getTimestamp());// 时间戳
            bill.put("_typevalue", billNdxModel.get_typevalue());
            bill.put("vchcode", billNdxModel.getVchcode());
            bill.put("date", billNdxModel.getBilldate());
            bill.put("checkbilldate", billNdxModel.getCheckbilldate());
            bill.put("deadlinedate", billNdxModel.getDeadlinedate());
            bill.put("externalvchcode", billNdxModel.getExternalvchcode());
            bill.put("externalvchtype", billNdxModel.getExternalvchtype());
            bill.put("sourcevchcode", billNdxModel.getSourcevchcode());
            bill.put("sourcevchtype", billNdxModel.getSourcevchtype());
            bill.put("etypeid", billNdxModel.getEtypeid());
            bill.put("ktypeid", billNdxModel.getKtypeid());
            // The remark is read from the view itself, not from billNdxModel.summary.
            bill.put("summary", commentView.getValue());// 表头的备注信息
            bill.put("_type", billNdxModel.get_type());
            bill.put("guid", billNdxModel.getGuid());
            // hintcode and again are passed through exactly as given by the caller.
            bill.put("again", again);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bill;
    }

    @Override
    public JSONArray packageBillDetail() {
        JSONArray detailJSONArray = new JSONArray();
        // One JSON object per row, in list order; if a put throws, only that row is left out of
        // the array.
        for (DetailModel_CheckBill detail : billDetailList) {
            JSONObject detailJSN = new JSONObject();
            try {
                detailJSN.put("_typeid", detail.get_typeid());
                detailJSN.put("unit", detail.getUnit());
                detailJSN.put("qty", detail.getQty());
                detailJSN.put("paperqty", detail.getPaperqty());
                detailJSN.put("basepaperqty", detail.getBasepaperqty());
                detailJSN.put("blockno", detail.getBlockno());
                detailJSN.put("prodate", detail.getProdate());
                detailJSN.put("producedate", detail.getProductdate());
                detailJSN.put("snrelationdlyorder", detail.getSnrelationdlyorder());
                detailJSN.put("propid1", detail.getPropid1());
                detailJSN.put("propid2", detail.getPropid2());
                detailJSN.put("dlyorder", detail.getDlyorder());
                detailJSN.put("wlbcustom01", detail.getWlbcustom01());
                detailJSN.put("wlbcustom02", detail.getWlbcustom02());
                detailJSN.put("wlbcustom03", detail.getWlbcustom03());
                detailJSN.put("externalvchcode", detail.getExternalvchcode());
                detailJSN.put("externaldlyorder", detail.getExternaldlyorder());
                detailJSN.put("comment", detail.getComment());
                detailJSONArray.put(detailJSN);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return detailJSONArray;
    }

    @Override
    public String getBillType() {
        // "checkbill" also keys the scanner model, the save permission lookup, the scan screen and
        // the goods-selection billName.
        return "checkbill";
    }

    @Override
    protected String getInitBillMethod() {
        // Server method posted by getInitBillData.
        return "initcheckbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        // Server method used by the save button; the make-bill button uses its own method name.
        return "submitcheckbill";
    }
}
