/*
 * Shows goods detail rows, each holding a left and a right label/value pair from a
 * FinderFindGoodsDetailModel in the base class's datas list. Binding copies all four strings into
 * the row and hides the right half when both right strings are reported empty, so a row can carry
 * a single pair. There is one view type and no tap handling.
 */
package com.nordenia.wlbonline.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbonline.main.model.FinderFindGoodsDetailModel;

import java.util.ArrayList;

public class FinderFindGoodsDetailAdapter extends FinderParentAdapter<FinderFindGoodsDetailModel> {

    public FinderFindGoodsDetailAdapter(Context context, ArrayList<FinderFindGoodsDetailModel> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(
                niuedu.com.R.layout.layout_finder_findgoods_detail_list_item, parent, false);
        return new FinderFindGoodsDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FinderFindGoodsDetailHolder goodsDetailHolder = (FinderFindGoodsDetailHolder) holder;
        goodsDetailHolder.initView(position, datas.get(position));
    }

    public class FinderFindGoodsDetailHolder extends RecyclerView.ViewHolder {

        /**
         * The container of the right pair, and the only view whose visibility changes on bind.
         */
        private RelativeLayout findgoods_detail_rlyt_item_right;
        private TextView findgoods_detail_item_leftlable;
        private TextView findgoods_detail_item_leftvalue;
        private TextView findgoods_detail_item_rightlable;
        private TextView findgoods_detail_item_rightvalue;

        public FinderFindGoodsDetailHolder(View itemView) {
            super(itemView);
            findgoods_detail_rlyt_item_right = itemView.findViewById(niuedu.com.R.id.findgoods_detail_rlyt_item_right);
            findgoods_detail_item_leftlable = itemView.findViewById(niuedu.com.R.id.findgoods_detail_item_leftlable);
            findgoods_detail_item_leftvalue = itemView.findViewById(niuedu.com.R.id.findgoods_detail_item_leftvalue);
            findgoods_detail_item_rightlable = itemView.findViewById(niuedu.com.R.id.findgoods_detail_item_rightlable);
            findgoods_detail_item_rightvalue = itemView.findViewById(niuedu.com.R.id.findgoods_detail_item_rightvalue);
        }

        public void initView(int position, FinderFindGoodsDetailModel model) {
            // All four texts are set before the visibility check, so the right-side text views
            // hold their strings even while their container is hidden.
            findgoods_detail_item_leftlable.setText(model.getLeftlable());
            findgoods_detail_item_leftvalue.setText(model.getLeftvalue());
            findgoods_detail_item_rightlable.setText(model.getRightlable());
            findgoods_detail_item_rightvalue.setText(model.getRightvalue());

            // Both right strings must be empty to hide the right half. A label with an empty
            // value, or a value with an empty label, keeps it visible.
            if (StringUtils.isNullOrEmpty(model.getRightlable()) && StringUtils.isNullOrEmpty(model.getRightvalue())) {
                findgoods_detail_rlyt_item_right.setVisibility(View.GONE);
            } else {
                // This branch is needed because holders are reused. Without it, a row whose right
                // half was once hidden would stay hidden after being bound to a model with right
                // data.
                findgoods_detail_rlyt_item_right.setVisibility(View.VISIBLE);
            }
        }
    }
}
