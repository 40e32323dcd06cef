/*
 * Shows the price history of one product: a header with its name, specification and model text and
 * image, and a paged list of past price records loaded from the ERP server. Callers open it
 * through startHistoryPriceActivity, which puts nine strings into the Intent, and onCreate reads
 * them back. onCreate then fills the header and builds a LiteHttp request whose method name and
 * ctypeid, ptypeid and unit parameters all come from those strings. HistoryPriceAdapter holds that
 * request, the listener parses each response with Gson and either replaces or appends the detail
 * rows, and the inner view holder draws one record per row.
 */
package com.nordenia.business.bills;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.bills.billmodel.HistoryPrice;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

/**
 * 单据信息参考价
 */

public class HistoryPriceActivity extends ActivitySupportParent {

    /**商品ID*/
    private static final String PTYPE_ID ="ptypeid";
    /**单位*/
    private static final String UNIT ="unit";
    /**接口方法名*/
    private static final String METHOD ="method";
    /**商品名称*/
    private static final String NAME ="name";
    /**规格*/
    private static final String STANDARD ="standard";
    /**型号*/
    private static final String TYPE ="type";
    /**商品图片*/
    private static final String IMG_URL ="img_url";
    /**查询参数 ctypeid*/
    private static final String  CTYPEID ="ctypeid";

    /**
     * Copies of the launch extras, read once in onCreate; any value the caller passed as null
     * stays null here.
     */
    private String mPtypeId;
    private String mUnit;
    private String mMethod;
    private String mName;
    private String mStandard;
    private String mType;
    private String mImgUrl;
    private String mCtypeid;

    private TextView mTxtName;
    private TextView mTxtStandard;
    private ImageView mImgProduct;
    private RecyclerView mRecyclerView;
    private HistoryPriceAdapter mAdapter;
    private LiteHttp mLiteHttp;

