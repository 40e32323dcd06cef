/*
 * Passes the view that is being scrolled to a listener.
 */
package com.nordenia.wlbmiddleware.view;

import android.view.View;

public interface IXScrollListener {
    /**
     * @param mRecyclerView 获取自由滑动的recycleview
     */
    void onXScrolling(View mRecyclerView);
}
