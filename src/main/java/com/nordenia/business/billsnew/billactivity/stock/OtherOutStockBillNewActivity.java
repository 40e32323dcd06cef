/*
 * Runs the screen for an "other outbound" stock bill: the header, footer and cost-checkbox views
 * are built, edited, and then copied to and from the shared billNdxModel, while detail rows live
 * in billDetailList. Views are created by addChildHeaderView and addChildFooterView, filled by
 * setDefaultData for a new bill or by displayNdxDataByView for a loaded one, read back into the
 * model by beforeSaveBill, and serialized by packageBillTitle and packageBillDetail. Optional
 * views exist only when their billConfigModel flag is on, so every later read or write of them is
 * guarded by that flag or by a null check. Each selection change pushes the current counterparty
 * and warehouse ids into mBluetoothScannerModel so scanning uses them.
 */
package com.nordenia.business.billsnew.billactivity.stock;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.billdetail_300.stock.OtherOutStockBillDetailEditfromv300;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapter;
import com.nordenia.business.billsnew.adapter.BillOtherOutInStockAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillNew;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.LabelMultiEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.watcher.InputTextWatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他出库
 */
public class OtherOutStockBillNewActivity extends
		BaseBillNew<NdxModel_OtherOutInStockBill, DetailModel_OtherOutInStockBill> {
	// 往来单位
	private BaseInfoSelectorView bctypeView;
	// 仓库
	private BaseInfoSelectorView ktypeView;
	// 出库类型
	private BaseInfoSelectorView stockTypeView;
	// 单据日期
	private DateSelectorView billDateView;
	// 合计金额
	private BaseMoneyEditView totalView;
	// 经办人
	private BaseInfoSelectorView etypeView;
	// 部门
	private BaseInfoSelectorView dtypeView;
	// 自定义字段1
	private BaseTextEditView userdefined01View;
	// 自定义字段2
	private BaseTextEditView userdefined02View;
	// 自定义字段3
	private BaseTextEditView userdefined03View;
	// 自定义字段4
	private BaseTextEditView userdefined04View;
	// 自定义字段5
	private BaseTextEditView userdefined05View;
	// 备注
	private LabelMultiEditView commentView;

    /**
     * Created only in addChildHeaderView when the "specifycost" setting is on, so it stays null
     * otherwise; its tag holds the Integer 0 or 1 as the checkbox state that toggleCost flips.
     */
    private TextView tvSalePtype;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with ActivityManager under the key "OtherOutStockBill"; the
		// scanner model is given the same bill type string that getBillType returns.
		ActivityManager.getInstance().addActivity("OtherOutStockBill", this);
		mBluetoothScannerModel.setBilltype(getBillType());
	}

	/**
	 * 返回标题文字
	 */
	@Override
	protected String getActionBarTitle() {
		return getString(R.string.title_other_out_stock);
	}

	/**
	 * Starts the StatService page timer; the label must match the one in onPause exactly so the
	 * start and end are paired.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "OtherOutStockBillp 其他出库单");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "OtherOutStockBillp 其他出库单");
	}

	@Override
	protected BillItemParentAdapter getBillAdapter() {
		return new BillOtherOutInStockAdapter(mContext, billDetailList,
				billConfigModel,true,false);
	}

	/**
	 * billNdxModel is assigned before super.initParams() runs, so the base step works on this
	 * bill's model type; modifyPrice is set afterwards, so it overrides anything the base step
	 * assigned.
	 */
	@Override
	protected void initParams() {
		billNdxModel = new NdxModel_OtherOutInStockBill();
		super.initParams();
		modifyPrice = true;
	}

	@Override
	protected void addChildHeaderView(ViewGroup headerParentLayout) {
		// 单据日期
		billDateView = ViewCommon.addDateSelect(this, "日期", true);
		// The shared onSelectClickListener is already set here because field initializers run
		// before onCreate, so the listener is never null at this point.
		billDateView.setOnSelectClickListener(onSelectClickListener);
		headerParentLayout.addView(billDateView);
		// 往来单位
		bctypeView = ViewCommon.addBCTypeSelect(this, "往来单位", false);
		bctypeView.setIsShowStatus(true);
		bctypeView.setOnSelectClickListener(onSelectClickListener);
		headerParentLayout.addView(bctypeView);
		// 仓库
		ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
		ktypeView.setOnSelectClickListener(onSelectClickListener);
		headerParentLayout.addView(ktypeView);
        // The label found below is looked up inside headerParentLayout, so it must already be in
        // that layout; this call is the only one before the lookup that adds views not created
        // here.
        addSelectPtypeView(headerParentLayout);
		// The cost checkbox exists only when "specifycost" is enabled; with it disabled
		// tvSalePtype stays null and later code checks the setting or null before touching it.
		if(AppSetting.getAppSetting().getBool("specifycost")){
            tvSalePtype = (TextView) headerParentLayout.findViewById(com.nordenia.wlbmiddleware.R.id.label_SalePType);
            tvSalePtype.setText(R.string.stockptype);
            tvSalePtype.setTag(0);
            tvSalePtype.setVisibility(View.VISIBLE);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first or the icon would not show.
            Drawable leftDrawable = getResources().getDrawable(
                    com.zalderex.R.drawable.wlb_checkbox_normal);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                    leftDrawable.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(leftDrawable, null, null, null);
			// Without price permission the checkbox is still shown unchecked but gets no click
			// listener, so the user cannot switch cost entry on.
			if(viewPrice){
                tvSalePtype.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleCost();
					}
				});
			}
		}
	}

	@Override
	protected void addChildFooterView(ViewGroup footerParentLayout) {
		// 合计金额
		totalView = ViewCommon.addMoneyEditView(this, "合计金额", false);
		totalView.setEnableClick(false);
		// When prices may not be viewed the total is shown masked; refreshSumValue also writes a
		// mask value in that case.
		totalView.setIsShowCipherText(!viewPrice);
		totalView.setValueTextColor(getResources().getColor(
				com.zalderex.R.color.color_4F60CB));
		totalView.setDivideVisible(false);
		footerParentLayout.addView(totalView);
		addDividerView(footerParentLayout);
		// 出库类型
		stockTypeView = ViewCommon.addOutToTypeSelect(this, "出库类型", true);
		footerParentLayout.addView(stockTypeView);
		// 经办人
		if (billConfigModel.etype) {
			etypeView = ViewCommon.addETypeSelect(this, "经办人", false);
			footerParentLayout.addView(etypeView);
		}
		// 部门

		if (billConfigModel.dtype) {
			dtypeView = ViewCommon.addDTypeSelect(this, "部门", false);
			footerParentLayout.addView(dtypeView);
		}
		// 自定义字段1
		if (billConfigModel.userdefined01) {
			// The label comes from the configured custom field name, and the field is only built
			// when its flag is set, matching the guarded reads in beforeSaveBill.
			userdefined01View = ViewCommon.addTextEditView(this,
					billConfigModel.userdefinedname01, false);
			userdefined01View.setCursorToEndOnFoucusd(true);
			userdefined01View.editValue
					.addTextChangedListener(new InputTextWatcher(
							userdefined01View.editValue));
			footerParentLayout.addView(userdefined01View);
		}
		// 自定义字段2
		if (billConfigModel.userdefined02) {
			userdefined02View = ViewCommon.addTextEditView(this,
					billConfigModel.userdefinedname02, false);
			userdefined02View.setCursorToEndOnFoucusd(true);
			userdefined02View.editValue
					.addTextChangedListener(new InputTextWatcher(
							userdefined02View.editValue));
			footerParentLayout.addView(userdefined02View);
		}
		// 自定义字段3
		if (billConfigModel.userdefined03) {
			userdefined03View = ViewCommon.addTextEditView(this,
					billConfigModel.userdefinedname03, false);
			userdefined03View.setCursorToEndOnFoucusd(true);
			userdefined03View.editValue
					.addTextChangedListener(new InputTextWatcher(
							userdefined03View.editValue));
			footerParentLayout.addView(userdefined03View);
		}
		// 自定义字段4
		if (billConfigModel.userdefined04) {
			userdefined04View = ViewCommon.addTextEditView(this,
					billConfigModel.userdefinedname04, false);
			userdefined04View.setCursorToEndOnFoucusd(true);
			userdefined04View.editValue
					.addTextChangedListener(new InputTextWatcher(
							userdefined04View.editValue));
			footerParentLayout.addView(userdefined04View);
		}
		// 自定义字段5
		if (billConfigModel.userdefined05) {
			userdefined05View = ViewCommon.addTextEditView(this,
					billConfigModel.userdefinedname05, false);
			userdefined05View.setCursorToEndOnFoucusd(true);
			userdefined05View.editValue
					.addTextChangedListener(new InputTextWatcher(
							userdefined05View.editValue));
			footerParentLayout.addView(userdefined05View);
		}
		// 备注
		commentView = ViewCommon.addLabelMultiEditView(this, "备注", false);
		commentView.edtValue.addTextChangedListener(new InputTextWatcher(
				commentView.edtValue));
		commentView.setScrollEnable(false);
		footerParentLayout.addView(commentView);
	}

	@Override
	protected void beforeSaveBill() {
		// Copies every view value into billNdxModel before saving; the quantity and total come
		// from the running sums rather than from totalView.
		billNdxModel.billdate = billDateView.getValue();
		billNdxModel.billqty = sQtySum;
		billNdxModel.billtotal = DecimalUtils
				.totalToEmptyWithStr(sTotalSum);
		// 往来单位
		billNdxModel.bctypeid = bctypeView.getValue();
		billNdxModel.bcfullname = bctypeView.getName();
		// 仓库
		billNdxModel.ktypeid = ktypeView.getValue();
		billNdxModel.kfullname = ktypeView.getName();
		// 出库类型
		billNdxModel.otypeid = stockTypeView.getValue();
		billNdxModel.ofullname = stockTypeView.getName();
		// 经办人
		if (billConfigModel.etype) {
			billNdxModel.etypeid = etypeView.getValue();
			billNdxModel.efullname = etypeView.getName();
		}
		// 部门
		if (billConfigModel.dtype) {
			billNdxModel.dtypeid = dtypeView.getValue();
			billNdxModel.dfullname = dtypeView.getName();
		}

		// 备注
		billNdxModel.summary = commentView.getValue();
		// 自定义字段1
		if (billConfigModel.userdefined01) {
			billNdxModel.userdefined01 = userdefined01View.getValue();
		}
		// 自定义字段2
		if (billConfigModel.userdefined02) {
			billNdxModel.userdefined02 = userdefined02View.getValue();
		}
		// 自定义字段3
		if (billConfigModel.userdefined03) {
			billNdxModel.userdefined03 = userdefined03View.getValue();
		}
		// 自定义字段4
		if (billConfigModel.userdefined04) {
			billNdxModel.userdefined04 = userdefined04View.getValue();
		}
		// 自定义字段5
		if (billConfigModel.userdefined05) {
			billNdxModel.userdefined05 = userdefined05View.getValue();
		}
	}

	@Override
	public void setSaveEnable() {
		// Save is allowed only with at least one detail row, a non-empty date value and a
		// non-empty warehouse name; for example, one row and a date but no chosen warehouse keeps
		// the button disabled.
		btnSave.setEnabled((billDetailList.size() > 0
				&& !billDateView.getValue().equals("") && !ktypeView.getName()
				.equals("")));
	}

	@Override
	public void displayNdxDataByView(NdxModel_OtherOutInStockBill billNdxModel) {
		// 单据日期
		if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
			if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate()))
				billNdxModel.billdate = DateTimeUtils.getNowDateString();
		} else {
			billNdxModel.billdate = billDateView.getValue();
		}
		billDateView.setName(billNdxModel.getBilldate());
		billDateView.setValue(billNdxModel.getBilldate());
		// 往来单位
		bctypeView.setName(billNdxModel.getBcfullname());
		bctypeView.setValue(billNdxModel.getBctypeid());
		// 仓库
		ktypeView.setName(billNdxModel.getKfullname());
		ktypeView.setValue(billNdxModel.getKtypeid());
		// Fetches the counterparty's details asynchronously and shows its debt total as the
		// selector's status value when the callback fires.
		BillComFunc.getBCtypeInfo(this, billNdxModel.getBctypeid(),
				BillDataType.ClientType.BCTYPE,
				new BillDataType.OnGetBCTypeDefaultInfoListener() {
					@Override
					public void defaultInfo(BCTypeDefaultInfo bCTypeInfo) {
						bctypeView.setStatusValue(DecimalUtils
								.stringToDouble(bCTypeInfo.getDebttotal()));
					}
				});
		// Bills coming from an external voucher keep their counterparty fixed by making the
		// selector unclickable.
		if (isFromExternalVchtype()) {
			bctypeView.setEnableClick(false);
		}
		// The scanner is synced with the ids just shown so that scanning right after loading uses
		// this bill's counterparty and warehouse.
		mBluetoothScannerModel.setTypeid(bctypeView.getValue());
		mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
		// Marks the checkbox checked when the loaded bill has specifycost "1"; the view exists
		// here only because the same setting is checked first.
		if(AppSetting.getAppSetting().getBool("specifycost") && billNdxModel.getSpecifycost().equals("1")) {
            tvSalePtype.setTag(1);
            Drawable leftDrawable = getResources().getDrawable(
                    com.zalderex.R.drawable.wlb_checkbox_checked);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                    leftDrawable.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(leftDrawable, null, null, null);
        }
		// 合计金额
		totalView.setValue(billNdxModel.getBilltotal());
		// 出库类型
		stockTypeView.setName(billNdxModel.getOfullname());
		stockTypeView.setValue(billNdxModel.getOtypeid());
		// 经办人
		if (billConfigModel.etype) {
			etypeView.setName(billNdxModel.getEfullname());
			etypeView.setValue(billNdxModel.getEtypeid());
		}
		// 部门
		if (billConfigModel.dtype) {
			dtypeView.setName(billNdxModel.getDfullname());
			dtypeView.setValue(billNdxModel.getDtypeid());
		}
		// 自定义字段1
		if (billConfigModel.userdefined01) {
			userdefined01View.setValue(billNdxModel.getUserdefined01());
		}

		// 自定义字段2
		if (billConfigModel.userdefined02) {
			userdefined02View.setValue(billNdxModel.getUserdefined02());
		}

		// 自定义字段3
		if (billConfigModel.userdefined03) {
			userdefined03View.setValue(billNdxModel.getUserdefined03());
		}

		// 自定义字段4
		if (billConfigModel.userdefined04) {
			userdefined04View.setValue(billNdxModel.getUserdefined04());
		}

		// 自定义字段5
		if (billConfigModel.userdefined05) {
			userdefined05View.setValue(billNdxModel.getUserdefined05());
		}
		// 备注
		commentView.setValue(billNdxModel.getSummary());
	}

	@Override
	public void setDefaultData() {
		// New bills start dated today, take their warehouse from the configured default outbound
		// warehouse, and take their agent and department from the app defaults.
		billNdxModel.billdate = DateTimeUtils.getNowDateString();
		billDateView.setValue(billNdxModel.getBilldate());
		billDateView.setName(billNdxModel.getBilldate());
		billNdxModel.ktypeid = billConfigModel.outktypeid;
		billNdxModel.kfullname = billConfigModel.outkfullname;
		ktypeView.setName(billNdxModel.getKfullname());
		ktypeView.setValue(billNdxModel.getKtypeid());
		BillComFunc.getBCtypeInfo(this, billNdxModel.getBctypeid(),
				BillDataType.ClientType.BCTYPE,
				new BillDataType.OnGetBCTypeDefaultInfoListener() {
					@Override
					public void defaultInfo(BCTypeDefaultInfo bCTypeInfo) {
						bctypeView.setStatusValue(DecimalUtils
								.stringToDouble(bCTypeInfo.getDebttotal()));
					}
				});
		// The default agent and department are stored in the model even when their views were not
		// created, so they still reach packageBillTitle.
		billNdxModel.efullname = AppSetting.getAppSetting()
				.getDefaultAgent();
		billNdxModel.etypeid = AppSetting.getAppSetting()
				.getDefaultAgentId();
		if (etypeView != null) {
			etypeView.setName(billNdxModel.getEfullname());
			etypeView.setValue(billNdxModel.getEtypeid());
		}
		billNdxModel.dfullname = AppSetting.getAppSetting()
				.getDefaultDepart();
		billNdxModel.dtypeid = AppSetting.getAppSetting()
				.getDefaultDepartId();
		if (dtypeView != null) {
			dtypeView.setName(billNdxModel.getDfullname());
			dtypeView.setValue(billNdxModel.getDtypeid());
		}
		mBluetoothScannerModel.setTypeid(bctypeView.getValue());
		mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
	}

	@Override
	protected void refreshSumValue() {
		// Runs the base recalculation first, then copies the resulting sQtySum and sTotalSum into
		// the model and updates the visible total.
		super.refreshSumValue();
		billNdxModel.billqty = sQtySum;
		billNdxModel.billtotal = DecimalUtils
				.totalToEmptyWithStr(sTotalSum);
		totalView.setValue(viewPrice ? billNdxModel.getBilltotal()
				: ConstValue.PASWORDDISP);
	}

	@Override
	protected void removeDetailFromChooseBill(boolean notFromDetail) {
		super.removeDetailFromChooseBill(notFromDetail);
		// When details are removed through the choose-bill path rather than from the detail
		// screen, the model's summary is cleared as well.
		if (notFromDetail) {
			billNdxModel.setSummary("");
		}
	}

	@Override
	public boolean checkValidity() {
		// Checks run in order and stop at the first failure with a toast; for example, a total of
		// -150000000 fails the amount check because its absolute value exceeds 100000000.
		if (billDateView.getValue().equals("")) {
			showToast("单据日期不能为空");
			return false;
		} else if (Math.abs(DecimalUtils.stringToDouble(totalView
				.getValue())) > 100000000) {
			showToast("金额超过系统允许值");
			return false;
		} else if (stockTypeView.getName().equals("")) {
			showToast("请选择出库类型");
			return false;
		} else if(billNdxModel.getSpecifycost().equals("1")){
			for(DetailModel_OtherOutInStockBill billDetail : billDetailList) {
				if(DecimalUtils.stringToDouble(billDetail.getPrice()) < 0) {
					showToast("单位成本不能为负");
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 自定义的点击事件
	 */
	RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
		@Override
		public void onAfterSelectClick(View v, String name, String code,
				Object obj) {
			// 同步扫码使用的往来单位和仓库
			mBluetoothScannerModel.setTypeid(bctypeView.getValue());
			mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
			setSaveEnable();
		}

		@Override
		public void onAfterLongClick(View v) {
			// 同步扫码使用的往来单位和仓库
			mBluetoothScannerModel.setTypeid(bctypeView.getValue());
			mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
			setSaveEnable();
		}

		@Override
		public void onSelectClick(View v) {
		}
	};

	@Override
	protected BaseListBillConfigModel getBaseListBillConfigModel() {
		// Parameters for product selection and detail editing are built fresh from the current
		// counterparty and warehouse each time, so a change in either is picked up on the next
		// call.
		BaseListBillConfigModel layoutModel = new BaseListBillConfigModel(bctypeView.getValue(), ktypeView.getValue());
		// Negative quantities are allowed, and discount and tax are hidden for this bill type.
		layoutModel.setInputNegativeQty(true);
		layoutModel.setStorageunit("false");
		layoutModel.setShowKtype(true);
		layoutModel.setShowGift(hasGiftLimit);
		layoutModel.hideBlockNo = false;
		layoutModel.hideSN = AppSetting.getAppSetting()
				.getSnUseInkindKtypeBool();
		layoutModel.hideDiscount = true;
		layoutModel.hideTax = true;
		layoutModel.kfullname = ktypeView.getName();
		layoutModel.hasPriceLimit = viewPrice;
		layoutModel.setBillType(3);
		// The price column is labelled as cost whenever the specifycost setting is on, whether or
		// not the checkbox is ticked.
		layoutModel.priceLable = AppSetting.getAppSetting().getBool("specifycost") ? "成本" : "单价";
		// 未启用指定成本时没有成本勾选项
		layoutModel.hasModifyPriceLimit = tvSalePtype != null && AppSetting.stringToBool(tvSalePtype.getTag().toString());
		layoutModel.billName = getBillType();
		return layoutModel;
	}

	@Override
	protected void toSelectPtype() {
		// Opens product selection with parameters built from the current header state.
		BaseInfoCommon.baseBillPtype(this, getBaseListBillConfigModel());
	}

	@Override
	protected void toScanBarcode() {
		// Scanning uses the current warehouse and counterparty ids and the serial numbers already
		// on the bill.
		WlbScanActivity.startKCTypeScan(this, getBillType(), true, ktypeView.getValue(), bctypeView.getValue(), billSNList);
	}
	@Override
	protected void toEditDetailItem(int position) {
		Intent intent = new Intent();
		intent.setClass(mContext, OtherOutStockBillDetailEditfromv300.class);
		intent.putExtra("billdetail_position", position);
		// position must be a valid index into billDetailList. The edited row comes back with
		// TO_EDIT_DETAIL.
		intent.putExtra("billdetail_rowdata", billDetailList.get(position));
		intent.putExtra("billdetail_billConfig", billConfigModel);
		intent.putExtra("billdetail_params", getBaseListBillConfigModel());
		// The serial number list is handed over through the BillViewDataHolder singleton instead
		// of the intent, so it must be set before the edit screen starts.
		BillViewDataHolder.getInstance().setBillsSns(billSNList);
		startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
	}
    /**
     * Flips the checkbox between tag 0 and 1, redraws the matching icon and writes "1" or "0" to
     * the model's specifycost, so the view and the model always change together.
     */
    protected void toggleCost() {
        // The tag is always set as an Integer by this class, so the cast holds.
        if (((Integer) tvSalePtype.getTag()) == 0) {
            tvSalePtype.setTag(1);
            Drawable leftDrawable = getResources().getDrawable(
                    com.zalderex.R.drawable.wlb_checkbox_checked);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                    leftDrawable.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(leftDrawable, null, null, null);
            billNdxModel.setSpecifycost("1");
        } else {
            tvSalePtype.setTag(0);
            Drawable leftDrawable = getResources().getDrawable(
                    com.zalderex.R.drawable.wlb_checkbox_normal);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                    leftDrawable.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(leftDrawable, null, null, null);
            billNdxModel.setSpecifycost("0");
        }
    }
	@Override
	protected String getInitBillMethod() {
		// Names of the server methods used to initialize and to submit this bill type, paired with
		// the bill type string below.
		return "initoutstorageotherbill";
	}

	@Override
	public JSONObject packageBillTitle(boolean isAgainBill, String mode,
			String uploadBillNosCode) {
		// Builds the bill header sent to the server from billNdxModel, so beforeSaveBill must have
		// copied the view values in first; mode is sent under the "again" key.
		JSONObject title = new JSONObject();

		try {
			title.put("hintcode", uploadBillNosCode);
			title.put("timestamp", billNdxModel.getTimestamp());
			title.put("_typevalue", billNdxModel.get_typevalue());
			title.put("vchcode", billNdxModel.getVchcode());
			// The model's billdate is sent under the key "date".
			title.put("date", billNdxModel.getBilldate());
			title.put("bctypeid", billNdxModel.getBctypeid());
			title.put("externalvchcode", billNdxModel.getExternalvchcode());
			title.put("externalvchtype", billNdxModel.getExternalvchtype());
			title.put("sourcevchcode", billNdxModel.getSourcevchcode());
			title.put("sourcevchtype", billNdxModel.getSourcevchtype());
			title.put("ktypeid", billNdxModel.ktypeid);
			title.put("otypeid", billNdxModel.getOtypeid());
			title.put("etypeid", billNdxModel.getEtypeid());
			title.put("dtypeid", billNdxModel.getDtypeid());
			title.put("summary", billNdxModel.getSummary());
			title.put("billtotal", billNdxModel.getBilltotal());
			title.put("_type", billNdxModel.get_type());
			title.put("guid", billNdxModel.getGuid());
			title.put("again", mode);
			title.put("userdefined01", billNdxModel.getUserdefined01());
			title.put("userdefined02", billNdxModel.getUserdefined02());
			title.put("userdefined03", billNdxModel.getUserdefined03());
			title.put("userdefined04", billNdxModel.getUserdefined04());
			title.put("userdefined05", billNdxModel.getUserdefined05());
            title.put("specifycost",billNdxModel.getSpecifycost());
			return title;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return title;
	}

	@Override
	public JSONArray packageBillDetail() {
		JSONArray arrayItems = new JSONArray();
		// Produces one JSON object per detail row, keeping the order of billDetailList.
		for (DetailModel_OtherOutInStockBill item : billDetailList) {
			JSONObject newItems = new JSONObject();
			try {
				newItems.put("dlyorder", item.getDlyorder());
				newItems.put("wlbcustom01", item.getWlbcustom01());
				newItems.put("wlbcustom02", item.getWlbcustom02());
				newItems.put("wlbcustom03", item.getWlbcustom03());
				newItems.put("_typeid", item.get_typeid());

				// A row without its own warehouse falls back to the header warehouse; for example,
				// an empty row ktypeid with header ktypeid "K1" sends "K1".
				if (StringUtils.isNullOrEmpty(item.getKtypeid())) {
					newItems.put("ktypeid", billNdxModel.getKtypeid());
				} else {
					newItems.put("ktypeid", item.getKtypeid());
				}
				newItems.put("unit", item.getUnit());
				newItems.put("qty", item.getQty());
				newItems.put("price", item.getPrice());
				newItems.put("total", item.getTotal());
				newItems.put("comment", item.getComment());

				String SN = item.getSnrelationdlyorder();
				newItems.put("snrelationdlyorder", SN);
				newItems.put("gift", item.getGift());
				newItems.put("blockno", item.getBlockno());
				newItems.put("prodate", item.getProdate());
				newItems.put("productdate", item.getProductdate());
				// The expiry date is sent under the key "deadlinedate".
				newItems.put("deadlinedate", item.getExpiredate());
				newItems.put("freedom01", item.getFreedom01());
				newItems.put("freedom02", item.getFreedom02());
				newItems.put("freedom03", item.getFreedom03());
				newItems.put("freedom04", item.getFreedom04());
				newItems.put("freedom05", item.getFreedom05());
				// unitrate is left out of the row when it is null.
				if (item.getUnitrate() != null) {
					newItems.put("unitrate", item.getUnitrate());
				}
				// The row is added only after every put succeeded; a row whose put throws is
				// logged and left out of the array.
				arrayItems.put(newItems);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return arrayItems;
	}

	@Override
	public String getBillType() {
		// Bill type key shared with the scanner model, the scan screen and the selection
		// parameters.
		return "outstorageotherbill";
	}

	@Override
	protected String getSubmitBillMethod() {
		return "submitoutstorageotherbill";
	}

}
