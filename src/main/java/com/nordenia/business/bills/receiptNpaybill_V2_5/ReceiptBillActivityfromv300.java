/*
 * Drives a screen for entering or editing a receipt or payment bill: a settlement unit, one or
 * more settlement accounts whose amounts add up to the bill total, and, in by-bill mode, source
 * bills whose settle amounts add up to this write-off. getPageParam reads the intent and builds or
 * restores billModel, and initView wires the header and footer views. getServerLimit fetches the
 * five user-defined field names and only then calls setData, which builds the list adapter, the
 * account adapter and the submit tool. Picker results come back through onActivityResult and
 * update billModel, the totals and the footer. On submit the bill is validated and copied into the
 * title, and SubmitBillToolfromv300 calls onPackageJSONString to build the request.
 */
package com.nordenia.business.bills.receiptNpaybill_V2_5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billinterface.BillOptionActivity;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.activity.ChooseAccountBillActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillToolfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.BillModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.ChooseAccountBillDetailModel;
import com.nordenia.wlbbusinesscommon.constants.BillType;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseMoneyEditViewfromv300;
import com.telvolia.core.controls.BaseTextEditViewfromv300;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.DateSelectorViewfromv300;
import com.telvolia.core.controls.LabelMultiEditViewfromv300;
import com.telvolia.core.controls.RootSelectorViewfromv300;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.ListViewForScrollView;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收付款单--界面
 */
public class ReceiptBillActivityfromv300 extends BaseModelActivity implements SubmitBillToolfromv300.OnSubmitListener, SubmitBillToolfromv300.OnPackageJSONStringListener {

    /**
     * Four case codes that check returns and autoApportion1 compares with equals to choose the
     * apportion routine.
     */
    public String A = "A";
    public String B = "B";
    public String C = "C";
    public String D = "D";

    /**
     * Set from the "ispaybill" extra; it decides btype or ctype, which server methods are called,
     * the labels and whether AP or AR settings are read.
     */
    private boolean isPayBill = false;//是否是付款单
    /**
     * Reset from AppSetting for a new bill, parsed from the bill title when editing, and read
     * again after the settings screen returns; saveData writes it into the title as a string.
     */
    private boolean notsettletoar = true;//是否不结算至客户往来
    private boolean isModifyBill = false;//是否是修改
    /**
     * Passed to the server as the title's vchcode; it stays "0" when the intent carries none.
     */
    private String vchcode = "0";//修改传进来的vchcode，新建单据为0
    private String externalvchcode = "0";//关联源单
    /**
     * Created once in setData and sent unchanged with every submit from this screen instance.
     */
    private String guid = "";//用于验证重复提交
    /**
     * Copied from the first bill picked in the bill chooser, together with settleVchtype, and sent
     * in the title; both stay empty until bills are picked.
     */
    private String settleVchcode = "";//结算账户关联单据
    private String settleVchtype = "";//结算账户关联单据
    /**
     * Starts as the receipt type and is switched to the payment type in getPageParam; the
     * user-defined relation query sends it.
     */
    private String vchtype = BillType.BillTypeComFunc.billTypeConvertToVchtype("receiptbill");//单据类型
    /**
     * Read in getPageParam; initView reads it to show or hide the save-mode toggle.
     */
    private boolean saveLimit = false;//保存权限，有权限时才显示切换按钮
    /**
     * Starts equal to saveLimit and is flipped by the toggle image; it picks the button text and
     * whether submit sends a formal bill or a draft.
     */
    private boolean isSubmitFormalBill = true;//是否提交正式单据

    /**
     * Holds the title, the source-bill rows and the settlement-account rows; the adapters, the
     * totals, the validation and the JSON packaging all read these same lists.
     */
    private BillModel_ReceiptBill billModel;
    private ReceiptBillAdapterfromv300 adapter;//单据体适配器
    private AccountAdapterfromv300 accountAdapter;//结算账户适配器

    /**
     * True when the AP or AR settle type setting is "bybill"; it shows the auto-apportion menu
     * item, the add-bill row and the write-off amount.
     */
    private boolean bybill;//单据核销
    /**
     * Supplies the visibility flags for the footer fields and the default unit used when a new
     * bill has none.
     */
    private BillConfigModel billConfigModel;

    /**
     * Header and footer are inflated in initView without a parent and become the adapter's header
     * and footer views in setData.
     */
    private LinearLayout llytHeader;
    private LinearLayout llytFooter;

    private RecyclerView recyclerView;

    private Button btnSubmit;//提交
    private ImageView image_change;//切换

    //头部View
    private DateSelectorViewfromv300 dateView;//日期
    private BaseInfoSelectorViewfromv300 ctypeView;//结算单位
    private Button btnAddBill;//添加单据按钮
    private Button btnAddCtype;//添加结算账户按钮
    private RelativeLayout rlAccount;//结算账户
    private RelativeLayout rlBill;//结算明细
    private RelativeLayout view_addptype;
    private ListViewForScrollView accountLists;//结算账户列表
    private ImageView imgCheck;

    //尾部View
    private BaseMoneyEditViewfromv300 totalView;//单据总额
    private BaseMoneyEditViewfromv300 checkView;//本次结算
    private BaseInfoSelectorViewfromv300 etypeView;//经办人
    private BaseInfoSelectorViewfromv300 dtypeView;//部门
    private LabelMultiEditViewfromv300 edtComment;//备注
    private BaseTextEditViewfromv300 ud1View;
    private BaseTextEditViewfromv300 ud2View;
    private BaseTextEditViewfromv300 ud3View;
    private BaseTextEditViewfromv300 ud4View;
    private BaseTextEditViewfromv300 ud5View;

    /**
     * Created in setData, so it stays null until the init request has succeeded.
     */
    private SubmitBillToolfromv300 tool;//提交工具

