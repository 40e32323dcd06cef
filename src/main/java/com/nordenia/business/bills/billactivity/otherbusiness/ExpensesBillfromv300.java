/*
 * Runs the expense bill entry screen, where the user fills in a header (customer, pay account,
 * department, employee, totals, remark and five custom fields) and a list of expense lines, then
 * saves it as a formal bill or a draft. The header lives in ndxModel_ExpenseBill and the lines in
 * datas, the same list object the ExpenseItemAdapter is built on. Picker screens opened through
 * BaseInfoCommon report back in onActivityResult, which writes each choice into both the model and
 * its view. setTotal rebuilds the bill total from the line totals whenever lines are loaded,
 * added, edited or deleted. Saving runs saveCheck, then beforeSaveBill to copy views into the
 * model, then submitBill; packageBillTitle and packageBillDetail turn the model and the lines into
 * JSON.
 */
package com.nordenia.business.bills.billactivity.otherbusiness;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.adapter.ExpenseItemAdapter;
import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.business.bills.billinterface.BillOptionActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCtypeModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ExpenseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ExpenseBill;
import com.nordenia.wlbbusinesscommon.constants.BillType;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.ListViewForScrollView;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费用单
 **/
public class ExpensesBillfromv300 extends BillParent implements View.OnClickListener {

    /**
     * Header model that every override here reads and writes; displayNdxDataFromModel swaps in a
     * new instance, so do not cache this reference elsewhere.
     */
    private NdxModel_ExpenseBill ndxModel_ExpenseBill = new NdxModel_ExpenseBill();// 费用单表头model
    private TextView tvArtotalStatus;// 客户余额 欠 或 超
    private TextView tvArtotal;// 客户余额大小
    private TextView tvCfullname;// 单据客户
    private TextView labelFullname;// 客户名称
    private LinearLayout llyttotal;//客户余额容器
    private LinearLayout llytCtypeWithArtotal;//客户名称与其余额容器
    private LinearLayout llytTotaltotal;//总金额容器
    private EditText tvTotaltotal;//总金额控件
    private LinearLayout llytPayAccount;// 付款帐户容器
    private TextView tvPayAccount;// 付款帐户控件
    private ImageView image_change;//保存按钮文本切换图标
    private LinearLayout llytDtype;// 部门容器
    private TextView tvDtype;// 部门控件
    private View divDtype;//部门下方的虚线View
    private LinearLayout llytEtype;//职员容器
    private TextView tvEtype;//职员控件
    private View divEtype;//职员下方的虚线View
    private LinearLayout llytPaidtotal;// 已付金额容器
    private EditText edtPaidtotal;// 已付金额控件
    private View divPaidtotal;//已付金额下方的虚线View
    private ScrollView billScrollView;//整个单据的ScrollView

    /**
     * Sized for use inside billScrollView, which addItem scrolls to the bottom after appending a
     * row.
     */
    private ListViewForScrollView listView;// 费用单类別listview
    private ExpenseItemAdapter adapter;
    /**
     * Owned by this activity but handed to the adapter at construction, so adding, clearing or
     * renumbering entries here is what the list shows after notifyDataChanged.
     */
    private ArrayList<DetailModel_ExpenseBill> datas = new ArrayList<DetailModel_ExpenseBill>();// 费用单明细集合
    private Button btnAddItem;// 添加按钮
    private Button btnSubmit;// 保存按钮
    /**
     * Set to true only just before the pay account picker opens, and reset at the end of every
     * onActivityResult, so a TO_SELECT_ATYPE result is read as a pay account only right after that
     * click.
     */
    private boolean isActivitySelect;//是否是点击付款通道选取付款通道

    /**
     * Read once when the activity object is built, before onCreate runs.
     */
    private boolean saveLimit = RecheckMenuJur.getBillSaveJur("expensebill");
    /**
     * Starts equal to saveLimit, so a user without save permission starts in draft mode and, with
     * image_change hidden, cannot switch to formal saving.
     */
    private boolean isSubmitFormalBill = saveLimit;//是否为提交正式单

