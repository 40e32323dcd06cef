/*
 * Logs to Logcat under tag SWPrint only while debug is set, but always forwards to LogManager.
 */
package torneno.com.sdk.util;

import android.util.Log;

public class Tool {
    public static final String TAG = "SWPrint";
    public static boolean debug = false;

    public static void logd(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
        LogManager.getInstance().write(msg);
    }
}
