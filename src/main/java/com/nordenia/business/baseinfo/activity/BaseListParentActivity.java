/*
 * Shows a searchable, paged list that is loaded from the ERP server and hands the tapped row back
 * to the caller as the activity result. onCreate sets the layout and runs initViews, which applies
 * the showScan and showSearch flags and calls loadData. loadData builds the request in
 * createLiteHttp, wraps it in the adapter from initListAdapter, installs the JSON-to-model
 * listener from bindLoadMoreListener and starts the first load. Subclasses change the request,
 * parsing or click result by overriding those hooks, and must set fields such as searchPlaceHolder
 * before calling super.onCreate, because everything is built inside it. Search taps, category or
 * brand picks and scanned barcodes all write parameters into the shared mLiteHttp and then refresh
 * the adapter.
 */
package com.nordenia.business.baseinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.business.baseinfo.adapter.BaseListItemAdapter;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListResonseModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.ButtonUtils;
import com.nordenia.wlbmiddleware.view.LeptonAdapter;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseListParentActivity extends ActivitySupportParent {
    /**
     * Read only in initViews. A subclass must set it before super.onCreate. When true, the divider
     * and the barcode button are shown.
     */
    protected boolean showScan = false;

    /**
     * 是否显示搜索框
     */
    protected boolean showSearch = true;
    protected EditText edtSearch;
    protected String searchStr = "";
    /**
     * Becomes the search box hint at the end of onCreate, so it has to be assigned before
     * super.onCreate runs.
     */
    protected String searchPlaceHolder;
    protected RecyclerView mRecyclerView;
    /**
     * Built by initListAdapter around mLiteHttp. Every refresh and load-more goes through it, and
     * its rows come from the listener set in bindLoadMoreListener.
     */
    protected LeptonLoadMoreAdapter mAdapter;
    /**
     * The one request object shared by the adapter, the search button and onActivityResult.
     * Parameters written here take effect at the next adapter refresh.
     */
    protected LiteHttp mLiteHttp;

    private View divideView;
    private Button btnSearch;
    private Button btnDelete;
    private ImageButton barcodeScan;

    /**
     * The row last passed to doSomethingonItemClick, returned by getData.
     */
    private Object item;
    private LinearLayout llSearch;

    public static final String USER_DEFINE_CLICK = "user_define_click";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which looks up views in this layout.
        setContentView(R.layout.activity_base_info_parent_wlbmiddleware);
        initViews();
        initViewEvent();
        // Applied after initViews, so the value a subclass set before super.onCreate is the one
        // shown.
        edtSearch.setHint(searchPlaceHolder);
    }

    /**
     * 初始化控件
     */
    protected void initViews() {
        edtSearch = (EditText) findViewById(R.id.baseinfo_edittext_search);
        btnSearch = (Button) findViewById(R.id.baseinfo_button_search);
        btnDelete = (Button) findViewById(R.id.baseinfo_button_delete);
        divideView = findViewById(R.id.baseinfo_view_divider);
        barcodeScan = (ImageButton) findViewById(R.id.baseinfo_btn_barcode);
        mRecyclerView = (RecyclerView) findViewById(R.id.baseinfo_listview);
        llSearch=(LinearLayout)findViewById(R.id.base_info_ll_search);
        if (showScan) {
            divideView.setVisibility(View.VISIBLE);
            barcodeScan.setVisibility(View.VISIBLE);
        } else {
            divideView.setVisibility(View.GONE);
            barcodeScan.setVisibility(View.GONE);
        }
        if(showSearch){
            llSearch.setVisibility(View.VISIBLE);
        }
        else{
            llSearch.setVisibility(View.GONE);
        }

        // Search stays disabled while loadData builds mLiteHttp and mAdapter, which the click
        // handler uses. loadData enables it again at its end.
        btnSearch.setEnabled(false);
        loadData();
    }

    /**
     * 加载数据
     */
    protected void loadData() {
        // Must come before initListAdapter, because the adapter is constructed with mLiteHttp.
        mLiteHttp = createLiteHttp();
        initListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        // The listener is bound before start, so the response to the first page is already parsed
        // through convert and bindDataToView.
        bindLoadMoreListener();
        mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, Object o) {
                doSomethingonItemClick(o);
            }
        });
        // Starts the first page request using the parameters set so far.
        mAdapter.start();
        btnSearch.setEnabled(true);
    }

    /**
     * 获取LiteHttp实例，默认是ERP服务器
     */
    protected LiteHttp createLiteHttp() {
        // Base request to the ERP server with no method name. Subclasses call this and then add
        // their method and parameters.
        return LiteHttp.with(this).erpServer();
    }

    /**
     * 绑定加载列表数据
     */
    protected void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListResonseModel>() {
            @Override
            public BaseListResonseModel convert(String json) {
                BaseListResonseModel detail = new Gson().fromJson(json, BaseListResonseModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean loadMore, int code, String msg, BaseListResonseModel data,
                    JSONObject jsonObject) {
                // loadMore true appends the new page's rows. False replaces the whole list, as
                // after a start or a refresh.
                if (loadMore) {
                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    mAdapter.setDatas(data.getDetail());
                }
            }
        });
    }

    /**
     * 初始化控件事件
     */
    private void initViewEvent() {
        edtSearch.addTextChangedListener(textWatcher);
        btnSearch.setOnClickListener(onClickListener);
        btnDelete.setOnClickListener(onClickListener);
        barcodeScan.setOnClickListener(onClickListener);
    }

    /**
     * 控件点击监听
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.baseinfo_button_search) {
                // Returns early when ButtonUtils reports a repeat tap on this id, so one tap does
                // not send several refreshes.
                if (ButtonUtils.isFastDoubleClick(id)) {
                    return;
                }

                ComFunc.hideKeyboard(BaseListParentActivity.this);
                // searchStr holds the untrimmed box text copied by textWatcher. It is written into
                // the shared request before refreshing, and the list then scrolls back to its top.
                mLiteHttp.jsonParam("searchstr", searchStr);
                mAdapter.refresh();
                mRecyclerView.scrollToPosition(0);
            } else if (id == R.id.baseinfo_btn_barcode) {
                toBarCodeScan(getString(R.string.barCodeScan), getString(R.string.barCode));
            } else if (id == R.id.baseinfo_button_delete) {
                // Clearing the box fires textWatcher, which sets searchStr to "". The list is not
                // reloaded until search is tapped.
                edtSearch.setText("");
                btnDelete.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 初始化adapter
     */
    protected void initListAdapter() {
        mAdapter = new BaseListItemAdapter(this, mLiteHttp);
    }

    protected void doSomethingonItemClick(Object itemData) {
        // The row must be Serializable, or this cast throws ClassCastException. It is placed on
        // this activity's own launch intent, which is then returned with RESULT_OK.
        getIntent().putExtra("result", (Serializable) itemData);
        item = itemData;
        setResult(RESULT_OK, getIntent());
        finish();
    }

    public Object getData() {
        return item;
    }

    /**
     * 监听搜索文本
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps searchStr in step with every edit. The value reaches the server only when a
            // search or a picker result writes it into mLiteHttp.
            searchStr = s.toString();
            if (s.toString().equals("")) {
                btnDelete.setVisibility(View.GONE);
            } else {
                btnDelete.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker or scan leaves the request and the list
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
                // 选择的商品类别
                mLiteHttp.jsonParam("classtype", "ptypeclass");
                // The chosen category id is sent as parid with classtype "ptypeclass", together
                // with the current search text.
                mLiteHttp.jsonParam("parid", data.getExtras().getString("typeid"));
                mLiteHttp.jsonParam("searchstr", searchStr);
                mAdapter.refresh();
                mRecyclerView.scrollToPosition(0);
            } else if (requestCode == ConstResult.TO_BASE_BRAND_TYPE) {
                // 选择的商品品牌
                BaseInfoModel model = (BaseInfoModel) data.getSerializableExtra("result");
                mLiteHttp.jsonParam("classtype", "brandclass");
                // The brand row comes back serialized under "result". Its typeid becomes parid
                // with classtype "brandclass".
                mLiteHttp.jsonParam("parid", model.getTypeid());
                mLiteHttp.jsonParam("searchstr", searchStr);
                mAdapter.refresh();
                mRecyclerView.scrollToPosition(0);
            } else if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {
                // 条形码扫描
                String barcode = data.getStringExtra("barcode");
                // A missing barcode extra becomes "". This keeps setSelection below from failing
                // on null and leaves the box empty.
                barcode = barcode == null ? "" : barcode;
                edtSearch.setText(barcode);
                edtSearch.setSelection(barcode.length());
                mLiteHttp.jsonParam("searchstr", searchStr);
                mAdapter.refresh();
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onResume() {
        // The page start here pairs with the page end in onPause under the same page name.
        super.onResume();
        // 统计代码
        StatService.onPageStart(this, "BaseListParentActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        // 统计代码
        StatService.onPageEnd(this, "BaseListParentActivityp");
    }

}
