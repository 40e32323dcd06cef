/*
 * Runs the sign-in screen. Credentials typed in, restored from preferences, or fixed demo values
 * all pass through login, which checks them and posts a JSON body to one of two servers, chosen by
 * whether the company is empty. A successful reply first resets and then refills global
 * application fields and saved preferences. It then rewrites local SQL tables for permission
 * limits, sign-in times and company, and opens one of two home screens. The isDemo flag, set on
 * each button click, decides whether credentials are kept, and updateAPKDialog is held so pressing
 * back can stop its download.
 */
package com.nordenia.business.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.nordenia.business.businesscommon.OrderConfigSharePreference;
import com.nordenia.business.main.Business_Activity_Home;
import com.nordenia.business.main.Business_Activity_Home_Ca;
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

public class LoginActivity extends ActivitySupportParent implements View.OnClickListener {
    private EditText edtCompany;
    private EditText edtAccount;
    private EditText edtPwd;
    private Button btnLogin;
    private Button btnDemo;

    /**
     * Set by onClick before each button-driven login and read later in doLogin and clear when the
     * reply arrives; autoLogin never sets it, so it keeps its last value, false on a fresh screen.
     */
    private boolean isDemo = false;
    private SharePreferenceUtil spUtil;
    /**
     * Created only when a server reply carries code 3; held in a field so onBackPressed can cancel
     * its download.
     */
    private UpdateAPKDialog updateAPKDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Order matters: autoLogin reads saved keys through spUtil and writes them into the
        // EditTexts, so both spUtil and the views must exist before it runs.
        spUtil = new SharePreferenceUtil(mContext, WlbMiddlewareApplication.SAVE_FILENAME);
        initViews();
        autoLogin();
    }

    /**
     * Android accepts requestWindowFeature only before the content view is set, so this hook is
     * where the title bar is removed.
     */
    @Override
    protected void afterCreate() {
        //隐藏头部
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void initViews() {
        edtCompany = (EditText) findViewById(R.id.login_tvcompany);
        edtAccount = (EditText) findViewById(R.id.edt_account);
        edtPwd = (EditText) findViewById(R.id.edt_pwd);
        btnDemo = (Button) findViewById(R.id.btn_demo);
        btnLogin = (Button) findViewById(R.id.btn_login);

        // Each field gets its own listener instance; all of them move the cursor to the end of the
        // text when focus changes.
        edtCompany.setOnFocusChangeListener(new MFocusChangeListener());
        edtAccount.setOnFocusChangeListener(new MFocusChangeListener());
        edtPwd.setOnFocusChangeListener(new MFocusChangeListener());
        btnLogin.setOnClickListener(this);
        btnDemo.setOnClickListener(this);
    }

    /**
     * 校验
     */
    private boolean verify(String account, String passWd) {
        // Only the first empty field is reported, so at most one toast appears. Company is not
        // checked because an empty company is valid and selects the other server in login.
        if (account.equals("")) {
            // 验证用户名是否为空
            ToastUtil.showMessage(this, getResources().getString(R.string.toast_account_null));
            return false;
        } else if (passWd.equals("")) {
            // 验证密码是否为空
            ToastUtil.showMessage(this, getResources().getString(R.string.toast_pwd_null));
            return false;
        }
        return true;
    }

    /**
     * 请求服务器登录
     */
    private void login(String company, String account, String pwd) {
        if (verify(account, pwd)) {
            // The global token is blanked before either request; only a successful reply sets it
            // again, in doLogin.
            WlbMiddlewareApplication.token = "";
            // The server is chosen by the company text: "" goes to WLBLogin, while any non-empty
            // value such as "shopA" goes to CALogin.
            if (company.equals("")) {
                WLBLogin(company, account, pwd);
            } else {
                CALogin(company, account, pwd);
            }
        }
    }

    private void CALogin(final String company, final String account, final String pwd) {

        // Posts method "login" to CAServerURL with a single parameter named json that holds the
        // credentials string built by json().
        HttpUtils.httpPostObject(WlbMiddlewareApplication.CAServerURL, this,
                "login", new String[]{"json"},
                new String[]{json(company, account, pwd)},
                R.string.text_login, 0,
                new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {

                    @Override
                    public void doHttpSucess(JSONObject t) {
                        Log.e("--- ", "ca login result received");
                        try {
                            int code = t.getInt("code");
                            String msg = t.getString("msg");

                            JSONObject json = null;
                            // The "json" field is parsed as an object only when its text is not
                            // empty; a missing "code", "msg" or "json" key throws and lands in the
                            // catch below.
                            if (!t.getString("json").equals("")) {
                                json = t.getJSONObject("json");
                            }

                            // Code 0 hands off to doLogin with isCALogin true. Code 3 opens the
                            // update dialog with the reply's downloadurl. Any other code shows the
                            // server's msg.
                            if (code == 0) {
                                //登录成功
                                doLogin(true, company, account, pwd, t.getString("msg"), json);
                            } else if (code == 3) {
                                // 升级成功：后台已升级，前台显示升级
                                updateAPKDialog = new UpdateAPKDialog(mContext,
                                        json.getString("downloadurl"), "");
                                updateAPKDialog.showDialog();
                            } else {
                                //登录失败
                                if (msg.equals("找不到公司")) {
                                    ToastUtil.showMessage(LoginActivity.this, msg);
                                } else {
                                    ToastUtil.showMessage(LoginActivity.this, msg.equals("") ? "登录失败" : msg);
                                }
                            }
                        } catch (JSONException e) {
                            // Any missing key or wrong type in the reply ends here with the same
                            // generic failure toast.
                            ToastUtil.showMessage(LoginActivity.this, "登录失败");
                        }

                    }
                },
                null,
                new HttpAsyncTaskBase.OnHttpErroListener() {

                    @Override
                    public void doHttpError() {
                        ToastUtil.showMessage(LoginActivity.this, "登录失败");
                    }

                }, false);
    }

    private void WLBLogin(final String company, final String account, final String pwd) {
        // Unlike CALogin, no URL is passed here; httpWLBPostObject chooses the target itself, and
        // the same json parameter is sent.
        HttpUtils.httpWLBPostObject(this, "login",
                new String[]{"json"},
                new String[]{json(company, account, pwd)},
                R.string.text_login, 0,
                new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {

                    @Override
                    public void doHttpSucess(JSONObject t) {

                        try {
                            int code = t.getInt("code");
                            // The "json" field must be an object here even for failure codes, or
                            // the whole reply falls into the catch below.
                            JSONObject json = t.getJSONObject("json");

                            // Code mapping: 0 calls doLogin with isCALogin false, 3 shows the
                            // update dialog, -1 shows a fixed credentials message, and any other
                            // code shows the server's msg.
                            if (code == 0) {
                                //登录成功
                                doLogin(false, company, account, pwd, t.getString("msg"), json);
                            } else if (code == 3) {
                                // 升级成功：后台已升级，前台显示升级
                                updateAPKDialog = new UpdateAPKDialog(mContext,
                                        json.getString("downloadurl"), "");
                                updateAPKDialog.showDialog();
                            } else if (code == -1) {
                                //登录失败
                                ToastUtil.showMessage(LoginActivity.this, "登录失败,请检查登录信息");
                            } else {
                                //登录失败
                                ToastUtil.showMessage(LoginActivity.this, t.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ToastUtil.showMessage(LoginActivity.this, "登录失败");
                        }

                    }
                },
                new HttpAsyncTaskBase.OnHttpErroListener() {

                    @Override
                    public void doHttpError() {
                        // A transport error here shows the connect_error string resource, while
                        // the CA path shows a literal failure text.
                        ToastUtil.showMessage(LoginActivity.this.mContext, R.string.connect_error);
                    }

                }, false);
    }

    private void doLogin(boolean isCALogin, String company, String account, String pwd, String msg, JSONObject json) {
        // removeDefaultConfig must run before clear, because it compares the new account with the
        // account still saved in preferences, which clear may blank.
        try {
            //2.保存登录信息
            removeDefaultConfig(account);
            clear();

            // Demo logins skip saving credentials. Because clear also skips them in demo mode,
            // earlier saved real credentials survive a demo session.
            if (!isDemo) {
                spUtil.setCompany(company);//公司
                spUtil.setAccount(account);//账号
                spUtil.setLoginPassword(pwd);//密码
            }

            // These keys are all required: a missing one throws, so the global fields stay as
            // clear left them, toMain is not reached, and the user remains on this screen.
            spUtil.setMaker(json.getString("maker"));
            WlbMiddlewareApplication.maker = json.getString("maker");
            spUtil.setOperatorid(json.getString("operatorid"));//操作员id
            WlbMiddlewareApplication.ccmobile = json.getString("mobile");
            WlbMiddlewareApplication.clothingcloud = json.getString("clothingcloud");
            WlbMiddlewareApplication.ccserverid = json.getString("serverid");
            WlbMiddlewareApplication.dbname = json.getString("dbname");
            WlbMiddlewareApplication.account = json.getString("account");//全局账号
            WlbMiddlewareApplication.profileid = json.getString("profileid");//全局公司
            WlbMiddlewareApplication.token = json.getString("token");//全局口令
            WlbMiddlewareApplication.appkey = json.getString("appkey");
            WlbMiddlewareApplication.signkey = json.getString("signkey");
            WlbMiddlewareApplication.OPERATORID = json.getString("operatorid");//全局操作员id
            // The optional picfullpath flag falls back to false, and operatorname and linkurl are
            // applied only when present.
            if (json.has("picfullpath")) {
                WlbMiddlewareApplication.PICFULLPATH = json.getBoolean("picfullpath");
            } else {
                WlbMiddlewareApplication.PICFULLPATH = false;
            }
            if (json.has("operatorname")) {
                WlbMiddlewareApplication.OPERATORNAME = json.getString("operatorname");
            }
            //erp地址
            if (json.has("linkurl")) {
                WlbMiddlewareApplication.ERPServerURL = json.getString("linkurl");
            }

            // For CA logins both server URLs are replaced by CAServerURL, overriding any linkurl
            // read above. Signing is turned off and "ca" is saved as connectsys. The other path
            // turns signing on and saves "cm". toMain later reads useSign to pick the home screen.
            if (isCALogin) {
                WlbMiddlewareApplication.WLBServerURL = WlbMiddlewareApplication.CAServerURL;
                WlbMiddlewareApplication.ERPServerURL = WlbMiddlewareApplication.CAServerURL;
                WlbMiddlewareApplication.useSign = false;
                WlbMiddlewareApplication.CONNECTSYS = "ca";
                spUtil.save("connectsys", "ca");
                // The three prop values are stored only on the CA path; clear has already set them
                // to "" for every login.
                if (json.has("useprops")) {
                    if (json.getString("useprops") != null) {
                        spUtil.setUseProps(json.getString("useprops"));
                    }
                }
                if (json.has("propname1")) {
                    if (json.getString("propname1") != null) {
                        spUtil.setPropName1(json.getString("propname1"));
                    }
                }
                if (json.has("propname2")) {
                    if (json.getString("propname2") != null) {
                        spUtil.setPropName2(json.getString("propname2"));
                    }
                }
            } else {
                WlbMiddlewareApplication.useSign = true;
                WlbMiddlewareApplication.CONNECTSYS = "cm";
                spUtil.save("connectsys", "cm");
            }
            // Saved after the branch so the stored ERP URL is the final one: CAServerURL for CA
            // logins, or linkurl for the other path, or "" as left by clear.
            spUtil.setERPServerURL(WlbMiddlewareApplication.ERPServerURL);

            // 保存公司和上次登录账号
            saveCompany(json.getString("operatorid"), company, account);

            //限制
            if (json.has("limit") && !json.getString("limit").equals("null")) {
                // Reached only when "limit" exists and is not JSON null, which getString renders
                // as the text "null".
                JSONObject limit = json.getJSONObject("limit");
                // Limits are stored per dbname, which was just set from the reply, so several
                // company databases can keep separate rows.
                saveLimit(limit, WlbMiddlewareApplication.dbname);
            }
            //签到
            if (json.has("signtime") && !json.getString("signtime").equals("null"))
                saveSignTime(json.getString("signtime"), WlbMiddlewareApplication.dbname);

            //转到主页
            toMain();
        } catch (JSONException e) {
            // A JSONException only prints a stack trace; no toast is shown and the screen does not
            // change.
            e.printStackTrace();
        }
    }

    /**
     * Restores the defaults a fresh session expects: connectsys "cm", signing on, WLBServerURL
     * from ConstLogin, and empty ERP URL and prop settings. Saved credentials are blanked only
     * outside demo mode.
     */
    private void clear() {
        if (!isDemo) {
            spUtil.setCompany("");//公司
            spUtil.setAccount("");//账号
            spUtil.setLoginPassword("");//密码
        }

        spUtil.setMaker("");
        WlbMiddlewareApplication.maker = "";
        spUtil.setOperatorid("");//操作员id
        WlbMiddlewareApplication.useSign = true;
        WlbMiddlewareApplication.ccmobile = "";
        WlbMiddlewareApplication.clothingcloud = "";
        WlbMiddlewareApplication.ccserverid = "";
        WlbMiddlewareApplication.dbname = "";
        WlbMiddlewareApplication.account = "";//全局账号
        WlbMiddlewareApplication.profileid = "";//全局公司
        WlbMiddlewareApplication.token = "";//全局口令
        WlbMiddlewareApplication.appkey = "";
        WlbMiddlewareApplication.signkey = "";
        WlbMiddlewareApplication.OPERATORID = "";//全局操作员id
        WlbMiddlewareApplication.OPERATORNAME = "";
        WlbMiddlewareApplication.CONNECTSYS = "cm";
        WlbMiddlewareApplication.WLBServerURL = ConstLogin.getUrl();
        WlbMiddlewareApplication.ERPServerURL = "";
        WlbMiddlewareApplication.PICFULLPATH = false;//图片相对地址
        spUtil.setERPServerURL(WlbMiddlewareApplication.ERPServerURL);
        spUtil.setUseProps("");
        spUtil.setPropName1("");
        spUtil.setPropName2("");
    }

    /**
     * Order and menu defaults are reset only when the account changes. For example, if "a1" was
     * saved and "a2" logs in, the defaults are restored; a repeated "a1" keeps the user's
     * settings.
     */
    private void removeDefaultConfig(String account) {
        if (!spUtil.getAccount().equals(account)) {
            OrderConfigSharePreference osp = new OrderConfigSharePreference(mContext);
            osp.setDefaultItems();
            FirstInUtil firstInUtil = new FirstInUtil(this);
            firstInUtil.setShouldDefaultMenu(true);
        }
    }

    /**
     * Builds the request body, for example {"account":"u1","company":"shopA","password":"p"}; the
     * same shape is sent to both servers.
     */
    private String json(String company, String account, String pwd) {
        //(公司,账号,密码)
        JSONObject json = new JSONObject();
        try {
            json.put("account", account);
            json.put("company", company);
            json.put("password", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 登录之后跳转
     */
    private void toMain() {
        // useSign is true after a non-CA login, which opens Business_Activity_Home; a CA login
        // sets it false and opens Business_Activity_Home_Ca.
        Intent intent = new Intent();
        if (WlbMiddlewareApplication.useSign) {
            intent.setClass(this, Business_Activity_Home.class);
        } else {
            intent.setClass(this, Business_Activity_Home_Ca.class);
        }
        intent.putExtra("fromLogin", true);
        startActivity(intent);
        // finish removes the login screen so back from the home screen does not return here.
        finish();
    }

    private void toDemo() {
        toMain();
    }

    /**
     * 转义SQL字符串中的单引号
     */
    private static String sqlEscape(String value) {
        // Doubling single quotes keeps a value inside its '...' SQL literal, so O'Neil becomes
        // O''Neil; null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 保存限制
     */
    private void saveLimit(JSONObject limit, String dbname) throws JSONException {
        //先删除以前的设置
        sysDb.execSQL("delete from t_sys_set where dbname='" + sqlEscape(dbname) + "'");
        //保存单据限制
        if (!limit.getString("bill").equals("null")) {
            // Rows for this dbname were deleted just above, so each login replaces the limits
            // rather than adding to them. All four keys must exist, because getString throws
            // otherwise; a JSON null only skips that section.
            JSONArray bill = limit.getJSONArray("bill");
            save(bill, "bill", dbname);
        }
        //保存查询限制
        if (!limit.getString("search").equals("null")) {
            JSONArray bill = limit.getJSONArray("search");
            save(bill, "search", dbname);
        }
        //保存仓库管理限制
        if (!limit.getString("storemanage").equals("null")) {
            JSONArray bill = limit.getJSONArray("storemanage");
            save(bill, "storemanage", dbname);
        }
        //保存系统设置限制
        if (!limit.getString("sysset").equals("null")) {
            JSONArray bill = limit.getJSONArray("sysset");
            save(bill, "sysset", dbname);
        }
    }

    /**
     * 保存参数限制
     *
     * @param array 参数数组
     */
    private void save(JSONArray array, String clasify, String dbname) throws JSONException {
        // Builds one INSERT ... SELECT joined with UNION ALL. For two items it yields select
        // 'db','bill','n1','v1' union all select 'db','bill','n2','v2'; an empty array writes
        // nothing.
        if (array.length() > 0 && array != null) {
            StringBuilder sql = new StringBuilder("insert into [t_sys_set]" +
                    "(dbname,classify,name,value) select ");
            JSONObject json;
            for (int i = 0; i < array.length(); i++) {
                json = array.getJSONObject(i);
                // Every element must carry "name" and "value" keys, or getString throws and the
                // remaining inserts are not run.
                sql.append("'" + sqlEscape(dbname) + "','" + sqlEscape(clasify) + "','" + sqlEscape(json.getString("name")) + "','" + sqlEscape(json.getString("value")) + "'");
                if (i != (array.length() - 1)) {
                    sql.append(" union all select ");
                } else {
                    sql.append(";");
                }
            }

            sysDb.execSQL(sql.toString());
        }
    }

    private void saveSignTime(String times, String dbname) {
        String[] array;
        // An empty string skips the delete as well, so earlier sign-in times for this dbname stay.
        // "08:00,18:00" splits into two rows.
        if (!times.equals("")) {
            array = times.split(",");
            sysDb.execSQL("delete from t_store_signintimer where dbname='" + sqlEscape(dbname) + "'");
            StringBuilder sql = new StringBuilder("insert into [t_store_signintimer](dbname,autosigntime) select ");
            for (int i = 0; i < array.length; i++) {
                sql.append("'" + sqlEscape(dbname) + "','" + sqlEscape(array[i]) + "'");
                if (i != (array.length - 1)) {
                    sql.append(" union all select ");
                } else {
                    sql.append(";");
                }
            }

            sysDb.execSQL(sql.toString());
        }
    }

    private void saveCompany(String operatorid, String company, String account) {

        // Deleting by company before inserting keeps one row per company name, holding the latest
        // operatorid and account.
        sysDb.execSQL("delete from t_sys_company where company='" + sqlEscape(company) + "'");

        String nsql = String.format("insert into [t_sys_company]" +
                "(operatorid,company,account) select '%s','%s','%s';",
                sqlEscape(operatorid), sqlEscape(company), sqlEscape(account));

        sysDb.execSQL(nsql);
    }

    class MFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast holds because this listener is attached only to EditTexts. It runs on both
            // gaining and losing focus.
            EditText edt = (EditText) v;
            edt.setSelection(edt.getText().toString().length());
        }
    }

    @Override
    public void onClick(View v) {
        // Demo credentials are chosen by which CA server is configured. Both sets carry a
        // non-empty company, so login sends them down the CA path.
        if (v == btnDemo) {
            isDemo = true;
            if (WlbMiddlewareApplication.CAServerURL.equals("http://api.cloud-erp.example/api/")) {
                login("云ERP通用行业", "demo_user", "DEMO_PASSWORD_PLACEHOLDER");
            } else {
                login("newerp1222", "demo001", "DEMO_PASSWORD_PLACEHOLDER");
            }
        } else if (v == btnLogin) {
            isDemo = false;
            login(edtCompany.getText().toString(), edtAccount.getText().toString(), edtPwd.getText().toString());
        }
    }

    /**
     * Each digest byte is appended as a signed decimal with no separator, so bytes -1 and 16
     * become "-116".
     */
    private String getMD5(String val) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(val.getBytes());
        byte[] m = md5.digest();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < m.length; i++) {
            sb.append(m[i]);
        }
        return sb.toString();
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Runs only when both keys exist. Values that clear stored as "" still count as present,
        // so verify then shows its empty-account toast.
        if (spUtil.contains("company") &&
                spUtil.contains("password")) {
            //1.获取公司,账号,密码
            String company = spUtil.getCompany();
            String account = spUtil.getAccount();
            String pwd = spUtil.getLoginPassword();

            // The saved values are shown in the fields so a failed automatic login leaves them
            // ready to edit.
            edtCompany.setText(company);
            edtAccount.setText(account);
            edtPwd.setText(pwd);

            login(company, account, pwd);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name passed here must match the one in onPause for the statistics service to
        // pair start and end.
        StatService.onPageStart(this, "LoginActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "LoginActivityp");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The download is cancelled only if a code-3 reply created the dialog.
        if (updateAPKDialog != null)
            updateAPKDialog.cancelDownloading();
    }
}
