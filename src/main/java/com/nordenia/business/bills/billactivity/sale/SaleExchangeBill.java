/*
 * Runs the editing screen for a sales exchange bill, which has two product lists: rows taken back
 * into stock on the in tab and rows sent out on the out tab. Each list is held by its own fragment
 * together with that tab's serial-number records. The header model holds the customer and the two
 * warehouse ids, and selectPtype decides which tab receives picked, scanned, edited or deleted
 * rows. refreshSumValue recounts both lists, shows out-minus-in differences and re-evaluates the
 * Next button. doNextCtrl then hands the header, both lists and both serial lists to the title
 * screen. The fragments reach the activity through the static INSTANCE, so it must be assigned
 * before their views are built.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.adapter.BillItemRowAdapter;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleExchangeBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Hooks inherited from SaleParent are overridden so that a single bill keeps two row lists; most
 * overrides branch on selectPtype to pick the list they act on.
 */
public class SaleExchangeBill extends SaleParent {

	/**
	 * Set in onCreate and read by both fragments' onCreateView and item clicks for
	 * billConfigModel, viewPrice and editDetailItem; the most recently created activity replaces
	 * it.
	 */
	public static SaleExchangeBill INSTANCE;
	
	/**
	 * Read once in onResume: when its extras hold "operation" equal to "selectcombo", the rows
	 * under "billrows" are appended to the active tab, and then the field is cleared.
	 */
	public static Intent INTENT;

	/**
	 * Fragment tags; after the activity is recreated, initView uses them to find the fragments the
	 * fragment manager restored.
	 */
	private static final String TAG_INPTYPE = "inptype";
	private static final String TAG_OUTPTYPE = "outptype";

	/**
	 * Values for selectPtype; 1 routes work to the in tab and 2 to the out tab.
	 */
	private static final int IN_PTYPE = 1;
	private static final int OUT_PTYPE = 2;

	private InPtypeFragment inPtypeFragment;
	private OutPtypeFragment outPtypeFragment;
	/**
	 * Starts on the in tab and is changed only by changeSelectedPtype; it is not saved, so after
	 * recreation it is IN_PTYPE again, which matches initView showing the in fragment.
	 */
	private int selectPtype = IN_PTYPE;

	private LinearLayout llytInStock;
	private LinearLayout llytOutStock;
	private LinearLayout llytCtype;
	private LinearLayout llytInPtype;
	private TextView tvInKtype;
	private TextView tvOutKtype;
	private LinearLayout llytOutPtyp;
	private View indicatorInPtype;
	private View indicatorOutPtype;
	private FrameLayout fragmentContent;

