/*
 * Builds and submits a receipt bill, or a payment bill when started with "ispaybill" set, against
 * a settlement unit, a set of settlement accounts and optional bills still waiting to be settled.
 * getPageParam reads the intent and either adopts a passed model (edit mode) or builds a fresh
 * one. initView inflates the header and footer. initData posts the init request, and its success
 * fills the user-defined labels and calls setData, which wires the submit tool, both adapters and
 * the fields. Accounts and bills come back through onActivityResult into the shared billModel and
 * refresh the totals. submit validates, copies the view state into the model, and then
 * SubmitBillTool calls back onPackageJSONString to build the request body.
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

import com.google.gson.Gson;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billinterface.BillOptionActivity;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.activity.ChooseAccountBillActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.BillModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.ChooseAccountBillDetailModel;
import com.nordenia.wlbbusinesscommon.constants.BillType;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.LabelMultiEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.ListViewForScrollView;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收款单
 */
public class ReceiptBillActivity extends BaseModelActivity implements SubmitBillTool.OnSubmitListener, SubmitBillTool.OnPackageJSONStringListener {


    /**
     * Enabled only when setSubmitEnable finds a date, a settlement unit id and at least one
     * settlement account.
     */
    private Button btnSubmit;
    private LinearLayout llytHeader;
    private LinearLayout llytFooter;
    private RecyclerView recyclerView;
    /**
     * Created in setData, so it stays null until the init request succeeds; setAccountInfo,
     * showFooter and the settlement-unit change handler all call into it and need it to exist.
     */
    private ReceiptBillAdapter adapter;
    /**
     * Picks a btype for payment bills and a ctype for receipt bills; either way its value is
     * stored in the title as btypeid.
     */
    private BaseInfoSelectorView ctypeView;//客户
    /**
     * Null until setData runs; submit() returns early while it is null.
     */
    private SubmitBillTool tool;//提交单据工具
    private BillConfigModel billConfigModel;//单据配置
    /**
     * True when the app setting apsettletype (payment) or arsettletype (receipt) equals "bybill".
     * It decides whether the add-bill button, the settled-total view and the auto-apportion menu
     * item are shown.
     */
    private boolean bybill;//是否按照单据核销
    private Button btnAddBill;//添加待核销单据
    private Button btnAddCtype;
    private DateSelectorView dateView;
    private BaseInfoSelectorView etypeView;
    private BaseInfoSelectorView dtypeView;
    private BaseTextEditView ud1View;
    private BaseTextEditView ud2View;
    private BaseTextEditView ud3View;
    private BaseTextEditView ud4View;
    private BaseTextEditView ud5View;
    private View etypeDiv;
    private BaseMoneyEditView totalView;
    private BaseMoneyEditView checkView;
    private LabelMultiEditView edtComment;
    /**
     * The single holder of the bill: title fields, billdetail (the bills being settled) and
     * billsettle (the accounts with their amounts). Both adapters are built on its lists.
     */
    private BillModel_ReceiptBill billModel;
    private RelativeLayout rlAccount;//结算账户整个布局，控制其是否显示
    private ListViewForScrollView accountLists;//结算账户列表
    private AccountAdapter accountAdapter;
    private ImageView imgCheck;//控制待核销内容显隐
    private RelativeLayout rlBill;//待核销整个布局，控制其是否显示

    /**
     * Results of check(). The first sign is that of the account total and the second that of the
     * pending bills: A means a positive total with no negative bill, B a zero or negative total
     * with no positive bill, C a positive total with at least one negative bill, and D a zero or
     * negative total with at least one positive bill.
     */
    public String A = "A";//正数
    public String B = "B";//负数
    public String C = "C";//正数 负数
    public String D = "D";//负数 正数

    private boolean isPayBill = false;//是不是付款单
    /**
     * For a new bill this comes from AppSetting. For an edited bill it comes from the title
     * string, and it is read again from AppSetting after the settings page returns. saveData
     * writes it back into the title as "true" or "false".
     */
    private boolean notsettletoar = true;// 预收预付款否，默认为是
    /**
     * Set when the intent carries a model. In that case setData shows the stored values and the
     * account section, and the submit tool is told it is a modification.
     */
    private boolean isModifyBill = false;//是否是修改单据
    /**
     * "0" when the intent gives none; sent unchanged as the title's vchcode.
     */
    private String vchcode = "0";
    /**
     * Defaults to "0"; sent as the title's externalvchcode.
     */
    private String externalvchcode = "0";
    /**
     * Fetched once in setData and then sent with every submit from this screen.
     */
    private String guid = "";
    /**
     * Taken from the first pending bill chosen; both values go into the title JSON.
     */
    private String settleVchcode = "";
    private String settleVchtype = "";
    /**
     * Switched to the payment type in getPageParam when isPayBill is set.
     */
    private String vchtype = BillType.BillTypeComFunc.billTypeConvertToVchtype("receiptbill");


    /**
     * Opens the screen with an existing model. getPageParam reads it with getSerializableExtra and
     * treats any non-null model as edit mode.
     */
    public static void editBill(Activity context, String vchcode, BillModel_ReceiptBill billModel, boolean isPayBill) {

        Intent editBillIntent = new Intent(context, ReceiptBillActivity.class);
        editBillIntent.putExtra("vchcode", vchcode);
        editBillIntent.putExtra("model", billModel);
        editBillIntent.putExtra("ispaybill", isPayBill);
        context.startActivity(editBillIntent);
    }

