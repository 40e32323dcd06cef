/*
 * Shows a load-more list of detail rows fetched through RecycleViewHelper. personalMethod builds
 * the request parameters and passes the helper an AdapterInit callback. The helper hands its
 * LiteHttp to doInit, which creates DemoAdapter and attaches a listener. That listener parses each
 * response string into a Demo_Item with Gson. It then appends the item's detail list or replaces
 * the rows with it, depending on whether the call was a load-more. DemoHolder writes each row's
 * full name and date into its two TextViews.
 */
package com.nordenia.wlbonline.demo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbrecycleview.RecycleViewHelper;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.demo.model.Demo_Item;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DemoRecycleViewActivity extends BaseModelActivity {

    /**
     * Assigned in doInit just before the listener is attached, so the listener callbacks can use
     * it to push rows back into the same adapter.
     */
    private DemoAdapter mAdapter;

    /**
     * Static launcher that starts this activity from any ActivitySupportParent with an explicit
     * Intent carrying no extras.
     */
    public static void start(ActivitySupportParent activity){
        Intent intent = new Intent(activity,DemoRecycleViewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void personalMethod() {
        // Request parameters handed to RecycleViewHelper together with the recycleView id.
        Map<String,String> jsonParam = new HashMap<>();
        jsonParam.put("discribe","recycleview示例");
        jsonParam.put("returntype","jsonobjectandjsonarray");
        jsonParam.put("vchtype","2");

        new RecycleViewHelper(this, R.id.recycleView, jsonParam, new RecycleViewHelper.AdapterInit() {
            @Override
            public LeptonLoadMoreAdapter doInit(LiteHttp liteHttp) {
                mAdapter = new DemoAdapter(liteHttp);
                mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<Demo_Item>() {
                    @Override
                    public Demo_Item convert(String response, Demo_Item item) {
                        Gson gson = new Gson();
                        Demo_Item demo_item = gson.fromJson(response,Demo_Item.class);
                        return demo_item;
                    }

                    // A load-more page appends its detail rows. Any other load replaces the
                    // current list. totalCount, orderJson and otherDataJson are not read here.
                    @Override
                    public void bindDataToView(boolean isLoadMore, int totalCount, String orderJson, Demo_Item demo_item, JSONObject otherDataJson) {
                        //在这里可将除list外返回json格式的数据进行解析，如统计的总金额
                        if (isLoadMore){
                            mAdapter.loadMoreDatasSuccess(demo_item.getDetail());
                        }else {
                            mAdapter.setDatas(demo_item.getDetail());
                        }
                    }
                });
                return mAdapter;
            }
        });
    }


    /**
     * 自定义适配器
     */
    private class DemoAdapter extends LeptonLoadMoreAdapter<Demo_Item.DetailBean> {

        /**
         * Forwards the helper's LiteHttp to the base load-more adapter.
         */
        public DemoAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected DemoHolder viewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
            // The parent is passed so the row gets its layout params, while attachToRoot is false
            // because the RecyclerView adds the row itself.
            View itemView = inflater.inflate(R.layout.adapter_demo_item,viewGroup,false);
            DemoHolder demoHolder = new DemoHolder(itemView);
            return demoHolder;
        }

        public class DemoHolder extends LeptonViewHolder<Demo_Item.DetailBean>{

            private TextView mTxtFullName;
            private TextView mTxtDate;

            public DemoHolder(View view) {
                super(view);
                // Both TextViews are looked up once per holder, so binding only sets text.
                initHolder(view);
            }

            private void initHolder(View view) {
                mTxtFullName = view.findViewById(R.id.txt_fullname);
                mTxtDate = view.findViewById(R.id.txt_date);
            }

            @Override
            protected void bindDataToViewHolder(Demo_Item.DetailBean item, int position) {
                // Called for each row position, copying the bean's full name and date straight
                // into the cached views.
                mTxtFullName.setText(item.getCfullname());
                mTxtDate.setText(item.getDate());
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void ContentView() {
        // Screen layout, which must contain R.id.recycleView for the helper to find the list.
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_demo_recycle_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
