/*
 * Runs the login screen's logic: it builds and signs requests, picks a server URL from the stored
 * product type "connectsys", and hands network work to LoginMVPModel. Replies come back through
 * onSuccess and onFailure under request codes 1 (token), 2 (product type) and 3 (login). A login
 * reply is version-checked, then stored on a worker thread into preferences, AppConfig,
 * AppSetting, static fields on WlbMiddlewareApplication and local SQLite tables; a handler message
 * then reports success. The fields account, company and password are shared between steps, so
 * LoginHttp or LoginHttpT must run before the code 3 reply is handled.
 */
package com.nordenia.business.main.login.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.business.main.login.Encryption;
import com.nordenia.business.main.login.LoginMVPActivity;
import com.nordenia.wlbbusinesscommon.login.model.LoginScanModel;
import com.nordenia.business.main.login.ProductVersionModel;
import com.nordenia.business.main.login.RecheckMenuJur;
import com.nordenia.business.main.login.base.DataBasePresenter;
import com.nordenia.business.main.login.consts.ConstUrl;
import com.nordenia.business.main.login.consts.ConstValue;
import com.nordenia.business.main.login.contract.LoginContract;
import com.nordenia.business.main.login.model.LoginMVPModel;
import com.nordenia.wlbbusinesscommon.login.model.RoleValueModel;
import com.nordenia.business.set.AppConfig;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbbusinesscommon.UpdateAPKDialog;
import com.nordenia.wlbmiddleware.common.DESUnit;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.database.SQLiteTemplate;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Links the login view to the model. Its SQLite cache table t_company_type remembers which product
 * type a company uses, so later logins can skip the product-type lookup.
 */
public class LoginPresenter extends DataBasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresent {
    //cm 产品使用的签名密钥
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Shared model instance; every request passes this presenter as the callback, so replies land
     * in onSuccess or onFailure.
     */
    private LoginMVPModel model;
    /**
     * Set by LoginHttp and LoginHttpT and read later, off the call stack, by onSuccess (company
     * for the cache row) and saveUserInfo (saved credentials).
     */
    private String account, company, password;
    private SharePreferenceUtil spUtil;
    private Context context;
    /**
     * Built in the constructor, so it posts to the Looper of the thread that created the
     * presenter; saveUserInfo uses it to leave its worker thread.
     */
    private Handler handler;
    private boolean hasVersion = false;

    /**
     * The context must be a LoginMVPActivity, or the cast throws ClassCastException; it is also
     * used as the dialog context in ChooseAPPVersion and doUpdateApp.
     */
    public LoginPresenter(Context context) {
        model = LoginMVPModel.getInstance();
        this.context = context;
        handler = new MyHandler((LoginMVPActivity) context);
        spUtil = new SharePreferenceUtil(context, "saveFileName_wlb");
    }

    /**
     * Turns the message sent at the end of saveUserInfo into the view's LoginHttpSuccess call on
     * the handler's thread, not on the worker thread that did the saving.
     */
    private class MyHandler extends Handler {
        WeakReference<LoginMVPActivity> mActivity;

        MyHandler(LoginMVPActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // 123 is the only code sent, and only by saveUserInfo once all login data is stored;
            // any other code is ignored.
            if (msg.what == 123) {
                getView().LoginHttpSuccess();
            }
        }
    }

    /***
     * 获取验证Token
     *
     * @param
     */
    @Override
    public void GetTokenHttp(Activity activity) {
        //timestamp=当前时间戳&signature=加密签名
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The signature is built from the timestamp (passed twice), the app key and secret, and
        // "appkey"/"appsecrect" prefixed pairs. The same timestamp goes with the request, so both
        // values must come from this one call; onSuccess treats the code 1 reply as a token
        // string.
        String signature = Encryption.EncryptionParamsToken(timeStamp, timeStamp, ConstValue.CAAPPKEY, ConstValue.CAAPPSECRECT,
                "appkey" + ConstValue.CAAPPKEY, "appsecrect" + ConstValue.CAAPPSECRECT);
        model.GetTokenHttp(activity, timeStamp, signature, this);
    }

    @Override
    public void GetProductTypeHttp(Activity activity, String company, String TockenServiceID) {
        //产品类型版本
        //signature=加密签名&timestamp=当前时间戳&companyname=公司名称
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Unlike the token request, this signature includes the service token ID and the
        // "companyname" pair; the code 2 reply is a ProductVersionModel routed to
        // ChooseAPPVersion.
        String signature = Encryption.EncryptionParams(timeStamp, timeStamp, ConstValue.CAAPPKEY, ConstValue.CAAPPSECRECT, TockenServiceID,
                "companyname" + company);
        model.GetProductTypeHttp(activity, timeStamp, signature, company, this);
    }

