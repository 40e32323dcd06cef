/*
 * A vertical, full-width row that inflates the loan-info item layout into itself and fills four
 * text fields from a BillNdxModel. When setData gets a model whose loan bill code is "0", it hides
 * the inner item layout. Otherwise it shows the loan reason, the unused total prefixed with a yuan
 * sign, the bill date and the bill number.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

public class BillViewLoanInfoView extends LinearLayout {
    public BillViewLoanInfoView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private LinearLayout item_loanlayout;
    private WLBTextView tv_loanreason, tv_total, tv_loanbilldate, tv_loanbillnumber;
    private Context mContext;
    BillNdxModel model;
    private View bottom_line;

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are the platform values of MATCH_PARENT and WRAP_CONTENT, so the row fills its
        // parent's width and wraps its content's height.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Attaching to this makes the inflated views children of this row, so the findViewById
        // calls below must run after this line.
        LayoutInflater.from(mContext).inflate(R.layout.adapter_bill_loaninfoitem, this, true);
        item_loanlayout = findViewById(R.id.item_loanlayout);
        tv_loanreason = findViewById(R.id.tv_loanreason);
        tv_total = findViewById(R.id.tv_total);
        tv_loanbilldate = findViewById(R.id.tv_loanbilldate);
        tv_loanbillnumber = findViewById(R.id.tv_loanbillnumber);
        bottom_line = findViewById(R.id.bottom_line);

    }

    public void setData(BillNdxModel model) {
        this.model = model;
        // A null model is still stored, and the fields keep whatever text they showed before.
        if (model == null) {
            return;
        }
        // getLoanbillvchcode() must not return null here, or equals throws.
        if (model.getLoanbillvchcode().equals("0")) {
            item_loanlayout.setVisibility(GONE);
        } else {
            tv_loanreason.setText(model.getLoanreason());
            // For example, an unused total of 120.5 displays as "￥120.5".
            tv_total.setText("￥"+model.getUnusedtotal());
            tv_loanbilldate.setText(model.getLoanbilldate());
            tv_loanbillnumber.setText(model.getLoanbillnumber());
        }

    }


}
