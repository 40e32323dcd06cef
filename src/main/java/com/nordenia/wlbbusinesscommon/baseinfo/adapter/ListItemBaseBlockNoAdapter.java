/*
 * Renders a paged list of block-number records, showing the block number, arrival date, warehouse,
 * production and expiry dates and a custom4 field. Each bind fills every text field, then decides
 * which optional rows show. The two date rows are shown or hidden together, the custom4 row
 * follows ConfigComm.showCustom4, and the warehouse label comes from the record or falls back to a
 * fixed default.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BaseBlockNoInfo;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

public class ListItemBaseBlockNoAdapter extends LeptonLoadMoreAdapter<BaseBlockNoInfo>{

    public ListItemBaseBlockNoAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View treeItem = inflater.inflate(R.layout.adapter_listitem_baseblockno, parent, false);
        return new ListItemBaseBlockNoViewHolder(treeItem);
    }

    private class ListItemBaseBlockNoViewHolder extends LeptonViewHolder<BaseBlockNoInfo>{
        private WLBTextViewDark tvBlockNo;
        private WLBTextViewDark tvArriveDate;
        private WLBTextViewDark tvKFullname;
        private WLBTextViewDark productdate;
        private WLBTextViewDark expiredate;
        private WLBTextViewDark tvcustom4;
        private WLBTextView txtKTitleName;
        /**
         * Container rows for the optional fields. Their visibility is set on every bind, so
         * recycled rows never keep a previous record's state.
         */
        private RelativeLayout productdateBackgroud,expiredateBackgroud;
        private RelativeLayout custom4Layout;

        public ListItemBaseBlockNoViewHolder(View itemView) {
            super(itemView);
            tvBlockNo = (WLBTextViewDark) itemView.findViewById(R.id.item_base_block_no);
            tvArriveDate = (WLBTextViewDark) itemView.findViewById(R.id.item_base_arrivedate);
            tvKFullname = (WLBTextViewDark) itemView.findViewById(R.id.item_base_warehouse);
            productdate = (WLBTextViewDark) itemView.findViewById(R.id.item_base_productdate);
            expiredate = (WLBTextViewDark) itemView.findViewById(R.id.item_base_expiredate);
            txtKTitleName = (WLBTextView) itemView.findViewById(R.id.item_base_warehouse_textVoew);
            productdateBackgroud=(RelativeLayout)itemView.findViewById(R.id.productdate_RelativeLayout);
            expiredateBackgroud=(RelativeLayout)itemView.findViewById(R.id.expiredate_RelativeLayout);
            tvcustom4=(WLBTextViewDark)itemView.findViewById(R.id.item_base_custom4);
            custom4Layout=(RelativeLayout) itemView.findViewById(R.id.custom4_RelativeLayout);
        }

        @Override
        protected void bindDataToViewHolder(BaseBlockNoInfo baseBlockNoInfo, int position) {
            tvBlockNo.setText(baseBlockNoInfo.getBlockno());
            tvArriveDate.setText(baseBlockNoInfo.getArrivedate());
            tvKFullname.setText(baseBlockNoInfo.getKfullname());
            productdate.setText(baseBlockNoInfo.getProductdate());
            expiredate.setText(baseBlockNoInfo.getExpiredate());
            // The custom4 text is set even when its row ends up hidden below.
            tvcustom4.setText(baseBlockNoInfo.getCustom4());
            // Both date rows hide only when both dates are empty; if just one date has a value,
            // both rows show. For example, a production date with an empty expiry date still shows
            // a blank expiry row. Neither getter may return null, since length() is called on
            // each.
            if(baseBlockNoInfo.getProductdate().length()==0 && baseBlockNoInfo.getExpiredate().length()==0){
                productdateBackgroud.setVisibility(View.GONE);
                expiredateBackgroud.setVisibility(View.GONE);
            }else{
                productdateBackgroud.setVisibility(View.VISIBLE);
                expiredateBackgroud.setVisibility(View.VISIBLE);
            }
            // A warehouse caption supplied by the record wins; a null or empty one falls back to
            // the fixed default label.
            if(!StringUtils.isNullOrEmpty(baseBlockNoInfo.getKtitlename())){
                txtKTitleName.setText(baseBlockNoInfo.getKtitlename());
            }else{
                txtKTitleName.setText("仓库:");
            }
            // The record's hascustom4 flag is interpreted by ConfigComm.showCustom4, and the label
            // container and the value are shown or hidden together.
            if(ConfigComm.showCustom4(baseBlockNoInfo.getHascustom4())){
                custom4Layout.setVisibility(View.VISIBLE);
                tvcustom4.setVisibility(View.VISIBLE);
            }else{
                custom4Layout.setVisibility(View.GONE);
                tvcustom4.setVisibility(View.GONE);
            }
        }
    }

}
