/*
 * Drives an Android screen for entering and submitting a bill: a header with client, account,
 * department, agent, note and five user-defined fields, plus a list of detail rows. It fills hooks
 * defined by BillParent. initNdxView builds the views and wires their callbacks to write names and
 * ids into ndxModel_newPayBill. Loaded bills arrive through displayNdxDataFromModel and
 * displayDetailData, which append rows to detailModels and redraw the header. On submit, saveCheck
 * validates the input and beforeSaveBill copies view text into the model. getBillJSONString then
 * builds one JSON object holding a "billtitle" object and a "billdetail" array, and the submit
 * button is enabled only while detail rows exist.
 */
package com.nordenia.business.bills.newVersionReceiptAndPay;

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
import com.nordenia.business.bills.newVersionReceiptAndPay.model.DetailModel_newPayBill;
import com.nordenia.business.bills.newVersionReceiptAndPay.model.NdxModel_newPayBill;
import com.nordenia.business.bills.newVersionReceiptAndPay.view.NewPayBillAdapter;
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

public class NewPayBillActivity extends BillParent {
    public LinearLayout rootLayout;
    public LinearLayout contentLayout;
    public ListViewForScrollView listView;
    /**
     * Read in onActivityResult together with itemIndex: while this is false, an account picked in
     * the selector screen goes to the adapter row at itemIndex. It is reset to true after every
     * activity result.
     */
    public boolean isActivitySelect = true;
    public int itemIndex = 0;
    public ScrollView scrollView;
    //----------------------视图对象------------------------------------
    private BaseInfoSelectorView clientView;//客户
    private BaseInfoSelectorView agentView;//经办人
    private BaseInfoSelectorView departmentView;//部门
    private BaseInfoSelectorView accountView;//付款账户
    private BaseMoneyEditView totalMoneyView;
    private BaseTextEditView noteView;
    private BaseMoneyEditView cheapMoneyView;//优惠金额
    private BaseTextEditView freeItem01;
    private BaseTextEditView freeItem02;
    private BaseTextEditView freeItem03;
    private BaseTextEditView freeItem04;
    private BaseTextEditView freeItem05;
    private Button submit;
    private NewPayBillAdapter adapter;
    //---------------Model以及其他变量-------------------------
    private NdxModel_newPayBill ndxModel_newPayBill = new NdxModel_newPayBill();// ndx的Model
    /**
     * This list instance is passed to the adapter constructor; the class only appends to it and
     * never reassigns it. Its size drives setNextEnabled, and hasEmptyItem and packageBillDetail
     * walk it in index order.
     */
    private ArrayList<DetailModel_newPayBill> detailModels = new ArrayList<DetailModel_newPayBill>();//分录的列表


    //----------------------------必须要实现的回调事件---------------------------
    @Override
    protected void displayNdxDataFromModel(Object obj) {
        super.displayNdxDataFromModel(obj);
        // The incoming object replaces the header model outright, and the cast requires it to be
        // an NdxModel_newPayBill.
        ndxModel_newPayBill = (NdxModel_newPayBill) obj;
        // The same three flags are set in onCreate; they are recomputed here because the model
        // they read has just been replaced. A bill counts as a draft when its type equals the
        // draft label or is empty.
        isModifyBill = billNdxModel.getOperation().equals("edit");
        isDraft = ndxModel_newPayBill.get_type().equals("草稿")||ComFunc.convertNull(ndxModel_newPayBill.get_type()).equals("");
        savePermission = RecheckMenuJur.getBillSaveJur("receiptbill");
    }

    @Override
    protected void displayDetailData(ArrayList<Object> rows) {
        // Rows are appended to what is already in the list, so delivering the same rows twice
        // would show them twice. displayNdxDataByView then refreshes the header and the submit
        // button state.
        for (Object item : rows) {
            DetailModel_newPayBill detail = (DetailModel_newPayBill) item;
            detailModels.add(detail);
        }
        displayNdxDataByView();
    }