	@Override
	public View getScrollableView() {
		// Returns the list of whichever tab is currently selected.
		if (selectPtype == IN_PTYPE) {
			return inPtypeFragment.getmListView();
		} else {
			return outPtypeFragment.getmListView();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout and title are set before super.onCreate, so views already exist while the
		// parent's creation runs.
		setContentView(R.layout.activity_sale_exchange);
		getActionBar().setTitle("销售换货单");
		super.onCreate(savedInstanceState);

		// Assigned before initView commits the fragment transaction, because both fragments
		// dereference INSTANCE when they build their views.
		INSTANCE = this;

		// The same "barterbill" key is used for the price rights, the scanner launch, the product
		// picker and the quantity editor.
		mBluetoothScannerModel.setBilltype("barterbill");

		ActivityManager.getInstance().addActivity("SaleExchangeBill", this);

		initView(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 判断拼装子件
		if (INTENT != null && INTENT.getExtras().containsKey("operation")) {
			// Each combo row goes to the active tab through addCalcDetailModel with price
			// calculation, and one recount follows the whole batch.
			String opr = INTENT.getStringExtra("operation");
			if (opr != null && opr.equals("selectcombo")) {
				ArrayList<Object> tempBillDetailList = (ArrayList<Object>) INTENT
						.getSerializableExtra("billrows");
				for (Object obj : tempBillDetailList) {
					if (selectPtype == IN_PTYPE) {
						inPtypeFragment.getDatas().add(addCalcDetailModel(obj, true));
					} else {
						outPtypeFragment.getDatas().add(addCalcDetailModel(obj, true));
					}
				}
				refreshSumValue();
			}
			// Cleared whenever the extras hold "operation", whatever its value, so returning to
			// this screen later does not add the same rows again.
			INTENT = null;
		}

		// Paired with onPageEnd in onPause under the same page name.
		StatService.onPageStart(this, "销售换货单SaleExchangeBillp");
	}

	/**
	 * Replaced by the object passed to displayNdxDataFromModel when a saved or chosen bill is
	 * loaded, so every later read of this field sees the loaded header.
	 */
	private NdxModel_SaleExchangeBill ndxModel_saleExchangeBill = new NdxModel_SaleExchangeBill();

	@Override
	protected String getServerLimitMethod() {
		return "initbarterbill";
	}

	/**
	 * 设置默认数据
	 */
	@Override
	protected void setDefaultData() {

		// 从外部单据新建时，带出客户
		if (ndxModel_saleExchangeBill.externalvchtype.equals("visitselling")
				|| ndxModel_saleExchangeBill.externalvchtype.equals("shopsale")
				|| ndxModel_saleExchangeBill.externalvchtype.equals("visitplan")
				|| ndxModel_saleExchangeBill.externalvchtype.equals("tempvisit")) {
			// For the four listed external source types, the customer comes from the launching
			// intent and all customer row controls are disabled; any other type takes the customer
			// from billConfigModel and leaves it editable.
			ndxModel_saleExchangeBill.cfullname = getIntent().getStringExtra(
					"cfullname");
			ndxModel_saleExchangeBill.ctypeid = getIntent().getStringExtra(
					"ctypeid");
			tvCfullname.setText(ndxModel_saleExchangeBill.cfullname);
			llytCtypeWithArtotal.setEnabled(false);
			tvCfullname.setEnabled(false);
			llytCtype.setEnabled(false);
		} else {
			ndxModel_saleExchangeBill.cfullname = billConfigModel.cfullname;
			ndxModel_saleExchangeBill.ctypeid = billConfigModel.ctypeid;
			tvCfullname.setText(billConfigModel.cfullname);
		}
		// Only the out warehouse gets a default here; this method leaves the in warehouse unset,
		// so setNextEnabled keeps Next disabled until one is picked.
		ndxModel_saleExchangeBill.outktypeid = billConfigModel.outktypeid;
		ndxModel_saleExchangeBill.outkfullname = billConfigModel.outkfullname;
		tvOutKtype.setText(billConfigModel.outkfullname);

		// The listener receives the customer's default info and shows its debt total; the string
		// is turned into a number by ComFunc.StringToDouble.
		getBCtypeInfo(ndxModel_saleExchangeBill.ctypeid, ClientType.CTYPE,
				new OnGetBCTypeDefaultInfoListener() {

					@Override
					public void defaultInfo(BCTypeDefaultInfo info) {
						setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
					}
				});

		// Salesperson and department are taken from the app-wide defaults, not from the bill
		// config.
		ndxModel_saleExchangeBill.efullname = AppSetting.getAppSetting()
				.getDefaultAgent();
		ndxModel_saleExchangeBill.etypeid = AppSetting.getAppSetting()
				.getDefaultAgentId();
		ndxModel_saleExchangeBill.dfullname = AppSetting
				.getAppSetting().getDefaultDepart();
		ndxModel_saleExchangeBill.dtypeid = AppSetting
				.getAppSetting().getDefaultDepartId();

		// Gives the scanner the customer id so that scans made on this bill use it.
		mBluetoothScannerModel.setTypeid(ndxModel_saleExchangeBill.getCtypeid());

		// The parent's defaults run after this bill's header fields are filled.
		super.setDefaultData();
	}

	@Override
	protected NdxModel_Bill getNdxModelBill() {
		// The parent works on this bill's header through this method, so it always gets the
		// current model object, including one swapped in by displayNdxDataFromModel.
		return ndxModel_saleExchangeBill;
	}

	@Override
	protected void displayNdxDataByView() {
		// Copies header values from the model into the views and refreshes the customer's debt
		// total.
		tvCfullname.setText(ndxModel_saleExchangeBill.getCfullname());
		getBCtypeInfo(ndxModel_saleExchangeBill.ctypeid, ClientType.CTYPE,
				new OnGetBCTypeDefaultInfoListener() {

					@Override
					public void defaultInfo(BCTypeDefaultInfo info) {
						setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
					}
				});
		tvInKtype.setText(ndxModel_saleExchangeBill.getInKfullname());
		tvOutKtype.setText(ndxModel_saleExchangeBill.getOutkfullname());
		label_BillQty.setText(ndxModel_saleExchangeBill.getBillqty());
		label_BillTotal.setText(ndxModel_saleExchangeBill.getBilltotal());

		// 外部源单
		if (!StringUtils
				.isNullOrEmpty(ndxModel_saleExchangeBill.getExternalvchtype())
				&& billNdxModel.operation.equals("edit")) {
			// A bill that came from an external source and is opened for editing keeps its
			// customer, so the customer row is disabled.
			llytCtypeWithArtotal.setEnabled(false);
			tvCfullname.setEnabled(false);
			llytCtype.setEnabled(false);
		}

		// The scanner gets the in warehouse, matching the in tab that is shown when the screen
		// opens.
		mBluetoothScannerModel.setTypeid(ndxModel_saleExchangeBill.getCtypeid());
		mBluetoothScannerModel.setKtypeid(ndxModel_saleExchangeBill.getInKtypeid());
	}

	/**
	 * 单据对象
	 */
	protected DetailModel_Bill getDetailModel_Bill() {
		return detailModel_SaleBill;
	}

	@Override
	protected void displayBillData() {
		// Three paths: a bill chosen from an order or a return (isChooseBill), a saved bill opened
		// for edit, or a new bill with defaults. The first two read the same five intent extras.
		if (isChooseBill()) {
			isChooseBill = true;

			Object ndx = getIntent().getSerializableExtra("billndx");

			ArrayList<Object> inrows = (ArrayList<Object>) getIntent()
					.getSerializableExtra("billrowsin");
			ArrayList<BillSNModel> insns = (ArrayList<BillSNModel>) getIntent()
					.getSerializableExtra("billsnin");
			ArrayList<Object> outrows = (ArrayList<Object>) getIntent()
					.getSerializableExtra("billrowsout");
			ArrayList<BillSNModel> outsns = (ArrayList<BillSNModel>) getIntent()
					.getSerializableExtra("billsnout");

			displayDataFromModel(ndx, inrows, insns, outrows, outsns);

		} else {
			isChooseBill = false;

			if (billNdxModel.operation.equals("edit")) {
				Object ndx = getIntent().getSerializableExtra("billndx");

				ArrayList<Object> inrows = (ArrayList<Object>) getIntent()
						.getSerializableExtra("billrowsin");
				ArrayList<BillSNModel> insns = (ArrayList<BillSNModel>) getIntent()
						.getSerializableExtra("billsnin");
				ArrayList<Object> outrows = (ArrayList<Object>) getIntent()
						.getSerializableExtra("billrowsout");
				ArrayList<BillSNModel> outsns = (ArrayList<BillSNModel>) getIntent()
						.getSerializableExtra("billsnout");

				displayDataFromModel(ndx, inrows, insns, outrows, outsns);
			} else {
				setDefaultData();
			}
		}
	}

	/**
	 * Order matters: the header model is replaced first because displayNdxDataByView reads it,
	 * then the rows are filled and recounted, and the serial records come last.
	 */
	private void displayDataFromModel(Object ndx,
			ArrayList<Object> inrows, ArrayList<BillSNModel> insns,
			ArrayList<Object> outrows, ArrayList<BillSNModel> outsns) {
		this.displayNdxDataFromModel(ndx);// 表头对象赋值

		this.displayNdxDataByView();// 表头数据显示

		this.displayDetailData(inrows, outrows); // 单据分录赋值

		this.setSNData(insns, outsns);
	}

	/**
	 * 单据分录显示
	 */
	protected void displayDetailData(ArrayList<Object> inrows,
			ArrayList<Object> outrows) {
		// A null or empty list leaves that tab's current rows untouched; otherwise the tab is
		// cleared and each row is recalculated and added.
		if (inrows != null && inrows.size() > 0) {
			inPtypeFragment.getDatas().clear();

			for (int i = 0; i < inrows.size(); ++i) {
				DetailModel_SaleBill model = (DetailModel_SaleBill) inrows.get(i);
				model = (DetailModel_SaleBill) this.addCalcDetailModel(model, true);
				inPtypeFragment.getDatas().add(model);
			}
		}

		if (outrows != null && outrows.size() > 0) {
			outPtypeFragment.getDatas().clear();

			for (int i = 0; i < outrows.size(); ++i) {
				DetailModel_SaleBill model = (DetailModel_SaleBill) outrows.get(i);
				model = (DetailModel_SaleBill) this.addCalcDetailModel(model, true);
				outPtypeFragment.getDatas().add(model);
			}
		}

		// A single recount after both tabs are filled updates the labels and the Next button.
		refreshSumValue();
	}

	/**
	 * 序列号数据赋值
	 */
	private void setSNData(ArrayList<BillSNModel> insns,
			ArrayList<BillSNModel> outsns) {
		// A null list keeps the tab's current serial list; a non-null list replaces the tab's
		// reference, so the tab then works on that same list object.
		if (insns != null) {
			inPtypeFragment.setSns(insns);
		}
		if (outsns != null) {
			outPtypeFragment.setSns(outsns);
		}
	}

	@Override
	protected void refreshSumValue() {

		// Both tabs' adapters are notified, so the hidden tab's list is current when it is shown.
		inPtypeFragment.refreshData();
		outPtypeFragment.refreshData();

		// Quantities and amounts are gathered per tab and combined only at the end.
		double inqty = 0;
		double intotal = 0;
		double outqty = 0;
		double outtotal = 0;
		double intaxtotal = 0;
		double outtaxtotal = 0;

		for (Object billDetail : inPtypeFragment.getDatas()) {
			DetailModel_SaleBill billDetailTemp = (DetailModel_SaleBill) billDetail;
			inqty += ComFunc.StringToDouble(billDetailTemp.getQty());
			String temptotal = billDetailTemp.getTotal();
			// Each row's amount starts as total, is replaced by discounttotal when discount is on,
			// and then by tax_total when hastax is on, so hastax wins. Example: total 100,
			// discounttotal 90, tax_total 101.7 with both flags on gives 101.7.
			if (billConfigModel.discount) {
				temptotal = billDetailTemp.getDiscounttotal();
			}

			if (billConfigModel.hastax) {
				temptotal = billDetailTemp.getTax_total();
			}

			intotal += ComFunc.StringToDouble(temptotal);

			// The tax total is summed from tax_total whatever the discount and tax flags say.
			intaxtotal += ComFunc.StringToDouble(billDetailTemp.getTax_total());
		}

		for (Object billDetail : outPtypeFragment.getDatas()) {
			DetailModel_SaleBill billDetailTemp = (DetailModel_SaleBill) billDetail;
			outqty += ComFunc.StringToDouble(billDetailTemp.getQty());
			String temptotal = billDetailTemp.getTotal();
			if (billConfigModel.discount) {
				temptotal = billDetailTemp.getDiscounttotal();
			}

			if (billConfigModel.hastax) {
				temptotal = billDetailTemp.getTax_total();
			}
			outtotal += ComFunc.StringToDouble(temptotal);
			outtaxtotal += ComFunc.StringToDouble(billDetailTemp.getTax_total());
		}

		// Differences are out minus in. Example: in quantity 3 and out quantity 5 give 2; in
		// amount 80 and out amount 100 give 20; more coming in than going out gives a negative
		// result.
		double qty = outqty - inqty;
		double total = outtotal - intotal;
		double taxtotal = outtaxtotal - intaxtotal;

		// These sums are stored for saveCheck and beforeSaveBill, which read them as they stood
		// after the last recount.
		sQtySum = ComFunc.RemoveZero(qty);
		sTotalSum = ComFunc.RemoveZero(total);

		sTaxTotalSum = ComFunc.TotalZeroToEmpty(Double.valueOf(taxtotal));// 零变为空

		// The quantity label shows both tab totals rather than their difference.
		label_BillQty.setText(String.format("换入%s\n换出%s\n",
				ComFunc.RemoveZero(Double.valueOf(inqty)), ComFunc.RemoveZero(Double.valueOf(outqty))));
		// Without the view-price right, all three amounts are replaced by the masked display
		// value.
		String sintotal = viewPrice ? ComFunc.RemoveZero(intotal)
				: ConstValue.PASWORDDISP;
		String souttotal = viewPrice ? ComFunc.RemoveZero(outtotal)
				: ConstValue.PASWORDDISP;
		String stotal = viewPrice ? sTotalSum : ConstValue.PASWORDDISP;// 按权限隐藏金额
		label_BillTotal.setText("金额￥" + sintotal + "\n金额￥" + souttotal
				+ "\n差额￥" + stotal);

		// Next is re-evaluated after every recount, because row counts may have changed.
		this.setNextEnabled();

	}

	@Override
	protected void setNextEnabled() {

		// Next needs at least one row on each tab and non-empty in warehouse, out warehouse and
		// customer ids; saveCheck repeats these checks with messages.
		btnNext.setEnabled(inPtypeFragment.getDatas().size() > 0
				&& outPtypeFragment.getDatas().size() > 0
				&& !StringUtils.isNullOrEmpty(ndxModel_saleExchangeBill
						.inktypeid)
				&& !StringUtils.isNullOrEmpty(ndxModel_saleExchangeBill
						.outktypeid)
				&& !StringUtils.isNullOrEmpty(ndxModel_saleExchangeBill
						.ctypeid));
	}

	@Override
	protected void onCtypeResult(BaseBCInfoModel bcInfoModel) {
		// The parent's handling runs first; then the header takes the chosen customer, its debt
		// total is fetched, the scanner is updated and Next is re-checked.
		super.onCtypeResult(bcInfoModel);
		ndxModel_saleExchangeBill.ctypeid = bcInfoModel.getTypeid();
		ndxModel_saleExchangeBill.cfullname = bcInfoModel.getFullname();
		getBCtypeInfo(ndxModel_saleExchangeBill.ctypeid,
				ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {

					@Override
					public void defaultInfo(BCTypeDefaultInfo info) {
						setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
					}
				});

		mBluetoothScannerModel.setTypeid(bcInfoModel.getTypeid());

		this.setNextEnabled();
	}

	@Override
	protected void onTCLongClick(View v) {

		// A long press offers to clear the in warehouse, the out warehouse or the customer, but
		// only when that id is not empty.
		if (v.getId() == llytInStock.getId()) {
			if (!ndxModel_saleExchangeBill.getInKtypeid().equals("")) {
				this.showComfirm(tvInKtype, l);
			}
		} else if (v.getId() == llytOutStock.getId()) {
			if (!ndxModel_saleExchangeBill.getOutktypeid().equals("")) {
				this.showComfirm(tvOutKtype, l);
			}
		} else if (v.getId() == llytCtype.getId()) {
			if (!ndxModel_saleExchangeBill.getCtypeid().equals("")) {
				this.showComfirm(tvCfullname, l);
			}
		}
	}

	/**
	 * Confirms clearing one header field: the view's id picks which id and name pair is emptied in
	 * the model, and Next is re-checked.
	 */
	private OnNdxDeleteConfirmListener l = new OnNdxDeleteConfirmListener() {

		@Override
		public void onDelete(TextView v) {
			v.setText("");

			if (v.getId() == tvInKtype.getId()) {

				ndxModel_saleExchangeBill.inktypeid = "";
				ndxModel_saleExchangeBill.inkfullname = "";
				tvInKtype.setText("");

				setNextEnabled();
			} else if (v.getId() == tvOutKtype.getId()) {

				ndxModel_saleExchangeBill.outktypeid = "";
				ndxModel_saleExchangeBill.outkfullname = "";
				tvOutKtype.setText("");
				setNextEnabled();
			} else if (v.getId() == tvCfullname.getId()) {
				ndxModel_saleExchangeBill.ctypeid = "";
				ndxModel_saleExchangeBill.cfullname = "";
				tvCfullname.setText("");
				// Clearing the customer also hides the debt total row.
				llyttotal.setVisibility(View.GONE);
				setNextEnabled();
			}

		}
	};

	@Override
	protected boolean saveCheck() {

		// A read-only bill fails the check without any message; every other failure shows a toast
		// and stops at the first failing rule.
		if (ndxModel_saleExchangeBill.isReadOnly) {
			return false;
		}

		if (ndxModel_saleExchangeBill.getCtypeid().equals("")) {
			showToast("请录入客户");
			return false;
		}

		if (ndxModel_saleExchangeBill.getInKtypeid().equals("")) {
			showToast("请录入换入仓库");
			return false;
		}

		if (ndxModel_saleExchangeBill.getOutktypeid().equals("")) {
			showToast("请录入换出仓库");
			return false;
		}

		if (inPtypeFragment.getDatas().size() <= 0) {
			showToast("请选择换入商品");
			return false;
		}

		if (outPtypeFragment.getDatas().size() <= 0) {
			showToast("请选择换出商品");
			return false;
		}

		// A row fails only when both its quantity and tax_total are zero; see hasZeroQtyAndTotal.
		if (hasZeroQtyAndTotal()) {
			showToast("金额和数量不能同时为0");
			return false;
		}

		//判断金额
		String total = sTotalSum;
		// sTotalSum is the out-minus-in difference from the last recount; values strictly above
		// 1E08 or strictly below -1E08 are rejected, so exactly 1E08 passes.
		if (ComFunc.totalToZeroReturnDouble(total) > 1E08
				|| ComFunc.totalToZeroReturnDouble(total) < -1E08) {
			showToast("金额超过系统允许值");
			return false;
		}

		return true;
	}

	@Override
	protected Object addCalcDetailModel(Object detailModel, boolean calculatePrice) {
		// modelA2B turns any row object into a DetailModel_SaleBill, and the display name is set
		// before the optional price calculation.
		DetailModel_SaleBill detailModel_SaleBill = ComFunc.modelA2B(detailModel, DetailModel_SaleBill.class);
		detailModel_SaleBill.setNamedisp(BillUtils.calcDisplayName(mContext, detailModel_SaleBill));
		// Callers loading or adding rows pass true; results from the detail editor pass false, so
		// the edited values are not recalculated.
		if (calculatePrice) {
			detailModel_SaleBill = (DetailModel_SaleBill) calculatePrice(detailModel_SaleBill);
		}
		return detailModel_SaleBill;
	}

	protected boolean hasZeroQty() {
		// True when any row on either tab has a quantity of zero; quantity strings go through
		// ComFunc.StringToDouble.
		for (Object billDetail : inPtypeFragment.getDatas()) {
			DetailModel_SaleBill billDetailTemp = (DetailModel_SaleBill) billDetail;
			double qty = ComFunc.StringToDouble(billDetailTemp.getQty());
			if (qty == 0) {
				return true;
			}
		}

		for (Object billDetail : outPtypeFragment.getDatas()) {
			DetailModel_SaleBill billDetailTemp = (DetailModel_SaleBill) billDetail;
			double qty = ComFunc.StringToDouble(billDetailTemp.getQty());
			if (qty == 0) {
				return true;
			}
		}
		return false;
	}

	protected boolean hasZeroQtyAndTotal() {

		// Checks both tabs and compares tax_total whatever hastax is. Example: quantity 0 with
		// tax_total 5 passes, and quantity 0 with tax_total 0 fails.
		for (Object billDetail : inPtypeFragment.getDatas()) {
			DetailModel_SaleBill billDetailTemp = (DetailModel_SaleBill) billDetail;
			double qty = ComFunc.StringToDouble(billDetailTemp.getQty());
			double tax_total = ComFunc.StringToDouble(billDetailTemp
					.getTax_total());
			if (qty == 0 && tax_total == 0.0) {
				return true;
			}
		}

		for (Object billDetail : outPtypeFragment.getDatas()) {
			DetailModel_SaleBill billDetailTemp = (DetailModel_SaleBill) billDetail;
			double qty = ComFunc.StringToDouble(billDetailTemp.getQty());
			double tax_total = ComFunc.StringToDouble(billDetailTemp
					.getTax_total());
			if (qty == 0 && tax_total == 0.0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean hasNegtiveQty() {
		// Always reports no negative quantity, so doNextCtrl never returns early at its check.
		return false;
	}

	@Override
	protected void doNextCtrl() {

		// 检查负库存
		if (hasNegtiveQty()) {
			return;
		}

		// Header and config travel as intent extras; both row lists go through the
		// BillViewDataHolder singleton instead of the intent, and the serial lists travel as
		// extras.
		Intent intent = new Intent(mContext,
				SaleExchangeBillTitle.class);
		intent.putExtra("billndxmodel", ndxModel_saleExchangeBill);
		intent.putExtra("billconfigmodel", billConfigModel);
		BillViewDataHolder.getInstance().setIndetails(inPtypeFragment.getDatas());
		intent.putExtra("billsnlistin", inPtypeFragment.getSns());

		BillViewDataHolder.getInstance().setOutdetails(outPtypeFragment.getDatas());
		intent.putExtra("billsnlistout", outPtypeFragment.getSns());

		intent.putExtra("ischoosebill", isChooseBill);
		intent.putExtra("viewprice", viewPrice);
		intent.putExtra("ismodifybill", billNdxModel.operation.equals("edit"));

		// The title screen is started for a result with request code 100.
		startActivityForResult(intent, 100);
	}

	// 取页面的其它参数等
	@Override
	protected void getSelfPageParams() {
		// Both price rights are read under the "barterbill" key; the external source type and code
		// become empty strings when the extras are missing rather than staying null.
		viewPrice = RecheckMenuJur.getMoneyBillModifyJur("barterbill");
		modifyPrice = RecheckMenuJur.getMoneyBillModifyJurTwo("barterbill");

        // 外部源单
        ndxModel_saleExchangeBill.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        ndxModel_saleExchangeBill.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");
	}

	@Override
	protected boolean isChooseBill() {
		// True only for the two source types "saleordertosalebill" and "salebacktosalebill"; a
		// null model or a null type gives false.
		if (ndxModel_saleExchangeBill == null) {
			return false;
		}
		if (ndxModel_saleExchangeBill.externalvchtype == null) {
			return false;
		}
		return ndxModel_saleExchangeBill.externalvchtype
				.equals("saleordertosalebill")
				|| ndxModel_saleExchangeBill.externalvchtype
						.equals("salebacktosalebill");
	}

	@Override
	protected void toBarCodeScan() {
		// After the parent's handling, the scanner opens with the active tab's warehouse, the
		// customer and that tab's serial list.
		super.toBarCodeScan();

		if (selectPtype == IN_PTYPE) {
			WlbScanActivity.startKCTypeScan(this, "barterbill", true,
					ndxModel_saleExchangeBill.getInKtypeid(),
					ndxModel_saleExchangeBill.getCtypeid(),
					inPtypeFragment.getSns());
		} else {
			WlbScanActivity.startKCTypeScan(this, "barterbill", true,
					ndxModel_saleExchangeBill.getOutktypeid(),
					ndxModel_saleExchangeBill.getCtypeid(),
					outPtypeFragment.getSns());
		}

	}



	@Override
	protected void displayNdxDataFromModel(Object ndx) {
		// The header model is replaced by the passed object, so values set on the old object, such
		// as the external source fields, survive only if the new one holds them.
		this.ndxModel_saleExchangeBill = (NdxModel_SaleExchangeBill) ndx;
		// The loaded header's generic warehouse fields become the out warehouse.
		ndxModel_saleExchangeBill.setOutktypeid(ndxModel_saleExchangeBill.getKtypeid());
		ndxModel_saleExchangeBill.setOutkfullname(ndxModel_saleExchangeBill.getKfullname());
	}

	@Override
	protected void addBillDetailByBillPtype(Intent data) {

		// Rows returned by the product picker under "resultlist" are converted and appended to the
		// active tab; the caller recounts afterwards.
		ArrayList<DetailModel_SaleBill> tempBillDetailList = (ArrayList<DetailModel_SaleBill>) data
				.getSerializableExtra("resultlist");
		ArrayList<Object> tempList = new ArrayList<>();
		for (int i = 0; i < tempBillDetailList.size(); i++) {
			DetailModel_SaleBill temp = ComFunc.modelA2B(tempBillDetailList.get(i), DetailModel_SaleBill.class);
			// A row is skipped when its serial already appears on the active tab; rows in the same
			// batch are appended only after the loop, so duplicates inside one batch are not
			// caught here.
			if (!hasSameSN(temp.getSn())) {
				if (!StringUtils.isNullOrEmpty(temp.sn)) {
					// The row's serial key is its serial plus the current time in milliseconds
					// (serial "A1" at 5000 gives "A15000"), and the new serial record gets the
					// same key so a later delete can find it.
					temp.snrelationdlyorder = temp.sn + System.currentTimeMillis();
					BillSNModel snm = new BillSNModel();
					snm.sn = temp.getSn();
					snm.comment = temp.getSncomment();
					snm.externalvchcode = temp.getExternalvchcode();
					snm.snrelationdlyorder = temp.getSnrelationdlyorder();
					if (selectPtype == IN_PTYPE) {
						inPtypeFragment.getSns().add(snm);
					} else {
						outPtypeFragment.getSns().add(snm);
					}
				}
				tempList.add(addCalcDetailModel(temp, true));

			}
		}
		if (selectPtype == IN_PTYPE) {
			inPtypeFragment.getDatas().addAll(tempList);
		} else {
			outPtypeFragment.getDatas().addAll(tempList);
		}
	}

	@Override
	protected void beforeSaveBill() {

		// 数量
		ndxModel_saleExchangeBill.billqty = sQtySum;
		ndxModel_saleExchangeBill.billtotal = ComFunc
				.TotalZeroToEmpty(sTotalSum);
		ndxModel_saleExchangeBill.billtaxtotal = ComFunc
				.TotalZeroToEmpty(sTaxTotalSum);
	}

	@Override
	protected void setSubmitBillType(String type) {
		// Stores the submit type on this bill's header model.
		ndxModel_saleExchangeBill._type = type;
	}

	protected Intent showNumberEditDifferent(Intent intent) {
		// Tags the quantity-editor intent with this bill's type.
		intent.putExtra("billtype", "barterbill");
		return intent;
	}

	@Override
	protected void removeDetailFromChooseBill(boolean shouldRemove) {

	}

	@Override
	protected boolean hasSameSN(String sn) {
		if (sn == null) {
			return false;
		}
		String dest = sn.replaceAll(" ", "");
		ArrayList<Object> tempArr = null;
		if (selectPtype == IN_PTYPE) {
			tempArr = inPtypeFragment.getDatas();
		} else {
			tempArr = outPtypeFragment.getDatas();
		}
		for (int j = 0; j < tempArr.size(); j++) {
			DetailModel_Bill exsit = (DetailModel_Bill) tempArr.get(j);
			if (exsit.getSn() != null && !dest.equals("")) {
				String src = exsit.getSn().replaceAll(" ", "");
				if (src.equals(dest)) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	protected void addBaseViews() {

	}

	/**
	 * After recreation the fragment manager has already re-added both fragments, so they are
	 * looked up by tag rather than added again, which would create duplicates.
	 */
	private void initView(Bundle savedInstanceState) {
		// 如果activity被系统回收，fragment会自动被添加到fragmentManager中
		if (savedInstanceState != null) {
			inPtypeFragment = (InPtypeFragment) getSupportFragmentManager()
					.findFragmentByTag(TAG_INPTYPE);
			outPtypeFragment = (OutPtypeFragment) getSupportFragmentManager()
					.findFragmentByTag(TAG_OUTPTYPE);

		} else {
			inPtypeFragment = InPtypeFragment.instance();
			outPtypeFragment = OutPtypeFragment.instance();

		}

		// Both paths show the in fragment and hide the out one, matching selectPtype's starting
		// value.
		if (savedInstanceState != null) {
			getSupportFragmentManager().beginTransaction()
					.hide(outPtypeFragment).show(inPtypeFragment).commit();
		} else {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_content, inPtypeFragment, TAG_INPTYPE)
					.add(R.id.fragment_content, outPtypeFragment, TAG_OUTPTYPE)
					.hide(outPtypeFragment).show(inPtypeFragment).commit();
		}
	}

	@Override
	protected void initNdxView() {
		tvArtotalStatus = (TextView) findViewById(R.id.choosebill_tvstatus);
		tvArtotal = (TextView) findViewById(R.id.choosebill_tvtotal);

		llytCtype = (LinearLayout) findViewById(R.id.layout_ctype_with_artotal);
		tvCfullname = (TextView) findViewById(R.id.tv_cfullname);
		tvArtotalStatus = (TextView) findViewById(R.id.choosebill_tvstatus);
		tvArtotal = (TextView) findViewById(R.id.choosebill_tvtotal);
		
		llyttotal = (LinearLayout) findViewById(R.id.layout_artotal_llyttotal);
		// The debt total row stays hidden until a customer is set.
		llyttotal.setVisibility(View.GONE);
		llytCtypeWithArtotal = (LinearLayout) findViewById(R.id.layout_ctype_with_artotal);

		llytInStock = (LinearLayout) findViewById(R.id.ll_inKType);
		tvInKtype = (TextView) findViewById(R.id.textView_inKType);

		llytOutStock = (LinearLayout) findViewById(R.id.ll_outKType);
		tvOutKtype = (TextView) findViewById(R.id.textView_outKType);
		llytInPtype = (LinearLayout) findViewById(R.id.llyt_inptype);
		llytOutPtyp = (LinearLayout) findViewById(R.id.llyt_outptype);
		indicatorInPtype = findViewById(R.id.div_inptype);
		indicatorOutPtype = findViewById(R.id.div_outptype);

		llytCtype.setOnClickListener(new modifyCTypeOnClick());
		llytCtype.setOnLongClickListener(onLongClickListener);

		llytInStock.setOnClickListener(new modifyInKtypeClick());
		llytInStock.setOnLongClickListener(onLongClickListener);

		llytOutStock.setOnClickListener(new modifyOutKtypeClick());
		llytOutStock.setOnLongClickListener(onLongClickListener);
		// Tapping a tab header switches the active tab; everything that branches on selectPtype
		// then works on that tab.
		llytInPtype.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeSelectedPtype(IN_PTYPE);
			}
		});
		llytOutPtyp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeSelectedPtype(OUT_PTYPE);
			}
		});

		fragmentContent = (FrameLayout) findViewById(R.id.fragment_content);

	}

	/**
	 * 切换选择商品栏目
	 * 
	 * @param type
	 *            1表示入库商品，2表示出库商品
	 */
	private void changeSelectedPtype(int type) {
		// Switching tabs also moves the scanner to that tab's warehouse, so scans use the
		// warehouse matching the visible list.
		selectPtype = type;
		if (type == IN_PTYPE) {
			indicatorInPtype.setVisibility(View.VISIBLE);
			indicatorOutPtype.setVisibility(View.INVISIBLE);
			getSupportFragmentManager().beginTransaction().hide(outPtypeFragment)
					.show(inPtypeFragment).commit();
			mBluetoothScannerModel.setKtypeid(ndxModel_saleExchangeBill.getInKtypeid());
		} else {
			indicatorInPtype.setVisibility(View.INVISIBLE);
			indicatorOutPtype.setVisibility(View.VISIBLE);
			getSupportFragmentManager().beginTransaction().hide(inPtypeFragment)
					.show(outPtypeFragment).commit();
			mBluetoothScannerModel.setKtypeid(ndxModel_saleExchangeBill.getOutktypeid());
		}

	}

	/**
	 * Holds the in tab's rows and serial records. It is a public static nested class with a
	 * no-argument factory, and it reads the activity only through INSTANCE.
	 */
	public static class InPtypeFragment extends BaseFragment {
		private BillItemRowAdapter mAdapter;
		private ListView mListView;
		private ArrayList<Object> datas = new ArrayList<>();
		private ArrayList<BillSNModel> sns = new ArrayList<>();

		public static InPtypeFragment instance() {
			InPtypeFragment fragment = new InPtypeFragment();
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View view = inflater.inflate(
					R.layout.activity_first_bill_detail_common, container,
					false);
			mListView = (ListView) view.findViewById(R.id.listview_detail);

			// The adapter wraps the datas list itself, so rows added through getDatas show up once
			// refreshData is called.
			mAdapter = new BillItemRowAdapter(getActivity(), datas,
					INSTANCE.billConfigModel);
			mAdapter.setShowPrice(true);
			mAdapter.setViewPrice(INSTANCE.viewPrice);

			mListView.setAdapter(mAdapter);

			mListView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {

							// Only the visible tab can be clicked, so the position belongs to the
							// tab that editDetailItem picks through selectPtype.
							INSTANCE.editDetailItem(position);

						}
					});
			mListView
					.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

						@Override
						public void onCreateContextMenu(ContextMenu menu,
								View v, ContextMenu.ContextMenuInfo menuInfo) {

							// Adds a single item with id 0, which the activity's
							// onContextItemSelected treats as delete.
							menu.add(0, 0, 0, com.nordenia.wlbgmpad.R.string.delete);

						}
					});

			return view;
		}

		public void refreshData() {
			mAdapter.notifyDataSetChanged();
		}

		public ArrayList<Object> getDatas() {
			return datas;
		}

		public void setDatas(ArrayList<Object> datas) {
			this.datas = datas;
		}

		public ArrayList<BillSNModel> getSns() {
			return sns;
		}

		/**
		 * Replaces the list reference; callers such as setSNData and the edit result pass lists
		 * that this tab then uses directly.
		 */
		public void setSns(ArrayList<BillSNModel> sns) {
			this.sns = sns;
		}

		public ListView getmListView() {
			return mListView;
		}

	}

	/**
	 * Same as InPtypeFragment but for the out tab's rows and serial records, with the same layout,
	 * adapter setup and click handling.
	 */
	public static class OutPtypeFragment extends BaseFragment {
		private BillItemRowAdapter mAdapter;
		private ListView mListView;
		private ArrayList<Object> datas = new ArrayList<>();
		private ArrayList<BillSNModel> sns = new ArrayList<>();

		public static OutPtypeFragment instance() {
			OutPtypeFragment fragment = new OutPtypeFragment();
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View view = inflater.inflate(
					R.layout.activity_first_bill_detail_common, container,
					false);
			mListView = (ListView) view.findViewById(R.id.listview_detail);

			// As on the in tab, the adapter is bound to datas, so changes made through getDatas
			// appear after refreshData.
			mAdapter = new BillItemRowAdapter(getActivity(), datas,
					INSTANCE.billConfigModel);
			mAdapter.setShowPrice(true);
			mAdapter.setViewPrice(INSTANCE.viewPrice);

			mListView.setAdapter(mAdapter);

			mListView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {

							INSTANCE.editDetailItem(position);

						}
					});
			mListView
					.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

						@Override
						public void onCreateContextMenu(ContextMenu menu,
								View v, ContextMenu.ContextMenuInfo menuInfo) {

							menu.add(0, 0, 0, com.nordenia.wlbgmpad.R.string.delete);

						}
					});

			return view;
		}

		public void refreshData() {
			mAdapter.notifyDataSetChanged();
		}

		public ArrayList<Object> getDatas() {
			return datas;
		}

		public void setDatas(ArrayList<Object> datas) {
			this.datas = datas;
		}

		public ArrayList<BillSNModel> getSns() {
			return sns;
		}

		public void setSns(ArrayList<BillSNModel> sns) {
			this.sns = sns;
		}

		public ListView getmListView() {
			return mListView;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results other than OK are ignored, except for clearing the quantity dialog below.
		if (resultCode == Activity.RESULT_OK) {
			// Request code 384 is the Bluetooth connect.
			if (requestCode == 384) {
				bt.connect(data);
			} else if (requestCode == ConstResult.TO_SELECT_CTYPE) // 单位结果
			{

				// The chosen customer goes through the same path as the customer chooser's other
				// uses, onCtypeResult.
				BaseBCInfoModel bcInfoModel = (BaseBCInfoModel) data
						.getSerializableExtra("result");

				onCtypeResult(bcInfoModel);
			} else if (requestCode == ConstResult.TO_SELECT_INKTYPE) {
				BaseInfoModel baseInfoModel = (BaseInfoModel) data
						.getSerializableExtra("result");

				// Stores the chosen in warehouse and shows its name before the scanner and Next
				// updates.
				ndxModel_saleExchangeBill.inktypeid = baseInfoModel.getTypeid();
				ndxModel_saleExchangeBill.inkfullname = baseInfoModel.getFullname();
				tvInKtype.setText(ndxModel_saleExchangeBill.getInKfullname());
				// The scanner's warehouse is set to the one just picked only when its tab is
				// showing.
				if (selectPtype == IN_PTYPE) {
					mBluetoothScannerModel.setKtypeid(baseInfoModel.getTypeid());
				}
				setNextEnabled();
			} else if (requestCode == ConstResult.TO_SELECT_OUTKTYPE) {
				BaseInfoModel baseInfoModel = (BaseInfoModel) data
						.getSerializableExtra("result");
				// Stores the chosen out warehouse; the scanner follows it only when the out tab is
				// active.
				ndxModel_saleExchangeBill.outktypeid = baseInfoModel.getTypeid();
				ndxModel_saleExchangeBill.outkfullname = baseInfoModel
						.getFullname();
				tvOutKtype.setText(ndxModel_saleExchangeBill.getOutkfullname());
				if (selectPtype == OUT_PTYPE) {
					mBluetoothScannerModel.setKtypeid(baseInfoModel.getTypeid());
				}
				setNextEnabled();
			} else if (requestCode == ConstResult.TO_SELECT_BILLPTYPE) {
				// Rows are added first and then counted, so the totals include them.
				addBillDetailByBillPtype(data);
				refreshSumValue();
			} else if (requestCode == ConstResult.TO_EDIT_DETAIL) { // 编辑单据分录
				Object billDetail = data.getExtras().getSerializable(
						"billDetail");
				// The edited row replaces the row at the returned position on the active tab (0
				// when missing), without a new price calculation, and that tab's serial list is
				// replaced by the returned one.
				int position = data.getExtras().getInt("position", 0);

				if (selectPtype == IN_PTYPE) {
					inPtypeFragment.getDatas().set(position, addCalcDetailModel(billDetail, false));
					inPtypeFragment.setSns((ArrayList<BillSNModel>) data
							.getSerializableExtra("billsn"));
				} else {
					outPtypeFragment.getDatas().set(position, addCalcDetailModel(billDetail, false));
					outPtypeFragment.setSns((ArrayList<BillSNModel>) data
							.getSerializableExtra("billsn"));
				}

				// Runs after the row is replaced, so the combo check sees the updated list.
				checkComboModify(billDetail);

				refreshSumValue();
			} else if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {
				ArrayList<Object> tempBillDetailList = (ArrayList<Object>) data
						.getSerializableExtra("resultlist");
				// Scanned or barcode rows are merged into the lists by the parent's
				// addMergeDetailByBillPtype and then counted.
				addMergeDetailByBillPtype(tempBillDetailList);
				refreshSumValue();
			} else if (requestCode == ConstResult.REQUEST_QTYEDIT) {
				ArrayList<Object> tempBillDetailList = (ArrayList<Object>) data
						.getSerializableExtra("resultlist");
				addMergeDetailByBillPtype(tempBillDetailList);
				refreshSumValue();

				setQtyDialogInstanceToNull();
			}
		} else {
			// The quantity dialog reference is cleared for REQUEST_QTYEDIT whether it returns OK or is
			// cancelled.
			if (requestCode == ConstResult.REQUEST_QTYEDIT) {
				setQtyDialogInstanceToNull();
			}
		}
	}

	@Override
	protected void checkComboModify(Object detail) {
		// Ids of "0" mean the row is not part of a combo, so nothing changes.
		DetailModel_Bill model = (DetailModel_Bill) detail;
		String comboid = model.getComboid();
		String dlycomboid = model.getDlycomboid();

		if (comboid.equals("0") || dlycomboid.equals("0")) {
			return;
		}

		// When the combo was changed, every row on the active tab with the same comboid and
		// dlycomboid pair is detached. Example: pair 7/3 makes all 7/3 rows 0/0 with suite
		// quantity "0".
		if (model.isComboModified) {
			if (selectPtype == IN_PTYPE) {
				for (int i = 0; i < inPtypeFragment.getDatas().size(); i++) {
					DetailModel_Bill row = (DetailModel_Bill) inPtypeFragment
							.getDatas().get(i);
					if (row.getComboid().equals(comboid)
							&& row.getDlycomboid().equals(dlycomboid)) {
						row.setComboid("0");
						row.setDlycomboid("0");
						row.setPtypesuiteqty("0");
					}
				}
			} else {
				for (int i = 0; i < outPtypeFragment.getDatas().size(); i++) {
					DetailModel_Bill row = (DetailModel_Bill) outPtypeFragment
							.getDatas().get(i);
					if (row.getComboid().equals(comboid)
							&& row.getDlycomboid().equals(dlycomboid)) {
						row.setComboid("0");
						row.setDlycomboid("0");
						row.setPtypesuiteqty("0");
					}
				}
			}

		}

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		if (item.getItemId() == 0) {
			// The row index is taken from the menu info's id and looked up on the active tab.
			int position = (int) info.id;

			DetailModel_Bill rowData = null;
			if (selectPtype == IN_PTYPE) {
				rowData = (DetailModel_Bill) inPtypeFragment.getDatas().get(position);
				// Unless the row's serial key is "0", serial records with the same key are removed
				// from that tab's serial list before the row itself is removed.
				if (!rowData.getSnrelationdlyorder().equals("0")) {

					// 删除sn对象
					for (int i = 0; i < inPtypeFragment.getSns().size(); i++) {
						BillSNModel snData = inPtypeFragment.getSns().get(i);

						if (snData.getSnrelationdlyorder().equals(
								rowData.getSnrelationdlyorder())) {
							inPtypeFragment.getSns().remove(snData);
						}
					}
				}
				inPtypeFragment.getDatas().remove(rowData);
			} else {
				rowData = (DetailModel_Bill) outPtypeFragment.getDatas().get(
						position);
				if (!rowData.getSnrelationdlyorder().equals("0")) {
					// 删除sn对象
					for (int i = 0; i < outPtypeFragment.getSns().size(); i++) {
						BillSNModel snData = outPtypeFragment.getSns().get(i);

						if (snData.getSnrelationdlyorder().equals(
								rowData.getSnrelationdlyorder())) {
							outPtypeFragment.getSns().remove(snData);
						}
					}
				}
				outPtypeFragment.getDatas().remove(rowData);
			}

			// The deleted row is flagged as a combo change, so its remaining combo siblings are
			// detached before the recount.
			rowData.isComboModified = true;
			checkComboModify(rowData);

			refreshSumValue();
		}
		return false;
	}

	@Override
	protected void toBaseBillPtype() {
		BaseListBillConfigModel baseListBillConfig = null;
		// The product picker gets the customer and the warehouse of the active tab.
		if (selectPtype == IN_PTYPE) {
			baseListBillConfig = new BaseListBillConfigModel(
					ndxModel_saleExchangeBill.ctypeid,
					ndxModel_saleExchangeBill.inktypeid);
		} else {
			baseListBillConfig = new BaseListBillConfigModel(
					ndxModel_saleExchangeBill.ctypeid,
					ndxModel_saleExchangeBill.outktypeid);
		}

		// Negative quantities are disallowed, the storage unit is passed as "false", and the price
		// rights follow this screen's.
		baseListBillConfig.setInputNegativeQty(false);
		baseListBillConfig.setStorageunit("false");
		baseListBillConfig.hasPriceLimit = viewPrice;
		baseListBillConfig.hasModifyPriceLimit = modifyPrice;
		baseListBillConfig.billName = "barterbill";
		BaseInfoCommon.baseBillPtype(this, baseListBillConfig);
	}

	@Override
	protected void editDetailItem(int position) {

		Intent intent = new Intent();
		intent.setClass(this, SaleExchangeBillDetailEdit.class);

		intent.putExtra("billdetail_ndxmodel", ndxModel_saleExchangeBill);
		intent.putExtra("billdetail_ctypeid",
				ndxModel_saleExchangeBill.ctypeid);
		intent.putExtra("billdetail_position", position);
		intent.putExtra("billdetail_billConfig", billConfigModel);


		// The editor gets the active tab's warehouse, row and serial list. Block number input is
		// always on for the in tab, while the out tab follows the app setting.
		if (selectPtype == IN_PTYPE) {
			intent.putExtra("billdetail_ktypeid",
					ndxModel_saleExchangeBill.inktypeid);

			intent.putExtra("billdetail_rowdata",
					(Serializable) inPtypeFragment.getDatas().get(position));
			intent.putExtra("billdetail_snlist",
					inPtypeFragment.getSns());
			intent.putExtra("billdetail_inputblockno", true);
		} else {
			intent.putExtra("billdetail_ktypeid",
					ndxModel_saleExchangeBill.outktypeid);

			intent.putExtra("billdetail_rowdata",
					(Serializable) outPtypeFragment.getDatas().get(position));
			intent.putExtra("billdetail_snlist",
					outPtypeFragment.getSns());
			intent.putExtra("billdetail_inputblockno", AppSetting.getAppSetting().getManualEntryBlocknoBool());
		}

		intent.putExtra("billDetail_viewprice", viewPrice);

		// The result arrives in onActivityResult under TO_EDIT_DETAIL.
		startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);

	}
	
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "销售换货单SaleExchangeBillp");
	}
	
	/**
	 * 显示返回提示
	 */
	public void showBackNotice() {
		// The first button closes the screen without saving, and the second only dismisses the
		// dialog.
		NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示", "单据未提交，确定返回？", new NormalDialog.DialogButtonOnClick() {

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

		switch (item.getItemId()) {
		case android.R.id.home:
			// Home closes directly only when nothing has been entered: both tabs empty and
			// customer and both warehouse ids empty; otherwise the confirm dialog is shown. The
			// event is always consumed.
			if (inPtypeFragment.getDatas().size() <= 0
					&& outPtypeFragment.getDatas().size() <= 0
					&& StringUtils.isNullOrEmpty(ndxModel_saleExchangeBill
							.outktypeid)
					&& StringUtils.isNullOrEmpty(ndxModel_saleExchangeBill
							.inktypeid)
					&& StringUtils.isNullOrEmpty(ndxModel_saleExchangeBill
							.ctypeid)) {
				finish();
			} else {
				showBackNotice();
			}
			return true;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
			// Back uses the same empty-bill test as the home button; menu, app switch and home are
			// only logged.
			if (inPtypeFragment.getDatas().size() <= 0
					&& outPtypeFragment.getDatas().size() <= 0
					&& StringUtils.isNullOrEmpty(ndxModel_saleExchangeBill
							.outktypeid)
					&& StringUtils.isNullOrEmpty(ndxModel_saleExchangeBill
							.inktypeid)
					&& StringUtils.isNullOrEmpty(ndxModel_saleExchangeBill
							.ctypeid)) {
				finish();
			} else {
				showBackNotice();
			}

			break;
		case KeyEvent.KEYCODE_MENU:
			Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
			break;
		case KeyEvent.KEYCODE_APP_SWITCH:
			Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
			break;
		case KeyEvent.KEYCODE_HOME:
			Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
			break;
		}

		// Returns false for every key, including after back has been handled above.
		return false;
	}

	@Override
	protected void handleDetailSN(DetailModel_Bill item) {

		// Rows without a serial add no serial record.
		if (StringUtils.isNullOrEmpty(item.sn)) {
			return;
		}

		// The row's key is set to its serial, and the serial record's key gets a tab suffix.
		// Example: serial "X9" on the in tab gives row key "X9" and record key "X9in";
		// handleBillDetail adds the same suffix to the row, giving "X9in".
		item.snrelationdlyorder = item.sn;

		BillSNModel snm = new BillSNModel();
		snm.sn = item.getSn();
		snm.comment = item.getSncomment();
		snm.externalvchcode = item.getExternalvchcode();
		if (selectPtype == IN_PTYPE) {
			snm.snrelationdlyorder = item.getSnrelationdlyorder() + "in";
			inPtypeFragment.getSns().add(snm);
		} else {
			snm.snrelationdlyorder = item.getSnrelationdlyorder() + "out";
			outPtypeFragment.getSns().add(snm);
		}

	}

	@Override
	protected void handleBillDetail(DetailModel_Bill newDetail) {
		// The row's serial key gets "in" or "out" before it is merged, so keys from the two tabs
		// never collide; a key of "0" becomes "0in" or "0out".
		if (selectPtype == IN_PTYPE) {
			newDetail.snrelationdlyorder = newDetail.getSnrelationdlyorder() + "in";
			handleDetail(inPtypeFragment.getDatas(), newDetail);
		} else {
			newDetail.snrelationdlyorder = newDetail.getSnrelationdlyorder() + "out";
			handleDetail(outPtypeFragment.getDatas(), newDetail);
		}
	}

	private void handleDetail(ArrayList list, DetailModel_Bill newDetail) {
		// With merging off, or with an empty list, the row is simply appended.
		if (!(getMergeConfig() && list.size() != 0)) {
			list.add(newDetail);
			return;
		}

		for (int oldIndex = 0; oldIndex < list.size(); oldIndex++) {
			DetailModel_Bill oldDetail = (DetailModel_Bill) list.get(oldIndex);
			// The first matching row takes the new quantity and the new row is dropped. Example:
			// "2" plus "3" gives "5"; both quantities must parse as doubles, or Double.parseDouble
			// throws.
			if (isMerge(oldDetail, newDetail)) {
				oldDetail.qty = DecimalUtils.qtyRemoveEndZero(Double.parseDouble(oldDetail.qty) + Double.parseDouble(newDetail.qty));
				// The merged row's price is recalculated at its index on the active tab.
				mergeDetailForOtherInfo(oldIndex);
				return;
			}
		}
		// Reached only when no existing row matches.
		list.add(newDetail);
	}

	@Override
	protected void mergeDetailForOtherInfo(int position) {
		// Recalculates the price of the merged row on the active tab; the row must be a
		// DetailModel_Sale.
		if (selectPtype == IN_PTYPE) {
			calculatePrice((DetailModel_Sale) inPtypeFragment.getDatas().get(position));
		} else {
			calculatePrice((DetailModel_Sale) outPtypeFragment.getDatas().get(position));
		}
	}

	/**
	 * Opens the in-warehouse chooser for this activity when the in warehouse row is tapped.
	 */
	private class modifyInKtypeClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// 入库仓库
			BaseInfoCommon.baseInKtypeInfo(SaleExchangeBill.this, "true");
		}

	}

	/**
	 * Opens the out-warehouse chooser for this activity when the out warehouse row is tapped.
	 */
	private class modifyOutKtypeClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// 出库仓库
			BaseInfoCommon.baseOutKtypeInfo(SaleExchangeBill.this, "true");
		}
	}
}
