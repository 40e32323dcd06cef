/*
 * Restarts SigninService whenever it receives its own restart action or the system per-minute
 * TIME_TICK broadcast. Any failure, including an intent without an action, stops the service and
 * unregisters this receiver. Android delivers TIME_TICK only to receivers registered at runtime.
 */
package com.nordenia.wlbonline.main.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nordenia.wlbcore.tools.WLBLog;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;

public class RestartSignServiceBroadcast extends BroadcastReceiver {

    //接收后重启签到服务
    public static final String RESTART_BROADCAST_ACTION = "com.nordenia.wlbmiddleware.service.onDestory";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            WLBLog.d("签到=====onDestroy", "   接受到广播");

            // A null action throws NullPointerException here, which leads to the catch branch
            // below.
            if (intent.getAction().equals(RESTART_BROADCAST_ACTION) || intent.getAction().equals("android.intent.action.TIME_TICK")) {
                WLBLog.d("签到=====onDestroy", "   接受到广播  "
                        + "并开启 " + "  sevice started " + SigninService.ismStarted());
                // The false argument is passed on to SigninService.actionStart, and the start is
                // attempted again on every matching broadcast.
                SigninService.actionStart(context, false);
            }
        } catch (Exception x) {
            try {
                SigninService.actionStop(context);
                // unregisterReceiver throws if this receiver was not registered at runtime; that
                // exception is swallowed below.
                context.unregisterReceiver(this);
            } catch (Exception e) {
            }
        }

    }
}
