/*
 * Builds and submits a receipt bill screen: header fields (client, payment account, department,
 * agent, total, optional discount, note and five user-defined fields) are stacked into
 * contentLayout, with a list of detail rows below them. The header state lives in
 * ndxModel_newReceiptBill, which every selector callback writes into directly, while the rows live
 * in detailModels, which is handed to NewReceiptBillAdapter. The adapter reports the summed row
 * amount back, and that value fills the read-only total field. BillParent drives the flow through
 * the overridden hooks: it loads header and rows, applies defaults, validates in saveCheck and
 * copies view text into the model in beforeSaveBill. getBillJSONString then packs the header and
 * rows into JSON that is sent with the method "submitreceiptbill". Account picks made for a row
 * come back through onActivityResult and are applied to the row at itemIndex.
 */
package com.nordenia.business.bills.newVersionReceiptAndPay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.nordenia.business.bills.ReceiptBillListActivity;
import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.business.bills.newVersionReceiptAndPay.model.DetailModel_newReceiptBill;
import com.nordenia.business.bills.newVersionReceiptAndPay.model.NdxModel_newReceiptBill;
import com.nordenia.business.bills.newVersionReceiptAndPay.view.NewReceiptBillAdapter;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.ListViewForScrollView;
import com.telvolia.core.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.InputTextWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps two kinds of state side by side: the header model and the detail row list. Both are read
 * by validation and by JSON packing, so a new header or row field has to be added to
 * displayNdxDataByView, beforeSaveBill or packageBillTitle, and packageBillDetail as needed.
 */
public class NewReceiptBillActivity extends BillParent {

    private BaseInfoSelectorView clientView;
    private BaseInfoSelectorView accountView;
    private BaseInfoSelectorView departmentView;
    private BaseInfoSelectorView agentView;
    private BaseMoneyEditView cheapMoneyView;//优惠金额
    private BaseTextEditView noteView;
    private BaseTextEditView freeItem01;
    private BaseTextEditView freeItem02;
    private BaseTextEditView freeItem03;
    private BaseTextEditView freeItem04;
    private BaseTextEditView freeItem05;
    private BaseMoneyEditView totalMoneyView;
    private Button submit;
    public boolean isActivitySelect = true;//选择子表账户返回时用于判断是否回填子表

    public LinearLayout rootLayout;
    public LinearLayout contentLayout;
    public ScrollView scrollView;
    public ListViewForScrollView listView;

    /**
     * Row index used by onActivityResult as the target of a returned account. It starts at 0, and
     * nothing in this class changes it, so whoever launches the row account selection must set it
     * first.
     */
    public int itemIndex = 0;

    private NewReceiptBillAdapter adapter;

    /**
     * Starts as an empty model and is replaced by the loaded one in displayNdxDataFromModel.
     * Selector callbacks, defaults and beforeSaveBill all write into whichever instance is
     * current.
     */
    private NdxModel_newReceiptBill ndxModel_newReceiptBill = new NdxModel_newReceiptBill();
    /**
     * displayDetailData appends to this list, the adapter is built on it, and setNextEnabled,
     * hasEmptyItem and packageBillDetail all read it, so its size alone decides whether the next
     * button is enabled.
     */
    private ArrayList<DetailModel_newReceiptBill> detailModels = new ArrayList<>();

    //定义优惠金额是否有权限
    private boolean preferentialRights(){
        return AppSetting.getAppSetting().getBool("receiptbilladdwtype");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be in place before initNdxView looks up ll_root and ll_billContent in
        // it.
        setContentView(R.layout.activity_new_receipt_bill);
        getActionBar().setTitle("收款单");
        super.onCreate(savedInstanceState);
        // showViewByConfig dereferences the selector and free-field views, so those views must
        // already have been created by the time this call runs.
        showViewByConfig();
        ActivityManager.getInstance().addActivity("ReceiptBill", this);
        mBluetoothScannerModel.setBilltype("receiptbill");
        // An operation of "edit" marks the bill as a modification of an existing one; any other
        // operation leaves it false.
        isModifyBill = (billNdxModel.getOperation().equals("edit")) ? true : false;
        // The bill counts as a draft when its type is the draft label or when the type is null or
        // empty. A new, untyped bill is therefore also treated as a draft.
        isDraft = (ndxModel_newReceiptBill.get_type().equals("草稿") || ComFunc.convertNull(ndxModel_newReceiptBill.get_type()).equals("")) ? true : false;
        savePermission = RecheckMenuJur.getBillSaveJur("receiptbill");
    }

