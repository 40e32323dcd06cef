/*
 * A read-only row showing one loan bill against a reimbursement: its reason, unused total, date
 * and number. The layout is inflated into this view and all four text views are disabled. setModel
 * fills them, or hides the whole row when the loan bill code is "0". The text getters read back
 * the trimmed displayed text, while getUnusedtotal reads the stored model.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

public class BillReimburseLoanItemview extends LinearLayout {

    private Context mContext;
    private WLBTextView tv_loanreason,//******借款事由
    tv_total,//******借款总金额
    tv_loanbilldate,//******借款单日期
    tv_loanbillnumber;//******借款单号
    private View bottom_line;
    /**
     * Stored even when null; getUnusedtotal dereferences it, so setModel with a non-null model
     * must come first.
     */
    BillNdxModel model;

    public BillReimburseLoanItemview(Context context) {
        this(context, null, 0);
    }

    public BillReimburseLoanItemview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillReimburseLoanItemview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context mContext) {
        this.mContext = mContext;

        ((LinearLayout)this).setOrientation(LinearLayout.VERTICAL);

        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(this.mContext).inflate(R.layout.billloanitemview_wlb, this, true);

        tv_loanreason = (WLBTextView)findViewById(R.id.tv_loanreason);
        // Disabled so the fields only display values and cannot be edited.
        tv_loanreason.setEnabled(false);

        tv_total = (WLBTextView)findViewById(R.id.tv_total);
        tv_total.setEnabled(false);

        tv_loanbilldate = (WLBTextView)findViewById(R.id.tv_loanbilldate);
        tv_loanbilldate.setEnabled(false);

        tv_loanbillnumber = (WLBTextView)findViewById(R.id.tv_loanbillnumber);
        tv_loanbillnumber.setEnabled(false);

        bottom_line = findViewById(R.id.bottom_line);
    }
    public void setModel(BillNdxModel m) {
        this.model = m;

        // A null model leaves the previous text and visibility unchanged.
        if(m == null)
            return;

        // A code of "0" hides the row without clearing its text, so the getters still return the
        // previous values.
        if(m.getLoanbillvchcode().equals("0"))
            setVisibility(GONE);
        else {
            setVisibility(VISIBLE);
            tv_loanreason.setText(m.getLoanreason());
            // Uses a literal yuan sign, not the symbol_money resource the selector views use.
            tv_total.setText("￥" + m.getUnusedtotal());
            tv_loanbilldate.setText(m.getLoanbilldate());
            tv_loanbillnumber.setText(m.getLoanbillnumber());
        }
    }
    public BillNdxModel getModel(){
        return this.model;
    }
    public String getLoanReason(){
        return tv_loanreason.getText().toString().trim();
    }

    public String getUnusedtotal(){
        return model.getUnusedtotal();
    }

    public String getLoanBillDate(){
        return tv_loanbilldate.getText().toString().trim();
    }

    public String getLoanBillNumber(){
        return tv_loanbillnumber.getText().toString().trim();
    }
    /**
     * GONE rather than INVISIBLE, so a hidden line takes no space.
     */
    public void setBottom_lineVisible(boolean visible){
        if(visible){
            bottom_line.setVisibility(View.VISIBLE);
        } else {
            bottom_line.setVisibility(View.GONE);
        }
    }
}
