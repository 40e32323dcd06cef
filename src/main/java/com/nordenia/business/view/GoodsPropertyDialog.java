/*
 * Shows a bottom dialog where the user enters quantities and tax-inclusive prices for each
 * property combination of one goods item, then passes the rows with a non-zero quantity back
 * through a callback. The constructor builds the views and calls loadProData, which posts a
 * request. The response either groups rows by first property name into proList, with one button
 * per name (two-property mode), or shows them as a single flat list (single-property mode, flagged
 * by SingleProperty). Row edits in GoodsPropertyAdapter write into the shared MultPropertyModel
 * objects and refresh the running total. The unit button rescales prices, and confirm or back runs
 * fallBackData, which computes amounts in calculateTotal, calls mCallBack and dismisses.
 */
package com.nordenia.business.view;

import com.nordenia.wlbbusinesscommon.view.ItemContainer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nordenia.business.baseinfo.BaseInfoCommFunc;
import com.nordenia.business.baseinfo.activity.BasePtypePriceActivity;
import com.nordenia.business.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.MultPropertyInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.MultPropertyModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.HttpUtils;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多属性输入dialog
 */
public class GoodsPropertyDialog extends Dialog implements View.OnClickListener {
	private TextView mBaseUnit;
	private TextView mTotalPrice;
	private TextView mFullName;
	private Button mUnitBtn;
	private Button mConfirmBtn;
	private ItemContainer itemContainer;
	private ListView mPropertySizeList;
	private GoodsPropertyAdapter mAdaper;
	private SharePreferenceUtil util;
	private Activity activity;
	/**
	 * One button per first-property name, in the same order as pro1. Each button's tag is its
	 * index here.
	 */
	private ArrayList<Button> buttions = new ArrayList<Button>();
	/**
	 * Distinct first-property names, kept in the order they first appear in the response.
	 */
	private ArrayList<String> pro1 = new ArrayList<String>();
	/**
	 * Rows the list currently shows. In two-property mode this is the very list stored in proList
	 * for the selected name, so edits made through the adapter also land in proList.
	 */
	private List<MultPropertyModel> propertyModels = new ArrayList<MultPropertyModel>();
	private LinearLayout contenView;
	private String ctypeid = "";
	private String ktypeid = "";
	private BaseBillPtypeInfoModel infoModel;
	/**
	 * Maps each first-property name to its rows. fallBackData and updatePropertyModel read every
	 * group through this map.
	 */
	private Map<String, List<MultPropertyModel>> proList = new HashMap<String, List<MultPropertyModel>>();
	private Button childBtn;
	private TextView mPropertyName1;
	private TextView mPropertyName2;
	private GoodsDetailsCallBack mCallBack;
	/**
	 * Set again for every response row, so after loading it holds the classification of the last
	 * row.
	 */
	private boolean SingleProperty = false;
	/**
	 * Row, and its index, whose price is being picked through the price button. setPrice writes
	 * into this row.
	 */
	private MultPropertyModel selectPriceModel;
	private int selectPositiion;

	/**
	 * initView must run before initData, because initData writes into the views found there.
	 * initData also starts the property request, so loading begins as soon as the dialog is
	 * constructed.
	 */
	public GoodsPropertyDialog(final Activity activity, String ctypeid,
							   String ktypeid, BaseBillPtypeInfoModel infoModel) {
		super(activity, R.style.DialogStyleBottom);
		this.ctypeid = ctypeid;
		this.ktypeid = ktypeid;
		this.infoModel = infoModel;
		this.activity = activity;
		initView(activity);
		initData(activity);
		Log.e("33123333", "2222222 " + infoModel.getInputtaxprice());
	}

	private void initView(Activity activity) {
		// The content view has to be set before any findViewById call can find these children.
		this.setContentView(R.layout.dialog_goods_property);
		itemContainer = (ItemContainer) findViewById(R.id.item_container_add);
		mConfirmBtn = (Button) findViewById(R.id.bt_confirm);
		mPropertySizeList = (ListView) findViewById(R.id.lv_goods_size);
		mUnitBtn = (Button) findViewById(R.id.bt_property_unit);
		mBaseUnit = (TextView) findViewById(R.id.tv_property_unitname);
		mTotalPrice = (TextView) findViewById(R.id.tv_good_total_price);
		mFullName = (TextView) findViewById(R.id.tv_good_name);
		mPropertyName1 = (TextView) findViewById(R.id.tv_proper1);
		mPropertyName2 = (TextView) findViewById(R.id.tv_proper2);
		contenView = (LinearLayout) findViewById(R.id.ll_goods_property);
		// Supplies the property captions that loadProData puts into mPropertyName1 and
		// mPropertyName2.
		util = new SharePreferenceUtil(activity, "saveFileName_wlb");
	}