    @Override
    protected void displayNdxDataFromModel(Object ndx) {
        super.displayNdxDataFromModel(ndx);
        // The parent has to pass an NdxModel_newReceiptBill here, otherwise the cast fails. The
        // three flags are then recomputed because they were first derived from the empty initial
        // model in onCreate.
        ndxModel_newReceiptBill = (NdxModel_newReceiptBill) ndx;
        isModifyBill = (billNdxModel.getOperation().equals("edit")) ? true : false;
        isDraft = (ndxModel_newReceiptBill.get_type().equals("草稿") || ComFunc.convertNull(ndxModel_newReceiptBill.get_type()).equals("")) ? true : false;
        savePermission = RecheckMenuJur.getBillSaveJur("receiptbill");
    }

    @Override
    protected void displayDetailData(ArrayList<Object> detail) {
        // Rows are appended without clearing the list first, so a second call adds its rows after
        // those already held.
        for (Object model : detail) {
            DetailModel_newReceiptBill m = (DetailModel_newReceiptBill) model;
            detailModels.add(m);
        }
        // The header is redrawn after the rows are added, so the setNextEnabled call inside it
        // sees the new row count.
        displayNdxDataByView();
    }

    @Override
    protected void initNdxView() {

        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        contentLayout = (LinearLayout) findViewById(R.id.ll_billContent);
        scrollView = (ScrollView) findViewById(niuedu.com.R.id.scrollView);

        // Selecting a client stores both its name and id in the header model. A long press clears
        // both to empty strings, and saveCheck later reads the empty id as "no client".
        clientView = ViewCommon.addCTypeSelect(this, "客户", true);
        clientView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
            @Override
            public void onSelectClick(View v) {
            }

            @Override
            public void onAfterSelectClick(View v, String fullName, String id, BaseInfoModel model) {
                ndxModel_newReceiptBill.setCfullname(fullName);
                ndxModel_newReceiptBill.setCtypeid(id);
            }

            @Override
            public void onAfterLongClick(View v) {
                ndxModel_newReceiptBill.setCfullname("");
                ndxModel_newReceiptBill.setCtypeid("");
            }
        });
        // Same pattern as the client selector: a pick sets the account name and id, and a long
        // press blanks them.
        accountView = ViewCommon.addPayATypeSelect(this, "付款账户", true);
        accountView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
            @Override
            public void onSelectClick(View v) {
            }

            @Override
            public void onAfterSelectClick(View v, String fullName, String id, BaseInfoModel model) {
                ndxModel_newReceiptBill.setAfullname(fullName);
                ndxModel_newReceiptBill.setAtypeid(id);
            }

            @Override
            public void onAfterLongClick(View v) {
                ndxModel_newReceiptBill.setAfullname("");
                ndxModel_newReceiptBill.setAtypeid("");
            }
        });
        departmentView = ViewCommon.addDTypeSelect(this, "部门", false);
        departmentView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
            @Override
            public void onSelectClick(View v) {
            }

            @Override
            public void onAfterSelectClick(View v, String fullName, String id, BaseInfoModel model) {
                ndxModel_newReceiptBill.setDfullname(fullName);
                ndxModel_newReceiptBill.setDtypeid(id);
            }

            @Override
            public void onAfterLongClick(View v) {
                ndxModel_newReceiptBill.setDfullname("");
                ndxModel_newReceiptBill.setDtypeid("");
            }
        });
        // The agent callbacks assign the public fields directly, where the other selectors use
        // setters; both write the name and id pair into the header model.
        agentView = ViewCommon.addETypeSelect(this, "经办人", false);
        agentView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
            @Override
            public void onSelectClick(View v) {
            }

            @Override
            public void onAfterSelectClick(View v, String fullName, String id, BaseInfoModel model) {
                ndxModel_newReceiptBill.efullname = fullName;
                ndxModel_newReceiptBill.etypeid = id;
            }

            @Override
            public void onAfterLongClick(View v) {
                ndxModel_newReceiptBill.efullname = "";
                ndxModel_newReceiptBill.etypeid = "";
            }
        });



        totalMoneyView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        // The watcher re-evaluates the next button after each change to the total. The field
        // itself is disabled, so its value only changes through the adapter callback or
        // displayNdxDataByView.
        totalMoneyView.editValue.addTextChangedListener(new InputTextWatcher(totalMoneyView.editValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String value) {
                setNextEnabled();
            }
        }));
        totalMoneyView.editValue.setEnabled(false);
        // The discount view is always created, even when it is not added to the layout. saveCheck,
        // displayNdxDataByView and packageBillTitle still read or write its text while it is
        // hidden.
        cheapMoneyView = ViewCommon.addMoneyEditView(this, "优惠金额", false);

        noteView = ViewCommon.addTextEditView(this, "备注", false);

        // The order of these addView calls is the on-screen order. The discount field sits
        // directly under the total only when the permission is on.
        contentLayout.addView(clientView);
        contentLayout.addView(totalMoneyView);
        if(preferentialRights()){
            contentLayout.addView(cheapMoneyView);
        }
        contentLayout.addView(accountView);
        contentLayout.addView(departmentView);
        contentLayout.addView(agentView);
        contentLayout.addView(noteView);
        freeItem01 = ViewCommon.addTextEditView(this, "自定义字段01", false);
        contentLayout.addView(freeItem01);
        freeItem02 = ViewCommon.addTextEditView(this, "自定义字段02", false);
        contentLayout.addView(freeItem02);
        freeItem03 = ViewCommon.addTextEditView(this, "自定义字段03", false);
        contentLayout.addView(freeItem03);
        freeItem04 = ViewCommon.addTextEditView(this, "自定义字段04", false);
        contentLayout.addView(freeItem04);
        freeItem05 = ViewCommon.addTextEditView(this, "自定义字段05", false);
        contentLayout.addView(freeItem05);

        //定义子表ListView
        listView = new ListViewForScrollView(this);
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The adapter works on detailModels and calls back with the summed row amount as text.
        // That text replaces the header total, so the header total always follows the rows.
        adapter = new NewReceiptBillAdapter(NewReceiptBillActivity.this,
                detailModels, new NewReceiptBillAdapter.NewReceiptBillAdapterCallback() {
            @Override
            public void callback(String costMoney) {
                /**子表金额合计写入表头合计金额*/
                if (totalMoneyView != null) {
                    totalMoneyView.editValue.setText(costMoney);
                }
                setNextEnabled();
            }
        });
        listView.setAdapter(adapter);

        contentLayout.addView(listView);

        // The next button is inflated from its own layout and attached to rootLayout rather than
        // contentLayout.
        LinearLayout nextLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.money_bill_submit, null, false);
        // 下一步按钮
        submit = (Button) nextLayout.findViewById(R.id.btnNext);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the parent's doNext; doNextCtrl below then sets the submit method
                // and submits.
                doNext();
            }
        });

        rootLayout.addView(nextLayout);
    }

    @Override
    protected void initBottomView() {

    }

    @Override
    protected void setDefaultData() {
        super.setDefaultData();
        // The configured default client is applied only when no client id is present yet. A client
        // passed in through getSelfPageParams is therefore kept.
        if (StringUtils.isNullOrEmpty(ndxModel_newReceiptBill.getCtypeid())) {

            ndxModel_newReceiptBill.setCfullname(billConfigModel.cfullname);
            ndxModel_newReceiptBill.setCtypeid(billConfigModel.ctypeid);
        }

        clientView.txtValue.setText(ndxModel_newReceiptBill.getCfullname());
        // When the bill was opened from one of the four listed external voucher types, the client
        // is locked so it cannot be changed.
        if (!StringUtils.isNullOrEmpty(ndxModel_newReceiptBill.externalvchtype)) {
            if (ndxModel_newReceiptBill.externalvchtype.equals("visitselling")
                    || ndxModel_newReceiptBill.externalvchtype.equals("shopsale")
                    || ndxModel_newReceiptBill.externalvchtype.equals("tempvisit")
                    || ndxModel_newReceiptBill.externalvchtype.equals("visitplan")) {
                clientView.txtValue.setEnabled(false);
                clientView.setEnabled(false);
            }
        }

        //经办人默认值
        ndxModel_newReceiptBill.setEfullname(AppSetting.getAppSetting().getDefaultAgent());
        ndxModel_newReceiptBill.setEtypeid(AppSetting.getAppSetting().getDefaultAgentId());
        //部门默认值
        ndxModel_newReceiptBill.setDfullname(AppSetting.getAppSetting().getDefaultDepart());
        ndxModel_newReceiptBill.setDtypeid(AppSetting.getAppSetting().getDefaultDepartId());

        agentView.txtValue.setText(ndxModel_newReceiptBill.getEfullname());
        departmentView.txtValue.setText(ndxModel_newReceiptBill.getDfullname());


        // Looks up the client's default info. Its debt total is shown as the client selector's
        // status value: "1200.5" shows as 1200.5, and an empty debt shows as 0. A null result
        // leaves the status untouched.
        getBCtypeInfo(ndxModel_newReceiptBill.getCtypeid(), ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                if (defaultInfo != null) {
                    double ctotal = TextUtils.isEmpty(defaultInfo.getDebttotal()) ? 0 : Double.valueOf(defaultInfo.getDebttotal());
                    clientView.setStatusValue(ctotal);
                }
            }
        });
    }

    @Override
    protected void showViewByConfig() {
        // The department, agent and five free fields are shown or hidden from the bill
        // configuration. Hidden free fields are also skipped when their values are copied in
        // beforeSaveBill.
        departmentView.setVisibility((billConfigModel.dtype) ? View.VISIBLE : View.GONE);
        departmentView.setVisibility(departmentView.getVisibility());
        agentView.setVisibility((billConfigModel.etype) ? View.VISIBLE : View.GONE);
        agentView.setVisibility(agentView.getVisibility());



        freeItem01.setVisibility((billConfigModel.userdefined01) ? View.VISIBLE : View.GONE);
        freeItem02.setVisibility((billConfigModel.userdefined02) ? View.VISIBLE : View.GONE);
        freeItem03.setVisibility((billConfigModel.userdefined03) ? View.VISIBLE : View.GONE);
        freeItem04.setVisibility((billConfigModel.userdefined04) ? View.VISIBLE : View.GONE);
        freeItem05.setVisibility((billConfigModel.userdefined05) ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void setNextEnabled() {
        // The button depends only on whether there is at least one row; amounts and the client are
        // checked later in saveCheck.
        if (detailModels.size() > 0) {
            submit.setEnabled(true);
        } else {
            submit.setEnabled(false);
        }
    }

    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();
        setNextEnabled();
    }

    @Override
    protected void displayNdxDataByView() {
        // Pushes the header model into the views. The discount text is filled even when the
        // discount field is not shown.
        clientView.txtValue.setText(ndxModel_newReceiptBill.getCfullname());

        cheapMoneyView.editValue.setText(ndxModel_newReceiptBill.getWtypetotal());
        totalMoneyView.editValue.setText(ndxModel_newReceiptBill.getAtotal());

        accountView.txtValue.setText(ndxModel_newReceiptBill.getAfullname());

        departmentView.txtValue.setText(ndxModel_newReceiptBill.getDfullname());
        agentView.txtValue.setText(ndxModel_newReceiptBill.getEfullname());

        noteView.editValue.setText(ndxModel_newReceiptBill.getSummary());

        freeItem01.editValue.setText(ndxModel_newReceiptBill.getUserdefined01());
        freeItem02.editValue.setText(ndxModel_newReceiptBill.getUserdefined02());
        freeItem03.editValue.setText(ndxModel_newReceiptBill.getUserdefined03());
        freeItem04.editValue.setText(ndxModel_newReceiptBill.getUserdefined04());
        freeItem05.editValue.setText(ndxModel_newReceiptBill.getUserdefined05());


        setNextEnabled();

        accountView.txtValue.setText(ndxModel_newReceiptBill.getAfullname());
        // Repeats the client lock from setDefaultData, so a loaded bill that came from one of
        // these external types also keeps its client fixed.
        if (!StringUtils.isNullOrEmpty(ndxModel_newReceiptBill.externalvchtype)) {
            if (ndxModel_newReceiptBill.externalvchtype.equals("visitselling")
                    || ndxModel_newReceiptBill.externalvchtype.equals("shopsale")
                    || ndxModel_newReceiptBill.externalvchtype.equals("tempvisit")
                    || ndxModel_newReceiptBill.externalvchtype.equals("visitplan")) {
                clientView.setEnabled(false);
            }
        }
    }

    @Override
    protected void toBillList() {
        Intent intent = new Intent(this, ReceiptBillListActivity.class);
        startActivity(intent);
    }

    @Override
    protected Intent toPrintDifferent(Intent intent) {
        // The detail rows for printing go through the BillViewDataHolder singleton, not through
        // the intent; only the bill type is added as an extra.
        intent.putExtra("billtype", "receiptbill");
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        return intent;
    }

    @Override
    protected Intent toPrintSetNdxModel(Intent intent) {
        intent.putExtra("billndxmodel", ndxModel_newReceiptBill);
        return intent;
    }


    @Override
    protected String getServerLimitMethod() {
        return "initreceiptbill";
    }

    @Override
    protected void doNextCtrl() {
        // Sets the server method name before submit, which presumably reads it from the parent's
        // method field.
        method = "submitreceiptbill";
        submit();
    }

    @Override
    protected void getSelfPageParams() {
        // Header values can arrive as intent extras from the calling screen; a null extra leaves
        // the matching field null.
        ndxModel_newReceiptBill.externalvchtype = getIntent().getStringExtra("externalvchtype");
        ndxModel_newReceiptBill.externalvchcode = getIntent().getStringExtra("externalvchcode");
        ndxModel_newReceiptBill.cfullname = getIntent().getStringExtra("cfullname");
        ndxModel_newReceiptBill.ctypeid = getIntent().getStringExtra("ctypeid");
        if (getIntent().getSerializableExtra("billrows") != null) {
            // Only the first element of "billrows" is used, and it supplies the account and the
            // header total (from its artotal). The list has to be non-empty when present,
            // otherwise get(0) throws.
            DetailModel_ReceiptBill model = ((ArrayList<DetailModel_ReceiptBill>) getIntent().getSerializableExtra("billrows")).get(0);

            ndxModel_newReceiptBill.afullname = model.afullname;
            ndxModel_newReceiptBill.atypeid = model.atypeid;
            ndxModel_newReceiptBill.atotal = model.artotal;
        }

    }

    @Override
    protected boolean saveCheck() {
        // The checks run in a fixed order and the first failure stops: read-only, client, empty
        // total, zero total, total magnitude, discount magnitude, then rows. For example, a total
        // of "0.00" passes the empty check and then fails on atotalNotZero.
        if (ndxModel_newReceiptBill.isReadOnly) {
            return false;
        }
        if (ndxModel_newReceiptBill.ctypeid.equals("")) {
            showToast("请录入客户");
            return false;
        }
        if (totalMoneyView.editValue.getText().toString().equals("")) {
            showToast(com.telvolia.core.R.string.inputAtotal);
            return false;
        }
        if (ComFunc.StringToDouble(totalMoneyView.editValue.getText().toString()) == 0) {

            showToast(com.telvolia.core.R.string.atotalNotZero);
            return false;
        }

        // The limit is strict: an absolute total of 100000000 passes and 100000001 fails.
        if (Math.abs(ComFunc.totalToZeroReturnDouble(totalMoneyView.editValue.getText().toString())) > 100000000) {
            showToast(com.telvolia.core.R.string.atotalNotUse);
            return false;
        }
        // The discount is range-checked even when the discount field is not on screen.
        if (Math.abs(ComFunc.StringToDouble(cheapMoneyView.editValue.getText().toString())) > 100000000) {
            showToast("优惠金额输入值超过允许范围，请重新输入");
            return false;
        }
        // The row check runs last, so its dialog only appears once every header check has passed.
        if (hasEmptyItem()) {
            return false;
        }
        return true;
    }

    private boolean hasEmptyItem() {
        // Collects every problem across all rows before reporting, numbered from 1. A single row
        // can add two lines: row 2 with no expense item and an amount of "0" gives both the item
        // message and the zero-amount message.
        StringBuilder msg = new StringBuilder();
        for (int i = 0; i < detailModels.size(); i++) {
            DetailModel_newReceiptBill model = detailModels.get(i);
            if (StringUtils.isNullOrEmpty(model.getAfullname())) {
                msg.append("第" + (i + 1) + "行费用项目不能为空" + '\n');
            }
            // An empty amount and a zero amount are reported separately, and a row gets at most
            // one of those two messages.
            if (StringUtils.isNullOrEmpty(model.getTotal())) {
                msg.append("第" + (i + 1) + "行金额不能为空" + '\n');
            } else if (ComFunc.StringToDouble(model.getTotal()) == 0) {
                msg.append("第" + (i + 1) + "行金额不能为0" + '\n');
            }
        }
        if (msg.toString().equals("")) {
            return false;
        } else {
            // The dialog has one dismiss button. Its colour is set after show() because the button
            // only exists once the dialog has been shown.
            AlertDialog tempDialog = new AlertDialog.Builder(this).setMessage(msg.toString())
                    .setNegativeButton("确定", null).create();
            tempDialog.show();
            tempDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(getResources().getColor(com.telvolia.core.R.color.viewcolor_disable));
            return true;
        }
    }

    @Override
    protected String getBillJSONString(String recheckString, String sext) {
        // Combines the header object and the row array under "billtitle" and "billdetail". A
        // JSONException is only logged, and whatever was put so far is still returned.
        JSONObject billInfo = new JSONObject();
        try {
            billInfo.put("billtitle", packageBillTitle(recheckString, sext));
            billInfo.put("billdetail", packageBillDetail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billInfo.toString();
    }

    @Override
    protected void beforeSaveBill() {
        // With the discount permission on, the discount text is written both to the parent's
        // billNdxModel, which must be an NdxModel_newReceiptBill for the cast, and to the local
        // model.
        super.beforeSaveBill();
        if(preferentialRights()){
            ((NdxModel_newReceiptBill) billNdxModel).setWtypetotal(cheapMoneyView.editValue.getText().toString());
            ndxModel_newReceiptBill.setWtypetotal(cheapMoneyView.editValue.getText().toString());
        }

        ndxModel_newReceiptBill.summary = noteView.editValue.getText().toString();


        // Each free field is copied only when enabled in the configuration. Otherwise the model
        // keeps its previous value, for example one loaded with the bill.
        if (billConfigModel.userdefined01)
        {
            ndxModel_newReceiptBill.userdefined01 = freeItem01.editValue.getText().toString();
        }

        if (billConfigModel.userdefined02) {
            ndxModel_newReceiptBill.userdefined02 = freeItem02.editValue.getText().toString();
        }

        if (billConfigModel.userdefined03) {
            ndxModel_newReceiptBill.userdefined03 = freeItem03.editValue.getText().toString();
        }
        if (billConfigModel.userdefined04) {
            ndxModel_newReceiptBill.userdefined04 = freeItem04.editValue.getText().toString();
        }

        if (billConfigModel.userdefined05) {
            ndxModel_newReceiptBill.userdefined05 = freeItem05.editValue.getText().toString();
        }



        // Labels are copied unconditionally; they hold the names set from the configuration in
        // initUserdefineValue.
        ndxModel_newReceiptBill.userdefinedname01 = freeItem01.txtLabel.getText().toString();
        ndxModel_newReceiptBill.userdefinedname02 = freeItem02.txtLabel.getText().toString();
        ndxModel_newReceiptBill.userdefinedname03 = freeItem03.txtLabel.getText().toString();
        ndxModel_newReceiptBill.userdefinedname04 = freeItem04.txtLabel.getText().toString();
        ndxModel_newReceiptBill.userdefinedname05 = freeItem05.txtLabel.getText().toString();


        billDetailList.size();

    }

    @Override
    protected JSONObject packageBillTitle(String recheckString, String sext) {
        JSONObject json = new JSONObject();

        try {
            // Discount, total and note are re-read from the views here, so the packed header
            // reflects the screen even if beforeSaveBill did not run first.
            ndxModel_newReceiptBill.wtypetotal = cheapMoneyView.editValue.getText().toString();
            ndxModel_newReceiptBill.atotal = totalMoneyView.editValue.getText().toString();
            ndxModel_newReceiptBill.summary = noteView.editValue.getText().toString();

            // billtotal is the header total plus the discount text, built from doubles and turned
            // back into text. For example "950" and "50" give "1000.0", so the sent form always
            // carries a decimal point. An empty discount counts as zero.
            ndxModel_newReceiptBill.billtotal  = String.valueOf(Double.valueOf(ndxModel_newReceiptBill.getAtotal())+ComFunc.StringToDouble(ndxModel_newReceiptBill.getWtypetotal()));

            // An empty bill date becomes today's date in yyyy-MM-dd form; a date that is already
            // set is kept.
            if (ndxModel_newReceiptBill.getBilldate().length() == 0) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd");
                ndxModel_newReceiptBill.billdate = sDateFormat.format(new Date());
            } else {
                ndxModel_newReceiptBill.billdate = ndxModel_newReceiptBill.getBilldate();
            }

            // Without the discount permission the server receives "0", whatever the hidden
            // discount field holds.
            if(preferentialRights()){
                json.put("wtypetotal",ndxModel_newReceiptBill.getWtypetotal());
            }else {
                json.put("wtypetotal","0");
            }
            // sext goes out as "hintcode" and recheckString as "again", both passed through
            // unchanged from the caller.
            json.put("hintcode", sext);
            json.put("vchcode", ndxModel_newReceiptBill.getVchcode());
            json.put("date", ndxModel_newReceiptBill.getBilldate());
            json.put("externalvchcode", ndxModel_newReceiptBill.getExternalvchcode());
            json.put("externalvchtype", ndxModel_newReceiptBill.getExternalvchtype());
            json.put("ctypeid", ndxModel_newReceiptBill.ctypeid);
            json.put("etypeid", ndxModel_newReceiptBill.getEtypeid());
            json.put("dtypeid", ndxModel_newReceiptBill.getDtypeid());
            json.put("atypeid", ndxModel_newReceiptBill.atypeid);
            json.put("atotal", ndxModel_newReceiptBill.atotal);
            json.put("_typevalue", ndxModel_newReceiptBill.get_typevalue());
            json.put("timestamp", ndxModel_newReceiptBill.getTimestamp());
            json.put("summary", ndxModel_newReceiptBill.summary);
            json.put("_type", ndxModel_newReceiptBill.get_type());
            // The guid comes from the parent's billNdxModel rather than from the local header
            // model.
            json.put("guid", billNdxModel.getGuid());
            json.put("again", recheckString);
            json.put("userdefined01", ndxModel_newReceiptBill.userdefined01);
            json.put("userdefined02", ndxModel_newReceiptBill.userdefined02);
            json.put("userdefined03", ndxModel_newReceiptBill.userdefined03);
            json.put("userdefined04", ndxModel_newReceiptBill.userdefined04);
            json.put("userdefined05", ndxModel_newReceiptBill.userdefined05);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    protected JSONArray packageBillDetail() {
        // Produces one JSON object per row, in list order. If a put throws for a row, that row is
        // left out of the array and the loop goes on with the next ones.
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < detailModels.size(); i++) {

            DetailModel_newReceiptBill model = detailModels.get(i);
            JSONObject json = new JSONObject();

            try {
                json.put("dlyorder", model.getDlyorder());
                json.put("wlbcustom01", model.getWlbcustom01());
                json.put("wlbcustom02", model.getWlbcustom02());
                json.put("wlbcustom03", model.getWlbcustom03());
                json.put("externalvchcode", model.getExternalvchcode());
                json.put("externaldlyorder", model.getExternaldlyorder());
                json.put("atypeid", model.getAtypeid());
                json.put("total", model.getTotal());
                json.put("comment", model.getComment());
                json.put("freedom01", model.getFreedom01());
                json.put("freedom02", model.getFreedom02());
                json.put("freedom03", model.getFreedom03());
                json.put("freedom04", model.getFreedom04());
                json.put("freedom05", model.getFreedom05());
                jsonArray.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return jsonArray;
    }

    @Override
    protected void initUserdefineValue() {

        // Free-field labels come from the bill configuration and are read back into the
        // userdefinedname fields in beforeSaveBill.
        freeItem01.txtLabel.setText(billConfigModel.userdefinedname01);
        freeItem02.txtLabel.setText(billConfigModel.userdefinedname02);
        freeItem03.txtLabel.setText(billConfigModel.userdefinedname03);
        freeItem04.txtLabel.setText(billConfigModel.userdefinedname04);
        freeItem05.txtLabel.setText(billConfigModel.userdefinedname05);

    }

    @Override
    protected void setSubmitBillType(String btype) {
        // The type set here is sent as "_type" in packageBillTitle.
        ndxModel_newReceiptBill._type = btype;
    }

    @Override
    protected Intent afterSubmitSuccess(Intent intent, JSONObject reValue) throws JSONException {
        // Expects the server reply to hold a "json" object with a "vchcode"; if either is missing,
        // the JSONException is passed on to the caller.
        intent.putExtra("receiptbill", reValue.getJSONObject("json").getString("vchcode"));
        return intent;
    }

    @Override
    protected void setBillNumberAfterSubmit(String vchcode) {
        // The voucher code returned by the submit is stored as the bill number.
        ndxModel_newReceiptBill.billnumber = vchcode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TO_SELECT_ATYPE is the account selection. Its result is applied to row itemIndex only
        // when isActivitySelect was cleared beforehand. The flag is reset to true after every
        // result, cancelled ones included, so each later selection must clear it again.
        if (resultCode == Activity.RESULT_OK && requestCode == ConstResult.TO_SELECT_ATYPE) {
            // The result extra is expected to be a BaseAtypeInfo. It is only read for a successful
            // account selection.
            BaseAtypeInfo detailInfo = (BaseAtypeInfo) data.getSerializableExtra("result");
            if (!isActivitySelect) {
                adapter.setCallbackModel(itemIndex, detailInfo);
            }
        }
        isActivitySelect = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared SwipeViewSubject singleton is cleared after the parent's teardown, so no
        // swipe state carries over to the next screen.
        SwipeViewSubject.get().clear();
    }
}
