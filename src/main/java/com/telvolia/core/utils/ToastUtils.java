/*
 * Shows messages through a single shared ToastPersonal helper instance, picking a long or short
 * duration from the message length. show records the application context and message in fields and
 * then builds and shows a fresh toast for each call.
 */
package com.telvolia.core.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.telvolia.core.view.ToastPersonal;

public class ToastUtils {
    private ToastPersonal toast;
    private Context context;
    private String message;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    private static class ToastUtilsHolder{
        private final static ToastUtils Toast_Utils = new ToastUtils();
    }
    public static ToastUtils getInstance(){
        return ToastUtilsHolder.Toast_Utils;
    }

    //设置时间
    private CountDownTimer timer = new CountDownTimer(5000, 3500) {
        @Override
        public void onTick(long millisUntilFinished) {
            toast = new ToastPersonal();
            toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.show();
        }

        @Override
        public void onFinish() {
            toast.cancel();
        }
    };

    public void show(Context context, String msg){
        // Only the application context is kept in the field, so no Activity is held; the toast
        // itself is built with the caller's context.
        this.context = context.getApplicationContext();
        this.message = msg;
        // Messages over 5 characters get LENGTH_LONG, so "Saved" is short and "Saved ok" is long.
        if(msg.length()>5){
            ToastPersonal toast = new ToastPersonal();
            toast.makeText(context, msg, Toast.LENGTH_LONG);
            toast.show();
        }else{
            ToastPersonal toast = new ToastPersonal();
            toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.show();
        }
    }


}
