/*
 * Restarts the sign-in service when it gets the custom restart action or the system's
 * once-a-minute time tick.
 */
package com.nordenia.wlbbusinesscommon.autosign;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 接受广播，重新启动签到service
 */
public class RestartSignServiceBroadcast extends BroadcastReceiver {

    public final static String RESTART_BROADCAST_ACTION = "com.nordenia.wlbmiddleware.service.onDestory";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("签到=====onDestroy", "   接受到广播");
        if (intent.getAction().equals(RESTART_BROADCAST_ACTION) || intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
            Log.d("签到=====onDestroy", "   接受到广播  并开启   sevice started "+SigninService.ismStarted());
            // Called with false for both actions, so the minute tick retries starting the service
            // every minute.
            SigninService.actionStart(context,false);
        }
    }
}
