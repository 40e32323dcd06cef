/*
 * Shows the account rows of one voucher in a paged list. The static starters put the voucher code,
 * voucher type and title into the intent. The base class's hooks then read them in getPageParam,
 * find the views in initView, build the getbillaccounts request and adapter in initData, and
 * attach the load listener in personalMethod. Each hook relies on fields set by the one before it.
 * Responses are parsed with Gson into AccountInfoListModel, and the inner ViewHolder binds each
 * detail row.
 */
package com.nordenia.wlbbusinesscommon.message;

import com.nordenia.wlbonline.report.model.AccountInfoListModel;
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
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

public class AccountInfoListActivity extends BaseModelActivity {
    /**
     * These keys name both the intent extras and the JSON request parameters, so changing one
     * changes the other.
     */
    public static final String DATA1 = "vchcode";
    public static final String DATA2 = "vchtype";
    private Intent intent;
    private String vchcode;
    private String vchtype;
    private String title;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private AccountInfoListAdapter adapter;
    private LiteHttp mLiteHttp;//网络请求

    /**
     * 打开本页面
     *
     * @param activity
     * @param data1
     * @param data2
     * @param title
     */
    public static void startActivity(Activity activity, String data1, String data2, String title) {
        // The extras are read back in getPageParam (codes) and initView (title).
        Intent i = new Intent(activity, AccountInfoListActivity.class);
        i.putExtra(DATA1, data1);
        i.putExtra(DATA2, data2);
        i.putExtra("title", title);
        activity.startActivity(i);
    }

    /**
     * ActivityForResult
     */
    public static void startActivityResult(Activity activity, String data1, String data2, int REQUESTCODE, String title) {
        // Carries the same extras as startActivity; the caller receives the result under
        // REQUESTCODE.
        Intent i = new Intent(activity, AccountInfoListActivity.class);
        i.putExtra(DATA1, data1);
        i.putExtra(DATA2, data2);
        i.putExtra("title", title);
        activity.startActivityForResult(i, REQUESTCODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place before any hook the base
        // class runs from there.
        setContentView(R.layout.activity_hot_sale_produce_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses the intent captured in getPageParam; a null or empty title falls back to the
        // default account-info string resource.
        title = intent.getStringExtra("title");
        if (!StringUtils.isNullOrEmpty(title)) {
            getActionBar().setTitle(title);
        } else {
            getActionBar().setTitle(getString(R.string.account_info_list_title));
        }
        recyclerView = (RecyclerView) findViewById(R.id.myRecyclerView);
        // The layout manager is created here, but it is attached to the RecyclerView only in
        // initData.
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // Calls getbillaccounts on the ERP server with the vchcode and vchtype read from the
        // intent; the adapter is given this request, and start() begins loading.
        mLiteHttp = LiteHttp.with(this).method("getbillaccounts").erpServer().jsonParam(DATA1, vchcode).jsonParam(DATA2, vchtype);
        adapter = new AccountInfoListAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.start();
    }

    /**
     * 获取本页面参数
     */
    @Override
    protected void getPageParam() {
        intent = getIntent();
        // Without an intent, vchcode and vchtype stay null.
        if (intent == null) return;
        vchcode = intent.getStringExtra(DATA1);
        vchtype = intent.getStringExtra(DATA2);
    }

    @Override
    protected void personalMethod() {
        // Relies on the adapter that initData has already created.
        setListener();
    }

    private void setListener() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<AccountInfoListModel>() {

            @Override
            public AccountInfoListModel convert(String string) {
                // A new Gson instance maps each raw JSON response string onto
                // AccountInfoListModel.
                return new Gson().fromJson(string, AccountInfoListModel.class);
            }

            @Override
            public void bindDataToView(boolean ret, int code, final String msg, final AccountInfoListModel data, JSONObject res) {
                // The rows come from data.getDetail(); the no-argument noMoreDate() follows on
                // every response, with no paging condition checked.
                adapter.noMoreDate(data.getDetail());
                adapter.noMoreDate();
            }
        });
    }

    /**
     * 数据适配器
     */
    private class AccountInfoListAdapter extends LeptonLoadMoreAdapter<AccountInfoListModel.DetailModel> {
        public AccountInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int type) {
            return new ViewHolder(layoutInflater.inflate(R.layout.adapter_goods_info_list_item, viewGroup, false));
        }

        public class ViewHolder extends LeptonViewHolder<AccountInfoListModel.DetailModel> {

            private EllipsizeTextView text_name;
            private EllipsizeTextView text_value;
            private EllipsizeTextView text_left;
            private EllipsizeTextView text_right;
            private TextView txtComment;
            private LinearLayout linear_one;
            private LinearLayout linear_two;

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = (EllipsizeTextView) itemView.findViewById(R.id.text_name);
                text_value = (EllipsizeTextView) itemView.findViewById(R.id.text_value);
                text_left = (EllipsizeTextView) itemView.findViewById(R.id.text_left);
                text_right = (EllipsizeTextView) itemView.findViewById(R.id.text_right);
                txtComment = (TextView) itemView.findViewById(R.id.txt_comment);
                linear_one = (LinearLayout) itemView.findViewById(R.id.linear_one);
                // linear_two is looked up here but never changed during binding.
                linear_two = (LinearLayout) itemView.findViewById(R.id.linear_two);
            }

            @Override
            protected void bindDataToViewHolder(final AccountInfoListModel.DetailModel model, final int i) {
                text_name.setText(model.getFullname());
                // The total is shown after a yuan sign and a space, so a total of 12.5 shows "¥
                // 12.5"; the colour is set again on each bind.
                text_value.setText("¥ " + model.getTotal());
                text_value.setTextColor(getResources().getColor(R.color.color_4F60CB));
                txtComment.setVisibility(View.VISIBLE);
                // Visibility is set in both branches, so a recycled holder that hid the remark for
                // one row shows it again for the next.
                if (model.getComment().equals("")) {//备注信息
                    txtComment.setVisibility(View.GONE);
                } else {
                    txtComment.setText("备注:" + model.getComment());
                    txtComment.setVisibility(View.VISIBLE);
                }
                // The first line is hidden only when both sides are empty; with firstleft "A" and
                // firstright "", it stays visible with an empty right text.
                if (model.getFirstleft().equals("") && model.getFirstright().equals("")) {
                    linear_one.setVisibility(View.GONE);
                } else {
                    linear_one.setVisibility(View.VISIBLE);
                    text_left.setText(model.getFirstleft());
                    text_right.setText(model.getFirstright());
                }
            }
        }
    }
}
