package com.nordenia.wlbbusinesscommon.message;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.CustomButton;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.listener.onDoubleClickListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Message list screen with unread and read tabs. The selected tab decides both the "_type" sent to
 * getmsglist and the isread flag written onto each loaded item.
 */
public class MessageListActivity extends ActivitySupportParent {
    private static final String TAG = "MessageListActivity";
    private RecyclerView messageList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MessageListAdapter mAdapter;
    private LiteHttp mLiteHttp;

    private TextView btn_unread, btn_readed;
    /**
     * Values sent as "_type". initData starts with UN_READ, so the unread tab must start selected
     * to match.
     */
    private static String UN_READ = "0";
    private static String READED = "1";

    /**
     * Set when a row is tapped. onResume then reloads once, so rows marked read or removed while
     * away are shown correctly.
     */
    private boolean fromItemClick = false;

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before refreshing so that later resumes without a tap do not reload again.
        if (fromItemClick) {
            fromItemClick = false;
            mAdapter.refresh();
        }
        // StatService page start and end must stay paired under the same TAG; onPause ends it.
        StatService.onPageStart(this, TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // initView must run first. initData needs messageList and swipeRefreshLayout, and
        // setUnRead reads the tab selection that initView sets.
        initView();
        initData();
    }

    @Override
    public void finish() {
        super.finish();
        setResult(100);
    }

