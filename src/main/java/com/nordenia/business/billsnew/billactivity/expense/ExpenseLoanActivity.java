/*
 * Form screen for creating or editing a loan bill: it binds date, reason, borrower, department,
 * project, amount, five configurable custom fields, a receiving bank account, an optional linked
 * request bill and photo attachments to the billNdxModel inherited from BaseBillExpense.
 * initParams has to run before initView and initEvent, because it sets isRepaymentBill and the
 * decimal watcher that those two methods read. setDefaultData either fills in today's date and the
 * app's default agent, department and bank account, or, in repayment mode, shows the bill passed
 * in the intent through displayViewData and displayNdxDataByView. Field listeners keep the model's
 * summary and total current and call setSaveEnable, and the account and request-bill pickers
 * report back through onActivityResult. Saving runs submitBill: checkValidity, then
 * beforeRefreshModelDataOnSubmit copies the views into the model, then SubmitBillTool calls back
 * into packageBillTitle for the JSON it sends.
 */
package com.nordenia.business.billsnew.billactivity.expense;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.Reimbursement.billsubsidiary.activity.QuestBillSelectListActivity;
import com.nordenia.business.Reimbursement.billsubsidiary.model.QuestBillSelectModel;
import com.nordenia.business.bills.billinterface.BillOptionActivity;
import com.nordenia.business.billsnew.billinterface.BaseBillExpense;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.PaymentAccountListActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PaymentAccountModel;
import com.nordenia.wlbbusinesscommon.baseinfo.view.PaymentAccountView;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_LoanBill;
import com.nordenia.wlbbusinesscommon.billview.BillLoanApplyItemview;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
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
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * <p>
 * 费用 - 借款单
 */

public class ExpenseLoanActivity extends BaseBillExpense<NdxModel_LoanBill> {

    /**
     * 单据日期
     */
    private DateSelectorView billDateView;

    /**
     * 借款事由
     */
    private BaseTextEditView loanReason;

    /**
     * 借款人
     */
    private BaseInfoSelectorView etypeView;

    /**
     * 关联部门
     */
    private BaseInfoSelectorView dtypeView;

    /**
     * 关联项目
     */
    private BaseInfoSelectorView mtypeView;

    /**
     * 金额
     */
    private BaseTextEditView loanTotal;

    /**
     * Optional custom fields. Each one is shown, labelled from billConfigModel and given an
     * InputTextWatcher only when its userdefined flag is set, and only then is its value written
     * to the model or read back on submit.
     */
    private BaseTextEditView userdefined01View;
    private BaseTextEditView userdefined02View;
    private BaseTextEditView userdefined03View;
    private BaseTextEditView userdefined04View;
    private BaseTextEditView userdefined05View;

    /**
     * 父布局
     */
    private LinearLayout llyt_loanBill_parentview;

    /**
     * 修改收款信息
     */
    private TextView modifyReceiveInfo;
    /**
     * 收款卡信息
     */
    private PaymentAccountView receiveCard;
    /**
     * Swipe-to-delete controls for the receiving card. receiveCardBottomView is always shown and
     * hidden together with receiveCard.
     */
    private Button receiveCard_btndelete;
    private SwipeView receiveCard_swipeview;
    private View receiveCardBottomView;

    /**
     * 关联申请单按钮
     */
    private TextView contactQuestBill;
    /**
     * 关联申请单信息
     */
    private BillLoanApplyItemview questBill;
    /**
     * questBillLineView is the inverse of questBill: it is visible while no request bill is linked
     * and hidden while one is shown.
     */
    private View questBillLineView;
    private Button questBill_btndelete;
    private SwipeView questBill_swipeview;

    /**
     * Attachment header and image box. Both are visible only when RecheckMenuJur grants annex
     * rights for this bill type.
     */
    private RelativeLayout rlyt_annex;
    private LCCImageBox mLCCImageBox;

    /**
     * Enabled by setSaveEnable only while date, reason, borrower and amount all hold text.
     */
    private Button btnSave;

    /**
     * True only when the screen was started by repaymentExpenseLoanBill. initView unboxes it, so
     * initParams must assign it first. In this mode the amount, the receiving-account link and the
     * request-bill link are disabled and greyed out.
     */
    private Boolean isRepaymentBill;

    /**
     * Created in initParams and attached to the amount field in initEvent, so it must exist before
     * initEvent runs.
     */
    private DecimalTextWhatcher watcher;

