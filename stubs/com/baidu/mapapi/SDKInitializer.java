/*
 * Stand-in for Baidu Map's SDKInitializer: remembers the application context the map was set up
 * with; there is no map service to start here.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
