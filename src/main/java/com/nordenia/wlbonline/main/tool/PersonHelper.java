/*
 * Logs the user out and resets local app state. logOut stops the sign-in service and push, posts a
 * "logout" request to the ERP server and sets "iscloud" to "true". It then calls clearCache(true),
 * which wipes the app parameters except the company info, clothing-cloud and user name values.
 * clearCache also closes tracked activities, drops the printer instances, stops the robot wake-up
 * service, runs the optional callback and returns to the login screen. The context given to the
 * constructor is cast to ActivitySupportParent and Activity, so it must be such an activity.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;
import android.content.Context;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.jpush.JPushCommon;
import com.nordenia.wlbonline.main.activity.LoginActivity;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.zalderex.service.RobotWakeUpService;

/**
 * 个人信息模块调用帮助类
 */
public class PersonHelper {
    Context mContext = null;
    /**
     * Optional; null when the single-argument constructor is used, in which case clearCache skips
     * the callback.
     */
    PersonHelperCallBack mCallback;

    public PersonHelper(Context mContext, PersonHelperCallBack callBack) {
        this.mContext = mContext;
        this.mCallback = callBack;
    }

    public PersonHelper(Context mContext) {
        this.mContext = mContext;
        mCallback = null;
    }

    /**
     * Any exception is swallowed. If logoutOtherService throws, for example because the context is
     * not an ActivitySupportParent, clearCache never runs and the cached data stays.
     */
    public void logOut() {
        try {
            logoutOtherService();
            clearCache(true);
        } catch (Exception e) {
        }
    }

    public void logoutOtherService() {
        SigninService.actionStop(mContext);
        JPushCommon.init(mContext).stopJPush();

        // The cast to ActivitySupportParent fails with ClassCastException for any other context
        // type.
        LiteHttp.with((ActivitySupportParent) mContext)
                .method("logout")
                .erpServer()
                .doNotUseDefaultDialog()
                .post();

        AppConfig.getAppParams()
                .setValueWithoutApply("iscloud", "true")
                .apply();
    }

    public void clearCache(boolean needRestartApp) {
        BillCommon.clearBillInfo();
        //清空用户的缓存信息

        String oldCompanyInfo = AppConfig.getAppParams().getValue("companyinfo");
        // These three values are read before clear(), so they survive the wipe and are written
        // back below.
        String oldClothingcloud = AppConfig.getAppParams().getValue("clothingcloud");
        String oldLoginName = AppConfig.getAppParams().getValue("username");
        // Removes every app parameter, including queryversion, which MenuQuery reads.
        AppConfig.getAppParams().clear();

        AppConfig.getAppParams()
                .setValueWithoutApply("companyinfo", oldCompanyInfo)
                .apply();

        AppConfig.getAppParams()
                .setValueWithoutApply("clothingcloud", oldClothingcloud)
                .apply();

        AppConfig.getAppParams()
                .setValueWithoutApply("username", oldLoginName)
                .apply();


        // Tracked activities are removed here, and exit() is called only after the printers and
        // robot service are released.
        ActivityManager.getInstance().delActivities();

        //将打印机实例置空
        if (null != SampleApplicationLike.sBluetoothSPP) {
            // Both printer instances are shared statics; they are nulled here.
            SampleApplicationLike.sBluetoothSPP = null;
        }
        if (null != SampleApplicationLike.ubxPrinter) {
            SampleApplicationLike.ubxPrinter = null;
        }
        RobotWakeUpService.actionStop(mContext);

        ActivityManager.getInstance().exit();

        // The callback runs after exit() and before the login screen is started.
        if (null != mCallback) {
            mCallback.beforeLogin();
        }

        if (needRestartApp) {
            // Requires mContext to be an Activity; clearCache(false) leaves navigation to the
            // caller.
            LoginActivity.start((Activity) mContext);
        }
    }

    public interface PersonHelperCallBack {
        void beforeLogin();
    }
}
