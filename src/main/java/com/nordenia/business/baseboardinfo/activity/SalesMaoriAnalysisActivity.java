/*
 * Lists sales, cost, profit and profit-rate figures per entry for a date range. The entries are
 * grouped by a type chosen from the options menu and filtered by a search box. The range comes
 * from the launch intent, and initData builds one getsaleprofitgather request carrying type,
 * searchstr and both dates; the adapter then pages through its detail rows. The menu and the
 * search box never build a new request: they set parameters on that same LiteHttp instance and
 * call adapter.refresh. So initData must run before personalMethod, before any menu selection and
 * before any search, because all of them use mLiteHttp or adapter.
 */
package com.nordenia.business.baseboardinfo.activity;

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
import com.nordenia.business.baseboardinfo.model.SalesMaoriAnalysisModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

public class SalesMaoriAnalysisActivity extends BaseModelActivity {
    /**
     * These extra keys are the same strings as the begindate and enddate request parameter names
     * used in initData.
     */
    public static final String DATA1 = "begindate";
    public static final String DATA2 = "enddate";

    public static void startActivity(Activity activity,
                                     String begindate, String enddate) {
        Intent intent = new Intent(activity, SalesMaoriAnalysisActivity.class);
        intent.putExtra(DATA1, begindate);
        intent.putExtra(DATA2, enddate);
        activity.startActivity(intent);
    }

    public static void startActivityResult(Activity activity,
                                           String begindate, String enddate, int requestCode) {
        Intent intent = new Intent(activity, SalesMaoriAnalysisActivity.class);
        intent.putExtra(DATA1, begindate);
        intent.putExtra(DATA2, enddate);
        activity.startActivityForResult(intent, requestCode);
    }

    private SalesMaoriAnalysisAdapter adapter;
    private Intent intent;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private String begindate;
    private String enddate;
    /**
     * Grouping sent as the "type" parameter: "ctype" for the customer menu item, "ptype" for
     * goods, "etype" for worker. The default is "ctype".
     */
    private String type;
    private LiteHttp mLiteHttp;
    /**
     * Holds only the initial empty filter. Later searches write straight into the request and do
     * not update this field.
     */
    private String searchstr;
    WLBSearchView search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate, so the views exist when initView looks them
        // up.
        setContentView(R.layout.board_activity_sales_maori_analysis);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        // The defaults are set before the null check, so type and searchstr have values even
        // without an intent; begindate and enddate then stay null.
        searchstr = "";
        type = "ctype";
        if (intent == null) {
            return;
        }
        begindate = intent.getStringExtra(DATA1);
        enddate = intent.getStringExtra(DATA2);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(getString(R.string.sales_maori_analysis_title));
        // Barcode scanning is hidden, and the initial hint is the customer hint, matching the
        // default type "ctype".
        search = (WLBSearchView)findViewById(R.id.search);
        search.setShowScanBarcode(false);
        search.setHintText(getString(R.string.sales_maori_analysis_custom_hint));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_sales_maori_analysis, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item switches the grouping. It stores the new type, retitles the bar, writes the
        // type plus the current search text into the shared request, updates the hint and
        // refreshes. The current filter is therefore kept when the grouping changes. The customer
        // branch refreshes before updating the hint and the other two after, but both steps finish
        // before the method returns.
        switch (item.getItemId()) {
            case R.id.menu_inventory_custom:
                type = "ctype";
                getActionBar().setTitle("销售毛利分析(客户)");
                mLiteHttp.jsonParam("type", type)
                        .jsonParam("searchstr", search.getSearchText());
                adapter.refresh();
                search.setHintText(getString(R.string.sales_maori_analysis_custom_hint));
                break;
            case R.id.menu_inventory_goods:
                type = "ptype";
                getActionBar().setTitle("销售毛利分析(商品)");
                mLiteHttp.jsonParam("type", type)
                        .jsonParam("searchstr", search.getSearchText());
                search.setHintText(getString(R.string.sales_maori_analysis_goods_hint));
                adapter.refresh();
                break;
            case R.id.menu_inventory_worker:
                type = "etype";
                getActionBar().setTitle("销售毛利分析(职员)");
                mLiteHttp.jsonParam("type", type)
                        .jsonParam("searchstr", search.getSearchText());
                search.setHintText(getString(R.string.sales_maori_analysis_worker_hine));
                adapter.refresh();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        // The chain starts from the type and searchstr defaults set in getPageParam. Later
        // jsonParam calls on mLiteHttp set these parameters again for following refreshes.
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
        // A vertical divider is drawn between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // Must run after initData, because setListener uses both adapter and the request.
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "SalesMaoriAnalysisActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "SalesMaoriAnalysisActivityp");
    }

