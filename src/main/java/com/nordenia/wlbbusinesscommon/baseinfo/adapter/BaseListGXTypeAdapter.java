/*
 * Lists BaseInfoGXTypeInfo entries with the same baseinfo_gptype_listitem row as
 * BaseListGPtypeAdapter. viewHolder inflates the row, and the holder resolves three text views
 * once. bindDataToViewHolder shows the full name and user code plus an optional third line.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoGXTypeResponse;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class BaseListGXTypeAdapter extends LeptonLoadMoreAdapter<BaseInfoGXTypeResponse.BaseInfoGXTypeInfo> {
    /**
     * Context passed in at construction and kept for the adapter's lifetime.
     */
    public Context mContext;

    public BaseListGXTypeAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater,
                                          ViewGroup parent, int paramInt) {
        View itemView = inflater.inflate(R.layout.baseinfo_gptype_listitem,
                parent, false);
        // The holder looks up the same three ids as the GP holder but binds a different item type.
        return new BaseListGXTypeViewHolder(itemView);
    }

    private class BaseListGXTypeViewHolder extends
            LeptonViewHolder<BaseInfoGXTypeResponse.BaseInfoGXTypeInfo> {
        private TextView tvFullName;
        private TextView tvUserCode;
        private TextView tvOhterInfo;

        public BaseListGXTypeViewHolder(View itemView) {
            super(itemView);
            tvFullName = (TextView) itemView.findViewById(R.id.tvFullName);
            tvUserCode = (TextView) itemView.findViewById(R.id.tvUserCode);
            tvOhterInfo = (TextView) itemView.findViewById(R.id.tvOhterInfo);
        }

        /**
        * 绑定数据
        */
        @Override
        protected void bindDataToViewHolder(BaseInfoGXTypeResponse.BaseInfoGXTypeInfo item,
                                            int position) {
            tvFullName.setText(item.getFullname());
            tvUserCode.setText(item.getUsercode());
            // Here the third line carries wgfullname instead of kfullname, and a null or empty
            // value hides it with GONE. Setting visibility in both branches stops a reused holder
            // from showing the previous item's text.
            if(!StringUtils.isNullOrEmpty(item.getWgfullname())){
                tvOhterInfo.setVisibility(View.VISIBLE);
                tvOhterInfo.setText(item.getWgfullname());
            }else{
                tvOhterInfo.setVisibility(View.GONE);
            }
        }
    }
}
