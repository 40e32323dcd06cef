/*
 * Runs the Android screen that creates or edits an expense-apply ("questbill") bill, which holds a
 * date, a request reason, an applicant, an optional department, remarks and a list of chosen
 * auditors. Header values live in the views and in billNdxModel, and the auditors live in
 * billDetailList, which is kept in step with the RecyclerView adapter. Auditors come back from a
 * picker screen through onActivityResult and are filtered against the ones already listed. Saving
 * validates the inputs, copies the view values into billNdxModel and gives submitBillTool a
 * callback that builds JSON with a "billtitle" object and an "auditorlist" array. Editing enters
 * through editExpenseApplyBill, which passes the header in the Intent and the auditor rows through
 * the BillViewDataHolder singleton.
 */
package com.nordenia.business.billsnew.billactivity.expense;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.Reimbursement.billsubsidiary.activity.ActiveAuditorListActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.AuditorAndReceiverModel;
import com.nordenia.business.bills.billinterface.BillOptionActivity;
import com.nordenia.business.billsnew.adapter.BillExpenseApplyAuditorAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillExpensefromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillToolfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_ExpenseApplyBill;
import com.nordenia.wlbbusinesscommon.constants.BillType;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseTextEditViewfromv300;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.DateSelectorViewfromv300;
import com.telvolia.core.controls.LabelMultiEditViewfromv300;
import com.telvolia.core.controls.RootSelectorViewfromv300;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请单
 */

public class ExpenseApplyActivityfromv300 extends BaseBillExpensefromv300<NdxModel_ExpenseApplyBill> {
    //    日期
    private DateSelectorViewfromv300 billDateView;
    //申请事由
    private BaseTextEditViewfromv300 questReason;
    //    申请人
    private BaseInfoSelectorViewfromv300 etypeView;
    //    关联部门
    private BaseInfoSelectorViewfromv300 dtypeView;
    //    备注栏
    private LabelMultiEditViewfromv300 commentView;
    //    审核人item
    private LinearLayout llyt_addauditperson;
    //    审核人列表
    private RecyclerView recycler_expenseapply;
    //审核人adapter
    private BillExpenseApplyAuditorAdapter recyclerAdapter;
    //    明细list
    private ArrayList<DetailModel_ExpenseApplyBill> billDetailList = new ArrayList<>(0);
    //保存
    private Button btnSave;

