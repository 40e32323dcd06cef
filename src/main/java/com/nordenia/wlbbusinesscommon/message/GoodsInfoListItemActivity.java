/*
 * Shows the detail of one goods line of a bill: an image, the name with its properties, the
 * assignment text, and a list of name/value rows. getPageParam reads vchtype, dbname and dlyorder
 * from the Intent. initData sends them to the getbillptypedetail method through LiteHttp and
 * starts the adapter, and setListener, reached through personalMethod, parses each response. That
 * parse step also fills the header views, so the header and the row list come from the same
 * response. getPageParam must run before initData, and initData before personalMethod, since the
 * request uses the fields and setListener uses the adapter.
 */
package com.nordenia.wlbbusinesscommon.message;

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
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

public class GoodsInfoListItemActivity extends BaseModelActivity {
    private RecyclerView recyclerView;
    private GoodsInfoListItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Intent intent;
    /**
     * Intent extra keys shared by the launch helpers and getPageParam.
     */
    public static final String DATA1 = "vchtype";
    public static final String DATA2 = "dlyorder";
    public static final String dbnamename = "dbname";
    private String vchtype;
    private String dbname;
    private String dlyorder;
    private LiteHttp mLiteHttp;
    /**
     * These header views are filled inside convert, not by the adapter.
     */
    private ImageButton img_button;
    private EllipsizeTextView text_type;
    private EllipsizeTextView text_auxiliary;


    /**
     * A null dbname becomes ""; dlyorder picks the bill line and is passed as given.
     */
    public static void startActivity(Activity from, String vchtype, String dbname, String dlyorder) {
        Intent intent = new Intent(from, GoodsInfoListItemActivity.class);
        intent.putExtra(DATA1, vchtype);
        dbname = dbname == null ? "" : dbname;
        intent.putExtra(dbnamename, dbname);
        intent.putExtra(DATA2, dlyorder);
        from.startActivity(intent);
    }

    /**
     * Same extras as startActivity, but launched for a result with the given request code.
     */
    public static void startActivityResult(Activity from, String vchtype, String dbname, String dlyorder, int requestCode) {
        Intent intent = new Intent(from, GoodsInfoListItemActivity.class);
        intent.putExtra(DATA1, vchtype);
        dbname = dbname == null ? "" : dbname;
        intent.putExtra(dbnamename, dbname);
        intent.putExtra(DATA2, dlyorder);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists while the base class's
        // onCreate runs.
        setContentView(R.layout.activity_goods_info_list_item);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(getString(R.string.goods_info_list_item_title));
        img_button = (ImageButton) findViewById(R.id.img_button);
        text_type = (EllipsizeTextView) findViewById(R.id.text_type);
        text_auxiliary = (EllipsizeTextView) findViewById(R.id.text_auxiliary);
        recyclerView = (RecyclerView) findViewById(R.id.myRecyclerView);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // Built from the fields set by getPageParam; dlyorder selects the line whose detail is
        // fetched.
        mLiteHttp = LiteHttp.with(this)
                .method("getbillptypedetail")
                .erpServer()
                .jsonParam("vchtype", vchtype)
                .jsonParam("dbname", dbname)
                .jsonParam("dlyorder", dlyorder);
        adapter = new GoodsInfoListItemAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.start();
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        if (intent == null) {
            return;
        }
        vchtype = intent.getStringExtra(DATA1);
        dbname = intent.getStringExtra(dbnamename);
        // Values are stored as received; only the launch helpers replace a null dbname with "".
        dlyorder = intent.getStringExtra(DATA2);
    }

    @Override
    protected void personalMethod() {
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "GoodsInfoListItemActivityp 商品明细详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "GoodsInfoListItemActivityp 商品明细详情");
    }

