/*
 * Shows and edits the user's default order settings: default handler, customer and department, two
 * order checkboxes, and links to password change, about and logout. onCreate builds a view holder,
 * fills the texts from the shared preference store, and sends the stored IDs to the ERP endpoint
 * "checkconfigisexist". The reply clears any default the server reports as gone, and the texts are
 * then refreshed. Picker results, long-press deletes and checkbox changes all write to the same
 * OrderConfigSharePreference, and the texts are redrawn from it, so the visible state follows the
 * stored state.
 */
package com.nordenia.business.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.nordenia.business.businesscommon.OrderConfigSharePreference;
import com.nordenia.business.main.login.LoginActivity;
import com.nordenia.business.main.model.OrderConfigModel;
import com.nordenia.business.set.AboutUsActivity;
import com.nordenia.business.set.ChangePasswordActivity;
import com.nordenia.business.set.PtypeShowFieldActivity;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.HttpUtils;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;
import com.telvolia.core.constants.ConstResult;

public class WLBSettingActivity extends ActivitySupportParent{
	/**
	 * Created in onCreate before any listener is attached; every listener reads view IDs through
	 * it, so it must exist before the first event.
	 */
	private WLBSettingHolder mWLBSettingHolder;
	private OrderConfigSharePreference orderConfigSharePreference;
	/**
	 * Holds the last delete dialog built by showComfirm; a new one replaces it on each long press
	 * with non-empty text.
	 */
	private AlertDialog deleteConfirm;

