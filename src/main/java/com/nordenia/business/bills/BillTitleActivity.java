/*
 * Edits a bill's header before submission: department, salesperson, remark and five custom fields,
 * with rows shown or hidden by BillConfigModel. onCreate reads the intent and the shared detail
 * list, binds views, applies the config, fills the views from billNdxModel, then calls hooks for
 * subclasses. Department and salesperson are picked on selection screens whose results land in
 * onActivityResult, and a confirmed long press clears them. beforeSaveBill copies edited text back
 * into billNdxModel, and packageSNDetail packs the serial numbers.
 */
package com.nordenia.business.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.bills.billactivity.BaseBillParent;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillTitleActivity extends BaseBillParent implements View.OnClickListener, View.OnLongClickListener {

	protected LinearLayout llytDepartment;// 业务部门
	protected LinearLayout llytEtype;// 业务人员
	protected TextView tvDepartmemt;
	protected TextView tvEtype;
	protected View divDepartment;
	protected View divEtype;

	protected boolean isReadOnly;
	protected ArrayList<BillSNModel> billSNList;
	/**
	 * Detail rows taken from BillViewDataHolder rather than the intent and put back there by
	 * toPrintDifferent.
	 */
	protected ArrayList billDetailList;
	/**
	 * Stays true when the intent carries no viewprice extra.
	 */
	protected boolean viewPrice = true;// 价格权限

	protected boolean isChooseBill;// 从选单跳转过来

	/**
	 * billNdxModel must already be set, as its read-only flag and type are read here; isDraft is
	 * true only when the type equals the literal draft string, and method is fixed to submitbill.
	 */
	protected void getIntentData() {
		billConfigModel = (BillConfigModel) getIntent().getSerializableExtra("billconfigmodel");
		billDetailList = BillViewDataHolder.getInstance().getBillDetails();
		billSNList = (ArrayList<BillSNModel>) getIntent().getSerializableExtra("billsnlist");
		isChooseBill = getIntent().getBooleanExtra("ischoosebill", false);
		viewPrice = getIntent().getBooleanExtra("viewprice", true);
		isModifyBill = getIntent().getBooleanExtra("ismodifybill", false);// 订单修改传递进来的参数
		isReadOnly = billNdxModel.isReadOnly;
		isDraft = billNdxModel.get_type().equals("草稿");
		method = "submitbill";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_title);
		getIntentData();
		initView();
		showViewByConfig();
		initData();
		initLocationAndStart();
		dealWithNoPriceLimit();
	}

	// 供子类重写
	protected void dealWithNoPriceLimit() {

	}

	/**
	 * Each text view's tag carries the matching type id alongside the shown name.
	 */
	protected void initData() {
		tvDepartmemt.setText(billNdxModel.getDfullname());
		tvDepartmemt.setTag(billNdxModel.getDtypeid());
		tvEtype.setText(billNdxModel.getEfullname());
		tvEtype.setTag(billNdxModel.getEtypeid());
		edtComment.setText(billNdxModel.getSummary());
		edtCustom01.setText(billNdxModel.getUserdefined01());
		edtCustom02.setText(billNdxModel.getUserdefined02());
		edtCustom03.setText(billNdxModel.getUserdefined03());
		edtCustom04.setText(billNdxModel.getUserdefined04());
		edtCustom05.setText(billNdxModel.getUserdefined05());
	}

	protected void initView() {
		llytDepartment = (LinearLayout) findViewById(R.id.bill_title_llytdepartment);
		llytEtype = (LinearLayout) findViewById(R.id.bill_title_llytetype);

		tvDepartmemt = (TextView) findViewById(R.id.bill_title_department);
		tvEtype = (TextView) findViewById(R.id.bill_title_etype);

		divDepartment = findViewById(R.id.bill_title_divdepartment);
		divEtype = findViewById(R.id.bill_title_divetype);

		initCommonTitleView(); // 初始化公有的View，来自父类

		btnSubmit = (Button) findViewById(com.nordenia.wlbgmpad.R.id.bill_title_btnsubmit);

		btnSubmit.setOnClickListener(this);

		llytDepartment.setOnClickListener(this);
		llytEtype.setOnClickListener(this);

		llytDepartment.setOnLongClickListener(this);
		llytEtype.setOnLongClickListener(this);

		edtComment.clearFocus(); // 不需要自动获得焦点
		edtCustom01.clearFocus();
		edtCustom02.clearFocus();
		edtCustom03.clearFocus();
		edtCustom04.clearFocus();
		edtCustom05.clearFocus();
	}

	@Override
	protected void showViewByConfig() {// 公有的逻辑

		llytDepartment.setVisibility(billConfigModel.dtype ? View.VISIBLE : View.GONE);
		// Each divider copies its row's visibility, so a hidden row leaves no stray line.
		divDepartment.setVisibility(llytDepartment.getVisibility());

		llytEtype.setVisibility(billConfigModel.etype ? View.VISIBLE : View.GONE);
		divEtype.setVisibility(llytEtype.getVisibility());

		// super runs after the rows handled here are set.
		super.showViewByConfig();
	}

	@Override
	protected void beforeSaveBill() {
		// The remark is always copied; each custom field only when enabled in the config,
		// otherwise billNdxModel keeps its earlier value.
		billNdxModel.summary = edtComment.getText().toString();

		if (billConfigModel.userdefined01)
			billNdxModel.userdefined01 = edtCustom01.getText().toString();
		if (billConfigModel.userdefined02)
			billNdxModel.userdefined02 = edtCustom02.getText().toString();
		if (billConfigModel.userdefined03)
			billNdxModel.userdefined03 = edtCustom03.getText().toString();
		if (billConfigModel.userdefined04)
			billNdxModel.userdefined04 = edtCustom04.getText().toString();
		if (billConfigModel.userdefined05)
			billNdxModel.userdefined05 = edtCustom05.getText().toString();
	}

	@Override
	public void finish() {
		// Every exit, back key included, reports RESULT_TO_BILLLIST_CODE to the caller.
		setResult(RESULT_TO_BILLLIST_CODE);
		super.finish();
	}

	@Override
	protected JSONObject packageBillTitle(String accountType, String m) {
		JSONObject result = new JSONObject();

		return result;
	}

	@Override
	protected JSONArray packageBillDetail() {

		JSONArray result = new JSONArray();

		return result;
	}

	@Override
	protected JSONArray packageSNDetail() {
		// A null or empty list gives an empty array; an entry whose put fails is skipped and the
		// rest are still added.
		JSONArray result = new JSONArray();
		if (billSNList != null && billSNList.size() != 0) {
			for (BillSNModel model : billSNList) {
				JSONObject jsonItem = new JSONObject();
				try {
					jsonItem.put("sn", model.getSn());
					jsonItem.put("comment", model.getComment());
					jsonItem.put("snrelationdlyorder", model.getSnrelationdlyorder());
					jsonItem.put("externalvchcode", model.getExternalvchcode());
					result.put(jsonItem);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			// Each view's tag holds the
			// chosen typeid. super runs afterwards so the parent also sees the result.
			if (requestCode == ConstResult.TO_SELECT_DEPARTMENT) {
				// Department comes back as a BaseInfoModel and salesperson as a BaseETypeInfo,
				// both under the result extra; name and id go to the view and to billNdxModel
				// alike.
				BaseInfoModel barcodeModel = (BaseInfoModel) data.getSerializableExtra("result");

				tvDepartmemt.setText(barcodeModel.getFullname());
				tvDepartmemt.setTag(barcodeModel.getTypeid());
				billNdxModel.dfullname = barcodeModel.getFullname();
				billNdxModel.dtypeid = barcodeModel.getTypeid();
			} else if (requestCode == ConstResult.TO_SELECT_EMPLOYEE) {
				BaseETypeInfo eTypeModel = (BaseETypeInfo) data.getSerializableExtra("result");

				tvEtype.setText(eTypeModel.getFullname());
				tvEtype.setTag(eTypeModel.getTypeid());
				billNdxModel.efullname = eTypeModel.getFullname();
				billNdxModel.etypeid = eTypeModel.getTypeid();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected void toAtype() {
		// Opens account selection with a localized title.
		String title = mContext.getResources().getString(com.telvolia.core.R.string.sfullnameselect);
		BaseInfoCommon.baseAtypeInfo(this, title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case com.nordenia.wlbgmpad.R.id.bill_title_btnsubmit:
			submit();
			break;
		case R.id.bill_title_llytdepartment:
			BaseInfoCommon.baseDtypeInfo(this);
			break;
		case R.id.bill_title_llytetype:
			BaseInfoCommon.baseEtypeInfo(this);
			break;
		case R.id.bill_title_llytreceiptaccount:
			toAtype();
			break;
		default:
			break;

		}
	}

	/**
	 * 设置哪些可以激活长按事件
	 */
	protected boolean receiveLongClick(int viewId) {
		// Department and salesperson accept a long press only when they show text, so an empty row
		// offers nothing to clear.
		if (viewId == llytDepartment.getId()) {
			return !tvDepartmemt.getText().toString().equals("");
		} else if (viewId == llytEtype.getId()) {
			return !tvEtype.getText().toString().equals("");
		} else {// 其他视图默认允许，子类可重写
			return true;
		}

	}

	@Override
	public boolean onLongClick(View v) {
		final int viewId = v.getId();
		// Returning false leaves the long press unconsumed.
		if (!receiveLongClick(viewId)) {
			return false;
		}

		// Clearing happens only after the user confirms; viewId is final so the callback can read
		// it.
		CommonViewAndDialog.initContinueDialog(mContext, "", "确定清除该项内容？", new NormalDialog.DialogButtonOnClick() {

			@Override
			public void onButtonClick(NormalDialog dialog, View view) {
				onItemLongClickDelete(viewId);
				dialog.dismiss();
			}
		}).show();

		return true;
	}

	/**
	 * 选择长按后，可以继续调用这个方法，进行各自的清除操作
	 */
	protected void onItemLongClickDelete(int viewId) {
		// Clears text and type id tag; other ids pass through untouched for subclasses to handle.
		if (viewId == llytDepartment.getId()) {
			tvDepartmemt.setText("");
			tvDepartmemt.setTag("");
		} else if (viewId == llytEtype.getId()) {
			tvEtype.setText("");
			tvEtype.setTag("");
		}
	}

	@Override
	protected Intent toPrintDifferent(Intent intent) {
		// Puts billDetailList back into the shared holder, where getIntentData took it from,
		// before the intent is used.
		super.toPrintDifferent(intent);
		BillViewDataHolder.getInstance().setBillDetails(billDetailList);
		return intent;
	}
}
