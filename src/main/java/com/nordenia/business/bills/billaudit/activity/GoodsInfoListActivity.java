/*
 * Shows the goods lines of one audited bill as a list, fetched from the ERP method
 * getauditbilldetails with the bill's vchcode and vchtype taken from the launching Intent. The
 * code needs getPageParam to run before initData, which builds the request from those fields, and
 * initData before personalMethod, whose listener uses the adapter. Each response is parsed by Gson
 * into GoodsInfoListModel and its detail rows go into the inner adapter. Tapping a row opens
 * GoodsInfoListItemActivity for that row's dlyorder.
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
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbonline.report.model.GoodsInfoListModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import org.json.JSONObject;

public class GoodsInfoListActivity extends BaseModelActivity {
    private Intent intent;
    /**
     * Filled only by getPageParam. Both are sent as request parameters, and vchtype is also passed
     * on to the detail page.
     */
    private String vchtype, vchcode; //用于网络通信
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LiteHttp mLiteHttp;
    private GoodsInfoListAdapter adapter;
    /**
     * Extra keys: DATA1 carries vchcode and DATA2 carries vchtype, matching the argument order of
     * both launch helpers. The detail page numbers its keys the other way round.
     */
    public static final String DATA1 = "vchcode";
    public static final String DATA2 = "vchtype";

    public static void startActivity(Activity activity, String vchcode, String vchtype) {
        Intent intent = new Intent(activity, GoodsInfoListActivity.class);
        intent.putExtra(DATA1, vchcode);
        intent.putExtra(DATA2, vchtype);
        activity.startActivity(intent);
    }

    /**
     * Puts the same extras as startActivity, but the caller receives onActivityResult with
     * requestCode.
     */
    public static void startActivityResult(Activity activity, String vchcode, String vchtype, int requestCode) {
        Intent intent = new Intent(activity, GoodsInfoListActivity.class);
        intent.putExtra(DATA1, vchcode);
        intent.putExtra(DATA2, vchtype);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the base onCreate runs, so it is already in place when
        // initView looks up myRecyclerView by id.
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
        // The request is built once from the fields set in getPageParam. If the Intent lacked the
        // extras, both values are null here.
        mLiteHttp = LiteHttp.with(this).method("getauditbilldetails").erpServer().jsonParam("vchcode", vchcode).jsonParam("vchtype", vchtype);
        adapter = new GoodsInfoListAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.start();
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        // Without an Intent, vchcode and vchtype stay null.
        if (intent == null) return;
        vchcode = intent.getStringExtra(GoodsInfoListActivity.DATA1);
        vchtype = intent.getStringExtra(GoodsInfoListActivity.DATA2);
    }

    @Override
    protected void personalMethod() {
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must be the same string as in onPageEnd so the start and end events pair
        // up.
        StatService.onPageStart(this, "GoodsInfoListActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "GoodsInfoListActivityp");
    }

    /**
     * 设置事件监听
     */
    private void setListener() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<GoodsInfoListModel>() {
            @Override
            public GoodsInfoListModel convert(String json) {
                // A new Gson instance per response maps the raw JSON onto GoodsInfoListModel.
                return new Gson().fromJson(json, GoodsInfoListModel.class);
            }

            @Override
            public void bindDataToView(boolean isFromCache, int requestCode, String message, GoodsInfoListModel result, JSONObject originJson) {
                // For every response, cached or not, the parsed detail rows are handed to the
                // adapter and then the no-argument noMoreDate is called; isFromCache and
                // requestCode are not consulted.
                adapter.noMoreDate(result.getDetail());
                adapter.noMoreDate();
            }
        });
    }

    /**
     * Rows are DetailModel items, each inflated from adapter_goods_info_list.
     */
    private class GoodsInfoListAdapter extends LeptonLoadMoreAdapter<GoodsInfoListModel.DetailModel> {

        public GoodsInfoListAdapter(LiteHttp lh) {
            super(lh);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
            View v = inflater.inflate(R.layout.adapter_goods_info_list, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        public class ViewHolder extends LeptonViewHolder<GoodsInfoListModel.DetailModel> {
            private TextView text_type;//类型
            private TextView text_price;//单价
            private TextView text_number;//数量
            private TextView text_total;//总计
            private TextView text_auxiliary;//辅助属性

            public ViewHolder(View itemView) {
                super(itemView);
                text_type = (TextView) itemView.findViewById(R.id.text_type);
                text_auxiliary = (TextView) itemView.findViewById(R.id.text_auxiliary);
                text_price = (TextView) itemView.findViewById(R.id.text_price);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
                text_total = (TextView) itemView.findViewById(R.id.text_total);
            }

            @Override
            protected void bindDataToViewHolder(final GoodsInfoListModel.DetailModel model, int postion) {
                // An empty propsname shows the name alone. Otherwise it is appended in brackets,
                // for example fullname "Tea" and propsname "Red" give "Tea(Red)".
                if (model.getPropsname().equals("")) {
                    text_type.setText(model.getFullname());
                }else {
                    text_type.setText(model.getFullname() + "(" + model.getPropsname() + ")");
                }

                text_auxiliary.setText(model.getAssigninfo());
                // The flag is compared case-insensitively, so "True" shows prices such as "¥
                // 12.5". Any other value shows the PASWORDDISP mask in both price and total.
                if (model.getIsshowprice().toLowerCase().equals("true")) {
                    text_price.setText("¥ "+model.getPrice());
                    text_total.setText("¥ "+model.getTotal());
                }else {
                    text_price.setText(WlbMiddlewareApplication.PASWORDDISP);
                    text_total.setText(WlbMiddlewareApplication.PASWORDDISP);
                }
                // Quantity and unit are joined with no space, for example qty 3 and unit "box"
                // give "x3box".
                text_number.setText("x"+model.getQty()+model.getUnit());

                // A new listener is set on every bind and replaces the old one, so a recycled row
                // view always opens the item it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes this page's vchtype and the row's dlyorder in the (vchtype,
                        // dlyorder) order that GoodsInfoListItemActivity.startActivity expects.
                        GoodsInfoListItemActivity.startActivity(GoodsInfoListActivity.this,vchtype,model.getDlyorder());
                    }
                });
            }
        }

    }
}
