/*
 * Lists BaseInfoGPTypeInfo entries in a load-more list using the baseinfo_gptype_listitem row.
 * viewHolder inflates the row, and the holder resolves three text views once. bindDataToViewHolder
 * shows the full name and user code plus an optional third line.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoGPTypeResponse;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class BaseListGPtypeAdapter extends LeptonLoadMoreAdapter<BaseInfoGPTypeResponse.BaseInfoGPTypeInfo> {
    /**
     * Context handed in by the caller and kept for the adapter's lifetime.
     */
    public Context mContext;

    public BaseListGPtypeAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater,
                                          ViewGroup parent, int paramInt) {
        View itemView = inflater.inflate(R.layout.baseinfo_gptype_listitem,
                parent, false);
        return new BaseListGPtypeViewHolder(itemView);
    }

    private class BaseListGPtypeViewHolder extends
            LeptonViewHolder<BaseInfoGPTypeResponse.BaseInfoGPTypeInfo> {
        private TextView tvFullName;
        private TextView tvUserCode;
        private TextView tvOhterInfo;

        public BaseListGPtypeViewHolder(View itemView) {
            super(itemView);
            // The ids tvFullName, tvUserCode and tvOhterInfo must exist in the inflated layout,
            // which BaseListGXTypeAdapter inflates as well.
            tvFullName = (TextView) itemView.findViewById(R.id.tvFullName);
            tvUserCode = (TextView) itemView.findViewById(R.id.tvUserCode);
            tvOhterInfo = (TextView) itemView.findViewById(R.id.tvOhterInfo);
        }

        /**
         * 绑定数据
         */
        @Override
        protected void bindDataToViewHolder(BaseInfoGPTypeResponse.BaseInfoGPTypeInfo item,
                                            int position) {
            tvFullName.setText(item.getFullname());
            tvUserCode.setText(item.getUsercode());
            // The third line shows kfullname only when it is non-null and non-empty; otherwise it
            // is set to GONE. Because both branches set visibility, a reused holder does not keep
            // a previous item's line.
            if(!StringUtils.isNullOrEmpty(item.getKfullname())){
                tvOhterInfo.setVisibility(View.VISIBLE);
                tvOhterInfo.setText(item.getKfullname());
            }else{
                tvOhterInfo.setVisibility(View.GONE);
            }
        }
    }
}
