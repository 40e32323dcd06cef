/*
 * Shows the customers of one patrol route in read-only form, using the route id and name passed in
 * by startActivity from the route list's info text. getPageParam must read both extras before
 * initData shows the name and builds the patrolshopgetroutedetail request for that id. The
 * load-more adapter posts the request, and the listener set in personalMethod parses the JSON
 * array and shows it as a single page.
 */
package com.nordenia.wlbonline.patrolshop.activity;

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
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.adapter.RouteSetInfoAdapter;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;

import java.util.List;

import org.json.JSONObject;

/**
 * 类名: RouteSetInfoActivity
 * 类的功能描述：路线设置详情
 */
@BaiduStatistics("路线设置详情")
public class RouteSetInfoActivity extends BaseModelActivity {

    private WLBTextViewDark route_name;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RouteSetInfoAdapter adapter;
    private LiteHttp mLiteHttp;
    private static final String INTENT_ROUTEID = "routeid";
    private static final String INTENT_ROUTENAME = "routename";
    private String routeid;
    private String routeName;

    public static void startActivity(Activity activity, String routeid, String routename) {
        Intent intent = new Intent(activity, RouteSetInfoActivity.class);
        intent.putExtra(INTENT_ROUTEID, routeid);
        intent.putExtra(INTENT_ROUTENAME, routename);
        activity.startActivity(intent);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        // The fixed route-details title replaces whatever the base default set.
        setTitle(getString(R.string.title_route_details));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_route_set_info);
    }

    @Override
    protected void getPageParam() {
        routeid = getIntent().getStringExtra(INTENT_ROUTEID);
        routeName = getIntent().getStringExtra(INTENT_ROUTENAME);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        route_name = findViewById(R.id.route_name);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
    }

    @Override
    protected void initData() {
        // The name comes from the launching intent, not from the detail response, and is null if
        // the caller passed none.
        route_name.setText(routeName);

        // Only configured here; the adapter posts it when start is called below.
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("patrolshopgetroutedetail")
                .jsonParam("routeid",routeid);

        layoutManager = new LinearLayoutManager(this);
        adapter = new RouteSetInfoAdapter(mLiteHttp);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // Each load replaces the rows with the parsed array and calls noMoreDate, so all customers
        // of the route are shown from one response.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<RouteSetInfoModel>>() {
            @Override
            public List<RouteSetInfoModel> convert(String data, List<RouteSetInfoModel> originalData) {
                return new Gson().fromJson(data, new TypeToken<List<RouteSetInfoModel>>(){}.getType());
            }

            @Override
            public void bindDataToView(boolean isRefresh, int maxDate, String result, List<RouteSetInfoModel> datas, JSONObject alldata) {
                adapter.setDatas(datas);
                adapter.noMoreDate();
            }
        });
    }

}
