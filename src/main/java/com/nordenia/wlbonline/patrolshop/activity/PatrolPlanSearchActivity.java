/*
 * Lists patrol plans fetched with the server method patrolshopplansearch through a load-more
 * adapter, and lets the user act on a plan by long-pressing its row. initData builds the request
 * and adapter and starts loading. The listener set in personalMethod parses each response with
 * Gson and either replaces or appends the rows. A long press opens a dialog chosen by the plan's
 * deal value: force complete or resume go through postplandeal, and delete goes through
 * deleteItemData. A delete reloads the whole list from the server, while a finish change only
 * edits the cached row and redraws it.
 */
package com.nordenia.wlbonline.patrolshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.DialogHelper;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.PatrolPlanSearchModel;

import org.json.JSONObject;

public class PatrolPlanSearchActivity extends BaseModelActivity {
    private RecyclerView recyclerView;
    /**
     * Request builder for the plan search, handed to the adapter so it can issue the page
     * requests.
     */
    private LiteHttp mLiteHttp;
    private PatrolPlanSearchAdapter adapter;
    private LinearLayoutManager layoutManager;

    public static void startActivity(Activity mContext) {
        Intent intent = new Intent(mContext, PatrolPlanSearchActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Opens the same screen as startActivity, but started for a result under the caller's
     * requestCode.
     */
    public static void startActivityResult(Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, PatrolPlanSearchActivity.class);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_patrol_plan_search);
    }
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
    }
    
    @Override
    protected void initData() {
        mLiteHttp = LiteHttp.with(this).erpServer().method("patrolshopplansearch");
        adapter = new PatrolPlanSearchAdapter(mLiteHttp);
        // The list is vertical and not reversed, and the adapter is attached to the RecyclerView
        // before start() is called on it.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.start();
    }
    @Override
    protected void getPageParam() {

    }
    
    @Override
    protected void personalMethod() {
        // convert parses the raw response into a model with a fresh Gson each time. bindDataToView
        // then appends the detail rows for a load-more page and replaces the whole list for any
        // other load.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<PatrolPlanSearchModel>() {
            @Override
            public PatrolPlanSearchModel convert(String response, PatrolPlanSearchModel patrolPlanSearchModel) {
                return new Gson().fromJson(response, PatrolPlanSearchModel.class);
            }
            
            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndax, String response, PatrolPlanSearchModel patrolPlanSearchModel, JSONObject data) {
                if (isLoadMore){
                    adapter.loadMoreDatasSuccess(patrolPlanSearchModel.getDetail());
                } else {
                    adapter.setDatas(patrolPlanSearchModel.getDetail());
                }
            }
        });
    }


    /**
     * Load-more adapter over DetailModel rows; the LiteHttp given to it is passed on to the base
     * class.
     */
    public class PatrolPlanSearchAdapter extends LeptonLoadMoreAdapter<PatrolPlanSearchModel.DetailModel>{

        public PatrolPlanSearchAdapter(LiteHttp mLiteHttp) {
            super(mLiteHttp);
        }
    
        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            // Rows are inflated with attachToRoot false, since the RecyclerView adds them itself.
            return new ViewHolder(layoutInflater.inflate(R.layout.adapter_patrol_plan_search, parent, false));
        }
    
         public class ViewHolder extends LeptonViewHolder<PatrolPlanSearchModel.DetailModel>{
                private TextView text_plan;
                private TextView text_name;
                private TextView text_time;
                private ImageView iv_complete;
             public ViewHolder(View itemView) {
                 super(itemView);
                 text_plan=itemView.findViewById(R.id.text_plan);
                 text_name=itemView.findViewById(com.zalderex.R.id.text_name);
                text_time=itemView.findViewById(com.zalderex.R.id.text_time);
                iv_complete=itemView.findViewById(R.id.item_visit_plan_is_finish);
             }
         
             @Override
             protected void bindDataToViewHolder(PatrolPlanSearchModel.DetailModel model, int position) {
                 text_plan.setText(model.getPlanname());
                 // An empty creator name shows a fixed no-owner text instead of a blank field.
                 if (model.getCreatename().equals("")){
                     text_name.setText("该计划没有负责人");
                 }else {
                     text_name.setText(model.getCreatename());
                 }
                text_time.setText(model.getCreatedate());
                // When finish is null, the completion icon is hidden.
                if (model.getFinish()!=null) {
                    // Only the exact string "true" shows the completion icon. "false" or any other
                    // value hides it, as does null.
                    if (model.getFinish().equals("true")) {
                        iv_complete.setVisibility(View.VISIBLE);
                    } else {
                        iv_complete.setVisibility(View.GONE);
                    }
                } else {
                    iv_complete.setVisibility(View.GONE);
                }
                 // A new listener is set on each bind and captures this bind's model and position.
                 // It returns false on every path, so the long click is reported as not consumed.
                 itemView.setOnLongClickListener(new View.OnLongClickListener() {
                     @Override
                     public boolean onLongClick(View v) {
                         if (AppConfig.getAppParams().getValue("queryversion").equals("true")){  //假如当前是查询版，禁止使用
                             WLBToast.showToast(mContext,"查询版无法使用此功能");
                             return false;
                         }
                         if(model.getDeal()!=null) {//1.假如获取到的deal不为空
                             if (model.getDeal().equals("1")){//1.1.假如deal为1，代表没有强制完成,移除行和强制完成
                                 // position is the one captured at bind time, and postplandeal
                                 // uses it to find the cached row to update.
                                 DialogHelper.showThreeBtnDiaog(mContext,"", "请选择要执行的操作", "强制完成", "删除", new NormalDialog.DialogButtonOnClick() {
                                     @Override
                                     public void onButtonClick(NormalDialog normalDialog, View view) {
                                         postplandeal(model,"true",position);
                                     }
                                 }, new NormalDialog.DialogButtonOnClick() {
                                     @Override
                                     public void onButtonClick(NormalDialog normalDialog, View view) {
                                        // Delete is offered whatever the deal value, and it always
                                        // goes by plan id rather than by position.
                                        deleteItemData(model.getPlanid());
                                     }
                                 });
                             }else if (model.getDeal().equals("2")){//1.2.假如获取到的deal为2，代表之前强制完成过，提供移除行和恢复执行选项
                                 DialogHelper.showThreeBtnDiaog(mContext,"", "请选择要执行的操作", "恢复执行", "删除", new NormalDialog.DialogButtonOnClick() {
                                     @Override
                                     public void onButtonClick(NormalDialog normalDialog, View view) {
                                         postplandeal(model,"false",position);
                                     }
                                 }, new NormalDialog.DialogButtonOnClick() {
                                     @Override
                                     public void onButtonClick(NormalDialog normalDialog, View view) {
                                        deleteItemData(model.getPlanid());
                                     }
                                 });
                             }else {  //1.3.假如有别的其他值，只提供移除行选项
                                 // Only the delete callback is supplied here; the other callback
                                 // is null.
                                 DialogHelper.showTwoBtnDiaog(mContext, "", "请选择要执行的操作", new NormalDialog.DialogButtonOnClick() {
                                     @Override
                                     public void onButtonClick(NormalDialog normalDialog, View view) {
                                         deleteItemData(model.getPlanid());
                                     }
                                 }, null, "删除");
                             }
                         }else { //2.假如没有点强制完成或者恢复执行,提供移除行操作
                             DialogHelper.showTwoBtnDiaog(mContext, "", "请选择要执行的操作", new NormalDialog.DialogButtonOnClick() {
                                 @Override
                                 public void onButtonClick(NormalDialog normalDialog, View view) {
                                     deleteItemData(model.getPlanid());
                                 }
                             }, null, "删除");
                         }
                         return false;
                     }
                 });
             }
         }
    }

    /**
     * 移除行
     * @param planid
     */
    public void deleteItemData(String planid) {
        // Sends the plan id to patrolshopplandelete. On flag 0 the adapter refreshes from the
        // server instead of removing the row locally. Any other flag shows the server's message,
        // and a request failure shows a fixed message.
        LiteHttp.with(this).erpServer()
                .method("patrolshopplandelete")
                .jsonParam("planid", planid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int flag, String message, String responseTime, JSONObject result) {
                        if (flag == 0) {
                            adapter.refresh();
                        } else {
                            WLBToast.showToast(PatrolPlanSearchActivity.this,message);
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                WLBToast.showToast(PatrolPlanSearchActivity.this,"不能查看执行中或执行完成的拜访计划");
            }
        })
                .post();
    }

    /**
     * 强制完成或恢复
     */

    public void postplandeal(PatrolPlanSearchModel.DetailModel model,String finish, int position){
        // Sends the plan id and the finish string to patrolshopplandeal. Nothing happens on a
        // non-zero flag or on a failure, so the row stays as it was.
        LiteHttp.with(this).erpServer()
                .method("patrolshopplandeal")
                .jsonParam("planid",model.getPlanid())
                .jsonParam("finish",finish)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int flag, String message, String responseTime, JSONObject result) {
                        if (flag == 0) {
                            // On success the cached row is changed to match, and deal flips so the
                            // next long press offers the opposite action. For a row with deal "1",
                            // "true" sets finish "true" and deal "2", which shows the icon and
                            // then offers resume. "false" sets finish "false" and deal "1".
                            if (finish.equals("true")) {
                                adapter.getDatas().get(position).setFinish("true");
                                adapter.getDatas().get(position).setDeal("2");
                            } else if (finish.equals("false")){
                                adapter.getDatas().get(position).setFinish("false");
                                adapter.getDatas().get(position).setDeal("1");
                            }
                            WLBToast.showToast(PatrolPlanSearchActivity.this,message);
                            // Redraws just the row at position, with 1 passed as the change
                            // payload, so the edited finish value is shown.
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
