/*
 * Base FragmentActivity that other screens extend to get shared startup, lifecycle fan-out,
 * fragment swapping, toasts, dialogs, request codes and Baidu location. onCreate locks the screen
 * to portrait and notifies the registered LifeCycleCallBack objects. It also registers the
 * activity with the application and resets the shared SQLite instance, then uses
 * WlbMiddlewareApplication.ISPLUGIN to decide how to load the ERP server URL and whether to reopen
 * the system database. The other lifecycle methods forward to the same callback list, and
 * save/restore also carry AppSetting and AppParams through the Bundle. Location runs from
 * initLocation through the permission dispatcher to acessLocation and then WLBLocationListener,
 * which stops the client after one fix and passes a built address to onLocationRecived or
 * onLocateFailed for subclasses to override.
 */
package com.nordenia.wlbmiddleware;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.google.gson.Gson;
import com.nordenia.business.businesscommon.OrderConfigSharePreference;
import com.nordenia.wlbbusinesscommon.baseinfo.model.ImageViewModel;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbmiddleware.bluetooth.MyBluetoothManager;
import com.nordenia.wlbmiddleware.common.AppParams;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.database.SQLiteTemplate;
import com.nordenia.wlbmiddleware.photochooser.ImageBrowseActivity;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.HttpUtils;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;
import com.nordenia.wlbmiddleware.wheelpicker.ChooseTimeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 父窗口基类
 *
 */
@SuppressLint("NewApi")
@RuntimePermissions
public class ActivitySupportParent extends FragmentActivity
{
    /**
     * Time in milliseconds of the last first Back press seen by isDoubleClick; it is static, so
     * every activity of this class shares one double-click window.
     */
    public static long firstTime = 0;
    /**
     * Static handle to the system database, shared by all instances; onCreate sets it to null and
     * reassigns it only in standalone mode, so in plugin mode it stays null.
     */
    protected static SQLiteTemplate sysDb = null;
    /**
     * Static handle used only by getServerConfig, which lazily reopens it when it is null or its
     * database is gone.
     */
    protected static SQLiteTemplate db = null;
    /**
     * Set in onCreate from getApplication(); it is left null if the cast throws, and
     * ApplicationExit and doLogOut call exit() on it directly.
     */
    protected WlbMiddlewareApplication industrytradeApplication;

    /**
     * Request code used when a media chooser returns through onActivityResult.
     */
    public static final int REQUEST_CODE_CHOOSE_MEDIA = 27;

    /**
     * This activity's own manager, set by its createFragment call.
     */
    public FragmentManager fm;

    /**
     * Single reused toast, so a new showToast message replaces the one on screen instead of
     * queueing behind it.
     */
    private Toast mToast;

    /**
     * Codes repeat across these groups (SALE_CUSTOMER and CARSALE_STOCK are both "1"), so a code
     * only has meaning inside the group of screens that compares it.
     */
    public static final String SALE_CUSTOMER = "1";
    public static final String SALE_SALE_DAILY = "1";
    public static final String SALE_DAILY_TO_PRINT = "2";
    public static final String ARREARS_CUSTOMER = "PURCHASE_ARREARS";// 欠款


    /** 结存统计 */
    /** 库存状况 */
    public static final String CARSALE_STOCK = "1";
    /** 销售日报 */
    public static final String CARSALE_SALE_DAILY = "2";
    /** 购货日报 */
    public static final String SHOPPING_STOCK = "3";

    /** 拜访统计 */
    /** 客户信息 */
    public static final String VISIT_CUSTOMER = "2";
    /** 销售日报 */
    public static final String VISIT_SALE_DAILY = "3";
    /** 库存查询 */
    public static final String VISIT_SALE_SEARCH_INVENTORY = "5";
    /**库存查询*/
    public static final String VISIT_STOCK = "2";

    /** 当前模块 */
    /** 库存状况 */
    public static final String BASEBOARD_SEARCH_INVENTORY = "6";

    /**
     * Inventory query code for the warehouse manager screens, beside the visit and baseboard
     * inventory codes above.
     */
    public static final String WAREHOUSE_MANAGER_SEARCH_INVENTORY = "4";

