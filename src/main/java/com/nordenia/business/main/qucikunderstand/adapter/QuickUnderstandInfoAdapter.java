/*
 * Supplies a RecyclerView with one row per detail entry of a QuickUnderstandInfoModel. Each row is
 * inflated from a fixed layout. The count stays zero until a model arrives through
 * setQuickUnderstandInfoModel, which also redraws every row.
 */
package com.nordenia.business.main.qucikunderstand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.qucikunderstand.model.QuickUnderstandInfoModel;
import com.nordenia.wlbmiddleware.R;

/**
 * 快速了解详情界面Adapter
 */
public class QuickUnderstandInfoAdapter extends RecyclerView.Adapter<QuickUnderstandInfoAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setQuickUnderstandInfoModel is called; getItemCount reads it.
     */
    private QuickUnderstandInfoModel model;

    public QuickUnderstandInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole model and calls notifyDataSetChanged, so the item count and all rows are
     * recomputed together.
     */
    public void setQuickUnderstandInfoModel(QuickUnderstandInfoModel model) {
        this.model = model;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_quick_understand_info, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With no model the list is empty. A model whose detail is null also gives zero, because
        // getDetail returns an empty list in that case.
        if (model == null) return 0;
        return model.getDetail().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
