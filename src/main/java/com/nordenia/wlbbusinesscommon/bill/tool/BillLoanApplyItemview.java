/*
 * A display-only row that shows a request's reason, bill number and date in its own layout,
 * inflated into this vertical LinearLayout. Callers pass a BillNdxModel to setModel. They can then
 * get the model back, or read the shown text back, trimmed, through the three string getters.
 * setBottom_lineVisible shows the divider under the row or removes it.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

/**
 * 费用申请->选择申请
 */
public class BillLoanApplyItemview extends LinearLayout {

    /**
     * Every constructor chains down to the three-argument one, so initView runs exactly once
     * whether the row is built in code or from XML.
     */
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

    /*申请内容（申请事由）*/
    private WLBTextView tv_questreason;
    /* 单号*/
    private WLBTextView tv_questbillnumber;
    private WLBTextView tv_questbilldate;
    //底部分割线
    private View bottom_line;
    private BillNdxModel model;

    private Context mContext;

    /**
     * The context is stored before inflation because the LayoutInflater is taken from it.
     */
    private void initView(Context context) {
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(mContext).inflate(R.layout.billapplyitemview_wlb, this, true);
        tv_questreason = (WLBTextView) findViewById(R.id.tv_questreason);
        // Each field is disabled right after lookup so the row only displays values and does not
        // take input.
        tv_questreason.setEnabled(false);
        tv_questbillnumber = (WLBTextView) findViewById(R.id.tv_questbillnumber);
        tv_questbillnumber.setEnabled(false);
        tv_questbilldate = (WLBTextView) findViewById(R.id.tv_questbilldate);
        tv_questbilldate.setEnabled(false);
        bottom_line = findViewById(R.id.bottom_line);
    }

    public void setModel(BillNdxModel model) {
        this.model = model;
        // A null model is stored, so getModel returns null afterwards, while the text views keep
        // their previous values.
        if (model == null) {
            return;
        }
        tv_questreason.setText(model.getQuestreason());
        tv_questbillnumber.setText(model.getQuestbillnumber());
        tv_questbilldate.setText(model.getQuestbilldate());
    }

    public BillNdxModel getModel() {
        return model;
    }

    public String getQuestReason() {
        // Reads the view rather than the model, so the result is whatever setModel last wrote,
        // minus leading and trailing whitespace.
        return tv_questreason.getText().toString().trim();
    }

    public String getQuestBillnumber() {
        return tv_questbillnumber.getText().toString().trim();
    }

    public String getQuestBillDate() {
        return tv_questbilldate.getText().toString().trim();
    }


    /**
     * true shows the divider; false uses GONE, which also removes the divider's space from the
     * layout, unlike INVISIBLE.
     */
    public void setBottom_lineVisible(boolean bottom_line_bisible) {
        if (bottom_line_bisible){
            bottom_line.setVisibility(VISIBLE);
        }else {
            bottom_line.setVisibility(GONE);
        }
    }
}
