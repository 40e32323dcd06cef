/*
 * Logs a user in against one of two servers, the CA server or the WLB server, and caches the
 * returned session in shared preferences, static fields of WlbMiddlewareApplication and the system
 * database. Each public login call stores its arguments in static fields and then sends a request.
 * A CA attempt falls back to the WLB request when the request fails, the reply cannot be parsed,
 * or the reply carries certain messages. On success doLogin wipes the previous session, copies the
 * response values, rewrites company, permission and sign-in time rows, and then notifies the
 * listener. All state is static, so a login started before the previous one answers replaces the
 * context, flags and listener that the earlier callbacks will read.
 */
package com.nordenia.business.main.login;

import android.content.Context;

import com.nordenia.business.businesscommon.OrderConfigSharePreference;
import com.nordenia.wlbbusinesscommon.ConstLogin;
import com.nordenia.wlbbusinesscommon.UpdateAPKDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.database.SQLiteTemplate;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.FirstInUtil;
import com.nordenia.wlbmiddleware.util.HttpUtils;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录帮助类
 */
public class LoginHelper {

    /**
     * Set at the start of every login call and read later by the asynchronous callbacks, so these
     * always hold the values of the most recent call.
     */
    private static Context mContext;
    /**
     * When true, doLogin and clear leave the saved company, account and password untouched, so
     * auto-login keeps using the last real account.
     */
    private static boolean isDemo = false;
    private static SQLiteTemplate sysDb;
    /**
     * True for a manual login and false for auto-login; server error messages are shown as toasts
     * only when it is true.
     */
    private static boolean isLogin;
    private static SharePreferenceUtil spUtil;
    private static OnLoginResultListener listener;

    /**
     * 登录
     *
     * @param _isDemo           是否demo登录
     * @param context           上下文
     * @param company           公司名称
     * @param account           用户帐号
     * @param pwd               密码
     * @param resultListener    结果回调
     */
    public static void login(boolean _isDemo, Context context, String company, String account, String pwd, OnLoginResultListener resultListener) {
        // Manual login, with the credentials typed by the user.
        isDemo = _isDemo;
        mContext = context;
        sysDb = SQLiteTemplate.getSysDBInstance();
        isLogin = true;
        listener=resultListener;
        spUtil = new SharePreferenceUtil(context, WlbMiddlewareApplication.SAVE_FILENAME);
        // The old token is cleared before any request is sent, and only a successful doLogin sets
        // a new one.
        WlbMiddlewareApplication.token = "";
        // company must not be null; an empty company goes straight to WLB, and any other value
        // tries CA first.
        if (company.equals("")) {
            WLBLogin(company, account, pwd, true);
        } else {
            CALogin(company, account, pwd, true);
        }
    }

    /**
     * 自动登录
     *
     * @param _isDemo           是否demo登录
     * @param context           上下文
     * @param resultListener    结果回调
     */
    public static void login(boolean _isDemo, Context context, OnLoginResultListener resultListener) {
        // Auto-login: the credentials come from preferences written by an earlier non-demo
        // doLogin, and failures are not shown to the user.
        isDemo = _isDemo;
        mContext = context;
        sysDb = SQLiteTemplate.getSysDBInstance();
        isLogin = false;
        listener=resultListener;
        spUtil = new SharePreferenceUtil(context, WlbMiddlewareApplication.SAVE_FILENAME);
        WlbMiddlewareApplication.token = "";
        String account = spUtil.getAccount();
        String company = spUtil.getCompany();
        String pwd = spUtil.getLoginPassword();
        // clear and WLB successes set CONNECTSYS to "cm", and CA successes set it to "ca", so
        // auto-login goes to the server that accepted the last login.
        if (WlbMiddlewareApplication.CONNECTSYS.equals("cm")) {
            WLBLogin(company, account, pwd, false);

        } else {
            CALogin(company, account, pwd, false);

        }
    }

