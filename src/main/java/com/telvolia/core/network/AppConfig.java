/*
 * Wraps one SharedPreferences file named "appParams" in a single process-wide instance and defines
 * the string keys kept in it. The keys cover things such as the token, account, ERP URL and device
 * type. Writes go through one shared Editor: setValueWithoutApply only stages a value, and nothing
 * is persisted or visible through getValue until apply runs. Reads return "" for a missing key,
 * and getBool applies stringToBool to getValue.
 */
package com.telvolia.core.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvolia.core.WlbCoreApplication;

public final class AppConfig
{
    /**
     * Created lazily by get or getAppParams and reused afterwards; a Context passed on later calls
     * is ignored.
     */
    private static AppConfig INSTANCE;
    public static final String APIVERSION = "apiversion";// 接口版本号
    public static final String DBUPVERSION = "dbupversion";// 数据库升级版本号
    public static final String LOCALSERIALNO = "LOCALSERIALNO";
    public static final String APPKEY = "APPKEY";
    public static final String TOKEN = "TOKEN";
    public static final String MOBILE = "MOBILE";// 账号
    public static final String ERPURL = "ERPURL";
    public static final String COMPANYINFO = "COMPANYINFO";
    public static final String CURRENTPERIOD = "CURRENTPERIOD";// 现在操作的账期
    public static final String DEVICEID = "DEVICEID";// 设备号

    // 用户名,在企业中对应的名称,(pc or app)
    public static final String OPEARTORNAME = "OPEARTORNAME";
    // 公司版本
    public static final String VERSION_TOSERVER = "VERSION_TOSERVER";
    // 与公司版本交互接口版本
    public static final String VERSION_API = "VERSION_API";
    // ERP显示的版本
    public static final String ERP_DISPLAY_VERSION = "ERP_DISPLAY_VERSION";
    // 签名验证
    public static final String SIGNKEY = "SIGNKEY";
    // 手持机型号
    public static final String YXLPDA = "yxlpda";
    public static final String XUNHUAPDA = "xunhuapda";
    // 新大陆
    public static final String NEWLANDPDA = "newlandpda";
    // i-Data
    public static final String IDATAPDA = "idatapda";
    public static final String THIMFONEPDA = "thimfonepda";
    public static final String YBXPDA = "ybxpda";
    public static final String GMPAD = "GMPAD";
    // 服装有云
    public static final String CLOTHINGCLOUD = "CLOTHINGCLOUD";
    // ERP系统版本(cm,pc)
    public static final String CONNECTSYS = "CONNECTSYS";
    public static final String WLBSERVERURL="WLBSERVERURL";
    //下载链接
    public static final String DOWNLOADURL ="DOWNLOADURL";
    //检查更新链接
    public static final String UPDATEINFOURL ="UPDATEINFOURL";
	
    public static final String PROFILEID = "PROFILEID";
    //是否管理者
    public static final String ISMANAGER = "ISMANAGER";
    public static final String USEPROPS = "USEPROPS";

    public static final String PROPNAME1 = "PROPNAME1";
    public static final String PROPNAME2 = "PROPNAME2";
    public static final String SERVICEID = "SERVICEID";
    public static final String ACCOUNT = "ACCOUNT";
    public static final String QUERYVERSION="QUERYVERSION";
    public static final String DBNAME="DBNAME";                     //数据库名称
    public static final String OPERATORID="OPERATORID";

    public static AppConfig get(Context context)
    {
        if (INSTANCE == null)
        {
            INSTANCE = new AppConfig(context);
        }
        return INSTANCE;
    }

    private SharedPreferences mSharedPreferences;
    /**
     * One Editor is shared by all callers, so values staged by one caller are written by whichever
     * caller next runs apply or clear.
     */
    private SharedPreferences.Editor mEditor;
    public static final String APP_PARAMS = "appParams";

    private AppConfig(Context context)
    {

        mSharedPreferences = context.getSharedPreferences(APP_PARAMS,
                Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    /**
     * 取得全局配置
     *
     * @return
     */
    public static AppConfig getAppParams()
    {
        // Falls back to the Context from WlbCoreApplication, so it works where no Context is at
        // hand; the null check repeats the one inside get.
        if (INSTANCE == null)
        {
            INSTANCE = AppConfig.get(WlbCoreApplication.getContext());
        }
        return INSTANCE;
    }

    /***
     * 设置参数但不做保存
     *
     * @param key
     * @param value
     * @return
     */
    public AppConfig setValueWithoutApply(final String key, final String value)
    {
        // The value is only staged, and getValue keeps returning the old one until apply runs.
        // Returning this lets calls be chained, as in test.
        mEditor.putString(key, value);
        return this;
    }

    public String getValue(final String key)
    {
        // A missing key yields "", so an absent key reads the same as one stored as an empty
        // string.
        return mSharedPreferences.getString(key, "");
    }

    /***
     * 获取boolean值
     *
     * @param key
     * @return
     */
    public boolean getBool(final String key)
    {
        final String val = getValue(key);
        return stringToBool(val);
    }

    /***
     * 字符串转boolean,字符串"true,1,yes,True"都可转换为true
     *
     * @param b
     * @return
     */
    public static boolean stringToBool(String b)
    {
        // Matching is exact and case-sensitive: "true", "True", "1" and "yes" give true, while
        // "TRUE", "Yes", " 1", "" or null give false.
        return b != null
                && (b.equals("true") || b.equals("1") || b.equals("yes") || b
                .equals("True"));
    }

    /**
     * 保存所有参数 进行保存更改参数
     */
    public void apply()
    {
        // Writes to memory at once and to disk asynchronously, with no success result.
        mEditor.apply();
    }

    /**
     * Sample sequence: stage three values, persist them with a single apply, then read two of them
     * back.
     */
    public void test()
    {
        // 测试样例
        getAppParams().setValueWithoutApply(AppConfig.TOKEN, "yourTOKEN")
                .setValueWithoutApply(AppConfig.CONNECTSYS, "cm")
                .setValueWithoutApply(AppConfig.MOBILE, "mobile").apply();
        final String token = getAppParams()
                .getValue(AppConfig.TOKEN);
        final String connectSysType = getAppParams()
                .getValue(AppConfig.CONNECTSYS);
    }

    /***
     * 清空保存的全局参数
     */
    public void clear()
    {
        // Android applies a clear before any puts in the same edit, so values staged earlier with
        // setValueWithoutApply survive this clear and are written.
        mEditor.clear();
        mEditor.apply();
    }
}
