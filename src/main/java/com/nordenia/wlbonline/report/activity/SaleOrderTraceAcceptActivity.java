/*
 * Lists the acceptance records of one sale order. startActivity stores the order model under the
 * "data" extra, and getPageParam reads it back. initView prepares the RecyclerView. personalMethod
 * builds a "trackbysaleorderbillaccept" request from the model's vchtype and vchcode, attaches the
 * adapter, starts it, and sets a listener that parses each JSON array and replaces or appends the
 * rows. personalMethod dereferences the model, so getPageParam must run before it.
 */
package com.nordenia.wlbonline.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.adapter.SaleOrderTraceAcceptAdapter;
import com.nordenia.wlbonline.report.model.SaleOrderTraceAcceptModel;
import com.nordenia.wlbonline.report.model.SaleOrderTraceProduceModel;

import java.util.List;

import org.json.JSONObject;

/**
 * Description：销售订单验收列表
 */
@BaiduStatistics("完工情况")
public class SaleOrderTraceAcceptActivity extends BaseModelActivity {

    /**
     * One key shared by startActivity when writing and getPageParam when reading.
     */
    private static final String INTENT_MODE_DATA = "data";
    private RecyclerView mRecyclerView;
    private SaleOrderTraceAcceptAdapter mAdapter;
    private SaleOrderTraceProduceModel mSaleOrderTraceModel;
    private LiteHttp mLiteHttp;

    public static void startActivity(Activity activity, SaleOrderTraceProduceModel saleOrderTraceModel) {
        Intent intent = new Intent(activity, SaleOrderTraceAcceptActivity.class);
        // Read back with getSerializableExtra, so the model travels as a Serializable.
        intent.putExtra(INTENT_MODE_DATA, saleOrderTraceModel);
        activity.startActivity(intent);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.saleorder_trace_accept_title));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_saleorder_trace_accept);
    }

    @Override
    protected void getPageParam() {
        // This is null when the activity was started without the extra, and personalMethod then
        // throws on getVchtype.
        mSaleOrderTraceModel = (SaleOrderTraceProduceModel) getIntent().getSerializableExtra(INTENT_MODE_DATA);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) findViewById(R.id.myRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * Left empty because all loading is set up in personalMethod.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {
        // The request is keyed to one bill by its voucher type and code.
        mLiteHttp = LiteHttp.with(this).erpServer().method("trackbysaleorderbillaccept")
                .jsonParam("vchtype", mSaleOrderTraceModel.getVchtype())
                .jsonParam("vchcode",  mSaleOrderTraceModel.getVchcode());
        mAdapter = new SaleOrderTraceAcceptAdapter(mLiteHttp);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.start();

        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<SaleOrderTraceAcceptModel>>() {
            @Override
            public List<SaleOrderTraceAcceptModel> convert(String json, List<SaleOrderTraceAcceptModel> oldData) {
               // The TypeToken keeps the generic element type, so Gson builds a list of
               // SaleOrderTraceAcceptModel instead of a list of maps.
               return new Gson().fromJson(json, new TypeToken<List<SaleOrderTraceAcceptModel>>() {}.getType());
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String json, List<SaleOrderTraceAcceptModel> mReceiveBill, JSONObject responseJObj) {
                // A load-more response appends its page to the shown rows. The first load or a
                // refresh replaces them.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(mReceiveBill);
                } else {
                    mAdapter.setDatas(mReceiveBill);
                }
            }
        });

    }

}
