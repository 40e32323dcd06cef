/*
 * Lists BaseBlockNoInfo entries in a load-more list. viewHolder inflates item_base_block_no, and
 * the holder resolves its text views and two date containers once. bindDataToViewHolder then
 * copies block number, arrival date, warehouse name and both dates into them. Each bind sets
 * visibility and the title text in both branches, so whatever an earlier item left on a holder is
 * replaced.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfo;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class BaseBlockNoAdapter extends LeptonLoadMoreAdapter<BaseBlockNoInfo> {

    public BaseBlockNoAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int paramInt) {
        View itemView = inflater.inflate(R.layout.item_base_block_no, parent, false);
        return new BaseBlockViewHolder(itemView);
    }

    private class BaseBlockViewHolder extends LeptonViewHolder<BaseBlockNoInfo> {
        private TextView tvBlockNo;
        private TextView tvArriveDate;
        private TextView tvKFullname;
        private TextView productdate;
        private TextView expiredate;
        private TextView txtKTitleName;
        /**
         * Containers around the two date texts; they are shown or hidden as a pair.
         */
        private RelativeLayout productdateBackgroud;
        private RelativeLayout expiredateBackgroud;

        public BaseBlockViewHolder(View itemView) {
            super(itemView);
            tvBlockNo = (TextView) itemView.findViewById(R.id.item_base_block_no);
            tvArriveDate = (TextView) itemView.findViewById(R.id.item_base_arrivedate);
            tvKFullname = (TextView) itemView.findViewById(R.id.item_base_warehouse);
            productdate = (TextView) itemView.findViewById(R.id.item_base_productdate);
            expiredate = (TextView) itemView.findViewById(R.id.item_base_expiredate);
            txtKTitleName = (TextView) itemView.findViewById(R.id.item_base_warehouse_textVoew);
            productdateBackgroud = (RelativeLayout) itemView.findViewById(R.id.productdate_RelativeLayout);
            expiredateBackgroud = (RelativeLayout) itemView.findViewById(R.id.expiredate_RelativeLayout);
        }

        /**
         * 绑定数据
         */
        @Override
        protected void bindDataToViewHolder(BaseBlockNoInfo item, int position) {
            tvBlockNo.setText(item.getBlockno());
            tvArriveDate.setText(item.getArrivedate());
            tvKFullname.setText(item.getKfullname());
            productdate.setText(item.getProductdate());
            expiredate.setText(item.getExpiredate());
            // The production-date and expiry-date rows are hidden together only when both strings
            // are empty. If either has text, both rows are shown, so an item with only an expiry
            // date still shows an empty production-date row.
            if (item.getProductdate().length() == 0 && item.getExpiredate().length() == 0) {
                productdateBackgroud.setVisibility(View.GONE);
                expiredateBackgroud.setVisibility(View.GONE);
            } else {
                productdateBackgroud.setVisibility(View.VISIBLE);
                expiredateBackgroud.setVisibility(View.VISIBLE);
            }
            // A non-empty ktitlename replaces the warehouse label; null or empty falls back to the
            // fixed label 仓库:, so the row does not keep an earlier item's title.
            if (!StringUtils.isNullOrEmpty(item.getKtitlename())) {
                txtKTitleName.setText(item.getKtitlename());
            } else {
                txtKTitleName.setText("仓库:");
            }
        }
    }
}
