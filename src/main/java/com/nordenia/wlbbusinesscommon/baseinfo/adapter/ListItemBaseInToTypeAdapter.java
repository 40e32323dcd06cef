/*
 * Binds BaseInToPtypeModel.DetailBean entries into the shared adapter_listitem_baseinfo row,
 * writing a full name and an afullname per item. Unlike most adapters in this package, it takes no
 * Context, only the LiteHttp passed to the base adapter.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInToPtypeModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

/**
 * 描述:用于扫码结果转入商品类别编号列表
 */
public class ListItemBaseInToTypeAdapter extends LeptonLoadMoreAdapter<BaseInToPtypeModel.DetailBean> {
    public ListItemBaseInToTypeAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // The same row layout is used by the base-info, operator and out-to adapters, so its view
        // ids must stay in line with all of them.
        View v = layoutInflater.inflate(R.layout.adapter_listitem_baseinfo, parent, false);

        return new BaseInToTypeItemViewHolder(v);
    }

    private class BaseInToTypeItemViewHolder extends LeptonViewHolder<BaseInToPtypeModel.DetailBean> {
        private WLBTextViewDark tvFullName;
        private WLBTextView tvUserCode;

        public BaseInToTypeItemViewHolder(View itemView) {
            super(itemView);

            tvFullName = itemView.findViewById(R.id.tvFullName);
            tvUserCode = itemView.findViewById(R.id.tvUserCode);
        }

        @Override
        protected void bindDataToViewHolder(BaseInToPtypeModel.DetailBean data, int position) {
            tvFullName.setText(data.getFullname());
            // The layout's second line, tvUserCode, is filled from getAfullname, not from
            // getUsercode.
            tvUserCode.setText(data.getAfullname());
        }
    }
}
