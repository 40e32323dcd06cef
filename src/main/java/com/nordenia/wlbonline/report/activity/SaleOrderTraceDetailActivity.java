/*
 * Displays one sales order handed over by startActivity and lists its tracking records under tabs,
 * each tab backed by its own server method. The order is read from the intent in getPageParam and
 * must be set before initView and initData use it. initData fills the header, builds one shared
 * request carrying the order's vchtype and vchcode, then opens the execute tab. changeTabClick
 * switches that shared request's method name, then either creates, starts and attaches the tab's
 * adapter on first visit or reattaches and refreshes it later. The tab titles offered depend on
 * the order's getShowsc flag.
 */
package com.nordenia.wlbonline.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.adapter.SaleOrderTraceExecuteAdapter;
import com.nordenia.wlbonline.report.adapter.SaleOrderTraceProduceAdapter;
import com.nordenia.wlbonline.report.adapter.SaleOrderTraceSaleAdapter;
import com.nordenia.wlbonline.report.model.SaleOrderTraceExecuteModel;
import com.nordenia.wlbonline.report.model.SaleOrderTraceModel_Item;
import com.nordenia.wlbonline.report.model.SaleOrderTraceProduceModel;
import com.nordenia.wlbonline.report.model.SaleOrderTraceSaleModel;

import java.util.List;

import org.json.JSONObject;

@BaiduStatistics("销售订单跟踪")
public class SaleOrderTraceDetailActivity extends BaseModelActivity {

    /**
     * Server method names set on the shared request; changeTabClick picks one per tab.
     */
    private final static String TRACK_BY_SALEORDER_BILL_EXECUTE = "trackbysaleorderbillexecute";
    private final static String TRACK_BY_SALEORDER_BILL_SALE = "trackbysaleorderbillsale";
    private final static String TRACK_BY_SALEORDER_BILL_PRODUCE = "trackbysaleorderbillproduce";

    /**
     * Intent extra key; the order travels as a Serializable extra and is read back with
     * getSerializableExtra.
     */
    private final static String INTENT_DATA_MODEL = "data";

    private WLBTextViewDark txtCfullname;
    private WLBTextView txtCusercode;
    private WLBTextView txtNumber;
    private WLBTextView txtDate;
    private WLBTextView txtEfullname;
    private WLBTextView txtDfullname;
    private WLBViewTabTitle wlbViewTabTitle;
    private RecyclerView recycler;

    //传进来的订单数据
    private SaleOrderTraceModel_Item.DetailBean mSaleOrderTraceModel;

    /**
     * Created lazily on the first visit to their tab and kept afterwards, so switching back
     * refreshes the list instead of rebuilding it.
     */
    private SaleOrderTraceExecuteAdapter executeAdapter;
    private SaleOrderTraceSaleAdapter saleAdapter;
    private SaleOrderTraceProduceAdapter produceAdapter;

