/*
 * Feeds a load-more list of past price records. viewHolder inflates one row layout per holder and
 * wraps it in HistoryPriceViewHolder. That holder looks up its text views once, then fills them
 * from a HistoryPrice.DetailBean on each bind. The LiteHttp given to the constructor is handed
 * straight to LeptonLoadMoreAdapter.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.HistoryPrice;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

public class HistoryPriceAdapter extends LeptonLoadMoreAdapter<HistoryPrice.DetailBean> {

    public HistoryPriceAdapter(LiteHttp lite) {
        super(lite);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Attach is false so that the list adds the row itself, while passing the parent still
        // lets the row's layout params resolve against it.
        final View view = inflater.inflate(R.layout.adapter_item_history_price, parent, false);
        return new HistoryPriceViewHolder(view);
    }

    private class HistoryPriceViewHolder extends LeptonViewHolder<HistoryPrice.DetailBean> {
        private WLBTextViewDark mTxtFullName;
        private WLBTextView mTxtDate;
        private WLBTextViewDark mTxtUnitPrice;
        private WLBTextViewDark mTxtDiscount;
        private WLBTextViewDark mTxtDiscountUnitPrice;
        private WLBTextViewDark mTxtTaxUnitPrice;
        private WLBTextViewDark mTxtBillType;

        public HistoryPriceViewHolder(View itemView) {
            super(itemView);
            mTxtFullName = (WLBTextViewDark) itemView.findViewById(R.id.txt_fullname);
            mTxtDate = (WLBTextView) itemView.findViewById(R.id.txt_date);
            mTxtUnitPrice = (WLBTextViewDark) itemView.findViewById(R.id.txt_unit_price);
            mTxtDiscount = (WLBTextViewDark) itemView.findViewById(R.id.txt_discount);
            mTxtDiscountUnitPrice = (WLBTextViewDark) itemView.findViewById(R.id.txt_discount_unit_price);
            mTxtTaxUnitPrice = (WLBTextViewDark) itemView.findViewById(R.id.txt_tax_unit_price);
            mTxtBillType = (WLBTextViewDark) itemView.findViewById(R.id.txt_bill_type);
            View line = itemView.findViewById(R.id.dash_divider);
            // The dash divider is switched to software rendering because dashed strokes are
            // commonly drawn as solid lines under hardware acceleration.
            line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        /**
         * Sets full name, date, discount and bill type as given. Both prices are formatted through
         * DecimalUtils.priceToZeroWithStr and prefixed with "¥". Holders are reused across
         * positions, so each field set here is overwritten on every bind.
         */
        @Override
        protected void bindDataToViewHolder(HistoryPrice.DetailBean data, int position) {
            mTxtFullName.setText(data.getCfullname());
            mTxtDate.setText(data.getDate());
            mTxtUnitPrice.setText("¥" + DecimalUtils.priceToZeroWithStr(data.getPrice()));
            mTxtDiscount.setText(data.getDiscount());
            mTxtDiscountUnitPrice.setText("¥" + DecimalUtils.priceToZeroWithStr(data.getDiscountprice()));
            mTxtBillType.setText(data.getVchname());
        }
    }

}
