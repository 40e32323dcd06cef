/*
 * Edits one sale line of a bill: product quantity, unit, batch, production date, price, discount,
 * tax and totals, using the base editor's view holder. setSelectedData casts the chosen line to a
 * sale model held in mBillDetailModel. initData then copies that model into the fields with
 * recalculation switched off. Each later field edit runs through afterChange, which checks the
 * text, has the model recompute from the edited field and writes the derived fields back. Unit and
 * price pickers, batch choice and serial-number scans feed into the same path, and canSave gates
 * saveData, which copies the fields back into the model.
 */
package com.nordenia.business.billsnew.billdetail_300.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.nordenia.business.billsnew.billdetail_300.BillDetailEditfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.goods.activity.ChooseBlocknoActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.ListDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleTypeDetailEditfromv300 extends BillDetailEditfromv300 {

	/**
	 * The sale line being edited, set only in setSelectedData. Almost every method below
	 * dereferences it, so it must be assigned before initData, the click handlers or afterChange
	 * run.
	 */
	protected DetailModel_Sale mBillDetailModel;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// With neither edit nor price-view rights, returning false means the activity shows no
		// options menu at all.
		if(!canEdit && !viewPrice){
			return false;
		}
		getMenuInflater().inflate(R.menu.menu_bill_detail_options_fromv300,
				menu);
		// Save is tied to price visibility and delete to edit rights, so a user with only one
		// right sees only one of the two actions.
		menu.findItem(R.id.action_bill_detail_save).setVisible(viewPrice);
		menu.findItem(R.id.bill_detail_delete_detail).setVisible(canEdit);
		return true;
	}

	@Override
	protected void getIntentData() {
		super.getIntentData();
		// Set after the base has read the intent, so it overrides whatever the base chose;
		// initData then takes the branch that shows and enables the gift row.
		useGift = true;
	};
	@Override
	protected void setSelectedData(Object selectedData) {
		mBillDetailModel = (DetailModel_Sale) selectedData;
		setPtypeInfo(mBillDetailModel);

		// A line with serial numbers whose relation key is still "0" gets a fresh key from the
		// current millisecond clock, so serial numbers scanned for it can be tied to this line.
		if( AppSetting.stringToBool(mBillDetailModel.hasserialno)
				&& mBillDetailModel.getSnrelationdlyorder().equals("0") ){

			mBillDetailModel.setSnrelationdlyorder( "" + System.currentTimeMillis() );

		}
		imageurl = mBillDetailModel.imgurl;
	}
	@Override
	protected void initView() {
		super.initView();
		// Discount and tax rows follow the bill configuration, while the total row is always shown
		// for sales.
		mBillDetailEditHolder.llytDiscount.setVisibility(billConfigModel.discount ?
			View.VISIBLE : View.GONE);
		mBillDetailEditHolder.llytTax.setVisibility(billConfigModel.hastax ?
			View.VISIBLE : View.GONE);
		mBillDetailEditHolder.llytTotal.setVisibility(View.VISIBLE);
	}

	@Override
	protected boolean canSave() {
		// Every field is read again here instead of trusting the model, because the user may have
		// typed text that afterChange reverted or clamped.
		double price = ComFunc.StringToDouble(mBillDetailEditHolder.priceView.getValue());
		double qty = ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue());
		double total = ComFunc.StringToDouble(mBillDetailEditHolder.editTotal.getText().toString());

		double discount=ComFunc.StringToDouble(mBillDetailEditHolder.edtDiscount.getText().toString());
		double discount_price=ComFunc.StringToDouble(mBillDetailEditHolder.edtDiscountPrice.getText().toString());
		double discount_total=ComFunc.StringToDouble(mBillDetailEditHolder.edtDiscountTotal.getText().toString());

		double tax=ComFunc.StringToDouble(mBillDetailEditHolder.edtTax.getText().toString());
		double taxprice=ComFunc.StringToDouble(mBillDetailEditHolder.edtTaxPrice.getText().toString());
		double taxtotal=ComFunc.StringToDouble(mBillDetailEditHolder.edtTaxTotal.getText().toString());
		double taxtotalall=ComFunc.StringToDouble(mBillDetailEditHolder.edtTax_Total.getText().toString());

		// A zero quantity is accepted only when isZeroQty allows it; the quantity and total checks
		// that follow allow negative values down to -100000000.
		if(!isZeroQty && qty == 0) {
			//数量不能为0
			showToast("数量不能为0");
			return false;
		}
		if(qty > 100000000 || qty < -100000000){
			//数量输入值超过允许范围，请重新输入
			showToast("数量输入值超过允许范围，请重新输入");
			return false;
		}
		if(price <0){
			//单价不能为负数，请重新输入
			showToast("单价不能为负数，请重新输入");
			return false;
		}
		if (price > 100000000) {
			//单价输入值超过允许范围，请重新输入
			showToast("单价输入值超过允许范围，请重新输入");
			return false;
		}
		if(total > 100000000 || total < -100000000) {
			//金额输入值超过允许范围，请重新输入
			showToast("金额输入值超过允许范围，请重新输入");
			return false;
		}

		// Discount is a rate that must lie strictly between 0 and 10, so 10 itself is refused
		// here.
		if(discount<=0){
			//折扣不能小于/等于0
			showToast("折扣不能小于/等于0");
			return false;
		}

		if(discount>=10){
			//折扣必须小于10
			showToast("折扣必须小于10");
			return false;
		}

		if(discount_price<0){
			//折后单价不能为负数，请重新输入
			showToast("折后单价不能为负数，请重新输入");
			return false;
		}

        if(Math.abs(discount_price) > 100000000){
            //折后单价输入值超过允许范围，请重新输入
            showToast("折后单价输入值超过允许范围，请重新输入");
            return false;
        }

		if(Math.abs(discount_total) > 100000000){
			//折后金额输入值超过允许范围，请重新输入
			showToast("折后金额输入值超过允许范围，请重新输入");
			return false;
		}

		// Only an upper bound is checked for tax; afterChange already turns negative tax input
		// into 0.
		if(tax >= 100){
			//税率必须小于100
			showToast("税率必须小于100");
			return false;
		}

		if(Math.abs(taxprice) > 100000000){
			//含税单价输入值超过允许范围，请重新输入
			showToast("含税单价输入值超过允许范围，请重新输入");
			return false;
		}

		if(Math.abs(taxtotal) > 100000000){
			//含税金额输入值超过允许范围，请重新输入
			showToast("含税金额输入值超过允许范围，请重新输入");
			return false;
		}

		if(Math.abs(taxtotalall) > 100000000){
			//价税合计输入值超过允许范围，请重新输入
			showToast("价税合计输入值超过允许范围，请重新输入");
			return false;
		}
		return true;
	}

	@Override
	protected void saveData() {
		// The warehouse on the line is overwritten only when the bill shows a warehouse picker;
		// otherwise the model keeps its existing warehouse.
		if(billParam.showKtype) {
			mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
			mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
		}

		mBillDetailModel.isComboModified = isComboModified();
		mBillDetailModel.setQty(ComFunc.QtyZeroToEmpty(mBillDetailEditHolder.qtyView.getValue()));
		mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue ());
		mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue ());
		mBillDetailModel.setPrice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.priceView.getValue()));
		mBillDetailModel.setTotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.editTotal.getText()
				.toString()));
		mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
		mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());

		// Each custom field is copied back only when the configuration enables it, so disabled
		// custom fields keep whatever value the model already held.
		if(billConfigModel.freedom01) {
			mBillDetailModel.setFreedom01(mBillDetailEditHolder.edtFreedom1.getText().toString());
		}
		if(billConfigModel.freedom02) {
			mBillDetailModel.setFreedom02(mBillDetailEditHolder.edtFreedom2.getText().toString());
		}
		if(billConfigModel.freedom03) {
			mBillDetailModel.setFreedom03(mBillDetailEditHolder.edtFreedom3.getText().toString());
		}
		if(billConfigModel.freedom04) {
			mBillDetailModel.setFreedom04(mBillDetailEditHolder.edtFreedom4.getText().toString());
		}
		if(billConfigModel.freedom05) {
			mBillDetailModel.setFreedom05(mBillDetailEditHolder.edtFreedom5.getText().toString());
		}

		mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
		// Gift is stored as "1" or "0", the same strings initData compares against with
		// getGift().equals("1").
		mBillDetailModel.setGift(mBillDetailEditHolder.ckIsGift.isChecked() ? "1" : "0");
		mBillDetailModel.setDiscount(ComFunc.QtyZeroToEmpty(mBillDetailEditHolder.edtDiscount.getText().toString()));
		mBillDetailModel.setDiscountprice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.edtDiscountPrice.getText().toString()));
		mBillDetailModel.setDiscounttotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtDiscountTotal.getText().toString()));
		mBillDetailModel.setTax(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtTax.getText().toString()));
		mBillDetailModel.setTaxprice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.edtTaxPrice.getText().toString()));
		mBillDetailModel.setTaxtotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtTaxTotal.getText().toString()));
		mBillDetailModel.setTax_total(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtTax_Total.getText().toString()));
	}

	/**
	 * Always reports no change, so saveData sets isComboModified to false on every save.
	 */
	private boolean isComboModified() {
		return false;
	}

	@Override
	protected void initData() {
		// Recalculation stays off while the fields are filled from the model, so each setText
		// below cannot make afterChange recompute and overwrite stored values; it is switched back
		// on as the last step.
		enableCalculate = false;
		mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        // Decimal-input pattern; the two %d slots are filled with the allowed number of decimals
        // in afterChange. With 2 decimals, "12.34", "-5" and ".5" match, "12.345" does not, and a
        // single whitespace character also matches.
        numberFormat = "^\\.?[0-9]{0,%d}$|^-?[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        // When wlbcustom01 is set to something other than "" or "0", or the line has an external
        // order, the minus sign is dropped from the pattern. isnegtiveqty is also cleared, so
        // negative input is refused.
        if((!mBillDetailModel.getWlbcustom01().equals("") && !mBillDetailModel.getWlbcustom01().equals("0")) || !StringUtils.isNullOrEmpty(mBillDetailModel.getExternaldlyorder())){
            numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
			isnegtiveqty = false;
        }

		mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
		setPtypeProperty();
		// The serial-number button on the quantity view starts a scan. Its result comes back
		// through onActivityResult and then afterScanOperator.
		mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toScanSN();
			}
		});

		mBillDetailEditHolder.qtyView.setValue( mBillDetailModel.getQty());
		mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());

		mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
		mBillDetailEditHolder.proDateView.setName( mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());

		if( billConfigModel.freedom01 ){
			mBillDetailEditHolder.edtFreedom1.setText(mBillDetailModel.getFreedom01());
		}
		if(billConfigModel.freedom02 ){
			mBillDetailEditHolder.edtFreedom2.setText(mBillDetailModel.getFreedom02());
		}
		if(billConfigModel.freedom03 ){
			mBillDetailEditHolder.edtFreedom3.setText(mBillDetailModel.getFreedom03());
		}
		if(billConfigModel.freedom04 ){
			mBillDetailEditHolder.edtFreedom4.setText(mBillDetailModel.getFreedom04());
		}
		if(billConfigModel.freedom05 ){
			mBillDetailEditHolder.edtFreedom5.setText(mBillDetailModel.getFreedom05());
		}
        // A read-only caller disables the quantity view and the other editable views through
        // setViewEnable.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
			setViewEnable(false);
        }

        mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
        mBillDetailEditHolder.edtTax.setText(ComFunc.totalToZero(mBillDetailModel.getTax()));
        // An empty-equivalent stored price shows as "0". A gift line also shows price "0" whatever
        // price the model stores.
        if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()).equals("")) {
            mBillDetailEditHolder.priceView.editValue.setText("0");
        } else {
			if(!mBillDetailModel.getGift().equals("1")) {
				mBillDetailEditHolder.priceView.editValue.setText(DecimalUtils.priceToZeroWithStr(mBillDetailModel.getPrice()));
			}else{
				mBillDetailEditHolder.priceView.editValue.setText("0");
			}
        }
        // Records the price just shown as the base price that changePriceAndUnit converts when the
        // unit is switched.
        mPrice = mBillDetailEditHolder.priceView.getValue();
        if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getTotal()).equals("")) {
            mBillDetailEditHolder.editTotal.setText("0");
        } else {
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
        }
        mBillDetailEditHolder.editComment.setValue( mBillDetailModel.getComment());
		// Because getIntentData forces useGift to true, this hidden-gift branch is not taken here.
		// In both branches a line already marked as gift has its views disabled.
		if (!useGift) {
			mBillDetailEditHolder.rlGift.setVisibility(View.GONE);
			mBillDetailEditHolder.giftDiv.setVisibility(View.GONE);
			mBillDetailEditHolder.ckIsGift.setEnabled(false);
			if( mBillDetailModel.getGift().equals("1")){
				mBillDetailEditHolder.ckIsGift.setChecked(true);
				setViewEnable(false);
			}
		} else {
			mBillDetailEditHolder.rlGift.setVisibility(View.VISIBLE);
			mBillDetailEditHolder.giftDiv.setVisibility(View.VISIBLE);
			mBillDetailEditHolder.ckIsGift.setChecked(mBillDetailModel.getGift().equals("1"));
			if( mBillDetailModel.getGift().equals("1")){
				setViewEnable(false);
			}
		}
		// Without price-change rights, neither the price nor the total can be edited, since
		// editing the total would also change the price.
		if(!modifyPrice){
			mBillDetailEditHolder.priceView.setEnableClick(false);
			mBillDetailEditHolder.editTotal.setEnabled(false);
		}
		if (getIntent().getBooleanExtra("isReadOnly", false)){
			mBillDetailEditHolder.qtyView.setEnabled(false);
			mBillDetailEditHolder.ckIsGift.setEnabled(false);
			mBillDetailEditHolder.editComment.setEnabled(false);
			if(mBillDetailModel.getGift()!= null) {
				if (mBillDetailModel.getGift().equals("1"))
					mBillDetailEditHolder.ckIsGift.setChecked(true);
			}
		}

		// These last assignments decide what total, discount and tax show, replacing the values
		// set earlier in this method. Discount and tax take the model strings as they are.
		mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));

		mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
		mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
		mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));

		mBillDetailEditHolder.edtTax.setText(mBillDetailModel.getTax());
		mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
		mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
		mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
		enableCalculate = true;
	};

	@Override
	protected void setPtypeProperty() {
		// Builds a space-separated text from product code, specification, type and barcode, adding
		// each one only when the configuration shows it and the model value is non-empty.
		StringBuilder sb=new StringBuilder();
		if(billConfigModel.pdispusercode&&!mBillDetailModel.getUsercode().equals("")) {
			sb.append(mBillDetailModel.getUsercode());
			sb.append(" ");
		}
		if(billConfigModel.pdispstandard&&!mBillDetailModel.getStandard().equals("")) {
			sb.append(mBillDetailModel.getStandard());
			sb.append(" ");
		}
		if(billConfigModel.pdisptype&&!mBillDetailModel.get_type().equals("")) {
			sb.append(mBillDetailModel.get_type());
			sb.append(" ");
		}
		if(billConfigModel.pdispbarcode&&!mBillDetailModel.getBarcode().equals("")) {
			sb.append(mBillDetailModel.getBarcode());
		}
	}
	@Override
	protected void onBlockNoClick() {
		// Opens batch selection with the current quantity, the warehouse id and name, the product
		// id and its serial-number flag.
		ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "", ktypeid + "",
				billParam.kfullname,
				mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(),false, billParam);
	}

	@Override
	protected void selectPriceClick() {
		// Fetches the price list for the product in the currently selected unit. The picker is
		// given the line's current tax and discount so it can work with them.
		BaseInfoCommFunc.getBasePtypePrice(mContext, mBillDetailModel.get_typeid(), String.valueOf(mBillDetailEditHolder.qtyView.getUnitTag()), new BaseInfoCommFunc.OnReturnValueListener() {
			@Override
			public void getReturnValue(JSONArray addedJsonArray) {
				BaseInfoCommon.SelectPtypePrice(SaleTypeDetailEditfromv300.this,
						ComFunc.StringToDouble(mBillDetailModel.getTax()),
						ComFunc.StringToDouble(mBillDetailModel.getDiscount()),
						addedJsonArray);
			}
		});
	}

	@Override
	protected void selectUnitClick() {
		// Fetches the units of the product for the current customer, warehouse, batch and
		// production date.
		BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid,
				mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
					@Override
					public void getReturnValue(JSONArray addedJsonArray) {
						final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<BillPtypeQtyPriceDataModel>();
						try {
							for (int i = 0; i < addedJsonArray.length(); i++) {
								JSONObject object = addedJsonArray.getJSONObject(i);
                                // Only entries with a non-empty unit name are parsed into unitArr.
                                // If a JSONException stops the loop, the entries parsed before it
                                // are kept.
                                if (!object.getString("unitname").equals("")) {
                                    unitArr.add(ComFunc.parseJsonWithGson(object.toString(),
                                            BillPtypeQtyPriceDataModel.class));
                                }
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// When no usable unit came back, no dialog is shown and the unit stays as
						// it is.
						if (unitArr.size() <= 0) {
							return;
						}
						CommonViewAndDialog.initJsonArrayListDialog(SaleTypeDetailEditfromv300.this, "切换单位", addedJsonArray, "unitname", "")
								.setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
									@Override
									public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
										changePriceAndUnit(unitArr, position);
									}
								}).show();

					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// TO_SELECT_PTYPEPRICE returns a chosen price, whose name and price are shown and then recalculated.
		// REQUEST_TO_SELECT_SN returns scanned serial numbers. The base class sees every result afterwards,
		// whatever the code.
		if (resultCode == RESULT_OK ) {
			switch (requestCode) {
				case ConstResult.TO_SELECT_PTYPEPRICE:
					String mName = data.getExtras().getString("name");
					mBillDetailEditHolder.priceView.setTextValue(mName);
					String mRate = data.getExtras().getString("price");
					mBillDetailEditHolder.priceView.editValue.setText(mRate);
					// The model price is set before afterChange; afterChange then sets it again
					// from the field text and recomputes the dependent amounts.
					mBillDetailModel.setPrice(mRate);
					afterChange(mBillDetailEditHolder.priceView.editValue);
					break;
				case ConstResult.REQUEST_TO_SELECT_SN:
					ArrayList<BillSNModel> SNs = (ArrayList<BillSNModel>)data.getSerializableExtra("sns");
					afterScanOperator(mBillDetailModel, SNs);
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void afterScanOperator(DetailModel_Bill data, ArrayList<BillSNModel> sns){
		// Once the base has processed the scanned serial numbers, the quantity field is treated as
		// edited so totals, discount and tax amounts are recomputed from it.
		super.afterScanOperator(data, sns);
		afterChange(mBillDetailEditHolder.qtyView.editQty);
	}
	@Override
	protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> datas, int position) {
		BillPtypeQtyPriceDataModel priceModel = datas.get(position);
		// A missing or "0" unit on the line counts as unit 1, so the old unit rate can still be
		// looked up in the returned unit list.
		int currentunitTag = mBillDetailModel.getUnit().equals("") || mBillDetailModel.getUnit().equals("0") ? 1 : ComFunc.StringToInt(mBillDetailModel.getUnit());
		// Converts mPrice, the last accepted price in the old unit, into a price for the chosen
		// unit.
		double price = taxPriceConvert(getUnitRate(datas, currentunitTag), ComFunc.StringToDouble(mPrice), priceModel);
		String oldPrice = mBillDetailEditHolder.priceView.getValue();
		// The new price is tried on the model first. If calculateByPrice refuses it, the old price
		// text is restored and nothing else about the unit changes.
		mBillDetailModel.price = DecimalUtils.priceToZeroWithDouble(price);
		if(!mBillDetailModel.calculateByPrice(mContext)){
			mBillDetailModel.price = oldPrice;
			return;
		}
		mBillDetailModel.setBarcode(priceModel.getBarcode());
		mBillDetailModel.setAllqty(priceModel.getAllqty());
		mBillDetailModel.setStockqty(priceModel.getQty());
		// The header text is rebuilt because the barcode can differ between units.
		mBillDetailEditHolder.txtFullname.setText(
				stringWithFullname(mBillDetailModel.getFullname(),
						"商品编号：" + mBillDetailModel.getUsercode(),
						"商品条码：" + mBillDetailModel.getBarcode(),
						"规格型号：" + mBillDetailModel.getStandard(),
						mBillDetailModel.get_type()));
		mBillDetailEditHolder.qtyView.setUnit(priceModel.getUnitname(), priceModel.getUnit());
		mBillDetailModel.setUnit(priceModel.getUnit());
		// Unit and rate are stored before setFZQty so the auxiliary quantity is worked out for the
		// new unit.
		mBillDetailModel.setUnitrate(priceModel.getUnitrate());
		setFZQty(mBillDetailModel);

		mBillDetailEditHolder.edtDiscount.setText(priceModel.getDiscount());

		// A gift line keeps showing its zero price, so the converted price is written to the field
		// only for non-gift lines.
		if (!mBillDetailEditHolder.ckIsGift.isChecked()) {
			mBillDetailEditHolder.priceView.editValue.setText(ComFunc.priceToZero(price));
			mBillDetailEditHolder.priceView.editValue.setSelection(mBillDetailEditHolder.priceView.editValue.getText().toString().length());
		}
		setPtypeProperty();
		// Running afterChange on the price field recomputes total, discount and tax amounts and
		// updates mPrice for the next unit switch.
		afterChange(mBillDetailEditHolder.priceView.editValue);

	}

	/**
	 * Cleared during initData so that filling the fields does not trigger recalculation.
	 */
	private boolean enableCalculate = true;
	@Override
	protected void afterChange(EditText view) {
		if(!enableCalculate) return;
		// Re-entry guard: while this method rewrites dependent fields, any nested call made for
		// those fields returns at once. It is cleared on both exits below, and a missed reset
		// would stop every later recalculation.
		if(isChange){
			return;
		}
		isChange=true;
		String sValue=view.getText().toString();
		// A lone "-" (only when negatives are allowed), an empty string or a lone "." is an
		// unfinished number. It is left in the field without pattern checks, and the branches
		// below still pass it to the model.
		if((sValue.equals("-") && isnegtiveqty) || sValue.equals("")||sValue.equals(".")){
			view.setText(sValue);
			view.setSelection(sValue.length());
		}else{
			// Allowed decimals are 6 for the three price fields, 4 for quantity and discount, and
			// 2 for everything else such as totals and tax.
			int num=2;
			if(view==mBillDetailEditHolder.priceView.editValue || view==mBillDetailEditHolder.edtDiscountPrice || view==mBillDetailEditHolder.edtTaxPrice){
				num=6;
			}
			if(view==mBillDetailEditHolder.qtyView.editQty || view==mBillDetailEditHolder.edtDiscount ){
				num=4;
			}
			Pattern p= Pattern.compile(String.format(numberFormat, num, num));
			Matcher m=p.matcher(sValue);
			// Text that does not match is replaced by the text from before the edit. For example,
			// typing a third decimal into the total turns "12.34" back into "12.34", and nothing
			// is recalculated.
			if(!m.matches()) {
				view.setText(mBeforeChangeStr);
				view.setSelection(view.getText().toString().length());
				mPrice = mBillDetailEditHolder.priceView.getValue();
				isChange=false;
				return;
			}
			// Discount above 10 is cut to "10", and tax is held between 0 and 100. Any other field
			// whose absolute value exceeds 100000000 shows a toast and goes back to its previous
			// text.
			if(view==mBillDetailEditHolder.edtDiscount){
				if (ComFunc.StringToDouble(sValue) > 10)
					sValue="10";
				view.setText(sValue);
				view.setSelection(view.getText().toString().length());
			}else if(view==mBillDetailEditHolder.edtTax){
				double qty = ComFunc.StringToDouble(sValue);
				if (qty > 100)
					sValue="100";
				else if(qty<0)
					sValue="0";
				view.setText(sValue);
				view.setSelection(view.getText().toString().length());
			}else if(Math.abs(ComFunc.StringToDouble(sValue)) > 100000000){
				ToastUtils.getInstance().show(view.getContext(), getRString(com.telvolia.core.R.string.totallimit_hint));
				sValue=mBeforeChangeStr;
				view.setText(sValue);
				view.setSelection(view.getText().toString().length());
			}
		}

		// Each branch hands the edited value to the model's matching calculateBy method and
		// refreshes only the fields that depend on it. When the model rejects the value, the
		// previous text is restored and the model is recalculated from it.
		if(view==mBillDetailEditHolder.priceView.editValue){
			mBillDetailModel.setPrice(sValue);
			if(!mBillDetailModel.calculateByPrice(SaleTypeDetailEditfromv300.this)){
				mBillDetailEditHolder.priceView.setValue(mBeforeChangeStr);
				mBillDetailModel.setPrice(mBeforeChangeStr);
				mBillDetailModel.calculateByPrice(SaleTypeDetailEditfromv300.this);
			}
			mBillDetailEditHolder.editTotal.setText( ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
			mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
			mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
			mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
			mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
			mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
		}else if(view==mBillDetailEditHolder.qtyView.editQty){
			mBillDetailModel.setQty(sValue);
			if(!mBillDetailModel.calculateByinputqty(SaleTypeDetailEditfromv300.this)){
				mBillDetailEditHolder.qtyView.setValue(mBeforeChangeStr);
				mBillDetailModel.setQty(mBeforeChangeStr);
				mBillDetailModel.calculateByinputqty(SaleTypeDetailEditfromv300.this);
			}
			// Changing the quantity also updates the auxiliary quantity, which price or total
			// edits do not.
			setFZQty(mBillDetailModel);
			mBillDetailEditHolder.editTotal.setText( ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
			mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
			mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
			mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
			mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
			mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
		}else if(view==mBillDetailEditHolder.editTotal){
			mBillDetailModel.setTotal(sValue);
			if(!mBillDetailModel.calculateByTotal()){
				mBillDetailEditHolder.editTotal.setText(mBeforeChangeStr);
				mBillDetailModel.setTotal(mBeforeChangeStr);
				mBillDetailModel.calculateByTotal();
			}
			mBillDetailEditHolder.priceView.setValue(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
			mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
			mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
			mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
			mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
			mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
		}else if(view==mBillDetailEditHolder.edtDiscount){
			mBillDetailModel.setDiscount(sValue);
			// On a rejected discount, the field shows the model's own discount instead of the text
			// from before the edit, and the model is not recalculated again.
			if(!mBillDetailModel.calculateByDiscount()){
				mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
			}
			mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
			mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
			mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
			mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
			mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
		}else if(view==mBillDetailEditHolder.edtDiscountPrice){
			mBillDetailModel.setDiscountprice(sValue);
			if(!mBillDetailModel.calculateByDiscountPrice(SaleTypeDetailEditfromv300.this)){
				mBillDetailEditHolder.edtDiscountPrice.setText(mBeforeChangeStr);
				mBillDetailModel.setDiscountprice(mBeforeChangeStr);
				mBillDetailModel.calculateByDiscountPrice(SaleTypeDetailEditfromv300.this);
			}
			// Editing the discounted price leaves price and total alone and recomputes the
			// discount rate, shown with up to four decimals.
			mBillDetailEditHolder.edtDiscount.setText(ComFunc.DataToEmptyFourPoint(DecimalUtils.stringToDouble(mBillDetailModel.getDiscount())));
			mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
			mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
			mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
			mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
		}else if(view==mBillDetailEditHolder.edtDiscountTotal){
			mBillDetailModel.setDiscounttotal(sValue);
			if(!mBillDetailModel.calculateByDiscountTotal(SaleTypeDetailEditfromv300.this)){
				mBillDetailEditHolder.edtDiscountTotal.setText(mBeforeChangeStr);
				mBillDetailModel.setDiscounttotal(mBeforeChangeStr);
				mBillDetailModel.calculateByDiscountTotal(SaleTypeDetailEditfromv300.this);
			}
			mBillDetailEditHolder.priceView.setValue(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
			mBillDetailEditHolder.editTotal.setText( ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
			mBillDetailEditHolder.edtDiscount.setText(ComFunc.DataToEmptyFourPoint(DecimalUtils.stringToDouble(mBillDetailModel.getDiscount())));
			mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
			mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
			mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
			mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
		}else if(view==mBillDetailEditHolder.edtTax){
			mBillDetailModel.setTax(sValue);
			if(!mBillDetailModel.calculateByTax()){
				mBillDetailEditHolder.edtTax.setText(mBillDetailModel.getTax());
			}
			mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
			mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
			mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
		}else if(view==mBillDetailEditHolder.edtTaxPrice){
			mBillDetailModel.setTaxprice(sValue);
			if(!mBillDetailModel.calculateByTaxPrice(mContext)){
				mBillDetailEditHolder.edtTaxPrice.setText(mBeforeChangeStr);
				mBillDetailModel.setTaxprice(mBeforeChangeStr);
				mBillDetailModel.calculateByTaxPrice(mContext);
			}
			mBillDetailEditHolder.priceView.setValue(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
			mBillDetailEditHolder.editTotal.setText( ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
			mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
			mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
			mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
			mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
		}else if(view==mBillDetailEditHolder.edtTaxTotal){
			mBillDetailModel.setTaxtotal(sValue);
			if(!mBillDetailModel.calculateByTaxTotal(SaleTypeDetailEditfromv300.this)){
				mBillDetailEditHolder.edtTaxTotal.setText(mBeforeChangeStr);
				mBillDetailModel.setTaxtotal(mBeforeChangeStr);
				mBillDetailModel.calculateByTaxTotal(SaleTypeDetailEditfromv300.this);
			}
			// Editing the tax amount changes the tax rate, tax price and the combined total, but
			// leaves price, total and discount fields untouched.
			mBillDetailEditHolder.edtTax.setText(ComFunc.TotalZeroToZero(mBillDetailModel.getTax()));
			mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
			mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
		}else if(view==mBillDetailEditHolder.edtTax_Total){
			mBillDetailModel.setTax_total(sValue);
			// This is the only branch with no rejection path, so every value of the combined total
			// reaches the model and all other amounts are derived from it.
			mBillDetailModel.calculateByTax_Total();

			mBillDetailEditHolder.priceView.setValue(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
			mBillDetailEditHolder.editTotal.setText( ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
			mBillDetailEditHolder.edtDiscount.setText(ComFunc.DataToEmptyFourPoint(DecimalUtils.stringToDouble(mBillDetailModel.getDiscount())));
			mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
			mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
			mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
			mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
		}
		// Keeps mPrice in step with the price field after every accepted edit, since
		// changePriceAndUnit converts from it.
		mPrice = mBillDetailEditHolder.priceView.getValue();
		isChange=false;
	}
}
