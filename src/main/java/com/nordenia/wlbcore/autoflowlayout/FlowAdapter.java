/*
 * Base for adapters that hold a list of items and build one View per position. A list passed in is
 * kept by reference, so later outside edits show through; an array is copied into a new list.
 */
package com.nordenia.wlbcore.autoflowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FlowAdapter<T> {

    private List<T> mList;

    public FlowAdapter(List<T> list) {
        mList = list;
    }

    public FlowAdapter(T[] datas) {
        mList = new ArrayList<T>(Arrays.asList(datas));
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * Adapter中的条目个数
     */
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public abstract View getView(int position);

}
