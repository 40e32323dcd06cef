/*
 * Edit screen for the header of an "other outbound stock" bill. getIntentData loads the bill model
 * from the launching intent and sets the submit method, save permission and stock type. initData
 * copies the model into the views. At save time, saveCheck validates the input, beforeSaveBill
 * writes the view values back into the shared billNdxModel, and packageBillTitle and
 * packageBillDetail turn that model and billDetailList into JSON. The title JSON reads what
 * beforeSaveBill stored, so beforeSaveBill has to run first for edits to reach it. The Home
 * action-bar button and the Back key finish at once only when nothing has been entered; otherwise
 * they ask for confirmation.
 */
package com.nordenia.business.bills.billactivity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ComFunc;
import com.telvolia.core.view.dialog.NormalDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他出库单
 */
public class OtherOutStockBillTitle extends OtherStockTypeTitle {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("其他出库单");
		ActivityManager.getInstance().addActivity("OtherOutStockBillTitle", this);
	}

	@Override
	protected void initView() {
		super.initView();
		
		tvStockTypeTitle.setText(R.string.outstocktype);
	}

	@Override
	protected void getIntentData() {
		// The model is cast and stored before super.getIntentData() runs, so the superclass code
		// in that call can already use it. An extra of any other type throws ClassCastException
		// here.
		billNdxModel = (NdxModel_OtherOutInStockBill) getIntent()
				.getSerializableExtra("billndxmodel");

		super.getIntentData();
		// These are set after the super call, so they replace any values the superclass assigned
		// for the submit method name, the save permission key and the stock type.
		method = "submitoutstorageotherbill";
		savePermission = RecheckMenuJur.getBillSaveJur("outstorageotherbill");
		// 单据类型
		stockType = 2;
	}
	
	@Override
	protected void initData() {

		super.initData();
		// The out-stock type keeps its display name as text and its id as the view tag.
		// beforeSaveBill reads both back from the view.
		edtTotalTotal.setText(((NdxModel_OtherOutInStockBill) billNdxModel).getBilltotal());
		tvStockType.setText(((NdxModel_OtherOutInStockBill) billNdxModel).getOfullname());
		tvStockType.setTag(((NdxModel_OtherOutInStockBill) billNdxModel).getOtypeid());

		// 单据摘要
		edtComment.setText(billNdxModel.getSummary());

	}
	
	@Override
	protected void onItemLongClickDelete(int viewId) {
		super.onItemLongClickDelete(viewId);

		// Each case clears the id and the display name together, so the model never holds a name
		// without its id.
		if (viewId == llytStockType.getId()) {// 清除出库类型
			((NdxModel_OtherOutInStockBill) billNdxModel).ofullname = "";
			((NdxModel_OtherOutInStockBill) billNdxModel).otypeid = "";
		} else if (viewId == llytDepartment.getId()) {// 清除部门
			((NdxModel_OtherOutInStockBill) billNdxModel).dtypeid = "";
			((NdxModel_OtherOutInStockBill) billNdxModel).dfullname = "";
		} else if (viewId == llytEtype.getId()) {// 清除业务员
			((NdxModel_OtherOutInStockBill) billNdxModel).etypeid = "";
			((NdxModel_OtherOutInStockBill) billNdxModel).efullname = "";
		}
	}
	
	@Override
	protected void showViewByConfig() {
		super.showViewByConfig();
		
		// When read-only, the custom fields, the comment and submit are disabled on top of what
		// the superclass configures.
		if (isReadOnly) {
			edtCustom01.setEnabled(false);
			edtCustom02.setEnabled(false);
			edtCustom03.setEnabled(false);
			edtCustom04.setEnabled(false);
			edtCustom05.setEnabled(false);
			edtComment.setEnabled(false);
			btnSubmit.setEnabled(false);
			
		} 
	}
	
	@Override
	protected Intent afterSubmitSuccess(Intent intent, JSONObject result)
			throws JSONException {
		// Sends the server's voucher code back in the result intent. getJSONObject/getString throw
		// JSONException when "json" or "vchcode" is missing, and the declared throws clause passes
		// that on to the caller.
		intent.putExtra("outstorageotherbill",
				result.getJSONObject("json").getString("vchcode"));
		return intent;
	}
	
	@Override
	protected boolean saveCheck() {
		// The checks run in order: read-only, then amount range, then out-stock type. The first
		// failure shows a toast and blocks the save.
		if (billNdxModel.isReadOnly) {
			return false;
		}
		String totalSum = edtTotalTotal.getText().toString();
		// The limit is 100000 * 1000 = 100,000,000, which still fits in an int. A total of
		// 150000000 or -150000000 is rejected, while exactly 100000000 passes.
		if (ComFunc.totalToZeroReturnDouble(totalSum) > 100000 * 1000
				|| ComFunc.totalToZeroReturnDouble(totalSum) < -100000 * 1000) {
			showToast("金额超过系统允许值");
			return false;
		}
		// The type is required by its displayed text, not by its tag id.
		if (tvStockType.getText().toString().equals("")) {
			showToast("请选择出库类型");
			return false;
		}

		return true;
	}
	
	@Override
	protected void beforeSaveBill() {
		
		super.beforeSaveBill();
		
		((NdxModel_OtherOutInStockBill) billNdxModel).billtotal = ComFunc
				.TotalZeroToEmpty(edtTotalTotal.getText().toString());

		((NdxModel_OtherOutInStockBill) billNdxModel).otypeid = tvStockType
				.getTag() + "";
		((NdxModel_OtherOutInStockBill) billNdxModel).ofullname = tvStockType
				.getText().toString();
		((NdxModel_OtherOutInStockBill) billNdxModel).userdefinedname01 = tv_userdefinename01.getText().toString();
		((NdxModel_OtherOutInStockBill) billNdxModel).userdefinedname02 = tv_userdefinename02.getText().toString();
		((NdxModel_OtherOutInStockBill) billNdxModel).userdefinedname03 = tv_userdefinename03.getText().toString();
		((NdxModel_OtherOutInStockBill) billNdxModel).userdefinedname04 = tv_userdefinename04.getText().toString();
		((NdxModel_OtherOutInStockBill) billNdxModel).userdefinedname05 = tv_userdefinename05.getText().toString();

		// The custom values and the summary are copied last, so the model mirrors the screen when
		// packaging starts.
		billNdxModel.userdefined01 = edtCustom01.getText().toString();
		billNdxModel.userdefined02 = edtCustom02.getText().toString();
		billNdxModel.userdefined03 = edtCustom03.getText().toString();
		billNdxModel.userdefined04 = edtCustom04.getText().toString();
		billNdxModel.userdefined05 = edtCustom05.getText().toString();
		billNdxModel.summary = edtComment.getText().toString();
	}

	@Override
	protected JSONObject packageBillTitle(String again, String hintcode) {
		JSONObject billTitle = new JSONObject();
		try {
			// Only a new bill gets today's date, formatted yyyy-MM-dd. An edited bill keeps the
			// date it already had.
			if (!isModifyBill) {
				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd");
				billNdxModel.billdate = sDateFormat.format(new Date());
			}

			// The summary is read straight from edtComment, not from the model. If a put throws,
			// the keys after it are not added, and the partly filled object is still returned.
			billTitle.put("hintcode", hintcode);
			billTitle.put("timestamp", billNdxModel.getTimestamp());
			billTitle.put("_typevalue", billNdxModel.get_typevalue());
			billTitle.put("vchcode", billNdxModel.getVchcode());
			billTitle.put("date", billNdxModel.getBilldate());
			billTitle.put("bctypeid", ((NdxModel_OtherOutInStockBill) billNdxModel).getBctypeid());
			billTitle.put("externalvchcode", billNdxModel.externalvchcode);
			billTitle.put("externalvchtype", billNdxModel.externalvchtype);
			billTitle.put("ktypeid", ((NdxModel_OtherOutInStockBill) billNdxModel).ktypeid);
			billTitle.put("otypeid", ((NdxModel_OtherOutInStockBill) billNdxModel).getOtypeid());
			billTitle.put("etypeid", billNdxModel.getEtypeid());
			billTitle.put("dtypeid", billNdxModel.getDtypeid());
			billTitle.put("summary", edtComment.getText().toString());

			billTitle.put("billtotal", ((NdxModel_OtherOutInStockBill) billNdxModel).getBilltotal());
			billTitle.put("_type", billNdxModel.get_type());
			billTitle.put("guid", billNdxModel.getGuid());
			billTitle.put("again", again);

			billTitle.put("userdefined01", billNdxModel.getUserdefined01());
			billTitle.put("userdefined02", billNdxModel.getUserdefined02());
			billTitle.put("userdefined03", billNdxModel.getUserdefined03());
			billTitle.put("userdefined04", billNdxModel.getUserdefined04());
			billTitle.put("userdefined05", billNdxModel.getUserdefined05());


			billTitle.put("specifycost", ((NdxModel_OtherOutInStockBill) billNdxModel).getSpecifycost());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return billTitle;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected JSONArray packageBillDetail() {
		JSONArray billDetailArr = new JSONArray();
		// Each detail row becomes one JSON object. The model's expiredate is sent under the key
		// "deadlinedate".
		for (DetailModel_OtherOutInStockBill billDetailModel : (ArrayList<DetailModel_OtherOutInStockBill>) billDetailList) {
			JSONObject billDetailObj = new JSONObject();
			try {
				billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
				billDetailObj.put("wlbcustom01",
						billDetailModel.getWlbcustom01());
				billDetailObj.put("wlbcustom02",
						billDetailModel.getWlbcustom02());
				billDetailObj.put("wlbcustom03",
						billDetailModel.getWlbcustom03());
				billDetailObj.put("_typeid", billDetailModel.get_typeid());
				billDetailObj.put("unit", billDetailModel.getUnit());
				billDetailObj.put("qty", billDetailModel.getQty());
				billDetailObj.put("price", billDetailModel.getPrice());
				billDetailObj.put("total", billDetailModel.getTotal());
				billDetailObj.put("comment", billDetailModel.getComment());
				billDetailObj.put("snrelationdlyorder",
						billDetailModel.getSnrelationdlyorder());
				billDetailObj.put("gift", billDetailModel.getGift());
				billDetailObj.put("blockno", billDetailModel.getBlockno());
				billDetailObj.put("prodate", billDetailModel.getProdate());

				billDetailObj.put("productdate",
						billDetailModel.getProductdate());
				billDetailObj.put("deadlinedate",
						billDetailModel.getExpiredate());

				billDetailObj.put("freedom01", billDetailModel.getFreedom01());
				billDetailObj.put("freedom02", billDetailModel.getFreedom02());
				billDetailObj.put("freedom03", billDetailModel.getFreedom03());
				billDetailObj.put("freedom04", billDetailModel.getFreedom04());
				billDetailObj.put("freedom05", billDetailModel.getFreedom05());

				// The "unitrate" key is left out entirely when the row has no unit rate.
				if (billDetailModel.getUnitrate() != null) {
					billDetailObj.put("unitrate",
							billDetailModel.getUnitrate());
				}
				
				// The append sits inside the try, so a row whose put throws is skipped rather than
				// sent half filled.
				billDetailArr.put(billDetailObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return billDetailArr;
	}
	
	@Override
	protected Intent toPrintDifferent(Intent intent) {
		super.toPrintDifferent(intent);
		
		// The print screen is told which bill type to print.
		intent.putExtra("billtype", "outstorageotherbill");
		
		return intent;
	}
	
	/**
	 * 显示没有保存的提示
	 */
	public void showBackNotice() {
		// 自定义dialog
		NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示", "单据未提交，确定返回？", 
				new NormalDialog.DialogButtonOnClick() {
					
					// The first button closes the screen and drops the entry. The second only
					// closes the dialog, so the user stays on the bill.
					@Override
					public void onButtonClick(NormalDialog dialog, View view) {
						finish();
					}
				}, new NormalDialog.DialogButtonOnClick() {
					
					@Override
					public void onButtonClick(NormalDialog dialog, View view) {
						dialog.dismiss();
					}
				});
		dialog.show();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The bill counts as empty only when the total, comment, all five custom fields, the
			// department id, the salesperson id and the out-stock type are all blank. This
			// condition is repeated in onKeyDown, and the two copies must change together.
			if (TextUtils.isEmpty(edtTotalTotal.getText())
					&& TextUtils.isEmpty(edtComment.getText())
					
					&& TextUtils.isEmpty(edtCustom01.getText())
					&& TextUtils.isEmpty(edtCustom02.getText())
					&& TextUtils.isEmpty(edtCustom03.getText())
					&& TextUtils.isEmpty(edtCustom04.getText())
					&& TextUtils.isEmpty(edtCustom05.getText())
					
					&& (billNdxModel.dtypeid == null || billNdxModel.dtypeid.equals(""))
					&& (billNdxModel.etypeid == null || billNdxModel.etypeid.equals(""))
					&& TextUtils.isEmpty(tvStockType.getText())) {

				finish();
				
			} else {
				
				showBackNotice();
				
			}
			// Home is marked as handled in both branches, so the superclass never sees it.
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Home, app switch and menu are only logged. Back runs the same empty-bill check as the
		// action bar.
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			// 跳出程序
			Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");

			break;
		case KeyEvent.KEYCODE_APP_SWITCH:
			// 跳出程序

			Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");

			break;
		case KeyEvent.KEYCODE_MENU:
			// 菜单键

			Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");

			break;

		case KeyEvent.KEYCODE_BACK:
			// 返回键：单据为空时直接关闭，否则提示

			Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");

			if (TextUtils.isEmpty(edtTotalTotal.getText())
					&& TextUtils.isEmpty(edtComment.getText())

					&& TextUtils.isEmpty(edtCustom01.getText())
					&& TextUtils.isEmpty(edtCustom02.getText())
					&& TextUtils.isEmpty(edtCustom03.getText())
					&& TextUtils.isEmpty(edtCustom04.getText())
					&& TextUtils.isEmpty(edtCustom05.getText())

					&& (billNdxModel.dtypeid == null || billNdxModel.dtypeid.equals(""))
					&& (billNdxModel.etypeid == null || billNdxModel.etypeid.equals(""))
					&& TextUtils.isEmpty(tvStockType.getText())) {

				finish();
				
			} else {
				
				showBackNotice();
			}
			break;
		}
		// Returns false for every key and never calls super.onKeyDown.
		return false;
	}

}
