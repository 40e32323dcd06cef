/*
 * Lists operators in a load-more list, reusing the baseinfo_listitem row layout but filling only
 * its full-name view from each BaseOperatorModel's operatorname.
 */
package com.nordenia.business.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.baseinfo.model.BaseOperatorModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

public class BaseOperatorAdapter extends LeptonLoadMoreAdapter<BaseOperatorModel> {

    public Context mContext;

    public BaseOperatorAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        mContext = context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // Uses the same layout as the base-info list, so any other view in it keeps whatever the
        // layout declares.
        View view = layoutInflater.inflate(R.layout.baseinfo_listitem, parent, false);
        return new BaseOperatorHolder(view);
    }

    private class BaseOperatorHolder extends LeptonViewHolder<BaseOperatorModel> {

        private TextView tvFullName;

        public BaseOperatorHolder(View itemView) {
            super(itemView);
            tvFullName = itemView.findViewById(R.id.tvFullName);
        }

        @Override
        protected void bindDataToViewHolder(BaseOperatorModel baseInfoModel, int position) {
            // Reads the public operatorname field directly; each bind overwrites the text, so
            // recycled rows show the current operator.
            tvFullName.setText(baseInfoModel.operatorname);
        }
    }
}