    /**
     * 跳转至历史价格信息参考页面
     * @param activity 当前Activity
     * @param ptypeId 商品ID
     * @param unit 单位
     * @param method 接口方法名
     * @param name 商品名称
     * @param standard 规格
     * @param type 型号
     * @param img 商品图片
     * @param ctypeid 查询参数 ctypeid
     */
    public static void startHistoryPriceActivity(Activity activity, String ptypeId, String unit,
                                                 String method,
                                                 String name, String standard, String type,
                                                 String img,
                                                 String ctypeid){
        // Each extra uses the same key constant that onCreate reads back, so adding a parameter
        // means changing both places.
        Intent intent = new Intent(activity, HistoryPriceActivity.class);
        intent.putExtra(PTYPE_ID, ptypeId);
        intent.putExtra(UNIT, unit);
        intent.putExtra(METHOD, method);
        intent.putExtra(NAME, name);
        intent.putExtra(STANDARD, standard);
        intent.putExtra(TYPE, type);
        intent.putExtra(IMG_URL, img);
        intent.putExtra(CTYPEID, ctypeid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getString(R.string.history_price));
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_history_price);
        Intent intent = getIntent();
        mPtypeId = intent.getStringExtra(PTYPE_ID);
        mUnit = intent.getStringExtra(UNIT);
        mMethod =intent.getStringExtra(METHOD);
        mName =intent.getStringExtra(NAME);
        mStandard =intent.getStringExtra(STANDARD);
        mType =intent.getStringExtra(TYPE);
        mImgUrl =intent.getStringExtra(IMG_URL);
        mCtypeid=intent.getStringExtra(CTYPEID);
        mTxtName=findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        mTxtStandard=findViewById(com.nordenia.wlbgmpad.R.id.txt_standard);
        mImgProduct=findViewById(com.nordenia.wlbmiddleware.R.id.img_product);
        // The click handler and the Glide load are set up only when a non-empty image URL was
        // passed; otherwise tapping the image does nothing.
        if(mImgUrl!=null && !mImgUrl.equals("")){
            mImgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GetPtypeImageTool.getPtypeImageList(HistoryPriceActivity.this,mPtypeId);
                }
            });
            // Memory and disk caching are both off, so the image is fetched from the URL each time
            // the screen opens; the placeholder shows while it loads and the error drawable shows
            // if the load fails.
            Glide.with(this).load(mImgUrl).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.image_placeholder_noimage)
                    .error(com.zalderex.R.drawable.image_placeholder_error)
                    .into(mImgProduct);
        }
        // This runs after the image setup, so the hide-images setting hides the image even when a
        // URL was given and the load has started.
        if(AppSetting.getAppSetting().getHidePtypeImageBool()){
            mImgProduct.setVisibility(View.GONE);
        }
        mTxtName.setText(mName);
        // A leading space keeps the model apart from the specification, so standard "500ml" and
        // type "A1" show as "500ml A1"; nulls become empty strings afterwards, so the text "null"
        // is never printed.
        if(mType!=null && !mType.equals("")){
            mType=" "+mType;
        }
        if(mStandard == null){
            mStandard = "";
        }
        if(mType == null){
            mType="";
        }
        mTxtStandard.setText(mStandard + mType);
        mRecyclerView = findViewById(com.nordenia.wlbgmpadp.R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The method name comes from the caller, so this one screen can query whichever server
        // method the caller names.
        mLiteHttp = LiteHttp.with(this).erpServer()
                .method(mMethod)
                .jsonParam("ctypeid", mCtypeid)
                .jsonParam("ptypeid",mPtypeId)
                .jsonParam("unit", mUnit);
        mAdapter = new HistoryPriceAdapter(mLiteHttp);
        // convert parses the raw JSON text into a HistoryPrice with Gson; bindDataToView appends
        // its detail rows on a load-more call and otherwise replaces the whole list with setDatas.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<HistoryPrice>() {
            @Override
            public HistoryPrice convert(String result) {
                return new Gson().fromJson(result, HistoryPrice.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int loadCount, String result, HistoryPrice historyPrice, JSONObject jsonObject) {
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(historyPrice.getDetail());
                } else {
                    mAdapter.setDatas(historyPrice.getDetail());
                }
            }
        });
        // The adapter is attached and the listener set before start() is called, so the list and
        // the parsing callbacks are in place when loading begins.
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.start();
    }
    /**
     * Paged adapter for DetailBean rows; apart from its constructor it only supplies the row view
     * holder, and the paging and requests belong to LeptonLoadMoreAdapter.
     */
    private class HistoryPriceAdapter extends LeptonLoadMoreAdapter<HistoryPrice.DetailBean> {

        public HistoryPriceAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder<HistoryPrice.DetailBean> viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(com.nordenia.wlbgmpad.R.layout.item_price, parent, false);
            return new HistoryPriceViewHolder(view);
        }

        public class HistoryPriceViewHolder extends LeptonViewHolder<HistoryPrice.DetailBean> {
            private TextView mTxtFullName;
            private TextView mTxtDate;
            private TextView mTxtUnitPrice;
            private TextView mTxtDiscount;
            private TextView mTxtDiscountUnitPrice;
            private TextView mTxtBillType;

            public HistoryPriceViewHolder(View itemView) {
                super(itemView);
                mTxtFullName= itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_fullname);
                mTxtDate = itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_date);
                mTxtUnitPrice = itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_unit_price);
                mTxtDiscount = itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_discount);
                mTxtDiscountUnitPrice = itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_discount_unit_price);
                mTxtBillType= itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_bill_type);
                View light = itemView.findViewById(com.nordenia.wlbgmpad.R.id.dash_divider);
                // The dashed divider uses a software layer because dash effects may draw as a
                // solid line under hardware acceleration.
                light.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
            }

            @Override
            protected void bindDataToViewHolder(HistoryPrice.DetailBean data, int position) {
                mTxtFullName.setText(data.getCfullname());
                mTxtDate.setText(data.getDate());
                // Values are shown as the server returns them: both prices get a "¥" prefix by
                // plain string joining, and the discount gets none.
                mTxtUnitPrice.setText("¥"+data.getPrice());
                mTxtDiscount.setText(data.getDiscount());
                mTxtDiscountUnitPrice.setText("¥"+data.getDiscountprice());
                mTxtBillType.setText(data.getVchname());
            }
        }

    }
}
