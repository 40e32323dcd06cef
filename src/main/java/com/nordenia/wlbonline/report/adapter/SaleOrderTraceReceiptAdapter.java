/*
 * Binds each receipt record traced from a sales order into a list row showing bill number, date,
 * optional product name, unit and type, an optional quantity with its unit, and a labelled total.
 * The base load-more adapter receives the LiteHttp instance, creates rows through viewHolder and
 * fills them through bindDataToViewHolder; these rows have no click handling.
 */
package com.nordenia.wlbonline.report.adapter;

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
import com.nordenia.wlbonline.report.model.SaleOrderTraceReceiptModel;

public class SaleOrderTraceReceiptAdapter extends LeptonLoadMoreAdapter<SaleOrderTraceReceiptModel> {

    public SaleOrderTraceReceiptAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, leaving that to the
        // list.
        return new SaleOrderTraceReceiptHolder(inflater.inflate(R.layout.adapter_item_saleorder_trace_receipt, parent, false));
    }

    private class SaleOrderTraceReceiptHolder extends LeptonViewHolder<SaleOrderTraceReceiptModel> {

        public View rootView;

        public WLBTextView txtNumber;
        public WLBTextView txtDate;
        public WLBTextView txtPname;
        public WLBTextView txtPunitname;
        public WLBTextView txtPtypeinfo;
        /**
         * Container for the product lines; it is hidden as a whole when the record has no product
         * name.
         */
        public LinearLayout llPtypeInfo;
        public WLBTextView txtQty;
        public WLBTextView txtTotal;

        public SaleOrderTraceReceiptHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            txtNumber = (WLBTextView) itemView.findViewById(R.id.txt_number);
            txtDate = (WLBTextView) itemView.findViewById(R.id.txt_date);
            txtPname = (WLBTextView) itemView.findViewById(R.id.txt_pname);
            txtPunitname = (WLBTextView) itemView.findViewById(R.id.txt_punitname);
            txtPtypeinfo = (WLBTextView) itemView.findViewById(R.id.txt_ptypeinfo);
            llPtypeInfo = (LinearLayout) itemView.findViewById(R.id.ll_ptype_info);
            txtQty = (WLBTextView) itemView.findViewById(R.id.txt_qty);
            txtTotal = (WLBTextView) itemView.findViewById(R.id.txt_total);
        }

        @Override
        protected void bindDataToViewHolder(SaleOrderTraceReceiptModel saleOrderTraceReceiptModel, int position) {
            txtNumber.setText(saleOrderTraceReceiptModel.getBillnumber());
            txtDate.setText(saleOrderTraceReceiptModel.getBilldate());

            // Each of these three lines collapses on its own when its value is null or empty.
            setVisibleAndText(txtPname, saleOrderTraceReceiptModel.getPfullname());
            setVisibleAndText(txtPunitname, saleOrderTraceReceiptModel.getUnitname());
            setVisibleAndText(txtPtypeinfo, saleOrderTraceReceiptModel.getPtypeinfo());

            // The quantity line is hidden when there is no quantity. Otherwise the unit, when
            // present, follows the number with no space: qty "5" with unit "box" gives the label
            // then 5box, and with no unit just 5.
            if (StringUtils.isNullOrEmpty(saleOrderTraceReceiptModel.getQty())) {
                txtQty.setVisibility(View.GONE);
            } else {
                txtQty.setVisibility(View.VISIBLE);
                txtQty.setText("发生数:" + saleOrderTraceReceiptModel.getQty() + (StringUtils.isNullOrEmpty(saleOrderTraceReceiptModel.getUnitname()) ? "" : saleOrderTraceReceiptModel.getUnitname()));
            }

            // The label comes from the record itself and only the value sits inside a dark font
            // tag, which Html.fromHtml turns into styled text. So totalname "Total:" and total
            // "80" render as Total: followed by 80 in the dark colour.
            txtTotal.setText(Html.fromHtml(saleOrderTraceReceiptModel.getTotalname() + "<font color='#111111'>" + saleOrderTraceReceiptModel.getTotal() + "</font>"));

            // Depends on pfullname alone, so the product block hides even when a unit or type is
            // present.
            llPtypeInfo.setVisibility(StringUtils.isNullOrEmpty(saleOrderTraceReceiptModel.getPfullname()) ? View.GONE : View.VISIBLE);
        }

        /**
         * Sets visibility in both branches because a recycled row may still be hidden from an
         * earlier record.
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
