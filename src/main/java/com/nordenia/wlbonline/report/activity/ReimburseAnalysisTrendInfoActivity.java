/*
 * Shows reimbursement trend details as a list under a ReimburseAnalysisTrendView. initView binds
 * the two views. initData builds a "publicquery" request, hands it to the adapter and starts
 * loading. personalMethod installs the listener that parses each response with Gson and shows all
 * rows at once. personalMethod dereferences the adapter, so it relies on initData having run
 * first.
 */
package com.nordenia.wlbonline.report.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.activity.ReimburseAnalysisTrendView;
import com.nordenia.wlbonline.report.adapter.ReimburseAnalysisTrendInfoAdapter;
import com.nordenia.wlbonline.report.model.ReimburseAnalysisTrendInfoModel;

import org.json.JSONObject;

@BaiduStatistics("报销趋势详情")
public class ReimburseAnalysisTrendInfoActivity extends BaseModelActivity {

    private RecyclerView recyclerView;
    private ReimburseAnalysisTrendView reimburseAnalysisTrendView;
    private String discribel;
    private ReimburseAnalysisTrendInfoAdapter adapter;
    /**
     * The request builder given to the adapter, which sends it for each load.
     */
    private LiteHttp mLiteHttp;
    private String returntype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_reimburse_analysis_trend_info);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The id comes from com.zalderex.R, not from this module's R. The layout set in
        // ContentView has to contain it.
        recyclerView = (RecyclerView) findViewById(com.zalderex.R.id.recyclerView);
        reimburseAnalysisTrendView = (ReimburseAnalysisTrendView) findViewById(R.id.reimburseAnalysisTrendView);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("报销趋势详情");
        discribel = "报销趋势详情";
        returntype = "jsonarray";
        reimburseAnalysisTrendView.setALLHidden();

        // The request carries the description and returntype "jsonarray" as JSON parameters to the
        // ERP server method "publicquery".
        mLiteHttp = LiteHttp.with(this).erpServer().method("publicquery")
                .jsonParam("discribe", discribel)
                .jsonParam("returntype", returntype);
        adapter = new ReimburseAnalysisTrendInfoAdapter(mLiteHttp, this);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(ReimburseAnalysisTrendInfoActivity.this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts the first load with the builder given to the constructor.
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ReimburseAnalysisTrendInfoModel>() {
            @Override
            public ReimburseAnalysisTrendInfoModel convert(String json, ReimburseAnalysisTrendInfoModel oldData) {
                // Each response is parsed fresh and oldData is ignored, so a later response
                // replaces rather than merges.
                return new Gson().fromJson(json, ReimburseAnalysisTrendInfoModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String json, ReimburseAnalysisTrendInfoModel model, JSONObject responseJObj) {
                // The whole result arrives in one response, so the footer is hidden and no further
                // pages are requested. isLoadMore and page are not used.
                adapter.setDatas(model.getDetail());
                adapter.noMoreDataAndDontShowFooter();
            }
        });
    }

    /**
     * This screen reads no Intent extras.
     */
    @Override
    protected void getPageParam() {

    }
}