    public void setListener(){
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<SalesMaoriAnalysisModel>() {
            @Override
            public SalesMaoriAnalysisModel convert(String responseBody) {
                // Only parses the body; unlike the payments screen there is no header to fill
                // here.
                return new Gson().fromJson(responseBody,SalesMaoriAnalysisModel.class);

            }

            @Override
            public void bindDataToView(boolean isLoadMore, int responseCount, String responseBody, SalesMaoriAnalysisModel responseModel, JSONObject responseHeader) {
                Log.e("msg","热销产品"+responseHeader);
                // A load-more response goes to loadMoreDatasSuccess, and a first or refreshed load
                // goes to setDatas.
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(responseModel.getDetail());
                }else {
                    adapter.setDatas(responseModel.getDetail());
                }

            }
        });

        search.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String value) {
                // The list first jumps back to the top, and the text is read from the search view.
                // An empty or null text is sent as "", which clears the filter, and refresh
                // reloads using the current type.
                recyclerView.scrollToPosition(0);
                if (TextUtils.isEmpty(search.getSearchText())){
                    mLiteHttp.jsonParam("searchstr", "");
                }else {
                    mLiteHttp.jsonParam("searchstr", search.getSearchText());;
                }
                adapter.refresh();
            }
        });
    }

    /**
     * Load-more adapter over the response's detail rows, constructed with the activity's shared
     * request.
     */
    public class SalesMaoriAnalysisAdapter extends LeptonLoadMoreAdapter<SalesMaoriAnalysisModel.DetailModel> {
        SalesMaoriAnalysisAdapter(LiteHttp liteHttp){
            super(liteHttp);
        }
        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_sales_maori_analysis,parent,false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<SalesMaoriAnalysisModel.DetailModel>{

            private TextView text_position;
            private TextView text_name;
            private TextView text_sales;
            private TextView text_cost;
            private TextView text_maori;
            private TextView text_maorilv;
            public ViewHolder(View itemView) {
                super(itemView);
                text_position = (TextView)itemView.findViewById(R.id.text_position);
                text_name = (TextView)itemView.findViewById(R.id.text_name);
                text_sales = (TextView)itemView.findViewById(R.id.text_sales);
                text_cost = (TextView)itemView.findViewById(R.id.text_cost);
                text_maori = (TextView)itemView.findViewById(R.id.text_maori);
                text_maorilv = (TextView)itemView.findViewById(R.id.text_maorilv);
            }

            @Override
            protected void bindDataToViewHolder(SalesMaoriAnalysisModel.DetailModel data, int position) {
                // Adapter positions start at 0, so the rank shown is position plus one: the first
                // row shows "1".
                text_position.setText(String.valueOf(position+1));
                text_name.setText(data.getFullname());
                // Money fields get the 元 suffix and the rate gets "%", so a profitrate of 12.5
                // shows "12.5%".
                text_sales.setText(data.getSaletotal() + "元");
                text_cost.setText(data.getCosttotal() + "元");
                text_maori.setText(data.getProfittotal() + "元");
                text_maorilv.setText(data.getProfitrate() + "%");
            }
        }
    }
}