    /**
     * Logs in if the company's product type is already cached; otherwise it sends no login and
     * starts the token request. That lets the flow continue through the view's token callback, the
     * product-type request and LoginHttpT.
     */
    @Override
    public void LoginHttp(Activity activity, String account, String company, String password, SQLiteTemplate sysTemplate) {
        this.account = account;
        this.company = company;
        this.password = password;
        String url = "";
        // Company and account are trimmed, but the password is sent as typed; isdemo is always
        // "false".
        String strParam = new MapBuilder().put("companyinfo", company.trim())
                .put("operatorname", account.trim())
                .put("password", password)
                .put("isdemo", "false")
                .toJson();
        // An empty result means the company has no row in t_company_type, or its stored type is
        // empty.
        String companytype = getCompanyType(company, sysTemplate);
        if (!StringUtils.isNullOrEmpty(companytype)) {
            spUtil.save("connectsys", companytype);
            SharePreferenceUtil tosp = new SharePreferenceUtil(context, "login");
            // Clears the previous session's token in the "login" prefs, in AppConfig's TOKEN and
            // in the static TOKEN, so the new login starts without one.
            tosp.remove("token");
            // connectsys was just saved from the cached type. Only "cm" gets the sign key; every
            // other type clears it, both in spUtil and in AppConfig's SIGNKEY.
            if (spUtil.get("connectsys").equals("cm")) {
                spUtil.setSignKey(SIGN_KEY);
                AppConfig.getAppParams().setValueWithoutApply("CONNECTSYS", companytype)
                        .setValueWithoutApply("TOKEN", "")
                        .setValueWithoutApply("SIGNKEY", SIGN_KEY)
                        .apply();
            } else {
                spUtil.setSignKey("");
                AppConfig.getAppParams().setValueWithoutApply("CONNECTSYS", companytype)
                        .setValueWithoutApply("TOKEN", "")
                        .setValueWithoutApply("SIGNKEY", "")
                        .apply();
            }
            WlbMiddlewareApplication.TOKEN = "";
            // An empty DEBUGLOGIN selects the production URLs and anything else selects the debug
            // ones; a type that getRequstUrl does not know yields an empty URL.
            url = getRequstUrl(WlbMiddlewareApplication.DEBUGLOGIN, spUtil.get("connectsys"));
            model.LoginHttp(activity, url, strParam, account, this);
        } else {
            String timeStamp = String.valueOf(System.currentTimeMillis());
            String signature = Encryption.EncryptionParamsToken(timeStamp, timeStamp, ConstValue.CAAPPKEY, ConstValue.CAAPPSECRECT,
                    "appkey" + ConstValue.CAAPPKEY, "appsecrect" + ConstValue.CAAPPSECRECT);
            model.GetTokenHttp(activity, timeStamp, signature, this);
        }
    }

    /**
     * Logs in with whatever connectsys is already stored, with no cache lookup, e.g. after
     * setProductCodeToData has saved the chosen product. It resets TOKEN and the spUtil sign key
     * but leaves AppConfig's CONNECTSYS and SIGNKEY as they are.
     */
    @Override
    public void LoginHttpT(Activity activity, String account, String company, String password, SQLiteTemplate sysTemplate) {
        this.account = account;
        this.company = company;
        this.password = password;
        // connectsys must already be saved: a String switch on null in getRequstUrl, or the equals
        // call below, would throw NullPointerException.
        String url = getRequstUrl(WlbMiddlewareApplication.DEBUGLOGIN, spUtil.get("connectsys"));
        AppConfig.getAppParams().setValueWithoutApply("TOKEN", "").apply();
        SharePreferenceUtil mSP = new SharePreferenceUtil(context, "login");
        mSP.remove("token");
        if (spUtil.get("connectsys").equals("cm")) {
            spUtil.setSignKey(SIGN_KEY);
        } else {
            spUtil.setSignKey("");
        }
        WlbMiddlewareApplication.TOKEN = "";
        String strParam = new MapBuilder().put("companyinfo", company.trim())
                .put("operatorname", account.trim())
                .put("password", password)
                .put("isdemo", "false")
                .toJson();
        model.LoginHttp(activity, url, strParam, account, this);
    }

    /**
     * Always posts to the "cm" server URL, whatever product type is stored; the stored connectsys
     * and the company go along as request data.
     */
    @Override
    public void SaveUserNewsHttp(Activity activity, String company) {
        String url = getRequstUrl(WlbMiddlewareApplication.DEBUGLOGIN, "cm");
        String connect = spUtil.get("connectsys");
        model.SaveUserNewsHttp(activity, url, connect, company, this);
    }


    /**
     * Skipped entirely when HAS_CANCEL is set. Otherwise it clears the token and sets the sign key
     * for the stored type, then runs the normal LoginHttp path with id passed in the password
     * slot.
     */
    @Override
    public void AutomaticLogin(String id, Activity activity, String account, String company, SQLiteTemplate sysTemplate) {
        if (!WlbMiddlewareApplication.HAS_CANCEL) {
            getRequstUrl(WlbMiddlewareApplication.DEBUGLOGIN, spUtil.get("connectsys"));
            AppConfig.getAppParams().setValueWithoutApply("TOKEN", "").apply();
            SharePreferenceUtil tosp = new SharePreferenceUtil(context, "login");
            tosp.remove("token");
            if (spUtil.get("connectsys").equals("cm")) {
                spUtil.setSignKey(SIGN_KEY);
            } else {
                spUtil.setSignKey("");
            }
            WlbMiddlewareApplication.TOKEN = "";
            // Passing id as the password means the JSON login body and the later saved login
            // password both carry id.
            LoginHttp(activity, account, company, id, sysTemplate);
        }
    }

