/*
 * Base holder for LeptonAdapter rows: a subclass binds one item of type T at its position, and
 * LeptonAdapter calls this for every non-footer position.
 */
package com.nordenia.wlbcore.view.wlbrecycleview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LeptonViewHolder<T>  extends RecyclerView.ViewHolder {
    public LeptonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 绑定数据
     *
     * @param o
     * @param position
     */
    protected abstract void bindDataToViewHolder(T o, int position);
}
