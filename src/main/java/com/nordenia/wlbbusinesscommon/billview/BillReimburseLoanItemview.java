/*
 * Shows the loan linked to a reimbursement bill as a row with its reason, unused amount, date and
 * number. setModel hides the row when the bill's loan code is "0", the same code that changes the
 * labels in BillReimburseBottomView. The getters hand these values back to callers, and the caller
 * controls the bottom divider.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_ReimbursementBill;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.MoneyUtil;

public class BillReimburseLoanItemview extends LinearLayout {

    private Context mContext;
    NdxModel_ReimbursementBill model;
    private EllipsizeTextView tv_loanreason, tv_total,tv_loanbilldate,tv_loanbillnumber;
    private View bottom_line;
    public BillReimburseLoanItemview(Context context) {
        this(context, null);
    }

    public BillReimburseLoanItemview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillReimburseLoanItemview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext =    context;
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(mContext).inflate(R.layout.billloanitemview, this, true);

        tv_loanreason = (EllipsizeTextView) findViewById(R.id.tv_loanreason);
        tv_total = (EllipsizeTextView) findViewById(R.id.tv_total);
        tv_loanbilldate= (EllipsizeTextView) findViewById(R.id.tv_loanbilldate);
        tv_loanbillnumber= (EllipsizeTextView) findViewById(R.id.tv_loanbillnumber);
        bottom_line = findViewById(R.id.bottom_line);
    }




    public void setModel(NdxModel_ReimbursementBill model) {
        // The model is stored before the null check, so getModel reflects a null set while the
        // text views keep their old content.
        this.model = model;

        if (model == null) {
            return;
        }

        // getLoanbillvchcode() must not be null. Code "0" hides the whole row and leaves the text
        // views untouched.
        if (model.getLoanbillvchcode().equals("0"))
        {
            setVisibility(View.GONE);
        }else {
            tv_loanreason.setText(model.getLoanreason());
            // The amount field shows the unused part of the loan with a money symbol, not a bill
            // total.
            tv_total.setText(MoneyUtil.formatWithSymbolBefore(model.getUnusedtotal()));
            tv_loanbilldate.setText(model.getLoanbilldate());
            tv_loanbillnumber.setText(model.getLoanbillnumber());
        }

    }

    public NdxModel_ReimbursementBill getModel() {
        return model;
    }

    public String getLoanReason() {
        // This and the date and number getters read the displayed text, trimmed, rather than the
        // model.
        return tv_loanreason.getText().toString().trim();
    }

    public String getUnusedtotal() {
        // Unlike the other getters, this reads the raw, unformatted string from the model. It
        // therefore needs a non-null model set first.
        return model.getUnusedtotal();
    }

    public String getLoanBillDate() {
        return tv_loanbilldate.getText().toString().trim();
    }

    public String getLoanBillNumber() {
        return tv_loanbillnumber.getText().toString().trim();
    }

    public void setBottom_lineVisible(boolean visible)
    {
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        if (visible){
            bottom_line.setVisibility(View.VISIBLE);
        }else {
            bottom_line.setVisibility(View.GONE);
        }
    }
}
