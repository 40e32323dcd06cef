/*
 * Shows the details of one product, which arrives in the launching intent as a serializable
 * "model" extra. The name, code, stock quantity and image come from that model. Two server
 * requests then fill in brand, standard, type, barcode and a price list, plus one row per SKU with
 * its stock. The SKU request stores each row's warehouse breakdown in the stocks map, keyed by row
 * index. Each quantity view carries that index as its tag, so onClick can show the breakdown in a
 * dialog through MAdapter. Tapping the price or SKU header collapses or expands that section.
 */
package com.nordenia.business.search.report;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.business.search.model.ReportSearchListModel;
import com.nordenia.wlbmiddleware.model.StockDistributeModel;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.HttpUtils;
import com.nordenia.wlbmiddleware.util.ImageTools;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PtypeDetailActivity extends ActivitySupportParent implements
		View.OnClickListener {

	private ImageButton ibtnImage;// 商品图片
	private TextView tvName;// 商品名称
	private TextView tvNumber;// 商品编号
	private TextView tvQty;
	private TextView tvBrand;
	private TextView tvStandard;
	private TextView tvType;
	private TextView tvBarcode;

	// 传递过来的数据
	private ReportSearchListModel model;

	private SharePreferenceUtil util;

	private String ptypeid = "";
	private boolean isShowImage;
	/**
	 * Both flags are false while their section is expanded and true once a header tap has
	 * collapsed it.
	 */
	private boolean mPriceTag = false;
	private boolean mSkuTag = false;
	private RelativeLayout mRlSku;

	/**
	 * The key is the SKU row's index in the "detail" array, matching the tag set on that row's
	 * quantity view. Rows whose "stocks" array is empty get no entry.
	 */
	private Map<Integer, List<StockDistributeModel>> stocks = new HashMap<Integer, List<StockDistributeModel>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle(getRString(R.string.ptype_detail_title));
		setContentView(R.layout.activity_ptype_detail);
        util = new SharePreferenceUtil(mContext, WlbMiddlewareApplication.SAVE_FILENAME);
		// initViews must run before both loads: it sets ptypeid, which the request bodies use, and
		// finds the text views that the success callbacks write into.
		initViews();
		loadPtypedetail();
		loadQtyDetail();
	}

	private void initViews() {
		ibtnImage = (ImageButton) findViewById(R.id.ptype_detail_image);
		tvName = (TextView) findViewById(R.id.ptype_detail_name);
		tvNumber = (TextView) findViewById(R.id.ptype_detail_number);
		tvQty = (TextView) findViewById(R.id.ptype_detail_qty);

		tvBrand = (TextView) findViewById(R.id.ptype_detail_tvbrand);
		tvStandard = (TextView) findViewById(R.id.ptype_detail_tvstandard);
		tvType = (TextView) findViewById(R.id.ptype_detail_tvtype);
		tvBarcode = (TextView) findViewById(R.id.ptype_detail_tvbarcode);

		// The launching activity must supply this extra; if it is missing, model is null and the
		// next line throws a NullPointerException.
		model = (ReportSearchListModel) this.getIntent().getSerializableExtra(
				"model");
		ptypeid = model.getTypeid();

		tvName.setText(model.getFullname());
		tvQty.setText("库存" + " " + model.getQty() + model.getUnit());
		tvNumber.setText(model.getUsercode());

		// With showPic false the button is hidden and dealwithImg does nothing, so no image is
		// requested.
		ibtnImage.setVisibility(model.isShowPic() ? View.VISIBLE : View.GONE);
		dealwithImg(model.isShowPic(), ibtnImage, model.getImgurl());
		// The tap handler is only attached when the model has a non-empty image URL; getImgurl
		// must not return null here.
		if (!model.getImgurl().equals("")) {
			ibtnImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getPtypeImageList(ptypeid);
				}
			});
		}

		RelativeLayout mRlPrice = (RelativeLayout)findViewById(R.id.rl_price);
		mRlPrice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ImageView mTvPriceImg = (ImageView) findViewById(R.id.tv_price_img);
				LinearLayout llPriceContent = (LinearLayout) findViewById(R.id.ll_price_content);
				// The first tap hides the prices and rotates the arrow to -90 degrees over 200 ms.
				// The next tap shows them again and turns the arrow back to 0.
				if (!mPriceTag) {
					mPriceTag = true;
					llPriceContent.setVisibility(View.GONE);
					mTvPriceImg.animate().setDuration(200).rotation(-90).start();
				} else {
					mPriceTag = false;
					llPriceContent.setVisibility(View.VISIBLE);
					mTvPriceImg.animate().setDuration(200).rotation(0).start();
				}

			}
		});
		mRlSku = (RelativeLayout)findViewById(R.id.rl_sku);
		mRlSku.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ImageView mTvPriceImg = (ImageView) findViewById(R.id.tv_sku_img);
				LinearLayout llPriceContent = (LinearLayout) findViewById(R.id.ll_sku_content);
				// Same toggle as the price header, driven by mSkuTag and the SKU section's own
				// arrow and content views.
				if (!mSkuTag) {
					mSkuTag = true;
					llPriceContent.setVisibility(View.GONE);
					mTvPriceImg.animate().setDuration(200).rotation(-90).start();
				} else {
					mSkuTag = false;
					llPriceContent.setVisibility(View.VISIBLE);
					mTvPriceImg.animate().setDuration(200).rotation(0).start();
				}

			}
		});
	}

	// 加载该商品详情
	private void loadPtypedetail() {
		// 获取商品的信息
		HttpUtils.httpERPPostObject(this, "getptypedetail", new String[] { "json" },
				new String[] { "{\"ptypeid\":\"" + ptypeid + "\"}" },
				R.string.text_loading, 0, new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {
					@Override
					public void doHttpSucess(JSONObject result) {
						Log.e("---","result = "+result);
						try {
							// The request body is a JSON string built by hand; for ptypeid "P01"
							// it is {"ptypeid":"P01"}. Fields are set in order, so a missing key
							// stops at that point and the catch leaves the earlier fields filled.
							JSONObject json = result.getJSONObject("json");
							tvBrand.setText(json.getString("brand"));
							tvStandard.setText(json.getString("standard"));
							tvType.setText(json.getString("type"));
							tvBarcode.setText(json.getString("barcode"));
							JSONArray array = json.getJSONArray("pricearray");
							// An empty price array leaves the price section with no rows.
							if (array == null || array.length() == 0) {
								return;
							}
							showPrices(array);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new HttpAsyncTaskBase.OnHttpErroListener() {
					@Override
					public void doHttpError() {
						ToastUtil.showMessage(mContext, R.string.connect_error);
					}
				}, false);
	}

	/**
	 * 加载sku库存明细
	 */
	private void loadQtyDetail() {
		// Sends the same {"ptypeid":...} body as loadPtypedetail, but to the SKU
		// stock-distribution action.
		HttpUtils.httpERPPostObject(this, "getskustockdistribute", new String[]{"json"},
				new String[]{"{\"ptypeid\":\"" + ptypeid + "\"}"},
				R.string.text_loading, 0,
				new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {
					@Override public void doHttpSucess(JSONObject result) {
						try {
							JSONArray array = result.getJSONObject("json").getJSONArray("detail");
							// With no SKU rows the whole SKU section, header included, is hidden.
							if (array == null || array.length() == 0) {
								mRlSku.setVisibility(View.GONE);
								return;
							}
							for (int i = 0; i < array.length(); i++) {
								JSONObject obj = array.getJSONObject(i);
								LinearLayout llItem = (LinearLayout) getLayoutInflater().inflate(R.layout.ptypedetail_prices_item , null);
								TextView name = (TextView) llItem.findViewById(R.id.ptype_price_name);
								TextView value = (TextView) llItem.findViewById(R.id.ptype_price_value);

								// The index i stored here is read back in onClick to look up this
								// row's list in stocks.
								value.setTag(i);
								value.setOnClickListener(PtypeDetailActivity.this);

								// Chooses the row label from the two property names. For "Red" and
								// "L" it shows "Red_L", for "" and "L" just "L", for "Red" and ""
								// just "Red", and for two empty names an empty label.
								if (obj.getString("propname1").equals("") &&
										!obj.getString("propname2").equals("")) {

									name.setText(obj.getString("propname2"));
								} else if (!obj.getString("propname1").equals("") &&
										obj.getString("propname2").equals("")){

									name.setText(obj.getString("propname1"));
								} else if (obj.getString("propname1").equals("") &&
										obj.getString("propname2").equals("")) {
									name.setText("");
								} else {
									name.setText(obj.getString("propname1") + "_" + obj.getString("propname2"));
								}
								// Wrapping qty and unit in an anchor only styles the text as a
								// link, for example "5 pcs". The tap itself is handled by the
								// click listener set above.
								CharSequence htmlString = Html.fromHtml("<a href = ''>" + obj.getString("qty") + " " + obj.getString("unit") + "</a>");
								value.setText(htmlString);
								((LinearLayout)findViewById(R.id.ll_sku_content)).addView(llItem);

								// A row with no warehouse stock is still shown, but it is skipped
								// here, so stocks gets no key for it.
								JSONArray stocksArray = obj.getJSONArray("stocks");
								if (stocksArray == null || stocksArray.length() == 0) {
									continue;
								}
								List<StockDistributeModel> stockslist = new ArrayList<StockDistributeModel>();
								for (int j = 0; j < stocksArray.length(); j++) {
									JSONObject stockObj = stocksArray.getJSONObject(j);
									StockDistributeModel sModel = new StockDistributeModel();
									sModel.setFullname(stockObj.getString("kfullname"));
									sModel.setTypeid(stockObj.getString("ktypeid"));
									sModel.setQty(stockObj.getString("qty"));
									sModel.setUnit(stockObj.getString("unit"));
									stockslist.add(sModel);
								}
								// i is autoboxed to an Integer, which equals the Integer tag that
								// onClick passes to stocks.get.
								stocks.put(i, stockslist);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new HttpAsyncTaskBase.OnHttpErroListener() {
					@Override public void doHttpError() {
						mRlSku.setVisibility(View.GONE);
						ToastUtil.showMessage(mContext, R.string.connect_error);
					}
		}, false);
	}

	/**
	 * 动态显示价格
	 *
	 * @param array
	 * @throws JSONException
	 */
	private void showPrices(JSONArray array) throws JSONException {
		// Each price entry is added as a name and value row under the price header. The value is
		// formatted from a double by ComFunc.RemoveZero.
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			LinearLayout llItem = (LinearLayout) getLayoutInflater().inflate(R.layout.ptypedetail_prices_item , null);
			TextView name = (TextView) llItem.findViewById(R.id.ptype_price_name);
			TextView value = (TextView) llItem.findViewById(R.id.ptype_price_value);
			name.setText(obj.getString("name"));
			value.setText(ComFunc.RemoveZero(obj.getDouble("price")));
			((LinearLayout)findViewById(R.id.ll_price_content)).addView(llItem);
		}
	}

	@Override public void onClick(View v) {
		// For a row that was never put into stocks, models is null and the dialog opens with an
		// empty list.
		List<StockDistributeModel> models = stocks.get(v.getTag());
		AlertDialog.Builder bd = new AlertDialog.Builder(this);
		bd.setTitle("库存分布").setAdapter(new MAdapter(models), null).setNegativeButton("确定", null).create().show();
	}

	/**
	 * 处理显示图片
	 */
	private void dealwithImg(boolean isShowImage,
							 ImageButton mImageButton, String url) {

		if (isShowImage) {
			// When PICFULLPATH is false, the URL stored in the model is expanded by ImageTools
			// before loading. The default image is shown while loading and whenever loading fails.
			if(!WlbMiddlewareApplication.PICFULLPATH){
				url=ImageTools.getSeverImageFullPath(url);
			}
			Glide.with(mContext).load(url).placeholder(R.drawable.defualt_image).error(R.drawable.defualt_image)
					.into(mImageButton);

		}
	}

	/**
	 * Backs the stock-distribution dialog with one row per warehouse, showing its name, quantity
	 * and unit.
	 */
	private class MAdapter extends BaseAdapter {

		private List<StockDistributeModel> models;

		public MAdapter(List<StockDistributeModel> models) {
			this.models = models;
		}

		@Override
		public int getCount() {
			// 没有库存分布的行不会放入 stocks
			return models == null ? 0 : models.size();
		}

		@Override
		public StockDistributeModel getItem(int position) {
			return models.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			StockDistributeModel model = getItem(position);
			ViewHolder holder;
			// The three text views are found only when a row view is first inflated. They are kept
			// in a ViewHolder stored as the view's tag, so recycled rows skip the findViewById
			// calls.
			if (null == convertView) {
				convertView = getLayoutInflater().inflate(
						R.layout.stock_distribute_list_item, null);
				holder = new ViewHolder();
				holder.tvName = (TextView) convertView
						.findViewById(R.id.stock_distribute_list_name);
				holder.tvQty = (TextView) convertView
						.findViewById(R.id.stock_distribute_list_qty);
				holder.tvUnit = (TextView) convertView
						.findViewById(R.id.stock_distribute_list_unit);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.tvName.setText(model.getFullname());
			holder.tvQty.setText(model.getQty());
			holder.tvUnit.setText(model.getUnit());
			return convertView;
		}

		private class ViewHolder {
			TextView tvName;
			TextView tvQty;
			TextView tvUnit;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// onPause passes the same page label, so the stats service can pair each page start with
		// its end.
		StatService.onPageStart(this, "PtypeDetailActivityp");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "PtypeDetailActivityp");
	}
}
