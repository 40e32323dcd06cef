/*
 * Shows each BaseOperatorModel as one row of the shared baseinfo_listitem layout, writing only the
 * operatorname field into tvFullName. The LiteHttp instance is only handed to the
 * LeptonLoadMoreAdapter base, and the stored context is not read by this code.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOperatorModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class BaseOperatorAdapter extends LeptonLoadMoreAdapter<BaseOperatorModel> {
    public Context mContext;

    public BaseOperatorAdapter(Context mContext, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = mContext;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.baseinfo_listitem, viewGroup, false);
        return new BaseOperatorHolder(view);
    }

    private class BaseOperatorHolder extends LeptonViewHolder<BaseOperatorModel> {

        private TextView tvFullName;

        public BaseOperatorHolder(View itemView) {
            super(itemView);
            tvFullName = itemView.findViewById(R.id.tvFullName);
        }

        @Override
        protected void bindDataToViewHolder(final BaseOperatorModel mData, int i) {
            // Set on every bind, so a recycled row always shows the current operator's name
            // instead of the previous one.
            tvFullName.setText(mData.operatorname);
        }
    }
}
