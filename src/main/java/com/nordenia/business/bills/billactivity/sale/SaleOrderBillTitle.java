/*
 * An Android screen for the header of a sale order bill, built on SaleTypeTitle, which it extends
 * with a bill total, an arrive date and the sale-order submit settings. getIntentData takes the
 * NdxModel_SaleOrderBill from the intent and sets the submit method and save permission, and
 * initData shows the model's total and arrive date. On save, saveCheck validates the total and
 * beforeSaveBill copies the form values into the shared billNdxModel. packageBillTitle and
 * packageBillDetail then turn the model, a few views and billDetailList into JSON. Leaving through
 * the up button or Back finishes at once if nothing was entered; otherwise a confirmation dialog
 * is shown first.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.view.dialog.NormalDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title page of the sale order bill.
 */
public class SaleOrderBillTitle extends SaleTypeTitle {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar title is set only after super.onCreate, so the action bar already exists
		// when it is changed.
		getActionBar().setTitle("\u9500\u552e\u8ba2\u5355");
		// Registers this activity with the shared ActivityManager under the key
		// "SaleOrderBillTitle".
		ActivityManager.getInstance().addActivity("SaleOrderBillTitle", this);

	}

	@Override
	protected void initView() {
		super.initView();
		llytTotalTotal.setVisibility(View.VISIBLE);
		llytDate.setVisibility(View.VISIBLE);

		// Each divider copies the visibility of the row it belongs to, so these lines must run
		// after the rows' visibility has been set above.
		divRealTotal.setVisibility(llytTotalTotal.getVisibility());
		divReciptCode.setVisibility(llytReceiptCode.getVisibility());
		divArriveDate.setVisibility(llytDate.getVisibility());

		// Long press clears the arrive date after confirmation
		llytDate.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				// With no arrive date there is nothing to clear, so returning false leaves the
				// long press unconsumed.
				if (tvArriveDate.getText().equals("")) {
					return false;
				}

				CommonViewAndDialog.initContinueDialog(mContext, "", "\u786e\u5b9a\u6e05\u9664\u8be5\u9879\u5185\u5bb9\uff1f",
						new NormalDialog.DialogButtonOnClick() {
							@Override
							public void onButtonClick(NormalDialog dialog, View view) {
								// The date is cleared only when the dialog's confirming button is
								// pressed; no other button is handled here.
								tvArriveDate.setText("");
								dialog.dismiss();
							}
						}).show();
				return true;
			}
		});


	}

	@Override
	protected void getIntentData() {
		// The model is assigned before super.getIntentData, so the parent call runs with the sale
		// order model already in billNdxModel.
		billNdxModel = (NdxModel_SaleOrderBill) getIntent()
				.getSerializableExtra("billndxmodel");
		super.getIntentData();

		method = "submitsaleorderbill";
		savePermission = RecheckMenuJur.getBillSaveJur("saleorderbill");
	}

	@Override
	protected void initData() {
		super.initData();

		// billNdxModel is declared in the parent, so each use of a sale-order-only getter or field
		// casts it to NdxModel_SaleOrderBill.
		edtTotalTotal.setText(((NdxModel_SaleOrderBill) billNdxModel).getBilltotal());

		tvArriveDate.setText(((NdxModel_SaleOrderBill) billNdxModel)
				.getArrivedate());

	}

	@Override
	protected void onItemLongClickDelete(int viewId) {
		super.onItemLongClickDelete(viewId);
		// Clearing a department or employee row resets both its id and its name, so the two always
		// stay empty together.
		if (viewId == llytDepartment.getId()) {
			((NdxModel_SaleOrderBill) billNdxModel).dtypeid = "";
			((NdxModel_SaleOrderBill) billNdxModel).dfullname = "";
		} else if (viewId == llytEtype.getId()) {
			((NdxModel_SaleOrderBill) billNdxModel).etypeid = "";
			((NdxModel_SaleOrderBill) billNdxModel).efullname = "";
		}
	}
	
	/* Disables editing when the bill is read-only */
	@Override
	protected void showViewByConfig(){
		super.showViewByConfig();
		// Only when the bill is read-only are the total, the custom fields, the comment and the
		// submit button disabled on top of what the parent configures.
		if (isReadOnly) {
			edtTotalTotal.setEnabled(false);
			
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
	protected Intent afterSubmitSuccess(Intent intent,JSONObject jsonObj) throws JSONException{
		// Reads vchcode from the response's "json" object; if either key is missing, getString or
		// getJSONObject throws JSONException to the caller.
		intent.putExtra("saleorderbill", jsonObj.getJSONObject("json").getString("vchcode"));
		return intent;
	}

	@Override
	protected boolean saveCheck() {
		// A read-only bill can never pass the save check.
		if (billNdxModel.isReadOnly) {
			return false;
		}
		
		ComFunc.StringToDouble(edtTotalTotal.getText().toString());
		// Any minus sign rejects the total, for example "-5" or "5-".
		if(edtTotalTotal.getText().toString().contains("-")){
			showToast("\u91d1\u989d\u5408\u8ba1\u4e0d\u80fd\u4e3a\u8d1f\u6570");
			return false;
		}
		// Total must stay within the allowed range
		String totalSum=edtTotalTotal.getText().toString();
		// The bounds are exclusive: 100000000 passes and 100000001 is rejected.
		if(ComFunc.totalToZeroReturnDouble(totalSum)>100000000||ComFunc.totalToZeroReturnDouble(totalSum)<-100000000){
			showToast("\u91d1\u989d\u8d85\u8fc7\u7cfb\u7edf\u5141\u8bb8\u503c");
			return false;
		}
		return true;
	}

	@Override
	protected void beforeSaveBill() {
		super.beforeSaveBill();
		((NdxModel_SaleOrderBill) billNdxModel).billtotal = ComFunc
				.TotalZeroToEmpty(edtTotalTotal.getText().toString());
		((NdxModel_SaleOrderBill) billNdxModel).arrivedate = tvArriveDate
				.getText().toString();

		((NdxModel_SaleOrderBill) billNdxModel).userdefinedname01 = tv_userdefinename01
				.getText().toString();
		((NdxModel_SaleOrderBill) billNdxModel).userdefinedname02 = tv_userdefinename02
				.getText().toString();
		((NdxModel_SaleOrderBill) billNdxModel).userdefinedname03 = tv_userdefinename03
				.getText().toString();
		((NdxModel_SaleOrderBill) billNdxModel).userdefinedname04 = tv_userdefinename04
				.getText().toString();
		((NdxModel_SaleOrderBill) billNdxModel).userdefinedname05 = tv_userdefinename05
				.getText().toString();

		// The userdefined fields are set on billNdxModel without a cast, so they come from the
		// parent model type.
		billNdxModel.userdefined01 = edtCustom01.getText().toString();
		billNdxModel.userdefined02 = edtCustom02.getText().toString();
		billNdxModel.userdefined03 = edtCustom03.getText().toString();
		billNdxModel.userdefined04 = edtCustom04.getText().toString();
		billNdxModel.userdefined05 = edtCustom05.getText().toString();
	}

	/**
	 * Builds the bill header for submission.
	 */
	@Override
	protected JSONObject packageBillTitle(String again, String hintcode) {
		JSONObject billTitle = new JSONObject();

		try {

			// Only a new bill gets today's date, formatted as yyyy-MM-dd (for example 2024-03-09);
			// a modified bill keeps its stored billdate.
			if (isModifyBill == false) {
				// New bills take today's date
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				billNdxModel.billdate = sDateFormat
						.format(new Date());
			}
			// hintcode and again are passed in by the caller and copied into the header unchanged.
			billTitle.put("hintcode", hintcode);
			billTitle.put("timestamp",
					((NdxModel_SaleOrderBill) billNdxModel).getTimestamp());
			billTitle.put("_typevalue",
					((NdxModel_SaleOrderBill) billNdxModel).get_typevalue());
			billTitle.put("vchcode",
					((NdxModel_SaleOrderBill) billNdxModel).getVchcode());
			billTitle.put("date",
					((NdxModel_SaleOrderBill) billNdxModel).getBilldate());
			billTitle.put("ctypeid",
					((NdxModel_SaleOrderBill) billNdxModel).getCtypeid());
			billTitle.put("externalvchcode",
					((NdxModel_SaleOrderBill) billNdxModel).externalvchcode);
			billTitle.put("externalvchtype",
					((NdxModel_SaleOrderBill) billNdxModel).externalvchtype);
			billTitle.put("ktypeid",
					((NdxModel_SaleOrderBill) billNdxModel).ktypeid);
			// realtotal, arrivedate and summary are read from the views at packing time rather
			// than from the model.
			billTitle.put("realtotal", edtRealTotal.getText().toString());
			billTitle.put("etypeid",
					((NdxModel_SaleOrderBill) billNdxModel).getEtypeid());
			billTitle.put("dtypeid",
					((NdxModel_SaleOrderBill) billNdxModel).getDtypeid());
			billTitle
					.put("arrivedate", tvArriveDate.getText().toString());
			billTitle.put("summary", edtComment.getText().toString());
			billTitle
					.put("billtotal", ((NdxModel_SaleOrderBill) billNdxModel).getBilltaxtotal());
			billTitle.put("_type",
					((NdxModel_SaleOrderBill) billNdxModel).get_type());

			billTitle.put("guid",
					((NdxModel_SaleOrderBill) billNdxModel).getGuid());
			billTitle.put("again", again);
			billTitle.put("userdefined01",
					((NdxModel_SaleOrderBill) billNdxModel).getUserdefined01());
			billTitle.put("userdefined02",
					((NdxModel_SaleOrderBill) billNdxModel).getUserdefined02());
			billTitle.put("userdefined03",
					((NdxModel_SaleOrderBill) billNdxModel).getUserdefined03());
			billTitle.put("userdefined04",
					((NdxModel_SaleOrderBill) billNdxModel).getUserdefined04());
			billTitle.put("userdefined05",
					((NdxModel_SaleOrderBill) billNdxModel).getUserdefined05());
		} catch (JSONException e) {
			// A failed put is only logged, and the object is still returned with every key that
			// was added before the failure.
			e.printStackTrace();
		}

		return billTitle;
	}

	/**
	 * Builds the bill detail rows for submission.
	 */
	@Override
	protected JSONArray packageBillDetail() {
		JSONArray billDetailArr = new JSONArray();
		JSONObject billDetailObj;
		DetailModel_SaleOrderBill billDetailModel;
		// Builds one JSON object per entry of billDetailList, in list order; each entry is cast to
		// DetailModel_SaleOrderBill.
		for (int i = 0; i < billDetailList.size(); i++) {
			billDetailModel = (DetailModel_SaleOrderBill) billDetailList.get(i);
			billDetailObj = new JSONObject();
			try {
				billDetailObj.put("dlyorder"
						, billDetailModel.getDlyorder());
				billDetailObj.put("wlbcustom01"
						, billDetailModel.getWlbcustom01());
				billDetailObj.put("wlbcustom02"
						, billDetailModel.getWlbcustom02());
				billDetailObj.put("wlbcustom03"
						, billDetailModel.getWlbcustom03());
				billDetailObj.put("_typeid",billDetailModel.get_typeid());
				billDetailObj.put("unit", billDetailModel.getUnit());
				billDetailObj.put("qty", billDetailModel.getQty());
				billDetailObj.put("price", billDetailModel.getPrice());
				billDetailObj.put("total", billDetailModel.getTotal());
				billDetailObj.put("discountprice",
						billDetailModel.getDiscountprice());
				billDetailObj.put("discounttotal",
						billDetailModel.getDiscounttotal());
				billDetailObj.put("discount", billDetailModel.getDiscount());
				billDetailObj.put("tax", billDetailModel.getTax());
				billDetailObj.put("taxprice", billDetailModel.getTaxprice());
				billDetailObj.put("tax_total", billDetailModel.getTax_total());
				billDetailObj.put("taxtotal",
						billDetailModel.getTaxtotal());
				billDetailObj.put("comment", billDetailModel.getComment());
				billDetailObj.put("snrelationdlyorder",
						billDetailModel.getSnrelationdlyorder());
				billDetailObj.put("gift",
						billDetailModel.getGift());
				billDetailObj.put("blockno",
						billDetailModel.getBlockno());
				billDetailObj.put("prodate",
						billDetailModel.getProdate());
				billDetailObj.put("productdate",
						billDetailModel.getProductdate());
				// The output key is "deadlinedate", but its value comes from getExpiredate.
				billDetailObj.put("deadlinedate",
						billDetailModel.getExpiredate());
				billDetailObj.put("freedom01",
						billDetailModel.getFreedom01());
				billDetailObj.put("freedom02",
						billDetailModel.getFreedom02());
				billDetailObj.put("freedom03",
						billDetailModel.getFreedom03());
				billDetailObj.put("freedom04",
						billDetailModel.getFreedom04());
				billDetailObj.put("freedom05",
						billDetailModel.getFreedom05());
				
				// Product properties, only when enabled and both are set
				if (AppSetting.getAppSetting().getUsePropsBool()
						&& billDetailModel.getPropid1() != null
						&& billDetailModel.getPropid2() != null) {
					// propid1 and propid2 are sent only together: both must be non-null and
					// property use must be on in AppSetting.
					billDetailObj.put("propid1", billDetailModel.getPropid1());
					billDetailObj.put("propid2", billDetailModel.getPropid2());
				}
				
				// unitrate is left out of the row entirely when it is null.
				if(billDetailModel.getUnitrate() != null){
					billDetailObj.put("unitrate", billDetailModel.getUnitrate());
				}

				billDetailObj.put("dlycomboid", billDetailModel.getDlycomboid());
				billDetailObj.put("comboid", billDetailModel.getComboid());

				billDetailObj.put("ptypesuiteqty", billDetailModel.getPtypesuiteqty());

				// A row is appended only after all its puts succeed; a JSONException skips that
				// whole row, so the array can be shorter than billDetailList.
				billDetailArr.put(billDetailObj);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return billDetailArr;
	}
	
	@Override
	protected Intent toPrintDifferent(Intent intent){
		super.toPrintDifferent(intent);
		// Adds the bill type to the print intent after the parent has filled it.
		intent.putExtra("billtype", "saleorderbill");
		return intent;
	}
	
	/**
	 * Asks for confirmation before leaving an unsubmitted bill.
	 */
	public void showBackNotice(){
		// The first button finishes the activity; the second only dismisses the dialog and keeps
		// the user on the bill.
		NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(SaleOrderBillTitle.this, "\u63d0\u793a", "\u5355\u636e\u672a\u63d0\u4ea4\uff0c\u786e\u5b9a\u8fd4\u56de\uff1f", 
				new NormalDialog.DialogButtonOnClick() {
			@Override
			public void onButtonClick(NormalDialog dialog, View view) {
				finish();
			}
		}, 
		new NormalDialog.DialogButtonOnClick() {
			@Override
			public void onButtonClick(NormalDialog dialog, View view) {
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up button runs the same emptiness test as Back: any filled text field, a set
		// department or employee id, or an arrive date triggers the dialog.
		case android.R.id.home:
			/* Leave directly when nothing was entered, otherwise ask first */
			if(!TextUtils.isEmpty(edtDiscountTotal.getText())||
					!TextUtils.isEmpty(edtRealTotal.getText())||
					!TextUtils.isEmpty(edtReceiptTotal.getText())||
					!TextUtils.isEmpty(edtTotalTotal.getText())||
					!TextUtils.isEmpty(edtComment.getText())||
					!TextUtils.isEmpty(edtCustom01.getText())||
					!TextUtils.isEmpty(edtCustom02.getText())||
					!TextUtils.isEmpty(edtCustom03.getText())||
					!TextUtils.isEmpty(edtCustom04.getText())||
					!TextUtils.isEmpty(edtCustom05.getText())||
					(!(billNdxModel.dtypeid == null || billNdxModel.dtypeid.equals(""))) ||
					(!(billNdxModel.etypeid == null || billNdxModel.etypeid.equals(""))) ||
					!TextUtils.isEmpty(tvArriveDate.getText())){
				showBackNotice();
			}else {
				this.finish();
			} return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        switch (keyCode) {  
		case KeyEvent.KEYCODE_HOME:  
            // Home, menu and app-switch keys are only logged.
            Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");  
            break;
		case KeyEvent.KEYCODE_MENU:  
            Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");  
            break;
		case KeyEvent.KEYCODE_APP_SWITCH:  
            Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");  
            break;
		case KeyEvent.KEYCODE_BACK:  
            // Back either shows showBackNotice or finishes at once, using the same field test as
            // the up button.
            Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
            /* Leave directly when nothing was entered, otherwise ask first */
			if(!TextUtils.isEmpty(edtDiscountTotal.getText())||
					!TextUtils.isEmpty(edtRealTotal.getText())||
					!TextUtils.isEmpty(edtReceiptTotal.getText())||
					!TextUtils.isEmpty(edtTotalTotal.getText())||
					!TextUtils.isEmpty(edtComment.getText())||
					!TextUtils.isEmpty(edtCustom01.getText())||
					!TextUtils.isEmpty(edtCustom02.getText())||
					!TextUtils.isEmpty(edtCustom03.getText())||
					!TextUtils.isEmpty(edtCustom04.getText())||
					!TextUtils.isEmpty(edtCustom05.getText())||
					(!(billNdxModel.dtypeid == null || billNdxModel.dtypeid.equals(""))) ||
					(!(billNdxModel.etypeid == null || billNdxModel.etypeid.equals(""))) ||
					!TextUtils.isEmpty(tvArriveDate.getText())){
				showBackNotice();
			}else {
				this.finish();
			}
            break;
        }  
        // Every key, Back included, returns false from here.
        return false;
    };
}
