/*
 * Wraps android.util.Log debug and error calls, logging the text "null" when the message is null.
 */
package com.nordenia.wlbcore.tools;

import android.util.Log;

/**
 * 日志
 */
public class WLBLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
