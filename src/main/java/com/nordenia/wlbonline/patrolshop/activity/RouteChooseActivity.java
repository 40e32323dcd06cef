/*
 * Shows the server's list of patrol routes with a keyword search, and depending on the mode it was
 * opened with, lets the user pick a route, copy one, or just browse. A single request object is
 * built in initData and handed to the adapter, and the search listener changes that request's
 * searchstr parameter in place before refreshing. In choose and copy modes, picking a row fetches
 * the route's details, puts them into the result intent as "resultlist" (plus "routeName" when
 * copying) and finishes. getPageParam must set chooseType before initView and bindDataToViewHolder
 * read it, and initData must create the adapter before personalMethod attaches its listeners.
 */
package com.nordenia.wlbonline.patrolshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.RouteChooseModel;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 类名: RouteChooseActivity
 * 类的功能描述：路线选择列表
 */
@BaiduStatistics("路线查询")
public class RouteChooseActivity extends BaseModelActivity {

    //选择-Intent传值key
    private static final String INTENT_ROUTECHOOSE_TYPE = "routechoosetype";

    private LinearLayoutManager layoutManager;
    private WLBSearchView searchView_routechoose;
    private RecyclerView recyclerView_routechoose;
    /**
     * The one list request shared with the adapter; the adapter posts it on start and refresh, and
     * a new search only edits its searchstr parameter.
     */
    private LiteHttp mLiteHttp;
    private RouteChooseAdapter adapter;
    /**
     * Starts empty, so the first load is sent with an empty keyword; after a search it only
     * mirrors the value already written into mLiteHttp.
     */
    private String searchStr = "";
    /**
     * Null when the caller passed no extra, in which case the screen takes the query title, hides
     * the checkbox and sets no row click.
     */
    private RouteChooseType chooseType;


    /**
     * 列表类型枚举：复制、查询、选择
     */
    public enum RouteChooseType {
        /**
         * Only ROUTE_CHOOSE and ROUTE_COPY are compared anywhere; any other value, ROUTE_QUERY
         * included, gives the browse-only behaviour.
         */
        ROUTE_COPY, ROUTE_QUERY, ROUTE_CHOOSE
    }

    /**
     * 选择界面跳转
     */
    public static void startActivityForResult(Activity activity, RouteChooseType chooseType, int requestCode) {
        Intent intent = new Intent(activity, RouteChooseActivity.class);
        // The enum is Serializable, so it travels as a serializable extra and is read back with
        // getSerializableExtra in getPageParam.
        intent.putExtra(INTENT_ROUTECHOOSE_TYPE, chooseType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_route_choose);
    }