	private void initData(final Activity activity) {
		mFullName.setText(infoModel.getFullname());
		mBaseUnit.setText(infoModel.getUnitname());
		// The request is asynchronous. Buttons and the adapter exist only once its success
		// callback has run.
		loadProData();
		mConfirmBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fallBackData();
			}
		});
		mUnitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getUnit();
			}
		});

	}

	@Override
	public void show() {
		super.show();
	}

	/**
	 * The back key also runs fallBackData, so leaving the dialog this way still returns the
	 * entered rows to the callback before the default key handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fallBackData();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {
		// The tag is the index j set on each button in loadProData, so it indexes both buttions
		// and pro1.
		int butPos = (Integer.parseInt(view.getTag().toString()));
		// Marks only the tapped button as selected and gives it the normal selector look.
		for (int i = 0; i < buttions.size(); i++) {
			if (butPos == i) {
				buttions.get(i).setSelected(true);
				buttions.get(i).setBackgroundResource(R.drawable.goods_property_selector);
				buttions.get(i).setTextColor(activity.getResources().getColorStateList(R.color.property_text_selector));
			} else {
				buttions.get(i).setSelected(false);
			}
		}
		// propertyModels still holds the group being left. Its rows all share one first-property
		// name, so proname1 from the last row identifies that group's button.
		if (propertyModels.size() != 0) {
			double qty = 0;
			String proname1 = "";
			for (int j = 0; j < propertyModels.size(); j++) {
				qty += propertyModels.get(j).getmInputQty();
				proname1 = propertyModels.get(j).getmProName1();
			}
			// A group that holds any quantity keeps a red mark. For example, rows with quantities
			// 2 and 0 sum to 2, so the button gets property_select and red text. A sum of zero
			// restores the selector look.
			if (qty != 0.0) {
				for (int m = 0; m < pro1.size(); m++) {
					if (proname1.equals(pro1.get(m))) {
						buttions.get(m).setBackgroundResource(R.drawable.property_select);
						buttions.get(m).setTextColor(activity.getResources().getColor(R.color.red));
					}
				}
			} else {
				for (int m = 0; m < pro1.size(); m++) {
					if (proname1.equals(pro1.get(m))) {
						buttions.get(m).setBackgroundResource(R.drawable.goods_property_selector);
						buttions.get(m).setTextColor(activity.getResources().getColorStateList(R.color.property_text_selector));
					}
				}
			}
		}
		// Switches to the tapped group and builds a new adapter over that same list object, so
		// edits keep writing into proList.
		propertyModels = proList.get(pro1.get(butPos));
		mAdaper = new GoodsPropertyAdapter(activity, propertyModels);
		mPropertySizeList.setAdapter(mAdaper);
		mAdaper.setData(butPos);
	}

	public void setPrice(String price) {
		// selectPriceModel is set only by the price button in the adapter, so setPrice relies on
		// that button having been used first.
		selectPriceModel.setmInputPrice(ComFunc.StringToDouble(price));
		// Removing and re-inserting at the same index keeps the row order while putting the
		// updated object back in place.
		propertyModels.remove(selectPositiion);
		propertyModels.add(selectPositiion, selectPriceModel);
		mAdaper.notifyDataSetChanged();
	}

	/**
	 * Loads the item's units, lets the user pick one, copies that unit's data into infoModel and
	 * converts every row price to the new unit.
	 */
	private void getUnit() {
		BaseInfoCommFunc.getBasePtypeUnit(activity, infoModel.getTypeid(), ctypeid, ktypeid, new BaseInfoCommFunc.OnReturnValueListener() {
			@Override
			public void getReturnValue(JSONArray result) {
				final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<BillPtypeQtyPriceDataModel>();
				try {
					for (int i = 0; i < result.length(); i++) {
						JSONObject jsonObj = result.getJSONObject(i);
						// Units with an empty name are skipped, and if none remain no picker is
						// shown.
						if (!(jsonObj.getString("unitname").equals(""))) {
							unitArr.add(ComFunc.parseJsonWithGson(jsonObj
									.toString(), BillPtypeQtyPriceDataModel.class));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (unitArr.size() <= 0) {
					return;
				}
				String unitname = "";
				for (BillPtypeQtyPriceDataModel model : unitArr) {
					// The string starts out empty, so it builds as ",box,piece". substring(1)
					// drops the leading comma. The last entry added afterwards is the cancel item,
					// giving for example box, piece and cancel as three items.
					unitname = String.format("%s,%s", unitname, model.getUnitname());
				}
				final String[] items = (unitname.substring(1, unitname.length()) + "," + "取消").split(",");
				AlertDialog.Builder listDialog = new AlertDialog.Builder(activity);
				listDialog.setTitle(R.string.dialog_changeunit_title);
				listDialog.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The last item is the cancel entry, so picking it leaves everything
						// unchanged.
						if (which >= items.length - 1) {
							return;
						}
						try {
							// The rate must be read from the old input unit before infoModel is
							// overwritten below. Otherwise the conversion would use the new unit's
							// own rate.
							double unitrate = GoodsPropertyDialog.this.getUnitRate(unitArr, infoModel.getInputunit());
							BillPtypeQtyPriceDataModel qtyPriceData = unitArr.get(which);
							infoModel.setStockqty(qtyPriceData.getQty());
							infoModel.setInputunit(ComFunc.StringToInt(qtyPriceData.getUnit()));
							infoModel.setInputunitname(qtyPriceData.getUnitname());
							infoModel.setInputbarcode(qtyPriceData.getBarcode());
							infoModel.setInputdiscount(ComFunc.StringToDouble(qtyPriceData.getDiscount()));
							infoModel.setQty(qtyPriceData.getQty());
							infoModel.setPrice(qtyPriceData.getPrice());
							infoModel.setUnitrate(qtyPriceData.getUnitrate());
							// In two-property mode every row of every group is converted. In
							// single-property mode only the shown list is converted.
							if(!SingleProperty){
								for(int i = 0; i < pro1.size(); i++){
									for(int j = 0; j < proList.get(pro1.get(i)).size(); j++){
										MultPropertyModel model = proList.get(pro1.get(i)).get(j);
										double price = taxPriceConvert(unitrate,model.getmInputPrice(), qtyPriceData);
										model.setmInputPrice(price);
									}
									// propertyModels is pointed at a group only when the caption
									// text equals that group's name.
									if(mPropertyName1.getText().toString().equals(pro1.get(i))){
										propertyModels = proList.get(pro1.get(i));
									}
									proList.put(pro1.get(i), proList.get(pro1.get(i)));
								}
							}else{
								for(int i = 0; i < propertyModels.size(); i++){
									MultPropertyModel model = propertyModels.get(i);
									double price = taxPriceConvert(unitrate,model.getmInputPrice(), qtyPriceData);
									model.setmInputPrice(price);
									propertyModels.remove(i);
									propertyModels.add(i, model);
								}
							}
							mAdaper.notifyDataSetChanged();
							mBaseUnit.setText(qtyPriceData.getUnitname());
							// Prices changed, so the summary line is recomputed from the models.
							updatePropertyModel();
						} catch (Exception e) {
							e.printStackTrace();
						}
						mAdaper.notifyDataSetChanged();
					}
				});
				listDialog.show();
			}
		});

	}

	/**
	 * Returns the unitrate of the entry whose unit code matches. It falls back to 1 when none
	 * matches, so for a unit missing from the list taxPriceConvert divides by 1.
	 */
	private double getUnitRate(ArrayList<BillPtypeQtyPriceDataModel> arrayList,
							   int unit) {
		double unitrage = 1;
		for (BillPtypeQtyPriceDataModel model : arrayList) {
			if (ComFunc.StringToInt(model.getUnit()) == unit) {
				unitrage = ComFunc.StringToDouble(model.getUnitrate());
				break;
			}
		}
		return unitrage;
	}

	/*****
	 * 
	 * @Description:在资金没有录入到单据时进行税价自动换算
	 *
	 */
	private double taxPriceConvert(double prevUnitRate, double prevTaxPrice,
			BillPtypeQtyPriceDataModel model) {
		// The target unit's own tax-inclusive price is used whenever it is not effectively zero.
		double taxprice = ComFunc.StringToDouble(model.getPrice());// 要切换单位的含税价格
		double unitrate = ComFunc.StringToDouble(model.getUnitrate());// 要切换单位的换算率
		if (Math.abs(taxprice) < 1e-06) {
			// 如果未取到切换单位的含税价，则根据单位换算率对前一单位的含税价进行重新计算，并赋值给切换单位
			taxprice = (prevTaxPrice / prevUnitRate) * unitrate;
		}
		return taxprice;
	}

	/***
	 * @Description:判断当前录入的总金额是否超过最大值1亿
	 * @param edtText 当前操作项
	 * @param orgValue 操作项原值
	 * @param qty 当前输入值
	 * @param taxprice 当前输入值
	 * @param start 恢复原值后的光标位置
	 **/
	private boolean totalOverLimit(EditText edtText, String orgValue, double qty, double taxprice, int start) {
		// Example: quantity 20000 at price 6000 gives 1.2E08, so the field goes back to orgValue
		// and the cursor to start. Calling setText here runs the field's TextWatcher again on the
		// restored text.
		if (Math.abs(qty * taxprice) > 1E08) {
			edtText.setText(orgValue);
			edtText.setSelection(start);
			ToastUtil.showMessage(activity, R.string.totallimit_hint);
			return true;
		}
		return false;
	}

	/***
	 * @Description:重新计算单纯属性上的数量、含税价、不含税价、金额、不含税金额、税组金额等
	 * @param models
	 *            模型对象集合
	 */
	private void calculateTotal(List<MultPropertyInfoModel> models) {
		// With nothing entered the list is empty and is returned unchanged.
		if (models.size() == 0) {
			return;
		}
		for (int i = 0; i < models.size(); i++) {
			MultPropertyInfoModel model = models.get(i);
			// A discount at or below 0.0001 is treated as 1, which keeps the divisions by the
			// discount below finite.
			if (model.getInputdiscount() < 0.0001) {// 折扣率不能<或=0
				model.setInputdiscount(1);
			}
			double tax = model.getTax();
			if (model.getInputqty() == 0.0) {// 数量为0时
				model.setTotal(0.0);// 金额
				model.setDiscounttotal(0.0);// 不含税金额
				model.setTaxtotal(0.0);// 税组金额
				model.setTax_total(0.0);// 含税金额
				// Example: tax 13 and tax-inclusive price 113 give 113 / 1.13 = 100 as the price
				// without tax, then 100 / discount as the price before discount.
				model.setDiscountprice(ComFunc.roundDouble(model
						.getInputtaxprice()
						/ ((tax + 100) / 100), 6));// 不含税价
				model.setPricevalue(ComFunc.roundDouble(model
						.getDiscountprice()
						/ model.getInputdiscount(),
						6));// 折扣前价格
			} else {
				// Example: quantity 2, price 113, tax 13 and discount 0.8 give 226.00
				// tax-inclusive, tax 26.00, 200 without tax, unit price 100, amount 250.00 and
				// price before discount 125.
				model.setTax_total(ComFunc.StringToDouble(ComFunc
						.keep2digits(model.getInputqty()
								* model.getInputtaxprice())));// 含税金额(保留两位小数)
				model.setTaxtotal(ComFunc.roundDouble(model.getTax_total()
										/ ((tax + 100) / 100) * (tax / 100),
								2)); // 税组金额(保留两位小数)
				model.setDiscounttotal(model.getTax_total()
						- model.getTaxtotal());// 不含税金额
				model.setDiscountprice(model.getDiscounttotal()
						/ model.getInputqty());// 不含税单价(不保留小数)
				model.setTotal(ComFunc.roundDouble(model.getDiscounttotal()
						/ model.getInputdiscount(),
						2));// 金额(保留两位小数)
				model.setPricevalue(model.getDiscounttotal()
						/ model.getInputdiscount() / model.getInputqty());// 折扣前单价
			}
			// Every row returned through the callback is marked as checked.
			model.setChecked(true);// 设置选中
		}
	}

	/**
	 * 设置数量框
	 * 
	 * @param model
	 * @param edtQty
	 * @param taxprice 含税价
	 * @param type
	 */
	private void setInputEdtQty(MultPropertyModel model, EditText edtQty, String taxprice, String type) {
		double qty = ComFunc.StringToDouble(edtQty.getText().toString().trim());
		double dTaxPrice = ComFunc.StringToDouble(taxprice);
		// Any type other than "plus" decrements, so the minus button passes "reduce".
		qty = type.equals("plus") ? (qty + 1) : (qty - 1);
		// Any magnitude above 1E08 becomes +1E08 before the amount check.
		if (Math.abs(qty) > 1E08) {
			qty = 1E08;
		}
		// When quantity times price exceeds 1E08, only a toast is shown, and both the model and
		// the field stay unchanged.
		if (Math.abs(qty * dTaxPrice) > 1E08) {
			ToastUtil.showMessage(activity, R.string.totallimit_hint);
			return;
		}
		// The model gets the quantity truncated to an int. The setText that follows then fires the
		// quantity watcher, whose afterTextChanged stores the parsed field value again.
		model.setmInputQty(((int) qty));
		edtQty.setText(ComFunc.QtyToString(qty));
		edtQty.setSelection(edtQty.getText().length());
	}

	/**
	 * Item-level fields come from infoModel, while quantity, price and both property ids and names
	 * come from the row. The item's qty is what is stored as stockqty.
	 */
	private MultPropertyInfoModel initModelData(MultPropertyInfoModel multPropertyInfoModel, MultPropertyModel model) {
		multPropertyInfoModel.setPrice(ComFunc.StringToDouble(infoModel.getPrice()));
		multPropertyInfoModel.setUnit(infoModel.getUnit());
		multPropertyInfoModel.setArea(infoModel.getArea());
		multPropertyInfoModel.setBarcode(infoModel.getBarcode());
		multPropertyInfoModel.setDiscount(ComFunc.StringToDouble(infoModel.getDiscount()));
		multPropertyInfoModel.setDiscountprice(infoModel.getDiscountprice());
		multPropertyInfoModel.setDiscounttotal(infoModel.getDiscounttotal());
		multPropertyInfoModel.setImgurl(infoModel.getImgurl());
		multPropertyInfoModel.setInputbarcode(infoModel.getInputbarcode());
		multPropertyInfoModel.setInputdiscount(infoModel.getInputdiscount());
		multPropertyInfoModel.setInputunit(infoModel.getInputunit());
		multPropertyInfoModel.setInputunitname(infoModel.getInputunitname());
		multPropertyInfoModel.setIstaxprice(infoModel.getIstaxprice());
		multPropertyInfoModel.setPcomment(infoModel.getPcomment());
		multPropertyInfoModel.setPricevalue(infoModel.getPricevalue());
		multPropertyInfoModel.setStandard(infoModel.getStandard());
		multPropertyInfoModel.setStockqty(infoModel.getQty());
		multPropertyInfoModel.setTax(ComFunc.StringToDouble(infoModel.getTax()));
		multPropertyInfoModel.setTax_total(infoModel.getTax_total());
		multPropertyInfoModel.setTaxtotal(infoModel.getTaxtotal());
		multPropertyInfoModel.setTotal(infoModel.getTotal());
		multPropertyInfoModel.setUnitname(infoModel.getUnitname());
		multPropertyInfoModel.setUnit(infoModel.getUnit());
		multPropertyInfoModel.setUnitrate(infoModel.getUnitrate());
		multPropertyInfoModel.setFullname(infoModel.getFullname());
		multPropertyInfoModel.setTypeid(infoModel.getTypeid());
		multPropertyInfoModel.setInputqty(model.getmInputQty());
		multPropertyInfoModel.setInputtaxprice(model.getmInputPrice());
		multPropertyInfoModel.setPropid1(String.valueOf(model.getmProId1()));
		multPropertyInfoModel.setPropid2(String.valueOf(model.getmProId2()));
		multPropertyInfoModel.setProName1(model.getmProName1());
		multPropertyInfoModel.setProName2(model.getmProName2());
		return multPropertyInfoModel;
	}

	private void updatePropertyModel() {
		double totalQty = 0;
		double totalPrice = 0;
		// Prints up to four decimals with no trailing zeros, so 2.5 prints as "2.5" and 3.0 as
		// "3".
		DecimalFormat df = new DecimalFormat("#.####");
		if (!SingleProperty) {
			// There is one button per pro1 entry, so counting buttons walks every group in
			// proList.
			for (int i = 0; i < buttions.size(); i++) {
				for (int j = 0; j < proList.get(pro1.get(i)).size(); j++) {
					MultPropertyModel model = proList.get(pro1.get(i)).get(j);
					totalQty += model.getmInputQty();
					totalPrice += model.getmInputPrice() * model.getmInputQty();
				}
			}
		} else {
			for (MultPropertyModel models : propertyModels) {
				totalQty += models.getmInputQty();
				totalPrice += models.getmInputQty() * models.getmInputPrice();
			}
		}
		// Quantity and amount are shown in red through HTML font tags.
		Spanned htmlString = Html.fromHtml("已选" + "<font color= '#ff0000'>"
				+ df.format(totalQty) + "</font>" + " 件," + "共" + "<font color= '#ff0000'>"
				+ "¥" + df.format(totalPrice) + "</font>" + " ");
		mTotalPrice.setText(htmlString);
	}

	/**
	 * mCallBack is called in fallBackData without a null check, so this must be set before confirm
	 * or back is used.
	 */
	public void setGoodsDetailCallBack(GoodsDetailsCallBack callBack) {
		mCallBack = callBack;
	}

	/**
	 * 加载属性数据
	 */
	private void loadProData() {
		// Posts the request under the single parameter "json". The error listener is empty, so
		// after a failure the dialog keeps no rows.
		HttpUtils.httpERPPostObject(activity, "getptypeprops",
			new String[] { "json" }, new String[] { getRequestParms() },
			R.string.text_loading, -1,
			new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {

				@Override
				public void doHttpSucess(JSONObject result) {
					try {
						Log.e("3123123", "33333 === " + result);
						// Only code "0" is handled, and any other code leaves the dialog empty.
						if(result.getString("code").equals("0")){
							JSONArray propsList = result.getJSONObject(
									"json").getJSONArray("props");
							List<MultPropertyModel> pro2 = new ArrayList<MultPropertyModel>();
							for (int i = 0; i < propsList.length(); i++) {
								JSONObject props = propsList.getJSONObject(i);
								// A row counts as two-property only when both names are non-empty.
								// Otherwise it is treated as single-property.
								if (!(props.getString("propname1").equals(""))
										&& !(props.getString("propname2")
												.equals(""))) {
									SingleProperty = false;
									// The contains check keeps pro1 free of duplicates while
									// preserving the order of first appearance.
									if(!pro1.contains(props.getString("propname1"))){
										pro1.add(props.getString("propname1"));
									}
									MultPropertyModel model = new MultPropertyModel();
									model.setmProId1(props.getString("propid1"));
									model.setmQty(props.getString("qty"));
									model.setmProId2(props.getString("propid2"));
									model.setmProName1(props
											.getString("propname1"));
									model.setmProName2(props
											.getString("propname2"));
									// Each row's price starts at the item's tax-inclusive input
									// price, and its quantity starts at 0.
									if(infoModel.getInputtaxprice() != 0.0){
										model.setmInputPrice(infoModel.getInputtaxprice());
									}else{
										model.setmInputPrice(0.0);
									}
									model.setmInputQty(0.0);
									model.setUnit(props.getString("unit"));
									model.setBarcode(props.getString(
											"barcode"));
									model.setDiscount(props.getString("discount"));
									model.setUnitname(props.getString("unitname"));
									pro2.add(model);
								}else{
									SingleProperty = true;
									MultPropertyModel model = new MultPropertyModel();
									model.setmProId1(props.getString("propid1"));
									model.setmQty(props.getString("qty"));
									model.setmProId2(props.getString("propid2"));
									model.setmProName1(props
											.getString("propname1"));
									model.setmProName2(props
											.getString("propname2"));
									if(infoModel.getInputtaxprice() != 0.0){
										model.setmInputPrice(infoModel.getInputtaxprice());
									}else{
										model.setmInputPrice(0.0);
									}
									model.setmInputQty(0.0);
									model.setUnit(props.getString("unit"));
									model.setBarcode(props.getString(
											"barcode"));
									model.setDiscount(props.getString("discount"));
									model.setUnitname(props.getString("unitname"));
									pro2.add(model);
								}
							}
							// With no rows at all SingleProperty keeps its initial false, so the
							// single-property branch only runs when pro2 has at least one row.
							if(!SingleProperty){
								mPropertyName1.setText(util.getPropName1());
								mPropertyName2.setText(util.getPropName2());
								for(int i = 0; i < pro1.size(); i++){
									List<MultPropertyModel> pro3 = new ArrayList<MultPropertyModel>();
									for(int j = 0; j < pro2.size(); j++){
										// Builds each group in response order by matching the
										// first-property name.
										if(pro1.get(i).equals(pro2.get(j).getmProName1())){
											pro3.add(pro2.get(j));
										}
									}
									proList.put(pro1.get(i), pro3);
								}
								if(pro1.size() != 0){
									for (int j = 0; j< pro1.size(); j++) {
										String item = pro1.get(j);
										LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT, 0);
										// The tag j ties each button to its index in pro1 and
										// buttions, which onClick relies on.
										childBtn = (Button) LayoutInflater.from(activity).inflate(R.layout.mult_property_color_btn,null);
										childBtn.setText(item);
										childBtn.setFocusable(true);
										childBtn.setTag(j);
										childBtn.setOnClickListener(GoodsPropertyDialog.this);
										childBtn.setLayoutParams(itemParams);
										buttions.add(childBtn);
										itemContainer.addView(childBtn);
									}
									// The first group starts selected and shown, matching
									// setData(0).
									buttions.get(0).setSelected(true);
								}
								if(pro1.size() != 0){
									propertyModels = proList.get(pro1.get(0));
								}
								// If pro1 is empty, propertyModels is still the initial empty list
								// and the adapter shows no rows.
								mAdaper = new GoodsPropertyAdapter(activity, propertyModels);
								mPropertySizeList.setAdapter(mAdaper);
								mAdaper.setData(0);
							}else{
								if(contenView != null){
									// Single-property mode has no group buttons, so their area is
									// hidden.
									contenView.setVisibility(View.GONE);
								}
								propertyModels = pro2;
								// The caption follows whichever name the rows carry: the second
								// caption when name1 is empty, otherwise the first.
								if(propertyModels.get(0).getmProName1().equals("")){
									mPropertyName2.setText(util.getPropName2());
								}else{
									mPropertyName2.setText(util.getPropName1());
								}
								
								mAdaper = new GoodsPropertyAdapter(activity, propertyModels);
								mPropertySizeList.setAdapter(mAdaper);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}, new HttpAsyncTaskBase.OnHttpErroListener() {
				@Override
				public void doHttpError() {
				}
			}, false);

	}

	/**
	 * 介绍: 获取请求参数
	 *
	 * @return
	 */
	private String getRequestParms() {
		// Identifies the item by its typeid together with ctypeid and ktypeid. The whole object is
		// sent as one string.
		JSONObject jsonObject = new JSONObject();
		try {

			jsonObject.put("ptypeid", infoModel.getTypeid());
			jsonObject.put("ctypeid", ctypeid);
			jsonObject.put("ktypeid", ktypeid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	private void fallBackData() {
		List<MultPropertyInfoModel> models = new ArrayList<MultPropertyInfoModel>();
		// Collects rows with a non-zero quantity from every group in two-property mode, or from
		// the shown list in single-property mode. Each collected row gets a fresh
		// MultPropertyInfoModel.
		if(!SingleProperty){
			for(int i = 0; i < pro1.size(); i++){
				for(int j = 0; j < proList.get(pro1.get(i)).size(); j++){
					MultPropertyModel model = proList.get(pro1.get(i)).get(j);
					MultPropertyInfoModel mProModel = new MultPropertyInfoModel();
					if(model.getmInputQty() != 0){
						models.add(initModelData(mProModel, model));						
					}
				}
			}			
		}else{
			for(int i = 0; i < propertyModels.size(); i++){
					MultPropertyModel model = propertyModels.get(i);
					MultPropertyInfoModel mProModel = new MultPropertyInfoModel();
					if(model.getmInputQty() != 0){
						models.add(initModelData(mProModel, model));						
					}
			}			
		}
		// Amounts are computed before the callback. When nothing was entered, the callback
		// receives an empty list.
		calculateTotal(models);
		mCallBack.getGoodsDetail(models);
		dismiss();
		
	}

	/**
	 * Receives the rows with a non-zero quantity, with their amounts already filled in by
	 * calculateTotal.
	 */
	public interface GoodsDetailsCallBack {
		public void getGoodsDetail(List<MultPropertyInfoModel> models);
	}

	/**
	 * Each row holds a size label, stock, quantity and price fields, plus buttons for minus, plus
	 * and price selection. All edits go straight into the MultPropertyModel at that position.
	 */
	public class GoodsPropertyAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater mInflater;
		private List<MultPropertyModel> propertyModels;
		private int pos;

		public GoodsPropertyAdapter(Context context, List<MultPropertyModel> models) {
			mInflater = LayoutInflater.from(context);
			this.propertyModels = models;
			this.context = context;
		}

		private void setData(int position) {
			pos = position;
		}

		@Override
		public int getCount() {
			// A null list is shown as zero rows.
			return propertyModels != null ? propertyModels.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return propertyModels.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup viewGroup) {
			// A fresh view is inflated on every call instead of reusing convertView, so watchers
			// are never stacked on a recycled row.
			View mView = mInflater.inflate(R.layout.item_property_size, null);
			TextView mTvPropertySize = ((TextView) mView
					.findViewById(R.id.tv_size_num));
			TextView mTvPropertyQty = ((TextView) mView
					.findViewById(R.id.tv_size_qty));
			Button mPropertyReduce = ((Button) mView
					.findViewById(R.id.bt_property_reduce));
			Button mPropertyPlus = ((Button) mView
					.findViewById(R.id.bt_property_plus));
			final EditText mEtPropertyQty = ((EditText) mView
					.findViewById(R.id.ed_property_size_qty));
			final EditText mEtPropertyPrice = ((EditText) mView.findViewById(R.id.ed_property_size_price));
			Button mBtPorertyPrice = ((Button) mView.findViewById(R.id.bt_property_price));
			// Limits the quantity field to digits, the decimal point and the minus sign. The price
			// field gets no key listener here.
			final String digits = "0123456789.-";
			mEtPropertyQty.setKeyListener(DigitsKeyListener.getInstance(digits));
			// In two-property mode the group already fixes name1, so the row shows name2.
			// Single-property rows show whichever name is non-empty.
			if(!SingleProperty){
				mTvPropertySize.setText(propertyModels.get(position).getmProName2());
			}else{
				if(propertyModels.get(position).getmProName1().equals("")){
					mTvPropertySize.setText(propertyModels.get(position).getmProName2());
				}else{
					mTvPropertySize.setText(propertyModels.get(position).getmProName1());
				}
			}
			mTvPropertyQty.setText("库存:" + propertyModels.get(position).getmQty());
			// The fields are filled before the watchers are added, so this initial text does not
			// fire them.
			mEtPropertyQty.setText(String.valueOf(propertyModels.get(position).getmInputQty()));
			mEtPropertyPrice.setText(String.valueOf(propertyModels.get(position).getmInputPrice()));
			final EditText edtQty = mEtPropertyQty;
			final EditText edtPrice = mEtPropertyPrice;
			mPropertyReduce.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The current price text is passed so the step can be checked against the 1E08
					// amount limit.
					setInputEdtQty(propertyModels.get(position), edtQty, edtPrice.getText().toString().trim(), "reduce");
					updatePropertyModel();
				}
			});
				mPropertyPlus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					setInputEdtQty(propertyModels.get(position), edtQty, edtPrice.getText().toString().trim(), "plus");
					updatePropertyModel();
				}
			});
				mEtPropertyQty.addTextChangedListener(new TextWatcher() {
					private String orgValue = "";

					/**
					 * 判断当前性质的符号是否存在多个
					 *
					 * @param subString
					 * @param start
					 * @return 是否存在多个 true为可接受,false为不可接受
					 */
					private boolean inputKeyValueController(String subString, int start) {
						// A "-" is accepted only once and only at index 0, and a "." only once.
						// "-5" passes, while "5-" and "1.2.3" revert to orgValue.
						String qtyStr = edtQty.getText().toString();
						int beginindex = qtyStr.indexOf(subString);
						int endindex = qtyStr.lastIndexOf(subString);
						if (subString.equals("-")) {
							if (beginindex >= 0 && (beginindex != endindex || beginindex != 0)) {
								edtQty.setText(orgValue);
								edtQty.setSelection(start);
								return false;
							}
						} else {
							if (beginindex >= 0 && beginindex != endindex) {
								edtQty.setText(orgValue);
								edtQty.setSelection(start);
								return false;
							}
						}
						return true;
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
												  int count, int after) {
						// Snapshots the text before each edit, so rejections can restore it.
						orgValue = edtQty.getText().toString();
					}

					@Override
					public void onTextChanged(CharSequence s, int start,
											  int before, int count) {
						// Format checks run before the magnitude checks, so a malformed value is
						// reverted before it is parsed.
						if (!inputKeyValueController(".", start)) {
							return;
						}
						if (!inputKeyValueController("-", start)) {
							return;
						}
						// A value beyond ±1E08 is clamped to ±1E08 and written back, unless the
						// clamped value times the price still exceeds the limit, in which case the
						// edit reverts.
						if (Math.abs(ComFunc.StringToDouble(s.toString())) > 1E08) {
							double qty = 1E08;
							if (ComFunc.StringToDouble(s.toString()) < 0) {
								qty = -1E08;
							}
							if (totalOverLimit(edtQty, orgValue, qty,
													ComFunc.StringToDouble(edtPrice.getText().toString()),
													start)) {
								return;
							}
							edtQty.setText(ComFunc.QtyToString(qty));
							edtQty.setSelection(edtQty.getText().length());
						} else {
							if (totalOverLimit(edtQty, orgValue,
													ComFunc.StringToDouble(s.toString()),
													ComFunc.StringToDouble(edtPrice.getText().toString()),
													start)) {
								return;
							}
							// More than four decimals reverts the edit. For "1.23456", 7 - 1 - 1 =
							// 5 digits follow the point.
							if (s.toString().contains(".")
									&& s.length() - 1
									- s.toString().indexOf(".") > 4) {
								edtQty.setText(orgValue);
								edtQty.setSelection(start);
							}
						}
					}

					@Override
					public void afterTextChanged(Editable editable) {
						// Runs after any revert too, so the model always receives what the field
						// finally shows.
						propertyModels.get(position).setmInputQty(ComFunc.StringToDouble(edtQty.getText().toString().trim()));
						updatePropertyModel();
					}
				});

				// 价格变化监听
				mEtPropertyPrice.addTextChangedListener(new TextWatcher() {
					private String orgValue = "";

					/**
					 * 判断当前性质的符号是否存在多个
					 *
					 * @param subString "-" | "."
					 * @param start
					 * @return true为可以接受,false为不可接受
					 */
					private boolean inputKeyValueController(String subString, int start) {
						// Unlike the quantity field, a "-" at index 0 or a "." at index 0 resets
						// the field to "0.0". A "-" further in, or a second ".", reverts to
						// orgValue, so negative prices are not kept.
						String priceStr = edtPrice.getText().toString();
						int beginindex = priceStr.indexOf(subString);
						int endindex = priceStr.lastIndexOf(subString);
						if (subString.equals("-")) {
							if (beginindex > 0 && (beginindex != endindex || beginindex != 0)) {
								edtPrice.setText(orgValue);
								edtPrice.setSelection(start);
								return false;
							} else if (beginindex == 0) {
								edtPrice.setText("0.0");
								edtPrice.setSelection(start);
								return false;
							}
						} else {
							if (beginindex >= 0 && beginindex != endindex) {
								edtPrice.setText(orgValue);
								edtPrice.setSelection(start);
								return false;
							} else if (beginindex == 0) {
								edtPrice.setText("0.0");
								edtPrice.setSelection(start);
								return false;
							}
						}
						return true;
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
												  int count, int after) {
						orgValue = edtPrice.getText().toString();// 记录值
					}

					@Override
					public void onTextChanged(CharSequence s, int start,
											  int before, int count) {
						if (!inputKeyValueController(".", start)) {
							return;
						}
						if (!inputKeyValueController("-", start)) {
							return;
						}
						// Same clamping as the quantity field, except the clamped price is written
						// back through ComFunc.priceToZero.
						if (Math.abs(ComFunc.StringToDouble(s.toString())) > 1E08) {
							double taxprice = 1E08;
							if (ComFunc.StringToDouble(s.toString()) < 0) {
								taxprice = -1E08;
							}
							if (totalOverLimit(edtPrice, orgValue,
									ComFunc.StringToDouble(edtQty.getText().toString()),
									taxprice,start)) {
								return;
							}
							edtPrice.setText(ComFunc.priceToZero(taxprice));
							edtPrice.setSelection(edtPrice.getText().length());
						} else {
							if (totalOverLimit(edtPrice, orgValue,
								ComFunc.StringToDouble(edtQty.getText().toString())
									, ComFunc.StringToDouble(s.toString()),
									start)) {
								return;
							}
							// Prices are also limited to four decimals, and any longer input
							// reverts.
							if (s.toString().contains(".")
									&& s.length() - 1 - s.toString().indexOf(".") > 4) {
								edtPrice.setText(orgValue);
								edtPrice.setSelection(start);
							}
						}
					}

					@Override
					public void afterTextChanged(Editable s) {
						// Keeps the model price in step with the field and refreshes the total.
						propertyModels.get(position).setmInputPrice(ComFunc.StringToDouble(edtPrice.getText().toString().trim()));
						updatePropertyModel();
					}
				});
				mBtPorertyPrice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Loads the price list for this item in its current input unit before opening
					// the picker.
					BaseInfoCommFunc.getBasePtypePrice(context, infoModel.getTypeid(), String.valueOf(infoModel.getInputunit()),new BaseInfoCommFunc.OnReturnValueListener() {
						@Override
						public void getReturnValue(JSONArray result) {
							// Records the row and index that setPrice later updates.
							selectPriceModel = propertyModels.get(position);
							selectPositiion = position;
							Intent intent = new Intent(context,BasePtypePriceActivity.class);
							intent.putExtra("tax", ComFunc.StringToDouble(infoModel.getTax()));
							intent.putExtra("discount",ComFunc.StringToDouble(infoModel.getDiscount()));
							intent.putExtra("priceArr",result.toString());
							// The tax, discount and fetched price list go to
							// BasePtypePriceActivity, started for a result with the
							// TO_SELECT_PTYPEPRICE code.
							activity.startActivityForResult(intent, ConstResult.TO_SELECT_PTYPEPRICE);
						}
					});
				}
			});
			return mView;
		}
	}
}
