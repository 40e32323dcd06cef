/*
 * Adapts the operator's voucher list into rows that show the summary, the amount, and the date
 * with the voucher number, and it opens the voucher viewer when a row is tapped. viewHolder
 * inflates the row layout and wraps it in the inner viewHolder class. That class's
 * bindDataToViewHolder fills the texts from a DetailModel and sets the click listener. The Context
 * given to the constructor must be an ActiveVoucherListActivity, because it is cast to that type
 * when a row is clicked.
 */
package com.nordenia.wlbaifinance.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbaifinance.report.activity.ActiveVoucherListActivity;
import com.nordenia.wlbaifinance.report.model.ActiveVoucherListModel;
import com.nordenia.wlbaifinance.voucher.activity.VoucherLookActivity;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

/**
 * 经办人凭证列表Adapter
 */
public class ActiveVoucherListAdapter extends LeptonLoadMoreAdapter<ActiveVoucherListModel.DetailModel> {

    // item点击需要跳转的Context
    private Context context;

    public ActiveVoucherListAdapter(LiteHttp liteHttp, Context context) {
        super(liteHttp);
        this.context = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_active_voucher_list, viewGroup, false);
        return new viewHolder(view);
    }

    public class viewHolder extends LeptonViewHolder<ActiveVoucherListModel.DetailModel> {

        // 摘要
        private WLBTextView text_summary;
        // 合计
        private TextView text_total;
        // 日期与凭证号
        private TextView text_date;

        public viewHolder(View itemView) {
            super(itemView);

            text_summary = (WLBTextView) itemView.findViewById(R.id.text_summary);
            text_total = (TextView) itemView.findViewById(R.id.text_total);
            text_date = (TextView) itemView.findViewById(R.id.text_date);
        }

        @Override
        protected void bindDataToViewHolder(final ActiveVoucherListModel.DetailModel model, int position) {
            text_summary.setText(model.getSummary());
            text_total.setText("￥ " + ComFunc.FinanceTotalFormat(model.getTotal()));
            // Date and voucher number share one line, with three spaces between them.
            text_date.setText(model.getDate() + "   " + model.getVoucherno());

            // The listener is replaced on each bind, so a recycled row always opens the voucher of
            // the model it now shows, looked up by vchcode.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VoucherLookActivity.startActivity((ActiveVoucherListActivity) context, model.getVchcode());
                }
            });
        }
    }
}
