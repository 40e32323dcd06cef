package com.nordenia.wlbmiddleware.view;

/**
 * RecycleView + Adapter 设置加载更多监听
 */
public interface LoadMoreListener {
    /**
     * Called after the adapter enters STATE_LOADING. A success or fail call releases that lock.
     */
    void onLoadMore();
}
