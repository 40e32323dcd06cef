/*
 * Binds BaseInfoModel records into adapter_listitem_baseinfo rows, with a full name on the first
 * line and the user code on the second. The holder resolves both views once in its constructor.
 * Each bind then only sets text, with no checks, so whatever the model returns is shown as is.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

/**
 * 描述:基础资料列表用的adapter
 */

public class ListItemBaseInfoAdapter extends LeptonLoadMoreAdapter<BaseInfoModel> {

    public Context mContext;

    public ListItemBaseInfoAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // This row layout is shared with the in-to, out-to and operator adapters, which also look
        // up tvFullName and tvUserCode in it.
        View v = layoutInflater.inflate(R.layout.adapter_listitem_baseinfo, parent, false);
        return new BaseListItemViewHolder(v);
    }

    private class BaseListItemViewHolder extends LeptonViewHolder<BaseInfoModel> {
        private WLBTextViewDark tvFullName;
        private WLBTextView tvUserCode;

        public BaseListItemViewHolder(View itemView) {
            super(itemView);

            tvFullName = itemView.findViewById(R.id.tvFullName);
            tvUserCode = itemView.findViewById(R.id.tvUserCode);
        }

        @Override
        protected void bindDataToViewHolder(BaseInfoModel data, int position) {
            // The bind sets both lines on every call, so a recycled holder never keeps an earlier
            // item's text.
            tvFullName.setText(data.getFullname());
            tvUserCode.setText(data.getUsercode());
        }
    }
}
