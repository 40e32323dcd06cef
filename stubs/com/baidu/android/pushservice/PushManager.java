/*
 * Stand-in for Baidu Push's PushManager: there is no push service here. startWork/stopWork only
 * keep whether push work is started (and the key it was started with); nothing binds, so no receiver is called.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    private static boolean sStarted;
    private static String sApiKey;

    public static void startWork(Context context, int loginType, String apiKey) {
        sStarted = true;
        sApiKey = apiKey;
    }

    public static void stopWork(Context context) {
        sStarted = false;
    }

}