    private static void CALogin(final String company, final String account, final String pwd, final boolean showWaitMsg) {
        // -1 is passed when no waiting text is wanted; otherwise the login text resource is shown
        // while the request runs.
        int waitMsg = -1;
        if (showWaitMsg) {
            waitMsg = R.string.text_login;
        }
        HttpUtils.httpPostObject(WlbMiddlewareApplication.CAServerURL, mContext, "login", new String[]{"json"}, new String[]{json(company, account, pwd)}, waitMsg,
                0, new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {

                    @Override
                    public void doHttpSucess(JSONObject result) {
                        try {
                            // Code 0 is success and code 3 opens an update dialog with the reply's
                            // downloadurl; in both cases no WLB attempt follows.
                            int code = result.getInt("code");
                            String msg = result.getString("msg");
                            if (code == 0) {
                                JSONObject obj = result.getJSONObject("json");
                                doLogin(true, company, account, pwd, result.getString("msg"), obj);

                            } else if (code == 3) {
                                JSONObject obj = result.getJSONObject("json");
                                UpdateAPKDialog updateAPKDialog = new UpdateAPKDialog(mContext, obj.getString("downloadurl"), "");
                                updateAPKDialog.showDialog();

                            } else if (msg.equals("找不到公司")) {
                                WLBLogin(company, account, pwd, showWaitMsg);
                            } else {
                                // Auto-login ignores any other failure; manual login retries WLB
                                // only when the message is empty and otherwise toasts the message.
                                if (isLogin) {
                                    if (msg.equals("")) {
                                        WLBLogin(company, account, pwd, showWaitMsg);
                                    } else {
                                        ToastUtil.showMessage(mContext, msg);
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            // A missing code, msg, json or downloadurl field also falls back to
                            // WLB with the same arguments; doLogin catches its own JSON errors, so
                            // they never reach this point.
                            WLBLogin(company, account, pwd, showWaitMsg);
                        }
                    }

                }, null, new HttpAsyncTaskBase.OnHttpErroListener() {

                    @Override
                    public void doHttpError() {
                        // Network or HTTP failures retry the same credentials on the WLB server.
                        WLBLogin(company, account, pwd, showWaitMsg);
                    }
                }, false);
    }

    /**
     * No error listener is given, and JSON errors end silently, so the result listener is reached
     * only through a code-0 reply.
     */
    private static void WLBLogin(final String company, final String account, final String pwd, final boolean showWaitMsg) {
        int waitMsg = -1;
        if (showWaitMsg) {
            waitMsg = R.string.text_login;
        }
        HttpUtils.httpWLBPostObject(mContext, "login", new String[]{"json"}, new String[]{json(company, account, pwd)}, waitMsg, 0,
                new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {

                    @Override
                    public void doHttpSucess(JSONObject result) {
                        try {
                            int code = result.getInt("code");
                            if (code == 0) {
                                JSONObject obj = result.getJSONObject("json");
                                doLogin(false, company, account, pwd, result.getString("msg"), obj);
                            } else if (code == 3) {
                                JSONObject obj = result.getJSONObject("json");
                                UpdateAPKDialog updateAPKDialog = new UpdateAPKDialog(mContext, obj.getString("downloadurl"), "");
                                updateAPKDialog.showDialog();
                            } else if (isLogin) {
                                ToastUtil.showMessage(mContext, result.getString("msg"));
                            }
                        } catch (JSONException e) {
                        }

                    }

                }, null, false);
    }

    private static void doLogin(boolean isCALogin, String company, String account, String pwd, String msg, JSONObject obj) {
        try {
            // Must run before clear, because clear empties the saved account (when not demo) that
            // removeDefaultConfig compares against.
            removeDefaultConfig(account);
            clear();

            // A demo login does not store its credentials, so the preferences keep the previous
            // real account.
            if (!isDemo) {
                spUtil.setCompany(company);
                spUtil.setAccount(account);
                spUtil.setLoginPassword(pwd);
            }
            // These keys are required: a missing one throws at this point, leaving the session
            // half-filled after clear and the listener not called.
            spUtil.setMaker(obj.getString("maker"));
            WlbMiddlewareApplication.maker = obj.getString("maker");
            spUtil.setOperatorid(obj.getString("operatorid"));
            WlbMiddlewareApplication.ccmobile = obj.getString("mobile");
            WlbMiddlewareApplication.clothingcloud = obj.getString("clothingcloud");
            WlbMiddlewareApplication.ccserverid = obj.getString("serverid");
            String dbName = obj.getString("dbname");
            WlbMiddlewareApplication.dbname = dbName;
            WlbMiddlewareApplication.account = obj.getString("account");
            WlbMiddlewareApplication.profileid = obj.getString("profileid");
            WlbMiddlewareApplication.token = obj.getString("token");
            WlbMiddlewareApplication.appkey = obj.getString("appkey");
            WlbMiddlewareApplication.signkey = obj.getString("signkey");
            WlbMiddlewareApplication.OPERATORID = obj.getString("operatorid");
            // picfullpath, operatorname and linkurl are optional; without them the values set by
            // clear stay in place.
            if (obj.has("picfullpath")) {
                WlbMiddlewareApplication.PICFULLPATH = obj.getBoolean("picfullpath");
            } else {
                WlbMiddlewareApplication.PICFULLPATH = false;
            }

            if (obj.has("operatorname")) {
                WlbMiddlewareApplication.OPERATORNAME = obj.getString("operatorname");
            }

            // For a CA login this value is overwritten just below by CAServerURL.
            if (obj.has("linkurl")) {
                WlbMiddlewareApplication.ERPServerURL = obj.getString("linkurl");
            }

            // A CA session turns useSign off and points both server URLs at the CA server; a WLB
            // session keeps the WLBServerURL set by clear and turns useSign on.
            if (isCALogin) {
                WlbMiddlewareApplication.useSign = false;
                WlbMiddlewareApplication.WLBServerURL = WlbMiddlewareApplication.CAServerURL;
                WlbMiddlewareApplication.ERPServerURL = WlbMiddlewareApplication.CAServerURL;
                WlbMiddlewareApplication.CONNECTSYS = "ca";
                spUtil.save("connectsys", "ca");
            } else {
                WlbMiddlewareApplication.useSign = true;
                WlbMiddlewareApplication.CONNECTSYS = "cm";
                spUtil.save("connectsys", "cm");
            }

            // Saved only after the CA or WLB choice, so the stored URL matches the one the app
            // will use.
            spUtil.setERPServerURL(WlbMiddlewareApplication.ERPServerURL);

            saveCompany(obj.getString("operatorid"), company, account);

            // org.json's getString returns the text "null" for a JSON null, so a null limit skips
            // saveLimit and leaves the existing t_sys_set rows as they were.
            if (obj.has("limit") && !obj.getString("limit").equals("null")) {
                JSONObject limit = obj.getJSONObject("limit");
                saveLimit(limit, dbName);
            }

            if (obj.has("signtime") && !obj.getString("signtime").equals("null")) {
                saveSignTime(obj.getString("signtime"), dbName);
            }
            // The listener may be null; it receives only the inner json object, not the code or
            // msg.
            if (listener!=null){
                listener.onLoginResult(obj);
            }
        } catch (JSONException e) {
            // Any missing required key ends here, after the earlier steps have already run.
            e.printStackTrace();
        }
    }

    /**
     * Resets the session to defaults: an empty identity, the "cm" system, the WLB URL from
     * ConstLogin and an empty ERP URL.
     */
    private static void clear() {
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

    //如果更换了登录账号删除默认菜单设置
    private static void removeDefaultConfig(String account) {
        // The account saved by the previous login is compared with the new one; a different
        // account resets the order menu items and flags the default menu.
        if (!spUtil.getAccount().equals(account)) {
            OrderConfigSharePreference sp = new OrderConfigSharePreference(mContext);
            sp.setDefaultItems();
            new FirstInUtil(mContext).setShouldDefaultMenu(true);
        }
    }

    /**
     * All rows for this database are deleted first; a missing category key then throws after the
     * delete and stops the remaining inserts.
     */
    private static void saveLimit(JSONObject limit, String dbname) throws JSONException {
        sysDb.execSQL("delete from t_sys_set where dbname='" + escapeSql(dbname) + "'");

        // Each of the four categories is skipped when its value is JSON null, which getString
        // reports as "null".
        if (!limit.getString("bill").equals("null")) {
            JSONArray array = limit.getJSONArray("bill");
            save(array, "bill", dbname);
        }

        if (!limit.getString("search").equals("null")) {
            JSONArray array = limit.getJSONArray("search");
            save(array, "search", dbname);
        }


        if (!limit.getString("storemanage").equals("null")) {
            JSONArray array = limit.getJSONArray("storemanage");
            save(array, "storemanage", dbname);
        }
        if (!limit.getString("sysset").equals("null")) {
            JSONArray array = limit.getJSONArray("sysset");
            save(array, "sysset", dbname);
        }

    }

    /**
     * Builds one statement for the whole array; for two items it reads insert ... select
     * 'db','bill','a','1' union all select 'db','bill','b','2'; and an empty array runs nothing.
     */
    private static void save(JSONArray array, String classify, String dbname) throws JSONException {
        if (array.length() > 0) {
            StringBuilder sql = new StringBuilder("insert into [t_sys_set](dbname,classify,name,value) select ");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    sql.append("'" + escapeSql(dbname) + "','" + escapeSql(classify) + "','" + escapeSql(obj.getString("name")) + "','" + escapeSql(obj.getString("value")) + "'");
                    // A separator follows every row except the last, which closes the statement
                    // with a semicolon.
                    if (i != array.length() - 1) {
                        sql.append(" union all select ");
                    } else {
                        sql.append(";");
                    }
                }
            }
            sysDb.execSQL(sql.toString());
        }
    }

    /**
     * An empty string keeps the old rows; otherwise the comma list replaces them, so "08:00,18:00"
     * becomes two rows for this database.
     */
    private static void saveSignTime(String times, String dbname) {
        if (!times.equals("")) {
            String[] array = times.split(",");
            sysDb.execSQL("delete from t_store_signintimer where dbname='" + escapeSql(dbname) + "'");
            StringBuilder sql = new StringBuilder("insert into [t_store_signintimer](dbname,autosigntime) select ");

            for (int i = 0; i < array.length; i++) {
                sql.append("'" + escapeSql(dbname) + "','" + escapeSql(array[i]) + "'");
                if (i != array.length - 1) {
                    sql.append(" union all select ");
                } else {
                    sql.append(";");
                }
            }
            sysDb.execSQL(sql.toString());
        }
    }

    private static void saveCompany(String operatorid, String company, String account) {
        // Delete then insert keeps at most one row per company name, holding the latest operator
        // and account.
        sysDb.execSQL("delete from t_sys_company where company='" + escapeSql(company) + "'");
        sysDb.execSQL(String.format("insert into [t_sys_company](operatorid,company,account) select '%s','%s','%s';", escapeSql(operatorid), escapeSql(company), escapeSql(account)));
    }

    // 转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its quoted literal, turning a'b into
        // a''b; a null value returns null, which string concatenation writes as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 生成登录的json字符串
     *
     * @param company 公司名称
     * @param account 用户帐号
     * @param pwd     用户密码
     * @return 登录json字符串
     */
    private static String json(String company, String account, String pwd) {
        // Builds the request body with the keys account, company and password; the same text is
        // returned even if a put fails.
        JSONObject obj = new JSONObject();
        try {
            obj.put("account", account);
            obj.put("company", company);
            obj.put("password", pwd);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * 登录结果回调
     */
    public interface OnLoginResultListener {
        /**
         * Called only after a successful login, with the json object from the server reply.
         */
        public void onLoginResult(JSONObject result);
    }
}
