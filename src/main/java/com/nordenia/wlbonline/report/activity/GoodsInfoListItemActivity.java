/*
 * Shows the details of one goods line: a header with the product image, name and extra info, and a
 * list of field names and values. getPageParam reads the bill type, database name and dlyorder
 * from the intent. initData sends them as a getbillptypedetail request through the adapter. The
 * listener from setListener parses the reply, fills the header from it inside convert, and gives
 * the reply's showfields list to the adapter as rows. Each row shows one name and one value, and
 * the value uses a colour from the server when one is sent.
 */
package com.nordenia.wlbonline.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.GoodsInfoListItemModel;

import org.json.JSONObject;

public class GoodsInfoListItemActivity extends BaseModelActivity {
    /**
     * 意图传值时接收字符串，为某个单据类型
     */
    public static final String DATA1 = "vchtype";
    /**
     * 意图传值时接收字符串，为数据库名
     */
    public static final String dbnamename = "dbname";


    /**
     * Intent key for the line identifier that GoodsInfoListActivity takes from the tapped row.
     */
    public static final String DATA2 = "dlyorder";


    private Intent intent;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private String vchtype;

    private String dbname;

    private String dlyorder;

    private LiteHttp mLiteHttp;

    private GoodsInfoListItemAdapter adapter;


    /**
     * Header views outside the list; they are filled from the parsed reply, not from a row.
     */
    private TextView text_type, text_auxiliary;

    private ImageButton img_button;


    public static void startActivity(Activity srcActivity, String vchtype, String dbname, String dlyorder) {
        Intent intent = new Intent(srcActivity, GoodsInfoListItemActivity.class);
        intent.putExtra(DATA1, vchtype);
        // A null database name is stored as "", as in GoodsInfoListActivity; vchtype and dlyorder
        // are passed unchanged.
        dbname = dbname == null ? "" : dbname;
        intent.putExtra(dbnamename, dbname);
        intent.putExtra(DATA2, dlyorder);
        srcActivity.startActivity(intent);
    }

    /**
     * Puts the same extras as startActivity, but opens the screen for a result with the caller's
     * requestCode.
     */
    public static void startActivityResult(Activity srcActivity, String vchtype, String dbname, String dlyorder, int requestCode) {
        Intent intent = new Intent(srcActivity, GoodsInfoListItemActivity.class);
        intent.putExtra(DATA1, vchtype);
        dbname = dbname == null ? "" : dbname;
        intent.putExtra(dbnamename, dbname);
        intent.putExtra(DATA2, dlyorder);
        srcActivity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_goods_info_list_item);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(getString(com.zalderex.R.string.goods_info_list_item_title));
        // The header views must be found here, because convert writes into them when a reply
        // arrives.
        img_button = (ImageButton) findViewById(R.id.img_button);
        text_type = (TextView) findViewById(com.zalderex.R.id.text_type);
        text_auxiliary = (TextView) findViewById(R.id.text_auxiliary);
        recyclerView = (RecyclerView) findViewById(R.id.myRecyclerView);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // Built from fields filled by getPageParam, so that method must have run before this one.
        mLiteHttp = LiteHttp.with(this)
                .method("getbillptypedetail")
                .erpServer()
                .jsonParam("vchtype", vchtype)
                .jsonParam("dbname", dbname)
                .jsonParam("dlyorder", dlyorder);

        // setListener dereferences this adapter, so personalMethod has to run after initData.
        adapter = new GoodsInfoListItemAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(GoodsInfoListItemActivity.this, DividerItemDecoration.VERTICAL));

        adapter.start();
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        // Without an intent, all three fields stay null and are sent as null.
        if (intent == null) return;
        vchtype = intent.getStringExtra(GoodsInfoListItemActivity.DATA1);
        dbname = intent.getStringExtra(GoodsInfoListItemActivity.dbnamename);
        dlyorder = intent.getStringExtra(GoodsInfoListItemActivity.DATA2);
    }

    @Override
    protected void personalMethod() {
        setListener();
    }


    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(GoodsInfoListItemActivity.this, "GoodsInfoListItemActivityp 商品明细详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(GoodsInfoListItemActivity.this, "GoodsInfoListItemActivityp 商品明细详情");
    }
