/*
 * Shows sales-order execution lines from SaleOrderTraceExecuteModel in a load-more list. Each bind
 * sets the product name and unit, shows product info only when it is non-empty, and writes four
 * quantities with fixed labels: ordered, shipped, stopped and not yet shipped.
 */
package com.nordenia.wlbonline.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SaleOrderTraceExecuteModel;

/**
 * Describe:销售订单跟踪--订单执行
 */

public class SaleOrderTraceExecuteAdapter extends LeptonLoadMoreAdapter<SaleOrderTraceExecuteModel> {
    public SaleOrderTraceExecuteAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new SaleOrderTraceExecuteHolder(inflater.inflate(R.layout.adapter_item_saleorder_trace_execute, parent, false));
    }

    private class SaleOrderTraceExecuteHolder extends LeptonViewHolder<SaleOrderTraceExecuteModel> {
        public WLBTextView txtPname;
        public WLBTextView txtUnitName;
        public WLBTextView txtPtypeinfo;
        public WLBTextView txtQty;
        public WLBTextView txtToqty;
        public WLBTextView txtStopqty;
        public WLBTextView txtUndoqty;
        public View rootView;

        public SaleOrderTraceExecuteHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            txtPname = (WLBTextView) itemView.findViewById(R.id.txt_pname);
            txtUnitName = (WLBTextView) itemView.findViewById(R.id.txt_punitname);
            txtPtypeinfo = (WLBTextView) itemView.findViewById(R.id.txt_ptypeinfo);
            txtQty = (WLBTextView) itemView.findViewById(R.id.txt_qty);
            txtToqty = (WLBTextView) itemView.findViewById(R.id.txt_toqty);
            txtStopqty = (WLBTextView) itemView.findViewById(R.id.txt_stopqty);
            txtUndoqty = (WLBTextView) itemView.findViewById(R.id.txt_undoqty);
        }

        @Override
        protected void bindDataToViewHolder(SaleOrderTraceExecuteModel item, int position) {
            txtPname.setText(item.getPfullname());
            txtUnitName.setText(item.getUnitname());
            // Product info is optional, and setVisibleAndText hides its view when the value is
            // null or empty.
            setVisibleAndText(txtPtypeinfo, item.getPtypeinfo());
            // The quantities are concatenated onto their label text as is, with no number
            // formatting applied here.
            txtQty.setText("订货数:" + item.getQty());
            txtToqty.setText("发货数:" + item.getToqty());
            txtStopqty.setText("中止数:" + item.getStopqty());
            // The not-yet-shipped view is filled from getUntoqty, although the field is named
            // txtUndoqty.
            txtUndoqty.setText("未发数:" + item.getUntoqty());
        }

        /**
         * Handles both the show and the hide case so that a recycled holder never keeps the
         * visibility set for a previous item.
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
