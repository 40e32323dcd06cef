/*
 * Shared base for single-pick list screens: a search box above a paged RecyclerView whose adapter
 * queries through one LiteHttp request built by subclasses. Search text, scanned barcodes and
 * category or brand picks all change parameters on that same request and then refresh the adapter,
 * so the next query reflects them. Tapping a row returns it as the activity result and broadcasts
 * it under the selection type. Leaving by the home button or the back key broadcasts null under
 * the same type. Hooks let subclasses set the title, request, adapter and page parsing.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.ListItemBaseInfoAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListResonseModel;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 基础资料列表的父类：搜索框 + 分页列表，点选后返回结果并按选择类型发广播
 */
@BaiduStatistics("基础资料列表父类")
public abstract class ListBaseParentActivity extends BaseModelActivity {
    /**
     * Intent extra key shared by the subclass launchers and getPageParam.
     */
    public static final String BROADCAST_ACTION_SELECT_TYPE = "broadcast_action_select_type";
    public WLBSearchView mWLBSearchView;
    protected String searchPlaceHolder;
    protected boolean showScan = false;
    protected boolean showSearch = true;
    protected RecyclerView mRecyclerView;
    /**
     * Holds the current search text so category and brand refreshes can resend it; subclasses also
     * read it when building their request.
     */
    protected String searchStr = "";
    protected LeptonLoadMoreAdapter mAdapter;
    protected LiteHttp mLiteHttp;
    protected String title;
    /**
     * Never left null after getPageParam, because it is passed as the broadcast's selection type.
     */
    protected String mSelectorType = "";

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_base_info_parent);
    }

    @Override
    protected void getPageParam() {
        title = getIntent().getStringExtra("title");
        mSelectorType = getIntent().getStringExtra(BROADCAST_ACTION_SELECT_TYPE);
        if (StringUtils.isNullOrEmpty(mSelectorType)) {
            mSelectorType = "";
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setListBaseInfoTitle();
        mWLBSearchView = findViewById(R.id.wlbSearchView);
        mRecyclerView = findViewById(R.id.baseinfo_listview);
        mWLBSearchView.setShowScanBarcode(showScan);
        mWLBSearchView.setShowWlbSearchView(showSearch);
        mWLBSearchView.setHintText(searchPlaceHolder);
        // Search stays off here and is enabled at the end of initData, once mLiteHttp and mAdapter
        // exist for the search listener to use.
        mWLBSearchView.setSearchEnabled(false);
    }

    @Override
    protected void initData() {
        // The request must be built before initListAdapter because the adapter is constructed with
        // it. Both steps rely on initView having already found mRecyclerView and the search view.
        mLiteHttp = createLiteHttp();
        initListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        bindLoadMoreListener();
        mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                doSomethingonItemClick(data);
            }
        });
        mAdapter.start();
        mWLBSearchView.setSearchEnabled(true);
    }

    @Override
    protected void personalMethod() {
        mWLBSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String result) {
                searchStr = result;
                ComFunc.hideKeyboard(ListBaseParentActivity.this);
                // The adapter holds this same LiteHttp, so setting searchstr before refresh
                // changes the reloaded query. Scrolling to position 0 then shows the new results
                // from the top.
                mLiteHttp.jsonParam("searchstr", result);
                mAdapter.refresh();
                mRecyclerView.scrollToPosition(0);
            }
        });
        initReciver();
    }

    /**
     * 设置标题
     */
    protected abstract void setListBaseInfoTitle();

    /**
     * 注册广播，子类需要时重写
     */
    protected void initReciver() {
    }

    /**
     * 列表请求，子类在此基础上设置方法名和参数
     */
    protected LiteHttp createLiteHttp() {
        return LiteHttp.with(this).erpServer();
    }

    protected void initListAdapter() {
        mAdapter = new ListItemBaseInfoAdapter(this, mLiteHttp);
    }

    /*绑定加载更多监听*/
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListResonseModel>() {
            @Override
            public BaseListResonseModel convert(String response, BaseListResonseModel entity) {
                return new Gson().fromJson(response, BaseListResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String json, BaseListResonseModel entity, JSONObject jsonObj) {
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(entity.getDetail());
                } else {
                    mAdapter.setDatas(entity.getDetail());
                }
            }
        });
    }

    /*点击事件处理*/
    protected void doSomethingonItemClick(Object data) {
        // Item data must be Serializable or the casts fail. The result goes into the intent that
        // launched this screen, so that intent's other extras are returned as well.
        getIntent().putExtra("result", (Serializable) data);
        setResult(RESULT_OK, getIntent());
        WLBRowBySelect.sendBroadcast(this, (Serializable) data, mSelectorType);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Broadcasts a null selection under mSelectorType when the screen is left without a
            // pick; the back key does the same below.
            WLBRowBySelect.sendBroadcast(this, (Serializable) null, mSelectorType);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WLBRowBySelect.sendBroadcast(this, (Serializable) null, mSelectorType);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 分类(16)、品牌(26)、扫码(13)选择后按结果重新查询
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. For the request codes handled here, the
        // returned intent is expected to be present.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
                BaseClassInfoModel baseClassInfoModel = (BaseClassInfoModel) data.getSerializableExtra("info");
                // The chosen category's typeid becomes the parent id, and the current search text
                // is sent again so the category filter and the search combine.
                mLiteHttp.jsonParam("parid", baseClassInfoModel.getTypeid());
                mLiteHttp.jsonParam("searchstr", searchStr);
                mAdapter.refresh();
                mRecyclerView.scrollToPosition(0);
            } else if (requestCode == ConstResult.TO_BASE_BRAND_TYPE) {
                BaseInfoModel baseInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
                // A brand pick switches classtype to brandclass and uses the brand's typeid as the
                // parent id. None of the other branches resets classtype.
                mLiteHttp.jsonParam("classtype", "brandclass");
                mLiteHttp.jsonParam("parid", baseInfoModel.getTypeid());
                mLiteHttp.jsonParam("searchstr", searchStr);
                mAdapter.refresh();
                mRecyclerView.scrollToPosition(0);
            } else if (requestCode == CommonScanActivity.REQUEST_BARCODE) {
                String barcode = data.getStringExtra("barcode");
                // A missing barcode becomes an empty string, which clears the search: searchStr,
                // the search box and the request all receive the same value.
                if (barcode == null) {
                    barcode = "";
                }
                searchStr = barcode;
                mWLBSearchView.setSearchText(barcode);
                mLiteHttp.jsonParam("searchstr", barcode);
                mAdapter.refresh();
                mRecyclerView.scrollToPosition(0);
            }
        }
    }
}
