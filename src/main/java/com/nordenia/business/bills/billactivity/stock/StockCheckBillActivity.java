/*
 * Runs the stock-count bill screen. It builds the header selectors (count date, deadline,
 * warehouse, counter, remark), a list of counted item rows, and two bottom buttons: one submits
 * the bill, the other submits it and builds a follow-on bill. Header choices go into billNdxModel
 * and the scanner model. Changing the warehouse or deadline empties both the detail list and the
 * serial-number list. Items returned from the picker are merged into billDetailList by a
 * concatenated property key, and their serial numbers are collected into billSNList. Before
 * sending, beforeSaveBill copies view values into the header model, and the package methods turn
 * header, rows and serials into JSON.
 */
package com.nordenia.business.bills.billactivity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.adapter.CheckBillItemAdapter;
import com.nordenia.business.bills.billinterface.BaseBill;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_CheckBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.watcher.InputTextWatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the generic bill base to the stock-count header model and the stock-count detail row
 * model.
 */
public class StockCheckBillActivity extends BaseBill<NdxModel_CheckBill,DetailModel_CheckBill> {
	/**
	 * Submit-and-build button; setNextEnable always enables or disables it together with btnNext.
	 */
	private Button btnMaeBill;
	private DateSelectorView checkDateView;
	/**
	 * Deadline selector; it is hidden when added and becomes visible only when the init response
	 * says to show it.
	 */
	private DateSelectorView expiredateView;
	private BaseInfoSelectorView ktypeView;
	private BaseInfoSelectorView etypeView;
	private BaseTextEditView commentView;
	/**
	 * One listener is shared by all four selector views, and onAfterSelectClick branches on which
	 * view fired.
	 */
	private RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
		@Override
		public void onSelectClick(View v) {
		}
		@Override
		public void onAfterSelectClick(View v, String name, String value, Object obj) {
			if (v == expiredateView) {
				// Reselecting the same deadline keeps the list; a different one empties the rows
				// and serials before the buttons are re-evaluated.
				if(!billNdxModel.deadlinedate.equals(name)){
					billNdxModel.deadlinedate = name;
					clearDetails();
					setNextEnable();
				}
				// Without a clear, re-evaluates the buttons here only when the deadline setting is on. With it off,
				// the deadline never affects enabling.
				if(AppSetting.getAppSetting().getBool("checkbilldeadlinedate")){
					setNextEnable();
				}
				// The scanner model gets the deadline on every selection, even when it is
				// unchanged.
				mBluetoothScannerModel.setDeadline(name);
			} else if(v == ktypeView){
				// A change is detected by the warehouse name, but the id and the name are both
				// stored when it differs.
				if(!billNdxModel.kfullname.equals(name)){
					billNdxModel.ktypeid = value;
					billNdxModel.kfullname = name;
					clearDetails();
				}
				mBluetoothScannerModel.setKtypeid(value);
				setNextEnable();
			}else {
				setNextEnable();
			}
		}
		@Override
		public void onAfterLongClick(View v) {
			// A long press may clear a selector, so enabling is recomputed.
			setNextEnable();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("盘点单");
		ActivityManager.getInstance().addActivity(this);
 	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page statistics start here and end in onPause under the same page label, so the two
		// strings must stay equal.
		StatService.onPageStart(this, "盘点单StockCheckBillp");
	}
	@Override
    public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "盘点单StockCheckBillp");
	}

	@Override
	public void addNdxView(ViewGroup parentView) {
		// The selectors are created first and then appended in reverse, so the remark ends up
		// first and the count date last in parentView.
		checkDateView = ViewCommon.addDateSelect(this, "盘点日期",true);
		checkDateView.setIsLongPressCancel(false);
		checkDateView.setOnSelectClickListener(onSelectClickListener);
		expiredateView = ViewCommon.addDateSelect(this, "截止日期",true);
		expiredateView.setWarningDialogMsg("更换仓库或截止日期将清除列表中的商品，是否继续？");
		// The deadline is a required field only while the deadline setting is on.
		if(!AppSetting.getAppSetting().getBool("checkbilldeadlinedate")){
			expiredateView.setIsMustInput(false);
		}
		expiredateView.setIsLongPressCancel(false);
		expiredateView.setOnSelectClickListener(onSelectClickListener);
		ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
		ktypeView.setIsLongPressCancel(false);
		ktypeView.setWarningDialogMsg("更换仓库或截止日期将清除列表中的商品，是否继续？");
		ktypeView.setOnSelectClickListener(onSelectClickListener);
		etypeView = ViewCommon.addETypeSelect(this, "盘点人", true);
		etypeView.setOnSelectClickListener(onSelectClickListener);
		commentView = ViewCommon.addTextEditView(this, "备注", false);
		commentView.editValue.addTextChangedListener(new InputTextWatcher(commentView.editValue));
		commentView.editValue.clearFocus();

		parentView.addView(commentView);
		parentView.addView(etypeView);
		parentView.addView(ktypeView);
		parentView.addView(expiredateView);
		// Hidden until getServerLimit receives a true showdeadlinedate flag.
		expiredateView .setVisibility(View.GONE);
		parentView.addView(checkDateView);
	}
	@Override
	public void addDetailView(ViewGroup parentView) {
		LinearLayout addPTypeLayout = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.activity_first_bill_addptype_common, null);
		parentView.addView(addPTypeLayout);
		btnScanBarcode = (Button) addPTypeLayout.findViewById(R.id.btn_Scan_AddPType);
		btnAddPtype = (Button) addPTypeLayout.findViewById(R.id.btn_AddPType);
		btnScanBarcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toScanBarcode();
			}
		});
		btnAddPtype.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toSelectPtype();
			}
		});
		LinearLayout detailLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.activity_first_bill_detail_common, null);
		parentView.addView(detailLayout);
		mListView = (ListView) detailLayout.findViewById(R.id.listview_detail);
		// The adapter is built over billDetailList; code that changes the list calls
		// notifyDataSetChanged afterwards so the rows are redrawn.
		listAdapter = new CheckBillItemAdapter(this, billDetailList, billConfigModel);
		listAdapter.setShowPrice(true);
		listAdapter.setViewPrice(viewPrice);
		mListView.setAdapter(listAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				toEditDetailItem(arg2);
			}
		});
		mListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
				// Adds a single Delete entry with item id 0 to each row's context menu.
				menu.add(0, 0, 0, com.nordenia.wlbgmpad.R.string.delete);
			}
		});
	}

	@Override
	public void addBottomView(ViewGroup parentView) {
		LinearLayout bottomLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.layout_check_bill_bottom, null, false);
		parentView.addView(bottomLayout);
		btnNext = (Button) findViewById(R.id.btnsubmit);
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitBill();
			}
		});
		btnMaeBill = (Button) bottomLayout.findViewById(R.id.btnmakebill);
		btnMaeBill.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops before any submission when a date fails the year check.
				if (!checkValidity()) {
					return;
				}
				// Header values are copied from the views first so the submit tool sends current
				// data.
				beforeSaveBill();
				String billType = getBillType();
				// Uses the submit-and-build server method instead of the plain submit method
				// returned by getSubmitBillMethod.
				SubmitBillTool tool = new SubmitBillTool(StockCheckBillActivity.this, billType,
						"submitandbuildcheckbill", StockCheckBillActivity.this);
				// Draft mode is on when the bill type text is the draft label; modify mode is on
				// when the operation is "edit".
				tool.setDraft(billNdxModel.get_type().equals("草稿"));
				tool.setModifyBill(billNdxModel.getOperation().equals("edit"));
				tool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
				tool.submit();
			}
		});
	}

	@Override
	public String getBillType() {
		return "checkbill";
	}
	@Override
	protected String getInitBillMethod() {
		return "initcheckbill";
	}
	@Override
	protected String getSubmitBillMethod() {
		return "submitcheckbill";
	}

	@Override
	protected void beforeSaveBill() {
		// Copies every header field from its view into billNdxModel; the save buttons call this
		// before submitting.
		billNdxModel.checkbilldate = checkDateView.getName();
		billNdxModel.deadlinedate = expiredateView.getName();
		// A hidden deadline is sent as empty, even when the view holds a default date set by
		// setDefaultData.
		if(expiredateView.getVisibility()==View.GONE){
			billNdxModel.deadlinedate="";
		}
		billNdxModel.efullname = etypeView.getName();
		billNdxModel.etypeid = etypeView.getValue();
		billNdxModel.kfullname = ktypeView.getName();
		billNdxModel.ktypeid = ktypeView.getValue();
		billNdxModel.summary = commentView.getValue();
	}
	@Override
	public void setNextEnable() {
		// Without this detail permission, both buttons stay disabled whatever the list and header
		// hold.
		if(!RecheckMenuJur.getDetailJur("051105")){
			btnNext.setEnabled(false);
			btnMaeBill.setEnabled(false);
			return;
		}
		boolean enable = false;
		// The deadline is required only when the view is visible and the setting is on. With the
		// setting on but the view hidden by the server, it is ignored.
		if (expiredateView.getVisibility() == View.VISIBLE&&AppSetting.getAppSetting().getBool("checkbilldeadlinedate")) {
			// Example: one row plus count date, deadline, warehouse and counter all filled enables
			// both buttons; an empty list disables them.
			enable = billDetailList.size() > 0 && !StringUtils.isNullOrEmpty(checkDateView.getName())
					&& !StringUtils.isNullOrEmpty(expiredateView.getName())
					&& !StringUtils.isNullOrEmpty(ktypeView.getName())
					&& !StringUtils.isNullOrEmpty(etypeView.getName());
		} else {
			enable = billDetailList.size() > 0 && !StringUtils.isNullOrEmpty(checkDateView.getName())
					&& !StringUtils.isNullOrEmpty(ktypeView.getName())
					&& !StringUtils.isNullOrEmpty(etypeView.getName());
		}
		btnNext.setEnabled(enable);
		btnMaeBill.setEnabled(enable);
	}
	
	@Override
	public void displayNdxDataByView(NdxModel_CheckBill billNdxModel) {
		// Pushes a loaded header model into the views, then syncs the scanner model with its
		// deadline and warehouse.
		etypeView.setName(billNdxModel.getEfullname());
		etypeView.setValue(billNdxModel.getEtypeid());
		ktypeView.setName(billNdxModel.getKfullname());
		ktypeView.setValue(billNdxModel.getKtypeid());
		checkDateView.setName(billNdxModel.getCheckbilldate());
		expiredateView.setName(billNdxModel.getDeadlinedate());
		commentView.setValue(billNdxModel.getSummary());
		mBluetoothScannerModel.setDeadline(billNdxModel.getDeadlinedate());
		mBluetoothScannerModel.setKtypeid(billNdxModel.getKtypeid());
	}

	@Override
	public void setDefaultData() {
		// The count date defaults to today, formatted by ComFunc.DateToString.
		checkDateView.setName(ComFunc.DateToString(Calendar.getInstance(Locale.CHINA).getTime()));
		// The deadline defaults to today only when the setting is on; otherwise the view's current
		// text is copied into the model as it is.
		if(AppSetting.getAppSetting().getBool("checkbilldeadlinedate")){
			expiredateView.setName(ComFunc.DateToString(Calendar.getInstance(Locale.CHINA).getTime()));
		}
		billNdxModel.setDeadlinedate(expiredateView.getName());
		// The warehouse defaults to the configured inbound warehouse, and the model and scanner
		// model take the same id.
		ktypeView.setName(billConfigModel.inkfullname);
		ktypeView.setValue(billConfigModel.inktypeid);
		billNdxModel.ktypeid = ktypeView.getValue();
		billNdxModel.kfullname = ktypeView.getName();
		mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
		mBluetoothScannerModel.setDeadline(expiredateView.getName());
		setNextEnable();
	}

	@Override
	public JSONObject packageBillTitle(boolean isModifyBill, String again,String hintcode) {
		JSONObject billTitle = new JSONObject();
		try {
			// A new bill is stamped with today's date as yyyy-MM-dd, while an edited bill keeps
			// its stored billdate.
			if (!isModifyBill){
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				billNdxModel.billdate = sDateFormat.format(new Date());
			}
			billTitle.put("hintcode", hintcode);
			billTitle.put("timestamp", billNdxModel.getTimestamp());
			billTitle.put("_typevalue", billNdxModel.get_typevalue());
			billTitle.put("vchcode", billNdxModel.getVchcode());
			billTitle.put("date", billNdxModel.getBilldate());
			billTitle.put("checkbilldate", billNdxModel.getCheckbilldate());
			billTitle.put("deadlinedate", billNdxModel.getDeadlinedate());
			billTitle.put("externalvchcode", billNdxModel.externalvchcode);
			billTitle.put("externalvchtype", billNdxModel.externalvchtype);
			billTitle.put("etypeid", billNdxModel.getEtypeid());
			billTitle.put("ktypeid", billNdxModel.getKtypeid());
			// The summary is read from the remark view directly, not from billNdxModel.
			billTitle.put("summary", commentView.getValue());
			billTitle.put("_type", billNdxModel.get_type());
			billTitle.put("guid", billNdxModel.getGuid());
			billTitle.put("again", again);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return billTitle;
	}

	@Override
	public JSONArray packageBillDetail() {
		// Emits one JSON object per row, in list order. A row whose put fails is skipped, and the
		// loop continues.
		JSONArray billDetailArr = new JSONArray();
		for (DetailModel_CheckBill billDetailModel : billDetailList) {
			JSONObject billDetailObj = new JSONObject();
			try {
				billDetailObj.put("_typeid", billDetailModel.get_typeid());
				billDetailObj.put("unit", billDetailModel.getUnit());
				billDetailObj.put("qty", billDetailModel.getQty());
				billDetailObj.put("paperqty", billDetailModel.getPaperqty());
				billDetailObj.put("basepaperqty", billDetailModel.getBasepaperqty());
				billDetailObj.put("blockno", billDetailModel.getBlockno());
				billDetailObj.put("prodate", billDetailModel.getProdate());
				// The server key is producedate, filled from getProductdate, while prodate carries
				// getProdate separately.
				billDetailObj.put("producedate", billDetailModel.getProductdate());
				billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());
				billDetailObj.put("propid1", billDetailModel.getPropid1());
				billDetailObj.put("propid2", billDetailModel.getPropid2());
				billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
				billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
				billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
				billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());
				billDetailObj.put("externalvchcode", billDetailModel.getExternalvchcode());
				billDetailObj.put("externaldlyorder", billDetailModel.getExternaldlyorder());
				billDetailObj.put("comment", billDetailModel.getComment());
				billDetailArr.put(billDetailObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return billDetailArr;
	}

	@Override
	public JSONArray packageBillSN() {
		JSONArray billSNArr = new JSONArray();
		// A null or empty serial list yields an empty array, not null.
		if(billSNList==null||billSNList.size()==0){
			return billSNArr;
		}
		for (BillSNModel billSNModel : billSNList) {
			JSONObject billSNObj = new JSONObject();
			try {
				billSNObj.put("sn", billSNModel.getSn());
				billSNObj.put("comment", billSNModel.getComment());
				billSNObj.put("snrelationdlyorder", billSNModel.getSnrelationdlyorder());
				billSNObj.put("externalvchcode", billSNModel.getExternalvchcode());
				billSNArr.put(billSNObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return billSNArr;
	}

	@Override
	public boolean checkValidity() {
		// Both dates are parsed as yyyy-MM-dd. Example: a count date of 1999-12-31 gives year 1999
		// and is rejected with a toast.
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(checkDateView.getName()));
			int year = c.get(Calendar.YEAR);
			if (2000 > year) {
				ToastUtil.showMessage(getApplicationContext(), "盘点日期不能小于2000年");
				return false;
			}
			// An empty deadline ends the checks successfully without being parsed.
			if(expiredateView.getName().equals("")){
				return true;
			}
			c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(expiredateView.getName()));
			int year1 = c.get(Calendar.YEAR);
			// A deadline year below 2000 is rejected only while the deadline view is visible.
			if (2000 > year1 && expiredateView.getVisibility() == View.VISIBLE) {
				ToastUtil.showMessage(getApplicationContext(), "截止日期不能小于2000年");
				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	protected void getServerLimit() {
		// Posts the init method to the ERP server and reads showdeadlinedate from the raw response
		// text.
		LiteHttp.with(this)
				.method(getInitBillMethod())
				.erpServer()
				.successListener(new LiteHttp.SuccessListener() {
					@Override
					public void onSuccess(int requestCode, String message,
							String response, JSONObject data) {
						try {
							JSONObject j = new JSONObject(response);
							String showExpireDate = j.getString("showdeadlinedate");
							if (AppSetting.stringToBool(showExpireDate)) {
								// Only ever shows the deadline view; a false flag leaves it in its
								// current state.
								expiredateView.setVisibility(View.VISIBLE);
							}
							// Bill data is displayed only after the visibility decision, so later
							// steps see the final deadline state.
							displayBillData();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				})
				.failureListener(new LiteHttp.FailureListener() {
					@Override
					public void onFailure(Exception e) {
						e.printStackTrace();
					}
				}).post();
	}

	@Override
	protected void initParams() {
		// The concrete header model is assigned before super.initParams runs, so that call already
		// finds it in place.
		billNdxModel = new NdxModel_CheckBill();
		super.initParams();
	}

	@Override
	protected void displayDetailData(ArrayList<DetailModel_CheckBill> rows) {
		// Replaces the rows with the loaded ones in place, then redraws and re-evaluates the
		// buttons.
		billDetailList.clear();
		billDetailList.addAll(rows);
		refreshSumValue();
	}

	@Override
	protected void addBillDetailByBillPtype(Intent data) {
		// The picker returns rows under resultlist and extra serial records under resultsn;
		// resultsn may be null.
		ArrayList<DetailModel_CheckBill> tempBillDetailList = (ArrayList<DetailModel_CheckBill>) data
				.getSerializableExtra("resultlist");
		ArrayList<BillSNModel> tempsns =(ArrayList<BillSNModel>) data.getSerializableExtra("resultsn");
		ArrayList<DetailModel_CheckBill> tempList = new ArrayList<DetailModel_CheckBill>();

		for (int i = 0; i < tempBillDetailList.size(); i++) {
			// Each returned row is converted to the check-bill detail type, and rows whose serial
			// already exists are skipped.
			DetailModel_CheckBill temp = ComFunc.modelA2B(tempBillDetailList.get(i), DetailModel_CheckBill.class);
			if (hasSameSN(temp.getSn())) {
				continue;
			}
			tempList.add(addCalcDetailModel(temp, true));
			if (!StringUtils.isNullOrEmpty(temp.sn)) {
				// Looks only at rows already in billDetailList, not at earlier rows from this same
				// batch.
				String snorder = getSNRelationDlyorder(temp.get_typeid());
				// With no existing row for that item, the serial links by the row's property key;
				// otherwise it reuses the existing row's link.
				temp.snrelationdlyorder = snorder.equals("0") ? combineProps(temp) : snorder;
				BillSNModel snm = new BillSNModel();
				snm.sn = temp.getSn();
				snm.comment = temp.getSncomment();
				snm.externalvchcode = temp.getExternalvchcode();
				snm.snrelationdlyorder = temp.getSnrelationdlyorder();
				billSNList.add(snm);
			}
		}
		// New rows matching existing ones are merged into them; only the leftovers are appended.
		tempList = combineDetailModel(tempList);
		billDetailList.addAll(tempList);
		if (tempsns != null) {
			// Extra serials skip duplicates, and they take an existing row's link only when one is
			// found.
			for (BillSNModel s : tempsns) {
				if (hasSameSN(s.getSn()))
					continue;
				String snorder = getSNRelationDlyorder(s.get_typeid());
				if (!snorder.equals("0")) { // 如果listdetail中添加了dlyorder
					s.snrelationdlyorder = snorder;
				}
				billSNList.add(s);
			}
		}
	}
	/**
	 * Returns the link of the first row with the same item id, or "0" when no row has it.
	 */
	private String getSNRelationDlyorder(String _typeid) {
		for (DetailModel_CheckBill m : billDetailList) {
			if (m.get_typeid().equals(_typeid)) {
				return m.getSnrelationdlyorder();
			}
		}
		return "0";
	}
	@Override
	protected void refreshSumValue() {
		listAdapter.notifyDataSetChanged();
		setNextEnable();
	}

	/**
	 * Merges incoming rows into existing rows that share the combineProps key, and returns the
	 * incoming rows that matched nothing.
	 */
	private ArrayList<DetailModel_CheckBill> combineDetailModel(ArrayList<DetailModel_CheckBill> s) {
		if (s.size() == 0)
			return s;
		for (int i = 0; i < billDetailList.size(); i++) {
			DetailModel_CheckBill src = billDetailList.get(i);
			// Walks backwards so removing a matched row does not shift the indexes still to be
			// visited.
			for (int j = s.size() - 1; j >= 0; j--) {
				DetailModel_CheckBill dest = s.get(j);
				String srcStr = combineProps(src);
				String destStr = combineProps(dest);
				if (srcStr.equals(destStr)) {
					// A "0" link on the incoming row leaves the existing row's link unchanged.
					if (!dest.getSnrelationdlyorder().equals("0")) {
						src.setSnrelationdlyorder(dest.getSnrelationdlyorder());
					}
					// Quantities are added as doubles and passed through qtyToZero. Example:
					// existing "3" plus incoming "2" becomes 5, and the incoming row is dropped.
					src.qty = ComFunc.qtyToZero(ComFunc.StringToDouble(src.qty)
							+ ComFunc.StringToDouble(dest.qty));
					s.remove(dest);
				}
			}
		}
		return s;
	}
	private String combineProps(DetailModel_CheckBill m) {
		// Concatenates the fields with no separator; string concatenation turns a null field into
		// the text "null".
		return m.get_typeid() + m.getFullname() + m.getUsercode() + m.getUnitname() + m.getBlockno()
				+ m.getProductdate() + m.getProdate() + m.getPropname1() + m.getPropname2();
	}

	/**
	 * Empties rows and serials and redraws, but does not touch button state; callers follow with
	 * setNextEnable where needed.
	 */
	private void clearDetails() {
		billDetailList.clear();
		billSNList.clear();
		listAdapter.notifyDataSetChanged();
	}
	@Override
	protected void toScanBarcode() {
		// Opens the stock-count scanner with the current warehouse id, the deadline view's text
		// and the current serial list.
		WlbScanActivity.startStockCheckScan(this, getBillType(), true, ktypeView.getValue(), expiredateView.getName(),billSNList);
	}

	@Override
	protected void toSelectPtype() {
		// The picker is scoped to the current warehouse with prices hidden and negative quantities
		// disallowed.
		BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel("", ktypeView.getValue());
		baseListBillConfig.setBillType(4);
		// The deadline is passed only while its view is visible; otherwise it is empty.
		baseListBillConfig.setDeadLineDate(expiredateView.getVisibility()==View.VISIBLE?expiredateView.getName():"");
		baseListBillConfig.setShowPrice(false);
		baseListBillConfig.setInputNegativeQty(false);
		BaseInfoCommon.baseBillPtype(this, baseListBillConfig);
	}

	@Override
	protected void toEditDetailItem(int position) {
		// Opens the row editor for a result, passing the row at the position along with the whole
		// serial list, warehouse and deadline.
		Intent intent = new Intent();
		intent.setClass(this, StockCheckBillDetailEdit.class);
		intent.putExtra("billdetail_position", position);
		intent.putExtra("billdetail_billConfig", billConfigModel);
		intent.putExtra("billdetail_ktypeid", ktypeView.getValue());
		intent.putExtra("billdetail_rowdata",billDetailList.get(position));
		intent.putExtra("billdetail_snlist", billSNList);
		intent.putExtra("billDetail_viewprice", viewPrice);
		intent.putExtra("billDetail_deadlinedate", expiredateView.getName());
		startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
	}
}
