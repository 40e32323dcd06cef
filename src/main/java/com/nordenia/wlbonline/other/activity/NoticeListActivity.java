/*
 * Shows a paged list of notices fetched from the ERP server's "noticelist" method, opens a
 * notice's detail on tap, and deletes it on long press after a rights check and confirmation.
 * onCreate wires a LiteHttp request into a NoticeListAdapter, and that adapter's listener parses
 * each JSON response with Gson. It either replaces the rows or appends a page, depending on
 * isLoadMore. The isFirst flag is shared by the list callback, onResume and the delete handler,
 * and it decides whether returning to the screen reloads from the top. Adding a notice and
 * deleting one are each gated by RightsCommon.checkDetailLimit with the same "9500" code but
 * different second arguments.
 */
package com.nordenia.wlbonline.other.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.business.notice.NoticeDetailActivity;
import com.nordenia.wlbonline.other.model.NoticeListItem;
import com.zalderex.R;

import java.util.List;

import org.json.JSONObject;

/**
 * 进销存公告列表activity
 */
public class NoticeListActivity extends ActivitySupportParent {
    /**
     * Owned by this activity and also reached from the view holders and the delete callback, which
     * refresh it after a successful delete.
     */
    private NoticeListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Holds only the most recently parsed page, because convert overwrites it on every response
     * rather than accumulating.
     */
    private List<NoticeListItem> mList;
    private LiteHttp mLiteHttp;

    /**
     * Stays true until the first response has been bound, so onResume does not fire a second
     * request right after onCreate. If the first request never binds data, later resumes do not
     * refresh either.
     */
    private Boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getString(R.string.title_noticelist));
        getActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_notice_list);
        mRecyclerView = (RecyclerView) findViewById(com.nordenia.wlbmiddleware.R.id.recycler);

        // A single request builder is handed to the adapter, so the initial load, paging and
        // refresh all call the same "noticelist" method.
        mLiteHttp = LiteHttp.with(this).erpServer().method("noticelist");
        mAdapter = new NoticeListAdapter(mLiteHttp);
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<NoticeListItem>>() {
            @Override
            public List<NoticeListItem> convert(String json, List<NoticeListItem> datas) {

                // The incoming datas argument is ignored and the JSON text is parsed as a bare
                // array of NoticeListItem.
                mList = new Gson().fromJson(json, new TypeToken<List<NoticeListItem>>() {
                }.getType());

                return mList;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int index, String json, List<NoticeListItem> datas, JSONObject respose) {
                // Cleared on every successful bind, so from this point each return to the screen
                // triggers a reload.
                isFirst = false;

                // A paged load appends rows through loadMoreDatasSuccess, while a first load or
                // refresh replaces the whole list through setDatas.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(datas);
                } else {
                    mAdapter.setDatas(datas);
                }

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.start(); // 刚开始的第一次请求
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, and the request that start already sent would
        // be duplicated without this guard.
        if (isFirst) {
            return;
        }

        // A reload plus a scroll to the top picks up notices added or edited on screens opened
        // from here, such as AddNoticeActivity or NoticeDetailActivity.
        mAdapter.refresh();
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add item is inflated only when this rights check passes, so without the right the
        // action bar shows no add button. Returning true still displays the menu.
        if (RightsCommon.checkDetailLimit("9500", 3)) {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(com.nordenia.wlbmiddleware.R.menu.menu_notice_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // 当用户点击了添加图标
        if (itemID == com.nordenia.wlbmiddleware.R.id.item_add) {
            AddNoticeActivity.startActivity(NoticeListActivity.this);
        }
        // The parent still receives every item, including the home-as-up button enabled in
        // onCreate.
        return super.onOptionsItemSelected(item);
    }

    public class NoticeListAdapter extends LeptonLoadMoreAdapter<NoticeListItem> {

        public NoticeListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(com.nordenia.wlbmiddleware.R.layout.item_notice_list, parent, false);
            return new NoticeListViewHolder(view);
        }

        public class NoticeListViewHolder extends LeptonViewHolder<NoticeListItem> {
            private TextView mTxtTitle, mTxtName, mTxtTime;

            public NoticeListViewHolder(View itemView) {
                super(itemView);
                mTxtTitle = (TextView) itemView.findViewById(com.nordenia.wlbmiddleware.R.id.txt_title);
                mTxtName = (TextView) itemView.findViewById(com.nordenia.wlbmiddleware.R.id.txt_name);
                mTxtTime = (TextView) itemView.findViewById(com.nordenia.wlbmiddleware.R.id.txt_time);
            }

            @Override
            protected void bindDataToViewHolder(final NoticeListItem item, int position) {
                // Listeners are set again on every bind so a recycled row captures the item it
                // currently shows, not the one it showed before.
                mTxtTitle.setText(item.getTitle());
                mTxtName.setText(item.getOperatorname());
                mTxtTime.setText(item.getPicdate());

                // 当用户点击了公告的itemView
                itemView.setOnClickListener(v -> NoticeDetailActivity.startActivity(NoticeListActivity.this, item.getId()));

                // 当用户长按了公告的itemView
                itemView.setOnLongClickListener(v -> {
                    // The delete right is checked at long-press time rather than when binding, and
                    // with level 5 instead of the level 3 used for adding.
                    if (RightsCommon.checkDetailLimit("9500", 5)) {
                        NormalDialog normalDialog = NormalDialog.initTwoBtnDiaog(
                                NoticeListActivity.this.mContext,
                                "",
                                "确定删除该项内容？",
                                (dialog, view) -> {
                                    dialog.dismiss();
                                    httpDeleteNotice(item.getId());
                                },
                                null);
                        normalDialog.show();
                    } else {
                        WLBToast.showToast(NoticeListActivity.this, "没有删除公告权限！");
                    }

                    // Returning true consumes the long press, so the click listener does not also
                    // open the detail screen.
                    return true;
                });
            }
        }
    }

    /**
     * 删除公告
     */
    private void httpDeleteNotice(String id) {
        LiteHttp.with(NoticeListActivity.this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("deletenotice")
                .jsonParam("id", id) // 公告id
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject jsonObject) {
                        // Only a result code of 0 refreshes the list. Other codes reach this
                        // listener silently and leave the list as it was.
                        if (code == 0) {

                            // Set here too, so a delete that lands before the first bind still
                            // lets later resumes refresh.
                            isFirst = false;
                            mAdapter.refresh();
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }
}
