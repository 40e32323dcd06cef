/*
 * Builds rows for a paged list of BTypeInfoListModel.DetailModel entries, each showing a full name
 * and a user code in adapter_listitem_basebtype. viewHolder creates one ViewHolder per row view,
 * and bindDataToViewHolder fills both text fields from the item at that position.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

public class ListItemBaseBTypeAdapter extends LeptonLoadMoreAdapter<BTypeInfoListModel.DetailModel>{

    public ListItemBaseBTypeAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View treeItem = inflater.inflate(R.layout.adapter_listitem_basebtype, parent, false);
        return new ViewHolder(treeItem);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter, though it reads
     * nothing from it.
     */
    private class ViewHolder extends LeptonViewHolder<BTypeInfoListModel.DetailModel> {

        private WLBTextViewDark text_name;
        private WLBTextView text_number;

        public ViewHolder(View itemView) {
            super(itemView);
            text_name = (WLBTextViewDark) itemView.findViewById(R.id.text_name);
            text_number = (WLBTextView) itemView.findViewById(R.id.text_number);
        }

        @Override
        protected void bindDataToViewHolder(BTypeInfoListModel.DetailModel detailModel, int position) {
            // Both fields are set on every bind, so a recycled row never shows the previous
            // entry's text.
            text_name.setText(detailModel.getFullname());
            text_number.setText(detailModel.getUsercode());
        }

    }

}
