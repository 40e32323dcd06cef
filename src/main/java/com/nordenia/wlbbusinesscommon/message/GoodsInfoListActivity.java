/*
 * Shows the goods lines of one bill as a list. The launch helpers pack bill code, bill type,
 * database name and an optional hint into the Intent. getPageParam copies these into fields, and
 * initData builds a LiteHttp request for the getauditbilldetails method from them and starts the
 * adapter. setListener, reached through personalMethod, turns each JSON response into
 * GoodsInfoListModel and feeds its detail list to the adapter. So getPageParam must run before
 * initData, and initData before personalMethod, because the request uses those fields and
 * setListener uses the adapter.
 */
package com.nordenia.wlbbusinesscommon.message;

import com.nordenia.wlbonline.report.model.GoodsInfoListModel;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

public class GoodsInfoListActivity extends BaseModelActivity {
    private RecyclerView recyclerView;
    private GoodsInfoListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Intent intent;
    /**
     * Intent extra keys shared by both launch helpers and getPageParam, so a change here affects
     * both sides together.
     */
    public static final String DATA1 = "vchcode";
    public static final String DATA2 = "vchtype";
    public static final String DATA3 = "hint";
    public static final String dbnamename = "dbname";
    private String vchcode;
    private String vchtype;
    private String dbname;
    private String hint;

    private LiteHttp mLiteHttp;

    /**
     * A null dbname is stored as an empty string; vchcode, vchtype and hint are passed as given.
     */
    public static void startActivity(Activity from, String vchcode, String vchtype, String dbname, String hint) {
        Intent intent = new Intent(from, GoodsInfoListActivity.class);
        intent.putExtra(DATA1, vchcode);
        intent.putExtra(DATA2, vchtype);
        dbname = dbname == null ? "" : dbname;
        intent.putExtra(dbnamename, dbname);
        intent.putExtra(DATA3, hint);
        from.startActivity(intent);
    }

    /**
     * Sends no hint extra; getPageParam then turns the missing hint into an empty string.
     */
    public static void startActivityResult(Activity from, String vchcode, String vchtype, String dbname, int requestCode) {
        Intent intent = new Intent(from, GoodsInfoListActivity.class);
        intent.putExtra(DATA1, vchcode);
        intent.putExtra(DATA2, vchtype);
        dbname = dbname == null ? "" : dbname;
        intent.putExtra(dbnamename, dbname);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists while the base class's
        // onCreate runs.
        setContentView(R.layout.activity_hot_sale_produce_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(getString(R.string.goods_info_list_title));
        recyclerView = (RecyclerView) findViewById(R.id.myRecyclerView);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // Every field used here comes from getPageParam; detail2hint is sent as "" when no hint
        // was given.
        mLiteHttp = LiteHttp.with(this)
                .method("getauditbilldetails")
                .erpServer()
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", vchtype)
                .jsonParam("dbname", dbname)
                .jsonParam("detail2hint", hint);
        adapter = new GoodsInfoListAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts loading through the adapter, using the request configured above.
        adapter.start();
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        if (intent == null) {
            return;
        }
        vchcode = intent.getStringExtra(DATA1);
        vchtype = intent.getStringExtra(DATA2);
        dbname = intent.getStringExtra(dbnamename);
        hint = intent.getStringExtra(DATA3);
        // Both a missing hint and "" end up as "".
        hint = TextUtils.isEmpty(hint) ? "" : hint;
    }

    @Override
    protected void personalMethod() {
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page label is passed to onPageEnd in onPause, so start and end are recorded for
        // one page in Baidu Mobile Stats.
        StatService.onPageStart(this, "GoodsInfoListActivityp 商品明细列表界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "GoodsInfoListActivityp 商品明细列表界面");
    }

    private void setListener() {
        // Must run after initData, since adapter is created there.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<GoodsInfoListModel>() {
            @Override
            public GoodsInfoListModel convert(String json) {
                return new Gson().fromJson(json, GoodsInfoListModel.class);
            }

            @Override
            public void bindDataToView(boolean isSuccess, int errorCode, String message, GoodsInfoListModel data, JSONObject json) {
                // isSuccess, errorCode and message are not checked; the detail list is handed to
                // noMoreDate, followed by the no-argument noMoreDate.
                adapter.noMoreDate(data.getDetail());
                adapter.noMoreDate();
            }
        });
    }

    private class GoodsInfoListAdapter extends LeptonLoadMoreAdapter<GoodsInfoListModel.DetailModel> {
        public GoodsInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected com.telvolia.core.view.leptonview.LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            return new ViewHolder(layoutInflater.inflate(R.layout.adapter_goods_info_list, parent, false));
        }

        public class ViewHolder extends LeptonViewHolder<GoodsInfoListModel.DetailModel> {
            private TextView text_type;
            private TextView text_auxiliary;
            private TextView text_price;
            private TextView text_number;
            private TextView text_total;

            public ViewHolder(View itemView) {
                super(itemView);
                text_type = (TextView) itemView.findViewById(R.id.text_type);
                text_auxiliary = (TextView) itemView.findViewById(R.id.text_auxiliary);
                text_price = (TextView) itemView.findViewById(R.id.text_price);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
                text_total = (TextView) itemView.findViewById(R.id.text_total);
            }

            @Override
            protected void bindDataToViewHolder(final GoodsInfoListModel.DetailModel detailModel, int index) {
                // Variant properties are appended in parentheses, e.g. fullname "Cookie" with
                // propsname "Original" gives "Cookie(Original)"; an empty propsname shows the name
                // alone.
                if (detailModel.getPropsname().equals("")) {
                    text_type.setText(detailModel.getFullname());
                } else {
                    text_type.setText(detailModel.getFullname() + "(" + detailModel.getPropsname() + ")");
                }
                text_auxiliary.setText(detailModel.getAssigninfo());
                // isshowprice is compared case-insensitively to "true"; any other value masks both
                // price and total with ConstValue.PASWORDDISP.
                if (detailModel.getIsshowprice().toLowerCase().equals("true")) {
                    // For example, a price of 4.50 shows as "¥ 4.50".
                    text_price.setText(new StringBuilder("¥ ").append(detailModel.getPrice()));
                    text_total.setText(new StringBuilder("¥ ").append(detailModel.getTotal()));
                } else {
                    text_price.setText(ConstValue.PASWORDDISP);
                    text_total.setText(ConstValue.PASWORDDISP);
                }
                // Quantity and unit are joined without a space, e.g. qty 5 and unit 支 give "x5支".
                text_number.setText("x" + detailModel.getQty() + detailModel.getUnit());

                // Set on every bind because holders are recycled; the row opens the detail screen
                // with this screen's vchtype and dbname plus the row's own dlyorder.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoListItemActivity.startActivity(GoodsInfoListActivity.this, vchtype, dbname, detailModel.getDlyorder());
                    }
                });
            }
        }
    }
}
