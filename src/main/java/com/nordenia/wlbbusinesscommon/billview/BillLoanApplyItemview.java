/*
 * Shows one loan application bill as a row with its reason, bill number and date. setModel fills
 * the three text views, and the getters read those values back from the views, not from the model.
 * The caller decides whether the row's bottom divider is shown, for example hiding it on the last
 * row.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_LoanBill;
import com.telvolia.core.controls.EllipsizeTextView;

public class BillLoanApplyItemview extends LinearLayout {

    private Context mContext;
    private EllipsizeTextView tv_questreason,tv_questbillnumber,tv_questbilldate;
    private NdxModel_LoanBill model;
    private View bottom_line;
    public BillLoanApplyItemview(Context context) {
        this(context, null);
    }

    public BillLoanApplyItemview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillLoanApplyItemview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(mContext).inflate(R.layout.billapplyitemview,this,true);
        tv_questreason = (EllipsizeTextView) findViewById(R.id.tv_questreason);
        tv_questbillnumber = (EllipsizeTextView) findViewById(R.id.tv_questbillnumber);
        tv_questbilldate = (EllipsizeTextView) findViewById(R.id.tv_questbilldate);
        bottom_line = findViewById(R.id.bottom_line);
    }



    public void setModel(NdxModel_LoanBill model) {

        // The model is stored before the null check, so after setModel(null) getModel returns null
        // while the text views still show the earlier bill.
        this.model = model;
        if (model == null) {
            return;
        }

        tv_questreason.setText(model.getQuestreason());
        tv_questbillnumber.setText(model.getQuestbillnumber());
        tv_questbilldate.setText(model.getQuestbilldate());

    }


    public NdxModel_LoanBill getModel() {
        return model;
    }

    public String getQuestReason() {
        // Like the other two text getters, this reads the displayed text and trims it. Before
        // setModel it returns whatever the layout holds.
        return tv_questreason.getText().toString().trim();
    }

    public String getQuestBillnumber() {
        return tv_questbillnumber.getText().toString().trim();
    }

    public String getQuestBillDate() {
        return tv_questbilldate.getText().toString().trim();
    }

    public void setBottom_lineVisible(boolean visible)
    {
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        if (visible){
            bottom_line.setVisibility(View.VISIBLE);
        }else {
            bottom_line.setVisibility(View.GONE);
        }
    }
}
