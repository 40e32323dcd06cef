/*
 * Builds the rows of a load-more list of BaseBCInfoModel items. viewHolder inflates the
 * baseinfo_bctype_listitem layout and wraps it in a holder that looks up its views once.
 * bindDataToViewHolder then fills those views from one item. The Context kept by the adapter is
 * used only by the holder, to load the two location icons.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class BCtypeInfoListAdapter extends LeptonLoadMoreAdapter<BaseBCInfoModel> {

    /**
     * Source of resources for the address icons; the holder reaches it through the enclosing
     * adapter instance.
     */
    private Context mContext;

    public BCtypeInfoListAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewPager) {
        View itemView = inflater.inflate(R.layout.baseinfo_bctype_listitem, parent, false);
        return new BCtypeInfoListViewHolder(itemView);
    }

    private class BCtypeInfoListViewHolder extends LeptonViewHolder<BaseBCInfoModel> {

        private LinearLayout ll_bg;
        private TextView tvFullName;
        private TextView tvDistance;
        private TextView tvAddress;
        public BCtypeInfoListViewHolder(View itemView) {
            super(itemView);
            ll_bg = (LinearLayout)itemView.findViewById(R.id.ll_bg);
            tvFullName = (TextView) itemView.findViewById(R.id.tvFullName);
            tvDistance = (TextView) itemView.findViewById(R.id.tvDistance);
            tvAddress = (TextView)itemView.findViewById(R.id.bctype_tv_address);
        }

        /**
         * 绑定数据
         */
        @Override
        protected void bindDataToViewHolder(BaseBCInfoModel item, int position) {
            tvFullName.setText(item.getFullname());
            tvDistance.setText(item.getDistance());
            // Both branches set a colour, so a holder bound again does not keep an earlier item's
            // highlight; isColor true gives yellow and false gives white.
            if (item.isColor()) {
                ll_bg.setBackgroundColor(Color.YELLOW);
            } else {
                ll_bg.setBackgroundColor(Color.WHITE);
            }

            // A null or empty address shows the unselected location icon with the
            // warn_none_address string; any other text shows the selected icon and the address
            // itself.
            if(StringUtils.isNullOrEmpty(item.getAddress())){
                Drawable noAddressDrawable;
                noAddressDrawable = mContext.getResources().getDrawable(R.drawable.ic_location_un_selected);
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // here to its minimum size; the else branch does the same for its icon.
                noAddressDrawable.setBounds(0, 0, noAddressDrawable.getMinimumWidth(), noAddressDrawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(noAddressDrawable,null, null,null);
                tvAddress.setText(R.string.warn_none_address);
            }
            else {
                Drawable locatedDrawable;
                locatedDrawable = mContext.getResources().getDrawable(R.drawable.ic_location_selected);
                locatedDrawable.setBounds(0, 0, locatedDrawable.getMinimumWidth(), locatedDrawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(locatedDrawable,null, null,null);
                tvAddress.setText(item.getAddress());
            }
        }
    }
}
