/*
 * Builds the entry screen for a goods-return application on top of BaseBill. Two header selectors
 * pick the pickup vehicle (inKtypeView) and the receiving warehouse (outKtypeView), and the detail
 * list hides prices. The vehicle id drives the scanner, product picking, barcode scanning and
 * detail editing, while the warehouse id is only copied into the header model. Every selection
 * change re-runs setNextEnable. beforeSaveBill copies both selectors and the quantity total into
 * billNdxModel, and toNext then moves on to the title screen.
 */
package com.nordenia.business.bills.billactivity.allot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billinterface.BaseBill;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.StringUtils;

/**
 * 回库申请
 *
 */
public class BackGoodsApplyActivity extends BaseBill<NdxModel_BackGoodsApply,DetailModel_BackGoodsApply>{

	/**
	 * Pickup vehicle selector. Its id is the stock location passed to scanning, product selection
	 * and detail editing.
	 */
	BaseInfoSelectorView inKtypeView; // 提货车辆选择
	BaseInfoSelectorView outKtypeView; // 收货仓库选择

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("回库申请");
		// Tags the Bluetooth scanner with "backgoodsapply" so that its scans are handled as this
		// bill type.
		mBluetoothScannerModel.setBilltype(getBillType());
		ActivityManager.getInstance().addActivity("BackGoodsApply", this);
	}

	@Override
	protected void initParams() {
		// The concrete header model is created before super.initParams runs, so it is already in
		// place during base initialisation.
		billNdxModel = new NdxModel_BackGoodsApply();
		super.initParams();
	}
	
	/**
	 * One listener serves both selectors and tells them apart by view identity. The warehouse
	 * selector opens the warehouse picker, and any other view opens the vehicle picker with
	 * "false".
	 */
	RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
		@Override
		public void onSelectClick(View view) {
			if(view == outKtypeView)
				BaseInfoCommon.baseKtypeInfo(BackGoodsApplyActivity.this);
			else
				BaseInfoCommon.baseCarKtypeInfo(BackGoodsApplyActivity.this, "false");
		}
        @Override
        public void onAfterSelectClick(View view, String name, String id, BaseInfoModel data) {
            ((BaseInfoSelectorView)view).setName(name);
            ((BaseInfoSelectorView)view).setValue(id);
            setNextEnable();
			// Only a vehicle choice is pushed to the scanner; picking a warehouse leaves the
			// scanner location unchanged.
			if(view == inKtypeView)
				mBluetoothScannerModel.setKtypeid(id);
        }

        @Override
        public void onAfterLongClick(View view) {
            ((BaseInfoSelectorView)view).setName("");
            ((BaseInfoSelectorView)view).setValue("");
            setNextEnable();
			// A long click clears the selector. For the vehicle it also resets the scanner
			// location to "", and Next is re-checked so it disables.
			if(view == inKtypeView)
				mBluetoothScannerModel.setKtypeid("");
        }
	};

	@Override
	public void addNdxView(ViewGroup addTo) {
		// The vehicle row is added first and the warehouse row below it; both share the listener
		// above.
		inKtypeView = ViewCommon.addKTypeSelect(this, "提货车辆",true);
        inKtypeView.setOnSelectClickListener(onSelectClickListener);
        addTo.addView(inKtypeView);
		outKtypeView = ViewCommon.addKTypeSelect(this, "收货仓库",true);
        outKtypeView.setOnSelectClickListener(onSelectClickListener);
        addTo.addView(outKtypeView);
	}

	@Override
	public void addDetailView(ViewGroup addTo) {
		super.addDetailView(addTo);
		// The detail list hides prices, because this bill carries quantities only.
		listAdapter.setShowPrice(false);
	}

	@Override
	public String getBillType() {
		return "backgoodsapply";
	}

	@Override
	protected String getInitBillMethod() {
		return "initbackgoodsapply";
	}

	@Override
	protected String getSubmitBillMethod() {
		return null;
	}

	@Override
	protected void beforeSaveBill() {
		// The warehouse goes into the k fields and the vehicle into the car fields. billqty takes
		// the running quantity total sQtySum.
		billNdxModel.billqty = sQtySum;
		billNdxModel.kfullname = outKtypeView.getName();
		billNdxModel.ktypeid = outKtypeView.getValue();
		billNdxModel.carfullname = inKtypeView.getName();
		billNdxModel.cartypeid = inKtypeView.getValue();
	}

	@Override
	public void setNextEnable() {
		// Next is enabled only with at least one detail row and both ids non-empty. For example,
		// two rows with a warehouse chosen but the vehicle long-click-cleared leave it disabled.
		btnNext.setEnabled(billDetailList.size()>0
				&&!StringUtils.isNullOrEmpty(outKtypeView.getValue())
				&&!StringUtils.isNullOrEmpty(inKtypeView.getValue())
		);
	}

	@Override
	public void displayNdxDataByView(NdxModel_BackGoodsApply billNdxModel) {
		outKtypeView.setName(billNdxModel.getKfullname());
		outKtypeView.setValue(billNdxModel.getKtypeid());
		inKtypeView.setName(billNdxModel.getCarfullname());
		inKtypeView.setValue(billNdxModel.getCartypeid());
		label_BillQty.setText(billNdxModel.getBillqty());
	}

	@Override
	public void setDefaultData() {
		// The vehicle selector is filled from the config's kfullname/ktypeid, and that choice is
		// mirrored into the model's car fields. Agent and department come from app settings, and
		// the warehouse stays empty until the user picks one.
		inKtypeView.setName(billConfigModel.kfullname);
		inKtypeView.setValue(billConfigModel.ktypeid);
		billNdxModel.cartypeid = inKtypeView.getValue();
		billNdxModel.carfullname = inKtypeView.getName();
		billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
		billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
		billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
		billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
	}

	@Override
	public boolean checkValidity() {
		// Compares display names, not ids. If both selectors show "A", a toast is shown and false
		// is returned.
		if(outKtypeView.getName().equals(inKtypeView.getName())){
			showToast("提货车辆和收货仓库不能相同");
			return false;
		}
		return true;
	}

	@Override
	protected void toScanBarcode() {
		// The scan screen is opened for the vehicle location with an empty second id and the
		// current serial-number list.
		WlbScanActivity.startKBTypeScan(this,getBillType(),true,inKtypeView.getValue(),"",billSNList);
	}

	@Override
	protected void toSelectPtype() {
		// The product picker gets an empty first argument and the vehicle id, with prices hidden
		// and negative quantities blocked.
		BaseListBillConfigModel pModel = new BaseListBillConfigModel("",inKtypeView.getValue());
		pModel.setShowPrice(false);
		pModel.setInputNegativeQty(false);
		BaseInfoCommon.baseBillPtype(BackGoodsApplyActivity.this,pModel);
	}

	@Override
	protected void toEditDetailItem(int position) {
		Intent intent = new Intent();
		intent.setClass(mContext, AllotBillDetailEdit.class);
		// The editor gets an empty ctypeid and the vehicle as ktypeid. Its result returns through
		// the TO_EDIT_DETAIL request code.
		intent.putExtra("billdetail_ctypeid","");
		intent.putExtra("billdetail_ktypeid",inKtypeView.getValue());
		intent.putExtra("billdetail_position", position);
		intent.putExtra("billdetail_rowdata", billDetailList.get(position));
		intent.putExtra("billdetail_billConfig", billConfigModel);
		intent.putExtra("billdetail_snlist", billSNList);
		startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Uses the same page name as onPause, so the statistics service can pair start and end for
		// this screen.
		StatService.onPageStart(this, "回库申请BackGoodsApply" + "p");
	}

	// 采集系统
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "回库申请BackGoodsApply" + "p");
	}

	@Override
	public void toNext() {
		// Hands over to the title step, which submits the bill.
		toBillTitle(BackGoodsApplyTitleActivity.class);
	}
}
