/*
 * Second step of the goods-return application. It takes the header model from the intent, lets the
 * user set department, agent, comment and custom fields, and packages everything as JSON for the
 * "submitbackgoodsapply" method. packageBillTitle builds the header object and packageBillDetail
 * builds one object per detail row, both for the base BillTitleActivity to send. Before that,
 * beforeSaveBill copies the custom-field labels into the model. Leaving through the action bar
 * home button or the back key finishes at once when nothing was entered; otherwise showBackNotice
 * asks first.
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_BackGoodsApply;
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
 * 回库申请标题
 */

@SuppressWarnings("deprecation")
public class BackGoodsApplyTitle extends BillTitleActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("回库申请");
		ActivityManager.getInstance().addActivity("BackGoodsApplyTitle", this);
	}

	@Override
	protected void getIntentData() {
		// The extra "billndxmodel" is cast to the return-application model, so any other model
		// type throws ClassCastException here. The save permission is looked up under the same
		// "backgoodsapply" key as the entry screen's bill type.
		billNdxModel = (NdxModel_BackGoodsApply) getIntent().getSerializableExtra("billndxmodel");
		super.getIntentData();
		method = "submitbackgoodsapply";
		savePermission =  RecheckMenuJur.getBillSaveJur("backgoodsapply");
	}
	
	@Override
	protected void showViewByConfig(){
		super.showViewByConfig();
		// In read-only mode, the custom fields, the comment and the submit button are disabled.
		if(isReadOnly){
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
	protected void onItemLongClickDelete(int viewId){
		super.onItemLongClickDelete(viewId);
		// Long-press delete on the department or agent row also clears the id and name in the
		// model. The back-navigation checks and submission then treat the field as empty.
		if(viewId == llytDepartment.getId()){
			billNdxModel.dtypeid = "";
	    	billNdxModel.dfullname = "";
		}else if(viewId == llytEtype.getId()){
			billNdxModel.etypeid = "";
	    	billNdxModel.efullname = "";
		}
	}

	@Override
	protected void beforeSaveBill() {
		super.beforeSaveBill();
		NdxModel_BackGoodsApply ndxModel = (NdxModel_BackGoodsApply)billNdxModel;
		// Runs after the base preparation and stores the text of the five custom-field labels as
		// userdefinedname01 to 05.
		ndxModel.userdefinedname01 = tv_userdefinename01.getText().toString();
		ndxModel.userdefinedname02 = tv_userdefinename02.getText().toString();
		ndxModel.userdefinedname03 = tv_userdefinename03.getText().toString();
		ndxModel.userdefinedname04 = tv_userdefinename04.getText().toString();
		ndxModel.userdefinedname05 = tv_userdefinename05.getText().toString();
	}

	@Override
	protected JSONObject packageBillTitle(String again, String hintcode) {
		JSONObject billTitle = new JSONObject();
		try {
			// New bills are dated today as yyyy-MM-dd; modified bills keep their stored date.
			if(!isModifyBill){
				SimpleDateFormat sDateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
				billNdxModel.billdate = sDateFormat.format(new Date());
			}
			// again and hintcode are passed through unchanged from the caller. summary is read
			// from the comment box at packaging time, not from the model.
			billTitle.put("hintcode", hintcode);
			billTitle.put("timestamp", billNdxModel.getTimestamp());
			billTitle.put("_typevalue", billNdxModel.get_typevalue());
			billTitle.put("vchcode" , billNdxModel.getVchcode());
			billTitle.put("date" , billNdxModel.getBilldate());
			// The car and warehouse ids exist only on the return-application model, hence the
			// casts.
			billTitle.put("cartypeid" , ((NdxModel_BackGoodsApply)billNdxModel).getCartypeid());
			billTitle.put("ktypeid", ((NdxModel_BackGoodsApply)billNdxModel).getKtypeid());
			billTitle.put("etypeid" , billNdxModel.getEtypeid());
			billTitle.put("dtypeid" , billNdxModel.getDtypeid());
			billTitle.put("_type" , billNdxModel.get_type());
			billTitle.put("guid" , billNdxModel.getGuid());
			billTitle.put("again" , again);
			billTitle.put("summary" , edtComment.getText().toString());//备注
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
	protected JSONArray packageBillDetail() {
		JSONArray billDetailArr = new JSONArray();
		DetailModel_BackGoodsApply tempDetailModel;
		JSONObject billDetailObj;
		// Builds one JSON object per row, in list order. A JSONException on one row drops only
		// that row from the array.
		for(int i = 0; i<billDetailList.size();i++){
			tempDetailModel = (DetailModel_BackGoodsApply) billDetailList.get(i);
			billDetailObj = new JSONObject();
			try {
				billDetailObj.put("dlyorder", tempDetailModel.getDlyorder());
				billDetailObj.put("wlbcustom01", tempDetailModel.getWlbcustom01());
				billDetailObj.put("wlbcustom02", tempDetailModel.getWlbcustom02());
				billDetailObj.put("wlbcustom03", tempDetailModel.getWlbcustom03());
				billDetailObj.put("_typeid", tempDetailModel.get_typeid());
				billDetailObj.put("unit", tempDetailModel.getUnit());
				billDetailObj.put("qty", tempDetailModel.getQty());
				billDetailObj.put("comment" , tempDetailModel.getComment());
				billDetailObj.put("snrelationdlyorder", tempDetailModel.getSnrelationdlyorder());
				billDetailObj.put("blockno", tempDetailModel.getBlockno());
				billDetailObj.put("prodate", tempDetailModel.getProdate());
				billDetailObj.put("productdate", tempDetailModel.getProductdate());
				// The row's expiry date is sent under the key "deadlinedate".
				billDetailObj.put("deadlinedate", tempDetailModel.getExpiredate());
				billDetailObj.put("freedom01", tempDetailModel.getFreedom01());
				billDetailObj.put("freedom02", tempDetailModel.getFreedom02());
				billDetailObj.put("freedom03", tempDetailModel.getFreedom03());
				billDetailObj.put("freedom04", tempDetailModel.getFreedom04());
				billDetailObj.put("freedom05", tempDetailModel.getFreedom05());
				// Property ids are sent only when properties are enabled and both ids are
				// non-null. If either one is null, neither is sent.
				if(AppSetting.getAppSetting().getUsePropsBool()
						&& tempDetailModel.getPropid1() != null
						&& tempDetailModel.getPropid2() != null){
					billDetailObj.put("propid1", tempDetailModel.getPropid1());
					billDetailObj.put("propid2", tempDetailModel.getPropid2());
				}
				// unitrate is omitted when null instead of being sent as a null value.
				if(tempDetailModel.getUnitrate() != null){
					billDetailObj.put("unitrate", tempDetailModel.getUnitrate());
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
		super.toPrintDifferent(intent);
		// Tags the print intent with this bill type after the base has filled it.
		intent.putExtra("billtype", "backgoodsapply");
		return intent;
	}


	/**
	 * 点击<返回>时的提示.
	 */
	public void showBackNotice(){
		// Continue closes the screen and discards the unsent input; Cancel only dismisses the
		// dialog.
		NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示", "单据未提交，确定返回？", new NormalDialog.DialogButtonOnClick(){
			@Override
			public void onButtonClick(NormalDialog normalDialog, View v) {
				BackGoodsApplyTitle.this.finish();
			}
		}, new NormalDialog.DialogButtonOnClick(){
			@Override
			public void onButtonClick(NormalDialog normalDialog, View v) {
				normalDialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			// Home leaves silently only when the comment, all five custom inputs, dtypeid and
			// etypeid are empty, with null or "" counting as empty. For example, a chosen
			// department brings up the dialog. Returning true marks the item as handled.
			if(TextUtils.isEmpty(edtComment.getText()) && TextUtils.isEmpty(edtCustom01.getText()) && TextUtils.isEmpty(edtCustom02.getText())
					&& TextUtils.isEmpty(edtCustom03.getText()) && TextUtils.isEmpty(edtCustom04.getText()) && TextUtils.isEmpty(edtCustom05.getText())
					&& (billNdxModel.dtypeid == null || billNdxModel.dtypeid.equals(""))
					&& (billNdxModel.etypeid == null ||billNdxModel.etypeid.equals(""))){
				finish();
			}
			else
				showBackNotice();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// Home, app switch and menu keys are only logged.
			case KeyEvent.KEYCODE_HOME: {
				Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
				break;
			}
			case KeyEvent.KEYCODE_APP_SWITCH:
				Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
				break;
			case KeyEvent.KEYCODE_MENU:
				Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
				break;
			case KeyEvent.KEYCODE_BACK:
				Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
				// Back applies the same emptiness test as the action bar home button, so both
				// exits behave alike.
				if (TextUtils.isEmpty(edtComment.getText())
						&& TextUtils.isEmpty(edtCustom01.getText())
						&& TextUtils.isEmpty(edtCustom02.getText())
						&& TextUtils.isEmpty(edtCustom03.getText())
						&& TextUtils.isEmpty(edtCustom04.getText())
						&& TextUtils.isEmpty(edtCustom05.getText())
						&& (billNdxModel.dtypeid == null || billNdxModel.dtypeid.equals(""))
						&& (billNdxModel.etypeid == null || billNdxModel.etypeid.equals(""))) {
					finish();
				} else
					showBackNotice();
				break;
		}

		return false;
	}
}
