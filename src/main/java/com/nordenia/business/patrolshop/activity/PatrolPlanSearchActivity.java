/*
 * Lists visit plans from the patrolshopplansearch call in a paged RecyclerView and lets the user
 * force-complete, resume or delete a plan by long-pressing it. The activity overrides
 * BaseModelActivity's hooks: initView finds the list, initData wires the adapter and starts
 * loading, and personalMethod registers the listener that converts each response. Each page is
 * converted into a PatrolPlanSearchModel whose detail list becomes the rows. A plan's deal value
 * chooses which actions the long-press dialog offers. A successful force-complete or resume edits
 * that row in place instead of reloading.
 */
package com.nordenia.business.patrolshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbonline.patrolshop.model.PatrolPlanSearchModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

public class PatrolPlanSearchActivity extends BaseModelActivity {

    /**
     * Builder for patrolshopplansearch that the adapter receives; it is not posted directly.
     */
    private LiteHttp mLiteHttp;
    private PatrolPlanSearchAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PatrolPlanSearchActivity.class));

    }
    /**
     * Launches with the caller's request code, which comes back to the caller in onActivityResult.
     */
    public static void startActivityResult(Activity activity,int code) {
        activity.startActivityForResult(new Intent(activity, PatrolPlanSearchActivity.class),code);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before super.onCreate, so the layout already exists for anything the
        // base class does during onCreate.
        setContentView(R.layout.activity_patrol_plan_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("拜访计划查询");

        // Only looked up here; initData configures it, so it must be set first.
        recyclerView = (RecyclerView) findViewById(com.zalderex.R.id.recyclerView);
    }

    @Override
    protected void initData() {
        // The builder is configured but not posted; it is handed to the adapter constructor.
        mLiteHttp = LiteHttp.with(this)
                .erpServer().method("patrolshopplansearch");
        adapter = new PatrolPlanSearchAdapter(mLiteHttp);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Adds a vertical divider between plan rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(PatrolPlanSearchActivity.this, DividerItemDecoration.VERTICAL));
        //开始发请求
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // The whole response is parsed as one PatrolPlanSearchModel, but only its getDetail() list
        // reaches the adapter, appended on load-more and replacing the rows otherwise.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<PatrolPlanSearchModel>() {
                    @Override
                    public PatrolPlanSearchModel convert(String json) {
                        Gson gson = new Gson();
                        PatrolPlanSearchModel planSearchModel = gson.fromJson(json, PatrolPlanSearchModel.class);
                        return planSearchModel;
                    }

                    @Override
                    public void bindDataToView(boolean isLoadMore, int bizcode, String bizmsg, PatrolPlanSearchModel data, JSONObject json) {
                        if (isLoadMore) {
                            adapter.loadMoreDatasSuccess(data.getDetail());
                        } else {
                            adapter.setDatas(data.getDetail());
                        }
                    }
                }
        );
    }

    /**
     * Pages the DetailModel rows taken from each response.
     */
    public class PatrolPlanSearchAdapter extends LeptonLoadMoreAdapter<PatrolPlanSearchModel.DetailModel> {

        public PatrolPlanSearchAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater,
                                              ViewGroup viewGroup, int viewType) {
            // Inflated with the parent for layout params but not attached; RecyclerView attaches
            // the row itself.
            View view = layoutInflater.inflate(R.layout.adapter_patrol_plan_search, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<PatrolPlanSearchModel.DetailModel> {
            private TextView text_plan;
            private TextView text_name;
            private TextView text_time;
            private ImageView iv_complete;
            public ViewHolder(View itemView) {
                super(itemView);
                text_plan = (TextView) itemView.findViewById(R.id.text_plan);
                text_name = (TextView) itemView.findViewById(com.nordenia.wlbgmpadp.R.id.text_name);
                text_time = (TextView) itemView.findViewById(com.zalderex.R.id.text_time);
                iv_complete = (ImageView) itemView.findViewById(R.id.item_visit_plan_is_finish);
            }

            @Override
            protected void bindDataToViewHolder(final PatrolPlanSearchModel.DetailModel detailModel, final int position) {
                text_plan.setText(detailModel.getPlanname());
                // An empty creator name is replaced with placeholder text saying the plan has no
                // person in charge.
                if (detailModel.getCreatename().equals("")){
                    text_name.setText("该计划没有负责人");
                }else {
                    text_name.setText(detailModel.getCreatename());
                }
                text_time.setText(detailModel.getCreatedate());

                // Only the exact string "true" shows the completed badge; a null value hides the
                // badge.
                if (null != detailModel.getFinish()){
                    if (detailModel.getFinish().equals("true")){
                        iv_complete.setVisibility(View.VISIBLE);
                    }else {
                        iv_complete.setVisibility(View.GONE);
                    }
                }else {
                    iv_complete.setVisibility(View.GONE);
                }

                // Set on every bind because holders are recycled; detailModel and position are
                // captured here, and postplandeal later uses that position to index
                // adapter.getDatas().
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // When the app parameter QUERYVERSION is "true", only a toast is shown and
                        // no action dialog opens.
                        if (AppConfig.getAppParams().getValue("QUERYVERSION").equals("true")){
                            ToastUtils.getInstance().show(PatrolPlanSearchActivity.this,"查询版无法使用此功能");
                            return false;
                        }
                        // The deal value picks the dialog: "1" offers force-complete or delete,
                        // "2" offers resume or delete, and any other value, including null, offers
                        // delete only.
                        if (null != detailModel.getDeal()){
                            if (detailModel.getDeal().equals("1")){
                                // "强制完成" calls postplandeal with finish "true".
                                NormalDialog.initContinueDialog1(PatrolPlanSearchActivity.this, null, "请选择要执行的操作", "强制完成", new NormalDialog.DialogButtonOnClick() {
                                    @Override
                                    public void onButtonClick(NormalDialog normalDialog, View v) {
                                        //强制完成
                                        postplandeal(detailModel,"true",position);
                                    }
                                },"删除", new NormalDialog.DialogButtonOnClick() {
                                            @Override
                                            public void onButtonClick(NormalDialog normalDialog, View v) {
                                                //删除计划
                                                deleteItemData(detailModel.getPlanid());
                                            }
                                        }).show();
                            }else if (detailModel.getDeal().equals("2")){
                                // "恢复执行" calls postplandeal with finish "false".
                                NormalDialog.initContinueDialog1(PatrolPlanSearchActivity.this, null, "请选择要执行的操作", "恢复执行", new NormalDialog.DialogButtonOnClick() {
                                    @Override
                                    public void onButtonClick(NormalDialog normalDialog, View v) {
                                        //恢复执行
                                        postplandeal(detailModel,"false",position);
                                    }
                                },"删除", new NormalDialog.DialogButtonOnClick() {
                                            @Override
                                            public void onButtonClick(NormalDialog normalDialog, View v) {//删除计划
                                                deleteItemData(detailModel.getPlanid());
                                            }
                                        }).show();
                            }else {
                                // Any deal value other than "1" or "2" gets only the delete
                                // button.
                                NormalDialog.initContinueDialog1(PatrolPlanSearchActivity.this, null, "请选择要执行的操作",
                                        new NormalDialog.DialogButtonOnClick() {
                                            @Override
                                            public void onButtonClick(NormalDialog normalDialog, View v) {
                                                //删除计划
                                                deleteItemData(detailModel.getPlanid());
                                            }
                                        }).show();
                            }
                        }else {
                            NormalDialog.initContinueDialog1(PatrolPlanSearchActivity.this, null, "请选择要执行的操作",
                                    new NormalDialog.DialogButtonOnClick() {
                                        @Override
                                        public void onButtonClick(NormalDialog normalDialog, View v) {
                                            //删除计划
                                            deleteItemData(detailModel.getPlanid());
                                        }
                                    }).show();
                        }
                        return false;
                    }
                });
            }
        }
    }

    //长按客户列表删除计划
    public void deleteItemData(String id) {
        // Posts patrolshopplandelete with the plan id. On bizcode 0 the whole list is refreshed
        // from the server; any other bizcode shows the server's bizmsg, and a transport failure
        // shows a fixed message.
        LiteHttp.with(PatrolPlanSearchActivity.this)
                .erpServer()
                .method("patrolshopplandelete")
                .jsonParam("planid", id)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int bizcode, String bizmsg, String data, JSONObject result) {
                        if (bizcode == 0) {
                            adapter.refresh();
                        } else {
                            showToast(bizmsg);
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        showToast("不能查看执行中或执行完成的拜访计划");
                    }
                }).post();
    }

    /**
     * 长按客户列表点击强制完成或恢复执行
     */
    public void postplandeal(final PatrolPlanSearchModel.DetailModel model, final String finish, final int position){
        // Posts patrolshopplandeal with the plan id and the finish flag, "true" for force-complete
        // or "false" for resume.
        LiteHttp.with(this)
                .erpServer()
                .method("patrolshopplandeal")
                .jsonParam("planid", model.getPlanid())
                .jsonParam("finish", finish)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int bizcode, String bizmsg, String data, JSONObject result) {
                        if (bizcode == 0) {
                            // Example: force-complete sends "true", and on bizcode 0 the row
                            // becomes finish "true" and deal "2", so the badge shows and the next
                            // long press offers resume; resuming sends "false" and sets deal "1".
                            if (finish.equals("true")){
                                adapter.getDatas().get(position).setFinish("true");
                                adapter.getDatas().get(position).setDeal("2");
                            }else if (finish.equals("false")){
                                adapter.getDatas().get(position).setFinish("false");
                                adapter.getDatas().get(position).setDeal("1");
                            }
                            showToast(bizmsg);
                            // Payload 1 rebinds only this row rather than reloading the list; a
                            // non-zero bizcode or a failure leaves the row unchanged and shows no
                            // message.
                            adapter.notifyItemChanged(position,1);
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                }).post();
    }
}
