/*
 * Stand-in for Baidu Map's PoiIndoorResult: an indoor place search result (never produced here).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
