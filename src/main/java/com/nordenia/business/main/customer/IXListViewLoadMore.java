/*
 * Callback contract through which a list asks its owner for more rows.
 */
package com.nordenia.business.main.customer;

public interface IXListViewLoadMore {
    public void onLoadMore();
}
