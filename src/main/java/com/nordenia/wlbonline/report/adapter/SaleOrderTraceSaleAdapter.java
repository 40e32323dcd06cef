/*
 * Binds each sales-document record traced from a sales order into a list row: document name,
 * number, date, product, unit, an optional type, a quantity line and three amount lines whose
 * values are drawn in a dark colour. The base load-more adapter receives LiteHttp and drives
 * viewHolder and bindDataToViewHolder. Each row keeps the record it last bound, so its receipt
 * button opens SaleOrderTraceReceiptActivity with that record. The button shows only when the
 * toreceipt flag is the string "true".
 */
package com.nordenia.wlbonline.report.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.activity.SaleOrderTraceReceiptActivity;
import com.nordenia.wlbonline.report.model.SaleOrderTraceModel_Item;
import com.nordenia.wlbonline.report.model.SaleOrderTraceSaleModel;

public class SaleOrderTraceSaleAdapter extends LeptonLoadMoreAdapter<SaleOrderTraceSaleModel> {

    private Activity mActivity;
    private SaleOrderTraceModel_Item.DetailBean mSaleOrderTraceModel;

    public SaleOrderTraceSaleAdapter(Activity activity, LiteHttp liteHttp, SaleOrderTraceModel_Item.DetailBean saleOrderTraceModel) {
        super(liteHttp);
        mActivity = activity;
        mSaleOrderTraceModel = saleOrderTraceModel;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated against the parent so the row's layout params resolve, with attaching left to
        // the list.
        return new SaleOrderTraceSaleHolder(inflater.inflate(R.layout.adapter_item_saleorder_trace_sale, parent, false));
    }

    /**
     * Inner (non-static) class so its click listener can use the adapter's mActivity; one holder
     * is reused for many records.
     */
    private class SaleOrderTraceSaleHolder extends LeptonViewHolder<SaleOrderTraceSaleModel> {

        public View rootView;
        public WLBTextView txtVchname;
        public WLBTextView txtNumber;
        public WLBTextView txtDate;
        public WLBTextView txtPname;
        public WLBTextView txtPunitname;
        public WLBTextView txtPtypeinfo;
        public WLBTextView txtQty;
        public WLBTextView txtTaxTotal;
        public WLBTextView txtCanceltotal;
        public WLBTextView txtUncanceltotal;
        public LinearLayout llAuditTotal;
        public TextView txtReceipt;

        public SaleOrderTraceSaleHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            txtVchname = (WLBTextView) itemView.findViewById(R.id.txt_vchname);
            txtNumber = (WLBTextView) itemView.findViewById(R.id.txt_number);
            txtDate = (WLBTextView) itemView.findViewById(R.id.txt_date);
            txtPname = (WLBTextView) itemView.findViewById(R.id.txt_pname);
            txtPunitname = (WLBTextView) itemView.findViewById(R.id.txt_punitname);
            txtPtypeinfo = (WLBTextView) itemView.findViewById(R.id.txt_ptypeinfo);
            txtQty = (WLBTextView) itemView.findViewById(R.id.txt_qty);
            txtTaxTotal = (WLBTextView) itemView.findViewById(R.id.txt_tax_total);
            txtCanceltotal = (WLBTextView) itemView.findViewById(R.id.txt_canceltotal);
            txtUncanceltotal = (WLBTextView) itemView.findViewById(R.id.txt_uncanceltotal);
            llAuditTotal = (LinearLayout) itemView.findViewById(R.id.ll_audit_total);
            txtReceipt = (TextView) itemView.findViewById(R.id.txt_receipt);

            //收款
            txtReceipt.setOnClickListener(onClickListener);
        }

        //收款ModelData
        private SaleOrderTraceSaleModel mSaleOrderTraceSaleModel;

        /**
         * A field initializer runs before the constructor body, so this listener exists when the
         * constructor registers it on txtReceipt. It reads mSaleOrderTraceSaleModel only when
         * tapped, so it opens the record most recently bound to this row.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleOrderTraceReceiptActivity.startActivity(mActivity, mSaleOrderTraceSaleModel);
            }
        };

        @Override
        protected void bindDataToViewHolder(SaleOrderTraceSaleModel saleOrderTraceSaleModel, int position) {
            // Stored first so the receipt button follows the record now shown, not one left from a
            // recycled row.
            mSaleOrderTraceSaleModel = saleOrderTraceSaleModel;

            txtVchname.setText(saleOrderTraceSaleModel.getVchname());
            txtNumber.setText(saleOrderTraceSaleModel.getBillnumber());
            txtDate.setText(saleOrderTraceSaleModel.getBilldate());
            txtPname.setText(saleOrderTraceSaleModel.getPfullname());
            txtPunitname.setText(saleOrderTraceSaleModel.getUnitname());

            setVisibleAndText(txtPtypeinfo, saleOrderTraceSaleModel.getPtypeinfo());

            // Each amount is a fixed label followed by the value inside a font tag, parsed by
            // Html.fromHtml so only the value is coloured. A tax total of "100.00" renders as the
            // label then 100.00 in dark text. Unlike the next two lines, the tax line is never
            // hidden.
            txtTaxTotal.setText(Html.fromHtml("含税金额:" + "<font color='#111111'>" + saleOrderTraceSaleModel.getTax_total() + "</font>"));
            txtCanceltotal.setText(Html.fromHtml("核销金额:" + "<font color='#111111'>" + saleOrderTraceSaleModel.getCanceltotal() + "</font>"));
            txtUncanceltotal.setText(Html.fromHtml("未核销额:" + "<font color='#111111'>" + saleOrderTraceSaleModel.getUncanceltotal() + "</font>"));


            // An empty quantity clears the text instead of hiding the view, so the line keeps its
            // place in the layout. Setting "" also removes a quantity left over from a recycled
            // row.
            if (!StringUtils.isNullOrEmpty(saleOrderTraceSaleModel.getQty())) {
                txtQty.setText("数量:" + saleOrderTraceSaleModel.getQty());
            } else {
                txtQty.setText("");
            }

            // The text for these two lines is set above even when the value is missing; these
            // checks then hide the line so a missing amount shows nothing.
            txtCanceltotal.setVisibility(StringUtils.isNullOrEmpty(saleOrderTraceSaleModel.getCanceltotal()) ? View.GONE : View.VISIBLE);
            txtUncanceltotal.setVisibility(StringUtils.isNullOrEmpty(saleOrderTraceSaleModel.getUncanceltotal()) ? View.GONE : View.VISIBLE);

            // Case-sensitive match on "true"; any other value, such as "True" or "false", removes
            // the button with GONE.
            txtReceipt.setVisibility(saleOrderTraceSaleModel.getToreceipt().equals("true") ? View.VISIBLE : View.GONE);
        }

        /**
         * Visibility is set in both branches because a recycled row may carry a hidden state from
         * an earlier record.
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
