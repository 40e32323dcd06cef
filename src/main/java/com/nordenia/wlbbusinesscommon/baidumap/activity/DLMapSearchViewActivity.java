/*
 * Lets the user search for a place by keyword within one city and returns the chosen place to the
 * calling screen. A search request goes out through a Baidu PoiSearch, and the results come back
 * asynchronously in mGetPoiSearchResultListener. The listener appends each located POI to datas,
 * which is the list shared with the adapter and the load-more list, and advances mLoadedPages,
 * which supplies the page number for the next load-more request. The city starts from the intent
 * and can be changed with the province/city picker or the suggested-city dialog. The PoiSearch is
 * created in initView and destroyed in onDestroy.
 */
package com.nordenia.wlbbusinesscommon.baidumap.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baidumap.adapter.SearchPositionAdapter;
import com.nordenia.wlbbusinesscommon.baidumap.model.AddressDetails;
import com.nordenia.wlbbusinesscommon.baidumap.model.JsonBean;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;
import com.nordenia.wlbcore.view.wlbdialog.PaoPaoDialog;
import com.nordenia.wlbcore.view.wlbleptonview.WLBLoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 百度地图仿微信定位(搜索页面)
 */
@BaiduStatistics("用百度地图仿微信定位(搜索页面)")
public class DLMapSearchViewActivity extends BaseModelActivity implements AdapterView.OnItemClickListener
        , View.OnClickListener {
    /**
     * This one list instance is handed to both the adapter and the list view and is never
     * reassigned, so clearing or appending here is what those views show.
     */
    private List<PoiInfo> datas;
    private SearchPositionAdapter locatorAdapter;
    private WLBLoadMoreListView lv_locator_search_position;
    private LatLng mLatlng;
    private String mCity;
    /**
     * Used as the page size sent to the search.
     */
    private static final int PAGECAPACITY = 30;
    /**
     * Pages received since the last new search, reset to 0 by a new search or a failed call; after
     * the first page arrives it is 1, so load-more asks for page 1, the second page.
     */
    private int mLoadedPages;
    private PoiSearch mPoiSearch;
    private BaseDialog mDialog;
    private WLBSearchView searchView;
    private TextView cityChose;
    /**
     * Replaced with the AddressDetails data just before the picker opens; options2Items is indexed
     * as [province][city].
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();


    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.name_search_position));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_search_position_wlb);
    }

    @Override
    protected void getPageParam() {
        // mCity becomes both the city searched in and the text of the city label.
        mLatlng = getIntent().getParcelableExtra("location");
        mCity = getIntent().getStringExtra("city");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDialog = new PaoPaoDialog();
        mDialog.outCancel(false);

        // 搜索结果显示
        lv_locator_search_position = (WLBLoadMoreListView) findViewById(R.id.lv_locator_search_position);

        searchView = (WLBSearchView) findViewById(R.id.searchView);
        searchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String searchContent) {
                // An empty keyword only shows a toast; no request is sent and the current list
                // stays.
                if (StringUtils.isNullOrEmpty(searchContent)) {
                    WLBToast.showToast(mContext, "请输入地点");
                } else {
                    // false marks a new search, so search() clears the old results and restarts at
                    // page 0.
                    search(false, searchContent);
                }
            }
        });
        searchView.setHintText("搜索地点");

        cityChose = (TextView) findViewById(R.id.city_text_view);
        cityChose.setText(mCity);
        cityChose.setOnClickListener(this);
        //poi检索
        mPoiSearch = PoiSearch.newInstance();
        // 设置POI检索监听
        mPoiSearch.setOnGetPoiSearchResultListener(mGetPoiSearchResultListener);

        datas = new ArrayList<>();
        locatorAdapter = new SearchPositionAdapter(this, datas);
        lv_locator_search_position.setAdapter(locatorAdapter);
        lv_locator_search_position.setListItem(datas);
        // Load-more reuses whatever text is in the search box, and the page comes from
        // getPageNum() rather than the currentPage argument.
        lv_locator_search_position.setOnLoadMoreListener(new WLBLoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int currentPage) {
                //第一页 pageNum = 0
                search(true, searchView.getSearchText());
            }
        });
        lv_locator_search_position.loadComplete(datas.size());
        lv_locator_search_position.setOnItemClickListener(this);
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped row before the screen closes; the row index matches datas because the
        // adapter renders that same list.
        locatorAdapter.setSelectSearchItemIndex(position);
        locatorAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        // Returns the POI's LatLng under "LatLng" and its name under "name" with RESULT_OK; the
        // listener only adds POIs with a location, so location is non-null here.
        intent.putExtra("LatLng", datas.get(position).location);
        intent.putExtra("name", datas.get(position).name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Hides the keyboard so the picker is not covered, and opens the picker only once
        // AddressDetails reports its region data loaded.
        if (i == R.id.city_text_view) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            if (AddressDetails.getInstance().getLoaded()) {
                options1Items = AddressDetails.getInstance().getProvince();
                options2Items = AddressDetails.getInstance().getCity();
                showPickerView();
            } else {
                WLBToast.showToast(mContext, "区域数据加载中");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the PoiSearch created in initView; no result callbacks are expected after this.
        mPoiSearch.destroy();
    }

    OnGetPoiSearchResultListener mGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Every result closes the progress dialog opened by search(), including the empty and
            // suggestion cases.
            mDialog.dismiss();
            // A null result, or one with neither POIs nor suggested cities, leaves the list and
            // page count unchanged.
            if (poiResult == null
                    || (poiResult.getAllPoi() == null && poiResult.getSuggestCityList() == null)) {
                WLBToast.showToast(mContext, "未找到结果");
                return;
            }
            // Suggested cities take precedence: nothing is appended and mLoadedPages is not
            // advanced, and picking a city starts a new search.
            if (poiResult.getSuggestCityList() != null && poiResult.getSuggestCityList().size() > 0) {
                showSuggestionSearch(poiResult.getSuggestCityList());
            } else if (datas != null && poiResult.getAllPoi() != null) {
                // Counted before filtering, so a page whose POIs all lack a location still
                // advances the next page number.
                mLoadedPages++;
                for (PoiInfo tempData : poiResult.getAllPoi()) {
                    // 排除没有位置信息的item
                    if (tempData.location != null) {
                        datas.add(tempData);
                    }
                }
                // Passes the total POI count reported by the search, not datas.size(), which can
                // be smaller after filtering.
                lv_locator_search_position.loadComplete(poiResult.getTotalPoiNum());
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };


    /**
     * Next zero-based page index from the number of result pages received since the last new
     * search.
     */
    private int getPageNum() {
        return mLoadedPages;
    }

    /**
     * Shows the progress dialog, resets state for a new search, and sends a city search for the
     * next page of 30. For example, a new search sends pageNum 0; once that page arrives
     * mLoadedPages is 1, and load-more then sends pageNum 1.
     */
    private void search(boolean isLoadMore, String queryStr) {
        // Dismissing first keeps a second show() from stacking on a dialog already open from an
        // earlier request.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog.show(getSupportFragmentManager());
        // This check also covers load-more, where the keyword comes from the search box and may
        // have been erased since.
        if (!TextUtils.isEmpty(queryStr)) {
            if (!isLoadMore) {
                datas.clear();
                mLoadedPages = 0;
            }
            ComFunc.hideKeyboard(this);
            PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
            poiCitySearchOption.city(mCity).pageNum(getPageNum()).pageCapacity(PAGECAPACITY).keyword(queryStr);
            // The boolean only says whether the request was sent; the results arrive later in
            // mGetPoiSearchResultListener.
            boolean isSuccess = mPoiSearch.searchInCity(poiCitySearchOption);

            // When the request cannot be sent, the dialog is closed and the list is emptied so
            // that no half-loaded results stay on screen.
            if (!isSuccess) {//调用失败刷新；
                mDialog.dismiss();
                datas.clear();
                mLoadedPages = 0;
                lv_locator_search_position.loadComplete(datas.size());
            }
        } else {
            mDialog.dismiss();
            searchView.setSearchText("");
            WLBToast.showToast(mContext, "未找到结果，请输入地点");
        }
    }

    private void showSuggestionSearch(List<CityInfo> cityList) {
        // Names are copied in list order, so the index the dialog reports maps straight back to
        // the city.
        final String[] mCitySet = new String[cityList.size()];
        for (int i = 0; i < cityList.size(); i++) {
            mCitySet[i] = cityList.get(i).city;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("在以下城市中搜索到相关信息");
        builder.setItems(mCitySet, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen city replaces mCity and reruns the current keyword as a new search
                // from page 0.
                mCity = mCitySet[which];
                cityChose.setText(mCity);
                search(false, searchView.getSearchText());
            }
        });
        builder.create().show();
    }

    /**
     * Two-level province/city picker; choosing a city only updates mCity and the label, and the
     * next search uses it.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                mCity = options2Items.get(options1).get(options2);
                cityChose.setText(mCity);
            }
        }).setTitleText("城市选择").setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK)
                .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        // The second-level lists line up with the provinces by index, which is why
        // options2Items.get(options1).get(options2) gives the chosen city.
        pvOptions1.setPicker(options1Items, options2Items);
        pvOptions1.show();
    }
}
