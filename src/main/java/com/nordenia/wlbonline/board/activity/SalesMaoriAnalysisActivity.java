/*
 * Paged list of sales gross profit grouped by customer, product or employee, for a date range
 * passed in by Intent. The activity builds one LiteHttp request for getsaleprofitgather and hands
 * it to a load-more adapter. The adapter sends the requests and passes each parsed page back
 * through the listener set in setListener. The menu and the search box never build new requests;
 * they change the type and searchstr parameters on that shared request and call adapter.refresh().
 * The start and end of each visit are reported to Baidu statistics.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.SalesMaoriAnalysisModel;

import org.json.JSONObject;

public class SalesMaoriAnalysisActivity extends BaseModelActivity {

    /**
     * Intent extra keys; both launch helpers put the two dates under these keys, and getPageParam
     * reads them back.
     */
    public static final String DATA1 = "begindate";
    public static final String DATA2 = "enddate";

    private RecyclerView recyclerView;
    WLBSearchView search;
    private LinearLayoutManager layoutManager;
    private SalesMaoriAnalysisAdapter adapter;
    /**
     * The single request builder, handed to the adapter and changed later by the menu and search
     * handlers, so a parameter change applies on the adapter's next load.
     */
    private LiteHttp mLiteHttp;
    private String begindate;
    private String enddate;
    /**
     * Only seeds the first request; later search text is written straight into mLiteHttp.
     */
    private String searchstr;
    // ctype：按客户统计排列
    // ptype：按商品排列
    // etype：按职员排列
    private String type;

    private Intent intent;

    /**
     * 启动方法
     * @param activity
     */
    public static void startActivity(Activity activity, String data1, String data2) {
        Intent intent = new Intent(activity, SalesMaoriAnalysisActivity.class);
        intent.putExtra(DATA1, data1);
        intent.putExtra(DATA2, data2);
        activity.startActivity(intent);
    }

    /**
     * 只能启动需要回调结果的页面
     *
     * @param activity
     * @param requestCode
     */
    public static void startActivityResult(Activity activity, String data1, String data2, int requestCode) {
        // Same as startActivity, but launches for a result; the requestCode comes back to the
        // caller's onActivityResult.
        Intent intent = new Intent(activity, SalesMaoriAnalysisActivity.class);
        intent.putExtra(DATA1, data1);
        intent.putExtra(DATA2, data2);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_sales_maori_analysis);
    }

    @Override
    protected void getPageParam() {

        intent = getIntent();
        // Defaults are set before the null check, so customer grouping and an empty search apply
        // even without an intent; in that case the dates stay null.
        searchstr = "";
        type = "ctype";
        if (intent == null) return;
        begindate = intent.getStringExtra(DATA1);
        enddate = intent.getStringExtra(DATA2);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        String str = getString(com.zalderex.R.string.sales_maori_analysis_title);
        getActionBar().setTitle(str);
        search = (WLBSearchView) findViewById(R.id.search);
        search.setShowScanBarcode(false);
        search.setHintText(getString(com.zalderex.R.string.sales_maori_analysis_custom_hint));
        recyclerView = ((RecyclerView) findViewById(com.zalderex.R.id.recyclerView));
        // Created here but attached to recyclerView only in initData.
        layoutManager = new LinearLayoutManager(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_sales_maori_analysis, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each entry switches the grouping, retitles the screen, writes the new type and the
        // current search text into the shared request, and refreshes. Re-sending the search text
        // keeps the filter across a grouping change, and the hint changes to match the grouping.
        switch (item.getItemId()) {
            case R.id.menu_inventory_custom:
                type = "ctype";
                getActionBar().setTitle("销售毛利分析(客户)");

                mLiteHttp.jsonParam("type", type)
                        .jsonParam("searchstr", search.getSearchText());
                adapter.refresh();
                search.setHintText(getString(com.zalderex.R.string.sales_maori_analysis_custom_hint));
                break;
            case R.id.menu_inventory_goods:
                type = "ptype";
                getActionBar().setTitle("销售毛利分析(商品)");
                mLiteHttp.jsonParam("type", type)
                        .jsonParam("searchstr", search.getSearchText());
                search.setHintText(getString(com.zalderex.R.string.sales_maori_analysis_goods_hint));
                adapter.refresh();
                break;
            case R.id.menu_inventory_worker:
                type = "etype";
                getActionBar().setTitle("销售毛利分析(职员)");
                mLiteHttp.jsonParam("type", type)
                        .jsonParam("searchstr", search.getSearchText());
                search.setHintText(getString(com.zalderex.R.string.sales_maori_analysis_worker_hine));
                adapter.refresh();
                break;
        }
        // Delegating to super lets the base class handle items not listed here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        // Built once, using the type, searchstr and dates from getPageParam, so getPageParam must
        // have run before this.
        mLiteHttp = LiteHttp.with(this)
                .method("getsaleprofitgather")
                .erpServer()
                .jsonParam("type", type)
                .jsonParam("searchstr", searchstr)
                .jsonParam("begindate", begindate)
                .jsonParam("enddate", enddate);
        adapter = new SalesMaoriAnalysisAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Triggers the first page load through the adapter.
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // Attaches the listeners; it needs the adapter created in initData.
        setListener();
    }

    @Override
    public void onResume() {
        // The page name must match the one in onPause, so the start and end count as one visit.
        super.onResume();
        //百度统计
        StatService.onPageStart(this, "SalesMaoriAnalysisActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        //百度统计
        StatService.onPageEnd(this, "SalesMaoriAnalysisActivityp");
    }

    public void setListener() {

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<SalesMaoriAnalysisModel>() {

            @Override
            public SalesMaoriAnalysisModel convert(String json, SalesMaoriAnalysisModel salesRankingModel) {
                // Ignores the model argument and parses a new one from the raw json.
                SalesMaoriAnalysisModel model = new Gson().fromJson(json, SalesMaoriAnalysisModel.class);
                return model;
            }

            @Override
            public void bindDataToView(boolean loadmore, int page, String json, SalesMaoriAnalysisModel modelContent, JSONObject datas) {
                Log.e("msg", "热销产品" + datas);
                // On load-more, this page's detail rows are appended; otherwise (first page or a
                // refresh) they replace the list.
                if (loadmore) {

                    adapter.loadMoreDatasSuccess(modelContent.getDetail());

                } else {

                    adapter.setDatas(modelContent.getDetail());
                }
            }
        });

        search.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String result) {
                // Scrolls to the top first, so the refreshed list is seen from its first row.
                recyclerView.scrollToPosition(0);
                // Reads the search box directly rather than the result argument; empty text is
                // sent as "".
                if (TextUtils.isEmpty(search.getSearchText())) {
                    mLiteHttp.jsonParam("searchstr", "");
                } else {
                    mLiteHttp.jsonParam("searchstr", search.getSearchText());
                }
                adapter.refresh();
            }
        });
    }

    /**
     * Paging and requests come from LeptonLoadMoreAdapter; this subclass only supplies the row
     * layout and binding.
     */
    public class SalesMaoriAnalysisAdapter extends LeptonLoadMoreAdapter<SalesMaoriAnalysisModel.DetailModel> {

        SalesMaoriAnalysisAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
            View view = inflater.inflate(R.layout.adapter_sales_maori_analysis, container, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<SalesMaoriAnalysisModel.DetailModel> {
            private TextView text_position;
            private TextView text_name;
            private TextView text_sales;
            private TextView text_cost;
            private TextView text_maori;
            private TextView text_maorilv;

            public ViewHolder(View itemView) {
                super(itemView);
                text_position = (TextView) itemView.findViewById(R.id.text_position);
                text_name = (TextView) itemView.findViewById(com.zalderex.R.id.text_name);
                text_sales = (TextView) itemView.findViewById(R.id.text_sales);
                text_cost = (TextView) itemView.findViewById(R.id.text_cost);
                text_maori = (TextView) itemView.findViewById(R.id.text_maori);
                text_maorilv = (TextView) itemView.findViewById(R.id.text_maorilv);
            }

            @Override
            protected void bindDataToViewHolder(SalesMaoriAnalysisModel.DetailModel data, final int position) {
                // position is zero-based and the shown rank one-based, so position 0 shows "1".
                text_position.setText(String.valueOf(position + 1));
                text_name.setText(data.getFullname());
                // Amounts are shown as received with a yuan suffix, and the rate with a percent
                // sign, with no rounding or formatting.
                text_sales.setText(data.getSaletotal() + "元");
                text_cost.setText(data.getCosttotal() + "元");
                text_maori.setText(data.getProfittotal() + "元");
                text_maorilv.setText(data.getProfitrate() + "%");
            }
        }
    }
}
