/*
 * Generic base adapter that leaves layout and holder choice to subclasses: onCreateViewHolder
 * inflates getLayoutId(viewType) and passes the view to getHolder, and onBindViewHolder hands each
 * list element and its position to the holder's bindHolder. The listener given to the constructor
 * is kept for subclasses to pass to their holders.
 */
package com.nordenia.wlbonline.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {

    protected Context mContext;
    private RecyclerView mRecyclerView;
    protected LayoutInflater mInflater;
    protected List<T> list;
    protected RvListener listener;

    public RvAdapter(Context context, List<T> list, RvListener listener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getHolder(mInflater.inflate(getLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RvHolder holder, int position) {
        holder.bindHolder(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read directly.
        return list.size();
    }

    protected abstract RvHolder getHolder(View view, int viewType);

    protected abstract int getLayoutId(int viewType);

    /**
     * Returns 0 for every position, so subclasses receive a single view type unless they override
     * this.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
