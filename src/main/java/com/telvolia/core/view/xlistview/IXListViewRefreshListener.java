package com.telvolia.core.view.xlistview;

/**
 * 下拉刷新接口
 */
public interface IXListViewRefreshListener {
    /**
     * Callback for the pull-down refresh gesture.
     */
    void onRefresh();
}
