/*
 * Header screen for a goods allot bill built on the generic BaseBillTitle, typed with the allot
 * header and detail models. addNdxView adds the department, handler, comment and five custom rows
 * to the given container, each shown only when its billConfigModel flag is on and prefilled from
 * billNdxModel. beforeSaveBill reads the same rows back into billNdxModel under the same flags.
 * packageBillTitle then serialises only from the model, and packageBillDetail serialises
 * billDetailList. addNdxView must therefore run before beforeSaveBill, and the config flags must
 * not change between the two calls.
 */
package com.nordenia.business.bills.billactivity.allot;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nordenia.business.bills.billinterface.BaseBillTitle;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AllotBill;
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
 * The view fields below are assigned only in addNdxView and only when their config flag is on.
 * Otherwise they stay null.
 */
public class AllotBillTitleActivity extends
		BaseBillTitle<NdxModel_AllotBill, DetailModel_AllotBill> {

	// 部门
	private BaseInfoSelectorView dtypISView;
	// 经办人
	private BaseInfoSelectorView etypISView;
	// 备注
	private BaseTextEditView commentEView;
	/**
	 * Custom field editors 1 to 5, paired with billNdxModel.userdefined01 to userdefined05.
	 */
	private BaseTextEditView custom01EView;
	private BaseTextEditView custom02EView;
	private BaseTextEditView custom03EView;
	private BaseTextEditView custom04EView;
	private BaseTextEditView custom05EView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("商品调拨");
		// Uses the same registry key as AllotBillTitle, so both screens are registered under one
		// name.
		ActivityManager.getInstance().addActivity("AllotBillTitle", this);
	}

	@Override
	public void addNdxView(ViewGroup vgp) {

		// The selector is created only when the config flag is set, and it is prefilled with the
		// model's current name and id.
		if (billConfigModel.dtype) {
			// 部门
			dtypISView = ViewCommon.addDTypeSelect(this, "部门", false);
			dtypISView.setName(billNdxModel.getDfullname());
			dtypISView.setValue(billNdxModel.getDtypeid());
			vgp.addView(dtypISView);
		}

		if (billConfigModel.etype) {
			// 经办人
			etypISView = ViewCommon.addETypeSelect(this, "经办人", false);
			etypISView.setName(billNdxModel.getEfullname());
			etypISView.setValue(billNdxModel.getEtypeid());
			vgp.addView(etypISView);
		}

		// 备注
		commentEView = ViewCommon.addTextEditView(this, "备注", false);
		commentEView.setValue(billNdxModel.getSummary());
		vgp.addView(commentEView);

		// The row label is taken from the configured userdefinedname01, not a fixed string.
		if (billConfigModel.userdefined01) {
			// 自定义1
			custom01EView = ViewCommon.addTextEditView(this,
					billConfigModel.userdefinedname01, false);
			custom01EView.setValue(billNdxModel.userdefined01);
			vgp.addView(custom01EView);
		}

		if (billConfigModel.userdefined02) {
			// 自定义2
			custom02EView = ViewCommon.addTextEditView(this,
					billConfigModel.userdefinedname02, false);
			custom02EView.setValue(billNdxModel.userdefined02);
			vgp.addView(custom02EView);
		}

		if (billConfigModel.userdefined03) {
			// 自定义3
			custom03EView = ViewCommon.addTextEditView(this,
					billConfigModel.userdefinedname03, false);
			custom03EView.setValue(billNdxModel.userdefined03);
			vgp.addView(custom03EView);
		}

		if (billConfigModel.userdefined04) {
			// 自定义4
			custom04EView = ViewCommon.addTextEditView(this,
					billConfigModel.userdefinedname04, false);
			custom04EView.setValue(billNdxModel.userdefined04);
			vgp.addView(custom04EView);
		}

		if (billConfigModel.userdefined05) {
			// 自定义5
			custom05EView = ViewCommon.addTextEditView(this,
					billConfigModel.userdefinedname05, false);
			custom05EView.setValue(billNdxModel.userdefined05);
			vgp.addView(custom05EView);
		}

	}

	@Override
	protected String getSubmitBillMethod() {
		// Name of the submit method for this bill type. AllotBillTitle assigns the same value to
		// its method field.
		return "submitallotbill";
	}

	@Override
	protected void beforeSaveBill() {
		// Each read is gated by the same flag that gated creation in addNdxView, so no read
		// reaches a view that was never created. Model fields whose flag is off keep their
		// previous values.
		if (billConfigModel.dtype) {
			// 部门
			billNdxModel.dtypeid = dtypISView.getValue();
			billNdxModel.dfullname = dtypISView.getName();
		}

		if (billConfigModel.etype) {
			// 经办人
			billNdxModel.etypeid = etypISView.getValue();
			billNdxModel.efullname = etypISView.getName();
		}

		// 备注
		billNdxModel.summary = commentEView.getValue();

		if (billConfigModel.userdefined01) {
			// 自定义
			billNdxModel.userdefined01 = custom01EView.getValue();
		}

		if (billConfigModel.userdefined02) {
			// 自定义
			billNdxModel.userdefined02 = custom02EView.getValue();
		}

		if (billConfigModel.userdefined03) {
			// 自定义
			billNdxModel.userdefined03 = custom03EView.getValue();
		}

		if (billConfigModel.userdefined04) {
			// 自定义
			billNdxModel.userdefined04 = custom04EView.getValue();
		}

		if (billConfigModel.userdefined05) {
			// 自定义
			billNdxModel.userdefined05 = custom05EView.getValue();
		}
	}

	/**
	 * 包装表头数据
	 * 
	 * @param isModifyBill
	 * @param again
	 * @param hintCode
	 * @return
	 */
	@Override
	public JSONObject packageBillTitle(boolean isModifyBill, String again,
			String hintCode) {

		JSONObject billTitle = new JSONObject();

		try {
			// Only new bills get today's date as yyyy-MM-dd. A modified bill keeps its stored
			// billdate.
			if (!isModifyBill) {
				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd");
				billNdxModel.billdate = (sDateFormat.format(new Date()));
			}

			billTitle.put("hintcode", hintCode);
			billTitle.put("timestamp", billNdxModel.getTimestamp());
			billTitle.put("_typevalue", billNdxModel.get_typevalue());
			billTitle.put("vchcode", billNdxModel.getVchcode());
			billTitle.put("date", billNdxModel.getBilldate());
			billTitle.put("receiptktypeid",
					billNdxModel.getReceiptktypeid());
			billTitle.put("ktypeid", billNdxModel.getKtypeid());
			billTitle.put("etypeid", billNdxModel.getEtypeid());
			billTitle.put("dtypeid", billNdxModel.getDtypeid());
			billTitle.put("_type", billNdxModel.get_type());
			billTitle.put("guid", billNdxModel.getGuid());
			billTitle.put("again", again);
			// The summary comes from the model, as filled by beforeSaveBill, unlike
			// AllotBillTitle, which reads its comment box directly.
			billTitle.put("summary", billNdxModel.getSummary());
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
	public JSONArray packageBillDetail() {
		JSONArray billDetailArr = new JSONArray();
		JSONObject billDetailObj;

		// Rows are serialised in list order. A row whose put throws a JSONException is left out,
		// because billDetailArr.put is the last step inside the try.
		for (DetailModel_AllotBill billDetailModel : billDetailList) {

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

				// propid1 and propid2 are written only when props are enabled and both ids are
				// non-null. Otherwise the keys are absent.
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
}
