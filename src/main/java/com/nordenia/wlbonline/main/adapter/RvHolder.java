/*
 * Base view holder that forwards a tap anywhere on its row to the RvListener with the tapped
 * view's id and the row's current adapter position; subclasses fill their views in bindHolder.
 */
package com.nordenia.wlbonline.main.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    protected RvListener mListener;

    public RvHolder(@NonNull View itemView, int viewType, final RvListener listener) {
        super(itemView);
        this.mListener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is itemView here, so the id reported is the row root's id, and the position is
                // read at tap time.
                mListener.onItemClick(v.getId(), getAdapterPosition());
            }
        });
    }

    public abstract void bindHolder(T model, int position);
}
