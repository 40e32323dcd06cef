/*
 * Renders each sale-order trace row in a load-more list: the adapter inflates the row layout, and
 * the holder copies one SaleOrderTraceSaleModel into its views on every bind. Money fields are
 * shown as HTML with the value in a coloured span, and optional fields are hidden when their value
 * is null or empty. The holder keeps the last bound model in a field, and the receipt link's click
 * listener reads that field to open SaleOrderTraceReceiptActivity. Because holders are recycled,
 * each bind resets both the text and the visibility of every conditional view.
 */
package com.nordenia.business.reports.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.reports.activity.SaleOrderTraceReceiptActivity;
import com.nordenia.business.reports.model.SaleOrderTraceModel;
import com.nordenia.business.reports.model.SaleOrderTraceSaleModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class SaleOrderTraceSaleAdapter extends LeptonLoadMoreAdapter<SaleOrderTraceSaleModel> {
    private Activity mActivity;
    private SaleOrderTraceModel mSaleOrderTraceModel;


    /**
     * The LiteHttp instance goes to the load-more base class; the activity is kept so the receipt
     * click can start a new screen from it.
     */
    public SaleOrderTraceSaleAdapter(Activity activity, LiteHttp lh, SaleOrderTraceModel model) {
        super(lh);
        mActivity = activity;
        this.mSaleOrderTraceModel = model;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new SaleOrderTraceSaleHolder(inflater.inflate(R.layout.item_sale_order_trace_sale, parent, false));
    }

    class SaleOrderTraceSaleHolder extends LeptonViewHolder<SaleOrderTraceSaleModel> {
        public View rootView;
        public TextView txtVchname;
        public TextView txtNumber;
        public TextView txtDate;
        public EllipsizeTextView txtPname;
        public TextView txtPunitname;
        public EllipsizeTextView txtPtypeinfo;
        public TextView txtQty;
        public TextView txtCanceltotal;
        public TextView txtUncanceltotal;
        public TextView txtTaxTotal;
        public LinearLayout llAuditTotal;
        public TextView txtReceipt;
        private SaleOrderTraceSaleModel mSaleOrderTraceSaleModel;


        public SaleOrderTraceSaleHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            txtVchname = (TextView) itemView.findViewById(R.id.txt_vchname);
            txtNumber = (TextView) itemView.findViewById(R.id.txt_number);
            txtDate = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_date);
            txtPname = (EllipsizeTextView) itemView.findViewById(R.id.txt_pname);
            txtPunitname = (TextView) itemView.findViewById(R.id.txt_punitname);
            txtPtypeinfo = (EllipsizeTextView) itemView.findViewById(R.id.txt_ptypeinfo);
            txtQty = (TextView) itemView.findViewById(R.id.txt_qty);
            txtTaxTotal = (TextView) itemView.findViewById(R.id.txt_tax_total);
            txtCanceltotal = (TextView) itemView.findViewById(R.id.txt_canceltotal);
            txtUncanceltotal = (TextView) itemView.findViewById(R.id.txt_uncanceltotal);
            llAuditTotal = (LinearLayout) itemView.findViewById(R.id.ll_audit_total);
            txtReceipt = (TextView) itemView.findViewById(R.id.txt_receipt);
            //销售出库单跳转到新页面
            txtReceipt.setOnClickListener(onClickListener);
        }

        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the receipt screen for whichever model was bound last, so the holder must
                // have been bound at least once before the link can be clicked.
                SaleOrderTraceReceiptActivity.startActivity(mActivity, mSaleOrderTraceSaleModel);
            }
        };

        @Override
        protected void bindDataToViewHolder(final SaleOrderTraceSaleModel model, int position) {
            // Stored on every bind because a recycled holder would otherwise open the receipt of
            // the row it showed before.
            mSaleOrderTraceSaleModel = model;
            txtVchname.setText(model.getVchname());
            txtNumber.setText(model.getBillnumber());
            txtDate.setText(model.getBilldate());
            txtPname.setText(model.getPfullname());
            txtPunitname.setText(model.getUnitname());
            setVisibleAndText(txtPtypeinfo, model.getPtypeinfo());
            // The tax total has no visibility toggle, unlike the two amounts below, so it always
            // shows even when its value is empty.
            txtTaxTotal.setText(Html.fromHtml("含税金额:" + "<font color='#4F60CB'>" + model.getTax_total() + "</font>"));
            txtCanceltotal.setText(Html.fromHtml("核销金额:" + "<font color='#4F60CB'>" + model.getCanceltotal() + "</font>"));
            txtUncanceltotal.setText(Html.fromHtml("未核销额:" + "<font color='#4F60CB'>" + model.getUncanceltotal() + "</font>"));
            // An empty quantity clears the text instead of hiding the view, so a recycled row
            // never keeps an old value; for example, "5" becomes "数量:5".
            if (!StringUtils.isNullOrEmpty(model.getQty())) {
                txtQty.setText("数量:" + model.getQty());
            } else {
                txtQty.setText("");
            }
            // The text was already set above, so only visibility changes here; an empty amount
            // collapses the line with GONE rather than showing just the label.
            if (StringUtils.isNullOrEmpty(model.getCanceltotal())) {
                txtCanceltotal.setVisibility(View.GONE);
            } else {
                txtCanceltotal.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isNullOrEmpty(model.getUncanceltotal())) {
                txtUncanceltotal.setVisibility(View.GONE);
            } else {
                txtUncanceltotal.setVisibility(View.VISIBLE);
            }

            /**
             *销售出库单，当toreceipt 为true时支持跳转
             *
             */
            if ("true".equals(model.getToreceipt())){
                // Writing the literal first avoids a null check, and the match is case-sensitive,
                // so any value other than exactly "true" (including null) hides the link.
                txtReceipt.setVisibility(View.VISIBLE);
            }else {
                txtReceipt.setVisibility(View.GONE);
            }


        }

        /**
         * When the text is empty, the view is hidden and its old text is left as it was; the old
         * text is never visible because the view stays GONE until a non-empty value replaces it.
         */
        private void setVisibleAndText(TextView textView, String text) {
            if (StringUtils.isNullOrEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }

    }
}
