/*
 * Receives push SDK callbacks and mostly logs them. A new registration ID triggers
 * REGISTER_SUCCESS_ACTION, which JPushCommon's receiver answers by reporting the ID. A regained
 * connection resumes push if it was stopped and resends any pending ID. An opened notification's
 * extras are parsed as JSON and handed to dealMessage, which does nothing here.
 */
package com.nordenia.wlbcore.tools.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import org.json.JSONObject;

public class JPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.d(TAG, "[JPushReceiver] Registration Id: " + registrationId);
        // The broadcast carries no ID; the listener reads the ID from the SDK itself.
        context.sendBroadcast(new Intent(JPushCommon.REGISTER_SUCCESS_ACTION));
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.d(TAG, "[JPushReceiver] custom message: " + customMessage.message);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.d(TAG, "[JPushReceiver] notify arrived: " + message.notificationTitle);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.d(TAG, "[JPushReceiver] notify opened");
        try {
            // Null or malformed extras throw here and are logged, and dealMessage is then not
            // called.
            JSONObject jsonObject=new JSONObject(message.notificationExtras);
            dealMessage(context, jsonObject);
        } catch (Exception e) {
            Log.e(TAG, "[JPushReceiver] parse extras error", e);
        }
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.w(TAG, "[JPushReceiver] connected state change to " + isConnected);
        // Nothing happens on disconnect. Each reconnect retries, and the retry does nothing when
        // no ID is pending.
        if (isConnected) {
            try {
                // 通道重连成功后补偿上报之前失败的 RegistrationId
                if (JPushInterface.isPushStopped(context)) {
                    JPushInterface.resumePush(context);
                }
                JPushCommon.retryPendingRegIdIfNeeded(context);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.d(TAG, "[JPushReceiver] onCommandResult: " + cmdMessage);
    }

    /**
     * 处理点击通知时携带的附加数据，由子类重写
     * @param context
     * @param jsonObject
     */
    protected void dealMessage(Context context, JSONObject jsonObject){
    }

}
