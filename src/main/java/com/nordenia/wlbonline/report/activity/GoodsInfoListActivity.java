/*
 * Shows the goods lines of one bill, fetched from the ERP server, and opens a detail screen for a
 * line when it is tapped. A caller starts it through startActivity or startActivityResult, which
 * put the bill code, bill type, database name and hint into the intent. getPageParam reads them
 * back into fields, and initData builds the getauditbilldetails request from those fields and
 * hands it to the adapter. setListener then tells the adapter how to parse the reply and where to
 * take its rows from. A tapped row passes the bill type, the database name and that line's
 * dlyorder on to GoodsInfoListItemActivity.
 */
package com.nordenia.wlbonline.report.activity;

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
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.GoodsInfoListModel;

import org.json.JSONObject;

public class GoodsInfoListActivity extends BaseModelActivity {
    /**
     * 意图传值时接收字符串，为某个单据编号
     */
    public static final String DATA1 = "vchcode";
    /**
     * 意图传值时接收字符串，为某个单据类型
     */
    public static final String DATA2 = "vchtype";
    /**
     * 意图传值时接收字符串，为数据库名
     */
    public static final String dbnamename = "dbname";

    /**
     * Intent key for the hint text, which is sent to the server as detail2hint.
     */
    public static final String DATA3 = "hint";


    private Intent intent;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private String vchcode;
    private String vchtype;
    private String dbname;
    private String hint;

    /**
     * Request built in initData and passed to the adapter's constructor.
     */
    private LiteHttp mLiteHttp;

    private GoodsInfoListAdapter adapter;


    /**
     * Activity入口方法
     *
     * @param srcActivity
     */
    public static void startActivity(Activity srcActivity, String vchcode, String vchtype, String dbname, String hint) {
        Intent intent = new Intent(srcActivity, GoodsInfoListActivity.class);
        intent.putExtra(DATA1, vchcode);
        intent.putExtra(DATA2, vchtype);
        // A null database name is stored as an empty string, so the extra written here is never
        // null; vchcode, vchtype and hint are passed as given.
        dbname = dbname == null ? "" : dbname;
        intent.putExtra(dbnamename, dbname);
        intent.putExtra(DATA3, hint);
        srcActivity.startActivity(intent);
    }

    /**
     * Works like startActivity but opens the screen for a result and writes no hint extra, so the
     * opened screen reads hint as null and turns it into "".
     */
    public static void startActivityResult(Activity srcActivity, String vchcode, String vchtype, String dbname, int requestCode) {
        Intent intent = new Intent(srcActivity, GoodsInfoListActivity.class);
        intent.putExtra(DATA1, vchcode);
        intent.putExtra(DATA2, vchtype);
        dbname = dbname == null ? "" : dbname;
        intent.putExtra(dbnamename, dbname);
        srcActivity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_hot_sale_produce_info);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(getString(com.zalderex.R.string.goods_info_list_title));

        recyclerView = (RecyclerView) findViewById(R.id.myRecyclerView);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // Reads vchcode, vchtype, dbname and hint from fields, so getPageParam must already have
        // filled them; a null field is passed to jsonParam as it is.
        mLiteHttp = LiteHttp.with(this)
                .method("getauditbilldetails")
                .erpServer()
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", vchtype)
                .jsonParam("dbname", dbname)
                .jsonParam("detail2hint", hint);