    /**
     * Handles the login reply's inner "json" object. It copies chosen "sysset" values into static
     * fields, then runs doUpdateApp, and only if that returns true stores everything on a new
     * thread.
     */
    @Override
    public void checkVersion(JSONObject resultCode) {
        JSONObject j;
        try {
            // A reply without a "json" object shows the parse error message and stops; nothing is
            // stored.
            j = resultCode.getJSONObject("json");
        } catch (JSONException e) {
            getView().showMessage("解析错误");
            return;
        }

        RoleValueModel value = new Gson().fromJson(j.toString(), RoleValueModel.class);
        // Only erpversion, dtypeid and dfullname are copied; serverversion and any other names are
        // passed over. If erpversion is absent, VERSION_API keeps its earlier value for
        // doUpdateApp.
        for (int i = 0; i < value.getSysset().size(); i++) {
            switch (value.getSysset().get(i).getName()) {
                case "serverversion":
                    break;
                case "erpversion":
                    WlbMiddlewareApplication.VERSION_API = value.getSysset().get(i).getValue();
                    break;
                case "dtypeid":
                    WlbMiddlewareApplication.DTYPEID = value.getSysset().get(i).getValue();
                    break;
                case "dfullname":
                    WlbMiddlewareApplication.DFULLNAME = value.getSysset().get(i).getValue();
                    break;
            }
        }
        try {
            // returnParams gives null when "downloadurl" is absent, so the update dialog may get a
            // null URL.
            WlbMiddlewareApplication.DOWNLOADURL = returnParams(j, "downloadurl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // saveUserInfo does SQLite and preference work, so it runs on its own thread. Its end
        // result reaches the UI through the handler; its JSON error path calls the view from that
        // thread.
        if (doUpdateApp()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    saveUserInfo(j);
                }
            }).start();
        }

    }

    /**
     * The text before the first "?" is a key and the text after it is the payload. For example,
     * "abc?xyz" gives key "abc" and payload "xyz". A known key means the payload is plain JSON;
     * any other key means it is DES-encoded.
     */
    @Override
    public void scan(String result) {
        if (!result.contains("?")) {
            getView().showMessage("扫码错误");
            return;
        }
        // A code with more "?" marks keeps all later ones inside the payload, because only the
        // first is used to split.
        String strmsg = result.substring(result.indexOf("?") + 1);
        String key = "";
        key = result.substring(0, result.indexOf("?"));
        String strDeMsg = null;
        // In production the key is trimmed before comparing with the formal codes; in test mode it
        // must match TextCode or TextCodeT exactly.
        if (WlbMiddlewareApplication.DEBUGLOGIN.equals("")) {
            //正式环境
            if (key.trim().equals(ConstValue.FormalCode) || key.trim().equals(ConstValue.FormalCodeT)) {
                strDeMsg = strmsg;
            } else {
                try {
                    // The decoded bytes become a String in the platform default charset; a decode
                    // exception leaves strDeMsg null, which is reported below as a failed scan.
                    strDeMsg = new String(DESUnit.decode(strmsg.getBytes()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            //测试环境
            if (key.equals(ConstValue.TextCode) || key.equals(ConstValue.TextCodeT)) {
                strDeMsg = strmsg;
            } else {
                try {
                    strDeMsg = new String(DESUnit.decode(strmsg.getBytes()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (strDeMsg == null) {
            getView().showMessage("扫码失败");
            return;
        }
        Gson gson = new Gson();
        LoginScanModel model;
        try {
            // This local model shadows the field. A JSON syntax error, or Gson returning null for
            // empty input, both end in the failure message.
            model = gson.fromJson(strDeMsg, LoginScanModel.class);
        } catch (JsonParseException e) {
            model = null;
        }
        if (model == null) {
            getView().showMessage("扫码失败");
            return;
        }
        // Passes the two scanned values on to the view.
        getView().scanSuccess(model.getA(), model.getC());
    }

    /**
     * Each request code expects its own data type: code 1 a String, code 2 a ProductVersionModel,
     * code 3 a JSONObject; a different type throws ClassCastException, and unknown codes are
     * ignored.
     */
    @Override
    public void onSuccess(Integer requestCode, Object data) {
        switch (requestCode) {
            case 1:
                String getTokenData = (String) data;
                getView().GetTokenHttpSuccess(getTokenData);
                break;
            case 2:
                ProductVersionModel versionModel = (ProductVersionModel) data;
                ChooseAPPVersion(versionModel);
                break;
            case 3:
                JSONObject loginMessage = (JSONObject) data;
                // Caches company → current connectsys before version checks, so a later LoginHttp
                // finds the type even if this login stops at doUpdateApp. Each call inserts a new
                // row; getCompanyType reads only the first one.
                setCompanyType(company, spUtil.get("connectsys"));
                checkVersion(loginMessage);
                break;
        }
    }

    /**
     * Failure data must be a String message for every code; it is routed to the matching view
     * failure callback.
     */
    @Override
    public void onFailure(Integer requestCode, Object data) {
        String message = (String) data;
        switch (requestCode) {
            case 1:
                getView().GetTokenHttpFail(message);
                break;
            case 2:
                getView().GetProductTypeFail(message);
                break;
            case 3:
                getView().LoginHttpFail(message);
                break;

        }
    }


    /**
     * Maps a product type to its server URL: caerp, cazyxerp, cm and cloudretail each have a
     * production and a debug constant. Any other type returns "". Neither argument may be null,
     * because of the equals call and the String switch.
     */
    private String getRequstUrl(String DEBUGLOGIN, String connect) {
        String request = "";
        if (DEBUGLOGIN.equals("")) {
            switch (connect) {
                case "caerp":
                    request = ConstUrl.CASERVERURL;
                    break;
                case "cazyxerp":
                    request = ConstUrl.CAZYXERPSERVERURL;
                    break;
                case "cm":
                    request = ConstUrl.WLBSERVERURL;
                    break;
                case "cloudretail":
                    request = ConstUrl.CLOUDRETAILURL;
            }
        } else {
            switch (connect) {
                case "caerp":
                    request = ConstUrl.CASERVERURLDEBUG;
                    break;
                case "cazyxerp":
                    request = ConstUrl.CAZYXDEBUG;
                    break;
                case "cm":
                    request = ConstUrl.WLBSERVERURLDEBUG;
                    break;
                case "cloudretail":
                    request = ConstUrl.CLOUDRETAILDEBUG;
                    break;
            }
        }
        return request;
    }


    /**
     * Returns the first cached companytype for the company, or "" when none is stored. A null name
     * is queried as the text "null", because of String.valueOf.
     */
    private String getCompanyType(String companyname, SQLiteTemplate template) {
        final ArrayList<String> array = new ArrayList<>();
        // Single quotes are doubled to keep the name inside the SQL literal; for example a'b
        // becomes 'a''b'.
        String sql = "select * from t_company_type where companyname = '" + String.valueOf(companyname).replace("'", "''") + "'";
        template.queryForList(new SQLiteTemplate.RowMapper<String>() {
            @Override
            public String mapRow(Cursor cursor, int index) {
                String type = cursor.getString(cursor.getColumnIndex("companytype"));
                array.add(type);
                return type;
            }
        }, sql, new String[0]);
        if (array.size() == 0) {
            return "";
        } else {
            return array.get(0);
        }
    }

    /**
     * 保存企业以及对应的产品类型
     *
     * @param companyname
     * @param companytype
     */
    private void setCompanyType(String companyname, String companytype) {
        // INSERT … SELECT with two literal values adds exactly one row, with quotes doubled as in
        // getCompanyType; no existing row is checked or replaced.
        String sqpMenuInsert = "insert into [t_company_type](companyname,companytype) select ";
        StringBuilder sb = new StringBuilder(sqpMenuInsert);
        sb.append("'" + String.valueOf(companyname).replace("'", "''") + "','" + String.valueOf(companytype).replace("'", "''") + "'");
        sb.append(";");
        SQLiteTemplate.getSysDBInstance().execSQL(sb.toString());
    }

    /**
     * 获取不同版本的产品类型
     *
     * @param model
     */
    private void ChooseAPPVersion(final ProductVersionModel model) {
        // Only status 200 is handled; any other status returns without calling the view. With zero
        // products it falls back to "-1" (the cm type); with one it uses that product directly.
        // With several it lets the user pick.
        if (model.getStatusCode() == 200) {
            if (model.getData().size() == 0) {
                //暂时没有可选产品类型
                setProductCodeToData("-1");
                spUtil.setSignKey(SIGN_KEY);
                getView().GetProductTypeHttpSuccess();
            } else if (model.getData().size() == 1) {
                //可选的类型只有一个
                setProductCodeToData(model.getData().get(0).getProductId());
                AppConfig.getAppParams().setValueWithoutApply("TOKEN", "").apply();
                SharePreferenceUtil tosp = new SharePreferenceUtil(context, "login");
                tosp.remove("token");
                WlbMiddlewareApplication.TOKEN = "";
                getView().GetProductTypeHttpSuccess();
            } else {
                //可选的产品类型有多种
                final String[] goods = new String[model.getData().size()];
                for (int i = 0; i < model.getData().size(); i++) {
                    goods[i] = model.getData().get(i).getProductFullName();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("请选择你的产品类型");
                // Not cancelable, so the flow waits until a product is chosen; the token is
                // cleared and success reported only inside onClick.
                builder.setCancelable(false);
                builder.setItems(goods, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setProductCodeToData(model.getData().get(i).getProductId());
                        spUtil.setSignKey("");
                        AppConfig.getAppParams().setValueWithoutApply("TOKEN", "").apply();
                        SharePreferenceUtil tosp = new SharePreferenceUtil(context, "login");
                        tosp.remove("token");
                        WlbMiddlewareApplication.TOKEN = "";
                        getView().GetProductTypeHttpSuccess();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            }

        }
    }

    /**
     * Saves the connectsys type and sign key for a product id, in both spUtil and AppConfig: "14"
     * → caerp, "19" → cazyxerp, "23" → cloudretail. Only the cm type gets SIGN_KEY. A null id
     * throws NullPointerException in the String switch.
     */
    public void setProductCodeToData(String product) {
        switch (product) {
            case "14":
                spUtil.save("connectsys", "caerp");
                spUtil.setSignKey("");
                AppConfig.getAppParams().setValueWithoutApply("CONNECTSYS", "caerp")
                        .setValueWithoutApply("SIGNKEY", "")
                        .apply();
                break;
            case "19":
                spUtil.save("connectsys", "cazyxerp");
                spUtil.setSignKey("");
                AppConfig.getAppParams().setValueWithoutApply("CONNECTSYS", "cazyxerp")
                        .setValueWithoutApply("SIGNKEY", "")
                        .apply();
                break;
            case "23":
                spUtil.save("connectsys", "cloudretail");
                spUtil.setSignKey("");
                AppConfig.getAppParams().setValueWithoutApply("CONNECTSYS", "cloudretail")
                        .setValueWithoutApply("SIGNKEY", "")
                        .apply();
                break;
            // "-1" and every unknown id fall through to cm.
            case "-1":
            default:
                spUtil.save("connectsys", "cm");
                spUtil.setSignKey(SIGN_KEY);
                AppConfig.getAppParams().setValueWithoutApply("CONNECTSYS", "cm")
                        .setValueWithoutApply("SIGNKEY", SIGN_KEY)
                        .apply();
                break;
        }
    }

    /**
     * Returns null instead of throwing when the key is missing, so callers must allow null values.
     */
    public String returnParams(JSONObject j, String params) throws JSONException {
        if (j.has(params)) {
            return j.getString(params);
        } else {
            return null;
        }
    }

    /**
     * Compares the client version (an integer from VERSION_TOSERVER) with the server version (a
     * double from VERSION_API). True lets the login data be saved; false stops it. A non-numeric
     * value throws NumberFormatException, and null fails when parsed.
     */
    private boolean doUpdateApp() {
        int version_client = Integer.valueOf(WlbMiddlewareApplication.VERSION_TOSERVER);
        double version_server = Double.valueOf(WlbMiddlewareApplication.VERSION_API);
        // Equal versions: carry on. For example, client 10 and server "10.0" compare equal.
        if (version_client == version_server) {
            return true;
        } else if (version_client < version_server) {
            //客户端版本小于服务器版本
            UpdateAPKDialog updateDialog = new UpdateAPKDialog(context, WlbMiddlewareApplication.DOWNLOADURL, "");
            // Client older than server: shows the update dialog, calls SaveUserNewsHttpSuccess and
            // blocks the save.
            updateDialog.showDialog();
            getView().SaveUserNewsHttpSuccess();
            return false;
        } else if (version_client > version_server) {
            //客户端版本大于ERP服务器版本
            if (version_client - version_server > 2) {
                //客户端版本比服务器版本大2以上
                if (spUtil.get("connectsys").equals("cm")) {
                    // Client newer by more than 2 (e.g. 13 vs 10.0) reports failure and blocks.
                    // Newer by 2 or less (e.g. 12 vs 10.0) shows the same message but still
                    // returns true, so saving and LoginHttpSuccess follow. cm gets the restart
                    // message, other types the update message.
                    getView().LoginHttpFail("请重启ERP服务器");
                } else {
                    getView().LoginHttpFail("请更新ERP服务器");
                }
                return false;
            } else {
                if (spUtil.get("connectsys").equals("cm")) {
                    getView().LoginHttpFail("请重启ERP服务器");
                } else {
                    getView().LoginHttpFail("请更新ERP服务器");
                }
                return true;
            }

        }
        // Reached only when no comparison holds, which happens when the server version parses to
        // NaN.
        return false;
    }

    /**
     * 用户信息和 菜单保存
     *
     * @param resultCode
     */
    public void saveUserInfo(JSONObject resultCode) {
        // Runs on the worker thread started by checkVersion, and relies on the account, company
        // and password fields set at login time. Missing keys read through returnParams become
        // null; missing optional keys read through has/getString become "". Any JSONException
        // reports "数据解析失败" and skips the handler message.
        try {
            spUtil.setCompany(company);
            spUtil.setAccount(account);
            spUtil.setLoginPassword(password);
            Gson gson = new Gson();
            RoleValueModel value = gson.fromJson(resultCode.toString(), RoleValueModel.class);
            //url,token保存到缓存位置
            SharePreferenceUtil tosp = new SharePreferenceUtil(context, "login");
            // The local account declared just below shadows the field from here on, so ACCOUNT
            // takes the server's "account" value while setAccount above used the field.
            String id = returnParams(resultCode, "operatorid");
            String name = returnParams(resultCode, "operatorname");
            String ismanager = returnParams(resultCode, "ismanager");
            String url = returnParams(resultCode, "linkurl");
            String account = returnParams(resultCode, "account");
            String dbname = returnParams(resultCode, "dbname");
            String token = returnParams(resultCode, "token");
            String appkey = returnParams(resultCode, "appkey");
            String queryversion = returnParams(resultCode, "queryversion");
            String localserialno = returnParams(resultCode, "localserialno");
            String signkey = returnParams(resultCode, "signkey");
            String profileid = "";
            if (resultCode.has("profileid")) {
                profileid = resultCode.getString("profileid");
            }
            String useprops = "";
            if (resultCode.has("useprops")) {
                useprops = resultCode.getString("useprops");
            }
            String propname1 = "";
            if (resultCode.has("propname1")) {
                propname1 = resultCode.getString("propname1");
            }
            String propname2 = "";
            if (resultCode.has("propname2")) {
                propname2 = resultCode.getString("propname2");
            }
            String clothingcloud = "";
            if (resultCode.has("clothingcloud")) {
                clothingcloud = resultCode.getString("clothingcloud");
            }
            String mobile = "";
            if (resultCode.has("mobile")) {
                mobile = resultCode.getString("mobile");
            }
            String serviceid = "";
            if (resultCode.has("serviceid")) {
                serviceid = resultCode.getString("serviceid");
            }
            // All values go into AppConfig in one apply; COMPANYINFO is the company typed at
            // login, not a server value.
            AppConfig.getAppParams().setValueWithoutApply("OPERATORID", id)
                    .setValueWithoutApply("OPEARTORNAME", name)
                    .setValueWithoutApply("ISMANAGER", ismanager)
                    .setValueWithoutApply("ERPURL", url)
                    .setValueWithoutApply("ACCOUNT", account)
                    .setValueWithoutApply("DBNAME", dbname)
                    .setValueWithoutApply("TOKEN", token)
                    .setValueWithoutApply("PROFILEID", profileid)
                    .setValueWithoutApply("APPKEY", appkey)
                    .setValueWithoutApply("QUERYVERSION", queryversion)
                    .setValueWithoutApply("LOCALSERIALNO", localserialno)
                    .setValueWithoutApply("SIGNKEY", signkey)
                    .setValueWithoutApply("USEPROPS", useprops)
                    .setValueWithoutApply("PROPNAME1", propname1)
                    .setValueWithoutApply("PROPNAME2", propname2)
                    .setValueWithoutApply("CLOTHINGCLOUD", clothingcloud)
                    .setValueWithoutApply("MOBILE", mobile)
                    .setValueWithoutApply("COMPANYINFO", company)
                    .setValueWithoutApply("SERVICEID", serviceid)
                    .apply();
            WlbMiddlewareApplication.OPERATORID = returnParams(resultCode, "operatorid");
            WlbMiddlewareApplication.OPERATORNAME = returnParams(resultCode, "operatorname");
            spUtil.save("operatorname", WlbMiddlewareApplication.OPERATORNAME);
            spUtil.setOperatorid(WlbMiddlewareApplication.OPERATORID);
            WlbMiddlewareApplication.ISMANAGER = returnParams(resultCode, "ismanager");
            WlbMiddlewareApplication.ERPSERVERURL = returnParams(resultCode, "linkurl");
            tosp.save("url", WlbMiddlewareApplication.ERPSERVERURL);
            WlbMiddlewareApplication.ACCOUNT = returnParams(resultCode, "account");
            WlbMiddlewareApplication.DBNAME = returnParams(resultCode, "dbname");
            // The new token is written both to the static field and to the "login" prefs that
            // earlier steps cleared.
            WlbMiddlewareApplication.TOKEN = returnParams(resultCode, "token");
            tosp.save("token", WlbMiddlewareApplication.TOKEN);
            WlbMiddlewareApplication.APPKEY = returnParams(resultCode, "appkey");
            WlbMiddlewareApplication.QUERYVERSION = returnParams(resultCode, "queryversion");
            WlbMiddlewareApplication.LOCALSERIALNO = returnParams(resultCode, "localserialno");
            WlbMiddlewareApplication.UNIQUENO = returnParams(resultCode, "uniqueno");
            // A second helper over the same "saveFileName_wlb" file, built with the application
            // context; from here on spUtil means this local one, and the sign key is replaced with
            // the server's value, which may be null.
            SharePreferenceUtil spUtil = new SharePreferenceUtil(WlbMiddlewareApplication.getContext(), "saveFileName_wlb");
            String signKey = returnParams(resultCode, "signkey");
            spUtil.setSignKey(signKey);
            /** 保存业务设置 */
            if (resultCode.has("businessset")) {
                JSONArray businessjson = resultCode.getJSONArray("businessset");
                for (int i = 0; i < businessjson.length(); i++) {
                    JSONObject data = businessjson.getJSONObject(i);
                    String name2 = data.getString("name");
                    String value = data.getString("value");
                    AppSetting.getAppSetting().put(name2, value);
                }
            }
            if (resultCode.has("userset")) {
                JSONArray userJson = resultCode.getJSONArray("userset");
                for (int i = 0; i < userJson.length(); i++) {
                    JSONObject data = userJson.getJSONObject(i);
                    String name2 = data.getString("name");
                    String value = data.getString("value");
                    AppSetting.getAppSetting().put(name2, value);
                }
                // Runs only when userset is present.
                AppSetting.getAppSetting().setToRestore(false);
            }
            // Each table is emptied and refilled from its array through save; the number picks
            // which fields of each item fill the table's columns.
            if (resultCode.has("menu")) {
                String sqlKeyTitle = "delete from t_menu";
                String sqpKeyInsert = "insert into [t_menu](name,menuid,picurl) select ";
                save(resultCode.getJSONArray("menu"), 2, sqlKeyTitle, sqpKeyInsert);
            }
            if (resultCode.has("role")) {
                String sqlKeyTitle = "delete from t_role_key";
                String sqpKeyInsert = "insert into [t_role_key](parname,parid,comment) select ";
                save(resultCode.getJSONArray("role"), 3, sqlKeyTitle, sqpKeyInsert);
            }
            if (resultCode.has("usermenuright")) {
                String sqlMenuTitle = "delete from t_user_menu_right";
                String sqpMenuInsert = "insert into [t_user_menu_right](rightid) select ";
                save(resultCode.getJSONArray("usermenuright"), 4, sqlMenuTitle, sqpMenuInsert);
            }
            if (resultCode.has("userdetailright")) {
                String sqlMenuTitle = "delete from t_user_detail_right";
                String sqpMenuInsert = "insert into [t_user_detail_right](rightid) select ";
                save(resultCode.getJSONArray("userdetailright"), 5, sqlMenuTitle, sqpMenuInsert);
            }
            // These run after the menu and right tables have been refilled above.
            RecheckMenuJur.saveToDb();
            RecheckMenuJur.saveToDetailJur();
            // The role-to-menu and role-to-report tables are filled from the Gson model parsed
            // above, not from the raw JSON array.
            if (resultCode.has("role")) {
                //角色与菜单保存 t_role_menu
                String sqlValueTitle = "delete from t_role_menu";
                String sqpValueInsert = "insert into [t_role_menu](parid,name,menuid,picurl) ";
                saveMenu(value, sqlValueTitle, sqpValueInsert);
            }
            if (resultCode.has("role")) {
                //角色与报表保存
                String sqlValueTitle = "delete from t_role_report";
                String sqpValueInsert = "insert into [t_role_report](parid,name,menuid,picurl) ";
                saveReport(value, sqlValueTitle, sqpValueInsert);
            }
            if (resultCode.has("profileid")) {
                WlbMiddlewareApplication.PROFILEID = resultCode.getString("profileid");
            }
            // True only when the key exists and holds a true boolean; a missing key gives false.
            WlbMiddlewareApplication.PICFULLPATH = resultCode.has("picfullpath") && resultCode.getBoolean("picfullpath");
            if (resultCode.has("useprops")) {
                spUtil.setUseProps(resultCode.getString("useprops"));
                AppSetting.getAppSetting().put("useprops", resultCode.getString("useprops"));
            }
            if (resultCode.has("propname1")) {
                spUtil.setPropName1(resultCode.getString("propname1"));
            }
            if (resultCode.has("propname2")) {
                spUtil.setPropName2(resultCode.getString("propname2"));
            }
            if (resultCode.has("clothingcloud")) {
                WlbMiddlewareApplication.CLOTHINGCLOUD = resultCode.getString("clothingcloud");
            }
            if (resultCode.has("mobile")) {
                WlbMiddlewareApplication.MOBILE = resultCode.getString("mobile");
            }
            if (resultCode.has("serviceid")) {
                WlbMiddlewareApplication.SERVICEID = resultCode.getString("serviceid");
            }
            // Sent last, so LoginHttpSuccess runs only after every step above succeeded.
            handler.sendEmptyMessage(123);
        } catch (JSONException e) {
            e.printStackTrace();
            getView().LoginHttpFail("数据解析失败");
        }
    }

    /***
     * 保存数据
     *
     * @param jsonArray
     * @param form
     * @throws JSONException
     */
    private void save(JSONArray jsonArray, int form, String sqlTitle, String sqlInsert) throws JSONException {
        //删除表中的数据
        SQLiteTemplate.getSysDBInstance().execSQL(sqlTitle);
        // Empties the table with sqlTitle, even when the array is empty. It then builds one INSERT
        // … SELECT … UNION ALL SELECT … statement with a row per item. For example, two menu items
        // give: insert into [t_menu](name,menuid,picurl) select 'A','1','x' union all select
        // 'B','2','y';
        JSONObject j;
        if (jsonArray.length() <= 0) {
            return;
        }
        StringBuilder sb = new StringBuilder(sqlInsert);
        for (int i = 0; i < jsonArray.length(); i++) {

            j = jsonArray.getJSONObject(i);
            // The form must match the column list in sqlInsert: 2 writes three columns, 3 writes
            // three, and 4 and 5 write one.
            switch (form) {
                case 0:
                    sb.append("'" + escapeSql(j.getString("name")) + "','" + escapeSql(j.getString("value")) + "'");
                    break;
                case 1:
                    sb.append("'" + escapeSql(j.getString("name")) + "','" + escapeSql(j.getString("value")) + "'");
                    break;
                case 2:
                    sb.append("'" + escapeSql(j.getString("name")) + "','" + escapeSql(j.getString("menuid")) + "','" + escapeSql(j.getString("picurl")) + "'");
                    break;//菜单
                case 3:
                    sb.append("'" + escapeSql(j.getString("parname")) + "','" + escapeSql(j.getString("parid")) + "','" + escapeSql(j.getString("comment")) + "'");
                    break;//角色
                case 4:
                    sb.append("'" + escapeSql(j.getString("rightid")) + "'");
                    break;
                case 5:
                    sb.append("'" + escapeSql(j.getString("rightid")) + "'");
                    break;
            }
            // Joins items with UNION ALL and ends the last one with a semicolon.
            if (i != jsonArray.length() - 1) {
                sb.append(" union all select ");
            } else {
                sb.append(";");
            }
        }
        SQLiteTemplate.getSysDBInstance().execSQL(sb.toString());
    }

    /**
     * Empties the table, then writes one row per (role, menu) pair as role parid plus menu name,
     * menuid and picurl, joined with UNION ALL. The first flag marks whether any row was added; if
     * no role has menus, it stops after the delete.
     */
    private void saveMenu(RoleValueModel value, String sqlTitle, String sql) throws JSONException {
        //删除表中的数据
        SQLiteTemplate.getSysDBInstance().execSQL(sqlTitle);
        if (value.getRole().size() == 0) {
            return;
        }
        //数据可以保存到数据库中
        boolean first = true;
        for (int i = 0; i < value.getRole().size(); i++) {
            for (int j = 0; j < value.getRole().get(i).getMenu().size(); j++) {
                if (first) {
                    first = false;
                    sql = String.format("%s select '%s','%s','%s','%s'", sql, escapeSql(value.getRole().get(i).getParid()), escapeSql(value.getRole().get(i).getMenu().get(j).getName()),
                            escapeSql(value.getRole().get(i).getMenu().get(j).getMenuid()),
                            escapeSql(value.getRole().get(i).getMenu().get(j).getPicurl()));
                } else {
                    sql = String.format("%s union all select '%s','%s','%s','%s'", sql, escapeSql(value.getRole().get(i).getParid()), escapeSql(value.getRole().get(i).getMenu().get(j).getName()),
                            escapeSql(value.getRole().get(i).getMenu().get(j).getMenuid()),
                            escapeSql(value.getRole().get(i).getMenu().get(j).getPicurl()));
                }
            }
        }
        if (first) {
            return;
        }
        StringBuilder sb = new StringBuilder(sql);
        sb.append(";");
        SQLiteTemplate.getSysDBInstance().execSQL(sb.toString());
    }

    /**
     * Same as saveMenu, but reads each role's report list; each row is the role parid plus the
     * report's name, menuid and picurl.
     */
    private void saveReport(RoleValueModel value, String sqlTitle, String sql) throws JSONException {
        //删除表中的数据
        SQLiteTemplate.getSysDBInstance().execSQL(sqlTitle);
        if (value.getRole().size() == 0) {
            return;
        }
        //数据可以保存到数据库中
        boolean first = true;
        for (int i = 0; i < value.getRole().size(); i++) {
            for (int j = 0; j < value.getRole().get(i).getReport().size(); j++) {
                if (first) {
                    first = false;
                    sql = String.format("%s select '%s','%s','%s','%s'", sql, escapeSql(value.getRole().get(i).getParid()), escapeSql(value.getRole().get(i).getReport().get(j).getName()),
                            escapeSql(value.getRole().get(i).getReport().get(j).getMenuid()),
                            escapeSql(value.getRole().get(i).getReport().get(j).getPicurl()));
                } else {
                    sql = String.format("%s union all select '%s','%s','%s','%s'", sql, escapeSql(value.getRole().get(i).getParid()), escapeSql(value.getRole().get(i).getReport().get(j).getName()),
                            escapeSql(value.getRole().get(i).getReport().get(j).getMenuid()),
                            escapeSql(value.getRole().get(i).getReport().get(j).getPicurl()));
                }
            }
        }
        if (first) {
            return;
        }
        StringBuilder sb = new StringBuilder(sql);
        sb.append(";");
        SQLiteTemplate.getSysDBInstance().execSQL(sb.toString());
    }

    /**
     * String.valueOf turns null into the text "null", and each single quote is doubled, so a'b
     * becomes a''b.
     */
    private static String escapeSql(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Calls setShowSoftInputOnFocus(false) by reflection, so focusing the field does not bring up
     * the soft keyboard. getMethod finds the public method inherited from TextView; any exception,
     * such as the method being absent, is ignored and the field is left as it was.
     */
    public void disableShowInput(EditText et) {
        Class<EditText> cls = EditText.class;
        Method method;
        try {
            method = cls.getMethod("setShowSoftInputOnFocus",
                    boolean.class);
            method.setAccessible(true);
            method.invoke(et, false);
        } catch (Exception e) {
        }
    }
}
