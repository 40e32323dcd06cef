/*
 * Builds and runs the header part of a purchase-return bill screen. addNdxView creates the money
 * fields, the receipt-account selector and the optional department, handler and custom fields,
 * filled from billNdxModel and gated by billConfigModel. beforeSaveBill copies the edited values
 * back into billNdxModel, and checkValidity checks the amounts. packageBillTitle and
 * packageBillDetail then turn the model and billDetailList into JSON for the method named by
 * getSubmitBillMethod. The discount and payable fields exist only when the "buybackbilladdwtype"
 * setting is true, and every later method branches on that same setting. The methods that read
 * views assume addNdxView has already created them.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nordenia.business.bills.AttachmentChooseActivity;
import com.nordenia.business.bills.billinterface.BaseBillTitle;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbgmpadp.R;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.CustomKeyboard;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseBackBillTitleActivity extends
		BaseBillTitle<NdxModel_PurchaseBackBill, DetailModel_PurchaseBackBill> {

	/**
	 * Text views for the summary and up to five user-defined fields. The custom ones stay null
	 * unless the matching billConfigModel flag is on, and every later read of them is guarded by
	 * the same flag.
	 */
	private BaseTextEditView commentEView, custom01EView, custom02EView, custom03EView, custom04EView,
			custom05EView;
	/**
	 * dtypeISView and etypISView are created only when billConfigModel.dtype or etype is true.
	 * receiptCodeISView is visible only while the selected receipt account has a QR code.
	 */
	private BaseInfoSelectorView dtypeISView, etypISView, receiptISView, receiptCodeISView;
	/**
	 * wtypeWEView and realTotalMEView are created only when preferentialRights() is true;
	 * otherwise they stay null.
	 */
	private BaseMoneyEditView totalTotalMEView, wtypeWEView, realTotalMEView, receiptTotalMEView;
	/**
	 * Rebuilt on every onResume by initCustomKeyboard and read by onKeyDown.
	 */
	private CustomKeyboard customKeyboard;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("采购退货单");
		ActivityManager.getInstance().addActivity("PurchaseBackBillTitle", this);
	}

	/**
	 * 判断是否有优惠金额的权限
	 */
	private boolean preferentialRights() {
		// Read from AppSetting on each call. addNdxView, beforeSaveBill, checkValidity,
		// packageBillTitle and initCustomKeyboard all branch on this value, and the nullable
		// discount views are only touched on the true branch or behind a null check.
		boolean buybackbilladdwtype = AppSetting.getAppSetting().getBool("buybackbilladdwtype");
		return buybackbilladdwtype;

	}

	@Override
	public void addNdxView(ViewGroup root) {
		// 合计金额
		totalTotalMEView = ViewCommon.addMoneyEditView(this, "合计金额", false);
		// Disables both the wrapper and its inner edit text, so the bill total is display-only.
		totalTotalMEView.setEnabled(false);
		totalTotalMEView.editValue.setEnabled(false);
		// When viewPrice is false, amounts are shown as cipher text; the same rule is applied to
		// every money field below.
		totalTotalMEView.setIsShowCipherText(!viewPrice);
		totalTotalMEView.setValueTextColor(getResources().getColor(R.color.themecolor_lightdarkblue));
		totalTotalMEView.setValue(billNdxModel.getBilltotal());
		root.addView(totalTotalMEView);
		if (preferentialRights()) {
			// One watcher with two decimal places serves both the discount and the payable fields.
			// Finishing an edit in one sets the other to bill total minus the typed value, passed
			// through ComFunc.totalToZero. Example: with a bill total of 500, typing discount 30
			// sets payable to 470, and typing payable 480 sets discount to 20.
			DecimalTextWhatcher whatcher = new DecimalTextWhatcher();
			// 优惠金额
			wtypeWEView = ViewCommon.addMoneyEditView(this, "优惠金额", false);
			whatcher.addTarget(wtypeWEView.editValue, new DecimalTextWhatcher.WatcherConfig(2,
					new DecimalTextWhatcher.Callback() {
						@Override
						public void onChangeFinished(EditText editText, String numberString) {
							// Refers to realTotalMEView, which is assigned a few lines below; the
							// field is read when the callback runs, not when it is created.
							realTotalMEView.setValue(ComFunc.totalToZero(ComFunc.StringToDouble(billNdxModel.getBilltotal())
									- ComFunc.StringToDouble(numberString)));
						}
					}));
			wtypeWEView.setIsShowCipherText(!viewPrice);
			wtypeWEView.setValue(billNdxModel.getWtypetotal());
			root.addView(wtypeWEView);
			// 应付金额
			realTotalMEView = ViewCommon.addMoneyEditView(this, "应付金额", false);
			whatcher.addTarget(realTotalMEView.editValue, new DecimalTextWhatcher.WatcherConfig(2,
					new DecimalTextWhatcher.Callback() {
						@Override
						public void onChangeFinished(EditText editText, String numberString) {
							wtypeWEView.setValue(ComFunc.totalToZero(ComFunc.StringToDouble(billNdxModel.getBilltotal())
									- ComFunc.StringToDouble(numberString)));
						}
					}));
			
			realTotalMEView.setIsShowCipherText(!viewPrice);
			realTotalMEView.setValue(billNdxModel.getRealtotal());
			root.addView(realTotalMEView);
		}
		// 收款金额
		receiptTotalMEView = ViewCommon.addMoneyEditView(this, "收款金额", false);
		// Limits the receipt amount to two decimals, and the input type sets the signed-number
		// flag.
		receiptTotalMEView.editValue.addTextChangedListener(new DecimalTextWhatcher(receiptTotalMEView.editValue,
				true, 2,false,true));
		receiptTotalMEView.editValue.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED);
		receiptTotalMEView.setIsShowCipherText(!viewPrice);
		receiptTotalMEView.setValue(billNdxModel.getSettletotal());
		root.addView(receiptTotalMEView);
		
		// Prefilled with the stored stypeid and sfullname. Selection changes here drive
		// receiptCodeISView's visibility through onSelectClickListener.
		receiptISView = ViewCommon.addPayATypeSelect(this, "收款账户", false);
		receiptISView.setSelectorTitle("收款账户选择");
		receiptISView.setOnSelectClickListener(onSelectClickListener);
		receiptISView.setName(billNdxModel.getSfullname());
		receiptISView.setValue(billNdxModel.getStypeid());
		root.addView(receiptISView);
		// The tag is what onSelectClick checks to recognise a tap on this view. The view starts
		// hidden and is shown only if the prefilled account has a QR code.
		receiptCodeISView = ViewCommon.addATypeSelect(this, "收款码", false);
		receiptCodeISView.setTag("receiptCodeISView");
		receiptCodeISView.setImgPhotoVisible(true);
		receiptCodeISView.setOnSelectClickListener(onSelectClickListener);
		root.addView(receiptCodeISView);
		receiptCodeISView.setVisibility(View.GONE);
		if(AttachmentChooseActivity.hasQrCode(receiptISView.getValue())){
			receiptCodeISView.setVisibility(View.VISIBLE);
		}

		// 部门
		if (billConfigModel.dtype) {
			dtypeISView = ViewCommon.addDTypeSelect(this, "部门", false);
			dtypeISView.setName(billNdxModel.getDfullname());
			dtypeISView.setValue(billNdxModel.getDtypeid());
			root.addView(dtypeISView);
		}
		// 经办人
		if (billConfigModel.etype) {
			etypISView = ViewCommon.addETypeSelect(this, "经办人", false);
			etypISView.setName(billNdxModel.getEfullname());
			etypISView.setValue(billNdxModel.getEtypeid());
			root.addView(etypISView);
		}
		// 备注
		commentEView = ViewCommon.addTextEditView(this, "备注", false);
		commentEView.setValue(billNdxModel.getSummary());
		root.addView(commentEView);
		// 自定义项
		if (billConfigModel.userdefined01) {
			custom01EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
			custom01EView.setValue(billNdxModel.userdefined01);
			root.addView(custom01EView);
		}
		if (billConfigModel.userdefined02) {
			custom02EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
			custom02EView.setValue(billNdxModel.userdefined02);
			root.addView(custom02EView);
		}
		if (billConfigModel.userdefined03) {
			custom03EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
			custom03EView.setValue(billNdxModel.userdefined03);
			root.addView(custom03EView);
		}
		if (billConfigModel.userdefined04) {
			custom04EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
			custom04EView.setValue(billNdxModel.userdefined04);
			root.addView(custom04EView);
		}
		if (billConfigModel.userdefined05) {
			custom05EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
			custom05EView.setValue(billNdxModel.userdefined05);
			root.addView(custom05EView);
		}

	}
	/**
	 * A single listener shared by both selectors. A tap on the view tagged "receiptCodeISView"
	 * opens the QR code of the account currently chosen in receiptISView.
	 */
	private RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>(){
		@Override public void onSelectClick(View view) { if((view.getTag()).equals("receiptCodeISView")){ AttachmentChooseActivity.showQrCode(PurchaseBackBillTitleActivity.this, receiptISView.getValue());
			}
		}
		@Override public void onAfterSelectClick(View view, String code, String name,
				BaseInfoModel baseInfoModel) {
			// After a new receipt account is picked, the QR-code row is shown or hidden to match
			// whether that account has a code.
			if(view==receiptISView){
				if(AttachmentChooseActivity.hasQrCode(receiptISView.getValue())){
					receiptCodeISView.setVisibility(View.VISIBLE);
				}else{
					receiptCodeISView.setVisibility(View.GONE);
				}
			}
		}
		@Override 
		public void onAfterLongClick(View view){
			// A long press on the receipt-account selector always hides the QR-code row.
			if(view==receiptISView){
				receiptCodeISView.setVisibility(View.GONE);
			}
		}
	};

	@Override
	protected String getSubmitBillMethod() {
		return "submitbuybackbill";
	}

	@Override
	protected void beforeSaveBill() {
		// Copies view values back into billNdxModel under the same flags that created the views,
		// so a view that was never built is never read.
		if (billConfigModel.dtype) {
			billNdxModel.dtypeid = dtypeISView.getValue();
			billNdxModel.dfullname = dtypeISView.getName();
		}
		if (billConfigModel.etype) {
			billNdxModel.etypeid = etypISView.getValue();
			billNdxModel.efullname = etypISView.getName();
		}
		// With discount rights, discount and payable come from the views, and a zero payable is
		// passed through TotalZeroToEmpty. Without rights, payable is recomputed from the stored
		// discount: a total of 300 with a stored discount of 50 gives 250.
		if (preferentialRights()) {
			billNdxModel.wtypetotal = wtypeWEView.getValue();
			billNdxModel.realtotal = ComFunc.TotalZeroToEmpty(realTotalMEView.getValue());
		} else {// 无优惠权限：实收金额=合计金额-优惠金额
			billNdxModel.realtotal = ComFunc.totalToZero(ComFunc.StringToDouble(billNdxModel.getBilltotal())
					- ComFunc.StringToDouble(billNdxModel.wtypetotal));
		}
		// The receipt account and amount are kept only if the amount is non-zero and an account is
		// chosen. Otherwise sfullname and settletotal are blanked; stypeid is left as is, but
		// packageBillTitle sends it as empty under the same check.
		if (shouldSaveReceiptData()) {
			billNdxModel.sfullname = receiptISView.getName();
			billNdxModel.stypeid = receiptISView.getValue();
			billNdxModel.settletotal = ComFunc.TotalZeroToEmpty(receiptTotalMEView.getValue());
		} else {
			billNdxModel.sfullname = "";
			billNdxModel.settletotal = "";
		}
		billNdxModel.summary = commentEView.getValue();
		if (billConfigModel.userdefined01) {
			billNdxModel.userdefined01 = custom01EView.getValue();
		}
		if (billConfigModel.userdefined02) {
			billNdxModel.userdefined02 = custom02EView.getValue();
		}
		if (billConfigModel.userdefined03) {
			billNdxModel.userdefined03 = custom03EView.getValue();
		}
		if (billConfigModel.userdefined04) {
			billNdxModel.userdefined04 = custom04EView.getValue();
		}
		if (billConfigModel.userdefined05) {
			billNdxModel.userdefined05 = custom05EView.getValue();
		}

	}

	@Override
	public boolean checkValidity() {
		// Amounts come from the views when discount rights exist, otherwise from the model values
		// computed in beforeSaveBill.
		double WTypeTotal, RealTotal;
		if (preferentialRights()) {
			WTypeTotal = ComFunc.StringToDouble(wtypeWEView.getValue());
			RealTotal = ComFunc.StringToDouble(realTotalMEView.getValue());
		} else {
			WTypeTotal = ComFunc.StringToDouble(billNdxModel.getWtypetotal());
			RealTotal = ComFunc.StringToDouble(billNdxModel.getRealtotal());
		}
		// A negative payable is rejected. A discount may be negative, but its magnitude is capped
		// at 100000000: -5 passes, while 100000001 or -100000001 fails. Payable has the same upper
		// cap.
		if (RealTotal < 0) {
			showToast("应收金额不能为负数");
			return false;
		}
		if (Math.abs(WTypeTotal) > 100000000) {
			showToast("优惠金额输入值超过允许范围，请重新输入");
			return false;
		}
		if (RealTotal > 100000000) {
			showToast("实收金额输入值超过允许范围，请重新输入");
			return false;
		}
		return true;
	}

	@Override
	public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {
		JSONObject billTitle = new JSONObject();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// New bills are stamped with today's date in yyyy-MM-dd form; modified bills keep
			// their stored billdate.
			if (!isModifyBill) {
				billNdxModel.billdate = sDateFormat.format(new Date());
			}
			billTitle.put("hintcode", hintcode);
			billTitle.put("timestamp", billNdxModel.getTimestamp());
			billTitle.put("_typevalue", billNdxModel.get_typevalue());
			billTitle.put("vchcode", billNdxModel.getVchcode());
			billTitle.put("date", billNdxModel.getBilldate());
			billTitle.put("btypeid", billNdxModel.getBtypeid());
			billTitle.put("externalvchcode", billNdxModel.externalvchcode);
			billTitle.put("externalvchtype", billNdxModel.externalvchtype);
			billTitle.put("ktypeid", billNdxModel.getKtypeid());
			// Without discount rights the discount is sent as empty. Payable is always sent from
			// the model as set in beforeSaveBill.
			if (preferentialRights()) {
				billTitle.put("wtypetotal", billNdxModel.getWtypetotal());
				billTitle.put("realtotal", billNdxModel.getRealtotal());
			} else {
				billTitle.put("wtypetotal", "");
				billTitle.put("realtotal", billNdxModel.getRealtotal());
			}
			// shouldSaveReceiptData is re-evaluated against the current views, so stypeid and
			// settletotal are either both sent or both blanked.
			if (shouldSaveReceiptData()) {
				billTitle.put("stypeid", billNdxModel.getStypeid());
				billTitle.put("settletotal", billNdxModel.getSettletotal());
			} else {
				billTitle.put("stypeid", "");
				billTitle.put("settletotal", "");
			}

			billTitle.put("etypeid", billNdxModel.getEtypeid());
			billTitle.put("dtypeid", billNdxModel.getDtypeid());
			billTitle.put("summary", billNdxModel.getSummary());
			// The "billtotal" key carries getBilltaxtotal, not the getBilltotal value shown on
			// screen.
			billTitle.put("billtotal", billNdxModel.getBilltaxtotal());// 单据总金额
			billTitle.put("_type", billNdxModel.get_type());
			billTitle.put("guid", billNdxModel.getGuid());
			billTitle.put("again", again);
			billTitle.put("userdefined01", billNdxModel.getUserdefined01());
			billTitle.put("userdefined02", billNdxModel.getUserdefined02());
			billTitle.put("userdefined03", billNdxModel.getUserdefined03());
			billTitle.put("userdefined04", billNdxModel.getUserdefined04());
			billTitle.put("userdefined05", billNdxModel.getUserdefined05());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return billTitle;
	}

	@Override
	public JSONArray packageBillDetail() {
		JSONArray billDetailArr = new JSONArray();
		JSONObject billDetailObj;
		// Each detail row becomes one object. If a put throws, that row's object is never
		// appended, so the array simply lacks it.
		for (DetailModel_PurchaseBackBill billDetailModel : billDetailList) {
			billDetailObj = new JSONObject();
			try {
				billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
				billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
				billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
				billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());
				billDetailObj.put("_typeid", billDetailModel.get_typeid());
				billDetailObj.put("externalvchcode", billDetailModel.getExternalvchcode());
				billDetailObj.put("externaldlyorder", billDetailModel.getExternaldlyorder());
				billDetailObj.put("unit", billDetailModel.getUnit());
				billDetailObj.put("qty", billDetailModel.getQty());
				billDetailObj.put("price", billDetailModel.getPrice());
				billDetailObj.put("total", billDetailModel.getTotal());
				billDetailObj.put("discountprice", billDetailModel.getDiscountprice());
				billDetailObj.put("discounttotal", billDetailModel.getDiscounttotal());
				billDetailObj.put("discount", billDetailModel.getDiscount());
				billDetailObj.put("tax", billDetailModel.getTax());
				billDetailObj.put("taxprice", billDetailModel.getTaxprice());
				billDetailObj.put("tax_total", billDetailModel.getTax_total());
				billDetailObj.put("taxtotal", billDetailModel.getTaxtotal());
				billDetailObj.put("comment", billDetailModel.getComment());
				billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());
				billDetailObj.put("gift", billDetailModel.getGift());
				billDetailObj.put("blockno", billDetailModel.getBlockno());
				billDetailObj.put("prodate", billDetailModel.getProdate());
				billDetailObj.put("productdate", billDetailModel.getProductdate());
				// The expiry date is sent under the key "deadlinedate".
				billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());
				billDetailObj.put("freedom01", billDetailModel.getFreedom01());
				billDetailObj.put("freedom02", billDetailModel.getFreedom02());
				billDetailObj.put("freedom03", billDetailModel.getFreedom03());
				billDetailObj.put("freedom04", billDetailModel.getFreedom04());
				billDetailObj.put("freedom05", billDetailModel.getFreedom05());
				billDetailObj.put("userdefined01", billDetailModel.getUserdefined01());
				billDetailObj.put("userdefined02", billDetailModel.getUserdefined02());
				billDetailObj.put("userdefined03", billDetailModel.getUserdefined03());
				billDetailObj.put("userdefined04", billDetailModel.getUserdefined04());
				billDetailObj.put("userdefined05", billDetailModel.getUserdefined05());
				// Property ids are added only when props are enabled and both ids are non-null.
				// unitrate is likewise added only when non-null, so otherwise those keys are
				// absent.
				if (AppSetting.getAppSetting().getUsePropsBool()) {
					if (billDetailModel.getPropid1() != null && billDetailModel.getPropid2() != null) {
						billDetailObj.put("propid1", billDetailModel.getPropid1());
						billDetailObj.put("propid2", billDetailModel.getPropid2());
					}
				}
				if (billDetailModel.getUnitrate() != null) {
					billDetailObj.put("unitrate", billDetailModel.getUnitrate());
				}
				billDetailArr.put(billDetailObj);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return billDetailArr;
	}

	/** 是否保存收款数据 */
	private boolean shouldSaveReceiptData() {
		// Both conditions must hold. Example: an amount of "0" with an account chosen gives false,
		// and 100 with no account also gives false.
		return ComFunc.StringToDouble(receiptTotalMEView.getValue()) != 0d
				&& !StringUtils.isNullOrEmpty(receiptISView.getValue());
	}
	
	/**
	 * Runs on every resume. The null checks are needed because the discount views exist only with
	 * discount rights. The receipt field is registered through addExtraEditText, and prepare is
	 * called once all fields are added.
	 */
	protected void initCustomKeyboard() {
		customKeyboard = new CustomKeyboard(this);
		if(wtypeWEView!=null){
			customKeyboard.addEditText(wtypeWEView.editValue);
		}
		if(realTotalMEView!=null){
			customKeyboard.addEditText(realTotalMEView.editValue);
		}
		customKeyboard.addExtraEditText(receiptTotalMEView.editValue);
		customKeyboard.prepare();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the custom keyboard is open, Back only hides it and returns without passing the
		// event to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK && customKeyboard.isShowing()) {
			customKeyboard.hide(true);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Called after super.onResume. It dereferences receiptTotalMEView, so addNdxView must
		// already have run.
		initCustomKeyboard();
	}
}
