/*
 * Shows the item list of one combo in one warehouse, fetched with "getcombodetail" through a
 * paging adapter. onCreate reads the ids, then binds the views, then builds the request and starts
 * the first load, in that order. The search box only shows or hides its clear button as the text
 * changes. The search button copies the box's text into the request and refreshes the list. The
 * clear button only empties the box and does not reload.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseComboDetailAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.ComboDetailModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

/**
 * Description: 组合明细
 */
public class ComboDetailActivity extends ActivitySupportParent {
    /**
     * LiteHttp对象
     */
    private LiteHttp mLiteHttp;
    //adapter
    private BaseComboDetailAdapter adapter;
    //组合编号
    private String comboid = "";
    //仓库编号
    private String ktypeid = "";
    /**
     * The search box; its trimmed text becomes the searchstr param.
     */
    private EditText edtSearch;
    private RecyclerView mListView;
    private Button btnDelete;
    private Button btnSearch;
    private ImageButton btnBarcode;
    private View barcodeDiv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_detail);
        getActionBar().setTitle(R.string.title_detail_combo);
        getPageParam();
        initView();
        initData();
    }


    //获取上一页面传递参数
    private void getPageParam() {
        // A missing extra leaves null, and that null is sent as the request param.
        comboid = getIntent().getStringExtra("comboid");
        ktypeid = getIntent().getStringExtra("ktypeid");
    }

    //初始化页面控件
    private void initView() {
        // These views must be found before initData, which uses edtSearch and mListView.
        edtSearch = (EditText)findViewById(R.id.baseinfo_edittext_search);
        mListView = (RecyclerView) findViewById(R.id.combo_detail_listview);
        btnDelete = (Button)findViewById(R.id.baseinfo_button_delete);
        btnSearch = (Button)findViewById(R.id.baseinfo_button_search);
        btnBarcode = (ImageButton)findViewById(R.id.baseinfo_btn_barcode);
        barcodeDiv = findViewById(R.id.baseinfo_view_divider);
        //隐藏条码按钮
        btnBarcode.setVisibility(View.GONE);
        // The divider is hidden together with the barcode button so no stray separator is left.
        barcodeDiv.setVisibility(View.GONE);
    }

    //初始化数据
    private void initData() {
        //设置提示文本
        edtSearch.setHint(R.string.baseinfo_searchhint_combolist);
        // Built once. At this point the search box is still empty, so searchstr starts as "".
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("getcombodetail")
                .jsonParam("comboid", comboid)
                .jsonParam("ktypeid", ktypeid)
                .jsonParam("searchstr", edtSearch.getText().toString().trim());

        // The adapter shares mLiteHttp, so a later param change on it affects the next refresh.
        adapter = new BaseComboDetailAdapter(mLiteHttp);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(adapter);

        //设置加载更多
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ComboDetailModel>() {
            @Override
            public ComboDetailModel convert(String response) {
                return new Gson().fromJson(response,ComboDetailModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageCount, String body, ComboDetailModel bindModel, JSONObject customParams) {
                if (isLoadMore){
                    // Load-more appends the next page; otherwise the detail list replaces the
                    // current rows.
                    adapter.loadMoreDatasSuccess(bindModel.getDetaillist());
                }else{
                    adapter.setDatas(bindModel.getDetaillist());
                }
            }
        });

        // The listener is set before start, so the first response is bound.
        adapter.start();

        //搜索框文本框内容改变
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means text of only spaces still hides the clear button.
                if (edtSearch.getText().toString().trim().equals("")) {
                    btnDelete.setVisibility(View.GONE);
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        // Both buttons share one listener that branches on the view id.
        btnDelete.setOnClickListener(onClickListener);
        btnSearch.setOnClickListener(onClickListener);

    }


    //点击事件监听
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.baseinfo_button_delete) {
                //清除文本
                edtSearch.setText("");
            } else if (id == R.id.baseinfo_button_search) {
                //更新查询条件
                mLiteHttp.jsonParam("searchstr", edtSearch.getText().toString().trim());
                // Refresh reloads with the new searchstr. That text is trimmed, like the value used
                // at start.
                adapter.refresh();
            }
        }
    };
}
