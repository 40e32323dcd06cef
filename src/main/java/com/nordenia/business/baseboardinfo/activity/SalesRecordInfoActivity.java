/*
 * Shows a ranking of customers for a date range. The begin and end dates from the launch intent
 * are sent as parameters of a getactivecustomerrankings request. A load-more adapter then lists
 * the returned detail rows with rank, customer name and sales total. getPageParam, initView,
 * initData and personalMethod each prepare state that the next one reads: first the dates, then
 * the list views, then the request and adapter, then the listener on that adapter. No menu or
 * search changes the request here, so its parameters are fixed once initData has built it.
 */
package com.nordenia.business.baseboardinfo.activity;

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
import com.nordenia.business.baseboardinfo.model.SalesRecordInfoModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

public class SalesRecordInfoActivity extends BaseModelActivity {
    /**
     * These extra keys match the begindate and enddate request parameter names in initData.
     */
    public static final String DATA1 = "begindate";
    public static final String DATA2 = "enddate";

    /**
     * Both launchers store the two dates under DATA1 and DATA2; startActivityResult also passes
     * the caller's request code.
     */
    public static void startActivity(Activity activity,
                                     String begindate, String enddate) {
        Intent intent = new Intent(activity, SalesRecordInfoActivity.class);
        intent.putExtra(DATA1, begindate);
        intent.putExtra(DATA2, enddate);
        activity.startActivity(intent);
    }

    public static void startActivityResult(Activity activity,
                                           String begindate, String enddate, int requestCode) {
        Intent intent = new Intent(activity, SalesRecordInfoActivity.class);
        intent.putExtra(DATA1, begindate);
        intent.putExtra(DATA2, enddate);
        activity.startActivityForResult(intent, requestCode);
    }

    private SalesRecordInfoAdapter adapter;
    private Intent intent;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private String begindate;
    private String enddate;
    private LiteHttp mLiteHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate, so initView can find the list view.
        setContentView(R.layout.activity_sales_record_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        // Without an intent both dates stay null and are sent that way.
        if (intent == null) {
            return;
        }
        begindate = intent.getStringExtra(DATA1);
        enddate = intent.getStringExtra(DATA2);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(getString(R.string.sales_record_info_title));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // The request is built once from the two dates, and the adapter is started only after its
        // layout manager and the adapter itself are attached.
        mLiteHttp = LiteHttp.with(this)
                .method("getactivecustomerrankings")
                .erpServer()
                .jsonParam("begindate", begindate)
                .jsonParam("enddate", enddate);
        adapter = new SalesRecordInfoAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // Must follow initData, since setListener dereferences adapter.
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end statistics share one label, so keep the two strings identical.
        StatService.onPageStart(this, "SalesRecordInfoActivityp 客户活跃排行榜");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "SalesRecordInfoActivityp 客户活跃排行榜");
    }

    private void setListener(){
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<SalesRecordInfoModel>() {
            @Override
            public SalesRecordInfoModel convert(String responseBody) {
                // Only parses the body into the model; there is no header on this screen.
                return new Gson().fromJson(responseBody,SalesRecordInfoModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int responseCount, String responseBody, SalesRecordInfoModel responseModel, JSONObject responseHeader) {
                Log.e("msg","活跃客户排行"+responseHeader);
                // A load-more response goes to loadMoreDatasSuccess, and a first load goes to
                // setDatas.
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(responseModel.getDetail());
                }else {
                    adapter.setDatas(responseModel.getDetail());
                }
            }
        });
    }

    /**
     * Load-more adapter over the detail rows, constructed with the activity's request.
     */
    public class SalesRecordInfoAdapter extends LeptonLoadMoreAdapter<SalesRecordInfoModel.DetailModel> {
        public SalesRecordInfoAdapter(LiteHttp liteHttp){
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_sales_record_info,parent,false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<SalesRecordInfoModel.DetailModel>{

            private TextView text_position;
            private TextView text_name;
            private TextView text_price;

            public ViewHolder(View itemView) {
                super(itemView);
                text_position = (TextView)itemView.findViewById(R.id.text_position);
                text_name = (TextView)itemView.findViewById(R.id.text_name);
                text_price = (TextView)itemView.findViewById(R.id.text_price);
            }

            @Override
            protected void bindDataToViewHolder(SalesRecordInfoModel.DetailModel data, int position) {
                // The rank is the 0-based position plus one, so the top row shows "1".
                text_position.setText(String.valueOf(position+1));
                text_name.setText(data.getCfullname());
                // The sales total is set as the model returns it, without the 元 suffix the other
                // boards add.
                text_price.setText(data.getSaletotal());
            }
        }
    }
}
