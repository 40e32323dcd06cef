package com.telvolia.core.view.xlistview;

/**
 * 上拉加载接口
 */
public interface IXListViewLoadMore extends com.nordenia.wlbcore.view.xlistview.IXListViewLoadMore {
    /**
     * Callback for the pull-up load-more gesture.
     */
    void onLoadMore();
}