    private boolean preferentialRights() {
        // This one setting decides whether the discount field is added to the layout, whether
        // beforeSaveBill stores it, and whether packageBillTitle sends its value or "0".
        return AppSetting.getAppSetting().getBool("receiptbilladdwtype");
    }

    protected void onResume() {
        super.onResume();
    }

    //-------------------------------------------初始化控件---------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before super.onCreate, because initNdxView looks up ll_root and
        // ll_billContent in it.
        setContentView(R.layout.activity_new_receipt_bill);
        getActionBar().setTitle("收款单");
        super.onCreate(savedInstanceState);
        // showViewByConfig dereferences the selector and free-item views, so initNdxView must
        // already have created them when this line runs.
        showViewByConfig();
        ActivityManager.getInstance().addActivity("ReceiptBill", this);
        mBluetoothScannerModel.setBilltype("receiptbill");
        isModifyBill = billNdxModel.getOperation().equals("edit");
        isDraft = ndxModel_newPayBill.get_type().equals("草稿")||ComFunc.convertNull(ndxModel_newPayBill.get_type()).equals("");
        savePermission = RecheckMenuJur.getBillSaveJur("receiptbill");
    }

    @Override
    protected void initNdxView() {
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        contentLayout = (LinearLayout) findViewById(R.id.ll_billContent);
        scrollView = (ScrollView) findViewById(niuedu.com.R.id.scrollView);

        // The client selector is created as required. Picking an entry stores both the name and
        // the id. A long press clears both to empty strings, and saveCheck then rejects the bill
        // as having no client.
        clientView = ViewCommon.addBTypeSelect(this, "客户", true);
        clientView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
            @Override
            public void onSelectClick(View v) {

            }

            @Override
            public void onAfterSelectClick(View v, String text, String key, BaseInfoModel data) {
                ndxModel_newPayBill.setBfullname(text);
                ndxModel_newPayBill.setBtypeid(key);
            }

            @Override
            public void onAfterLongClick(View v) {
                ndxModel_newPayBill.setBfullname("");
                ndxModel_newPayBill.setBtypeid("");
            }
        });

        // The account id set here is sent as the header "atypeid". A long press clears it to an
        // empty string.
        accountView = ViewCommon.addPayATypeSelect(this, "付款账户", true);

        accountView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
            @Override
            public void onSelectClick(View v) {

            }
            @Override
            public void onAfterSelectClick(View v, String text, String key, BaseInfoModel data) {
                ndxModel_newPayBill.setAfullname(text);
                ndxModel_newPayBill.setAtypeid(key);
            }

            @Override
            public void onAfterLongClick(View v) {
                ndxModel_newPayBill.setAfullname("");
                ndxModel_newPayBill.setAtypeid("");
            }
        });

        // Department and agent are optional selectors. A long press resets the name and the id
        // together, so the two never disagree.
        departmentView = ViewCommon.addDTypeSelect(this, "部门", false);
        departmentView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
            @Override
            public void onSelectClick(View v) {

            }

            @Override
            public void onAfterSelectClick(View v, String text, String key, BaseInfoModel data) {
                ndxModel_newPayBill.setDfullname(text);
                ndxModel_newPayBill.setDtypeid(key);
            }

            @Override
            public void onAfterLongClick(View v) {
                ndxModel_newPayBill.setDfullname("");
                ndxModel_newPayBill.setDtypeid("");
            }
        });

        agentView = ViewCommon.addETypeSelect(this, "经办人", false);
        agentView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
            @Override
            public void onSelectClick(View v) {

            }

            @Override
            public void onAfterSelectClick(View v, String text, String key, BaseInfoModel data) {
                // The agent's values are written straight to the model fields rather than through
                // setters. packageBillTitle reads them back through getEtypeid.
                ndxModel_newPayBill.efullname = text;
                ndxModel_newPayBill.etypeid = key;
            }

            @Override
            public void onAfterLongClick(View v) {
                ndxModel_newPayBill.efullname = "";
                ndxModel_newPayBill.etypeid = "";
            }
        });

        // The total is not typed by the user: the field is disabled. Its text comes from the
        // adapter callback or from displayNdxDataByView, and each change re-evaluates the submit
        // button through the watcher.
        totalMoneyView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        InputTextWatcher inputTextWatcher = new InputTextWatcher(totalMoneyView.editValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String res) {
                setNextEnabled();
            }
        });
        totalMoneyView.editValue.addTextChangedListener(inputTextWatcher);
        totalMoneyView.editValue.setEnabled(false);

        // cheapMoneyView is always created, even when preferentialRights keeps it out of the
        // layout. That is why saveCheck and packageBillTitle can read its text without a null
        // check.
        cheapMoneyView = ViewCommon.addMoneyEditView(this, "优惠金额", false);
        noteView = ViewCommon.addTextEditView(this, "备注", false);

        // The order of the addView calls is the on-screen order: client, total, the optional
        // discount, account, department, agent, note, the five free fields, then the detail list.
        contentLayout.addView(clientView);
        contentLayout.addView(totalMoneyView);
        if (preferentialRights()) {
            contentLayout.addView(cheapMoneyView);
        }
        contentLayout.addView(accountView);
        contentLayout.addView(departmentView);
        contentLayout.addView(agentView);
        contentLayout.addView(noteView);

        // All five free fields are always added. showViewByConfig hides the disabled ones, and
        // initUserdefineValue sets their labels.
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

        // The detail list is a ListViewForScrollView with a WRAP_CONTENT height, placed inside the
        // content layout along with the header fields.
        listView = new ListViewForScrollView(this);
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The adapter reports the new total as a string. It is copied into the read-only total
        // field and the submit button is re-checked. The null check covers a call before
        // totalMoneyView is assigned.
        NewPayBillAdapter.NewPayBillAdapterCallback callback = new NewPayBillAdapter.NewPayBillAdapterCallback() {
            @Override
            public void callback(String value) {
                if (totalMoneyView != null) {
                    totalMoneyView.editValue.setText(value);
                }
                setNextEnabled();
            }
        };

        adapter = new NewPayBillAdapter(this, detailModels, callback);
        listView.setAdapter(adapter);

        contentLayout.addView(listView);

        // The submit bar is inflated separately and added to rootLayout after the content, not
        // into contentLayout. Its button delegates to doNext.
        LinearLayout submitLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.money_bill_submit, null, false);
        submit = (Button)submitLayout.findViewById(R.id.btnNext);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNext();
            }
        });
        rootLayout.addView(submitLayout);
    }

    /**
     * 因为默认布局里有底部数据，收款单类型的底部布局完全重新做了，所以这里的不做处理
     */
    @Override
    protected void initBottomView() {

    }

    /**
     * 填充默认值
     */
    @Override
    protected void setDefaultData() {
        super.setDefaultData();

        // A client already on the model, for example one passed in through the intent extras in
        // getSelfPageParams, is kept. Only an empty client id falls back to the configured default
        // client.
        if (StringUtils.isNullOrEmpty(ndxModel_newPayBill.getBtypeid())) {
            ndxModel_newPayBill.setBfullname(billConfigModel.bfullname);
            ndxModel_newPayBill.setBtypeid(billConfigModel.btypeid);
        }
        clientView.txtValue.setText(ndxModel_newPayBill.getBfullname());
        // A bill whose source type is one of the four visit or shop types gets its client locked,
        // both the text and the selector. With a null or empty source type the client stays
        // editable.
        if (!StringUtils.isNullOrEmpty(ndxModel_newPayBill.externalvchtype) && (ndxModel_newPayBill.externalvchtype.equals("visitselling") ||
                ndxModel_newPayBill.externalvchtype.equals("shopsale") || ndxModel_newPayBill.externalvchtype.equals("tempvisit")
                || ndxModel_newPayBill.externalvchtype.equals("visitplan"))) {
            clientView.txtValue.setEnabled(false);
            clientView.setEnabled(false);
        }
        // Agent and department are overwritten with the app defaults every time, regardless of any
        // earlier value on the model.
        ndxModel_newPayBill.setEfullname(AppSetting.getAppSetting().getDefaultAgent());
        ndxModel_newPayBill.setEtypeid(AppSetting.getAppSetting().getDefaultAgentId());
        ndxModel_newPayBill.setDfullname(AppSetting.getAppSetting().getDefaultDepart());
        ndxModel_newPayBill.setDtypeid(AppSetting.getAppSetting().getDefaultDepartId());
        agentView.txtValue.setText(ndxModel_newPayBill.getEfullname());
        departmentView.txtValue.setText(ndxModel_newPayBill.getDfullname());

        // Looks up the chosen client's default info and shows its debt total as the selector's
        // status value. An empty debt total shows as 0, for example "" gives 0.0 and "350.5" gives
        // 350.5. A null model leaves the status untouched.
        getBCtypeInfo(ndxModel_newPayBill.getBtypeid(), ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo model) {
                if(model!=null){
                    double typetotal = TextUtils.isEmpty(model.getDebttotal())?0:Double.valueOf(model.getDebttotal());
                    clientView.setStatusValue(typetotal);
                }
            }
        });
    }

    @Override
    protected void showViewByConfig() {
        // Department and agent visibility follow the dtype and etype config flags. Hidden views
        // are not cleared, so values already on the model are still sent in packageBillTitle.
        departmentView.setVisibility(billConfigModel.dtype ? View.VISIBLE : View.GONE);
        departmentView.setVisibility(departmentView.getVisibility());

        agentView.setVisibility(billConfigModel.etype ? View.VISIBLE : View.GONE);
        agentView.setVisibility(agentView.getVisibility());

        // Each free field is shown only when its userdefinedNN flag is set. beforeSaveBill copies
        // a field's text into the model only under the same flag.
        freeItem01.setVisibility(billConfigModel.userdefined01 ? View.VISIBLE : View.GONE);
        freeItem02.setVisibility(billConfigModel.userdefined02 ? View.VISIBLE : View.GONE);
        freeItem03.setVisibility(billConfigModel.userdefined03 ? View.VISIBLE : View.GONE);
        freeItem04.setVisibility(billConfigModel.userdefined04 ? View.VISIBLE : View.GONE);
        freeItem05.setVisibility(billConfigModel.userdefined05 ? View.VISIBLE : View.GONE);
    }

    //-------------------------------------提交时数据的获取--------------------------------------
    @Override
    protected void setNextEnabled() {
        // The button depends only on the row count: with zero detail rows it is disabled whatever
        // the total says.
        submit.setEnabled(detailModels.size() > 0);
    }

    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();
        // After the base class recomputes sums, the submit button state is refreshed to match the
        // current row count.
        setNextEnabled();
    }

    @Override
    protected void displayNdxDataByView(){
        // Copies every header field from the model into its view, including the total. For a
        // loaded bill the total therefore shows the stored atotal until the adapter reports a new
        // one.
        clientView.txtValue.setText(ndxModel_newPayBill.getBfullname());
        totalMoneyView.editValue.setText(ndxModel_newPayBill.getAtotal());
        accountView.txtValue.setText(ndxModel_newPayBill.getAfullname());
        departmentView.txtValue.setText(ndxModel_newPayBill.getDfullname());
        agentView.txtValue.setText(ndxModel_newPayBill.getEfullname());
        noteView.editValue.setText(ndxModel_newPayBill.getSummary());
        freeItem01.editValue.setText(ndxModel_newPayBill.getUserdefined01());
        freeItem02.editValue.setText(ndxModel_newPayBill.getUserdefined02());
        freeItem03.editValue.setText(ndxModel_newPayBill.getUserdefined03());
        freeItem04.editValue.setText(ndxModel_newPayBill.getUserdefined04());
        freeItem05.editValue.setText(ndxModel_newPayBill.getUserdefined05());

        setNextEnabled();

        accountView.txtValue.setText(ndxModel_newPayBill.getAfullname());

        // 如果单据的来源单不为空，且是拜访中的单据的话，就使不能编辑  不能选择
        if (!StringUtils.isNullOrEmpty(ndxModel_newPayBill.externalvchtype) && (ndxModel_newPayBill.externalvchtype.equals("visitselling")
                || ndxModel_newPayBill.externalvchtype.equals("shopsale") || ndxModel_newPayBill.externalvchtype.equals("tempvisit")
                || ndxModel_newPayBill.externalvchtype.equals("visitplan"))) {
            clientView.setEnabled(false);
        }
    }

    //-------------------------------以下3个方法是接收提交后intent的不同点组装方法----------------------------------------------

    @Override
    protected void toBillList() {
        // After a submit the user is sent to ReceiptBillListActivity.
        Intent intent = new Intent(NewPayBillActivity.this, ReceiptBillListActivity.class);
        startActivity(intent);
    }

    @Override
    protected Intent toPrintDifferent(Intent intent) {
        // The detail list is handed over through the BillViewDataHolder singleton rather than as
        // an intent extra. Only the bill type string travels in the intent.
        intent.putExtra("billtype", "receiptbill");
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        return intent;
    }

    @Override
    protected Intent toPrintSetNdxModel(Intent intent) {
        // The whole header model goes to the print screen under "billndxmodel".
        intent.putExtra("billndxmodel",ndxModel_newPayBill);
        return intent;
    }

    /**
     * 获取本窗体限制条件
     */
    @Override
    protected String getServerLimitMethod() {
        // This name identifies the server method that supplies this screen's limits.
        return "initreceiptbill";
    }

    /**
     * 做本窗体独有的请求信息
     */
    @Override
    protected void doNextCtrl() {
        // method has to be set before submit() so the base class posts to "submitreceiptbill".
        method = "submitreceiptbill";
        submit();
    }

    /**
     * 获取查询条件携带参数
     */
    @Override
    protected void getSelfPageParams() {
        // Source bill, client name and client id come from the launching intent. A missing extra
        // leaves the field null.
        ndxModel_newPayBill.externalvchtype = getIntent().getStringExtra("externalvchtype");
        ndxModel_newPayBill.externalvchcode = getIntent().getStringExtra("externalvchcode");
        ndxModel_newPayBill.bfullname = getIntent().getStringExtra("bfullname");
        ndxModel_newPayBill.btypeid = getIntent().getStringExtra("btypeid");
        // Only the first element of the "billrows" list is read. Its account becomes the header
        // account, and its artotal becomes the header atotal.
        if (getIntent().getSerializableExtra("billrows") != null) {
            DetailModel_ReceiptBill detailModel_receiptBill = ((ArrayList<DetailModel_ReceiptBill>) getIntent().getSerializableExtra("billrows")).get(0);
            ndxModel_newPayBill.afullname = detailModel_receiptBill.afullname;
            ndxModel_newPayBill.atypeid = detailModel_receiptBill.atypeid;
            ndxModel_newPayBill.atotal = detailModel_receiptBill.artotal;
        }
    }

    /**
     * 验证保存数据是否合法
     *
     * @return
     */
    protected boolean saveCheck() {
        // Checks run in order and stop at the first failure. A read-only bill returns false with
        // no message. After that come the client, an empty total, a zero total, and a total or
        // discount whose magnitude is over 100000000. Last come the detail rows, whose problems
        // are all reported at once.
        if(ndxModel_newPayBill.isReadOnly){//只读时不保存
            return false;
        }
        // Only the exact empty string counts as no client, which is the value the client
        // selector's long press writes.
        if (ndxModel_newPayBill.btypeid.equals("")) {
            showToast("请录入供应商");
            return false;
        }
        if (totalMoneyView.editValue.getText().toString().equals("")) {
            showToast(com.telvolia.core.R.string.inputAtotal);
            return false;
        }

        // Any total that parses to zero is rejected, for example "0.00". Example: "-200000000"
        // passes this check but fails the next one because its absolute value is over the limit.
        if (ComFunc.StringToDouble(totalMoneyView.editValue.getText().toString()) == 0) {
            showToast(com.telvolia.core.R.string.atotalNotZero);
            return false;
        }
        if (Math.abs(ComFunc.totalToZeroReturnDouble(totalMoneyView.editValue.getText().toString())) > 100000000) {//过大
            showToast(com.telvolia.core.R.string.atotalNotUse);
            return false;
        }

        // The discount is range-checked even when the discount field is not in the layout. In that
        // case its text is whatever the hidden view holds.
        if (Math.abs(ComFunc.StringToDouble(cheapMoneyView.editValue.getText().toString())) > 100000000) {//优惠金额过大
            showToast("优惠金额输入值超过允许范围，请重新输入");
            return false;
        }
        return !hasEmptyItem();
    }

    /*
     * 判断分录的费用项目和金额是否为空
     *
     * @return
     */
    private boolean hasEmptyItem() {
        // Gathers one message per problem, with rows numbered from 1. Example: row 2 with no item
        // name and total "0" adds two lines, one for the missing item and one for the zero amount.
        // A row with an empty total gets only the empty message, not the zero message as well.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < detailModels.size(); i++) {
            DetailModel_newPayBill detail = detailModels.get(i);
            if (StringUtils.isNullOrEmpty(detail.getAfullname())) {
                sb.append("第" + (i + 1) + "行费用项目不能为空\n");
            }

            if (StringUtils.isNullOrEmpty(detail.getTotal())) {
                sb.append("第" + (i + 1) + "行金额不能为空\n");
            } else {//不为空的情况判断是否为0
                if(ComFunc.StringToDouble(detail.getTotal()) == 0){
                    sb.append("第" + (i + 1) + "行金额不能为0\n");
                }
            }
        }

        if(!sb.toString().equals("")){
            // All messages go into one dialog. The button colour is set after show() because
            // AlertDialog creates its buttons only when it is shown.
            AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(sb.toString()).setNegativeButton("确定", null).create();
            alertDialog.show();
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(com.telvolia.core.R.color.viewcolor_disable));
        }

        // Returns true when at least one message was collected. saveCheck negates this, so any
        // problem blocks the save.
        return !sb.toString().equals("");
    }

    @Override
    protected String getBillJSONString(String again, String hintcode) {
        // A JSONException is only printed, so the string returned may lack "billtitle" or
        // "billdetail".
        JSONObject billjson = new JSONObject();
        try {
            billjson.put("billtitle", packageBillTitle(again, hintcode));
            billjson.put("billdetail", packageBillDetail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billjson.toString();
    }

    /**
     * 由于底部布局组装数据
     */
    @Override
    protected void beforeSaveBill() {
        // The base model is cast to NdxModel_newPayBill, so this requires billNdxModel to be of
        // that type. The discount is written to both models only when the discount setting is on.
        super.beforeSaveBill();
        if(preferentialRights()){
            ((NdxModel_newPayBill) billNdxModel).setWtypetotal(cheapMoneyView.editValue.getText().toString());
            ndxModel_newPayBill.setWtypetotal(cheapMoneyView.editValue.getText().toString());
        }
        // The note is always copied. Free-field values are copied only when their config flag is
        // on, but all five labels are always recorded as the field names.
        ndxModel_newPayBill.summary = noteView.editValue.getText().toString();
        if(billConfigModel.userdefined01) {
            ndxModel_newPayBill.userdefined01 = freeItem01.editValue.getText().toString();
        }
        if(billConfigModel.userdefined02) {
            ndxModel_newPayBill.userdefined02 = freeItem02.editValue.getText().toString();
        }
        if(billConfigModel.userdefined03) {
            ndxModel_newPayBill.userdefined03 = freeItem03.editValue.getText().toString();
        }
        if(billConfigModel.userdefined04) {
            ndxModel_newPayBill.userdefined04 = freeItem04.editValue.getText().toString();
        }
        if(billConfigModel.userdefined05) {
            ndxModel_newPayBill.userdefined05 = freeItem05.editValue.getText().toString();
        }
        ndxModel_newPayBill.userdefinedname01=freeItem01.txtLabel.getText().toString();
        ndxModel_newPayBill.userdefinedname02=freeItem02.txtLabel.getText().toString();
        ndxModel_newPayBill.userdefinedname03=freeItem03.txtLabel.getText().toString();
        ndxModel_newPayBill.userdefinedname04=freeItem04.txtLabel.getText().toString();
        ndxModel_newPayBill.userdefinedname05=freeItem05.txtLabel.getText().toString();
        if (billDetailList.size() <= 0) {
        }
    }

    /**
     * 拼接Title数据
     */
    protected JSONObject packageBillTitle(String again, String hintcode) {
        JSONObject billtitle = new JSONObject();
        try {
            // Header amounts and note are re-read from the views here, so the values sent reflect
            // the screen at packaging time, not earlier model state.
            ndxModel_newPayBill.wtypetotal = cheapMoneyView.editValue.getText().toString();
            ndxModel_newPayBill.atotal = totalMoneyView.editValue.getText().toString();
            ndxModel_newPayBill.summary = noteView.editValue.getText().toString();
            // billtotal is the total plus the discount text. Example: atotal "150" and discount
            // "20" give "170.0". An empty discount counts as 0, while atotal must parse, which
            // saveCheck ensures by rejecting an empty total.
            ndxModel_newPayBill.billtotal = String.valueOf(Double.valueOf(ndxModel_newPayBill.getAtotal())
                    + ComFunc.StringToDouble(ndxModel_newPayBill.getWtypetotal()));
            // A bill with no date gets today's date in yyyy-MM-dd form. An existing date is kept
            // as it is.
            if (ndxModel_newPayBill.getBilldate().length() == 0) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                ndxModel_newPayBill.billdate = sDateFormat.format(new Date());
            } else {
                ndxModel_newPayBill.billdate = ndxModel_newPayBill.getBilldate();
            }
            // The server sees the discount only when the setting allows it. Otherwise the literal
            // "0" is sent.
            if (preferentialRights()) {
                billtitle.put("wtypetotal", ndxModel_newPayBill.getWtypetotal());
            } else {
                billtitle.put("wtypetotal", "0");
            }

            billtitle.put("hintcode",hintcode);
            billtitle.put("vchcode", ndxModel_newPayBill.getVchcode());
            billtitle.put("date", ndxModel_newPayBill.getBilldate());
            billtitle.put("externalvchcode", ndxModel_newPayBill.getExternalvchcode());
            billtitle.put("externalvchtype", ndxModel_newPayBill.getExternalvchtype());
            billtitle.put("btypeid", ndxModel_newPayBill.btypeid);
            billtitle.put("etypeid", ndxModel_newPayBill.getEtypeid());
            billtitle.put("dtypeid", ndxModel_newPayBill.getDtypeid());
            billtitle.put("atypeid", ndxModel_newPayBill.atypeid);
            billtitle.put("atotal", ndxModel_newPayBill.atotal);
            billtitle.put("_typevalue", ndxModel_newPayBill.get_typevalue());
            billtitle.put("timestamp", ndxModel_newPayBill.getTimestamp());
            billtitle.put("summary", ndxModel_newPayBill.summary);
            billtitle.put("_type", ndxModel_newPayBill.get_type());
            // The guid is taken from billNdxModel, not from ndxModel_newPayBill.
            billtitle.put("guid",billNdxModel.getGuid());
            billtitle.put("again", again);
            billtitle.put("userdefined01", ndxModel_newPayBill.userdefined01);
            billtitle.put("userdefined02", ndxModel_newPayBill.userdefined02);
            billtitle.put("userdefined03", ndxModel_newPayBill.userdefined03);
            billtitle.put("userdefined04", ndxModel_newPayBill.userdefined04);
            billtitle.put("userdefined05", ndxModel_newPayBill.userdefined05);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billtitle;
    }

    /**
     * 拼接detail数据
     */
    protected JSONArray packageBillDetail() {
        // Each detail row becomes one object with a fixed set of keys, in list order.
        // billdetail.put is the last step in the try, so a row that throws is left out rather than
        // sent half-filled.
        JSONArray billdetail = new JSONArray();
        for (int i = 0; i < detailModels.size(); i++) {
            DetailModel_newPayBill detailModelPayBill = detailModels.get(i);
            JSONObject detail = new JSONObject();
            try {
                detail.put("dlyorder", detailModelPayBill.getDlyorder());
                detail.put("wlbcustom01", detailModelPayBill.getWlbcustom01());
                detail.put("wlbcustom02", detailModelPayBill.getWlbcustom02());
                detail.put("wlbcustom03", detailModelPayBill.getWlbcustom03());
                detail.put("externalvchcode", detailModelPayBill.getExternalvchcode());
                detail.put("externaldlyorder", detailModelPayBill.getExternaldlyorder());
                detail.put("atypeid", detailModelPayBill.getAtypeid());
                detail.put("total", detailModelPayBill.getTotal());
                detail.put("comment", detailModelPayBill.getComment());
                detail.put("freedom01", detailModelPayBill.getFreedom01());
                detail.put("freedom02", detailModelPayBill.getFreedom02());
                detail.put("freedom03", detailModelPayBill.getFreedom03());
                detail.put("freedom04", detailModelPayBill.getFreedom04());
                detail.put("freedom05", detailModelPayBill.getFreedom05());

                billdetail.put(detail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billdetail;
    }

    @Override
    protected void initUserdefineValue() {
        // The labels set here are read back by beforeSaveBill into the userdefinedname fields, so
        // they must be set before a save.
        freeItem01.txtLabel.setText(billConfigModel.userdefinedname01);
        freeItem02.txtLabel.setText(billConfigModel.userdefinedname02);
        freeItem03.txtLabel.setText(billConfigModel.userdefinedname03);
        freeItem04.txtLabel.setText(billConfigModel.userdefinedname04);
        freeItem05.txtLabel.setText(billConfigModel.userdefinedname05);
    }

    @Override
    protected void setSubmitBillType(String bills) {
        // The type set here is sent as "_type" in the title, and displayNdxDataFromModel compares
        // it with the draft label.
        ndxModel_newPayBill._type = bills;
    }

    @Override
    protected Intent afterSubmitSuccess(Intent intent, JSONObject json) throws JSONException {
        // The voucher code is read from the nested "json" object. A missing key throws
        // JSONException to the caller instead of returning the intent.
        intent.putExtra("receiptbill", json.getJSONObject("json").getString("vchcode"));
        return intent;
    }


    @Override
    protected void setBillNumberAfterSubmit(String billnumber) {
        // Stores the bill number the server returned after a successful submit.
        ndxModel_newPayBill.billnumber = billnumber;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 处理选择返回的结果
        if (resultCode == RESULT_OK && requestCode == ConstResult.TO_SELECT_ATYPE) {
            BaseAtypeInfo model = (BaseAtypeInfo) data.getSerializableExtra("result");
            if(!isActivitySelect) {
                adapter.setCallbackModel(itemIndex, model);
            }
        }
        isActivitySelect = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared SwipeViewSubject singleton when the screen is destroyed, after the
        // base class teardown.
        SwipeViewSubject.get().clear();
    }
}
