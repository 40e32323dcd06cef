/*
 * Shows the purchase price history of one product: a header with its image, name and combined
 * standard and type, and a paged list of past purchase lines. onCreate builds one LiteHttp request
 * with the product id and hands it to the adapter. Each response is parsed into
 * BuyPriceDetail_Item, which fills the header and then replaces or extends the list rows. Picking
 * another product from the action bar menu rewrites the id on that same request and refreshes the
 * adapter.
 */
package com.nordenia.wlbonline.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.GetPtypeImageTool;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.BuyPriceDetail_Item;

import org.json.JSONObject;

public class BuyPriceDetailActivity extends ActivitySupportParent {
	/**
	 * Intent extra key for the product id. onCreate reads it, and a missing extra leaves mPtypeId
	 * null.
	 */
	private static final String PTYPE_ID = "ptype_id";
	public static final String TAG = "BuyPriceDetailActivity";

	/**
	 * Opens this screen for the given product and finishes the calling activity, so Back does not
	 * return to it.
	 */
	public static void startBuyPriceDetailActivityWithPtypeId(Activity mContext, String mPtypeId) {
		Intent intent = new Intent(mContext, BuyPriceDetailActivity.class);
		intent.putExtra(PTYPE_ID, mPtypeId);
		mContext.startActivity(intent);
		mContext.finish();
	}

	/**
	 * Opens this screen with no product id and leaves the caller on the back stack; a product can
	 * then be picked from the menu.
	 */
	public static void startBuyPriceDetailActivityNoPtypeId(Activity mContext) {
		Intent intent = new Intent(mContext, BuyPriceDetailActivity.class);
		mContext.startActivity(intent);
	}

	private RecyclerView mRecyclerView;
	private BuyPriceDetailAdapter mAdapter;
	private String mPtypeId;
	private LinearLayout mLinearContent;
	private ImageView mImgAvator;
	private TextView mTxtName;
	private TextView mTxtStandard;

	/**
	 * Request shared with the adapter. onActivityResult changes its ptypeid parameter in place, so
	 * later refreshes query the newly chosen product.
	 */
	private LiteHttp mLiteHttp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("进价查询");
		setContentView(R.layout.activity_buy_price_detail);
		mPtypeId = getIntent().getStringExtra(PTYPE_ID);
		mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
		mLinearContent = (LinearLayout) findViewById(com.zalderex.R.id.content);
		mImgAvator = (ImageView) findViewById(com.zalderex.R.id.img_view);
		mTxtName = (TextView) findViewById(R.id.txt_name);
		mTxtStandard = (TextView) findViewById(R.id.txt_standard);

		if (ConfigComm.hidePTypeImage()) {
			mImgAvator.setVisibility(View.GONE);
		}

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The request is built once, with whatever id the intent carried, and is reused for every
		// page load.
		mLiteHttp = LiteHttp.with(this).method("gethistorypricebypurchasebill")
			.erpServer()// 联网
			.jsonParam("ptypeid", mPtypeId);
		mAdapter = new BuyPriceDetailAdapter(mLiteHttp);
		mRecyclerView.setAdapter(mAdapter);