    // 单据客户、付款账户、部门、职员控件长按的监听
    private OnNdxDeleteConfirmListener l = new OnNdxDeleteConfirmListener() {
        @Override
        public void onDelete(TextView v) {
            // Clears both the id and the name in the model plus the view tag, because
            // packageBillTitle reads the pay account id from the tag and the other ids from the
            // model.
            v.setText("");// 设置为空
            if (v.getId() == tvCfullname.getId()) {
                ndxModel_ExpenseBill.bctypeid = "";
                ndxModel_ExpenseBill.bcfullname = "";
                tvCfullname.setTag("");
            } else if (v.getId() == tvPayAccount.getId()) {
                ndxModel_ExpenseBill.stypeid = "";
                ndxModel_ExpenseBill.sfullname = "";
                tvPayAccount.setTag("");
            } else if (v.getId() == tvDtype.getId()) {
                ndxModel_ExpenseBill.dtypeid = "";
                ndxModel_ExpenseBill.dfullname = "";
                tvDtype.setTag("");
            } else if (v.getId() == tvEtype.getId()) {
                ndxModel_ExpenseBill.etypeid = "";
                ndxModel_ExpenseBill.efullname = "";
                tvEtype.setTag("");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and title are set before super.onCreate is called; keep this order when moving
        // setup code.
        setContentView(R.layout.activity_expenses_bill_fromv300);
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(title)) {
            getActionBar().setTitle("费用单");
        } else {
            getActionBar().setTitle(title);
        }

        // billNdxModel is first read after this call, so the edit check below must stay after it.
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("ExpensesBillfromv300", this);
        // isModifyBill later decides in packageBillTitle whether the bill date is reset to today.
        isModifyBill = billNdxModel.getOperation().equals("edit");


        // Tags scanner input for this screen with the same bill type string used everywhere else
        // in the class.
        mBluetoothScannerModel.setBilltype("expensebill");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause so each start is paired with an end.
        StatService.onPageStart(this, "费用单ExpensesBillfromv300p");
    }

    // 获取单据自己特有的参数
    @Override
    protected void getSelfPageParams() {
        super.getSelfPageParams();
        viewPrice = true;
        // savePermission is read again here, separately from the saveLimit field that drives the
        // formal/draft switch.
        savePermission = RecheckMenuJur.getBillSaveJur("expensebill");
        bUploadAnnexFile = RecheckMenuJur.getBillAnnexJur("expensebill");

        // billvchtype is derived from the bill type string and is later sent with every custom
        // field lookup in getUserdefinedRelationInfo.
        billvchtype = BillType.BillTypeComFunc.billTypeConvertToVchtype("expensebill");
        billtype = "expensebill";
        method = "submitexpensesbill";
        // Attachments arrive as a serializable intent extra; if the caller passes none this stays
        // null and is handed to BillOptionActivity as is.
        billsAnnex = (ArrayList) getIntent().getSerializableExtra("billannexs");
    }

    // 设置经办人，部门默认值
    @Override
    protected void setDefaultData() {

        // Defaults come from the app settings and go into the model first, then into the views;
        // the view tags are not set here.
        ndxModel_ExpenseBill.efullname = AppSetting.getAppSetting().getDefaultAgent();
        ndxModel_ExpenseBill.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        ndxModel_ExpenseBill.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        ndxModel_ExpenseBill.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        tvEtype.setText(ndxModel_ExpenseBill.efullname);
        tvDtype.setText(ndxModel_ExpenseBill.dfullname);

        // The lookups run only when billNdxModel has an id, but they send the default ids just
        // copied into ndxModel_ExpenseBill; each lookup fills custom fields asynchronously.
        if (!billNdxModel.getEtypeid().equals("")) {

            getUserdefinedRelationInfo("etype", ndxModel_ExpenseBill.getEtypeid());
        }

        if (!billNdxModel.getDtypeid().equals("")) {

            getUserdefinedRelationInfo("dtype", ndxModel_ExpenseBill.getDtypeid());
        }


    }

    /**
     * 客户余额
     *
     * @param debttotal
     */
    protected void setCtypeTotal(double debttotal) {

        // Any nonzero balance shows the label, the amount and the row; only an exact 0.0 hides
        // them and clears the amount text.
        if (debttotal > 0 || debttotal < 0) {
            tvArtotalStatus.setText("欠");
            tvArtotalStatus.setVisibility(View.VISIBLE);
            tvArtotal.setText("￥" + ComFunc.totalToZero(debttotal));
            llyttotal.setVisibility(View.VISIBLE);
        } else {
            tvArtotal.setText("");
            tvArtotalStatus.setVisibility(View.GONE);
            llyttotal.setVisibility(View.GONE);
        }
    }

    @Override
    protected NdxModel_Bill getNdxModelBill() {
        // Returns the live model rather than a copy, so callers that change it change this
        // screen's bill.
        return ndxModel_ExpenseBill;
    }

    // 在模板中通过model给view赋值
    @Override
    protected void displayNdxDataByView() {

        // A bill whose _type is 草稿 is treated as a draft.
        isDraft = ndxModel_ExpenseBill.get_type().equals("草稿");

        tvCfullname.setText(ndxModel_ExpenseBill.getBcfullname());
        // The balance arrives asynchronously; until the callback runs, the balance row keeps
        // whatever state it had, hidden after initNdxView.
        getBCtypeInfo(ndxModel_ExpenseBill.bctypeid, ClientType.BCTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });

        // This stored total is replaced by the sum of the lines whenever displayDetailData or
        // refreshSumValue runs after it.
        tvTotaltotal.setText(ndxModel_ExpenseBill.getBilltotal());
        edtPaidtotal.setText(ndxModel_ExpenseBill.getPaidtotal());

        tvPayAccount.setText(ndxModel_ExpenseBill.getSfullname());
        // The pay account id is kept in the tag because packageBillTitle reads stypeid from the
        // tag, not from the model.
        tvPayAccount.setTag(ndxModel_ExpenseBill.getStypeid());

        tvEtype.setText(ndxModel_ExpenseBill.getEfullname());
        tvEtype.setTag(ndxModel_ExpenseBill.getEtypeid());

        tvDtype.setText(ndxModel_ExpenseBill.getDfullname());
        tvDtype.setTag(ndxModel_ExpenseBill.getDtypeid());

        edtComment.setText(ndxModel_ExpenseBill.getSummary());

        edtCustom01.setText(ndxModel_ExpenseBill.getUserdefined01());
        edtCustom02.setText(ndxModel_ExpenseBill.getUserdefined02());
        edtCustom03.setText(ndxModel_ExpenseBill.getUserdefined03());
        edtCustom04.setText(ndxModel_ExpenseBill.getUserdefined04());
        edtCustom05.setText(ndxModel_ExpenseBill.getUserdefined05());
    }

