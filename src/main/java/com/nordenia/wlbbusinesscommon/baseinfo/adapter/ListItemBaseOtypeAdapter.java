/*
 * Binds BaseOTypeModel entries into adapter_listitem_basebtype rows, with the full name in
 * text_name and getAfullname in text_number. The holder finds both views once, at construction,
 * and each bind overwrites both, so recycled rows carry nothing over.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOTypeModelResponse;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

/**
 * 描述:快销品类别用的adapter
 */
public class ListItemBaseOtypeAdapter extends LeptonLoadMoreAdapter<BaseOTypeModelResponse>{
    public Context mContext;

    public ListItemBaseOtypeAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext=context;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // This adapter inflates the adapter_listitem_basebtype layout rather than the shared
        // baseinfo row, so its view ids are text_name and text_number.
        View v = layoutInflater.inflate(R.layout.adapter_listitem_basebtype, parent, false);
        return new BaseOTypeHolder(v);
    }
    /**
     * This holder is public, unlike the private holders of the sibling adapters, and is typed on
     * the nested BaseOTypeModel.
     */
    public class BaseOTypeHolder extends LeptonViewHolder<BaseOTypeModelResponse.BaseOTypeModel> {
        private WLBTextViewDark text_name;
        private WLBTextView text_number;
        public BaseOTypeHolder(View itemView) {
            super(itemView);
            text_name=itemView.findViewById(R.id.text_name);
            text_number=itemView.findViewById(R.id.text_number);
        }

        @Override
        protected void bindDataToViewHolder(BaseOTypeModelResponse.BaseOTypeModel data, int position) {
             text_name.setText(data.getFullname());
            // The number line is filled from getAfullname, not from a user code.
            text_number.setText(data.getAfullname());
        }
    }
}
