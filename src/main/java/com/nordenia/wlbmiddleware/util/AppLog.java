/*
 * Writes debug logs through Log.d, passing the text "null" in place of a null message.
 */
package com.nordenia.wlbmiddleware.util;

import android.util.Log;

/**
 * 日志
 */
public class AppLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
