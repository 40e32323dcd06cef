/*
 * Callback through which a list asks its owner to refresh.
 */
package com.nordenia.business.main.customer;

public interface IXListViewRefreshListener {
    public void onRefresh();
}
