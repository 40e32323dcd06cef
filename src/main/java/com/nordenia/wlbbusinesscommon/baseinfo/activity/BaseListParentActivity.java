/*
 * Base screen for searchable, paged selection lists: it lays out a search view and a RecyclerView,
 * builds one LiteHttp request and gives it to a load-more adapter. onCreate calls initViews, which
 * calls loadData, which calls createLiteHttp, initListAdapter and bindLoadMoreListener in that
 * order. Subclasses override these hooks and set searchPlaceHolder, showScan or showSearch before
 * calling super.onCreate. Search text, a picked class or brand, and a scanned barcode all rewrite
 * parameters on that one request and refresh the list from the top. Leaving by tap, back key or
 * home sends a broadcast tagged with mSelectType that carries the item or null.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseListItemAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListResonseModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonAdapter;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.listener.onDoubleClickListener;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 分类信息中的基类
 *
 */
public class BaseListParentActivity extends ActivitySupportParent {
    /**
     * Intent extra key from which onCreate reads the selection tag used on every broadcast.
     */
    public static final String BROADCAST_ACTION_SELECT_TYPE = "broadcast_action_select_type";
    public WLBSearchView mWLBSearchView;
    protected String searchPlaceHolder;
    /**
     * showScan and showSearch are read in initViews, so a subclass must set them before calling
     * super.onCreate.
     */
    protected boolean showScan = false;
    protected boolean showSearch = true;
    private LinearLayout llSearch;
    protected RecyclerView mRecyclerView;
    /**
     * Latest search text, sent again with class and brand filters so a filter change keeps the
     * current search.
     */
    protected String searchStr = "";
    private View divideView;
    protected LeptonLoadMoreAdapter mAdapter;
    /**
     * One request object for the screen's whole life. Parameters set on it stay until overwritten,
     * so after picking a class and then searching, "parid" still applies.
     */
    protected LiteHttp mLiteHttp;
    //任性自定义点击,不返回,自己造窗口
    public static final String USER_DEFINE_CLICK="user_define_click";

