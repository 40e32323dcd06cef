/*
 * Wraps the private SharedPreferences file appParams in one eagerly created instance and defines
 * the keys stored in it. All writes go through a single shared editor. setValueWithoutApply chains
 * puts, and nothing is saved until apply is called. getValue reads the saved values and returns an
 * empty string for a missing key, while clear removes every key in the file at once.
 */
package com.nordenia.business.set;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;

public final class AppConfig {

    public static final String SIGNKEY = "SIGNKEY";
    public static final String APPKEY = "APPKEY";
    public static final String ERPURL = "ERPURL";
    public static final String TOKEN = "TOKEN";
    public static final String PROPNAME1 = "PROPNAME1";
    public static final String PROPNAME2 = "PROPNAME2";
    public static final String LOCALSERIALNO = "LOCALSERIALNO";
    public static final String CONNECTSYS = "CONNECTSYS";
    public static final String SERVICEID = "SERVICEID";
    public static final String DBNAME = "DBNAME";
    public static final String PROFILEID = "PROFILEID";
    public static final String APP_PARAMS = "appParams";
    public static final String MOBILE = "MOBILE";
    public static final String CLOTHINGCLOUD = "CLOTHINGCLOUD";
    public static final String ACCOUNT = "ACCOUNT";

    public static final String OPERATORID = "OPERATORID"; // 操作员 id
    public static final String OPEARTORNAME = "OPEARTORNAME";
    public static final String COMPANYINFO = "COMPANYINFO";

    public static final String ISMANAGER = "ISMANAGER";

    public static final String USEPROPS = "USEPROPS";


    public static final String QUERYVERSION = "QUERYVERSION"; // 版本标识
    public static final String VERSION_TOSERVER = "VERSION_TOSERVER"; //存储首页版本与服务器对比结果
    public static final String DEVICEID = "DEVICEID";

    /**
     * Built when the class loads, so the application context must be ready before AppConfig is
     * first used.
     */
    private static AppConfig INSTANCE = new AppConfig();


    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private AppConfig() {
        mSharedPreferences = WlbMiddlewareApplication.getContext().getSharedPreferences(APP_PARAMS, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    public static AppConfig getAppParams() {
        return INSTANCE;
    }

    //如果最后调用apply()  就用这个
    public AppConfig setValueWithoutApply(String key,String value){
        // Puts are held in the shared editor; until apply runs, getValue still returns the old
        // value.
        mEditor.putString(key,value) ;
        return this;
    }


    public String getValue(String key){
        // A missing key gives an empty string, not null.
        String result = mSharedPreferences.getString(key, "");
        return result;
    }
    public void apply(){
        mEditor.apply();
    }

    public void test(){
        getAppParams()
                .setValueWithoutApply(TOKEN,"yourTOKEN")
                .setValueWithoutApply(AppConfig.CONNECTSYS,"cm")
                .setValueWithoutApply(MOBILE,"mobile")
                .apply();

        getAppParams().getValue(TOKEN);
        getAppParams().getValue(CONNECTSYS);
    }

    public void clear() {
        // Clears every key in appParams, not only the constants above, and saves with apply.
        mEditor.clear();
        mEditor.apply();
    }
}
