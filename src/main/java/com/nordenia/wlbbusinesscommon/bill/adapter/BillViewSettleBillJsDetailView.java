/*
 * Builds a vertical block listing a bill's settlement details. The constructor inflates the layout
 * and caches the top section and the divider. setData then does one of two things: on an empty
 * list it hides both, otherwise it shows them and appends, for each detail entry, a bill-number
 * heading followed by three read-only label/value rows. The rows hold the amount due this time,
 * the unsettled amount and the amount settled this time. Every amount is formatted through
 * BillCommon.getMoneyValue with the main bill's vchtype, and that same vchtype also picks the
 * first row's label.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.view.LabelTextView;
import com.nordenia.wlbcore.tools.DimenUtil;

import java.util.ArrayList;

public class BillViewSettleBillJsDetailView extends LinearLayout {

    private Context mContext;
    private LinearLayout top;
    private View divider_line;

    public BillViewSettleBillJsDetailView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing this view as root with attach set to true makes the inflated children direct
        // children here, which is what lets the findViewById calls below locate top and
        // divider_line.
        LayoutInflater.from(mContext).inflate(R.layout.billview_settlebilljs_detail, this, true);
        top = (LinearLayout) findViewById(R.id.top);
        divider_line = findViewById(R.id.divider_line);
    }


    /**
     * Rows are added with addView after the inflated layout and after any rows from earlier calls,
     * since nothing is removed first. An empty list hides both header pieces and returns before
     * the loop.
     */
    public void setData(BillNdxModel billMain, ArrayList<BillDetailModel> billDetails) {
        if (billDetails.size() <= 0){
            top.setVisibility(GONE);
            divider_line.setVisibility(GONE);
            return;

        }else{
            top.setVisibility(VISIBLE);
            divider_line.setVisibility(VISIBLE);
        }
        for (int index = 0; index < billDetails.size(); index++) {

            BillDetailModel billDetail = billDetails.get(index);
            //单头

            TextView tv_bottom_prop = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every margin goes through getDpInt, so 15 and 5 are scaled by DimenUtil.dp2px rather
            // than used as raw pixels.
            params.setMargins( getDpInt(15), getDpInt(5),getDpInt(0),  getDpInt(5));
            tv_bottom_prop.setLayoutParams(params);
            tv_bottom_prop.setTextColor(getResources().getColor(R.color.color_333333));
            tv_bottom_prop.setTextSize(14);
            tv_bottom_prop.setText(billDetail.getBillnumber());
            addView(tv_bottom_prop);

            LabelTextView rowDetailItem = getRowEdit();
            // The label is chosen by string equality with "66"; any other vchtype gets "本次应收".
            rowDetailItem.setLabel(billMain.getVchtype().equals("66") ? "本次应付" : "本次应收");
            rowDetailItem.setValue(BillCommon.getMoneyValue(mContext, billDetail.getTotal(), billMain.getVchtype()));
            addView(rowDetailItem);

            LabelTextView rowDetailItem2 = getRowEdit();
            rowDetailItem2.setLabel("未结算额");
            rowDetailItem2.setValue(BillCommon.getMoneyValue(mContext, billDetail.getNotsettletotal(), billMain.getVchtype()));
            addView(rowDetailItem2);

            LabelTextView rowDetailItem3 = getRowEdit();
            rowDetailItem3.setLabel("本次结算");
            rowDetailItem3.setValue(BillCommon.getMoneyValue(mContext, billDetail.getSettletotal(), billMain.getVchtype()));
            addView(rowDetailItem3);
        }
    }

    /**
     * Scales the value through DimenUtil.dp2px with this view's context; all margins built in this
     * class use it.
     */
    private int getDpInt(int px) {
        return DimenUtil.dp2px(mContext, px);
    }


    /**
     * Creates one display row for setData. It is disabled so it can't be edited, has no bottom
     * divider, colors its value with color_4F60CB and has a 30 dp height as passed to
     * setRowHeightDP. Each call returns a new instance, so no row is shared between detail
     * entries.
     */
    private LabelTextView getRowEdit() {
        LabelTextView rowNw = new LabelTextView(mContext);
        rowNw.setEnabled(false);
        rowNw.setBottomDividerVisible(false);
        rowNw.setValueTextColor(getResources().getColor(R.color.color_4F60CB));
        rowNw.setRowHeightDP(30);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(getDpInt(5), getDpInt(0), getDpInt(0), getDpInt(5));
        rowNw.setLayoutParams(params);
        return rowNw;
    }


}
