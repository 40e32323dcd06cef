/*
 * Runs the Android screen for entering and submitting an expense bill. The bill has a header
 * (counterparty, pay account, department, employee, paid amount, remark and custom fields) and up
 * to 30 expense lines, each with an expense item and an amount. The class plugs into BillParent
 * through overridden hooks: getSelfPageParams sets the bill type and permissions, initNdxView and
 * initDetailView bind the views, the displayNdx and displayDetailData hooks load an existing bill,
 * and beforeSaveBill, saveCheck and the two package methods build the submission. Header state
 * lives in ndxModel_ExpenseBill and line state in datas, a list the adapter shows and edits.
 * Picker screens report back through onActivityResult, keyed by request code.
 */
package com.nordenia.business.bills.billactivity.otherbusiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.adapter.ExpenseItemAdapter;
import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.business.bills.billinterface.BillOptionActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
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
 * @Description: 费用单
 */
public class ExpensesBill extends BillParent implements View.OnClickListener {

    private ScrollView billScrollView;
    private LinearLayout llytTotaltotal;
    private LinearLayout llytPayAccount;
    private TextView tvPayAccount;
    private TextView tvArtotal;//客户欠款额
    private TextView tvArtotalStatus;//“欠”字状态
    private EditText edtPaidtotal;
    private LinearLayout llytDtype;//部门所在行
    private TextView tvDtype;
    private LinearLayout llytEtype;//职员所在行
    private LinearLayout llytPaidtotal;//付款所在行
    private TextView tvEtype;
    private ListViewForScrollView listView;
    private EditText tvTotaltotal;
    private LinearLayout llytCtypeWithArtotal;

    private View divDtype;
    private View divEtype;
    private View divPaidtotal;

    private Button btnAddItem;
    private Button btnSubmit;

    private TextView tvCfullname;
    private LinearLayout llyttotal;

    private TextView labelFullname;

    private NdxModel_ExpenseBill ndxModel_ExpenseBill = new NdxModel_ExpenseBill();

    private ArrayList<DetailModel_ExpenseBill> datas = new ArrayList<>();
    private ExpenseItemAdapter adapter;

