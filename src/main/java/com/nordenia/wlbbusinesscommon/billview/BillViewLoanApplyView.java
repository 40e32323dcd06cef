/*
 * Shows the loan application a bill is linked to. It uses an inflated title layout with one
 * BillLoanApplyItemview appended below, or hides itself when the model's linked voucher code is
 * "0".
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_LoanBill;

/**
 * 关联的借款申请单
 */
public class BillViewLoanApplyView extends LinearLayout {
    private Context mContext;
    private TextView mTagtextview;
    private LinearLayout ll_parent;
    private LinearLayout layout_2;

    public BillViewLoanApplyView(Context context) {
        this(context, null, 0);
    }

    public BillViewLoanApplyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewLoanApplyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initview(context);
    }

    private void initview(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        // When inflate gets a non-null root, it attaches the layout and returns that root. So
        // layout_2 is this view, and the two lookups search the inflated children.
        layout_2= (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.billviewtag,
                this);
        mTagtextview = (TextView) layout_2.findViewById(R.id.tv_title);
        ll_parent= (LinearLayout) layout_2.findViewById(R.id.ll_parent);
    }


    public void setModel(BillViewShowModel model) {
        // Any code other than the exact string "0" counts as linked. In the else branch the final
        // setVisibility(GONE) hides the whole view, inner children included.
        if (!model.getQuestbillvchcode().equals("0")) {
            BillLoanApplyItemview itemView = new BillLoanApplyItemview(mContext);
            NdxModel_LoanBill loanApplyModel = new NdxModel_LoanBill();
            loanApplyModel.setQuestreason(model.getQuestreason());
            loanApplyModel.setQuestbillnumber(model.getQuestbillnumber());
            loanApplyModel.setQuestbilldate(model.getQuestbilldate());
            itemView.setModel(loanApplyModel);
            addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mTagtextview.setText(model.getQuestLabel());
        } else {
            ll_parent.setVisibility(GONE);
            layout_2.setVisibility(GONE);
            mTagtextview.setVisibility(GONE);
            setVisibility(GONE);
        }
    }

}