    /**
     * 制单
     */
    public static void makeBill(Activity context, String vchcode, String ctypeName, String ctypeID, double total, String externalvchtype, String externalvchcode) {
        // Starts a new bill with the settlement unit already filled in, plus the external bill
        // type and code so that the submitted title links back to that source.
        Intent makeBillIntent = new Intent(context, ReceiptBillActivity.class);
        makeBillIntent.putExtra("vchcode", vchcode);
        makeBillIntent.putExtra("fullname", ctypeName);
        makeBillIntent.putExtra("typeid", ctypeID);
        makeBillIntent.putExtra("ctypetotal", total);
        makeBillIntent.putExtra("externalvchtype", externalvchtype);
        makeBillIntent.putExtra("externalvchcode", externalvchcode);
        context.startActivity(makeBillIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place if the base class
        // looks up views during its onCreate.
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_receipt_bill);
        super.onCreate(savedInstanceState);
        // A "title" extra overrides the default action-bar title, which is chosen by isPayBill.
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(title)) {
            getActionBar().setTitle(isPayBill ? "付款单" : "收款单");
        } else {
            getActionBar().setTitle(title);
        }
        // Registered with ActivityManager under the key "ReceiptBillActivity".
        ActivityManager.getInstance().addActivity("ReceiptBillActivity", this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.nordenia.wlbmiddleware.R.menu.menu_receipt_bill, menu);
        // The auto-apportion item is visible only when settling by bill.
        menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_receipt_auto).setVisible(bybill);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so the superclass handler is never reached. The home button
        // goes through the same leave confirmation as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                showBackNotice();
                break;
            case com.nordenia.wlbmiddleware.R.id.menu_receipt_auto:
                autoApportion();
                break;
            case com.nordenia.wlbmiddleware.R.id.menu_receipt_setting:
                // When the settings page returns, onActivityResult rereads notsettletoar from
                // AppSetting.
                ReceiptBillSettingActivity.toSetting(this, notsettletoar, isPayBill);
                break;
        }
        return true;
    }

    @Override
    protected void initView(Bundle _savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(com.nordenia.wlbmiddleware.R.id.bill_recyclerview);
        btnSubmit = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.bill_btnSubmit);
        btnSubmit.setOnClickListener(onClickListener);

        //Header
        llytHeader = (LinearLayout) getLayoutInflater().inflate(com.nordenia.wlbmiddleware.R.layout.layout_receipt_header, null, false);
        rlAccount = (RelativeLayout) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_llytaccount);
        rlAccount.setVisibility(View.GONE);
        rlBill = (RelativeLayout) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_llytbill);
        rlBill.setVisibility(View.GONE);
        imgCheck = (ImageView) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_img);
        dateView = (DateSelectorView) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_dateView);
        ctypeView = (BaseInfoSelectorView) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_ctypeView);
        btnAddCtype = (Button) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_btnAddCtype);
        btnAddBill = (Button) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_btnAddBill);
        accountLists = (ListViewForScrollView) llytHeader.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_header_list);
        dateView.setLabel("日期").setIsMustInput(true);
        // bybill is read here, so getPageParam must already have set it.
        ctypeView.setSelectType(isPayBill ? "btype" : "ctype").setLabel("结算单位").setIsMustInput(true).setIsShowStatus(true);
        btnAddBill.setOnClickListener(onClickListener);
        btnAddCtype.setOnClickListener(onClickListener);

        //Footer
        llytFooter = (LinearLayout) getLayoutInflater().inflate(com.nordenia.wlbmiddleware.R.layout.layout_receipt_footer, null, false);
        totalView = llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_totalView);
        checkView = llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_checkView);
        etypeDiv = llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_etypeDiv);
        etypeView = llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_etypeView);
        dtypeView = llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_dtypeView);
        ud1View = llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_ud1);
        // Each of the five user-defined fields gets cursor-to-end on focus and an InputTextWatcher
        // on its edit text.
        ud1View.setCursorToEndOnFoucusd(true);
        ud1View.editValue.addTextChangedListener(new InputTextWatcher(ud1View.editValue));
        ud2View = llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_ud2);
        ud2View.setCursorToEndOnFoucusd(true);
        ud2View.editValue.addTextChangedListener(new InputTextWatcher(ud2View.editValue));
        ud3View = llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_ud3);
        ud3View.setCursorToEndOnFoucusd(true);
        ud3View.editValue.addTextChangedListener(new InputTextWatcher(ud3View.editValue));
        ud4View = llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_ud4);
        ud4View.setCursorToEndOnFoucusd(true);
        ud4View.editValue.addTextChangedListener(new InputTextWatcher(ud4View.editValue));
        ud5View = llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_ud5);
        ud5View.setCursorToEndOnFoucusd(true);
        ud5View.editValue.addTextChangedListener(new InputTextWatcher(ud5View.editValue));
        edtComment = llytFooter.findViewById(com.nordenia.wlbmiddleware.R.id.receipt_footer_edtComment);
        edtComment.setLabel("备注");
        edtComment.edtValue.addTextChangedListener(new InputTextWatcher(edtComment.edtValue));
        edtComment.setScrollEnable(false);

        // Neither total can be edited by the user. The total is derived from the accounts in
        // setAccountInfo, and the settled amount is derived from the bills in setBillTotal.
        totalView.setLabel(isPayBill ? "付款金额" : "收款金额").setEnableClick(false).setIsShowCipherText(false);
        checkView.setLabel("本次核销").setEnableClick(false).setIsShowCipherText(false);
        etypeView.setSelectType("etype").setLabel("经办人").setIsMustInput(false);
        dtypeView.setSelectType("dtype").setLabel("部门").setIsMustInput(false);

        llytFooter.setVisibility(View.GONE);

        // Without settling by bill there is no way to add pending bills and no settled total to
        // show.
        if (!bybill) {// 不按单据核销
            btnAddBill.setVisibility(View.GONE);
            checkView.setVisibility(View.GONE);
        }

        dateView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
            @Override
            public void onSelectClick(View view) {
                ComFunc.hideKeyboard(ReceiptBillActivity.this);
            }

            @Override
            public void onAfterSelectClick(View view, String name, String value, Object typeObject) {
                // The chosen date's name goes straight into the title; a long click clears it.
                // Both paths re-check whether submit is allowed.
                billModel.getBilltitle().setBilldate(name);
                setSubmitEnable();
            }

            @Override
            public void onAfterLongClick(View view) {
                billModel.getBilltitle().setBilldate("");
                setSubmitEnable();
            }
        });

        ctypeView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
            @Override
            public void onSelectClick(View view) {

            }

            @Override
            public void onAfterSelectClick(View view, String name, String value, Object typeObject) {
                // The check compares names, not ids. Picking a different unit drops the bills
                // chosen for the previous one. For example, with two bills chosen, switching units
                // empties the list, hides that section, keeps the footer only if accounts exist,
                // and setBillTotal recomputes the settled amount as zero from the empty list.
                if ((!name.equals(billModel.getBilltitle().getBfullname()))) {
                    billModel.getBilltitle().setBfullname(name);
                    billModel.getBilltitle().setBtypeid(value);
                    if (billModel.getBilldetail().size() != 0) {//如果关联了待核销，会将数据清空，隐藏待核销，刷新收款金额
                        rlBill.setVisibility(View.GONE);
                        billModel.getBilldetail().clear();
                        llytFooter.setVisibility(billModel.getBillsettle().size() > 0 ? View.VISIBLE : View.GONE);
                        adapter.setDatas(new ArrayList<ChooseAccountBillDetailModel>());
                        adapter.notifyDataSetChanged();
                        setBillTotal();
                    }
                }
                setSubmitEnable();
            }

            @Override
            public void onAfterLongClick(View view) {

                // A long click clears the unit but leaves any chosen bills in place.
                billModel.getBilltitle().setBfullname("");
                billModel.getBilltitle().setBtypeid("");
                setSubmitEnable();
            }
        });

        // The handlers for the handler (etype) and department (dtype) do nothing. saveData reads
        // both values straight from the views.
        etypeView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
            @Override
            public void onSelectClick(View view) {

            }

            @Override
            public void onAfterSelectClick(View view, String name, String value, Object typeObject) {

            }

            @Override
            public void onAfterLongClick(View view) {

            }
        });
        dtypeView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
            @Override
            public void onSelectClick(View view) {

            }

            @Override
            public void onAfterSelectClick(View view, String name, String value, Object typeObject) {
            }

            @Override
            public void onAfterLongClick(View view) {

            }
        });
    }

    @Override
    protected void initData() {// 初始化数据
        // Only starts the init request; the page is filled in by setData once that request
        // succeeds.
        getServerLimit();
    }

    @Override
    protected void getPageParam() {
        Intent intent = getIntent();
        //结算账户
        billConfigModel = BillUtils.getBillConfigData(this);
        vchcode = intent.getStringExtra("vchcode");
        if (StringUtils.isNullOrEmpty(vchcode)) {
            vchcode = "0";
        }
        isPayBill = intent.getBooleanExtra("ispaybill", false);
        if (isPayBill) {
            vchtype = BillType.BillTypeComFunc.billTypeConvertToVchtype("paymentbill");
        }
        // The payment bill reads the AP setting and the receipt bill reads the AR setting; both
        // compare against "bybill".
        bybill = isPayBill ? AppSetting.getAppSetting().get("apsettletype").equals("bybill") : AppSetting.getAppSetting().get("arsettletype").equals("bybill");
        billModel = (BillModel_ReceiptBill) intent.getSerializableExtra("model");
        String fullName = intent.getStringExtra("fullname");
        String ctypeID = intent.getStringExtra("typeid");
        intent.getStringExtra("ctypetotal");
        if (fullName == null) {
            fullName = "";
        }
        if (ctypeID == null) {
            ctypeID = "";
        }
        // New bill: empty detail and account lists, today's date, and the default agent and
        // department from AppSetting. The settlement unit comes from the intent, or is left empty.
        if (billModel == null) {
            billModel = new BillModel_ReceiptBill();

            billModel.setBilldetail(new ArrayList<ChooseAccountBillDetailModel>(0));
            billModel.setBilltitle(new BillModel_ReceiptBill.BilltitleBean());
            billModel.setBillsettle(new ArrayList<BaseAtypeInfo>(0));

            billModel.getBilltitle().setBfullname(fullName);
            billModel.getBilltitle().setBtypeid(ctypeID);
            billModel.getBilltitle().setBilldate(DateTimeUtils.getNowDateString());
            billModel.getBilltitle().setEfullname(AppSetting.getAppSetting().getDefaultAgent());
            billModel.getBilltitle().setEtypeid(AppSetting.getAppSetting().getDefaultAgentId());
            billModel.getBilltitle().setDfullname(AppSetting.getAppSetting().getDefaultDepart());
            billModel.getBilltitle().setDtypeid(AppSetting.getAppSetting().getDefaultDepartId());
            setNotsettletoar();
        } else {
            // An existing model marks the screen as editing, and its stored notsettletoar string
            // replaces the default.
            isModifyBill = true;
            notsettletoar = AppSetting.stringToBool(billModel.getBilltitle().getNotsettletoar());
        }

        String externalVchtype = intent.getStringExtra("externalvchtype");
        if (externalVchtype == null) {
            externalVchtype = "";
        }
        // Only a non-empty extra overwrites the type, so an edited bill keeps its stored external
        // type otherwise.
        if (!StringUtils.isNullOrEmpty(externalVchtype)) {
            billModel.getBilltitle().setExternalvchtype(externalVchtype);
        }

        externalvchcode = intent.getStringExtra("externalvchcode");
        if (externalvchcode == null) {
            externalvchcode = "0";
        }
    }

    @Override
    protected void personalMethod() {
        // Applies the field visibility rules from the bill configuration.
        visibilityWithSetting();
    }

    private void setNotsettletoar() {//设置预收预付款否
        if (isPayBill) {
            notsettletoar = AppSetting.getAppSetting().getNotSettleToApBool();
        } else {
            notsettletoar = AppSetting.getAppSetting().getNotSettleToArBool();
        }
    }

    /**
     * The date and unit come from the views, but the account count comes from the model. For
     * example, with a date and a unit chosen but no account yet, the button stays disabled.
     */
    private void setSubmitEnable() {
        boolean ret1 = !StringUtils.isNullOrEmpty(dateView.getName());
        boolean ret2 = !StringUtils.isNullOrEmpty(ctypeView.getValue());
        boolean ret3 = billModel.getBillsettle().size() > 0;
        btnSubmit.setEnabled(ret1 && ret2 && ret3);
    }

    /**
     * 自动分摊
     */
    private void autoApportion() {
        // Apportioning needs both an account total and at least one pending bill; either one
        // missing stops with a toast.
        if (billModel.getBillsettle().size() == 0) {
            showToast("请选择结算账户设置" + (isPayBill ? "付款" : "收款") + "金额");
            return;
        }
        ArrayList<ChooseAccountBillDetailModel> list = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();
        if (list.size() == 0) {
            showToast("请选择结算单据");
            return;
        }
        // Spreads the total over the bill rows, recomputes the settled amount from the new rows,
        // and hands the same list back to the adapter so it redraws.
        autoApportion1();
        setBillTotal();
        adapter.setDatas(list);

    }

    private void autoApportion1() {
        ArrayList<ChooseAccountBillDetailModel> list = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();

        // check() is called again for each case. Each call rereads totalView, but nothing changes
        // between calls, so they agree, and exactly one branch runs.
        if (check(list).equals(A)) {
            autoApportionA();
            return;
        }
        if (check(list).equals(B)) {
            autoApportionB();
            return;
        }
        if (check(list).equals(C)) {
            autoApportionC();
            return;
        }
        if (check(list).equals(D)) {
            autoApportionD();
            return;
        }
    }

    public String check(ArrayList<ChooseAccountBillDetailModel> list) {

        // The account total is read from the total view, not summed from the model, so it reflects
        // the last setAccountInfo. A total of exactly zero falls into the negative branch.
        double money = Double.valueOf(totalView.getValue());
        /**
         *收或正时，待核销对应收或正或没有负或没有！！   正数
         *付或负时，待核销对应付或负或没有正或没有！！  负数
         */
        if (money > 0) {
            // Example: total 100 with bills of 50 and -20 gives C; total 100 with bills of 50 and
            // 30 gives A.
            for (int i = 0; i < list.size(); i++) {
                if (Double.valueOf(list.get(i).getNotsettletotal()) < 0) {
                    return C;//正负
                }
            }
            return A;//正
        } else {
            // Example: total -80 with bills of -50 and 20 gives D. A total of 0 with no positive
            // bill gives B.
            for (int i = 0; i < list.size(); i++) {
                if (Double.valueOf(list.get(i).getNotsettletotal()) > 0) {
                    return D;//负正
                }
            }
            return B;//负
        }
    }

    /**
     * 自动分摊情况1 - 正、正
     */
    public void autoApportionA() {
        //待核销中的数据
        ArrayList<ChooseAccountBillDetailModel> list = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();
        //待核销账户总金额
        double totalOfBillSettle = DecimalUtils.stringToDouble(totalView.getValue());
        // Greedy fill in list order. Example: total 100 and bills of 60, 30 and 40 give settled
        // amounts of 60, 30 and 10, and any later bill gets "0". If the total is larger than the
        // sum of the bills, the rest is left unassigned.
        for (ChooseAccountBillDetailModel tempModel : list) {//当待核销总额大于0的时候
            if (totalOfBillSettle == 0) {//如果账户总金额为零
                tempModel.setSettletotal("0");
                continue;
            }

            double tempMoney = DecimalUtils.stringToDouble(tempModel.getNotsettletotal());//待核销金额

            //账户总金额<=待核销金额
            if (totalOfBillSettle <= tempMoney) {
                tempModel.setSettletotal(ComFunc.TotalZeroToEmpty(totalOfBillSettle));
                totalOfBillSettle = 0;
                continue;
            }
            //账户总金额>待核销金额
            tempModel.setSettletotal(ComFunc.TotalZeroToEmpty(tempMoney));
            totalOfBillSettle -= tempMoney;
        }
    }

    /**
     * 自动分摊情况2 - 负、负
     */
    public void autoApportionB() {
        //待核销中的数据
        ArrayList<ChooseAccountBillDetailModel> list = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();
        //账户总金额
        double totalOfBillSettle = Math.abs(DecimalUtils.stringToDouble(totalView.getValue()));
        //遍历待核销集合
        for (ChooseAccountBillDetailModel tempModel : list) {
            //如果账户总金额为零
            if (totalOfBillSettle == 0) {
                tempModel.setSettletotal("0");
            } else {//账户总金额不为零

                // The smaller of the remaining amount and this bill's magnitude is assigned, so no
                // row can exceed its pending amount.
                double tempMoney = Math.abs(DecimalUtils.stringToDouble(tempModel.getNotsettletotal()));
                if (totalOfBillSettle <= tempMoney) {
                    tempModel.setSettletotal(ComFunc.TotalZeroToEmpty(-totalOfBillSettle));
                    totalOfBillSettle = 0;
                    continue;
                } else {
                    tempModel.setSettletotal(ComFunc.TotalZeroToEmpty(-tempMoney));
                    totalOfBillSettle -= tempMoney;
                }
            }
        }
    }

    /**
     * 自动分摊情况3 - 正、负
     */
    public void autoApportionC() {
        //待核销中的数据
        ArrayList<ChooseAccountBillDetailModel> list = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();


        //存储对应收或正的核销数据和对应付或负的核销数据
        ArrayList<ChooseAccountBillDetailModel> list1 = new ArrayList<ChooseAccountBillDetailModel>();
        ArrayList<ChooseAccountBillDetailModel> list2 = new ArrayList<ChooseAccountBillDetailModel>();

        //将待核销数据正负分类到两个集合中
        for (int i = 0; i < list.size(); i++) {
            ChooseAccountBillDetailModel tempModel = list.get(i);
            if (DecimalUtils.stringToDouble(tempModel.getNotsettletotal()) < 0) {
                list2.add(tempModel);
            } else {
                list1.add(tempModel);
            }
        }

        //账户总金额
        double totalOfBillSettle = DecimalUtils.stringToDouble(totalView.getValue());

        //先处理对应付或负的核销数据
        for (ChooseAccountBillDetailModel tempModel : list2) {

            if (totalOfBillSettle == 0) {
                tempModel.setSettletotal("0");
                continue;
            }

            double tempMoney = DecimalUtils.stringToDouble(tempModel.getNotsettletotal());
            // Each negative row takes its whole pending amount, no matter how much is left.
            totalOfBillSettle -= tempMoney;
            tempModel.setSettletotal(ComFunc.TotalZeroToEmpty(tempMoney));

        }

        //后处理对应收或正的核销数据
        for (ChooseAccountBillDetailModel tempModel : list1) {
            //账户总金额==0
            if (totalOfBillSettle == 0) {
                tempModel.setSettletotal("0");
                continue;
            }

            //账户总金额！=0
            double tempMoney = DecimalUtils.stringToDouble(tempModel.getNotsettletotal());
            if (totalOfBillSettle <= tempMoney) {
                tempModel.setSettletotal(ComFunc.TotalZeroToEmpty(totalOfBillSettle));
                totalOfBillSettle = 0;
                continue;
            }

            tempModel.setSettletotal(ComFunc.TotalZeroToEmpty(tempMoney));
            totalOfBillSettle -= tempMoney;

        }
    }

    /**
     * 自动分摊情况4 - 负、正
     */
    public void autoApportionD() {
        //待核销中的数据
        ArrayList<ChooseAccountBillDetailModel> list = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();

        //存储对应收或正的核销数据和对应付或负的核销数据
        ArrayList<ChooseAccountBillDetailModel> arrayList1 = new ArrayList<ChooseAccountBillDetailModel>();
        ArrayList<ChooseAccountBillDetailModel> arrayList2 = new ArrayList<ChooseAccountBillDetailModel>();

        //将待核销数据正负分类到两个集合中
        for (int i = 0; i < list.size(); i++) {
            ChooseAccountBillDetailModel tempModel = list.get(i);
            if (DecimalUtils.stringToDouble(tempModel.getNotsettletotal()) < 0) {
                arrayList2.add(tempModel);
            } else {
                arrayList1.add(tempModel);
            }
        }

        //账户总金额
        double totalOfBillSettle = DecimalUtils.stringToDouble(totalView.getValue());

        //先处理对应收或正的核销数据
        for (ChooseAccountBillDetailModel tempModel : arrayList1) {
            if (totalOfBillSettle == 0) {//账户总金额为0
                tempModel.setSettletotal("0");
                continue;
            }
            // Every positive line is settled in full before any negative one. Subtracting a
            // positive amount pushes the amount left to spread further below zero.
            double tempMoney = DecimalUtils.stringToDouble(tempModel.getNotsettletotal());
            totalOfBillSettle -= tempMoney;
            tempModel.setSettletotal(ComFunc.TotalZeroToEmpty(tempMoney));
        }

        //后处理对应付或负的核销数据
        for (ChooseAccountBillDetailModel tempModel : arrayList2) {
            if (totalOfBillSettle == 0) {//账户总金额为0
                tempModel.setSettletotal("0");
                continue;
            }
            double tempMoney = DecimalUtils.stringToDouble(tempModel.getNotsettletotal());
            // Both values are negative here, so "greater" means smaller in size: the bill takes
            // whatever is left and the loop then assigns "0" to the rest.
            if (totalOfBillSettle > tempMoney) {
                tempModel.setSettletotal(ComFunc.TotalZeroToEmpty(totalOfBillSettle));
                totalOfBillSettle = 0;
            } else {
                tempModel.setSettletotal(ComFunc.TotalZeroToEmpty(tempMoney));
                totalOfBillSettle -= tempMoney;
            }
        }
    }

    /**
     * 页面数据赋值
     */
    private void setData() {
        // Runs from the init success callback, once per successful init request. It needs
        // billModel and billConfigModel from getPageParam.
        guid = BillFactory.getGuid(this);

        tool = new SubmitBillTool(this, this);
        tool.setMethod(isPayBill ? "submitpaymentbill" : "submitreceiptbill");
        tool.setSavePermission(RecheckMenuJur.getBillSaveJur(isPayBill ? "paymentbill" : "receiptbill"));
        tool.setModifyBill(isModifyBill);
        // A title whose _type is "草稿" marks the bill as a draft for the submit tool. onPresubmit
        // later overwrites _type.
        tool.setDraft(billModel.getBilltitle().get_type().equals("草稿"));
        tool.setOnPackageJSONStringListener(this);//封装JSON对象

        adapter = new ReceiptBillAdapter(this, billModel.getBilldetail(), isPayBill);
        // Removing a row deletes it from the model's own list, hides the pending section once it
        // is empty, and refreshes the footer and the settled amount.
        adapter.setOnItemEventListener(new ABillAdapter.OnItemEventAdapter<ChooseAccountBillDetailModel>() {
            @Override
            public void onItemDelete(int pos, ChooseAccountBillDetailModel model) {
                super.onItemDelete(pos, model);
                ArrayList<ChooseAccountBillDetailModel> list = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();
                list.remove(pos);
                adapter.notifyAFooterChanged();
                if (list.size() == 0) {
                    rlBill.setVisibility(View.GONE);
                }
                showFooter();
                setBillTotal();
            }
        });

        // Any row amount edit recomputes the settled amount from all rows.
        adapter.setOnItemTotalChanged(new ReceiptBillAdapter.OnItemTotalChanged() {
            @Override
            public void onTotalChanged(double total) {
                setBillTotal();
            }
        });

        adapter.addHeaderView(llytHeader);
        adapter.addFooterView(llytFooter);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) { //这两行解决RecyclerView调用notifyItemChanged时闪烁的问题
            itemAnimator.setSupportsChangeAnimations(false);
        }

        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The account adapter shares the model's account list, so on delete, setAccountInfo is
        // passed that same list with isSetData false and only the totals and visibility are
        // refreshed.
        accountAdapter = new AccountAdapter(this, billModel.getBillsettle());
        accountAdapter.setPayBill(isPayBill);
        accountAdapter.setOnDeleteItemListener(new AccountAdapter.OnDeleteItemListener() {
            @Override
            public void onDeleteItem(int position) {
                setAccountInfo((ArrayList<BaseAtypeInfo>) billModel.getBillsettle(), false);
            }
        });
        accountLists.setAdapter(accountAdapter);

        BillModel_ReceiptBill.BilltitleBean titleBean = billModel.getBilltitle();

        dateView.setName(titleBean.getBilldate());
        dateView.setValue(titleBean.getBilldate());

        //如果单据的btypeid或ctypeid为空
        if (StringUtils.isNullOrEmpty(titleBean.getBtypeid())) {
            if (isPayBill) {
                titleBean.setBfullname(billConfigModel.bfullname);
                titleBean.setBtypeid(billConfigModel.btypeid);
            } else {
                titleBean.setBfullname(billConfigModel.cfullname);
                titleBean.setBtypeid(billConfigModel.ctypeid);
            }
            getBCtypeInfo(titleBean.getBtypeid());
        }

        ctypeView.setName(titleBean.getBfullname()).setValue(titleBean.getBtypeid());

        String externalvchtype = titleBean.getExternalvchtype();
        if (!StringUtils.isNullOrEmpty(externalvchtype)) {
            //来自以下外部单据类型时，结算单位不可编辑
            if (externalvchtype.equals("visitselling") || externalvchtype.equals("shopsale") || externalvchtype.equals("tempvisit") || externalvchtype.equals("visitplan")) {
                ctypeView.setEnableClick(false);
            }
        }

        totalView.setValue(ComFunc.TotalZeroToZero(titleBean.getBilltotal()));
        checkView.setValue(ComFunc.TotalZeroToZero(titleBean.getSettletotal()));
        etypeView.setName(titleBean.getEfullname()).setValue(titleBean.getEtypeid());
        dtypeView.setName(titleBean.getDfullname()).setValue(titleBean.getDtypeid());

        // The labels were filled from the init response just before setData ran.
        ud1View.setLabel(titleBean.getUserdefinedname01());
        ud2View.setLabel(titleBean.getUserdefinedname02());
        ud3View.setLabel(titleBean.getUserdefinedname03());
        ud4View.setLabel(titleBean.getUserdefinedname04());
        ud5View.setLabel(titleBean.getUserdefinedname05());

        // In edit mode the stored accounts, user-defined values and summary are shown, submit is
        // re-checked, and the pending section appears if bills exist.
        if (isModifyBill) {
            rlAccount.setVisibility(View.VISIBLE);
            ud1View.setValue(titleBean.getUserdefined01());
            ud2View.setValue(titleBean.getUserdefined02());
            ud3View.setValue(titleBean.getUserdefined03());
            ud4View.setValue(titleBean.getUserdefined04());
            ud5View.setValue(titleBean.getUserdefined05());
            edtComment.setValue(titleBean.getSummary());

            setSubmitEnable();
            showFooter();
            if (billModel.getBilldetail().size() > 0) {
                rlBill.setVisibility(View.VISIBLE);
            }
        }

        // Requests the unit's default info and shows its debt total as the unit's status value.
        BillComFunc.getBCtypeInfo(this, titleBean.getBtypeid(), isPayBill ? BillDataType.ClientType.BTYPE : BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo tempBean) {
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(tempBean.getDebttotal()));
            }
        });

    }

    /**
     * Sums the settled amount of every bill row into the settled-total view. For example, rows of
     * 60, 30 and 10 show 100, and an empty list shows zero.
     */
    private void setBillTotal() {
        ArrayList<ChooseAccountBillDetailModel> _list = (ArrayList<ChooseAccountBillDetailModel>) billModel.getBilldetail();
        double totalAll = 0;
        for (ChooseAccountBillDetailModel tempModel : _list) {
            double total = DecimalUtils.stringToDouble(tempModel.getSettletotal());
            totalAll += total;
        }
        checkView.setValue(ComFunc.TotalToString(totalAll));
    }

    private void visibilityWithSetting() {
        dtypeView.setVisibility(billConfigModel.dtype ? View.VISIBLE : View.GONE);
        etypeView.setVisibility(billConfigModel.etype ? View.VISIBLE : View.GONE);
        // The divider shows when either the handler or the department field is shown.
        etypeDiv.setVisibility(billConfigModel.etype || billConfigModel.dtype ? View.VISIBLE : View.GONE);
        ud1View.setVisibility(billConfigModel.userdefined01 ? View.VISIBLE : View.GONE);
        ud2View.setVisibility(billConfigModel.userdefined02 ? View.VISIBLE : View.GONE);
        ud3View.setVisibility(billConfigModel.userdefined03 ? View.VISIBLE : View.GONE);
        ud4View.setVisibility(billConfigModel.userdefined04 ? View.VISIBLE : View.GONE);
        ud5View.setVisibility(billConfigModel.userdefined05 ? View.VISIBLE : View.GONE);
    }

    protected void getServerLimit() {
        // Picks the init method by bill kind and posts it to the ERP server.
        String method = isPayBill ? "initpaymentbill" : "initreceiptbill";
        LiteHttp.with(this).method(method).erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String content, String rawResult, JSONObject tag) {

                        try {
                            JSONObject jsonObject = new JSONObject(rawResult);

                            BillModel_ReceiptBill.BilltitleBean billtitle = billModel.getBilltitle();

                            // If any of the five label keys is missing, getString throws, the
                            // catch only logs, and setData is not run, so the page is never
                            // filled.
                            billtitle.setUserdefinedname01(jsonObject.getString("userdefinedname01"));
                            billtitle.setUserdefinedname02(jsonObject.getString("userdefinedname02"));
                            billtitle.setUserdefinedname03(jsonObject.getString("userdefinedname03"));
                            billtitle.setUserdefinedname04(jsonObject.getString("userdefinedname04"));
                            billtitle.setUserdefinedname05(jsonObject.getString("userdefinedname05"));

                            setData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        // On a network failure only a toast is shown and setData never runs.
                        showToast("初始化失败");
                    }
                })
                .post();
    }

    /**
     * 设置结算账户部分
     *
     * @param list
     * @param isSetData 是否要为billModel赋值，适配器中的数据
     */
    private void setAccountInfo(ArrayList<BaseAtypeInfo> list, boolean isSetData) {
        // The account section is shown only while at least one account exists.
        if (list.size() == 0) {
            rlAccount.setVisibility(View.GONE);
        } else {
            rlAccount.setVisibility(View.VISIBLE);
        }
        double repayTotal = 0.0d;
        // The total is the sum of the accounts' amounts; for example, 200 and 50 give 250. The
        // bill rows keep their earlier settled amounts until auto-apportion runs again.
        for (BaseAtypeInfo info : list) {
            double money = DecimalUtils.stringToDouble(info.getSettletotal());
            repayTotal += money;
        }
        totalView.setValue(ComFunc.TotalToString(repayTotal));

        // True only when the list is new from the picker; it then replaces the model's list and
        // the adapter's data.
        if (isSetData) {
            billModel.setBillsettle(list);
            accountAdapter.setDatas(list);
            accountAdapter.notifyDataSetChanged();
        }
        adapter.notifyAHeaderChanged();
        showFooter();
        setSubmitEnable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // TO_SELECT_ATYPE carries the chosen accounts under "result". TO_SELECT_ACCOUNT_BILL carries the
            // chosen bills under "datachecked". TO_RECEIPT_SETTING comes back from the bill settings page.
            if (requestCode == ConstResult.TO_SELECT_ATYPE) {
                //选择的账户
                ArrayList<BaseAtypeInfo> list = (ArrayList<BaseAtypeInfo>) data.getSerializableExtra("result");
                setAccountInfo(list, true);
                //待核销单据
            } else if (requestCode == ConstResult.TO_SELECT_ACCOUNT_BILL) {
                // The chosen bills go through a Gson round trip so that whatever list type comes
                // back is turned into ChooseAccountBillDetailModel items. Wrapping Arrays.asList
                // in an ArrayList keeps the list resizable, which the row delete in onItemDelete
                // needs.
                ArrayList<ChooseAccountBillDetailModel> list = new ArrayList<>(java.util.Arrays.asList(new Gson().fromJson(new Gson().toJson(data.getSerializableExtra("datachecked")), ChooseAccountBillDetailModel[].class)));
                if (list.size() == 0) {
                    rlBill.setVisibility(View.GONE);
                } else {
                    rlBill.setVisibility(View.VISIBLE);
                    // The user-defined fields and the settle vchcode and vchtype are copied from
                    // the first chosen bill only.
                    ud1View.setValue(list.get(0).getUserdefined01());
                    ud2View.setValue(list.get(0).getUserdefined02());
                    ud3View.setValue(list.get(0).getUserdefined03());
                    ud4View.setValue(list.get(0).getUserdefined04());
                    ud5View.setValue(list.get(0).getUserdefined05());
                    settleVchcode = list.get(0).getVchcode();
                    settleVchtype = list.get(0).getVchtype();
                }
                billModel.setBilldetail(list);
                adapter.setDatas(list);
                setBillTotal();
                showFooter();
            } else if (requestCode == ConstResult.TO_RECEIPT_SETTING) {
                //单据设置返回，刷新预收预付款否
                setNotsettletoar();
            }
        }
        // The superclass still sees every result, including ones that are not RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnAddCtype) {// 选择结算账户
                if (isPayBill) {
                    // The picker gets the current settled total and current accounts; the accounts
                    // chosen there come back through onActivityResult.
                    BaseInfoCommon.baseAtypeInfoPay2(ReceiptBillActivity.this, "付款账户", "本次核销", checkView.getValue(), (ArrayList<BaseAtypeInfo>) billModel.getBillsettle(), true, true);
                } else {
                    BaseInfoCommon.baseAtypeInfo2(ReceiptBillActivity.this, getResources().getString(R.string.billAFullNameSelect), "本次核销", checkView.getValue(), (ArrayList<BaseAtypeInfo>) billModel.getBillsettle(), true, true);
                }
                // 选择待核销单据
            } else if (view == btnAddBill) {
                // Pending bills are fetched per settlement unit, so one must be chosen first.
                if (ctypeView.getValue().equals("")) {
                    showToast("请先选择结算单位");
                    return;
                }
                // The current rows are converted to BillDetailModel with Gson so that the chooser
                // receives the bills already picked.
                ChooseAccountBillActivity.startActivityForResult(ReceiptBillActivity.this, new ArrayList<>(java.util.Arrays.asList(new Gson().fromJson(new Gson().toJson(billModel.getBilldetail()), BillDetailModel[].class))), ctypeView.getValue(), isPayBill);

            } else if (view == btnSubmit) {
                submit();
            }
        }
    };

    /**
     * The footer shows while there is at least one bill or one account, and the adapter is told
     * the footer changed.
     */
    private void showFooter() {
        int state = 0;
        if (billModel.getBilldetail().size() > 0) {
            state = 1;
        }
        if (billModel.getBillsettle().size() > 0) {
            state = 1;
        }
        llytFooter.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        adapter.notifyAFooterChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the swipe registrations for the account adapter and for this activity.
        SwipeViewSubject.get().clear(accountAdapter);
        SwipeViewSubject.get().clear(this);
    }

    protected void getBCtypeInfo(final String typeid) {
        // Nothing is requested for an empty id.
        if (StringUtils.isNullOrEmpty(typeid)) {
            return;
        }
        String method = isPayBill ? "refreshbtypeinfo" : "refreshctypeinfo";
        // The request parameter name matches the unit kind: btypeid for payment bills, ctypeid for
        // receipt bills.
        String label = isPayBill ? "btypeid" : "ctypeid";
        LiteHttp.with(this).method(method).erpServer()
                .jsonParam(label, typeid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String content, String rawResult, JSONObject tag) {
                        // A non-zero status leaves the shown debt unchanged; failures are ignored
                        // too.
                        if (statusCode != 0) {
                            return;
                        }
                        BCTypeDefaultInfo tempBean = new Gson().fromJson(rawResult, BCTypeDefaultInfo.class);
                        double debtTotal = DecimalUtils.stringToDouble(tempBean.getDebttotal());
                        ctypeView.setStatusValue(debtTotal);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                })
                .post();
    }

    /**
     * 将界面数据保存到单据模型
     */
    private void saveData() {
        // The date and unit are already in the title through the selector listeners. The total
        // comes from the accounts and the settled amount from the bills, as last shown in the
        // views.
        BillModel_ReceiptBill.BilltitleBean titleBean = billModel.getBilltitle();

        titleBean.setNotsettletoar(String.valueOf(notsettletoar));
        titleBean.setBilltotal(totalView.getValue());
        titleBean.setSettletotal(checkView.getValue());
        titleBean.setEfullname(etypeView.getName());
        titleBean.setEtypeid(etypeView.getValue());
        titleBean.setDfullname(dtypeView.getName());
        titleBean.setDtypeid(dtypeView.getValue());
        titleBean.setUserdefined01(ud1View.getValue());
        titleBean.setUserdefined02(ud2View.getValue());
        titleBean.setUserdefined03(ud3View.getValue());
        titleBean.setUserdefined04(ud4View.getValue());
        titleBean.setUserdefined05(ud5View.getValue());
        titleBean.setSummary(edtComment.getValue());    //摘要，备注
    }

    private boolean checkValidity() {

        //结算账户集合中如果有账户金额为0时，不允许提交
        for (int i = 0; i < billModel.getBillsettle().size(); i++) {
            // Every account needs a non-zero amount. For example, a zero amount on the second
            // account stops submit with a message naming row 2.
            if (DecimalUtils.stringToDouble(billModel.getBillsettle().get(i).getSettletotal()) == 0) {
                showToast("第" + (i + 1) + "行结算账户金额不能为0");
                return false;
            }
        }

        //核销金额判断
        for (int i = 0; i < billModel.getBilldetail().size(); i++) {
            ChooseAccountBillDetailModel tempModel = billModel.getBilldetail().get(i);
            double notsettletotal = DecimalUtils.stringToDouble(tempModel.getNotsettletotal());
            // A settled amount must not have the opposite sign to its pending amount. For example,
            // pending -30 and settled 10 give a negative product and are rejected; a settled
            // amount of 0 passes.
            if (notsettletotal * DecimalUtils.stringToDouble(tempModel.getSettletotal()) < 0) {
                if (notsettletotal < 0) {
                    showToast("第" + (i + 1) + "行结算金额不能大于0");
                } else {
                    showToast("第" + (i + 1) + "行结算金额不能小于0");
                }
                return false;
            }
        }

        // The view state is copied into the model only after every check passes.
        saveData();
        return true;
    }

    private void submit() {
        // Nothing is sent until init has created the tool and the checks pass.
        if (tool == null || !checkValidity()) {
            return;
        }
        tool.submit();
    }

    @Override
    public void onSubmitSuccsess(String billNumber, String billVchcode) {
        // Only receipt bills broadcast the new vchcode and set RESULT_OK; payment bills go
        // straight on to the options screen.
        if (!isPayBill) {
            Intent intent = new Intent("com.nordenia.business.bills.MYRECEIVER");
            intent.putExtra("receiptbill", billVchcode);
            sendBroadcast(intent);                                //发送
            setResult(RESULT_OK);
        }

        // The returned bill number is stored in the model before it is handed to the options
        // screen.
        billModel.getBilltitle().setBillnumber(billNumber);

        String vchtype = BillType.BillTypeComFunc.billTypeConvertToVchtype(isPayBill ? "paymentbill" : "receiptbill");
        BillOptionActivity.startReceipt(this, vchtype, billVchcode, isPayBill ? "paymentbill" : "receiptbill", billModel, RecheckMenuJur.getBillAnnexJur(isPayBill ? "paymentbill" : "receiptbill"));
    }

    @Override
    public void onPresubmit(String vchcode) {
        // The value passed in is stored as the title's _type, which packageBillTitle then sends.
        billModel.getBilltitle().set_type(vchcode);
    }

    @Override
    public JSONObject packageBillTitle(boolean isAddDetailAgain, String againProductCodes, String gifts) {
        JSONObject jsonObjectTitle = new JSONObject();
        BillModel_ReceiptBill.BilltitleBean titleBean = billModel.getBilltitle();
        try {
            jsonObjectTitle.put("externalvchcode", externalvchcode);
            jsonObjectTitle.put("externalvchtype", titleBean.getExternalvchtype());
            jsonObjectTitle.put("vchcode", vchcode);
            jsonObjectTitle.put("date", titleBean.getBilldate());
            // The unit id is sent as btypeid for payment bills and as ctypeid for receipt bills.
            if (isPayBill) {
                jsonObjectTitle.put("btypeid", titleBean.getBtypeid());
            } else {
                jsonObjectTitle.put("ctypeid", titleBean.getBtypeid());
            }
            jsonObjectTitle.put("etypeid", titleBean.getEtypeid());
            jsonObjectTitle.put("dtypeid", titleBean.getDtypeid());
            jsonObjectTitle.put("billtotal", titleBean.getBilltotal());    //单据总金额
            jsonObjectTitle.put("settletotal", titleBean.getSettletotal());    //本次核销
            jsonObjectTitle.put("notsettletoar", titleBean.getNotsettletoar());
            jsonObjectTitle.put("summary", titleBean.getSummary());
            jsonObjectTitle.put("_type", titleBean.get_type());
            jsonObjectTitle.put("_typevalue", titleBean.get_typevalue());
            jsonObjectTitle.put("guid", guid);
            jsonObjectTitle.put("again", againProductCodes);
            jsonObjectTitle.put("timestamp", titleBean.getTimestamp());
            jsonObjectTitle.put("userdefined01", titleBean.getUserdefined01());
            jsonObjectTitle.put("userdefined02", titleBean.getUserdefined02());
            jsonObjectTitle.put("userdefined03", titleBean.getUserdefined03());
            jsonObjectTitle.put("userdefined04", titleBean.getUserdefined04());
            jsonObjectTitle.put("userdefined05", titleBean.getUserdefined05());
            jsonObjectTitle.put("hintcode", "");
            jsonObjectTitle.put("settlevchcode", settleVchcode);
            jsonObjectTitle.put("settlevchtype", settleVchtype);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObjectTitle;
    }

    @Override
    public JSONArray packageBillDetail() {
        JSONArray jsonArrayDetail = new JSONArray();
        for (int i = 0; i < billModel.getBilldetail().size(); i++) {
            JSONObject jsonObject = new JSONObject();
            ChooseAccountBillDetailModel tempModel = billModel.getBilldetail().get(i);
            try {
                jsonObject.put("settletotal", tempModel.getSettletotal());    //结算金额
                // A stored order of "0" is replaced by the 1-based row position; for example, the
                // third row with "0" is sent as 3.
                jsonObject.put("dlyorder", tempModel.getDlyorder().equals("0") ? i + 1 : tempModel.getDlyorder());    //订单行号
                jsonObject.put("vchcode", tempModel.getVchcode());
                jsonObject.put("vchtype", tempModel.getVchtype());    //单据类型
                jsonObject.put("timestamp", tempModel.getTimestamp());    //时间戳
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            jsonArrayDetail.put(jsonObject);
        }
        return jsonArrayDetail;
    }

    /**
     * One object per account, with its order, account id and amount.
     */
    public JSONArray packageBillSettle() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < billModel.getBillsettle().size(); i++) {
            JSONObject jsonObject = new JSONObject();
            BaseAtypeInfo tempModel = billModel.getBillsettle().get(i);
            try {
                jsonObject.put("dlyorder", tempModel.getDlyorder());
                jsonObject.put("stypeid", tempModel.getStypeid());
                jsonObject.put("settletotal", tempModel.getSettletotal());
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    @Override
    public JSONArray packageBillSN() {
        return null;
    }

    @Override
    public String onPackageJSONString(boolean isAddDetailAgain, String againProductCodes, String gifts) {
        JSONObject result = new JSONObject();
        try {
            result.put("billtitle", packageBillTitle(isAddDetailAgain, againProductCodes, gifts));
            result.put("billsettle", packageBillSettle());
            result.put("billdetail", packageBillDetail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    //返回退出提示
    public void showBackNotice() {
        // The confirmation appears when any account, date, unit or bill is present. New bills get
        // today's date in setData, so once init has loaded they always ask before leaving.
        if (billModel.getBillsettle().size() > 0 || !dateView.getName().equals("") || !ctypeView.getName().equals("") || billModel.getBilldetail().size() > 0) {
            NormalDialog.initBackAndCancelDialog(this, "提示", "单据未提交，确定离开？", new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View button) {
                    finish();
                }
            }, new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View button) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same confirmation as the home button. super.onKeyDown is
        // not called, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackNotice();
        }
        return false;
    }
}