        // The adapter is created here and setListener dereferences it later, so personalMethod has
        // to run after initData.
        adapter = new GoodsInfoListAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(GoodsInfoListActivity.this, DividerItemDecoration.VERTICAL));

        adapter.start();
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        // Without an intent, all four fields stay null.
        if (intent == null) return;
        vchcode = intent.getStringExtra(GoodsInfoListActivity.DATA1);
        vchtype = intent.getStringExtra(GoodsInfoListActivity.DATA2);
        dbname = intent.getStringExtra(GoodsInfoListActivity.dbnamename);
        hint = intent.getStringExtra(GoodsInfoListActivity.DATA3);
        // An absent or empty hint becomes "", so detail2hint is never null; dbname gets no such
        // step here and can be null if the sender left it out.
        hint = TextUtils.isEmpty(hint) ? "" : hint;
    }

    @Override
    protected void personalMethod() {
        setListener();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause, so the start and end reports refer to one page.
        StatService.onPageStart(GoodsInfoListActivity.this, "GoodsInfoListActivityp 商品明细列表界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(GoodsInfoListActivity.this, "GoodsInfoListActivityp 商品明细列表界面");
    }
//======================================================================================================================
//                                                      Listener相关
//======================================================================================================================


    private void setListener() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<GoodsInfoListModel>() {
            @Override
            public GoodsInfoListModel convert(String s, GoodsInfoListModel goodsInfoListModel) {
                // Parses the whole reply string into one GoodsInfoListModel; a new Gson is made on
                // every call and keeps no state between replies.
                Gson gson = new Gson();
                GoodsInfoListModel item = gson.fromJson(s, GoodsInfoListModel.class);
                return item;
            }

            @Override
            public void bindDataToView(boolean b, int i, String s, GoodsInfoListModel goodsInfoListModel, JSONObject jsonObject) {
                // The rows come only from getDetail() of the parsed model; the boolean, index, raw
                // string and JSONObject arguments are not used here.
                adapter.noMoreDate(goodsInfoListModel.getDetail());
                adapter.noMoreDate();
            }
        });
    }

    /**
     * Adapter whose rows are DetailModel entries; it is built from the request made in initData
     * and inflates adapter_goods_info_list for each row.
     */
    private class GoodsInfoListAdapter extends LeptonLoadMoreAdapter<GoodsInfoListModel.DetailModel> {

        /**
         * 使用方法
         * 1.重写viewHolder方法
         * 2.调用start方法
         *
         * @param mLiteHttp
         */
        public GoodsInfoListAdapter(LiteHttp mLiteHttp) {
            super(mLiteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_goods_info_list, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<GoodsInfoListModel.DetailModel> {
            private TextView text_type, text_auxiliary, text_price, text_number, text_total;

            public ViewHolder(View itemView) {
                super(itemView);
                text_type = (TextView) itemView.findViewById(com.zalderex.R.id.text_type);
                text_auxiliary = (TextView) itemView.findViewById(R.id.text_auxiliary);
                text_price = (TextView) itemView.findViewById(R.id.text_price);
                text_number = (TextView) itemView.findViewById(R.id.text_number);
                text_total = (TextView) itemView.findViewById(R.id.text_total);
            }

            @Override
            protected void bindDataToViewHolder(final GoodsInfoListModel.DetailModel detailModel, int position) {


                // With an empty propsname the name line is fullname alone; otherwise propsname
                // follows in brackets, so "Shirt" and "Red" give "Shirt(Red)".
                if (detailModel.getPropsname().equals("")) {

                    text_type.setText(detailModel.getFullname());
                } else {
                    text_type.setText(detailModel.getFullname() + "(" + detailModel.getPropsname() + ")");
                }


                text_auxiliary.setText(detailModel.getAssigninfo());

                // When hidepriceandtotal is "true" in any letter case, price and total are hidden
                // and the count shows quantity and unit with no "x", so "3" and "box" give "3box".
                if (detailModel.getHidepriceandtotal().toLowerCase().equals("true")) {
                    text_total.setVisibility(View.GONE);
                    text_price.setVisibility(View.GONE);
                    text_number.setText(detailModel.getQty() + detailModel.getUnit());
                } else {
                    // Both views are made visible again because a recycled holder may have hidden
                    // them for an earlier row.
                    text_total.setVisibility(View.VISIBLE);
                    text_price.setVisibility(View.VISIBLE);

                    // With isshowprice "true", price and total get a "¥ " prefix, so "12.5"
                    // becomes "¥ 12.5"; an empty string leaves the view blank.
                    if (detailModel.getIsshowprice().toLowerCase().equals("true")) {
                        if (detailModel.getPrice().equals("")) {
                            text_price.setText("");
                        } else {
                            text_price.setText("¥ " + detailModel.getPrice());
                        }
                        if (detailModel.getTotal().equals("")) {
                            text_total.setText("");
                        } else {
                            text_total.setText("¥ " + detailModel.getTotal());
                        }

                    } else {
                        // Without the price flag, the price always shows ConstValue.PASWORDDISP,
                        // while the total shows it only when a total exists.
                        text_price.setText(ConstValue.PASWORDDISP);
                        if (detailModel.getTotal().equals("")) {
                            text_total.setText("");
                        } else {
                            text_total.setText(ConstValue.PASWORDDISP);
                        }
                    }
                    // A shown quantity gets an "x" prefix, so "3" and "box" give "x3box"; an empty
                    // quantity blanks the view and drops the unit as well.
                    if (detailModel.getQty().equals("")) {
                        text_number.setText("");
                    } else {
                        text_number.setText("x" + detailModel.getQty() + detailModel.getUnit());
                    }
                }

                // The listener captures this row's detailModel and is set again on every bind, so
                // a recycled view opens the line it is currently showing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The line is identified by its dlyorder on the next screen; vchcode and
                        // hint are not passed on.
                        GoodsInfoListItemActivity.startActivity(GoodsInfoListActivity.this, vchtype, dbname, detailModel.getDlyorder());
                    }
                });


            }
        }
    }

}
