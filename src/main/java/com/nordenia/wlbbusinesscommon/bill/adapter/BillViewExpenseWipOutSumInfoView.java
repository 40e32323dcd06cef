/*
 * Builds a summary footer in code: a 10dp grey spacer followed by three LabelTextView rows for
 * total, loan amount and refund/top-up amount, with values in the accent colour. setData fills the
 * rows only for vchtype "145" and hides all three for any other type; the spacer always stays.
 * Rows filled for 145 shrink to 30dp and lose their labels, with the caption moved into the value
 * text instead.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.view.LabelTextView;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;

public class BillViewExpenseWipOutSumInfoView extends LinearLayout {

    private LabelTextView total1view;
    private LabelTextView total2view;
    private LabelTextView total3view;
    private View divider;
    private Context mContext;


    public BillViewExpenseWipOutSumInfoView(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }


    private void initView(Context context) {
        // Repeats the assignment made in the constructor, with the same value.
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        //空白分割
        divider = new View(mContext);
        divider.setBackgroundResource(R.color.color_F5F5F5);

        // The spacer height is 10dp converted to pixels with DimenUtil.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                DimenUtil.dp2px(mContext,10));

        addView(divider,params);

        total1view = new LabelTextView(context);
        total1view.setLabel("合    计");
        total1view.setRowHeightDP(50);
        total1view.setBottomDividerVisible(true);
        total1view.setValueTextColor(getResources().getColor(R.color.color_4F60CB));
        addView(total1view);

        total2view = new LabelTextView(context);
        total2view.setLabel("借款金额");
        total2view.setRowHeightDP(50);
        total2view.setBottomDividerVisible(true);
        total2view.setValueTextColor(getResources().getColor(R.color.color_4F60CB));
        addView(total2view);

        total3view = new LabelTextView(context);
        total3view.setLabel("退补金额");
        total3view.setRowHeightDP(50);
        total3view.setBottomDividerVisible(true);
        total3view.setValueTextColor(getResources().getColor(R.color.color_4F60CB));
        addView(total3view);



    }

    public void setData(BillNdxModel billNdx){
        String vchType = billNdx.getVchtype();
        if (vchType.equals("145")){

            //合计
            double total = DecimalUtils.totalToZeroReturnDouble(billNdx.getBilltotal());

            //借款单金额
            double unusedtotal = DecimalUtils.totalToZeroReturnDouble(billNdx.getUnusedtotal());
            //退补金额
            double returnTotal =  DecimalUtils.totalToZeroReturnDouble(billNdx.getReturntotal());

            total1view.setValue( "合计：" + DecimalUtils.totalRemoveEndZero(total));
            //存在借款单
            if(!billNdx.getLoanbillvchcode().equals("0")){
                total2view.setValue( "借款金额：" + DecimalUtils.totalRemoveEndZero(unusedtotal));
            } else {
                total2view.setVisible( false);
            }

            //退补金额为0时隐藏
            if (returnTotal!=0) {
                total3view.setValue("退补金额：" + DecimalUtils.totalRemoveEndZero(returnTotal));
            }else {
                total3view.setVisible( false);
            }

            // Rows get 30dp height and empty labels, because each value string already starts with
            // its caption, for example "合计：".
            total1view.setRowHeightDP(30);
            total2view.setRowHeightDP(30);
            total3view.setRowHeightDP(30);

            total1view.setLabel( "");
            total2view.setLabel("");
            total3view.setLabel( "");

        } else {
            // No setter in this class makes the rows visible again, so a view reused for another
            // bill keeps them hidden.
            total1view.setVisible( false);
            total2view.setVisible( false);
            total3view.setVisible( false);
        }
    }
}