    private boolean isActivitySelect;//Activity中选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and action-bar title are set before super.onCreate, so they are already in
        // place when the parent's creation logic runs.
        setContentView(R.layout.activity_expenses_bill);
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(title)) {
            getActionBar().setTitle("费用单");
        } else {
            getActionBar().setTitle(title);
        }
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("ExpensesBill", this);
        // Read after super.onCreate, because billNdxModel is used only from then on. An "edit"
        // operation makes packageBillTitle keep the loaded bill date instead of stamping today's
        // date.
        isModifyBill = billNdxModel.getOperation().equals("edit");
        mBluetoothScannerModel.setBilltype("expensebill");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "费用单ExpensesBillp");
    }

    @Override
    protected void getSelfPageParams() {
        super.getSelfPageParams();
        // Every bill-specific setting here is keyed on "expensebill". The parent uses these fields
        // for permissions, the voucher type and the server submit method name.
        viewPrice = true;
        savePermission = RecheckMenuJur.getBillSaveJur("expensebill");
        bUploadAnnexFile = RecheckMenuJur.getBillAnnexJur("expensebill");
        billvchtype = BillType.BillTypeComFunc.billTypeConvertToVchtype("expensebill");
        billtype = "expensebill";
        method = "submitexpensesbill";
        billsAnnex = (ArrayList) getIntent().getSerializableExtra("billannexs");
    }

    @Override
    protected void setDefaultData() {
        // Seeds employee and department from the app-wide defaults. Only the names reach the views
        // here; the ids stay in the model, and packageBillTitle reads them from there, so the
        // defaults are submitted even though no picker was used.
        ndxModel_ExpenseBill.efullname = AppSetting.getAppSetting().getDefaultAgent();
        ndxModel_ExpenseBill.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        ndxModel_ExpenseBill.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        ndxModel_ExpenseBill.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();

        tvEtype.setText(ndxModel_ExpenseBill.efullname);
        tvDtype.setText(ndxModel_ExpenseBill.dfullname);
        setNextEnabled();
    }

    /**
     * 设置客户欠款额
     *
     * @param debtTotal
     */
    protected void setCtypeTotal(double debtTotal) {
        // Written as two comparisons, so any nonzero debt of either sign shows the row. For
        // example, -50 shows the debt label and "￥" plus the formatted amount, while 0 (or NaN,
        // which fails both tests) clears the text and hides the row.
        if (debtTotal > 0 || debtTotal < 0) {
            tvArtotalStatus.setText("欠");
            tvArtotalStatus.setVisibility(View.VISIBLE);
            tvArtotal.setText("￥" + ComFunc.totalToZero(debtTotal));
            llyttotal.setVisibility(View.VISIBLE);
        } else {
            tvArtotal.setText("");
            tvArtotalStatus.setVisibility(View.GONE);
            llyttotal.setVisibility(View.GONE);
        }
    }

    //单据抬头模型
    @Override
    protected NdxModel_Bill getNdxModelBill() {
        return ndxModel_ExpenseBill;
    }

    //抬头单据赋值
    @Override
    protected void displayNdxDataByView() {
        // A bill whose _type equals "草稿" is treated as a draft by the parent.
        isDraft = ndxModel_ExpenseBill.get_type().equals("草稿");

        tvCfullname.setText(ndxModel_ExpenseBill.getBcfullname());
        // The counterparty's debt row is filled in only when the callback delivers the default
        // info, not from the header model.
        getBCtypeInfo(ndxModel_ExpenseBill.bctypeid, ClientType.BCTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                setCtypeTotal(ComFunc.StringToDouble(defaultInfo.getDebttotal()));
            }
        });
        tvTotaltotal.setText(ndxModel_ExpenseBill.getBilltotal());
        edtPaidtotal.setText(ndxModel_ExpenseBill.getPaidtotal());
        tvPayAccount.setText(ndxModel_ExpenseBill.getSfullname());
        // Each picker field keeps its display name in the text and its id in the tag.
        // packageBillTitle reads the pay-account id from this tag, so text and tag must be set
        // together.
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
    protected void displayNdxDataFromModel(Object obj) {
        // Replaces the whole header model, so the instance filled by setDefaultData is discarded
        // and every later read and write uses the loaded bill.
        ndxModel_ExpenseBill = (NdxModel_ExpenseBill) obj;
    }

    @Override
    protected void displayDetailData(ArrayList<Object> datas) {
        // The loaded lines are copied into the list the adapter shares, and each is relabelled by
        // its position: the first line gets "费用1", the second "费用2", whatever numbers they carried
        // before.
        this.datas.clear();
        for (int i = 0; i < datas.size(); i++) {
            DetailModel_ExpenseBill detailModel_ExpenseBill = (DetailModel_ExpenseBill) datas.get(i);
            detailModel_ExpenseBill.setNumber("费用" + (i + 1));
            this.datas.add(detailModel_ExpenseBill);
        }
        // Redraws the list, recomputes the total and re-evaluates the submit button in one call.
        refreshSumValue();
    }

    //初始化抬头、底部界面
    @Override
    protected void initNdxView() {
        billScrollView = findViewById(R.id.bill_scrollview);

        tvArtotalStatus = (TextView) findViewById(R.id.choosebill_tvstatus);
        tvArtotal = (TextView) findViewById(R.id.choosebill_tvtotal);
        tvCfullname = (TextView) findViewById(R.id.tv_cfullname);
        llyttotal = (LinearLayout) findViewById(R.id.layout_artotal_llyttotal);
        llytCtypeWithArtotal = (LinearLayout) findViewById(R.id.layout_ctype_with_artotal);
        llyttotal.setVisibility(View.GONE);

        labelFullname = (TextView) findViewById(R.id.label_fullname);
        // The counterparty label is reused from a shared layout. Its icons are stripped and a 10dp
        // left padding, converted to pixels for this screen's density, is applied.
        labelFullname.setText(com.telvolia.core.R.string.bcfullname);
        labelFullname.setCompoundDrawables(null, null, null, null);
        labelFullname.setPadding(DimenUtil.dp2px(this, 10.0f), 0, 0, 0);

        llytTotaltotal = (LinearLayout) findViewById(R.id.bill_title_llyttotaototal);
        tvTotaltotal = (EditText) findViewById(R.id.bill_title_totaltotal);
        llytPayAccount = (LinearLayout) findViewById(R.id.bill_title_llytpayaccount);
        tvPayAccount = (TextView) findViewById(R.id.bill_title_tvpayaccount);

        btnAddItem = (Button) findViewById(R.id.btnadditem);
        btnSubmit = (Button) findViewById(R.id.btnsubmit);

        llytDtype = (LinearLayout) findViewById(R.id.bill_title_llytdepartment);
        tvDtype = (TextView) findViewById(R.id.bill_title_department);
        // Department, employee, counterparty and pay-account rows all share the same long-click
        // listener, which routes to onTCLongClick to offer clearing the field.
        llytDtype.setOnClickListener(this);
        llytDtype.setOnLongClickListener(onLongClickListener);
        divDtype = findViewById(R.id.bill_title_divdepartment);


        llytEtype = (LinearLayout) findViewById(R.id.bill_title_llytetype);
        tvEtype = (TextView) findViewById(R.id.bill_title_etype);
        llytEtype.setOnClickListener(this);
        llytEtype.setOnLongClickListener(onLongClickListener);
        divEtype = findViewById(R.id.bill_title_divetype);

        // The counterparty row opens the parent's counterparty picker, whose result comes back
        // through onBCtypeResult.
        llytCtypeWithArtotal.setOnClickListener(new modifyBCTypeOnClick());
        llytCtypeWithArtotal.setOnLongClickListener(onLongClickListener);

        llytPayAccount.setOnClickListener(this);
        llytPayAccount.setOnLongClickListener(onLongClickListener);
        btnAddItem.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // Each optional row's divider copies the row's visibility, so hiding a row never leaves a
        // stray divider behind.
        llytDtype.setVisibility(billConfigModel.dtype ? View.VISIBLE : View.GONE);
        divDtype.setVisibility(llytDtype.getVisibility());

        llytEtype.setVisibility(billConfigModel.etype ? View.VISIBLE : View.GONE);
        divEtype.setVisibility(llytEtype.getVisibility());

        llytPaidtotal = (LinearLayout) findViewById(R.id.bill_title_llytpaidtotal);
        edtPaidtotal = findViewById(R.id.bill_title_paidtotal);
        // The watcher is bound to the same field it watches and is given the value 2.
        edtPaidtotal.addTextChangedListener(new DecimalTextWhatcher(edtPaidtotal, 2));
        divPaidtotal = findViewById(R.id.bill_title_divider_paidtotal);
        // The paid row is hidden when the "showpaidtotal" setting is off. beforeSaveBill checks
        // the same setting before reading this field, so a hidden field is never saved.
        if (!AppSetting.getAppSetting().getBool("showpaidtotal")) {
            llytPaidtotal.setVisibility(View.GONE);
            divPaidtotal.setVisibility(llytPaidtotal.getVisibility());
        }
        // Called after the header rows are bound, so the parent's common title fields,
        // custom-field values and config-driven visibility are applied on top.
        initCommonTitleView();
        initUserdefineValue();
        showViewByConfig();

        // Each editable header field gets its own focus listener instance.
        edtComment.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        edtCustom01.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        edtCustom02.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        edtCustom03.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        edtCustom04.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        edtCustom05.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
    }

    @Override
    protected String getServerLimitMethod() {
        return "initexpensesbill";
    }

    @Override
    protected void initBottomView() {
    }

    @Override
    protected void initDetailView() {
        listView = (ListViewForScrollView) findViewById(R.id.listview);
        // The adapter holds the same datas list this class mutates. Any add, clear or relabel must
        // be followed by refreshSumValue or notifyDataChanged for the list to redraw.
        adapter = new ExpenseItemAdapter(this, datas);
        adapter.setOnExpenseTypeEvent(new ExpenseItemAdapter.OnExpenseTypeEvent() {
            @Override
            public void onClick(int position) {
            }

            @Override
            public void onEditTotal(DetailModel_ExpenseBill model) {
                // An amount edit changes only the total, so the submit button is left alone here.
                setTotal();
            }

            @Override
            public void onDelete() {
                // A delete can drop the line count to zero, so the submit state is re-evaluated
                // along with the total.
                setTotal();
                setNextEnabled();
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. Only these five views register this class as their
        // click listener.
        int i = v.getId();
        if (i == llytEtype.getId()) {
            BaseInfoCommon.baseEtypeInfo(this);

        } else if (i == llytDtype.getId()) {
            BaseInfoCommon.baseDtypeInfo(this);
        } else if (i == llytPayAccount.getId()) {
            // Raises the flag before opening the account picker. The shared TO_SELECT_ATYPE result
            // is then applied to the header instead of to a detail line.
            isActivitySelect = true;
            BaseInfoCommon.baseExpansePayAccount(this, getRString(com.telvolia.core.R.string.payfullnameselect));
        } else if (i == btnAddItem.getId()) {
            addItem();
        } else if (i == btnSubmit.getId()) {
            submit();
        }
    }

    /**
     * 选择了客户调整完单据格式后调用此方法
     *
     * @param result
     */
    @Override
    protected void onBCtypeResult(BaseBCtypeModel.DetailBean result) {
        super.onBCtypeResult(result);
        // Shows an immediate debt figure from the picked record, receivable minus prepaid: 300 -
        // 100 gives 200, shown as "￥200". The callback below later overwrites it with the
        // debttotal from the counterparty's default info.
        setCtypeTotal(ComFunc.doubleFromString(result.getAraptotal()) - ComFunc.doubleFromString(result.getPrearaptotal()));
        tvCfullname.setText(result.getFullname());
        ndxModel_ExpenseBill.bctypeid = result.getTypeid();
        ndxModel_ExpenseBill.bcfullname = result.getFullname();
        // The id is stored in the model before the lookup runs, so the lookup uses the newly
        // picked counterparty.
        getBCtypeInfo(ndxModel_ExpenseBill.bctypeid, ClientType.BCTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                setCtypeTotal(ComFunc.StringToDouble(defaultInfo.getDebttotal()));
            }
        });
        setNextEnabled();
    }

    @Override
    protected void onTCLongClick(View view) {
        // Offers the clear-confirmation only when there is something to clear. The counterparty is
        // tested by its model id; the other fields are tested by their displayed text.
        if (view.getId() == llytCtypeWithArtotal.getId()) {
            if (!ndxModel_ExpenseBill.getBctypeid().equals("")) {
                showComfirm(tvCfullname, l);
            }
        } else if (view.getId() == llytPayAccount.getId()) {
            if (!tvPayAccount.getText().toString().equals("")) {
                showComfirm(tvPayAccount, l);
            }

        } else if (view.getId() == llytDtype.getId()) {
            if (!tvDtype.getText().toString().equals("")) {
                showComfirm(tvDtype, l);
            }
        } else if (view.getId() == llytEtype.getId()) {
            if (!tvEtype.getText().toString().equals("")) {
                showComfirm(tvEtype, l);
            }
        }
    }

    /**
     * Clears one header field everywhere it is held: the displayed text, the tag and the matching
     * pair of model fields. Which pair is cleared depends on the view's id.
     */
    private BillParent.OnNdxDeleteConfirmListener l = new BillParent.OnNdxDeleteConfirmListener() {
        @Override
        public void onDelete(TextView textView) {
            textView.setText("");
            if (textView.getId() == tvCfullname.getId()) {
                ndxModel_ExpenseBill.bctypeid = "";
                ndxModel_ExpenseBill.bcfullname = "";
                tvCfullname.setTag("");
                // Only the counterparty and pay-account branches re-run setNextEnabled. Its result
                // depends on the line count alone, so this does not change the button.
                setNextEnabled();
            } else if (textView.getId() == tvPayAccount.getId()) {
                ndxModel_ExpenseBill.stypeid = "";
                ndxModel_ExpenseBill.sfullname = "";
                tvPayAccount.setTag("");
                setNextEnabled();
            } else if (textView.getId() == tvDtype.getId()) {
                ndxModel_ExpenseBill.dtypeid = "";
                ndxModel_ExpenseBill.dfullname = "";
                tvDtype.setTag("");
            } else if (textView.getId() == tvEtype.getId()) {
                ndxModel_ExpenseBill.etypeid = "";
                ndxModel_ExpenseBill.efullname = "";
                tvEtype.setTag("");
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_ATYPE) {
                // 科目：付款账户或费用项目
                BaseAtypeInfo baseInfo = (BaseAtypeInfo) data.getSerializableExtra("result");
                // TO_SELECT_ATYPE serves both the pay-account picker and a detail line's expense
                // item; only the pay-account row sets isActivitySelect, so false means the pick
                // belongs to the line at the adapter's click position.
                if (isActivitySelect) {
                    tvPayAccount.setText(baseInfo.getFullname());
                    tvPayAccount.setTag(baseInfo.getTypeid());
                    ndxModel_ExpenseBill.stypeid = baseInfo.getTypeid();
                    ndxModel_ExpenseBill.sfullname = baseInfo.getFullname();
                    setNextEnabled();
                } else {
                    // The expense item goes to the line whose picker was last opened, as recorded
                    // by the adapter's click position. refreshSumValue then redraws the new name.
                    DetailModel_ExpenseBill changeAfulltype = datas.get(adapter.getClickPosition());
                    changeAfulltype.setAfullname(baseInfo.getFullname());
                    changeAfulltype.setAtypeid(baseInfo.getTypeid());
                    changeAfulltype.setAusercode(baseInfo.getUsercode());
                    refreshSumValue();
                }
            } else if (requestCode == ConstResult.TO_SELECT_DEPARTMENT) {
                // 部门
                BaseInfoModel result = (BaseInfoModel) data.getSerializableExtra("result");
                tvDtype.setText(result.getFullname());
                tvDtype.setTag(result.getTypeid());
                ndxModel_ExpenseBill.dfullname = result.getFullname();
                ndxModel_ExpenseBill.dtypeid = result.getTypeid();
            } else if (requestCode == ConstResult.TO_SELECT_EMPLOYEE) {
                // 职员
                BaseETypeInfo result = (BaseETypeInfo) data.getSerializableExtra("result");
                tvEtype.setText(result.getFullname());
                tvEtype.setTag(result.getTypeid());
                ndxModel_ExpenseBill.efullname = result.getFullname();
                ndxModel_ExpenseBill.etypeid = result.getTypeid();
            }
        }
        // Reset for every result, including cancelled ones. Otherwise a cancelled pay-account pick
        // would send the next expense-item pick to the header.
        isActivitySelect = false;
    }

    /**
     * 添加1条费用明细
     */
    private void addItem() {
        // Caps the bill at 30 lines. At 30 the method shows a toast and adds nothing.
        if (datas.size() >= 30) {
            ToastUtils.getInstance().show(this, "最多可添加30个费用明细");
            return;
        }
        // Closes any swiped-open rows first, so no row is left showing its swipe actions when the
        // list redraws.
        SwipeViewSubject.get().notifyAllClose(this, false);
        DetailModel_ExpenseBill detail = new DetailModel_ExpenseBill();
        // The label is based on the current count: with two lines, the new one gets "费用3".
        detail.setNumber("费用" + (datas.size() + 1));
        datas.add(detail);
        refreshSumValue();
        //滚动到底部
        billScrollView.requestFocus();
        billScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * 刷新合计数据
     */
    @Override
    protected void refreshSumValue() {
        // The adapter, the total and the submit button are refreshed in this order after any
        // change to the lines.
        adapter.notifyDataChanged(false);
        setTotal();
        setNextEnabled();
    }

    private void setTotal() {
        // Sums every line's amount as parsed by StringToDouble. Lines "12.5" and "7.5" give 20.0,
        // which is formatted by totalToZero and written to the total field.
        double total = 0.00;
        for (DetailModel_ExpenseBill expensesBill : datas) {
            total += ComFunc.StringToDouble(expensesBill.getTotal());
        }
        tvTotaltotal.setText(ComFunc.totalToZero(total));
    }

    @Override
    protected void setNextEnabled() {
        // Submitting needs at least one line. No header field is checked here; empty items and
        // amounts are caught later by saveCheck.
        btnSubmit.setEnabled(datas.size() > 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the statistics page with the same label as onResume, so the start and end calls
        // pair up.
        StatService.onPageEnd(this, "费用单ExpensesBillp");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //保存前校验
    @Override
    protected boolean saveCheck() {
        // Saving may go ahead only when hasEmptyItem finds no problem; otherwise the user has
        // already been shown the list of errors.
        return !hasEmptyItem();
    }


    /**
     * @return 是否有空行
     */
    private boolean hasEmptyItem() {
        // Collects every problem on every line before showing anything, with 1-based row numbers.
        // A line with no expense item and an amount of "0" adds two messages. An empty amount and
        // a zero amount produce different messages.
        StringBuilder sb = new StringBuilder();
        DetailModel_ExpenseBill detail;
        for (int i = 0; i < datas.size(); i++) {
            detail = datas.get(i);
            if (StringUtils.isNullOrEmpty(detail.getAfullname())) {
                sb.append("第").append(i + 1).append("行费用项目不能为空\n");
            }
            if (StringUtils.isNullOrEmpty(detail.getTotal())) {
                sb.append("第").append(i + 1).append("行金额不能为空\n");
            } else if (ComFunc.StringToDouble(detail.getTotal()) == 0) {
                sb.append("第").append(i + 1).append("行金额不能为0\n");
            }
        }
        // Returns false with no dialog when no message was added; otherwise one dialog lists every
        // message and the method returns true.
        if (sb.toString().equals("")) {
            return false;
        }
        NormalDialog.initCancelDialog(this, "", sb.toString()).show();
        return true;
    }

    //保存单据数据
    @Override
    protected void beforeSaveBill() {
        // The header total is taken from the computed total field, which setTotal keeps equal to
        // the sum of the lines.
        ndxModel_ExpenseBill.billtotal = tvTotaltotal.getText().toString();
        if (AppSetting.getAppSetting().getBool("showpaidtotal")) {
            ndxModel_ExpenseBill.paidtotal = edtPaidtotal.getText().toString();
            // Unpaid is the bill total minus the paid amount: 100 - 30 stores "70" after
            // totalToZero formatting. When "showpaidtotal" is off, paid and unpaid keep whatever
            // the model already held.
            ndxModel_ExpenseBill.unpaidtotal = ComFunc.totalToZero(
                    ComFunc.StringToDouble(ndxModel_ExpenseBill.billtotal) - ComFunc.StringToDouble(ndxModel_ExpenseBill.paidtotal));
        }
        ndxModel_ExpenseBill.summary = edtComment.getText().toString();
        // A custom value is copied only when its field is enabled in the bill config. The five
        // custom-field labels below are copied every time.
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
        ndxModel_ExpenseBill.userdefinedname01 = tv_userdefinename01.getText().toString();
        ndxModel_ExpenseBill.userdefinedname02 = tv_userdefinename02.getText().toString();
        ndxModel_ExpenseBill.userdefinedname03 = tv_userdefinename03.getText().toString();
        ndxModel_ExpenseBill.userdefinedname04 = tv_userdefinename04.getText().toString();
        ndxModel_ExpenseBill.userdefinedname05 = tv_userdefinename05.getText().toString();
    }

    //单据提交数据包
    @Override
    protected JSONObject packageBillTitle(String again, String hintCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            // New bills are dated today in yyyy-MM-dd, using the device's default time zone.
            // Edited bills keep the date they were loaded with.
            if (!isModifyBill) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = sdf.format(new Date());  //获取当前格式化日期
                ndxModel_ExpenseBill.billdate = date;
            }
            jsonObject.put("hintcode", hintCode);
            jsonObject.put("timestamp", ndxModel_ExpenseBill.getTimestamp());
            jsonObject.put("_typevalue", ndxModel_ExpenseBill.get_typevalue());
            jsonObject.put("vchcode", ndxModel_ExpenseBill.getVchcode());
            jsonObject.put("date", ndxModel_ExpenseBill.getBilldate());
            jsonObject.put("bctypeid", ndxModel_ExpenseBill.getBctypeid());
            jsonObject.put("externalvchcode", ndxModel_ExpenseBill.externalvchcode);
            jsonObject.put("externalvchtype", ndxModel_ExpenseBill.externalvchtype);
            // The pay-account id is read from the view's tag, not from the model. The picker, the
            // clear listener and the load path all set the two together.
            jsonObject.put("stypeid", (String) tvPayAccount.getTag());
            jsonObject.put("etypeid", ndxModel_ExpenseBill.getEtypeid());
            jsonObject.put("dtypeid", ndxModel_ExpenseBill.getDtypeid());
            // The remark is read from the text field, so it matches the input even if
            // beforeSaveBill has not run.
            jsonObject.put("summary", edtComment.getText().toString());
            jsonObject.put("billtotal", ndxModel_ExpenseBill.getBilltotal());
            jsonObject.put("paidtotal", ndxModel_ExpenseBill.getPaidtotal());
            // _type and guid come from the parent's bill model, not from the expense header model.
            jsonObject.put("_type", billNdxModel.get_type());
            jsonObject.put("guid", billNdxModel.getGuid());
            jsonObject.put("again", again);
            jsonObject.put("userdefined01", ndxModel_ExpenseBill.getUserdefined01());
            jsonObject.put("userdefined02", ndxModel_ExpenseBill.getUserdefined02());
            jsonObject.put("userdefined03", ndxModel_ExpenseBill.getUserdefined03());
            jsonObject.put("userdefined04", ndxModel_ExpenseBill.getUserdefined04());
            jsonObject.put("userdefined05", ndxModel_ExpenseBill.getUserdefined05());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected JSONArray packageBillDetail() {
        JSONArray jsonArray = new JSONArray();
        // One object is built per line, in list order. A line that throws while being built is
        // left out, and the remaining lines are still sent.
        for (DetailModel_ExpenseBill detail : datas) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dlyorder", detail.getDlyorder());
                jsonObject.put("wlbcustom01", detail.getWlbcustom01());
                jsonObject.put("wlbcustom02", detail.getWlbcustom02());
                jsonObject.put("wlbcustom03", detail.getWlbcustom03());
                jsonObject.put("externalvchcode", detail.getExternalvchcode());
                jsonObject.put("externaldlyorder", detail.getExternaldlyorder());
                // Only the expense item's id is sent; its name and user code are kept for display.
                jsonObject.put("atypeid", detail.getAtypeid());
                jsonObject.put("total", detail.getTotal());
                jsonObject.put("comment", detail.getComment());
                jsonObject.put("snrelationdlyorder", detail.getSnrelationdlyorder());
                jsonObject.put("freedom01", detail.getFreedom01());
                jsonObject.put("freedom02", detail.getFreedom02());
                jsonObject.put("freedom03", detail.getFreedom03());
                jsonObject.put("freedom04", detail.getFreedom04());
                jsonObject.put("freedom05", detail.getFreedom05());
                jsonObject.put("userdefined01", detail.getUserdefined01());
                jsonObject.put("userdefined02", detail.getUserdefined02());
                jsonObject.put("userdefined03", detail.getUserdefined03());
                jsonObject.put("userdefined04", detail.getUserdefined04());
                jsonObject.put("userdefined05", detail.getUserdefined05());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    @Override
    protected Intent toPrintDifferent(Intent intent) {
        intent.putExtra("billtype", "expensebill");
        // The lines are handed to the print screen through the shared BillViewDataHolder instead
        // of as intent extras.
        BillViewDataHolder.getInstance().setBillDetails(datas);
        return intent;
    }

    @Override
    protected void toPrint(String hintCode) {
        // Each line is converted with ComFunc.modelA2B into the list passed to the option screen,
        // which also receives the header model, the bill's serial list, its attachments and the
        // attachment-upload permission.
        ArrayList<DetailModel_Bill> detailModelBill1s = new ArrayList<>();
        for (Object detailModelExpenseBill : datas) {
            detailModelBill1s.add(ComFunc.modelA2B(detailModelExpenseBill, DetailModel_ExpenseBill.class));
        }
        BillOptionActivity.start(this, BillType.BillTypeComFunc.billTypeConvertToVchtype("expensebill"),
                hintCode, "expensebill",
                ndxModel_ExpenseBill, detailModelBill1s, new ArrayList<>(),
                billSNList, new ArrayList<>(),
                billsAnnex, 0, bUploadAnnexFile);
    }

    @Override
    protected void setBillNumberAfterSubmit(String billnum) {
        // Keeps the bill number returned by the server on the header model, which toPrint and
        // toPrintSetNdxModel pass on.
        ndxModel_ExpenseBill.billnumber = billnum;
    }


    @Override
    protected Intent toPrintSetNdxModel(Intent intent) {
        // The header model is attached as the "billndxmodel" extra for the print screen.
        intent.putExtra("billndxmodel", ndxModel_ExpenseBill);
        return intent;
    }

    //回退弹出提示
    public void showBackNotice() {
        // The first callback finishes the screen and discards unsubmitted input; the second only
        // closes the dialog and stays on the bill.
        NormalDialog.initBackAndCancelDialog(this, "提示", "单据未提交，确定离开？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                finish();
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button goes through the same leave-confirmation as the back key.
        if (item.getItemId() == android.R.id.home) {
            showBackNotice();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu, home and app-switch keys are only logged. Back opens the leave-confirmation, and
        // every key path returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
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
            default:
                break;
        }
        return false;
    }
}