    private View etypeDiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The findViewById calls in initView need this layout to be in place first.
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_receipt_bill_fromv300);
        super.onCreate(savedInstanceState);

        // A non-empty "title" extra overrides the default title, which depends on isPayBill.
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(title)) {
            getActionBar().setTitle(isPayBill ? "付款单" : "收款单");
        } else {
            getActionBar().setTitle(title);
        }

        //activityManager
        ActivityManager.getInstance().addActivity("ReceiptBillActivityfromv300", this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.nordenia.wlbmiddleware.R.menu.menu_receipt_bill, menu);
        // The auto-apportion item is visible only in by-bill mode.
        menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_receipt_auto).setVisible(bybill);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true below, whether or not it matched a case.
        switch (item.getItemId()) {
            case android.R.id.home:
                showBackNotice();
                break;
            case com.nordenia.wlbmiddleware.R.id.menu_receipt_auto:
                autoApportion();
                break;
            case com.nordenia.wlbmiddleware.R.id.menu_receipt_setting:
                // Opens the settings screen with the current notsettletoar and bill kind; the
                // change is picked up again through setNotsettletoar in onActivityResult.
                ReceiptBillSettingActivity.toSetting(this,notsettletoar,isPayBill);
                break;
        }

        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads isPayBill, bybill and saveLimit, which getPageParam sets, so the labels and
        // visibility below depend on getPageParam having run first.
        recyclerView = (RecyclerView) findViewById(com.nordenia.wlbmiddleware.R.id.bill_recyclerview);

        btnSubmit = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.bill_btnSubmit);
        btnSubmit.setOnClickListener(onClickListener);

        image_change = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.change_submittype);
        image_change.setOnClickListener(onClickListener);
        setSaveButtonName();
        // INVISIBLE rather than GONE keeps the toggle's space in the layout when there is no save
        // permission.
        image_change.setVisibility(saveLimit ? View.VISIBLE : View.INVISIBLE);

        llytHeader = (LinearLayout) getLayoutInflater().inflate(com.nordenia.wlbmiddleware.R.layout.layout_receipt_header_fromv300, null, false);

        rlAccount = (RelativeLayout) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_llytaccount);
        // Both sections start hidden; setAccountInfo, onActivityResult and the edit path in
        // setData show them once rows exist.
        rlAccount.setVisibility(View.GONE);
        rlBill = (RelativeLayout) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_llytbill);
        rlBill.setVisibility(View.GONE);
        imgCheck = (ImageView) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_img);


        dateView = (DateSelectorViewfromv300) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_dateView);
        ctypeView = (BaseInfoSelectorViewfromv300) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_ctypeView);//结算单位
        btnAddCtype = (Button) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_btnAddCtype);//添加结算账户按钮
        view_addptype = (RelativeLayout) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.view_addptype);
        btnAddBill = (Button) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_btnAddBill);//添加单据按钮
        accountLists = (ListViewForScrollView) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_list);//结算账户列表

        dateView.setLabel("日期").setIsMustInput(true);
        // Payment bills pick from btype and receipt bills from ctype, and the same title fields
        // Bfullname and Btypeid hold either one.
        ctypeView.setSelectType(isPayBill ? "btype" : "ctype")
                .setLabel("结算单位").setIsMustInput(true).setIsShowStatus(true);
        btnAddBill.setOnClickListener(onClickListener);
        btnAddCtype.setOnClickListener(onClickListener);

        llytFooter = (LinearLayout) getLayoutInflater().inflate(com.nordenia.wlbmiddleware.R.layout.layout_receipt_footer_fromv300, null, false);
        totalView = (BaseMoneyEditViewfromv300) llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_totalView);
        checkView = (BaseMoneyEditViewfromv300) llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_checkView);
        etypeDiv = llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_etypeDiv);
        etypeView = (BaseInfoSelectorViewfromv300) llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_etypeView);
        dtypeView = (BaseInfoSelectorViewfromv300) llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_dtypeView);
        ud1View = (BaseTextEditViewfromv300) llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_ud1);
        ud1View.setCursorToEndOnFoucusd(true);//光标放到末尾
        ud1View.editValue.addTextChangedListener(new InputTextWatcher(ud1View.editValue));//长度监听
        ud2View = (BaseTextEditViewfromv300) llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_ud2);
        ud2View.setCursorToEndOnFoucusd(true);
        ud2View.editValue.addTextChangedListener(new InputTextWatcher(ud2View.editValue));//长度监听
        ud3View = (BaseTextEditViewfromv300) llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_ud3);
        ud3View.setCursorToEndOnFoucusd(true);
        ud3View.editValue.addTextChangedListener(new InputTextWatcher(ud3View.editValue));//长度监听
        ud4View = (BaseTextEditViewfromv300) llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_ud4);
        ud4View.setCursorToEndOnFoucusd(true);
        ud4View.editValue.addTextChangedListener(new InputTextWatcher(ud4View.editValue));//长度监听
        ud5View = (BaseTextEditViewfromv300) llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_ud5);
        ud5View.setCursorToEndOnFoucusd(true);
        ud5View.editValue.addTextChangedListener(new InputTextWatcher(ud5View.editValue));//长度监听
        edtComment = (LabelMultiEditViewfromv300) llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_edtComment);
        edtComment.setLabel("备注");
        // The callback refreshes the character count shown by the comment view after each change.
        edtComment.edtValue.addTextChangedListener(new InputTextWatcher(edtComment.edtValue, new InputTextWatcher.Callback() {

            @Override
            public void onChangeFinished(String afterText) {
                edtComment.updateFontCount();
            }
        }));
        edtComment.setScrollEnable(false);//不可滚动

        // Total and write-off cannot be edited by hand: total comes from the account sum in
        // setAccountInfo and write-off from the row sum in setBillTotal.
        totalView.setLabel(isPayBill ? "付款金额" : "收款金额").setEnableClick(false).setIsShowCipherText(false);
        checkView.setLabel("本次核销").setEnableClick(false).setIsShowCipherText(false);
        etypeView.setSelectType("etype").setLabel("经办人").setIsMustInput(false);
        dtypeView.setSelectType("dtype").setLabel("部门").setIsMustInput(false);

        // Stays hidden until showFooter finds at least one account or bill row.
        llytFooter.setVisibility(View.GONE);

        // Outside by-bill mode no source bills are picked, so the add-bill row and the write-off
        // amount are hidden.
        if (!bybill) {
            view_addptype.setVisibility(View.GONE);
            checkView.setVisibility(View.GONE);
        }

        dateView.setOnSelectClickListener(new RootSelectorViewfromv300.OnSelectClickListener() {

            @Override
            public void onSelectClick(View view) {
                ComFunc.hideKeyboard(ReceiptBillActivityfromv300.this);
            }

            @Override
            public void onAfterSelectClick(View view, String name, String typeid, Object object) {
                // The chosen date goes straight into the title; a long press clears it there,
                // which checkValidity then reports through the empty date view.
                billModel.getBilltitle().setBilldate(name);
            }

            @Override
            public void onAfterLongClick(View view) {
                billModel.getBilltitle().setBilldate("");
            }
        });

        ctypeView.setOnSelectClickListener(new RootSelectorViewfromv300.OnSelectClickListener() {

            @Override
            public void onSelectClick(View view) {

            }

            @Override
            public void onAfterSelectClick(View view, String name, String typeid, Object object) {

                // Picked bills belong to the old unit, so a different unit clears them. For
                // example, with three bills picked, switching unit empties the list, hides the
                // bill section and makes setBillTotal show 0, while the footer stays visible if
                // accounts are still set.
                if (!name.equals(billModel.getBilltitle().getBfullname())) {
                    billModel.getBilltitle().setBfullname(name);
                    billModel.getBilltitle().setBtypeid(typeid);

                    if (billModel.getBilldetail().size() != 0) {
                        rlBill.setVisibility(View.GONE);
                        billModel.getBilldetail().clear();
                        llytFooter.setVisibility(billModel.getBillsettle().size() > 0 ? View.VISIBLE : View.GONE);
                        // The adapter gets a new empty list here, while billModel's own list was
                        // cleared in place above.
                        adapter.setDatas(new ArrayList<ChooseAccountBillDetailModel>());
                        adapter.notifyDataSetChanged();
                        setBillTotal();
                    }
                }

                // Runs even when the same unit is picked again, so the user-defined fields are
                // refreshed on every pick.
                getUserdefinedRelationInfo(isPayBill ? "btype" : "ctype", typeid);
            }

            @Override
            public void onAfterLongClick(View view) {
                // A long press clears only the unit in the title; any picked bills are kept.
                billModel.getBilltitle().setBfullname("");
                billModel.getBilltitle().setBtypeid("");
            }
        });

        etypeView.setOnSelectClickListener(new RootSelectorViewfromv300.OnSelectClickListener() {

            @Override
            public void onSelectClick(View view) {

            }

            @Override
            public void onAfterSelectClick(View view, String name, String typeid, Object object) {
                getUserdefinedRelationInfo("etype", typeid);
            }

            @Override
            public void onAfterLongClick(View view) {

            }
        });

        dtypeView.setOnSelectClickListener(new RootSelectorViewfromv300.OnSelectClickListener() {

            @Override
            public void onSelectClick(View view) {

            }

            @Override
            public void onAfterSelectClick(View view, String name, String typeid, Object object) {
                getUserdefinedRelationInfo("dtype", typeid);
            }

            @Override
            public void onAfterLongClick(View view) {

            }
        });

    }

    /**
     * 获取基础资料关联的单据自定义字段1-5
     */
    private void getUserdefinedRelationInfo(String basetype, String basetypeid) {
        // Asks the server for the bill's user-defined field values linked to one base record. Each
        // entry in json.detail carries a type, compared in lowercase, and a value; userdefined01
        // to 05 are written to both the title and the matching footer view, and other types are
        // skipped. setData starts up to three of these requests, so when two of them set the same
        // field, the response that arrives last wins.
        LiteHttp.with(this).erpServer().method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", "获取基础资料关联的单据自定义字段1-5")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchtype", vchtype)
                .jsonParam("basetype", basetype)
                .jsonParam("basetypeid", basetypeid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject response) throws JSONException {
                        // A negative code only shows the server message and changes nothing.
                        if (code < 0) {
                            showToast(msg);
                            return;
                        }
                        JSONObject json = response.getJSONObject("json");
                        JSONArray detailArray = json.getJSONArray("detail");

                        for (int i = 0; i < detailArray.length(); i++) {
                            JSONObject jso = detailArray.getJSONObject(i);
                            String type = jso.getString("type").toLowerCase();
                            String value = jso.getString("value");

                            if (type.equals("userdefined01")) {
                                billModel.getBilltitle().setUserdefined01(value);
                                // The views can be null here only if the response arrives before
                                // initView has run.
                                if (ud1View != null)
                                    ud1View.setValue(billModel.getBilltitle().getUserdefined01());
                            } else if (type.equals("userdefined02")) {
                                billModel.getBilltitle().setUserdefined02(value);
                                if (ud2View != null)
                                    ud2View.setValue(billModel.getBilltitle().getUserdefined02());
                            } else if (type.equals("userdefined03")) {
                                billModel.getBilltitle().setUserdefined03(value);
                                if (ud3View != null)
                                    ud3View.setValue(billModel.getBilltitle().getUserdefined03());
                            } else if (type.equals("userdefined04")) {
                                billModel.getBilltitle().setUserdefined04(value);
                                if (ud4View != null)
                                    ud4View.setValue(billModel.getBilltitle().getUserdefined04());
                            } else if (type.equals("userdefined05")) {
                                billModel.getBilltitle().setUserdefined05(value);
                                if (ud5View != null)
                                    ud5View.setValue(billModel.getBilltitle().getUserdefined05());
                            }
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    // A network failure is ignored, so the fields keep their current values.
                    @Override
                    public void onFailure(Exception e) {
                    }
                }).post();
    }

    @Override
    protected void initData() {
        // Only starts the init request; the list, adapters and submit tool are built when it
        // succeeds.
        getServerLimit();
    }

    @Override
    protected void getPageParam() {
        Intent intent = getIntent();

        billConfigModel = BillUtils.getBillConfigData(this);

        // No vchcode extra means a new bill, which is sent as "0".
        vchcode = intent.getStringExtra("vchcode");//判断是否是新建
        if (StringUtils.isNullOrEmpty(vchcode))
            vchcode = "0";

        isPayBill = intent.getBooleanExtra("ispaybill", false);
        if (isPayBill) {
            vchtype = BillType.BillTypeComFunc.billTypeConvertToVchtype("paymentbill");
        }

        // Without save permission, isSubmitFormalBill starts false and the button starts in draft
        // mode.
        saveLimit = RecheckMenuJur.getBillSaveJur(isPayBill ? "paymentbill" : "receiptbill");// 保存权限
        isSubmitFormalBill = saveLimit;// 提交的是否是正式的单据

        // Payment bills check apsettletype and receipt bills arsettletype; only the exact value
        // "bybill" turns the mode on.
        bybill = isPayBill ? AppSetting.getAppSetting().get("apsettletype").equals("bybill") : AppSetting.getAppSetting().get("arsettletype").equals("bybill");

        // Only editBill passes a "model", so a present model means an edit and makeBill always
        // starts a new bill.
        billModel = (BillModel_ReceiptBill) intent.getSerializableExtra("model");//获取修改过来的单据数据

        String fullname = intent.getStringExtra("fullname");
        String typeid = intent.getStringExtra("typeid");
        intent.getStringExtra("ctypetotal");
        if (fullname == null) {
            fullname = "";
        }
        if (typeid == null) {
            typeid = "";
        }

        // A new bill gets empty row lists, the unit passed in, today's date, the default agent and
        // department, and notsettletoar from the app settings.
        if (billModel == null) {
            billModel = new BillModel_ReceiptBill();

            //billModel初始化1
            billModel.setBilldetail(new ArrayList<ChooseAccountBillDetailModel>(0));

            //billModel初始化2
            billModel.setBilltitle(new BillModel_ReceiptBill.BilltitleBean());
            //billModel初始化3
            billModel.setBillsettle(new ArrayList<BaseAtypeInfo>(0));

            billModel.getBilltitle().setBfullname(fullname);
            billModel.getBilltitle().setBtypeid(typeid);

            //系统日期
            billModel.getBilltitle().setBilldate(DateTimeUtils.getNowDateString());
            //默认经办人
            billModel.getBilltitle().setEfullname(AppSetting.getAppSetting().getDefaultAgent());
            billModel.getBilltitle().setEtypeid(AppSetting.getAppSetting().getDefaultAgentId());
            //默认部门
            billModel.getBilltitle().setDfullname(AppSetting.getAppSetting().getDefaultDepart());
            billModel.getBilltitle().setDtypeid(AppSetting.getAppSetting().getDefaultDepartId());
            //不结算至客户往来
            setNotsettletoar();
        } else {
            // When editing, the flag comes from the saved title string instead of the app
            // settings.
            isModifyBill = true;
            notsettletoar = AppSetting.stringToBool(billModel.getBilltitle().getNotsettletoar());
        }

        String externalvchtype = intent.getStringExtra("externalvchtype");
        if (externalvchtype == null) {
            externalvchtype = "";
        }
        // Only a non-empty extra overwrites the title, so an edited bill keeps its stored external
        // type when none is passed.
        if (!StringUtils.isNullOrEmpty(externalvchtype)) {
            billModel.getBilltitle().setExternalvchtype(externalvchtype);
        }

        // Sent in the title; it stays "0" when there is no source.
        externalvchcode = intent.getStringExtra("externalvchcode");
        if (externalvchcode == null)
            externalvchcode = "0";
    }

    @Override
    protected void personalMethod() {
        // Applies the bill-config visibility flags after the views exist.
        visibilityWithSetting();
    }

    /**
     * set是否不结算至客户往来
     */
    private void setNotsettletoar() {
        // Payment bills read the AP setting and receipt bills the AR setting.
        notsettletoar = isPayBill ? AppSetting.getAppSetting().getNotSettleToApBool() : AppSetting.getAppSetting().getNotSettleToArBool();
    }

    /**
     * 自动分摊
     */
    private void autoApportion() {
        // The checks run in order: accounts, then unit, then bills. The first one that fails shows
        // a dialog whose button opens the missing picker by clicking its control, and the method
        // returns without changing any rows.
        if (billModel.getBillsettle().size() == 0) {
            NormalDialog.initContinueDialogL(mContext, "提示", "请选择结算账户设置" + (isPayBill ? "付款" : "收款") + "金额", "选择结算账户", new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View view) {
                    dialog.dismiss();
                    btnAddCtype.performClick();
                }
            }).show();
            return;
        }
        if (ctypeView.getName().equals("")) {
            NormalDialog.initContinueDialogL(mContext, "提示", "请选择结算单位", "选择结算单位", new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View view) {
                    dialog.dismiss();
                    ctypeView.performClick();
                }
            }).show();
            return;
        }
        ArrayList<ChooseAccountBillDetailModel> billDetails = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();
        if (billDetails.size() == 0) {
            NormalDialog.initContinueDialogL(mContext, "提示", "请选择结算单据", "选择结算单据", new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View view) {
                    dialog.dismiss();
                    btnAddBill.performClick();
                }
            }).show();
            return;
        }

        // The split writes each row's settletotal, then the write-off sum is recomputed and the
        // same list is handed back to the adapter so the rows show the new amounts.
        autoApportion1();
        setBillTotal();

        adapter.setDatas(billDetails);
    }


    private void autoApportion1() {
        ArrayList<ChooseAccountBillDetailModel> billDetails = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();
        // check reads the same total and rows on each call, so it returns the same code every
        // time.
        if (check(billDetails).equals(A)) {
            autoApportionA();
        } else if (check(billDetails).equals(B)) {
            autoApportionB();
        } else if (check(billDetails).equals(C)) {
            autoApportionC();
        } else if (check(billDetails).equals(D)) {
            autoApportionD();
        }
    }

	/*
	用“本次结算金额”计算分摊时，有四种情况：
	A．如果“本次结算金额”为正，且没有负数单据，
	其他单据的实际结算金额只允许为正数或0，不允许为负数。
	B．如果“本次结算金额”不为正，且没有正数单据，
	其他单据的实际结算金额只允许为负数或0，不允许为正数。

	C．如果“本次结算金额”为正，且有负数单据，所有负数单据的“实际结算金额”都等于其“整单未结算金额”，
	正数单据的“实际结算金额”只允许为正数或0，不允许为负数；

	D．如果“本次结算金额”不为正，且有正数单据，先分摊负数单据，
	剩余的金额分给第一张正数单据；
	 */

    /**
     * 判断分摊类型
     *
     * @param billDetails
     * @return
     */
    public String check(ArrayList<ChooseAccountBillDetailModel> billDetails) {

        // The case depends on the sign of the bill total and on whether any row has the opposite
        // sign. For example, total 100 with rows 50 and -20 gives C; total 100 with rows 50 and 30
        // gives A; total -40 with rows -10 and 30 gives D; total 0 counts as not positive, so it
        // gives B unless some row is positive.
        double bilTotal = Double.valueOf(totalView.getValue());//本次结算金额
        if (bilTotal > 0) {
            for (int i = 0; i < billDetails.size(); i++) {
                // Rows whose unsettled amount is exactly 0 never lead to C or D.
                if (Double.valueOf(billDetails.get(i).getNotsettletotal()) < 0) {
                    return C;
                }
            }
            return A;
        } else {
            for (int i = 0; i < billDetails.size(); i++) {
                if (Double.valueOf(billDetails.get(i).getNotsettletotal()) > 0) {
                    return D;
                }
            }
            return B;
        }
    }


	/*情况A：
	如果“本次结算金额”为正，
	其他单据的实际结算金额只允许为正数或0，
	不允许为负数。*/

    // A
    public void autoApportionA() {

        // Fills the rows in list order, each up to its unsettled amount. For example, total 100
        // over rows 60, 30 and 50 gives 60 (40 left), 30 (10 left), then 10. If the rows add up to
        // less than the total, the rest stays unassigned: total 100 over rows 30 and 20 gives 30
        // and 20.
        ArrayList<ChooseAccountBillDetailModel> details = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();
        double checktotal = DecimalUtils.stringToDouble(totalView.getValue());//本次结算（待分配）

        for (ChooseAccountBillDetailModel model : details) {//每次循环都从第一项开始检索
            if (checktotal == 0) {//待分配已分完，结算为0
                model.setSettletotal("0");
                continue;
            }

            double notsettle = DecimalUtils.stringToDouble(model.getNotsettletotal());//获取未结算

            // Only this branch sets checktotal to exactly 0; the else branch leaves a positive
            // remainder, so the zero check above is exact.
            if (checktotal <= notsettle) {//剩余的待分配数少至够分
                model.setSettletotal(ComFunc.TotalZeroToEmpty(checktotal));//把所有待分配数都分给当前项，
                checktotal = 0;//待分配变为零
            } else {//若多
                model.setSettletotal(ComFunc.TotalZeroToEmpty(notsettle));//只分夠 未结算 的值
                checktotal = checktotal - notsettle;//剩下的待分配 减去此项的 未结算
            }
        }

    }

	/*
	情况B：
	如果“本次结算金额”不为正，
	其他单据的实际结算金额只允许为负数或0，
	不允许为正数。*/

    // B
    public void autoApportionB() {

        ArrayList<ChooseAccountBillDetailModel> details = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();
        // Works on absolute values and writes the results back as negatives. For example, total
        // -50 over rows -30 and -40 gives -30 (20 left), then -20. With a total of 0, every row
        // gets "0".
        double checktotal = Math.abs(DecimalUtils.stringToDouble(totalView.getValue()));//本次结算（待分配）

        for (ChooseAccountBillDetailModel model : details) {//每次循环都从第一项开始检索
            if (checktotal == 0) {//待分配已分完，结算为0
                model.setSettletotal("0");
                continue;
            }

            double notsettle = Math.abs(DecimalUtils.stringToDouble(model.getNotsettletotal()));//获取未结算

            if (checktotal <= notsettle) {//剩余的待分配数少至够分
                model.setSettletotal(ComFunc.TotalZeroToEmpty(-checktotal));//把所有待分配数都分给当前项，
                checktotal = 0;//待分配变为零
            } else {//若多
                model.setSettletotal(ComFunc.TotalZeroToEmpty(-notsettle));//只分夠 未结算 的值
                checktotal = checktotal - notsettle;//剩下的待分配 减去此项的 未结算
            }
        }
    }

	/*
	情况C：
	如果“本次结算金额”为正，
	所有负数单据的“实际结算金额”
	都等于其“整单未结算金额”，
	只是正数单据的“实际结算金额”
	只允许为正数或0，不允许为负数；*/

    // C
    public void autoApportionC() {
        // Splits the rows into negative and non-negative lists, keeping their order; rows with 0
        // unsettled go to the non-negative list.
        ArrayList<ChooseAccountBillDetailModel> details = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();
        ArrayList<ChooseAccountBillDetailModel> Positivedetails = new ArrayList<ChooseAccountBillDetailModel>();
        ArrayList<ChooseAccountBillDetailModel> detailsnegative = new ArrayList<ChooseAccountBillDetailModel>();

        for (int i = 0; i < details.size(); i++) {
            ChooseAccountBillDetailModel model = details.get(i);
            if (DecimalUtils.stringToDouble(model.getNotsettletotal()) < 0) {
                detailsnegative.add(model);
            } else {
                Positivedetails.add(model);
            }
        }

        double checktotal = DecimalUtils.stringToDouble(totalView.getValue());//本次结算（待分配）

        for (ChooseAccountBillDetailModel model : detailsnegative) {//每次循环都从第一项开始检索
            if (checktotal == 0) {//待分配已分完，结算为0
                model.setSettletotal("0");
                continue;
            }
            double notsettle = DecimalUtils.stringToDouble(model.getNotsettletotal());//获取未结算

            // Subtracting a negative amount raises what is left for the positive rows. For
            // example, total 100 with rows 80, -30 and 40: -30 is settled in full and 130 remains,
            // then 80 is settled (50 left) and 40 is settled (10 left unassigned).
            checktotal -= notsettle;
            model.setSettletotal(ComFunc.TotalZeroToEmpty(notsettle));//负数单据按未结算全额结算
        }

        for (ChooseAccountBillDetailModel model : Positivedetails) {//每次循环都从第一项开始检索
            if (checktotal == 0) {//待分配已分完，结算为0
                model.setSettletotal("0");
                continue;
            }

            double notsettle = DecimalUtils.stringToDouble(model.getNotsettletotal());//获取未结算

            if (checktotal <= notsettle) {//剩余的待分配数少至够分
                model.setSettletotal(ComFunc.TotalZeroToEmpty(checktotal));//把所有待分配数都分给当前项，
                checktotal = 0;//待分配变为零
            } else {//若多
                model.setSettletotal(ComFunc.TotalZeroToEmpty(notsettle));//只分夠 未结算 的值
                checktotal = checktotal - notsettle;//剩下的待分配 减去此项的 未结算
            }
        }
    }

	/*
	情况D：
	如果“本次结算金额”不为正，
	先分摊负数单据，
	剩余的金额分给第一张正数单据；*/

    // D
    public void autoApportionD() {
        // Case D settles non-negative rows first, each in full, then negative rows, each down to
        // its unsettled total, until the amount is spread.
        ArrayList<ChooseAccountBillDetailModel> details = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();
        // Non-negative rows include those with 0 unsettled, as in autoApportionC.
        ArrayList<ChooseAccountBillDetailModel> detailspositive = new ArrayList<ChooseAccountBillDetailModel>();
        ArrayList<ChooseAccountBillDetailModel> detailsnegative = new ArrayList<ChooseAccountBillDetailModel>();


        for (int i = 0; i < details.size(); i++) {
            ChooseAccountBillDetailModel model = details.get(i);
            if (DecimalUtils.stringToDouble(model.getNotsettletotal()) < 0) {
                detailsnegative.add(model);
            } else {
                detailspositive.add(model);
            }
        }

        // Case D only arises when this total is 0 or below. With a total of 0, the zero check
        // gives every row "0".
        double checktotal = DecimalUtils.stringToDouble(totalView.getValue());//本次结算（待分配）

        for (ChooseAccountBillDetailModel model : detailspositive) {//每次循环都从第一项开始检索
            if (checktotal == 0) {//待分配已分完，结算为0
                model.setSettletotal("0");
                continue;
            }
            double notsettle = DecimalUtils.stringToDouble(model.getNotsettletotal());//获取未结算
            model.setSettletotal(ComFunc.TotalZeroToEmpty(notsettle));
            // Settling a positive row makes the remainder more negative. For example, total -50
            // with rows 20, -30 and -60: 20 is settled and -70 remains.
            checktotal = checktotal - notsettle;
        }

        for (ChooseAccountBillDetailModel model : detailsnegative) {//每次循环都从第一项开始检索
            if (checktotal == 0) {//待分配已分完，结算为0
                model.setSettletotal("0");
                continue;
            }

            double notsettle = DecimalUtils.stringToDouble(model.getNotsettletotal());//获取未结算

            // Both values are negative here, so "greater" means closer to zero. In the same
            // example, -70 > -30 is false, so -30 is settled and -40 remains; then -40 > -60 is
            // true, so -60 takes -40. The rows sum to 20 - 30 - 40 = -50.
            if (checktotal > notsettle) {//剩余的待分配数少至够分
                model.setSettletotal(ComFunc.TotalZeroToEmpty(checktotal));//把所有待分配数都分给当前项，
                checktotal = 0;//待分配变为零
            } else {//若多
                model.setSettletotal(ComFunc.TotalZeroToEmpty(notsettle));//只分夠 未结算 的值
                checktotal = checktotal - notsettle;//剩下的待分配 减去此项的 未结算
            }
        }
    }


    private void setData() {

        // One guid per loaded screen; every submit from it sends the same value.
        guid = BillFactory.getGuid(this);

        tool = new SubmitBillToolfromv300(this, this);
        tool.setMethod(isPayBill ? "submitpaymentbill" : "submitreceiptbill");

        tool.setSavePermission(RecheckMenuJur.getBillSaveJur(isPayBill ? "paymentbill" : "receiptbill"));//保存权限
        tool.setModifyBill(isModifyBill);//是否是修改
        // A title _type of "草稿" marks the bill as a draft for the submit tool.
        tool.setDraft(billModel.getBilltitle().get_type().equals("草稿"));//是否是草稿
        tool.setOnPackageJSONStringListener(this);//组包


        // The adapter is given billModel's detail list, the same list that the delete handler
        // below removes rows from.
        adapter = new ReceiptBillAdapterfromv300(this, billModel.getBilldetail(), isPayBill);

        //设置删除
        adapter.setOnItemEventListener(new ABillAdapter.OnItemEventAdapter<ChooseAccountBillDetailModel>() {

            @Override
            public void onItemDelete(int position, ChooseAccountBillDetailModel model) {
                super.onItemDelete(position, model);

                ArrayList<ChooseAccountBillDetailModel> list_billdetail = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();

                // Removes the row from billModel's list, then hides the bill section when it is
                // empty and refreshes the footer and the write-off sum.
                list_billdetail.remove(position);
                adapter.notifyAFooterChanged();
                if (list_billdetail.size() == 0) {
                    rlBill.setVisibility(View.GONE);
                }

                showFooter();
                setBillTotal();
            }

        });

        // Any edit to a row amount recomputes the write-off sum from all rows.
        adapter.setOnItemTotalChanged(new ReceiptBillAdapterfromv300.OnItemTotalChanged() {

            @Override
            public void onTotalChanged(double changedValue) {
                setBillTotal();
            }
        });

        adapter.addHeaderView(llytHeader);
        adapter.addFooterView(llytFooter);

        // With change animations off, notify calls rebind changed rows in place instead of
        // cross-fading old and new views.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // After a swipe delete the callback recomputes the total from billModel's account list
        // without replacing it.
        accountAdapter = new AccountAdapterfromv300(this, billModel.getBillsettle());
        accountAdapter.setPayBill(isPayBill);
        accountAdapter.setOnDeleteItemListener(new AccountAdapterfromv300.OnDeleteItemListener() {

            @Override
            public void onDeleteItem(int position) {
                setAccountInfo((ArrayList<BaseAtypeInfo>) billModel.getBillsettle(), false);
            }
        });
        accountLists.setAdapter(accountAdapter);

        BillModel_ReceiptBill.BilltitleBean billTitle = billModel.getBilltitle();

        dateView.setName(billTitle.getBilldate());
        dateView.setValue(billTitle.getBilldate());

        // A bill without a unit takes the default from the bill config (btype for payment, ctype
        // for receipt) and then asks for that unit's debt to show beside it.
        if (StringUtils.isNullOrEmpty(billTitle.getBtypeid())) {
            if (isPayBill) {
                billTitle.setBfullname(billConfigModel.bfullname);
                billTitle.setBtypeid(billConfigModel.btypeid);
            } else {
                billTitle.setBfullname(billConfigModel.cfullname);
                billTitle.setBtypeid(billConfigModel.ctypeid);
            }

            getBCtypeInfo(billTitle.getBtypeid());
        }

        ctypeView.setName(billTitle.getBfullname()).setValue(billTitle.getBtypeid());


        // For the four visit or shop source types listed here, the unit is fixed and cannot be
        // picked again.
        String billTitleExternalvchtype = billTitle.getExternalvchtype();
        if (!StringUtils.isNullOrEmpty(billTitleExternalvchtype)
                && (billTitleExternalvchtype.equals("visitselling")
                || billTitleExternalvchtype.equals("shopsale")
                || billTitleExternalvchtype.equals("tempvisit")
                || billTitleExternalvchtype.equals("visitplan"))) {
            ctypeView.setEnableClick(false);
        }
        // Total and write-off come from the saved title; for a new bill these are whatever the new
        // title holds.
        totalView.setValue(ComFunc.TotalZeroToZero(billTitle.getBilltotal()));
        checkView.setValue(ComFunc.TotalZeroToZero(billTitle.getSettletotal()));
        etypeView.setName(billTitle.getEfullname()).setValue(billTitle.getEtypeid());
        dtypeView.setName(billTitle.getDfullname()).setValue(billTitle.getDtypeid());

        // These names were filled in by getServerLimit just before this call, which is why setData
        // waits for that request.
        ud1View.setLabel(billTitle.getUserdefinedname01());
        ud2View.setLabel(billTitle.getUserdefinedname02());
        ud3View.setLabel(billTitle.getUserdefinedname03());
        ud4View.setLabel(billTitle.getUserdefinedname04());
        ud5View.setLabel(billTitle.getUserdefinedname05());

        //修改时
        if (isModifyBill) {
            rlAccount.setVisibility(View.VISIBLE);

            ud1View.setValue(billTitle.getUserdefined01());
            ud2View.setValue(billTitle.getUserdefined02());
            ud3View.setValue(billTitle.getUserdefined03());
            ud4View.setValue(billTitle.getUserdefined04());
            ud5View.setValue(billTitle.getUserdefined05());

            edtComment.setValue(billTitle.getSummary());
            showFooter();

            if (billModel.getBilldetail().size() > 0) {
                rlBill.setVisibility(View.VISIBLE);
            }

        }

        BillComFunc.getBCtypeInfo(this, billTitle.getBtypeid(), isPayBill ? BillDataType.ClientType.BTYPE : BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo bcTypeDefaultInfo) {
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(bcTypeDefaultInfo.getDebttotal()));
            }
        });

        // Fetches linked user-defined values only for selectors that already have an id.
        if (!ctypeView.getValue().equals(""))
            getUserdefinedRelationInfo(isPayBill ? "btype" : "ctype", ctypeView.getValue());
        if (!etypeView.getValue().equals(""))
            getUserdefinedRelationInfo("etype", etypeView.getValue());
        if (!dtypeView.getValue().equals(""))
            getUserdefinedRelationInfo("dtype", dtypeView.getValue());
    }

    /**
     * 本次核销
     */
    private void setBillTotal() {
        // Sums every row's settletotal into the write-off view; for example, rows 60, 30 and 10
        // show 100, and no rows show 0.
        double billTotal = 0;// 钱数

        for (ChooseAccountBillDetailModel model : (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail()) {
            double settleTotal = DecimalUtils.stringToDouble(model.getSettletotal());
            billTotal += settleTotal;
        }

        checkView.setValue(ComFunc.TotalToString(billTotal));
    }

    /**
     * 根据单据配置设置可显示的控件
     */
    private void visibilityWithSetting() {
        dtypeView.setVisibility(billConfigModel.dtype ? View.VISIBLE : View.GONE);
        etypeView.setVisibility(billConfigModel.etype ? View.VISIBLE : View.GONE);
        // The divider is hidden only when both the agent and the department are hidden.
        etypeDiv.setVisibility(!billConfigModel.etype && !billConfigModel.dtype ? View.GONE : View.VISIBLE);

        ud1View.setVisibility(billConfigModel.userdefined01 ? View.VISIBLE : View.GONE);
        ud2View.setVisibility(billConfigModel.userdefined02 ? View.VISIBLE : View.GONE);
        ud3View.setVisibility(billConfigModel.userdefined03 ? View.VISIBLE : View.GONE);
        ud4View.setVisibility(billConfigModel.userdefined04 ? View.VISIBLE : View.GONE);
        ud5View.setVisibility(billConfigModel.userdefined05 ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化自定义字段
     */
    protected void getServerLimit() {
        // Fetches the five user-defined field names. setData runs only after all five are read. A
        // missing key, an error code or a failed request shows a message and closes the screen,
        // because it cannot work without a list or submit tool.
        LiteHttp.with(this).method(isPayBill ? "initpaymentbill" : "initreceiptbill")
                .erpServer().successListener
                (new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject response) {
                        try {
                            JSONObject object = new JSONObject(data);

                            BillModel_ReceiptBill.BilltitleBean billTitle = billModel.getBilltitle();
                            billTitle.setUserdefinedname01(object.getString("userdefinedname01"));
                            billTitle.setUserdefinedname02(object.getString("userdefinedname02"));
                            billTitle.setUserdefinedname03(object.getString("userdefinedname03"));
                            billTitle.setUserdefinedname04(object.getString("userdefinedname04"));
                            billTitle.setUserdefinedname05(object.getString("userdefinedname05"));

                            setData();

                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("单据初始化失败");
                            finish();
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                showToast("单据初始化失败");
                finish();
            }
        }).post();
    }

    /**
     * 设置结算账户数据，并显示本次核销和实际核销
     *
     * @param models
     */
    private void setAccountInfo(ArrayList<BaseAtypeInfo> models, boolean isRefushdata) {
        // The account section is shown only when there is at least one account.
        if (models.size() == 0) {
            rlAccount.setVisibility(View.GONE);
        } else {
            rlAccount.setVisibility(View.VISIBLE);
        }

        // The bill total is the sum of the account amounts; for example, accounts of 80 and 20
        // make the total 100.
        double billtotal = 0;
        for (BaseAtypeInfo info : models) {
            billtotal += DecimalUtils.stringToDouble(info.getSettletotal());
        }
        totalView.setValue(ComFunc.TotalToString(billtotal));

        // A true flag means the list is a fresh picker result, so it replaces billModel's list and
        // is given to the account adapter. The delete callback passes false with billModel's own
        // list.
        if (isRefushdata) {
            billModel.setBillsettle(models);

            accountAdapter.setDatas(models);
            accountAdapter.notifyDataSetChanged();
        }

        // rlAccount lives in the list header, so the header is refreshed.
        adapter.notifyAHeaderChanged();
        showFooter();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The account picker, the bill chooser and the settings screen each return under their own
            // request code.
            if (requestCode == ConstResult.TO_SELECT_ATYPE) {//选择结算账户
                ArrayList<BaseAtypeInfo> models = (ArrayList<BaseAtypeInfo>) data.getSerializableExtra("result");
                setAccountInfo(models, true);
            } else if (requestCode == ConstResult.TO_SELECT_ACCOUNT_BILL) {

                // The extra is converted to ChooseAccountBillDetailModel through a Gson round
                // trip. It is wrapped in an ArrayList because Arrays.asList is fixed-size and the
                // delete handler removes rows from this list.
                ArrayList<ChooseAccountBillDetailModel> result = new ArrayList<>(java.util.Arrays.asList(new Gson().fromJson(new Gson().toJson(data.getSerializableExtra("datachecked")), ChooseAccountBillDetailModel[].class)));

                if (result.size() == 0) {
                    rlBill.setVisibility(View.GONE);
                } else {
                    rlBill.setVisibility(View.VISIBLE);

                    // The first picked bill fills the five footer fields and becomes the settle
                    // source sent in the title. An empty result keeps the previous settleVchcode
                    // and settleVchtype.
                    ChooseAccountBillDetailModel accountBillDetailModel = result.get(0);
                    ud1View.setValue(accountBillDetailModel.getUserdefined01());
                    ud2View.setValue(accountBillDetailModel.getUserdefined02());
                    ud3View.setValue(accountBillDetailModel.getUserdefined03());
                    ud4View.setValue(accountBillDetailModel.getUserdefined04());
                    ud5View.setValue(accountBillDetailModel.getUserdefined05());

                    this.settleVchcode = accountBillDetailModel.getVchcode();
                    this.settleVchtype = accountBillDetailModel.getVchtype();
                }

                // Replaces the rows entirely with the picker result, so the write-off sum restarts
                // from the settle amounts of the returned rows.
                billModel.setBilldetail(result);//单据体源数据暂存起来
                adapter.setDatas(result);

                setBillTotal();
                showFooter();
            } else if (requestCode == ConstResult.TO_RECEIPT_SETTING) {//设置-修改设置
                setNotsettletoar();
            }
        }
        // The base class receives every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 单据体和footer是否显示
     */
    private void showFooter() {
        // The footer shows while at least one bill row or account row exists.
        boolean isShow = (billModel.getBilldetail().size() > 0) || (billModel.getBillsettle().size() > 0);
        llytFooter.setVisibility(isShow ? View.VISIBLE : View.GONE);
        adapter.notifyAFooterChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registrations of the account adapter and this screen from SwipeViewSubject.
        SwipeViewSubject.get().clear(accountAdapter);
        SwipeViewSubject.get().clear(this);
    }

    protected void getBCtypeInfo(String id) {
        // An empty id sends no request.
        if (StringUtils.isNullOrEmpty(id)) {
            return;
        }

        String method = "";
        String idName = "";
        if (isPayBill) {
            method = "refreshbtypeinfo";
            idName = "btypeid";
        } else {
            method = "refreshctypeinfo";
            idName = "ctypeid";
        }
        LiteHttp.with(this).method(method).erpServer()
                .jsonParam(idName, id)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject response) {
                        // Any non-zero code is ignored and the shown debt stays as it was;
                        // failures are ignored as well.
                        if (code != 0) {
                            return;
                        }
                        BCTypeDefaultInfo info = new Gson().fromJson(data, BCTypeDefaultInfo.class);
                        ctypeView.setStatusValue(DecimalUtils.stringToDouble(info.getDebttotal()));
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                }).post();
    }

    //保存数据
    private void saveData() {
        // Copies the footer views into the title; the date and unit are not copied here because
        // their selector callbacks already wrote them.
        BillModel_ReceiptBill.BilltitleBean countBillModel = billModel.getBilltitle();
        //billtitle
        countBillModel.setNotsettletoar(String.valueOf(this.notsettletoar));
        countBillModel.setBilltotal(totalView.getValue());
        countBillModel.setSettletotal(checkView.getValue());
        countBillModel.setEfullname(etypeView.getName());
        countBillModel.setEtypeid(etypeView.getValue());
        countBillModel.setDfullname(dtypeView.getName());
        countBillModel.setDtypeid(dtypeView.getValue());
        countBillModel.setUserdefined01(ud1View.getValue());
        countBillModel.setUserdefined02(ud2View.getValue());
        countBillModel.setUserdefined03(ud3View.getValue());
        countBillModel.setUserdefined04(ud4View.getValue());
        countBillModel.setUserdefined05(ud5View.getValue());
        countBillModel.setSummary(edtComment.getValue());
    }

    /**
     * 检查单据数据是否有效
     *
     * @return
     */
    private boolean checkValidity(boolean isSubmitFormalBill) {
        // Collects every problem before showing them together in one dialog, so the user sees all
        // of them at once.
        List<String> errors = new ArrayList<>(0);

        // The date is always required; the unit is required only for a formal bill, not for a
        // draft.
        if (dateView.getValue().equals("")) {
            errors.add("日期不能为空，请选择日期");
        }

        if (ctypeView.getName().equals("") && isSubmitFormalBill) {
            errors.add("结算单位不能为空，请选择结算单位");
        }

        // At least one settlement account is required even for a draft.
        boolean isReceiptBuChoice = billModel.getBillsettle().size() > 0;
        if (!isReceiptBuChoice) {//如果没有选择结算账户
            errors.add("请选择结算账户设置" + (isPayBill ? "付款" : "收款") + "金额");
        }

        if (isSubmitFormalBill) {

            // Row numbers in the messages start at 1.
            for (int i = 0; i < billModel.getBillsettle().size(); i++) {
                double settletotal = DecimalUtils.stringToDouble(billModel.getBillsettle().get(i).getSettletotal());
                if (settletotal == 0) {
                    errors.add("第" + (i + 1) + "行结算账户金额不能为0");
                }
            }

            //结算金额与未结算金额的正负不能相反
            for (int i = 0; i < billModel.getBilldetail().size(); i++) {
                ChooseAccountBillDetailModel detailModel = billModel.getBilldetail().get(i);

                double notsettletotal = DecimalUtils.stringToDouble(detailModel.getNotsettletotal());
                double settletotal = DecimalUtils.stringToDouble(detailModel.getSettletotal());
                // A negative product means the signs differ. For example, unsettled -20 with
                // settle 5 gives -100, so row i+1 is reported with "cannot be greater than 0". A
                // zero on either side passes.
                if (settletotal * notsettletotal < 0) {
                    if (notsettletotal < 0) {
                        errors.add("第" + (i + 1) + "行结算金额不能大于0");
                    } else {
                        errors.add("第" + (i + 1) + "行结算金额不能小于0");
                    }
                }
            }
        }

        if (errors.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext, "提示", errors).setCancelText("确定").show();
            return false;
        }

        //保存
        saveData();
        return true;
    }


    /**
     * 提交
     *
     * @param isSubmitFormalBill 是否提交正式单据
     */
    private void submit(boolean isSubmitFormalBill) {
        // Validation and saveData must come first, because the tool packages from the title
        // through onPackageJSONString.
        if (!checkValidity(isSubmitFormalBill)) {
            return;
        }

        //提交单据
        tool.submit(isSubmitFormalBill);
    }

    /**
     * 设置保存按钮显示
     */
    private void setSaveButtonName() {
        // The button reads save in formal mode and save draft in draft mode.
        if (isSubmitFormalBill) {
            btnSubmit.setText(getResources().getString(R.string.save));
        } else {
            btnSubmit.setText(getResources().getString(R.string.savedraft));
        }
    }

    @Override
    public void onSubmitSuccsess(String billCode, final String vchCode) {
        // Only receipt bills send the broadcast carrying the new vchCode and set RESULT_OK;
        // payment bills do neither.
        if (!isPayBill) {//收款单提交成功后发送广播
            Intent intent = new Intent("com.nordenia.business.bills.MYRECEIVER");
            intent.putExtra("receiptbill", vchCode);
            sendBroadcast(intent);
            setResult(RESULT_OK);
        }
        // Stores the returned bill number in the title before the model is passed on to the bill
        // option screen, which also gets the annex permission for this bill type.
        billModel.getBilltitle().setBillnumber(billCode);

        BillOptionActivity.startReceipt(ReceiptBillActivityfromv300.this,                  //上下文
                BillType.BillTypeComFunc.billTypeConvertToVchtype(isPayBill ? "paymentbill" : "receiptbill"),
                vchCode,
                isPayBill ? "paymentbill" : "receiptbill", //附件所需vchType
                billModel,
                RecheckMenuJur.getBillAnnexJur(isPayBill ? "paymentbill" : "receiptbill")
        );

    }

    @Override
    public void onPresubmit(String type) {
        //更新单据状态
        billModel.getBilltitle().set_type(type);
    }

    /**
     * 包装单据表头
     */
    @Override
    public JSONObject packageBillTitle(boolean isSubmitFormalBill, String again, String billHint) {

        // Most values come from the title that saveData filled. The unit id goes under btypeid for
        // payment and ctypeid for receipt, both read from Btypeid, and hintcode is always empty.
        JSONObject billtitle = new JSONObject();
        BillModel_ReceiptBill.BilltitleBean billTitleModel = billModel.getBilltitle();

        try {
            billtitle.put("externalvchcode", externalvchcode);
            billtitle.put("externalvchtype", billTitleModel.getExternalvchtype());
            billtitle.put("vchcode", vchcode);
            billtitle.put("date", billTitleModel.getBilldate());
            if (isPayBill) {
                billtitle.put("btypeid", billTitleModel.getBtypeid());
            } else {
                billtitle.put("ctypeid", billTitleModel.getBtypeid());
            }
            billtitle.put("etypeid", billTitleModel.getEtypeid());
            billtitle.put("dtypeid", billTitleModel.getDtypeid());
            billtitle.put("billtotal", billTitleModel.getBilltotal());
            billtitle.put("settletotal", billTitleModel.getSettletotal());
            billtitle.put("notsettletoar", billTitleModel.getNotsettletoar());
            billtitle.put("summary", billTitleModel.getSummary());
            billtitle.put("_type", billTitleModel.get_type());
            billtitle.put("_typevalue", billTitleModel.get_typevalue());
            billtitle.put("guid", guid);
            billtitle.put("again", again);
            billtitle.put("timestamp", billTitleModel.getTimestamp());
            billtitle.put("userdefined01", billTitleModel.getUserdefined01());
            billtitle.put("userdefined02", billTitleModel.getUserdefined02());
            billtitle.put("userdefined03", billTitleModel.getUserdefined03());
            billtitle.put("userdefined04", billTitleModel.getUserdefined04());
            billtitle.put("userdefined05", billTitleModel.getUserdefined05());
            billtitle.put("hintcode", "");
            billtitle.put("settlevchcode", settleVchcode);
            billtitle.put("settlevchtype", settleVchtype);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return billtitle;
    }

    @Override
    public JSONArray packageBillSN() {
        return null;
    }

    /**
     * 包装单据详情
     */
    @Override
    public JSONArray packageBillDetail() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < billModel.getBilldetail().size(); i++) {
            JSONObject object = new JSONObject();
            ChooseAccountBillDetailModel model = billModel.getBilldetail().get(i);
            double settletotal = DecimalUtils.stringToDouble(model.getSettletotal());
            // Rows with a zero settle amount are left out of the request.
            if (settletotal != 0) {
                try {
                    object.put("settletotal", model.getSettletotal());
                    // A dlyorder of "0" is replaced by the 1-based row index; for example, the
                    // third row sends 3.
                    object.put("dlyorder", model.getDlyorder().equals("0") ? (i + 1) : model.getDlyorder());
                    object.put("vchcode", model.getVchcode());
                    object.put("vchtype", model.getVchtype());
                    object.put("timestamp", model.getTimestamp());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(object);
            }
        }
        return array;
    }

    /**
     * billsettle单据账户
     *
     * @return
     */
    public JSONArray packageBillSettle() {
        // Every account row is sent with its order, account id and amount, including rows whose
        // amount is 0, which formal validation rejects earlier.
        JSONArray array = new JSONArray();
        for (int i = 0; i < billModel.getBillsettle().size(); i++) {
            JSONObject object = new JSONObject();
            BaseAtypeInfo baseAtypeInfo = billModel.getBillsettle().get(i);
            try {
                object.put("dlyorder", baseAtypeInfo.getDlyorder());
                object.put("stypeid", baseAtypeInfo.getStypeid());//结算帐户id
                object.put("settletotal", baseAtypeInfo.getSettletotal());//结算金额
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
        }
        return array;
    }

    @Override
    public String onPackageJSONString(boolean isSubmitFormalBill, String again, String billHint) {

        // The tool calls this to get the request body with the title, accounts and bill rows.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("billtitle", packageBillTitle(isSubmitFormalBill, again, billHint));
            jsonObject.put("billsettle", packageBillSettle());
            jsonObject.put("billdetail", packageBillDetail());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * 按下返回键的提示
     */
    public void showBackNotice() {
        // Asks for confirmation when any of accounts, date name, unit name or bill rows is
        // present; otherwise the screen closes at once.
        if (billModel.getBillsettle().size() > 0
                || !dateView.getName().equals("")
                || !ctypeView.getName().equals("")
                || billModel.getBilldetail().size() > 0) {

            NormalDialog.initBackAndCancelDialog(this,
                    "提示", "单据未提交，确定离开？",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            finish();
                        }
                    },
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same confirmation as the home button, and every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackNotice();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-start call here pairs with the page-end call in onPause under the same page
        // name.
        StatService.onPageStart(this, "收付款单ReceiptBillActivityfromv300p");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "收付款单ReceiptBillActivityfromv300p");
    }

    /**
     * 修改收付款单
     */
    public static void editBill(Activity activity,//上下文
                                String vchcode,
                                BillModel_ReceiptBill billModel_ReceiptBill,
                                boolean ispaybill) {
        // Passing "model" makes getPageParam treat the bill as an edit; no title extra is set, so
        // the default title is used.
        Intent intent = new Intent(activity, ReceiptBillActivityfromv300.class);//设置intent
        intent.putExtra("vchcode", vchcode);
        intent.putExtra("model", billModel_ReceiptBill);
        intent.putExtra("ispaybill", ispaybill);
        activity.startActivity(intent);
    }

    /**
     * 开启收付款单
     *
     * @param activity
     * @param vchcode
     * @param fullname
     * @param typeid
     */
    public static void makeBill(Activity activity,
                                String vchcode,
                                String fullname,
                                String typeid,
                                double ctypetotal,
                                String externalvchtype,
                                String externalvchcode) {
        // No "ispaybill" extra is set, so the screen opens as a receipt bill.
        Intent intent = new Intent(activity, ReceiptBillActivityfromv300.class);//设置intent
        intent.putExtra("vchcode", vchcode);
        intent.putExtra("fullname", fullname);
        intent.putExtra("typeid", typeid);
        intent.putExtra("ctypetotal", ctypetotal);
        intent.putExtra("externalvchtype", externalvchtype);
        intent.putExtra("externalvchcode", externalvchcode);
        activity.startActivity(intent);
    }

    /**
     * 按钮单击事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The account picker gets the current write-off as its first-column total and the
            // current account rows; payment and receipt use different picker calls and titles.
            if (view == btnAddCtype) {//添加结算账户

                if (isPayBill) {

                    BaseInfoCommon.baseAtypeInfoPay2(ReceiptBillActivityfromv300.this,//上下文
                            "付款账户",//表名
                            "本次核销",//设置上方表格第一列名字
                            checkView.getValue(),//设置第一列合计,
                            (ArrayList<BaseAtypeInfo>) billModel.getBillsettle(),//上页面传进来的数据
                            true,//是否显示结尾的序号
                            true//（显示）
                    );

                } else {

                    BaseInfoCommon.baseAtypeInfo2(ReceiptBillActivityfromv300.this,
                            getResources().getString(R.string.billAFullNameSelect),
                            "本次核销",
                            checkView.getValue(),
                            (ArrayList<BaseAtypeInfo>) billModel.getBillsettle(),
                            true,
                            true);

                }

            } else if (view == btnAddBill) {//添加结算单据
                // Bills can only be picked once a unit is set; otherwise a dialog opens the unit
                // picker.
                if (ctypeView.getValue().equals("")) {
                    NormalDialog.initContinueDialogL(mContext, "提示", "请选择结算单位", "选择结算单位", new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            dialog.dismiss();
                            ctypeView.performClick();
                        }
                    }).show();
                } else {
                    // Hands the current rows to the chooser, converted to BillDetailModel through
                    // a Gson copy, together with the unit id and bill kind.
                    ChooseAccountBillActivity.startActivityForResult(ReceiptBillActivityfromv300.this,
                            new ArrayList<>(java.util.Arrays.asList(new Gson().fromJson(new Gson().toJson(billModel.getBilldetail()), BillDetailModel[].class))),
                            ctypeView.getValue(),
                            isPayBill);
                }

            } else if (view == image_change) {//切换

                // Toggling changes only the mode and the button text; nothing is sent until the
                // button is pressed.
                isSubmitFormalBill = !isSubmitFormalBill;
                setSaveButtonName();
            } else if (view == btnSubmit) {//确定
                submit(isSubmitFormalBill);
            }
        }
    };

}
