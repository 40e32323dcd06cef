/*
 * Shows the purchase price history of one product: a header with its image, name and combined
 * standard and type, above a paged list of past purchase bill lines with price, discount and
 * discounted price. A single LiteHttp request, configured with the history method and the current
 * ptypeid, is handed to a LeptonLoadMoreAdapter whose listener parses each JSON response with Gson
 * and then fills both the header and the rows. Picking a product from the menu opens a base info
 * picker, and its result rewrites ptypeid on that same request object before refreshing the
 * adapter. mPtypeId is shared by the request, the image click handler and the picker result.
 */
package com.nordenia.business.bills;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nordenia.business.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.business.bills.Model.BuyPriceDetail;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.util.MoneyUtil;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import org.json.JSONObject;

/**
 * 类描述：进货单进价查询
 */
public class BuyPriceDetailActivity extends ActivitySupportParent {
    public static final String TAG = "BuyPriceDetailActivity";
    private final static String PTYPE_ID = "ptype_id";
    private RecyclerView mRecyclerView;
    private LinearLayout mLinearContent;
    private ImageView mImgAvator;
    private TextView mTxtName;
    private TextView mTxtStandard;
    private LiteHttp mLiteHttp;
    private BuyPriceDetailAdapter mAdapter;
    private String mPtypeId;

    public static void startBuyPriceDetailActivityWithPtypeId(Activity activity, String ptypeId) {
        Intent intent = new Intent(activity, BuyPriceDetailActivity.class);
        intent.putExtra(PTYPE_ID, ptypeId);
        activity.startActivity(intent);
        // Closes the calling activity as well, so it is not left beneath this screen on the back
        // stack.
        activity.finish();
    }

    /**
     * Starts the screen without a product, and the caller stays open.
     */
    public static void startBuyPriceDetailActivityNoPtypeId(Activity activity) {
        Intent intent = new Intent(activity, BuyPriceDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActionBar().setTitle("进价查询");
        setContentView(R.layout.activity_buy_price_detail);

        // getStringExtra returns null when the screen came from
        // startBuyPriceDetailActivityNoPtypeId, so the first request is configured with a null
        // ptypeid.
        mPtypeId = getIntent().getStringExtra(PTYPE_ID);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        mLinearContent = (LinearLayout) findViewById(R.id.content);
        mImgAvator = (ImageView) findViewById(R.id.img_avator);
        mTxtName = (TextView) findViewById(R.id.txt_name);
        mTxtStandard = (TextView) findViewById(R.id.txt_standard);

        // Only hides the image view; the Glide loads in bindDataToView still target it.
        if (AppSetting.getAppSetting().getHidePtypeImageBool()){
            mImgAvator.setVisibility(View.GONE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //configure the purchase price history request
        mLiteHttp = LiteHttp.with(this)
                .method("gethistorypricebypurchasebill")
                .erpServer()
                .jsonParam("ptypeid", mPtypeId);

        // The adapter keeps this same LiteHttp instance, which is why onActivityResult can change
        // the ptypeid parameter in place and simply refresh.
        mAdapter = new BuyPriceDetailAdapter(mLiteHttp);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BuyPriceDetail>() {

            @Override
            public BuyPriceDetail convert(String json) {
                BuyPriceDetail result = new Gson().fromJson(json, BuyPriceDetail.class);
                return result;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int code, String msg, BuyPriceDetail data, JSONObject jsonObject) {
                // The click handler reads mPtypeId when tapped, not when attached, so it always
                // uses the most recently picked product.
                if (data.getImgurl() != null && !data.getImgurl().equals("")) {
                    mImgAvator.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            getPtypeImageList(mPtypeId);
                        }
                    });
                }
                // Null or empty image URLs show the no-image drawable rather than trying to load a
                // URL.
                if (TextUtils.isEmpty(data.getImgurl())){
                    Glide.with(BuyPriceDetailActivity.this)
                            .load(R.drawable.image_placeholder_noimage)
                            .placeholder(R.drawable.image_placeholder_loading)
                            .error(R.drawable.image_placeholder_error)
                            .into(mImgAvator);
                }else{
                    Glide.with(BuyPriceDetailActivity.this)
                            .load(data.getImgurl())
                            .placeholder(R.drawable.image_placeholder_loading)
                            .error(R.drawable.image_placeholder_error)
                            .into(mImgAvator);
                }
                mTxtName.setText(data.getFullname());
                String standard = data.getStandard();
                String type = data.getType();

                // Appends type to standard with a space, for example "500ml" and "Bottle" give
                // "500ml Bottle", and a null standard gives just "Bottle". A null or empty type
                // leaves standard as it is, possibly null.
                if (type != null && !type.equals("")) {
                    standard = standard == null ? type : standard + " " + type;
                }
                mTxtStandard.setText(standard);

                // A load-more response appends its detail rows, while the first load or a refresh
                // replaces the whole list.
                if (isLoadMore)
                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                else
                    mAdapter.setDatas(data.getDetail());
            }
        });