    @Override
    protected void getPageParam() {
        chooseType = (RouteChooseType) getIntent().getSerializableExtra(INTENT_ROUTECHOOSE_TYPE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only choose mode gets the route_choose title; copy and query modes both show
        // route_query.
        setTitle(getString(chooseType == RouteChooseType.ROUTE_CHOOSE ? R.string.route_choose : R.string.route_query));
        searchView_routechoose = findViewById(R.id.searchView_routechoose);
        recyclerView_routechoose = findViewById(R.id.recyclerView_routechoose);
    }

    @Override
    protected void initData() {
        // The request is only configured here, not posted; posting happens when the adapter starts
        // or refreshes.
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("patrolshopgetroute")
                .jsonParam("searchstr", searchStr);

        adapter = new RouteChooseAdapter(mLiteHttp);
        layoutManager = new LinearLayoutManager(this);

        recyclerView_routechoose.setLayoutManager(layoutManager);
        recyclerView_routechoose.setAdapter(adapter);
        recyclerView_routechoose.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Triggers the first load of the list using the empty search keyword.
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        //查询监听
        searchView_routechoose.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String keyword) {
                searchStr = keyword;
                // Overwrites the searchstr parameter on the shared request so that the refresh
                // below reloads the list filtered by the new keyword.
                mLiteHttp.jsonParam("searchstr", keyword);
                adapter.refresh();
            }
        });


        // The whole result arrives as one JSON array: convert parses it and ignores originalData,
        // and each load replaces the shown rows and then calls noMoreDate, so nothing is appended
        // page by page.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<RouteChooseModel>>() {
            @Override
            public List<RouteChooseModel> convert(String data, List<RouteChooseModel> originalData) {
                return new Gson().fromJson(data, new TypeToken<List<RouteChooseModel>>(){}.getType());
            }

            @Override
            public void bindDataToView(boolean isRefresh, int maxDate, String result, List<RouteChooseModel> datas, JSONObject alldata) {
                adapter.setDatas(datas);
                adapter.noMoreDate();
            }
        });

    }

    /**
     *删除一条路线
     */
    private void initDeleteData(String routeid){
        // Posts the delete for one route id; a zero resultCode reloads the list so the removed row
        // disappears, and a network failure shows the generic delete-failure text.
        LiteHttp.with(this)
                .erpServer()
                .method("patrolshoproutedelete")
                .jsonParam("routeid",routeid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String message, String responseBody, JSONObject alldata) {
                        // A nonzero code is a server-side refusal: its message is shown and the
                        // list is left as it is.
                        if(resultCode != 0){
                            WLBToast.showToast(mContext,message);
                            return;
                        }

                        adapter.refresh();
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                WLBToast.showToast(mContext, getString(com.zalderex.R.string.common_delete_failure));
            }
        }).post();
    }

    /**
     * 获取列表详情
     */
    private void initDataInfo(String routeid,String routeName) {
        // Fetches the route's customer list and returns it to the caller; routeName is an empty
        // string in choose mode and the real name in copy mode.
        LiteHttp.with(this)
                .erpServer()
                .method("patrolshopgetroutedetail")
                .jsonParam("routeid", routeid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String message, String responseBody, JSONObject alldata) {
                        if (resultCode != 0) {
                            WLBToast.showToast(mContext, message);
                            return;
                        }

                        // Gson builds an ArrayList for a List type, which lets the result be
                        // stored in an ArrayList variable and passed as a serializable extra.
                        ArrayList<RouteSetInfoModel> resultlist = new Gson().fromJson(responseBody, new TypeToken<List<RouteSetInfoModel>>(){}.getType());
                        // The activity's own launching intent is reused as the result intent, so
                        // the mode extra is returned along with these two extras.
                        getIntent().putExtra("resultlist", resultlist);
                        getIntent().putExtra("routeName",routeName);
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, getString(com.zalderex.R.string.common_getdata_failure));
                    }
                })
                .post();
    }


    /**
     * Rows come from the shared route request, and every row of a given screen acts on the single
     * chooseType set for the whole activity.
     */
    private class RouteChooseAdapter extends LeptonLoadMoreAdapter<RouteChooseModel> {
        public RouteChooseAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.adapter_route_choose, parent, false);
            return new ViewHolder(itemView);
        }

        public class ViewHolder extends LeptonViewHolder<RouteChooseModel> {
            private WLBTextViewDark text_name;
            private WLBTextViewParent text_info;
            private WLBCheckBox checkBox;

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = itemView.findViewById(com.zalderex.R.id.text_name);
                text_info = itemView.findViewById(R.id.text_info);
                checkBox = itemView.findViewById(R.id.checkBox);
            }

            /**
             * Listeners are set again on every bind because holders are recycled, and each one
             * captures the route shown at the current position.
             */
            @Override
            protected void bindDataToViewHolder(final RouteChooseModel detailModel, int position) {
                // A change of the checkbox in either direction fetches the route details with an
                // empty name; the box is only visible in choose mode.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        initDataInfo(detailModel.getRouteid(),"");
                    }
                });

                // Long press works in every mode and asks for confirmation before deleting; the
                // dialog's other button has no listener. Returning true consumes the press, so the
                // row's click listener does not also fire.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        NormalDialog.initTwoBtnDiaog(RouteChooseActivity.this, "",
                                "请选择是否要删除当前线路", new NormalDialog.DialogButtonOnClick() {
                                    @Override
                                    public void onButtonClick(NormalDialog dialog, View view) {
                                        initDeleteData(detailModel.getRouteid());
                                        dialog.dismiss();
                                    }
                                }, null).show();

                        return true;
                    }
                });

                text_name.setText(detailModel.getRoutename());
                // In every mode, tapping the info text opens the read-only detail page for this
                // route instead of selecting it.
                text_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //线路查询详情
                        RouteSetInfoActivity.startActivity(RouteChooseActivity.this, detailModel.getRouteid(),detailModel.getRoutename());
                    }
                });

                //线路选择
                if (chooseType == RouteChooseType.ROUTE_CHOOSE) {
                    checkBox.setVisibility(View.VISIBLE);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkBox.setChecked(true);
                            initDataInfo(detailModel.getRouteid(),"");
                        }
                    });
                } else {
                    // Outside choose mode the box is removed from the layout, so its change
                    // listener cannot be triggered by the user.
                    checkBox.setVisibility(View.GONE);
                }


                //线路复制
                if (chooseType == RouteChooseType.ROUTE_COPY) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initDataInfo(detailModel.getRouteid(),detailModel.getRoutename());
                        }
                    });
                }

            }
        }
    }

}
