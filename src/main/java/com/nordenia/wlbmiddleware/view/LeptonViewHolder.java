/*
 * Base holder for LeptonAdapter rows: the adapter calls bindDataToViewHolder with the item and
 * position of every non-footer row.
 */
package com.nordenia.wlbmiddleware.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 封装 ViewHolder，扩充 数据 & 子view 交互支持 （根据需求添加）
 */
public abstract class LeptonViewHolder<T> extends RecyclerView.ViewHolder {
    public LeptonViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void bindDataToViewHolder(T t, int position);
}
