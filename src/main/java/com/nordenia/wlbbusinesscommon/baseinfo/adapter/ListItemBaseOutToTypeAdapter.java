/*
 * Binds BaseOutToPtypeModel.DetailBean entries into the shared adapter_listitem_baseinfo rows,
 * putting the full name on the first line and getAfullname on the second. Like the in-to adapter,
 * it takes only the LiteHttp and needs no Context.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOutToPtypeModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

/**
 * 描述:用于扫码结果单转入快销品类型编号列表
 */

public class ListItemBaseOutToTypeAdapter extends LeptonLoadMoreAdapter<BaseOutToPtypeModel.DetailBean> {

    public ListItemBaseOutToTypeAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // Shares adapter_listitem_baseinfo with several sibling adapters, so renaming tvFullName
        // or tvUserCode in that layout breaks this holder too.
        View v = layoutInflater.inflate(R.layout.adapter_listitem_baseinfo, parent, false);

        return new BaseOutToTypeItemViewHolder(v);
    }

    private class BaseOutToTypeItemViewHolder extends LeptonViewHolder<BaseOutToPtypeModel.DetailBean> {
        private WLBTextViewDark tvFullName;
        private WLBTextView tvUserCode;

        public BaseOutToTypeItemViewHolder(View itemView) {
            super(itemView);

            tvFullName = itemView.findViewById(R.id.tvFullName);
            tvUserCode = itemView.findViewById(R.id.tvUserCode);
        }

        @Override
        protected void bindDataToViewHolder(BaseOutToPtypeModel.DetailBean data, int position) {
            tvFullName.setText(data.getFullname());
            // tvUserCode shows the afullname value here rather than a user code.
            tvUserCode.setText(data.getAfullname());
        }
    }
}
