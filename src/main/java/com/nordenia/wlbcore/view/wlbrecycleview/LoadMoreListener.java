/*
 * Callback LeptonAdapter calls when the list should fetch its next page.
 */
package com.nordenia.wlbcore.view.wlbrecycleview;

/**
 * 采用此列表，必须使用线性布局，如果不是线性布局请避免使用此控件
 */
public interface LoadMoreListener {
    void onLoadMore();
}
