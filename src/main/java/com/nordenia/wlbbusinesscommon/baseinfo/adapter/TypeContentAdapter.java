/*
 * RecyclerView adapter whose getItemCount returns 0, so a list bound to it shows no rows;
 * onCreateViewHolder returns null and onBindViewHolder does nothing.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分类内容适配器
 */
public class TypeContentAdapter extends RecyclerView.Adapter{
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