        // Sends the first request through the adapter; its response reaches the listener
        // registered above.
        mAdapter.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_buy_price, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.item_choose_product) {
            // The product picker returns through onActivityResult, which only handles request code
            // ConstResult.TO_SELECT_PTYPE.
            BaseInfoCommon.basePtypeInfo(this, "ptypeclass");
        }
        // Returns true for every item, including ids not handled above.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstResult.TO_SELECT_PTYPE:
                    // Makes the content area visible once a product has been picked.
                    mLinearContent.setVisibility(View.VISIBLE);
                    BaseInfoModel baseInfoModel1 = (BaseInfoModel) data.getSerializableExtra("result");
                    mPtypeId = baseInfoModel1.getTypeid();
                    // Updates the parameter on the request object the adapter already holds, then
                    // refresh reloads the list for the new product.
                    mLiteHttp.jsonParam("ptypeid", mPtypeId);
                    mAdapter.refresh();
                    break;
            }
        }
    }

    /**
     * Paged list adapter that requests pages through the shared LiteHttp and inflates each row
     * from item_price.
     */
    public class BuyPriceDetailAdapter extends LeptonLoadMoreAdapter<BuyPriceDetail.DetailBean> {

        public BuyPriceDetailAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_price, parent, false);
            return new BuyPriceDetailViewHolder(view);
        }

        public class BuyPriceDetailViewHolder extends LeptonViewHolder<BuyPriceDetail.DetailBean> {
            private TextView mTxtFullName;
            private TextView mTxtDate;
            private TextView mTxtPrice;
            private TextView mTxtDiscount;
            private TextView mTxtDiscountPrice;
            private TextView mTxtVchName;

            public BuyPriceDetailViewHolder(View itemView) {
                super(itemView);
                mTxtFullName = (TextView) itemView.findViewById(R.id.txt_fullname);
                mTxtDate = (TextView) itemView.findViewById(R.id.txt_date);
                mTxtPrice = (TextView) itemView.findViewById(R.id.txt_unit_price);
                mTxtDiscount = (TextView) itemView.findViewById(R.id.txt_discount);
                mTxtDiscountPrice = (TextView) itemView.findViewById(R.id.txt_discount_unit_price);
                mTxtVchName = (TextView) itemView.findViewById(R.id.txt_bill_type);

                View dottedLine = itemView.findViewById(R.id.dash_divider);
                // Turns off hardware acceleration for the divider view, because some drawing, such
                // as dashed strokes, is only rendered correctly in software.
                dottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            @Override
            protected void bindDataToViewHolder(BuyPriceDetail.DetailBean vo, int position) {
                mTxtFullName.setText(vo.getBfullname());
                mTxtDate.setText(vo.getDate());
                // Both prices are formatted by MoneyUtil with the currency symbol in front, while
                // the discount is shown as the raw string.
                mTxtPrice.setText(MoneyUtil.formatWithSymbolBefore(vo.getPrice()));
                mTxtDiscount.setText(vo.getDiscount());
                mTxtDiscountPrice.setText(MoneyUtil.formatWithSymbolBefore(vo.getDiscountprice()));
                mTxtVchName.setText(vo.getVchname());
            }
        }
    }
}
