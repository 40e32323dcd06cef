/*
 * Stand-in for JPush's JPushInterface: there is no push service here. The calls keep their
 * settings (debug mode, stopped/resumed, badge number); the registration id stays empty because
 * the device never registers.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean sDebugMode;
    private static boolean sInitialised;
    private static boolean sStopped;
    private static int sBadgeNumber;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sInitialised = true;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static void setBadgeNumber(Context context, int number) {
        sBadgeNumber = number;
    }
}
