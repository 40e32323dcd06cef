package com.nordenia.wlbmiddleware.view;

/**
 * pull refresher丰富的 RecyclerView loadMore回调方法
 */
public interface IXListViewLoadMore {
    /**
     * 加载更多
     */
    void onLoadMore();
}