    //区域
    public static final int TO_SELECT_CTYPE = 2;
    //客户等级
    public static final int TO_SELECT_CTYPE_MUTL = 34;

    /**
     * Request code for picking a base class.
     */
    public static final int TO_BASE_CLASS = 27;

    // 查询明细
    public static final int REQUEST_QTYEDIT = 14;


    /**
     * Display titles for the board record lists; unlike the titles below, these have no paired
     * numeric code.
     */
    public static final String ACTIVE_CUSTOMERS_BOARD_ONE = "看板销售记录";
    public static final String ACTIVE_CUSTOMERS_BOARD_TWO = "看板采购记录";

    /** 采订记录 */
    public static final String ACTIVE_CUSTOMERS_TWO = "采订记录";
    /**
     * Each ACTIVE_CUSTOMERS_RES_* number pairs with the title string declared just above it,
     * running from 2 for purchase orders up to 13 for expenses.
     */
    public static final int ACTIVE_CUSTOMERS_RES_TWO = 2;
    /** 采购记录 */
    public static final String ACTIVE_CUSTOMERS_THIRD = "采购记录";
    public static final int ACTIVE_CUSTOMERS_RES_THIRD = 3;
    /** 采退记录 */
    public static final String ACTIVE_CUSTOMERS_FOUR = "采退记录";
    public static final int ACTIVE_CUSTOMERS_RES_FOUR = 4;
    /** 付款记录 */
    public static final String ACTIVE_CUSTOMERS_FIVE = "付款记录";
    public static final int ACTIVE_CUSTOMERS_RES_FIVE = 5;
    /** 请购单记录 */
    public static final String ACTIVE_CUSTOMERS_SIX = "请购记录";
    public static final int ACTIVE_CUSTOMERS_RES_SIX = 6;
    /** 销售记录 */
    public static final String ACTIVE_CUSTOMERS_SEVEN = "销售记录";
    public static final int ACTIVE_CUSTOMERS_RES_SEVEN = 7;
    /** 销订单记录 */
    public static final String ACTIVE_CUSTOMERS_EIGHT = "销订记录";
    public static final int ACTIVE_CUSTOMERS_RES_EIGHT = 8;
    /** 销退记录 */
    public static final String ACTIVE_CUSTOMERS_NINE = "销退记录";
    public static final int ACTIVE_CUSTOMERS_RES_NINE = 9;

    public static final String ACTIVE_CUSTOMERS_TEN = "其他出库记录";
    public static final int ACTIVE_CUSTOMERS_RES_TEN = 10;

    public static final String ACTIVE_CUSTOMERS_ELEVEN = "其他入库记录";
    public static final int ACTIVE_CUSTOMERS_RES_ELEVEN = 11;

    /** 换货记录 */
    public static final String ACTIVE_CUSTOMERS_TWELVE = "换货记录";
    public static final int ACTIVE_CUSTOMERS_RES_TWELVE = 12;
    /** 费用记录 */
    public static final String ACTIVE_CUSTOMERS_THIRTEEN = "费用记录";
    public static final int ACTIVE_CUSTOMERS_RES_THIRTEEN = 13;


    /**
     * Callbacks run in the order they were added; the lifecycle overrides below iterate this list
     * directly.
     */
    protected List<LifeCycleCallBack> mLifeCycleCallBacks = new ArrayList<>();

    /**
     * Lets a helper object follow this activity's lifecycle without subclassing it. Every hook is
     * a no-op, so an implementation overrides only the events it needs. Hooks run after the
     * matching super call, except onDestroy, which runs before super.onDestroy.
     */
    public static abstract class LifeCycleCallBack {

        protected void onCreate(Bundle savedInstanceState) {}

        protected void onStart() {}

        protected void onResume() {}

        protected void onPause() {}

        protected void onStop() {}

        protected void onDestroy() {}

        protected void onSaveInstanceState(Bundle outState) {}

        protected void onRestoreInstanceState(Bundle savedInstanceState) {}

    }

