/*
 * Shows sales-order acceptance records from SaleOrderTraceAcceptModel in a load-more list, one row
 * per record. Each bind writes the voucher name, bill number, date, product name and unit
 * directly. The optional product info, kfullname and ksusercode views are shown only when they
 * have text. Acceptance type and quantity are shown with fixed label prefixes.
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
import com.nordenia.wlbonline.report.model.SaleOrderTraceAcceptModel;

/**
 * Describe:销售订单跟踪--订单验收
 */

public class SaleOrderTraceAcceptAdapter extends LeptonLoadMoreAdapter<SaleOrderTraceAcceptModel> {
    public SaleOrderTraceAcceptAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new SaleOrderTraceAcceptHolder(inflater.inflate(R.layout.adapter_item_saleorder_trace_accept, parent, false));
    }

    private class SaleOrderTraceAcceptHolder extends LeptonViewHolder<SaleOrderTraceAcceptModel> {
        public WLBTextView txtVchname;
        public WLBTextView txtNumber;
        public WLBTextView txtDate;
        public WLBTextView txtPname;
        public WLBTextView txtPunitname;
        public WLBTextView txtPtypeinfo;
        public WLBTextView txtKfullname;
        public WLBTextView ksusercode;
        public WLBTextView txtQty;
        public WLBTextView txtAccepttype;
        public View rootView;

        public SaleOrderTraceAcceptHolder(View itemView) {
            super(itemView);
            this.rootView=itemView;
            txtVchname = (WLBTextView) itemView.findViewById(R.id.txt_vchname);
            txtNumber = (WLBTextView) itemView.findViewById(R.id.txt_number);
            txtDate = (WLBTextView) itemView.findViewById(R.id.txt_date);
            txtPname = (WLBTextView) itemView.findViewById(R.id.txt_pname);
            txtPunitname = (WLBTextView) itemView.findViewById(R.id.txt_punitname);
            txtPtypeinfo = (WLBTextView) itemView.findViewById(R.id.txt_ptypeinfo);
            txtKfullname = (WLBTextView) itemView.findViewById(R.id.txt_kfullname);
            // This field keeps the view id name ksusercode as it stands, unlike the txt-prefixed
            // fields around it.
            ksusercode = (WLBTextView) itemView.findViewById(R.id.ksusercode);
            txtQty = (WLBTextView) itemView.findViewById(R.id.txt_qty);
            txtAccepttype = (WLBTextView) itemView.findViewById(R.id.txt_accepttype);
        }

        @Override
        protected void bindDataToViewHolder(SaleOrderTraceAcceptModel item, int position) {

            txtVchname.setText(item.getVchname());
            txtNumber.setText(item.getBillnumber());
            txtDate.setText(item.getBilldate());
            txtPname.setText(item.getPfullname());
            txtPunitname.setText(item.getUnitname());
            // These three values may be missing, so their views collapse instead of leaving a
            // blank line in the row.
            setVisibleAndText(txtPtypeinfo,item.getPtypeinfo());
            setVisibleAndText(txtKfullname,item.getKfullname());
            setVisibleAndText(ksusercode,item.getKsusercode());
            // The acceptance type and quantity are joined to fixed labels ("completion type:" and
            // "accepted quantity:") by string concatenation.
            txtAccepttype.setText("完工类型:"+item.getAccepttype());
            txtQty.setText("验收数量:"+item.getQty());
        }


        /**
         * Sets visibility in both directions because holders are recycled. A view hidden for an
         * earlier empty value must be made visible again when the new item has text.
         */
        private void setVisibleAndText(TextView textView,String text){
            if(StringUtils.isNullOrEmpty(text)){
                textView.setVisibility(View.GONE);
            }else{
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }
    }


}
