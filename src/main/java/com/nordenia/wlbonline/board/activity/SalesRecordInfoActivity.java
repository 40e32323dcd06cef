/*
 * Paged ranking of active customers for a date range passed in by Intent, each row showing rank,
 * customer name and sales total. getPageParam reads the dates, and initData builds one
 * getactivecustomerrankings request and gives it to a load-more adapter. setListener supplies the
 * parsing and binding callbacks the adapter calls for each page. There is no search or grouping;
 * the request parameters do not change after initData.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.SalesRecordInfoModel;

import org.json.JSONObject;

public class SalesRecordInfoActivity extends BaseModelActivity {
    /**
     * Intent extra keys; both launch helpers put the two dates under these keys, and getPageParam
     * reads them back.
     */
    public static final String DATA1 = "begindate";
    public static final String DATA2 = "enddate";
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private SalesRecordInfoAdapter adapter;
    private LiteHttp mLiteHttp;
    private String begindate;
    private String enddate;

    private Intent intent ;
    /**
     * 启动方法
     * @param activity
     */
    public static void startActivity(Activity activity, String data1, String data2) {
        Intent intent = new Intent(activity, SalesRecordInfoActivity.class);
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
        Intent intent = new Intent(activity, SalesRecordInfoActivity.class);
        intent.putExtra(DATA1, data1);
        intent.putExtra(DATA2, data2);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_sales_record_info);
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        // Without an intent both dates stay null and are passed to the request as null.
        if (intent == null) return;
        begindate = intent.getStringExtra(DATA1);
        enddate = intent.getStringExtra(DATA2);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        String str = getString(com.zalderex.R.string.active_client_rank);
        getActionBar().setTitle(str);
        recyclerView = (RecyclerView) findViewById(com.zalderex.R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);

    }

    @Override
    protected void initData() {
        // Built once with the two dates, so getPageParam must have run before this.
        mLiteHttp = LiteHttp.with(this)
                .method("getactivecustomerrankings")
                .erpServer()
                .jsonParam("begindate", begindate)
                .jsonParam("enddate", enddate);
        adapter = new SalesRecordInfoAdapter(mLiteHttp);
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
        StatService.onPageStart(this, "SalesRecordInfoActivityp " + "客户活跃排行榜");
    }

    @Override
    public void onPause() {
        super.onPause();
        //百度统计
        StatService.onPageEnd(this, "SalesRecordInfoActivityp " + "客户活跃排行榜");
    }

    private void setListener() {

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<SalesRecordInfoModel>() {
            @Override
            public SalesRecordInfoModel convert(String json, SalesRecordInfoModel salesRankingModel) {
                // Ignores the model argument and parses a new one from the raw json.
                SalesRecordInfoModel model = new Gson().fromJson(json, SalesRecordInfoModel.class);
                return model;
            }

            @Override
            public void bindDataToView(boolean loadmore, int page, String json, SalesRecordInfoModel modelContent, JSONObject datas) {
                Log.e("msg", "活跃客户排行" + datas);
                // On load-more, this page's detail rows are appended; otherwise (first page or a
                // refresh) they replace the list.
                if (loadmore) {

                    adapter.loadMoreDatasSuccess(modelContent.getDetail());

                } else {

                    adapter.setDatas(modelContent.getDetail());
                }
            }
        });

    }
    /**
     * Paging and requests come from LeptonLoadMoreAdapter; this subclass only supplies the row
     * layout and binding.
     */
    public class SalesRecordInfoAdapter extends LeptonLoadMoreAdapter<SalesRecordInfoModel.DetailModel> {

        public SalesRecordInfoAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
            View view = inflater.inflate(R.layout.adapter_sales_record_info, container, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<SalesRecordInfoModel.DetailModel> {


            private TextView text_position;
            private TextView text_name;
            private TextView text_price;

            public ViewHolder(View itemView) {
                super(itemView);
                text_position = (TextView) itemView.findViewById(R.id.text_position);
                text_name = (TextView) itemView.findViewById(com.zalderex.R.id.text_name);
                text_price = (TextView) itemView.findViewById(R.id.text_price);
            }

            @Override
            protected void bindDataToViewHolder(SalesRecordInfoModel.DetailModel data, final int position) {
                // position is zero-based and the shown rank one-based, so position 0 shows "1".
                text_position.setText(String.valueOf(position + 1));
                text_name.setText(data.getCfullname());
                // The sales total is shown as received, with no unit suffix added.
                text_price.setText(data.getSaletotal());
            }
        }
    }
}
