/*
 * Abstract Android activity base for editing a bill: a header model N, a list of detail rows D and
 * optional serial-number rows, with totals, validation and submission. onCreate reads permissions
 * and Intent extras, then posts a config request; only its success callback builds the views
 * (initView) and loads data (displayBillData). Rows come from a product picker or from barcode
 * scans (device broadcasts, a decoder's key events, or the shared Bluetooth serial scanner); each
 * scan is looked up on the server and confirmed in a quantity dialog whose result is appended and
 * repriced. refreshSumValue recomputes the footer after every list change, and submitBill
 * validates and hands off to SubmitBillTool, whose callbacks store the type and bill number and
 * open the options screen. The static flags canUseBluetoothScan and toBluetoothGunScan are shared
 * by all instances and gate scans across the lifecycle.
 */
package com.nordenia.business.bills.billinterface;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.adapter.BillItemRowAdapter;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BluetoothScannerModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_WithPrice;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillItemAdapter;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.tool.ScanPtypeChooseTool;
import com.nordenia.wlbbusinesscommon.scanner.tool.WlbScanTool;
import com.nordenia.wlbbusinesscommon.scanner.view.QtyEditDialogActivity;
import com.nordenia.wlbbusinesscommon.view.GoodsPropertyDialog;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.zkc.Service.CaptureService;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.StringUtils;
import com.zltd.industry.ScannerManager;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * N is the header model and D the detail row type; a subclass must extend this class directly with
 * concrete type arguments, because addBillDetailByBillPtype reads D from the generic superclass by
 * reflection.
 */
