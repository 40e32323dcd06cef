/*
 * Fills the rows of a paged order-trace list. The LeptonLoadMoreAdapter base is constructed with
 * the LiteHttp instance, holds the SaleOrderTraceModel records, and calls viewHolder and
 * bindDataToViewHolder for each row. Each row always shows cfullname, cusercode, number and date.
 * It shows efullname and dfullname only when they are non-empty. It toggles the ll_ctype block
 * from the model's isShowctype flag.
 */
package com.nordenia.business.reports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.reports.model.SaleOrderTraceModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

/**
 * 订单跟踪适配器
 */
public class SaleOrderTraceAdapter extends LeptonLoadMoreAdapter<SaleOrderTraceModel> {

    public SaleOrderTraceAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        // Inflates without attaching so the parent list adds the row. The view-type argument is
        // ignored, so one layout serves every row.
        return new SaleOrderTraceHolder(layoutInflater.inflate(R.layout.item_sale_order_trace, viewGroup, false));
    }

    class SaleOrderTraceHolder extends LeptonViewHolder<SaleOrderTraceModel> {
        public View rootView;
        public EllipsizeTextView txtCfullname;
        public EllipsizeTextView txtCusercode;
        public LinearLayout llCtype;
        public EllipsizeTextView txtNumber;
        public TextView txtDate;
        public EllipsizeTextView txtEfullname;
        public EllipsizeTextView txtDfullname;
        public ImageView imgRightArrow;


        public SaleOrderTraceHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            txtCfullname = (EllipsizeTextView) rootView.findViewById(R.id.txt_cfullname);
            txtCusercode = (EllipsizeTextView) rootView.findViewById(R.id.txt_cusercode);
            llCtype = (LinearLayout) rootView.findViewById(R.id.ll_ctype);
            txtNumber = (EllipsizeTextView) rootView.findViewById(R.id.txt_number);
            // The date id is taken from another module's R class, so item_sale_order_trace must
            // include that module's txt_date id.
            txtDate = (TextView) rootView.findViewById(com.nordenia.wlbgmpad.R.id.txt_date);
            txtEfullname = (EllipsizeTextView) rootView.findViewById(R.id.txt_efullname);
            txtDfullname = (EllipsizeTextView) rootView.findViewById(R.id.txt_dfullname);
            imgRightArrow = (ImageView) rootView.findViewById(R.id.img_right_arrow);
        }

        /**
         * Binding runs on every reuse of a holder, so each view is set or re-shown here. Leaving a
         * field out would let a reused row keep the previous record's value or visibility.
         */
        @Override
        protected void bindDataToViewHolder(SaleOrderTraceModel saleOrderTraceModel, int i) {
            txtCfullname.setText(saleOrderTraceModel.getCfullname());
            txtCusercode.setText(saleOrderTraceModel.getCusercode());
            txtNumber.setText(saleOrderTraceModel.getNumber());
            txtDate.setText(saleOrderTraceModel.getDate());

            // Empty or null names hide their view entirely instead of showing a blank line.
            setVisibleAndText(txtEfullname, saleOrderTraceModel.getEfullname());
            setVisibleAndText(txtDfullname, saleOrderTraceModel.getDfullname());

            // The whole ll_ctype container is shown or hidden as one unit. GONE is used so the
            // container takes no space when the flag is false.
            llCtype.setVisibility(saleOrderTraceModel.isShowctype() ? View.VISIBLE : View.GONE);
        }

        /**
         * Same null-or-empty rule as the other trace adapters: GONE for no text, otherwise VISIBLE
         * with the text. The explicit VISIBLE undoes a GONE left by an earlier record.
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
