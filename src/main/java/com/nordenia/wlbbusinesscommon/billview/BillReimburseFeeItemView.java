/*
 * Shows one reimbursement expense line as a row: the item name, the amount formatted with a money
 * symbol, and the expense note. setModel fills these from a DetailModel_ReimbursementBill. The
 * icon is chosen at random between two drawables on each call, not from the model.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ReimbursementBill;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.MoneyUtil;

public class BillReimburseFeeItemView extends LinearLayout {

    private Context mContext;
    DetailModel_ReimbursementBill model;
    private EllipsizeTextView tv_ofullname, tv_total, tv_comment;
    private ImageView iv_icon;


    public BillReimburseFeeItemView(Context context) {
        this(context, null);
    }

    public BillReimburseFeeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillReimburseFeeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(mContext).inflate(R.layout.billreimbursefeeitemview, this, true);
        tv_ofullname = (EllipsizeTextView)findViewById(R.id.tv_ofullname);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        tv_total = (EllipsizeTextView) findViewById(R.id.tv_total);
        tv_comment = (EllipsizeTextView) findViewById(R.id.tv_comment);

    }




    public void setModel(DetailModel_ReimbursementBill model) {

        // A null model returns before anything is stored or shown, so the row keeps its previous
        // content.
        if (model == null) {
            return;
        }
        this.model = model;

        /**
         *项目名称
         */
        tv_ofullname.setText(model.getOfullname());
        /**
         * 报销金额
         */
        tv_total.setText(MoneyUtil.formatWithSymbolBefore(model.getTotal()));
        /**
         * 费用说明
         */
        tv_comment.setText(model.getComment());



        /**
         * 假数据
         */
        int icon = (int) (Math.random() * 2);
        // Math.random() is in [0,1), so the cast gives 0 or 1. For example, 0.73 × 2 = 1.46
        // truncates to 1 and picks icon_fy2. Binding the same model again can switch the icon.
        if (icon == 0) {
            iv_icon.setImageResource(R.drawable.icon_fy1);
        } else {
                iv_icon.setImageResource(R.drawable.icon_fy2);
        }

    }
}
