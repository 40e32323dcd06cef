/*
 * Sends the login-related requests and reports each outcome to a DataCallBackListener, tagged with
 * a ConstSign code so that one presenter can route every answer. Token and product-type lookups
 * are signed xUtils GET requests whose replies are parsed with Gson. Login and operator saving are
 * posted through LiteHttp to a server the caller gives, with LiteHttp's default dialog turned off.
 * One shared instance is reached through getInstance.
 */
package com.nordenia.business.main.login.model;

import android.app.Activity;

import com.google.gson.Gson;
import com.nordenia.business.main.login.ProductVersionModel;
import com.nordenia.business.main.login.TokenModel;
import com.nordenia.business.main.login.base.DataCallBackListener;
import com.nordenia.business.main.login.consts.ConstSign;
import com.nordenia.business.main.login.consts.ConstUrl;
import com.nordenia.business.main.login.consts.ConstValue;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginMVPModel {

    //懒汉单例模式
    private static class LoginMVPModelHolder{
        /**
         * Created only when getInstance first loads this holder class; JVM class initialization
         * makes that creation happen once, even across threads.
         */
        private static final LoginMVPModel LOGIN_MVP_MODEL = new LoginMVPModel();
    }

    public static LoginMVPModel getInstance(){
        return LoginMVPModelHolder.LOGIN_MVP_MODEL;
    }



    //登录需要得两个token 先获取第一个token
    public void GetTokenHttp(Activity activity, String timestampToken, String signature, final DataCallBackListener dataCallBackListener) {
        // The same timestampToken value fills both the timestamp and nonce headers, and the caller
        // computes the signature; the key and secret go out as headers and again as body
        // parameters.
        RequestParams params = new RequestParams(ConstUrl.CATOKENURL);
        params.addHeader("appkey", ConstValue.CAAPPKEY);
        params.addHeader("timestamp", timestampToken);
        params.addHeader("nonce", timestampToken);
        params.addHeader("appsecrect", ConstValue.CAAPPSECRECT);
        params.addHeader("signature", signature);
        params.addBodyParameter("appkey", ConstValue.CAAPPKEY);
        params.addBodyParameter("appsecrect", ConstValue.CAAPPSECRECT);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Status codes map to three outcomes: 200 passes on the sign token string from
                // data, 403 reports Token失效, and any other status, for example 500, reports 请重试.
                TokenModel tokenModel = new Gson().fromJson(result, TokenModel.class);
                if (tokenModel.getStatusCode() == 200) {
                    dataCallBackListener.onSuccess(ConstSign.LoginGetToken,tokenModel.getData().getSignToken());
                } else if (tokenModel.getStatusCode() == 403) {
                    dataCallBackListener.onFailure(ConstSign.LoginGetToken,"Token失效");
                } else {
                    dataCallBackListener.onFailure(ConstSign.LoginGetToken,"请重试");

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors give the same 请重试 text as an unexpected status code, so the
                // listener cannot tell the two apart.
                dataCallBackListener.onFailure(ConstSign.LoginGetToken,"请重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    public void GetProductTypeHttp(Activity activity, String timestampToken, String signature, String companyName, final DataCallBackListener dataCallBackListener) {
                // Signed with the same headers as the token request, but the body carries only the
                // company name to look up.
                RequestParams params = new RequestParams(ConstUrl.CAPRODUCEURL);
                params.addHeader("appkey", ConstValue.CAAPPKEY);
                params.addHeader("timestamp", timestampToken);
                params.addHeader("nonce", timestampToken);
                params.addHeader("appsecrect", ConstValue.CAAPPSECRECT);
                params.addHeader("signature", signature);
                params.addBodyParameter("companyname", companyName);
                x.http().get(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // On 200 the whole parsed ProductVersionModel is passed on rather than a
                        // single field; every other status, 403 included, becomes 请重试.
                        ProductVersionModel model = new Gson().fromJson(result, ProductVersionModel.class);
                        if (model.getStatusCode() == 200) {
                            dataCallBackListener.onSuccess(ConstSign.LoginGetProductType,model);
                        } else {
                            dataCallBackListener.onFailure(ConstSign.LoginGetProductType,"请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        dataCallBackListener.onFailure(ConstSign.LoginGetProductType,"请重试");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });

    }


    public void LoginHttp(final Activity activity, String url, String json, String company, final DataCallBackListener dataCallBackListener) {
        // The activity must be an ActivitySupportParent, or this cast throws ClassCastException.
        // The login json travels as one json request parameter, and because the default dialog is
        // off, the caller shows its own progress, for example with MVPBaseActivity.showLoading.
        LiteHttp.with((ActivitySupportParent)activity)
                .server(url)
                .method("login")
                .doNotUseDefaultDialog()
                .requestParams("json",json)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int result, String message, String ReCode, JSONObject jsonObject) {
                        // A result of 0 means success: a non-empty server message is first shown
                        // as a toast, then the response JSONObject goes to the listener; any other
                        // result passes the server's message on as the failure text.
                        if (result==0){
                            if (!message.equals("")){
                                ((ActivitySupportParent) activity).showToast(message);
                            }
                            dataCallBackListener.onSuccess(ConstSign.Login,jsonObject);
                        }else{
                            dataCallBackListener.onFailure(ConstSign.Login,message);
                        }


                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // Transport exceptions are reported with a fixed network-failure text
                        // instead of the exception's own message.
                        dataCallBackListener.onFailure(ConstSign.Login,"网络连接失败");
                    }
                }).post();
    }

    //把此次操作的登录信息保存到服务器端去
    public void SaveUserNewsHttp(final Activity activity, String url, String product, String company, final DataCallBackListener dataCallBackListener) {
        // Operator id and name are read from WlbMiddlewareApplication's static fields when this
        // runs, so they must already hold the logged-in operator; the request is signed with a
        // fixed sign key.
        LiteHttp.with((ActivitySupportParent)activity)
                .server(url)
                .setSignKey("YOUR_SIGN_KEY")
                .method("saveloginoperator")
                .jsonParam("product", product)
                .jsonParam("company", company)
                .jsonParam("erpoperatorid", WlbMiddlewareApplication.OPERATORID)
                .jsonParam("operatorname", WlbMiddlewareApplication.OPERATORNAME)
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    // The response is not examined, so neither success nor failure reaches the
                    // caller.
                    @Override
                    public void onSuccess(int result, String message, String ReCode, JSONObject jsonObject) {

                    }


                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception exception) {

                    }
                }).post();
    }

}
