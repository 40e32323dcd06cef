/*
 * Shows a titled section with one row per fee detail of a reimbursement bill, or hides the section
 * when there are no details. The billviewtag layout is inflated once in the constructor, and
 * setModel appends item views beneath it.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ReimbursementBill;

public class BillViewReimburseFeeView extends LinearLayout {
    private TextView mTagtextview;
    private Context mContext;
    private LinearLayout ll_parent, layout_2;

    public BillViewReimburseFeeView(Context context) {
        this(context, null, 0);
    }

    public BillViewReimburseFeeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewReimburseFeeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    private void initview(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        // Inflating with this as the root attaches the layout and returns the root, so layout_2 is
        // this view itself; hiding layout_2 hides the whole view.
        layout_2 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.billviewtag, this);
        mTagtextview = layout_2.findViewById(R.id.tv_title);
        ll_parent = layout_2.findViewById(R.id.ll_parent);
    }

    public void setModel(BillViewShowModel model) {
        // A null or empty list hides the title, its container and the view, and leaves the title
        // text unset.
        if (model.getReimburselist() == null || model.getReimburselist().size() == 0) {
            ll_parent.setVisibility(GONE);
            layout_2.setVisibility(GONE);
            mTagtextview.setVisibility(GONE);
        } else {

            // Rows go directly into this view after the inflated header, not into ll_parent, and
            // earlier rows are not removed, so each call appends another set.
            for (int i = 0; i < model.getReimburselist().size(); i++) {
                DetailModel_ReimbursementBill detailModel = model.getReimburselist().get(i);
                BillReimburseFeeItemView billydlItemView = new BillReimburseFeeItemView(mContext);
                billydlItemView.setModel(detailModel);
                LinearLayout.LayoutParams linearLayoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                addView(billydlItemView, linearLayoutParams);
            }
            mTagtextview.setText(model.getFeeLabel());

        }

    }

}
