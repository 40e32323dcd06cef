/*
 * Generic base holder for list rows; subclasses implement bindDataToViewHolder, which the adapter
 * calls for each data row.
 */
package com.nordenia.wlbonline.report.adapter;

import android.view.View;

import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;

public abstract class VisitStoreListLeptonViewHolder<T> extends LeptonViewHolder<T> {

    public VisitStoreListLeptonViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public abstract void bindDataToViewHolder(T data, int position);
}