    /**
     * Maps a bill type key to its Chinese display name; keys other than the four cases return the
     * empty string, and a null key throws NullPointerException from the string switch.
     */
    protected String getBillVchName(String billvchtype){
        String billvchname = "";
        switch (billvchtype){
            case "saleorderbill": billvchname = "销售订单";
                break;
            case "salebill": billvchname = "销售单";
                break;
            case "salebackbill": billvchname = "销售退货单";
                break;
            case "receiptbill": billvchname = "收款单";
                break;
        }
        return billvchname;
    }

    /**
     * 按单据类型码取单据名，如 11 为销售单
     */
    protected String getBillVchName(int vchtype){
        // Converts the numeric code to a string, converts that to a bill type key and reuses the
        // switch above, so any key outside its four cases yields "".
        return getBillVchName(com.nordenia.wlbcore.constants.BillType.BillTypeComFunc.vchtypeConvertToBillType(String.valueOf(vchtype)));
    }



    /**
     * Back is ignored once the activity is finishing, so a late press during a finish() already
     * under way does not reach super.onBackPressed again.
     */
    @Override
    public void onBackPressed() {
        if (!isFinishing()) {
            super.onBackPressed();
        }
    }

    /**
     * Null is rejected with a RuntimeException. Duplicates are not checked, so a callback added
     * twice fires twice. A callback added after onCreate has run never receives onCreate.
     */
    public void addLifeCycleCallBack(LifeCycleCallBack lifeCycleCallBack) {
        if (lifeCycleCallBack == null) {
            throw new RuntimeException("lifeCycleCallBack can not be null");
        }
        mLifeCycleCallBacks.add(lifeCycleCallBack);
    }

    /**
     * Order matters here: callbacks see onCreate before mContext is set, and afterCreate runs
     * before the server URL and sysDb are set up. An afterCreate override therefore sees sysDb as
     * null and may see a stale ERPSERVERURL.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onCreate(savedInstanceState);

        }
        mContext = this;
        // getConfig and setConfig depend on this object, so they work only after onCreate.
        configSharePreference = new OrderConfigSharePreference(this);
        try {
            industrytradeApplication = (WlbMiddlewareApplication) getApplication();
            industrytradeApplication.addActivity(this);
        } catch (Exception ex) {
            industrytradeApplication = null;
        }
        // Frees any open database instance, so each new activity starts from a fresh handle; sysDb
        // is cleared to match and reopened below only in standalone mode.
        SQLiteTemplate.freeDBInstance();
        sysDb = null;
        afterCreate();
        if (!WlbMiddlewareApplication.ISPLUGIN) {// 独立的程序，没有插件接入
            // An empty OPERATORID is taken to mean the app was started from another program, so
            // the server URL is read back from the saved preference file instead of memory.
            if (WlbMiddlewareApplication.OPERATORID.equals("")) {// 从另一个程序启动
                util = new SharePreferenceUtil(mContext, "saveFileName_wlb");
                setWlbMiddlewareApplicationFromShare(util);
            }
            sysDb = SQLiteTemplate.getSysDBInstance();
        } else {// 作为插件接入，一直能取得WlbMiddlewareApplication的值
            initWlbMiddlewareApplication();
        }
        // getActionBar() is null for themes without an action bar, so the home arrow is only
        // enabled when one exists.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true); // 添加返回箭头
        }
    }

    /**
     * Repeats the onCreate setup steps, except super.onCreate and creating configSharePreference,
     * and is marked as needing storage and phone-state permissions, so the dispatcher runs it only
     * once those are granted.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void applyPermission(Bundle savedInstanceState){
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onCreate(savedInstanceState);

        }
        mContext = this;
        try {
            industrytradeApplication = (WlbMiddlewareApplication) getApplication();
            industrytradeApplication.addActivity(this);
        } catch (Exception ex) {
            industrytradeApplication = null;
        }
        SQLiteTemplate.freeDBInstance();
        sysDb = null;
        afterCreate();
        if (!WlbMiddlewareApplication.ISPLUGIN) {// 独立的程序，没有插件接入
            if (WlbMiddlewareApplication.OPERATORID.equals("")) {// 从另一个程序启动
                util = new SharePreferenceUtil(mContext, "saveFileName_wlb");
                setWlbMiddlewareApplicationFromShare(util);
            }
            sysDb = SQLiteTemplate.getSysDBInstance();
        } else {// 作为插件接入，一直能取得WlbMiddlewareApplication的值
            initWlbMiddlewareApplication();
        }
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true); // 添加返回箭头
        }
    }
    /**
     * Returns the app's meta-data string stored under the Baidu API key name. It returns null when
     * context is null, when the package lookup throws NameNotFoundException, or when the entry is
     * absent.
     */
    public static String getMetaValue(Context context, String metaKey) {
        String key = "com.baidu.lbsapi.API_KEY";
        Bundle metaData = null;
        String apiKey = null;
        if (context == null) {

            return null;
        }

        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                apiKey = metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return apiKey;
    }
    /**
     * An empty or missing value becomes 0, e.g. no row for the name gives "" and then 0. A
     * non-numeric stored value makes Integer.parseInt throw NumberFormatException.
     */
    protected Integer getServerConfigByInteger(String name) {
        String result = getServerConfig(name);
        result = result.equals("") ? "0" : result;
        return Integer.parseInt(result);
    }

