/*
 * Shows a paged list of messages, filtered as unread or read by two toggle buttons. One LiteHttp
 * request builder for "getmsglist" is shared with the adapter, and each button writes its "_type"
 * value into that builder before asking the adapter to refresh. The adapter's load listener parses
 * each JSON page with Gson, sets every item's read flag from whichever button is selected, and
 * either replaces or appends the data. Pull-to-refresh reloads with the current filter, and finish
 * always sets result code 100.
 */
package com.nordenia.wlbonline.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.adapter.MessageListAdapter;
import com.nordenia.wlbonline.main.model.MessageItemModel;
import com.nordenia.wlbonline.main.model.MessageResonseModel;

import java.util.ArrayList;

import org.json.JSONObject;

@BaiduStatistics("消息列表")
public class MessageListActivity extends BaseModelActivity {
    private static final String TAG = "MessageListActivity";

    private RecyclerView messageList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MessageListAdapter mAdapter;
    private LiteHttp mLiteHttp;
    private TextView btn_unread;
    private TextView btn_readed;
    /**
     * Values sent as the "_type" request parameter: UN_READ ("0") for unread messages and READED
     * ("1") for read ones.
     */
    private static String UN_READ = "0";//未读消息的标识
    private static String READED = "1";

    /**
     * Set to true by the adapter's item click callback.
     */
    private boolean fromItemClick = false;

    @Override
    protected void getPageParam() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_message_list);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void finish() {
        // Every exit from this screen reports result code 100 to the caller, whatever path closes
        // it.
        setResult(100);
        super.finish();
    }

    private void initView() {
        getActionBar().setTitle(com.zalderex.R.string.main_home_msg_message);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        messageList = (RecyclerView) findViewById(R.id.message_list);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // Reloads with whatever "_type" is currently set on the shared builder.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.refresh(false);
            }
        });
        btn_unread = (TextView) findViewById(R.id.btn_unread);
        btn_readed = (TextView) findViewById(R.id.btn_readed);

        // The unread button starts selected to match the UN_READ value that initData puts on the
        // request; setUnRead depends on these two agreeing.
        buttonSelected(btn_unread);
        buttonUnSelected(btn_readed);
        // The click handlers use mLiteHttp and mAdapter, which exist only once initData has run.
        btn_unread.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                buttonSelected(btn_unread);
                buttonUnSelected(btn_readed);
                // Changing the parameter on the shared builder before refresh makes the next
                // request use the new filter.
                mLiteHttp.jsonParam("_type", UN_READ);//未读的消息
                mAdapter.refresh();
            }
        });

        btn_readed.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                buttonSelected(btn_readed);
                buttonUnSelected(btn_unread);
                mLiteHttp.jsonParam("_type", READED);//以读的消息
                mAdapter.refresh();

            }
        });

    }

    /**
     * The selected flag set here is what setUnRead reads to decide each item's read state.
     */
    private void buttonSelected(TextView btn) {
        btn.setSelected(true);
        btn.setBackgroundResource(R.drawable.bg_rectangle_with_solid_blue);
        btn.setTextColor(getResources().getColor(com.zalderex.R.color.backgroundcolor));
    }

    private void buttonUnSelected(TextView btn) {
        btn.setSelected(false);
        // Resource id 0 removes the background.
        btn.setBackgroundResource(0);
        btn.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
    }

    @Override
    protected void initData() {
        // Builds the shared request; it starts with the unread filter, matching the initial button
        // state.
        mLiteHttp = LiteHttp.with(this)
                .method("getmsglist")
                .useDefaultDialog()
                .erpServer()
                .jsonParam("_type", UN_READ);//默认刚进来加载未读消息

        // The adapter receives the same builder that the buttons modify, together with the refresh
        // layout.
        mAdapter = new MessageListAdapter(this, mLiteHttp, swipeRefreshLayout);
        messageList.setLayoutManager(new LinearLayoutManager(this));

        messageList.setAdapter(mAdapter);

        mAdapter.setOnClickItemListener(new MessageListAdapter.OnClickItemListener() {
            @Override
            public void onClick() {
                fromItemClick = true;
            }
        });

        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<MessageResonseModel>() {

            @Override
            public MessageResonseModel convert(String jsonstr, MessageResonseModel msgdata) {
                Gson gson = new Gson();
                return gson.fromJson(jsonstr, MessageResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String json, MessageResonseModel msgData, JSONObject ext) {
                // Read flags come from the active filter, not from the server data.
                ArrayList<MessageItemModel> listData = setUnRead(msgData.getDetail());
                // A load-more response is appended, while a first load or refresh replaces the
                // list.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(listData);
                } else {
                    mAdapter.setDatas(listData);
                }
                mAdapter.setMsgConent(msgData.getRecordcount());
                // Stops the refresh spinner after either path.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Called last, after the adapter, layout manager and load listener are all in place.
        mAdapter.start();
    }


    /**
     * 按当前选中的按钮设置消息的已读状态
     */
    private ArrayList<MessageItemModel> setUnRead(ArrayList<MessageItemModel> listData) {
        // Every item gets the same value. If neither button is selected, the flags are left as
        // parsed, and an empty list is returned unchanged.
        for (int i = 0; i < listData.size(); i++) {
            if (btn_unread.isSelected()) {
                listData.get(i).isread = false;
            } else if (btn_readed.isSelected()) {
                listData.get(i).isread = true;
            }
        }
        return listData;
    }

    @Override
    protected void personalMethod() {
    }

}
