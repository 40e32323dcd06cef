/*
 * Shows user messages as toasts or a snackbar. Before any toast is built, text containing "socket"
 * or "close" in any case is dropped, and text mentioning "failed to connect" is swapped for a
 * fixed connection-error message; snackbars skip both steps.
 */
package com.nordenia.wlbcore.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.nordenia.wlbcore.R;

public class WLBToast {
    /**
     * The check ignores case, so "Socket closed" is suppressed; a null msg throws
     * NullPointerException here.
     */
    private static boolean notToast(String msg){
        return msg.toLowerCase().contains("socket")||msg.toLowerCase().contains("close");
    }
    /**
     * For example, "Failed to connect to host" returns the fixed message; any other text comes
     * back unchanged.
     */
    private static String replaceToast(String msg){
        if(msg.toLowerCase().contains("failed to connect")){
            return "无可用网络连接或连接服务器失败，请稍后重试或检查服务器";
        }
        return msg;
    }
    /**
     * Same rewrite by resource id, returning R.string.common_connect_error when the looked-up text
     * matches.
     */
    private static int replaceToast(Context context,int resId){
        String msg = context.getResources().getString(resId);
        if(msg.toLowerCase().contains("failed to connect")){
            return R.string.common_connect_error;
        }
        return resId;
    }

    public static void showToast(Context context,String msg){
        if(notToast(msg))return;
        Toast.makeText(context,replaceToast(msg),Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context,int resID){
        // The filter checks the resolved text, and the rewrite then resolves the id again.
        String msg = context.getResources().getString(resID);
        if(notToast(msg))return;
        Toast.makeText(context,replaceToast(context,resID),Toast.LENGTH_LONG).show();
    }

    /**
     * toastTime becomes the toast duration, for example Toast.LENGTH_SHORT.
     */
    public static void showToast(Context context,String msg,int toastTime){
        if(notToast(msg))return;

        String newMsg = replaceToast(msg);
        // On devices BrandUtil reports as VIVO, the text goes into the toast_text view of the
        // custom_toast layout.
        if(BrandUtil.isVIVO()){
            Toast toast = new Toast(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.custom_toast, null);
            TextView toastText = (TextView) view.findViewById(R.id.toast_text);
            toastText.setText(newMsg);
            toast.setView(view);
            toast.setDuration(toastTime);
            toast.show();
        }else {
            Toast toast = Toast.makeText(context, newMsg, toastTime);
            toast.setText(newMsg);
            toast.setDuration(toastTime);
            toast.show();
        }
    }

    public static void showSnackBar(View view,String msg){
        Snackbar snackbar = Snackbar.make(view,msg,Snackbar.LENGTH_LONG);
        View snackView = snackbar.getView();
        // The alpha applies to the whole bar, and the text is drawn white at 12 sp.
        snackView.setAlpha(0.5f);
        TextView snackbarView = (TextView) snackView.findViewById(com.google.android.material.R.id.snackbar_text);
        snackbarView.setText(msg);
        snackbarView.setTextColor(Color.WHITE);
        snackbarView.setTextSize(12f);
        snackbar.show();
    }
}
