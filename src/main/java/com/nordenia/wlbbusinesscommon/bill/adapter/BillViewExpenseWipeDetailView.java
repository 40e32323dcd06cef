/*
 * Shows one expense or write-off line from an inflated layout. setData picks the text by the
 * model's rowindex, shows the header block only at list index 0, and renames the header for
 * vchtype "144". A null model hides the whole view.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;

/**
 * 报销和销账列表项
 */
public class BillViewExpenseWipeDetailView extends LinearLayout {
    private Context mContext;

    private LinearLayout tophead;

    private TextView layout_headtitle;

    private WLBTextViewLess textNumber,textTotal;


    BillDetailModel model;

    public BillViewExpenseWipeDetailView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LayoutInflater.from(mContext).inflate(R.layout.adapter_bill_expensewipeoutitem, this, true);

        tophead = (LinearLayout) findViewById(R.id.top);
        layout_headtitle = (TextView) findViewById(R.id.layout_headtitle);
        textNumber = (WLBTextViewLess) findViewById(R.id.textNumber);
        textTotal = (WLBTextViewLess) findViewById(R.id.textTotal);
        // Both text fields use colour 333333 from the core library.
        textNumber.setTextColor(getResources().getColor(com.nordenia.wlbcore.R.color.color_333333));
        textTotal.setTextColor(getResources().getColor(com.nordenia.wlbcore.R.color.color_333333));

    }

    public void setData(BillDetailModel model, String vchType,int index){
        if(model == null){
            // setData never sets this view back to visible, so a reused instance hidden here stays
            // hidden.
            setVisibility(GONE);
            return;
        }
        this.model = model;

        //144 单据更换表头
        if(vchType.equals("144")){
            layout_headtitle.setText("关联申请");
        }

        // index is the list position, separate from the model's rowindex.
        tophead.setVisibility(index == 0?VISIBLE:GONE);
        //第一项
        if(model.getRowindex() == 0){
            textNumber.setText("[" + model.getOfullname() + "][" + model.getComment() + "]");
            textTotal.setText("");
        }
        //第二项
        else if(model.getRowindex() == 1){
            textNumber.setText("[" + model.getOfullname() + "][" + model.getComment() + "][" + model.getTax_total() + "][剩" + model.getNotsettletotal() + "]");
            textTotal.setText("");
        } else{
            textNumber.setText(model.getOfullname());
            textTotal.setText("￥" + model.getTax_total());
        }

    }



}