    private void setListener() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<GoodsInfoListItemModel>() {
            @Override
            public GoodsInfoListItemModel convert(String json) {
                GoodsInfoListItemModel goodsInfoListItemModel = new Gson().fromJson(json, GoodsInfoListItemModel.class);
                // When the app setting hides goods images, the image button is removed from the
                // layout with GONE; otherwise it is shown and loaded below.
                if (AppSetting.getAppSetting().getHidePtypeImageBool()) {//隐藏图片
                    img_button.setVisibility(View.GONE);
                } else {
                    img_button.setVisibility(View.VISIBLE);
                    // With no image URL, the no-image drawable is loaded, with the loading
                    // drawable as placeholder.
                    if (TextUtils.isEmpty(goodsInfoListItemModel.getImgurl())) {
                        Glide.with(GoodsInfoListItemActivity.this)
                                .load(R.drawable.image_placeholder_noimage)
                                .placeholder(R.drawable.image_placeholder_loading)
                                .into(img_button);
                    } else {
                        // Memory and disk caching are both off, so every opening fetches the image
                        // again; a failed load shows the error drawable.
                        Glide.with(GoodsInfoListItemActivity.this)
                                .load(goodsInfoListItemModel.getImgurl())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.image_placeholder_loading)
                                .error(R.drawable.image_placeholder_error)
                                .into(img_button);
                    }
                }
                text_type.setText(goodsInfoListItemModel.getFullname());
                // Same format as the list screen: "name(props)" when propsname is non-empty, the
                // bare name otherwise; this replaces the text set just above.
                if (goodsInfoListItemModel.getPropsname().equals("")) {
                    text_type.setText(goodsInfoListItemModel.getFullname());
                } else {
                    text_type.setText(goodsInfoListItemModel.getFullname() + "(" + goodsInfoListItemModel.getPropsname() + ")");
                }
                String str = goodsInfoListItemModel.getAssigninfo();
                text_auxiliary.setText(str);

                return goodsInfoListItemModel;
            }

            @Override
            public void bindDataToView(boolean isSuccess, int errorCode, String message, GoodsInfoListItemModel data, JSONObject json) {
                // The showfields list becomes the rows; isSuccess, errorCode and message are not
                // checked.
                adapter.noMoreDate(data.getShowfields());
                adapter.noMoreDate();
            }
        });
    }

    private class GoodsInfoListItemAdapter extends LeptonLoadMoreAdapter<GoodsInfoListItemModel.ShowfieldsBean> {
        public GoodsInfoListItemAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected com.telvolia.core.view.leptonview.LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            return new ViewHolder(layoutInflater.inflate(R.layout.adapter_goods_info_list_item, parent, false));
        }

        /**
         * One name/value row of the detail list.
         */
        public class ViewHolder extends LeptonViewHolder<GoodsInfoListItemModel.ShowfieldsBean> {
            private TextView text_name;
            private EllipsizeTextView text_value;
            private LinearLayout linear_one;
            private ColorStateList defaultValueColors;

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_value = (EllipsizeTextView) itemView.findViewById(R.id.text_value);
                // Captured before any bind changes the color, so a recycled row can go back to the
                // layout's own colors.
                defaultValueColors = text_value.getTextColors();
                linear_one = (LinearLayout) itemView.findViewById(R.id.linear_one);
            }

            @Override
            protected void bindDataToViewHolder(final GoodsInfoListItemModel.ShowfieldsBean showfieldsBean, int index) {
                text_name.setText(showfieldsBean.getShowname());
                text_value.setText(showfieldsBean.getShowvalue());
                // linear_one is hidden for every row.
                linear_one.setVisibility(View.GONE);
                // A non-empty valuecolor goes to Color.parseColor, which accepts forms such as
                // "#RRGGBB", "#AARRGGBB" or names like "red" and throws IllegalArgumentException
                // otherwise. An empty value restores the captured default, so a color from an
                // earlier bind does not stay on a recycled row.
                if (!showfieldsBean.getValuecolor().toLowerCase().equals("")) {
                    text_value.setTextColor(Color.parseColor(showfieldsBean.getValuecolor()));
                } else {
                    text_value.setTextColor(defaultValueColors);
                }
            }
        }
    }

}
