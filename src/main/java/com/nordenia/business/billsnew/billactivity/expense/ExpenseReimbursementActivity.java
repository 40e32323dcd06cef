/*
 * Runs the reimbursement bill form. The form has a header (date, reason, claimant, optional
 * department, project and five custom fields), a payee bank card, an optional linked loan bill,
 * and a list of expense rows with attachments. Header values live in billNdxModel and rows in
 * billDetailList, which the recycler adapter shows. Picks made in other screens come back through
 * onActivityResult, and each change calls refreshSumTotal and setSaveEnable so the totals and the
 * save button stay current. Saving runs checkValidity, copies view values into the model with
 * beforeRefreshModelDataOnSubmit, then gives the submit tool a callback that builds the bill JSON
 * on demand.
 */
package com.nordenia.business.billsnew.billactivity.expense;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.nordenia.business.billsnew.billinterface.BaseBillExpense;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.PaymentAccountListActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PaymentAccountModel;
import com.nordenia.wlbbusinesscommon.baseinfo.view.PaymentAccountView;
import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ReimbursementBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_ReimbursementBill;
import com.nordenia.wlbbusinesscommon.billview.BillReimburseLoanItemview;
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
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.controls.RootSelectorView;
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
 * Fills in the base expense-bill flow for reimbursement bills: it builds this screen, checks it
 * and packs its data, and it works on the NdxModel_ReimbursementBill header type.
 */
public class ExpenseReimbursementActivity extends BaseBillExpense<NdxModel_ReimbursementBill> {

    /**
     * Root container of the form; resetDefaultFocus gives it focus so that no input field keeps
     * the cursor after data is shown.
     */
    private LinearLayout llyt_reimbursement_parentview;

    private DateSelectorView billDateView;
    private BaseTextEditView reimbursementReason;
    private BaseInfoSelectorView etypeView;
    private BaseInfoSelectorView dtypeView;
    private BaseInfoSelectorView mtypeView;

    private BaseTextEditView userdefined01View;
    private BaseTextEditView userdefined02View;
    private BaseTextEditView userdefined03View;
    private BaseTextEditView userdefined04View;
    private BaseTextEditView userdefined05View;

    /**
     * Its text switches between "选择" when no payee card is set and "更换" when one is shown,
     * following the card's visibility.
     */
    private TextView modifyReceiveInfo;
    //收款信息列表
    private SwipeView receiveCard_swipeview;
    /**
     * Holds the payee bank card; its model being null means no card, and
     * beforeRefreshModelDataOnSubmit then writes empty strings for all four bank fields.
     */
    private PaymentAccountView receiveCard;
    private View receiveCardBottomView;
    private Button receiveCard_btndelete;

    //关联借款单
    private TextView contactLoanBill;
    //借款单列表
    private SwipeView loanBill_swipeview;
    private View loanBillLineView;
    /**
     * Loan card; a non-null model marks a linked loan bill, and refreshSumTotal and
     * beforeRefreshModelDataOnSubmit both branch on that.
     */
    private BillReimburseLoanItemview loanBill;
    private Button loanBill_btndelete;

    private TextView expenseItem;
    private View expenseItemLineView;
    private RecyclerView recycler_reimbursementFeeItem;
    private BillExpenseReimbursementFeeitemAdapter recyclerAdapter;

    private RelativeLayout rlyt_annex;
    private LCCImageBox mLCCImageBox;

    private EllipsizeTextView txtReimbursementTotal;
    private EllipsizeTextView txtLoanTotal;
    private EllipsizeTextView txtReturnTotal;
    private EllipsizeTextView txtReimbursementPayTotal;

    private Button btnSave;

    /**
     * The same list instance is handed to the adapter in initView, so it must be changed in place
     * (clear, add, remove, set) and never reassigned.
     */
    private ArrayList<DetailModel_ReimbursementBill> billDetailList = new ArrayList<>(0);
    /**
     * Refund-or-top-up amount from the last refreshSumTotal; it stays "0" unless a loan bill is
     * linked and is sent as-is in the bill title.
     */
    private String returnTotal = "0";