    /**
     * One request shared by all three adapters; only its method name changes between tabs, while
     * the order parameters stay fixed.
     */
    private LiteHttp mLiteHttp;

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        // Replaces the title set by the parent with the detail title.
        setTitle(getString(R.string.saleorder_trace_detail_title));
    }

    /**
     * Entry point from the list screen; the whole bean is passed, so the header fields and flags
     * need no second fetch.
     */
    public static void startActivity(Activity activity, SaleOrderTraceModel_Item.DetailBean data) {
        Intent intent = new Intent(activity, SaleOrderTraceDetailActivity.class);
        intent.putExtra(INTENT_DATA_MODEL, data);
        activity.startActivity(intent);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_saleorder_trace_detail);
    }

    @Override
    protected void getPageParam() {
        // If the extra is absent this is null, and the getShowsc call in initView throws.
        mSaleOrderTraceModel = (SaleOrderTraceModel_Item.DetailBean) getIntent().getSerializableExtra(INTENT_DATA_MODEL);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtCfullname = findViewById(R.id.txt_cfullname);
        txtCusercode = findViewById(R.id.txt_cusercode);
        txtNumber = findViewById(R.id.txt_number);
        txtDate = findViewById(R.id.txt_date);
        txtEfullname = findViewById(R.id.txt_efullname);
        txtDfullname = findViewById(R.id.txt_dfullname);
        wlbViewTabTitle = findViewById(R.id.wlbviewtabtitle);
        // When getShowsc is "true" the full title list from resources is used, otherwise a fixed
        // two-title comma-separated list; the second argument is the execute tab title.
        wlbViewTabTitle.setTitleList(mSaleOrderTraceModel.getShowsc().equals("true") ?
                getString(R.string.saleorder_trace_detail_tabtitlelist) : "执行情况,销售相关", getString(R.string.saleorder_trace_detail_tabexecute));
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Row dividers stay on the RecyclerView, so they apply to whichever adapter is attached.
        recycler.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
    }

    @Override
    protected void initData() {
        txtCfullname.setText(mSaleOrderTraceModel.getCfullname());
        txtCusercode.setText(mSaleOrderTraceModel.getCusercode());
        txtNumber.setText(mSaleOrderTraceModel.getNumber());
        txtDate.setText(mSaleOrderTraceModel.getDate());
        setVisibleAndText(txtEfullname, mSaleOrderTraceModel.getEfullname());
        setVisibleAndText(txtDfullname, mSaleOrderTraceModel.getDfullname());

        // getHttpData must run first, because changeTabClick sets the method on mLiteHttp and
        // hands that object to the adapter.
        getHttpData();
        // Opens the execute tab in code so it loads without a tap.
        changeTabClick(getString(R.string.saleorder_trace_detail_tabexecute));
    }

    @Override
    protected void personalMethod() {
        wlbViewTabTitle.setOnWLBViewTabTitleClickListener(new WLBViewTabTitle.OnWLBViewTabTitleClickListener() {
            @Override
            public void onTabTitleClick(View v, String title) {
                // Each tab tap is routed by its title text.
                changeTabClick(title);
            }
        });
    }

    private void setVisibleAndText(TextView textView, String text) {
        if (StringUtils.isNullOrEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    private void getHttpData() {
        // Starts with the execute method, though changeTabClick sets the method again before every
        // start or refresh.
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method(TRACK_BY_SALEORDER_BILL_EXECUTE)
                .jsonParam("vchtype", mSaleOrderTraceModel.getVchtype())
                .jsonParam("vchcode", mSaleOrderTraceModel.getVchcode());
    }

    private void changeTabClick(String title) {
        // Titles are matched against string resources in three separate checks; a title matching
        // none leaves the list unchanged.
        if (title.equals(getString(R.string.saleorder_trace_detail_tabexecute))) {
            // The method is switched before start or refresh so the shared request targets this
            // tab's server method when the adapter loads.
            mLiteHttp.method(TRACK_BY_SALEORDER_BILL_EXECUTE);
            // First visit: create, start loading and attach; later visits: reattach the kept
            // adapter and refresh it.
            if (executeAdapter == null) {
                executeAdapter = new SaleOrderTraceExecuteAdapter(mLiteHttp);
                executeAdapter.start();
                recycler.setAdapter(executeAdapter);
                executeAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<SaleOrderTraceExecuteModel>>() {

                    @Override
                    public List<SaleOrderTraceExecuteModel> convert(String jsonArrayString, List<SaleOrderTraceExecuteModel> datas) {
                        // Parses the page's JSON array text into model objects with Gson; the
                        // passed-in list is not used.
                        return new Gson().fromJson(jsonArrayString, new TypeToken<List<SaleOrderTraceExecuteModel>>() {
                        }.getType());
                    }

                    @Override
                    public void bindDataToView(boolean isLoadMore, int pageIndex, String status, List<SaleOrderTraceExecuteModel> datas, JSONObject jsonString) {
                        // A load-more page is appended, and any other result replaces the list.
                        if (isLoadMore)
                            executeAdapter.loadMoreDatasSuccess(datas);
                        else executeAdapter.setDatas(datas);
                    }
                });
            } else {
                recycler.setAdapter(executeAdapter);
                executeAdapter.refresh();
            }
        }

        if (title.equals(getString(R.string.saleorder_trace_detail_tabsale))) {
            mLiteHttp.method(TRACK_BY_SALEORDER_BILL_SALE);
            if (saleAdapter == null) {
                // Unlike the execute adapter, the sale adapter also receives this activity and the
                // order bean.
                saleAdapter = new SaleOrderTraceSaleAdapter(this, mLiteHttp, mSaleOrderTraceModel);
                recycler.setAdapter(saleAdapter);
                saleAdapter.start();
                saleAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<SaleOrderTraceSaleModel>>() {

                    @Override
                    public List<SaleOrderTraceSaleModel> convert(String jsonArrayString, List<SaleOrderTraceSaleModel> datas) {
                        return new Gson().fromJson(jsonArrayString, new TypeToken<List<SaleOrderTraceSaleModel>>() {
                        }.getType());
                    }

                    @Override
                    public void bindDataToView(boolean isLoadMore, int pageIndex, String status, List<SaleOrderTraceSaleModel> datas, JSONObject jsonString) {
                        if (isLoadMore)
                            saleAdapter.loadMoreDatasSuccess(datas);
                        else saleAdapter.setDatas(datas);
                    }
                });
            } else {
                recycler.setAdapter(saleAdapter);
                saleAdapter.refresh();
            }
        }

        if (title.equals(getString(R.string.saleorder_trace_detail_tabproduce))) {
            mLiteHttp.method(TRACK_BY_SALEORDER_BILL_PRODUCE);
            if (produceAdapter == null) {
                // The produce adapter is built the same way as the sale one, with this activity,
                // the shared request and the order.
                produceAdapter = new SaleOrderTraceProduceAdapter(this, mLiteHttp, mSaleOrderTraceModel);
                recycler.setAdapter(produceAdapter);
                produceAdapter.start();
                produceAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<SaleOrderTraceProduceModel>>() {

                    @Override
                    public List<SaleOrderTraceProduceModel> convert(String jsonArrayString, List<SaleOrderTraceProduceModel> datas) {
                        return new Gson().fromJson(jsonArrayString, new TypeToken<List<SaleOrderTraceProduceModel>>() {
                        }.getType());
                    }

                    @Override
                    public void bindDataToView(boolean isLoadMore, int pageIndex, String status, List<SaleOrderTraceProduceModel> datas, JSONObject jsonString) {
                        // A load-more page is appended, and any other result replaces the list.
                        if (isLoadMore)
                            produceAdapter.loadMoreDatasSuccess(datas);
                        else produceAdapter.setDatas(datas);
                    }
                });
            } else {
                recycler.setAdapter(produceAdapter);
                produceAdapter.refresh();
            }
        }
    }
}
