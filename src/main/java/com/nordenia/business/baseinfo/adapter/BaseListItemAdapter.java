/*
 * Shows base-info records in a load-more list, one baseinfo_listitem row per BaseInfoModel with
 * its full name and user code. The adapter only inflates rows and fills the two text views; rows
 * have no listeners and hold no state.
 */
package com.nordenia.business.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

public class BaseListItemAdapter extends LeptonLoadMoreAdapter<BaseInfoModel> {

    public Context mContext;

    public BaseListItemAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // Every view type gets the same layout, since viewType is ignored.
        View view = layoutInflater.inflate(R.layout.baseinfo_listitem, parent, false);
        return new BaseListItemViewHolder(view);
    }

    private class BaseListItemViewHolder extends LeptonViewHolder<BaseInfoModel>{

        private TextView tvFullName,tvUserCode;

        public BaseListItemViewHolder(View itemView) {
            super(itemView);
            tvFullName = itemView.findViewById(R.id.tvFullName);
            tvUserCode = itemView.findViewById(R.id.tvUserCode);
        }

        @Override
        protected void bindDataToViewHolder(BaseInfoModel baseInfoModel, int position) {
            // Both texts are replaced on each bind, so a recycled row never keeps the previous
            // record's values.
            tvFullName.setText(baseInfoModel.getFullname());
            tvUserCode.setText(baseInfoModel.getUsercode());
        }
    }
}
