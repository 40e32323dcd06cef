/*
 * Builds the totals footer of a reimbursement bill from a BillViewShowModel. setModel hides the
 * whole footer when the bill has no reimbursement lines. Otherwise it turns the bill, unused and
 * return totals into doubles with DecimalUtils, trims trailing zeros and formats them with
 * MoneyUtil. The loan code and the return total decide which rows are shown and how they are
 * labelled.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.MoneyUtil;
import com.telvolia.core.utils.StringUtils;

public class BillReimburseBottomView extends LinearLayout {

    private Context mContext;
    BillViewShowModel  model;
    private EllipsizeTextView tv_billtotal,tv_unusedtotal,tv_backtotal;

    private TextView tv_back_label,tv_loan_label;
    private LinearLayout ll_total,ll_backtotal;

    public BillReimburseBottomView(Context context) {
        this(context, null);
    }

    public BillReimburseBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillReimburseBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(mContext).inflate(R.layout.billreimbursebottomview,this,true);
        tv_billtotal = (EllipsizeTextView) findViewById(R.id.tv_billtotal);
        tv_unusedtotal = (EllipsizeTextView) findViewById(R.id.tv_unusedtotal);
        tv_backtotal = (EllipsizeTextView) findViewById(R.id.tv_backtotal);
        tv_back_label = (TextView) findViewById(R.id.tv_back_label);
        tv_loan_label = (TextView) findViewById(R.id.tv_loan_label);
        ll_total = (LinearLayout) findViewById(R.id.ll_total);
        ll_backtotal = (LinearLayout) findViewById(R.id.ll_backtotal);

    }



    public void setModel(BillViewShowModel model) {

        if (model == null) {
            return;
        }
        this.model = model;
        // A null or empty reimbursement list hides the entire footer and skips all the amount
        // handling below.
        if (model.getReimburselist() == null || model.getReimburselist().size() == 0)
        {
            setVisibility(GONE);
            return;
        }

        // All three strings are turned into doubles by DecimalUtils.totalToZeroReturnDouble before
        // any comparison or formatting.
        double billtotal = DecimalUtils.totalToZeroReturnDouble(model.getBilltotal());
        double unusedtotal = DecimalUtils.totalToZeroReturnDouble(model.getUnusedtotal());
        double returntotal = DecimalUtils.totalToZeroReturnDouble(model.getReturntotal());

        // The bill total text is set only when the source string is non-empty; otherwise the
        // layout's own text stays.
        if (!StringUtils.isNullOrEmpty(model.getBilltotal())) {
            tv_billtotal.setText(MoneyUtil.formatWithSymbolBefore(DecimalUtils.totalRemoveEndZero(billtotal)));
        }

        // getLoanbillvchcode() must not be null. Code "0" is the same value that makes
        // BillReimburseLoanItemview hide its loan row. Any other code shows the unused loan
        // amount.
        if (!model.getLoanbillvchcode().equals("0")) {
            tv_unusedtotal.setText(MoneyUtil.formatWithSymbolBefore(DecimalUtils.totalRemoveEndZero(unusedtotal)));
        } else {

            // This is an exact double comparison. For example, with no loan, a bill total of 120
            // and a return total of 0, the total row is hidden and the return row is relabelled
            // "报销支付：" showing 120. The method then returns, so the return-row check below is
            // skipped and that row stays visible.
            if (returntotal ==0.00) {

                ll_total.setVisibility(GONE);
                tv_back_label.setText("报销支付：");
                tv_backtotal.setText(MoneyUtil.formatWithSymbolBefore((DecimalUtils.totalRemoveEndZero(billtotal))));
                return;
            }else{
                // With no loan but a non-zero return total, the loan row is relabelled and shows
                // the bill total in place of an unused amount. Control then falls through to the
                // return-row check.
                tv_loan_label.setText("报销支付：");
                tv_unusedtotal.setText(MoneyUtil.formatWithSymbolBefore((DecimalUtils.totalRemoveEndZero(billtotal))));
            }

        }


        // The return total is compared as its zero-trimmed string. When that string is "0" the
        // return row is hidden; any other value is shown with the money symbol.
        String returntotalstr = DecimalUtils.totalRemoveEndZero(returntotal);
        if (!returntotalstr.equals("0")) {

            tv_backtotal.setText(MoneyUtil.formatWithSymbolBefore((returntotalstr)));
        } else {
            ll_backtotal.setVisibility(GONE);
        }





    }
}
