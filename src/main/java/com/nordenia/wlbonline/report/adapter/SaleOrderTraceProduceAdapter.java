/*
 * Binds each production-trace record of a sales order into a list row with document name, number,
 * date, product, unit, an optional product type, workshop name and code, and five labelled
 * quantity lines. The base load-more adapter receives the LiteHttp instance, creates rows through
 * viewHolder and fills them through bindDataToViewHolder. Each row keeps the record it last bound,
 * so its finish button opens SaleOrderTraceAcceptActivity with that record and the stored
 * activity. The button appears only for records whose toacceptbill flag is the string "true".
 */
package com.nordenia.wlbonline.report.adapter;

import android.app.Activity;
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
import com.nordenia.wlbonline.report.activity.SaleOrderTraceAcceptActivity;
import com.nordenia.wlbonline.report.model.SaleOrderTraceModel_Item;
import com.nordenia.wlbonline.report.model.SaleOrderTraceProduceModel;

public class SaleOrderTraceProduceAdapter extends LeptonLoadMoreAdapter<SaleOrderTraceProduceModel> {

    /**
     * Launching context for the acceptance screen; the inner holder class reads it directly when
     * its finish button is tapped.
     */
    private Activity mActivity;
    private SaleOrderTraceModel_Item.DetailBean mSaleOrderTraceModel;

    public SaleOrderTraceProduceAdapter(Activity activity, LiteHttp liteHttp, SaleOrderTraceModel_Item.DetailBean saleOrderTraceModel) {
        super(liteHttp);
        mActivity = activity;
        mSaleOrderTraceModel = saleOrderTraceModel;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against the list, while
        // attachToRoot false leaves adding the view to the list itself.
        return new SaleOrderTraceProduceHolder(inflater.inflate(R.layout.adapter_item_saleorder_trace_produce, parent, false));
    }

    /**
     * Inner (non-static) class so its click listener can reach the adapter's mActivity; one holder
     * serves many records as rows are recycled.
     */
    private class SaleOrderTraceProduceHolder extends LeptonViewHolder<SaleOrderTraceProduceModel> {

        public View rootView;

        public WLBTextView txtVchname;
        public WLBTextView txtNumber;
        public WLBTextView txtDate;
        public WLBTextView txtPname;
        public WLBTextView txtPunitname;
        public WLBTextView txtPtypeinfo;
        public WLBTextView txtWsfullname;
        public WLBTextView txtWsusercode;
        public WLBTextView txtProduceqty;
        public WLBTextView txtAcceptqty;
        public WLBTextView txtScrapqty;
        public WLBTextView txtCancelqty;
        public WLBTextView txtUndoqty;
        public TextView txtFinish;

        public SaleOrderTraceProduceHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            txtVchname = (WLBTextView) itemView.findViewById(R.id.txt_vchname);
            txtNumber = (WLBTextView) itemView.findViewById(R.id.txt_number);
            txtDate = (WLBTextView) itemView.findViewById(R.id.txt_date);
            txtPname = (WLBTextView) itemView.findViewById(R.id.txt_pname);
            txtPunitname = (WLBTextView) itemView.findViewById(R.id.txt_punitname);
            txtPtypeinfo = (WLBTextView) itemView.findViewById(R.id.txt_ptypeinfo);
            txtWsfullname = (WLBTextView) itemView.findViewById(R.id.txt_wsfullname);
            txtWsusercode = (WLBTextView) itemView.findViewById(R.id.txt_wsusercode);
            txtProduceqty = (WLBTextView) itemView.findViewById(R.id.txt_produceqty);
            txtAcceptqty = (WLBTextView) itemView.findViewById(R.id.txt_acceptqty);
            txtScrapqty = (WLBTextView) itemView.findViewById(R.id.txt_scrapqty);
            txtCancelqty = (WLBTextView) itemView.findViewById(R.id.txt_cancelqty);
            txtUndoqty = (WLBTextView) itemView.findViewById(R.id.txt_undoqty);
            txtFinish = (TextView) itemView.findViewById(R.id.txt_finish);

            //完工入库
            txtFinish.setOnClickListener(onClickListener);
        }

        /**
         * Record currently bound to this row; it is replaced on every bind and is null until the
         * first bind.
         */
        private SaleOrderTraceProduceModel mSaleOrderTraceProduceModel;

        /**
         * Built by a field initializer, which runs before the constructor body, so it already
         * exists when the constructor registers it on txtFinish. It reads
         * mSaleOrderTraceProduceModel at click time, not at creation, so a tap opens whatever
         * record was bound most recently.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleOrderTraceAcceptActivity.startActivity(mActivity, mSaleOrderTraceProduceModel);
            }
        };

        @Override
        protected void bindDataToViewHolder(SaleOrderTraceProduceModel saleOrderTraceProduceModel, int position) {
            // Stored so a later tap on the finish button opens this record rather than one from an
            // earlier use of the recycled row.
            mSaleOrderTraceProduceModel = saleOrderTraceProduceModel;

            txtVchname.setText(saleOrderTraceProduceModel.getVchname());
            txtNumber.setText(saleOrderTraceProduceModel.getBillnumber());
            txtDate.setText(saleOrderTraceProduceModel.getBilldate());
            txtPname.setText(saleOrderTraceProduceModel.getPfullname());
            txtPunitname.setText(saleOrderTraceProduceModel.getUnitname());

            // These three lines collapse when their value is null or empty, so rows without
            // product type or workshop data take less height.
            setVisibleAndText(txtPtypeinfo, saleOrderTraceProduceModel.getPtypeinfo());
            setVisibleAndText(txtWsfullname, saleOrderTraceProduceModel.getWsfullname());
            setVisibleAndText(txtWsusercode, saleOrderTraceProduceModel.getWsusercode());

            // Each quantity is appended to a fixed label by plain concatenation, so a value of
            // "12" shows as the label followed directly by 12, with no unit or formatting.
            txtProduceqty.setText("下达生产:" + saleOrderTraceProduceModel.getProduceqty());
            txtAcceptqty.setText("完工入库:" + saleOrderTraceProduceModel.getAcceptqty());
            txtScrapqty.setText("报废数:" + saleOrderTraceProduceModel.getScrapqty());
            txtCancelqty.setText("中止执行:" + saleOrderTraceProduceModel.getCancelqty());
            txtUndoqty.setText("未完成:" + saleOrderTraceProduceModel.getUndoqty());

            // Only the exact, case-sensitive string "true" shows the finish button; "True" or
            // "false" hides it with GONE, so it takes no space.
            txtFinish.setVisibility(saleOrderTraceProduceModel.getToacceptbill().equals("true") ? View.VISIBLE : View.GONE);
        }

        /**
         * Both branches set visibility because rows are recycled: a view hidden for an earlier
         * record must be shown again when the new record has text. When the text is empty, the old
         * text stays in place but is not visible.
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
