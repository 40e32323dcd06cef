/*
 * Shows toast messages from any thread. Each call starts a short-lived thread that posts the work
 * to a main-looper handler, so the toast code always runs on the UI thread. A single static Toast
 * is shared by all calls under one lock. The text overloads reuse that toast, while the
 * resource-ID overloads cancel it and replace it with a new one.
 */
package com.nordenia.wlbmiddleware.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Bound to the main looper when the class loads, so posted runnables execute on the UI thread
     * whichever thread called showMessage.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared by every call. It is null until the first message and is never reset to null
     * afterwards.
     */
    private static Toast toast = null;
    private static Object synObj = new Object();

    public static void showMessage(final Context act, final String msg) {
        showMessage(act, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Here msg is a string resource ID, not a number to display.
     */
    public static void showMessage(final Context act, final int msg) {
        showMessage(act, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final Context act, final String msg, final int len) {

        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (synObj) {
                            // Updates the existing toast's text and duration in place rather than
                            // creating another Toast.
                            if (toast != null) {
                                toast.setText(msg);
                                toast.setDuration(len);
                            } else {
                                // Created with the Context passed on first use. Later calls on
                                // this path reuse it, so their Context argument is not read.
                                toast = Toast.makeText(act, msg, len);
                            }
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    public static void showMessage(final Context act, final int msg, final int len) {
        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     synchronized (synObj) {
                                         if (toast != null) {
                                             // The previous toast is cancelled first. The setText
                                             // and setDuration calls apply to that old object,
                                             // which the field then drops when makeText assigns a
                                             // new toast below.
                                             toast.cancel();
                                             toast.setText(msg);
                                             toast.setDuration(len);
                                         }
                                         try {
                                             toast = Toast.makeText(act, msg, len);
                                         } catch (Exception e) {
                                             e.printStackTrace();
                                         }
                                         toast.show();
                                     }
                                 }
                             });
            }
        }).start();
    }
}
