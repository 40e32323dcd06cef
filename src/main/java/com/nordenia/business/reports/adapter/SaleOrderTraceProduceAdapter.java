/*
 * Lists the self-made production bills linked to a traced order, page by page, and lets the user
 * open the related acceptance screen for a bill. The adapter keeps the host Activity and the
 * parent SaleOrderTraceModel from construction. The LeptonLoadMoreAdapter base supplies
 * SaleOrderTraceProduceModel records and drives viewHolder and bindDataToViewHolder. Each holder
 * remembers the record it was last bound to, and its finish button starts
 * SaleOrderTraceAcceptActivity with that record. The button is shown only when the record's
 * toacceptbill text equals "true".
 */
package com.nordenia.business.reports.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.reports.activity.SaleOrderTraceAcceptActivity;
import com.nordenia.business.reports.model.SaleOrderTraceModel;
import com.nordenia.business.reports.model.SaleOrderTraceProduceModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

/**
 * 订单跟踪关联自制生产关联良品单适配器
 */
public class SaleOrderTraceProduceAdapter extends LeptonLoadMoreAdapter<SaleOrderTraceProduceModel> {

    private SaleOrderTraceModel mSaleOrderTraceModel;
    /**
     * Host activity that the holders' click listener passes to
     * SaleOrderTraceAcceptActivity.startActivity. The non-static holder class reaches it through
     * the enclosing adapter instance.
     */
    private Activity mActivity;

    public SaleOrderTraceProduceAdapter(Activity activity, LiteHttp liteHttp, SaleOrderTraceModel saleOrderTraceModel) {
        super(liteHttp);
        mActivity = activity;
        mSaleOrderTraceModel = saleOrderTraceModel;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        // Inflates item_sale_order_trace_produce unattached; the view-type argument is ignored, so
        // every row uses this layout.
        return new SaleOrderTraceProduceHolder(layoutInflater.inflate(R.layout.item_sale_order_trace_produce, viewGroup, false));
    }

    class SaleOrderTraceProduceHolder extends LeptonViewHolder<SaleOrderTraceProduceModel> {
        public View rootView;
        public TextView txtVchname;
        public TextView txtNumber;
        public TextView txtDate;
        public EllipsizeTextView txtPname;
        public TextView txtPunitname;
        public EllipsizeTextView txtPtypeinfo;
        public EllipsizeTextView txtWsfullname;
        public EllipsizeTextView txtWsusercode;
        public TextView txtProduceqty;
        public TextView txtAcceptqty;
        public TextView txtScrapqty;
        public TextView txtCancelqty;
        public TextView txtUndoqty;
        public TextView txtFinish;

        /**
         * Record most recently bound to this holder, and null until the first bind. It is
         * reassigned on every bind, so the click listener acts on the row's current record rather
         * than the one shown when the holder was created.
         */
        private SaleOrderTraceProduceModel mSaleOrderTraceProduceModel;
        /**
         * One listener is created per holder. It reads mSaleOrderTraceProduceModel at click time,
         * not at creation time, which is why it can be reused across records.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleOrderTraceAcceptActivity.startActivity(mActivity,mSaleOrderTraceProduceModel);
            }
        };

        public SaleOrderTraceProduceHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;

            txtVchname = (TextView) rootView.findViewById(R.id.txt_vchname);
            txtNumber = (TextView) rootView.findViewById(R.id.txt_number);
            // The date id comes from another module's R class, so the produce row layout must
            // include that module's txt_date id.
            txtDate = (TextView) rootView.findViewById(com.nordenia.wlbgmpad.R.id.txt_date);
            txtPname = (EllipsizeTextView) rootView.findViewById(R.id.txt_pname);
            txtPunitname = (TextView) rootView.findViewById(R.id.txt_punitname);
            txtPtypeinfo = (EllipsizeTextView) rootView.findViewById(R.id.txt_ptypeinfo);
            txtWsfullname = (EllipsizeTextView) rootView.findViewById(R.id.txt_wsfullname);
            txtWsusercode = (EllipsizeTextView) rootView.findViewById(R.id.txt_wsusercode);
            txtProduceqty = (TextView) rootView.findViewById(R.id.txt_produceqty);
            txtAcceptqty = (TextView) rootView.findViewById(R.id.txt_acceptqty);
            txtScrapqty = (TextView) rootView.findViewById(R.id.txt_scrapqty);
            txtCancelqty = (TextView) rootView.findViewById(R.id.txt_cancelqty);
            txtUndoqty = (TextView) rootView.findViewById(R.id.txt_undoqty);
            txtFinish = (TextView) rootView.findViewById(R.id.txt_finish);

            // The listener is attached once in the constructor rather than per bind. This works
            // only because the listener reads the holder field instead of capturing a record.
            txtFinish.setOnClickListener(onClickListener);
        }

        @Override
        protected void bindDataToViewHolder(SaleOrderTraceProduceModel saleOrderTraceProduceModel, int i) {
            // Updating this field first on each bind keeps the click target in step with holder
            // reuse. Without it, tapping finish on a recycled row would open an earlier record.
            mSaleOrderTraceProduceModel = saleOrderTraceProduceModel;
            txtVchname.setText(saleOrderTraceProduceModel.getVchname());
            txtNumber.setText(saleOrderTraceProduceModel.getBillnumber());
            txtDate.setText(saleOrderTraceProduceModel.getBilldate());

            txtPname.setText(saleOrderTraceProduceModel.getPfullname());
            txtPunitname.setText(saleOrderTraceProduceModel.getUnitname());
            // Product info and the two ws fields are optional and hide when null or empty. The
            // name, unit and bill fields are always set.
            setVisibleAndText(txtPtypeinfo, saleOrderTraceProduceModel.getPtypeinfo());
            setVisibleAndText(txtWsfullname, saleOrderTraceProduceModel.getWsfullname());
            setVisibleAndText(txtWsusercode, saleOrderTraceProduceModel.getWsusercode());

            // The five quantities are shown with fixed label prefixes and are never hidden. A null
            // value shows as the text "null" after its label.
            txtProduceqty.setText("下达生成:" + saleOrderTraceProduceModel.getProduceqty());
            txtAcceptqty.setText("完工入库:" + saleOrderTraceProduceModel.getAcceptqty());
            txtScrapqty.setText("报废数:" + saleOrderTraceProduceModel.getScrapqty());
            txtCancelqty.setText("中止执行:" + saleOrderTraceProduceModel.getCancelqty());
            txtUndoqty.setText("未完成:" + saleOrderTraceProduceModel.getUndoqty());

            // Compares against the exact lower-case string with the constant on the left, so a
            // null value does not throw. "True", "1" or null all hide the finish button.
            if ("true".equals(saleOrderTraceProduceModel.getToacceptbill())) {
                txtFinish.setVisibility(View.VISIBLE);
            } else {
                txtFinish.setVisibility(View.GONE);
            }
        }

        /**
         * GONE for null or empty text, otherwise VISIBLE with the text. Re-showing explicitly
         * matters because the holder may be reused from a record that hid the view.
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
