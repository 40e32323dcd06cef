/*
 * Shows the receipt records for one sale-order trace entry, which arrives as a serialized
 * SaleOrderTraceSaleModel. startActivity puts the model into the intent, getPageParam reads it
 * back, and initView prepares a RecyclerView with dividers. personalMethod builds the request from
 * the model's vchtype, dlyorder and vchcode and hands it to a SaleOrderTraceReceiptAdapter, whose
 * listener parses each response with Gson and binds the result. personalMethod uses both the model
 * and the RecyclerView, so it needs getPageParam and initView to have run first.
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
import com.nordenia.wlbonline.report.adapter.SaleOrderTraceReceiptAdapter;
import com.nordenia.wlbonline.report.model.SaleOrderTraceReceiptModel;
import com.nordenia.wlbonline.report.model.SaleOrderTraceSaleModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

@BaiduStatistics(value = "收款情况")
public class SaleOrderTraceReceiptActivity extends BaseModelActivity {

    /**
     * Key shared by startActivity and getPageParam; if the two stop matching, getSerializableExtra
     * returns null and personalMethod fails on the first getter call.
     */
    private static final String INTENT_MODE_DATA = "data";

    private RecyclerView mRecyclerView;
    private SaleOrderTraceReceiptAdapter mAdapter;
    private LiteHttp mLiteHttp;
    private SaleOrderTraceSaleModel mSaleOrderTraceModel;

    /**
     * The model is put into the intent as a Serializable extra, which is why getPageParam reads it
     * with getSerializableExtra and a cast.
     */
    public static void startActivity(Activity activity, SaleOrderTraceSaleModel model) {
        Intent intent = new Intent(activity, SaleOrderTraceReceiptActivity.class);
        intent.putExtra(INTENT_MODE_DATA, model);
        activity.startActivity(intent);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.saleorder_trace_receipt_title));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_saleorder_trace_receipt);
    }

    @Override
    protected void getPageParam() {
        Intent intent = getIntent();
        // A missing extra yields null here, and the later mSaleOrderTraceModel.getVchtype() call
        // would then throw a NullPointerException.
        mSaleOrderTraceModel = (SaleOrderTraceSaleModel) intent.getSerializableExtra(INTENT_MODE_DATA);
    }

    /**
     * Left empty: the list is loaded from personalMethod instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) findViewById(R.id.myRecyclerView);
        // LinearLayoutManager lays rows out vertically by default, and the VERTICAL divider
        // matches that orientation so lines are drawn between stacked rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(SaleOrderTraceReceiptActivity.this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected void personalMethod() {
        // The adapter receives this configured request builder rather than ready data; the method
        // name and the three JSON parameters identify the sale order whose receipts are fetched.
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("trackbysaleorderbillrecept")
                .jsonParam("vchtype",mSaleOrderTraceModel.getVchtype())
                .jsonParam("dlyorder",mSaleOrderTraceModel.getDlyorder())
                .jsonParam("vchcode",mSaleOrderTraceModel.getVchcode());
        mAdapter = new SaleOrderTraceReceiptAdapter(mLiteHttp);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.start();

        // convert turns the raw response into a list, and bindDataToView then receives a list as
        // listData and decides whether it extends or replaces the rows.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<SaleOrderTraceReceiptModel>>() {
            @Override
            public List<SaleOrderTraceReceiptModel> convert(String result, List<SaleOrderTraceReceiptModel> listData) {
                Gson gson=new Gson();
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                // SaleOrderTraceReceiptModel elements instead of generic maps, which it would
                // produce from a plain List.class.
                Type listType=new TypeToken<List<SaleOrderTraceReceiptModel>>(){}.getType();
                // The incoming listData argument is ignored; the whole result string is parsed
                // into a new list.
                return gson.fromJson(result,listType);
            }

            @Override
            public void bindDataToView(boolean isFromLoadMore, int itemsCount, String result, List<SaleOrderTraceReceiptModel> listData, JSONObject jsonObject) {
                // A load-more page goes to loadMoreDatasSuccess; a first load goes to setDatas.
                if (isFromLoadMore) {
                    mAdapter.loadMoreDatasSuccess(listData);
                } else {
                    mAdapter.setDatas(listData);
                }
            }
        });
    }
}
