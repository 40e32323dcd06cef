/*
 * Wraps the private "appParams" SharedPreferences file, holding session values, settings and
 * rights, as one shared instance with a single editor. Reads return stored strings, with "" for
 * missing keys; writes are staged with setValueWithoutApply and flushed by apply, or written and
 * uploaded at once with setValue. Rights live under right_-prefixed keys whose presence alone
 * grants them. uploadUserSet sends settings as a name/value JSON array and copies them locally
 * only after the server accepts them. clear and clearUserInfo wipe the file but first read, then
 * restore, fixed sets of keys.
 */
package com.nordenia.wlbcore.other;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {
    /**
     * Shared by get(Context) and getAppParams: whichever runs first creates it, and the context
     * passed to any later call is ignored.
     */
    private static AppConfig INSTANCE;
    public static final String ISPHONEFIRSTLOGIN = "String";//用于判断是否是手机版第一次登录
    public static final String APPKEY = "appkey";
    public static final String USERNAME = "username";
    public static final String ACCOUNT = "account";
    public static final String QUERYVERSION = "queryversion";
    public static final String OPERATORID = "operatorid";
    public static final String ERPURL = "linkurl";//用于网络连接和传单使用
    public static final String DBNAME = "dbname";
    public static final String ISCLOUD = "iscloud";
    public static final String APIURL = "apiurl";
    public static final String PhoneManageName = "OnlinePhoneManage.dll";//手机版控制名字
    public static final String COMPANYINFO = "companyinfo";//公司资料
    public static final String CURRENTPERIOD = "currentperiod";//当前固定资产期间
    public static final String TOKEN = "token";
    public static final String SIGNKEY = "signkey";
    public static final String LOCALSERIALNO = "localserialno";
    public static final String ISLOGOUT = "islogout";
    public static final String RELOGIN = "relogin";//用于判断是否为第一次登录
    public static final String CLOTHINGCLOUD = "clothingcloud";//用于判断是否为服装云，"1"为服装云
    public static final String MOBILE = "mobile";//当前用户手机号
    public static final String SERVICEID = "serviceid";
    public static final String OPEARTORNAME = "operatorname";//当前用户姓名
    public static final String CONNECTSYS = "connectsys";//用于判断系统版本是否为v10或v7
    public static final String WEEKKIPS = "weekkips";
    public static final String WLBSERVERURL = "wlbserverurl";
    public static final String APIVERSION = "apiversion";//api版本号
    public static final String DOWNLOADURL = "downloadurl";//下载apk页  对应的服务器文件路径
    public static final String DEVICEID = "deviceid";//当前设备分配的id
    public static final String ISCHANGEACCOUNT = "ischangeeaccount";
    public static final String LASTCHANGEPASS = "lastchangepass";
    public static final String SystemSettingActivityIsChange = "systemsettingactivityischange";
    public static final String ACOUNT_MANAGER = "ACOUNTMANAGERHHHH";

    public static final String YBXPDA = "ybxpda";
    public static final String XUNHUAPDA = "xunhuapda";
    public static final String NEWLANDPDA = "newlandpda";
    public static final String YXLPDA = "yxlpda";
    public static final String THIMFONEPDA = "thimfonepda";
    public static final String IDATAPDA = "idatapda";
    public static final String ERPDBVERSION = "erpdbversion";//当前手机对应erp版的数据库版本号
    public static final String ERPAPPVERSION = "erpappversion";//erp的app版本号
    public static final String VERSION_TOSERVER = "version_toserver";//发送给服务器的版本号所携带参数
    public static final String VERSION_API = "version_api";//api版本号
    public static final String UPDATEINFOURL = "sys_updateinfourl";//版本更新提示

    private SharedPreferences mSharedPreferences;
    /**
     * One editor per instance, reused for every write. Values staged with setValueWithoutApply
     * stay pending until any later apply on the same instance writes them, including the apply
     * inside setValue or setValueOutServer.
     */
    private SharedPreferences.Editor mEditor;
    public static final String APP_PARAMS = "appParams";//参数存储于appParams文件中


    public static AppConfig get(Context context) {
        if (INSTANCE == null) {
            synchronized (AppConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppConfig(context);
                }
            }
        }

        return INSTANCE;
    }


    /**
     * The constructor is public, so an instance built directly has its own editor, separate from
     * the shared one, but reads and writes the same file.
     */
    public AppConfig(Context context) {
        //指定配置文件名称
        mSharedPreferences = context.getSharedPreferences(APP_PARAMS, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    public static AppConfig getAppParams() {
        if (INSTANCE == null) {
            // Creates the shared instance from the application-wide context helper when neither
            // accessor has run before.
            INSTANCE = new AppConfig(SampleApplicationContext.getContext());
        }
        return INSTANCE;
    }

    /**
     * Only stages the value and returns this, so calls chain as setValueWithoutApply(a,
     * x).setValueWithoutApply(b, y).apply(). A null value removes the key once applied, which
     * AppConfigHelper relies on to delete entries.
     */
    public AppConfig setValueWithoutApply(String key, String value) {
        mEditor.putString(key, value);
        return this;
    }

    public ArrayList<String> getBillInfo() {
        // Assumes every stored value is a String, since the map is cast and its values are read as
        // String. Each key starting with "billinfo_" adds its value; order follows the map and is
        // not defined.
        HashMap<String, String> map = (HashMap<String, String>) mSharedPreferences.getAll();
        ArrayList<String> arrayList = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith("billinfo_")) {
                arrayList.add(entry.getValue());
            }
        }
        return arrayList;
    }
    /**
     * 把map整合为json数组
     * @param map
     * @return
     */
    public static String mapToJson(Map<String, String> map) {
        // Each entry becomes an object {"name", "value"}; replace strips every "user_" in the key,
        // e.g. "user_pagesize"="20" gives {"name":"pagesize","value":"20"}, while "sys_" keys keep
        // their prefix. An entry that throws JSONException is printed and left out.
        JSONArray listArray = new JSONArray();
        for (Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator(); iterator.hasNext();) {
            try {
                Map.Entry<String, String> mapEntry = iterator.next();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", mapEntry.getKey().replace("user_",""));
                jsonObject.put("value", mapEntry.getValue());
                listArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listArray.toString();
    }

    /**
     * 将map整合为json数组上传到服务器
     *
     * @param theActivity
     */
    public static void uploadUserSet(ActivitySupportParent theActivity, HashMap<String, String> map, Callback callback) {
        // Posts the JSON array as the "json" parameter of method "usersysset"; each of the three
        // outcomes is forwarded to the optional callback.
        LiteHttp.with(theActivity).erpServer().method("usersysset").dialogCancelable(false)
                .requestParams("json", mapToJson(map))
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String errorMsg) {
                        // On this outcome nothing is stored locally; only the callback hears of
                        // it.
                        if (callback!=null) callback.onCodeLessZero(code, errorMsg);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String errorMsg, String jsonName, JSONObject json) {
                        // Stores each entry under its original key, prefix included, and applies
                        // it one by one. When called from setValue these values were already
                        // stored, so they are written again unchanged.
                        for (Object o : map.keySet()) {
                            String key = o.toString();
                            AppConfig.getAppParams().setValueWithoutApply(key, map.get(key)).apply();
                        }
                        if (callback!=null)
                            callback.onSuccess(code, errorMsg, jsonName, json);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (callback!=null)
                            callback.onFailure(e);
                    }
                })
                .post();
    }


    /**
     * Mirrors the three request outcomes; callers may pass null, which every listener above checks
     * before use.
     */
    public interface Callback{
        void onSuccess(int code, String errorMsg, String jsonName, JSONObject json);

        void onFailure(Exception e);

        void onCodeLessZero(int code, String errorMsg);
    }

    public String getValue(String key) {
        // A missing key and an empty stored value both return "". getString throws
        // ClassCastException if the key holds a non-String value.
        String value = mSharedPreferences.getString(key, "");
        return value;
    }

    /**
     * 判断是否有查看某一参数的权限
     *
     * @param key
     * @return
     */
    public boolean hasRight(String key) {
        String rightKey = getRightKey(key);
        // Presence, not value, grants the right: a right stored as "" still counts.
        return mSharedPreferences.contains(rightKey);
    }

    public boolean hasKey(String key) {
        return mSharedPreferences.contains(key);
    }

    public String getDetailLimit(String key) {
        String rightKey = getRightKey(key);
        // Returns the stored value of the right entry, or "" when the right is absent.
        return mSharedPreferences.getString(rightKey, "");
    }

    private String getRightKey(String key) {
        return "right_" + key;
    }

    /**
     * 判断是否有该功能某一参数的权限 ：如果有相应的单据分摊权限（这种参数中间有个plugin的）
     *
     * @param billType
     * @return
     */

    public boolean hasPlugInRight(String detailCode, String billType) {
        String rightKey = getPlugInRightKey(detailCode, billType);
        return mSharedPreferences.contains(rightKey);
    }

    public String getPlugInDetailLimit(String detailCode, String billType) {
        String rightKey = getPlugInRightKey(detailCode, billType);
        return mSharedPreferences.getString(rightKey, "");
    }

    private String getPlugInRightKey(String detailCode, String billType) {
        // Joined with no separator, e.g. detailCode "A" and billType "B" give "right_AB".
        return "right_" + detailCode + billType;
    }

    public boolean getBool(String theKey) {
        String a = getValue(theKey);
        // A missing key reads as "" and so gives false.
        return stringToBool(a);
    }

    public void setValue(ActivitySupportParent theActivity, String theKey, String theValue) {
        mEditor.putString(theKey, theValue);
        mEditor.apply();
        //保存后上传当前所有缓存的参数
        uploadUserSet(theActivity, getConfigMap(), null);
    }
    public void setValueOutServer(ActivitySupportParent theActivity, String theKey, String theValue) {
        // Writes locally only; theActivity is not used.
        mEditor.putString(theKey, theValue);
        mEditor.apply();
    }

    public HashMap<String,String> getConfigMap() {
        // The whole file under the same all-String assumption as getBillInfo.
        return (HashMap<String, String>) mSharedPreferences.getAll();
    }

    /**
     * 取出key中含sys_或user_的参数
     *
     * @param isNeedT 是否需要去掉参数名的sys_或user_前缀
     * @return
     */
    public HashMap<String, String> getConfigMapBySysAndUser(boolean isNeedT) {
        HashMap mapToServer = new HashMap<>();
        Map<String, ?> all = mSharedPreferences.getAll();
        for (Map.Entry<String, ?> theEntry : all.entrySet()) {
            // Matches "sys_" or "user_" anywhere in the key, with "sys_" checked first. Stripping
            // cuts the first 4 or 5 characters, e.g. "sys_price" becomes "price" and "user_theme"
            // becomes "theme". Keys with neither text are left out.
            if (theEntry.getKey().contains("sys_"))
                if (isNeedT) {
                    mapToServer.put(theEntry.getKey().substring(4), theEntry.getValue());
                } else
                    mapToServer.put(theEntry.getKey(), theEntry.getValue());
            else if (theEntry.getKey().contains("user_")) {
                if (isNeedT) {
                    mapToServer.put(theEntry.getKey().substring(5), theEntry.getValue());
                } else
                    mapToServer.put(theEntry.getKey(), theEntry.getValue());
            }
        }
        return mapToServer;
    }


    public static boolean stringToBool(String theString) {
        // Exact, case-sensitive match: "TRUE", "Yes", " 1", "" and null all give false.
        if (theString != null && (theString.equals("1") || theString.equals("true") || theString.equals("yes") || theString.equals("True"))) {
            return true;
        } else
            return false;

    }

    public void apply() {
        mEditor.apply();
    }

    public void clear() {
        // The kept values are read before the wipe, which would otherwise remove them. A key that
        // was missing reads as "" and comes back stored as "", so hasKey then reports true for it.
        String acountManager= AppConfig.getAppParams().getValue(AppConfig.ACOUNT_MANAGER);
        String deviceid=AppConfig.getAppParams().getValue(AppConfig.DEVICEID);
        String phoneFirstLogin=AppConfig.getAppParams().getValue(AppConfig.ISPHONEFIRSTLOGIN);
        String iscloud=AppConfig.getAppParams().getValue(AppConfig.ISCLOUD);
        String islogout=AppConfig.getAppParams().getValue(AppConfig.ISLOGOUT);
        String ischangeeaccount=AppConfig.getAppParams().getValue(AppConfig.ISCHANGEACCOUNT);
        // The wipe is applied on its own first; the kept values are then restored in a second
        // apply.
        mEditor.clear();
        mEditor.apply();
        AppConfig.getAppParams()
                .setValueWithoutApply(AppConfig.ACOUNT_MANAGER,acountManager)
                .setValueWithoutApply(AppConfig.DEVICEID,deviceid)
                .setValueWithoutApply(AppConfig.ISPHONEFIRSTLOGIN,phoneFirstLogin)
                .setValueWithoutApply(AppConfig.ISCLOUD,iscloud)
                .setValueWithoutApply(AppConfig.ISLOGOUT,islogout)
                .setValueWithoutApply(AppConfig.ISCHANGEACCOUNT,ischangeeaccount)
                .apply();
    }

    public static void clearUserInfo(){
        // Reads every key to keep before clear() runs. clear() restores its own smaller set, then
        // this chain stores the full set, including those keys again. All other keys, such as
        // right_, sys_, user_ and billinfo_ entries, are gone afterwards.
        String deviceid=AppConfig.getAppParams().getValue(AppConfig.DEVICEID);
        String dbname=AppConfig.getAppParams().getValue(AppConfig.DBNAME);
        String account=AppConfig.getAppParams().getValue(AppConfig.ACCOUNT);
        String appkey=AppConfig.getAppParams().getValue(AppConfig.APPKEY);
        String queryversion=AppConfig.getAppParams().getValue(AppConfig.QUERYVERSION);
        String operatorid=AppConfig.getAppParams().getValue(AppConfig.OPERATORID);
        String linkurl=AppConfig.getAppParams().getValue(AppConfig.ERPURL);
        String apiurl=AppConfig.getAppParams().getValue(AppConfig.APIURL);
        String companyinfo=AppConfig.getAppParams().getValue(AppConfig.COMPANYINFO);
        String token=AppConfig.getAppParams().getValue(AppConfig.TOKEN);
        String signkey=AppConfig.getAppParams().getValue(AppConfig.SIGNKEY);
        String localserialno=AppConfig.getAppParams().getValue(AppConfig.LOCALSERIALNO);
        String clothingcloud=AppConfig.getAppParams().getValue(AppConfig.CLOTHINGCLOUD);
        String mobile=AppConfig.getAppParams().getValue(AppConfig.MOBILE);
        String serviceid=AppConfig.getAppParams().getValue(AppConfig.SERVICEID);
        String apiversion=AppConfig.getAppParams().getValue(AppConfig.APIVERSION);
        String operatorname=AppConfig.getAppParams().getValue(AppConfig.OPEARTORNAME);
        String connectsys=AppConfig.getAppParams().getValue(AppConfig.CONNECTSYS);
        String weekkips=AppConfig.getAppParams().getValue(AppConfig.WEEKKIPS);
        String acountManager= AppConfig.getAppParams().getValue(AppConfig.ACOUNT_MANAGER);
        String erpversion=AppConfig.getAppParams().getValue(AppConfig.ERPDBVERSION);
        String erpAppversion=AppConfig.getAppParams().getValue(AppConfig.ERPAPPVERSION);
        String phoneFirstLogin=AppConfig.getAppParams().getValue(AppConfig.ISPHONEFIRSTLOGIN);
        String iscloud=AppConfig.getAppParams().getValue(AppConfig.ISCLOUD);
        String islogout=AppConfig.getAppParams().getValue(AppConfig.ISLOGOUT);
        String ischangeeaccount=AppConfig.getAppParams().getValue(AppConfig.ISCHANGEACCOUNT);
        String lastchangepass=AppConfig.getAppParams().getValue(AppConfig.LASTCHANGEPASS);
        AppConfig.getAppParams().clear();
        AppConfig.getAppParams()
                .setValueWithoutApply(AppConfig.DEVICEID,deviceid)
                .setValueWithoutApply(AppConfig.DBNAME,dbname)
                .setValueWithoutApply(AppConfig.ACCOUNT,account)
                .setValueWithoutApply(AppConfig.APPKEY,appkey)
                .setValueWithoutApply(AppConfig.QUERYVERSION,queryversion)
                .setValueWithoutApply(AppConfig.OPERATORID,operatorid)
                .setValueWithoutApply(AppConfig.ERPURL,linkurl)
                .setValueWithoutApply(AppConfig.APIURL,apiurl)
                .setValueWithoutApply(AppConfig.COMPANYINFO,companyinfo)
                .setValueWithoutApply(AppConfig.TOKEN,token)
                .setValueWithoutApply(AppConfig.SIGNKEY,signkey)
                .setValueWithoutApply(AppConfig.LOCALSERIALNO,localserialno)
                .setValueWithoutApply(AppConfig.CLOTHINGCLOUD,clothingcloud)
                .setValueWithoutApply(AppConfig.MOBILE,mobile)
                .setValueWithoutApply(AppConfig.SERVICEID,serviceid)
                .setValueWithoutApply(AppConfig.APIVERSION,apiversion)
                .setValueWithoutApply(AppConfig.OPEARTORNAME,operatorname)
                .setValueWithoutApply(AppConfig.CONNECTSYS,connectsys)
                .setValueWithoutApply(AppConfig.WEEKKIPS,weekkips)
                .setValueWithoutApply(AppConfig.ACOUNT_MANAGER,acountManager)
                .setValueWithoutApply(AppConfig.ERPDBVERSION,erpversion)
                .setValueWithoutApply(AppConfig.ERPAPPVERSION,erpAppversion)
                .setValueWithoutApply(AppConfig.ISPHONEFIRSTLOGIN,phoneFirstLogin)
                .setValueWithoutApply(AppConfig.ISCLOUD,iscloud)
                .setValueWithoutApply(AppConfig.ISLOGOUT,islogout)
                .setValueWithoutApply(AppConfig.ISCHANGEACCOUNT,ischangeeaccount)
                .setValueWithoutApply(AppConfig.LASTCHANGEPASS,lastchangepass)
                .apply();
    }
}
