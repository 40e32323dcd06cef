/*
 * Callback asking the implementer to load the given page of items.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.tool;

/**
 * 类描述：商品选择页面二级列表（即不分组列表）加载更多回调接口，到需要使用的于，复写此方法
 */
public interface OnChildLoadMoreInterface {
    void loadMore(int page, int pageSize);
}