    /**
     * Shared by the date, borrower, department and project selectors. Any selection or long click
     * on one of them re-evaluates whether Save may be enabled. A plain click does nothing here.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onSelectClick(View v) {
        }

        @Override
        public void onAfterSelectClick(View v, String str, String id, Object obj) {
            setSaveEnable();
        }

        @Override
        public void onAfterLongClick(View v) {
            setSaveEnable();
        }
    };

    /**
     * Reopens an existing bill for editing and closes the calling screen. The operation is set on
     * the model itself before it is put in the intent, so the bill read back from billndx carries
     * edit as well as the separate operation extra.
     */
    public static void editExpenseLoanBill(Activity activity, NdxModel_Bill edit, ArrayList<BillAnnexModel> billAnnexs) {
        edit.setOperation("edit");
        Intent i = new Intent(activity, ExpenseLoanActivity.class);
        i.putExtra("operation", "edit");
        i.putExtra("billndx", edit);
        i.putExtra("billannexs", billAnnexs);
        activity.startActivity(i);
        activity.finish();
    }

    /**
     * Starts a new loan bill prefilled from an existing one in repayment mode, then closes the
     * caller. setDefaultData casts the billndx extra to NdxModel_LoanBill, so the bill passed here
     * must be of that type or a ClassCastException follows. The attachment list is empty, so the
     * new bill starts without annexes.
     */
    public static void repaymentExpenseLoanBill(Activity activity, NdxModel_Bill edit) {
        Intent i = new Intent(activity, ExpenseLoanActivity.class);
        i.putExtra("operation", "new");
        i.putExtra("isrepaymentbill", true);
        i.putExtra("billndx", edit);
        i.putExtra("billannexs", new ArrayList<BillAnnexModel>());
        activity.startActivity(i);
        activity.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This page name must match the one in onPause so the statistics service can pair the
        // start and end of the same page visit.
        StatService.onPageStart(this, "借款单ExpenseLoanActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "借款单ExpenseLoanActivityp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("ExpenseLoanBill", this);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_expenseloan);
    }

    /**
     * Binds every view and applies fixed setup: labels, required marks, visibility taken from
     * billConfigModel flags, and disabling of the controls that repayment mode locks. It reads
     * billConfigModel and isRepaymentBill, so both must already be set.
     */
    @Override
    public void initView() {

        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_expense_loan);

