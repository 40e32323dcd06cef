/*
 * Runs the login request and turns its reply into stored app settings, reporting the outcome
 * through the ILogin callback. getLoginData resets the token, builds the request JSON and calls
 * doLogin, which posts it and passes a successful reply to dealAccountJudge, where dealAppConfig
 * writes the chosen account's settings. When the reply lists accounts without an operator id, a
 * list dialog lets the user pick one and the same login is sent again. An accepted reply is then
 * saved through AcountManager, a device id is recorded, and system and user data are loaded before
 * success is reported. Several error paths clear bill info and app params.
 */
package com.nordenia.wlbonline.main.model;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.AppConfigHelper;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbonline.main.tool.AcountManager;
import com.zalderex.R;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel {

    /**
     * Callback given to the constructor and used for both error and success reports.
     */
    private ILogin mILogin;
    /**
     * Holds the company, password and username from the last getLoginData call, all trimmed, so
     * the account dialog can resend the same login. A blank company falls back to the username,
     * and a cloud reply replaces the company with its own companyinfo.
     */
    private String mCompanyinfo;
    private String mPassword;
    private String mUsername;
    /**
     * Parallel lists split from the comma-separated account and dbname reply fields; the dialog
     * position selects the same index in both.
     */
    private List<String> accountlist;

    private List<String> dbnamelist;

    /**
     * loginError can receive an empty string when the user cancels or dismisses the account
     * selection.
     */
    public interface ILogin {
        void loginError(String error);

        void loginSuccess();
    }


    public LoginModel(ILogin iLogin) {
        this.mILogin = iLogin;
    }

    public void getLoginData(final Activity activity, final String username, String companyinfo, final String password) {
        String url = ConstValue.getLoginUrl();
        AppConfig.getAppParams().setValueWithoutApply("token", "").apply();

        String sorceventurl = getLoginJsonObject(username, companyinfo, password, activity);
        // Uses the same fallback as the request JSON: a blank company takes the trimmed username.
        // For example, company "  " and user "op1 " give "op1".
        mCompanyinfo = companyinfo.trim().equals("") ? username.trim() : companyinfo.trim();
        mPassword = password.trim();
        mUsername = username.trim();
        // A different company from the stored one wipes every stored setting. The resend after an
        // account is picked finds the value dealAppConfig just wrote, so it keeps the new
        // settings.
        if (!AppConfig.getAppParams().getValue("companyinfo").equals(mCompanyinfo)) {
            AppConfig.getAppParams().clear();
        }
        doLogin(activity, url, sorceventurl, username);
    }

    /**
     * 登陆
     */
    public void doLogin(final Activity activity, String url, String jsonObject, final String username) {
        // Posts the JSON as the json parameter of method loginfromv20 with the default progress
        // dialog; the result arrives in one of the three listeners below.
        LiteHttp.with((ActivitySupportParent) activity)
                .server(url)
                .method("loginfromv20")
                .useDefaultDialog()
                .requestParams("json", jsonObject)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int i, String s, String data, JSONObject jsonObject) {
                        // Code 0 with a non-empty message is still an error: the message goes to
                        // loginError and nothing is stored.
                        if (i == 0) {
                            if (!s.equals("")) {
                                mILogin.loginError(s);
                                return;
                            }
                            // After this step, an empty linkurl ends handling here. Bill info and
                            // all params are cleared, and no ILogin callback fires on this path.
                            // If the account dialog is open, its choice later restarts the login
                            // through getLoginData.
                            dealAccountJudge(jsonObject, activity);
                            if (AppConfig.getAppParams().getValue("linkurl").equals("")) {
                                BillCommon.clearBillInfo();
                                AppConfig.getAppParams().clear();
                                return;
                            }
                            String name = "";
                            try {
                                // For a cloud login (cmcloud read as true by
                                // StringUtils.stringToBool), the saved name is clouduser and the
                                // reply's companyinfo replaces and is stored over the old one.
                                // Otherwise the stored operatorname is used. A JSON error leaves
                                // the name empty.
                                String string = jsonObject.getJSONObject("json").getString("cmcloud");
                                if (StringUtils.stringToBool(string)){//云
                                    name = jsonObject.getJSONObject("json").getString("clouduser");
                                    mCompanyinfo=jsonObject.getJSONObject("json").getString("companyinfo");
                                    AppConfig.getAppParams().setValueWithoutApply("companyinfo",mCompanyinfo).apply();
                                }else {
                                    name = AppConfig.getAppParams().getValue("operatorname");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The record is built from the stored params, so it reflects what
                            // dealAppConfig and the cloud branch wrote. It is added on each reply
                            // that passes the linkurl check.
                            AcountManager.getInstance(activity).addAcount(new Acount(AppConfig.getAppParams().getValue("companyinfo"), name, AppConfig.getAppParams().getValue("account"), AppConfig.getAppParams().getValue("dbname"), AppConfig.getAppParams().getValue("iscloud")));

                            try {
                                // lastchangepass is copied when present and stored as an empty
                                // string when it is absent or unreadable, so a value from an
                                // earlier login never lingers.
                                if (jsonObject.getJSONObject("json").has("lastchangepass")){
                                    AppConfig.getAppParams().setValueWithoutApply("lastchangepass", jsonObject.getJSONObject("json").getString("lastchangepass")).apply();
                                }else {
                                    AppConfig.getAppParams().setValueWithoutApply("lastchangepass", "").apply();
                                }

                            } catch (Exception e) {
                                AppConfig.getAppParams().setValueWithoutApply("lastchangepass", "").apply();
                            }
                            getDeviceid(activity);
                            // Success is reported only after the helper finishes loading system
                            // and user data. Its failure wipes bill info and params and reports
                            // main_login_config_null instead.
                            AppConfigHelper helper = new AppConfigHelper();
                            helper.getSysAndUserData((ActivitySupportParent) activity);
                            helper.setBackListener(new AppConfigHelper.onBackListener() {
                                @Override
                                public void onSuccess() {
                                    // The username is stored only on this path, after
                                    // configuration has loaded.
                                    AppConfig.getAppParams().setValueWithoutApply("username", mUsername).apply();
                                    mILogin.loginSuccess();
                                }

                                @Override
                                public void onfailure() {
                                    BillCommon.clearBillInfo();
                                    AppConfig.getAppParams().clear();
                                    mILogin.loginError(activity.getResources().getString(R.string.main_login_config_null));
                                }
                            });
                        } else {
                            // A non-zero code reaching the success listener reports the server
                            // message without clearing any stored params.
                            mILogin.loginError(s);
                        }

                    }

                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int i, String s) {
                        // A negative result code clears bill info and all params before reporting
                        // the server message.
                        BillCommon.clearBillInfo();
                        AppConfig.getAppParams().clear();
                        mILogin.loginError(s);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On a network or request failure, the same clearing happens, but the
                        // message is the common_connect_error text rather than a server message.
                        BillCommon.clearBillInfo();
                        AppConfig.getAppParams().clear();
                        mILogin.loginError(activity.getResources().getString(R.string.common_connect_error));
                    }
                })
                .post();
    }

    /**
     * 生成登陆的json
     */
    private String getLoginJsonObject(String username, String companyinfo, String password, final Activity activity) {
        // The company falls back to the trimmed username when blank, and the username is trimmed,
        // but the password is sent exactly as typed. iscloud comes from the stored params, and
        // version from the app's version name.
        String json = new MapBuilder()
                .put("companyinfo", companyinfo.trim().equals("") ? username.trim() : companyinfo.trim())
                .put("operatorname", username.trim())
                .put("password", password)
                .put("isdemo", "false")
                .put("iscloud", AppConfig.getAppParams().getValue("iscloud"))
                .put("version", ComFunc.getVersionName(activity))
                .toJson();
        return json;

    }

    /**
     * Keeps an existing non-empty deviceid. Otherwise it tries the phone's device id; if that
     * fails or is empty, it joins companyinfo, dbname and operatorname from the params. For
     * example, "c1" + "d1" + "op" gives "c1d1op".
     */
    private void getDeviceid(Activity activity) {
        try {
            String deviceid = AppConfig.getAppParams().getValue("deviceid");
            if ((deviceid == null) || ("".equals(deviceid))) {
                String deviceId = null;
                try {
                    // Any Throwable from the telephony service, such as a SecurityException when
                    // the phone-state permission is missing, is ignored and leads to the fallback.
                    TelephonyManager telephonyManager = (TelephonyManager) activity
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager != null)
                        deviceId = telephonyManager.getDeviceId();
                } catch (Throwable localThrowable1) {
                }

                if ((deviceId == null) || ("".equals(deviceId))) {
                    deviceId = AppConfig.getAppParams().getValue("companyinfo")
                            + AppConfig.getAppParams().getValue("dbname")
                            + AppConfig.getAppParams().getValue("operatorname");
                }
                AppConfig.getAppParams().setValueWithoutApply("deviceid", deviceId);
            }
        } catch (Exception localException) {
            // An unexpected exception in the steps above also stores the concatenated fallback id.
            AppConfig.getAppParams().setValueWithoutApply("deviceid", AppConfig.getAppParams().getValue("companyinfo") + AppConfig.getAppParams().getValue("dbname")
                    + AppConfig.getAppParams().getValue("operatorname"));
        }
    }

    /**
     * Returns "" for a null object or an absent key. A present key is read with getString, and any
     * JSONException it throws propagates to the caller.
     */
    private String returnParams(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject == null)
            return "";
        if (jsonObject.has(key))
            return jsonObject.getString(key);
        return "";
    }


    /**
     * 处理登陆返回的账套号信息
     */
    private void dealAccountJudge(final JSONObject jsonObject, final Activity activity) {
        // Reads account, dbname and operatorid, each defaulting to an empty string. A reply
        // without a json object ends the method with no callback and no change to the params.
        final JSONObject finalJson;
        String account = "";
        String dbname = "";
        String operatorid = "";
        try {
            finalJson = jsonObject.getJSONObject("json");
            account = returnParams(finalJson, "account");
            dbname = returnParams(finalJson, "dbname");
            operatorid = returnParams(finalJson, "operatorid");
        } catch (JSONException e) {
            return;
        }
        // When the reply has no account key, the stored account and dbname are reset to empty
        // strings.
        if (finalJson.has("account")) {
            if ((finalJson != null & account != null & dbname != null)) {
                // Splits on commas; for example, account "A1,A2" and dbname "d1,d2" give [A1, A2]
                // and [d1, d2].
                accountlist = Arrays.asList(account.split(","));
                dbnamelist = Arrays.asList(dbname.split(","));
                // A non-empty operatorid writes settings at once, using the account and dbname
                // strings exactly as received, unsplit. An empty operatorid asks the user to pick
                // from accountlist.
                if (!operatorid.equals("")){
                    dealAppConfig(account,dbname,finalJson);
                }else {
                    ListDialog listDialog = ListDialog.
                            initStringListDialog(activity, activity.getResources().getString(R.string.main_login_select_dbname), accountlist)
                            .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                                @Override
                                public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                                    // Picking position 1 in the example stores A2 and d2, then
                                    // resends the login with the stored username, company and
                                    // password. The companyinfo just written matches, so
                                    // getLoginData does not wipe the new settings.
                                    dealAppConfig(accountlist.get(position).toString(), dbnamelist.get(position).toString(), finalJson);
                                    getLoginData(activity, mUsername, mCompanyinfo, mPassword);
                                }
                            }).setOnCancelClickListener(new ListDialog.OnCancelClickListener() {
                                // Both the cancel button and dismissing the dialog report an empty
                                // error string.
                                @Override
                                public void OnCancelClick() {
                                    mILogin.loginError("");
                                }
                            }).onCancleListner(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    mILogin.loginError("");
                                }
                            });
                    listDialog.show();
                }
            } else {
                mILogin.loginError(activity.getResources().getString(R.string.main_login_dbname_null));
            }
        } else {
            AppConfig.getAppParams().setValueWithoutApply("account", "").setValueWithoutApply("dbname", "").apply();
        }
    }

    /**
     * 配置返回的参数
     */
    private void dealAppConfig(String account, String dbname, JSONObject jsonObject) {
        // Chains every key and applies them together. queryversion is always "false", connectsys
        // is "cm", companyinfo comes from mCompanyinfo, and the rest come from the reply, with
        // missing keys stored as empty. An exception stops the chain before apply is reached and
        // is swallowed.
        try {
            AppConfig.getAppParams().setValueWithoutApply("dbname", dbname)
                    .setValueWithoutApply("account", account)
                    .setValueWithoutApply("appkey", returnParams(jsonObject, "appkey"))
                    .setValueWithoutApply("queryversion", "false")
                    .setValueWithoutApply("operatorid", returnParams(jsonObject, "operatorid"))
                    .setValueWithoutApply("linkurl", returnParams(jsonObject, "linkurl"))
                    .setValueWithoutApply("apiurl", returnParams(jsonObject, "apiurl"))
                    .setValueWithoutApply("companyinfo", mCompanyinfo)
                    .setValueWithoutApply("token", returnParams(jsonObject, "token"))
                    .setValueWithoutApply("signkey", returnParams(jsonObject, "signkey"))
                    .setValueWithoutApply("localserialno", returnParams(jsonObject, "localserialno"))
                    .setValueWithoutApply("clothingcloud", returnParams(jsonObject, "clothingcloud"))
                    .setValueWithoutApply("mobile", returnParams(jsonObject, "mobile"))
                    .setValueWithoutApply("serviceid", returnParams(jsonObject, "serviceid"))
                    .setValueWithoutApply("apiversion", returnParams(jsonObject, "apiversion"))
                    .setValueWithoutApply("operatorname", returnParams(jsonObject, "operatorname"))
                    .setValueWithoutApply("erpdbversion", returnParams(jsonObject, "erpdbversion"))
                    .setValueWithoutApply("erpappversion", returnParams(jsonObject, "erpappversion"))
                    .setValueWithoutApply("connectsys", "cm").apply();
        } catch (Exception e) {

        }
    }
}