    /**
     * Reads one value column from t_sys_serverconfig by name through the shared static db,
     * reopening it if needed. A missing row comes back as null and is turned into "", so callers
     * never see null.
     */
    private String getServerConfig(String name) {
        if (db == null || db.getDatabase() == null) {
            db = SQLiteTemplate.getSysDBInstance();
        }
        String sql = "select [value] from t_sys_serverconfig where name = ?";
        String key = db.queryForObject(new SQLiteTemplate.RowMapper<String>() {
            public String mapRow(Cursor cursor, int index) {
                return cursor.getString(cursor.getColumnIndex("value"));
            }
        }, sql, new String[] { name });
        key = key == null ? "" : key;
        return key;
    }

    /**
     * True when the value parses as "true" (case-insensitive) or is exactly "1"; anything else,
     * including a missing row, gives false.
     */
    protected Boolean getServerConfigByBoolean(String name) {
        String result = getServerConfig(name);
        return Boolean.parseBoolean(result) || result.equals("1") ? true
                : false;
    }

    protected void onStart() {
        super.onStart();
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onStart();
        }
    }

    /**
     * Hook for subclasses, called during onCreate before server URL loading and sysDb setup.
     */
    protected void afterCreate() {

    }

    protected void onResume() {
        super.onResume();
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onResume();
        }
    }

    protected void onPause() {
        super.onPause();
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onPause();
        }
    }

    protected void onStop() {
        super.onStop();
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onStop();
        }
    }

    /**
     * AppSetting and AppParams are static state that would be lost if the process were killed.
     * Saving them here, before the callbacks, lets onRestoreInstanceState put them back in the
     * same order.
     */
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppSetting.getAppSetting().saveToBundle(outState);
        AppParams.saveParams(outState);
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onSaveInstanceState(outState);
        }
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        AppSetting.getAppSetting().restoreFromBundle(savedInstanceState);
        AppParams.restoreParams(savedInstanceState);
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Swaps the fragment and pushes the change onto the back stack, so Back restores the previous
     * fragment.
     */
    public void changeFragment(Fragment f) {
        changeFragment(f, false);
    }

    /**
     * Replaces the content without a back stack entry; use it for the first fragment.
     */
    public void initFragment(Fragment f) {
        changeFragment(f, true);
    }

    /**
     * The layout must hold R.id.content_frame, which changeFragment targets. This method is also
     * where fm gets assigned.
     */
    public void createFragment(Fragment f) {
        // 加载最基本的页面内容
        setContentView(R.layout.activity_fragementparent);// Activity内容
        // 设fragmentManager
        fm = getSupportFragmentManager();
        // 初始页面
        initFragment(f);
    }

    /**
     * Uses this activity's fm, so createFragment must have run first. Otherwise fm is null and this
     * throws. An init call is not added to the back stack, so Back does not return to an empty
     * container. commitAllowingStateLoss avoids the IllegalStateException thrown after
     * onSaveInstanceState, but the change may be lost if the activity is then recreated.
     */
    public void changeFragment(Fragment f, boolean init) {
        // 加载Fragment
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame, f); // 替换content_frame中的fragment
        if (!init)
            ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    // //////////// 公共业务层操作结束//////////////
    protected Context mContext = null;

    private View toolbarView;

    /**
     * Only the action bar home arrow is handled: it finishes the activity and then still passes
     * the item to super, since the case has no break.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 如果该程序作为插件接入时，在onCreate中需要执行该函数,把WlbMiddlewareApplication的值从另一个程序中赋值过来
     */
    private void initWlbMiddlewareApplication() {
        // 加载目标应用的context
        Context otherContext;
        try {
            // If the com.nordenia.wlbmiddleware package is not installed, the exception is logged and
            // the server URL keeps its current value.
            otherContext = mContext.createPackageContext("com.nordenia.wlbmiddleware",
                    CONTEXT_IGNORE_SECURITY | CONTEXT_INCLUDE_CODE);
            // Reads the preference file named saveFileName_wlb belonging to the other package, not
            // this one, so plugin mode sees the host app's saved server URL.
            util = new SharePreferenceUtil(otherContext, "saveFileName_wlb");
            setWlbMiddlewareApplicationFromShare(util);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    // ///////////////// ----SharePrence 方法-------////////////////

    /**
     * 登陆类属性配置文件接口对象
     */
    private SharePreferenceUtil util;

    /** 设置ERP服务器URL */

    private void setWlbMiddlewareApplicationFromShare(SharePreferenceUtil util) {
        // Only the ERP server URL is copied from preferences into the static application field; no
        // other login values are restored here.
        WlbMiddlewareApplication.ERPSERVERURL = util.ERPServerURL();
    }

    /**
     * 获取string.xmlstring 字符串
     *
     * @return
     */
    public String getRString(int id) {
        // Uses mContext, so it works only after onCreate has assigned it.
        return mContext.getResources().getString(id);
    }

    /**
     * 提示是否程序退出
     */
    protected void isExit() {
        // The confirm button calls System.exit(0), which ends the whole process at once without
        // finishing activities or running their onDestroy; cancel just closes the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle(getRString(R.string.confirm_out))
                .setNeutralButton(
                        getRString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                System.exit(0);
                            }
                        })
                .setNegativeButton(
                        getRString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
    }

    /**
     * 进程退出
     */
    protected void ApplicationExit() {
        industrytradeApplication.exit();
    }

    /**
     * 注销登录
     */
    protected void doLogOut() {
        MyBluetoothManager.destroy();
        NotificationManager notificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        NotificationManager nm = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        industrytradeApplication.exit();
    }
    /**
     * Static form of the logout steps for callers that have only a Context and the application,
     * such as fragments.
     */
    protected static void doFragmentLogOut(Context ctx,WlbMiddlewareApplication app) {
        MyBluetoothManager.destroy();
        NotificationManager notificationManager = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        app.exit();
    }

    /**
     * Reuses mToast when present, updating its text and duration, so repeated calls show one toast
     * rather than a stack of them.
     */
    public void showToast(String text, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, text, duration);
        } else {
            mToast.setText(text);
            mToast.setDuration(duration);
        }
        mToast.show();
    }

    public void showToast(Integer resId, int duration) {
        showToast(mContext.getString(resId), duration);
    }

    public void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * The Integer parameter is treated as a string resource id and resolved through mContext.
     */
    public void showToast(Integer text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * 跳转到网络设置界面
     *
     * @param mContext
     *            上下文
     */
    protected void toast(final Context mContext) {
        AlertDialog networkReachable = new AlertDialog.Builder(mContext)
                .setTitle(R.string.prompt).setMessage(R.string.nonetwork)
                .setPositiveButton(R.string.open,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(
                                        Settings.ACTION_WIRELESS_SETTINGS);
                                startActivity(intent);
                            }
                        })
                .setNegativeButton(R.string.cancel, null).create();
        networkReachable.show();
    }

    /**
     * 判断网络是否连接
     *
     * @param context Context对象
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if(manager != null){
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 关闭键盘事件
     */
    protected void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Returns the application singleton, not the industrytradeApplication field, so it still works
     * when the cast in onCreate failed.
     */
    public WlbMiddlewareApplication getWlbMiddlewareApplication() {
        return WlbMiddlewareApplication.getInstance();
    }

    private OrderConfigSharePreference configSharePreference;

    /**
     * Reads a saved order config string through configSharePreference, which onCreate creates.
     */
    private String getConfig(String key) {
        return configSharePreference.getOrderConfigString(key);
    }

    protected void setConfig(String key, String value) {
        configSharePreference.saveOrderConfigInfo(key, value);
    }

    /**
     * Looks only at the single most recent task; returns true when its top activity belongs to
     * another package, and false when the list is empty.
     */
    protected boolean isApplicationBroughtToBackground() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(getPackageName())) {
                return true;
            }
        }
        return false;
    }

    // 进入桌面
    private void toLock() {
        Intent intent = new Intent();
        this.startActivity(intent);
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * True only when the top activity of the most recent task is exactly this activity's
     * component.
     */
    protected boolean isLockScreen() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.equals(this.getComponentName())){
                return true;
            }
        }
        return false;
    }

    /**
     * The keyboard is hidden and callbacks notified before super.onDestroy, while the activity is
     * still intact.
     */
    @Override
    protected void onDestroy() {
        ComFunc.hideKeyboard(this);
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onDestroy();
        }
        super.onDestroy();
    }

    /** 再按后退键 */
    public static boolean isDoubleClickToBack(Context ctx) {
        return isDoubleClick(ctx, ctx.getResources().getString(R.string.doubleclick_to_exit));
    }

    /** 双击事件 */
    public static boolean isDoubleClick(Context ctx,String toastText) {
        if (System.currentTimeMillis() - firstTime > 2000) {
            Toast.makeText(ctx, toastText,
                    Toast.LENGTH_SHORT).show();
            firstTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }

    }
    /**
     * When external storage is not in the MEDIA_MOUNTED state, this shows a toast on the
     * application context and exits the app through the application object.
     */
    protected void sdExists(){
        String state = Environment.getExternalStorageState();
        if(! state.equals(Environment.MEDIA_MOUNTED)){
            Toast.makeText(WlbMiddlewareApplication.getInstance(), getResources().getString(R.string.sdcard_uninstalled), Toast.LENGTH_SHORT).show();
            WlbMiddlewareApplication.getInstance().exit();
        }
    }

    /**
     * 选择日期
     * @param defaultdate
     */
    protected void SelectDate(String defaultdate) {
        Intent intent = new Intent((Activity) mContext, ChooseTimeActivity.class);
        intent.putExtra("default", defaultdate);
        this.startActivityForResult(intent, TO_SELECT_DATE);

    }

    /**
     * 条码扫描
     */
    protected void toBarCodeScan(String flog,String prompt) {
        if(flog.equals("")){
            flog="条码扫描";
        }
        if(prompt.equals("")){
            prompt="条码";
        }
        Intent intent = new Intent();
        intent.putExtra("flog", flog);//标题
        intent.putExtra("prompt", prompt);//提示内容
        intent.putExtra("showBottomPtypeView", false);//是否显示商品搜索控件
        intent.setClass(mContext, WlbScanActivity.class);
        startActivityForResult(intent, TO_GET_BARCODE_OR_PTYPE);
    }

    /**
     * Request codes for startActivityForResult, read back in subclasses' onActivityResult. Some
     * values appear more than once, so screens that share a value must not both be pending in the
     * same activity.
     */
    public static final int TO_SELECT_DEPARTMENT = 6;
    public static final int TO_SELECT_BLOCKNO = 23;
    public static final int TO_SELECT_PTYPEPRICE = 17;
    public static final int TO_SCAN = 19;
    public static final int TO_DEFINE_CAMERA = 20;
    public static final int TO_SELECT_REQWTYPE = 8;// 请货仓库
    public static final int TO_SELECT_STOCK = 5;// 仓库
    public static final int TO_SELECT_PTYPE = 1;// 商品
    public static final int TO_SELECT_BTYPE = 3;// 供应商
    public static final int TO_SELECT_BCTYPE = 4;// 客户
    public static final int TO_SELECT_EMPLOYEE = 7;// 请货员工
    public static final int TO_SELECT_BILLPTYPE = 9;// 单据商品参照
    public static final int TO_SELECT_ATYPE = 10;// 二级仓库

    public static final int TO_SELECT_OPERATOR = 30;// 经手人
    public static final int TO_SELECT_VISIT_ITEM = 31;// 联系客户
    public static final int TO_ADD_VISIT_PLAN = 35;// 增加拜访计划
    public static final int TO_SELECT_INKTYPE = 32;///入库方式
    public static final int TO_SELECT_OUT_TO_TYPE = 32;///转出方式
    public static final int TO_SELECT_OUTKTYPE = 33;///出库方式
    public static final int TO_SELECT_IN_TO_TYPE = 33;////转入方式

    public static final int TO_SELECT_STYPE = 11;//物流
    public static final int TO_SELECT_REQDTYPE = 29;//工作流

    //点击调库存
    public static final int TO_SELECT_RECEIPTSTOCK = 26;//入库仓库
    public static final int TO_BASE_BRAND_TYPE = 26;//品牌型号
    public static final int TO_SELECT_CARSTOCK = 29;//库存状况
    public static final int TO_SELECT_BASECLASS = 16;//品牌型号
    public static final int TO_BASE_STOCK = 28;//库存查询
    /**
     * Request code for picking a position.
     */
    protected static final int TO_SELECT_POSITION=18;//定位
    protected static final int TO_ACCESS_CAMERA = 24;
    protected static final int TO_ACCESS_STORAGE = 25;

    protected static final int REQUEST_TO_SELECT_SN = 28;
    protected static final int TO_SELECT_CUSTOMERCLASS = 22;
    protected static final int TO_SYSTEM_CAMERA = 21;
    protected static final int TO_SELECT_DATE = 15;
    protected static final int TO_EDIT_DETAIL = 12;
    public static final int TO_GET_BARCODE_OR_PTYPE= 13;

    /**
     * Posts {"ptypeid": id} as the json form field to getptypeimagelist. On success it parses the
     * reply into ImageViewModel, collects each image URL in order and opens ImageBrowseActivity at
     * the first image. On a network error it shows a toast.
     */
    public void getPtypeImageList(String ptypeid){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("ptypeid",ptypeid);
        }catch (JSONException e){
            e.printStackTrace();
        }
        Log.e("result","result = " + jsonObject.toString());
        HttpUtils.httpERPPostObject(this, "getptypeimagelist", new String[]{"json"},
                new String[]{jsonObject.toString()}, R.string.text_loading, -1, new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {
                    @Override
                    public void doHttpSucess(JSONObject result) {
                        Log.e("result","result = " + result);
                        try {
                            Intent intent = new Intent(mContext, ImageBrowseActivity.class);
                            ArrayList<String> imagepaths = new ArrayList<>();
                            // A reply that Gson cannot map, or one with no json list, throws here;
                            // the catch prints the error and no browser opens.
                            ImageViewModel model = new Gson().fromJson(result.toString(),ImageViewModel.class);
                            for(int i = 0;i<model.getJson().size();i++){
                                imagepaths.add(model.getJson().get(i).getImgurl());
                            }
                            intent.putExtra("photopaths", imagepaths);
                            intent.putExtra("index", 0);
                            // FLAG_ACTIVITY_NEW_TASK is set on this intent before startActivity,
                            // so the image browser launches in a new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new HttpAsyncTaskBase.OnHttpErroListener() {
                    @Override
                    public void doHttpError() {
                        ToastUtil.showMessage(mContext,R.string.getptypeimagelist_error_msg);
                    }
                }, false);
    }


    /**
     * Handles one fix per start: the client is stopped and dropped on the first callback, so the
     * 20-second scan span in acessLocation never delivers a second update.
     */
    protected class WLBLocationListener implements BDLocationListener{

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            mLocationClient.stop();
            // Clearing the reference makes the next acessLocation call build and configure a fresh
            // client.
            mLocationClient = null;
            if(bdLocation == null){
                onLocateFailed();
                return;
            }
            // Joins province, city, district, street and street number with no separators, each
            // passed through ComFunc.convertNull. For example "Guangdong", "Shenzhen", "Nanshan",
            // "Keyuan Rd" and "10" give "GuangdongShenzhenNanshanKeyuan Rd10".
            Address address = bdLocation.getAddress();
            String addr = ComFunc.convertNull(address.province) + ComFunc.convertNull(address.city)
                    + ComFunc.convertNull(address.district) + ComFunc.convertNull(address.street)
                    + ComFunc.convertNull(address.streetNumber);
            // An empty joined address is reported as a failure, even when coordinates were
            // received.
            if(TextUtils.isEmpty(addr)){
                onLocateFailed();
                return ;
            }
            // Appends the name of the first point of interest, if any, with no separator, e.g.
            // "…Keyuan Rd10" plus "Tower" becomes "…Keyuan Rd10Tower".
            List<Poi> pois = bdLocation.getPoiList();
            if(pois != null && pois.size() > 0){
                addr += pois.get(0).getName();
            }
            onLocationRecived(bdLocation, addr);
        }
    }
    //<editor-fold desc="LOC---Initiated and Override">
    protected LocationClient mLocationClient = null;

    protected BDLocationListener locationListener = new WLBLocationListener();

    /**
     * Default only prints the address; subclasses override it to use the location and text.
     */
    protected void onLocationRecived(BDLocation bdLocation, String address){
        System.out.println(address);
    }

    /**
     * Default only prints a message; subclasses override it to react to a null location or an
     * empty address.
     */
    protected void onLocateFailed(){
        System.out.println("失败了");
    }
    /** 定位*/
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void acessLocation(){
        if(mLocationClient == null) {
            mLocationClient = new LocationClient(this);
            mLocationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();
            option.setAddrType("all");
            //可选，设置是否需要地址描述
            option.setIsNeedLocationDescribe(true);
            //可选，设置是否需要POI列表
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //设置坐标类型
            option.setCoorType("bd09ll");
            // Asks for an update every 20000 ms, though the listener stops the client after the
            // first one.
            option.setScanSpan(20000);
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            mLocationClient.setLocOption(option);

        }
            mLocationClient.start();
    }
    /**
     * 第一次被拒, 再次允许
     *
     * @param request its the instance of PermissionRequest
     */
    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationaleDialog(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("无权限无法使用该功能")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed(); //触发执行上面的方法
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    /**
     * 多次拒绝后回调
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    void showLimitDenied() {
        Toast.makeText(this, "未获取到权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * 不再提示权限时的展示对话框
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    void showNeverAsk() {
        Toast.makeText(this, "未获取到权限，请到设置中开启权限", Toast.LENGTH_SHORT).show();

    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result goes to the generated dispatcher once; its request code picks the location
        // or the storage and phone-state flow.
        ActivitySupportParentPermissionsDispatcher
                .onRequestPermissionsResult(
                        this,
                        requestCode,
                        grantResults);

    }
    /**
     * Goes through the permission dispatcher: acessLocation runs directly when location permission
     * is already granted; otherwise the rationale dialog or the system request comes first.
     */
    protected void initLocation(){
        ActivitySupportParentPermissionsDispatcher.acessLocationWithPermissionCheck(this);
    }
    /**
     * Same as initLocation; subclasses can call either name.
     */
    protected void initLocationAndStart(){
        initLocation();
    }

    /**
     * Calls acessLocation directly, without the permission check that initLocation goes through.
     */
    protected void requestLocClick(){
        acessLocation();

    }

    /**
     * 版本过低提示
     */

    public void levelTooOld(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("版本过低,请升级")
                .setIcon(R.drawable.ic_launcher)
                .setMessage("")
                .setPositiveButton("升级",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.create().show();
    }


    //</editor-fold>
}
