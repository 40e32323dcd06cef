/*
 * A settings screen where the user picks or clears default customer, supplier, agent, department,
 * outgoing and incoming warehouses, car warehouse and process, each stored in AppConfig as a
 * `user_*` id and full-name pair. `initView` wires every row with two handlers: a click that calls
 * a BaseInfoCommon helper, and a long click that confirms and then blanks the pair.
 * `onActivityResult` writes the picked values, and every write goes through
 * `appConfigSetValueInstance`, which raises a change flag that `onCreate` resets. Leaving by back
 * or home calls `upLoadSetting`, which uploads only if that flag is `"true"`. The three warehouse
 * rows share one result branch, so `whichRepo` records which row was clicked last.
 */
package com.nordenia.wlbbusinesscommon.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoGXTypeResponse;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.DialogHelper;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

import org.json.JSONObject;

@BaiduStatistics("我的->更多设置->开单默认页面")
public class OpenBillActivity extends BaseModelActivity {
	private RelativeLayout mLinearCustomer;
	private RelativeLayout mLinearSupplier;
	private RelativeLayout mLinearDefaultAgent;
	private RelativeLayout mLinearDefaultDepart;
	private RelativeLayout mLinearRepoOut;
	private RelativeLayout mLinearRepoIn;
	private RelativeLayout mLinearCarRepo;
	private RelativeLayout mLinearProcess;
	private TextView mTxtCustomer;
	private TextView mTxtSuppiler;
	private TextView mTxtDefaultAgent;
	private TextView mTxtDefaultDepart;
	private TextView mTxtRepoOut;
	private TextView mTxtRepoIn;
	private TextView mTxtCarRepo;
	private LinearLayout mLinearOpenBill;
	private TextView mTxtProcess;
	/**
	 * Guards against a second upload: set true when an upload starts, kept true through the
	 * delayed close, and reset only by `onFailure`.
	 */
	private boolean mIsUploading = false;
	/**
	 * Read by the `TO_SELECT_STOCK` branch of `onActivityResult` to decide which warehouse keys to
	 * write. The default `REPO_IN` means a result that arrives with no prior row click is stored
	 * as the incoming warehouse.
	 */
	private int whichRepo = REPO_IN;

	/**
	 * Values for `whichRepo`. `onActivityResult` tests only `REPO_IN` and `REPO_OUT`, so `REPO`
	 * and any other value take the car-warehouse branch.
	 */
	public static final int REPO_IN = 0;
	public static final int REPO_OUT = 1;
	public static final int REPO = 2;

