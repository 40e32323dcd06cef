/*
 * Shows the account lines of one voucher, picked by the vchcode and vchtype extras, as a
 * RecyclerView list. The base activity's hooks share fields: getPageParam reads the launch intent,
 * initView sets the title and finds the list, initData builds the getbillaccounts request and
 * starts the adapter, and personalMethod attaches the listener that parses each response, each
 * step using fields an earlier one filled. Responses are parsed with Gson into
 * AccountInfoListModel, and each detail row shows a name, an amount prefixed with ¥, an optional
 * remark and an optional left/right pair.
 */
package com.nordenia.wlbonline.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.AccountInfoListModel;

import org.json.JSONObject;

public class AccountInfoListActivity extends BaseModelActivity {
    /**
     * Extra keys for the voucher code and type; both launch helpers put them and getPageParam
     * reads them, while the title travels under the literal key title.
     */
    public static final String DATA1 = "vchcode";
    public static final String DATA2 = "vchtype";
    private String vchcode;
    private String vchtype;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private AccountInfoListAdapter adapter;
    private LiteHttp mLiteHttp;
    private String title;

    private Intent intent;

    public static void startActivity(Activity activity, String vchcode, String vchtype, String title) {
        Intent intent = new Intent(activity, AccountInfoListActivity.class);
        intent.putExtra(DATA1, vchcode);
        intent.putExtra(DATA2, vchtype);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Same extras as startActivity, but started for a result with the caller's requestCode.
     */
    public static void startActivityResult(Activity activity, String vchcode, String vchtype, int requestCode, String title) {
        Intent intent = new Intent(activity, AccountInfoListActivity.class);
        intent.putExtra(DATA1, vchcode);
        intent.putExtra(DATA2, vchtype);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_hot_sale_produce_info);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the intent stored by getPageParam; a null or empty title falls back to the
        // account_info_list_title string.
        title = intent.getStringExtra("title");
        if (!StringUtils.isNullOrEmpty(title))
            getActionBar().setTitle(title);
        else
            getActionBar().setTitle(getString(com.zalderex.R.string.account_info_list_title));
        recyclerView = findViewById(R.id.myRecyclerView);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // The request carries vchcode and vchtype as read from the intent and is handed to the
        // adapter, which adapter.start() below sets loading.
        mLiteHttp = LiteHttp.with(this).method("getbillaccounts").erpServer()
                .jsonParam("vchcode", vchcode).jsonParam("vchtype", vchtype);
        adapter = new AccountInfoListAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //网络请求
        adapter.start();
    }

    private class AccountInfoListAdapter extends LeptonLoadMoreAdapter<AccountInfoListModel.DetailModel> {
        public AccountInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
            View view = inflater.inflate(R.layout.adapter_goods_info_list_item, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<AccountInfoListModel.DetailModel> {
            private TextView text_name, text_value, text_left, text_right;
            private LinearLayout linear_one, linear_two;
            private TextView txtComment; // 备注

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = itemView.findViewById(com.zalderex.R.id.text_name);
                text_value = itemView.findViewById(R.id.text_value);
                text_left = itemView.findViewById(R.id.text_left);
                text_right = itemView.findViewById(R.id.text_right);
                txtComment = itemView.findViewById(R.id.txt_comment);
                linear_one = itemView.findViewById(R.id.linear_one);
                linear_two = itemView.findViewById(R.id.linear_two);
            }

            @Override
            protected void bindDataToViewHolder(AccountInfoListModel.DetailModel model, int position) {
                text_name.setText(model.getFullname());
                text_value.setText("¥ " + model.getTotal());
                text_value.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                // Rows are recycled, so every branch sets visibility explicitly; a holder hidden
                // for an empty remark shows again when rebound to a row with text.
                txtComment.setVisibility(View.VISIBLE);
                if (model.getComment().equals(""))
                    txtComment.setVisibility(View.GONE);
                else {
                    // A remark of late is shown as 备注:late.
                    txtComment.setText("备注:" + model.getComment());
                    txtComment.setVisibility(View.VISIBLE);
                }

                // The pair row hides only when both sides are empty; with one side set it stays
                // visible and the other text is set to the empty string.
                if (model.getFirstleft().equals("") && model.getFirstright().equals(""))
                    linear_one.setVisibility(View.GONE);
                else {
                    linear_one.setVisibility(View.VISIBLE);
                    text_left.setText(model.getFirstleft());
                    text_right.setText(model.getFirstright());
                }
            }
        }
    }

    @Override
    protected void getPageParam() {
        // Kept in a field because initView reads the title from it; with no intent, vchcode and
        // vchtype stay null.
        intent = getIntent();
        if (intent == null)
            return;
        vchcode = intent.getStringExtra(DATA1);
        vchtype = intent.getStringExtra(DATA2);
    }

    @Override
    protected void personalMethod() {
        setListener();
    }

    private void setListener() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<AccountInfoListModel>() {
            @Override
            public void bindDataToView(boolean isSuccess, int errorCode, String message, AccountInfoListModel model, JSONObject jsonObject) {
                // The parsed detail list goes to the adapter through noMoreDate, then the
                // no-argument noMoreDate is called for the same response.
                adapter.noMoreDate(model.getDetail());
                adapter.noMoreDate();
            }

            @Override
            public AccountInfoListModel convert(String data, AccountInfoListModel model) {
                // The incoming model argument is ignored; a fresh object is parsed from the data
                // string on every response.
                Gson gson = new Gson();
                model = gson.fromJson(data, AccountInfoListModel.class);
                return model;
            }
        });
    }

}
