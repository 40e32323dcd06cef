/*
 * Binds each detail row of an operator's per-account balance report into a list item and opens the
 * voucher viewer when a row is tapped. The load-more base class is built with the given LiteHttp,
 * viewHolder inflates the row layout, and ViewHolder.bindDataToViewHolder fills it from a
 * DetailModel. Whether a row starts a new group comes from a position-to-flag map that the owner
 * passes in through setMap before rows are bound. The Context given to the constructor is cast to
 * ActiveAccountBalanceInfoActivity when a row is clicked.
 */
package com.nordenia.wlbaifinance.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbonline.board.activity.ActiveAccountBalanceInfoActivity;
import com.nordenia.wlbaifinance.report.model.ActiveAccountBalanceInfoModel;
import com.nordenia.wlbaifinance.voucher.activity.VoucherLookActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.HashMap;

/**
 * 经办人分户余额详细数据adapter
 */
public class ActiveAccountBalanceInfoAdapter extends LeptonLoadMoreAdapter<ActiveAccountBalanceInfoModel.DetailModel> {

    // item点击跳转Context
    private Context context;
    /**
     * Per-position flag: true shows the date and month gap, false shows the divider line. It must
     * hold a non-null entry for every bound position, because the value is unboxed directly during
     * binding.
     */
    private HashMap<Integer, Boolean> map;

    public void setMap(HashMap<Integer, Boolean> map) {
        this.map = map;
    }

    public ActiveAccountBalanceInfoAdapter(Context context, LiteHttp litHttp) {
        super(litHttp);
        this.context = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_active_account_balance_info, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends LeptonViewHolder<ActiveAccountBalanceInfoModel.DetailModel> {

        private LinearLayout bn_item;
        // 月份间隔布局
        private View view_interval;
        // 隐藏间隔布局时显示的分割线
        private View divider_line;

        private TextView text_date;
        private TextView text_amount;
        private TextView text_summary;
        // 借或贷图标
        private ImageView img_direction;

        public ViewHolder(View itemView) {
            super(itemView);

            bn_item = (LinearLayout) itemView.findViewById(R.id.bn_item);

            view_interval = itemView.findViewById(R.id.view_interval);
            divider_line = itemView.findViewById(R.id.divider_line);

            text_date = (TextView) itemView.findViewById(R.id.text_date);
            text_amount = (TextView) itemView.findViewById(R.id.text_amount);
            text_summary = (TextView) itemView.findViewById(R.id.text_summary);

            img_direction = (ImageView) itemView.findViewById(R.id.img_direction);
        }

        @Override
        protected void bindDataToViewHolder(final ActiveAccountBalanceInfoModel.DetailModel model, int position) {
            // The date and interval are shown together and the divider is their inverse, so a row
            // either opens a new month group or sits under a thin line. Both branches set all
            // three views because a recycled holder keeps the visibility of the row it showed
            // before.
            if (map.get(position)) {
                text_date.setVisibility(View.VISIBLE);
                view_interval.setVisibility(View.VISIBLE);
                divider_line.setVisibility(View.GONE);
            } else {
                text_date.setVisibility(View.GONE);
                view_interval.setVisibility(View.GONE);
                divider_line.setVisibility(View.VISIBLE);
            }

            // Only the two literal directions choose an icon, and with any other value this call
            // sets no image. direction must be non-null.
            if (model.getDirection().equals("借")) {
                img_direction.setImageResource(R.drawable.icon_jie);
            } else if (model.getDirection().equals("贷")) {
                img_direction.setImageResource(R.drawable.icon_dai);
            }

            text_date.setText(model.getDate());
            text_amount.setText("￥ " + ComFunc.FinanceTotalFormat(model.getTotal()));
            // Voucher number and summary are joined by two spaces, so 0012 and Rent become "0012
            // Rent".
            text_summary.setText(model.getVoucherno() + "  " + model.getSummary());

            bn_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the voucher by its vchcode. The click works only when the adapter was
                    // built with an ActiveAccountBalanceInfoActivity, since the context is cast to
                    // that type.
                    VoucherLookActivity.startActivity((ActiveAccountBalanceInfoActivity) context, model.getVchcode());
                }
            });
        }
    }
}
