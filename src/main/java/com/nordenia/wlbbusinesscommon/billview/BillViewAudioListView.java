/*
 * Lists the audit entries of a bill under a grey header built in code. initView adds the header
 * TextView as the first child. setModel then appends one AuditListItemView per entry below it and
 * sets the header text from getAudioLabel, or hides the header when there are no entries.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;

public class BillViewAudioListView extends LinearLayout {

    private Context mContext;
    private TextView mTagtextview;
    public BillViewAudioListView(Context context) {
        this(context, null);
    }

    public BillViewAudioListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewAudioListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }


    private void initview(Context context) {
        mContext =    context;
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The header is created in code and added first, so it stays above every row.
        // setTextSize(14) is in scaled pixels, while setPadding values are raw pixels.
        mTagtextview = new TextView(mContext);
        mTagtextview.setTextColor(mContext.getResources().getColor(R.color.color_000000));
        mTagtextview.setBackgroundColor(mContext.getResources().getColor(R.color.color_CACACA));
        mTagtextview.setTextSize(14);
        LinearLayout.LayoutParams lparm = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mTagtextview.setPadding(15, 10, 0, 10);
        addView(mTagtextview, lparm);


    }



    public void setModel(BillViewShowModel model){
        // There is no null check, so model must not be null. Rows are appended without removing
        // earlier children, so calling setModel twice shows each entry twice.
        if (model.getAudiolist() != null && model.getAudiolist().size() > 0)
        {
            for (int i = 0; i < model.getAudiolist().size(); i++) {
                DetailModel_ExpenseApplyBill detailModel_expenseApplyBill = model.getAudiolist().get(i);
                // Each entry gets a fresh row view at full width. AuditListItemView skips null
                // entries, so those become empty rows.
                AuditListItemView audio = new AuditListItemView(mContext);
                audio.setModel(detailModel_expenseApplyBill);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                addView(audio, layoutParams);

            }
            mTagtextview.setText(model.getAudioLabel());
        }else{
            // With no entries only the header is hidden; the container itself stays visible.
            mTagtextview.setVisibility(GONE);
        }
}
}