    /**
     * Shared by the date, claimant, department and project selectors so that any pick or
     * long-click re-checks whether saving is allowed; a plain click does nothing here.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onAfterSelectClick(View view, String value, String name, Object model) {
            setSaveEnable();
        }

        @Override
        public void onAfterLongClick(View view) {
            setSaveEnable();
        }

        @Override
        public void onSelectClick(View view) {
        }
    };

    /**
     * 编辑
     *
     * @param oriActivity 原activity
     */
    public static void editExpenseReimbursementBill(Activity oriActivity, NdxModel_Bill ndxModel,
                                                    ArrayList<DetailModel_ReimbursementBill> detailModels, ArrayList<BillAnnexModel> annexModelList) {
        // The header is marked as an edit and travels in the intent together with the attachments,
        // while the detail rows go through the BillViewDataHolder singleton, where displayViewData
        // picks them up. The calling screen is then finished, so this form takes its place.
        ndxModel.setOperation("edit");
        Intent intent = new Intent(oriActivity, ExpenseReimbursementActivity.class);
        intent.putExtra("operation", "edit");
        intent.putExtra("billndx", ndxModel);
        intent.putExtra("billannexs", annexModelList);
        BillViewDataHolder.getInstance().setBillDetails(detailModels);
        oriActivity.startActivity(intent);
        oriActivity.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking under a fixed label; onPause ends it with the same label, and the
        // two must match for the page to be counted as one visit.
        StatService.onPageStart(this, "ExpenseReimbursementActivityp 报销单");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "ExpenseReimbursementActivityp 报销单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the shared activity manager under a fixed key so it can be
        // found or closed from elsewhere.
        ActivityManager.getInstance().addActivity("ExpenseReimbursementBill", this);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_expensereimbursement);
    }

    @Override
    public void initView() {
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_expense_reimbursement);

        llyt_reimbursement_parentview = findViewById(com.nordenia.wlbmiddleware.R.id.llyt_reimbursement_parentview);
        billDateView = findViewById(com.nordenia.wlbmiddleware.R.id.billDateView);
        billDateView.setLabel("日期");
        billDateView.setIsMustInput(true);
        reimbursementReason = findViewById(com.nordenia.wlbmiddleware.R.id.reimbursementReason);
        reimbursementReason.setLabel("报销事由");
        reimbursementReason.setIsMustInput(true);
        reimbursementReason.setCursorToEndOnFoucusd(true);

        etypeView = findViewById(com.nordenia.wlbgmpad.R.id.etypeView);
        etypeView.setLabel("报销人");
        etypeView.setSelectType("etype");
        etypeView.setSelectorTitle("报销人");
        etypeView.setIsMustInput(true);

        dtypeView = findViewById(com.nordenia.wlbmiddleware.R.id.dtypeView);
        dtypeView.setLabel("关联部门");
        dtypeView.setSelectType("dtype");
        dtypeView.setSelectorTitle("关联部门");
        dtypeView.setIsMustInput(false);
        // Department and project are shown only when the bill config turns them on; when hidden,
        // their views are never read back, so their model values come only from defaults or a
        // linked loan bill.
        if (billConfigModel.dtype) {
            dtypeView.setVisibility(View.VISIBLE);
        } else {
            dtypeView.setVisibility(View.GONE);
        }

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

        userdefined01View = findViewById(com.nordenia.wlbmiddleware.R.id.userdefined01View);
        userdefined01View.setLabel(billConfigModel.userdefinedname01);
        userdefined01View.setIsMustInput(false);
        // A custom field gets its input watcher and cursor behaviour only when the config shows
        // it; a hidden field keeps its label but takes no input.
        if (billConfigModel.userdefined01) {
            userdefined01View.setVisibility(View.VISIBLE);
            userdefined01View.setCursorToEndOnFoucusd(true);

            userdefined01View.editValue.addTextChangedListener(
                    new InputTextWatcher(userdefined01View.editValue));
        } else {
            userdefined01View.setVisibility(View.GONE);
        }

        userdefined02View = findViewById(com.nordenia.wlbmiddleware.R.id.userdefined02View);
        userdefined02View.setLabel(billConfigModel.userdefinedname02);
        userdefined02View.setIsMustInput(false);
        if (billConfigModel.userdefined02) {
            userdefined02View.setVisibility(View.VISIBLE);
            userdefined02View.setCursorToEndOnFoucusd(true);

            userdefined02View.editValue.addTextChangedListener(
                    new InputTextWatcher(userdefined02View.editValue));
        } else {
            userdefined02View.setVisibility(View.GONE);
        }

        userdefined03View = findViewById(com.nordenia.wlbmiddleware.R.id.userdefined03View);
        userdefined03View.setLabel(billConfigModel.userdefinedname03);
        userdefined03View.setIsMustInput(false);
        if (billConfigModel.userdefined03) {
            userdefined03View.setVisibility(View.VISIBLE);
            userdefined03View.setCursorToEndOnFoucusd(true);

            userdefined03View.editValue.addTextChangedListener(
                    new InputTextWatcher(userdefined03View.editValue));
        } else {
            userdefined03View.setVisibility(View.GONE);
        }

        userdefined04View = findViewById(com.nordenia.wlbmiddleware.R.id.userdefined04View);
        userdefined04View.setLabel(billConfigModel.userdefinedname04);
        userdefined04View.setIsMustInput(false);
        if (billConfigModel.userdefined04) {
            userdefined04View.setVisibility(View.VISIBLE);
            userdefined04View.setCursorToEndOnFoucusd(true);

            userdefined04View.editValue.addTextChangedListener(
                    new InputTextWatcher(userdefined04View.editValue));
        } else {
            userdefined04View.setVisibility(View.GONE);
        }

        userdefined05View = findViewById(com.nordenia.wlbmiddleware.R.id.userdefined05View);
        userdefined05View.setLabel(billConfigModel.userdefinedname05);
        userdefined05View.setIsMustInput(false);
        if (billConfigModel.userdefined05) {
            userdefined05View.setVisibility(View.VISIBLE);
            userdefined05View.setCursorToEndOnFoucusd(true);

            userdefined05View.editValue.addTextChangedListener(
                    new InputTextWatcher(userdefined05View.editValue));
        } else {
            userdefined05View.setVisibility(View.GONE);
        }

        modifyReceiveInfo = findViewById(com.nordenia.wlbmiddleware.R.id.modifyReceiveInfo);
        receiveCard_swipeview = findViewById(com.nordenia.wlbmiddleware.R.id.receiveCard_swipeview);
        receiveCard = findViewById(com.nordenia.wlbmiddleware.R.id.receiveCard);
        receiveCardBottomView = findViewById(com.nordenia.wlbmiddleware.R.id.receiveCardBottomView);
        receiveCard_btndelete = findViewById(com.nordenia.wlbmiddleware.R.id.receiveCard_btndelete);

        contactLoanBill = findViewById(com.nordenia.wlbmiddleware.R.id.contactLoanBill);
        loanBill_swipeview = findViewById(com.nordenia.wlbmiddleware.R.id.loanBill_swipeview);
        loanBillLineView = findViewById(com.nordenia.wlbmiddleware.R.id.loanBillLineView);
        loanBill = findViewById(com.nordenia.wlbmiddleware.R.id.loanBill);
        loanBill.setBottom_lineVisible(false);
        loanBill_btndelete = findViewById(com.nordenia.wlbmiddleware.R.id.loanBill_btndelete);

        expenseItem = findViewById(com.nordenia.wlbmiddleware.R.id.expenseItem);
        expenseItemLineView = findViewById(com.nordenia.wlbmiddleware.R.id.expenseItemLineView);
        recycler_reimbursementFeeItem = findViewById(com.nordenia.wlbmiddleware.R.id.recycler_reimbursementFeeItem);
        recycler_reimbursementFeeItem.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerAdapter = new BillExpenseReimbursementFeeitemAdapter(mContext, billDetailList);
        recycler_reimbursementFeeItem.setAdapter(recyclerAdapter);

        rlyt_annex = findViewById(com.nordenia.wlbmiddleware.R.id.rlyt_annex);
        mLCCImageBox = findViewById(com.nordenia.wlbgmpad.R.id.imagebox);

        txtReimbursementTotal = findViewById(com.nordenia.wlbmiddleware.R.id.txtReimbursementTotal);
        txtLoanTotal = findViewById(com.nordenia.wlbmiddleware.R.id.txtLoanTotal);
        txtReturnTotal = findViewById(com.nordenia.wlbmiddleware.R.id.txtReturnTotal);
        txtReimbursementPayTotal = findViewById(com.nordenia.wlbmiddleware.R.id.txtReimbursementPayTotal);

        btnSave = findViewById(com.nordenia.wlbgmpad.R.id.btnSave);

        // Attachment section and image box are visible only when the user holds attachment
        // permission for this bill type; submit and packaging check the same permission again.
        if (RecheckMenuJur.getBillAnnexJur(getBillType())) {
            rlyt_annex.setVisibility(View.VISIBLE);
            mLCCImageBox.setVisibility(View.VISIBLE);
        } else {
            rlyt_annex.setVisibility(View.GONE);
            mLCCImageBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvent() {
        billDateView.setOnSelectClickListener(onSelectClickListener);
        // Each finished edit of the reason is written straight into the model's summary and
        // re-checks the save button.
        reimbursementReason.editValue.addTextChangedListener(
                new InputTextWatcher(reimbursementReason.editValue, new InputTextWatcher.Callback() {
                    @Override
                    public void onChangeFinished(String text) {
                        billNdxModel.setSummary(text);
                        setSaveEnable();
                    }
                }, 256));
        etypeView.setOnSelectClickListener(onSelectClickListener);
        dtypeView.setOnSelectClickListener(onSelectClickListener);
        mtypeView.setOnSelectClickListener(onSelectClickListener);
        modifyReceiveInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                // 更换收款信息
                PaymentAccountListActivity.startActivity((ActivitySupportParent) mContext, ConstResult.TO_SELECT_RECEIVEINFO_LIST);
            }
        });
        receiveCard_btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                // 删除收款信息
                receiveCard.setModel(null);
                modifyReceiveInfo.setText("选择");
                receiveCard.setVisibility(View.GONE);
                receiveCardBottomView.setVisibility(View.GONE);

                if (receiveCard_swipeview != null) {
                    receiveCard_swipeview.close();
                    SwipeViewSubject.get().removeObserver(mContext, receiveCard_swipeview);
                }

                refreshSumTotal();
                setSaveEnable();
            }
        });
        contactLoanBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                LoanBillSelectListActivity.startLoanBillSelectListActivity((ActivitySupportParent) mContext);
            }
        });
        loanBill_btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                // 取消关联借款单
                etypeView.setValue("");
                etypeView.setName("");
                etypeView.setEnabled(true);
                etypeView.setEnableClick(true);

                // Choosing a loan bill writes department, project and custom values into the model
                // even when their views are hidden. Hidden ones are cleared here, because
                // beforeRefreshModelDataOnSubmit only overwrites the visible ones from their
                // views; without this step the unlinked loan's values would still be submitted.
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

                // Dropping the loan model makes refreshSumTotal go back to the no-loan case and
                // makes submit send "0" as the loan voucher code.
                loanBill.setModel(null);
                loanBill.setVisibility(View.GONE);
                loanBillLineView.setVisibility(View.VISIBLE);

                if (loanBill_swipeview != null) {
                    loanBill_swipeview.close();
                    SwipeViewSubject.get().removeObserver(mContext, loanBill_swipeview);
                }

                refreshSumTotal();
                setSaveEnable();
            }
        });
        expenseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                ActiveExpenseItemListActivity.startActiveExpenseItemListActivity((ActivitySupportParent) mContext);
            }
        });
        recyclerAdapter.setOnItemEventListener(
                new ABillAdapter.OnItemEventAdapter<DetailModel_ReimbursementBill>() {
                    @Override
                    public void onItemClick(int position, DetailModel_ReimbursementBill model) {
                    }

                    @Override
                    public void onItemDelete(int position, DetailModel_ReimbursementBill model) {
                        // Removes the row by its adapter position from the shared list and then
                        // recalculates, so the totals and the save button match the remaining
                        // rows.
                        billDetailList.remove(position);
                        refreshSumTotal();
                        setSaveEnable();
                    }

                    @Override
                    public void onItemLongClick(int position, DetailModel_ReimbursementBill model) {
                    }
                });
        recyclerAdapter.setOnValueChanged(
                new BillExpenseReimbursementFeeitemAdapter.OnValueChanged() {
                    @Override
                    public void onValueChanged(int position, DetailModel_ReimbursementBill model) {
                        // Other edits to a row (such as its comment) only replace the stored
                        // model; totals are recalculated only on the total callback below.
                        billDetailList.set(position, model);
                    }

                    @Override
                    public void onTotalChanged(int position, DetailModel_ReimbursementBill model) {
                        billDetailList.set(position, model);
                        refreshSumTotal();
                    }
                });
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
        // Creates the concrete header model before the base initialisation runs, so that code in
        // the base class reading billNdxModel sees the reimbursement type.
        billNdxModel = new NdxModel_ReimbursementBill();

        super.initParams();
    }

    /**
     * 设置默认值
     */
    @Override
    public void setDefaultData() {
        // New bills start dated today, with the claimant and department taken from the app's
        // default agent and department settings.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        etypeView.setName(billNdxModel.getEfullname());
        etypeView.setValue(billNdxModel.getEtypeid());

        // The default department is stored in the model even when the department view is hidden,
        // so it is still submitted in that case.
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (billConfigModel.dtype) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }

        // The configured payee card is shown only when all four bank fields are non-empty; if any
        // one is empty, the card stays hidden and the button offers selection.
        if (billConfigModel.openingbank.equals("") || billConfigModel.openingowner.equals("")
                || billConfigModel.branchbank.equals("") || billConfigModel.bankcardno.equals("")) {
            modifyReceiveInfo.setText("选择");
            receiveCard.setVisibility(View.GONE);
            receiveCardBottomView.setVisibility(View.GONE);
        } else {
            PaymentAccountModel paymentAccountModel = new PaymentAccountModel();

            paymentAccountModel.setBankcardno(billConfigModel.bankcardno);
            paymentAccountModel.setBranchbank(billConfigModel.branchbank);
            paymentAccountModel.setOpeningbank(billConfigModel.openingbank);
            paymentAccountModel.setOpeningowner(billConfigModel.openingowner);

            receiveCard.setModel(paymentAccountModel);

            modifyReceiveInfo.setText("更换");
            receiveCard.setVisibility(View.VISIBLE);
            receiveCardBottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayViewData(NdxModel_Bill ndxBillModel) {
        // Edit entry point: takes the header handed in, loads the attachments from the intent (an
        // empty list if none were passed), then shows the header before the rows.
        billNdxModel = (NdxModel_ReimbursementBill) ndxBillModel;

        ArrayList<BillAnnexModel> billAnnexList = (ArrayList<BillAnnexModel>)
                getIntent().getSerializableExtra("billannexs");
        if (billAnnexList == null) {
            billAnnexs = new ArrayList<>();
        } else {
            billAnnexs = billAnnexList;
        }

        displayNdxDataByView();

        ArrayList<DetailModel_ReimbursementBill> billDetailList =
                BillViewDataHolder.getInstance().getBillDetails();

        // With no stored rows the list stays empty and the save button stays disabled until
        // expense items are added.
        if (billDetailList == null || billDetailList.size() < 1) {
            return;
        }

        displayDetailData(billDetailList);
    }

    @Override
    public void displayNdxDataByView() {
        // The date already in the view wins over the model's date; only when both are empty does
        // the bill fall back to today. For example, an empty view with model date set keeps the
        // model date.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate())) {
                billNdxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            billNdxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());

        reimbursementReason.setValue(billNdxModel.getSummary());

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

        // Payee card from the bill itself: all four bank fields must be non-empty for the card to
        // show, the same rule as for the defaults.
        if (billNdxModel.getOpeningbank().equals("") || billNdxModel.getOpeningowner().equals("")
                || billNdxModel.getBranchbank().equals("") || billNdxModel.getBankcardno().equals("")) {
            modifyReceiveInfo.setText("选择");
            receiveCard.setVisibility(View.GONE);
            receiveCardBottomView.setVisibility(View.GONE);
        } else {
            PaymentAccountModel paymentAccountModel = new PaymentAccountModel();

            paymentAccountModel.setBankcardno(billNdxModel.getBankcardno());
            paymentAccountModel.setBranchbank(billNdxModel.getBranchbank());
            paymentAccountModel.setOpeningbank(billNdxModel.getOpeningbank());
            paymentAccountModel.setOpeningowner(billNdxModel.getOpeningowner());

            receiveCard.setModel(paymentAccountModel);

            modifyReceiveInfo.setText("更换");
            receiveCard.setVisibility(View.VISIBLE);
            receiveCardBottomView.setVisibility(View.VISIBLE);
        }

        // A loan voucher code of "0" means no loan bill is linked, the same marker
        // beforeRefreshModelDataOnSubmit writes. Otherwise the header model itself feeds the loan
        // card, since it carries the loan fields, and the claimant is locked to the loan's
        // borrower.
        if (billNdxModel.getLoanbillvchcode().equals("0")) {
            etypeView.setEnableClick(true);

            loanBill.setVisibility(View.GONE);
            loanBillLineView.setVisibility(View.VISIBLE);
        } else {
            etypeView.setEnableClick(false);

            loanBill.setModel(billNdxModel);
            loanBill.setVisibility(View.VISIBLE);
            loanBillLineView.setVisibility(View.GONE);
        }

        // Attachments are prepared and shown only with attachment permission; the image box gets
        // the prepared models from dealWithAnnexData.
        if (RecheckMenuJur.getBillAnnexJur(getBillType())) {
            dealWithAnnexData();

            // 显示附件
            mLCCImageBox.setAttachments(lccImageModels, true, false);
        }

        // 清除view默认获取焦点
        resetDefaultFocus();
    }

    private void displayDetailData(ArrayList<DetailModel_ReimbursementBill> detailList) {
        // Fills the shared list in place so the adapter's reference stays valid, then gives it to
        // the adapter.
        billDetailList.clear();
        billDetailList.addAll(detailList);

        recyclerAdapter.setDatas(billDetailList);
    }

    @Override
    public void setSaveEnable() {
        // The divider under the expense-item header shows only while the list is empty.
        if (billDetailList.size() > 0) {
            expenseItemLineView.setVisibility(View.GONE);
        } else {
            expenseItemLineView.setVisibility(View.VISIBLE);
        }

        // Saving is allowed only with a date, a non-blank reason, a claimant name and at least one
        // row, the same first four checks as checkValidity. Rows with a zero amount still enable
        // the button and are only rejected on submit.
        btnSave.setEnabled(!billDateView.getValue().equals("")
                && !reimbursementReason.getValue().trim().equals("") && !etypeView.getName().equals("")
                && billDetailList.size() > 0);
    }

    /**
     * 计算本单总金额
     */
    private String calcReimbursementTotal() {
        // Adds up every row's total as a double and formats the sum; for example rows "12.5" and
        // "7.5" give 20.0 before formatting.
        double reimbursementTotal = 0;

        for (DetailModel_ReimbursementBill detail : billDetailList) {
            reimbursementTotal += DecimalUtils.stringToDouble(detail.getTotal());
        }

        return DecimalUtils.totalToZeroWithDouble(reimbursementTotal);
    }

    /**
     * 刷新合计金额
     */
    @Override
    public void refreshSumTotal() {
        String reimbursementTotal = calcReimbursementTotal();

        // Three cases. With rows and no loan, only the payable total is shown and the refund is 0.
        // With no loan and no rows, the loan, refund and payable lines are all hidden. With a loan
        // linked, the payable line is hidden and the loan and refund lines are shown.
        if (billDetailList.size() > 0 && loanBill.getModel() == null) {
            txtLoanTotal.setVisibility(View.GONE);
            txtReturnTotal.setVisibility(View.GONE);
            txtReimbursementPayTotal.setText("报销支付：¥" + reimbursementTotal);
            txtReimbursementPayTotal.setVisibility(View.VISIBLE);

            returnTotal = "0";
        } else {
            txtReimbursementPayTotal.setVisibility(View.GONE);

            if (loanBill.getModel() == null) {
                txtLoanTotal.setVisibility(View.GONE);
                txtReturnTotal.setVisibility(View.GONE);

                returnTotal = "0";
            } else {
                txtLoanTotal.setText("借款金额：¥"
                        + loanBill.getModel().getUnusedtotal());
                txtLoanTotal.setVisibility(View.VISIBLE);

                // The refund is the loan's unused amount minus the reimbursement. For example, 500
                // unused and 320 spent give 180, while 650 spent gives -150, meaning the claimant
                // is owed more.
                returnTotal = DecimalUtils.totalToZeroWithDouble(
                        DecimalUtils.stringToDouble(loanBill.getModel().getUnusedtotal())
                                - DecimalUtils.stringToDouble(reimbursementTotal));

                txtReturnTotal.setText("退补金额：¥" + returnTotal);
                txtReturnTotal.setVisibility(View.VISIBLE);
            }
        }

        // The overall reimbursement total is always updated, whichever case applied above.
        txtReimbursementTotal.setText("报销总额：¥" + reimbursementTotal);
    }

    /**
     * 清除默认获取焦点
     */
    private void resetDefaultFocus() {
        // Making the parent focusable in both modes and requesting focus pulls focus away from the
        // edit fields, so no keyboard or cursor appears on a field after a refresh.
        llyt_reimbursement_parentview.setFocusable(true);
        llyt_reimbursement_parentview.setFocusableInTouchMode(true);
        llyt_reimbursement_parentview.requestFocus();
        llyt_reimbursement_parentview.requestFocusFromTouch();
    }

    /**
     * 相机、文件、收款信息、借款单及费用项目选择回调处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Camera and file results go straight to the image box, which owns the attachment
            // list.
            if (requestCode == ConstResult.TO_DEFINE_CAMERA) {
                // 自定义相机
                mLCCImageBox.onDefineCameraResult(data);
            } else if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA) {
                // 文件选择
                mLCCImageBox.onSelectMediaResult(data);
            } else if (requestCode == ConstResult.TO_SELECT_RECEIVEINFO_LIST) {
                // 收款选择
                PaymentAccountModel paymentAccountModel =
                        (PaymentAccountModel) data.getSerializableExtra("model");
                // A payee result without a model is ignored, so the current card stays.
                if (paymentAccountModel == null) {
                    return;
                }

                receiveCard.setModel(paymentAccountModel);
                modifyReceiveInfo.setText("更换");
                receiveCard.setVisibility(View.VISIBLE);
                receiveCardBottomView.setVisibility(View.VISIBLE);

                setSaveEnable();
                resetDefaultFocus();
            } else if (requestCode == ConstResult.TO_SELECT_LOAN_BILL) {
                // 选择借款单
                LoanBillSelectModel.DetailMoel detailMoel = (LoanBillSelectModel.DetailMoel)
                        data.getSerializableExtra("result");
                // A loan result without a model is ignored, so any current link stays.
                if (detailMoel == null) {
                    return;
                }

                // 借款单编号 & 借款单日期
                NdxModel_ReimbursementBill loanBillModel = new NdxModel_ReimbursementBill();
                // A separate header object only carries the loan's voucher code, date, number,
                // reason and unused amount for the loan card; billNdxModel's own loan code is set
                // from it on submit.
                loanBillModel.setLoanbillvchcode(detailMoel.getVchcode());
                loanBillModel.setLoanbilldate(detailMoel.getDate());
                loanBillModel.setLoanbillnumber(detailMoel.getBillnumber());
                loanBillModel.setLoanreason(detailMoel.getLoanreason());
                loanBillModel.setUnusedtotal(detailMoel.getUnusedtotal());

                // 报销事由
                reimbursementReason.setValue(detailMoel.getLoanreason());
                // 报销人
                etypeView.setValue(detailMoel.getEtypeid());
                etypeView.setName(detailMoel.getEfullname());
                etypeView.setEnableClick(false);
                // 部门
                billNdxModel.dtypeid = detailMoel.getDtypeid();
                billNdxModel.dfullname = detailMoel.getDfullname();
                if (billConfigModel.dtype) {
                    dtypeView.setValue(detailMoel.getDtypeid());
                    dtypeView.setName(detailMoel.getDfullname());
                }
                // 项目
                billNdxModel.mtypeid = detailMoel.getMtypeid();
                billNdxModel.mfullname = detailMoel.getMfullname();
                if (billConfigModel.showmtype.equals("true")) {
                    mtypeView.setValue(detailMoel.getMtypeid());
                    mtypeView.setName(detailMoel.getMfullname());
                }
                // userdefined01 ~ userdefined05
                billNdxModel.userdefined01 = detailMoel.getUserdefined01();
                if (billConfigModel.userdefined01) {
                    userdefined01View.setValue(detailMoel.getUserdefined01());
                }
                billNdxModel.userdefined02 = detailMoel.getUserdefined02();
                if (billConfigModel.userdefined02) {
                    userdefined02View.setValue(detailMoel.getUserdefined02());
                }
                billNdxModel.userdefined03 = detailMoel.getUserdefined03();
                if (billConfigModel.userdefined03) {
                    userdefined03View.setValue(detailMoel.getUserdefined03());
                }
                billNdxModel.userdefined04 = detailMoel.getUserdefined04();
                if (billConfigModel.userdefined04) {
                    userdefined04View.setValue(detailMoel.getUserdefined04());
                }
                billNdxModel.userdefined05 = detailMoel.getUserdefined05();
                if (billConfigModel.userdefined05) {
                    userdefined05View.setValue(detailMoel.getUserdefined05());
                }

                // 借款单列表
                loanBill.setModel(loanBillModel);
                loanBill.setVisibility(View.VISIBLE);
                loanBillLineView.setVisibility(View.GONE);

                // Totals come after the loan model is set, so the refund is worked out against the
                // new loan's unused amount.
                refreshSumTotal();
                setSaveEnable();
                resetDefaultFocus();
            } else if (requestCode == ConstResult.TO_SELECT_REIMBURSEMENTFEE_ITEM) {
                ArrayList<ExpenseItemModel.DetailModel> list = (ArrayList<ExpenseItemModel.DetailModel>) data
                        .getSerializableExtra("result");
                // An empty selection adds nothing and leaves totals and the save button unchanged.
                if (list.size() == 0) {
                    return;
                }

                ArrayList<DetailModel_ReimbursementBill> detailList = new ArrayList<>(0);

                for (ExpenseItemModel.DetailModel item : list) {
                    // Each picked expense item becomes a row with its ids and name but no amount,
                    // so checkValidity flags it until a total is entered.
                    DetailModel_ReimbursementBill detailModel = new DetailModel_ReimbursementBill();
                    detailModel.setOtypeid(item.getTypeid());
                    detailModel.setOfullname(item.getFullname());
                    detailModel.setAtypeid(item.getAtypeid());

                    detailList.add(detailModel);
                }

                // New rows are appended after existing ones, so an item picked twice gives two
                // rows.
                billDetailList.addAll(detailList);
                recyclerAdapter.addDatas(detailList);
                refreshSumTotal();
                setSaveEnable();
            }
        }
    }

    @Override
    public boolean checkValidity() {
        // Checks run in a fixed order and stop at the first failing header field, showing one
        // toast; the row check runs only after all four pass.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            showToast("不能保存, 单据日期不能为空");
            return false;
        }

        if (StringUtils.isNullOrEmpty(reimbursementReason.getValue().trim())) {
            showToast("不能保存, 报销事由不能为空");
            return false;
        }

        if (StringUtils.isNullOrEmpty(etypeView.getName())) {
            showToast("不能保存, 报销人不能为空");
            return false;
        }

        if (billDetailList.size() == 0) {
            showToast("不能保存, 费用项目不能为空");
            return false;
        }

        // Rows are numbered from 1 in list order, and every zero-amount row is collected so one
        // dialog lists them all. For example, totals "10", "0", "5" give a single message for row
        // 2.
        int i = 1;
        List<String> errStrList = new ArrayList<>(0);
        for (DetailModel_ReimbursementBill model : billDetailList) {
            if (DecimalUtils.stringToDouble(model.getTotal()) == 0) {
                errStrList.add(String.format("第%d行费用项目未录入金额", i));
            }

            i += 1;
        }

        if (errStrList.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext, "提示", errStrList)
                    .setCancelText("确定")
                    .show();

            return false;
        }

        return true;
    }

    @Override
    public void beforeRefreshModelDataOnSubmit() {
        // 获取最新的单据对象数据
        billNdxModel.setBilldate(billDateView.getValue());
        billNdxModel.setSummary(reimbursementReason.getValue().trim());
        billNdxModel.setEtypeid(etypeView.getValue());
        billNdxModel.setEfullname(etypeView.getName());
        // Hidden department and project keep whatever the model already holds, from the defaults
        // or a linked loan.
        if (billConfigModel.dtype) {
            billNdxModel.setDtypeid(dtypeView.getValue());
            billNdxModel.setDfullname(dtypeView.getName());
        }
        if (billConfigModel.showmtype.equals("true")) {
            billNdxModel.setMtypeid(mtypeView.getValue());
            billNdxModel.setMfullname(mtypeView.getName());
        }
        // Without a payee card all four bank fields are sent as empty strings, never as stale
        // values.
        if (receiveCard.getModel() != null) {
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
        // "0" marks the absence of a linked loan bill, the same marker displayNdxDataByView tests
        // for.
        if (loanBill.getModel() != null) {
            billNdxModel.setLoanbillvchcode(loanBill.getModel().getLoanbillvchcode());
        } else {
            billNdxModel.setLoanbillvchcode("0");
        }
        // The bill total is recalculated from the rows here rather than read from the totals
        // label.
        billNdxModel.setBilltotal(calcReimbursementTotal());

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

    @Override
    public void submitBill() {
        if (!checkValidity()) {
            return;
        }

        // Without a submit tool, saving silently does nothing after validation passes.
        if (submitBillTool == null) {
            return;
        }

        // 保存前重新获取显示数据
        beforeRefreshModelDataOnSubmit();

        // Image paths are sent only with attachment permission; otherwise an empty list is sent so
        // no files are uploaded.
        submitBillTool.setUseNewImageNames(false);
        if (RecheckMenuJur.getBillAnnexJur(getBillType())) {
            // 附件路径
            submitBillTool.setImgpath(mLCCImageBox.getUploadImages());
        } else {
            submitBillTool.setImgpath(new ArrayList<>(0));
        }
        // 提交权限
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
        // The JSON is built only when the tool asks for it, so it reflects the model as refreshed
        // above and the flags the tool passes in.
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillTool.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean showDialog, String isredcheck, String code) {
                return getBillJSONString(showDialog, isredcheck, code);
            }
        });

        // 开始保存
        submitBillTool.submit();
    }

    @Override
    public void toBillOption(String vchCode) {
        // Opens the bill's option screen for the saved voucher, passing the vchtype converted from
        // this bill type together with the header and rows.
        BillOptionActivity.startExpenseReimbursementBill(this,
                BillType.BillTypeComFunc.billTypeConvertToVchtype(getBillType()),
                vchCode,
                getBillType(),
                billNdxModel,
                billDetailList,
                false);
    }

    /**
     * 打包单据json
     */
    private String getBillJSONString(boolean showDialog, String isredcheck, String code) {
        JSONObject retJSONObj = new JSONObject();
        // If a put fails, the exception is printed and the object is returned with whatever keys
        // were added before the failure.
        try {
            retJSONObj.put("billtitle", packageBillTitle(showDialog, isredcheck, code));
            retJSONObj.put("billdetail", packageBillDetail());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retJSONObj.toString();
    }

    /**
     * 打包单据title json
     */
    @Override
    public JSONObject packageBillTitle(boolean showDialog, String isredcheck, String code) {
        JSONObject retJSONObj = new JSONObject();

        try {
            retJSONObj.put("vchcode", billNdxModel.getVchcode());
            retJSONObj.put("date", billNdxModel.getBilldate());
            retJSONObj.put("etypeid", billNdxModel.getEtypeid());
            retJSONObj.put("dtypeid", billNdxModel.getDtypeid());
            retJSONObj.put("mtypeid", billNdxModel.getMtypeid());
            retJSONObj.put("summary", billNdxModel.getSummary());
            retJSONObj.put("openingbank", billNdxModel.getOpeningbank());
            retJSONObj.put("openingowner", billNdxModel.getOpeningowner());
            retJSONObj.put("bankcardno", billNdxModel.getBankcardno());
            retJSONObj.put("branchbank", billNdxModel.getBranchbank());
            retJSONObj.put("loanbillvchcode", billNdxModel.getLoanbillvchcode());
            // The bill total set by beforeRefreshModelDataOnSubmit is sent here, while the refund
            // amount is the field left by the last refreshSumTotal and is not recomputed.
            retJSONObj.put("billtotal", billNdxModel.getBilltotal());
            retJSONObj.put("returntotal", returnTotal);
            // Attachment keys follow the permission: with it, the upload and full file names are
            // sent and annexmodify is "true"; without it, the names are empty and annexmodify is
            // "false".
            if (RecheckMenuJur.getBillAnnexJur(getBillType())) {
                retJSONObj.put("picnames", mLCCImageBox.getUploadImageNamesWithDownlodImage());
                retJSONObj.put("picnamesall", mLCCImageBox.getAllFileNames());
                retJSONObj.put("annexmodify", "true");
            } else {
                retJSONObj.put("picnames", "");
                retJSONObj.put("picnamesall", "");
                retJSONObj.put("annexmodify", "false");
            }
            retJSONObj.put("_type", billNdxModel.get_type());
            retJSONObj.put("_typevalue", billNdxModel.get_typevalue());
            retJSONObj.put("guid", billNdxModel.getGuid());
            // The caller's isredcheck value is sent under the "again" key and its code under
            // "hintcode".
            retJSONObj.put("again", isredcheck);
            retJSONObj.put("timestamp", billNdxModel.getTimestamp());
            retJSONObj.put("userdefined01", billNdxModel.getUserdefined01());
            retJSONObj.put("userdefined02", billNdxModel.getUserdefined02());
            retJSONObj.put("userdefined03", billNdxModel.getUserdefined03());
            retJSONObj.put("userdefined04", billNdxModel.getUserdefined04());
            retJSONObj.put("userdefined05", billNdxModel.getUserdefined05());
            retJSONObj.put("hintcode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return retJSONObj;
    }

    /**
     * 打包单据detail json
     */
    @Override
    public JSONArray packageBillDetail() {
        JSONArray retJSONArr = new JSONArray();

        if (billDetailList != null && billDetailList.size() != 0) {
            // Produces one JSON object per row in list order; a row whose put fails is printed and
            // left out while the rest are still added.
            for (DetailModel_ReimbursementBill photoModel : billDetailList) {
                JSONObject photoJSONObj = new JSONObject();
                try {
                    photoJSONObj.put("dlyorder", photoModel.getDlyorder());
                    photoJSONObj.put("otypeid", photoModel.getOtypeid());
                    photoJSONObj.put("atypeid", photoModel.getAtypeid());
                    photoJSONObj.put("total", photoModel.getTotal());
                    photoJSONObj.put("comment", photoModel.getComment());

                    retJSONArr.put(photoJSONObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return retJSONArr;
    }

    /**
     * 返回billType
     */
    @Override
    public String getBillType() {
        // Bill type key used by the permission checks and converted to a vchtype when opening the
        // option screen.
        return "reimbursementbill";
    }

    /**
     * ERP获取单据
     * @return ERP获取单据接口名称
     */
    @Override
    public String getInitBillMethod() {
        // Name of the server method used to load a reimbursement bill.
        return "initreimbursementbill";
    }

    /**
     * ERP保存单据
     * @return ERP保存单据接口名称
     */
    @Override
    public String getSubmitBillMethod() {
        // Name of the server method used to save a reimbursement bill.
        return "submitreimbursementbill";
    }
}