    private void initView() {
        getActionBar().setTitle(R.string.menu_message);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        messageList = findViewById(R.id.message_list);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped in bindDataToView, or in the adapter's loadMoreDatasFail
                // on failure.
                mAdapter.refresh(false);
            }
        });
        btn_unread = (TextView) findViewById(R.id.btn_unread);
        btn_readed = (TextView) findViewById(R.id.btn_readed);
        // This initial state matches the UN_READ param set in initData.
        buttonSelected(btn_unread);
        buttonUnSelected(btn_readed);
        btn_unread.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                buttonSelected(btn_unread);
                buttonUnSelected(btn_readed);
                // mLiteHttp is the same request object handed to the adapter, so the refresh below
                // fetches the newly chosen type.
                mLiteHttp.jsonParam("_type", UN_READ);
                mAdapter.refresh();
            }
        });
        btn_readed.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                buttonSelected(btn_readed);
                buttonUnSelected(btn_unread);
                mLiteHttp.jsonParam("_type", READED);
                mAdapter.refresh();
            }
        });
    }

    /**
     * isSelected is the state setUnRead reads, so the selection must change before any refresh.
     */
    private void buttonSelected(TextView button) {
        button.setSelected(true);
        button.setBackgroundResource(R.drawable.bg_rectangle_with_solid_blue);
        button.setTextColor(getResources().getColor(R.color.backgroundcolor));
    }

    private void buttonUnSelected(TextView button) {
        button.setSelected(false);
        // A resource id of 0 clears the background.
        button.setBackgroundResource(0);
        button.setTextColor(getResources().getColor(R.color.color_4F60CB));
    }

    private void initData() {
        mLiteHttp = LiteHttp.with(this).method("getmsglist")
                .useDefaultDialog().erpServer().jsonParam("_type", UN_READ);
        mAdapter = new MessageListAdapter(this, mLiteHttp, swipeRefreshLayout);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageList.setAdapter(mAdapter);
        mAdapter.setOnClickItemListener(new MessageListAdapter.OnClickItemListener() {
            @Override
            public void onClick() {
                fromItemClick = true;
            }
        });
        // convert parses each response into MessageResonseModel. bindDataToView then appends the
        // items on load-more and replaces the list on refresh.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<MessageResonseModel>() {
            @Override
            public MessageResonseModel convert(String json) {
                return new Gson().fromJson(json, MessageResonseModel.class);
            }

            @Override
            public void bindDataToView(boolean refreshOrLoadMore,
                                       int totalCount, String totalDataJsonString,
                                       MessageResonseModel bean, JSONObject o) {
                // bean.getDetail() must not be null. An empty list replaces the rows with nothing
                // or appends nothing.
                ArrayList<MessageItemModel> list = setUnRead(bean.getDetail());
                if (refreshOrLoadMore) {
                    mAdapter.loadMoreDatasSuccess(list);
                } else {
                    mAdapter.setDatas(list);
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        mAdapter.start();
    }

    /**
     * Overwrites isread on every item from the current tab instead of keeping the server value.
     * With neither tab selected, items keep their flag. The list is changed in place and returned.
     */
    private ArrayList<MessageItemModel> setUnRead(ArrayList<MessageItemModel> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (btn_unread.isSelected()) {
                datas.get(i).isread = false;
            } else if (btn_readed.isSelected()) {
                datas.get(i).isread = true;
            }
        }
        return datas;
    }

    /**
     * Fragment form of the same screen. It uses CustomButton tabs with a different style and
     * reports an unread count to its host.
     */
    public static class Message_Fragment extends BaseFragment
            implements View.OnClickListener {
        private static final String TAG = "Message_Fragment";
        private RecyclerView messageList;
        private SwipeRefreshLayout swipeRefreshLayout;
        private MessageListAdapter mAdapter;
        private LiteHttp mLiteHttp;
        private View view;

        private CustomButton btn_unread, btn_readed;
        private static String UN_READ = "0";
        private static String READED = "1";
        private boolean fromItemClick = false;
        public OnMessageReadListener mOnMessageReadListener;

        public OnMessageReadListener getOnMessageReadListener() {
            return mOnMessageReadListener;
        }

        public void setOnMessageReadListener(OnMessageReadListener mOnMessageReadListener) {
            this.mOnMessageReadListener = mOnMessageReadListener;
        }

        public static Message_Fragment getInstance() {
            return new Message_Fragment();
        }


        /**
         * getContext() is null before attach, and setStatusBarColor exists only from API 21.
         */
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                if (getContext() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(R.color.transparent));
                    }

                }
            }
        }

        private void initView(View view1) {
            getActivity().getActionBar().setTitle(R.string.menu_message);
            getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
            messageList = view1.findViewById(R.id.message_list);
            swipeRefreshLayout = view1.findViewById(R.id.swipe_refresh_layout);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mAdapter.refresh(false);
                }
            });
            btn_unread = (CustomButton) view1.findViewById(R.id.btn_unread);
            btn_readed = (CustomButton) view1.findViewById(R.id.btn_readed);
            buttonSelected(btn_unread);
            buttonUnSelected(btn_readed);
            btn_unread.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    buttonSelected(btn_unread);
                    buttonUnSelected(btn_readed);
                    mLiteHttp.jsonParam("_type", UN_READ);
                    mAdapter.refresh();
                }
            });
            btn_readed.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    buttonSelected(btn_readed);
                    buttonUnSelected(btn_unread);
                    mLiteHttp.jsonParam("_type", READED);
                    mAdapter.refresh();
                }
            });
            // Data setup runs here, after both tabs and all views are bound.
            initData();
        }

        private void buttonSelected(CustomButton button) {
            button.setSelected(true);
            button.setBackgroundColor(getResources().getColor(R.color.color_4F60CB));
            button.setTextColor(getResources().getColor(R.color.backgroundcolor));
        }

        private void buttonUnSelected(CustomButton button) {
            button.setSelected(false);
            button.setBackgroundResource(R.drawable.bg_rectangle_with_border);
            button.setTextColor(getResources().getColor(R.color.color_4F60CB));
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view1 = inflater.inflate(R.layout.activity_message_list, container, false);
            view = view1;
            initView(view1);
            return view1;
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void onResume() {
            super.onResume();
            if (fromItemClick) {
                fromItemClick = false;
                mAdapter.refresh();
                //再次请求一次数据 如果没有未读 则通知数量为0
                ArrayList<MessageItemModel> list = new ArrayList<>();
                // Counts unread rows in the adapter's current data. Only a zero count is reported;
                // a non-zero count is never sent from here.
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    MessageItemModel message = mAdapter.getDatas().get(i);
                    if (message.isread == false) {
                        list.add(message);
                    }
                }

                if (list.size() == 0) {
                    if (mOnMessageReadListener != null) {
                        mOnMessageReadListener.onMessageCount(list.size());
                    }
                }

            }
        }

        public void initData() {
            // When not attached there is no activity for LiteHttp or the layout manager, so setup
            // is skipped.
            if (getActivity() == null) {
                return;
            }
            // Resets to the unread tab because the request below always starts with UN_READ.
            // Calling initData again also replaces the adapter and the request.
            buttonSelected(btn_unread);
            buttonUnSelected(btn_readed);
            mLiteHttp = LiteHttp.with(this).method("getmsglist")
                    .useDefaultDialog().erpServer().jsonParam("_type", UN_READ);
            mAdapter = new MessageListAdapter(getActivity(), mLiteHttp, swipeRefreshLayout);
            messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
            messageList.setAdapter(mAdapter);
            mAdapter.setOnClickItemListener(new MessageListAdapter.OnClickItemListener() {
                @Override
                public void onClick() {
                    fromItemClick = true;
                }
            });
            mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<MessageResonseModel>() {
                @Override
                public MessageResonseModel convert(String json) {
                    return new Gson().fromJson(json, MessageResonseModel.class);
                }

                @Override
                public void bindDataToView(boolean refreshOrLoadMore,
                                           int totalCount, String totalDataJsonString,
                                           MessageResonseModel bean, JSONObject o) {
                    ArrayList<MessageItemModel> list = setUnRead(bean.getDetail());
                    if (refreshOrLoadMore) {
                        mAdapter.loadMoreDatasSuccess(list);
                    } else {
                        mAdapter.setDatas(list);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            mAdapter.start();
        }

        private ArrayList<MessageItemModel> setUnRead(ArrayList<MessageItemModel> datas) {
            for (int i = 0; i < datas.size(); i++) {
                if (btn_unread.isSelected()) {
                    datas.get(i).isread = false;
                } else if (btn_readed.isSelected()) {
                    datas.get(i).isread = true;
                }
            }
            return datas;
        }

        public interface OnMessageReadListener {
            void onMessageCount(int count);
        }
    }

}
