/*
 * Runs the screen where a reimbursement bill is entered or edited, with optional links to a loan
 * bill and a fee request bill whose header values it copies in. It overrides hooks of
 * BillExpenseParentActivity to build the header widgets, list the fee detail lines in a
 * RecyclerView, validate the bill and prepare it for saving. Picker screens return through
 * onActivityResult, which updates billNdx, billDetails and the link panel, then calls
 * refreshSumTotal. That method keeps loanLeftTotal and returnTotal current, and
 * beforeRefreshModelDataOnSubmit copies returnTotal, the summed detail total and the receiving
 * account into billNdx.
 */
package com.nordenia.wlbonline.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseExpenseItemActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.ExpenseItemModel;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bill.activity.BillExpenseParentActivity;
import com.nordenia.wlbbusinesscommon.bill.activity.BillFeeItemEditActivity;
import com.nordenia.wlbbusinesscommon.bill.activity.PaymentAccountListActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.tool.PaymentAccountModel;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.adapter.BillExpenseWipeOutAdapter;
import com.nordenia.wlbonline.bill.model.ChooseBillLoanAndFeeRequestModel;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消账单
 */
public class BillExpenseWipeOutActivity extends BillExpenseParentActivity {

    /**
     * 报销金额合计
     */
    private WLBTextView txtReimbursementTotal;
    /**
     * 借款金额合计
     */
    private WLBTextView txtLoanTotal;
    /**
     * 返还金额合计
     */
    private WLBTextView txtReturnTotal;
    /**
     * 收款信息
     */
    private LinearLayout receiveInfoView;
    /**
     * 收款信息
     */
    private TextView receiveInfoLabel;
    /**
     * 编辑收款信息
     */
    private TextView modifyReceiveInfo;
    /**
     * 删除收款信息
     */
    private ImageView image_delete_receive;
    /**
     * 添加申请单
     */
    private TextView contactQuestBill;
    /**
     * 借款单标题
     */
    private TextView loanBillLabel;
    /**
     * 申请单标题
     */
    private TextView questBillLabel;
    /**
     * 关联申请单
     */
    private LinearLayout questAndLoanBillView;
    /**
     * 费用申请单
     */
    private View questBillView;
    /**
     * 分割线
     */
    private View questAndLoanDivider;
    /**
     * 收款信息分割线
     */
    private View receiveInfoLineView;
    /**
     * 申请单分割线
     */
    private View questBillLineView;
    /**
     * 借款单
     */
    private View loanBillView;
    /**
     * 删除借款单
     */
    private ImageView image_delete_loan;
    /**
     * 删除申请单
     */
    private ImageView image_delete_quest;
    /**
     * 选择费用项目
     */
    private TextView expenseItem;
    /**
     * 费用项目分割线
     */
    private View expenseItemLineView;
    /**
     * 费用项目列表
     */
    private RecyclerView recycler_reimbursementFeeItem;
    /**
     * 汇总总金额统计（包含借款，报销）
     */
    private RelativeLayout sum_layout;
    /**
     * 消账单parentview
     */
    private LinearLayout llyt_reimbursement_parentview;
    /**
     * 附件父类RelativeLayout
     */
    private RelativeLayout rlyt_annex;

    /**
     * Tapping it toggles isSubmitFormalBill; initView sets its final visibility from saveLimit.
     */
    private ImageView image_change;

    /**
     * 返还总金额
     */
    private String returnTotal = "0";
    /**
     * 借款剩余总金额
     */
    private String loanLeftTotal = "0";
    /**
     * 借款金额合计lable
     */
    private TextView lableLoanTotal;
    /**
     * 返还金额合计lable
     */
    private TextView lableBackTotal;

    /**
     * Receiving account shown in receiveInfoView. It stays null until it is filled from the bill
     * config, the loaded bill or the account picker, and beforeRefreshModelDataOnSubmit writes
     * blank account fields into billNdx while it is null.
     */
    private PaymentAccountModel receiveInfoModel;


    /**
     * Opens this screen on an existing bill. The header and attachments travel as intent extras,
     * while the detail lines are parked in the BillViewDataHolder singleton, where displayViewData
     * picks them up. The calling activity is finished, so going back does not return to it.
     */
    public static void editExpenseReimbursementBill(Activity activity, BillNdxModel ndx,
            ArrayList<BillDetailModel> detail, ArrayList<BillAttachModel> attach) {
        ndx.setOperation("edit");
        Intent intent = new Intent(activity, BillExpenseWipeOutActivity.class);
        intent.putExtra("operation", "edit");
        intent.putExtra("billndx", ndx);
        intent.putExtra("billannexs", attach);
        // Details go through the singleton rather than the intent; displayViewData reads them back
        // and returns early if the list is null or empty.
        BillViewDataHolder.getInstance().setBillDetails(detail);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance with the app-wide ActivityManager under the class-name key,
        // after super.onCreate has run.
        ActivityManager.getInstance().addActivity("BillExpenseWipeOutActivity", this);
    }