	/**
	 * Long press on a default row asks whether to clear it; returning true consumes the event, so
	 * the row's normal click does not also start the picker.
	 */
	private OnLongClickListener onLongClickListener = new OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			if (v.getId() == mWLBSettingHolder.rlEtype.getId()) {
				showComfirm(mWLBSettingHolder.txtEType);
			} else if (v.getId() == mWLBSettingHolder.rlDepartment.getId()) {
				showComfirm(mWLBSettingHolder.txtDepartment);
			} else if (v.getId() == mWLBSettingHolder.rlCustom.getId()) {
				showComfirm(mWLBSettingHolder.txtCustom);
			}
			return true;
		}
	};

	/**
	 * Dispatches every click in the screen by comparing the view ID against the holder's views;
	 * the first match wins.
	 */
	private OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == mWLBSettingHolder.rlEtype.getId()) {
				Etype();
			} else if (v.getId() == mWLBSettingHolder.rlCustom.getId()) {
				Ctype();
			} else if (v.getId() == mWLBSettingHolder.rlDepartment.getId()) {
				Dtype();
			} else if (v.getId() == mWLBSettingHolder.txtModifyPassword.getId()) {
				final Intent intent = new Intent(WLBSettingActivity.this,
						ChangePasswordActivity.class);
				startActivity(intent);
			} else if (v.getId() == mWLBSettingHolder.txtAboutUs.getId()) {
				final Intent intent = new Intent(WLBSettingActivity.this,
						AboutUsActivity.class);
				startActivity(intent);
			} else if (v.getId() == mWLBSettingHolder.btnLoginOut.getId()) {
				// Logout clears the stored company and login password, resets the shared
				// connection and auth globals to their empty/initial values, then opens the login
				// screen before calling exit on the application.
				SharePreferenceUtil spUtil = new SharePreferenceUtil(
						mContext, WlbMiddlewareApplication.SAVE_FILENAME);
				spUtil.removeCompany();
				spUtil.removeLoginpassword();
				WlbMiddlewareApplication.CONNECTSYS = "cm";
				WlbMiddlewareApplication.token = "";
				WlbMiddlewareApplication.appkey = "";
				WlbMiddlewareApplication.signkey = "";
				final Intent intent = new Intent(WLBSettingActivity.this,
						LoginActivity.class);
				startActivity(intent);
				WlbMiddlewareApplication.getInstance().exit();
			} else if (v.getId() == mWLBSettingHolder.rlShowField.getId()) {
				Intent intent = new Intent(WLBSettingActivity.this, PtypeShowFieldActivity.class);
				startActivity(intent);
			}
		}
	};

	/**
	 * Each checkbox change is written straight to the preference store under its key; no save
	 * button is needed.
	 */
	private OnCheckedChangeListener onCheckedChangeListener = new OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (buttonView.getId() == mWLBSettingHolder.ckIsHidePtypePhoto.getId()) {
				orderConfigSharePreference.saveOrderConfigInfo("isHidePtypePhoto", isChecked);
			} else if (buttonView.getId() == mWLBSettingHolder.ckIsPrintAfterSubmit.getId()) {
				orderConfigSharePreference.saveOrderConfigInfo("isPrintAfterSubmit", isChecked);
			}
		}
	};
	
	/**
	 * Order matters: initData starts the async check, setDefaultValue fills the texts at once from
	 * preferences, and afterHttpRequest refreshes them again when the reply arrives.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle(getResources().getString(R.string.wlbSetting));
		View rootView = getLayoutInflater().inflate(R.layout.activity_wlbsetting,
				null);
		setContentView(rootView);

		mWLBSettingHolder = new WLBSettingHolder(rootView);

		orderConfigSharePreference = new OrderConfigSharePreference(this);
		initData();
		// Listeners are attached before initSwitch, so setChecked fires onCheckedChangeListener
		// when the stored value differs from the layout's initial state; it writes the same value
		// back.
		initViewEvent();
		initSwitch();
		setDefaultValue();
	}

	/**
	 * Builds the request body from the stored default IDs, e.g.
	 * {"etypeid":"…","ctypeid":"…","ktypeid":"…","dtypeid":"…"}, including the stock ID that has
	 * no row on this screen.
	 */
	private String json() {
		OrderConfigModel orderConfigModel = orderConfigSharePreference.getOrderConfig();
		JSONObject json = new JSONObject();
		try {
			json.put("etypeid", orderConfigModel.geteTypeId());
			json.put("ctypeid", orderConfigModel.getCustomId());
			json.put("ktypeid", orderConfigModel.getSendStockId());
			json.put("dtypeid", orderConfigModel.getDepartmentId());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json.toString();
	}

	/**
	 * Asks the server whether each stored default still exists; a "code" of "0" passes the nested
	 * "json" object to afterHttpRequest, any other code shows the server's "msg" and redraws from
	 * preferences.
	 */
	private void initData() {
		HttpUtils.httpERPPostObject(this, "checkconfigisexist",
				new String[]{"json"}, new String[]{json()}, R.string.text_loading,
				0, new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {
					@Override
					public void doHttpSucess(JSONObject result) {
						try {
							if (result.getString("code").equals("0")) {
								JSONObject data = result.getJSONObject("json");
								afterHttpRequest(data);
							} else {
								Toast.makeText(
										WLBSettingActivity.this,
										result.get("msg").toString(),
										Toast.LENGTH_SHORT).show();
								setDefaultValue();
							}
						} catch (JSONException e1) {
							// A reply missing "code" or "json" lands here; the message is shown
							// and the texts are redrawn from the unchanged preferences.
							e1.printStackTrace();
							Toast.makeText(WLBSettingActivity.this,
									e1.getMessage(), Toast.LENGTH_SHORT).show();
							setDefaultValue();
						}
					}
				}, new HttpAsyncTaskBase.OnHttpErroListener() {

					@Override
					public void doHttpError() {
						Toast.makeText(WLBSettingActivity.this,
								getResources().getString(R.string.connect_error),
								Toast.LENGTH_SHORT).show();
						setDefaultValue();
					}
				}, false);
	}

	/**
	 * Restores the checkbox states from the stored config; their later changes are saved by
	 * onCheckedChangeListener.
	 */
	private void initSwitch() {
		OrderConfigModel orderConfigModel = orderConfigSharePreference.getOrderConfig();
		mWLBSettingHolder.ckIsHidePtypePhoto.setChecked(orderConfigModel.isHidePtypePhoto());
		mWLBSettingHolder.ckIsPrintAfterSubmit.setChecked(orderConfigModel.isPrintAfterSubmit());
	}

	/**
	 * Redraws only the three name texts from preferences; the stock default is stored but not
	 * shown here.
	 */
	private void setDefaultValue() {
		OrderConfigModel orderConfigModel = orderConfigSharePreference.getOrderConfig();
		mWLBSettingHolder.txtEType.setText(orderConfigModel.geteTypeName());
		mWLBSettingHolder.txtCustom.setText(orderConfigModel.getCustomName());
		mWLBSettingHolder.txtDepartment.setText(orderConfigModel.getDepartmentName());
	}

	/**
	 * For each of handler, department, stock and customer, a status of 0 or 2 clears both the
	 * stored ID and name, e.g. isexistetype = 1 keeps the handler while isexistetype = 2 empties
	 * it.
	 */
	private void afterHttpRequest(JSONObject data) {
		//经办人=0或者2 清空经办人的默认项
		//部门=0或者2   清空部门的默认项
		//客户=0或者2   清空客户的默认项
		//仓库=0或者2   清空仓库的默认项
		try {
			StringBuilder tipsMsg = new StringBuilder();
			//经办人
			if (data.getInt("isexistetype") == 0 || data.getInt("isexistetype") == 2) {
				orderConfigSharePreference.saveOrderConfigInfo("etypeId", "");
				orderConfigSharePreference.saveOrderConfigInfo("etypeName", "");
				tipsMsg.append("经办人");
			}

			//部门
			if (data.getInt("isexistdtype") == 0 || data.getInt("isexistdtype") == 2) {
				orderConfigSharePreference.saveOrderConfigInfo("departmentId", "");
				orderConfigSharePreference.saveOrderConfigInfo("departmentName", "");
				tipsMsg.append("、部门");
			}
			//仓库
			if (data.getInt("isexistktype") == 0 || data.getInt("isexistktype") == 2) {
				orderConfigSharePreference.saveOrderConfigInfo("sendStockId", "");
				orderConfigSharePreference.saveOrderConfigInfo("sendStockName", "");
				tipsMsg.append("、仓库");
			}
			//客户
			if (data.getInt("isexistctype") == 0 || data.getInt("isexistctype") == 2) {
				orderConfigSharePreference.saveOrderConfigInfo("customId", "");
				orderConfigSharePreference.saveOrderConfigInfo("customName", "");
				tipsMsg.append("、客户");
			}

			// Redraws so any default cleared above disappears from the screen.
			setDefaultValue();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the three default rows get both click and long-click handlers; the show-field row,
	 * password, about and logout views only get clicks.
	 */
	private void initViewEvent() {
		mWLBSettingHolder.rlEtype.setOnClickListener(onClickListener);
		mWLBSettingHolder.rlCustom.setOnClickListener(onClickListener);
		mWLBSettingHolder.rlDepartment.setOnClickListener(onClickListener);

		mWLBSettingHolder.rlEtype.setOnLongClickListener(onLongClickListener);
		mWLBSettingHolder.rlDepartment.setOnLongClickListener(onLongClickListener);
		mWLBSettingHolder.rlCustom.setOnLongClickListener(onLongClickListener);
		mWLBSettingHolder.rlShowField.setOnClickListener(onClickListener);

		mWLBSettingHolder.txtModifyPassword.setOnClickListener(onClickListener);
		mWLBSettingHolder.txtAboutUs.setOnClickListener(onClickListener);
		mWLBSettingHolder.btnLoginOut.setOnClickListener(onClickListener);

		mWLBSettingHolder.ckIsHidePtypePhoto.setOnCheckedChangeListener(onCheckedChangeListener);
		mWLBSettingHolder.ckIsPrintAfterSubmit.setOnCheckedChangeListener(onCheckedChangeListener);
	}

	/**
	 * Shows the confirm only when the row's text is non-empty, so long-pressing an empty row does
	 * nothing.
	 */
	private void showComfirm(final TextView textView) {
		if (!TextUtils.isEmpty(textView.getText().toString())) {
			deleteConfirm = new AlertDialog.Builder(this).
					setMessage("确定删除默认项？").
					setNegativeButton("取消", null).
					setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The text is cleared directly and the matching ID and name are
							// emptied in preferences, so screen and store agree without calling
							// setDefaultValue.
							textView.setText("");
							// The view is matched by comparing its ID with the holder's text
							// views; a text view outside these three would be cleared on screen
							// only.
							if (textView.getId() == mWLBSettingHolder.txtEType.getId()) {
								orderConfigSharePreference.saveOrderConfigInfo("etypeId", "");
								orderConfigSharePreference.saveOrderConfigInfo("etypeName", "");
							} else if (textView.getId() == mWLBSettingHolder.txtDepartment.getId()) {
								orderConfigSharePreference.saveOrderConfigInfo("departmentId", "");
								orderConfigSharePreference.saveOrderConfigInfo("departmentName", "");
							} else if (textView.getId() == mWLBSettingHolder.txtCustom.getId()) {
								orderConfigSharePreference.saveOrderConfigInfo("customId", "");
								orderConfigSharePreference.saveOrderConfigInfo("customName", "");
							}
						}
					}).
					create();
			deleteConfirm.show();
		}
	}

	/**
	 * 处理返回结果
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The customer, department and handler pickers' extras must hold
		// "typeid" and "fullname". The name is saved and also shown directly, without rereading
		// preferences.
		if (resultCode == RESULT_OK) {
			// The request code says which picker returned; codes not listed here are left to the
			// superclass, which is called for every result.
			if (requestCode == ConstResult.TO_SELECT_CTYPE) {
				orderConfigSharePreference.saveOrderConfigInfo("customId", data.getExtras().getString("typeid"));
				orderConfigSharePreference.saveOrderConfigInfo("customName", data.getExtras().getString("fullname"));
				mWLBSettingHolder.txtCustom.setText(data.getExtras().getString("fullname"));
			} else if (requestCode == ConstResult.TO_SELECT_DEPARTMENT) {
				orderConfigSharePreference.saveOrderConfigInfo("departmentId", data.getExtras().getString("typeid"));
				orderConfigSharePreference.saveOrderConfigInfo("departmentName", data.getExtras().getString("fullname"));
				mWLBSettingHolder.txtDepartment.setText(data.getExtras().getString("fullname"));
			} else if (requestCode == ConstResult.TO_SELECT_EMPLOYEE) {
				orderConfigSharePreference.saveOrderConfigInfo("etypeId", data.getExtras().getString("typeid"));
				orderConfigSharePreference.saveOrderConfigInfo("etypeName", data.getExtras().getString("fullname"));
				mWLBSettingHolder.txtEType.setText(data.getExtras().getString("fullname"));
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart and onPageEnd use the same page name so the statistics service can pair them
		// into one visit.
		StatService.onPageStart(this, "WLBSettingActivityp");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "WLBSettingActivityp");
	}

	/**
	 * Caches the layout's views once so listeners and setters do not look them up again; each cast
	 * must match the view type in activity_wlbsetting.
	 */
	private class WLBSettingHolder {
		private RelativeLayout rlEtype;
		private RelativeLayout rlCustom;
		private RelativeLayout rlDepartment;

		private TextView txtEType;
		private TextView txtCustom;
		private TextView txtDepartment;

		private RelativeLayout rlShowField;
		private TextView txtModifyPassword;
		private TextView txtAboutUs;

		private CheckBox ckIsHidePtypePhoto;
		private CheckBox ckIsPrintAfterSubmit;

		private Button btnLoginOut;

		public WLBSettingHolder(View rootView) {
			initViews(rootView);
		}

		/**
		 * findViewById is run on the inflated root passed from onCreate, so the holder must be
		 * built after that view exists.
		 */
		private void initViews(View rootView) {
			rlEtype = (RelativeLayout) rootView
					.findViewById(R.id.bills_config_rl_etype);
			rlCustom = (RelativeLayout) rootView
					.findViewById(R.id.bills_config_rl_custom);
			rlDepartment = (RelativeLayout) rootView
					.findViewById(R.id.bills_config_rl_department);
			txtEType = (TextView) rootView
					.findViewById(R.id.bills_config_txt_etype);
			txtCustom = (TextView) rootView
					.findViewById(R.id.bills_config_txt_custom);
			txtDepartment = (TextView) rootView
					.findViewById(R.id.bills_config_txt_department);
			rlShowField = (RelativeLayout) rootView
					.findViewById(R.id.bill_config_rl_show_field);
			txtModifyPassword = (TextView) rootView
					.findViewById(R.id.bills_config_txt_modify_password);
			txtAboutUs = (TextView) rootView
					.findViewById(R.id.bills_config_txt_about_us);
			ckIsHidePtypePhoto = (CheckBox) rootView
					.findViewById(R.id.bills_config_chk_is_hide_photo);
			ckIsPrintAfterSubmit = (CheckBox) rootView
					.findViewById(R.id.bills_config_chk_print_after_submit);
			btnLoginOut = (Button) rootView
					.findViewById(R.id.bills_config_btn_login_out);
		}
	}
}
