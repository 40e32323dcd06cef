/*
 * Lists a bill's audit entries on a light grey background, one AuditListItemView per entry. It
 * works like BillViewAudioListView but has no header row. The constructors set the background, and
 * setModel appends the rows.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;

public class BillViewAuditListView extends LinearLayout {

    private Context mContext;
    public BillViewAuditListView(Context context) {
        this(context, null);
    }

    public BillViewAuditListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewAuditListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }


    private void initview(Context context) {
        mContext =    context;
        setOrientation(VERTICAL);
        // The background is set once here, so an empty list still leaves a visible grey container
        // if its size allows.
        setBackgroundColor(mContext.getResources().getColor(R.color.color_F5F5F5));
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }



    public void setModel(BillViewShowModel model){
        // There is no null check on model. Each call appends rows without clearing earlier ones,
        // and a null or empty list adds nothing.
        if (model.getAudiolist() != null && model.getAudiolist().size() > 0)
        {
            for (int i = 0; i < model.getAudiolist().size(); i++) {
                DetailModel_ExpenseApplyBill detailModel_expenseApplyBill = model.getAudiolist().get(i);
                AuditListItemView audio = new AuditListItemView(mContext);
                audio.setModel(detailModel_expenseApplyBill);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                addView(audio, layoutParams);

            }

        }
}
}
