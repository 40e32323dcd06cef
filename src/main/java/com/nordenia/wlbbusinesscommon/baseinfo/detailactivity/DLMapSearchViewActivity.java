/*
 * Lets the user search for places by keyword inside one city with the Baidu PoiSearch service, and
 * returns the chosen place's location and name to the caller. The caller passes a "location" and a
 * "city" extra. Each search shows a progress dialog. The result listener appends located POIs to
 * the shared datas list and advances the page counter, and scrolling to the end of the list asks
 * for the next page. The search city can be changed in two ways: with a province/city picker
 * filled from AddressDetails, or with a chooser shown when the service suggests other cities.
 * Tapping a row sets RESULT_OK and finishes the activity.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import com.nordenia.wlbbusinesscommon.baidumap.adapter.SearchPositionAdapter;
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
import com.nordenia.wlbbusinesscommon.baidumap.model.AddressDetails;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.model.JsonBean;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.PaoPaoDialog;
import com.telvolia.core.view.leptonview.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点搜索界面
 */
public class DLMapSearchViewActivity extends ActivitySupportParent implements AdapterView.OnItemClickListener, View.OnClickListener {
    private WLBSearchView searchView;//搜索栏
    private LoadMoreListView lv_locator_search_position;//结果列表
    private PoiSearch mPoiSearch;//地图搜索对象
    private List<PoiInfo> datas; //所显示数据列表
    private SearchPositionAdapter locatorAdapter;//搜索结果列表适配器
    /**
     * Each search request asks for at most this many results per page.
     */
    private static final int PAGECAPACITY = 30;
    /**
     * Number of result pages handled since the last first-page search. It is reset to 0 by a
     * first-page search or a refused request, and it is incremented once per handled result.
     */
    private int mNextPageNum;
    /**
     * Progress dialog that search() shows. It is closed when a result arrives or when the request
     * is refused.
     */
    private BaseDialog mDialog;
    private Context mContext;
    private LatLng mLatlng;
    /**
     * City that every request is limited to. It starts from the "city" extra and is replaced by
     * the picker or the suggestion chooser.
     */
    private String mCity;
    private TextView cityChose;
    /**
     * Provinces for the picker. options2Items.get(p) holds the cities of province p. Both lists
     * are replaced from AddressDetails each time the picker is opened.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before initUI because initUI writes mCity into the city label.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_position);
        getActionBar().setTitle("搜索地点");
        mLatlng = getIntent().getParcelableExtra("location");
        mCity = getIntent().getStringExtra("city");
        initUI();
    }

    /**
     * 搜索
     *
     * @param isLoading true 获取下页数据
     *                  false 获取的是首页
     * @param text      搜索关键字
     */
    private void search(boolean isLoading, String text) {
        // Closes a dialog still open from an earlier request so that show() starts from a closed
        // dialog.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog.show(getSupportFragmentManager());
        if (!TextUtils.isEmpty(text)) {
            // A first-page search empties the list and the counter, so the new keyword's results
            // replace the old ones. Load-more keeps both and appends.
            if (!isLoading) {
                datas.clear();
                mNextPageNum = 0;
            }
            ComFunc.hideKeyboard(this);
            PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
            // Example: after two received pages this asks for page 2 with up to 30 results, which
            // are items 60 to 89.
            citySearchOption.city(mCity).pageNum(getPageNum()).pageCapacity(PAGECAPACITY).keyword(text);
            // When searchInCity returns false the request was not started. The dialog is closed
            // here and the list is reset to empty.
            if (!mPoiSearch.searchInCity(citySearchOption)) {
                mDialog.dismiss();
                datas.clear();
                mNextPageNum = 0;
                lv_locator_search_position.loadComplete(datas.size());
            }
        } else {
            // An empty keyword sends no request. The dialog that was just shown is closed and the
            // search field is cleared.
            mDialog.dismiss();
            showToast("未找到结果");
            searchView.setSearchText("");
            showToast("请输入地点");
        }
    }

    private int getPageNum() {
        // The next zero-based page is the number of pages already received. For example, no
        // received page gives page 0 and two received pages give page 2.
        return mNextPageNum;
    }

