/*
 * A single shared instance that sends the main screen's network calls through LiteHttp and reports
 * results to a DataCallBackListener: logout, register info for a company, and the inquiry request.
 * Each method casts its Activity to ActivitySupportParent, so callers must pass an activity of
 * that type.
 */
package com.nordenia.business.main.home;

import android.app.Activity;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.login.base.DataCallBackListener;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.homeModel.HomeProdateBean;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONObject;

public class MainModel {

    /**
     * Uses a holder class, so the JVM creates the single instance when getInstance first touches
     * MainModelHolder. Class initialization guarantees exactly one instance, even across threads.
     */
    private static class MainModelHolder {
        private final static MainModel MainModelHolder = new MainModel();
    }

    public static MainModel getInstance() {
        return MainModelHolder.MainModelHolder;
    }

    /*
     * @Description:退出登录
     */
    public void LoginOut(Activity mContext) {
        // No listeners are set here, so the caller learns nothing about the outcome.
        LiteHttp.with((ActivitySupportParent) mContext)
                .method("logout")
                .erpServer()
                .doNotUseDefaultDialog()
                .post();
    }

    /*
     * @Description:获取注册信息
     */
    public void getRegisterInfo(Activity mContext, String company, final DataCallBackListener listener) {
        LiteHttp.with((ActivitySupportParent) mContext)
                .wlbServer()
                .method("getregisterinfo")
                .jsonParam("company", company)
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject dataJson) {
                        // Only code 0 reaches the listener, as onSuccess(1, bean), with the data
                        // parsed into HomeProdateBean by Gson. For any other code, or a network
                        // failure that is only printed, the listener is never called.
                        if (code == 0) {
                            HomeProdateBean manageList = new Gson().fromJson(data, HomeProdateBean.class);
                            listener.onSuccess(1, manageList);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                    }
                })
                .post();
    }

    /*
     * @Description:从服务器获取客服电话
     */
    public void getInquiryVersion(Activity mContext, final DataCallBackListener listener) {
        LiteHttp.with((ActivitySupportParent) mContext)
                .method("getsaletelephone")
                .erpServer()
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject dataJson) {
                        // The listener always hears back, with 5 as the first argument: onSuccess
                        // for code 0, and onFailure for any other code or for a network failure.
                        // No data is ever passed.
                        if (code == 0) {
                            listener.onSuccess(5, null);
                        } else {
                            listener.onFailure(5, null);
                        }
                    }
                })
                //请求失败
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        listener.onFailure(5, null);
                    }
                })
                .post();

    }
}
