/*
 * Pairs the login screen's view callbacks with the presenter's operations. The presenter methods
 * start token, product-type, login, operator-saving, automatic-login, version-check and scan work;
 * most take the Activity and some take a SQLiteTemplate. The view gets one success and one failure
 * callback for each request, plus dialog, message and scan-result hooks, and the failure callbacks
 * carry error text.
 */
package com.nordenia.business.main.login.contract;

import android.app.Activity;

import com.nordenia.wlbmiddleware.database.SQLiteTemplate;

import org.json.JSONObject;

/**
 * 人员登陆界面的契约类
 */

public interface LoginContract {
    //view层回调的接口
    public interface LoginView  {
        void showDialog();

        void showMessage(String message);

        //获取token请求http
        void GetTokenHttpSuccess(String Token);

        /**
         * Only GetTokenHttpSuccess receives a value, the token string; the other success callbacks
         * take no arguments.
         */
        void GetTokenHttpFail(String error);


        //获取产品类型请求http
        void GetProductTypeHttpSuccess();

        void GetProductTypeFail(String error);


        //登录接口
        void LoginHttpSuccess();

        void LoginHttpFail(String error);

        //保存用户的信息的接口
        void SaveUserNewsHttpSuccess();

        void SaveUserNewsHttpFail(String error);


        /**
         * Scan-result hook that delivers the scanned data together with typeById.
         */
        void scanSuccess(String data, String typeById);
    }

    //presenter层回调的接口
    public interface LoginPresent {
        //获取token请求http
        void GetTokenHttp(Activity activity);

        //获取产品类型请求http
        void GetProductTypeHttp(Activity activity,String timestampToken,String signature);

        //登录接口
        void LoginHttp(Activity activity, String url, String loginJson, String company,SQLiteTemplate sqLiteTemplate);

        //登录接口2
        void LoginHttpT(Activity activity, String url, String loginjson, String company,SQLiteTemplate sqLiteTemplate);

        //保存用户信息接口
        void SaveUserNewsHttp(Activity activity, String loginJson);

        //自动登录
        void AutomaticLogin(String companyName, final Activity activity, String url, String loginJson, SQLiteTemplate dao);

        //检测当前最新版本
        void checkVersion(JSONObject data);

        //扫一扫结果处理
        void scan(String resultStr);



    }
    }