public abstract class BaseBill<N extends NdxModel_Bill, D extends DetailModel_Bill>
		extends ActivitySupportParent implements IBill, IBillTitle,
		SubmitBillTool.OnSubmitListener, ScannerManager.IScannerStatusListener {
	/**
	 * Values saved under the shared preference key scanFrom to record the source of the last scan;
	 * in this class only ScanFromPDA is written, by both device scan receivers.
	 */
	public static final String ScanFromActionbar = "scanfromactionbar";
	public static final String ScanFromPDA = "scanfrompda";
	public static final String ScanFromBluetooth = "scanfrombluetooth";
	/**
	 * Handler message codes: UPDATE_LIST carries a decoded barcode string as obj, while
	 * UPDATE_NUMBER is sent with no obj when the scan key goes down.
	 */
	protected static final int UPDATE_LIST = 4096;
	protected static final int UPDATE_NUMBER = 0x1001;
	/**
	 * Broadcast action the listed scanner models send with barcode bytes; mScanReceiver handles
	 * it.
	 */
	private static final String SCAN_ACTION = "urovo.rcv.message";
	/**
	 * Static flag that showNumberEdit sets before opening the quantity dialog; onPause copies it
	 * into canUseBluetoothScan, so scans keep arriving while that dialog covers this screen.
	 */
	private static boolean toBluetoothGunScan = false;
	/**
	 * Rows shown by listAdapter, which wraps this same list object, so it is only changed in place
	 * (set, add, addAll, remove, clear) and never reassigned.
	 */
	protected ArrayList<D> billDetailList = new ArrayList<D>();
	/**
	 * Serial-number rows linked to detail rows by snrelationdlyorder; an edit result or Intent
	 * data can replace the whole list.
	 */
	protected ArrayList<BillSNModel> billSNList = new ArrayList<BillSNModel>();
	/**
	 * Shared Bluetooth serial connection taken from the application object; it is null when none
	 * is held there.
	 */
	protected BluetoothSPP bt;
	protected ListView mListView;
	protected Button btnAddPtype;
	protected Button btnScanBarcode;
	protected Button btnNext;
	protected TextView label_BillQty;
	protected TextView label_BillTotal;
	private LinearLayout llytRoot;
	private LinearLayout llytContent;
	protected boolean modifyPrice;
	protected N billNdxModel;
	private GoogleApiClient client;
	/**
	 * Formatted sums written by refreshSumValue; checkValidity tests sTotalSum, so it reflects the
	 * last refresh, and the total fields keep their old value when any row has no price fields.
	 */
	protected String sQtySum = "";
	protected String sTotalSum = "";
	protected String sTaxTotalSum = "";
	protected BillItemAdapter listAdapter;
	protected BillConfigModel billConfigModel;
	/**
	 * Carries the bill type and the ids sent with every scan lookup; initParams sets its bill
	 * type.
	 */
	protected BluetoothScannerModel mBluetoothScannerModel = new BluetoothScannerModel();
	/**
	 * Static, so every bill screen shares it; onResume sets it to true, and the Bluetooth and
	 * decoder callbacks check it before any lookup.
	 */
	public static boolean canUseBluetoothScan = true;
	/**
	 * When false, the adapter hides prices and the footer shows ConstValue.PASWORDDISP in place of
	 * the total.
	 */
	protected boolean viewPrice;

	/**
	 * Filter and receiver for the scan-result broadcast, set only on the models accepted by
	 * initNewLandPDA; onDestroy unregisters the receiver when it is non-null.
	 */
	IntentFilter mFilter;
	private BroadcastReceiver mScanDataReceiver;
	private SharePreferenceUtil mSharePreferenceUtil;
	private Vibrator mVibrator;

	/**
	 * Order matters: initParams fills billConfigModel and billNdxModel before getServerLimit's
	 * callback writes into them and builds the views. billNdxModel must already be non-null here
	 * (for example from a subclass field initializer) because initParams writes into it. Scanner
	 * setup runs whatever the server replies.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_base_bill);
		initParams();
		getServerLimit();
		initPDA();
		initBluetoothScanner();
	}

	/**
	 * Missing operation, externalvchtype and externalvchcode extras become empty strings so later
	 * equals calls on them work; vchcode is copied as given and may be null.
	 */
	protected void initParams() {
		mBluetoothScannerModel.setBilltype(getBillType());
		billConfigModel = BillUtils.getBillConfigData(this);
		modifyPrice = RecheckMenuJur
				.getMoneyBillModifyJurTwo(getBillType());
		mSharePreferenceUtil = new SharePreferenceUtil(mContext);
		client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

		viewPrice = RecheckMenuJur.getMoneyBillModifyJur(getBillType());
		billNdxModel.operation = getIntent().getStringExtra("operation") == null ? ""
				: getIntent().getStringExtra("operation");
		billNdxModel.vchcode = getIntent().getStringExtra("vchcode");
		billNdxModel.externalvchtype = getIntent()
				.getStringExtra("externalvchtype") == null ? "" : getIntent()
				.getStringExtra("externalvchtype");

		billNdxModel.externalvchcode = getIntent().getStringExtra(
				"externalvchcode") == null ? "" : getIntent().getStringExtra(
				"externalvchcode");
	}

	/**
	 * Builds the screen as header, detail area, then footer; header and detail go into the content
	 * layout and the footer into the root layout. It is called from the config callback, not from
	 * onCreate.
	 */
	protected void initView() {
		llytRoot = (LinearLayout) findViewById(R.id.llyt_root);

		llytContent = (LinearLayout) findViewById(R.id.llyt_billcontent);
		addNdxView(llytContent);

		addDetailView(llytContent);

		addBottomView(llytRoot);
	}

	/**
	 * Inflates the add-product bar and the detail list. The buttons call the toScanBarcode and
	 * toSelectPtype hooks, a tap calls toEditDetailItem, and a long press offers a single menu
	 * item with id 0, which onContextItemSelected treats as delete.
	 */
	@Override
	public void addDetailView(ViewGroup llyt_billcontent) {
		ViewGroup addPtypeView = (ViewGroup) LayoutInflater.from(this).inflate(
				com.nordenia.wlbmiddleware.R.layout.activity_first_bill_addptype_common, null);
		llyt_billcontent.addView(addPtypeView);
		btnScanBarcode = (Button) addPtypeView
				.findViewById(com.nordenia.wlbmiddleware.R.id.btn_Scan_AddPType);
		btnAddPtype = (Button) addPtypeView.findViewById(com.nordenia.wlbmiddleware.R.id.btn_AddPType);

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

		ViewGroup detailView = (ViewGroup) LayoutInflater.from(this).inflate(
				com.nordenia.wlbmiddleware.R.layout.activity_first_bill_detail_common, null);
		llyt_billcontent.addView(detailView);
		mListView = (ListView) detailView.findViewById(com.nordenia.wlbmiddleware.R.id.listview_detail);
		// The adapter is handed billDetailList itself and built with billConfigModel, which is why
		// the list must not be replaced.
		listAdapter = new BillItemRowAdapter(this, billDetailList,
				billConfigModel);
		listAdapter.setShowPrice(true);
		listAdapter.setViewPrice(viewPrice);
		mListView.setAdapter(listAdapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				toEditDetailItem(position);
			}
		});
		mListView
				.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
					@Override
					public void onCreateContextMenu(ContextMenu menu, View v,
													ContextMenu.ContextMenuInfo menuInfo) {
						// Item id 0 must match case 0 in onContextItemSelected.
						menu.add(0, 0, 0, R.string.delete);
					}
				});
	}

	/**
	 * Footer with the quantity and total labels that refreshSumValue fills and the next button
	 * that calls toNext.
	 */
	@Override
	public void addBottomView(ViewGroup llyt_billcontent) {
		ViewGroup addPtypeView = (ViewGroup) LayoutInflater.from(this).inflate(
				com.nordenia.wlbmiddleware.R.layout.activity_first_bill_bottom_common, null);
		label_BillQty = (TextView) addPtypeView
				.findViewById(com.nordenia.wlbmiddleware.R.id.label_BillQty);
		label_BillTotal = (TextView) addPtypeView
				.findViewById(com.nordenia.wlbmiddleware.R.id.label_BillTotal);
		btnNext = (Button) addPtypeView.findViewById(com.nordenia.wlbmiddleware.R.id.btnNext);
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toNext();
			}
		});
		llyt_billcontent.addView(addPtypeView);
	}

	public abstract void addNdxView(ViewGroup rootContent);

	/**
	 * Empty here; onActivityResult appends what a picker returns under
	 * ConstResult.TO_SELECT_BILLPTYPE.
	 */
	protected void toSelectPtype() {

	}

	protected void toEditDetailItem(int position) {

	}

	protected void toScanBarcode() {

	}

	/**
	 * Called on every refreshSumValue, so the next button can follow the current rows.
	 */
	public abstract void setNextEnable();

	/**
	 * Used as the key for permissions, the scan model, submission and the extra key of the success
	 * broadcast.
	 */
	public abstract String getBillType();

	/**
	 * Server method names: the submit one goes to SubmitBillTool, and the init one is posted by
	 * getServerLimit for bill configuration.
	 */
	protected abstract String getSubmitBillMethod();

	protected abstract String getInitBillMethod();

	/**
	 * Rejects totals beyond ±100,000,000; for example sTotalSum 150000000 or -150000000 shows a
	 * toast and stops submitBill, while exactly 100000000 passes. It reads the cached sTotalSum,
	 * so refreshSumValue must have run after the last row change.
	 */
	@Override
	public boolean checkValidity() {
		String total;
		total = sTotalSum;
		if (ComFunc.totalToZeroReturnDouble(total) > 100000000
				|| ComFunc.totalToZeroReturnDouble(total) < -100000000) {
			showToast("金额超过系统允许值");
			return false;
		}
		return true;
	}

	/**
	 * Runs after validation and before SubmitBillTool is built, so a subclass can finish the
	 * header model.
	 */
	protected abstract void beforeSaveBill();

	/**
	 * 下一步：没有单据头界面的单据直接提交
	 */
	@Override
	public void toNext() {
		submitBill();
	}

	/**
	 * 下一步：打开单据头界面，明细经 BillViewDataHolder 传递，由单据头界面提交
	 */
	protected void toBillTitle(Class<?> titleClass) {
		Intent intent = new Intent(mContext, titleClass);
		intent.putExtra("billndxmodel", billNdxModel);
		intent.putExtra("billconfigmodel", billConfigModel);
		intent.putExtra("billsnlist", billSNList);
		intent.putExtra("billtype", getBillType());
		intent.putExtra("viewprice", viewPrice);
		BillViewDataHolder.getInstance().setBillDetails(billDetailList);
		startActivityForResult(intent, 100);
	}

	/**
	 * Draft mode comes from the header type matching the draft literal, and edit mode from
	 * operation equal to edit; equals is called on both returned values, so they must be non-null.
	 * SubmitBillTool reports back through onPresubmit and onSubmitSuccsess on this activity.
	 */
	@Override
	public void submitBill() {
		if (!checkValidity()) {
			return;
		}
		beforeSaveBill();
		SubmitBillTool submitBillTool = new SubmitBillTool(this, getBillType(),
				getSubmitBillMethod(), this);
		submitBillTool.setDraft(billNdxModel.get_type().equals("草稿"));
		submitBillTool.setModifyBill(billNdxModel.getOperation().equals(
				"edit"));
		submitBillTool.setSavePermission(RecheckMenuJur
				.getBillSaveJur(getBillType()));
		submitBillTool.submit();
	}

	/**
	 * Opens the options screen for the saved voucher with plain startActivity, so this screen
	 * stays underneath; the rows again go through BillViewDataHolder.
	 */
	@Override
	public void toBillOption(String vchCode) {
		Intent intent = new Intent(this, BillOptionActivity.class);
		intent.putExtra("billndxmodel", billNdxModel);
		intent.putExtra("billtype", getBillType());
		BillViewDataHolder.getInstance().setBillDetails(billDetailList);

		intent.putExtra("vchcode", vchCode);
		startActivity(intent);
	}

	/**
	 * Stores the type chosen at submission in the header; a later submitBill reads it to decide
	 * draft mode.
	 */
	@Override
	public void onPresubmit(String type) {
		billNdxModel._type = type;
	}

	/**
	 * Saves the returned bill number, broadcasts the voucher code with the bill type as extra key,
	 * sets RESULT_OK for the caller, then opens the options screen.
	 */
	@Override
	public void onSubmitSuccsess(String billnumber, String vchCode) {
		billNdxModel.billnumber = billnumber;
		Intent intent = new Intent("com.nordenia.business.bills.MYRECEIVER");
		intent.putExtra(getBillType(), vchCode);
		sendBroadcast(intent);

		setResult(Activity.RESULT_OK);
		toBillOption(vchCode);
	}

	/**
	 * This method and the two packaging methods below return empty JSON by default; a subclass
	 * that sends a header, rows or serials overrides them.
	 */
	@Override
	public JSONObject packageBillTitle(boolean draft, String title,
									   String daystock) {
		JSONObject bill = new JSONObject();
		return bill;
	}

	@Override
	public JSONArray packageBillDetail() {
		JSONArray billRows = new JSONArray();
		return billRows;
	}

	@Override
	public JSONArray packageBillSN() {
		JSONArray billSNs = new JSONArray();
		return billSNs;
	}

	/**
	 * Recomputes the footer from all rows; an empty list gives quantity 0 and total 0. Each row's
	 * total is tax_total when hastax is on, else discounttotal when discount is on, else total;
	 * for example a row with total 100, discounttotal 90 and tax_total 101.7 counts 101.7 whenever
	 * hastax is on. If any row is not a DetailModel_WithPrice, the total label and both total
	 * fields are left unchanged.
	 */
	protected void refreshSumValue() {
		listAdapter.notifyDataSetChanged();
		setNextEnable();

		double qtysum = 0;
		double totalsum = 0;
		double taxsum = 0;

		boolean hasprice = true;
		for (D item : billDetailList) {
			qtysum += ComFunc.StringToDouble(item.getQty());
			if (item instanceof DetailModel_WithPrice) {
				DetailModel_WithPrice withpricemodel = (DetailModel_WithPrice) item;
				String total = withpricemodel.getTotal();
				if (billConfigModel.discount) {
					total = withpricemodel.getDiscounttotal();
				}
				if (billConfigModel.hastax) {
					total = withpricemodel.getTax_total();
				}
				totalsum += ComFunc.StringToDouble(total);
				taxsum += ComFunc.StringToDouble(withpricemodel.getTax_total());
			} else {
				hasprice = false;
			}
		}
		sQtySum = ComFunc.RemoveZero(qtysum);
		label_BillQty.setText(String.format("共%s", sQtySum));

		if (hasprice) {
			sTotalSum = ComFunc.RemoveZero(totalsum);
			sTaxTotalSum = ComFunc.TotalZeroToEmpty(taxsum);
			label_BillTotal.setText(String.format(
					"总价￥%s",
					viewPrice ? ComFunc.TotalZeroToZero(sTotalSum)
							: ConstValue.PASWORDDISP));
		}
	}

	/**
	 * Request code 384 with RESULT_OK passes the returned Intent to bt.connect. The other results
	 * are handled by request code, and REQUEST_QTYEDIT clears the quantity dialog's static
	 * instance whether it was confirmed or cancelled.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 384
				&& resultCode == Activity.RESULT_OK) {
			bt.connect(data);
		}
		if (resultCode == Activity.RESULT_OK) {
			// TO_SELECT_BILLPTYPE returns selected products, which are appended and repriced.
			if (requestCode == ConstResult.TO_SELECT_BILLPTYPE) {
				addBillDetailByBillPtype(data);
				refreshSumValue();
				} else if (requestCode == ConstResult.TO_EDIT_DETAIL) {
				// The edited row replaces the one at the returned position (0 if missing) with its
				// name refreshed and its prices kept as edited. The returned serial list then
				// replaces billSNList, and checkComboModify detaches its combo group if the row is
				// flagged as modified.
				DetailModel_Bill detail = (DetailModel_Bill) data
						.getExtras().getSerializable("billDetail");
				int position = data.getExtras().getInt("position", 0);
				billDetailList.set(position,
						this.addCalcDetailModel((D) detail, false));

				billSNList = (ArrayList<BillSNModel>) data
						.getSerializableExtra("billsn");
				checkComboModify((D) detail);
				refreshSumValue();
			} else if (requestCode == ConstResult.TO_SELECT_PTYPEPRICE) {
				if (requestCode == ConstResult.TO_SELECT_PTYPEPRICE) {
					if (this.mdialog != null) {
						String price = data.getExtras().getString("price");
						mdialog.setPrice(price);
					}
				}
			} else if (requestCode == ConstResult.REQUEST_QTYEDIT) {
				// A confirmed quantity dialog returns rows under resultlist like the product
				// picker, so the same append path is used.
				addBillDetailByBillPtype(data);
				refreshSumValue();
				setQtyDialogInstanceToNull();
			}
		} else {
			if (requestCode == ConstResult.REQUEST_QTYEDIT) {
				setQtyDialogInstanceToNull();
			}
		}
	}

	/**
	 * Deletes the long-pressed row, using menuInfo.id as the list index. Unless the row's
	 * snrelationdlyorder is 0, serial rows with the same value are removed first. The row is then
	 * flagged as modified so checkComboModify detaches the rows left in its combo group.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		switch (item.getItemId()) {
			case 0:
				int position = (int) menuInfo.id;
				DetailModel_Bill detailModel = billDetailList.get(position);
				String sCombo = detailModel.getSnrelationdlyorder();

				if (!sCombo.equals("0")) {
					for (int i = 0; i < billSNList.size(); i++) {
						BillSNModel snModel = billSNList.get(i);
						if (snModel.getSnrelationdlyorder().equals(sCombo)) {
							billSNList.remove(snModel);
							// Stepping i back keeps the loop from skipping the element that shifts
							// into the removed slot.
							i--;
						}
					}

				}
				billDetailList.remove(detailModel);
				detailModel.isComboModified = true;
				this.checkComboModify((D) detailModel);
				refreshSumValue();
				break;
			default:
				break;
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * Acts only for a bill built from another bill or opened for edit, and only when clearall is
	 * true. In from-bill mode it drops rows with a non-empty externalvchcode; in edit mode it
	 * drops rows whose wlbcustom01 is neither empty nor 0. Iterator.remove lets the shared list
	 * shrink during the loop.
	 */
	protected void removeDetailFromChooseBill(boolean clearall) {
		if (!isChooseBill() && !billNdxModel.operation.equals("edit")) {
			return;
		}
		if (clearall) {
			Iterator<D> iter = billDetailList.iterator();
			while (iter.hasNext()) {
				DetailModel_Bill element = (DetailModel_Bill) iter.next();
				if (isChooseBill()) {
					if (!StringUtils.isNullOrEmpty(element.getExternalvchcode()))
						iter.remove();
				} else if (billNdxModel.operation.equals("edit")) {
					if (!element.getWlbcustom01().equals("")
							&& !element.getWlbcustom01().equals("0"))
						iter.remove();
				}
			}
			listAdapter.notifyDataSetChanged();
			refreshSumValue();
		}
	}

	/**
	 * A subclass returns true when the screen is built from another bill's header and rows passed
	 * in the Intent.
	 */
	protected boolean isChooseBill() {
		return false;
	}

	/**
	 * Three cases. From another bill, it loads the billndx, billrows and billsn extras and then
	 * makes sure a guid exists. For edit, it loads the same extras and keeps the stored guid. For
	 * a new bill, it assigns a guid and applies the subclass defaults.
	 */
	protected void displayBillData() {
		if (isChooseBill()) {
			displayDataFromModel((N) getIntent().getSerializableExtra("billndx"),
					(ArrayList<D>) getIntent().getSerializableExtra("billrows"),
					(ArrayList<BillSNModel>) getIntent().getSerializableExtra("billsn"));
			// Runs after the header was replaced, so the guid is set on the loaded model.
			getGuid();
		} else if (billNdxModel.operation.equals("edit")) {
			displayDataFromModel((N) getIntent().getSerializableExtra("billndx"),
					(ArrayList<D>) getIntent().getSerializableExtra("billrows"),
					(ArrayList<BillSNModel>) getIntent().getSerializableExtra("billsn"));
		} else {
			getGuid();
			setDefaultData();
		}
	}

	public abstract void setDefaultData();

	/**
	 * Clears and refills the shared list, repricing every row through addCalcDetailModel with
	 * calculation on, so stored totals are rebuilt from qty, price, discount and tax.
	 */
	protected void displayDetailData(ArrayList<D> listDetail) {
		billDetailList.clear();
		for (int i = 0; i < listDetail.size(); i++) {
			D item = addCalcDetailModel(listDetail.get(i), true);
			billDetailList.add(item);
		}
		refreshSumValue();
	}

	/**
	 * Replaces billNdxModel with the given header and shows it. With no rows it returns before
	 * touching serials, and a null or empty serial list keeps the current one.
	 */
	private void displayDataFromModel(N ndxModel, ArrayList<D> billRows,
									  ArrayList<BillSNModel> billSNList) {
		billNdxModel = ndxModel;
		displayNdxDataByView(ndxModel);
		if (billRows == null || billRows.size() < 1) {
			return;
		}
		if (billSNList != null && billSNList.size() > 0) {
			this.billSNList = billSNList;
		}
		displayDetailData(billRows);
	}

	public abstract void displayNdxDataByView(N ndxModel);

	/**
	 * Posts the init method to the ERP server. On success it copies the five userdefinedname keys
	 * (required, since getString throws when one is absent) and the optional freedomname keys into
	 * billConfigModel, and mirrors the user-defined names into the header. An exception inside the
	 * callback, like a request failure, is only logged, and in either case initView is not
	 * reached.
	 */
	protected void getServerLimit() {
		LiteHttp.with(this).method(getInitBillMethod()).erpServer().successListener(
				new LiteHttp.SuccessListener() {

					@Override
					public void onSuccess(int httpStatus, String info, String json, JSONObject result) {
						try {
							Log.d("billdebug", "onSuccess");
							JSONObject jsonObject = new JSONObject(json);
							billConfigModel.userdefinedname01 = jsonObject.getString("userdefinedname01");
							billConfigModel.userdefinedname02 = jsonObject.getString("userdefinedname02");
							billConfigModel.userdefinedname03 = jsonObject.getString("userdefinedname03");
							billConfigModel.userdefinedname04 = jsonObject.getString("userdefinedname04");
							billConfigModel.userdefinedname05 = jsonObject.getString("userdefinedname05");
							billConfigModel.freedomname01 = jsonObject.has("freedomname01") ? jsonObject
									.getString("freedomname01")
									: "";
							billConfigModel.freedomname02 = jsonObject.has("freedomname02") ? jsonObject
									.getString("freedomname02")
									: "";
							billConfigModel.freedomname03 = jsonObject.has("freedomname03") ? jsonObject
									.getString("freedomname03")
									: "";
							billConfigModel.freedomname04 = jsonObject.has("freedomname04") ? jsonObject
									.getString("freedomname04")
									: "";
							billConfigModel.freedomname05 = jsonObject.has("freedomname05") ? jsonObject
									.getString("freedomname05")
									: "";

							billNdxModel.userdefinedname01 = billConfigModel.userdefinedname01;
							billNdxModel.userdefinedname02 = billConfigModel.userdefinedname02;
							billNdxModel.userdefinedname03 = billConfigModel.userdefinedname03;
							billNdxModel.userdefinedname04 = billConfigModel.userdefinedname04;
							billNdxModel.userdefinedname05 = billConfigModel.userdefinedname05;

							// Views are built only here, after config has arrived, because the
							// detail adapter is built with billConfigModel.
							initView();
							displayBillData();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).failureListener(new LiteHttp.FailureListener() {

			@Override
			public void onFailure(Exception e) {
				e.printStackTrace();
			}
		}).post();
	}

	/**
	 * An existing guid is kept, so a loaded bill keeps its identity; only a null or empty guid
	 * gets a new one from BillFactory.
	 */
	private void getGuid() {
		if (StringUtils.isNullOrEmpty(billNdxModel.getGuid())) {
			billNdxModel.guid = BillFactory
					.getGuid(getBaseContext());
		}
	}

	/**
	 * Converts each picked item to the concrete D class, skips any whose serial already exists
	 * among current rows, and prices the rest. A serial item also gets a BillSNModel, linked by
	 * setting snrelationdlyorder to the serial itself. New rows are appended in one addAll after
	 * the loop.
	 */
	protected void addBillDetailByBillPtype(Intent data) {
		ArrayList listPtype = (ArrayList) data
				.getSerializableExtra("resultlist");
		ArrayList<D> listDetail = new ArrayList<D>();
		// The detail model class is the subclass's second generic type argument
		Type type = this.getClass().getGenericSuperclass();
		// The runtime class must extend BaseBill directly with type arguments; otherwise the cast
		// to ParameterizedType throws.
		Type[] params = ((ParameterizedType) type).getActualTypeArguments();
		Class<D> c = (Class<D>) params[1];

		for (int i = 0; i < listPtype.size(); i++) {
			D item = ComFunc.modelA2B(listPtype.get(i),c);
			if (hasSameSN(item.getSn())) {
				continue;
			}
			listDetail.add(this.addCalcDetailModel(item, true));
			// The row is already in listDetail, and setting snrelationdlyorder afterwards still
			// reaches it because it is the same instance.
			if (!StringUtils.isNullOrEmpty(item.sn)) {
				item.snrelationdlyorder = item.sn;
				BillSNModel tempBillSN = new BillSNModel();
				tempBillSN.sn = item.getSn();
				tempBillSN.comment = item.getSncomment();
				tempBillSN.externalvchcode = item.getExternalvchcode();
				tempBillSN.snrelationdlyorder = item.getSnrelationdlyorder();
				billSNList.add(tempBillSN);
			}

		}
		billDetailList.addAll(listDetail);

	}

	/**
	 * Always refreshes the display name; it reprices only when asked and the row carries price
	 * fields, and returns the same instance either way.
	 */
	protected D addCalcDetailModel(D detailModel_bill, boolean calculateprice) {
		detailModel_bill.setNamedisp(BillUtils.calcDisplayName(mContext,
				detailModel_bill));
		if (calculateprice
				&& detailModel_bill instanceof DetailModel_WithPrice) {
			return this.calculateprice((DetailModel_WithPrice) detailModel_bill);
		}
		return detailModel_bill;
	}

	/**
	 * Compares serials with all spaces removed, so "AB 12" matches an existing "AB12". A null
	 * serial, or one that is empty after stripping, never matches, so items without a serial are
	 * never treated as duplicates.
	 */
	protected boolean hasSameSN(String itemSN) {
		if (itemSN == null) {
			return false;
		}
		itemSN = itemSN.replaceAll(" ", "");
		for (int i = 0; i < billDetailList.size(); i++) {
			DetailModel_Bill item = (DetailModel_Bill) billDetailList.get(i);
			if (item.getSn() == null) {
				continue;
			}
			String sntotest = item.getSn().replaceAll(" ", "");
			if (!itemSN.equals("")) {
				if (sntotest.equals(itemSN)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Does nothing when either combo id is 0 or the row is not flagged as modified. Otherwise
	 * every remaining row that shares both ids is detached by zeroing its ids and suite quantity;
	 * both ids must be non-null.
	 */
	private void checkComboModify(D detailModel_bill) {
		String id = detailModel_bill.getComboid();
		String otherid = detailModel_bill.getDlycomboid();

		if (id.equals("0") || otherid.equals("0")) {
			return;
		}
		if (detailModel_bill.isComboModified) {
			for (int i = 0; i < billDetailList.size(); i++) {
				DetailModel_Bill temp = (DetailModel_Bill) billDetailList
						.get(i);
				if (temp.getComboid().equals(id)
						&& temp.getDlycomboid().equals(otherid)) {
					temp.setComboid("0");
					temp.setDlycomboid("0");
					temp.setPtypesuiteqty("0");
				}
			}
		}
	}

	/**
	 * Rebuilds the price chain from qty, price, discount and tax, overwriting the incoming totals
	 * and unit prices. Example: qty 2, price 10, discount 0, tax 13 gives total 20, discount 1,
	 * discounttotal 20, discountprice 10, tax amount 2.6, tax_total 22.6 and taxprice 11.3.
	 */
	private D calculateprice(
			DetailModel_WithPrice detail) {
		double qty = ComFunc.StringToDouble(detail.getQty());
		double price = ComFunc.StringToDouble(detail.getPrice());
		double total = ComFunc.StringToDouble(detail.getTotal());
		double discount = ComFunc.StringToDouble(detail.getDiscount());
		double discountprice = ComFunc.StringToDouble(detail
				.getDiscountprice());
		double discounttotal = ComFunc.StringToDouble(detail
				.getDiscounttotal());
		double tax = ComFunc.StringToDouble(detail.getTax());
		double taxprice = ComFunc.StringToDouble(detail.getTaxprice());
		double taxtotal = ComFunc.StringToDouble(detail.getTaxtotal());
		double tax_total = ComFunc.StringToDouble(detail.getTax_total());

		total = qty * price;
		detail.setTotal(ComFunc.totalToZero(total));

		// A discount below 0.0001, including 0, is treated as a factor of 1 and written back to
		// the row.
		if (discount < 0.0001) {
			discount = 1;
			detail.setDiscount(ComFunc.DataToEmptyFourPoint(1d));
		}

		discounttotal = total * discount;
		detail.setDiscounttotal(ComFunc
				.TotalZeroToEmpty(discounttotal));

		// With zero quantity the unit price is derived from price and discount instead of dividing
		// by qty; for example qty 0, price 10 and discount 0.9 give discountprice 9.
		if (qty != 0) {
			discountprice = discounttotal / qty;
		} else {
			discountprice = price * discount;
		}
		detail.setDiscountprice(ComFunc
				.PriceZeroToEmpty(discountprice));

		// Tax is computed on the discounted total rounded to two decimals
		discounttotal = Double.valueOf(ComFunc.keep2digits(discounttotal));
		double taxAmount = discounttotal * tax / 100;
		tax_total = discounttotal + taxAmount;
		if (qty != 0) {
			taxprice = tax_total / qty;
		} else {
			// Zero-quantity case: discountprice 9 with tax 13 gives taxprice 10.17.
			taxprice = discountprice * (tax + 100) / 100;
		}

		detail.setTax(ComFunc.TotalZeroToEmpty(tax));
		detail.setTaxprice(ComFunc.PriceZeroToEmpty(taxprice));
		detail.setTaxtotal(ComFunc.TotalZeroToEmpty(taxAmount));
		detail.setTax_total(ComFunc.TotalZeroToEmpty(tax_total));

		return (D) detail;
	}

	/**
	 * Each init method checks Build.MODEL itself and returns early on other devices, so only the
	 * matching device's setup runs.
	 */
	private void initPDA() {
		if (!bWillUseScanner) {
			return;
		}
		initYXLPDA();
		initYBXPDA();
		initNewLandPDA();
		initThimfonePDA();
	}

	private GoodsPropertyDialog mdialog = null;

	/**
	 * initPDA and initBluetoothScanner read this during onCreate, so a subclass has to set it
	 * false in a field initializer for it to take effect.
	 */
	protected boolean bWillUseScanner = true;

	private ScanBroadcastReceiver scanBroadcastReceiver;

	/**
	 * Starts the capture service and registers ScanBroadcastReceiver for its scan action;
	 * onDestroy unregisters it under the same model check.
	 */
	private void initYXLPDA() {
		if (
				!Build.MODEL.equals("ww808_emmc")) {
			return;
		}

		Intent intent = new Intent(mContext, CaptureService.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startService(intent);
		getOverflowMenu();
		scanBroadcastReceiver = new ScanBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.zkc.scancode22");
		registerReceiver(scanBroadcastReceiver, intentFilter);
	}

	// Forces the overflow menu to show even on devices with a hardware menu key
	private void getOverflowMenu() {
		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class
					.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Records the device as the scan source in preferences when the capture service broadcasts a
	 * code.
	 */
	class ScanBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			mSharePreferenceUtil.save("scanFrom", ScanFromPDA);
			String result = intent.getStringExtra("code");
		}
	}

	/**
	 * For the listed models it keeps the screen on, opens the built-in decoder with a scan sound,
	 * and registers mScanReceiver for SCAN_ACTION; mVibrator is set here for that receiver.
	 */
	private void initYBXPDA() {
		if (!(
				Build.MODEL.equals("i9000s")
						| Build.MODEL.equals("SQ27T")
						| Build.MODEL.equals("i9000S")
						| Build.MODEL.equals("i6200 Series")
						| Build.MODEL.equals("SQ50")
						| Build.MODEL.equals("SQ51")
						| Build.MODEL.toLowerCase().equals("i6200s")
						| Build.MODEL.equals("SQ41")
						| Build.MODEL.equals("SQ42")
						| Build.MODEL.equals("SQ43")
						| Build.MODEL.equals("i6310C")
						|| Build.MODEL.equals("SQ52C")
						|| Build.MODEL.toLowerCase().equals("i6300a")
						|| Build.MODEL.equals("SQ43T")
						| Build.MODEL.equals("SQ42T")
						| Build.MODEL.equals("i9100")
						|| Build.MODEL.equals("SQ29")
						| Build.MODEL.equals("i6310t")
						| Build.MODEL.equals("i6200 Series")
		)) {
			return;
		}


		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		initScan();

		IntentFilter filter = new IntentFilter();
		filter.addAction(SCAN_ACTION);
		registerReceiver(mScanReceiver, filter);

	}

	/**
	 * Registers a receiver that forwards a barcode only when the state extra is "ok", then
	 * broadcasts a scan config with EXTRA_SCAN_MODE 3.
	 */
	private void initNewLandPDA() {
		if (
				!(Build.MODEL.equals("NLS-MT66")
						|| Build.MODEL.equals("N5S")
				)) {
			return;
		}
		mFilter = new IntentFilter("nlscan.action.SCANNER_RESULT");

		mScanDataReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String barcodeStr = intent.getStringExtra("SCAN_BARCODE1");
				String status = intent.getStringExtra("SCAN_STATE");
				if ("ok".equals(status)) {
					afterPDAScan(barcodeStr);
				}
			}
		};
		mContext.registerReceiver(mScanDataReceiver, mFilter);

		Intent intent = new Intent("ACTION_BAR_SCANCFG");
		intent.putExtra("EXTRA_SCAN_MODE", 3);
		mContext.sendBroadcast(intent);
	}

	protected int decoderType = 0;
	protected ScannerManager mScannerManager;

	/**
	 * Connects to the decoder service with this activity as status listener, so results arrive in
	 * onScannerResultChanage, then triggers one scan at the end.
	 */
	private void initThimfonePDA() {
		if (!Build.MODEL.toLowerCase().equals("thimfone")) {
			return;
		}
		mScannerManager = ScannerManager.getInstance();
		decoderType = mScannerManager.getDecoderType();
		mScannerManager.connectDecoderSRV();
		mScannerManager.setScanMode(1);
		mScannerManager.addScannerStatusListener(this);
		// With decoder type 4 and scanning disabled, a non-cancelable dialog asks the user to
		// enable it and closes the screen on confirm.
		if (decoderType == 4) {
			if (!mScannerManager.getScannerEnable()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this)
						.setTitle("设置")
						.setIcon(android.R.drawable.ic_dialog_info)
						.setMessage("请打开扫码设置")
						.setPositiveButton("确认",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										finish();
									}
								});
				builder.setCancelable(false);
				builder.show();
			}
		}
		mScannerManager.singleScan();
	}

	private ScanManager mScanManager;
	private SoundPool soundpool = null;
	private int soundid;

	/**
	 * Opens the decoder with output mode 0 and loads the scan sound from a system file path;
	 * mScanReceiver plays it on each scan.
	 */
	private void initScan() {
		mScanManager = new ScanManager();
		mScanManager.openScanner();
		mScanManager.switchOutputMode(0);
		soundpool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100);
		soundid = soundpool.load("/etc/Scan_new.ogg", 1);
	}

	private boolean mIsScanKeyDown = false;
	/**
	 * Handler created with the activity, so afterPDAScan runs on its looper; only messages whose
	 * obj is a non-empty string are forwarded.
	 */
	private Handler mHandle = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (!StringUtils.isNullOrEmpty((String) msg.obj)) {
				afterPDAScan((String) msg.obj);
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Key code 96 is always consumed. On the first press, and only when the decoder manager
	 * exists, the event is forwarded, and mIsScanKeyDown blocks repeated presses until key up.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (event.getKeyCode()) {
			case 96:
				if (!mIsScanKeyDown && mScannerManager != null) {
					mScannerManager.dispatchScanKeyEvent(event);
					mIsScanKeyDown = true;
					mHandle.sendEmptyMessage(UPDATE_NUMBER);
				}
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Forwards the release only if a press was forwarded, so down and up events stay paired.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (event.getKeyCode()) {
			case 96:
				if (mIsScanKeyDown) {
					mIsScanKeyDown = false;
					mScannerManager.dispatchScanKeyEvent(event);
				}
				return true;
			default:
				return super.onKeyUp(keyCode, event);
		}
	}

	@Override
	public void onScannerStatusChanage(int status) {

	}

	/**
	 * The barcode is posted to mHandle as UPDATE_LIST rather than handled inline; the bytes are
	 * decoded with the platform default charset.
	 */
	@Override
	public void onScannerResultChanage(byte[] barocode) {
		if (!canUseBluetoothScan) {
			return;
		}
		String barcodeStr = new String(barocode);
		Message msg = mHandle.obtainMessage(UPDATE_LIST, barcodeStr);
		mHandle.sendMessage(msg);
	}

	/**
	 * Plays the sound and vibrates for 100 ms before any check, then builds the barcode from only
	 * the first length bytes; for example length 8 in a 128-byte buffer uses 8 bytes.
	 */
	private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			mSharePreferenceUtil.save("scanFrom", ScanFromPDA);
			soundpool.play(soundid, 1, 1, 0, 0, 1);
			mVibrator.vibrate(100);

			byte[] barcode = intent.getByteArrayExtra("barocode");
			int barcodelen = intent.getIntExtra("length", 0);
			// A missing array, or a length below 0 or beyond the array, drops the scan.
			if (barcode == null || barcodelen < 0 || barcodelen > barcode.length) {
				return;
			}

			String barcodeStr = new String(barcode, 0, barcodelen);
			afterPDAScan(barcodeStr);
		}

	};

	/**
	 * Shared path for the device scanners: it returns if the bill type has no scan support, and
	 * when a quantity dialog is open it asks that dialog to return to the bill, looking up the
	 * barcode only if backToBill returns true.
	 */
	private void afterPDAScan(String barcodeStr) {
		if (!WlbScanTool.hasBluetoothScanFunction(mBluetoothScannerModel.getBilltype())) {
			return;
		}
		boolean qtyEditAllow = true;
		if (QtyEditDialogActivity.getInstance() != null) {
			qtyEditAllow = QtyEditDialogActivity.getInstance()
					.backToBill();
		}
		if (qtyEditAllow) {
			getPtypemsgFromServer(barcodeStr,
					mBluetoothScannerModel.getBilltype(),
					mBluetoothScannerModel.getTypeid(),
					mBluetoothScannerModel.getKtypeid());
		}
	}

	/**
	 * Registers the adapter state receiver and attaches listeners to the shared serial connection.
	 */
	private void initBluetoothScanner() {
		if (!bWillUseScanner) {
			return;
		}
		this.registerBoradcastReceiver();
		initBluetoothScannerGun();
	}

	/**
	 * Listeners go on the application-wide connection, so the bill screen that attached them last
	 * receives the data; onDestroy detaches them by setting null.
	 */
	private void initBluetoothScannerGun() {
		bt = WlbCoreApplication.sBluetoothSPP;
		if (bt != null) {
			// Same gating as afterPDAScan plus the static canUseBluetoothScan flag; the received
			// message string is the barcode.
			bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
				public void onDataReceived(byte[] data, String message) {
					if (!canUseBluetoothScan) {
						return;
					}
					if (mBluetoothScannerModel == null) {
						return;
					}
					if (!WlbScanTool.hasBluetoothScanFunction(mBluetoothScannerModel.getBilltype())) {
						return;
					}
					boolean qtyEditAllow = true;
					if (QtyEditDialogActivity.getInstance() != null) {
						qtyEditAllow = QtyEditDialogActivity.getInstance()
								.backToBill();
					}
					if (qtyEditAllow) {
						getPtypemsgFromServer(message,
								mBluetoothScannerModel.getBilltype(),
								mBluetoothScannerModel.getTypeid(),
								mBluetoothScannerModel.getKtypeid());
					}
				}
			});
			bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
				public void onDeviceDisconnected() {
					// Clears the shared connection and the saved device name, so later screens
					// find no connection.
					WlbCoreApplication.sBluetoothSPP = null;
					mSharePreferenceUtil.saveBluetoothName("");
				}

				public void onDeviceConnected(String name, String address) {
				}

				public void onDeviceConnectionFailed() {
				}
			});
		}
	}

	/**
	 * Both actions go to one receiver, so one unregisterReceiver call in onDestroy removes both
	 * registrations.
	 */
	private void registerBoradcastReceiver() {
		IntentFilter stateFilter = new IntentFilter(
				BluetoothAdapter.ACTION_STATE_CHANGED);
		IntentFilter stateFilter1 = new IntentFilter(
				"android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
		registerReceiver(stateChangeReceiver, stateFilter);
		registerReceiver(stateChangeReceiver, stateFilter1);
	}

	private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				showToast("蓝牙设备连接状态已变更");
			} else if (action
					.equals("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")) {
				showToast("蓝牙设备连接状态已变更");
			}
		}
	};

	/**
	 * Blocks an item whose serial is already on a row with a non-zero quantity. Rows with blank or
	 * zero quantity are skipped, and an empty serial always passes; for example serial S1 on a row
	 * with qty 0 still allows another S1.
	 */
	private boolean canScanPtype(ArrayList<D> billDetailList,
								 String snCode) {
		if (TextUtils.isEmpty(snCode))
			return true;

		for (int i = 0; i < billDetailList.size(); i++) {
			DetailModel_Bill detailModel_bill = (DetailModel_Bill) billDetailList
					.get(i);
			String qty = detailModel_bill.getQty();
			if (snCode.equals(detailModel_bill.sn)) {
				if (TextUtils.isEmpty(qty) || Double.valueOf(qty) == 0)
					continue;
				showToast("已添加该序列号的商品");
				return false;
			}
		}
		return true;
	}

	/**
	 * Builds rows with the model named for the bill type. An entry that fails to parse is logged
	 * and left out, so positions chosen from the list index this list, not the array.
	 */
	private ArrayList<DetailModel_Bill> ptypelistFromArray(
			JSONArray jsonArray, String billType) {
		String modelname = WlbScanTool.methodFormBillType(billType);
		ArrayList<DetailModel_Bill> resultlist = new ArrayList<DetailModel_Bill>();
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				DetailModel_Bill item = WlbScanTool
						.modelFromJson(modelname, jsonArray
								.getJSONObject(i).toString());
				resultlist.add(item);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return resultlist;
	}

	/**
	 * Sends the barcode, the ktype id unless isBuyRequestBill is true, needpic from the hide-image
	 * setting, and the type id as ctypeid when isSaleBill holds and as btypeid when isBuyCatogary
	 * holds. Code 0 with no rows shows not found, one row opens the quantity dialog with qty 1,
	 * and several rows open a chooser first; any other code shows the server's msg.
	 */
	protected void getPtypemsgFromServer(final String barcode, final String billtype,
			String typeId, String ktypeId) {
		final String method = WlbScanTool.methodFormBillType(billtype);
		MapBuilder mapBuilder = new MapBuilder();
		mapBuilder.put("barcode", barcode);
		if (!WlbScanTool.isBuyRequestBill(billtype)) {
			mapBuilder.put("ktypeid", ktypeId);
		}

		if (!AppSetting.getAppSetting().getHidePtypeImageBool()) {
			mapBuilder.put("needpic", "true");
		} else {
			mapBuilder.put("needpic", "false");
		}

		if (WlbScanTool.isSaleBill(billtype)) {
			mapBuilder.put("ctypeid", typeId);
		}

		if (WlbScanTool.isBuyCatogary(billtype)) {
			mapBuilder.put("btypeid", typeId);
		}

		LiteHttp.with(this).server(AppConfig.getAppParams().getValue(("ERPURL")))
				.method(method).jsonParams(mapBuilder.build())
				.successListener(new LiteHttp.SuccessListener() {

					@Override
					public void onSuccess(int httpStatus, String info, String json, JSONObject result) {
						try {
							if (result.getInt("code") == 0) {
								final JSONArray jsonArray = result
										.getJSONArray("json");
								if (jsonArray.length() == 0) {
									showToast("未找到该条码对应的商品");
								} else if (jsonArray.length() <= 1) {
									DetailModel_Bill item = WlbScanTool
											.modelFromJson(method,jsonArray.getJSONObject(0)
													.toString());
									// An item whose serial is already present with a quantity is
									// rejected before the dialog opens; the chooser path applies
									// the same check.
									if (canScanPtype(billDetailList, item.sn)) {
										item.setQty("1");
										showNumberEdit(barcode,
												billtype, item, true);
									}
								} else {
									final ArrayList<DetailModel_Bill> list = ptypelistFromArray(
											jsonArray, billtype);
									ScanPtypeChooseTool scanPtypeChooseTool = new ScanPtypeChooseTool(
											getApplicationContext(), list);

									scanPtypeChooseTool.showDialog(getSupportFragmentManager(),
													new ScanPtypeChooseTool.OnConfirmClickListener() {
										@Override
										public void onConfirmClick(int position) {
											DetailModel_Bill detailModel = list.get(position);
											if (canScanPtype(billDetailList, detailModel.sn)) {
												detailModel.setQty("1");
												showNumberEdit(barcode,billtype,detailModel,true);
											}
										}

										@Override
										public void onCancelClick() {

										}
									});
								}

							} else {
								showToast(result.getString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}).failureListener(new LiteHttp.FailureListener() {

			@Override
			public void onFailure(Exception e) {
				e.printStackTrace();
			}
		}).post();
	}

	/**
	 * Sets toBluetoothGunScan before launching, so onPause keeps scanning enabled while the dialog
	 * is on top; the result returns under REQUEST_QTYEDIT.
	 */
	private void showNumberEdit(String barcode, String billType,
								DetailModel_Bill detailModel, boolean qtyIsFocus) {
		toBluetoothGunScan = true;
		Intent intent = new Intent(this, QtyEditDialogActivity.class);
		intent.putExtra("barcode", barcode);
		intent.putExtra("billtype", billType);
		intent.putExtra("model", detailModel);
		startActivityForResult(intent, ConstResult.REQUEST_QTYEDIT);
	}

	private int snRelationDlyOrderTemp = 0;

	/**
	 * Clears the static quantity dialog instance before closing, so later scans in other screens
	 * do not find one left from this screen.
	 */
	@Override
	public void finish() {
		this.setQtyDialogInstanceToNull();
		snRelationDlyOrderTemp = 0;
		super.finish();
	}

	protected void setQtyDialogInstanceToNull() {
		if (QtyEditDialogActivity.getInstance() != null) {
			QtyEditDialogActivity.instance = null;
		}
	}

	/**
	 * Each return to the front enables scans again and resets the dialog flag; the statistics page
	 * name is a fixed string.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		canUseBluetoothScan = true;
		toBluetoothGunScan = false;
		StatService.onPageStart(this, "BillParentp");

	}

	/**
	 * Scans stay enabled during the pause only when this screen opened the quantity dialog;
	 * otherwise a screen in front cannot trigger lookups into this bill.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		canUseBluetoothScan = toBluetoothGunScan;
		StatService.onPageEnd(this, "BillParentp");
	}

	/**
	 * Model-specific registrations are released under a model check or a null check, the state
	 * receiver is unregistered, and the Bluetooth listeners are detached so the shared connection
	 * stops calling into this activity.
	 */
	@Override
	protected void onDestroy() {

		if (Build.MODEL.equals("ww808_emmc")) {
			unregisterReceiver(scanBroadcastReceiver);
		}
		if ((Build.MODEL.equals("i9000s")
						| Build.MODEL.equals("i6200 Series")
						| Build.MODEL.equals("i6310t")
						| Build.MODEL.equals("SQ50")
						| Build.MODEL.equals("SQ51")
						| Build.MODEL.toLowerCase().equals("i6200s")
						| Build.MODEL.equals("SQ41")
						| Build.MODEL.equals("SQ42")
						| Build.MODEL.equals("SQ43")
						| Build.MODEL.equals("SQ27T")
						| Build.MODEL.equals("i9000S")
						| Build.MODEL.equals("i6310C")
						| Build.MODEL.equals("SQ52C")
						| Build.MODEL.toLowerCase().equals("i6300a")
						| Build.MODEL.equals("SQ43T")
						| Build.MODEL.equals("SQ42T")
						| Build.MODEL.equals("i9100")
						| Build.MODEL.equals("SQ29"))) {
			// The decoder is stopped before it is closed, and the sound pool is released and set
			// to null.
			if (mScanManager != null) {
				mScanManager.stopDecode();
				mScanManager.closeScanner();
			}
			if (soundpool != null) {
				soundpool.release();
				soundpool = null;
			}
			unregisterReceiver(mScanReceiver);
		}
		if (mScanDataReceiver != null) {
			mContext.unregisterReceiver(mScanDataReceiver);
			mScanDataReceiver = null;
		}
		if (mScannerManager != null) {
			mScannerManager.removeScannerStatusListener(this);
			mScannerManager.disconnectDecoderSRV();
		}
		unregisterReceiver(stateChangeReceiver);

		snRelationDlyOrderTemp = 0;
		if (this.mdialog != null) {
			this.mdialog.dismiss();
			this.mdialog = null;
		}

		if (bt != null) {
			bt.setOnDataReceivedListener(null);
			bt.setBluetoothConnectionListener(null);
		}
		super.onDestroy();
	}

}
