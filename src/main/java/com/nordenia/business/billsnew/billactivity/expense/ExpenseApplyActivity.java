/*
 * Edits an expense application bill, which is a header (date, reason, applicant, optional
 * department, remark) plus a list of auditors. initParams creates the model before the base class
 * handles incoming data. setDefaultData or displayViewData then fills the views from that model.
 * Selector listeners, the reason watcher, auditor deletion and returned picker results all call
 * setSaveEnable, which enables saving only when the required fields, at least one auditor and the
 * save permission are present. submitBill validates, copies view values into the model and gives
 * SubmitBillTool a callback that packages the header and auditor list as JSON.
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
import com.nordenia.business.billsnew.billinterface.BaseBillExpense;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_ExpenseApplyBill;
import com.nordenia.wlbbusinesscommon.constants.BillType;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.LabelMultiEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费用申请单
 */
public class ExpenseApplyActivity extends BaseBillExpense<NdxModel_ExpenseApplyBill> {

    //region UI
    /**
     * 日期
     */
    private DateSelectorView billDateView;
    /**
     * 申请事由
     */
    private BaseTextEditView questReason;
    /**
     * 申请人
     */
    private BaseInfoSelectorView etypeView;
    /**
     * 部门
     */
    private BaseInfoSelectorView dtypeView;
    /**
     * 备注
     */
    private LabelMultiEditView commentView;
    /**
     * 添加审核人
     */
    private LinearLayout llyt_addauditperson;

    /**
     * 展示已添加审核人
     */
    private RecyclerView recycler_expenseapply;
    /**
     * 保存按钮
     */
    private Button btnSave;
    //endregion

    //region 变量

    /**
     * 数据源
     */
    private ArrayList<DetailModel_ExpenseApplyBill> billDetailList = new ArrayList<>(0);
    /**
     * 数据适配器
     */
    private BillExpenseApplyAuditorAdapter recyclerAdapter;

