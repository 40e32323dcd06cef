/*
 * A load-more list adapter for an account's balance entries. Each entry is shown as a voucher row
 * with date, amount, voucher number with summary, and a debit/credit icon. Paging comes from the
 * LiteHttp handed to LeptonLoadMoreAdapter; this class only creates holders and binds each
 * DetailModel. Before rows bind, the caller must supply through setMap which positions start a new
 * date group. Tapping a row opens VoucherLookActivity for the entry's vchcode.
 */
package com.nordenia.wlbonline.board.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.activity.ActiveAccountBalanceInfoActivity;
import com.nordenia.wlbonline.board.model.ActiveAccountBalanceInfoModel;
import com.nordenia.wlbaifinance.voucher.activity.VoucherLookActivity;

import java.util.HashMap;

public class ActiveAccountBalanceInfoAdapter extends LeptonLoadMoreAdapter<ActiveAccountBalanceInfoModel.DetailModel> {

    private Context context;
    /**
     * Row position to "starts a date group" flag. It needs an entry for every position that gets
     * bound, because the Boolean is unboxed in bindDataToViewHolder.
     */
    private HashMap<Integer, Boolean> map;



    public void setMap(HashMap<Integer, Boolean> map) {
        this.map = map;
    }

    /**
     * The context is later cast to ActiveAccountBalanceInfoActivity when a row is tapped, so it
     * must be that activity.
     */
    public ActiveAccountBalanceInfoAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        this.context = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_active_account_balance_info, parent, false));
    }

    public class ViewHolder extends LeptonViewHolder<ActiveAccountBalanceInfoModel.DetailModel> {

        private LinearLayout bn_item;
        private View view_interval,divider_line;
        private TextView text_date,text_amount,text_summary;
        private ImageView img_direction;//借贷样图

        public ViewHolder(View viewItem) {
            super(viewItem);

            bn_item = viewItem.findViewById(R.id.bn_item);
            view_interval = viewItem.findViewById(R.id.view_interval);
            divider_line = viewItem.findViewById(R.id.divider_line);
            text_date = viewItem.findViewById(R.id.text_date);
            text_amount = viewItem.findViewById(R.id.text_amount);
            text_summary = viewItem.findViewById(R.id.text_summary);
            img_direction = viewItem.findViewById(R.id.img_direction);
        }

        @Override
        protected void bindDataToViewHolder(ActiveAccountBalanceInfoModel.DetailModel detailModel,int position) {
            // A group-start row shows its date and a spacer above it. Other rows hide both and
            // show a thin divider. Both branches set all three views because holders are recycled.
            if (map.get(position)){
                text_date.setVisibility(View.VISIBLE);
                view_interval.setVisibility(View.VISIBLE);
                divider_line.setVisibility(View.GONE);
            }else {
                text_date.setVisibility(View.GONE);
                view_interval.setVisibility(View.GONE);
                divider_line.setVisibility(View.VISIBLE);

            }

            // Only the directions 借 and 贷 set an icon; any other value leaves the image the
            // recycled view already had.
            if (detailModel.getDirection().equals("借")){
                img_direction.setImageResource(R.drawable.icon_jie);
            } else if(detailModel.getDirection().equals("贷")){
                img_direction.setImageResource(R.drawable.icon_dai);
            }


            text_date.setText(detailModel.getDate());
            text_amount.setText("¥ "+ DecimalUtils.FinanceTotalFormat(detailModel.getTotal()));
            // Voucher number and summary share one line, separated by two spaces.
            text_summary.setText(detailModel.getVoucherno()+"  "+detailModel.getSummary());

            // The listener captures this row's detailModel, so a rebind replaces it with the new
            // entry's vchcode.
            bn_item.setOnClickListener(view -> VoucherLookActivity.startActivity((ActiveAccountBalanceInfoActivity) context, detailModel.getVchcode()));
        }
    }

}
