/*
 * Shows the execution lines of a traced order as a paged list. Each row names a product and its
 * unit, shows optional product info, and shows four labelled quantities. The LeptonLoadMoreAdapter
 * base is built from the LiteHttp instance and creates rows through viewHolder. It fills them
 * through bindDataToViewHolder, which runs on every reuse of a holder.
 */
package com.nordenia.business.reports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.reports.model.SaleOrderTraceExecuteModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

/**
 * 订单跟踪执行情况适配器
 */
public class SaleOrderTraceExecuteAdapter extends LeptonLoadMoreAdapter<SaleOrderTraceExecuteModel> {
    public SaleOrderTraceExecuteAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        // The row layout is inflated unattached, and the view-type argument is ignored, so all
        // rows share item_sale_order_trace_execute.
        return new SaleOrderTraceExecuteHolder(layoutInflater.inflate(R.layout.item_sale_order_trace_execute, viewGroup, false));
    }

    class SaleOrderTraceExecuteHolder extends LeptonViewHolder<SaleOrderTraceExecuteModel> {
        public View rootView;
        public EllipsizeTextView txtPname;
        public TextView txtUnitName;
        public EllipsizeTextView txtPtypeinfo;
        public TextView txtQty;
        public TextView txtToqty;
        public TextView txtStopqty;
        public TextView txtUndoqty;

        public SaleOrderTraceExecuteHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            txtPname = (EllipsizeTextView) rootView.findViewById(R.id.txt_pname);
            // txtUnitName is bound to the txt_punitname id, the same id the other trace rows use
            // for the unit.
            txtUnitName = (TextView) rootView.findViewById(R.id.txt_punitname);
            txtPtypeinfo = (EllipsizeTextView) rootView.findViewById(R.id.txt_ptypeinfo);
            txtQty = (TextView) rootView.findViewById(R.id.txt_qty);
            txtToqty = (TextView) rootView.findViewById(R.id.txt_toqty);
            txtStopqty = (TextView) rootView.findViewById(R.id.txt_stopqty);
            txtUndoqty = (TextView) rootView.findViewById(R.id.txt_undoqty);
        }

        /**
         * Only product info is optional here; the name, unit and every quantity are set on each
         * bind so reused rows never keep old values.
         */
        @Override
        protected void bindDataToViewHolder(SaleOrderTraceExecuteModel saleOrderTraceExecuteModel, int i) {
            txtPname.setText(saleOrderTraceExecuteModel.getPfullname());
            txtUnitName.setText(saleOrderTraceExecuteModel.getUnitname());
            setVisibleAndText(txtPtypeinfo, saleOrderTraceExecuteModel.getPtypeinfo());
            // The quantities carry labels for ordered, shipped, stopped and not-yet-shipped
            // counts. A qty of 5 shows as the label followed by 5. A null value shows as the text
            // "null".
            txtQty.setText("订货数:" + saleOrderTraceExecuteModel.getQty());
            txtToqty.setText("发货数:" + saleOrderTraceExecuteModel.getToqty());
            txtStopqty.setText("中止数:" + saleOrderTraceExecuteModel.getStopqty());
            // The not-yet-shipped count is read from getUntoqty even though its view is named
            // txtUndoqty.
            txtUndoqty.setText("未发数:" + saleOrderTraceExecuteModel.getUntoqty());
        }

        /**
         * GONE for null or empty text, otherwise VISIBLE with the text. The explicit VISIBLE
         * restores a view hidden by a previous record.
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