    /**
     * 打开单明细页
     *
     * @param activity 当前界面
     * @param billNdx  当前单头
     * @param billList 当前单明细
     */
    public static void editExpenseApplyBill(Activity activity, NdxModel_Bill billNdx, ArrayList<DetailModel_ExpenseApplyBill> billList) {
        // The edit mark is set both on the model and as an Intent extra. The detail rows go
        // through the BillViewDataHolder singleton instead of the Intent, and displayViewData
        // reads them back from there. The calling screen is finished once this one is started.
        billNdx.setOperation("edit");
        Intent intent = new Intent(activity, ExpenseApplyActivityfromv300.class);
        intent.putExtra("operation", "edit");
        intent.putExtra("billndx", billNdx);
        BillViewDataHolder.getInstance().setBillDetails(billList);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_expenseapply);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered with ActivityManager under a fixed key that matches the class
        // name.
        ActivityManager.getInstance().addActivity("ExpenseApplyActivityfromv300", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must stay identical to the one in onPause so that the start and end events
        // pair up.
        StatService.onPageStart(this, "申请单ExpenseApplyActivityfromv300p");
    }

    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "申请单ExpenseApplyActivityfromv300p");
    }

    @Override
    public void initView() {
        // Most views are looked up with ids from the wlbmiddleware R class, but etypeView and
        // btnSave use ids from the wlbgmpad R class. Each id must exist in the inflated layout, or
        // the later setter calls fail.
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_expense_apply_fromv300);
        billDateView = (DateSelectorViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.billDateView);
        billDateView.setLabel("日期");
        billDateView.setIsMustInput(true);
        questReason = (BaseTextEditViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.questReason);
        questReason.setLabel("申请事由");
        questReason.setIsMustInput(true);
        questReason.setCursorToEndOnFoucusd(true);
        etypeView = (BaseInfoSelectorViewfromv300) findViewById(com.nordenia.wlbgmpad.R.id.etypeView);
        etypeView.setLabel("申请人");
        etypeView.setSelectType("etype");
        etypeView.setSelectorTitle("申请人");
        etypeView.setIsMustInput(true);
        dtypeView = (BaseInfoSelectorViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.dtypeView);
        dtypeView.setLabel("关联部门");
        dtypeView.setSelectType("dtype");
        dtypeView.setSelectorTitle("关联部门");
        dtypeView.setIsMustInput(false);
        // The billConfigModel.dtype flag decides whether the department selector is shown. The
        // same flag decides whether the department is filled from the model and read back on
        // submit.
        if (billConfigModel.dtype) {
            dtypeView.setVisibility(View.VISIBLE);
        } else {
            dtypeView.setVisibility(View.GONE);
        }
        commentView = (LabelMultiEditViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.commentView);
        commentView.setLabel("备注");
        commentView.setScrollEnable(true);
        llyt_addauditperson = findViewById(com.nordenia.wlbmiddleware.R.id.llyt_addauditperson);
        recycler_expenseapply = findViewById(com.nordenia.wlbmiddleware.R.id.recycler_expenseapply);
        recycler_expenseapply.setLayoutManager(new LinearLayoutManager(mContext));
        // The activity keeps its own billDetailList and updates the adapter next to it, with
        // setDatas on display and addDatas after picking. Validation and JSON packaging read
        // billDetailList, not the adapter.
        recyclerAdapter = new BillExpenseApplyAuditorAdapter(mContext, billDetailList);
        recycler_expenseapply.setAdapter(recyclerAdapter);
        btnSave = findViewById(com.nordenia.wlbgmpad.R.id.btnSave);
    }

    @Override
    public void initEvent() {
        billDateView.setOnSelectClickListener(onSelectClickListener);
        // The reason is written into billNdxModel each time an edit finishes.
        // beforeRefreshModelDataOnSubmit writes it again as trimmed text just before submitting.
        questReason.editValue.addTextChangedListener(new InputTextWatcher(questReason.editValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String value) {
                billNdxModel.setQuestreason(value);
            }
        }, 256));
        etypeView.setOnSelectClickListener(onSelectClickListener);
        dtypeView.setOnSelectClickListener(onSelectClickListener);
        // This watcher only refreshes the character counter. The remark is copied into the model
        // as summary only at submit time.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String value) {
                commentView.updateFontCount();
            }
        }));
        recyclerAdapter.setOnItemEventListener(new ABillAdapter.OnItemEventAdapter<DetailModel_ExpenseApplyBill>() {
            @Override
            public void onItemClick(int position, DetailModel_ExpenseApplyBill item) {
            }

            @Override
            public void onItemDelete(int position, DetailModel_ExpenseApplyBill item) {
                // The row is removed from billDetailList so that validation and the "auditorlist"
                // JSON no longer contain the deleted auditor.
                billDetailList.remove(position);
            }

            @Override
            public void onItemLongClick(int position, DetailModel_ExpenseApplyBill item) {
            }
        });
        llyt_addauditperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //指定审核人
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                ActiveAuditorListActivity.startActiveAuditorListActivity((ActivitySupportParent) mContext);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save button always submits with isSave set to true.
                submitBill(true);
            }
        });
    }

    @Override
    protected void initParams() {
        // The concrete expense-apply model is assigned before the inherited initParams is called.
        billNdxModel = new NdxModel_ExpenseApplyBill();
        super.initParams();
    }

    @Override
    public void setDefaultData() {
        // New bills default to today's date, the default agent as the applicant and the default
        // department. The department fields on the model are filled even when the selector is
        // hidden, so the default dtypeid still goes out in packageBillTitle.
        NdxModel_ExpenseApplyBill billModel = billNdxModel;
        billModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());
        billModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        etypeView.setName(billNdxModel.getEfullname());
        etypeView.setValue(billNdxModel.getEtypeid());
        billModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (billConfigModel.dtype) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
    }

    /**
     * 显示由修改单进入的单据信息
     *
     * @param billNdx 主表
     */
    @Override
    public void displayViewData(NdxModel_Bill billNdx) {
        // The auditor rows are shown only when the holder returns at least one row. With a null or
        // empty result, billDetailList keeps whatever it already holds.
        billNdxModel = (NdxModel_ExpenseApplyBill) billNdx;
        ArrayList<DetailModel_ExpenseApplyBill> billDetails = (ArrayList<DetailModel_ExpenseApplyBill>) BillViewDataHolder.getInstance().getBillDetails();
        displayNdxDataByView();
        if (billDetails != null && billDetails.size() >= 1) {
            displayDetailData(billDetails);
        }
    }

    /**
     * 根据ndx的数据显示头
     */
    @Override
    public void displayNdxDataByView() {
        // A date already in the view takes priority over the model date. If the view is empty, the
        // model date is kept, or today's date is used when that is empty too. For example, an
        // empty view with a model date of "2023-05-01" shows that date, and an empty view with an
        // empty model date shows today.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate())) {
                billNdxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            billNdxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());
        questReason.setValue(billNdxModel.getQuestreason());
        etypeView.setName(billNdxModel.getEfullname());
        etypeView.setValue(billNdxModel.getEtypeid());
        if (billConfigModel.dtype) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        commentView.setValue(billNdxModel.getSummary());
    }

    /**
     * 显示明细row
     */
    private void displayDetailData(ArrayList<DetailModel_ExpenseApplyBill> billDetails) {
        // Clearing and refilling keeps the same list instance, which the listeners and the
        // packaging code keep using.
        billDetailList.clear();
        billDetailList.addAll(billDetails);
        recyclerAdapter.setDatas(billDetailList);
    }

    /**
     * 检测指定审核人列表中是否有已存在列表中的条目
     * 已存在  return true
     * 不存在  return false
     *
     * @param id   审核人id
     * @param name 审核人姓名
     */
    private boolean checkHasAuditorSelect(String id, String name) {
        // An auditor counts as already listed only when both the id and the name match. The same
        // id with a different name is treated as a new auditor.
        boolean isExist = false;
        for (DetailModel_ExpenseApplyBill item : billDetailList) {
            if (item.getAuditorid().equals(id) && item.getAuditorname().equals(name)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the auditor picker are handled; other codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 选择审核人返回
                case ConstResult.TO_SELECT_AUDITOR_LIST:
                    // The returned auditors are filtered against the rows already in
                    // billDetailList. For example, if the list holds (12, Li) and the picker
                    // returns (12, Li) and (15, Wang), only Wang is appended, to both the list and
                    // the adapter.
                    ArrayList<AuditorAndReceiverModel.DetailModel> modelList = (ArrayList<AuditorAndReceiverModel.DetailModel>) data.getSerializableExtra("result");
                    ArrayList<DetailModel_ExpenseApplyBill> expenseApplyBillsList = new ArrayList<>(0);
                    for (AuditorAndReceiverModel.DetailModel item : modelList) {
                        if (!checkHasAuditorSelect(item.getTypeid(), item.getFullname())) {
                            DetailModel_ExpenseApplyBill billItem = new DetailModel_ExpenseApplyBill();
                            billItem.setAuditorid(item.getTypeid());
                            billItem.setAuditorname(item.getFullname());
                            expenseApplyBillsList.add(billItem);
                        }
                    }
                    billDetailList.addAll(expenseApplyBillsList);
                    recyclerAdapter.addDatas(expenseApplyBillsList);
                    break;
            }
        }
    }

    @Override
    public boolean checkValidity(boolean isSubmit) {
        // All messages are collected before the dialog opens, so the user sees every problem at
        // once. The checks are save permission for this bill type, a date string that is not
        // empty, a reason that is not blank after trimming, an applicant name that is not empty,
        // and at least one auditor.
        List<String> msgList = new ArrayList<>(0);
        if (!RecheckMenuJur.getBillSaveJur(getBillType())) {
            msgList.add("没有保存权限，不能保存。");
        }
        if (billDateView.getValue().equals("")) {
            msgList.add("日期不能为空，请选择日期");
        }
        if (StringUtils.isNullOrEmpty(questReason.getValue().trim())) {
            msgList.add("申请事由不能为空，请录入申请事由");
        }
        if (etypeView.getName().equals("")) {
            msgList.add("申请人不能为空，请选择申请人");
        }
        if (billDetailList.size() == 0) {
            msgList.add("请选择审核人");
        }
        // Any failed check shows the list in a dialog and blocks the submit by returning false.
        if (msgList.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext, "提示", msgList).setCancelText("确定").show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void beforeRefreshModelDataOnSubmit() {
        // The current view values are copied into the model right before the JSON is built. The
        // reason and the summary are trimmed, and the department is taken only when
        // billConfigModel.dtype is on.
        billNdxModel.setBilldate(billDateView.getValue());
        billNdxModel.setQuestreason(questReason.getValue().trim());
        billNdxModel.setEtypeid(etypeView.getValue());
        billNdxModel.setEfullname(etypeView.getName());
        if (billConfigModel.dtype) {
            billNdxModel.setDtypeid(dtypeView.getValue());
            billNdxModel.setDfullname(dtypeView.getName());
        }
        billNdxModel.setSummary(commentView.getValue().trim());
    }

    @Override
    public void submitBill(boolean isSave) {
        // The steps run in a fixed order. Validation comes first, then a silent return when
        // submitBillTool is null, then the model refresh, so the packaged JSON reflects what is on
        // screen.
        if (!checkValidity(isSave)) {
            return;
        }
        if (submitBillTool == null) {
            return;
        }
        beforeRefreshModelDataOnSubmit();
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
        // The JSON is built only when submitBillTool asks for it. The tool supplies the
        // getSpeakStockStatus flag and the attachment file names and ids at that point.
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean getSpeakStockStatus, String fileNames, String fileIds) {
                return getBillJSONString(getSpeakStockStatus, fileNames, fileIds);
            }
        });
        submitBillTool.submit(isSave);
    }

    @Override
    public void toBillOption(String guid) {
        // The option screen receives the bill type converted to a vchtype, the saved guid, the
        // header model and the current auditor list, with false as the last argument.
        BillOptionActivity.startExpenseApplyBill(this, BillType.BillTypeComFunc
                .billTypeConvertToVchtype(getBillType()), guid, getBillType(), billNdxModel, billDetailList, false);
    }

    /**
     * 打包单据JSON
     */
    private String getBillJSONString(boolean getSpeakStockStatus, String fileNames, String fileIds) {
        // The result has the shape {"billtitle": {...}, "auditorlist": [...]}. If a JSONException
        // occurs, the trace is printed and the JSON built so far is still returned.
        JSONObject json = new JSONObject();
        try {
            json.put("billtitle", packageBillTitle(getSpeakStockStatus, fileNames, fileIds));
            json.put("auditorlist", packageBillDetail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public JSONObject packageBillTitle(boolean getSpeakStockStatus, String fileNames, String fileIds) {
        JSONObject json = new JSONObject();
        try {
            // dtypeid is always sent. When the department selector is hidden, it carries the
            // default department from setDefaultData or the value loaded with an edited bill.
            json.put("vchcode", billNdxModel.getVchcode());
            json.put("date", billNdxModel.getBilldate());
            json.put("questreason", billNdxModel.getQuestreason());
            json.put("etypeid", billNdxModel.getEtypeid());
            json.put("dtypeid", billNdxModel.getDtypeid());
            json.put("summary", billNdxModel.getSummary());
            json.put("guid", billNdxModel.getGuid());
            json.put("timestamp", billNdxModel.getTimestamp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public JSONArray packageBillDetail() {
        JSONObject json;
        JSONArray relations = new JSONArray();
        // An empty list produces an empty array. Each auditor becomes an object with "auditorid"
        // and "auditorname", and an entry whose put fails is left out.
        if (billDetailList != null && billDetailList.size() != 0) {
            for (DetailModel_ExpenseApplyBill detailModel : billDetailList) {
                json = new JSONObject();
                try {
                    json.put("auditorid", detailModel.getAuditorid());
                    json.put("auditorname",detailModel.getAuditorname());
                    relations.put(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        return relations;
    }

    @Override
    public String getBillType() {
        // This bill type key is used for the save-permission checks and is converted to a vchtype
        // for the option screen.
        return "questbill";
    }

    @Override
    public String getInitBillMethod() {
        // An empty method name is returned for bill initialisation.
        return "";
    }

    @Override
    public String getSubmitBillMethod() {
        // The submit method name is returned for sending the packaged bill.
        return "submitquestbill";
    }

    /**
     * One listener is shared by the date, applicant and department selectors, and all its
     * callbacks are empty. The chosen values are read from the views in
     * beforeRefreshModelDataOnSubmit instead.
     */
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {

        }

        @Override
        public void onAfterSelectClick(View view, String name, String value, Object object) {

        }

        @Override
        public void onAfterLongClick(View view) {

        }
    };
}
