/*
 * Builds the header form for a return-to-warehouse request bill (回库申请) and turns the bill into
 * JSON for submission. addNdxView creates selector and text views prefilled from billNdxModel,
 * each gated by a billConfigModel flag. beforeSaveBill copies the edited values back into
 * billNdxModel under the same flags. packageBillTitle and packageBillDetail then serialise the
 * header model and each row of billDetailList. beforeSaveBill reads views that only addNdxView
 * creates, so it needs addNdxView to have run first with the same flag values.
 */
package com.nordenia.business.bills.billactivity.allot;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nordenia.business.bills.billinterface.BaseBillTitle;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.controls.BaseTextEditView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回库申请
 */

public class BackGoodsApplyTitleActivity extends BaseBillTitle< NdxModel_BackGoodsApply, DetailModel_BackGoodsApply> {
	/**
	 * Created only when billConfigModel.dtype is true, so it stays null when departments are
	 * disabled.
	 */
	private BaseInfoSelectorView dtypISView;
	private BaseInfoSelectorView etypISView;//经办人
	private BaseTextEditView commentEView;//备注
	/**
	 * Each custom view exists only when its matching userdefined flag is on, and its label is
	 * taken from the matching userdefinedname field.
	 */
	private BaseTextEditView custom01EView,custom02EView,custom03EView,custom04EView,custom05EView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super. onCreate(savedInstanceState);
		getActionBar().setTitle("回库申请");
		ActivityManager.getInstance().addActivity(
				"BackGoodsApplyTitle", this);
	}

	/**
	 * Adds views to parent in a fixed order: department, handler, remark, then custom fields 01 to
	 * 05. The remark view is always added; the others only when their config flag is set.
	 */
	@Override
	public void addNdxView(ViewGroup parent){
		
		// 部门
		if(billConfigModel.dtype){
			dtypISView = ViewCommon.addDTypeSelect(this, "部门", false);
			dtypISView.setName(billNdxModel.getDfullname());
			dtypISView.setValue(billNdxModel.getDtypeid());
			parent.addView(dtypISView);
		}
		// 经办人
		if(billConfigModel.etype){
			etypISView = ViewCommon.addETypeSelect(this, "经办人", false);
			etypISView.setName(billNdxModel.getEfullname());
			etypISView.setValue(billNdxModel.getEtypeid());
			parent.addView(etypISView);
		}
		
		// 备注
		commentEView = ViewCommon.addTextEditView(this, "备注", false);
		commentEView.setValue(billNdxModel.getSummary());
		parent.addView(commentEView);

		if (billConfigModel.userdefined01) {
			custom01EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
			custom01EView.setValue(billNdxModel.userdefined01);
			parent.addView(custom01EView);
		}
		if (billConfigModel.userdefined02) {
			custom02EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
			custom02EView.setValue(billNdxModel.userdefined02);
			parent.addView(custom02EView);
		}
		if (billConfigModel.userdefined03) {
			custom03EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
			custom03EView.setValue(billNdxModel.userdefined03);
			parent.addView(custom03EView);
		}
		if (billConfigModel.userdefined04) {
			custom04EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
			custom04EView.setValue(billNdxModel.userdefined04);
			parent.addView(custom04EView);
		}
		if (billConfigModel.userdefined05) {
			custom05EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
			custom05EView.setValue(billNdxModel.userdefined05);
			parent.addView(custom05EView);
		}
	}
	//提交单据的方法，每个单据各不相同
	@Override
	protected String getSubmitBillMethod(){
		// Server method name used to submit this bill type.
		return "submitbackgoodsapply";
	}

	/**
	 * Writes the view values back into billNdxModel. A field whose flag is off keeps the value it
	 * was loaded with, because its view was never created.
	 */
	@Override
	protected void beforeSaveBill() {
		// dtypeid
		if(billConfigModel.dtype){
			billNdxModel.dtypeid = dtypISView.getValue();
			billNdxModel.dfullname = dtypISView.getName();
		}
		// 经办人
		if(billConfigModel.etype){
			billNdxModel.etypeid = etypISView.getValue();
			billNdxModel.efullname = etypISView.getName();
		}
		//备注
		billNdxModel.summary = commentEView.getValue();
		
		//userdefined01,userdefined02,userdefined03,userdefined04,userdefined05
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

	/**
	 * Has a side effect: for a new bill it overwrites billNdxModel.billdate with today's date
	 * before reading it. A modified bill keeps its stored date.
	 */
	@Override
	public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {
		JSONObject billTitle = new JSONObject();
		try {
			if (!isModifyBill) {
				// The pattern gives a four-digit year, two-digit month and two-digit day joined by
				// hyphens.
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				billNdxModel.billdate = sDateFormat.format(new Date());
			}
			// hintcode and again are passed through unchanged from the caller.
			billTitle.put("hintcode", hintcode);
			billTitle.put("timestamp", billNdxModel.getTimestamp());
			billTitle.put("_typevalue", billNdxModel.get_typevalue());
			billTitle.put("vchcode", billNdxModel.getVchcode());
			// Sent under the key "date" rather than "billdate".
			billTitle.put("date", billNdxModel.getBilldate());

			// Vehicle and warehouse ids are sent straight from the model, since this form has no
			// views for them.
			billTitle.put("cartypeid", billNdxModel.getCartypeid());
			billTitle.put("ktypeid", billNdxModel.getKtypeid());
			billTitle.put("etypeid", billNdxModel.getEtypeid());
			billTitle.put("dtypeid", billNdxModel.getDtypeid());
			billTitle.put("_type", billNdxModel.get_type());
			billTitle.put("guid",billNdxModel.getGuid());
			billTitle.put("again", again);

			billTitle.put("summary", billNdxModel.getSummary());
			
			// All five custom header fields are always sent, including those whose flag is off.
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
	 * Builds one JSON object per row of billDetailList, in list order. An empty list yields an
	 * empty array.
	 */
	@Override
	public JSONArray packageBillDetail() {
		JSONArray billDetailArr = new JSONArray();
		for (DetailModel_BackGoodsApply billDetailModel : billDetailList) {
			JSONObject billDetailObj = new JSONObject();
			try {
				billDetailObj.put("dlyorder", billDetailModel.getDlyorder());// dlyorder
				billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());// 自定义字段1
				billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());// 自定义字段2
				billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());// 自定义字段3
				billDetailObj.put("_typeid", billDetailModel.get_typeid());// _typeid
				billDetailObj.put("unit", billDetailModel.getUnit());// 计量单位
				billDetailObj.put("qty", billDetailModel.getQty());// 数量
				billDetailObj.put("comment", billDetailModel.getComment());// 备注
				billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());// 源单dlyorder
				billDetailObj.put("blockno", billDetailModel.getBlockno());// 批次
				billDetailObj.put("prodate", billDetailModel.getProdate());// 生产日期
				billDetailObj.put("productdate", billDetailModel.getProductdate());// 生产日期
				// The model's expiry date is sent under the key "deadlinedate".
				billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());// 保质期至
				
				billDetailObj.put("freedom01", billDetailModel.getFreedom01());//表体自定义字段1
				billDetailObj.put("freedom02", billDetailModel.getFreedom02());//表体自定义字段2
				billDetailObj.put("freedom03", billDetailModel.getFreedom03());//表体自定义字段3
				billDetailObj.put("freedom04", billDetailModel.getFreedom04());//表体自定义字段4
				billDetailObj.put("freedom05", billDetailModel.getFreedom05());//表体自定义字段5

			// Property ids are sent only when the global props setting is on and both ids are
			// non-null. If either one is null, neither is sent.
			if(AppSetting.getAppSetting().getUsePropsBool()){
					if (billDetailModel.getPropid1() != null && billDetailModel.getPropid2() != null ) {
						billDetailObj.put("propid1", billDetailModel.getPropid1());//属性1
						billDetailObj.put("propid2", billDetailModel.getPropid2());//属性2
					}
				}
				// unitrate is left out entirely when null, rather than being sent as an empty
				// value.
				if(billDetailModel.getUnitrate()!=null){
					billDetailObj.put("unitrate", billDetailModel.getUnitrate());//换算率
				}
				// Reached only when every put above succeeded, because it sits inside the try.
				billDetailArr.put(billDetailObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return billDetailArr;
	}

}
