/*
 * Password-change screen: the action-bar item checks that the two new-password entries match after
 * trimming, then posts the old and new passwords as JSON to the "changepassword" request through
 * HttpUtils.httpWLBPostObject. A response whose code is "0" stores the new password through
 * SharePreferenceUtil and closes the screen; any other code shows the server's msg. Each field has
 * a clear button that its text watcher shows on typing and the shared focus listener hides on
 * focus loss. Page start and end are reported to StatService in onResume and onPause.
 */
package com.nordenia.business.set;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.watcher.InputTextWatcher;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.HttpUtils;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码Activity
 */
public class ChangePasswordActivity extends ActivitySupportParent implements View.OnClickListener{

	private EditText et_oldpsd;
	private EditText et_newpsd;
	private EditText et_repeatnewpsd;
	private ImageButton ib_deloldpsd;
	private ImageButton ib_delnewpsd;
	private ImageButton ib_delrepeatpsd;
	/**
	 * Preferences wrapper for the "saveFileName_wlb" file; it is used only to store the new login
	 * password after a successful change.
	 */
	private SharePreferenceUtil util;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepassword);

		// 显示后退按钮
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle(getResources().getString(R.string.label_modify_password));

		et_oldpsd = (EditText) findViewById(R.id.et_oldpsd);
		et_newpsd = (EditText) findViewById(R.id.et_newpsd);
		et_repeatnewpsd = (EditText) findViewById(R.id.et_repeatnewpsd);
		// Each field gets two watchers: this InputTextWatcher and its own watcher defined below,
		// which shows the field's clear button.
		et_oldpsd.addTextChangedListener(new InputTextWatcher(et_oldpsd));
		et_newpsd.addTextChangedListener(new InputTextWatcher(et_newpsd));
		et_repeatnewpsd.addTextChangedListener(new InputTextWatcher(et_repeatnewpsd));
		ib_deloldpsd = (ImageButton) findViewById(R.id.ib_deloldpsd);
		ib_delnewpsd = (ImageButton) findViewById(R.id.ib_delnewpsd);
		ib_delrepeatpsd = (ImageButton) findViewById(R.id.ib_delrepeatpsd);
		
		//密码输入框监听,失去焦点的时候密码删除按钮隐藏
		et_oldpsd.addTextChangedListener(etOldWatcher);
		et_oldpsd.setOnFocusChangeListener(focusChangeListener);
		et_newpsd.addTextChangedListener(etNewWatcher);
		et_newpsd.setOnFocusChangeListener(focusChangeListener);
		et_repeatnewpsd.addTextChangedListener(etRepeatWatcher);
		et_repeatnewpsd.setOnFocusChangeListener(focusChangeListener);
		util = new SharePreferenceUtil(ChangePasswordActivity.this, "saveFileName_wlb");
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_changepassword, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onClick(View v) {
		//单击删除密码的时候，清除密码并且隐藏删除按钮
		if(v.getId() == R.id.ib_deloldpsd){
			// setText("") fires the field's watcher, which makes the button visible again, so
			// hiding it must come after the clear.
			et_oldpsd.setText("");
			ib_deloldpsd.setVisibility(View.GONE);
		} else if(v.getId() == R.id.ib_delnewpsd){
			et_newpsd.setText("");
			ib_delnewpsd.setVisibility(View.GONE);
		} else if(v.getId() == R.id.ib_delrepeatpsd){
			et_repeatnewpsd.setText("");
			ib_delrepeatpsd.setVisibility(View.GONE);
		}
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The super call runs for every item, including the save action, and its return value is
		// what the menu receives.
		if (item.getItemId() == R.id.action_changepassword) {

			// 验证两次输入的新密码是否一致
			if (checkPassword()) {
	
				changePassword();

			}

		}

		return super.onOptionsItemSelected(item);
	}
	
	//密码监听，输入内容变化时显示密码删除按钮，用以用户删除密码，失去焦点时候，密码删除按钮隐藏
	TextWatcher etOldWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			ib_deloldpsd.setVisibility(View.VISIBLE);
			// The clear button gets its click listener only once text has changed; setting it
			// again on each keystroke replaces the same listener.
			ib_deloldpsd.setOnClickListener(ChangePasswordActivity.this);
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	
	TextWatcher etNewWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			ib_delnewpsd.setVisibility(View.VISIBLE);
			ib_delnewpsd.setOnClickListener(ChangePasswordActivity.this);
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	
	TextWatcher etRepeatWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			ib_delrepeatpsd.setVisibility(View.VISIBLE);
			ib_delrepeatpsd.setOnClickListener(ChangePasswordActivity.this);
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	
	//密码输入框监听事件
	View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			
			// Gaining focus does nothing here; the button reappears on the next text change, not
			// on focus.
			if (hasFocus) {
				return;
			}
			if (v == et_oldpsd) {
				ib_deloldpsd.setVisibility(View.GONE);
			} else if (v == et_newpsd) {
				ib_delnewpsd.setVisibility(View.GONE);
			} else if (v == et_repeatnewpsd) {
				ib_delrepeatpsd.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * 验证两次输入的新密码是否一致
	 * 
	 * @return
	 */
	private boolean checkPassword() {

		//检查两次新密码输入是否一致
		if (!et_newpsd.getText().toString().trim().equals(et_repeatnewpsd.getText().toString().trim())) {

			// The fields are compared after trim, so "abc " and "abc" match, and two empty fields
			// also pass and are sent.
			Toast.makeText(this, getResources().getString(R.string.changepassword_password_notthesame), Toast.LENGTH_SHORT).show();
			return false;

		}
		return true;

	}

	/**
	 * 密码修改json
	 * 
	 * @return
	 */
	private String json() {

		JSONObject json = new JSONObject();

		try {
			// Values are trimmed here too, so the old password is sent without leading or trailing
			// spaces. A JSONException is only logged, and the method still returns the object's
			// string.
			json.put("originalpwd", et_oldpsd.getText().toString().trim());
			json.put("newpwd", et_newpsd.getText().toString().trim());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json.toString();
	}

	/**
	 * 修改密码
	 */
	private void changePassword() {
		
		// "json" is the single parameter name with json() as its value; the two string ids are the
		// progress and error messages. The error listener is empty, so a failed request leaves the
		// screen as it is.
		HttpUtils.httpWLBPostObject(this, "changepassword", new String[] { "json" },
				new String[] { json() }, R.string.changepassword_changing, R.string.errMsg,
				new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {

					@Override
					public void doHttpSucess(JSONObject result) {

						try {

							// getString throws JSONException when code or msg is missing; it is
							// caught below and only logged, so the screen stays open with no
							// message.
							if (result.getString("code").equals("0")) {

								// On success, the new password is read again from the field when
								// the response arrives, trimmed and saved before finish closes the
								// screen.
								Toast.makeText(ChangePasswordActivity.this,
										getResources().getString(R.string.changepassword_change_success), Toast.LENGTH_SHORT)
										.show();
								//将密码重新保存
								util.setLoginPassword(et_newpsd.getText().toString().trim().toString());
								finish();
							} else {

								Toast.makeText(ChangePasswordActivity.this, result.getString("msg"),
										Toast.LENGTH_SHORT).show();

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}, new HttpAsyncTaskBase.OnHttpErroListener() {

					@Override
					public void doHttpError() {

					}
				}, false);

	}
	@Override
	public void onResume() {
		super.onResume();
		// The same page name goes to onPageStart and onPageEnd so that the two calls pair up.
		StatService.onPageStart(this,"ChangePasswordActivityp");
	}
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this,"ChangePasswordActivityp");
	}
}
