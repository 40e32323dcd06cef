/*
 * Lets the user search points of interest by keyword inside one city with the Baidu POI search and
 * returns the picked place to the calling activity. The city comes from the launching intent and
 * can be changed through a province/city picker or a city the search suggests. search builds a
 * query for the next page, the result listener appends located POIs to the shared datas list
 * behind the adapter, and the load-more list calls search again to page on. Tapping a row finishes
 * with RESULT_OK, carrying the coordinate and name.
 */
package com.nordenia.business.search;

import com.nordenia.wlbbusinesscommon.baidumap.adapter.SearchPositionAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.model.JsonBean;
import com.nordenia.business.search.tool.AddressDetails;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.view.BaseDialog;
import com.nordenia.wlbmiddleware.view.DefaultDialog;
import com.nordenia.wlbmiddleware.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class SearchPositionActivity extends ActivitySupportParent implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Page size for each search, and also the divisor that turns the number of fetched items into
     * the next page index.
     */
    private final static int PAGECAPACITY = 30;
    // 拿到当前位置的具体地点
    private LatLng mLatlng;
    // 拿到当前的城市
    private String mCity;
    // 输入框
    private EditText et_search;
    // 搜索的结果的列表
    private LoadMoreListView lv_locator_search_position;
    private SearchPositionAdapter locatorAdapter;
    // 结果地址数据
    private List<PoiInfo> datas;
    /**
     * Number of POIs the service has returned for the current keyword, including those later
     * dropped for lacking a location; it drives the page index and is reset to 0 whenever a fresh
     * search starts.
     */
    private int mFetchedCount;
    // 清除按钮
    private Button btnDelete;
    // 搜索按钮
    private Button btnSearch;
    // 城市切换
    private TextView cityChose;
    // POI 数据搜索对象
    private PoiSearch mPoiSearch;
    private Context mContext;
    private BaseDialog mDialog;
    /**
     * Picker data copied from AddressDetails when the city label is tapped; options2Items holds,
     * per province index, that province's city names.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_position_tel);
        getActionBar().setTitle("搜索地点");
        // Must run before initUI, which writes mCity into the city label.
        initData();
        initUI();
    }

    private void initData() {
        mLatlng = getIntent().getParcelableExtra("location");
        mCity = getIntent().getStringExtra("city");
    }

    /**
     * 触发搜索
     */
    private void search(boolean isLoad) {
        // All spaces are removed, not just trimmed, so "cafe shop" is searched as "cafeshop" and
        // input of only spaces counts as empty.
        String keqword = et_search.getText().toString()
                .replaceAll(" ", "");
        if(!TextUtils.isEmpty(keqword)){
            mDialog.show(getSupportFragmentManager());
            // A fresh search (isLoad false) empties the list and resets the counter so the query
            // starts at page 0; a load-more keeps both so the next page is appended.
            if(!isLoad){
                datas.clear();
                mFetchedCount = 0;
            }
            ComFunc.hideKeyboard(SearchPositionActivity.this);
            PoiCitySearchOption option = new PoiCitySearchOption()
                    .city(mCity)
                    .pageNum(getPageNum())
                    .pageCapacity(PAGECAPACITY)
                    .keyword(keqword);
            // searchInCity reports whether the request was sent; results arrive later in
            // mGetPoiSearchResultListener, which closes the dialog. On false nothing will arrive,
            // so the dialog is closed here and the list emptied, even for a load-more.
            boolean flag = mPoiSearch.searchInCity(option);
            if (!flag) {
                mDialog.dismiss();
                datas.clear();
                mFetchedCount = 0;
                lv_locator_search_position.loadComplete(datas.size());
            }
        }else{
            mDialog.dismiss();
            Toast.makeText(mContext, "没找到结果", Toast.LENGTH_LONG).show();
            et_search.setText("");
            Toast.makeText(mContext, "请输入地点", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Page index derived from what has been fetched: 0 before any result, 30 / 30 = 1 after one
     * full page. Counting raw POIs matters: with 3 of 30 lacking a location datas holds 27, and 27
     * / 30 = 0 would refetch the first page.
     */
    private int getPageNum(){
        return mFetchedCount / PAGECAPACITY;
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        mContext = this;
        // The loading dialog cannot be dismissed by touching outside it; only the result listener
        // or the paths in search close it.
        mDialog = new DefaultDialog();
        mDialog.outCancel(false);
        lv_locator_search_position = (LoadMoreListView) findViewById(R.id.lv_locator_search_position);
        et_search = (EditText) findViewById(R.id.et_search);
        btnDelete = (Button) findViewById(R.id.location_button_delete);
        btnDelete.setOnClickListener(this);
        btnSearch = (Button) findViewById(R.id.location_button_search);
        btnSearch.setOnClickListener(this);
        cityChose = (TextView) findViewById(R.id.city_text_view);
        cityChose.setText(mCity);
        cityChose.setOnClickListener(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(mGetPoiSearchResultListener);
        // datas is the same list object given to the adapter and the load-more list, so search and
        // the result listener change what is shown by mutating it in place, never by replacing it.
        datas = new ArrayList<PoiInfo>();
        locatorAdapter = new SearchPositionAdapter(this, datas);
        lv_locator_search_position.setAdapter(locatorAdapter);
        lv_locator_search_position.setListItem(datas);
        // Reaching the end requests the next page for the current text; the offset the list passes
        // is ignored in favour of mFetchedCount.
        lv_locator_search_position.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore(int offset) {
                search(true);
            }
        });
        lv_locator_search_position.loadComplete(datas.size());
        lv_locator_search_position.setOnItemClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(false);
                }
                return true;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Replaces the text with its filtered form when stringBaseInfoFilter changes it;
                // setText fires this watcher again, which stops once the text passes through the
                // filter unchanged.
                String newString = et_search.getText().toString();
                String resultString = ComFunc
                        .stringBaseInfoFilter(newString);
                if (!newString.equals(resultString))
                    et_search.setText(resultString);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!et_search.getText().toString().trim().equals("")) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * POI检索结果监听器
     */
    OnGetPoiSearchResultListener mGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult result) {
            mDialog.dismiss();
            // Nothing usable means no result at all, or neither a POI list nor any suggested city.
            if (result == null
                    || (result.getAllPoi() == null && (result.getSuggestCityList() == null
                    || result.getSuggestCityList().isEmpty()))) {
                Toast.makeText(mContext, "没找到结果", Toast.LENGTH_LONG).show();
                return;
            }
            // Suggested cities take priority: the list is left untouched and the user picks a city
            // to search instead.
            if (result.getSuggestCityList() != null
                    && result.getSuggestCityList().size() > 0) {
                showSuggestionSearch(result.getSuggestCityList());
                return;
            }

            if (datas != null) {
                // Counted before filtering so paging follows the service's pages; POIs without a
                // location are skipped because a selected row must return a coordinate.
                mFetchedCount += result.getAllPoi().size();
                for (PoiInfo PoiInfo : result.getAllPoi()) {
                    if (PoiInfo.location != null) {
                        datas.add(PoiInfo);
                    }
                }
                lv_locator_search_position.loadComplete(result.getTotalPoiNum());
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {

        }
    };

    /**
     * Offers the suggested city names in a dialog; choosing one makes it the search city and
     * starts a fresh search from the first page.
     */
    private void showSuggestionSearch(List<CityInfo> cityList) {
        final String[] cityArr = new String[cityList.size()];
        for (int i = 0; i < cityList.size(); i++) {
            CityInfo city = cityList.get(i);
            cityArr[i] = city.city;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("在以下城市中搜索到相关信息")
                .setItems(cityArr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mCity = cityArr[which];
                        search(false);
                    }
                }).create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the POI search object created in initUI.
        mPoiSearch.destroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The caller receives the coordinate under "LatLng" and the name under "name"; position
        // indexes datas directly, which holds only POIs with a location.
        locatorAdapter.setSelectSearchItemIndex(position);
        locatorAdapter.notifyDataSetChanged();
        Intent data = new Intent();
        data.putExtra("LatLng", datas.get(position).location);
        data.putExtra("name", datas.get(position).name);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.location_button_delete) {
            et_search.setText("");
        } else if (v.getId() == R.id.location_button_search) {
            search(false);
        }else if(v.getId() == R.id.city_text_view) {

            // Hides the keyboard before the picker opens. The picker needs AddressDetails to have
            // finished loading province and city data; until then only a toast is shown.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            // 隐藏软键盘
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

            if (AddressDetails.getInstance().getLoaded()){
                options1Items = AddressDetails.getInstance().getProvince();
                options2Items = AddressDetails.getInstance().getCity();
                showPickerView();
            }else {
                Toast.makeText(this, "区域数据正在加载中", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Choosing a province and city only changes mCity and its label; existing results stay and no
     * search runs until the user searches again.
     */
    private void showPickerView() {
        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mCity = options2Items.get(options1).get(options2);
                cityChose.setText(mCity);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

}
