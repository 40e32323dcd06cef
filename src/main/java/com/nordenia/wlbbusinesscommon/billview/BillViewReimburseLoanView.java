/*
 * Shows the loan linked to a reimbursement bill as a titled section with one item row, or hides
 * itself when the loan voucher code is "0". Unlike the fee view, setModel clears all children and
 * re-inflates the header on every call, so repeated calls replace the content instead of adding to
 * it.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_ReimbursementBill;

public class BillViewReimburseLoanView extends LinearLayout {
    private TextView mTagtextview;
    private Context mContext;
    private LinearLayout ll_parent;

    public BillViewReimburseLoanView(Context context) {
        this(context, null, 0);
    }

    public BillViewReimburseLoanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewReimburseLoanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    private void initview(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        // Gives the view full-width, content-height params up front; a parent that adds it with
        // its own params replaces these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setModel(BillViewShowModel model) {
        removeAllViews();
        // As in the fee view, inflating into this returns this view, so the GONE calls below also
        // hide the whole view.
        LinearLayout layout_2 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.billviewtag, this);
        mTagtextview = (TextView) layout_2.findViewById(R.id.tv_title);
        ll_parent = (LinearLayout) layout_2.findViewById(R.id.ll_parent);
        // A "0" voucher code means no linked loan; getLoanbillvchcode must not return null here,
        // or this throws NullPointerException.
        if (model.getLoanbillvchcode().equals("0")) {
            ll_parent.setVisibility(GONE);
            layout_2.setVisibility(GONE);
            mTagtextview.setVisibility(GONE);
            setVisibility(GONE);
        } else {
            // Visibility is reset explicitly because an earlier call with a "0" code may have set
            // it to GONE.
            setVisibility(VISIBLE);
            BillReimburseLoanItemview billydlItemView = new BillReimburseLoanItemview(mContext);
            // The item view takes an NdxModel_ReimbursementBill, so the five loan fields are
            // copied from the show model into a fresh instance.
            NdxModel_ReimbursementBill ndxModel = new NdxModel_ReimbursementBill();
            ndxModel.setLoanbilldate(model.getLoanbilldate());
            ndxModel.setLoanbillnumber(model.getLoanbillnumber());
            ndxModel.setLoanreason(model.getLoanreason());
            ndxModel.setUnusedtotal(model.getUnusedtotal());
            ndxModel.setLoanbillvchcode(model.getLoanbillvchcode());
            billydlItemView.setModel(ndxModel);
            LinearLayout.LayoutParams linearLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            addView(billydlItemView, linearLayoutParams);

            mTagtextview.setText(model.getLoanLabel());
        }

    }

}