    @Override
    protected void displayNdxDataFromModel(Object ndxModel) {
        // Only replaces the model reference; nothing is shown until displayNdxDataByView runs.
        ndxModel_ExpenseBill = (NdxModel_ExpenseBill) ndxModel;
    }

    @Override
    protected void displayDetailData(ArrayList<Object> billModels) {
        // Loaded lines replace any existing ones, keeping the same list object the adapter already
        // holds.
        datas.clear();
        for (int i = 0; i < billModels.size(); i++) {
            DetailModel_ExpenseBill entity = (DetailModel_ExpenseBill) billModels.get(i);
            // Lines are renumbered by position, so loading three lines names them 费用1, 费用2 and 费用3
            // whatever their stored numbers were.
            entity.setNumber("费用" + (i + 1));
            datas.add(entity);
        }
        // Refreshes the adapter and recomputes the header total from the loaded line totals.
        refreshSumValue();
    }

    @Override
    protected void initNdxView() {
        billScrollView = (ScrollView) findViewById(R.id.bill_scrollview);

        tvArtotalStatus = (TextView) findViewById(R.id.choosebill_tvstatus);
        tvArtotal = (TextView) findViewById(R.id.choosebill_tvtotal);
        tvCfullname = (TextView) findViewById(R.id.tv_cfullname);

        llyttotal = (LinearLayout) findViewById(R.id.layout_artotal_llyttotal);
        llytCtypeWithArtotal = (LinearLayout) findViewById(R.id.layout_ctype_with_artotal);

        // The balance row starts hidden and appears only once setCtypeTotal gets a nonzero
        // balance.
        llyttotal.setVisibility(View.GONE);

        // The shared label is reused for the customer name, with its drawables removed and a 10dp
        // left padding.
        labelFullname = (TextView) findViewById(R.id.label_fullname);
        labelFullname.setText(com.telvolia.core.R.string.bcfullname);
        labelFullname.setCompoundDrawables(null, null, null, null);
        labelFullname.setPadding(DimenUtil.dp2px(this, 10.0F), 0, 0, 0);

        llytTotaltotal = (LinearLayout) findViewById(R.id.bill_title_llyttotaototal);
        tvTotaltotal = (EditText) findViewById(R.id.bill_title_totaltotal);

        llytPayAccount = (LinearLayout) findViewById(R.id.bill_title_llytpayaccount);
        tvPayAccount = (TextView) findViewById(R.id.bill_title_tvpayaccount);

        btnAddItem = (Button) findViewById(R.id.btnadditem);
        btnSubmit = (Button) findViewById(R.id.btnsubmit);
        image_change = (ImageView) findViewById(R.id.change_submittype);

        llytDtype = (LinearLayout) findViewById(R.id.bill_title_llytdepartment);
        tvDtype = (TextView) findViewById(R.id.bill_title_department);
        llytDtype.setOnClickListener(this);
        llytDtype.setOnLongClickListener(onLongClickListener);
        divDtype = findViewById(R.id.bill_title_divdepartment);

        llytEtype = (LinearLayout) findViewById(R.id.bill_title_llytetype);
        tvEtype = (TextView) findViewById(R.id.bill_title_etype);
        llytEtype.setOnClickListener(this);
        llytEtype.setOnLongClickListener(onLongClickListener);
        divEtype = findViewById(R.id.bill_title_divetype);


        llytCtypeWithArtotal.setOnClickListener(new modifyBCTypeOnClick());//单据客户
        llytCtypeWithArtotal.setOnLongClickListener(onLongClickListener);

        llytPayAccount.setOnClickListener(this);//账户
        llytPayAccount.setOnLongClickListener(onLongClickListener);

        btnAddItem.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        image_change.setOnClickListener(this);


        // Department and employee rows follow the bill config, and each dashed divider copies its
        // row's visibility so no orphan divider is left.
        llytDtype.setVisibility(billConfigModel.dtype ? View.VISIBLE : View.GONE);
        divDtype.setVisibility(llytDtype.getVisibility());

        llytEtype.setVisibility(billConfigModel.etype ? View.VISIBLE : View.GONE);
        divEtype.setVisibility(llytEtype.getVisibility());


        llytPaidtotal = (LinearLayout) findViewById(R.id.bill_title_llytpaidtotal);
        edtPaidtotal = (EditText) findViewById(R.id.bill_title_paidtotal);
        // DecimalTextWhatcher is attached with argument 2 to the paid amount field.
        edtPaidtotal.addTextChangedListener(new DecimalTextWhatcher(edtPaidtotal, 2));
        divPaidtotal = findViewById(R.id.bill_title_divider_paidtotal);

        // When showpaidtotal is off the paid row is hidden; beforeSaveBill checks the same setting
        // and then leaves paid and unpaid totals untouched.
        if (!AppSetting.getAppSetting().getBool("showpaidtotal")) {
            llytPaidtotal.setVisibility(View.GONE);
            divPaidtotal.setVisibility(llytPaidtotal.getVisibility());
        }

        initCommonTitleView();
        initUserdefineValue();
        showViewByConfig();

        edtComment.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        edtCustom01.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        edtCustom02.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        edtCustom03.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        edtCustom04.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        edtCustom05.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        // The button label must reflect isSubmitFormalBill from the start, since toggling only
        // happens through image_change; INVISIBLE keeps the icon's layout space when hidden.
        setSaveButtonName();
        //没有保存权限时隐藏切换图标
        image_change.setVisibility(saveLimit?View.VISIBLE:View.INVISIBLE);
    }


