/*
 * Lets the user add a payment account by entering an opening bank, an account holder, a card
 * number and a branch, and then saving them to the ERP server. Every text watcher calls
 * checkBtnSaveEnable, so the save button is enabled only while all four fields are non-empty.
 * Clicking save runs canSave and then a network check. It then posts the trimmed field values as a
 * "publicquery" request. The screen closes only when the server returns code 0 and a non-negative
 * receiptaccountid.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收款账户新增
 */
public class AddPaymentAccountActivity extends BaseModelActivity{

	private Button btn_save;
	private BaseTextEditView et_openbank;
	private BaseTextEditView et_openpeople;
	private BaseTextEditView et_number;
	private BaseTextEditView et_bankname;

	/**
	 * Static launcher that needs no extras, which is why getPageParam reads nothing.
	 */
	public static final void startActivity(Activity activity) {
		activity.startActivity(new Intent(activity, AddPaymentAccountActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_payment_account_add);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// The four fields are labelled, marked as required and given the same fill hint, so the
		// required rule is consistent across the form.
		et_openbank = (BaseTextEditView) findViewById(R.id.et_openbank);
		et_openpeople = (BaseTextEditView) findViewById(R.id.et_openpeople);
		et_number = (BaseTextEditView) findViewById(R.id.et_number);
		et_bankname = (BaseTextEditView) findViewById(R.id.et_bankname);
		btn_save = (Button) findViewById(R.id.btn_save);
		et_openbank.setIsMustInput(true);
		et_openpeople.setIsMustInput(true);
		et_number.setIsMustInput(true);
		et_bankname.setIsMustInput(true);
		et_openbank.setLabel("开户行");
		et_openpeople.setLabel("开户人");
		et_number.setLabel("卡号");
		et_bankname.setLabel("所属分行");
		et_openbank.editValue.setHint(getResources().getString(R.string.fill_hint));
		et_openpeople.editValue.setHint(getResources().getString(R.string.fill_hint));
		et_number.editValue.setHint(getResources().getString(R.string.fill_hint));
		et_bankname.editValue.setHint(getResources().getString(R.string.fill_hint));
		new DecimalTextWhatcher.WatcherConfig(false, false).callback = new DecimalTextWhatcher.Callback() {
			@Override
			public void onChangeFinished(EditText editText, String text) {
				if (text.trim().length() > 19) {
					et_number.editValue.setText(text.substring(0, 19));
				}
				checkBtnSaveEnable();
			}
		};

		// Any edit to the opening bank re-checks the save button, so the button follows the
		// current state of all four fields and not just this one.
		et_openbank.editValue.addTextChangedListener(new InputTextWatcher(et_openbank.editValue, new InputTextWatcher.Callback() {
			@Override
			public void onChangeFinished(String text) {
				checkBtnSaveEnable();
			}
		}, 20));

		et_openpeople.editValue.addTextChangedListener(new InputTextWatcher(et_openpeople.editValue, new InputTextWatcher.Callback() {
			@Override
			public void onChangeFinished(String text) {
				checkBtnSaveEnable();
			}
		}, 8));

		et_bankname.editValue.addTextChangedListener(new InputTextWatcher(et_bankname.editValue, new InputTextWatcher.Callback() {
			@Override
			public void onChangeFinished(String text) {
				checkBtnSaveEnable();
			}
		}, 20));

		// Numeric input type plus the 19-character cap below keeps the card number digits-only and
		// bounded.
		et_number.editValue.setInputType(InputType.TYPE_CLASS_NUMBER);
		et_number.editValue.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The check uses trimmed text, so padding spaces do not count toward the
				// 19-character limit.
				String str = s.toString().trim();
				if (str.length() > 19) {
					// Pasting 21 digits keeps the first 19. The call to setText fires this watcher
					// again, but the text is now 19 long, so the second pass does not cut and only
					// re-checks the button.
					et_number.editValue.setText(str.substring(0,19));
					// After setText the cursor is set to 19, the end of the cut text.
					et_number.editValue.setSelection(19);
				}
				checkBtnSaveEnable();
			}
		});

		btn_save.setOnClickListener(listener);
	}

	@Override
	protected void initData() {
		getActionBar().setTitle("新增收款账户");
	}

	@Override
	protected void getPageParam() {

	}

	@Override
	protected void personalMethod() {

	}

	/**
	 * A field initializer, so the listener exists before initView attaches it to the save button.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == btn_save.getId()) {
				afterSubmitClick();
			}
		}
	};

    //保存
	private void afterSubmitClick() {
		// canSave shows a toast for the first empty field, so a save is refused even if the button
		// state is stale.
		if (!canSave()) {
			return;
		}
		closeKeyboard();
		if (!ComFunc.isNetworkAvailable(mContext)) {
			showToast(R.string.network_error);
		} else {
			LiteHttp.with(this)
					.erpServer()
					.method("publicquery")
					.jsonParam("discribe", "收款信息新增")
					.jsonParam("returntype", "jsonobject")
					.jsonParam("openingbank", et_openbank.editValue.getText().toString().trim())
					.jsonParam("openingowner", et_openpeople.editValue.getText().toString().trim())
					.jsonParam("bankcardno", et_number.editValue.getText().toString().trim())
					.jsonParam("branchbank", et_bankname.editValue.getText().toString().trim())
					.successListener(new LiteHttp.SuccessListener() {
						@Override
						public void onSuccess(int requesttype, String errorMsg, String result,
											  JSONObject jsonObjectResult) {
							try {
								// The success code is read from the wrapped response, but
								// receiptaccountid is read from the raw result string, which is
								// parsed separately.
								int code = jsonObjectResult.getInt("code");
								if(code == 0){
									JSONObject jsonObject = new JSONObject(result);
									String accountid = jsonObject.getString("receiptaccountid");
									// A negative id means an identical account already exists, so
									// the screen stays open and shows a prompt to change the
									// input. An id of 0 or more closes the screen.
									if(Integer.valueOf(accountid)>=0) {
										finish();
									}else{
										ToastUtils.getInstance().show(getApplicationContext(), "新增收款信息相同，请修改");
									}
								}else{
									ToastUtils.getInstance().show(getApplicationContext(), jsonObjectResult.getString("msg"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}).post();
		}
	}


	/**
	 * 判断是否可以保存
	 * @return
	 */
	private boolean canSave(){

		// The checks run in on-screen order: bank, holder, card number, branch. Only the first
		// empty field is reported.
		if(StringUtils.isNullOrEmpty(et_openbank.editValue.getText().toString().trim())){
			ToastUtils.getInstance().show(getApplicationContext(),"开户行不能为空");
			return false;
		}

		if(StringUtils.isNullOrEmpty(et_openpeople.editValue.getText().toString().trim())){
			ToastUtils.getInstance().show(getApplicationContext(),"开户人不能为空");
			return false;
		}

		if(StringUtils.isNullOrEmpty(et_number.editValue.getText().toString().trim())){
			ToastUtils.getInstance().show(getApplicationContext(),"卡号不能为空");
			return false;
		}

		if(StringUtils.isNullOrEmpty(et_bankname.editValue.getText().toString().trim())){
			ToastUtils.getInstance().show(getApplicationContext(),"所属分行不能为空");
			return false;
		}

		return true;
	}

	private void checkBtnSaveEnable(){
		// Reads each field through getValue rather than editValue. If any trimmed value is empty
		// the button is disabled; for example, a branch field holding only spaces disables it.
		if( StringUtils.isNullOrEmpty(et_openbank.getValue().trim()) ||
				StringUtils.isNullOrEmpty(et_openpeople.getValue().trim())||
				StringUtils.isNullOrEmpty(et_number.getValue().trim()) ||
				StringUtils.isNullOrEmpty(et_bankname.getValue().trim())  ){
			btn_save.setEnabled(false);
		}else{
			btn_save.setEnabled(true);
		}
	}
}
