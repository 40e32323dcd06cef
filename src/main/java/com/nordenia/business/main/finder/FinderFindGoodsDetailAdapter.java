/*
 * Fills the detail screen's list, where each row shows a left label and value and an optional
 * right label and value. Rows come from the parent adapter's list by position. The holder writes
 * all four texts and hides the right half when it has nothing to show.
 */
package com.nordenia.business.main.finder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.model.FinderFindGoodsDetailModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

public class FinderFindGoodsDetailAdapter extends FinderParentAdapter<FinderFindGoodsDetailModel> {




    public FinderFindGoodsDetailAdapter(Context context, ArrayList<FinderFindGoodsDetailModel> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_finder_findgoods_detail_list_item, parent, false);
        return new FinderFindGoodsDetailHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only creates FinderFindGoodsDetailHolder
     * instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((FinderFindGoodsDetailAdapter.FinderFindGoodsDetailHolder)holder).initView(position,datas.get(position));
    }

    public class FinderFindGoodsDetailHolder extends RecyclerView.ViewHolder {

        private RelativeLayout findgoods_detail_rlyt_item_right;

        private TextView findgoods_detail_item_leftlable;

        private TextView findgoods_detail_item_leftvalue;

        private TextView findgoods_detail_item_rightlable;

        private TextView findgoods_detail_item_rightvalue;

        public FinderFindGoodsDetailHolder(View itemView) {
            super(itemView);
            findgoods_detail_rlyt_item_right=itemView.findViewById(R.id.findgoods_detail_rlyt_item_right);
            findgoods_detail_item_leftlable=itemView.findViewById(R.id.findgoods_detail_item_leftlable);
            findgoods_detail_item_leftvalue=itemView.findViewById(R.id.findgoods_detail_item_leftvalue);
            findgoods_detail_item_rightlable=itemView.findViewById(R.id.findgoods_detail_item_rightlable);
            findgoods_detail_item_rightvalue=itemView.findViewById(R.id.findgoods_detail_item_rightvalue);
        }

        public void initView(int position,FinderFindGoodsDetailModel detailModel){
            findgoods_detail_item_leftlable.setText(detailModel.getLeftlable());
            findgoods_detail_item_leftvalue.setText(detailModel.getLeftvalue());
            findgoods_detail_item_rightlable.setText(detailModel.getRightlable());
            findgoods_detail_item_rightvalue.setText(detailModel.getRightvalue());

            // The right half is hidden only when both its label and value are null or empty; a row
            // with just one of them keeps it visible. The else branch is needed because holders
            // are recycled, so a holder that hid the right half for one row would otherwise stay
            // hidden when bound to a row that has right-side text.
            if(StringUtils.isNullOrEmpty(detailModel.getRightlable()) && StringUtils.isNullOrEmpty(detailModel.getRightvalue())){
                findgoods_detail_rlyt_item_right.setVisibility(View.GONE);
            }else {
                findgoods_detail_rlyt_item_right.setVisibility(View.VISIBLE);
            }
        }
    }
}