    //费用明细列表
    @Override
    protected void initDetailView() {
        listView = (ListViewForScrollView) findViewById(R.id.listview);
        // The adapter gets datas itself, so rows it deletes vanish from this list too.
        adapter = new ExpenseItemAdapter(this, datas);
        adapter.setOnExpenseTypeEvent(new ExpenseItemAdapter.OnExpenseTypeEvent() {
            @Override
            public void onEditTotal(DetailModel_ExpenseBill item) {
                // Editing a line amount or deleting a line both recompute the header total; row
                // clicks need no action here.
                setTotal();
            }

            @Override
            public void onDelete() {
                setTotal();
            }

            @Override
            public void onClick(int position) {

            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    protected void initBottomView() {

    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; customer clicks go to their own listener set in initNdxView,
        // not through here.
        if (v.getId() == llytEtype.getId()) {
            BaseInfoCommon.baseEtypeInfo(ExpensesBillfromv300.this);
        } else if (v.getId() == llytDtype.getId()) {
            BaseInfoCommon.baseDtypeInfo(ExpensesBillfromv300.this);
        } else if (v.getId() == llytPayAccount.getId()) {
            // Must be set before the picker opens, since the pay account and expense item pickers
            // return with the same request code.
            isActivitySelect = true;
            BaseInfoCommon.baseExpansePayAccount(ExpensesBillfromv300.this, getRString(com.telvolia.core.R.string.payfullnameselect));

        } else if (v.getId() == btnAddItem.getId()) {
            addItem();
        } else if (v.getId() == image_change.getId()) {
            // Flips between formal save and draft save; the button text follows so the user sees
            // which one submit will do.
            isSubmitFormalBill = !isSubmitFormalBill;
            setSaveButtonName();
        } else if (v.getId() == btnSubmit.getId()) {
            //提交
            submit(isSubmitFormalBill);
        }

    }

    /**
     * Labels the submit button save when formal and save draft otherwise.
     */
    private void setSaveButtonName() {
        if (isSubmitFormalBill) {
            btnSubmit.setText(getResources().getString(com.telvolia.core.R.string.save));
        } else {
            btnSubmit.setText(getResources().getString(com.telvolia.core.R.string.savedraft));
        }
    }


    /**
     * 提交
     */
    protected void submit(boolean isFormal) {

        // Stops silently here when saveCheck has already shown a dialog explaining what is
        // missing.
        if (!saveCheck(isFormal)) {
            return;
        }
        // Copies the view values into the model before submitBill, so totals, remark and custom
        // fields typed since loading are included.
        beforeSaveBill();

        if (isFormal) {
            // false + "" is the string false, the same first argument the draft branch passes;
            // only the third argument differs, getBillSubmitType() versus draft.
            submitBill(false + "", "", getBillSubmitType(), this);
        } else {
            submitBill("false", "", "draft", this);
        }
    }

    // BillParent中调用 获取客户列表后手动选择客户，在此处设置客户类型
    @Override
    protected void onBCtypeResult(BaseBCtypeModel.DetailBean bean) {
        super.onBCtypeResult(bean);

        // Shows a balance at once from the picked record, for example araptotal 500 minus
        // prearaptotal 200 gives 300, before the server lookup below can replace it.
        double debttotal = ComFunc.doubleFromString(bean.getAraptotal()) - ComFunc.doubleFromString(bean.getPrearaptotal());
        setCtypeTotal(debttotal);

        tvCfullname.setText(bean.getFullname());
        ndxModel_ExpenseBill.bctypeid = bean.getTypeid();
        ndxModel_ExpenseBill.bcfullname = bean.getFullname();

        // The server balance arrives later and overwrites the value shown from the picker record.
        getBCtypeInfo(ndxModel_ExpenseBill.bctypeid, ClientType.BCTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });
    }

    @Override
    protected void onTCLongClick(View v) {
        // Only offers the delete dialog when there is something to clear; the customer is checked
        // by model id, the other fields by their shown text.
        if (v.getId() == llytCtypeWithArtotal.getId()) {
            if (!ndxModel_ExpenseBill.getBctypeid().equals("")) {
                showComfirm(tvCfullname, l);
            }
        } else if (v.getId() == llytPayAccount.getId()) {
            // An empty pay account text means nothing is chosen, so a long press does nothing.
            if (!tvPayAccount.getText().toString().equals("")) {
                showComfirm(tvPayAccount, l);
            }
        } else if (v.getId() == llytDtype.getId()) {
            if (!tvDtype.getText().toString().equals("")) {
                showComfirm(tvDtype, l);
            }
        } else if (v.getId() == llytEtype.getId()) {
            if (!tvEtype.getText().toString().equals("")) {
                showComfirm(tvEtype, l);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK change nothing, but the flag below is still reset.
        if (resultCode == RESULT_OK) {
            // TO_SELECT_ATYPE is shared by the payment account picker and the expense item picker.
            // isActivitySelect is the only thing that tells them apart.
            if (requestCode == ConstResult.TO_SELECT_ATYPE) {// 费用项目
                // Both pickers that use this code return a BaseAtypeInfo under the result extra.
                BaseAtypeInfo baseAtypeInfo = (BaseAtypeInfo) data.getSerializableExtra("result");
                if (isActivitySelect) {
                    //选取付款通道
                    tvPayAccount.setText(baseAtypeInfo.getFullname());
                    tvPayAccount.setTag(baseAtypeInfo.getTypeid());
                    ndxModel_ExpenseBill.stypeid = baseAtypeInfo.getTypeid();
                    ndxModel_ExpenseBill.sfullname = baseAtypeInfo.getFullname();
                } else {
                    //选取费用项目，为某个明细项赋值
                    DetailModel_ExpenseBill item = datas.get(adapter.getClickPosition());
                    // Fills the row at the adapter's recorded click position with the chosen
                    // expense item, then refreshes the list and total.
                    item.setAfullname(baseAtypeInfo.getFullname());
                    item.setAtypeid(baseAtypeInfo.getTypeid());
                    item.setAusercode(baseAtypeInfo.getUsercode());
                    refreshSumValue();
                }
            } else if (requestCode == ConstResult.TO_SELECT_DEPARTMENT) {// 部门
                // The department changes both view and model, then custom field defaults tied to
                // that department are fetched.
                BaseInfoModel baseDtypeInfo = (BaseInfoModel) data.getSerializableExtra("result");
                tvDtype.setText(baseDtypeInfo.getFullname());
                tvDtype.setTag(baseDtypeInfo.getTypeid());
                ndxModel_ExpenseBill.dfullname = baseDtypeInfo.getFullname();
                ndxModel_ExpenseBill.dtypeid = baseDtypeInfo.getTypeid();
                // This lookup may overwrite custom field values already typed, once its response
                // arrives.
                getUserdefinedRelationInfo("dtype", ndxModel_ExpenseBill.dtypeid);


            } else if (requestCode == ConstResult.TO_SELECT_EMPLOYEE) {// 职员
                BaseETypeInfo baseETypeInfo = (BaseETypeInfo) data.getSerializableExtra("result");
                tvEtype.setText(baseETypeInfo.getFullname());
                tvEtype.setTag(baseETypeInfo.getTypeid());
                ndxModel_ExpenseBill.efullname = baseETypeInfo.getFullname();
                ndxModel_ExpenseBill.etypeid = baseETypeInfo.getTypeid();
                getUserdefinedRelationInfo("etype", ndxModel_ExpenseBill.etypeid);
            }
        }
        // Reset after every result, including cancelled ones, so a later expense item pick is not
        // mistaken for a pay account pick.
        isActivitySelect = false;
    }

    private void getUserdefinedRelationInfo(String basetype, String basetypeid) {
        // Asks the server for custom field 1 to 5 values tied to one department or employee record
        // for this bill's vchtype; the answer arrives asynchronously.
        LiteHttp.with(this)
                .erpServer()
                .method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", "获取基础资料关联的单据自定义字段1-5")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchtype", billvchtype)
                .jsonParam("basetype", basetype)
                .jsonParam("basetypeid", basetypeid)

                .successListener(new LiteHttp.SuccessListener() {

                    @Override
                    public void onSuccess(int requestId, String msg, String method, JSONObject detObj) throws JSONException {
                        // A negative requestId carries an error message, which is only shown as a
                        // toast.
                        if (requestId < 0) {
                            showToast(msg);
                        } else {
                            // Expects json.detail to be an array of objects with type and value; a
                            // missing key throws JSONException out of this callback.
                            JSONObject jsonObject = detObj.getJSONObject("json");
                            JSONArray jsonDetArray = jsonObject.getJSONArray("detail");

                            for (int i = 0; i < jsonDetArray.length(); i++) {
                                JSONObject userdefinedobject = jsonDetArray.getJSONObject(i);
                                // Type is matched case-insensitively; an entry of type
                                // UserDefined02 with value A sets userdefined02 and edtCustom02 to
                                // A, and unknown types are skipped.
                                String name = userdefinedobject.getString("type").toLowerCase();
                                String defaultValue = userdefinedobject.getString("value");

                                if (name.equals("userdefined01")) {
                                    ndxModel_ExpenseBill.setUserdefined01(defaultValue);
                                    // The edit fields are null-checked because the response can
                                    // arrive at any time; the model is updated either way.
                                    if (edtCustom01 != null) {
                                        edtCustom01.setText(ndxModel_ExpenseBill.getUserdefined01());
                                    }
                                } else if (name.equals("userdefined02")) {
                                    ndxModel_ExpenseBill.setUserdefined02(defaultValue);
                                    if (edtCustom02 != null) {
                                        edtCustom02.setText(ndxModel_ExpenseBill.getUserdefined02());
                                    }

                                } else if (name.equals("userdefined03")) {
                                    ndxModel_ExpenseBill.setUserdefined03(defaultValue);
                                    if (edtCustom03 != null) {
                                        edtCustom03.setText(ndxModel_ExpenseBill.getUserdefined03());
                                    }

                                } else if (name.equals("userdefined04")) {
                                    ndxModel_ExpenseBill.setUserdefined04(defaultValue);
                                    if (edtCustom04 != null) {
                                        edtCustom04.setText(ndxModel_ExpenseBill.getUserdefined04());
                                    }

                                } else if (name.equals("userdefined05")) {
                                    ndxModel_ExpenseBill.setUserdefined05(defaultValue);
                                    if (edtCustom05 != null) {
                                        edtCustom05.setText(ndxModel_ExpenseBill.getUserdefined05());
                                    }

                                }


                            }


                        }


                    }
                }).failureListener(new LiteHttp.FailureListener() {
            // A failed request is ignored, leaving the current custom field values as they are.
            @Override
            public void onFailure(Exception e) {

            }
        }).post();

    }

    // 增加费用费用项目
    private void addItem() {
        // At most 30 lines; a 31st is refused with a toast.
        if (datas.size() >= 30) {
            ToastUtils.getInstance().show(ExpensesBillfromv300.this, "最多可添加30个费用明细");
            return;
        }
        // Closes any swiped-open rows before the list changes.
        SwipeViewSubject.get().notifyAllClose(this, false);

        DetailModel_ExpenseBill item = new DetailModel_ExpenseBill();
        // The new line is numbered from the current count, so with two lines it becomes 费用3.
        item.setNumber("费用" + (datas.size() + 1));
        datas.add(item);
        refreshSumValue();
        // Focus and a full scroll down bring the new line into view inside the scroll view.
        billScrollView.requestFocus();
        billScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    protected void refreshSumValue() {
        // Refreshes the adapter first, then recomputes the header total from datas.
        adapter.notifyDataChanged(false);
        setTotal();
    }

    private void setTotal() {
        // Sums each line total as a double, so lines of 12.5 and 7.5 give 20.0 before totalToZero
        // formats it.
        double total = 0;
        for (DetailModel_ExpenseBill item : datas) {
            total = total + ComFunc.StringToDouble(item.getTotal());
        }
        // This overwrites any value in the total field, including a total loaded from the stored
        // bill.
        tvTotaltotal.setText(ComFunc.totalToZero(total));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page started in onResume under the same name.
        StatService.onPageEnd(this, "费用单ExpensesBillfromv300p");
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    protected boolean saveCheck(boolean isFormalBill) {

        // With no lines at all, a dialog offers to add one and the save is refused.
        if (datas.size() == 0) {
            NormalDialog.initContinueDialogL(
                    mContext,
                    "提示",
                    "请添加费用项目",
                    "添加费用项目",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            dialog.dismiss();
                            // Clicking the add button goes through onClick into addItem, so the 30
                            // line cap and numbering still apply.
                            btnAddItem.performClick();// 没有明细时自动添加一条费用项目
                        }
                    }).show();
            return false;
        }
        // Saving is allowed only when no line fails the per-line checks.
        return !hasEmptyItem(isFormalBill);
    }

    private boolean hasEmptyItem(boolean isFormalBill) {
        // Collects problems for every line before showing one dialog, so the user sees all of them
        // at once.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < datas.size(); i++) {
            DetailModel_ExpenseBill item = datas.get(i);
            if (StringUtils.isNullOrEmpty(item.getAfullname())) {
                sb.append("第" + (i + 1) + "行费用项目不能为空" + "\n");
            }
            // A blank or unparsable total is checked as 0 here; drafts may keep zero amounts but
            // still need an expense item on each line.
            double total = DecimalUtils.stringToDouble(item.getTotal());
            if (total == 0 && isFormalBill)
                sb.append("第" + (i + 1) + "行金额不能为空或零" + "\n");
        }
        // An empty message means every line passed; otherwise line numbers are 1-based, so a
        // second line with neither item nor amount on a formal save gives two messages for row 2.
        if (sb.toString().equals("")) {
            return false;
        } else {
            NormalDialog.initCancelDialog(ExpensesBillfromv300.this, "提示", sb.toString()).show();
            return true;
        }
    }

    // 读取配置从控件中获取model的数据
    @Override
    protected void beforeSaveBill() {
        // The saved bill total is the shown sum of lines, not a separately stored value.
        ndxModel_ExpenseBill.billtotal = tvTotaltotal.getText().toString();
        // Paid and unpaid totals are only written when the paid row is enabled; otherwise the
        // model keeps whatever it had.
        if (AppSetting.getAppSetting().getBool("showpaidtotal")) {
            ndxModel_ExpenseBill.paidtotal = edtPaidtotal.getText().toString();
            // Unpaid is total minus paid, so 100 with 30 paid gives 70; a blank paid field goes
            // through StringToDouble like any other text.
            ndxModel_ExpenseBill.unpaidtotal = ComFunc.totalToZero(ComFunc.StringToDouble(ndxModel_ExpenseBill.billtotal) - ComFunc.StringToDouble(ndxModel_ExpenseBill.paidtotal));
        }
        ndxModel_ExpenseBill.summary = edtComment.getText().toString();


        // Each custom field is copied from its edit field only when the bill config enables it, so
        // disabled fields keep their model values.
        if (billConfigModel.userdefined01) {
            ndxModel_ExpenseBill.userdefined01 = edtCustom01.getText().toString();
        }
        if (billConfigModel.userdefined02) {
            ndxModel_ExpenseBill.userdefined02 = edtCustom02.getText().toString();
        }
        if (billConfigModel.userdefined03) {
            ndxModel_ExpenseBill.userdefined03 = edtCustom03.getText().toString();
        }
        if (billConfigModel.userdefined04) {
            ndxModel_ExpenseBill.userdefined04 = edtCustom04.getText().toString();
        }
        if (billConfigModel.userdefined05) {
            ndxModel_ExpenseBill.userdefined05 = edtCustom05.getText().toString();
        }

        // The custom field captions are copied every time, whatever the config says.
        ndxModel_ExpenseBill.userdefinedname01 = tv_userdefinename01.getText().toString();
        ndxModel_ExpenseBill.userdefinedname02 = tv_userdefinename02.getText().toString();
        ndxModel_ExpenseBill.userdefinedname03 = tv_userdefinename03.getText().toString();
        ndxModel_ExpenseBill.userdefinedname04 = tv_userdefinename04.getText().toString();
        ndxModel_ExpenseBill.userdefinedname05 = tv_userdefinename05.getText().toString();

    }

    // 从model中获取title明细的JSON数据
    @Override
    protected JSONObject packageBillTitle(String again, String hintcode) {
        JSONObject titleJSON = new JSONObject();
        try {

            // New bills always take today's date in yyyy-MM-dd; edited bills keep the date they
            // were loaded with.
            if (!isModifyBill) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // 给单据日期默认当前日期
                ndxModel_ExpenseBill.billdate = sdf.format(new Date());
            }
            titleJSON.put("hintcode", hintcode);
            titleJSON.put("timestamp", ndxModel_ExpenseBill.getTimestamp());
            titleJSON.put("_typevalue", ndxModel_ExpenseBill.get_typevalue());
            titleJSON.put("vchcode", ndxModel_ExpenseBill.getVchcode());
            titleJSON.put("date", ndxModel_ExpenseBill.getBilldate());
            titleJSON.put("bctypeid", ndxModel_ExpenseBill.getBctypeid());
            titleJSON.put("externalvchcode", ndxModel_ExpenseBill.externalvchcode);
            titleJSON.put("externalvchtype", ndxModel_ExpenseBill.externalvchtype);
            // The pay account id comes from the view tag, set by the picker or
            // displayNdxDataByView and cleared to an empty string by the delete listener.
            titleJSON.put("stypeid", (String) tvPayAccount.getTag());
            titleJSON.put("etypeid", ndxModel_ExpenseBill.getEtypeid());
            titleJSON.put("dtypeid", ndxModel_ExpenseBill.getDtypeid());
            // Summary is read from the edit field directly, matching what beforeSaveBill stored in
            // the model.
            titleJSON.put("summary", edtComment.getText().toString());
            titleJSON.put("billtotal", ndxModel_ExpenseBill.getBilltotal());
            titleJSON.put("paidtotal", ndxModel_ExpenseBill.getPaidtotal());
            // _type and guid come from billNdxModel, not from the expense header model.
            titleJSON.put("_type", billNdxModel.get_type());
            titleJSON.put("guid", billNdxModel.getGuid());
            titleJSON.put("again", again);


            titleJSON.put("userdefined01", ndxModel_ExpenseBill.getUserdefined01());
            titleJSON.put("userdefined02", ndxModel_ExpenseBill.getUserdefined02());
            titleJSON.put("userdefined03", ndxModel_ExpenseBill.getUserdefined03());
            titleJSON.put("userdefined04", ndxModel_ExpenseBill.getUserdefined04());
            titleJSON.put("userdefined05", ndxModel_ExpenseBill.getUserdefined05());


        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned.
            e.printStackTrace();
        }
        return titleJSON;
    }

    // 从datas中获取detail明细的JSON数据
    @Override
    protected JSONArray packageBillDetail() {
        JSONArray jsonArray = new JSONArray();
        // One JSON object per line, in list order, so line order on the server follows the order
        // on screen.
        for (DetailModel_ExpenseBill item : datas) {
            JSONObject object = new JSONObject();
            try {
                object.put("dlyorder", item.getDlyorder());
                object.put("wlbcustom01", item.getWlbcustom01());
                object.put("wlbcustom02", item.getWlbcustom02());
                object.put("wlbcustom03", item.getWlbcustom03());
                object.put("externalvchcode", item.getExternalvchcode());
                object.put("externaldlyorder", item.getExternaldlyorder());
                object.put("atypeid", item.getAtypeid());
                object.put("total", item.getTotal());
                object.put("comment", item.getComment());

                object.put("snrelationdlyorder", item.getSnrelationdlyorder());
                object.put("freedom01", item.getFreedom01());
                object.put("freedom02", item.getFreedom02());
                object.put("freedom03", item.getFreedom03());
                object.put("freedom04", item.getFreedom04());
                object.put("freedom05", item.getFreedom05());
                object.put("userdefined01", item.getUserdefined01());
                object.put("userdefined02", item.getUserdefined02());
                object.put("userdefined03", item.getUserdefined03());
                object.put("userdefined04", item.getUserdefined04());
                object.put("userdefined05", item.getUserdefined05());

                // A line whose object fails to build is left out of the array instead of stopping
                // the whole bill.
                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    @Override
    protected Intent toPrintDifferent(Intent intent) {
        intent.putExtra("billtype", "expensebill");
        // Gives the print screen the current lines through the shared holder before the intent is
        // used.
        BillViewDataHolder.getInstance().setBillDetails(datas);
        return intent;
    }

    // 设置要打印的model数据
    @Override
    protected void toPrint(String querytype) {
        ArrayList<DetailModel_Bill> billdetailmod_expense = new ArrayList<DetailModel_Bill>();
        for (Object model : datas) {
            // Each line is converted through modelA2B into a new DetailModel_ExpenseBill before
            // being passed as a DetailModel_Bill.
            DetailModel_ExpenseBill billdetail = ComFunc.modelA2B(model, DetailModel_ExpenseBill.class);
            billdetailmod_expense.add(billdetail);
        }
        // 费用子单暂时为空
        ArrayList<NdxModel_Bill> billndxmod_expense = new ArrayList<NdxModel_Bill>();
        ArrayList<DetailModel_Bill> billdetailmod_sub = new ArrayList<DetailModel_Bill>();
        // Starts the bill option screen with the header model, the converted lines, empty sub-bill
        // lists, an empty list and 0 for the two slots this bill does not use.
        BillOptionActivity.start(ExpensesBillfromv300.this, BillType.BillTypeComFunc.billTypeConvertToVchtype("expensebill"), querytype, "expensebill", ndxModel_ExpenseBill, billdetailmod_expense, billdetailmod_sub, billSNList,
                new ArrayList<>(), billsAnnex, 0, bUploadAnnexFile);
    }

    @Override
    protected void setBillNumberAfterSubmit(String billNumber) {
        // Stores the number in the same model that toPrint and toPrintSetNdxModel pass on.
        ndxModel_ExpenseBill.billnumber = billNumber;
    }

    // 选择打印模板后，传递model
    @Override
    protected Intent toPrintSetNdxModel(Intent intent) {
        // The whole header model is sent as a serializable extra to the screen that uses the
        // chosen print template.
        intent.putExtra("billndxmodel", ndxModel_ExpenseBill);
        return intent;
    }

    /**
     * 返回提示
     */
    public void showBackNotice() {
        // Confirming finishes the activity without saving; cancelling only closes the dialog.
        NormalDialog.initBackAndCancelDialog(this, "提示", "单据未提交，确定离开？", new NormalDialog.DialogButtonOnClick() {

            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                finish();
            }
        }, new NormalDialog.DialogButtonOnClick() {

            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showBackNotice();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the leave confirmation; home, app switch and menu are only logged.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                showBackNotice();
                break;
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
        }
        // Returns false for every key, including back.
        return false;
    }

    @Override
    protected String getServerLimitMethod() {
        // Fixed server method name for this bill type, separate from submitexpensesbill set as
        // method in getSelfPageParams.
        return "initexpensesbill";
    }
}
