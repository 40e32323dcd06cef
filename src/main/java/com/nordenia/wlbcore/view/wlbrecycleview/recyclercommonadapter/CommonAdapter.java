package com.nordenia.wlbcore.view.wlbrecycleview.recyclercommonadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordenia.wlbcore.view.wlbrecycleview.recyclercommonadapter.base.ViewHolder;

import java.util.List;

/**
 * 单一布局的 RecyclerView 通用适配器，同 {@link com.telvolia.core.recyclercommonadapter.CommonAdapter}，
 * 行的 ViewHolder 为本包的 ViewHolder
 */
public abstract class CommonAdapter<T> extends com.telvolia.core.recyclercommonadapter.CommonAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    protected void convert(com.telvolia.core.recyclercommonadapter.base.ViewHolder holder, T t, int position) {
        convert((ViewHolder) holder, t, position);
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
