/*
 * Writes info and error messages to Logcat and, when a Handler has been registered, also posts
 * each message to it as text. The Handler is one static slot shared by all callers, so setHandler
 * replaces any earlier one and null stops forwarding.
 */
package com.nordenia.voiceandroid.core.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class MyLogger {
    private final static boolean ENABLE = true;
    private static final String TAG = "MyLogger";
    private static final String INFO = "INFO";
    private static final String ERROR = "ERROR";
    private static Handler handler = null;

    public static void info(String str) {
        MyLogger.info(TAG, str);
    }

    public static void info(String tag, String str) {
        MyLogger.log(INFO, tag, str);
    }

    public static void error(String str)  {
        MyLogger.error(TAG, str);
    }

    public static void error(String tag, String str)  {
        MyLogger.log(ERROR, tag, str);
    }

    public static void setHandler(Handler handler) {
        MyLogger.handler = handler;
    }

    private static void log(String level, String tag, String msg) {
        if (!ENABLE) return;
        if (level.equals(INFO)) {
            Log.i(tag, msg);
        }
        else if (level.equals(ERROR)) {
            Log.e(tag, msg);
        }
        if (MyLogger.handler != null) {
            Message message = Message.obtain();
            // The posted text carries the level and message but not the tag; for example,
            // error("x") posts "[ERROR]x" plus a newline.
            message.obj = "[" + level + "]" + msg + "\n";
            MyLogger.handler.sendMessage(message);
        }
    }
}
