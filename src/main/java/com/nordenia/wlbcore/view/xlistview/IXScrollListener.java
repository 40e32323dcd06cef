/*
 * Scroll listener extension; XExpandableListView calls it during header drags and scroll-back
 * animations.
 */
package com.nordenia.wlbcore.view.xlistview;

import android.view.View;

/**
 * 插件滑动接口
 *
 */
public interface IXScrollListener {
	public abstract void onXScrolling(View view);
}
