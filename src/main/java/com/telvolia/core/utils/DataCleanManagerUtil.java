/*
 * Deletes the app's local data by pointing one recursive helper at each storage directory;
 * cleanApplicationData clears the fixed directories in turn, then any extra paths. Each cleaner
 * empties a directory but keeps it, and skips it silently when it is missing, not a directory or
 * unreadable. Failed deletions are ignored, so a call can leave files behind without any sign.
 */
package com.telvolia.core.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除本应用的数据：内外部缓存、数据库、SharedPreferences、files 目录及给出的目录
 */
public class DataCleanManagerUtil {

    /** 清除 /data/data/包名/cache */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /** 清除 /data/data/包名/databases */
    public static void cleanDatabases(Context context) {
        // Built from dataDir, so the path follows the app's own data directory rather than a fixed
        // package path.
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    /** 清除 /data/data/包名/shared_prefs */
    public static void cleanSharedPreference(Context context) {
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir, "shared_prefs"));
    }

    /** 清除 /data/data/包名/files */
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /** 清除外部缓存 /mnt/sdcard/android/data/包名/cache */
    public static void cleanExternalCache(Context context) {
        // getExternalCacheDir can still return null while mounted; the null check in
        // deleteFilesByDirectory covers that.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /** 清除给出目录下的文件 */
    public static void cleanCustomCache(String filePath) {
        deleteFilesByDirectory(new File(filePath));
    }

    /** 清除本应用的全部数据，以及 filepath 给出的目录 */
    public static void cleanApplicationData(Context context, String... filepath) {
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanDatabases(context);
        cleanSharedPreference(context);
        cleanFiles(context);
        // Calling with no extra paths gives an empty array, not null; null only arrives when a
        // caller passes it explicitly.
        if (filepath == null) {
            return;
        }
        for (String filePath : filepath) {
            cleanCustomCache(filePath);
        }
    }

    /** 删除目录下的文件（含子目录中的文件），目录本身保留 */
    private static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory;
                // the emptied subdirectory is then removed by the delete below.
                deleteFilesByDirectory(item);
            }
            item.delete();
        }
    }
}
