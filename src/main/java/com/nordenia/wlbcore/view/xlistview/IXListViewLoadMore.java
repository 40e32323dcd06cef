/*
 * Callback that XExpandableListView's startLoadMore calls to request more data.
 */
package com.nordenia.wlbcore.view.xlistview;

/**
 * 上拉加载更多
 *
 */
public interface IXListViewLoadMore {
	public abstract void onLoadMore();
}
