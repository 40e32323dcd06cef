/*
 * RecyclerView base adapter that keeps its own copy of a non-null item list, replaces that list
 * while notifying removal and insertion, and holds an item click listener for subclasses to call.
 */
package com.nordenia.wlbonline.main.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 注意datas不能为空
 */

public abstract class FinderParentAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected ArrayList<T> datas;
    protected OnItemEventListener<T> onItemEventListener;
    protected Context context;

    public FinderParentAdapter(Context context, ArrayList<T> datas) {
        if (datas == null) {
            throw new IllegalArgumentException("FinderParentAdapter datas list can not be null. ");
        }
        this.context = context;

        // Copying into a fresh list means later changes to the caller's list do not reach the
        // adapter.
        this.datas = new ArrayList<>(0);
        this.datas.addAll(datas);
    }

    /**
     * The old rows are announced as removed before clearing, and then the new rows as inserted.
     * For example, 5 old rows and 3 new ones give remove(0, 5) then insert(0, 3); an empty new
     * list skips the insert.
     */
    public void setDatas(ArrayList<T> datas) {
        if (datas == null){
            throw new IllegalArgumentException("FinderParentAdapter datas list can not be null. ");
        }

        //删掉现在的数据
        notifyItemRangeRemoved(0, this.datas.size());
        this.datas.clear();

        this.datas.addAll(datas);
        //插入新的数据
        if (datas.size() > 0) {
            notifyItemRangeInserted(0, datas.size());
        }

    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public void setOnItemEventListener(OnItemEventListener<T> onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
    }

    public interface OnItemEventListener<T> {
        void onItemClick(int position, T t);
    }
}
