/*
 * Base holder for every LeptonAdapter row; subclasses fill their views from one item in
 * bindDataToViewHolder.
 */
package com.telvolia.core.view.leptonview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LeptonViewHolder<T> extends RecyclerView.ViewHolder {

    public LeptonViewHolder( View itemView) {
        super(itemView);
    }
    protected abstract void bindDataToViewHolder(T itemData, int pos);
}
