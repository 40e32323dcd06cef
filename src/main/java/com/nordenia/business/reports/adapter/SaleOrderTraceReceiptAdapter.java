/*
 * Binds a paged list of receivable bills tied to an order trace's sales deliveries. The
 * LeptonLoadMoreAdapter base is built from the LiteHttp instance, creates rows through viewHolder,
 * and fills them with bindDataToViewHolder. Here every product field is optional: the name, unit,
 * product info and quantity hide when empty. The whole product block hides when there is no
 * product name. The total is rendered as HTML, with its value in a colored font.
 */
package com.nordenia.business.reports.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.reports.model.SaleOrderTraceReceiptModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

/**
 * 订单跟踪关联销售发货单关联应收单适配器
 */
public class SaleOrderTraceReceiptAdapter extends LeptonLoadMoreAdapter<SaleOrderTraceReceiptModel> {
    public SaleOrderTraceReceiptAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return new SaleOrderTraceReceiptHolder(layoutInflater.inflate(R.layout.item_sale_order_trace_receipt, viewGroup, false));
    }

    /**
     * Declared static, so the holder keeps no reference to the adapter and can be created without
     * one.
     */
    public static class SaleOrderTraceReceiptHolder extends LeptonViewHolder<SaleOrderTraceReceiptModel> {
        public View rootView;
        public TextView txtNumber;
        public TextView txtDate;
        public EllipsizeTextView txtPname;
        public TextView txtPunitname;
        public EllipsizeTextView txtPtypeinfo;
        public TextView txtQty;
        public TextView txtTotal;
        public LinearLayout llPtypeInfo;

        public SaleOrderTraceReceiptHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            txtNumber = (TextView) rootView.findViewById(R.id.txt_number);
            // The date id is read from another module's R class, so the receipt row layout must
            // include that module's txt_date id.
            txtDate = (TextView) rootView.findViewById(com.nordenia.wlbgmpad.R.id.txt_date);

            // Container around the product details, toggled as a whole at the end of binding.
            llPtypeInfo = (LinearLayout) rootView.findViewById(R.id.ll_ptype_info);

            txtPname = (EllipsizeTextView) rootView.findViewById(R.id.txt_pname);
            txtPunitname = (TextView) rootView.findViewById(R.id.txt_punitname);
            txtPtypeinfo = (EllipsizeTextView) rootView.findViewById(R.id.txt_ptypeinfo);
            txtQty = (TextView) rootView.findViewById(R.id.txt_qty);
            txtTotal = (TextView) rootView.findViewById(R.id.txt_total);
        }

        @Override
        protected void bindDataToViewHolder(SaleOrderTraceReceiptModel model, int i) {
            txtNumber.setText(model.getBillnumber());
            txtDate.setText(model.getBilldate());

            setVisibleAndText(txtPname, model.getPfullname());
            setVisibleAndText(txtPunitname, model.getUnitname());
            setVisibleAndText(txtPtypeinfo, model.getPtypeinfo());

            // Quantity uses its own check because its text is built rather than copied. For qty
            // "3" and unit "box", the view shows the label then "3box". An empty unit adds
            // nothing, so only "3" follows the label.
            if (StringUtils.isNullOrEmpty(model.getQty())) {
                txtQty.setVisibility(View.GONE);
            } else {
                txtQty.setVisibility(View.VISIBLE);
                txtQty.setText("发生数:" + model.getQty() + (StringUtils.isNullOrEmpty(model.getUnitname()) ? "" : model.getUnitname()));
            }

            // Html.fromHtml parses the total name followed by the total wrapped in a font tag with
            // a fixed color. A null name or total appears as the text "null".
            txtTotal.setText(Html.fromHtml(model.getTotalname() + "<font color='#4F60CB'>" + model.getTotal() + "</font>"));

            // Decided only by the product name. If the name is empty, the container hides even
            // when the unit or info has text. The inner name view is already hidden by
            // setVisibleAndText.
            if (StringUtils.isNullOrEmpty(model.getPfullname())) {
                llPtypeInfo.setVisibility(View.GONE);
            } else {
                llPtypeInfo.setVisibility(View.VISIBLE);
            }
        }

        /**
         * GONE for null or empty text, otherwise VISIBLE with the text. The explicit VISIBLE
         * restores a view a previous record hid.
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
