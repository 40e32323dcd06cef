/*
 * Stand-in for Baidu Map's PoiResult: the places found by a search, or the cities to search in.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    private List<PoiInfo> mAllPoi;
    private List<CityInfo> mSuggestCityList;
    private int mTotalPoiNum;

    public List<PoiInfo> getAllPoi() {
        return mAllPoi;
    }

    public List<CityInfo> getSuggestCityList() {
        return mSuggestCityList;
    }

    public int getTotalPoiNum() {
        return mTotalPoiNum;
    }
}
