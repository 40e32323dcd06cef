package com.nordenia.business.message;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.business.message.adpter.MessageListAdapter;
import com.nordenia.business.message.model.MessageItemModel;
import com.nordenia.business.message.model.MessageResonseModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Message list screen. The options menu item's title holds the current filter (UN_READ or READED).
 * That title decides both the request's _type and every item's isread flag.
 */
public class Business_Tab_Message extends ActivitySupportParent {

    private static final String TAG = "Business_Tab_Message";

    //是否已读
    private static String UN_READ = "0";
    private static String READED = "1";
    private RecyclerView messageList;
    //下拉刷新
    private SwipeRefreshLayout swipeRefreshLayout;
    //httpUtils
    private LiteHttp mLiteHttp;
    //Adapter
    private MessageListAdapter mAdapter;
    private MenuItem menuItem;

    @Override
    public void onResume() {
        super.onResume();
        // The page name must be identical in onPageStart and onPageEnd so the two stat calls pair
        // up.
        StatService.onPageStart(this, "Business_Tab_Messagep");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Business_Tab_Messagep");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        initView();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_message_list, menu);
        menuItem = menu.findItem(R.id.message_list_button);
        menuItem.setIcon(R.drawable.icon_message_un_read);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.message_list_button) {
            // The title is the state. Any title other than UN_READ, including the one from the
            // menu resource, counts as read and switches back to unread.
            if (item.getTitle().equals(UN_READ)) {
                item.setTitle(READED);
                item.setIcon(R.drawable.icon_message_read);
                // This changes the shared request object, so the refresh and all later load-more
                // pages use the new filter.
                mLiteHttp.jsonParam("_type", READED);
                mAdapter.refresh();
            } else {
                item.setTitle(UN_READ);
                item.setIcon(R.drawable.icon_message_un_read);
                mLiteHttp.jsonParam("_type", UN_READ);
                mAdapter.refresh();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        getActionBar().setTitle(R.string.menu_message);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        messageList = (RecyclerView) findViewById(R.id.message_list);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                mAdapter.refresh(false);
            }
        });
    }

    private void initData() {
        // Starts on the unread filter, which matches the unread icon set in onCreateOptionsMenu.
        mLiteHttp = LiteHttp.with(this).method("getmsglist").useDefaultDialog().erpServer().jsonParam("_type", UN_READ);
        mAdapter = new MessageListAdapter(this, mLiteHttp, swipeRefreshLayout);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageList.setAdapter(mAdapter);
        messageList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<MessageResonseModel>() {
            @Override
            public MessageResonseModel convert(String json) {
                MessageResonseModel detail = new Gson().fromJson(json, MessageResonseModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean loadMore, int code, String msg, MessageResonseModel data, JSONObject jsonObject) {
                // setUnRead reads menuItem, which is only assigned in onCreateOptionsMenu. The
                // menu must already exist when a response is bound, and data.getDetail() must be
                // non-null.
                ArrayList<MessageItemModel> details = setUnRead(data.getDetail());
                if (loadMore)
                    mAdapter.loadMoreDatasSuccess(details);
                else
                    mAdapter.setDatas(details);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        mAdapter.start();
    }

    //获取标题是否为是否已读 ，并改变Items内的属性
    private ArrayList<MessageItemModel> setUnRead(ArrayList<MessageItemModel> data) {
        // Every item gets the same flag because each request fetches a single filter.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isread = menuItem.getTitle().equals(READED);
        }
        return data;
    }
}
