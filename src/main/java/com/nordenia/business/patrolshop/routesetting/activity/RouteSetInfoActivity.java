/*
 * Shows the customers on one route. A static launcher puts the route id and name into the intent
 * extras, getPageParam reads them back, initView shows the name and finds the list, and initData
 * builds a request for server method patrolshopgetroutedetail keyed by the route id, hands it to
 * the adapter and starts it. The listener set in personalMethod turns the response JSON into
 * RouteSetInfoModel objects and puts them all in the list at once. getPageParam must have run
 * before initView, which shows routeName, and initData must run before personalMethod, which uses
 * the adapter that initData creates.
 */
package com.nordenia.business.patrolshop.routesetting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.List;

import org.json.JSONObject;

public class RouteSetInfoActivity extends BaseModelActivity {

    private RecyclerView recyclerView;
    private EllipsizeTextView text_line_name;
    private LinearLayoutManager layoutManager;
    private String routeid;
    private String routeName;
    private RouteSetInfoAdapter adapter;
    private LiteHttp mLiteHttp;
    /**
     * Extra keys shared by both launchers and getPageParam; a caller that uses any other key
     * leaves routeid or routeName null.
     */
    public static final String DATA1 = "routeid";
    public static final String DATA2= "routeName";
    /**
     * @param activity
     * @param routeid 路线id
     * @param routeName 路线名称
     *
     * 跳转到路线详情
     */
    public static void startActivity(Activity activity, String routeid, String routeName) {
        Intent intent = new Intent(activity, RouteSetInfoActivity.class);
        intent.putExtra(DATA1, routeid);
        intent.putExtra(DATA2, routeName);
        activity.startActivity(intent);
    }

    /**
     * @param activity
     * @param routeid 路线id
     * @param routeName 路线名称
     *
     * 跳转到路线详情，并且带findid的跳回来
     */
    public static void startActivityResult(Activity activity, String routeid, String routeName, int findid) {
        Intent intent = new Intent(activity, RouteSetInfoActivity.class);
        intent.putExtra(DATA1, routeid);
        intent.putExtra(DATA2, routeName);
        // findid is the request code, so the launching activity gets it back in its
        // onActivityResult when this screen finishes.
        activity.startActivityForResult(intent, findid);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views exist before the base class's own
        // creation code runs.
        setContentView(R.layout.activity_route_set_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("路线详情");
        text_line_name = (EllipsizeTextView) findViewById(R.id.text_line_name);
        // This id comes from com.zalderex.R, not from this module's R.
        recyclerView = (RecyclerView) findViewById(com.zalderex.R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        // routeName comes from getPageParam; if the extra was missing it is null and the text view
        // shows nothing.
        text_line_name .setText(routeName);
    }

    @Override
    protected void initData() {
        // The request is only built here; the adapter receives it, and adapter.start() comes last,
        // after the layout manager, adapter and divider are attached.
        mLiteHttp = LiteHttp.with(this).erpServer()
                .method("patrolshopgetroutedetail")
                .jsonParam("routeid", routeid);
        adapter = new RouteSetInfoAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.start();
    }

    @Override
    protected void getPageParam() {
        routeid = getIntent().getStringExtra(DATA1);
        routeName = getIntent().getStringExtra(DATA2);
    }

    @Override
    protected void personalMethod() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<RouteSetInfoModel>>() {
            @Override
            public List<RouteSetInfoModel> convert(String data) {
                // Gson needs the TypeToken to know the element type; with a plain List.class the
                // elements would come back as maps instead of RouteSetInfoModel objects.
                List<RouteSetInfoModel> models = new Gson().fromJson(data, new TypeToken<List<RouteSetInfoModel>>(){}.getType());
                return models;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int total, String status, List<RouteSetInfoModel> models, JSONObject jsonObject) {
                // The whole route arrives in one response, so the list is replaced with it and
                // noMoreDate is called right away instead of waiting for further pages.
                adapter.setDatas(models);
                adapter.noMoreDate();
            }


        });
    }

    public class RouteSetInfoAdapter extends LeptonLoadMoreAdapter<RouteSetInfoModel> {
        public RouteSetInfoAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_route_set_info, parent, false);
            return new RouteSetInfoAdapter.ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<RouteSetInfoModel> {

            private TextView text_name;
            private TextView text_phone;

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_phone = (TextView) itemView.findViewById(R.id.text_phone);
            }

            @Override
            protected void bindDataToViewHolder(RouteSetInfoModel routeSetInfoModel, int position) {

                text_name.setText(routeSetInfoModel.getCfullname());
                // Null and empty phone numbers both show the placeholder text; any other value,
                // including plain spaces, is shown as it is.
                if (routeSetInfoModel.getTelphone() == null || (routeSetInfoModel.getTelphone()).equals("")) {
                    text_phone.setText("客户暂时没有联系电话");
                } else {
                    text_phone.setText(routeSetInfoModel.getTelphone());
                }

            }
        }
    }
}
