/*
 * Builds rows for a paged list, each showing an entry's full name and user code in
 * adapter_listitem_basebtype, the same layout ListItemBaseBTypeAdapter uses.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCtypeModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

public class ListItemBaseBCtypeAdapter extends LeptonLoadMoreAdapter<BTypeInfoListModel.DetailModel>{

    public ListItemBaseBCtypeAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since the list
        // attaches rows itself.
        View treeItem = inflater.inflate(R.layout.adapter_listitem_basebtype, parent, false);
        return new ViewHolder(treeItem);
    }

    /**
     * Binds a BaseBCtypeModel.DetailBean; viewHolder returns a raw LeptonViewHolder, so this type
     * need not match the adapter's element type at compile time.
     */
    private class ViewHolder extends LeptonViewHolder<BaseBCtypeModel.DetailBean> {

        private WLBTextViewDark text_name;
        private WLBTextView text_number;

        public ViewHolder(View itemView) {
            super(itemView);
            text_name = (WLBTextViewDark) itemView.findViewById(R.id.text_name);
            text_number = (WLBTextView) itemView.findViewById(R.id.text_number);
        }

        @Override
        protected void bindDataToViewHolder(BaseBCtypeModel.DetailBean detailBean, int position) {
            // Both fields are set on every bind, so a recycled row never keeps the previous
            // entry's text.
            text_name.setText(detailBean.getFullname());
            text_number.setText(detailBean.getUsercode());
        }
    }
}
