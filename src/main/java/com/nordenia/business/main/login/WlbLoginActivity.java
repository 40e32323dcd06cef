/*
 * Login screen: takes a company, operator name and password from the form, from saved preferences
 * or from fixed demo values, and posts them to the "login" endpoint. A successful reply resets and
 * then refills the session values held in static fields of WlbMiddlewareApplication and in
 * preferences. It also rewrites the permission, sign-in time and company rows in the local sysDb
 * tables, then opens the home activity. Other reply codes show an update dialog or a toast. isDemo
 * is set by onClick before each login and decides whether real credentials are kept for the next
 * automatic login.
 */
package com.nordenia.business.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.nordenia.business.businesscommon.OrderConfigSharePreference;
import com.nordenia.business.main.Business_Activity_Home;
import com.nordenia.wlbbusinesscommon.ConstLogin;
import com.nordenia.wlbbusinesscommon.UpdateAPKDialog;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.FirstInUtil;
import com.nordenia.wlbmiddleware.util.HttpUtils;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WlbLoginActivity extends ActivitySupportParent implements View.OnClickListener {

	private EditText edtCompany;
	private EditText edtAccount;
	private EditText edtPwd;
	private Button btnDemo;
	private Button btnLogin;


	private SharePreferenceUtil spUtil;

	/* 是否是体验用户 */
	private boolean isDemo = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wlb_login);
		spUtil = new SharePreferenceUtil(mContext, WlbMiddlewareApplication.SAVE_FILENAME);
		initViews();
		// Runs after initViews() because autoLogin() writes the saved values into the edit fields
		// it finds.
		autoLogin();
	}

	@Override
	protected void afterCreate() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	private void initViews() {
		edtCompany = (EditText) findViewById(R.id.login_tvcompany);
		edtAccount = (EditText) findViewById(R.id.edt_account);
		edtPwd = (EditText) findViewById(R.id.edt_pwd);
		btnDemo = (Button) findViewById(R.id.btn_demo);
		btnLogin = (Button) findViewById(R.id.btn_login);
		edtCompany.setOnFocusChangeListener(new MFocusChangeListener());
		edtAccount.setOnFocusChangeListener(new MFocusChangeListener());
		edtPwd.setOnFocusChangeListener(new MFocusChangeListener());
		btnLogin.setOnClickListener(this);
		btnDemo.setOnClickListener(this);
	}

	/**
	 * Checks the fields in order and shows a toast only for the first empty one. For example, an
	 * empty company with an empty password reports only the company.
	 */
	private boolean verify(String company, String account, String passWd) {
		boolean isVerify = true;
		if (company.equals("")) {
			isVerify = false;
			ToastUtil.showMessage(this, getResources().getString(R.string.toast_company_account_null));
		} else if (account.equals("")) {
			isVerify = false;
			ToastUtil.showMessage(this, getResources().getString(R.string.toast_operator_name_null));
		} else if (passWd.equals("")) {
			isVerify = false;
			ToastUtil.showMessage(this, getResources().getString(R.string.toast_operator_pwd_null));
		}
		return isVerify;
	}

	private void login(String company, String account, String pwd) {
		if (verify(company, account, pwd)) {
			WLBLogin(company, account, pwd);
		}

	}

	/*
	 * 登录请求
	 */
	private void WLBLogin(final String company, final String account, final String pwd) {
		HttpUtils.httpWLBPostObject(WlbLoginActivity.this, "login", new String[] { "json" },
				new String[] { json(company, account, pwd) }, R.string.text_login, 0,
				new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {

					@Override
					public void doHttpSucess(JSONObject obj) {
						// Code 0 carries the session in "json" and code 3 carries "downloadurl"
						// for the update dialog. Code -1 gets a fixed failure message, and any
						// other code shows the server's "msg".
						JSONObject jObj;
						try {
							int code = obj.getInt("code");
							if (code == 0) {
								jObj = obj.getJSONObject("json");
								doLogin(company, account, pwd, obj.getString("msg"), jObj);
							} else if (code == 3) {
								jObj = obj.getJSONObject("json");
								UpdateAPKDialog updateAPKDialog = new UpdateAPKDialog(mContext, jObj.getString("downloadurl"), "");
								updateAPKDialog.showDialog();
							} else if (code == -1) {
								ToastUtil.showMessage(WlbLoginActivity.this, "登录失败,请检查登录信息");
							} else {
								ToastUtil.showMessage(WlbLoginActivity.this, obj.getString("msg"));
							}
						} catch (JSONException e) {

						}
					}
				}, new HttpAsyncTaskBase.OnHttpErroListener() {

					@Override
					public void doHttpError() {

						ToastUtil.showMessage(mContext, R.string.connect_error);
					}
				}, false);
	}

	/*
	 * 登录
	 */
	private void doLogin(final String company, final String account, final String pwd, String msg, final JSONObject obj) {
		try {
			// 帐号变化时恢复默认配置
			removeDefaultConfig(account);

			clear();
		
			if (!isDemo) {
				// 保存
				spUtil.setCompany(company);
				spUtil.setAccount(account);
				spUtil.setLoginPassword(pwd);
			}
			
			// Each key read with getString here is required; a missing one throws into the catch
			// below, so the rest of the session and the home screen are skipped.
			spUtil.setMaker(obj.getString("maker"));
			WlbMiddlewareApplication.maker = obj.getString("maker");

			spUtil.setOperatorid(obj.getString("operatorid"));

			WlbMiddlewareApplication.ccmobile = obj.getString("mobile");
			WlbMiddlewareApplication.clothingcloud = obj.getString("clothingcloud");
			WlbMiddlewareApplication.ccserverid = obj.getString("serverid");
			WlbMiddlewareApplication.dbname = obj.getString("dbname");

			WlbMiddlewareApplication.account = obj.getString("account");
			WlbMiddlewareApplication.profileid = obj.getString("profileid");
			WlbMiddlewareApplication.token = obj.getString("token");
			WlbMiddlewareApplication.appkey = obj.getString("appkey");
			WlbMiddlewareApplication.signkey = obj.getString("signkey");
			WlbMiddlewareApplication.OPERATORID = obj.getString("operatorid");

			// Keys that are absent leave the value clear() set: PICFULLPATH false, OPERATORNAME
			// and ERPServerURL empty. QUERYVERSION is never reset by clear(), so it keeps its
			// previous value. When present, any "true" in any letter case parses to true and
			// anything else to false.
			if (obj.has("picfullpath")) {
				WlbMiddlewareApplication.PICFULLPATH = obj.getBoolean("picfullpath");
			} else {
				WlbMiddlewareApplication.PICFULLPATH = false;
			}
			if (obj.has("operatorname")) {
				WlbMiddlewareApplication.OPERATORNAME = obj.getString("operatorname");
			}
			if (obj.has("linkurl")) {
				WlbMiddlewareApplication.ERPServerURL = obj.getString("linkurl");
			}

			if (obj.has("queryversion")) {
				WlbMiddlewareApplication.QUERYVERSION = Boolean.parseBoolean(obj.getString("queryversion"));
			}

			WlbMiddlewareApplication.useSign = true;

			WlbMiddlewareApplication.CONNECTSYS = "cm";
			
			spUtil.save("connectsys", "cm");
			spUtil.setERPServerURL(WlbMiddlewareApplication.ERPServerURL);
			
			// 保存到库里
			saveCompany(obj.getString("operatorid"), company, account);			

			// org.json returns the text "null" for a JSON null, so this test skips a null
			// permission object. In that case the old rows for this dbname are not deleted.
			if (obj.has("limit")) {
				if (!obj.getString("limit").equals("null")) {
					JSONObject limit = obj.getJSONObject("limit");
					saveLimit(limit, WlbMiddlewareApplication.dbname);
				}

			}
			if (obj.has("signtime")) {
				if (!obj.getString("signtime").equals("null")) {
					saveSignTime(obj.getString("signtime"), WlbMiddlewareApplication.dbname);
				}
			}
			// 跳转到home
			toMain();

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Resets every session value doLogin() fills, so a field missing from a new reply cannot carry
	 * over from the previous login. WLBServerURL goes back to ConstLogin.getUrl().
	 */
	private void clear() {
		if (!isDemo) {
			spUtil.setCompany("");
			spUtil.setAccount("");
			spUtil.setLoginPassword("");
		}
		
		spUtil.setMaker("");
		WlbMiddlewareApplication.maker = "";

		spUtil.setOperatorid("");
		WlbMiddlewareApplication.useSign = true;
		
		WlbMiddlewareApplication.ccmobile = "";
		WlbMiddlewareApplication.clothingcloud = "";
		WlbMiddlewareApplication.ccserverid = "";
		WlbMiddlewareApplication.dbname = "";
		WlbMiddlewareApplication.account = "";
		WlbMiddlewareApplication.profileid = "";
		WlbMiddlewareApplication.token = "";
		WlbMiddlewareApplication.appkey = "";
		WlbMiddlewareApplication.signkey = "";
		WlbMiddlewareApplication.OPERATORID = "";
		WlbMiddlewareApplication.OPERATORNAME = "";
		WlbMiddlewareApplication.CONNECTSYS = "cm";
		WlbMiddlewareApplication.WLBServerURL = ConstLogin.getUrl();
		WlbMiddlewareApplication.ERPServerURL = "";
		WlbMiddlewareApplication.PICFULLPATH = false;
		
		spUtil.setERPServerURL(WlbMiddlewareApplication.ERPServerURL);
	}

	class MFocusChangeListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			EditText edt = (EditText) v;
			// Puts the cursor after the last character whenever a field gains or loses focus.
			edt.setSelection(edt.getText().toString().length());
		}
	}

	/**
	 * 删除默认配置
	 * 
	 * @param account
	 */
	private void removeDefaultConfig(String account) {

		// Compares against the account saved by the previous non-demo login. A different account
		// resets the order defaults and flags the default menu to be rebuilt.
		boolean isCompanyChange = !spUtil.getAccount().equals(account);
		if (isCompanyChange) {
			OrderConfigSharePreference sp = new OrderConfigSharePreference(mContext);
			sp.setDefaultItems();
			FirstInUtil fu = new FirstInUtil(this);
			fu.setShouldDefaultMenu(true);
		}
	}

	/**
	 * 创建json
	 */
	private String json(String company, String account, String pwd) {
		// Request body with company, operator, password and the device's ANDROID_ID. If a put
		// throws, whatever was already added is still serialised and sent.
		JSONObject obj = new JSONObject();
		String json = "";
		try {
			obj.put("companyinfo", company);
			obj.put("operatorname", account);
			obj.put("password", pwd);
			obj.put("deviceid", Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
			json = obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			json = obj.toString();
		}
		return json;
	}

	/**
	 * 跳转到主页面
	 */
	private void toMain() {

		Intent intent = new Intent();
		intent.setClass(this, Business_Activity_Home.class);
		// The "fromLogin" extra tells the home activity how it was reached. finish() removes this
		// screen from the back stack.
		intent.putExtra("fromLogin", true);
		startActivity(intent);
		finish();
	}

	/**
	 * 保存权限
	 * 
	 * @param limit
	 * @throws JSONException
	 */
	private void saveLimit(JSONObject limit, String dbname) throws JSONException {
		// 先删除当前dbname的所有权限
		sysDb.execSQL("delete from t_sys_set where dbname=?", new Object[] { dbname });
		JSONArray array = null;

		if (!limit.getString("bill").equals("null")) {
			array = limit.getJSONArray("bill");
			save(array, "bill", dbname);
		}

		// 查询模块
		if (!limit.getString("search").equals("null")) {
			array = limit.getJSONArray("search");
			save(array, "search", dbname);
		}

		// 库存调整
		if (!limit.getString("storemanage").equals("null")) {
			array = limit.getJSONArray("storemanage");
			save(array, "storemanage", dbname);
		}

		// 系统设置
		if (!limit.getString("sysset").equals("null")) {
			array = limit.getJSONArray("sysset");
			save(array, "sysset", dbname);
		}
	}

	/*
	 * 保存权限
	 */
	private void save(JSONArray array, String classify, String dbname) throws JSONException {
		// A null or empty array inserts nothing; each element must have "name" and "value" or the
		// JSONException ends the remaining inserts.
		if (array != null && array.length() > 0) {
			String sql = "insert into [t_sys_set](dbname,classify,name,value) values (?,?,?,?)";
			JSONObject obj = null;
			for (int i = 0; i < array.length(); i++) {
				obj = array.getJSONObject(i);
				sysDb.execSQL(sql, new Object[] { dbname, classify, obj.getString("name"), obj.getString("value") });
			}
		}
	}

	/**
	 * 保存自动签到时间
	 * 
	 * @param dbname
	 * @param times
	 *            以逗号分隔
	 */
	private void saveSignTime(String times, String dbname) {
		// An empty string keeps the old times. "08:30,17:30" deletes the old rows and inserts two,
		// one per comma-separated part.
		if (!times.equals("")) {
			String[] array = times.split(",");

			// 先删除当前dbname的所有签到时间
			sysDb.execSQL("delete from t_store_signintimer where dbname=?", new Object[] { dbname });
			String sql = "insert into [t_store_signintimer](dbname,autosigntime) values (?,?)";
			for (int i = 0; i < array.length; i++) {
				sysDb.execSQL(sql, new Object[] { dbname, array[i] });
			}
		}
	}

	/**
	 * Delete then insert keeps at most one row per company, holding the latest operator and
	 * account.
	 */
	private void saveCompany(String operatorid, String company, String account) {
		sysDb.execSQL("delete from t_sys_company where company=?", new Object[] { company });
		sysDb.execSQL("insert into [t_sys_company](operatorid,company,account) select ?,?,?;", new Object[] { operatorid, company, account });
	}

	@Override
	public void onClick(View view) {
		if (view == btnDemo) {
			// isDemo is set before login() so the later doLogin() and clear() see it. The demo
			// company and user are chosen by whether CAServerURL equals the fixed address.
			isDemo = true;
			if (WlbMiddlewareApplication.CAServerURL.equals("http://api.service.example/api/")) {
				login("云ERP通用行业", "trial_user", "PASSWORD_PLACEHOLDER");
			} else {
				login("demo_company", "demo_user", "PASSWORD_PLACEHOLDER");
			}

		} else if (view == btnLogin) {
			isDemo = false;
			login(edtCompany.getText().toString(), edtAccount.getText().toString(), edtPwd.getText().toString());
		}
	}

	private String getMD5(String val) throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(val.getBytes());
		byte[] m = md5.digest();// 计算摘要
		// Appends each digest byte as a signed decimal with no separator. For example, the bytes
		// 0x0F and 0xFF give "15-1".
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < m.length; i++) {
			sb.append(m[i]);
		}
		return sb.toString();
	}

	private void autoLogin() {

		// Saved demo credentials are deleted rather than reused, so the demo account is never
		// logged in automatically. Otherwise an automatic login needs both the "company" and
		// "password" keys.
		if (spUtil.getCompany().equals("demo_company") && spUtil.getAccount().equals("demo_user")) {
			SharePreferenceUtil spUtil = new SharePreferenceUtil(mContext, WlbMiddlewareApplication.SAVE_FILENAME);
			spUtil.removeCompany();
			spUtil.removeAccount();
			spUtil.removeLoginpassword();
		} else {
			if (spUtil.contains("company") && spUtil.contains("password")) {

				final String company = spUtil.getCompany();
				final String account = spUtil.getAccount();
				final String pwdMD5 = spUtil.getLoginPassword();
				edtCompany.setText(company);
				edtAccount.setText(account);
				edtPwd.setText(pwdMD5);
				// isDemo is still false here, so a successful automatic login saves these
				// credentials again.
				login(company, account, pwdMD5);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The same page label must be passed to onPageEnd in onPause for the start and end to pair
		// up.
		StatService.onPageStart(this, "WlbLoginActivityp");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "WlbLoginActivityp");
	}
}
