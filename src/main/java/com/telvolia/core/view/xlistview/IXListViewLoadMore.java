package com.telvolia.core.view.xlistview;

/**
 * 上拉加载接口
 */
public interface IXListViewLoadMore {
    /**
     * Callback for the pull-up load-more gesture.
     */
    void onLoadMore();
}
