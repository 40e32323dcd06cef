/*
 * Callback fired when a pull-down beyond the header's height is released.
 */
package com.nordenia.wlbcore.view.xlistview;

/**
 * 下拉刷新
 *
 */
public interface IXListViewRefreshListener {
	public abstract void onRefresh();
}
