/*
 * Builds a one-row view, inflated from a layout, that shows a bill's payment account as one line
 * of text. The line holds the branch bank, account owner, card number in four-digit groups and
 * opening bank, joined by full-width semicolons. The constructor inflates and finds the views, and
 * setData fills the text or hides the row.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;

public class BillViewPayMentAccountView extends LinearLayout {
    private Context mContext;
    private WLBTextViewLess textInfo;
    private LinearLayout item_layout;

    public BillViewPayMentAccountView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        LayoutInflater.from(mContext).inflate(R.layout.adapter_paymentaccount, this, true);
        item_layout = (LinearLayout) findViewById(R.id.item_layout);
        textInfo = (WLBTextViewLess) findViewById(R.id.textInfo);
        textInfo.setTextColor(getResources().getColor(com.nordenia.wlbcore.R.color.color_333333));
    }

    BillNdxModel model;

    /**
     * A null model returns with the row unchanged. An empty branch bank hides item_layout before
     * any other field is read.
     */
    public void setData(BillNdxModel model) {
        this.model = model;
        if (model == null)
            return;
        if (StringUtils.isNullOrEmpty(model.getBranchbank())) {
            item_layout.setVisibility(GONE);
            return;
        }
        // tmp starts from the non-empty branch bank, so each following part gets a "；" before it
        // unless that part is the empty string, in which case it adds nothing. For example, branch
        // "B", owner "", card "12345678" and bank "K" give "B；1234 5678；K".
        String  tmp= model.getBranchbank();
        // In the card step below, the pattern inserts a space after each run of four digits that
        // does not end the string. So "123456" becomes "1234 56", and "12345678" becomes "1234
        // 5678" with no trailing space.
        tmp = tmp + ("".equals(model.getOpeningowner())?"":"".equals(tmp)?"":"；")+model.getOpeningowner();
        // card number grouped in blocks of four digits
        tmp = tmp + ( "".equals(model.getBankcardno().replaceAll("\\d{4}(?!$)", "$0 "))?"":"".equals(tmp)?"":"；")+model.getBankcardno().replaceAll("\\d{4}(?!$)", "$0 ");
        // The opening bank is appended last, following the same separator rule as the earlier
        // parts.
        tmp = tmp + ("".equals(model.getOpeningbank())?"":"".equals(tmp)?"":"；")+ model.getOpeningbank();

        textInfo.setText(tmp);
    }

}
