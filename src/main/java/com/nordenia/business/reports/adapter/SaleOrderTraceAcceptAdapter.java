/*
 * Fills the rows of a paged list of SaleOrderTraceAcceptModel records. The LeptonLoadMoreAdapter
 * base is built on the given LiteHttp, holds the records, and calls viewHolder to make each row
 * and bindDataToViewHolder to fill it. The bill name, number, date, product name and unit are
 * always set. Product info, kfullname and ksusercode are hidden when empty. The accept type and
 * the quantity get fixed label prefixes.
 */
package com.nordenia.business.reports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.reports.model.SaleOrderTraceAcceptModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

/**
 * 订单跟踪申请单关联完工入库单适配器
 */
public class SaleOrderTraceAcceptAdapter extends LeptonLoadMoreAdapter<SaleOrderTraceAcceptModel> {

    /**
     * The LiteHttp instance is handed to the base class only; this adapter keeps no reference of
     * its own.
     */
    public SaleOrderTraceAcceptAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false so the parent list adds the row itself. The view-type
        // argument is ignored, so every row uses the same layout.
        return new SaleOrderTraceAcceptHolder(layoutInflater.inflate(R.layout.item_sale_order_trace_accept, viewGroup, false));
    }

    class SaleOrderTraceAcceptHolder extends LeptonViewHolder<SaleOrderTraceAcceptModel> {
        public View rootView;
        public TextView txtVchname;
        public TextView txtNumber;
        public TextView txtDate;
        public EllipsizeTextView txtPname;
        public TextView txtPunitname;
        public EllipsizeTextView txtPtypeinfo;
        public EllipsizeTextView txtKfullname;
        public EllipsizeTextView ksusercode;
        public TextView txtQty;
        public TextView txtAccepttype;


        public SaleOrderTraceAcceptHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            txtVchname = (TextView) rootView.findViewById(R.id.txt_vchname);
            txtNumber = (TextView) rootView.findViewById(R.id.txt_number);
            // The date id comes from another module's R class than the other ids, so the item
            // layout must carry that module's txt_date id.
            txtDate = (TextView) rootView.findViewById(com.nordenia.wlbgmpad.R.id.txt_date);
            txtPname = (EllipsizeTextView) rootView.findViewById(R.id.txt_pname);
            txtPunitname = (TextView) rootView.findViewById(R.id.txt_punitname);
            txtPtypeinfo = (EllipsizeTextView) rootView.findViewById(R.id.txt_ptypeinfo);
            txtKfullname = (EllipsizeTextView) rootView.findViewById(R.id.txt_kfullname);
            ksusercode = (EllipsizeTextView) rootView.findViewById(R.id.ksusercode);
            txtQty = (TextView) rootView.findViewById(R.id.txt_qty);
            txtAccepttype = (TextView) rootView.findViewById(R.id.txt_accepttype);
        }

        /**
         * Every view is set on each bind because holders are reused across records. Optional
         * fields go through setVisibleAndText, so a view hidden for one record is shown again for
         * the next.
         */
        @Override
        protected void bindDataToViewHolder(SaleOrderTraceAcceptModel saleOrderTraceAcceptModel, int i) {
            txtVchname.setText(saleOrderTraceAcceptModel.getVchname());
            txtNumber.setText(saleOrderTraceAcceptModel.getBillnumber());
            txtDate.setText(saleOrderTraceAcceptModel.getBilldate());

            txtPname.setText(saleOrderTraceAcceptModel.getPfullname());
            txtPunitname.setText(saleOrderTraceAcceptModel.getUnitname());
            setVisibleAndText(txtPtypeinfo, saleOrderTraceAcceptModel.getPtypeinfo());

            setVisibleAndText(txtKfullname, saleOrderTraceAcceptModel.getKfullname());
            setVisibleAndText(ksusercode, saleOrderTraceAcceptModel.getKsusercode());

            // String concatenation turns a null accept type or quantity into the text "null" after
            // the label; these two views are never hidden.
            txtAccepttype.setText("完工类型:" + saleOrderTraceAcceptModel.getAccepttype());
            txtQty.setText("验收数量:" + saleOrderTraceAcceptModel.getQty());
        }

        /**
         * Hides the view for null or empty text, and otherwise shows it with the text. Setting
         * VISIBLE explicitly matters because a reused view may still be GONE from an earlier
         * record. When hidden, the old text is left in place but unseen.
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
