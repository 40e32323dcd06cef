/*
 * Renders BaseInfoModel items in a load-more list. viewHolder inflates baseinfo_listitem, and the
 * holder resolves the name view and an EllipsizeTextView for the user code once.
 * bindDataToViewHolder copies the full name and user code into them with no other logic.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class BaseListItemAdapter extends LeptonLoadMoreAdapter<BaseInfoModel> {
    public Context mContext;

    public BaseListItemAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater,
                                          ViewGroup parent, int paramInt) {
        View itemView = inflater.inflate(R.layout.baseinfo_listitem,
                parent, false);
        return new BaseListItemViewHolder(itemView);
    }

    private class BaseListItemViewHolder extends
            LeptonViewHolder<BaseInfoModel> {
        private TextView tvFullName;
        private EllipsizeTextView tvUserCode;

        public BaseListItemViewHolder(View itemView) {
            super(itemView);
            tvFullName = (TextView) itemView.findViewById(R.id.tvFullName);
            // The user code view must be an EllipsizeTextView in the layout, since the lookup
            // result is cast to that type.
            tvUserCode = (EllipsizeTextView) itemView.findViewById(R.id.tvUserCode);
        }

        /**
         * 绑定数据
         */
        @Override
        protected void bindDataToViewHolder(BaseInfoModel item,
                                            int position) {
            // Both values are written unchanged on each bind, so a reused holder shows the current
            // item.
            tvFullName.setText(item.getFullname());
            tvUserCode.setText(item.getUsercode());
        }
    }
}
