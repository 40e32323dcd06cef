/*
 * Reports this device's push registration ID to a server through LiteHttp, and sends push requests
 * through the same server. startJPush starts the push SDK and reports the ID at once if one
 * exists. Otherwise it registers an inner receiver for REGISTER_SUCCESS_ACTION, which reports the
 * ID when that broadcast arrives. Every report ends in one SharedPreferences slot: response code 0
 * clears it, any other outcome stores the reported ID, and retryPendingRegIdIfNeeded resends what
 * the slot holds.
 */
package com.nordenia.wlbcore.tools.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 极光推送辅助工具类
 */

public class JPushCommon {

    /**
     * Set by init. It decides whether LiteHttp gets an activity, and it is the context used for
     * preferences and for the receiver.
     */
    public Context mContext;
    public static final String REGISTER_SUCCESS_ACTION = "com.nordenia.wlbmiddleware.register_success";

    /**
     * A single slot: a newer failed report overwrites an older pending ID.
     */
    private static final String SP_NAME = "wlb_jpush_prefs";
    private static final String KEY_PENDING_REGID = "pending_regid_to_report";

    /**
     * regIdToServer ties its request to this context when it is an activity; any other context (a
     * receiver's) sends it without one.
     */
    public static JPushCommon init(Context context) {
        JPushCommon jPushCommon = new JPushCommon();
        jPushCommon.mContext = context;
        return jPushCommon;
    }

    //开启极光推送
    public void startJPush() {
        JPushInterface.init(mContext.getApplicationContext());
        if (JPushInterface.isPushStopped(mContext)) {
            JPushInterface.resumePush(mContext);
        }
        String regId = JPushInterface.getRegistrationID(mContext);
        if (!StringUtils.isNullOrEmpty(regId)){
            // When the ID is already known it is reported now and no receiver is registered, which
            // leaves mMessageReceiver null.
            regIdToServer(regId);
        }else {
            //注册广播接收器.
            mMessageReceiver = new RegisterSuccessReceiver();
            IntentFilter filter = new IntentFilter();
            //设置最优先
            filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            filter.addAction(REGISTER_SUCCESS_ACTION);
            mContext.registerReceiver(mMessageReceiver, filter);
        }

    }

    //关闭极光推送(注销时，设备推送id至空值)
    public void stopJPush() {
        // If this empty report fails, it is cached as empty and replaces any older pending ID.
        // retryPendingRegIdIfNeeded then treats the slot as holding nothing to resend.
        regIdToServer("");
        // Unregistering throws if no receiver was ever registered, or if it already unregistered
        // itself; that exception is ignored.
        try {
            if (mContext!=null){
                mContext.unregisterReceiver(mMessageReceiver);
            }
        }catch (Exception e){
        }
    }

    //推送到服务器
    public void regIdToServer(final String regId){
        // An activity context is passed to LiteHttp.with; receivers and other contexts use the
        // no-argument form. The company, operator and database values are read from AppConfig at
        // call time.
        try {
            (mContext instanceof FragmentActivity ? LiteHttp.with((FragmentActivity) mContext) : LiteHttp.with())
                    .server(ConstValue.WLBJPUSHSERVERURL)
                    .setSignKey("YOUR_SIGN_KEY")
                    .method("rigisterjiguangid")
                    .doNotUseDefaultDialog()
                    .jsonParam("regid", regId)
                    .jsonParam("company", AppConfig.getAppParams().getValue("companyinfo"))
                    .jsonParam("operatorid", AppConfig.getAppParams().getValue("operatorid"))
                    .jsonParam("dbname", AppConfig.getAppParams().getValue("dbname"))
                    .jsonParam("fromdevice", "android")
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String message, String data, JSONObject allData) {
                            // Only code 0 counts as reported. A non-zero code, a negative code
                            // through the second listener, a network failure, or a throw while
                            // building the request all leave regId pending.
                            if (code == 0) {
                                // 上报成功，清除待重试标记
                                clearPendingRegId(mContext);
                            } else {
                                // 服务端返回非0码（业务失败），缓存待重试，等待连接重连后补偿
                                cachePendingRegId(mContext, regId);
                            }
                        }
                    })
                    .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                        @Override
                        public void onCodeLessZero(int errorCode, String message) {
                            // 响应但 code < 0，缓存待重试，等待连接重连后补偿
                            cachePendingRegId(mContext, regId);
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception error) {
                            // 网络异常/请求未成功，缓存待重试
                            cachePendingRegId(mContext, regId);
                        }
                    })
                    .post();
        }catch (Throwable t){
            // 请求构造或发送过程中出现异常，缓存待重试
            cachePendingRegId(mContext, regId);
        }
    }

    /**
     * 缓存待上报的 RegistrationId
     */
    private static void cachePendingRegId(Context context, String regId) {
        // With a null context nothing is stored, and the ID is not kept for a retry.
        if (context == null) {
            return;
        }
        try {
            // The application context is used, so the slot is the same whichever activity or
            // receiver calls. A null ID becomes "", which a later retry skips.
            context.getApplicationContext()
                    .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putString(KEY_PENDING_REGID, regId == null ? "" : regId)
                    .apply();
        } catch (Throwable ignored) {
        }
    }

    /**
     * 清除待上报的 RegistrationId（上报成功时调用）
     */
    private static void clearPendingRegId(Context context) {
        if (context == null) {
            return;
        }
        try {
            context.getApplicationContext()
                    .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .remove(KEY_PENDING_REGID)
                    .apply();
        } catch (Throwable ignored) {
        }
    }

    /**
     * 推送连接上后调用，补偿上报之前失败的 RegistrationId
     */
    public static void retryPendingRegIdIfNeeded(Context context) {
        if (context == null) {
            return;
        }
        try {
            String pending = context.getApplicationContext()
                    .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                    .getString(KEY_PENDING_REGID, "");
            if (StringUtils.isNullOrEmpty(pending)) {
                return;
            }
            // This uses a fresh instance on the given context. From a receiver that context is not
            // a FragmentActivity, so LiteHttp runs without one, and the outcome clears or rewrites
            // the slot again.
            init(context).regIdToServer(pending);
        } catch (Throwable ignored) {
        }
    }

    //推送消息
    public static void postNotification(Context context, String filterStr, String title, String content) {
        // The context must be an ActivitySupportParent; any other context fails the cast before
        // anything is sent. No listeners are set, so failures here are not cached or retried.
        LiteHttp.with( (ActivitySupportParent) context)
                .server(ConstValue.WLBJPUSHSERVERURL)
                .setSignKey("YOUR_SIGN_KEY")
                .method("pushnoticetojiguangserver")
                .doNotUseDefaultDialog()
                .jsonParam("id", filterStr)
                .jsonParam("title", title)
                .jsonParam("comment", content)
                .jsonParam("company", AppConfig.getAppParams().getValue("companyinfo"))
                .jsonParam("dbname", AppConfig.getAppParams().getValue("dbname"))
                .jsonParam("fromdevice", "android")
                .post();

    }


    /**
     * Non-null only after startJPush took the receiver branch.
     */
    RegisterSuccessReceiver mMessageReceiver;

    public class RegisterSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The ID is reported only when the incoming intent resolves to at least one registered
            // receiver.
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            final boolean allowBroadcast = resolveInfos != null && !resolveInfos.isEmpty();
            if(allowBroadcast){
                context.unregisterReceiver(mMessageReceiver);
                // The ID is read again from the SDK, because the broadcast from
                // JPushReceiver.onRegister carries no extras.
                regIdToServer(JPushInterface.getRegistrationID(mContext));
            }
        }

    }

}
