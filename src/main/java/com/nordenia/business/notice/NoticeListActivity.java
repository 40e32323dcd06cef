/*
 * Shows notices in a paged RecyclerView fed by the noticelist call, and lets the user open, add or
 * delete them. A LiteHttp builder set up for noticelist is handed to the adapter, and the
 * load-more listener converts each JSON page into NoticeListItem objects. It then either replaces
 * the adapter's data or appends to it. isFirst stays true until the first page is bound, so
 * onResume refreshes only after that, for example when returning from the add or detail screens.
 * Deleting asks for confirmation, posts deletenotice, and on bizcode 0 reloads the list from the
 * top.
 */
package com.nordenia.business.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.business.notice.model.NoticeListItem;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.List;

import org.json.JSONObject;

public class NoticeListActivity extends ActivitySupportParent {


    private RecyclerView mRecyclerView ;
    private NoticeListAdapter mAdapter ;
    private LiteHttp mLiteHttp ;
    /**
     * Holds only the most recently converted page, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    private List<NoticeListItem> mList;
    /**
     * Cleared by the first bindDataToView; while it is true, onResume does not refresh.
     */
    private Boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getString(R.string.title_noticelist));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_notice_list);
        mRecyclerView = (RecyclerView)findViewById(com.nordenia.wlbgmpadp.R.id.recycler);
        // The builder is configured with the server and method but not posted here; it is passed
        // to the adapter constructor.
        mLiteHttp = LiteHttp.with(NoticeListActivity.this)
                .erpServer()
                .method("noticelist");
        mAdapter = new NoticeListAdapter(mLiteHttp);
        // Registered before mAdapter.start() is called, so the listener is in place when the first
        // page arrives.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<NoticeListItem>>() {
            @Override
            public List<NoticeListItem> convert(String json) {
                Gson gson = new Gson();
                // The TypeToken carries the generic List<NoticeListItem> type, which a plain class
                // literal cannot express, so Gson builds NoticeListItem elements rather than
                // generic maps.
                mList = gson.fromJson(json,new TypeToken<List<NoticeListItem>>(){}.getType());
                return mList;
            }
            @Override
            public void bindDataToView(boolean isLoadMore, int bizcode, String bizmsg, List<NoticeListItem> data, JSONObject json) {
                isFirst = false;
                if(isLoadMore){
                    mAdapter.loadMoreDatasSuccess(data);
                }else{
                    mAdapter.setDatas(data);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        //开始发请求
        mAdapter.start();
    }

    //是否是第一次进入resume
    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after start() in onCreate, so refreshing here would repeat
        // the initial load.
        if(isFirst)
            return;
        // After the reload, scrolling to position 0 makes the refreshed first page visible instead
        // of leaving the user mid-list.
        mAdapter.refresh();
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add item appears only when the permission check passes for this code.
        if (RecheckMenuJur.getDetailJur("130201")) {
            getMenuInflater().inflate(com.nordenia.wlbmiddleware.R.menu.menu_notice_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.item_add){
            AddNoticeActivity.startActivity(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class, so its holders can reach the activity's mContext and httpDeleteNotice and
     * use NoticeListActivity.this as a context.
     */
    public class NoticeListAdapter extends LeptonLoadMoreAdapter<NoticeListItem>{

        public NoticeListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {

            // Inflated with the parent for layout params but not attached; RecyclerView attaches
            // the row itself.
            View view = layoutInflater.inflate(com.nordenia.wlbmiddleware.R.layout.item_notice_list,viewGroup,false);
            return new NoticeListViewHolder(view);
        }

        public class NoticeListViewHolder extends LeptonViewHolder<NoticeListItem>{

            private TextView mTxtName,mTxtTime,mTxtTitle;

            public NoticeListViewHolder(View itemView) {
                super(itemView);
                mTxtTitle = (TextView)itemView.findViewById(com.nordenia.wlbmiddleware.R.id.txt_title);
                mTxtName = (TextView)itemView.findViewById(R.id.txt_name);
                mTxtTime = (TextView)itemView.findViewById(R.id.txt_time);

            }
            @Override
            protected void bindDataToViewHolder(final NoticeListItem noticeListItem, int position) {
                mTxtTitle.setText(noticeListItem.getTitle());
                mTxtName.setText(noticeListItem.getOperatorname());
                mTxtTime.setText(noticeListItem.getPicdate());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NoticeDetailActivity.startActivity(NoticeListActivity.this,noticeListItem.getId());
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Permission is checked at the moment of the long press; with permission a
                        // confirmation dialog guards the delete, without it only a toast appears.
                        if (RecheckMenuJur.getDetailJur("130202")) {
                            CommonViewAndDialog.initContinueDialog(NoticeListActivity.this.mContext, "", "确定删除该项内容？", new NormalDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(NormalDialog normalDialog, View v) {
                                    normalDialog.dismiss();
                                    httpDeleteNotice(noticeListItem.getId());
                                }
                            }).show();
                        }else{
                            ToastUtils.getInstance().show(NoticeListActivity.this,"没有删除公告权限！");
                        }
                        // Returning true consumes the long press, so the click listener does not
                        // also open the detail screen.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Posts deletenotice for the id using doNotUseDefaultDialog. Any bizcode other than 0 does
     * nothing, and a transport failure shows the exception message as a toast.
     */
    private void httpDeleteNotice(String id){
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("deletenotice")
                .jsonParam("id",id)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int bizcode, String bizmsg, String data, JSONObject result) {
                        if(bizcode==0){
                            // Also clears isFirst, so later resumes refresh as well.
                            isFirst=false;
                            mAdapter.refresh();
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        showToast(e.getMessage());
                    }
                }).post();
    }
}