    /**
     * Forced to "" when the extra is missing, so broadcasts never carry a null tag.
     */
    protected String mSelectType="";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home sends null as the item, as the back key does, before the screen finishes.
                BaseInfoSelectorView.sendBroadcast(this,(Serializable) null,mSelectType);
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectType =getIntent().getStringExtra(BROADCAST_ACTION_SELECT_TYPE);
        if(StringUtils.isNullOrEmpty(mSelectType)){
            mSelectType="";
        }
        // The layout must be set before initViews, which looks up its views.
        setContentView(R.layout.activity_base_info_parent);
        initViews();
        // Runs after initViews, because mWLBSearchView is assigned there.
        mWLBSearchView.setHintText(searchPlaceHolder);
        mWLBSearchView.setSearchEnabled(true);
    }

    protected void initViews() {
        mWLBSearchView = (WLBSearchView) findViewById(R.id.wlbSearchView);
        divideView = findViewById(R.id.baseinfo_view_divider);
        mRecyclerView = (RecyclerView) findViewById(R.id.baseinfo_listview);
        llSearch=(LinearLayout)findViewById(R.id.base_info_ll_search);
        mWLBSearchView.setShowScanBarcode(showScan);
        mWLBSearchView.setShowWlbSearchView(showSearch);

        // loadData runs at the end of initViews, so the first data request starts during onCreate.
        loadData();
    }

    protected void loadData() {
        // The request is created first because initListAdapter passes mLiteHttp to the adapter.
        // The listener is bound once the adapter exists, and start() comes after that binding.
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
        mWLBSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String result) {
                // Keeps the text for later class, brand or scan refreshes, sends it as
                // "searchstr", reloads from the first page and scrolls to the top.
                searchStr = result;
                ComFunc.hideKeyboard(BaseListParentActivity.this);
                mLiteHttp.jsonParam("searchstr", result);
                mAdapter.refresh();
                mRecyclerView.scrollToPosition(0);
            }
        });

    }

    protected LiteHttp createLiteHttp() {
        // Only the server target is set here; each subclass adds its own method and parameters.
        LiteHttp liteHttp = LiteHttp.with(this).erpServer();

        return liteHttp;
    }

    /*绑定加载更多监听*/
    protected void bindLoadMoreListener() {
        // Default parsing: the first load or a refresh replaces the list with
        // response.getDetail(), and a load-more page appends it.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListResonseModel>() {
            @Override
            public BaseListResonseModel convert(String resultJson) {
                return new Gson().fromJson(resultJson, BaseListResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int responseCode, String msg, BaseListResonseModel response, JSONObject originalJson) {
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(response.getDetail());
                } else {
                    mAdapter.setDatas(response.getDetail());
                }
            }
        });


    }

    /**
     * Default adapter; subclasses replace it to match their own row type.
     */
    protected void initListAdapter() {
        mAdapter = new BaseListItemAdapter(BaseListParentActivity.this, mLiteHttp);
    }

    private onDoubleClickListener onClickListener = new onDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if (v.getId() == R.id.baseinfo_button_search) {
                ComFunc.hideKeyboard(BaseListParentActivity.this);
                mLiteHttp.jsonParam("searchstr", searchStr);

                mAdapter.refresh();

                mRecyclerView.scrollToPosition(0);
            }
        }
    };


    /*点击事件处理*/
    protected void doSomethingonItemClick(Object data) {
        // The item is added to the intent that started this screen, and that intent is returned,
        // so the caller's own extras come back together with "result". data must be Serializable
        // or the cast throws.
        getIntent().putExtra("result", (Serializable) data);
        // Kept so getData can return the last tapped item.
        this.item=data;
        setResult(RESULT_OK, getIntent());
        BaseInfoSelectorView.sendBroadcast(this,(Serializable) data,mSelectType);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back sends a null item, then super handles the key as usual.
                BaseInfoSelectorView.sendBroadcast(this,(Serializable) null,mSelectType);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private Object item;

    /**
     * Returns null until an item has been tapped.
     */
    public Object getData() {
        return item;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed child screens leave the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_BASECLASS) {//是分类选择界面
                // Class filter: classtype "ptypeclass" plus the picked class id as "parid", with
                // the current search text sent again.
                mLiteHttp.jsonParam("classtype", "ptypeclass");
                BaseClassInfoModel baseClassInfoModel = (BaseClassInfoModel) data.getSerializableExtra("info");
                mLiteHttp.jsonParam("parid", baseClassInfoModel.getTypeid());
                mLiteHttp.jsonParam("searchstr", searchStr);

                mAdapter.refresh();

                mRecyclerView.scrollToPosition(0);
            } else if (requestCode == ConstResult.TO_BASE_BRAND_TYPE) {//是品牌选择界面
                BaseInfoModel baseInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
                // Brand filter writes the same "parid" key with classtype "brandclass", so the
                // most recent class or brand pick replaces the earlier one.
                mLiteHttp.jsonParam("classtype", "brandclass");
                mLiteHttp.jsonParam("parid", baseInfoModel.getTypeid());
                mLiteHttp.jsonParam("searchstr", searchStr);

                mAdapter.refresh();
                mRecyclerView.scrollToPosition(0);
            } else if (requestCode == CommonScanActivity.REQUEST_BARCODE) {//是扫码界面
                String barcode = data.getStringExtra("barcode");
                // A missing barcode becomes "", so "searchstr" is never set to null here.
                if (barcode == null) {
                    barcode = "";
                }
                searchStr = barcode;
                // The scanned code is shown in the search field and also becomes searchStr for
                // later filter changes.
                mWLBSearchView.setSearchText(barcode);
                mLiteHttp.jsonParam("searchstr", barcode);
                mAdapter.refresh();
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause under the same name.
        StatService.onPageStart(this, "BaseListParentActivityp 基础信息列表父类界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListParentActivityp 基础信息列表父类界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
