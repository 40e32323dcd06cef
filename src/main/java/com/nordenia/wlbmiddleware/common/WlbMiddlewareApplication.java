/*
 * Application subclass that holds process-wide session state in mutable static fields, such as
 * server address, account, token, operator and version strings. It also keeps a list of open
 * activities so that logout or exit can finish them together. attachBaseContext installs MultiDex;
 * onCreate then initializes xUtils and the Baidu map SDK, records the singleton and application
 * context, and updates the first-install flags. Logout runs clearUserData then clear: it stops
 * push, wipes the token and stored credentials, opens the login screen, and calls exit(), which
 * frees the database instance and finishes every tracked activity. getInstance and getContext
 * return null until onCreate has run.
 */
package com.nordenia.wlbmiddleware.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import androidx.multidex.MultiDex;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mapapi.SDKInitializer;
import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.database.SQLiteTemplate;
import com.nordenia.wlbmiddleware.util.FirstInUtil;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.xutils.x;

/**
 * app配置
 */
public class WlbMiddlewareApplication extends Application{

    /**APP_KEY**/
    public static String APPKEY= "";
     /**SIGN_KEY**/
    public static String SIGNKEY="YOUR_SIGN_KEY";
    /**
     * Holds a flag as text: the default is the string "false", not a boolean.
     */
    public static String QUERYVERSION="false";
    public static String DOWNLOADURL="";
    public static String ERPSERVERURL="";
    public static String ACCOUNT="";
    public static String LOCALSERIALNO="";
    public static String UNIQUENO="";
    public static String DBNAME="";
    public static String TOKEN="";
    /**
     * Set to true by clear() during logout; no code in this class sets it back to false.
     */
    public static boolean HAS_CANCEL = false;
    public static String OPERATORID="";
    public static String OPERATORNAME="";
    public static String ISMANAGER="";
    public static String MOBILE="";
    public static String CLOTHINGCLOUD="";
    public static final String TEXT_SYSDB="text_sysdb";
    public static String DTYPEID ="";
    public static String DFULLNAME = "";
    public static String PROFILEID = "";
    /** 备注明细页 是否显示商品全路径 */
    public static boolean PICFULLPATH = false;
    /**密码显示**/
    public static String PASWORDDISP="***";
    public static String WEIXINAPPID="YOUR_WECHAT_APP_ID";
    public static final String DIR = "/gjpwlb";
    /**SAVE_FILENAME**/
    public static final String SAVE_FILENAME = "saveFileName_wlb";
    public static final String SAVE_PHOTO_DIC_NAME="Pictures";
    public static boolean ISPLUGIN = false;
    //后台请求数据时，请求时间间隔
    public static final int SCANSPAN =20*1000;
    public static final int DEFAULTMINUPDATEDAY=0;
    /**
     * Upper bound of 100,000,000, held as a double.
     */
    public static final double MAXQTYANDPRICE=100000000;
    /**
     * Read once from the external storage directory when the class initializes, and never
     * refreshed.
     */
    public static final String APKSAVEPATH = Environment.getExternalStorageDirectory().getPath();
    public static String DEVICEID;
    //下载接口的BaseUrl--------弃用
    public static String GetDownloadUrl(String downloadUrl){
        // Ignores its argument and always returns an empty string.
        return "";
    };
    /**
     * Application context captured in onCreate; it is null before that.
     */
    private static Context context;

    /** MESSAGE RED  */
    public static boolean HOME_MESSAGE =false;
    /** 当前登录的登录信息 */
    public static String LOGINCOMPANYNAME="管家婆物联宝";
    public static String LOGINPHONENAME="会计主管";
    public static String LOGINPASSWORD="123456";
    /** connect sqlite type caerp 管家婆或者自营云 */
    public static String CONNECTSYS="";
    /* api version*/
    public static String APIITEM="zyx.wlb.";
    public static String VERSION_TOSERVER="6";
    public static String VERSION_DISPLAY="1.7.3";
    public static String VERSION_API="6";
    public static String PAGESIZE="20";
    // 微信授权
    private IWXAPI api;
    /*weixinappid*/
    private final static String APP_ID="YOUR_WECHAT_APP_ID";
    /**是否登出**/
    private static boolean isLoginOut=false;
    public static String DEBUGLOGIN = "";
    private OnExecuteStartServiceListenner mOnExecuteStartServiceListenner;
    private OnExecuteStopServiceListenner mOnExecuteStopServiceListenner;
    /**
     * 启动服务监听 UI处理接口
     */
    public interface OnExecuteStartServiceListenner {

