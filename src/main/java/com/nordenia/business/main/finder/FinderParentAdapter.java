/*
 * Base adapter that holds a context and its own list of items for the finder lists, and can
 * replace the whole list while notifying the RecyclerView.
 */
package com.nordenia.business.main.finder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class FinderParentAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;

    protected ArrayList<T> datas;

    protected OnItemEventListener<T> onItemEventListener;

    public FinderParentAdapter(Context context, ArrayList<T> datas) {
        if (datas == null) {
            throw new IllegalArgumentException("FinderParentAdapter datas list can not be null. ");
        }
        this.context = context;
        // The items are copied into a fresh list, so later changes to the caller's list do not
        // reach the adapter until setDatas is called.
        this.datas =new ArrayList<>(0);
        this.datas.addAll(datas);
    }


    public void setDatas(ArrayList<T> datas) {
        if(datas == null)
            throw new IllegalArgumentException("FinderParentAdapter datas list can not be null. ");
        // Removal is announced with the old size before clearing, then insertion with the new
        // size. For 3 old items and 5 new ones that is removed(0,3) then inserted(0,5); an empty
        // new list sends only the removal.
        notifyItemRangeRemoved(0,this.datas.size());
        this.datas.clear();
        this.datas.addAll(datas);
        if(datas.size()>0)
            notifyItemRangeInserted(0, datas.size());
    }

    @Override
    public int getItemCount() {
        return (datas != null ? datas.size() : 0);
    }

    public void setOnItemEventListener(OnItemEventListener<T> onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
    }


    public interface OnItemEventListener<T> {
        void onItemClick(int position, T t);
    }
}
