/*
 * Callback for loading more children, given an item position and an offset.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

/**
 * @Description：子上拉加载更多
 */
public interface OnChildLoadMoreInterface {

    void loadMore(int itemPosition, int offset);

}
