/*
 * Builds a one-row vertical view, inflated from a layout, that shows a bill's quest bill number
 * and quest reason and opens that bill when tapped. The constructor inflates the layout and finds
 * the row views, and setData then fills the row or hides it.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;

public class BillViewLoanApplyView extends LinearLayout {
    private Context mContext;
    private WLBTextViewLess textBillInfo;
    private LinearLayout item_layout;

    public BillViewLoanApplyView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.adapter_bill_loanapplyitem, this, true);
        item_layout = (LinearLayout) findViewById(R.id.item_layout);
        textBillInfo = (WLBTextViewLess) findViewById(R.id.textBillInfo);
        textBillInfo.setTextColor(getResources().getColor(com.nordenia.wlbcore.R.color.color_333333));
    }

    BillNdxModel model;

    /**
     * A null model returns with the row unchanged. An empty quest bill number hides item_layout
     * and sets no click listener. Otherwise the text is built as, for example, number "A1" and
     * reason "R" giving "【A1】【R】".
     */
    public void setData(BillNdxModel model) {
        this.model = model;
        if (model == null)
            return;
        if (StringUtils.isNullOrEmpty(model.getQuestbillnumber())) {
            item_layout.setVisibility(GONE);
            return;
        }
        textBillInfo.setText("【" + model.getQuestbillnumber() + "】" + "【" + model.questreason +  "】");
        textBillInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener uses the model passed to this call. It opens the bill through
                // BillCommon.viewBill with the fixed type code "148" and that model's quest bill
                // vchcode.
                BillCommon.viewBill(mContext, "148", model.getQuestbillvchcode(), false,null);

            }
        });
    }

}