    /**
     * 选择控件选择或长按后刷新保存按钮状态
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onAfterSelectClick(View view, String name, String value, Object data) {
            // A finished selection may fill a required field such as the date or applicant, so the
            // save button state is recomputed.
            setSaveEnable();
        }

        @Override
        public void onAfterLongClick(View view) {
            // A long press can also change what the selector holds, so the button state is
            // recomputed here too.
            setSaveEnable();
        }

        // Left empty because the button state only matters once the selection has completed.
        @Override
        public void onSelectClick(View view) {
        }
    };

    //endregion

    //region init once

    /**
     * 编辑单据
     */
    public static void editExpenseApplyBill(Activity activity, NdxModel_Bill billndx, ArrayList<DetailModel_ExpenseApplyBill> auditorlist) {
        // The edit flag is set both on the model and as an intent extra. The header travels in the
        // intent, while the auditor list goes through the BillViewDataHolder singleton, which
        // displayViewData reads back. The calling activity is finished, so the editor replaces it.
        billndx.setOperation("edit");
        Intent intent = new Intent(activity, ExpenseApplyActivity.class);
        intent.putExtra("operation", "edit");
        intent.putExtra("billndx", billndx);
        BillViewDataHolder.getInstance().setBillDetails(auditorlist);
        // 跳转,关闭
        activity.startActivity(intent);
        activity.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered under the key "ExpenseApplyBill" so the activity can be looked up through
        // ActivityManager.
        ActivityManager.getInstance().addActivity("ExpenseApplyBill", this);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_expenseapply);
    }

    @Override
    public void initView() {
        // Views come from two resource classes: etypeView and btnSave use the wlbgmpad ids, and
        // the rest use the wlbmiddleware ids.
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_expense_apply);

        billDateView = findViewById(com.nordenia.wlbmiddleware.R.id.billDateView);
        billDateView.setLabel("日期");
        billDateView.setIsMustInput(true);

        questReason = findViewById(com.nordenia.wlbmiddleware.R.id.questReason);
        questReason.setLabel("申请事由");
        questReason.setIsMustInput(true);
        // 文本框焦点获取时光标置于文字末尾
        questReason.setCursorToEndOnFoucusd(true);

        // 申请人
        etypeView = findViewById(com.nordenia.wlbgmpad.R.id.etypeView);
        etypeView.setLabel("申请人");
        etypeView.setSelectType("etype");
        etypeView.setSelectorTitle("申请人");
        etypeView.setIsMustInput(true);

        // 关联部门
        dtypeView = findViewById(com.nordenia.wlbmiddleware.R.id.dtypeView);
        dtypeView.setLabel("关联部门");
        dtypeView.setSelectType("dtype");
        dtypeView.setSelectorTitle("关联部门");
        dtypeView.setIsMustInput(false);

        // setDefaultData, displayNdxDataByView and beforeRefreshModelDataOnSubmit all test the
        // same dtype flag. A hidden department selector therefore never pushes its value into the
        // model or receives one.
        if (billConfigModel.dtype) {
            dtypeView.setVisibility(View.VISIBLE);
        } else {
            dtypeView.setVisibility(View.GONE);
        }

        commentView = findViewById(com.nordenia.wlbmiddleware.R.id.commentView);
        commentView.setLabel("备注");
        commentView.setScrollEnable(true);

        llyt_addauditperson = findViewById(com.nordenia.wlbmiddleware.R.id.llyt_addauditperson);

        /*展示已添加审核人*/
        recycler_expenseapply = findViewById(com.nordenia.wlbmiddleware.R.id.recycler_expenseapply);
        // config LayoutManager
        recycler_expenseapply.setLayoutManager(new LinearLayoutManager(mContext));
        // set Data
        recyclerAdapter = new BillExpenseApplyAuditorAdapter(mContext, billDetailList);
        // The adapter is built over billDetailList itself, so code that later changes the list
        // must keep this same instance rather than assigning a new one.
        recycler_expenseapply.setAdapter(recyclerAdapter);

        btnSave = findViewById(com.nordenia.wlbgmpad.R.id.btnSave);

    }

    @Override
    public void initEvent() {
        // 日期选择器的选择事件
        billDateView.setOnSelectClickListener(onSelectClickListener);
        // 申请事由
        questReason.editValue.addTextChangedListener(new InputTextWatcher(questReason.editValue, new InputTextWatcher.Callback() {
            // The reason is the only header field copied into the model while the user types. The
            // other fields are read from their views in beforeRefreshModelDataOnSubmit.
            @Override
            public void onChangeFinished(String s) {
                // set
                billNdxModel.setQuestreason(s);
                // 改变保存按钮状态
                setSaveEnable();
            }
        }, 256));

        // 申请人选择事件
        etypeView.setOnSelectClickListener(onSelectClickListener);
        // 部门选择事件
        dtypeView.setOnSelectClickListener(onSelectClickListener);
        // Comment
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        // 删除监听
        recyclerAdapter.setOnItemEventListener(new ABillAdapter.OnItemEventAdapter<DetailModel_ExpenseApplyBill>() {
            // Removes the entry by adapter position from billDetailList. That list is the one
            // handed to the adapter, so positions line up only while both are built from the same
            // instance.
            @Override
            public void onItemDelete(int position, DetailModel_ExpenseApplyBill data) {
                // 移除元素
                billDetailList.remove(position);

                setSaveEnable();
            }

            @Override
            public void onItemClick(int position, DetailModel_ExpenseApplyBill data) {
            }

            @Override
            public void onItemLongClick(int position, DetailModel_ExpenseApplyBill data) {
            }
        });
        // 点击添加审核人进入选择界面
        llyt_addauditperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before the picker opens. Returned auditors are handled in
                // onActivityResult under TO_SELECT_AUDITOR_LIST.
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                // 启动审核人界面
                ActiveAuditorListActivity.startActiveAuditorListActivity((ActivitySupportParent) mContext);
            }
        });
        // btnSave
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitBill repeats the checks in its own validation with a message per field,
                // even though the button state already reflects most of them.
                submitBill();
            }
        });
    }

    /**
     * The model must exist before super.initParams runs, because that call handles the data passed
     * from the previous screen and needs a model of this bill's type.
     */
    @Override
    protected void initParams() {
        // init
        billNdxModel = new NdxModel_ExpenseApplyBill();
        // 处理上个界面数据传递
        super.initParams();
    }

    //endregion

    //region Data

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name string is used in onPageStart and onPageEnd so the statistics service
        // can pair the two calls.
        StatService.onPageStart(this, "ExpenseApplyActivityp 申请单");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "ExpenseApplyActivityp 申请单");
    }

    /**
     * 初始化单据日期
     * 默认制单人
     * 默认所属部门
     */
    @Override
    public void setDefaultData() {
        // Sets today's date as both value and display name so the selector shows and returns the
        // same string.
        billNdxModel.setBilldate(DateTimeUtils.getNowDateString());
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        // 申请人
        billNdxModel.setEfullname(AppSetting.getAppSetting().getDefaultAgent());
        // The applicant defaults to the agent stored in AppSetting, and the model and selector
        // receive the same name and id.
        billNdxModel.setEtypeid(AppSetting.getAppSetting().getDefaultAgentId());
        etypeView.setName(billNdxModel.getEfullname());
        etypeView.setValue(billNdxModel.getEtypeid());

        // 所属部门
        billNdxModel.setDfullname(AppSetting.getAppSetting().getDefaultDepart());
        // The default department is stored in the model even when the selector is hidden.
        // packageBillTitle sends dtypeid regardless of the flag.
        billNdxModel.setDtypeid(AppSetting.getAppSetting().getDefaultDepartId());
        if (billConfigModel.dtype) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
    }

    /**
     * 显示Model数据
     */
    @Override
    public void displayViewData(NdxModel_Bill ndxModelBill) {
        // The cast requires the caller to pass an NdxModel_ExpenseApplyBill. The auditor list is
        // taken from BillViewDataHolder, where editExpenseApplyBill stores it.
        this.billNdxModel = (NdxModel_ExpenseApplyBill) ndxModelBill;
        ArrayList<DetailModel_ExpenseApplyBill> billDetailLists = (ArrayList<DetailModel_ExpenseApplyBill>) BillViewDataHolder.getInstance().getBillDetails();
        // 刷新账单头部数据
        displayNdxDataByView();

        // With a null or empty holder list only the header is shown, and billDetailList keeps
        // whatever it already holds.
        if (billDetailLists == null || billDetailLists.size() < 1) {
            return;
        }
        // 刷新账单Detail数据
        displayDetailData(billDetailLists);
    }

    /**
     * 通过选择控件显示单据头数据
     */
    @Override
    public void displayNdxDataByView() {

        // The date is chosen in this order: the view's value first, otherwise the model's existing
        // date, otherwise today. For example, an empty view and a model date already set leave the
        // model date unchanged, and that date is then written back to the view.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate())) {
                billNdxModel.setBilldate(DateTimeUtils.getNowDateString());
            }
            // else not null, do nothing
        } else {
            billNdxModel.setBilldate(billDateView.getValue());
        }

        // Name and value are both set from the model date, so the view displays the same string it
        // will later return from getValue.
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());

        //  申请事由
        questReason.setValue(billNdxModel.getQuestreason());

        // 申请人
        etypeView.setName(billNdxModel.getEfullname());
        etypeView.setValue(billNdxModel.getEtypeid());

        // 所属部门
        if (billConfigModel.dtype) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }

        // Comment
        commentView.setValue(billNdxModel.getSummary());

    }

    /**
     * 显示Detail数据
     */
    private void displayDetailData(ArrayList<DetailModel_ExpenseApplyBill> list) {
        // Clearing and refilling keeps the same list instance that the adapter and the delete
        // handler use.
        billDetailList.clear();
        // 添加
        billDetailList.addAll(list);
        // 通知刷新
        recyclerAdapter.setDatas(billDetailList);
    }

    @Override
    public void setSaveEnable() {
        // 权限
        boolean hasJur = RecheckMenuJur.getBillSaveJur(getBillType());
        /*保存按钮是否可点击*/
        btnSave.setEnabled(
                // 有审核人数据
                billDetailList.size() > 0
                        // 单据日期
                        && !billDateView.getValue().equals("")
                        // 申请事由
                        && !questReason.getValue().trim().equals("")
                        // 申请人
                        && !etypeView.getName().equals("")
                        // 有保存权限
                        && hasJur
        );
    }

    /**
     * 审核人中返回的选择数据中, 是否已经存在已经选中的
     */
    private boolean checkHasAuditorSelect(String typeid,String fullname) {
        // An existing entry counts as a match only when both id and name are equal. The same id
        // with a different name is treated as a new auditor.
        for (DetailModel_ExpenseApplyBill item : billDetailList) {
            if (item.getAuditorid().equals(typeid) && item.getAuditorname().equals(fullname)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are processed, so cancelling the picker leaves the auditor list
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstResult.TO_SELECT_AUDITOR_LIST:
                    // 审核人返回的数据
                    ArrayList<AuditorAndReceiverModel.DetailModel> result = (ArrayList<AuditorAndReceiverModel.DetailModel>) data.getSerializableExtra("result");
                    // 往集合中取值, 判断界面上是否存在
                    ArrayList<DetailModel_ExpenseApplyBill> datas = new ArrayList<>(0);
                    // Each returned item is compared with billDetailList, which is only extended
                    // after the loop. For example, with A already on the bill and the picker
                    // returning A and B, only B goes into datas and the list becomes A, B.
                    // Returned items are not compared with each other.
                    for (AuditorAndReceiverModel.DetailModel detailModel : result) {
                        if (!checkHasAuditorSelect(detailModel.getTypeid(),detailModel.getFullname())) {
                            // 不存在, 转成数据Model
                            DetailModel_ExpenseApplyBill model = new DetailModel_ExpenseApplyBill();
                            model.setAuditorid(detailModel.getTypeid());
                            model.setAuditorname(detailModel.getFullname());
                            datas.add(model);
                        }
                        // 数据已存在
                    }
                    // 添加进Detail集合
                    billDetailList.addAll(datas);
                    // 通知适配器数据更新
                    recyclerAdapter.addDatas(datas);

                    // 改变保存按钮状态
                    setSaveEnable();
                    // Both the backing list and the adapter receive only the newly built items,
                    // and then the button state is recomputed.
                    break;
            }
        }
    }

    //endregion

    //region Submit

    /**
     * 非空判断
     */
    @Override
    public boolean checkValidity() {

        // Runs the same field checks as setSaveEnable but stops at the first failure with its own
        // toast. Save permission is not checked here; submitBill passes it to SubmitBillTool
        // instead.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            showToast("不能保存, 单据日期不能为空");
            return false;
        }
        // 申请事由
        if (StringUtils.isNullOrEmpty(questReason.getValue().trim())) {
            showToast("不能保存, 申请事由不能为空");
            return false;
        }
        // 申请人不能为空
        if (StringUtils.isNullOrEmpty(etypeView.getName())) {
            showToast("不能保存, 申请人不能为空");
            return false;
        }


        // 有审核人
        if (billDetailList.size() == 0) {
            showToast("不能保存, 审核人列表不能为空");
            return false;
        }

        return true;
    }

    @Override
    public void beforeRefreshModelDataOnSubmit() {
        // Copies the current view values into the model just before packaging. The date,
        // applicant, department and remark are only synchronized at this point.
        billNdxModel.setBilldate(billDateView.getValue());
        billNdxModel.setQuestreason(questReason.getValue().trim());
        billNdxModel.setEtypeid(etypeView.getValue());
        billNdxModel.setEfullname(etypeView.getName());
        if (billConfigModel.dtype) {
            billNdxModel.setDtypeid(dtypeView.getValue());
            billNdxModel.setDfullname(dtypeView.getName());
        }

        // The remark is trimmed so surrounding whitespace is not sent. The remark watcher does not
        // write to the model, so this line is what updates it.
        billNdxModel.setSummary(commentView.getValue().trim());
    }

    @Override
    public void submitBill() {

        // Stops on a failed validation. It also returns silently when no SubmitBillTool is set, so
        // nothing is sent in that case.
        if (!checkValidity()) {
            return;
        }

        if (submitBillTool == null) {
            return;
        }
        // 在上传(或修改)Model数据之前,刷新Model数据
        beforeRefreshModelDataOnSubmit();
        // after refresh data, set CheckBill Jur
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
        // 重写单据提交或单据修改打包方法
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillTool.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean isEdit, String method, String json) {
                // The listener is reinstalled on each submit so the tool always packages data
                // through this class.
                return getBillJSONString(isEdit, method, json);
            }
        });

        // 上传(或修改)Model数据
        submitBillTool.submit();
    }

    //endregion

    @Override
    public void toBillOption(String operation) {
        // start BillOption Activity for result
        BillOptionActivity.startExpenseApplyBill(this,
                BillType.BillTypeComFunc.billTypeConvertToVchtype(getBillType()),
                operation,
                getBillType(),
                billNdxModel,
                billDetailList,
                false);
    }
    //region 打包JSONString（上传(修改)数据）

    private String getBillJSONString(boolean isEdit, String submitBillParams, String submitBillMethod) {

        // The result has the shape {"billtitle": {...}, "auditorlist": [...]}. A JSONException is
        // only printed, so the string may be missing the key that failed.
        JSONObject jsonObject = new JSONObject();
        try {
            // 打包单据头
            jsonObject.put("billtitle", packageBillTitle(isEdit, submitBillParams, submitBillMethod));
            // 打包单据Detail
            jsonObject.put("auditorlist", packageBillDetail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    @Override
    public JSONObject packageBillTitle(boolean isEdit, String submitBillParams, String submitBillMethod) {
        // isEdit and the two strings are not read. The header is built only from the model, which
        // beforeRefreshModelDataOnSubmit has just updated.
        JSONObject jsonObject = new JSONObject();
        try {
            // 单据编号
            jsonObject.put("vchcode", billNdxModel.getVchcode());
            // 日期
            jsonObject.put("date", billNdxModel.getBilldate());
            // 申请事由
            jsonObject.put("questreason", billNdxModel.getQuestreason());
            // 申请人
            jsonObject.put("etypeid", billNdxModel.getEtypeid());
            // 所属部门
            jsonObject.put("dtypeid", billNdxModel.getDtypeid());
            // 备注
            jsonObject.put("summary", billNdxModel.getSummary());
            // guid
            jsonObject.put("guid", billNdxModel.getGuid());
            // 时间戳
            jsonObject.put("timestamp", billNdxModel.getTimestamp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public JSONArray packageBillDetail() {
        // 审核人明细
        JSONArray array = new JSONArray();
        // An empty list produces an empty JSON array. Each auditor becomes an object with
        // auditorid and auditorname, and an item whose put fails is left out.
        if (billDetailList != null && billDetailList.size() != 0) {
            for (DetailModel_ExpenseApplyBill item : billDetailList) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // 审核人id
                    jsonObject.put("auditorid", item.getAuditorid());
                    // 审核人名称
                    jsonObject.put("auditorname", item.getAuditorname());
                    array.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }

    //endregion

    //region BillType GetMethod

    @Override
    public String getBillType() {
        // This bill type string is used for the save-permission lookups and is converted to a
        // vchtype in toBillOption.
        return "questbill";
    }

    @Override
    public String getInitBillMethod() {
        // An empty init method name is returned for this bill type.
        return "";
    }

    @Override
    public String getSubmitBillMethod() {
        // The server method name for submitting this bill.
        return "submitquestbill";
    }

}
