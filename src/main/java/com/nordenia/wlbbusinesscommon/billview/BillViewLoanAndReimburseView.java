/*
 * Shows one related section for a loan or reimbursement bill under a grey title row. setModel
 * checks five sources in order: the audit list, the payee bank account, a linked loan application,
 * a linked loan, and the fee lines. It builds child views only for the first source with data and
 * sets the title to that source's label. Each source that has no data hides the title, so it ends
 * hidden when none match. The title TextView is created in the constructor as the first child, so
 * item views are appended below it.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PaymentAccountModel;
import com.nordenia.wlbbusinesscommon.baseinfo.view.PaymentAccountView;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ReimbursementBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_LoanBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_ReimbursementBill;

/**
 * 借款、报销相关信息
 */
public class BillViewLoanAndReimburseView extends LinearLayout {

    private Context mContext;
    private TextView mTagtextview;

    public BillViewLoanAndReimburseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewLoanAndReimburseView(Context context) {
        this(context, null, 0);
    }

    public BillViewLoanAndReimburseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initview(context);
    }

    private void initview(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        //标题
        mTagtextview = new TextView(mContext);
        mTagtextview.setTextColor(mContext.getResources().getColor( R.color.color_000000));
        mTagtextview.setBackgroundColor(mContext.getResources().getColor(R.color.color_CACACA));
        mTagtextview.setTextSize(14f);
        LayoutParams layoutParams=new LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Padding is in raw pixels: 15 on the left and 10 on top and bottom, with no dp
        // conversion.
        mTagtextview.setPadding(15,10,0,10);
        addView(mTagtextview,layoutParams);
    }

    public void setModel(BillViewShowModel model) {
        // 只显示第一种有数据的内容
        if (model.getAudiolist() != null && model.getAudiolist().size() > 0) {
            // Adds one full-width AuditListItemView per entry. Returning after this loop skips the
            // account, loan and fee checks.
            for (int i = 0; i < model.getAudiolist().size(); i++) {
                DetailModel_ExpenseApplyBill reimbursement_auditView = model.getAudiolist().get(i);
                AuditListItemView listItemView = new AuditListItemView(mContext);
                listItemView.setModel(reimbursement_auditView);
                addView(listItemView,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            mTagtextview.setText(model.getAudioLabel());
            return;
        } else {
            // Each unmatched source hides the title, and a later matching branch sets it visible
            // again.
            mTagtextview.setVisibility(GONE);
        }

            // Only null is checked, so empty strings still pass. The four bank fields are copied
            // into a new PaymentAccountModel for PaymentAccountView.
            if (model.getOpeningbank() != null
                    && model.getBankcardno() != null
                    && model.getBranchbank() != null
                    && model.getOpeningowner() != null) {
                PaymentAccountView paymentAccountView = new PaymentAccountView(mContext);
                PaymentAccountModel paymentAccountModel = new PaymentAccountModel();
                paymentAccountModel.setOpeningbank(model.getOpeningbank());
                paymentAccountModel.setBankcardno(model.getBankcardno());
                paymentAccountModel.setBranchbank(model.getBranchbank());
                paymentAccountModel.setOpeningowner(model.getOpeningowner());
                paymentAccountView.setModel(paymentAccountModel);
                addView(paymentAccountView,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                mTagtextview.setText(model.getReceiptaccountLabel());
                mTagtextview.setVisibility(VISIBLE);
                return;
            } else {
                mTagtextview.setVisibility(GONE);
            }


            // Needs the reason, number and date of the linked loan application. They are
            // repackaged into an NdxModel_LoanBill, the model type that BillLoanApplyItemview
            // takes.
            if (model.getQuestreason() != null
                    && model.getQuestbillnumber() != null
                    && model.getQuestbilldate() != null){
                BillLoanApplyItemview itemView = new BillLoanApplyItemview(mContext);
                NdxModel_LoanBill loanApplyModel=new NdxModel_LoanBill();
                loanApplyModel.setQuestreason(model.getQuestreason());
                loanApplyModel.setQuestbillnumber(model.getQuestbillnumber());
                loanApplyModel.setQuestbilldate(model.getQuestbilldate());
                itemView.setModel(loanApplyModel);
                addView(itemView,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                mTagtextview.setText(model.getQuestLabel());
                mTagtextview.setVisibility(VISIBLE);
                return;
            } else {
                mTagtextview.setVisibility(GONE);
            }
            // Follows the same pattern for a linked loan, with NdxModel_ReimbursementBill carrying
            // the three fields to BillReimburseLoanItemview.
            if (model.getLoanbilldate() != null
                    && model.getLoanbillnumber() != null
                    && model.getLoanreason() != null) {
                BillReimburseLoanItemview itemView = new BillReimburseLoanItemview(mContext);
                NdxModel_ReimbursementBill reimbursementModel=new NdxModel_ReimbursementBill();
                reimbursementModel.setLoanbilldate(model.getLoanbilldate());
                reimbursementModel.setLoanbillnumber(model.getLoanbillnumber());
                reimbursementModel.setLoanreason(model.getLoanreason());
                itemView.setModel(reimbursementModel);
                addView(itemView,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                mTagtextview.setText(model.getLoanLabel());
                mTagtextview.setVisibility(VISIBLE);
                return;
            } else {
                mTagtextview.setVisibility(GONE);
            }


        // This is the last fallback: one fee row per reimbursement detail. No return is needed
        // because nothing follows.
        if (model.getReimburselist() != null
                && model.getReimburselist().size() != 0) {
            for (int i = 0; i < model.getReimburselist().size(); i++) {
                DetailModel_ReimbursementBill reimbursement_feeView = model.getReimburselist().get(i);
                BillReimburseFeeItemView itemView = new BillReimburseFeeItemView(mContext);
                itemView.setModel(reimbursement_feeView);
                addView(itemView,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            mTagtextview.setText(model.getFeeLabel());
            mTagtextview.setVisibility(VISIBLE);
        } else {
            mTagtextview.setVisibility(GONE);
        }
    }

}