    @Override
    public void initView() {
        // The layout is inflated first because every lookup below depends on it. The vchtype,
        // billDetails and bUploadAnnexFile values used further down are read from the parent's
        // state at this point.
        setContentView(R.layout.activity_bill_expensewipeout);
        //parentview
        llyt_reimbursement_parentview = findViewById(R.id.llyt_reimbursement_parentview);
        //标题
        titlePanel = findViewById(R.id.lly_title_panel);
        addBillDateView(titlePanel);
        addReasonESelector(titlePanel);
        // etypeView exists only after addReasonESelector has run, so its title and selector title
        // are relabelled as the reimbursement person right after that call.
        etypeView.setTitle("报销人");
        etypeView.setSelectorTitle("报销人");
        addDtype(titlePanel);
        addReasonTextEdit(titlePanel, 256);
        // reasonTextEdit is likewise relabelled only after addReasonTextEdit has created it.
        reasonTextEdit.setTitle("报销事由");
        addMtype(titlePanel);
        addUserDefined(titlePanel);
        //收款信息
        modifyReceiveInfo = findViewById(R.id.modifyReceiveInfo);
        //添加申请单按钮
        contactQuestBill = findViewById(R.id.contactQuestBill);
        //无申请单和借款单的分隔线
        questBillLineView = findViewById(R.id.questBillLineView);
        //申请单和借款单
        questAndLoanBillView = findViewById(R.id.questAndLoanBillView);
        //费用申请单
        questBillView = findViewById(R.id.questBillView);
        //费用申请单标题
        questBillLabel = findViewById(R.id.questBillLabel);
        //删除申请单按钮
        image_delete_quest = findViewById(R.id.image_delete_quest);
        //申请单与借款单分割线
        questAndLoanDivider = findViewById(R.id.questAndLoanDivider);
        //借款单
        loanBillView = findViewById(R.id.loanBillView);
        //借款单标题
        loanBillLabel = findViewById(R.id.loanBillLabel);
        //删除借款单
        image_delete_loan = findViewById(R.id.image_delete_loan);
        //收款信息
        receiveInfoView = findViewById(R.id.receiveInfoView);
        //收款信息分割线
        receiveInfoLineView = findViewById(R.id.receiveInfoLineView);
        //收款信息
        receiveInfoLabel = findViewById(R.id.receiveInfoLabel);
        //清空收款信息
        image_delete_receive = findViewById(R.id.image_delete_receive);
        //选择费用项目
        expenseItem = findViewById(R.id.expenseItem);
        //费用项目分割线
        expenseItemLineView = findViewById(R.id.expenseItemLineView);
        //费用项目列表
        recycler_reimbursementFeeItem = findViewById(R.id.recycler_reimbursementFeeItem);
        //加载布局管理器
        recycler_reimbursementFeeItem.setLayoutManager(new LinearLayoutManager(mContext));
        //加载适配器
        recyclerAdapter = new BillExpenseWipeOutAdapter(mContext, vchtype, billDetails);
        // The adapter receives billDetails. Every later change goes to both the list and the
        // adapter (setBillDetails, addDatas, modifyData), so the rows match the list that the
        // totals and validation read.
        recycler_reimbursementFeeItem.setAdapter(recyclerAdapter);
        //addAnnex
        rlyt_annex = (RelativeLayout) findViewById(R.id.rlyt_annex);
        //附件
        attachImageBox = (WLBImageBox) findViewById(R.id.imagebox);
        // The attachment box, the annex row and image_change below all follow bUploadAnnexFile at
        // first.
        attachImageBox.setVisible(bUploadAnnexFile);
        //汇总总金额统计
        sum_layout = (RelativeLayout) findViewById(R.id.sum_layout);
        lableLoanTotal = (TextView) findViewById(R.id.loan_total);
        lableBackTotal = (TextView) findViewById(R.id.back_total);
        //报销金额合计
        txtReimbursementTotal = (WLBTextView) findViewById(R.id.txtReimbursementTotal);
        //借款金额合计
        txtLoanTotal = (WLBTextView) findViewById(R.id.txtLoanTotal);
        //返还金额合计
        txtReturnTotal = (WLBTextView) findViewById(R.id.txtReturnTotal);
        //保存按钮
        btnSave = (Button) findViewById(R.id.btnSave);
        image_change = (ImageView) findViewById(R.id.change_submittype);
        if (bUploadAnnexFile) {
            rlyt_annex.setVisibility(View.VISIBLE);
            image_change.setVisibility(View.VISIBLE);
        } else {
            rlyt_annex.setVisibility(View.GONE);
            image_change.setVisibility(View.GONE);
        }
        // setSaveButtonName runs here, and again each time the submit type is toggled in
        // initEvent.
        setSaveButtonName();
        // This overrides the visibility set in the branch above. image_change ends up shown only
        // when saveLimit is true and INVISIBLE (still taking space) otherwise, whatever
        // bUploadAnnexFile is.
        image_change.setVisibility(saveLimit ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * 显示收款信息
     */
    private void setReceiveInfo() {
        // Precondition: receiveInfoModel is non-null. The method hides the placeholder divider and
        // shows the account panel. The label joins branch bank, owner, card number and opening
        // bank with full-width semicolons, e.g. "BranchA；Ann；6222；BankB".
        receiveInfoLineView.setVisibility(View.GONE);
        receiveInfoView.setVisibility(View.VISIBLE);
        receiveInfoLabel.setText(String.format("%s；%s；%s；%s",
                receiveInfoModel.getBranchbank(),
                receiveInfoModel.getOpeningowner(),
                receiveInfoModel.getBankcardno(),
                receiveInfoModel.getOpeningbank()));
    }

    /**
     * Unlinks the loan or fee request bill and is reached from either delete icon. The header
     * fields copied from the loan are cleared and all detail lines wiped only when the source type
     * is "144", the code also used to view the loan bill. In every case the link panel is hidden,
     * the source fields are reset to "0", "0" and "", and loanLeftTotal is set to "0" before the
     * totals are recomputed.
     */
    private void clearSource() {
        if (billNdx.getSourcevchtype().equals("144")) {
            etypeView.setValue("");
            etypeView.setName("");
            // Re-enables choosing the person, which is locked while a loan is linked.
            etypeView.setEnableClick(true);
            etypeView.setIsLongPressCancel(true);
            reasonTextEdit.setValue("");
            billNdx.dtypeid = "";
            billNdx.dfullname = "";
            // dtypeView and the other optional views may be null. The billNdx fields are therefore
            // cleared regardless, and the views only when they are present.
            if (dtypeView != null) {
                dtypeView.setValue("");
                dtypeView.setName("");
            }
            billNdx.mtypeid = "";
            billNdx.mfullname = "";
            if (mtypeView != null) {
                mtypeView.setValue("");
                mtypeView.setName("");
            }
            billNdx.userdefined01 = "";
            if (userdefined01View != null) {
                userdefined01View.setValue("");
            }
            billNdx.userdefined02 = "";
            if (userdefined02View != null) {
                userdefined02View.setValue("");
            }
            billNdx.userdefined03 = "";
            if (userdefined03View != null) {
                userdefined03View.setValue("");
            }
            billNdx.userdefined04 = "";
            if (userdefined04View != null) {
                userdefined04View.setValue("");
            }
            billNdx.userdefined05 = "";
            if (userdefined05View != null) {
                userdefined05View.setValue("");
            }
            // The detail list is emptied only in the loan case; unlinking a fee request leaves the
            // detail lines in place.
            billDetails.clear();
            recyclerAdapter.setBillDetails(billDetails);
        }
        questBillLineView.setVisibility(View.VISIBLE);
        questAndLoanBillView.setVisibility(View.GONE);
        // Resetting the source type before refreshSumTotal makes it hide the loan and return
        // totals and set returnTotal to "0".
        billNdx.setSourcevchtype("0");
        billNdx.setSourcevchcode("0");
        billNdx.setSourcenumber("");
        loanLeftTotal = "0";
        refreshSumTotal();
        BillChanged = true;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        //查看申请单
        questBillLabel.setOnClickListener(v ->
                BillCommon.viewBill(mContext, "148", billNdx.getQuestbillvchcode(), false, null));
        //查看借款单
        loanBillLabel.setOnClickListener(v ->
                BillCommon.viewBill(mContext, "144", billNdx.getLoanbillvchcode(), false, null));
        //删除借款单
        image_delete_loan.setOnClickListener(v -> clearSource());
        //删除申请单
        image_delete_quest.setOnClickListener(v -> clearSource());
        //修改收款信息
        this.modifyReceiveInfo.setOnClickListener(v -> {
            // The keyboard is hidden before each picker opens, so it does not stay up over the
            // next screen.
            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
            PaymentAccountListActivity.startActivity((ActivitySupportParent) mContext, 75);
        });
        //清空收款信息
        image_delete_receive.setOnClickListener(v -> {
            // The displayed account is cleared and the model's fields are blanked, but the model
            // is kept. As a result, beforeRefreshModelDataOnSubmit writes empty strings into
            // billNdx.
            receiveInfoLineView.setVisibility(View.VISIBLE);
            receiveInfoView.setVisibility(View.GONE);
            receiveInfoLabel.setText("");
            receiveInfoModel.setBankcardno("");
            receiveInfoModel.setBranchbank("");
            receiveInfoModel.setOpeningbank("");
            receiveInfoModel.setOpeningowner("");
        });
        //添加申请单
        contactQuestBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                ChooseBillLoanAndFeeRequestListActivity.startChooseBillLoanAndFeeRequestList((ActivitySupportParent) mContext);
            }
        });
        //选择费用项目
        expenseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                ListBaseExpenseItemActivity.startActiveExpenseItemListActivity((ActivitySupportParent) mContext);
            }
        });

        image_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two submit modes and refreshes the save button label to match.
                isSubmitFormalBill = !isSubmitFormalBill;
                setSaveButtonName();
            }
        });
    }


    @Override
    public void setDefaultData() {
        super.setDefaultData();
        // Pre-fills the receiving account from the bill config only when the config holds a
        // non-empty card number; otherwise receiveInfoModel keeps its current value.
        if (!billConfigModel.bankcardno.equals("")) {
            receiveInfoModel = new PaymentAccountModel();
            receiveInfoModel.setBankcardno(billConfigModel.bankcardno);
            receiveInfoModel.setBranchbank(billConfigModel.branchbank);
            receiveInfoModel.setOpeningbank(billConfigModel.openingbank);
            receiveInfoModel.setOpeningowner(billConfigModel.openingowner);
            setReceiveInfo();
        }
    }

    @Override
    public void displayViewData(BillNdxModel bill) {
        //顶单数据显示
        super.displayViewData(bill);
        //获取费用项目信息
        ArrayList<BillDetailModel> details = BillViewDataHolder.getInstance().getBillDetails();
        // With no details in BillViewDataHolder, the method stops after the header is shown, and
        // billDetails keeps its current contents.
        if (details == null || details.size() < 1) {
            return;
        }
        // Copies the held details into billDetails instead of adopting the holder's list.
        displayDetailData(details);
    }

    @Override
    public void displayNdxDataByView() {
        // Rebuilds the account panel and the link panel from a loaded header. A vchcode of "0"
        // means no linked bill of that kind.
        super.displayNdxDataByView();
        //显示收款信息
        if (!billNdx.getBankcardno().equals("")) {
            receiveInfoModel = new PaymentAccountModel();
            receiveInfoModel.setBankcardno(billNdx.getBankcardno());
            receiveInfoModel.setBranchbank(billNdx.getBranchbank());
            receiveInfoModel.setOpeningbank(billNdx.getOpeningbank());
            receiveInfoModel.setOpeningowner(billNdx.getOpeningowner());
            setReceiveInfo();
        }
        boolean hasLoan = !billNdx.getLoanbillvchcode().equals("0");
        boolean hasQuest = !billNdx.getQuestbillvchcode().equals("0");
        // All panel sections start hidden and are revealed per link. A fee request alone shows
        // questBillView, a loan alone shows loanBillView, and both show the two sections with the
        // divider between them.
        if (hasLoan || hasQuest) {
            questBillLineView.setVisibility(View.GONE);
            questAndLoanBillView.setVisibility(View.VISIBLE);
            questBillView.setVisibility(View.GONE);
            questAndLoanDivider.setVisibility(View.GONE);
            loanBillView.setVisibility(View.GONE);
            // With both links, the loan delete icon becomes INVISIBLE. That leaves the fee request
            // icon, whose handler also calls clearSource, as the single remover.
            image_delete_loan.setVisibility(View.VISIBLE);
            if (hasQuest) {
                questBillView.setVisibility(View.VISIBLE);
                questBillLabel.setText(String.format("(%s)(%s)(%s)",
                        billNdx.getQuestbillnumber(), billNdx.getQuestperson(),
                        DecimalUtils.FinanceTotalFormatZeroNoDouble(billNdx.getQuesttotal()))
                );
                if (hasLoan) {
                    questAndLoanDivider.setVisibility(View.VISIBLE);
                    image_delete_loan.setVisibility(View.INVISIBLE);
                }
            }
            if (hasLoan) {
                loanBillView.setVisibility(View.VISIBLE);
                String loanTotalStr = DecimalUtils.FinanceTotalFormatZeroNoDouble(billNdx.getTotal());
                // Stores the remaining loan amount for the return calculation in refreshSumTotal.
                loanLeftTotal = billNdx.getLefttotal();
                String loanLeftTotalStr = DecimalUtils.FinanceTotalFormatZeroNoDouble(billNdx.getLefttotal());
                SpannableString ss = new SpannableString(String.format("(%s)(%s)(%s)[剩%s]",
                        billNdx.getLoanbillnumber(),
                        billNdx.getLoanperson(),
                        loanTotalStr,
                        loanLeftTotalStr
                ));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                // Index of the "剩" character. The format puts seven literal characters before it:
                // "(" and ")" three times, then "[". E.g. number "L001" (4), person "Ann" (3) and
                // total "100" (3) give 4+3+3+7 = 17, and the span 17..18 colours that one
                // character.
                int start= billNdx.getLoanbillnumber().length()+billNdx.getLoanperson().length()+loanTotalStr.length()+7;
                ss.setSpan(colorSpan, start, start+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                loanBillLabel.setText(ss);
            }
        }
        // The person selector is locked whenever a loan is linked, so the loan's person stays on
        // the bill; otherwise it is unlocked.
        if (billNdx.getLoanbillvchcode().equals("0")) {
            etypeView.setEnableClick(true);
            etypeView.setIsLongPressCancel(true);
        } else {
            etypeView.setEnableClick(false);
            etypeView.setIsLongPressCancel(false);
        }
    }

    /**
     * 显示费用项目信息
     */
    private void displayDetailData(ArrayList<BillDetailModel> details) {
        //记录添加的费用项目
        billDetails.clear();
        // The list is cleared before adding, so a repeated call replaces the lines rather than
        // appending to them.
        billDetails.addAll(details);
        //重新加载adapter并显示
        recyclerAdapter.setBillDetails(billDetails);
    }

    @Override
    public void refreshSumTotal() {
        // The empty-list divider and the totals block swap with each other based on whether any
        // detail line exists.
        expenseItemLineView.setVisibility(billDetails.size() > 0 ? View.GONE : View.VISIBLE);
        sum_layout.setVisibility(billDetails.size() > 0 ? View.VISIBLE : View.GONE);
        // The reimbursement sum is always shown. The loan and return figures appear only when the
        // source type is "144", the type used to view a loan bill.
        String bTotal = calcReimbursementTotal();
        txtReimbursementTotal.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(bTotal));
        if (!billNdx.getSourcevchtype().equals("144")) {
            lableLoanTotal.setVisibility(View.GONE);
            lableBackTotal.setVisibility(View.GONE);
            txtLoanTotal.setVisibility(View.GONE);
            txtReturnTotal.setVisibility(View.GONE);
            // Without that source, returnTotal is reset to "0" and is later written to billNdx as
            // such.
            returnTotal = "0";
        } else {
            lableLoanTotal.setVisibility(View.VISIBLE);
            lableBackTotal.setVisibility(View.VISIBLE);
            txtLoanTotal.setVisibility(View.VISIBLE);
            txtReturnTotal.setVisibility(View.VISIBLE);
            txtLoanTotal.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(loanLeftTotal));
            // The return amount is the remaining loan minus the reimbursement. E.g. loanLeftTotal
            // "500" and details summing to 200 give 500 − 200 = 300, which totalToZeroWithDouble
            // turns back into a string.
            returnTotal = DecimalUtils.totalToZeroWithDouble(DecimalUtils.stringToDouble(loanLeftTotal) - DecimalUtils.stringToDouble(bTotal));
            txtReturnTotal.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(returnTotal));
        }
        // Every recalculation flags the bill as changed.
        BillChanged = true;
    }

    /**
     * 计算报销金额合计
     */
    private String calcReimbursementTotal() {
        //报销金额
        double b = 0;
        // Sums getTax_total of each detail line, while billDetailCheckValidate checks getTotal
        // instead. An empty list yields totalToZeroWithDouble(0).
        for (BillDetailModel model : billDetails) {
            b += DecimalUtils.stringToDouble(model.getTax_total());
        }
        String bs = DecimalUtils.totalToZeroWithDouble(b);
        return bs;
    }

    /**
     * 将焦点移回父布局
     */
    private void resetDefaultFocus() {
        // The parent layout is made focusable in both modes, so requestFocus and
        // requestFocusFromTouch can move focus off any edit field onto it.
        llyt_reimbursement_parentview.setFocusable(true);
        llyt_reimbursement_parentview.setFocusableInTouchMode(true);
        llyt_reimbursement_parentview.requestFocus();
        llyt_reimbursement_parentview.requestFocusFromTouch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_RECEIVEINFO_LIST) {
                // Replaces the account model with the one the picker returned in the "model"
                // extra, then displays it.
                receiveInfoModel = (PaymentAccountModel) data.getSerializableExtra("model");
                setReceiveInfo();
                resetDefaultFocus();
                BillChanged = true;
            } else if (requestCode == ConstResult.TO_SELECT_BILL_LOANANDFEEREQUEST) {
                ChooseBillLoanAndFeeRequestModel.DetailMoel model = (ChooseBillLoanAndFeeRequestModel.DetailMoel) data.getSerializableExtra("result");
                // A missing selection leaves the screen unchanged.
                if (model == null) {
                    return;
                }
                // Same panel rules as displayNdxDataByView, driven here by the picked model
                // instead of the loaded header.
                questBillLineView.setVisibility(View.GONE);
                questAndLoanBillView.setVisibility(View.VISIBLE);
                questBillView.setVisibility(View.GONE);
                questAndLoanDivider.setVisibility(View.GONE);
                loanBillView.setVisibility(View.GONE);
                image_delete_loan.setVisibility(View.VISIBLE);
                // A vchcode of "0" means no bill of that kind was picked.
                boolean hasLoan = !model.getLoanvchcode().equals("0");
                boolean hasQuest = !model.getFeerequestvchcode().equals("0");
                if (hasQuest) {
                    questBillView.setVisibility(View.VISIBLE);
                    questBillLabel.setText(String.format("(%s)(%s)(%s)",
                            model.getFeerequestnumber(), model.getFeerequestefullname(),
                            DecimalUtils.FinanceTotalFormatZeroNoDouble(model.getFeerequesttotal()))
                    );
                    if (hasLoan) {
                        questAndLoanDivider.setVisibility(View.VISIBLE);
                        image_delete_loan.setVisibility(View.INVISIBLE);
                    } else {
                        // A fee request alone supplies the person, reason, dtype, mtype and custom
                        // fields. When a loan is also picked, these values come from the loan in
                        // the branch below instead.
                        etypeView.setValue(model.getFeerequestetypeid());
                        etypeView.setName(model.getFeerequestefullname());
                        reasonTextEdit.setValue(model.getFeerequestsummary());
                        billNdx.dtypeid = model.getFeerequestdtypeid();
                        billNdx.dfullname = model.getFeerequestdfullname();
                        // The dtype view is updated only when the config enables dtype; the
                        // billNdx fields are set regardless.
                        if (billConfigModel.dtype && dtypeView != null) {
                            dtypeView.setValue(model.getFeerequestdtypeid());
                            dtypeView.setName(model.getFeerequestdfullname());
                        }
                        billNdx.mtypeid = model.getFeerequestmtypeid();
                        billNdx.mfullname = model.getFeerequestmfullname();
                        if (mtypeView != null) {
                            mtypeView.setValue(model.getFeerequestmtypeid());
                            mtypeView.setName(model.getFeerequestmfullname());
                        }
                        billNdx.userdefined01 = model.getFeerequestuserdefined01();
                        if (userdefined01View != null) {
                            userdefined01View.setValue(model.getFeerequestuserdefined01());
                        }
                        billNdx.userdefined02 = model.getFeerequestuserdefined02();
                        if (userdefined02View != null) {
                            userdefined02View.setValue(model.getFeerequestuserdefined02());
                        }
                        billNdx.userdefined03 = model.getFeerequestuserdefined03();
                        if (userdefined03View != null) {
                            userdefined03View.setValue(model.getFeerequestuserdefined03());
                        }
                        billNdx.userdefined04 = model.getFeerequestuserdefined04();
                        if (userdefined04View != null) {
                            userdefined04View.setValue(model.getFeerequestuserdefined04());
                        }
                        billNdx.userdefined05 = model.getFeerequestuserdefined05();
                        if (userdefined05View != null) {
                            userdefined05View.setValue(model.getFeerequestuserdefined05());
                        }
                    }
                }
                if (hasLoan) {
                    loanBillView.setVisibility(View.VISIBLE);
                    String loanTotalStr = DecimalUtils.FinanceTotalFormatZeroNoDouble(model.getLoantotal());
                    // The loan's balance becomes loanLeftTotal, from which refreshSumTotal later
                    // subtracts the reimbursement.
                    loanLeftTotal = model.getLoanbalance();
                    String loanLeftTotalStr = DecimalUtils.FinanceTotalFormatZeroNoDouble(model.getLoanbalance());
                    SpannableString ss = new SpannableString(String.format("(%s)(%s)(%s)[剩%s]",
                            model.getLoannumber(),
                            model.getLoanefullname(),
                            loanTotalStr,
                            loanLeftTotalStr
                    ));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                    // Same index arithmetic as in displayNdxDataByView, pointing at "剩".
                    int start= model.getLoannumber().length()+model.getLoanefullname().length()+loanTotalStr.length()+7;
                    ss.setSpan(colorSpan, start, start+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    loanBillLabel.setText(ss);
                    // A picked loan becomes the bill's source, whose type refreshSumTotal and
                    // clearSource test. Its header values overwrite any that the fee request set
                    // above.
                    billNdx.setSourcevchtype(model.getLoanvchtype());
                    billNdx.setSourcevchcode(model.getLoanvchcode());
                    reasonTextEdit.setValue(model.getLoansummary());
                    etypeView.setValue(model.getLoanetypeid());
                    etypeView.setName(model.getLoanefullname());
                    // The person selector is locked while the loan is linked, matching
                    // displayNdxDataByView.
                    etypeView.setEnableClick(false);
                    etypeView.setIsLongPressCancel(false);
                    billNdx.dtypeid = model.getLoandtypeid();
                    billNdx.dfullname = model.getLoandfullname();
                    if (billConfigModel.dtype && dtypeView != null) {
                        dtypeView.setValue(model.getLoandtypeid());
                        dtypeView.setName(model.getLoandfullname());
                    }
                    billNdx.mtypeid = model.getLoanmtypeid();
                    billNdx.mfullname = model.getLoanmfullname();
                    if (mtypeView != null) {
                        mtypeView.setValue(model.getLoanmtypeid());
                        mtypeView.setName(model.getLoanmfullname());
                    }
                    billNdx.userdefined01 = model.getUserdefined01();
                    if (userdefined01View != null) {
                        userdefined01View.setValue(model.getUserdefined01());
                    }
                    billNdx.userdefined02 = model.getUserdefined02();
                    if (userdefined02View != null) {
                        userdefined02View.setValue(model.getUserdefined02());
                    }
                    billNdx.userdefined03 = model.getUserdefined03();
                    if (userdefined03View != null) {
                        userdefined03View.setValue(model.getUserdefined03());
                    }
                    billNdx.userdefined04 = model.getUserdefined04();
                    if (userdefined04View != null) {
                        userdefined04View.setValue(model.getUserdefined04());
                    }
                    billNdx.userdefined05 = model.getUserdefined05();
                    if (userdefined05View != null) {
                        userdefined05View.setValue(model.getUserdefined05());
                    }
                } else if (hasQuest) {
                    // Fee request only: the person stays editable and the request becomes the
                    // source.
                    etypeView.setEnableClick(true);
                    etypeView.setIsLongPressCancel(true);
                    billNdx.setSourcevchtype(model.getFeerequestvchtype());
                    billNdx.setSourcevchcode(model.getFeerequestvchcode());
                }

                // Both vchcodes are stored even when "0", which displayNdxDataByView reads as no
                // link. The source number is always taken from the fee request.
                billNdx.setLoanbillvchcode(model.getLoanvchcode());
                billNdx.setQuestbillvchcode(model.getFeerequestvchcode());
                billNdx.setSourcenumber(model.getFeerequestnumber());
                // Recalculates so the loan and return totals reflect the new source and balance.
                refreshSumTotal();
                resetDefaultFocus();

            } else if (requestCode == ConstResult.TO_SELECT_REIMBURSEMENTFEE_ITEM) {
                //费用项目
                ArrayList<ExpenseItemModel.DetailModel> result = (ArrayList<ExpenseItemModel.DetailModel>) data.getSerializableExtra("result");
                // An empty pick adds nothing.
                if (result.size() == 0) {
                    return;
                }
                ArrayList<BillDetailModel> list = new ArrayList<>(0);
                // Each picked item becomes a new detail line carrying only type id, name, account
                // id and tax. No amount is set here, and billDetailCheckValidate reports lines
                // whose total is 0.
                for (ExpenseItemModel.DetailModel detail : result) {
                    BillDetailModel temp = new BillDetailModel();
                    temp.setOtypeid(detail.getTypeid());
                    temp.setOfullname(detail.getFullname());
                    temp.setAtypeid(detail.getAtypeid());
                    temp.setTax(detail.getTax());
                    list.add(temp);
                }
                //添加至列表
                billDetails.addAll(list);
                //添加至页面
                recyclerAdapter.addDatas(list);
                //更新数据
                refreshSumTotal();
            } else if (requestCode == ConstResult.TO_EDIT_DETAIL) {
                //费用项目编辑传回来的数据
                BillDetailModel dmodel = (BillDetailModel) data.getSerializableExtra("detail");
                // onActivityResult uses the returned position to replace that same index in
                // billDetails and in the adapter.
                Integer position = (Integer) data.getSerializableExtra("position");
                billDetails.set(position, dmodel);
                recyclerAdapter.modifyData(dmodel, position);
                refreshSumTotal();
            }
        }
    }

    @Override
    protected void checkTitleData(boolean isSave, List<String> strings) {
        // The reason and person checks apply only when isSave is true, while an empty detail list
        // is reported in every case. Messages are appended to the caller's list.
        super.checkTitleData(isSave, strings);
        if (isSave) {
            // The reason is trimmed, so whitespace alone counts as empty.
            if (StringUtils.isNullOrEmpty(reasonTextEdit.getValue().trim())) {
                strings.add("报销事由不能为空，请录入报销事由");
            }
            if (etypeView.getName().equals("")) {
                strings.add("报销人不能为空，请选择报销人");
            }
        }
        if (billDetails.size() == 0) {
            strings.add("请选择费用项目");
        }
    }

    @Override
    protected List<String> billDetailCheckValidate(boolean isSubmitBill, ArrayList<BillDetailModel> billDetails) {
        // Loops over the activity's own billDetails field and numbers rows from 1. E.g. a zero
        // total on the second line yields "第2行费用项目未录入金额".
        List<String> datas = new ArrayList<>(0);
        int p = 1;
        for (BillDetailModel model : this.billDetails) {
            if (DecimalUtils.stringToDouble(model.getTotal()) == 0) {
                datas.add(String.format("第%d行费用项目未录入金额", p));
            }
            p++;
        }
        return datas;
    }


    @Override
    public void beforeRefreshModelDataOnSubmit() {
        super.beforeRefreshModelDataOnSubmit();
        // With no account model, the four account fields are written as empty strings.
        if (receiveInfoModel != null) {
            billNdx.setOpeningbank(receiveInfoModel.getOpeningbank());
            billNdx.setOpeningowner(receiveInfoModel.getOpeningowner());
            billNdx.setBankcardno(receiveInfoModel.getBankcardno());
            billNdx.setBranchbank(receiveInfoModel.getBranchbank());
        } else {
            billNdx.setOpeningbank("");
            billNdx.setOpeningowner("");
            billNdx.setBankcardno("");
            billNdx.setBranchbank("");
        }
        // The bill total is recalculated fresh from the detail lines, while returnTotal is
        // whatever the last refreshSumTotal stored.
        billNdx.setBilltotal(calcReimbursementTotal());
        billNdx.setReturntotal(returnTotal);
        billNdx.setSummary(reasonTextEdit.getValue().trim());
    }


    @Override
    protected void toOptionsHistoryBillReport() {
        super.toOptionsHistoryBillReport();
        // Opens the history report with this bill's title and "145" as the type argument.
        jumpToHistoryReport(this, BillRecordActivity.class, "日常费用报销单", "145");
    }

    @Override
    protected void toEditDetailItem(int pos, BillDetailModel item) {
        // Focus moves to the parent layout before the editor opens.
        resetDefaultFocus();
        // The editor gets the line, its index, the bill config and an editable flag.
        // onActivityResult expects "detail" and "position" back under TO_EDIT_DETAIL.
        Intent intent = new Intent();
        intent.setClass(mContext, BillFeeItemEditActivity.class);
        intent.putExtra("billdetail", item);
        intent.putExtra("position", pos);
        intent.putExtra("billConfig", billConfigModel);
        intent.putExtra("isReadOnly", false);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }
}
