/*
 * Writes each uncaught exception to a text file, then passes it on to the default handler that was
 * installed before. init keeps that earlier handler in a static field and installs a new
 * CrashHandler. uncaughtException writes the report and, in its finally block, hands the same
 * thread and throwable to the saved handler, so the normal crash handling still runs.
 */
package com.nordenia.wlbcore.tools.crash;

import android.os.Build;

import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.other.AppConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {


    private static Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

    private CrashHandler() {
    }

    /**
     * Meant to run once and early. A second call would save the first CrashHandler as the earlier
     * handler, so each crash would be written twice.
     */
    public static void init() {
        /*获取系统默认的异常处理器*/
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        /*将当前实例设为系统默认的异常处理器*/
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        File dir = new File(ConstValue.CrashPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file is named with this millisecond time, so a report is only written over if two
        // crashes share a millisecond.
        long timetamp = System.currentTimeMillis();
        /*日志文件*/
        File file = new File(dir, timetamp + ".txt");
        try {
            PrintWriter printWriter = new PrintWriter(new FileWriter(file));
            printWriter.println("time:" + timetamp);
            printWriter.println("thread:" + thread.getName());

            //获取设备型号
            String phone_name= Build.MODEL;
            printWriter.println("phonename:"+phone_name);
            printWriter.println("linkurl:"+ AppConfig.getAppParams().getValue("linkurl"));

            throwable.printStackTrace(printWriter);
            printWriter.flush();
            printWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This runs even when writing failed; if no earlier handler existed, nothing more
            // happens after the report.
            if (defaultUncaughtExceptionHandler != null) {
                /*交给系统默认的异常处理器处理*/
                defaultUncaughtExceptionHandler.uncaughtException(thread,throwable);
            }
        }
    }
}
