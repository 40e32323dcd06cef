/*
 * Shows the photo record of one visit task. start passes the task id in the intent, and onCreate
 * reads it, sets up a vertical list with the photo adapter, then posts the id to the server. A
 * successful reply is parsed into PhotoManageDetailModel: its header fields fill a text view and
 * its item list fills the adapter, where each row shows a type name above a nine-grid of its
 * picture URLs. Page statistics start in onResume and end in onPause under the same page name.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.view.ninegridlayout.view.WlbNineGridLayout;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.model.PhotoManageDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PhotoManageDetailActivity extends ActivitySupportParent {
    /**
     * Intent extra key shared by start and onCreate.
     */
    private static final String TASKID="taskid";
    /**
     * Replaced in onCreate by the extra, which is null if the activity was launched without it.
     */
    private String taskid="";
    private TextView    tv_content;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private PhotoManageDetail_NineGridLayoutAdapter mGridLayoutAdapter;

    /**
     * Launch helper, where callers supply the task whose photos are shown.
     */
    public static void start(Activity activity,String taskid){
        Intent intent= new Intent(activity,PhotoManageDetailActivity.class);
        intent.putExtra(TASKID,taskid);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photomanagedetail);
        getActionBar().setTitle(getResources().getString(com.zalderex.R.string.title_photoupload));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        taskid = getIntent().getStringExtra(TASKID);
        tv_content = findViewById(R.id.tv_content);
        mRecyclerView = findViewById(R.id.recycler);

        layoutManager= new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is attached before the request is sent, so setContent always has a list to
        // fill.
        mGridLayoutAdapter = new PhotoManageDetail_NineGridLayoutAdapter();
        mRecyclerView.setAdapter(mGridLayoutAdapter);

        loadDataFromServer();

    }

    private void loadDataFromServer() {
        LiteHttp.with(this)
                .erpServer()
                .method("patrolshopvisittaskgetphoto")
                .jsonParam("taskid",taskid)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int results, String errorcode, String message, JSONObject json) {
                        // A zero result code means success. Any other code shows the returned
                        // error code as a toast and leaves the screen empty.
                        if (results==0){
                            setContent(message);
                        }else {
                            WLBToast.showToast(mContext,errorcode);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Transport failures are only logged, and the user gets no message.
                        e.printStackTrace();
                    }
                })
                .post();
    }

    private void setContent(String message) {
        PhotoManageDetailModel photoManageDetailModel= new Gson().fromJson(message, PhotoManageDetailModel.class);
        // An empty comment drops its whole line, while an empty address falls back to a resource
        // string. So the text has four lines without a comment and five with one: full name,
        // operator, optional comment, address, date-time.
        String comment = TextUtils.isEmpty(photoManageDetailModel.getComment())?"":photoManageDetailModel.getComment()+"\n";
        String address = TextUtils.isEmpty(photoManageDetailModel.getAddress())?getResources().getString(com.zalderex.R.string.common_none_address):photoManageDetailModel.getAddress();
        tv_content.setText(photoManageDetailModel.getCfullname()+"\n"+photoManageDetailModel.getOperatorname()+"\n"+comment+address+"\n"+photoManageDetailModel.getDatetime());
        // The whole item list comes in this single response, so the load-more footer is turned off
        // right after the data is set.
        mGridLayoutAdapter.setDatas(photoManageDetailModel.getItemlist());
        mGridLayoutAdapter.noMoreDataAndDontShowFooter();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The page tag must match the one in onPause so the statistics service pairs the start and
        // end.
        StatService.onPageStart(this, "PhotoManageDetailActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "PhotoManageDetailActivityp");
    }

    public class PhotoManageDetail_NineGridLayoutAdapter extends LeptonAdapter<PhotoManageDetailModel.ItemlistBean>{
        private   Context mContext;

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int position) {
            // The context is taken from the parent view when a holder is created and is used to
            // inflate each row.
            mContext= parent.getContext();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_photomanagedetail, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }
        class ViewHolder extends LeptonViewHolder<PhotoManageDetailModel.ItemlistBean>{
            View holderView;
            WlbNineGridLayout layout;
            TextView tv_name;

            @Override
            protected void bindDataToViewHolder(PhotoManageDetailModel.ItemlistBean itemlistBean, int i) {
             // Builds the grid's URL list in the order of picnamesarray, one picurl per entry.
             List<String> urlList= new ArrayList<>();
             for (PhotoManageDetailModel.ItemlistBean.PicnamesarrayBean bean:itemlistBean.getPicnamesarray()){
                 urlList.add(bean.getPicurl());
             }
                tv_name.setText(itemlistBean.getPhotographtypename());
             layout.setUrlList(urlList);

            }

            public ViewHolder(View itemView) {
                // Views are looked up once per holder and reused on each bind.
                super(itemView);
                holderView= itemView;
                layout= holderView.findViewById(R.id.nineGridLayout);
                tv_name= holderView.findViewById(com.zalderex.R.id.tv_name);
            }
        }
    }
}