		// Every page response passes through this listener: convert parses it, then bindDataToView
		// updates the header and the rows.
		mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BuyPriceDetail_Item>() {
			@Override
			public void bindDataToView(boolean isLoadMore, int position, String json, BuyPriceDetail_Item outputModel, JSONObject jData) {
				// The click handler, which opens the product's image list for mPtypeId, is
				// attached only when the response carries an image URL.
				if (outputModel.getImgurl() != null && !outputModel.getImgurl().equals("")) {
					mImgAvator.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							GetPtypeImageTool.getPtypeImageList(BuyPriceDetailActivity.this, mPtypeId);
						}
					});
				}
				if (TextUtils.isEmpty(outputModel.getImgurl())) {
					Glide.with(BuyPriceDetailActivity.this).load(R.drawable.image_placeholder_noimage).placeholder(
							R.drawable.image_placeholder_loading).error(R.drawable.image_placeholder_error).into(mImgAvator);
				} else {
					// Both memory and disk caching are skipped, so the remote image is fetched
					// again on each bind.
					Glide.with(BuyPriceDetailActivity.this).load(outputModel.getImgurl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(
							R.drawable.image_placeholder_loading).error(R.drawable.image_placeholder_error).into(mImgAvator);
				}
				mTxtName.setText(outputModel.getFullname());
				// Joins standard and type with a space. "500ml" and "A1" give "500ml A1"; a null
				// standard with "A1" gives "A1"; an empty or null type leaves the standard as it
				// is, possibly null.
				String tmpStandard = outputModel.getStandard();
				tmpStandard = outputModel.getType() != null && !outputModel.getType().equals("") ? (tmpStandard == null ? outputModel.getType() : tmpStandard + " " + outputModel.getType()) : tmpStandard;
				mTxtStandard.setText(tmpStandard);
				// A load-more page appends its detail rows, while the first page or a refresh
				// replaces the list.
				if (isLoadMore) {
					mAdapter.loadMoreDatasSuccess(outputModel.getDetail());
				} else {
					mAdapter.setDatas(outputModel.getDetail());
				}
			}

			@Override
			public BuyPriceDetail_Item convert(String json, BuyPriceDetail_Item beans) {
				// The whole response is parsed afresh each time; the beans argument is not used.
				return new Gson().fromJson(json, BuyPriceDetail_Item.class);
			}
		});
		// Started only after the listener is set, so the first response already has a converter
		// and a binder.
		mAdapter.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_buy_price, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		if (item.getItemId() == R.id.item_choose_product) {
			Intent intent = new Intent(this, SearchGoodsActivity.class);
			intent.putExtra("hasResult", "true");
			intent.putExtra("menuid", "00030");
			// TO_SELECT_PTYPE is the one onActivityResult checks; "hasResult" asks the search
			// screen to return the chosen product.
			startActivityForResult(intent, ConstResult.TO_SELECT_PTYPE);
		} else if (item.getItemId() == android.R.id.home) {
			finish();
		}
		// Returns true for every item, including items not handled above.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from TO_SELECT_PTYPE is handled; its "result" extra is read as a
		// BaseInfoModel.
		if (resultCode == RESULT_OK && requestCode == ConstResult.TO_SELECT_PTYPE) {
			// Shows the content container once a product has been chosen.
			mLinearContent.setVisibility(View.VISIBLE);
			BaseInfoModel selectBaseInfo = (BaseInfoModel) data.getSerializableExtra("result");
			// The chosen type id replaces both mPtypeId and the request parameter before refresh,
			// so the reload queries that product; the list then jumps back to the top.
			mPtypeId = selectBaseInfo.getTypeid();
			mLiteHttp.jsonParam("ptypeid", mPtypeId);
			mAdapter.refresh();
			mRecyclerView.scrollToPosition(0);
		}
	}


	/**
	 * Item : 进价查询
	 */
	public class BuyPriceDetailAdapter extends LeptonLoadMoreAdapter<BuyPriceDetail_Item.DetailBean> {


		/**
		 * The adapter loads its pages through the request passed in, which is the same object the
		 * activity later changes.
		 */
		public BuyPriceDetailAdapter(LiteHttp lh) {
			super(lh);
		}

		@Override
		protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
			View view = inflater.inflate(R.layout.item_price, parent, false);
			return new BuyPriceDetailViewHolder(view);
		}

		public class BuyPriceDetailViewHolder extends LeptonViewHolder<BuyPriceDetail_Item.DetailBean> {

			private TextView mTxtFullName;
			private TextView mTxtDate;
			private TextView mTxtPrice;
			private TextView mTxtDiscount;
			private TextView mTxtDiscountPrice;
			private TextView mTxtTaxPrice;
			private TextView mTxtVchName;
			private LinearLayout mLayoutTaxPrice;

			public BuyPriceDetailViewHolder(View view) {
				super(view);
				mTxtFullName = (TextView) view.findViewById(R.id.txt_fullname);
				mTxtDate = (TextView) view.findViewById(R.id.txt_date);
				mTxtPrice = (TextView) view.findViewById(R.id.txt_unit_price);
				mTxtDiscount = (TextView) view.findViewById(R.id.txt_discount);
				mTxtDiscountPrice = (TextView) view.findViewById(R.id.txt_discount_unit_price);
				mTxtTaxPrice = (TextView) view.findViewById(R.id.txt_tax_unit_price);
				mTxtVchName = (TextView) view.findViewById(R.id.txt_bill_type);
				mLayoutTaxPrice = (LinearLayout) view.findViewById(R.id.layout_tax_price);

				// The dashed divider is drawn on a software layer instead of with hardware
				// acceleration.
				view.findViewById(R.id.dash_divider).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

				// Read again each time a holder is built. A setting of "22.4" parses to 22.4 and
				// hides the tax row, while "23" keeps it.
				double erpDbVersion = DecimalUtils.stringToDouble(AppConfig.getAppParams().getValue("erpdbversion"));
				if (erpDbVersion < 22.5) {//服务端版本低于22.5时隐藏含税单价
					mLayoutTaxPrice.setVisibility(View.GONE);
				}
			}

			@Override
			protected void bindDataToViewHolder(BuyPriceDetail_Item.DetailBean item, int position) {
				mTxtFullName.setText(item.getBfullname());
				mTxtDate.setText(item.getDate());
				// Prices are the model's raw strings after a ￥ prefix, with no number formatting.
				// The discount is shown bare.
				mTxtPrice.setText("￥" + item.getPrice());
				mTxtDiscount.setText(item.getDiscount());
				mTxtDiscountPrice.setText("￥" + item.getDiscountprice());
				mTxtVchName.setText(item.getVchname());
				mTxtTaxPrice.setText("￥" + item.getTaxprice());
			}
		}


	}

}
