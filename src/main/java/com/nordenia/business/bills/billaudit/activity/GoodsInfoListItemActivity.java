/*
 * Shows the detail of one bill line: a header with the goods image, name and assign info, and
 * below it a list of name/value fields. The data comes from the ERP method getbillptypedetail,
 * using the vchtype and dlyorder from the launching Intent. As in the list page, getPageParam has
 * to run before initData builds the request, and initData before personalMethod registers the
 * listener on the adapter. The listener's convert both parses the JSON and fills the header views.
 * bindDataToView then hands the showfields list to the inner adapter, whose holders render each
 * field with its optional colour.
 */
package com.nordenia.business.bills.billaudit.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nordenia.business.bills.billaudit.model.GoodsInfoListItemModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.business.view.EllipsizeTextView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import org.json.JSONObject;

public class GoodsInfoListItemActivity extends BaseModelActivity {
    private Intent intent;
    private String dlyorder, vchtype; //用于网络通信
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LiteHttp mLiteHttp;
    private GoodsInfoListItemAdapter adapter;
    /**
     * Here DATA1 is "vchtype" and DATA2 is "dlyorder", the reverse of the list page's key
     * numbering. Both launch helpers put the extras in this order.
     */
    public static final String DATA1 = "vchtype";
    public static final String DATA2 = "dlyorder";
    /**
     * These header views and img_button are filled from convert, not by the adapter's holders.
     */
    private EllipsizeTextView text_type;
    private EllipsizeTextView text_auxiliary;
    private ImageButton img_button;


    public static void startActivity(Activity activity, String vchtype, String dlyorder) {
        Intent intent = new Intent(activity, GoodsInfoListItemActivity.class);
        intent.putExtra(DATA1, vchtype);
        intent.putExtra(DATA2, dlyorder);
        activity.startActivity(intent);
    }

    /**
     * Puts the same extras as startActivity, but launches for a result so the caller gets
     * onActivityResult with requestCode.
     */
    public static void startActivityResult(Activity activity, String vchtype, String dlyorder, int requestCode) {
        Intent intent = new Intent(activity, GoodsInfoListItemActivity.class);
        intent.putExtra(DATA1, vchtype);
        intent.putExtra(DATA2, dlyorder);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate so the header views and myRecyclerView can be
        // found by id in initView.
        setContentView(R.layout.activity_goods_info_list_item_tel);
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
        // Both parameters come from getPageParam and are null if the Intent did not carry them.
        mLiteHttp = LiteHttp.with(this).method("getbillptypedetail").erpServer().jsonParam("vchtype", vchtype).jsonParam("dlyorder", dlyorder);
        adapter = new GoodsInfoListItemAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.start();
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        // Without an Intent, vchtype and dlyorder stay null.
        if (intent == null) return;
        vchtype = intent.getStringExtra(DATA1);
        dlyorder = intent.getStringExtra(DATA2);
    }

    @Override
    protected void personalMethod() {
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name matches the one passed to onPageEnd in onPause, so the two analytics calls
        // pair up.
        StatService.onPageStart(this,"GoodsInfoListItemActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"GoodsInfoListItemActivityp");
    }

    /**
     * 设置事件监听
     */
    private void setListener() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<GoodsInfoListItemModel>() {
            @Override
            public GoodsInfoListItemModel convert(String json) {
                // Besides parsing, convert updates the header from the parsed model before
                // returning it, so the header is refreshed for every response that is converted.
                GoodsInfoListItemModel model =  new Gson().fromJson(json, GoodsInfoListItemModel.class);
                // TextUtils.isEmpty is true for both null and "". In either case the no-image
                // drawable is shown instead of a network load.
                if (TextUtils.isEmpty(model.getImgurl())) {
                    Glide.with(GoodsInfoListItemActivity.this).load(R.drawable.image_placeholder_noimage).placeholder(R.drawable.image_placeholder_loading).into(img_button);
                } else {
                    // Loads the URL as a bitmap, showing the loading drawable meanwhile and the
                    // error drawable if the load fails.
                    Glide.with(GoodsInfoListItemActivity.this).asBitmap().load(model.getImgurl())
                            .placeholder(R.drawable.image_placeholder_loading)
                            .error(R.drawable.image_placeholder_error)
                            .into(img_button);
                }
                text_type.setText(model.getFullname());
                // This branch decides the final header text. An empty propsname leaves the bare
                // name; otherwise "Tea" with "Red" becomes "Tea(Red)".
                if (model.getPropsname().equals("")){
                    text_type.setText(model.getFullname());
                }else {
                    text_type.setText(model.getFullname() + "(" + model.getPropsname() + ")");
                }
                String auxiliaryText = model.getAssigninfo();
                // The assign info is shown as returned, with no formatting.
                text_auxiliary.setText(auxiliaryText);
                return model;
            }

            @Override
            public void bindDataToView(boolean isFromCache, int requestCode, String message, GoodsInfoListItemModel result, JSONObject originJson) {
                // For every response, cached or not, the showfields rows are handed to the
                // adapter, followed by the no-argument noMoreDate call.
                adapter.noMoreDate(result.getShowfields());
                adapter.noMoreDate();
            }
        });
    }

    /**
     * Adapter
     */
    private class GoodsInfoListItemAdapter extends LeptonLoadMoreAdapter<GoodsInfoListItemModel.ShowfieldsBean> {

        /**
         * Hands the prepared request to the base adapter.
         */
        public GoodsInfoListItemAdapter(LiteHttp lh) {
            super(lh);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
            View v = inflater.inflate(R.layout.adapter_goods_info_list_item, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        public class ViewHolder extends LeptonViewHolder<GoodsInfoListItemModel.ShowfieldsBean> {
            private TextView text_value;
            private TextView text_name;
            private LinearLayout linear_one;
            /**
             * Holds the layout's own text colours, so that rows without a valuecolor can be put
             * back to them.
             */
            private ColorStateList defaultValueColors;

            public ViewHolder(View itemView) {
                super(itemView);
                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_value = (TextView) itemView.findViewById(R.id.text_value);
                // Read right after lookup, before any bind has changed the colour, so it holds the
                // layout default.
                defaultValueColors = text_value.getTextColors();
                linear_one = (LinearLayout) itemView.findViewById(R.id.linear_one);
            }

            @Override
            protected void bindDataToViewHolder(final GoodsInfoListItemModel.ShowfieldsBean model, int postion) {
                text_name.setText(model.getShowname());
                text_value.setText(model.getShowvalue());
                // This section is hidden on every bind, so it never appears in this list.
                linear_one.setVisibility(View.GONE);
                // A non-empty valuecolor is parsed by Color.parseColor, for example "#FF0000"
                // gives red.
                if (!model.getValuecolor().toLowerCase().equals("")) {
                    text_value.setTextColor(Color.parseColor(model.getValuecolor()));
                } else {
                    // Restores the captured default. Without this, a recycled holder that once
                    // showed a coloured value would keep that colour on a row with no colour.
                    text_value.setTextColor(defaultValueColors);
                }
            }
        }

    }
}
