/*
 * Shows the price history of one product for the given ptypeid, ctypeid and unit: product name,
 * standard, type and image at the top, and a paged list below. startActivity packs these values
 * into intent extras and getPageParam reads them back. initData builds a LiteHttp request for the
 * server method the caller names and hands it to HistoryPriceAdapter, which starts loading.
 * personalMethod sets the listener that parses each page of JSON into a HistoryPrice and either
 * replaces or appends its detail rows.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.adapter.HistoryPriceAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.HistoryPrice;
import com.nordenia.wlbbusinesscommon.other.tool.ImageTool;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import org.json.JSONObject;

@BaiduStatistics("历史价格")
public class HistoryPriceActivity extends BaseModelActivity {

    /**
     * INTENT_CTYPEID, INTENT_PTYPEID and INTENT_UNIT also serve as JSON parameter names in the
     * request built by initData, so changing their values changes what is sent to the server.
     */
    private static final String INTENT_CTYPEID = "ctypeid";

    private static final String INTENT_IMG_URL = "img_url";

    /**
     * Extra holding the server method name, which this screen passes to LiteHttp unchanged.
     */
    private static final String INTENT_METHOD = "method";

    private static final String INTENT_NAME = "name";

    private static final String INTENT_PTYPEID = "ptypeid";

    private static final String INTENT_STANDARD = "standard";

    private static final String INTENT_TYPE = "type";

    private static final String INTENT_UNIT = "unit";

    private HistoryPriceAdapter mAdapter;

    private String mCtypeid;

    private ImageView mImgProduct;

    private String mImgUrl;

    /**
     * Request builder given to HistoryPriceAdapter in initData; the adapter receives no other
     * request.
     */
    private LiteHttp mLiteHttp;

    private String mMethod;

    private String mName;

    private String mPtypeId;

    private RecyclerView mRecyclerView;

    private String mStandard;

    private TextView mTxtName;

    private TextView mTxtStandard;

    private String mType;

    private String mUnit;

    /**
     * Eight String arguments in a row mean swapped arguments still compile without error. Each
     * value goes into the extra of the matching name.
     */
    public static void startActivity(Activity activity, String ptypeid, String unit, String method, String name, String standard, String type, String imgurl,String ctypeid) {
        Intent intent = new Intent(activity, HistoryPriceActivity.class);
        intent.putExtra(INTENT_PTYPEID, ptypeid);
        intent.putExtra(INTENT_UNIT, unit);
        intent.putExtra(INTENT_METHOD, method);
        intent.putExtra(INTENT_NAME, name);
        intent.putExtra(INTENT_STANDARD, standard);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_IMG_URL, imgurl);
        intent.putExtra(INTENT_CTYPEID,ctypeid);
        activity.startActivity(intent);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.history_price_title));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_history_price);
    }

    @Override
    protected void getPageParam() {
        // A missing extra comes back as null. initData replaces null standard and type, but the
        // request parameters are passed exactly as read.
        mPtypeId = getIntent().getStringExtra(INTENT_PTYPEID);
        mUnit = getIntent().getStringExtra(INTENT_UNIT);
        mMethod = getIntent().getStringExtra(INTENT_METHOD);
        mName = getIntent().getStringExtra(INTENT_NAME);
        mStandard = getIntent().getStringExtra(INTENT_STANDARD);
        mType = getIntent().getStringExtra(INTENT_TYPE);
        mImgUrl = getIntent().getStringExtra(INTENT_IMG_URL);
        mCtypeid = getIntent().getStringExtra(INTENT_CTYPEID);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtName = (TextView) findViewById(R.id.txt_name);
        mTxtStandard = (TextView) findViewById(R.id.txt_standard);
        mImgProduct = (ImageView) findViewById(R.id.img_product);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        // With product images hidden by configuration, the view is gone but personalMethod still
        // attaches its click listener.
        if (ConfigComm.hidePTypeImage()) {
            mImgProduct.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        if (!StringUtils.isNullOrEmpty(mImgUrl)) {
            // Both memory and disk caches are skipped, so the image is downloaded again each time
            // the screen opens. A failed load shows the error placeholder.
            Glide.with(this).load(mImgUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.image_placeholder_noimage).error(R.mipmap.image_placeholder_error).into(mImgProduct);
        }
        mTxtName.setText(mName);
        // The space is added only to a non-empty type, so "500ml" and "box" show as "500ml box",
        // while an empty type adds nothing.
        if (!StringUtils.isNullOrEmpty(mType)) {
            mType = " " + mType;
        }
        // Null parts become empty so the concatenation below never shows the text "null".
        if (mStandard == null) {
            mStandard = "";
        }
        if (mType == null) {
            mType = "";
        }
        mTxtStandard.setText(mStandard + mType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLiteHttp = LiteHttp.with(this).erpServer().method(mMethod)
                .jsonParam(INTENT_CTYPEID, mCtypeid)
                .jsonParam(INTENT_PTYPEID, mPtypeId)
                .jsonParam(INTENT_UNIT, mUnit);
        mAdapter = new HistoryPriceAdapter(mLiteHttp);
        mRecyclerView.setAdapter(mAdapter);
        // Starts the first load. personalMethod attaches the listener that binds results and
        // relies on mAdapter having been created here.
        mAdapter.start();
    }

    @Override
    protected void personalMethod() {
        mImgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image list is opened only when an image URL exists, even though the list is
                // looked up by ptypeid.
                if (!StringUtils.isNullOrEmpty(mImgUrl)) {
                    ImageTool.getPtypeImageList(HistoryPriceActivity.this, mPtypeId);
                }
            }
        });
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<HistoryPrice>() {
            @Override
            public HistoryPrice convert(String jsonArray, HistoryPrice loadmoreT) {
                // Each page's JSON is parsed into one HistoryPrice, whose detail list holds the
                // rows.
                return new Gson().fromJson(jsonArray, HistoryPrice.class);
            }

            @Override
            public void bindDataToView(boolean loadmore, int pagecount, String ReqMessage, HistoryPrice loadmoreT, JSONObject json) {
                // A load-more page is appended to the list; any other load replaces the rows
                // shown.
                if (loadmore) {
                    mAdapter.loadMoreDatasSuccess(loadmoreT.getDetail());
                } else {
                    mAdapter.setDatas(loadmoreT.getDetail());
                }
            }
        });
    }
}