	public static void startActivity(Activity act) {
		act.startActivity(new Intent(act, OpenBillActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resets the change flag on every creation, so the upload on leaving covers only edits
		// made during this visit.
		AppConfig.getAppParams().setValueWithoutApply("systemsettingactivityischange", "false").apply();
		getActionBar().setTitle("开单默认");
	}

	@Override
	protected void ContentView() {
		setContentView(R.layout.activity_open_bill);
	}

	@Override
	protected void getPageParam() {
	}


	@Override
	protected void initView(Bundle savedInstanceState) {
		// `initData` writes straight into these TextViews, so they must be bound here before it
		// runs.
		mLinearOpenBill = (LinearLayout) findViewById(R.id.linear_open_bill);
		mLinearCustomer = (RelativeLayout) findViewById(R.id.linear_customer);
		mLinearSupplier = (RelativeLayout) findViewById(R.id.linear_supplier);
		mLinearDefaultAgent = (RelativeLayout) findViewById(R.id.linear_default_agent);
		mLinearDefaultDepart = (RelativeLayout) findViewById(R.id.linear_default_depart);
		mLinearRepoOut = (RelativeLayout) findViewById(R.id.linear_repo_out);
		mLinearRepoIn = (RelativeLayout) findViewById(R.id.linear_repo_in);
		mLinearCarRepo = (RelativeLayout) findViewById(R.id.linear_car_repo);
		mLinearProcess = (RelativeLayout) findViewById(R.id.linear_process);
		mTxtCustomer = (TextView) findViewById(R.id.txt_customer);
		mTxtSuppiler = (TextView) findViewById(R.id.txt_supplier);
		mTxtDefaultAgent = (TextView) findViewById(R.id.txt_default_agent);
		mTxtDefaultDepart = (TextView) findViewById(R.id.txt_default_depart);
		mTxtRepoOut = (TextView) findViewById(R.id.txt_repo_out);
		mTxtRepoIn = (TextView) findViewById(R.id.txt_repo_in);
		mTxtCarRepo = (TextView) findViewById(R.id.txt_repo_name);
		mTxtProcess = (TextView) findViewById(R.id.txt_process);
		// Every row follows the same pattern as this one. The click calls a BaseInfoCommon helper,
		// and the long click may clear the stored pair.
		mLinearCustomer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseInfoCommon.baseCtypeInfo(OpenBillActivity.this);
			}
		});
		// Returning true consumes the long press, so Android does not also deliver the click that
		// would call the helper. This holds even when nothing is stored and no dialog appears.
		mLinearCustomer.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// A dialog appears only when an id is stored, meaning non-null and non-empty. The
				// `null` last argument passes no second-button handler, so only the confirm button
				// clears anything.
				if (ConfigComm.cTypeId() != null && !ConfigComm.cTypeId().equals("")) {
					DialogHelper.showTwoBtnDiaog(mContext, "", getString(R.string.query_delete), new NormalDialog.DialogButtonOnClick() {
						@Override
						public void onButtonClick(NormalDialog dialog, View view) {
							// Both keys are blanked through `appConfigSetValueInstance`, so
							// clearing also raises the change flag and triggers an upload when the
							// page is left.
							appConfigSetValueInstance().setValueWithoutApply("user_ctypeid", "").setValueWithoutApply("user_cfullname", "").apply();
							mTxtCustomer.setText("");
						}
					}, null);
				}
				return true;
			}
		});
		mLinearSupplier.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseInfoCommon.baseBtypeInfo(OpenBillActivity.this);
			}
		});
		mLinearSupplier.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (ConfigComm.bTypeId() != null && !ConfigComm.bTypeId().equals("")) {
					DialogHelper.showTwoBtnDiaog(mContext, "", getString(R.string.query_delete), new NormalDialog.DialogButtonOnClick() {
						@Override
						public void onButtonClick(NormalDialog dialog, View view) {
							appConfigSetValueInstance().setValueWithoutApply("user_btypeid", "").setValueWithoutApply("user_bfullname", "").apply();
							mTxtSuppiler.setText("");
						}
					}, null);
				}
				return true;
			}
		});
		mLinearDefaultAgent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseInfoCommon.baseEtypeInfo(OpenBillActivity.this);

			}
		});
		mLinearDefaultAgent.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (ConfigComm.defaultETypeId() != null && !ConfigComm.defaultETypeId().equals("")) {
					DialogHelper.showTwoBtnDiaog(mContext, "", getString(R.string.query_delete), new NormalDialog.DialogButtonOnClick() {
						@Override
						public void onButtonClick(NormalDialog dialog, View view) {
							appConfigSetValueInstance().setValueWithoutApply("user_defaultetypeid", "").setValueWithoutApply("user_defaultefullname", "").apply();
							mTxtDefaultAgent.setText("");
						}
					}, null);
				}
				return true;
			}
		});
		mLinearDefaultDepart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseInfoCommon.baseDtypeInfo(OpenBillActivity.this);
			}
		});
		mLinearDefaultDepart.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (ConfigComm.defaultDTypeId() != null && !ConfigComm.defaultDTypeId().equals("")) {
					DialogHelper.showTwoBtnDiaog(mContext, "", getString(R.string.query_delete), new NormalDialog.DialogButtonOnClick() {
						@Override
						public void onButtonClick(NormalDialog dialog, View view) {
							appConfigSetValueInstance().setValueWithoutApply("user_defaultdtypeid", "").setValueWithoutApply("user_defaultdfullname", "").apply();
							mTxtDefaultDepart.setText("");
						}
					}, null);
				}
				return true;
			}
		});
		mLinearRepoOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Must be set before the helper call, because the shared stock result branch later
				// reads it to pick the `user_outk*` keys.
				whichRepo = REPO_OUT;
				BaseInfoCommon.baseKtypeInfo(OpenBillActivity.this, "发货仓库选择");
			}
		});
		mLinearRepoOut.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (ConfigComm.outKTypeId() != null && !ConfigComm.outKTypeId().equals("")) {
					DialogHelper.showTwoBtnDiaog(mContext, "", getString(R.string.query_delete), new NormalDialog.DialogButtonOnClick() {
						@Override
						public void onButtonClick(NormalDialog dialog, View view) {
							appConfigSetValueInstance().setValueWithoutApply("user_outktypeid", "").setValueWithoutApply("user_outkfullname", "").apply();
							mTxtRepoOut.setText("");
						}
					}, null);
				}
				return true;
			}
		});
		mLinearRepoIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same as the outgoing row, but routes the stock result to the `user_ink*` keys.
				whichRepo = REPO_IN;
				BaseInfoCommon.baseKtypeInfo(OpenBillActivity.this, "收货仓库选择");
			}
		});
		mLinearRepoIn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (ConfigComm.inKTypeId() != null && !ConfigComm.inKTypeId().equals("")) {
					DialogHelper.showTwoBtnDiaog(mContext, "", getString(R.string.query_delete), new NormalDialog.DialogButtonOnClick() {
						@Override
						public void onButtonClick(NormalDialog dialog, View view) {
							appConfigSetValueInstance().setValueWithoutApply("user_inktypeid", "").setValueWithoutApply("user_inkfullname", "").apply();
							mTxtRepoIn.setText("");
						}
					}, null);
				}
				return true;
			}
		});
		// Shown unconditionally, unlike the process row below.
		mLinearCarRepo.setVisibility(View.VISIBLE);
		mLinearCarRepo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// `REPO` sends the stock result to the `else` branch, which writes `user_ktypeid`
				// and `user_kfullname`.
				whichRepo = REPO;
				BaseInfoCommon.baseKtypeInfo(OpenBillActivity.this, "提货车辆选择");
			}
		});
		mLinearCarRepo.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (ConfigComm.kTypeId() != null && !ConfigComm.kTypeId().equals("")) {
					DialogHelper.showTwoBtnDiaog(mContext, "", getString(R.string.query_delete), new NormalDialog.DialogButtonOnClick() {
						@Override
						public void onButtonClick(NormalDialog dialog, View view) {
							appConfigSetValueInstance().setValueWithoutApply("user_ktypeid", "").setValueWithoutApply("user_kfullname", "").apply();
							mTxtCarRepo.setText("");
						}
					}, null);
				}
				return true;

			}
		});
		// The process row is hidden only when `gxTypeId()` is exactly the string "-1". A null id
		// still shows the row, because `"-1".equals(null)` is false.
		if (!"-1".equals(ConfigComm.gxTypeId())) {
			mLinearProcess.setVisibility(View.VISIBLE);
			mLinearProcess.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					BaseInfoCommon.baseGXtypeInfo(OpenBillActivity.this, "");
				}
			});
			mLinearProcess.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Clearing writes "", not "-1", so the row stays visible on the next visit.
					if (ConfigComm.gxTypeId() != null && !ConfigComm.gxTypeId().equals("")) {
						DialogHelper.showTwoBtnDiaog(mContext, "", getString(R.string.query_delete), new NormalDialog.DialogButtonOnClick() {
							@Override
							public void onButtonClick(NormalDialog dialog, View view) {
								appConfigSetValueInstance().setValueWithoutApply("user_gxtypeid", "").setValueWithoutApply("user_gxfullname", "").apply();
								mTxtProcess.setText("");
							}
						}, null);
					}
					return true;

				}
			});
		} else {

			// No listeners are attached in this case, so the process default can be neither picked
			// nor cleared here.
			mLinearProcess.setVisibility(View.GONE);
		}

	}


	// Marks the settings as changed so they are uploaded when leaving the page
	private AppConfig appConfigSetValueInstance() {
		AppConfig.getAppParams().setValueWithoutApply("systemsettingactivityischange", "true").apply();
		// Returning the params lets callers chain their own `setValueWithoutApply` calls and
		// finish with one `apply()`.
		return AppConfig.getAppParams();
	}

	@Override
	protected void personalMethod() {
	}

	@Override
	protected void initData() {
		// Shows the stored names. Only the car-warehouse name is null-checked, so when it is null
		// the label keeps whatever text it already has.
		mTxtCustomer.setText(ConfigComm.cFullName());
		mTxtSuppiler.setText(ConfigComm.bFullName());
		mTxtDefaultAgent.setText(ConfigComm.defaultEFullName());
		mTxtDefaultDepart.setText(ConfigComm.defaultDFullName());
		mTxtRepoOut.setText(ConfigComm.outKFullName());
		mTxtRepoIn.setText(ConfigComm.inKFullName());
		String kFullName = ConfigComm.kFullName();
		if (kFullName != null) mTxtCarRepo.setText(kFullName);
		mTxtProcess.setText(ConfigComm.gxFullName());
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home/up item starts the upload. Returning true for every item marks all of them
		// handled, so other items do nothing.
		if (item.getItemId() == android.R.id.home && !mIsUploading) {
			upLoadSetting();
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// While an upload is running or its delayed close is pending, back presses are swallowed.
		// The page then closes only through `super.onBackPressed` in the callbacks.
		if (!mIsUploading) {
			upLoadSetting();
		}
	}

	/**
	 * Uploads the whole system-and-user config map, but only when something was written during
	 * this visit. A server reply closes the page 800 ms later, which leaves time for the toast to
	 * show.
	 */
	private void upLoadSetting() {
		// `Boolean.valueOf` returns true only for "true", ignoring case. Null or "false", the
		// value `onCreate` writes, closes the page at once without an upload.
		boolean readVale = Boolean.valueOf(AppConfig.getAppParams().getValue("systemsettingactivityischange"));
		if (!readVale) {
			super.onBackPressed();
			return;
		}
		// Set before the asynchronous call so that a back or home press made while it is in flight
		// is ignored.
		mIsUploading = true;
		AppConfig.uploadUserSet(this, AppConfig.getAppParams().getConfigMapBySysAndUser(true), new AppConfig.Callback() {
			@Override
			public void onCodeLessZero(int code, String msg) {
				// mIsUploading is left true in the closing callbacks, so another back or home press
				// during the delay cannot start a second upload.
				mIsUploading = true;
				WLBToast.showToast(OpenBillActivity.this, msg);
				mLinearOpenBill.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Calls the superclass method directly, bypassing this class's
						// `onBackPressed`, which would otherwise start another upload.
						OpenBillActivity.super.onBackPressed();
					}
				}, 800);
			}

			@Override
			public void onSuccess(int code, String msg, String data, JSONObject allData) {
				// Any reply routed here or to `onCodeLessZero` closes the page after 800 ms. Only
				// `onFailure` keeps it open.
				WLBToast.showToast(OpenBillActivity.this, getString(R.string.setting_success));
				mIsUploading = true;
				mLinearOpenBill.postDelayed(new Runnable() {
					@Override
					public void run() {
						OpenBillActivity.super.onBackPressed();
					}
				}, 800);
			}

			@Override
			public void onFailure(Exception e) {
				// The page stays open with the change flag still set, so leaving again retries the
				// upload.
				mIsUploading = false;
				WLBToast.showToast(OpenBillActivity.this, getString(R.string.setting_fail));
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// REQUEST_TO_GXtype comes from the process picker. It stores the name and id together, and the
		// chained writes are applied once.
		if (requestCode == ConstResult.REQUEST_TO_GXtype && data != null) {
			// The picker's object arrives as the Serializable extra "result". It is cast to the
			// process info type and checked for null before use.
			BaseInfoGXTypeResponse.BaseInfoGXTypeInfo result = (BaseInfoGXTypeResponse.BaseInfoGXTypeInfo) data.getSerializableExtra("result");
			if (result != null) {
				appConfigSetValueInstance().setValueWithoutApply("user_gxfullname", result.getFullname()).setValueWithoutApply("user_gxtypeid", result.getTypeid()).apply();
				mTxtProcess.setText(result.getFullname());
			}
		}

		// The employee result is stored as the default agent's name and id, and written to its
		// label.
		if (requestCode == ConstResult.TO_SELECT_EMPLOYEE && data != null) {
			BaseETypeInfo result = (BaseETypeInfo) data.getSerializableExtra("result");
			if (result != null) {
				appConfigSetValueInstance().setValueWithoutApply("user_defaultefullname", result.getFullname()).setValueWithoutApply("user_defaultetypeid", result.getTypeid()).apply();
				mTxtDefaultAgent.setText(result.getFullname());
			}
		}
		// The department result uses BaseInfoModel, the same type the warehouse branch reads.
		if (requestCode == ConstResult.TO_SELECT_DEPARTMENT && data != null) {
			BaseInfoModel result = (BaseInfoModel) data.getSerializableExtra("result");
			if (result != null) {
				appConfigSetValueInstance().setValueWithoutApply("user_defaultdfullname", result.getFullname()).setValueWithoutApply("user_defaultdtypeid", result.getTypeid()).apply();
				mTxtDefaultDepart.setText(result.getFullname());
			}
		}
		// The customer, supplier and warehouse results are handled only when the result is RESULT_OK. The process, employee and department results above
		// are checked regardless of resultCode, but only when both data and its "result" extra are
		// non-null.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
				// The stored customer id and name are what the long click on the customer row
				// checks and clears.
				case ConstResult.TO_SELECT_CTYPE:
					BaseBCInfoModel model1 = (BaseBCInfoModel) data.getSerializableExtra("result");
					// Writing through `appConfigSetValueInstance` raises the change flag, so the
					// choice is uploaded when the page is left.
					appConfigSetValueInstance().setValueWithoutApply("user_ctypeid", model1.getTypeid()).setValueWithoutApply("user_cfullname", model1.getFullname()).apply();
					mTxtCustomer.setText(model1.getFullname());
					break;
				// The supplier result is read as a `BTypeInfoListModel.DetailModel` rather than as
				// BaseBCInfoModel like the customer.
				case ConstResult.TO_SELECT_BTYPE:
					BTypeInfoListModel.DetailModel model2 = (BTypeInfoListModel.DetailModel) data.getSerializableExtra("result");
					appConfigSetValueInstance().setValueWithoutApply("user_btypeid", model2.getTypeid()).setValueWithoutApply("user_bfullname", model2.getFullname()).apply();
					mTxtSuppiler.setText(model2.getFullname());
					break;
				case ConstResult.TO_SELECT_STOCK:
					BaseInfoModel model3 = (BaseInfoModel) data.getSerializableExtra("result");
					// Example: a click on the incoming row sets `REPO_IN`, so a picked warehouse
					// fills `user_inktypeid`/`user_inkfullname` and `mTxtRepoIn`. A prior click on
					// the outgoing row sends the same result to the `user_outk*` keys instead.
					if (whichRepo == REPO_IN) {
						appConfigSetValueInstance().setValueWithoutApply("user_inktypeid", model3.getTypeid()).setValueWithoutApply("user_inkfullname", model3.getFullname()).apply();
						mTxtRepoIn.setText(model3.getFullname());
					} else if (whichRepo == REPO_OUT) {
						appConfigSetValueInstance().setValueWithoutApply("user_outktypeid", model3.getTypeid()).setValueWithoutApply("user_outkfullname", model3.getFullname()).apply();
						mTxtRepoOut.setText(model3.getFullname());
					} else {
						BaseInfoModel model4 = (BaseInfoModel) data.getSerializableExtra("result");
						mTxtCarRepo.setText(model4.getFullname());
						appConfigSetValueInstance().setValueWithoutApply("user_ktypeid", model4.getTypeid()).setValueWithoutApply("user_kfullname", model4.getFullname()).apply();

					}
					// Request codes not listed here fall through with no effect, after the
					// process, employee and department checks above have already run.
					break;
			}
	}
}
