/*
 * Screen for the header of a goods allot (transfer) bill, built on BillTitleActivity.
 * getIntentData loads the NdxModel_AllotBill passed in the "billndxmodel" extra and sets the
 * submit method and save permission. On save, beforeSaveBill copies the user-defined label texts
 * into that model. packageBillTitle and packageBillDetail then turn the model and billDetailList
 * into JSON. Leaving by the action-bar home button or the back key asks for confirmation when the
 * comment, any custom field, the department or the handler holds a value; otherwise the screen
 * closes at once.
 */
package com.nordenia.business.bills.billactivity.allot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.nordenia.business.bills.BillTitleActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.view.dialog.NormalDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品调拨单据头
 * 
 */
public class AllotBillTitle extends BillTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered under the key "AllotBillTitle", the same key AllotBillTitleActivity uses.
		getActionBar().setTitle("商品调拨");
		ActivityManager.getInstance().addActivity("AllotBillTitle", this);
	}

	/**
	 * 获取意图数据
	 */
	@Override
	protected void getIntentData() {

		// The extra is cast to NdxModel_AllotBill here, and the casts in beforeSaveBill and
		// packageBillTitle rely on billNdxModel still holding that subtype.
		billNdxModel = (NdxModel_AllotBill) getIntent().getSerializableExtra(
				"billndxmodel");

		super.getIntentData();

		// These are set after super.getIntentData(), so they overwrite any value the superclass
		// call gave these fields.
		method = "submitallotbill";
		savePermission = RecheckMenuJur
				.getBillSaveJur("allotbill");
	}

	/**
	 * 配置显示内容
	 */
	@Override
	protected void showViewByConfig() {
		super.showViewByConfig();

		// Runs after the superclass has applied its config. In read-only mode it disables the five
		// custom fields, the comment and the submit button so the header cannot be edited or
		// submitted.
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

	/**
	 * 长按删除
	 */
	@Override
	protected void onItemLongClickDelete(int viewId) {
		super.onItemLongClickDelete(viewId);

		// Both the id and the display name are cleared together so they stay in step. The empty id
		// also makes the back-navigation check treat the field as unset.
		if (viewId == llytDepartment.getId()) {
			// 部门
			billNdxModel.dtypeid = "";
			billNdxModel.dfullname = "";
		} else if (viewId == llytEtype.getId()) {
			// 经办人
			billNdxModel.etypeid = "";
			billNdxModel.efullname = "";
		}
	}

	/**
	 * 保存单据前事件
	 */
	@Override
	protected void beforeSaveBill() {

		// Runs the superclass step first, then stores the current texts of the five user-defined
		// labels on the model.
		super.beforeSaveBill();
		// 自定义名称
		((NdxModel_AllotBill) billNdxModel).userdefinedname01 = tv_userdefinename01
				.getText().toString();
		((NdxModel_AllotBill) billNdxModel).userdefinedname02 = tv_userdefinename02
				.getText().toString();
		((NdxModel_AllotBill) billNdxModel).userdefinedname03 = tv_userdefinename03
				.getText().toString();
		((NdxModel_AllotBill) billNdxModel).userdefinedname04 = tv_userdefinename04
				.getText().toString();
		((NdxModel_AllotBill) billNdxModel).userdefinedname05 = tv_userdefinename05
				.getText().toString();
	}

	/**
	 * 包装表头数据
	 * 
	 * @param again
	 * @param hintcode
	 * @return
	 */
	@Override
	protected JSONObject packageBillTitle(String again, String hintcode) {

		JSONObject billTitle = new JSONObject();

		try {
			// Only new bills are stamped with today's date as yyyy-MM-dd. A modified bill keeps
			// the billdate it already has.
			if (!isModifyBill) {
				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd");
				billNdxModel.billdate = sDateFormat.format(new Date());
			}

			billTitle.put("hintcode", hintcode);
			billTitle.put("timestamp", billNdxModel.getTimestamp());
			billTitle.put("_typevalue", billNdxModel.get_typevalue());
			billTitle.put("vchcode", billNdxModel.getVchcode());
			billTitle.put("date", billNdxModel.getBilldate());
			billTitle.put("receiptktypeid",
					((NdxModel_AllotBill) billNdxModel).getReceiptktypeid());
			billTitle.put("ktypeid",
					((NdxModel_AllotBill) billNdxModel).getKtypeid());
			billTitle.put("etypeid", billNdxModel.getEtypeid());
			billTitle.put("dtypeid", billNdxModel.getDtypeid());
			billTitle.put("_type", billNdxModel.get_type());
			billTitle.put("guid", billNdxModel.getGuid());
			billTitle.put("again", again);
			// The summary is read from the comment box at packaging time, not from the model.
			billTitle.put("summary", edtComment.getText().toString());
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

	/**
	 * 
	 * 包装详情数据
	 * 
	 * @return
	 */
	@Override
	protected JSONArray packageBillDetail() {
		JSONArray billDetailArr = new JSONArray();
		DetailModel_AllotBill billDetailModel;
		JSONObject billDetailObj;

		// Each element is cast to DetailModel_AllotBill. If any put for a row throws, that row is
		// left out of the array, because billDetailArr.put comes last inside the try.
		for (int i = 0; i < billDetailList.size(); i++) {
			billDetailModel = (DetailModel_AllotBill) billDetailList.get(i);
			billDetailObj = new JSONObject();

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
				billDetailObj.put("comment", billDetailModel.getComment());
				billDetailObj.put("snrelationdlyorder",
						billDetailModel.getSnrelationdlyorder());
				billDetailObj.put("blockno", billDetailModel.getBlockno());
				billDetailObj.put("prodate", billDetailModel.getProdate());
				// 存入生产日期
				billDetailObj.put("productdate",
						billDetailModel.getProductdate());
				// 存入到期日期
				billDetailObj.put("deadlinedate",
						billDetailModel.getExpiredate());
				billDetailObj.put("freedom01", billDetailModel.getFreedom01());
				billDetailObj.put("freedom02", billDetailModel.getFreedom02());
				billDetailObj.put("freedom03", billDetailModel.getFreedom03());
				billDetailObj.put("freedom04", billDetailModel.getFreedom04());
				billDetailObj.put("freedom05", billDetailModel.getFreedom05());

				// The prop ids are sent only when props are enabled in AppSetting and both ids are
				// non-null. Otherwise the keys are absent rather than null.
				if (AppSetting.getAppSetting().getUsePropsBool()
						&& billDetailModel.getPropid1() != null
						&& billDetailModel.getPropid2() != null) {
					billDetailObj.put("propid1", billDetailModel.getPropid1());
					billDetailObj.put("propid2", billDetailModel.getPropid2());
				}

				// When unitrate is null the key is omitted.
				if (billDetailModel.getUnitrate() != null) {
					billDetailObj.put("unitrate",
							billDetailModel.getUnitrate());
				}

				billDetailArr.put(billDetailObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return billDetailArr;
	}

	@Override
	protected Intent toPrintDifferent(Intent intent) {
		// The superclass fills the intent first; this only adds the "allotbill" bill type and
		// returns the same intent.
		super.toPrintDifferent(intent);

		intent.putExtra("billtype", "allotbill");

		return intent;
	}

	/**
	 * 展示未提交的提醒对话框
	 */
	public void showBackNotice() {
		// The continue button finishes the activity, dropping unsubmitted input. The cancel button
		// only dismisses the dialog and stays on the screen.
		NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this,
				"提示", "单据未提交，确定返回？", new NormalDialog.DialogButtonOnClick() {

					@Override
					public void onButtonClick(NormalDialog dialog, View v) {
						finish();
					}
				}, new NormalDialog.DialogButtonOnClick() {

					@Override
					public void onButtonClick(NormalDialog dialog, View v) {
						dialog.dismiss();
					}
				});

		dialog.show();
	}

	/**
	 * 菜单事件
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		if (id == android.R.id.home) {
			// The confirmation is needed if any of the six text fields is non-empty or a
			// department or handler id is non-empty. For example, a bill with only a handler
			// chosen shows the dialog, while one with everything blank finishes at once.
			if (!TextUtils.isEmpty(edtComment.getText())
					|| !TextUtils.isEmpty(edtCustom01.getText())
					|| !TextUtils.isEmpty(edtCustom02.getText())
					|| !TextUtils.isEmpty(edtCustom03.getText())
					|| !TextUtils.isEmpty(edtCustom04.getText())
					|| !TextUtils.isEmpty(edtCustom05.getText())
					|| (billNdxModel.dtypeid != null && !billNdxModel.dtypeid
							.equals(""))
					|| (billNdxModel.etypeid != null && !billNdxModel.etypeid
							.equals("")))
				showBackNotice();
			else
				finish();
			// Returns true so the home press is treated as handled and not passed to the
			// superclass.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK: // 返回键
			Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
			// Uses the same check as the home button, so both ways of leaving behave alike.
			if (!TextUtils.isEmpty(edtComment.getText())
					|| !TextUtils.isEmpty(edtCustom01.getText())
					|| !TextUtils.isEmpty(edtCustom02.getText())
					|| !TextUtils.isEmpty(edtCustom03.getText())
					|| !TextUtils.isEmpty(edtCustom04.getText())
					|| !TextUtils.isEmpty(edtCustom05.getText())
					|| (billNdxModel.dtypeid != null && !billNdxModel.dtypeid
							.equals(""))
					|| (billNdxModel.etypeid != null && !billNdxModel.etypeid
							.equals("")))
				showBackNotice();
			else
				finish();
			break;

		case KeyEvent.KEYCODE_HOME: // HOME键
			Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
			break;

		case KeyEvent.KEYCODE_MENU: // 菜单键
			Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
			break;

		case KeyEvent.KEYCODE_APP_SWITCH: // 最近任务键
			Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
			break;

		default:
			break;
		}

		// Returns false for every key, including the back key just handled above.
		return false;
	}
}
