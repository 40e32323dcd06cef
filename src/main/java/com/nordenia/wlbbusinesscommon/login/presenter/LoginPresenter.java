/*
 * Drives the login screen: it sends credentials through LoginMVPModel, gets the result back as the
 * DataCallBackListener, and parses QR-code login strings. On success, Account reads the
 * account-set list from the reply. With an operator id it stores the sets and calls checkVersion;
 * otherwise it lets the user pick one and hands back to the view through tologin. checkVersion
 * saves the download URL, then saveUserInfo stores the credentials and session values on a
 * background thread and posts message 123. The handler then calls LoginHttpSuccess on its own
 * thread. Failures clear the stored account and database name and reach the view as LoginHttpFail.
 */
package com.nordenia.wlbbusinesscommon.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.ConstLogin;
import com.nordenia.wlbbusinesscommon.login.DESUnit;
import com.nordenia.wlbbusinesscommon.login.base.BaseLoginActivity;
import com.nordenia.wlbbusinesscommon.login.base.DataBasePresenter;
import com.nordenia.wlbbusinesscommon.login.contract.LoginContract;
import com.nordenia.wlbbusinesscommon.login.model.LoginMVPModel;
import com.nordenia.wlbbusinesscommon.login.model.LoginScanModel;
import com.nordenia.wlbbusinesscommon.login.model.RoleValueModel;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.database.SQLiteTemplate;
import com.telvolia.core.network.AppConfig;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.view.dialog.ListDialog;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends DataBasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresent {
    /**
     * Created in the constructor, so it is bound to the constructing thread's looper; saveUserInfo
     * uses it to report back from the worker thread.
     */
    private Handler handler;
    /**
     * account, company and password hold the inputs of the latest LoginHttp call; saveUserInfo
     * reads them later, on another thread, to persist them.
     */
    private String account;
    private String company;
    private String password;
    private Context context;
    private boolean hasVersion = false;
    private SharePreferenceUtil spUtil;

    /**
     * context must be a BaseLoginActivity, because the handler is built from it by a cast; it also
     * hosts the account-set picker dialog.
     */
    public LoginPresenter(Context context) {
        this.context = context;
        handler = new LoginPresenter.MyHandler(((BaseLoginActivity) context));
        spUtil = new SharePreferenceUtil(context);
    }



    @Override
    public void LoginHttp(Activity context, String account, String company, String password, SQLiteTemplate sqLiteTemplate) {
        this.account = account;
        this.company = company;
        this.password = password;

       String url = ConstLogin.getUrl();
        // Clears any saved TOKEN and resets the sign key before sending, so no token from a
        // previous session stays stored during this login.
        AppConfig.getAppParams().setValueWithoutApply("TOKEN", "").apply();
        spUtil.setSignKey("YOUR_SIGN_KEY");
        // Company and account are trimmed but the password is sent as typed, and isdemo is always
        // the string false. The presenter itself is the callback, so the reply arrives in
        // onSuccess or onFailure.
        String json = new MapBuilder().put("companyinfo", company.trim()).put("operatorname", account.trim()).put("password", password).put("isdemo", "false").toJson();
        model.LoginHttp(context, url, json, account, this);
    }

    @Override
    public void checkVersion(JSONObject jsonObject) {
        final JSONObject finalJson;
        try {
            // The reply keeps its data under a nested json key; without it the user sees a
            // parse-error message and nothing is stored.
            finalJson = jsonObject.getJSONObject("json");
        } catch (JSONException e) {
            getView().showMessage("解析错误");
            return;
        }
        try {
            // A missing downloadurl stores null under DOWNLOADURL; a parse error here is only
            // logged and the login goes on.
            String url = returnParams(finalJson,"downloadurl");
            AppConfig.getAppParams().setValueWithoutApply("DOWNLOADURL", url).apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Saving runs on a new thread; the result reaches the view through the handler message
        // sent at the end of saveUserInfo.
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveUserInfo(finalJson);
            }
        }).start();
    }




    /**
     * Static form of scan that returns the parsed model, or null when there is no ?, decryption
     * fails or the JSON cannot be parsed. Text before the first ? is the prefix and the rest is
     * the payload. With DEBUGLOGIN empty, the payload is read as plain text when the trimmed
     * prefix equals any of the four codes, and DES-decoded otherwise. With DEBUGLOGIN set, only
     * TextCode or TextCodeT, untrimmed, mark plain text. For example, P?{...} with P a plain code
     * yields the JSON after ? unchanged.
     */
    public static LoginScanModel scanForLogin(String result){
        String sq = "";
        int sIndex = 0;
        // 前缀不是明文标识时，内容需DES解密
        sIndex = result.indexOf("?");
           if (sIndex<0) return null;

        sq = result.substring(sIndex + 1);
        String value = result.substring(0, sIndex);
        if (ConstValue.DEBUGLOGIN.equals("")){
            if (!(value.trim().equals(ConstValue.FormalCode) || value.trim().equals(ConstValue.FormalCodeT) ||  value.trim().equals(ConstValue.TextCode) || value.trim().equals(ConstValue.TextCodeT))) {
                try {
                    sq = new String(DESUnit.decode(sq.getBytes()));
                } catch (Exception e) {
                    e.printStackTrace();
                    sq = null;

                }
            }

        }
        else
        {
            if (!(value.equals(ConstValue.TextCode) || value.equals(ConstValue.TextCodeT))) {
                try {
                    sq = new String(DESUnit.decode(sq.getBytes()));
                } catch (Exception e) {
                    e.printStackTrace();
                    sq = null;
                }
            }
        }
        if (sq == null) {
            return null;
        }

        try {

            Gson gson = new Gson();
            LoginScanModel scanModel = gson.fromJson(sq, LoginScanModel.class);
            return scanModel;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }



    }

    /**
     * Same parsing as scanForLogin, except that with DEBUGLOGIN empty only FormalCode and
     * FormalCodeT count as plain text. Each failure shows the scan-error message instead of
     * returning null, and a parsed model passes its a and c values to scanSuccess.
     */
    @Override
    public void scan(String result) {
        String sq = "";
        int sIndex = 0;
        // 前缀不是明文标识时，内容需DES解密
        sIndex = result.indexOf("?");
        if (sIndex<0) {
            getView().showMessage("扫码错误");
            return;
        }
        sq = result.substring(sIndex + 1);
        String value = result.substring(0, sIndex);
        if (ConstValue.DEBUGLOGIN.equals("")){
            if (!(value.trim().equals(ConstValue.FormalCode) || value.trim().equals(ConstValue.FormalCodeT))) {
                try {
                    sq = new String(DESUnit.decode(sq.getBytes()));
                } catch (Exception e) {
                    Log.e("error", Log.getStackTraceString(e));
                    sq = null;

                }
            }

        }
        else
        {
            if (!(value.equals(ConstValue.TextCode) || value.equals(ConstValue.TextCodeT))) {
                try {
                    sq = new String(DESUnit.decode(sq.getBytes()));
                } catch (Exception e) {
                    Log.e("error", Log.getStackTraceString(e));
                    sq = null;
                }
            }
        }
        if (sq == null) {
            getView().showMessage("扫码错误");
            return;
        }

        Gson gson = new Gson();
        LoginScanModel scanModel = null;
        try {
            scanModel = gson.fromJson(sq, LoginScanModel.class);
        } catch (Exception e) {
            Log.e("error", Log.getStackTraceString(e));
        }
        if (scanModel == null) {
            getView().showMessage("扫码错误");
            return;
        }

        getView().scanSuccess(scanModel.getA(), scanModel.getC());

    }

    @Override
    public List<String> getAccountlist() {
        return accountlist;
    }


    @Override
    public List<String> getDbnamelist() {
        return dbnamelist;
    }


    private LoginMVPModel model = LoginMVPModel.getInstance();
    /**
     * Filled by Account from comma-separated reply values and matched by index; both stay null
     * until a reply containing account has been handled.
     */
    private List<String> dbnamelist;
    private List<String> accountlist;
    private class MyHandler extends Handler {
        WeakReference<BaseLoginActivity> mActivity;

        MyHandler(BaseLoginActivity activity) {
            mActivity = new WeakReference<BaseLoginActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message 123, sent by saveUserInfo, is handled; it reports login success to the
            // current view.
            if (msg.what == 123) {
                getView().LoginHttpSuccess();
            }
        }
    }

    @Override
    public void onSuccess(Integer requestCode, Object obj) {
        // Only the login request code is handled; its payload is the full JSONObject reply passed
        // by the model.
        if (requestCode == ConstResult.Login) {
            //登录请求成功，处理账套信息
            Account((JSONObject) obj);
        }

    }


    @Override
    public void onFailure(Integer requestCode, Object obj) {
        // LoginMVPModel passes a String on every failure, so this cast holds for login replies.
        // The stored account and database name are cleared so a failed attempt leaves none behind.
        String msg = (String) obj;
        if (requestCode == ConstResult.Login) {
            AppConfig.getAppParams().setValueWithoutApply("ACCOUNT", "").setValueWithoutApply("DBNAME", "").apply();
            getView().LoginHttpFail(msg);
        }
    }

    /**
     * Decides from the reply whether the account set is already fixed. Example: account A,B and
     * dbname d1,d2 give the lists [A,B] and [d1,d2]. With a non-empty operatorid, ACCOUNT and
     * DBNAME keep the whole strings A,B and d1,d2. With an empty one, picking position 1 stores B
     * and d2 and calls tologin.
     */
    public void Account(JSONObject jsonObject) {
        JSONObject jsonObject2 = null;
        String account = null;
        String dbName = null;
        String operatorid = null;
        try {
            jsonObject2 = jsonObject.getJSONObject("json");
            account = returnParams(jsonObject2, "account");
            dbName = returnParams(jsonObject2, "dbname");
            operatorid = returnParams(jsonObject2, "operatorid");

        } catch (JSONException e) {
            getView().showMessage("解析错误");
            return;
        }

        if (jsonObject2.has("account")) {
            if (jsonObject2 != null & account != null & dbName != null) {
                accountlist = Arrays.asList(account.split(","));
                dbnamelist = Arrays.asList(dbName.split(","));
                if (!operatorid.equals("")) {
                    AppConfig.getAppParams().setValueWithoutApply("ACCOUNT", account).setValueWithoutApply("DBNAME", dbName).apply();
                    checkVersion(jsonObject);
                } else {
                    // The picker relies on dbnamelist having an entry at every position of
                    // accountlist.
                    CommonViewAndDialog.initStringListDialog(context, "请选择登录账套", accountlist).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                        @Override
                        public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                            AppConfig.getAppParams().setValueWithoutApply("ACCOUNT", accountlist.get(position).toString()).setValueWithoutApply("DBNAME", dbnamelist.get(position).toString()).apply();
                            getView().tologin();
                        }
                    }).show();
                }
            } else {
                getView().showMessage("账套不能为空");
            }
        }
   else {
            // Without an account key no account set applies, so the stored pair is cleared before
            // continuing with checkVersion.
            AppConfig.getAppParams().setValueWithoutApply("ACCOUNT", "").setValueWithoutApply("DBNAME", "").apply();
            checkVersion(jsonObject);
        }
    }

    /**
     * Returns null for an absent key instead of throwing, so callers must allow null.
     */
    private String returnParams(JSONObject collection, String str) throws JSONException {
        if (collection.has(str)) {
            return collection.getString(str);
        } else {
            return null;
        }
    }

    /**
     * Runs on the worker thread started by checkVersion, with the inner json object. Values read
     * through returnParams are null when missing, while clothingcloud, mobile, serviceid and
     * apiversion default to an empty string.
     */
    private void saveUserInfo(JSONObject jsonObject) {

        try {
            spUtil.setCompany(company);
            spUtil.setAccount(account);
            spUtil.setLoginPassword(password);
            RoleValueModel roleValueModel = new Gson().fromJson(jsonObject.toString(), RoleValueModel.class);
            String operatorid = returnParams(jsonObject, "operatorid");
            String operatorname = returnParams(jsonObject, "operatorname");
            String linkurl = returnParams(jsonObject, "linkurl");
            String token = returnParams(jsonObject, "token");
            String appkey = returnParams(jsonObject, "appkey");
            String localserialno = returnParams(jsonObject, "localserialno");
            String signkey = returnParams(jsonObject, "signkey");

            String clothingcloud = "";
            if (jsonObject.has("clothingcloud")) {
                clothingcloud = jsonObject.getString("clothingcloud");
            }
            String mobile = "";
            if (jsonObject.has("mobile")) {
                mobile = jsonObject.getString("mobile");
            }
            String serviceid = "";
            if (jsonObject.has("serviceid"))
                serviceid = jsonObject.getString("serviceid");
            String apiversion = "";
            if (jsonObject.has("apiversion"))
                apiversion = jsonObject.getString("apiversion");

            AppConfig.getAppParams()
                    .setValueWithoutApply("OPERATORID", operatorid)
                    .setValueWithoutApply("OPEARTORNAME", operatorname)
                    .setValueWithoutApply("operatorid", operatorid)  // the names the newer screens read (ConfigComm, wlbcore's AppConfig)
                    .setValueWithoutApply("operatorname", operatorname)
                    .setValueWithoutApply("dbname", AppConfig.getAppParams().getValue("DBNAME"))
                    .setValueWithoutApply("companyinfo", company)
                    .setValueWithoutApply("ERPURL", linkurl)
                    .setValueWithoutApply("TOKEN", token)
                    .setValueWithoutApply("APPKEY", appkey)
                    .setValueWithoutApply("QUERYVERSION", "false")
                    .setValueWithoutApply("LOCALSERIALNO", localserialno)
                    .setValueWithoutApply("SIGNKEY", signkey)
                    .setValueWithoutApply("CLOTHINGCLOUD", clothingcloud)
                    .setValueWithoutApply("MOBILE", mobile)
                    .setValueWithoutApply("COMPANYINFO", company)
                    .setValueWithoutApply("SERVICEID", serviceid)
                    .setValueWithoutApply("apiversion", apiversion)
                    .apply();

            // Sent only after all values are applied; the handler then calls LoginHttpSuccess on
            // its own thread.
            handler.sendEmptyMessage(123);

        } catch (JSONException e) {
            e.printStackTrace();

            // A parse error reports a data-parse failure to the view instead of success.
            getView().LoginHttpFail("数据解析失败");
        }
    }
}
