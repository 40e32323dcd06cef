/*
 * Edits one expense reimbursement bill on a single screen, covering the header fields, a payee
 * bank card, an optional linked loan bill, a list of expense item rows, attachments and a totals
 * footer. initView binds and shows or hides views according to billConfigModel, so that config
 * must already be loaded when it runs. initEvent wires the listeners. setDefaultData or
 * displayViewData then fills the screen; an edit launch passes its rows through the
 * BillViewDataHolder singleton. Choices made on other screens come back through onActivityResult,
 * and each change to items or the loan calls refreshSumTotal, which redraws the footer and stores
 * returnTotal. Saving runs submitBill, which validates, copies the views into billNdxModel, and
 * hands off to submitBillTool, which calls back getBillJSONString for the title and detail JSON.
 */
package com.nordenia.business.billsnew.billactivity.expense;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.Reimbursement.billsubsidiary.activity.ActiveExpenseItemListActivity;
import com.nordenia.business.Reimbursement.billsubsidiary.activity.LoanBillSelectListActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.ExpenseItemModel;
import com.nordenia.business.Reimbursement.billsubsidiary.model.LoanBillSelectModel;
import com.nordenia.business.bills.billinterface.BillOptionActivity;
import com.nordenia.business.billsnew.adapter.BillExpenseReimbursementFeeitemAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillExpensefromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.PaymentAccountListActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PaymentAccountModel;
import com.nordenia.wlbbusinesscommon.baseinfo.view.PaymentAccountView;
import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillToolfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ReimbursementBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_ReimbursementBill;
import com.nordenia.wlbbusinesscommon.billview.BillReimburseLoanItemview;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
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
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.controls.RootSelectorViewfromv300;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功    能：报销单（v300版本样式）编辑界面
 */
public class ExpenseReimbursementActivityfromv300 extends BaseBillExpensefromv300<NdxModel_ReimbursementBill> {

    /**
     * 根视图
     */
    private LinearLayout llyt_reimbursement_parentview;
    /**
     * 日期
     */
    private DateSelectorViewfromv300 billDateView;
    /**
     * 报销事由
     */
    private BaseTextEditViewfromv300 reimbursementReason;
    /**
     * 报销人
     */
    private BaseInfoSelectorViewfromv300 etypeView;
    /**
     * 关联部门
     */
    private BaseInfoSelectorViewfromv300 dtypeView;
    /**
     * 关联项目
     */
    private BaseInfoSelectorViewfromv300 mtypeView;
    /**
     * 事由自定义配置1
     */
    private BaseTextEditViewfromv300 userdefined01View;
    /**
     * 事由自定义配置2
     */
    private BaseTextEditViewfromv300 userdefined02View;
    /**
     * 事由自定义配置3
     */
    private BaseTextEditViewfromv300 userdefined03View;
    /**
     * 事由自定义配置4
     */
    private BaseTextEditViewfromv300 userdefined04View;
    /**
     * 事由自定义配置5
     */
    private BaseTextEditViewfromv300 userdefined05View;
    /**
     * 选择收款人
     */
    private TextView modifyReceiveInfo;
    /**
     * 收款人删除按钮配置
     */
    private SwipeView receiveCard_swipeview;
    /**
     * 收款人信息
     */
    private PaymentAccountView receiveCard;
    /**
     * 收款人底部View
     */
    private View receiveCardBottomView;
    /**
     * 删除收款人
     */
    private Button receiveCard_btndelete;
    /**
     * 关联借款单
     */
    private TextView contactLoanBill;
    /**
     * 借款删除按钮配置
     */
    private SwipeView loanBill_swipeview;
    /**
     * 借款单线条
     */
    private View loanBillLineView;
    /**
     * 借款单
     */
    private BillReimburseLoanItemview loanBill;
    /**
     * 删除借款单
     */
    private Button loanBill_btndelete;
    /**
     * 选择报销项目
     */
    private TextView expenseItem;
    /**
     * 报销项目线条
     */
    private View expenseItemLineView;
    /**
     * 报销项目列表
     */
    private RecyclerView recycler_reimbursementFeeItem;
    /**
     * 附件控件父视图
     */
    private RelativeLayout rlyt_annex;
    /**
     * 控制附件上传的控件
     */
    private LCCImageBox mLCCImageBox;
    /**
     * 报销总额
     */
    private EllipsizeTextView txtReimbursementTotal;
    /**
     * 借款金额
     */
    private EllipsizeTextView txtLoanTotal;
    /**
     * 退补金额
     */
    private EllipsizeTextView txtReturnTotal;
    /**
     * 报销支付
     */
    private EllipsizeTextView txtReimbursementPayTotal;
    /**
     * 保存按钮
     */
    private Button btnSave;
    /**
     * 保存按钮旁边，更改是存草稿还是提交为正式的按钮
     */
    private ImageView image_change;
    /**
     * 报销项目列表的适配器
     */
    private BillExpenseReimbursementFeeitemAdapter recyclerAdapter;

// endregion 视图属性

    /************************************************ 全局变量 **************************************************************/

    // region 全局变量

    /**
     * 报销项目明细
     */
    private ArrayList<DetailModel_ReimbursementBill> billDetailList = new ArrayList<>(0);

    /**
     * 退补总额
     */
    private String returnTotal = "0";

    /**
     * 是否提交为正式单据
     */
    private boolean isSubmitFormalBill = saveLimit;

    // endregion 全局变量

    /************************************************ 供外部调用接口 **************************************************************/

    // region 供外部调用接口

    /**
     * 用于编辑草稿单据，启动单据编辑界面
     *
     * @param activity 当前上下文的activity
     * @param model    单据展示类数据Model
     * @param details  单据明细列表数据
     * @param annexs   附件列表
     */
    public static void editExpenseReimbursementBill(Activity activity, NdxModel_Bill model, ArrayList<DetailModel_ReimbursementBill> details, ArrayList<BillAnnexModel> annexs) {
        // The passed model is marked for editing and the intent carries the same "edit" operation,
        // so the new screen treats the bill as an existing draft rather than a new one.
        model.setOperation("edit");
        Intent intent = new Intent(activity, ExpenseReimbursementActivityfromv300.class);
        intent.putExtra("operation", "edit");
        intent.putExtra("billndx", model);
        intent.putExtra("billannexs", annexs);
        // The rows travel through the singleton holder, not the intent, and displayViewData reads
        // them back with getBillDetails, so this set has to happen before startActivity.
        BillViewDataHolder.getInstance().setBillDetails(details);
        activity.startActivity(intent);
        // The caller finishes, so the editor takes its place and back navigation skips it.
        activity.finish();
    }

    // endregion 供外部调用接口

    /************************************************ 内部方法 **************************************************************/

    // region 内部方法

