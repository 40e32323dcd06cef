package com.nordenia.wlbmiddleware.view;

/**
 * pull refresher丰富的 recyclerview 下拉刷新回调方法
 */
public interface IXListViewRefreshListener {
    /**
     * 下拉刷新
     */
    void onRefresh();
}
