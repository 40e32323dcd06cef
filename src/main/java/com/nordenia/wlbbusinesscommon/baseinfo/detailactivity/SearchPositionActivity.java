/*
 * Searches places by keyword within a chosen city through the map SDK's PoiSearch, pages the
 * results 30 at a time into a load-more list, and returns the tapped place as the activity result.
 * search() sends each request, and the listener callback appends the returned places to the list
 * shared with the adapter. The callback also advances loadedCount, which decides the next page
 * number. The city comes from the "city" extra and can be changed two ways: from a province/city
 * picker fed by AddressDetails, or from the suggested-city list the service returns when the
 * keyword matches places in other cities.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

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
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.PaoPaoDialog;
import com.telvolia.core.view.leptonview.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class SearchPositionActivity extends ActivitySupportParent implements AdapterView.OnItemClickListener, View.OnClickListener {
    private EditText et_search;
    private PoiSearch mPoiSearch;
    private LatLng mLatlng;
    private String mCity;
    private LoadMoreListView lv_locator_search_position;
    private BaseDialog mDialog;
    private SearchPositionAdapter locatorAdapter;
    //保存数据集合
    private List<PoiInfo> datas;
    private Context mContext;
    //每页获取30条数据
    private static final int PAGECAPACITY = 30;
    private Button btnDelete;
    private Button btnSearch;
    private TextView cityChose;
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //已返回的结果数（含被剔除的数据）
    private int loadedCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_position);
        getActionBar().setTitle("搜索地点");
        mLatlng = getIntent().getParcelableExtra("location");
        mCity = getIntent().getStringExtra("city");
        initUI();
    }

    /**
     * With isLoad true, fetches the next page and appends to it; with false, starts a new search
     * from page 0. An empty keyword sends no query: it closes the dialog, shows toasts and clears
     * the field.
     */
    private void search(boolean isLoad) {
        // Spaces are removed anywhere in the keyword, not just at the ends, so text made only of
        // spaces counts as empty.
        String keyword = et_search.getText().toString().replaceAll(" ", "");
        if (!TextUtils.isEmpty(keyword)) {
            mDialog.show(getSupportFragmentManager());
            // The reset happens before getPageNum is called below, so a new search always asks for
            // page 0.
            if (!isLoad) {
                datas.clear();
                loadedCount = 0;
            }
            ComFunc.hideKeyboard(SearchPositionActivity.this);
            PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption().city(mCity).pageNum(getPageNum()).pageCapacity(PAGECAPACITY).keyword(keyword);
            boolean result=mPoiSearch.searchInCity(poiCitySearchOption);
            // The request was not issued, so no callback will arrive; the dialog is closed, a new
            // search's list is emptied and the list view is told the new size.
            if (!result) {
                mDialog.dismiss();
                if (!isLoad) {
                    datas.clear();
                }
                lv_locator_search_position.loadComplete(datas.size());
            }
        } else {
            mDialog.dismiss();
            showToast("没找到结果");
            et_search.setText("");
            showToast("请输入地点");
        }
    }

    private int getPageNum() {
        // Integer division of the results returned so far, e.g. 65 items / 30 gives page 2.
        return loadedCount / PAGECAPACITY;
    }

    private void initUI() {
        mContext = this;
        mDialog = new PaoPaoDialog();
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
        // mGetPoiSearchResultListener is initialised where it is declared, which runs at
        // construction, so it is already set when onCreate reaches this line.
        mPoiSearch.setOnGetPoiSearchResultListener(mGetPoiSearchResultListener);
        datas = new ArrayList<>();
        locatorAdapter = new SearchPositionAdapter(SearchPositionActivity.this, datas);
        lv_locator_search_position.setAdapter(locatorAdapter);
        lv_locator_search_position.setListItem(datas);
        lv_locator_search_position.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int pageIndex) {

                // pageIndex is ignored; the page to load is derived from loadedCount inside
                // search.
                search(true);
            }
        });
        // Reports the initially empty list (size 0) to the list view before any search has run.
        lv_locator_search_position.loadComplete(datas.size());
        lv_locator_search_position.setOnItemClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(false);
                }
                // Returns true for every editor action, not only search, so the keyboard's other
                // actions are consumed here too.
                return true;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String name = et_search.getText().toString();
                String stringFilter = ComFunc.stringBaseInfoFilter(name);
                // Only rewrites the text when the filter changed it. setText fires this watcher
                // again, and the equality check is what stops that from looping.
                if (!name.equals(stringFilter)) {
                    et_search.setText(stringFilter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断是否可用显示或隐藏删除按钮
                if (!et_search.getText().toString().trim()
                        .equals("")) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    OnGetPoiSearchResultListener mGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            mDialog.dismiss();
            // A null result, or one with neither places nor city suggestions, shows a toast and
            // leaves any earlier results in the list unchanged.
            if (poiResult == null || (poiResult.getAllPoi() == null && (poiResult.getSuggestCityList() == null || poiResult.getSuggestCityList().isEmpty()))) {
                showToast("没找到结果");
                return;
            } else if (poiResult.getSuggestCityList() != null && poiResult.getSuggestCityList().size() > 0) {
                showSuggestionSearch(poiResult.getSuggestCityList());
            } else if (datas != null) {
                // Counted before the null-location filter below, keeping page numbers aligned with
                // the server's pages.
                loadedCount += poiResult.getAllPoi().size();
                for (PoiInfo one : poiResult.getAllPoi()) {
                    //剔除定位坐标为空的数据
                    if (one.location != null) {
                        datas.add(one);
                    }
                }
                // Passes the total number the service reports rather than the local list size,
                // which is smaller once places without a coordinate are dropped.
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
     * Lists the suggested city names. Picking one switches the current city, updates its label and
     * starts a fresh search from page 0.
     */
    private void showSuggestionSearch(List<CityInfo> cities) {
        final String[] cityArr = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            CityInfo one = cities.get(i);
            cityArr[i] = one.city;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("在以下城市中搜索到相关信息")
                .setItems(cityArr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        mCity = cityArr[item];
                        cityChose.setText(mCity);
                        search(false);
                    }
                }).create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search instance created in initUI once the activity is destroyed.
        mPoiSearch.destroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection highlight is updated just before the activity finishes.
        locatorAdapter.setSelectSearchItemIndex(position);
        locatorAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        // Returns the place's coordinate under "LatLng" and its name under "name" with RESULT_OK;
        // position indexes directly into datas.
        intent.putExtra("LatLng", datas.get(position).location);
        intent.putExtra("name", datas.get(position).name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.location_button_delete) {
            et_search.setText("");
        } else if (v.getId() == R.id.location_button_search) {
            search(false);
        } else if (v.getId() == R.id.city_text_view) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard before showing the picker.
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
            // The picker needs the address data already loaded; until then a toast is shown and no
            // picker opens.
            if (AddressDetails.getInstance().getLoaded()) {
                options1Items = AddressDetails.getInstance().getProvince();
                options2Items = AddressDetails.getInstance().getCity();
                showPickerView();
            } else {
                showToast("区域数据正在加载中");
            }
        }
    }

    /**
     * Shows a two-level picker of provinces and their cities built from options1Items and
     * options2Items. Confirming only changes the city; it does not run a new search.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                //筛选市
                mCity = options2Items.get(options1).get(option2);
                // The new city applies to the next search; results already in the list stay.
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
        pvOptions.setPicker(options1Items, options2Items);//二级选择器

        pvOptions.show();
    }

}