    private void initUI() {
        mContext = this;
        mDialog = new PaoPaoDialog();
        mDialog.outCancel(false);
        lv_locator_search_position = (LoadMoreListView) findViewById(R.id.lv_locator_search_position);
        searchView = (WLBSearchView) findViewById(R.id.searchView);
        searchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String text) {
                // An empty keyword only shows a toast and never reaches search().
                if (text.equals("")) {
                    ToastUtils.getInstance().show(mContext, "请输入地点");
                } else {
                    search(false, text);
                }
            }
        });
        searchView.setHintText("搜索地点");
        cityChose = (TextView) findViewById(R.id.city_text_view);
        cityChose.setText(mCity);
        cityChose.setOnClickListener(this);
        mPoiSearch = PoiSearch.newInstance();
        // The listener is registered before any search can run, because every result arrives
        // through it.
        mPoiSearch.setOnGetPoiSearchResultListener(mGetPoiSearchResultListener);
        // The only instance of the list shared by the adapter, the load-more list and the result
        // listener. It is only cleared, never reassigned, so all three stay in step.
        datas = new ArrayList<>();
        locatorAdapter = new SearchPositionAdapter(this, datas);
        lv_locator_search_position.setAdapter(locatorAdapter);
        lv_locator_search_position.setListItem(datas);
        lv_locator_search_position.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int pageno) {
                // The pageno argument is ignored. The page comes from mNextPageNum, and the
                // keyword is whatever the search field holds now.
                search(true, searchView.getSearchText());
            }
        });
        // Marks the list as loaded with 0 rows before any search.
        lv_locator_search_position.loadComplete(datas.size());
        lv_locator_search_position.setOnItemClickListener(this);
    }

    /**
     * POI搜索结果监听事件
     */
    OnGetPoiSearchResultListener mGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            mDialog.dismiss();
            // A null result, or one with neither POIs nor city suggestions, leaves the list and
            // the counter unchanged.
            if (poiResult == null || (poiResult.getAllPoi() == null && (poiResult.getSuggestCityList() == null || poiResult.getSuggestCityList().isEmpty()))) {
                showToast("未找到结果");
                return;
            }
            // City suggestions take precedence. The user picks a city and the search reruns,
            // instead of anything being appended.
            if (poiResult.getSuggestCityList() != null && poiResult.getSuggestCityList().size() > 0) {
                showSuggestionSearch(poiResult.getSuggestCityList());
            } else {
                if (datas != null) {
                    for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                        PoiInfo poiInfo = poiResult.getAllPoi().get(i);
                        // POIs without a location are skipped because a tapped row must return
                        // one. Example: a page of 30 with 2 unlocated POIs adds 28 rows.
                        if (poiInfo.location != null)
                            datas.add(poiInfo);
                    }
                    // Counts the page even when some POIs were skipped, so the next request asks
                    // for the following page.
                    mNextPageNum++;
                    // Passes the service's total POI count, not the number of rows in datas.
                    lv_locator_search_position.loadComplete(poiResult.getTotalPoiNum());
                }
            }
        }

        // Only searchInCity is called on this object, so the detail and indoor callbacks do
        // nothing.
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
     * 城市列表选择
     */
    private void showSuggestionSearch(List<CityInfo> cityinfo) {
        // Built in the order of the suggestion list, so the index that onClick receives maps
        // straight back to a city name.
        final String[] cityArr = new String[cityinfo.size()];
        for (int i = 0; i < cityinfo.size(); i++) {
            cityArr[i] = cityinfo.get(i).city;
        }
        new AlertDialog.Builder(mContext).setTitle("在以下城市中搜索到相关信息").setItems(cityArr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing a suggested city makes it the search city and reruns a first-page
                // search with the same keyword.
                mCity = cityArr[which];
                cityChose.setText(mCity);
                search(false, searchView.getSearchText());
            }
        }).create().show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPoiSearch is created in initUI, which onCreate always calls, so it is set here.
        mPoiSearch.destroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped row's index is used directly as an index into datas.
        locatorAdapter.setSelectSearchItemIndex(i);
        locatorAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        // Every row has a non-null location because of the filter in the result listener. The
        // caller reads the extras "LatLng" and "name".
        intent.putExtra("LatLng", datas.get(i).location);
        intent.putExtra("name", datas.get(i).name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.city_text_view) {
            // Hides the soft keyboard so it doesn't cover the picker.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            //有数据时直接显示
            if (AddressDetails.getInstance().getLoaded()) {
                // The picker only opens once AddressDetails reports its data as loaded. Until then
                // a toast says the region data is still loading.
                options1Items = AddressDetails.getInstance().getProvince();
                options2Items = AddressDetails.getInstance().getCity();
                showPickerView();
            } else {
                showToast("区域数据加载中");
            }
        }
    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mCity = options2Items.get(options1).get(option2);
                // options1 is the province position and option2 the city position inside it. A new
                // city updates mCity and the label but starts no search; the next search uses it.
                cityChose.setText(mCity);
            }
        })

                .setTitleText("城市选择")
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Two levels only. The third selection index passed to onOptionsSelect is not used.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

}
