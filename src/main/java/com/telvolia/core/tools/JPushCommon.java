/*
 * Registers the device with the JPush SDK and reports its registration ID to a backend over
 * LiteHttp. startJPush uploads an ID that already exists, or otherwise registers
 * RegisterSuccessReceiver and uploads once the success broadcast arrives. stopJPush posts an empty
 * ID and then stops push. Every call uses the Context stored by init, and regIdToServer casts it
 * to ActivitySupportParent.
 */
package com.telvolia.core.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;

import cn.jpush.android.api.JPushInterface;

import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;

import java.util.List;

public class JPushCommon {

    public static final String REGISTER_SUCCESS_ACTION = "com.nordenia.wlbmiddleware.register_success";
    /**
     * Assigned only when no registration ID existed at start, so that the receiver can unregister
     * itself through this reference.
     */
    RegisterSuccessReceiver mMessageReceiver;

    public Context mContext;


    public static JPushCommon init(Context context) {
        JPushCommon mJPushTools = new JPushCommon();
        mJPushTools.mContext = context;
        return mJPushTools;
    }

    public void startJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(mContext);

        if (JPushInterface.isPushStopped(mContext)) {
            JPushInterface.resumePush(mContext);
        }
        // An empty ID means the SDK has not finished registering yet, so the upload waits for the
        // broadcast instead.
        String jpushId = JPushInterface.getRegistrationID(mContext);
        if (!StringUtils.isNullOrEmpty(jpushId)) {
            regIdToServer(jpushId);
        } else {
            mMessageReceiver = new RegisterSuccessReceiver();
            IntentFilter filter = new IntentFilter();
            filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            filter.addAction(REGISTER_SUCCESS_ACTION);
            mContext.registerReceiver(mMessageReceiver, filter);
        }
    }

    public void stopJPush() {
        // An empty regid is posted before push is stopped, which replaces whatever ID was last
        // sent.
        regIdToServer("");
        JPushInterface.stopPush(mContext);
    }

    public void regIdToServer(String RegistrationID) {
        // Precondition: mContext must be an ActivitySupportParent, or the cast throws
        // ClassCastException. Company, operator and database name are read from AppConfig on each
        // call, and the default dialog is turned off.
        LiteHttp.with((ActivitySupportParent) mContext).server(ConstValue.WLBJPUSHSERVERURL)
                .setSignKey("YOUR_SIGN_KEY").method("rigisterjiguangid")
                .doNotUseDefaultDialog().jsonParam("regid", RegistrationID)
                .jsonParam("company", AppConfig.getAppParams().getValue("COMPANYINFO"))
                .jsonParam("operatorid", AppConfig.getAppParams().getValue("OPERATORID"))
                .jsonParam("dbname", AppConfig.getAppParams().getValue("DBNAME"))
                .jsonParam("fromdevice", "android")
                .post();
    }

    public class RegisterSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The upload goes ahead only when the package manager resolves at least one receiver
            // for this intent. It then unregisters this dynamic receiver, so later broadcasts
            // cause no more uploads, and sends the ID that is now available.
            List<ResolveInfo> list = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (list != null && !list.isEmpty()) {
                context.unregisterReceiver(mMessageReceiver);
                regIdToServer(JPushInterface.getRegistrationID(mContext));
            }
        }
    }

}
