/*
 * Stand-in for Baidu Map's OnGetPoiSearchResultListener: receives place search results.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    default void onGetPoiDetailResult(PoiDetailResult result) {
    }

    default void onGetPoiDetailResult(PoiDetailSearchResult result) {
    }

    default void onGetPoiIndoorResult(PoiIndoorResult result) {
    }
}
