/*
 * Shows the bill's receiving bank account under a tag header, or hides the whole view.
 * Construction only sets orientation and size. setModel clears old children, inflates the header
 * layout into this view, and adds a PaymentAccountView when the four bank fields are all filled.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PaymentAccountModel;
import com.nordenia.wlbbusinesscommon.baseinfo.view.PaymentAccountView;
import com.telvolia.core.utils.StringUtils;

public class BillViewPaymentAccountView extends LinearLayout {

    private Context mContext;

    public BillViewPaymentAccountView(Context context) {
        this(context, null);
    }

    public BillViewPaymentAccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView mTagtextview;
    private LinearLayout ll_parent;
    public BillViewPaymentAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    private void initview(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setModel(BillViewShowModel model) {
        // Clearing first keeps repeated calls from stacking extra headers and account views.
        removeAllViews();
        // Because this view is passed as the root and attached, inflate returns this view itself,
        // which is why the LinearLayout cast holds.
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.billviewtag,this);
        mTagtextview = inflate.findViewById(R.id.tv_title);
        ll_parent = inflate.findViewById(R.id.ll_parent);
        // All four fields (bank, card number, branch, owner) must be non-empty. If even one is
        // missing, the whole view is hidden, header included.
        if (!StringUtils.isNullOrEmpty(model.getOpeningbank()) &&
                !StringUtils.isNullOrEmpty(model.getBankcardno()) &&
                !StringUtils.isNullOrEmpty(model.getBranchbank()) &&
                !StringUtils.isNullOrEmpty(model.getOpeningowner())) {
            PaymentAccountView paymentAccountView = new PaymentAccountView(mContext);
            PaymentAccountModel paymentAccountModel = new PaymentAccountModel();
            paymentAccountModel.setOpeningbank(model.getOpeningbank());
            paymentAccountModel.setBankcardno(model.getBankcardno());
            paymentAccountModel.setBranchbank(model.getBranchbank());
            paymentAccountModel.setOpeningowner(model.getOpeningowner());
            paymentAccountView.setModel(paymentAccountModel);
            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The 15 is raw pixels, not dp, above and below the account view.
            linearParams.setMargins(0, 15, 0, 15);
            addView(paymentAccountView, linearParams);
            mTagtextview.setText(model.getReceiptaccountLabel());
            // Sets VISIBLE explicitly, so an earlier call that hid the view is undone.
            this.setVisibility(VISIBLE);
        }else {
            ll_parent.setVisibility(GONE);
            mTagtextview.setVisibility(GONE);
            this.setVisibility(GONE);
        }

    }
}
