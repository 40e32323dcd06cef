/*
 * Runs the Android screen for entering an expense bill. The header holds a counterparty, a
 * read-only total, an optional paid amount, a payment account, a department and agent, a remark
 * and up to five custom text fields. Below it is a list of expense rows kept in the inherited
 * billDetailList, which the ExpenseItemAdapter edits in place. The overridden hooks build the
 * views, fill them from the models, copy them back into billNdxModel, validate the rows and pack
 * the header and rows into JSON. Each view behind a config flag or the "showpaidtotal" setting
 * exists only when that flag was true at build time, and every later access re-checks the same
 * flag. Every change to the rows ends in setTotal or refreshSumValue, so the total field and the
 * submit button follow the list.
 */
package com.nordenia.business.bills.billactivity.otherbusiness;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nordenia.business.bills.adapter.ExpenseItemAdapter;
import com.nordenia.business.bills.billinterface.BaseBill;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ExpenseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ExpenseBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbgmpadp.R;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.StringUtils;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

///费用单
public class ExpenseBillActivity extends BaseBill<NdxModel_ExpenseBill,DetailModel_ExpenseBill>{

    //合计金额编辑框
    private BaseMoneyEditView totaltotalEView;
    //实付金额编辑框
    private BaseMoneyEditView paidTotalEView;
    //往来单位选择器
    private BaseInfoSelectorView bctypeISView;
    //付款账户选择器
    private BaseInfoSelectorView payAccountISView;
    //部门选择器
    private BaseInfoSelectorView dtypeISView;
    //经办人选择器
    private BaseInfoSelectorView etypeISView;
    //备注
    private BaseTextEditView commentEView;
    //自定义单据项1到5
    private BaseTextEditView custom01EView, custom02EView, custom03EView, custom04EView, custom05EView;

