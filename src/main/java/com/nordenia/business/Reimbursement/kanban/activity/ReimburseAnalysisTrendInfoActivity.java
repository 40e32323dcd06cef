/*
 * Shows the reimbursement trend detail: a trend view at the top with setALLHidden applied, and a
 * list below filled from one fixed query. The request carries only discribe and returntype, with
 * no date range, and is handed to the adapter, which start() sets going. Any response replaces the
 * list and the load-more footer is turned off, so isLoadMore plays no part and a single page is
 * shown.
 */
package com.nordenia.business.Reimbursement.kanban.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.business.Reimbursement.kanban.adapter.ReimburseAnalysisTrendInfoAdapter;
import com.nordenia.business.Reimbursement.kanban.model.ReimburseAnalysisTrendInfoModel;
import com.nordenia.wlbonline.board.activity.ReimburseAnalysisTrendView;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

public class ReimburseAnalysisTrendInfoActivity extends BaseModelActivity {
    private RecyclerView recyclerView;
    private ReimburseAnalysisTrendView reimburseAnalysisTrendView;
    private String discribel;
    private String returntype;
    private LiteHttp mLiteHttp;
    private ReimburseAnalysisTrendInfoAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs, so the views exist for
        // initView's lookups.
        setContentView(R.layout.activity_reimburse_analysis_trend_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The list id comes from a different R class than the trend view's id, so both layouts'
        // ids must resolve within this one content view.
        recyclerView= (RecyclerView) findViewById(com.zalderex.R.id.recyclerView);
        reimburseAnalysisTrendView=(ReimburseAnalysisTrendView)findViewById(R.id.reimburseAnalysisTrendView);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("报销趋势详情");
        // Fixed query values, sent unchanged with every load; this screen has no mode or date
        // state to alter them.
        discribel="报销趋势详情";
        returntype="jsonarray";
        reimburseAnalysisTrendView.setALLHidden();
        // The request gets its params before the adapter is created on it and started.
        mLiteHttp=LiteHttp.with(this)
                .erpServer()
                .method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", discribel)
                .jsonParam("returntype",returntype);
        adapter=new ReimburseAnalysisTrendInfoAdapter(mLiteHttp,this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.start();

    }

    @Override
    protected void personalMethod() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ReimburseAnalysisTrendInfoModel>() {
            @Override
            public ReimburseAnalysisTrendInfoModel convert(String json) {
                return new Gson().fromJson(json,ReimburseAnalysisTrendInfoModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int currentPage, String jsonString, ReimburseAnalysisTrendInfoModel object, JSONObject jsonObject) {
                // Every response, first or later, replaces the data, and the footer is switched
                // off right after.
                adapter.setDatas(object.getDetail());
                adapter.noMoreDataAndDontShowFooter();

            }
        });
    }
}
