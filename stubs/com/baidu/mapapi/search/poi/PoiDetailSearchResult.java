/*
 * Stand-in for Baidu Map's PoiDetailSearchResult: a place-detail search result (never produced here).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
