/*
 * Shows the account entries of one bill, identified by the vchcode and vchtype intent extras.
 * getPageParam reads the extras and initView finds the list. initData builds the "getbillaccounts"
 * request, attaches the adapter and starts loading, and personalMethod attaches the listener that
 * parses responses into AccountInfoListModel. Each row shows a name, a total and an optional pair
 * of left and right texts.
 */
package com.nordenia.business.bills.billaudit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.bills.billaudit.model.AccountInfoListModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import org.json.JSONObject;

public class AccountInfoListActivity extends BaseModelActivity {

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private AccountInfoListAdapter adapter;
    private Intent intent;
    /**
     * Extra keys shared by both start methods and by getPageParam.
     */
    public final static String DATA1 = "vchcode";
    public final static String DATA2 = "vchtype";

    private String vchcode;
    private String vchtype;
    private LiteHttp mLiteHttp;

    public static void startActivity(Activity activity, String vchcode, String vchtype) {
        Intent intent = new Intent(activity, AccountInfoListActivity.class);
        intent.putExtra(DATA1, vchcode);
        intent.putExtra(DATA2, vchtype);
        activity.startActivity(intent);
    }

    /**
     * Same as startActivity, but the caller can get an activity result back under requestCode.
     */
    public static void startActivityResult(Activity activity, String vchcode, String vchtype, int requestCode) {
        Intent intent = new Intent(activity, AccountInfoListActivity.class);
        intent.putExtra(DATA1, vchcode);
        intent.putExtra(DATA2, vchtype);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hot_sale_produce_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(getString(R.string.account_info_list_title));
        recyclerView = (RecyclerView) findViewById(R.id.myRecyclerView);
        layoutManager = new LinearLayoutManager(this);

    }

    @Override
    protected void initData() {
        // vchcode and vchtype come from getPageParam, so they must be read before this request is
        // built.
        mLiteHttp = LiteHttp.with(this)
                .method("getbillaccounts")
                .erpServer()
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", vchtype);
        adapter = new AccountInfoListAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.start();
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        // Without an intent, vchcode and vchtype stay null.
        if (intent == null) {
            return;
        }
        vchcode = intent.getStringExtra(DATA1);
        vchtype = intent.getStringExtra(DATA2);
    }

    @Override
    protected void personalMethod() {

        setListener();
    }

    /**
     * Uses adapter, which initData creates, so calling this earlier fails.
     */
    private void setListener() {

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<AccountInfoListModel>() {
            @Override
            public AccountInfoListModel convert(String json) {
                return new Gson().fromJson(json, AccountInfoListModel.class);
            }

            @Override
            public void bindDataToView(boolean loadMore, int code, String msg, AccountInfoListModel data, JSONObject jsonObject) {
                // Every response, first page or not, hands its detail list to noMoreDate and then
                // calls noMoreDate() with no argument; loadMore, code and msg are not used.
                adapter.noMoreDate(data.getDetail());
                adapter.noMoreDate();
            }
        });
    }

    private class AccountInfoListAdapter extends LeptonLoadMoreAdapter<AccountInfoListModel.DetailModel> {

        public AccountInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            return new ViewHolder(layoutInflater.inflate(R.layout.adapter_goods_info_list_item, parent, false));
        }

        public class ViewHolder extends LeptonViewHolder<AccountInfoListModel.DetailModel> {

            private TextView text_name;
            private TextView text_value;
            private TextView text_left;
            private TextView text_right;
            private LinearLayout linear_one;

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_value = (TextView) itemView.findViewById(R.id.text_value);
                text_left = (TextView) itemView.findViewById(R.id.text_left);
                text_right = (TextView) itemView.findViewById(R.id.text_right);
                linear_one = (LinearLayout) itemView.findViewById(R.id.linear_one);
            }

            @Override
            protected void bindDataToViewHolder(AccountInfoListModel.DetailModel detailModel, int position) {
                text_name.setText(detailModel.getFullname());
                text_value.setText("¥ " + detailModel.getTotal());
                // The total is drawn in a fixed opaque ARGB color.
                text_value.setTextColor(0xFF51AAFF);
                // Both texts empty hides the row. A null left value, or a null right value when
                // left is empty, makes equals throw, and the catch hides the row too. If only one
                // side is empty the row stays visible: left "Cash" and right "" shows "Cash" with
                // a blank right side.
                try {
                    if (detailModel.getFirstleft().equals("") && detailModel.getFirstright().equals("")) {
                        linear_one.setVisibility(View.GONE);
                    } else {
                        linear_one.setVisibility(View.VISIBLE);
                        text_left.setText(detailModel.getFirstleft());
                        text_right.setText(detailModel.getFirstright());
                    }
                } catch (Exception e) {
                    linear_one.setVisibility(View.GONE);
                }
            }
        }
    }
}
