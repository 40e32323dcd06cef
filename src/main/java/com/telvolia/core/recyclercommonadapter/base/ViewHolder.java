/*
 * Wraps one inflated row and caches its child views by id, so for each id that is found
 * findViewById runs once per holder even as RecyclerView reuses the holder for other rows.
 */
package com.telvolia.core.recyclercommonadapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder：按 id 查找并缓存行内控件
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false so the parent only supplies layout params; RecyclerView attaches
        // the view itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    /** 按 id 取得行内控件 */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id is stored as null and looked up again on every call; the cast is
            // unchecked, so a wrong type throws ClassCastException where the caller assigns it.
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