        llyt_loanBill_parentview = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.llyt_loanBill_parentview);

        billDateView = (DateSelectorView) findViewById(com.nordenia.wlbmiddleware.R.id.billDateView);
        billDateView.setLabel("日期");
        billDateView.setIsMustInput(true);

        loanReason = (BaseTextEditView) findViewById(com.nordenia.wlbmiddleware.R.id.loanReason);
        loanReason.setLabel("借款事由");
        loanReason.setIsMustInput(true);
        loanReason.setCursorToEndOnFoucusd(true);

        etypeView = (BaseInfoSelectorView) findViewById(com.nordenia.wlbgmpad.R.id.etypeView);
        etypeView.setLabel("借款人");
        etypeView.setSelectType("etype");
        etypeView.setSelectorTitle("借款人");
        etypeView.setIsMustInput(true);

        dtypeView = (BaseInfoSelectorView) findViewById(com.nordenia.wlbmiddleware.R.id.dtypeView);
        dtypeView.setLabel("关联部门");
        dtypeView.setSelectType("dtype");
        dtypeView.setSelectorTitle("关联部门");
        dtypeView.setIsMustInput(false);
        // When the department selector is hidden, its value is never written back on submit.
        // billNdxModel then keeps whatever dtypeid came from the defaults or from a linked request
        // bill.
        if (billConfigModel.dtype) {
            dtypeView.setVisibility(View.VISIBLE);
        } else {
            dtypeView.setVisibility(View.GONE);
        }

        mtypeView = (BaseInfoSelectorView) findViewById(com.nordenia.wlbmiddleware.R.id.mtypeView);
        mtypeView.setLabel("关联项目");
        mtypeView.setSelectType("mtype");
        mtypeView.setSelectorTitle("关联项目");
        mtypeView.setIsMustInput(false);
        // showmtype is compared as text, so only the exact string true makes the project selector
        // visible.
        if (billConfigModel.showmtype.equals("true")) {
            mtypeView.setVisibility(View.VISIBLE);
        } else {
            mtypeView.setVisibility(View.GONE);
        }

        loanTotal = (BaseTextEditView) findViewById(com.nordenia.wlbmiddleware.R.id.loanTotal);
        loanTotal.setLabel("金额");
        loanTotal.setIsMustInput(true);
        // A repayment bill keeps the amount of the bill it was created from, so the amount field
        // is read-only in that mode.
        loanTotal.setEnabled(!isRepaymentBill);

        userdefined01View = (BaseTextEditView) findViewById(com.nordenia.wlbmiddleware.R.id.userdefined01View);
        userdefined01View.setLabel(billConfigModel.userdefinedname01);
        userdefined01View.setIsMustInput(false);
        if (billConfigModel.userdefined01) {
            userdefined01View.setVisibility(View.VISIBLE);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
        } else {
            userdefined01View.setVisibility(View.GONE);
        }

        userdefined02View = (BaseTextEditView) findViewById(com.nordenia.wlbmiddleware.R.id.userdefined02View);
        userdefined02View.setLabel(billConfigModel.userdefinedname02);
        userdefined02View.setIsMustInput(false);
        if (billConfigModel.userdefined02) {
            userdefined02View.setVisibility(View.VISIBLE);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
        } else {
            userdefined02View.setVisibility(View.GONE);
        }

        userdefined03View = (BaseTextEditView) findViewById(com.nordenia.wlbmiddleware.R.id.userdefined03View);
        userdefined03View.setLabel(billConfigModel.userdefinedname03);
        userdefined03View.setIsMustInput(false);
        if (billConfigModel.userdefined03) {
            userdefined03View.setVisibility(View.VISIBLE);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
        } else {
            userdefined03View.setVisibility(View.GONE);
        }

        userdefined04View = (BaseTextEditView) findViewById(com.nordenia.wlbmiddleware.R.id.userdefined04View);
        userdefined04View.setLabel(billConfigModel.userdefinedname04);
        userdefined04View.setIsMustInput(false);
        if (billConfigModel.userdefined04) {
            userdefined04View.setVisibility(View.VISIBLE);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
        } else {
            userdefined04View.setVisibility(View.GONE);
        }

        userdefined05View = (BaseTextEditView) findViewById(com.nordenia.wlbmiddleware.R.id.userdefined05View);
        userdefined05View.setLabel(billConfigModel.userdefinedname05);
        userdefined05View.setIsMustInput(false);
        if (billConfigModel.userdefined05) {
            userdefined05View.setVisibility(View.VISIBLE);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
        } else {
            userdefined05View.setVisibility(View.GONE);
        }

        modifyReceiveInfo = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.modifyReceiveInfo);
        modifyReceiveInfo.setEnabled(!isRepaymentBill);
        // In repayment mode the grey colour marks the account link as disabled. Otherwise the link
        // keeps its active colour. The same pattern is used for contactQuestBill below.
        if (isRepaymentBill) {
            modifyReceiveInfo.setTextColor(getResources().getColor(R.color.color_C0C3D3));
        } else {
            modifyReceiveInfo.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        }
        receiveCard_swipeview = (SwipeView) findViewById(com.nordenia.wlbmiddleware.R.id.receiveCard_swipeview);
        receiveCard = (PaymentAccountView) findViewById(com.nordenia.wlbmiddleware.R.id.receiveCard);
        receiveCardBottomView = findViewById(com.nordenia.wlbmiddleware.R.id.receiveCardBottomView);
        receiveCard_btndelete = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.receiveCard_btndelete);

        contactQuestBill = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.contactQuestBill);
        contactQuestBill.setEnabled(!isRepaymentBill);
        if (isRepaymentBill) {
            contactQuestBill.setTextColor(getResources().getColor(R.color.color_C0C3D3));
        } else {
            contactQuestBill.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        }

        questBill_swipeview = (SwipeView) findViewById(com.nordenia.wlbmiddleware.R.id.questBill_swipeview);
        questBillLineView = findViewById(com.nordenia.wlbmiddleware.R.id.questBillLineView);
        questBill = (BillLoanApplyItemview) findViewById(com.nordenia.wlbmiddleware.R.id.questBill);
        // The row's own bottom line is switched off; questBillLineView supplies the separator when
        // no request bill is shown.
        questBill.setBottom_lineVisible(false);
        questBill_btndelete = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.questBill_btndelete);

        rlyt_annex = (RelativeLayout) findViewById(com.nordenia.wlbmiddleware.R.id.rlyt_annex);
        mLCCImageBox = (LCCImageBox) findViewById(com.nordenia.wlbgmpad.R.id.imagebox);

        btnSave = (Button) findViewById(com.nordenia.wlbgmpad.R.id.btnSave);

        // The annex area is shown only with annex rights. The same permission check decides later
        // whether attachments are displayed, uploaded and named in the submitted JSON.
        if (RecheckMenuJur.getBillAnnexJur(getBillType())) {
            rlyt_annex.setVisibility(View.VISIBLE);
            mLCCImageBox.setVisibility(View.VISIBLE);
        } else {
            rlyt_annex.setVisibility(View.GONE);
            mLCCImageBox.setVisibility(View.GONE);
        }
    }

    /**
     * Wires all listeners. It needs the views bound by initView and the watcher created in
     * initParams, so it must run after both.
     */
    @Override
    public void initEvent() {

        billDateView.setOnSelectClickListener(onSelectClickListener);
        // Each finished edit of the reason goes straight into the model's summary and then
        // re-checks Save. This keeps the model current before beforeRefreshModelDataOnSubmit
        // copies the trimmed value again.
        loanReason.editValue.addTextChangedListener(new InputTextWatcher(loanReason.editValue,
                new InputTextWatcher.Callback() {
                    @Override
                    public void onChangeFinished(String text) {
                        billNdxModel.setSummary(text);
                        setSaveEnable();
                    }
                },
                256));

        DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true,
                2, true, true);
        // Each finished edit of the amount is stored in the model's total as text, then the Save
        // state is re-evaluated.
        config.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String text) {
                billNdxModel.setTotal(text);
                setSaveEnable();
            }
        };
        watcher.addTarget(loanTotal.editValue, config);
        etypeView.setOnSelectClickListener(onSelectClickListener);
        dtypeView.setOnSelectClickListener(onSelectClickListener);
        mtypeView.setOnSelectClickListener(onSelectClickListener);

        modifyReceiveInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 需隐藏键盘, 之前光标可能处在其他输入框内
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                // The chosen account comes back in onActivityResult under
                // TO_SELECT_RECEIVEINFO_LIST.
                PaymentAccountListActivity.startActivity(
                        (ActivitySupportParent) mContext, ConstResult.TO_SELECT_RECEIVEINFO_LIST);
            }
        });

        receiveCard_btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 需隐藏键盘, 之前光标可能处在其他输入框内
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                // With no model on receiveCard, beforeRefreshModelDataOnSubmit writes empty
                // strings for all four bank fields. Clearing the card here therefore removes the
                // receiving account from the saved bill.
                receiveCard.setModel(null);
                modifyReceiveInfo.setText("选择");
                receiveCard.setVisibility(View.GONE);
                receiveCardBottomView.setVisibility(View.GONE);
                // The open swipe view is closed and unregistered from SwipeViewSubject, so it
                // stops reacting as part of the shared swipe group.
                if (receiveCard_swipeview != null) {
                    receiveCard_swipeview.close();
                    SwipeViewSubject.get().removeObserver(mContext, receiveCard_swipeview);
                }
            }
        });

        questBill_btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 需隐藏键盘, 之前光标可能处在其他输入框内
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                // When the department selector is hidden, a department copied from a linked
                // request bill exists only in the model, so it is cleared together with the link.
                // When the selector is shown, its value is written back on submit instead.
                if (!billConfigModel.dtype) {
                    billNdxModel.dtypeid = "";
                    billNdxModel.dfullname = "";
                }
                // A null model here makes beforeRefreshModelDataOnSubmit send 0 as
                // questbillvchcode, the marker for no linked request bill.
                questBill.setModel(null);
                questBill.setVisibility(View.GONE);
                questBillLineView.setVisibility(View.VISIBLE);
                if (questBill_swipeview != null) {
                    questBill_swipeview.close();
                    SwipeViewSubject.get().removeObserver(mContext, questBill_swipeview);
                }
            }
        });

        contactQuestBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 需隐藏键盘, 之前光标可能处在其他输入框内
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                // The selected request bill is returned to onActivityResult under
                // TO_SELECT_QUEST_BILL.
                QuestBillSelectListActivity.startQuestBillSelectListActivity((ActivitySupportParent) mContext);
            }
        });

        // All callbacks are empty, so adding or deleting images has no effect on the Save button
        // or the model. The images are read from the box only at submit time.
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

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBill();
            }
        });
    }

    @Override
    protected void initParams() {
        // The model is replaced with an empty loan bill, and the repayment flag is read, before
        // the base initialisation runs. The watcher is created afterwards so initEvent can attach
        // it to the amount field.
        billNdxModel = new NdxModel_LoanBill();

        isRepaymentBill = getIntent().getBooleanExtra("isrepaymentbill", false);

        super.initParams();

        watcher = new DecimalTextWhatcher();

    }

    /**
     * In repayment mode the whole form comes from the billndx extra. Otherwise only defaults are
     * filled in, and every other field starts empty.
     */
    @Override
    public void setDefaultData() {
        if (isRepaymentBill) {
            displayViewData((NdxModel_LoanBill) getIntent().getSerializableExtra("billndx"));
        } else {
            // Today's date is stored in the model and shown in the selector as both value and
            // display name, so the later checks on billDateView.getValue() pass without any user
            // input.
            billNdxModel.billdate = DateTimeUtils.getNowDateString();
            billDateView.setValue(billNdxModel.getBilldate());
            billDateView.setName(billNdxModel.getBilldate());

            billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
            billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());

            // The default department is written to the model even when the selector is hidden. In
            // that case it stays in the model and is submitted as dtypeid.
            billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
            billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
            if (billConfigModel.dtype) {
                dtypeView.setName(billNdxModel.getDfullname());
                dtypeView.setValue(billNdxModel.getDtypeid());
            }

            // The configured bank account is shown only when all four parts are non-empty. If any
            // part is empty, the card is hidden and the link reads 选择 (select) instead of 更换
            // (change).
            if (billConfigModel.openingbank.equals("") || billConfigModel.openingowner.equals("")
                    || billConfigModel.branchbank.equals("") || billConfigModel.bankcardno.equals("")) {
                modifyReceiveInfo.setText("选择");
                receiveCard.setVisibility(View.GONE);
                receiveCardBottomView.setVisibility(View.GONE);
            } else {
                PaymentAccountModel model = new PaymentAccountModel();
                model.setBankcardno(billConfigModel.bankcardno);
                model.setBranchbank(billConfigModel.branchbank);
                model.setOpeningbank(billConfigModel.openingbank);
                model.setOpeningowner(billConfigModel.openingowner);
                receiveCard.setModel(model);
                modifyReceiveInfo.setText("更换");
                receiveCard.setVisibility(View.VISIBLE);
                receiveCardBottomView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void displayViewData(NdxModel_Bill ndxModel) {

        // The passed bill becomes the current model. Later edits and submission therefore work on
        // this object.
        billNdxModel = (NdxModel_LoanBill) ndxModel;

        @SuppressWarnings("unchecked")
        ArrayList<BillAnnexModel> annexs = (ArrayList<BillAnnexModel>) getIntent().getSerializableExtra("billannexs");
        // If the billannexs extra is missing, an empty list is used so the annex handling never
        // sees null.
        billAnnexs = annexs == null ? new ArrayList<BillAnnexModel>() : annexs;

        displayNdxDataByView();
    }

    /**
     * 将所有单据信息显示到View上
     */
    @Override
    public void displayNdxDataByView() {
        // Date rule: a value already in the selector wins. Otherwise the model's date is kept, and
        // today is used only when both are empty. For example, an empty selector with a dated
        // model shows the model's date, and an empty selector with an undated model shows today.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate())) {
                billNdxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            billNdxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());
        loanReason.setValue(billNdxModel.getSummary());
        etypeView.setName(billNdxModel.getEfullname());
        etypeView.setValue(billNdxModel.getEtypeid());
        if (billConfigModel.dtype) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        if (billConfigModel.showmtype.equals("true")) {
            mtypeView.setName(billNdxModel.getMfullname());
            mtypeView.setValue(billNdxModel.getMtypeid());
        }
        loanTotal.setValue(billNdxModel.getTotal());

        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(billNdxModel.getUserdefined01());
        }
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(billNdxModel.getUserdefined02());
        }
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(billNdxModel.getUserdefined03());
        }
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(billNdxModel.getUserdefined04());
        }
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(billNdxModel.getUserdefined05());
        }

        // The same rule as for the default account, applied to the model: all four bank parts must
        // be non-empty for the card to show. Otherwise the link offers 选择 (select).
        if (billNdxModel.getOpeningbank().equals("") || billNdxModel.getOpeningowner().equals("")
                || billNdxModel.getBranchbank().equals("") || billNdxModel.getBankcardno().equals("")) {
            modifyReceiveInfo.setText("选择");
            receiveCard.setVisibility(View.GONE);
            receiveCardBottomView.setVisibility(View.GONE);
        } else {
            PaymentAccountModel model = new PaymentAccountModel();
            model.setBankcardno(billNdxModel.getBankcardno());
            model.setBranchbank(billNdxModel.getBranchbank());
            model.setOpeningbank(billNdxModel.getOpeningbank());
            model.setOpeningowner(billNdxModel.getOpeningowner());
            receiveCard.setModel(model);
            modifyReceiveInfo.setText("更换");
            receiveCard.setVisibility(View.VISIBLE);
            receiveCardBottomView.setVisibility(View.VISIBLE);
        }

        // A questbillvchcode of 0 means no linked request bill. Any other value lets the
        // request-bill row render from the loan bill itself, which carries the request bill's
        // date, number and reason.
        if (billNdxModel.getQuestbillvchcode().equals("0")) {
            questBill.setVisibility(View.GONE);
            questBillLineView.setVisibility(View.VISIBLE);
        } else {
            questBill.setModel(billNdxModel);
            questBill.setVisibility(View.VISIBLE);
            questBillLineView.setVisibility(View.GONE);
        }

        // dealWithAnnexData runs first so that lccImageModels is ready when the image box is
        // filled. Without annex rights the image box is left untouched.
        if (RecheckMenuJur.getBillAnnexJur(getBillType())) {
            dealWithAnnexData();
            mLCCImageBox.setAttachments(lccImageModels, true, false);// 显示数据
        }

        // Called last so that, once all values are filled in, focus sits on the parent layout and
        // not on an input field.
        resetDefaultFocus();
    }

    /**
     * Checks only that date, trimmed reason, borrower name and amount text are non-empty. An
     * amount such as 0 still enables Save but is then rejected by checkValidity, and a reason of
     * only spaces keeps Save disabled.
     */
    @Override
    public void setSaveEnable() {
        btnSave.setEnabled(!billDateView.getValue().equals("")
                && !loanReason.getValue().trim().equals("")
                && !etypeView.getName().equals("")
                && !loanTotal.getValue().equals(""));
    }

    /**
     * Makes the parent layout focusable in both normal and touch mode and moves focus to it, so no
     * edit field keeps the cursor after data loads or a picker returns.
     */
    private void resetDefaultFocus() {
        llyt_loanBill_parentview.setFocusable(true);
        llyt_loanBill_parentview.setFocusableInTouchMode(true);
        llyt_loanBill_parentview.requestFocus();
        llyt_loanBill_parentview.requestFocusFromTouch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored entirely, which leaves the form unchanged.
        if (resultCode == RESULT_OK) {

            // Camera and gallery results are handed to the image box, which adds the new pictures
            // to its own list.
            if (requestCode == ConstResult.TO_DEFINE_CAMERA) {// 拍照成功
                mLCCImageBox.onDefineCameraResult(data);

            } else if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA) {// 从相册选完数据

                mLCCImageBox.onSelectMediaResult(data);

            } else if (requestCode == ConstResult.TO_SELECT_RECEIVEINFO_LIST) {
                // A result without an account model returns early and leaves the current card as
                // it was.
                PaymentAccountModel model = (PaymentAccountModel) data.getSerializableExtra("model");
                if (model == null) {
                    return;
                }
                // The chosen account is only held on receiveCard. Its four bank fields reach the
                // model in beforeRefreshModelDataOnSubmit.
                receiveCard.setModel(model);
                modifyReceiveInfo.setText("更换");
                receiveCard.setVisibility(View.VISIBLE);
                receiveCardBottomView.setVisibility(View.VISIBLE);
                setSaveEnable();
                resetDefaultFocus();
            } else if (requestCode == ConstResult.TO_SELECT_QUEST_BILL) {
                QuestBillSelectModel.DetailMoel questBillModel = (QuestBillSelectModel.DetailMoel) data.getSerializableExtra("result");
                if (questBillModel == null) {
                    return;
                }

                // Only the request bill's identity, date, number and reason go into a fresh model
                // for the display row. On submit, just its questbillvchcode is read back from
                // questBill.
                NdxModel_LoanBill questBillNdxModel = new NdxModel_LoanBill();
                questBillNdxModel.setQuestbillvchcode(questBillModel.getVchcode());
                questBillNdxModel.setQuestbilldate(questBillModel.getDate());
                questBillNdxModel.setQuestbillnumber(questBillModel.getBillnumber());
                questBillNdxModel.setQuestreason(questBillModel.getQuestreason());
                // The linked request bill also overwrites the reason and the borrower in the
                // views. These values reach the model when the bill is submitted.
                loanReason.setValue(questBillModel.getQuestreason());
                etypeView.setValue(questBillModel.getEtypeid());
                etypeView.setName(questBillModel.getEfullname());

                // The department goes into the model directly, so it is submitted even when the
                // selector is hidden. The selector is updated only when it is shown.
                billNdxModel.dtypeid = questBillModel.getDtypeid();
                billNdxModel.dfullname = questBillModel.getDfullname();
                if (billConfigModel.dtype) {
                    dtypeView.setValue(questBillModel.getDtypeid());
                    dtypeView.setName(questBillModel.getDfullname());
                }

                questBill.setModel(questBillNdxModel);
                questBill.setVisibility(View.VISIBLE);
                questBillLineView.setVisibility(View.GONE);
                setSaveEnable();
                resetDefaultFocus();
            }

        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast, returning false. The
     * amount is parsed as a number, so text such as 0 or 0.00 fails as zero even though it enabled
     * the Save button.
     */
    @Override
    public boolean checkValidity() {
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            showToast("不能保存, 单据日期不能为空");
            return false;
        }

        if (StringUtils.isNullOrEmpty(loanReason.getValue().trim())) {
            showToast("不能保存, 借款事由不能为空");
            return false;
        }

        if (StringUtils.isNullOrEmpty(etypeView.getName())) {
            showToast("不能保存, 借款人不能为空");
            return false;
        }

        if (DecimalUtils.stringToDouble(loanTotal.getValue()) == 0) {
            showToast("不能保存, 金额不能为零");
            return false;
        }

        return true;
    }

    /**
     * Copies the views back into the model just before submission. Hidden department, project and
     * custom fields are not read, so the model keeps its earlier values for them.
     */
    @Override
    public void beforeRefreshModelDataOnSubmit() {
        billNdxModel.setBilldate(billDateView.getValue());
        billNdxModel.setSummary(loanReason.getValue().trim());
        billNdxModel.setEtypeid(etypeView.getValue());
        billNdxModel.setEfullname(etypeView.getName());
        if (billConfigModel.dtype) {
            billNdxModel.setDtypeid(dtypeView.getValue());
            billNdxModel.setDfullname(dtypeView.getName());
        }
        if (billConfigModel.showmtype.equals("true")) {
            billNdxModel.setMtypeid(mtypeView.getValue());
            billNdxModel.setMfullname(mtypeView.getName());
        }
        billNdxModel.setTotal(loanTotal.getValue());

        // The repayment date falls back to today when the model has none, so the header always
        // carries a value for it.
        if (StringUtils.isNullOrEmpty(billNdxModel.getRepaymentdate())) {
            billNdxModel.setRepaymentdate(DateTimeUtils.getNowDateString());
        }

        // No card model means no receiving account, and all four bank fields become empty strings.
        // Otherwise they are copied from the card's model.
        if (receiveCard.getModel() == null) {
            billNdxModel.setOpeningbank("");
            billNdxModel.setOpeningowner("");
            billNdxModel.setBankcardno("");
            billNdxModel.setBranchbank("");
        } else {
            billNdxModel.setOpeningbank(receiveCard.getModel().getOpeningbank());
            billNdxModel.setOpeningowner(receiveCard.getModel().getOpeningowner());
            billNdxModel.setBankcardno(receiveCard.getModel().getBankcardno());
            billNdxModel.setBranchbank(receiveCard.getModel().getBranchbank());
        }

        // 0 is the marker for no linked request bill, matching the check in displayNdxDataByView.
        if (questBill.getModel() == null) {
            billNdxModel.setQuestbillvchcode("0");
        } else {
            billNdxModel.setQuestbillvchcode(questBill.getModel().getQuestbillvchcode());
        }

        if (billConfigModel.userdefined01) {
            billNdxModel.userdefined01 = userdefined01View.getValue();
        }
        if (billConfigModel.userdefined02) {
            billNdxModel.userdefined02 = userdefined02View.getValue();
        }
        if (billConfigModel.userdefined03) {
            billNdxModel.userdefined03 = userdefined03View.getValue();
        }
        if (billConfigModel.userdefined04) {
            billNdxModel.userdefined04 = userdefined04View.getValue();
        }
        if (billConfigModel.userdefined05) {
            billNdxModel.userdefined05 = userdefined05View.getValue();
        }
    }

    /**
     * Validation runs first, and submission stops silently if the inherited submitBillTool is
     * absent. Only then is the model refreshed from the views and the tool configured and started.
     */
    @Override
    public void submitBill() {

        if (!checkValidity()) {
            return;
        }
        if (submitBillTool == null) {
            return;
        }

        beforeRefreshModelDataOnSubmit();

        submitBillTool.setUseNewImageNames(false);
        // Without annex rights an empty image list is passed, so no pictures are uploaded.
        // packageBillTitle likewise sends empty names and annexmodify false.
        if (RecheckMenuJur.getBillAnnexJur(getBillType())) {
            submitBillTool.setImgpath(mLCCImageBox.getUploadImages());
        } else {
            submitBillTool.setImgpath(new ArrayList<>(0));
        }

        // Save permission is looked up for this bill type on each submit and handed to the tool
        // along with the images.
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));

        // The tool asks for the bill JSON through this callback. It passes whether this is a
        // network submit, an again flag and a hint code, and the last two are written into the
        // header.
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillTool.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean isNetSubmit, String again, String hintCode) {
                return getBillJSONString(isNetSubmit, again, hintCode);
            }
        });

        submitBillTool.submit();
    }

    @Override
    public void toBillOption(String billTitle) {

        // The bill type loanbill is converted to a voucher type for the options screen, and the
        // current model is passed along.
        BillOptionActivity.startExpenseLoanBill(this, BillType.BillTypeComFunc.billTypeConvertToVchtype(getBillType()),
                billTitle, getBillType(), billNdxModel, false);
    }

    // 获取 billJsonString
    private String getBillJSONString(boolean isNetSubmit, String again, String hintCode) {

        // The header object is wrapped under the key billtitle. On a JSONException the error is
        // only printed and the JSON is returned without that key.
        JSONObject billJson = new JSONObject();

        try {
            billJson.put("billtitle", packageBillTitle(isNetSubmit, again, hintCode));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return billJson.toString();
    }

    // 组装billTitle
    @Override
    public JSONObject packageBillTitle(boolean isNetSubmit, String again, String hintCode) {

        // Builds the bill header from the model as refreshed by beforeRefreshModelDataOnSubmit.
        // again and hintCode come straight from the SubmitBillTool callback.
        JSONObject titleJson = new JSONObject();

        try {
            titleJson.put("vchcode", billNdxModel.getVchcode());
            titleJson.put("sourcevchcode", billNdxModel.getSourcevchcode());
            titleJson.put("date", billNdxModel.getBilldate());
            titleJson.put("etypeid", billNdxModel.getEtypeid());
            titleJson.put("dtypeid", billNdxModel.getDtypeid());
            titleJson.put("mtypeid", billNdxModel.getMtypeid());
            titleJson.put("repaymentdate", billNdxModel.getRepaymentdate());
            titleJson.put("total", billNdxModel.getTotal());
            titleJson.put("summary", billNdxModel.getSummary());
            titleJson.put("openingbank", billNdxModel.getOpeningbank());
            titleJson.put("openingowner", billNdxModel.getOpeningowner());
            titleJson.put("bankcardno", billNdxModel.getBankcardno());
            titleJson.put("branchbank", billNdxModel.getBranchbank());
            titleJson.put("questbillvchcode", billNdxModel.getQuestbillvchcode());
            // With annex rights, both the upload names and the full list of file names are sent,
            // and annexmodify is the string true.
            if (RecheckMenuJur.getBillAnnexJur(getBillType())) {
                titleJson.put("picnames", mLCCImageBox.getUploadImageNamesWithDownlodImage());
                titleJson.put("picnamesall", mLCCImageBox.getAllFileNames());
                titleJson.put("annexmodify", "true");
            } else {
                // 无附件权限时不提交附件信息
                titleJson.put("picnames", "");
                titleJson.put("picnamesall", "");
                titleJson.put("annexmodify", "false");
            }
            // Type, guid and timestamp are copied unchanged from the model, so an edited bill
            // keeps the identifiers it was loaded with.
            titleJson.put("_type", billNdxModel.get_type());
            titleJson.put("_typevalue", billNdxModel.get_typevalue());
            titleJson.put("guid", billNdxModel.getGuid());
            titleJson.put("again", again);
            titleJson.put("timestamp", billNdxModel.getTimestamp());
            titleJson.put("userdefined01", billNdxModel.getUserdefined01());
            titleJson.put("userdefined02", billNdxModel.getUserdefined02());
            titleJson.put("userdefined03", billNdxModel.getUserdefined03());
            titleJson.put("userdefined04", billNdxModel.getUserdefined04());
            titleJson.put("userdefined05", billNdxModel.getUserdefined05());
            titleJson.put("hintcode", hintCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return titleJson;
    }

    @Override
    public String getBillType() {
        // This key is used for the annex and save permission checks and is converted to a voucher
        // type in toBillOption.
        return "loanbill";
    }

    @Override
    public String getInitBillMethod() {
        return "initloanbill";
    }

    @Override
    public String getSubmitBillMethod() {
        return "submitloanbill";
    }
}