        void onExecuteChildStartService(boolean hasServerData, boolean hasValueData, boolean hasImageData);

    }
    /**
     * 停止服务监听 UI处理接口
     */
    public interface OnExecuteStopServiceListenner {
        void onExecuteChildStopService();
    }

    public void setOnExecuteStartServiceListenner(
            OnExecuteStartServiceListenner onExecuteStartServiceListenner) {
        // Only stores the listener. A later call replaces the earlier listener, and null is
        // accepted.
        this.mOnExecuteStartServiceListenner = onExecuteStartServiceListenner;
    }

    public void setOnExecuteStopServiceListenner(
            OnExecuteStopServiceListenner onExecuteStopServiceListenner) {
        this.mOnExecuteStopServiceListenner = onExecuteStopServiceListenner;
    }

    public interface ConnectSysType{
        String CAERP="caerp";
        String CM="cm";
        String CAZYXERP="cazyxerp";
        String CLOUDRETAIL="cloudretail";
    }
    /**
     * Uses reflection on framework internals. This first block only looks up
     * PackageParser$Package's String constructor and makes it accessible. Each block catches its
     * own exception, so a missing class or member on a given Android release only prints a stack
     * trace.
     */
    private void closeAndroidPDialog(){
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Fetches the current ActivityThread and sets its mHiddenApiWarningShown field to
            // true. This is the flag the framework checks before showing its hidden-API warning
            // dialog.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bluetooth serial helper shared across the process; null until some code assigns it.
     */
    public static BluetoothSPP sBluetoothSPP;
    public static String SERVICEID="";
    /**
     * 退出登录并清除用户数据
     */
    public void clearUserData(ActivitySupportParent activity, Callback callback) {
        // Re-entry guard: a second logout while one is in progress returns here. clear() resets
        // the flag only on its last line, so if anything before that throws, the flag stays true
        // and every later logout is skipped.
        if(isLoginOut){
            return;
        }
        isLoginOut=true;
        // Baidu push is stopped before any local data is cleared.
        PushManager.stopWork(activity);// 调用百度推送的退出接口
        clear(activity, callback);

    }
    public interface Callback {
        void callback();
    }
    /**
     * 清空userData
     */
    private void clear(Activity activity, Callback callback) {
        // Blanks the account and password in the saved preferences, while the sign key is reset to
        // its default value rather than emptied.
        SharePreferenceUtil spUtil = new SharePreferenceUtil(activity,
                WlbMiddlewareApplication.SAVE_FILENAME);

        TOKEN = "";
        APPKEY = "";
        WlbMiddlewareApplication.HAS_CANCEL = true;
        spUtil.setSignKey("YOUR_SIGN_KEY");
        spUtil.setLoginPassword("");
        spUtil.setAccount("");
        // The login screen is launched before exit() finishes the tracked activities, so a new
        // screen is started before the old ones close. The callback runs only after exit()
        // returns.
        Intent i = new Intent(activity, OnlineLoginActivity.class);
        activity.startActivity(i);
        // Relies on onCreate having set mInstance. Unlike exit(int), this overload also frees the
        // shared database instance.
        getInstance().exit();
        if (callback != null)
            callback.callback();
        isLoginOut=false;
    }
    public interface BillType {
        String SALEBILL="salebill";//销售单
        String INSTORAGEOTHERBILL="instorageotherbill";//其它入库单
        String EXPENSEBILL="expensebill";//费用单
        String BUYREQUESITIONBILL="buyrequisitionbill";//采购请购单
        String BUYORDERBILL="buyorderbill";//采购订单
        String PURCHASEORDERTOPURCASEBILL="purchaseordertopurchasebill";//订转采
        String RECEIPTBILL="receiptbill";//应收款
        String PAYMENTBILL="paymentbill";//应付款
        String SALEEXCHANGEBILL="barterbill";//以物换物
        String SALEBACKBILL="salebackbill";//销售退货单
        String OUTSTORAGEOTHERBILL="outstorageotherbill";//其它出库单
        String GETGOODSAPPLY="getgoodsapply";//提货申请单
        String BACKGOODSAPPLY="backgoodsapply";//退货申请单
        String SALEORDERBILL="saleorderbill";//销售订单
        String SALEORDERTOSALEBILL="saleordertosalebill";//订转销
        String ALLOTBILL="allotbill";//调拨单
        String SHOPSALE="shopsale";//销售管理
        String BUYBILL="buybill";//采购单
        String VISITSALE="visitselling";//拜访销售
        String VISITSUMMARY="visitsummary";//拜访日报
        String SALEBACKTOSALEBILL="salebacktosalebill";//退转销
        String BUYBACKBILL="buybackbill";//采购退货单
        String PURCHASEBACKTOPURCHASEBILL="purchasebacktopurchasebill";//退转采
        String TEMPVISITPATROLSHOP="tempvisit";//临时拜访
        String VISITPLANPATROLSHOP="visitplan";//拜访计划
    }
    /**
     * 单据提交方式 草稿 审核 修改
     */
    public interface BillSubmitType {
        // 提交的方式 没有审核过的单 draft 草稿 修改的已审核的单据 modify 审核的单据 audit
        String draft = "draft";// 草稿
        String modify="modify";//修改
        String audit="audit";//审核
        String nomal="nomal";
    }
    /**
     * 检测网络是否连接
     */
    public boolean isNetworkAvailable() {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络连接管理的对象
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // With no active network the call returns null, reported as false. Otherwise the result is
        // whether that network is currently connected.
        if (info == null) {
            return false;
        } else {
            return info.isConnected();
        }
    }

    // 添加Activity到容器中
    public void addActivity(Activity activity) {
        // Removes activities that are already finishing before adding the new one, so closed
        // screens don't pile up. Adding the same activity twice stores it twice.
        for (Iterator<Activity> it = activityList.iterator(); it.hasNext();) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activityList.add(activity);
    }

    /**
     * Casts to ActivitySupportParent, so an index pointing at another Activity type throws
     * ClassCastException. An out-of-range index throws IndexOutOfBoundsException.
     */
    public ActivitySupportParent getActivity(int idex) {
        return (ActivitySupportParent) activityList.get(idex);
    }

    /**
     * Kept in insertion order, so both exit methods finish the oldest tracked activity first.
     */
    private List<Activity> activityList = new LinkedList<Activity>();

    // 释放数据库实例，遍历所有Activity并finish
    public void exit() {
        // Frees the database instance first, then finishes each tracked activity and empties the
        // list.
        SQLiteTemplate.freeDBInstance();
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

    // 遍历所有Activity并finish
    public void exit(int db) {
        // The db argument is not read, and unlike exit() this overload does not call
        // SQLiteTemplate.freeDBInstance.
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

    private static WlbMiddlewareApplication mInstance = null;
    /*firstInstall*/
    private void firstInstall(){
        // On the first run the ever-installed flag is false, so both flags become true. Every
        // later launch finds it true and sets the first-install flag to false, so only the very
        // first launch reports a first install.
        FirstInUtil firstInUtil = new FirstInUtil(this);
        if (!firstInUtil.getEverInstall()) {
            // 首次安装
            firstInUtil.setEverInstall(true);
            firstInUtil.setFirstInstall(true);
        } else {
            firstInUtil.setFirstInstall(false);
        }
    }


    /**
     * 设备android_id
     **/
   public static String deviceid(Context context) {
        // Reads the platform ANDROID_ID setting without caching it, so each call queries the
        // content resolver again.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // xUtils is initialized first, before the context and singleton fields are set.
        x.Ext.init(this);
        context = getApplicationContext();
        mInstance = this;
        firstInstall();
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        // 注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
    }
    public IWXAPI getApi() {
        return api;
    }
    // ------------------单例----------------
    public static WlbMiddlewareApplication getInstance() {
        return mInstance;
    }
    public static Context getContext() {
        return context;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the secondary dex files are loaded before
        // onCreate touches any class that may live in them.
        MultiDex.install(this);
    }


}
