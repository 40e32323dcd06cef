/*
 * Fetches the whole server-side configuration and replaces the locally stored parameters and
 * rights with it, then starts push messaging and reports the outcome through an optional listener.
 * Failures whose message mentions "Canceled" or "closed" are retried after a delay. Other
 * failures, and the code-less-than-zero outcome, report onfailure.
 */
package com.nordenia.wlbcore.other;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.jpush.JPushCommon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigHelper {
    /**
     * Optional; set it before calling getSysAndUserData. When it is null, the outcome shows only
     * in the stored values.
     */
    private onBackListener backListener;

    public void setBackListener(onBackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * Loads the full configuration from "publicquery". On code 0 it drops the stored parameters,
     * rights and bill entries (right_, sys_, user_, billinfo_; the login keys in the same file stay),
     * then stores each name/value pair from json.detail.
     */
    public void getSysAndUserData(final Activity activity){
        // The cast requires the activity to be a FragmentActivity; any other Activity throws
        // ClassCastException before the request is built.
        LiteHttp.with((FragmentActivity) activity)
                .method("publicquery")
                .jsonParam("discribe","获取配置")
                .jsonParam("returntype","jsonarray")
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String errorMsg, String jsonName, JSONObject json) throws JSONException {
                        // A code other than 0 arriving here changes nothing and calls no listener
                        // method.
                        if (code==0){
                            //请求所有参数，而不是更新，所以首先清空
                            for (String key : AppConfig.getAppParams().getConfigMap().keySet()) {
                                // A full regex match, e.g. "sys_price" and "right_1001" are
                                // removed while "token" is kept; putting null removes the key when
                                // applied.
                                if (key.matches("(right|sys|user|billinfo)_.*")) AppConfig.getAppParams().setValueWithoutApply(key, null).apply();
                            }
                            // Expects json.json.detail as an array of {name, value}. A missing
                            // field throws JSONException out of onSuccess after the old keys are
                            // already removed, and the listener is then not called.
                            JSONArray counts=json.getJSONObject("json").getJSONArray("detail");
                            for (int i=0;i<counts.length();i++){
                                JSONObject c = counts.getJSONObject(i);
                                String key=c.getString("name");
                                String value=c.getString("value");
                                // Each pair is stored under the server's name as given, with any
                                // sys_ or user_ prefix, and applied one by one.
                                AppConfig.getAppParams().setValueWithoutApply(key,value).apply();
                            }
                            try {
                                // Any error while starting push messaging is ignored, so the
                                // listener below is still called.
                                JPushCommon.init(activity).startJPush();
                            }catch (Exception e){

                            }
                            if (backListener!=null){
                                backListener.onSuccess();
                            }
                        }
                    }
                })

                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int errorCode, String reason) {
                        WLBToast.showToast(activity,reason);
                        if (backListener!=null){
                            backListener.onfailure();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Only these two message texts trigger a retry, after 500 ms, on a Handler
                        // bound to the looper of the thread running onFailure. No attempt count is
                        // kept, so each such failure schedules another full request. Any other
                        // failure, including one with a null message, reports onfailure.
                        if (e.getMessage()!=null&&(e.getMessage().contains("Canceled")||e.getMessage().contains("closed"))){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getSysAndUserData(activity);
                                }
                            },500);
                        }else {
                            if (backListener!=null){
                                backListener.onfailure();
                            }
                        }
                    }
                })
                .post();
    }

    public interface onBackListener{
        void onSuccess();
        void onfailure();
    }
}
