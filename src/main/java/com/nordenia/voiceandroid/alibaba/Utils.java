package com.nordenia.voiceandroid.alibaba;

import android.os.Build;
import android.util.Log;

import java.io.File;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * Creates the folder and its parents if missing.
     *
     * @return whether the folder exists afterwards
     */
    public static boolean createDir(String dirPath) {
        File dir = new File(dirPath);
        if (dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }

    /**
     * Identifies this device to the speech service: its maker, model and build serial.
     */
    public static String getDeviceId() {
        return Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.ID;
    }

    /**
     * Logs a failed engine call and returns the text logged.
     */
    public static String getMsgWithErrorCode(int code, String status) {
        String msg = status + " failed, error code " + code;
        Log.e(TAG, msg);
        return msg;
    }
}