    /**
     * 页面恢复响应方法，在该方法中调用百度统计开始页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The page label here must match the one passed to onPageEnd in onPause, or the start and
        // end of the page visit are not paired.
        StatService.onPageStart(this, "报销单ExpenseReimbursementActivityfromv300p");
    }

    /**
     * 页面暂停响应方法，在该方法中调用百度统计结束页面统计
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "报销单ExpenseReimbursementActivityfromv300p");
    }

    /**
     * 页面启动时添加当前Activity到Activity栈里
     *
     * @param savedInstanceState 页面保存的数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance with the middleware ActivityManager under its class-name key, so
        // other code can find or close it by that key.
        ActivityManager.getInstance().addActivity("ExpenseReimbursementActivityfromv300", this);
    }

    /**
     * 初始化参数
     */
    @Override
    protected void initParams() {
        // The concrete model is assigned before super.initParams, so the base setup already sees a
        // NdxModel_ReimbursementBill in billNdxModel.
        billNdxModel = new NdxModel_ReimbursementBill();
        super.initParams();
    }

    /**
     * 功    能：Actionbar标题
     */
    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_expensereimbursement);
    }

    /**
     * 功    能： 初始化视图
     */
    @Override
    public void initView() {
        // View ids come from two resource classes. etypeView, the image box and btnSave use the
        // wlbgmpad ids and the rest use the wlbmiddleware ids, so the layout must define both
        // sets.
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_expense_reimbursement_fromv300);

        // 根视图
        llyt_reimbursement_parentview = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.llyt_reimbursement_parentview);

        // 日期
        billDateView = findViewById(com.nordenia.wlbmiddleware.R.id.billDateView);
        // The date is marked mandatory, and checkValidity rejects an empty date for drafts and
        // formal saves alike.
        billDateView.setLabel("日期");
        billDateView.setIsMustInput(true);
        // 报销事由
        reimbursementReason = (BaseTextEditViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.reimbursementReason);
        reimbursementReason.setLabel("报销事由");
        reimbursementReason.setIsMustInput(true);
        // The reason is mandatory for formal saves only; checkValidity trims it, so a reason made
        // only of spaces counts as empty.
        reimbursementReason.setCursorToEndOnFoucusd(true);
        // 报销人
        etypeView = findViewById(com.nordenia.wlbgmpad.R.id.etypeView);
        etypeView.setLabel("报销人");
        // The select type strings "etype", "dtype" and "mtype" are the same strings
        // onSelectClickListener passes to getUserdefinedRelationInfo.
        etypeView.setSelectType("etype");
        etypeView.setSelectorTitle("报销人");
        etypeView.setIsMustInput(true);
        // 关联部门
        dtypeView = findViewById(com.nordenia.wlbmiddleware.R.id.dtypeView);
        dtypeView.setLabel("关联部门");
        dtypeView.setSelectType("dtype");
        dtypeView.setSelectorTitle("关联部门");
        dtypeView.setIsMustInput(false);
        // dtype is a boolean flag. The project flag below is a string that must equal "true"
        // exactly; any other value, including other letter case, hides the project selector.
        if (billConfigModel.dtype) {
            dtypeView.setVisibility(View.VISIBLE);
        } else {
            dtypeView.setVisibility(View.GONE);
        }
        // 关联项目
        mtypeView = findViewById(com.nordenia.wlbmiddleware.R.id.mtypeView);
        mtypeView.setLabel("关联项目");
        mtypeView.setSelectType("mtype");
        mtypeView.setSelectorTitle("关联项目");
        mtypeView.setIsMustInput(false);
        if (billConfigModel.showmtype.equals("true")) {
            mtypeView.setVisibility(View.VISIBLE);
        } else {
            mtypeView.setVisibility(View.GONE);
        }
        // 事由自定义配置1
        userdefined01View = findViewById(com.nordenia.wlbmiddleware.R.id.userdefined01View);
        // Each custom field takes its label from config and gets a cursor setting and text watcher
        // only when its flag is on. Otherwise it stays hidden and is never read on submit.
        userdefined01View.setLabel(billConfigModel.userdefinedname01);
        userdefined01View.setIsMustInput(false);
        if (billConfigModel.userdefined01) {
            userdefined01View.setVisibility(View.VISIBLE);
            userdefined01View.setCursorToEndOnFoucusd(true);
            // This watcher has no callback, unlike the reason field, so the typed value reaches
            // billNdxModel only when beforeRefreshModelDataOnSubmit reads the view.
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
        } else {
            userdefined01View.setVisibility(View.GONE);
        }
        // 事由自定义配置2
        userdefined02View = findViewById(com.nordenia.wlbmiddleware.R.id.userdefined02View);
        userdefined02View.setLabel(billConfigModel.userdefinedname02);
        userdefined02View.setIsMustInput(false);
        if (billConfigModel.userdefined02) {
            userdefined02View.setVisibility(View.VISIBLE);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
        } else {
            userdefined02View.setVisibility(View.GONE);
        }
        // 事由自定义配置3
        userdefined03View = findViewById(com.nordenia.wlbmiddleware.R.id.userdefined03View);
        userdefined03View.setLabel(billConfigModel.userdefinedname03);
        userdefined03View.setIsMustInput(false);
        if (billConfigModel.userdefined03) {
            userdefined03View.setVisibility(View.VISIBLE);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
        } else {
            userdefined03View.setVisibility(View.GONE);
        }
        // 事由自定义配置4
        userdefined04View = findViewById(com.nordenia.wlbmiddleware.R.id.userdefined04View);
        userdefined04View.setLabel(billConfigModel.userdefinedname04);
        userdefined04View.setIsMustInput(false);
        if (billConfigModel.userdefined04) {
            userdefined04View.setVisibility(View.VISIBLE);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
        } else {
            userdefined04View.setVisibility(View.GONE);
        }
        // 事由自定义配置5
        userdefined05View = findViewById(com.nordenia.wlbmiddleware.R.id.userdefined05View);
        userdefined05View.setLabel(billConfigModel.userdefinedname05);
        userdefined05View.setIsMustInput(false);
        if (billConfigModel.userdefined05) {
            userdefined05View.setVisibility(View.VISIBLE);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
        } else {
            userdefined05View.setVisibility(View.GONE);
        }
        // 选择收款人
        modifyReceiveInfo = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.modifyReceiveInfo);
        // 收款人删除按钮配置
        receiveCard_swipeview = (SwipeView) findViewById(com.nordenia.wlbmiddleware.R.id.receiveCard_swipeview);
        // 收款人信息
        receiveCard = (PaymentAccountView) findViewById(com.nordenia.wlbmiddleware.R.id.receiveCard);
        // 收款人底部View
        receiveCardBottomView = findViewById(com.nordenia.wlbmiddleware.R.id.receiveCardBottomView);
        // 删除收款人
        receiveCard_btndelete = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.receiveCard_btndelete);
        // 关联借款单
        contactLoanBill = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.contactLoanBill);
        // 借款删除按钮配置
        loanBill_swipeview = (SwipeView) findViewById(com.nordenia.wlbmiddleware.R.id.loanBill_swipeview);
        // 借款单线条
        loanBillLineView = findViewById(com.nordenia.wlbmiddleware.R.id.loanBillLineView);
        // 借款单
        loanBill = (BillReimburseLoanItemview) findViewById(com.nordenia.wlbmiddleware.R.id.loanBill);
        // 隐藏借款单视图的下划线
        loanBill.setBottom_lineVisible(false);
        // 删除借款单
        loanBill_btndelete = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.loanBill_btndelete);
        // 选择报销项目
        expenseItem = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.expenseItem);
        // 报销项目线条
        expenseItemLineView = findViewById(com.nordenia.wlbmiddleware.R.id.expenseItemLineView);
        // 报销项目列表
        recycler_reimbursementFeeItem = (RecyclerView) findViewById(com.nordenia.wlbmiddleware.R.id.recycler_reimbursementFeeItem);
        // The adapter is built on billDetailList itself. Later code therefore refills that same
        // list object with clear and addAll rather than assigning a new list.
        recycler_reimbursementFeeItem.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerAdapter = new BillExpenseReimbursementFeeitemAdapter(mContext, billDetailList);
        recycler_reimbursementFeeItem.setAdapter(recyclerAdapter);
        // 附件控件父视图
        rlyt_annex = (RelativeLayout) findViewById(com.nordenia.wlbmiddleware.R.id.rlyt_annex);
        // 控制附件上传的控件
        mLCCImageBox = findViewById(com.nordenia.wlbgmpad.R.id.imagebox);
        // 报销总额
        txtReimbursementTotal = (EllipsizeTextView) findViewById(com.nordenia.wlbmiddleware.R.id.txtReimbursementTotal);
        // 借款金额
        txtLoanTotal = (EllipsizeTextView) findViewById(com.nordenia.wlbmiddleware.R.id.txtLoanTotal);
        // 退补金额
        txtReturnTotal = (EllipsizeTextView) findViewById(com.nordenia.wlbmiddleware.R.id.txtReturnTotal);
        // 报销支付
        txtReimbursementPayTotal = (EllipsizeTextView) findViewById(com.nordenia.wlbmiddleware.R.id.txtReimbursementPayTotal);
        // 保存按钮
        btnSave = (Button) findViewById(com.nordenia.wlbgmpad.R.id.btnSave);
        // 更改是存草稿还是提交为正式的按钮
        image_change = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.change_submittype);

        // 判断是否有上传附件的权限，有可以加载上传控件，没有则隐藏上传控件
        if (RecheckMenuJur.getBillAnnexJur(getBillType())) {
            // Upload rights decide whether the attachment area is visible. displayNdxDataByView,
            // submitBill and packageBillTitle repeat the same check, so the image box is only read
            // when it is shown.
            rlyt_annex.setVisibility(View.VISIBLE);
            mLCCImageBox.setVisibility(View.VISIBLE);
        } else {
            rlyt_annex.setVisibility(View.GONE);
            mLCCImageBox.setVisibility(View.GONE);
        }
        // 设置保存按钮名字
        setSaveButtonName();
        // 设置更改是存草稿还是提交为正式的按钮是否显示
        image_change.setVisibility(saveLimit ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * 设置保存按钮名字
     */
    private void setSaveButtonName() {
        // isSubmitFormalBill starts from saveLimit. true labels the button "save" and false "save
        // draft"; the toggle at image_change flips the flag and calls this again to relabel it.
        if (isSubmitFormalBill) {
            btnSave.setText(getResources().getString(R.string.save));
        } else {
            btnSave.setText(getResources().getString(R.string.savedraft));
        }
    }

    /**
     * 功    能： 事件绑定
     */
    @Override
    public void initEvent() {
        // 日期
        billDateView.setOnSelectClickListener(onSelectClickListener);
        // 报销事由
        reimbursementReason.editValue.addTextChangedListener(new InputTextWatcher(reimbursementReason.editValue, new InputTextWatcher.Callback() {
            // The reason watcher writes each finished change straight into the model's summary,
            // with 256 passed as the limit. On submit the summary is written again from the
            // trimmed view value.
            @Override
            public void onChangeFinished(String txt) {
                billNdxModel.setSummary(txt);
            }
        }, 256));
        // 报销人
        etypeView.setOnSelectClickListener(onSelectClickListener);
        // 关联部门
        dtypeView.setOnSelectClickListener(onSelectClickListener);
        // 关联项目
        mtypeView.setOnSelectClickListener(onSelectClickListener);
        // 选择收款人
        modifyReceiveInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏输入法
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                // The payee chooser is started with TO_SELECT_RECEIVEINFO_LIST, and
                // onActivityResult reads the chosen account from the "model" extra under that
                // code.
                PaymentAccountListActivity.startActivity((ActivitySupportParent) mContext, ConstResult.TO_SELECT_RECEIVEINFO_LIST);
            }
        });
        // 删除收款人
        receiveCard_btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏输入法
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);

                // With the card model cleared, beforeRefreshModelDataOnSubmit sends empty strings
                // for all four bank fields. The swipe view is closed and unregistered so that it
                // stops taking part in the shared swipe handling.
                receiveCard.setModel(null);
                modifyReceiveInfo.setText("选择");
                receiveCard.setVisibility(View.GONE);
                receiveCardBottomView.setVisibility(View.GONE);
                if (receiveCard_swipeview != null) {
                    receiveCard_swipeview.close();
                    SwipeViewSubject.get().removeObserver(mContext, receiveCard_swipeview);
                }
                refreshSumTotal();

            }
        });
        // 关联借款单
        contactLoanBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏输入法
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                // onActivityResult handles the loan bill choice in its TO_SELECT_LOAN_BILL branch,
                // which fills the header from the loan.
                LoanBillSelectListActivity.startLoanBillSelectListActivity((ActivitySupportParent) mContext);
            }
        });
        // 删除借款单
        loanBill_btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏输入法
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);

                // Unlinking a loan empties the reimburser and makes it selectable again, since
                // linking had locked it. Header fields whose views are hidden are also cleared in
                // the model, because linking wrote the loan's values into them directly. Visible
                // fields keep their screen values, and those are read back on submit.
                etypeView.setValue("");
                etypeView.setName("");
                etypeView.setEnableClick(true);
                // 如果未启用关联部门 清空关联部门的有关数据
                if (!billConfigModel.dtype) {
                    billNdxModel.dtypeid = "";
                    billNdxModel.dfullname = "";
                }
                if (!billConfigModel.showmtype.equals("true")) {
                    billNdxModel.mtypeid = "";
                    billNdxModel.mfullname = "";
                }
                if (!billConfigModel.userdefined01) {
                    billNdxModel.userdefined01 = "";
                }
                if (!billConfigModel.userdefined02) {
                    billNdxModel.userdefined02 = "";
                }
                if (!billConfigModel.userdefined03) {
                    billNdxModel.userdefined03 = "";
                }
                if (!billConfigModel.userdefined04) {
                    billNdxModel.userdefined04 = "";
                }
                if (!billConfigModel.userdefined05) {
                    billNdxModel.userdefined05 = "";
                }
                // A null loan model makes refreshSumTotal take a no-loan branch with returnTotal
                // "0", and makes submit send "0" as loanbillvchcode.
                loanBill.setModel(null);
                loanBill.setVisibility(View.GONE);
                loanBillLineView.setVisibility(View.VISIBLE);
                if (loanBill_swipeview != null) {
                    loanBill_swipeview.close();
                    SwipeViewSubject.get().removeObserver(mContext, loanBill_swipeview);
                }
                refreshSumTotal();
            }
        });
        // 选择报销项目
        expenseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏输入法
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                // Chosen expense items come back under TO_SELECT_REIMBURSEMENTFEE_ITEM and are
                // appended as new rows there.
                ActiveExpenseItemListActivity.startActiveExpenseItemListActivity((ActivitySupportParent) mContext);
            }
        });
        // 报销项目列表
        recyclerAdapter.setOnItemEventListener(new ABillAdapter.OnItemEventAdapter<DetailModel_ReimbursementBill>() {
            @Override
            public void onItemClick(int position, DetailModel_ReimbursementBill data) {

            }

            @Override
            public void onItemLongClick(int position, DetailModel_ReimbursementBill data) {

            }

            @Override
            public void onItemDelete(int position, DetailModel_ReimbursementBill data) {
                // The row is removed by adapter position from the shared list, then the totals are
                // recomputed from what is left.
                billDetailList.remove(position);
                refreshSumTotal();
            }
        });
        // Both callbacks store the edited row at its position, but only onTotalChanged recomputes
        // the totals. Edits that do not report a total change leave the footer as it was.
        recyclerAdapter.setOnValueChanged(new BillExpenseReimbursementFeeitemAdapter.OnValueChanged() {
            @Override
            public void onValueChanged(int position, DetailModel_ReimbursementBill data) {
                billDetailList.set(position, data);
            }

            @Override
            public void onTotalChanged(int position, DetailModel_ReimbursementBill data) {
                billDetailList.set(position, data);
                refreshSumTotal();
            }
        });
        // 控制附件上传的控件
        mLCCImageBox.setOnImageClickListener(new LCCImageBox.OnImageClickListener() {
            @Override
            public void onAddClick() {

            }

            @Override
            public void onAddSuccess() {

            }

            @Override
            public void onDeleteOnePieceSuccess() {

            }

            @Override
            public void onDeleteAllSuccess() {

            }
        });
        // 保存按钮
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits as a formal bill or a draft according to the current state of the
                // toggle.
                submitBill(isSubmitFormalBill);
            }
        });
        // 更改是存草稿还是提交为正式的按钮
        image_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between a draft and a formal save; the flag is read only when the
                // save button is pressed.
                isSubmitFormalBill = !isSubmitFormalBill;
                setSaveButtonName();
            }
        });
    }


    /**
     * 功    能： 选择项目控件选中监听
     */
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {

        @Override
        public void onSelectClick(View v) {
        }

        @Override
        public void onAfterLongClick(View v) {
        }

        // The date view shares this listener, and it falls into the else branch and returns. Only
        // the reimburser, department and project selectors trigger a custom-field lookup, using
        // their type string and the chosen id.
        @Override
        public void onAfterSelectClick(View v, String name, String id, Object o) {
            String selectType;
            boolean isTypeView;

            if (v == etypeView) {
                selectType = "etype";
                isTypeView = true;
            } else if (v == dtypeView) {
                selectType = "dtype";
                isTypeView = true;
            } else if (v == mtypeView) {
                selectType = "mtype";
                isTypeView = true;
            } else {
                isTypeView = false;
                selectType = "";
            }

            if (!isTypeView) {
                return;
            }

            getUserdefinedRelationInfo(selectType, id);
        }
    };

    /**
     * 功    能：设置单据默认数据
     */
    @Override
    public void setDefaultData() {
        // 日期
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        // A new bill defaults to today's date, written to both the model and the date view.
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());
        // 报销人
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        // The reimburser and the department default to the app setting's agent and department. The
        // department is stored in the model even when its selector is hidden; only the view update
        // depends on the flag.
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        etypeView.setName(billNdxModel.getEfullname());
        etypeView.setValue(billNdxModel.getEtypeid());
        // 关联部门
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (billConfigModel.dtype) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        // 自定义配置信息关联
        if (!billNdxModel.getEtypeid().equals("")) {
            // Custom-field lookups run only for non-empty ids. setDefaultData sets no project
            // here, so the project lookup depends on whatever mtypeid the new model already holds.
            getUserdefinedRelationInfo("etype", billNdxModel.getEtypeid());
        }
        if (!billNdxModel.getDtypeid().equals("")) {
            getUserdefinedRelationInfo("dtype", billNdxModel.getDtypeid());
        }
        if (!billNdxModel.getMtypeid().equals("")) {
            getUserdefinedRelationInfo("mtype", billNdxModel.getMtypeid());
        }
        // 默认收款人
        if (!billConfigModel.openingbank.equals("") &&
                !billConfigModel.openingowner.equals("") &&
                !billConfigModel.branchbank.equals("") &&
                !billConfigModel.bankcardno.equals("")) {
            // A default payee card is built only when all four bank fields in config are
            // non-empty. If any one of them is empty, the card stays hidden and the link reads
            // "select".
            PaymentAccountModel model = new PaymentAccountModel();
            model.setBankcardno(billConfigModel.bankcardno);
            model.setBranchbank(billConfigModel.branchbank);
            model.setOpeningbank(billConfigModel.openingbank);
            model.setOpeningowner(billConfigModel.openingowner);
            receiveCard.setModel(model);
            modifyReceiveInfo.setText("更换");
            receiveCard.setVisibility(View.VISIBLE);
            receiveCardBottomView.setVisibility(View.VISIBLE);
        } else {
            modifyReceiveInfo.setText("选择");
            receiveCard.setVisibility(View.GONE);
            receiveCardBottomView.setVisibility(View.GONE);
        }
    }

    /*****************************************展示单据接口***************************************/

    // region 展示单据接口

    /**
     * 功    能：展示单据数据，当页面启动时，会调用该方法来加载页面数据
     *
     * @param billNdxModel 单据展示类数据Model
     */
    @Override
    public void displayViewData(NdxModel_Bill billNdxModel) {
        // The passed model must be a NdxModel_ReimbursementBill, or this cast throws
        // ClassCastException.
        this.billNdxModel = (NdxModel_ReimbursementBill) billNdxModel;

        // 头数据渲染
        ArrayList<BillAnnexModel> ba = (ArrayList<BillAnnexModel>) getIntent().getSerializableExtra("billannexs");
        // A missing annex extra becomes an empty list, so later attachment handling always has a
        // list to work on.
        billAnnexs = (ba == null) ? new ArrayList<>() : ba;
        displayNdxDataByView();

        // 明细数据渲染
        ArrayList<DetailModel_ReimbursementBill> list = BillViewDataHolder.getInstance().getBillDetails();
        // Rows are shown only when the holder has at least one. Otherwise billDetailList keeps
        // whatever it already holds.
        if (list != null && list.size() >= 1) {
            displayDetailData(list);
        }
    }

    /**
     * 功    能：展示头数据方法
     */
    @Override
    public void displayNdxDataByView() {
        // 日期
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            // The date is chosen in this order: the view's value first, then the model's date,
            // then today. For example, an empty view with a dated model keeps the model's date,
            // and an empty view with an undated model falls back to today.
            if (StringUtils.isNullOrEmpty((billNdxModel.getBilldate()))) {
                billNdxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            billNdxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());
        // 报销事由
        reimbursementReason.setValue(billNdxModel.getSummary());
        // 报销人
        etypeView.setName(billNdxModel.getEfullname());
        etypeView.setValue(billNdxModel.getEtypeid());
        // 关联部门
        if (billConfigModel.dtype) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        // 关联项目
        if (billConfigModel.showmtype.equals("true")) {
            mtypeView.setName(billNdxModel.getMfullname());
            mtypeView.setValue(billNdxModel.getMtypeid());
        }
        // 事由自定义配置1
        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(billNdxModel.getUserdefined01());
        }
        // 事由自定义配置2
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(billNdxModel.getUserdefined02());
        }
        // 事由自定义配置3
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(billNdxModel.getUserdefined03());
        }
        // 事由自定义配置4
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(billNdxModel.getUserdefined04());
        }
        // 事由自定义配置5
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(billNdxModel.getUserdefined05());
        }
        // 选择收款人
        if (!billNdxModel.getOpeningbank().equals("") &&
                !billNdxModel.getOpeningowner().equals("") &&
                !billNdxModel.getBranchbank().equals("") &&
                !billNdxModel.getBankcardno().equals("")) {
            PaymentAccountModel model = new PaymentAccountModel();
            model.setBankcardno(billNdxModel.getBankcardno());
            model.setBranchbank(billNdxModel.getBranchbank());
            model.setOpeningbank(billNdxModel.getOpeningbank());
            model.setOpeningowner(billNdxModel.getOpeningowner());
            receiveCard.setModel(model);
            modifyReceiveInfo.setText("更换");
            receiveCard.setVisibility(View.VISIBLE);
            receiveCardBottomView.setVisibility(View.VISIBLE);
        } else {
            modifyReceiveInfo.setText("选择");
            receiveCard.setVisibility(View.GONE);
            receiveCardBottomView.setVisibility(View.GONE);
        }
        // 关联借款单
        // 未关联借款单，隐藏借款单视图，显示线条；关联借款单，显示借款单视图，隐藏线条
        if (billNdxModel.getLoanbillvchcode().equals("0")) {
            // A loanbillvchcode of "0" means no loan is linked. Any other value, including an
            // empty string, shows the loan card and locks the reimburser.
            etypeView.setEnableClick(true);
            loanBill.setVisibility(View.GONE);
            loanBillLineView.setVisibility(View.VISIBLE);
        } else {
            // 关联借款单之后 ，报销人就不能再编辑了
            etypeView.setEnableClick(false);
            // The loan card is given the header model itself, so refreshSumTotal later reads
            // unusedtotal from billNdxModel.
            loanBill.setModel(billNdxModel);
            loanBill.setVisibility(View.VISIBLE);
            loanBillLineView.setVisibility(View.GONE);
        }
        // 附件
        if (RecheckMenuJur.getBillAnnexJur(getBillType())){
            // dealWithAnnexData runs before setAttachments reads lccImageModels, and both run only
            // when the user has upload rights.
            dealWithAnnexData();
            mLCCImageBox.setAttachments(lccImageModels, true, false);
        }
        // Moving focus to the root after filling the fields keeps any edit field from holding
        // focus when the screen opens.
        resetDefaultFocus();
    }

    /**
     * 功    能：展示明细数据方法
     */
    private void displayDetailData(ArrayList<DetailModel_ReimbursementBill> list) {
        // The list is cleared and refilled rather than replaced, because the adapter was built on
        // this list object; setDatas then refreshes the adapter.
        billDetailList.clear();
        billDetailList.addAll(list);
        recyclerAdapter.setDatas(billDetailList);
    }

    /**
     * 功    能： 计算报销总额
     */
    private String calcReimbursementTotal() {
        // Each row's total string is converted with stringToDouble and summed, then formatted by
        // totalToZeroWithDouble. For example, rows "12.5" and "7.5" give 20.0 before formatting.
        // The same sum becomes billtotal on submit.
        double total = 0;
        for (DetailModel_ReimbursementBill detailModel : billDetailList){
            total += DecimalUtils.stringToDouble(detailModel.getTotal());
        }
        return DecimalUtils.totalToZeroWithDouble(total);
    }

    /**
     * 计算总额方法
     */
    @Override
    public void refreshSumTotal() {
        // There are three cases. With rows and no loan, the pay line shows the sum. With no loan
        // and no rows, the loan and return lines are hidden. With a loan, the loan and return
        // lines are shown. Both no-loan cases set returnTotal to "0", and the total line is set
        // every time.
        String sumTotal = calcReimbursementTotal();
        // 有报销项目内容，没有借款单，显示报销支付
        if (billDetailList.size() > 0 && loanBill.getModel() == null) {
            // 隐藏借款和退补，显示报销支付和报销总额
            txtLoanTotal.setVisibility(View.GONE);
            txtReturnTotal.setVisibility(View.GONE);
            txtReimbursementPayTotal.setText(String.format("报销支付：¥%s", sumTotal));
            txtReimbursementPayTotal.setVisibility(View.VISIBLE);
            // 退补总额
            returnTotal = "0";
        } else {
            // 隐藏报销支付
            txtReimbursementPayTotal.setVisibility(View.GONE);
            // 没有借款单，隐藏借款、退补、报销支付，显示报销总额
            if (loanBill.getModel() == null) {
                txtLoanTotal.setVisibility(View.GONE);
                txtReturnTotal.setVisibility(View.GONE);
                // 退补总额
                returnTotal = "0";
            } else {
                // The loan amount shown is the loan's unused total, not its original amount.
                txtLoanTotal.setText(String.format("借款金额：¥%s", loanBill.getModel().getUnusedtotal()));
                txtLoanTotal.setVisibility(View.VISIBLE);
                // 退补 = 借款金额 - 报销总额
                String txtrt = DecimalUtils.totalToZeroWithDouble(DecimalUtils.stringToDouble(loanBill.getModel().getUnusedtotal()) - DecimalUtils.stringToDouble(sumTotal));
                txtReturnTotal.setText(String.format("退补金额：¥%s", txtrt));
                txtReturnTotal.setVisibility(View.VISIBLE);
                // 退补总额
                returnTotal = txtrt;
            }
        }
        txtReimbursementTotal.setText(String.format("报销总额：¥%s", sumTotal));
    }

    // region 自定义配置项设置

    /**
     * 设置自定义配置信息项1
     *
     * @param value 配置信息项的值
     */
    @Override
    protected void setUserdefined01RelationInfo(String value) {
        // The null check skips the call when the view is not bound yet. The value is set even when
        // the field is hidden by config, but beforeRefreshModelDataOnSubmit reads only visible
        // custom fields, so a hidden value is not copied on submit.
        if (null == userdefined01View) {
            return;
        }
        userdefined01View.setValue(value);
    }

    /**
     * 设置自定义配置信息项2
     *
     * @param value 配置信息项的值
     */
    @Override
    protected void setUserdefined02RelationInfo(String value) {
        if (null == userdefined02View) {
            return;
        }
        userdefined02View.setValue(value);
    }

    /**
     * 设置自定义配置信息项3
     *
     * @param value 配置信息项的值
     */
    @Override
    protected void setUserdefined03RelationInfo(String value) {
        if (null == userdefined03View) {
            return;
        }
        userdefined03View.setValue(value);
    }

    /**
     * 设置自定义配置信息项4
     *
     * @param value 配置信息项的值
     */
    @Override
    protected void setUserdefined04RelationInfo(String value) {
        if (null == userdefined04View) {
            return;
        }
        userdefined04View.setValue(value);
    }

    /**
     * 设置自定义配置信息项5
     *
     * @param value 配置信息项的值
     */
    @Override
    protected void setUserdefined05RelationInfo(String value) {
        if (null == userdefined05View) {
            return;
        }
        userdefined05View.setValue(value);
    }

    // endregion 自定义配置项设置

    /**
     * 回弹焦点
     */
    private void resetDefaultFocus() {
        // 根视图可聚焦并主动获取焦点
        llyt_reimbursement_parentview.setFocusable(true);
        // Making the root focusable in touch mode lets it take focus away from the text fields,
        // for example after returning from a chooser.
        llyt_reimbursement_parentview.setFocusableInTouchMode(true);
        llyt_reimbursement_parentview.requestFocus();
        llyt_reimbursement_parentview.requestFocusFromTouch();
    }

    /**
     * 功    能：Activity结果处理方法
     *
     * @param requestCode 请求code
     * @param resultCode  返回code
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled chooser, is ignored by every
        // branch below.
        if (resultCode != RESULT_OK) {
            return;
        }

        // 自定义相机
        if (requestCode == ConstResult.TO_DEFINE_CAMERA) {
            // Camera and gallery results go straight to the image box, which owns the attachment
            // list.
            mLCCImageBox.onDefineCameraResult(data);
        }
        // 本地相册
        else if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA) {
            mLCCImageBox.onSelectMediaResult(data);
        }
        // 选择收款人
        else if (requestCode == ConstResult.TO_SELECT_RECEIVEINFO_LIST) {
            // A result without a "model" extra leaves the current payee card unchanged.
            PaymentAccountModel model = (PaymentAccountModel) data.getSerializableExtra("model");
            if (model == null) {
                return;
            }
            receiveCard.setModel(model);
            modifyReceiveInfo.setText("更换");
            receiveCard.setVisibility(View.VISIBLE);
            receiveCardBottomView.setVisibility(View.VISIBLE);
            resetDefaultFocus();
        }
        // 选择关联借款单
        else if (requestCode == ConstResult.TO_SELECT_LOAN_BILL) {
            // A result without a "result" extra leaves the current link unchanged. billmodel holds
            // only the loan's own fields; it feeds the loan card, and later the loanbillvchcode
            // sent on submit.
            LoanBillSelectModel.DetailMoel model = (LoanBillSelectModel.DetailMoel) data.getSerializableExtra("result");
            if (model == null) {
                return;
            }
            NdxModel_ReimbursementBill billmodel = new NdxModel_ReimbursementBill();
            billmodel.setLoanbillvchcode(model.getVchcode());
            billmodel.setLoanbilldate(model.getDate());
            billmodel.setLoanbillnumber(model.getBillnumber());
            billmodel.setLoanreason(model.getLoanreason());
            billmodel.setUnusedtotal(model.getUnusedtotal());

            // Linking a loan replaces the reason in the view with the loan's reason, and the
            // reason watcher passes the new text on to the model's summary.
            reimbursementReason.setValue(model.getLoanreason());
            // 报销人
            etypeView.setValue(model.getEtypeid());
            etypeView.setName(model.getEfullname());
            // The reimburser is set from the loan and locked, and the loan delete button unlocks
            // it again.
            etypeView.setEnableClick(false);
            // 关联部门
            billNdxModel.dtypeid = model.getDtypeid();
            // Department, project and custom values are written into billNdxModel even when their
            // views are hidden. Hidden fields are never read back from views on submit, so these
            // model values are the ones sent.
            billNdxModel.dfullname = model.getDfullname();

            if (billConfigModel.dtype) {
                dtypeView.setValue(model.getDtypeid());
                dtypeView.setName(model.getDfullname());
            }

            // 关联项目
            billNdxModel.mtypeid = model.getMtypeid();
            billNdxModel.mfullname = model.getMfullname();
            if (billConfigModel.showmtype.equals("true")) {
                mtypeView.setValue(model.getMtypeid());
                mtypeView.setName(model.getMfullname());
            }

            // 自定义配置信息项1
            billNdxModel.userdefined01 = model.getUserdefined01();
            if (billConfigModel.userdefined01) {
                userdefined01View.setValue(model.getUserdefined01());
            }
            // 自定义配置信息项2
            billNdxModel.userdefined02 = model.getUserdefined02();
            if (billConfigModel.userdefined02) {
                userdefined02View.setValue(model.getUserdefined02());
            }
            // 自定义配置信息项3
            billNdxModel.userdefined03 = model.getUserdefined03();
            if (billConfigModel.userdefined03) {
                userdefined03View.setValue(model.getUserdefined03());
            }
            // 自定义配置信息项4
            billNdxModel.userdefined04 = model.getUserdefined04();
            if (billConfigModel.userdefined04) {
                userdefined04View.setValue(model.getUserdefined04());
            }
            // 自定义配置信息项5
            billNdxModel.userdefined05 = model.getUserdefined05();
            if (billConfigModel.userdefined05) {
                userdefined05View.setValue(model.getUserdefined05());
            }

            // --------------------------------------------------------------
            loanBill.setModel(billmodel);
            loanBill.setVisibility(View.VISIBLE);
            loanBillLineView.setVisibility(View.GONE);
            // Recomputes the footer so the loan amount and the return amount appear straight away.
            refreshSumTotal();
            resetDefaultFocus();
        }
        // 添加报销项目
        else if (requestCode == ConstResult.TO_SELECT_REIMBURSEMENTFEE_ITEM) {
            // An empty selection adds nothing. Each chosen item becomes a new row carrying only
            // its type id, name and atypeid, so its amount still has to be entered in the list.
            ArrayList<ExpenseItemModel.DetailModel> list = (ArrayList<ExpenseItemModel.DetailModel>) data.getSerializableExtra("result");
            if (list.size() == 0) {
                return;
            }
            ArrayList<DetailModel_ReimbursementBill> models = new ArrayList<>(0);
            for (ExpenseItemModel.DetailModel model : list) {
                DetailModel_ReimbursementBill m = new DetailModel_ReimbursementBill();
                m.setOtypeid(model.getTypeid());
                m.setOfullname(model.getFullname());
                m.setAtypeid(model.getAtypeid());
                models.add(m);
            }
            // The new rows are appended to billDetailList and also passed to the adapter with
            // addDatas.
            billDetailList.addAll(models);
            recyclerAdapter.addDatas(models);
            refreshSumTotal();
        }
    }

    // endregion 内部方法

    /*****************************************实现抽象方法*********************************************/

    // region 实现抽象方法

    /**
     * 功    能：检查单据的有效性，是否可提交单据（校验单据数据是否合法）
     *
     * @param isSaveWithCheck 是否提交的是正式单据
     * @return 是否可以提交
     */
    @Override
    public boolean checkValidity(boolean isSaveWithCheck) {
        // All problems are collected first and shown together in one dialog, so the user sees
        // every missing field at once.
        List<String> tips = new ArrayList<>(0);
        // 日期
        if (billDateView.getValue().equals("")) {
            tips.add("日期不能为空，请选择日期");
        }
        // 提交为正式单据时，才对非空内容进行判断
        if(isSaveWithCheck){
            // 报销事由
            if (StringUtils.isNullOrEmpty(reimbursementReason.getValue().trim()))
            {
                // The reason and the reimburser are required only for formal saves. The reason is
                // trimmed first, and the reimburser is checked by its displayed name.
                tips.add("报销事由不能为空，请录入报销事由");
            }
            // 报销人
            if (etypeView.getName().equals("")) {
                tips.add("报销人不能为空，请选择报销人");
            }

        }
        // 报销项目
        if (billDetailList.size() == 0) {
            // At least one expense row is needed even for a draft. Amounts are checked per row
            // only for formal saves.
            tips.add("请选择费用项目");
        }else{
            if(isSaveWithCheck) {
                // 金额
                int i=1;
                for (DetailModel_ReimbursementBill detailModel : billDetailList) {
                    if(DecimalUtils.stringToDouble(detailModel.getTotal()) == 0){
                        // Row numbers start at 1. With three rows where only the second has a zero
                        // total, one tip for row 2 is added.
                        tips.add(String.format("第%d行费用项目未录入金额",i));
                    }
                    i++;
                }
            }
        }
        // 弹出dialog提示
        if (tips.size() > 0) {
            // The dialog lists all tips and stops the save; submitBill returns without touching
            // the model.
            CommonViewAndDialog.initStringListDialog(mContext, "提示", tips).setCancelText("确定").show();
            return false;
        }
        return true;
    }

    /**
     * 提交前页面数据刷新单据Model数据
     */
    @Override
    public void beforeRefreshModelDataOnSubmit() {
        // 日期
        billNdxModel.setBilldate(billDateView.getValue());
        // 报销事由
        billNdxModel.setSummary(reimbursementReason.getValue().trim());
        // 报销人
        billNdxModel.setEtypeid(etypeView.getValue());
        // The views are copied into the model just before packaging. Department and project are
        // copied only when their selectors are shown, so hidden fields keep the values set
        // earlier.
        billNdxModel.setEfullname(etypeView.getName());
        // 关联部门
        if (billConfigModel.dtype) {
            billNdxModel.setDtypeid(dtypeView.getValue());
            billNdxModel.setDfullname(dtypeView.getName());
        }
        // 关联项目
        if (billConfigModel.showmtype.equals("true")) {
            billNdxModel.setMtypeid(mtypeView.getValue());
            billNdxModel.setMfullname(mtypeView.getName());
        }
        // 选择收款人
        if (receiveCard.getModel() != null) {
            // The payee comes from the card when one is set, otherwise all four bank fields become
            // empty strings.
            billNdxModel.setOpeningbank(receiveCard.getModel().getOpeningbank());
            billNdxModel.setOpeningowner(receiveCard.getModel().getOpeningowner());
            billNdxModel.setBankcardno(receiveCard.getModel().getBankcardno());
            billNdxModel.setBranchbank(receiveCard.getModel().getBranchbank());
        } else {
            billNdxModel.setOpeningbank("");
            billNdxModel.setOpeningowner("");
            billNdxModel.setBankcardno("");
            billNdxModel.setBranchbank("");
        }
        // 关联借款单
        if (loanBill.getModel() != null) {
            // The linked loan's vchcode is stored, or "0" when no loan is linked, which is the
            // same value displayNdxDataByView treats as no loan.
            billNdxModel.setLoanbillvchcode(loanBill.getModel().getLoanbillvchcode());
        } else {
            billNdxModel.setLoanbillvchcode("0");
        }
        // 单据总额
        billNdxModel.setBilltotal(calcReimbursementTotal());
        // 自定义配置1
        if (billConfigModel.userdefined01) {
            // billtotal has just been recomputed from the rows. Each custom field is copied from
            // its view only when config shows it.
            billNdxModel.userdefined01 = userdefined01View.getValue();
        }
        // 自定义配置2
        if (billConfigModel.userdefined02) {
            billNdxModel.userdefined02 = userdefined02View.getValue();
        }
        // 自定义配置3
        if (billConfigModel.userdefined03) {
            billNdxModel.userdefined03 = userdefined03View.getValue();
        }
        // 自定义配置4
        if (billConfigModel.userdefined04) {
            billNdxModel.userdefined04 = userdefined04View.getValue();
        }
        // 自定义配置5
        if (billConfigModel.userdefined05) {
            billNdxModel.userdefined05 = userdefined05View.getValue();
        }
    }

    /**
     * 功    能：提交单据方法，内部调用子类的组装单据方法
     *
     * @param isSaveWithCheck 是否提交的是正式单据
     */
    @Override
    public void submitBill(boolean isSaveWithCheck) {
        // The order is validate, then require a submit tool, then refresh the model, then
        // configure and submit. A missing submitBillTool ends the save silently after validation
        // has passed.
        if (!checkValidity(isSaveWithCheck)) {
            return;
        }

        if (submitBillTool == null) {
            return;
        }

        // This has to run before submit, because the JSON callback reads only billNdxModel,
        // billDetailList and returnTotal, not the views.
        beforeRefreshModelDataOnSubmit();

        // 不使用新的图片名
        submitBillTool.setUseNewImageNames(false);
        // 图片数据
        if (RecheckMenuJur.getBillAnnexJur(getBillType())) {
            // Without upload rights the tool gets an empty image list, so no attachment files are
            // sent.
            submitBillTool.setImgpath(mLCCImageBox.getUploadImages());
        } else {
            submitBillTool.setImgpath(new ArrayList<>(0));
        }
        // 保存权限
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
        // The tool calls back to build the JSON body, passing its own canSaveFormal, again and
        // hintCode values rather than the button flag given to submit.
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean canSaveFormal, String again, String hintCode) {
                return getBillJSONString(canSaveFormal, again, hintCode);
            }
        });
        // The formal-or-draft flag from the button goes to the tool, which decides the rest of the
        // save flow.
        submitBillTool.submit(isSaveWithCheck);
    }

    /**
     * 功    能：跳转到查看打印界面的方法
     *
     * @param vchcode 单据vchcode
     */
    @Override
    public void toBillOption(String vchcode) {
        // The voucher type is derived from the bill type string before opening the view or print
        // screen with the current model and rows.
        String vchType = BillType.BillTypeComFunc.billTypeConvertToVchtype(getBillType());
        BillOptionActivity.startExpenseReimbursementBill(this, vchType, vchcode, getBillType(), billNdxModel, billDetailList, false);
    }

    /***
     * 功    能： 拼接单据JSON字符串，传单方法的实际实现方法
     *
     * @param isSaveWithCheck 是否提交正式单据
     * @param again 是否再来一单
     * @param hintCode 提示码
     * @return 单据数据的JSON字符串形式
     */
    private String getBillJSONString(boolean isSaveWithCheck, String again, String hintCode) {
        // The body is a JSON object with "billtitle" holding the header object and "billdetail"
        // holding the row array. If a put fails, the error is printed and the partly built object
        // is still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            //头处理
            jsonObject.put("billtitle", packageBillTitle(isSaveWithCheck, again, hintCode));
            //明细处理
            jsonObject.put("billdetail", packageBillDetail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 功    能：组装要传单的头JSONObject，单据特有和单据功能特定参数子类实现
     *
     * @param isSaveWithCheck 是否提交正式单据
     * @param again 是否再来一单
     * @param hintCode 提示码
     * @return 组装好的表头JSONObject
     */
    @Override
    public JSONObject packageBillTitle(boolean isSaveWithCheck, String again, String hintCode) {
        // Header values come from billNdxModel, so beforeRefreshModelDataOnSubmit must have run
        // first. returntotal is the value saved by the last refreshSumTotal and is not recomputed
        // here.
        JSONObject jSONObject = new JSONObject();
        try {
            // 主键
            jSONObject.put("vchcode", billNdxModel.getVchcode());
            // 日期
            jSONObject.put("date", billNdxModel.getBilldate());
            // 报销人
            jSONObject.put("etypeid", billNdxModel.getEtypeid());
            // 关联部门
            jSONObject.put("dtypeid", billNdxModel.getDtypeid());
            // 关联项目
            jSONObject.put("mtypeid", billNdxModel.getMtypeid());
            // 报销事由
            jSONObject.put("summary", billNdxModel.getSummary());
            // 开户行
            jSONObject.put("openingbank", billNdxModel.getOpeningbank());
            // 开户人
            jSONObject.put("openingowner", billNdxModel.getOpeningowner());
            // 银行卡号
            jSONObject.put("bankcardno", billNdxModel.getBankcardno());
            // 支行
            jSONObject.put("branchbank", billNdxModel.getBranchbank());
            // 借款单主键
            jSONObject.put("loanbillvchcode", billNdxModel.getLoanbillvchcode());
            // 报销总额
            jSONObject.put("billtotal", billNdxModel.getBilltotal());
            // 退补总额
            jSONObject.put("returntotal", returnTotal);
            // 附件数据
            // 判断是否有上传附件的权限，有则处理附件，无则不处理附件
            if (RecheckMenuJur.getBillAnnexJur(getBillType())) {
                // 有上传附件的权限，上传生成的缩略图和原始附件名字，以及是否修改了附件
                jSONObject.put("picnames", mLCCImageBox.getUploadImageNamesWithDownlodImage());
                // With upload rights, annexmodify is always "true", whether or not the attachments
                // were actually changed.
                jSONObject.put("picnamesall", mLCCImageBox.getAllFileNames());
                jSONObject.put("annexmodify", "true");
            } else {
                // 没有上传附件的权限，上传空的附件数据
                jSONObject.put("picnames", "");
                // Without upload rights, empty attachment names and annexmodify "false" are sent.
                jSONObject.put("picnamesall", "");
                jSONObject.put("annexmodify", "false");
            }
            // 更新标识
            jSONObject.put("_type", billNdxModel.get_type());
            // 更新标识值（服务器返回值，传回去服务器处理用）
            jSONObject.put("_typevalue", billNdxModel.get_typevalue());
            // GUID
            jSONObject.put("guid", billNdxModel.getGuid());
            // 是否再来一单
            jSONObject.put("again", again);
            // 时间戳
            jSONObject.put("timestamp", billNdxModel.getTimestamp());
            // 自定义配置信息1
            jSONObject.put("userdefined01", billNdxModel.getUserdefined01());
            // 自定义配置信息2
            jSONObject.put("userdefined02", billNdxModel.getUserdefined02());
            // 自定义配置信息3
            jSONObject.put("userdefined03", billNdxModel.getUserdefined03());
            // 自定义配置信息4
            jSONObject.put("userdefined04", billNdxModel.getUserdefined04());
            // 自定义配置信息5
            jSONObject.put("userdefined05", billNdxModel.getUserdefined05());
            // 提示码
            jSONObject.put("hintcode", hintCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * 功    能：组装要传单的明细JSONArray，单据特有子类实现
     *
     * @return 组装好的明细JSONArray
     */
    @Override
    public JSONArray packageBillDetail() {
        JSONArray jsonArray = new JSONArray();
        // No rows gives an empty array, although checkValidity normally stops a save with no rows
        // before this point.
        if (billDetailList == null || billDetailList.size() == 0) {
            return jsonArray;
        }

        for (DetailModel_ReimbursementBill model : billDetailList) {
            JSONObject jSONObject = new JSONObject();
            try {
                // The row is added to the array only after all five puts succeed, so a row whose
                // put throws is left out of the array and the loop goes on to the next one.
                jSONObject.put("dlyorder", model.getDlyorder());
                jSONObject.put("otypeid", model.getOtypeid());
                jSONObject.put("atypeid", model.getAtypeid());
                jSONObject.put("total", model.getTotal());
                jSONObject.put("comment", model.getComment());
                jsonArray.put(jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonArray;
    }

    /**
     * 功    能：获取单据类型的定义名称字符串，用于从服务器获取单据配置
     *
     * @return 单据名称的String值
     */
    @Override
    public String getBillType() {
        // The same bill type string keys the annex and save permission checks and the voucher type
        // conversion in toBillOption.
        return "reimbursementbill";
    }

    /**
     * 功    能：单据初始化方法名，获取该单据初始化数据时调用的方法名："initreimbursementbill"
     *
     * @return 单据初始化方法名String值
     */
    @Override
    public String getInitBillMethod() {
        // The method name used to fetch this bill's initial data.
        return "initreimbursementbill";
    }

    /**
     * 功    能：单据提交方法名，获取该单据提交数据时调用的方法名："submitreimbursementbill"
     *
     * @return 单据提交方法名String值
     */
    @Override
    public String getSubmitBillMethod() {
        // The method name used to submit this bill's JSON.
        return "submitreimbursementbill";
    }

    // endregion 实现抽象方法
}
