/*
 * Shows the route list from the ERP server method "patrolshopgetroute" in a load-more adapter,
 * filtered by a search string. The DATA1 extra sets the mode: ChooseLine shows checkboxes and row
 * taps select a route, "copy" makes row taps return the route name as well, and other values only
 * change the title. Selecting a route goes through initDataInfo, which fetches the route detail,
 * puts it in the result intent and finishes. A long press asks to delete the route through
 * initDeleteData, and a successful delete reloads the list. initView reads from, so getPageParam
 * must have run first, and personalMethod uses the adapter built in initData.
 */
package com.nordenia.business.patrolshop.routesetting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbonline.patrolshop.model.RouteChooseModel;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;
import com.nordenia.wlbbusinesscommon.view.GlobalSearchActivity2;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RouteChooseActivity extends BaseModelActivity {

    /**
     * Mode values sent under DATA1; only ChooseLine is compared here, while the view holder also
     * checks the literal "copy".
     */
    public static final String LineSearch = "1";//线路查询
    public static final String ChooseLine = "2";//选择线路
    /**
     * Intent extra key that carries the mode string.
     */
    public static final String DATA1 = "from";

    private RecyclerView recyclerView;
    private String from;
    private RouteChooseActivity.RouteChooseAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Filter sent as "searchstr"; it stays empty until the search screen returns a result.
     */
    private String searchstr = "";
    /**
     * Kept as a field so onActivityResult can change the search parameter on the same request
     * object the adapter was built with.
     */
    private LiteHttp mLiteHttp;
    private RouteSetInfoModel modelInfo;


    public static void startActivity(Activity activity, String parames) {
        Intent intent = new Intent(activity, RouteChooseActivity.class);
        intent.putExtra(DATA1, parames);
        activity.startActivity(intent);
    }

    public static void startActivityResult(Activity activity, String parames, int requestCode) {
        Intent intent = new Intent(activity, RouteChooseActivity.class);
        intent.putExtra(DATA1, parames);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shortcut that always opens the screen in ChooseLine mode.
     */
    public static void startActivityResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RouteChooseActivity.class);
        intent.putExtra(DATA1, ChooseLine);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_route_choose);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = new MenuInflater(this);
        // Reuses an existing menu and hides its classify item, so only the search action is left.
        menuInflater.inflate(R.menu.menu_databoard_saleanalyze, menu);
        menu.findItem(R.id.menu_classify).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.nordenia.wlbgmpadp.R.id.menu_search) {
            // Result comes back in onActivityResult under
            // GlobalSearchActivity2.REQUEST_GLOBALSEARCH.
            GlobalSearchActivity2.startActivityForResult(this, "线路名称", false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Any mode other than ChooseLine, including "copy", gets the query title.
        String titles = from.equals(ChooseLine) ? "选择路线" : "路线查询";
        getActionBar().setTitle(titles);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // The request is built once and handed to the adapter, which issues the list calls with
        // it.
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("patrolshopgetroute")
                .jsonParam("searchstr", searchstr);
        adapter = new RouteChooseAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.start();
    }

    @Override
    protected void getPageParam() {
        Intent intent = getIntent();
        from = intent.getStringExtra(DATA1);
    }

    @Override
    protected void personalMethod() {
        // Each response body is parsed by Gson as a JSON array of RouteChooseModel. bindDataToView
        // then sets the data and calls noMoreDate every time, whatever isclean or code say.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<RouteChooseModel>>() {
            @Override
            public List<RouteChooseModel> convert(String response) {
                return new Gson().fromJson(response, new TypeToken<List<RouteChooseModel>>() {
                }.getType());
            }

            @Override
            public void bindDataToView(boolean isclean, int code, String description, List<RouteChooseModel> data, JSONObject totalObject) {
                adapter.setDatas(data);
                adapter.noMoreDate();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GlobalSearchActivity2.REQUEST_GLOBALSEARCH:
                    if (resultCode == RESULT_OK) {
                        // The new text is written into the shared mLiteHttp before refresh, so the
                        // reload uses the new filter.
                        searchstr = data.getStringExtra("result");
                        mLiteHttp.jsonParam("searchstr", searchstr);
                        adapter.refresh();
                    }
                    break;
            }
        }
    }

    public void toCheckJur() {
    }

    interface OnClickListener {
        void onClick(View view, int position);
    }

    interface OnLongClickListener {
        void onLongClick(View view, int position);
    }

    //相当于adapter
    public class RouteChooseAdapter extends LeptonLoadMoreAdapter<RouteChooseModel> {

        public RouteChooseAdapter(LiteHttp mLiteHttp) {
            super(mLiteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, final int viewType) {
            View view = inflater.inflate(R.layout.adapter_route_choose, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<RouteChooseModel> {

            private TextView text_name;
            private TextView text_info;
            private CheckBox checkBox;

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = itemView.findViewById(com.nordenia.wlbgmpadp.R.id.text_name);
                text_info = itemView.findViewById(R.id.text_info);
                checkBox = itemView.findViewById(com.nordenia.wlbgmpad.R.id.checkBox);
            }

            @Override
            protected void bindDataToViewHolder(final RouteChooseModel detailModel, int position) {
                // Checking or unchecking the box both request the route detail, with an empty
                // route name.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        initDataInfo(detailModel.getRouteid(), "");
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Only the confirm button's callback deletes; the dialog closes after the
                        // request is sent.
                        NormalDialog.initContinueDialog(RouteChooseActivity.this, null, "请选择是否要删除当前线路", new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View view) {
                                initDeleteData(detailModel.getRouteid());
                                dialog.dismiss();
                            }
                        }).show();
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        return true;
                    }
                });
                text_name.setText(detailModel.getRoutename());
                // The info link opens RouteSetInfoActivity with the route id and name in every
                // mode.
                text_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toCheckJur();
                        RouteSetInfoActivity.startActivity(RouteChooseActivity.this, detailModel.getRouteid(), detailModel.getRoutename());
                    }
                });


                // In choose mode a row tap checks the box and then asks for the detail of that
                // route.
                if (from != null && from.equals(ChooseLine)) {
                    checkBox.setVisibility(View.VISIBLE);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkBox.setChecked(true);
                            initDataInfo(detailModel.getRouteid(), "");
                        }
                    });
                } else {
                    checkBox.setVisibility(View.GONE);
                }
                // Copy mode passes the route name on, so the caller can fill its own name field.
                if (from != null && from.equals("copy")) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initDataInfo(detailModel.getRouteid(), detailModel.getRoutename());
                        }
                    });
                }

            }
        }
    }

    /**
     * Deletes by route id. A server id of 0 means success and reloads the list; any other id shows
     * the server description.
     */
    public void initDeleteData(String ID) {
        LiteHttp.with(this)
                .erpServer()
                .method("patrolshoproutedelete")
                .jsonParam("routeid", ID)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String description, String indicateInfo, JSONObject totalObject) {
                        if (id == 0) {
                            adapter.refresh();
                        } else {
                            showToast(description);
                            showToast(description);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        showToast("删除失败");
                    }
                })
                .post();

    }

    /**
     * Fetches one route's detail. On id 0, indicateInfo is parsed as a list of RouteSetInfoModel,
     * the list and routeName go into this activity's own intent, that intent is returned as
     * RESULT_OK and the screen finishes. A non-zero id does nothing.
     */
    public void initDataInfo(String ID, String routeName) {
        LiteHttp.with(this)
                .erpServer()
                .method("patrolshopgetroutedetail")
                .jsonParam("routeid", ID)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String description, String indicateInfo, JSONObject totalObject) {
                        if (id == 0) {
                            // Gson builds an ArrayList by default for a List target, and this
                            // assignment depends on that.
                            ArrayList<RouteSetInfoModel> resultlist = new Gson().fromJson(indicateInfo, new TypeToken<List<RouteSetInfoModel>>() {
                            }.getType());
                            // Stored as a Serializable ArrayList; RouteSetAddActivity reads it
                            // back with getSerializableExtra("resultlist").
                            getIntent().putExtra("resultlist", resultlist);
                            // Empty in choose mode; it holds the real name only when called from
                            // copy mode.
                            getIntent().putExtra("routeName", routeName);
                            setResult(RESULT_OK, getIntent());
                            finish();


                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        showToast("获取数据失败");
                    }
                })
                .post();

    }
}