    //适配器
    private ExpenseItemAdapter adapter;
    /**
     * Registers the screen with ActivityManager under the key "ExpensesBill". It also tags the
     * scanner model with "expensebill", the same string getBillType returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("费用单");
        ActivityManager.getInstance().addActivity("ExpensesBill",this);
        mBluetoothScannerModel.setBilltype("expensebill");
    }

    @Override
    protected void initParams() {
        // The expense-specific header model is assigned before super.initParams(), so it already
        // exists while the base initialisation runs. viewPrice is set after that call, so the
        // value set here is the one that stays.
        billNdxModel = new NdxModel_ExpenseBill();
        super.initParams();
        viewPrice = true;
    }

    /**
     * 添加自定义原始单据主表项
     * @param parent 主表父容器
     */
    @Override
    public void addNdxView(ViewGroup parent) {
        // The counterparty selector is always created, so beforeSaveBill and displayNdxDataByView
        // use it without a null check.
        bctypeISView = ViewCommon.addBCTypeSelect(this,"往来单位",false);
        bctypeISView.setIsShowStatus(true);
        parent.addView(bctypeISView);
        //合计金额框
        totaltotalEView = ViewCommon.addMoneyEditView(this,"合计金额",false);
        // Input is disabled because setTotal overwrites this field with the sum of the row totals
        // whenever the rows change.
        totaltotalEView.editValue.setEnabled(false);//不可编辑
        totaltotalEView.setValueTextColor(getResources().getColor(R.color.themecolor_lightdarkblue));
        parent.addView(totaltotalEView);
        //实付金额
        boolean showpaidtotal = AppSetting.getAppSetting().getBool("showpaidtotal");
        // paidTotalEView is created only when this setting is true. beforeSaveBill and
        // displayNdxDataByView read the setting again before using the view, so the setting must
        // stay the same between building and saving, or those methods reach a null view.
        if (showpaidtotal) {
            paidTotalEView = ViewCommon.addMoneyEditView(this, "实付金额", false);
            // Input in the paid field is passed through a DecimalTextWatcher built with this
            // EditText and a precision argument of 2.
            paidTotalEView.editValue.addTextChangedListener(new DecimalTextWhatcher(paidTotalEView.editValue, 2));
            parent.addView(paidTotalEView);
        }
        //付款账户选择器
        payAccountISView = ViewCommon.addExpanseAccountATypeSelect(this,"付款账户",false);
        parent.addView(payAccountISView);
        //部门
        if(billConfigModel.dtype){
            dtypeISView = ViewCommon.addDTypeSelect(this,"部门",false);
            parent.addView(dtypeISView);
        }
        //经办人
        if(billConfigModel.etype){
            etypeISView = ViewCommon.addETypeSelect(this,"经办人",false);
            parent.addView(etypeISView);
        }
        //备注
        commentEView = ViewCommon.addTextEditView(this, "备注", false);
        parent.addView(commentEView);
        //自定义单据项1
        if(billConfigModel.userdefined01){
            // The label of each custom field comes from the matching config name, and
            // beforeSaveBill copies that name into the header model next to the value.
            custom01EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            parent.addView(custom01EView);
        }
        //自定义单据项2
        if(billConfigModel.userdefined02){
            custom02EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02,false);
            parent.addView(custom02EView);
        }
        //自定义单据项3
        if(billConfigModel.userdefined03){
            custom03EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03,false);
            parent.addView(custom03EView);
        }
        //自定义单据项4
        if(billConfigModel.userdefined04){
            custom04EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04,false);
            parent.addView(custom04EView);
        }
        //自定义单据项5
        if(billConfigModel.userdefined05){
            custom05EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05,false);
            parent.addView(custom05EView);
        }
    }

    @Override
    public String getBillType() {
        return "expensebill";
    }

    @Override
    protected String getInitBillMethod() {
        // The init and submit method names use "expenses", while getBillType returns
        // "expensebill".
        return "initexpensesbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitexpensesbill";
    }

    /**
     * 保存单据前对ndx的视图数据进行赋值
     */
    @Override
    protected void beforeSaveBill(){
        //往来单位Id
        billNdxModel.bctypeid = bctypeISView.getValue();
        //往来单位
        billNdxModel.bcfullname = bctypeISView.getName();
        //合计
        billNdxModel.billtotal = totaltotalEView.getValue();
        //是否显示实付金额
        boolean showpaidtotal = AppSetting.getAppSetting().getBool("showpaidtotal");
        // unpaidtotal is the parsed bill total minus the parsed paid amount, passed through
        // totalToZero. For example, a total of "120.5" and a paid amount of "100" give 20.5. When
        // the setting is off, paidtotal and unpaidtotal keep whatever the model already held.
        if(showpaidtotal){
            //实付
            billNdxModel.paidtotal = paidTotalEView.getValue();
            //未付
            billNdxModel.unpaidtotal = ComFunc.
                    totalToZero(ComFunc.StringToDouble(billNdxModel.billtotal) - ComFunc.StringToDouble(billNdxModel.paidtotal));
        }
        //资金账户Id
        billNdxModel.stypeid = payAccountISView.getValue();//资金账户
        //账户全称
        billNdxModel.sfullname = payAccountISView.getName();
        // When a flag is off, the model keeps the department and agent values that setDefaultData
        // assigned without checking flags. packageBillTitle still sends those values.
        if(billConfigModel.dtype){
            //部门Id
            billNdxModel.dtypeid = dtypeISView.getValue();
            //部门
            billNdxModel.dfullname = dtypeISView.getName();
        }
        if(billConfigModel.etype){
            //经办人Id
            billNdxModel.etypeid = etypeISView.getValue();
            //经办人
            billNdxModel.efullname = etypeISView.getName();
        }
        //备注
        billNdxModel.summary = commentEView.getValue();
        //自定义单据项1
        if(billConfigModel.userdefined01){
            //自定义单据项值
            billNdxModel.userdefined01 = custom01EView.getValue();
            //自定义单据项名称
            billNdxModel.userdefinedname01 = billConfigModel.userdefinedname01;
        }
        //自定义单据项2
        if(billConfigModel.userdefined02){
            //自定义单据项值
            billNdxModel.userdefined02 = custom02EView.getValue();
            //自定义单据项名称
            billNdxModel.userdefinedname02 = billConfigModel.userdefinedname02;
        }
        //自定义单据项3
        if(billConfigModel.userdefined03){
            //自定义单据项值
            billNdxModel.userdefined03 = custom03EView.getValue();
            //自定义单据项名称
            billNdxModel.userdefinedname03 = billConfigModel.userdefinedname03;
        }
        //自定义单据项4
        if(billConfigModel.userdefined04){
            //自定义单据项值
            billNdxModel.userdefined04 = custom04EView.getValue();
            //自定义单据项名称
            billNdxModel.userdefinedname04 = billConfigModel.userdefinedname04;
        }
        //自定义单据项5
        if(billConfigModel.userdefined05){
            //自定义单据项值
            billNdxModel.userdefined05 = custom05EView.getValue();
            //自定义单据项名称
            billNdxModel.userdefinedname05 = billConfigModel.userdefinedname05;
        }
    }

    /**
     * 设置提交按钮是否可用
     */
    @Override
    public void setNextEnable(){
        // Submission needs at least one row. An empty list disables the button, while
        // checkValidity checks the rows' contents.
        btnNext.setEnabled( billDetailList.size()>0 );
    }

    /**
     * 显示单据主表数据
     * @param billNdxModel 原始单据数据源
     */
    @Override
    public void displayNdxDataByView(NdxModel_ExpenseBill billNdxModel){
        //显示往来单位
        bctypeISView.setName(billNdxModel.getBcfullname());
        // The name is set before the id, and the same order is used for the department and agent
        // selectors below.
        bctypeISView.setValue(billNdxModel.getBctypeid());
        //是否显示实付
        boolean showpaidtotal = AppSetting.getAppSetting().getBool("showpaidtotal");
        // Paid amount is shown only when the setting is on, because paidTotalEView is null
        // otherwise. The total field is not set here; setTotal fills it from the rows.
        if(showpaidtotal){
            //显示实付
            paidTotalEView.setValue(billNdxModel.getPaidtotal());
        }
        //显示付款账户
        payAccountISView.setValue(billNdxModel.getStypeid());
        payAccountISView.setName(billNdxModel.getSfullname());
        //显示部门
        if(billConfigModel.dtype){
            dtypeISView.setName(billNdxModel.getDfullname());
            dtypeISView.setValue(billNdxModel.getDtypeid());
        }
        //显示经办人
        if(billConfigModel.etype){
            etypeISView.setName(billNdxModel.getEfullname());
            etypeISView.setValue(billNdxModel.getEtypeid());
        }
        //显示备注
        commentEView.setValue(billNdxModel.getSummary());
        //自定义单据项1
        if(billConfigModel.userdefined01){
            custom01EView.setValue(billNdxModel.getUserdefined01());
        }
        //自定义单据项2
        if(billConfigModel.userdefined02){
            custom02EView.setValue(billNdxModel.getUserdefined02());
        }
        //自定义单据项3
        if(billConfigModel.userdefined03){
            custom03EView.setValue(billNdxModel.getUserdefined03());
        }
        //自定义单据项4
        if(billConfigModel.userdefined04){
            custom04EView.setValue(billNdxModel.getUserdefined04());
        }
        //自定义单据项5
        if(billConfigModel.userdefined05){
            custom05EView.setValue(billNdxModel.getUserdefined05());
        }
    }

    /**
     * 设置单据数据的默认值
     */
    @Override
    public void setDefaultData() {
        //设置经办人信息
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        // The default agent and department are written into the model even when their selectors
        // are hidden, so they reach the submitted header either way.
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();

        //设置部门信息
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        // Only the views that were built are updated from the defaults.
        if(billConfigModel.dtype){
            dtypeISView.setName(billNdxModel.getDfullname());
            dtypeISView.setValue(billNdxModel.getDtypeid());
        }
        if(billConfigModel.etype){
            etypeISView.setName(billNdxModel.getEfullname());
            etypeISView.setValue(billNdxModel.getEtypeid());
        }

        // This refreshes the submit button from the current row count. For a new bill with no
        // rows, the button is disabled.
        setNextEnable();
    }

    /**
     * 添加自定义明细界面
     * @param parent 明细界面父容器
     */
    @Override
    public void addDetailView(ViewGroup parent) {

        // The layout is inflated with a null root, so the list lives inside this LinearLayout,
        // which is then appended to the detail container.
        LinearLayout list = (LinearLayout)LayoutInflater.from(this).inflate(com.nordenia.wlbmiddleware.R.layout.activity_first_bill_detail_common,null);
        parent.addView(list);
        //获取包含明细列表的ListView
        mListView = (ListView)list.findViewById(com.nordenia.wlbmiddleware.R.id.listview_detail);
        //设置适配器
        adapter = new ExpenseItemAdapter(this,billDetailList);
        // Row callbacks: an amount edit only recomputes the total, while a delete also rechecks
        // the submit button because the row count has changed. Clicks need no action here.
        adapter.setOnExpenseTypeEvent(new ExpenseItemAdapter.OnExpenseTypeEvent() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onEditTotal(DetailModel_ExpenseBill model) {
                setTotal();
            }

            @Override
            public void onDelete() {
                setTotal();
                setNextEnable();
            }
        });
        // The adapter holds the same billDetailList instance, which is why displayDetailData
        // clears and refills that list instead of replacing it.
        mListView.setAdapter(adapter);
        //明细添加按钮
        Button btnAddItem = new Button(this);
        btnAddItem.setTextColor(getResources().getColor(R.color.themecolor_lightdarkblue));
        btnAddItem.setText("+ 添加费用明细");
        btnAddItem.setBackground(getResources().getDrawable(com.telvolia.core.R.drawable.wlb_listview_item_feedback));
        btnAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addItem();
            }
        });
        // The button height of 50 dp is converted to pixels, and the same conversion sizes the
        // submit button.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(getApplicationContext(),50));
        parent.addView(btnAddItem,lp);
    }



    /**
     * 添加提交按钮
     * @param parent 按钮布局的父容器
     */
    @Override
    public void addBottomView(ViewGroup parent) {

        // btnNext is the inherited field that setNextEnable reads, so this must have run before
        // any call to setNextEnable.
        btnNext = new Button(this);
        btnNext.setText("提交");
        btnNext.setTextSize(18);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitBill is left to the base class; checkValidity, beforeSaveBill and the
                // package methods below are the overrides it can use.
                submitBill();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(getApplicationContext(),50));
        parent.addView(btnNext,lp);
    }

    /**
     * 明细列表点击添加按钮
     */
    private void addItem(){

        // The list is capped at 30 rows. When 30 already exist, a toast is shown and no row is
        // added.
        if (billDetailList.size()>=30){
            ToastUtil.showMessage(this,"最多可添加30个费用明细");
            return;
        }
        // Any swiped-open row is closed before the list changes.
        SwipeViewSubject.get().notifyAllClose(this,false);
        DetailModel_ExpenseBill model = new DetailModel_ExpenseBill();
        // A new row is labelled by its position after insertion. With two rows present, the new
        // one becomes "费用3".
        model.setNumber("费用" + (billDetailList.size() + 1));
        billDetailList.add(model);
        refreshSumValue();
    }

    @Override
    protected void refreshSumValue(){
        // The adapter is notified first so the new or changed row is drawn. The total and the
        // button state are then recomputed from the same list.
        adapter.notifyDataChanged(false);
        //设置合计
        setTotal();
        //设置提交按钮状态
        setNextEnable();
    }

    /**
     * 设置合计值
     */
    private void setTotal () {
        // Each row's total string is parsed with StringToDouble and summed. For example, rows of
        // "12.5" and "30" give 42.5, which goes through totalToZero before display.
        double sum = 0;
        for (DetailModel_ExpenseBill d: billDetailList){
            sum+=ComFunc.StringToDouble(d.getTotal());
        }
        totaltotalEView.setValue(ComFunc.totalToZero(sum));
    }

    /**
     * 显示明细列表的数据
     * @param rows 明细数据源集合
     */
    @Override
    protected void displayDetailData(ArrayList<DetailModel_ExpenseBill> rows) {

        // Clearing and refilling keeps the list object the adapter holds. Each loaded row is
        // relabelled from 1 by its position, so labels from the source are overwritten.
        billDetailList.clear();
        for (int i=0; i<rows.size(); i++) {
            DetailModel_ExpenseBill model = rows.get(i);
            model.setNumber("费用" + (i + 1));
            billDetailList.add(model);
        }
        refreshSumValue();
    }

    /**
     * 提交前对本地数据进行参数校验
     * @return 通过校验返回true，未通过返回false
     */
    @Override
    public boolean checkValidity() {

        // Errors from all rows are collected before anything is shown, using 1-based row numbers.
        // For example, row 2 with no expense item and a total of "0" adds two lines: an empty-item
        // error and a zero-amount error.
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<billDetailList.size(); i++){
            DetailModel_ExpenseBill model = billDetailList.get(i);
            if (StringUtils.isNullOrEmpty(model.getAfullname())){
                sb.append("第"+(i+1)+"行费用项目不能为空\n");
            }
            if (StringUtils.isNullOrEmpty(model.getTotal())){
                sb.append("第"+(i+1)+"行金额不能为空\n");
            }else {
                // The zero check runs only when the string is non-empty, so an empty amount
                // produces just the "不能为空" message.
                if (ComFunc.StringToDouble(model.getTotal()) == 0){
                    sb.append("第"+(i+1)+"行金额不能为0\n");
                }
            }
        }
        // An empty builder means no row failed any check, so submission may continue.
        if (sb.toString().equals("")) {
            return true;
        }else {
            AlertDialog dialog = new AlertDialog.Builder(ExpenseBillActivity.this)
                    .setMessage(sb.toString())
                    .setNegativeButton("确定",null).create();
            dialog.show();
            // The button colour is set after show(), once the dialog's button view exists.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(com.telvolia.core.R.color.viewcolor_disable));
            return false;
        }
    }

    /**
     * 重写解析封装单据主表头的方法
     * @param isModifyBill true:修改单据；false:新开单
     * @param again again参数
     * @param hintcode hintcode参数
     * @return 单据主表封装的json
     */
    @Override
    public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {

        JSONObject billTitle = new JSONObject();
        try {
            // A new bill is stamped with today's date as yyyy-MM-dd. A modified bill keeps the
            // date it was loaded with.
            if (!isModifyBill) {
                //获取当前日期
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }
            // Every key is put without a check. With org.json, putting a null value removes the
            // key, so null model fields are left out of the object.
            billTitle.put("hintcode",hintcode);
            billTitle.put("timestamp",billNdxModel.getTimestamp());
            billTitle.put("_typevalue",billNdxModel.get_typevalue());
            billTitle.put("vchcode",billNdxModel.getVchcode());//单号
            billTitle.put("date",billNdxModel.getBilldate());//日期
            billTitle.put("bctypeid",billNdxModel.getBctypeid());//往来单位
            billTitle.put("externalvchcode",billNdxModel.externalvchcode);
            billTitle.put("externalvchtype",billNdxModel.externalvchtype);
            billTitle.put("stypeid",billNdxModel.getStypeid());//付款账户
            billTitle.put("etypeid",billNdxModel.getEtypeid());

            billTitle.put("dtypeid",billNdxModel.getDtypeid());
            billTitle.put("summary",billNdxModel.getSummary());//备注
            billTitle.put("billtotal",billNdxModel.getBilltotal());//合计
            billTitle.put("paidtotal",billNdxModel.getPaidtotal());//实付
            billTitle.put("_type",billNdxModel.get_type());
            billTitle.put("guid",billNdxModel.getGuid());
            // "again" and "hintcode" come from the caller and are passed through unchanged.
            billTitle.put("again",again);
            billTitle.put("userdefined01",billNdxModel.getUserdefined01());
            billTitle.put("userdefined02",billNdxModel.getUserdefined02());
            billTitle.put("userdefined03",billNdxModel.getUserdefined03());
            billTitle.put("userdefined04",billNdxModel.getUserdefined04());
            billTitle.put("userdefined05",billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            // A JSONException is only printed, and whatever keys were put before it stay in the
            // returned object.
            e.printStackTrace();
        }
        return billTitle;
    }


    /**
     * 重写解析封装单据明细数据的方法
     * @return 单据明细封装的json数组
     */
    @Override
    public JSONArray packageBillDetail() {

        JSONArray billDetailArr = new JSONArray();
        // One JSON object is built per row, in list order, so row order matches the displayed
        // numbering.
        for (DetailModel_ExpenseBill billDetailModel : billDetailList){
            JSONObject billDetailObj = new JSONObject();
            try {
                billDetailObj.put("dlyorder",billDetailModel.getDlyorder());
                billDetailObj.put("wlbcustom01",billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02",billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03",billDetailModel.getWlbcustom03());
                billDetailObj.put("externalvchcode",billDetailModel.getExternalvchcode());
                billDetailObj.put("externaldlyorder",billDetailModel.getExternaldlyorder());
                billDetailObj.put("atypeid",billDetailModel.getAtypeid());
                billDetailObj.put("total",billDetailModel.getTotal());
                billDetailObj.put("comment",billDetailModel.getComment());
                billDetailObj.put("snrelationdlyorder",billDetailModel.getSnrelationdlyorder());
                billDetailObj.put("freedom01",billDetailModel.getFreedom01());
                billDetailObj.put("freedom02",billDetailModel.getFreedom02());
                billDetailObj.put("freedom03",billDetailModel.getFreedom03());
                billDetailObj.put("freedom04",billDetailModel.getFreedom04());
                billDetailObj.put("freedom05",billDetailModel.getFreedom05());
                billDetailObj.put("userdefined01",billDetailModel.getUserdefined01());
                billDetailObj.put("userdefined02",billDetailModel.getUserdefined02());
                billDetailObj.put("userdefined03",billDetailModel.getUserdefined03());
                billDetailObj.put("userdefined04",billDetailModel.getUserdefined04());
                billDetailObj.put("userdefined05",billDetailModel.getUserdefined05());

                // A row is appended only after all of its fields were put. A JSONException skips
                // that row and continues with the next one.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for TO_SELECT_ATYPE are handled; the picked account is written into the row
        // at adapter.getClickPosition().
        if (resultCode == RESULT_OK && requestCode == ConstResult.TO_SELECT_ATYPE){
            // The selected account arrives as a serializable extra under "result". The row it is
            // written into is whichever row the adapter last recorded as clicked.
            BaseAtypeInfo ai =(BaseAtypeInfo) data.getSerializableExtra("result");
            DetailModel_ExpenseBill model = billDetailList.get(adapter.getClickPosition());
            model.setAfullname(ai.getFullname());
            model.setAtypeid(ai.getTypeid());
            model.setAusercode(ai.getUsercode());
           // refreshSumValue also notifies the adapter, so the chosen item name appears in the row
           // even though the total is unchanged.
           refreshSumValue();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared swipe subject is cleared when the screen is destroyed, after the base
        // teardown.
        SwipeViewSubject.get().clear();
    }
}
