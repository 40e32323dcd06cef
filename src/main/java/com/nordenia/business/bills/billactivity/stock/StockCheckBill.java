/*
 * Drives a stock-count bill screen on top of BillParent: it builds the header selectors, gathers
 * counted goods from the goods picker and the scanner, and posts the bill to the ERP server. Goods
 * rows live in billDetailList and serial numbers in billSNList; both are inherited and shared with
 * the adapter, the scanner and the edit screen. Header values go into ndxModel_CheckBill, which
 * the selector listeners compare against to decide when to clear the list, and which
 * beforeSaveBill fills before packageBillTitle, packageBillDetail and packageSNDetail turn
 * everything into JSON. The deadline selector starts hidden and only becomes visible when the
 * server's init reply asks for it, and that visibility then changes validation, picking and
 * saving.
 */
package com.nordenia.business.bills.billactivity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.adapter.CheckBillItemAdapter;
import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_CheckBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.StringUtils;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.watcher.InputTextWatcher;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockCheckBill extends BillParent {
    //region
    private Button btnSubmit, btnMaeBill;
    /**
     * Header selectors; their displayed names and values are read back directly by setNextEnabled,
     * saveCheck and beforeSaveBill rather than being cached.
     */
    private DateSelectorView checkDateView, expiredateView;
    private BaseInfoSelectorView ktypeView, etypeView;
    private BaseTextEditView commentView;
    //用于GetNdx时使用
    private NdxModel_CheckBill ndxModel_CheckBill = new NdxModel_CheckBill();
    /**
     * Scroll container that receives the header rows built in initNdxView.
     */
    private LinearLayout llytContent;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_check_bill);
        getActionBar().setTitle("盘点单");
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);

        // Marks an edit of an existing bill; packageBillTitle uses this to keep the loaded bill
        // date instead of stamping today's date.
        isModifyBill = billNdxModel.getOperation().equals("edit");

        // Tags the Bluetooth scanner session with the count bill type; warehouse and deadline are
        // pushed to the same model later as they change.
        mBluetoothScannerModel.setBilltype("checkbill");
        setNextEnabled();
    }

    @Override
    protected void toBarCodeScan() {
        super.toBarCodeScan();
        // The scanner gets the current warehouse id, the deadline text and the live SN list, so
        // serials already on the bill are visible to the scan screen.
        WlbScanActivity.startStockCheckScan(StockCheckBill.this, "checkbill", true, ktypeView.getValue(), expiredateView.getName(), billSNList);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPageEnd in onPause under the same page name so the page-time
        // statistic is recorded.
        StatService.onPageStart(this, "盘点单StockCheckBillp");

    }

    @Override
    protected void getServerLimit() {
        // Asks the server whether the deadline date should be shown, then renders the bill;
        // displayBillData runs on success and on failure so the screen is filled either way.
        LiteHttp.with(this)
                .method("initcheckbill")
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String j, JSONObject result) {

                        try {
                            JSONObject jObj = new JSONObject(j);
                            // getString throws if the key is missing or the reply is not JSON; the
                            // catch then skips displayBillData, so the bill is not rendered on
                            // that path.
                            String showExpireDate = jObj.getString("showdeadlinedate");
                            if (AppSetting.stringToBool(showExpireDate)) {
                                // The view was set to GONE in initNdxView, so this is the only
                                // place that makes it visible.
                                expiredateView.setVisibility(View.VISIBLE);
                            }
                            displayBillData();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        ToastUtil.showMessage(StockCheckBill.this, "盘点单初始化失败");
                        displayBillData();
                    }
                }).post();
    }

    @Override
    protected void getSelfPageParams() {
        super.getSelfPageParams();
        viewPrice = true;//盘点单价格显示公开
        // Without this permission setNextEnabled keeps both submit buttons disabled whatever else
        // is filled in.
        savePermission = RecheckMenuJur.getDetailJur("051105");
    }

    @Override
    protected void setDefaultData() {
        // A new bill starts with today's date as the count date.
        checkDateView.setName(ComFunc.DateToString(Calendar.getInstance(Locale.CHINA).getTime()));

        if (AppSetting.getAppSetting().getBool("checkbilldeadlinedate")) {

            // The deadline is prefilled with today only when the checkbilldeadlinedate setting is
            // on; otherwise it keeps whatever the selector already holds.
            expiredateView.setName(ComFunc.DateToString(Calendar.getInstance(Locale.CHINA).getTime()));

        }
        // Seeds the stored deadline so the deadline listener can tell a real change from
        // re-selecting the same date.
        ndxModel_CheckBill.setDeadlinedate(expiredateView.getName());

        ktypeView.setName(billConfigModel.inkfullname);
        ktypeView.setValue(billConfigModel.inktypeid);
        ndxModel_CheckBill.ktypeid = ktypeView.getValue();
        // Seeding kfullname matters because the warehouse listener compares the picked name with
        // it to decide whether to clear the list.
        ndxModel_CheckBill.kfullname = ktypeView.getName();
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        mBluetoothScannerModel.setDeadline(expiredateView.getName());

        setNextEnabled();
    }


    @Override
    protected NdxModel_CheckBill getNdxModelBill() {
        return ndxModel_CheckBill;
    }

    @Override
    protected void displayNdxDataByView() {
        // A bill whose type text is "草稿" (draft) is treated as a draft.
        isDraft = ndxModel_CheckBill.get_type().equals("草稿");
        etypeView.setName(ndxModel_CheckBill.getEfullname());
        etypeView.setValue(ndxModel_CheckBill.getEtypeid());
        ktypeView.setName(ndxModel_CheckBill.getKfullname());
        ktypeView.setValue(ndxModel_CheckBill.getKtypeid());
        checkDateView.setName(ndxModel_CheckBill.getCheckbilldate());
        expiredateView.setName(ndxModel_CheckBill.getDeadlinedate());
        commentView.setValue(ndxModel_CheckBill.getSummary());

        // Keeps the scanner in step with the loaded header, so scans use the bill's own warehouse
        // and deadline.
        mBluetoothScannerModel.setDeadline(ndxModel_CheckBill.getDeadlinedate());
        mBluetoothScannerModel.setKtypeid(ndxModel_CheckBill.getKtypeid());

    }

    @Override
    protected void displayNdxDataFromModel(Object ndx) {
        // Replaces the header model outright; displayNdxDataByView then copies its fields into the
        // selectors.
        ndxModel_CheckBill = (NdxModel_CheckBill) ndx;
    }

    @Override
    protected void displayDetailData(ArrayList<Object> rows) {

        // The loaded rows replace the whole list; refreshSumValue redraws it and re-evaluates the
        // buttons.
        billDetailList.clear();
        billDetailList.addAll(rows);
        refreshSumValue();
    }

    @Override
    protected void toBaseBillPtype() {
        // Goods are picked against the selected warehouse; the deadline is only passed while the
        // deadline view is visible, otherwise an empty string.
        BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel("", ktypeView.getValue());
        baseListBillConfig.setBillType(4);
        baseListBillConfig.setDeadLineDate(expiredateView.getVisibility() == View.VISIBLE ? expiredateView.getName() : "");
        //常规盘点只显示名称条码规格
        baseListBillConfig.setShowPrice(false);
        // Counted quantities may not be entered as negative in the picker.
        baseListBillConfig.setInputNegativeQty(false);
        BaseInfoCommon.baseBillPtype(this, baseListBillConfig);
    }

    @Override
    protected void addBillDetailByBillPtype(Intent data) {
        //ptypelist
        ArrayList<DetailModel_CheckBill> tempBillDetailList = (ArrayList<DetailModel_CheckBill>) data.getSerializableExtra("resultlist");
        // Hands the raw picked list to the shared BillViewDataHolder singleton before the rows are
        // copied.
        BillViewDataHolder.getInstance().setBillDetails(tempBillDetailList);
        //sn
        ArrayList<BillSNModel> tempsns = (ArrayList<BillSNModel>) data.getSerializableExtra("resultsn");
        ArrayList<DetailModel_CheckBill> tempList = new ArrayList<DetailModel_CheckBill>();
        for (int i = 0; i < tempBillDetailList.size(); i++) {
            // Each picked row is copied into a fresh DetailModel_CheckBill, and rows whose SN
            // hasSameSN already reports are dropped.
            DetailModel_CheckBill temp = ComFunc.modelA2B(tempBillDetailList.get(i), DetailModel_CheckBill.class);
            //SN已维护不需要再次添加
            if (!hasSameSN(temp.getSn())) {
                // addCalcDetailModel returns the same object it receives, so the
                // snrelationdlyorder assigned below still reaches the row held in tempList.
                tempList.add((DetailModel_CheckBill) addCalcDetailModel(temp, true));
                if (!StringUtils.isNullOrEmpty(temp.sn)) {
                    // The SN link key is looked up among rows already on the bill; "0" means no
                    // existing row has this goods id, so the row's own combineProps string becomes
                    // the key.
                    String snorder = getSNRelationDlyorder(temp.get_typeid());
                    if (snorder.equals("0")) {
                        temp.snrelationdlyorder = combineProps(temp);
                    } else {
                        temp.snrelationdlyorder = snorder;
                    }
                    BillSNModel snm = new BillSNModel();
                    snm.sn = temp.getSn();
                    snm.comment = temp.getSncomment();
                    snm.externalvchcode = temp.getExternalvchcode();
                    snm.snrelationdlyorder = temp.getSnrelationdlyorder();
                    billSNList.add(snm);
                }
            }
        }
        //合并相同商品
        tempList = combineDetailModel(tempList);
        billDetailList.addAll(tempList);

        // Serials returned separately by the picker are added when not already present; their link
        // key is taken from a bill row with the same goods id, which now includes the rows just
        // appended.
        if (tempsns != null) {
            for (BillSNModel s : tempsns) {
                if (!hasSameSN(s.getSn())) {
                    String snorder = getSNRelationDlyorder(s.get_typeid());
                    if (!snorder.equals("0")) {
                        s.snrelationdlyorder = snorder;
                    }
                    billSNList.add(s);
                }
            }
        }

    }

    /**
     * 返回对应商品的snorder
     *
     * @param _typeid 商品id
     */
    private String getSNRelationDlyorder(String _typeid) {
        // The first row with a matching goods id wins; later rows with the same id are not
        // consulted.
        for (Object m : billDetailList) {
            if (((DetailModel_CheckBill) m).get_typeid().equals(_typeid)) {
                return ((DetailModel_CheckBill) m).getSnrelationdlyorder();
            }
        }
        // "0" is the sentinel that callers test for to mean no matching row was found.
        return "0";

    }

    @Override
    protected Object addCalcDetailModel(Object detailModel, boolean calculatePrice) {
        // Only the display name is computed for count rows; the calculatePrice flag is not read
        // here.
        DetailModel_CheckBill detailModel_SaleBill = (DetailModel_CheckBill) detailModel;
        //显示名称
        detailModel_SaleBill.setNamedisp(BillUtils.calcDisplayName(mContext, detailModel_SaleBill));

        return detailModel_SaleBill;
    }

    @Override
    protected void refreshSumValue() {

        // No totals are kept for a count bill, so refreshing means redrawing the list and
        // re-checking whether the bill can be submitted.
        listAdapter.notifyDataSetChanged();

        setNextEnabled();
    }


    @Override
    protected void initNdxView() {
        llytContent = (LinearLayout) findViewById(R.id.ll_scrollview);

        //region 生成单头控件
        checkDateView = ViewCommon.addDateSelect(this, "盘点日期", true);
        // Long-press clearing is turned off for the count date, deadline and warehouse selectors,
        // which are all required header values.
        checkDateView.setIsLongPressCancel(false);
        expiredateView = ViewCommon.addDateSelect(this, "截止日期", true);
        // With the deadline setting off, the count date cannot be changed by clicking and the
        // deadline is no longer mandatory.
        if (!AppSetting.getAppSetting().getBool("checkbilldeadlinedate")) {
            checkDateView.setEnableClick(false);
            expiredateView.setIsMustInput(false);
        }
        expiredateView.setIsLongPressCancel(false);
        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
        ktypeView.setIsLongPressCancel(false);
        etypeView = ViewCommon.addETypeSelect(this, "盘点人", true);

        commentView = ViewCommon.addTextEditView(this, "备注", false);
        commentView.editValue.addTextChangedListener(new InputTextWatcher(commentView.editValue));
        commentView.editValue.clearFocus();

        btnSubmit = (Button) findViewById(R.id.btnsubmit);
        btnMaeBill = (Button) findViewById(R.id.btnmakebill);

        // Each view is inserted at index 0, so adding them in reverse leaves the final
        // top-to-bottom order as count date, deadline, warehouse, employee, comment.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(this, 50));
        llytContent.addView(commentView, 0, lp);
        llytContent.addView(etypeView, 0, lp);
        llytContent.addView(ktypeView, 0, lp);
        llytContent.addView(expiredateView, 0, lp);
        // Hidden until the init reply from getServerLimit turns it on.
        expiredateView.setVisibility(View.GONE);
        llytContent.addView(checkDateView, 0, lp);
        //endregion

        checkDateView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener<String>() {
            @Override
            public void onSelectClick(View view) {

            }

            @Override
            public void onAfterSelectClick(View v, String name, String id, String extId) {
                setNextEnabled();
            }

            @Override
            public void onAfterLongClick(View view) {
                setNextEnabled();
            }
        });

        // The selector shows this warning before a change because a different deadline or
        // warehouse empties the goods and SN lists.
        expiredateView.setWarningDialogMsg("更换仓库或截止日期将清除列表中的商品，是否继续？");
        expiredateView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener<String>() {
            @Override
            public void onSelectClick(View view) {

            }

            @Override
            public void onAfterSelectClick(View v, String deadlinedate, String id, String extId) {
                // Only a date different from the stored one clears the list; picking the same date
                // keeps the goods, but the scanner deadline is updated in both cases.
                if (!ndxModel_CheckBill.deadlinedate.equals(deadlinedate)) {
                    ndxModel_CheckBill.deadlinedate = deadlinedate;
                    clearDetails();
                    setNextEnabled();
                }
                if (AppSetting.getAppSetting().getBool("checkbilldeadlinedate"))
                    setNextEnabled();
                mBluetoothScannerModel.setDeadline(deadlinedate);
            }

            @Override
            public void onAfterLongClick(View view) {
                //清除列表数据
                clearDetails();
                if (AppSetting.getAppSetting().getBool("checkbilldeadlinedate"))
                    setNextEnabled();
            }
        });

        ktypeView.setWarningDialogMsg("更换仓库或截止日期将清除列表中的商品，是否继续？");
        ktypeView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
            @Override
            public void onSelectClick(View view) {

            }

            @Override
            public void onAfterSelectClick(View v, String name, String value, BaseInfoModel data) {
                // Change is detected by warehouse name; a different name stores the new id and
                // name and clears both lists so no goods from the old warehouse remain.
                if (!ndxModel_CheckBill.kfullname.equals(name)) {
                    ndxModel_CheckBill.ktypeid = value;
                    ndxModel_CheckBill.kfullname = name;
                    clearDetails();
                }
                // The scanner warehouse is updated on every pick, whether or not the list was
                // cleared.
                mBluetoothScannerModel.setKtypeid(value);
                setNextEnabled();
            }

            @Override
            public void onAfterLongClick(View view) {
                setNextEnabled();
            }
        });

        etypeView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
            @Override
            public void onSelectClick(View view) {

            }

            @Override
            public void onAfterSelectClick(View v, String name, String value, BaseInfoModel data) {
                setNextEnabled();
            }

            @Override
            public void onAfterLongClick(View view) {
                setNextEnabled();
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The server method name is kept in the inherited method field that submit() uses;
                // this button only submits the count.
                method = "submitcheckbill";
                submit();
            }
        });

        btnMaeBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button uses the submit-and-build variant of the same call with the same
                // bill data.
                method = "submitandbuildcheckbill";
                submit();
            }
        });

    }

    @Override
    protected void initDetailView() {
        initPtypeDetailView();
    }

    @Override
    protected void setAdapter() {
        // The adapter is built on billDetailList, so the notifyDataSetChanged calls elsewhere are
        // what make list changes show.
        listAdapter = new CheckBillItemAdapter(this, billDetailList, billConfigModel);
        mListView.setAdapter(listAdapter);
    }

    /**
     * The bottom bar, title bar, user-defined fields and config-driven visibility need no work for
     * this bill, so these hooks are left empty.
     */
    @Override
    protected void initBottomView() {

    }

    @Override
    protected void initCommonTitleView() {
    }

    @Override
    protected void initUserdefineValue() {

    }

    @Override
    protected void showViewByConfig() {

    }


    @Override
    protected boolean getMergeConfig() {
        // Tells the parent that picked goods must go through merging, which routes results to
        // addBillDetailNeedMerge.
        return true;
    }

    @Override
    protected void setNextEnabled() {
        // Without save permission both buttons stay disabled and no field checks run.
        if (!savePermission) {
            btnSubmit.setEnabled(false);
            btnMaeBill.setEnabled(false);
            return;
        }
        boolean flag = false;
        // The deadline counts as required only when the view is visible and the setting is on;
        // e.g. a visible deadline with the setting off does not block submitting while empty.
        if (expiredateView.getVisibility() == View.VISIBLE && AppSetting.getAppSetting().getBool("checkbilldeadlinedate")) {
            // Every case needs at least one goods row plus a count date, warehouse and employee.
            flag = billDetailList.size() > 0
                    && !StringUtils.isNullOrEmpty(checkDateView.getName())
                    && !StringUtils.isNullOrEmpty(expiredateView.getName())
                    && !StringUtils.isNullOrEmpty(ktypeView.getName())
                    && !StringUtils.isNullOrEmpty(etypeView.getName());
        } else {
            flag = billDetailList.size() > 0
                    && !StringUtils.isNullOrEmpty(checkDateView.getName())
                    && !StringUtils.isNullOrEmpty(ktypeView.getName())
                    && !StringUtils.isNullOrEmpty(etypeView.getName());
        }

        btnSubmit.setEnabled(flag);
        btnMaeBill.setEnabled(flag);
    }

    @Override
    protected void addBillDetailNeedMerge(Intent data) {
        // Merged and unmerged pick results share one path, which already merges through
        // combineDetailModel.
        addBillDetailByBillPtype(data);
    }


    @Override
    protected void editDetailItem(int position) {
        Intent intent = new Intent();
        intent.setClass(this, StockCheckBillDetailEdit.class);
        intent.putExtra("billdetail_ndxmodel", ndxModel_CheckBill);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_ktypeid", ktypeView.getValue());
        intent.putExtra("billdetail_rowdata", (Serializable) billDetailList.get(position));
        intent.putExtra("billdetail_snlist", billSNList);
        intent.putExtra("billDetail_viewprice", viewPrice);
        // The deadline sent is the selector text, even while the selector is hidden.
        intent.putExtra("billDetail_deadlinedate", expiredateView.getName());
        // TO_EDIT_DETAIL; the edit screen gets the row, the SN list and the current warehouse and
        // deadline.
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "盘点单StockCheckBillp");

    }

    /**
     * 检查盘点日期是否满足最小日期要求
     */
    @Override
    protected boolean saveCheck() {
        // Both dates are parsed as yyyy-MM-dd and rejected when their year is below 2000; e.g.
        // "1999-12-31" gives 1999, which shows the toast and returns false.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(checkDateView.getName()));
            if (2000 > calendar.get(Calendar.YEAR)) {
                ToastUtil.showMessage(this,
                        "盘点日期不能小于2000年");
                return false;
            }
            //禁用截止时间时，截止时间默认为空，这里需要判读有没有禁用，禁用则仍然可以保存
            if (expiredateView.getName().equals("")) {
                return true;
            }
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(expiredateView.getName()));

            // A deadline before 2000 is rejected only while the deadline view is visible; a hidden
            // one passes.
            if ((2000 > calendar.get(Calendar.YEAR)) && expiredateView.getVisibility() == View.VISIBLE) {
                ToastUtil.showMessage(this,
                        "截止日期不能小于2000年");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return true;
    }


    @Override
    protected void beforeSaveBill() {
        // Copies the header selectors into the model that packageBillTitle reads.
        ndxModel_CheckBill.checkbilldate = checkDateView.getName();
        ndxModel_CheckBill.deadlinedate = expiredateView.getName();
        // A hidden deadline is blanked so the server receives an empty deadline rather than the
        // selector's leftover text.
        if (expiredateView.getVisibility() == View.GONE) {
            ndxModel_CheckBill.deadlinedate = "";
        }

        ndxModel_CheckBill.efullname = etypeView.getName();
        ndxModel_CheckBill.etypeid = etypeView.getValue();
        ndxModel_CheckBill.kfullname = ktypeView.getName();
        ndxModel_CheckBill.ktypeid = ktypeView.getValue();
        ndxModel_CheckBill.summary = commentView.getValue();
    }


    @Override
    protected JSONObject packageBillTitle(String again, String hintcode) {
        JSONObject billTitle = new JSONObject();

        try {
            // A new bill is dated today; an edited bill keeps the bill date it was loaded with.
            if (!isModifyBill) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                ndxModel_CheckBill.billdate = sDateFormat.format(new Date());
            }
            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", ndxModel_CheckBill.getTimestamp());
            billTitle.put("_typevalue", ndxModel_CheckBill.get_typevalue());
            billTitle.put("vchcode", ndxModel_CheckBill.getVchcode());
            billTitle.put("date", ndxModel_CheckBill.getBilldate());
            billTitle.put("checkbilldate", ndxModel_CheckBill.getCheckbilldate());
            billTitle.put("deadlinedate", ndxModel_CheckBill.getDeadlinedate());

            //外部单号处理
            billTitle.put("externalvchcode", ndxModel_CheckBill.externalvchcode);
            billTitle.put("externalvchtype", ndxModel_CheckBill.externalvchtype);
            billTitle.put("etypeid", ndxModel_CheckBill.getEtypeid());
            billTitle.put("ktypeid", ndxModel_CheckBill.getKtypeid());
            // The summary is read straight from the comment view, not from the model field set in
            // beforeSaveBill.
            billTitle.put("summary", commentView.getValue());
            // Bill type and guid come from the inherited billNdxModel, not from the count header
            // model.
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());
            billTitle.put("again", again);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billTitle;
    }

    @Override
    protected JSONArray packageBillDetail() {
        JSONArray billDetailArr = new JSONArray();
        // One JSON object per goods row; a row whose puts throw is never added, because the array
        // put comes last in the try.
        for (Object obj : billDetailList) {
            DetailModel_CheckBill billDetailModel = (DetailModel_CheckBill) obj;
            JSONObject billDetailObj = new JSONObject();
            try {
                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("unit", billDetailModel.getUnit());
                billDetailObj.put("qty", billDetailModel.getQty());

                billDetailObj.put("paperqty", billDetailModel.getPaperqty());
                billDetailObj.put("basepaperqty", billDetailModel.getBasepaperqty());
                billDetailObj.put("blockno", billDetailModel.getBlockno());
                billDetailObj.put("prodate", billDetailModel.getProdate());
                // The key "producedate" carries getProductdate, while "prodate" carries
                // getProdate.
                billDetailObj.put("producedate", billDetailModel.getProductdate());
                // This key matches the snrelationdlyorder on entries in packageSNDetail, tying
                // each serial to its goods row.
                billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());

                billDetailObj.put("propid1", billDetailModel.getPropid1());
                billDetailObj.put("propid2", billDetailModel.getPropid2());
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
                //功能定制追加字段
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());

                //外部单号处理
                billDetailObj.put("externalvchcode", billDetailModel.getExternalvchcode());
                //获取拓展单号字段
                billDetailObj.put("externaldlyorder", billDetailModel.getExternaldlyorder());
                billDetailObj.put("comment", billDetailModel.getComment());

                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }

    @Override
    protected Intent toPrintDifferent(Intent intent) {
        intent.putExtra("billtype", "checkbill");
        return intent;
    }

    @Override
    protected void setBillNumberAfterSubmit(String billnumber) {
        ndxModel_CheckBill.billnumber = billnumber;
    }

    @Override
    protected Intent toPrintSetNdxModel(Intent intent) {
        intent.putExtra("billndxmodel", ndxModel_CheckBill);
        return intent;
    }

    @Override
    protected JSONArray packageSNDetail() {
        JSONArray billSNArr = new JSONArray();
        // No serials gives an empty array rather than null.
        if (billSNList == null || billSNList.size() == 0)
            return billSNArr;
        for (BillSNModel billSNModel : billSNList) {
            JSONObject billSNObj = new JSONObject();
            try {
                billSNObj.put("sn", billSNModel.getSn());
                billSNObj.put("comment", billSNModel.getComment());
                billSNObj.put("snrelationdlyorder", billSNModel.getSnrelationdlyorder());
                //外部单号处理
                billSNObj.put("externalvchcode", billSNModel.getExternalvchcode());
                billSNArr.put(billSNObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billSNArr;
    }

    /**
     * Merges new rows into existing bill rows that describe the same goods; the returned list
     * holds only new rows with no existing match. For each existing row, the new list is scanned
     * from the end so removing a match does not shift the entries still to be visited. E.g. an
     * existing row with qty "2" and a matching new row with qty "3" leave the existing row at 5
     * through ComFunc.qtyToZero, and the new row is removed. New rows that match only each other
     * are not merged here.
     */
    private ArrayList<DetailModel_CheckBill> combineDetailModel(ArrayList<DetailModel_CheckBill> s) {
        if (s.size() == 0)
            return s;
        DetailModel_CheckBill src, dest;
        String srcStr, destStr;
        for (int i = 0; i < billDetailList.size(); i++) {
            src = (DetailModel_CheckBill) billDetailList.get(i);
            for (int j = s.size() - 1; j >= 0; j--) {
                dest = s.get(j);
                srcStr = combineProps(src);
                destStr = combineProps(dest);
                if (srcStr.equals(destStr)) {
                    // The existing row takes the new row's SN link key unless that key is the "0"
                    // sentinel.
                    if (!dest.getSnrelationdlyorder().equals("0")) {
                        src.setSnrelationdlyorder(dest.getSnrelationdlyorder());
                    }
                    src.qty = ComFunc.qtyToZero(ComFunc.StringToDouble(src.qty) + ComFunc.StringToDouble(dest.qty));
                    s.remove(dest);
                }
            }
        }

        return s;
    }

    private String combineProps(DetailModel_CheckBill m) {
        // Builds the key for combineDetailModel by joining nine row fields with no separator; rows
        // with equal joined strings are treated as the same goods.
        return m.get_typeid() +
                m.getFullname() +
                m.getUsercode() +
                m.getUnitname() +
                m.getBlockno() +
                m.getProductdate() +
                m.getProdate() +
                m.getPropname1() +
                m.getPropname2();
    }

    private void clearDetails() {
        // Rows and serials are cleared together so no serial stays on the bill for goods that were
        // removed; callers re-run setNextEnabled themselves.
        billDetailList.clear();
        billSNList.clear();
        listAdapter.notifyDataSetChanged();
    }

    public void showBackNotice() {
        // Confirming finishes the activity and drops the unsubmitted bill; cancelling only closes
        // the dialog.
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示", "单据未提交，确定返回？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        finish();
                    }
                },
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    //追加录入变化时做后退处理
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            // Any goods row or any non-empty header or comment brings up the confirmation; since
            // setDefaultData fills the count date and warehouse, a new bill normally shows it too.
            if (
                    (billDetailList.size() > 0
                            || !StringUtils.isNullOrEmpty(checkDateView.getName())
                            || !StringUtils.isNullOrEmpty(expiredateView.getName())
                            || !StringUtils.isNullOrEmpty(ktypeView.getName())
                            || !StringUtils.isNullOrEmpty(etypeView.getName())
                            || !StringUtils.isNullOrEmpty(commentView.getValue()))


                    ) {
                showBackNotice();
            } else {
                finish();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                // The back key uses the same dirty check as the home button above.
                if (
                        billDetailList.size() > 0
                                || !StringUtils.isNullOrEmpty(checkDateView.getName())
                                || !StringUtils.isNullOrEmpty(expiredateView.getName())
                                || !StringUtils.isNullOrEmpty(ktypeView.getName())
                                || !StringUtils.isNullOrEmpty(etypeView.getName())
                                || !StringUtils.isNullOrEmpty(commentView.getValue())

                        ) {
                    showBackNotice();
                } else {
                    finish();
                }
                break;
            // Home, app switch and menu keys are only logged here.
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
            default:
                break;

        }
        // False is returned for every key, including back after it has been handled.
        return false; //默认返回 false
    }
}