//======================================================================================================================
//                                                      Listener相关
//======================================================================================================================


    private void setListener() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<GoodsInfoListItemModel>() {
            @Override
            public GoodsInfoListItemModel convert(String s, GoodsInfoListItemModel goodsInfoListItemModel) {
                // Besides parsing, this callback updates the header, so the image and the text
                // views change each time a reply is converted.
                Gson gson = new Gson();
                GoodsInfoListItemModel item = gson.fromJson(s, GoodsInfoListItemModel.class);

                // 是否显示 图标
                if (ConfigComm.hidePTypeImage()) {
                    // When the configuration hides product images, the button is gone and no image
                    // is loaded.
                    img_button.setVisibility(View.GONE);
                } else {
                    img_button.setVisibility(View.VISIBLE);
                    // A null or empty image URL shows the no-image drawable, and no request is
                    // made.
                    if (TextUtils.isEmpty(item.getImgurl())) {

                        Glide.with(GoodsInfoListItemActivity.this)
                                .load(R.drawable.image_placeholder_noimage)
                                .placeholder(R.drawable.image_placeholder_loading)
                                .into(img_button);
                    } else {
                        // Memory and disk caching are both turned off, so every load fetches the
                        // image from the URL again; a failed load shows the error drawable.
                        Glide.with(GoodsInfoListItemActivity.this)
                                .load(item.getImgurl())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.image_placeholder_loading)
                                .error(R.drawable.image_placeholder_error)
                                .into(img_button);

                    }
                }

                text_type.setText(item.getFullname());
                // Same name rule as the list screen: "Shirt" with props "Red" shows "Shirt(Red)",
                // and empty props show only "Shirt".
                if (item.getPropsname().equals("")) {

                    text_type.setText(item.getFullname());
                } else {
                    text_type.setText(item.getFullname() + "(" + item.getPropsname() + ")");
                }

                String str = item.getAssigninfo();
                text_auxiliary.setText(str);


                return item;
            }

            @Override
            public void bindDataToView(boolean b, int i, String s, GoodsInfoListItemModel goodsInfoListItemModel, JSONObject jsonObject) {
                // The rows come only from getShowfields(); the other callback arguments are not
                // used.
                adapter.noMoreDate(goodsInfoListItemModel.getShowfields());
                adapter.noMoreDate();
            }
        });
    }

    /**
     * Adapter whose rows are ShowfieldsBean entries; it inflates adapter_goods_info_list_item for
     * each row.
     */
    private class GoodsInfoListItemAdapter extends LeptonLoadMoreAdapter<GoodsInfoListItemModel.ShowfieldsBean> {

        /**
         * 使用方法
         * 1.重写viewHolder方法
         * 2.调用start方法
         *
         * @param mLiteHttp
         */
        public GoodsInfoListItemAdapter(LiteHttp mLiteHttp) {
            super(mLiteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_goods_info_list_item, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<GoodsInfoListItemModel.ShowfieldsBean> {
            private TextView text_name, text_value;
            private LinearLayout linear_one;
            /**
             * Text colours the value view has from its layout, kept so that a row without a colour
             * can undo a colour set by an earlier row in a recycled holder.
             */
            private ColorStateList defaultValueColors;

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = (TextView) itemView.findViewById(com.zalderex.R.id.text_name);
                text_value = (TextView) itemView.findViewById(R.id.text_value);
                defaultValueColors = text_value.getTextColors();
                linear_one = (LinearLayout)itemView.findViewById(R.id.linear_one);
            }

            @Override
            protected void bindDataToViewHolder(final GoodsInfoListItemModel.ShowfieldsBean showfieldsBean, int position) {
              text_name.setText(showfieldsBean.getShowname());
                text_value.setText(showfieldsBean.getShowvalue());
                // linear_one is hidden for every row.
                linear_one.setVisibility(View.GONE);
                // A non-empty valuecolor such as "#FF0000" goes through Color.parseColor, which
                // throws on a string it cannot parse; an empty one brings back the saved default
                // colours.
                if(!showfieldsBean.getValuecolor().toLowerCase().equals("")){
                    text_value.setTextColor(Color.parseColor(showfieldsBean.getValuecolor()));
                } else {
                    text_value.setTextColor(defaultValueColors);
                }
            }
        }

    }

}
