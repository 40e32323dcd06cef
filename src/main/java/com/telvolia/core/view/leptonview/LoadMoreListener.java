/*
 * Callback contract with a single no-argument request to load more.
 */
package com.telvolia.core.view.leptonview;

public interface LoadMoreListener {
    void onLoadMore();
}
