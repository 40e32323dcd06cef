/*
 * Sends the login request and turns the server's reply into calls on a DataCallBackListener, each
 * tagged with the login request code. A reply with code 0 passes the whole JSON to onSuccess.
 * Other codes, code-below-zero replies and transport errors pass a message string to onFailure.
 * The one exception is the ERP-server access failure message, which opens a dialog leading to
 * LoginSolutionPageActivity and calls no listener method. getInstance hands out one shared
 * instance.
 */
package com.nordenia.wlbbusinesscommon.login.model;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.nordenia.wlbbusinesscommon.login.base.DataCallBackListener;
import com.nordenia.wlbbusinesscommon.mine.LoginSolutionPageActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.dialog.NormalDialog;

import org.json.JSONObject;

public class LoginMVPModel {
    /**
     * The instance is created when the holder class is first loaded, on the first call, and JVM
     * class initialisation makes that happen once.
     */
    public static LoginMVPModel getInstance() {
        return LoginMVPModel.LoginMVPModelHolder.LOGIN_MVP_MODEL;
    }

    public void LoginHttp(final Activity activity, String url, String json, String account, DataCallBackListener dataCallBackListener) {

        // Posts method loginfromv20 with the JSON body as the json parameter, with the library's
        // own progress dialog turned off.
        LiteHttp.with(((ActivitySupportParent) activity)).server(url).method("loginfromv20").doNotUseDefaultDialog().requestParams("json", json).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String msg, String cmd, JSONObject json) {
                // Code 0 is success: a non-empty message is shown as a toast first, then the full
                // reply goes to onSuccess. Any other code sends only the message to onFailure.
                if (code == 0) {
                    if (!msg.equals(""))
                        ((ActivitySupportParent) activity).showToast(msg);
                    dataCallBackListener.onSuccess(ConstResult.Login,json);
                } else {
                    dataCallBackListener.onFailure(ConstResult.Login,msg);
                }
                    Log.e("123123","do");
            }
        }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int code, String msg) {
                // Only this exact message opens the dialog. Its button starts
                // LoginSolutionPageActivity, and the listener hears nothing of this failure.
                if (msg.equals("ERP接口服务器访问失败。")) {
                    NormalDialog.initContinueDialog2(activity,"",msg,new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            LoginSolutionPageActivity.startActivity(activity);
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    dataCallBackListener.onFailure(ConstResult.Login, msg);
                }

            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // An exception without a message still yields a failure callback with an empty
                // string, so onFailure always receives a String.
                if (e.getMessage() != null) {
                    dataCallBackListener.onFailure(ConstResult.Login, e.getMessage());
                } else {
                    dataCallBackListener.onFailure(ConstResult.Login, "");
                }
            }
        }).post();
    }

    private static class LoginMVPModelHolder {
        private static final LoginMVPModel LOGIN_MVP_MODEL = new LoginMVPModel();
    }
}
