/*
 * Binds BaseOperatorModel records into the shared adapter_listitem_baseinfo rows. Only tvFullName
 * is filled, from the model's operatorname field. Other views in that layout, such as tvUserCode,
 * keep whatever the layout gives them.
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
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;

public class ListItemBaseOperatorAdapter extends LeptonLoadMoreAdapter<BaseOperatorModel> {

    public Context mContext;

    public ListItemBaseOperatorAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.adapter_listitem_baseinfo, parent, false);
        return new BaseOperatorHolder(v);
    }

    private class BaseOperatorHolder extends LeptonViewHolder<BaseOperatorModel> {
        /**
         * Declared as a plain TextView, so it accepts whichever TextView subclass the shared
         * layout uses for this id.
         */
        private TextView tvFullName;

        public BaseOperatorHolder(View itemView) {
            super(itemView);

            tvFullName = itemView.findViewById(R.id.tvFullName);
        }

        @Override
        protected void bindDataToViewHolder(BaseOperatorModel data, int position) {
            // Reads the public operatorname field directly; the model offers no getter here.
            tvFullName.setText(data.operatorname);
        }
    }
}
