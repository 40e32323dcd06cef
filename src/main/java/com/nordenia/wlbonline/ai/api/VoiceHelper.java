/*
 * Gates entry to VoiceMainActivity and serves its paged data requests. isStarted calls
 * HttpHelper.isStarted with the app's database and company parameters. Code 0 opens the activity
 * through toAiActivity; any other code toasts the message and calls openPhoneVoice, which on code
 * 0 calls start. toAiActivity registers a callback that routes each page request to getData, which
 * posts it to the ERP server and reports back through HttpResponseListenner. Replies to isStarted
 * and start are JSON maps whose code field must be a string.
 */
package com.nordenia.wlbonline.ai.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.nordenia.voiceandroid.VoiceMainActivity;
import com.nordenia.voiceandroid.buisess.model.APassageResponse;
import com.nordenia.voiceandroid.util.HttpHelper;
import com.nordenia.voiceandroid.util.HttpResponseListenner;
import com.nordenia.voiceandroid.util.HttpUtil;
import com.nordenia.voiceandroid.util.ReportHttpListener;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import androidx.fragment.app.FragmentActivity;
import com.nordenia.wlbcore.tools.WLBToast;

import java.util.Map;

import org.json.JSONObject;

public class VoiceHelper
{
    /**
     * Opens VoiceMainActivity with the companyinfo, dbname and operatorname app parameters. The
     * listener lets the activity request each page of results, and getData answers with this same
     * activity as its host.
     */
    public static void toAiActivity(final Activity activityP)
    {
        VoiceMainActivity.startActivity(AppConfig.getAppParams().getValue("companyinfo"), AppConfig.getAppParams().getValue("dbname"), AppConfig.getAppParams().getValue("operatorname"), activityP, new ReportHttpListener() {
            @Override
            public void reportHttpDeal(final int pageIndex, final APassageResponse aPassageResponse, final HttpResponseListenner httpResponseListenner) {
                VoiceHelper.getData(pageIndex, aPassageResponse, activityP, httpResponseListenner);
            }
        });
    }

    public static void getData(final int pageIndex, final APassageResponse aPassageResponse, final Activity activity, final HttpResponseListenner httpResponseListenner) {
        try {
            final String value = String.valueOf(pageIndex);
            // The response is reduced to its mini form before Gson serialisation, and that JSON
            // string becomes the single param field.
            final String s = new Gson().toJson(aPassageResponse.toAPassageMiniResponse(aPassageResponse));
            // activity must be a FragmentActivity (either home's ActivitySupportParent is one), or
            // the cast throws. The catch below turns that into a failure callback. Page size is
            // fixed at 20, and pageindex is sent as given.
            LiteHttp.with((FragmentActivity) activity).erpServer().method("publicvoicequery").jsonParam("pagesize", "20")
                    .jsonParam("pageindex", value).jsonParam("param", s).doNotUseDefaultDialog().successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(final int code, final String s, final String s1, final JSONObject jsonObject) {
                    // Code 0 hands the third string of the success callback to the listener as
                    // data. Any nonzero code maps to a fixed failure message, and the server's own
                    // text is dropped.
                    if (code == 0) {
                        httpResponseListenner.onSucess(s1);
                    }
                    else {
                        httpResponseListenner.onFailer("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }
                }
            }).failureListener(e -> httpResponseListenner.onFailer("\u53d6\u6d88\u6570\u636e\u52a0\u8f7d")).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                @Override
                public void onCodeLessZero(final int code, final String s) {
                    // Negative codes pass the server text through unchanged. The exception is a
                    // cancel reported as "Canceled" or "canceled", which is replaced by the same
                    // fixed message the failure listener sends.
                    String s2 = s;
                    if (s.equals("Canceled") || s.equals("canceled")) {
                        s2 = "\u53d6\u6d88\u6570\u636e\u52a0\u8f7d";
                    }
                    httpResponseListenner.onFailer(s2);
                }
            }).post();
        }
        catch (Exception ignored) {
            // Uses the same message as a nonzero code, so the caller cannot tell a local exception
            // from a server refusal.
            httpResponseListenner.onFailer("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }
    }

    public static void isStarted(final Activity activity)
    {
        HttpHelper.isStarted(AppConfig.getAppParams().getValue("dbname"), AppConfig.getAppParams().getValue("companyinfo"), "\u7ba1\u5bb6\u5a46\u7269\u8054\u5b9d", activity, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(final String s) {
                try {
                    // Gson parses into a raw Map, so code must arrive as a JSON string. A JSON
                    // number would parse as Double, and the String cast would throw into the
                    // catch.
                    final Map map = new Gson().fromJson(s, Map.class);
                    final int integer = Integer.valueOf((String) map.get("code"));
                    final String s2 = (String) map.get("msg");
                    // Code 0 goes straight to the voice activity. Any other code shows the
                    // server's msg and then tries openPhoneVoice.
                    if (integer == 0) {
                        VoiceHelper.toAiActivity(activity);
                    }
                    else {
                        WLBToast.showToast(activity, s2);
                        VoiceHelper.openPhoneVoice(activity);
                    }
                }
                catch (Exception ignored2) {
                    // Unparseable JSON, a missing code (Integer.valueOf on null throws
                    // NumberFormatException) or a wrong type all end here with a fixed toast.
                    WLBToast.showToast(activity, "\u670d\u52a1\u5668\u7ef4\u62a4\u4e2d\uff0c\u8bf7\u7a0d\u540e");
                }
            }
        }, new HttpUtil.OnFailedListener() {
            @Override
            public void onFailed(final int n) {
            }
        });
    }

    public static void start(final Context context)
    {
        HttpHelper.start(AppConfig.getAppParams().getValue("dbname"), AppConfig.getAppParams().getValue("companyinfo"), "\u7ba1\u5bb6\u5a46\u7269\u8054\u5b9d", context, new HttpUtil.OnSuccessListener() {
            @Override
            public void onSuccess(final String s) {
                try {
                    final Map map = new Gson().fromJson(s, Map.class);
                    // A null map is skipped silently here, whereas in isStarted it would throw
                    // into the catch and show the toast.
                    if (map != null) {
                        final int integer = Integer.valueOf((String) map.get("code"));
                        final String s2 = (String) map.get("msg");
                        // Only a nonzero code produces feedback; code 0 passes silently.
                        if (integer != 0) {
                            WLBToast.showToast(context, s2);
                        }
                    }
                }
                catch (Exception ignored2) {
                    WLBToast.showToast(context, "\u670d\u52a1\u5668\u7ef4\u62a4\u4e2d\uff0c\u8bf7\u7a0d\u540e");
                }
            }
        }, new HttpUtil.OnFailedListener() {
            @Override
            public void onFailed(final int n) {
            }
        });
    }

    /**
     * context must be a FragmentActivity (either home's ActivitySupportParent is one), or the cast
     * throws. Code 0 continues to start, and any other code toasts s.
     */
    public static void openPhoneVoice(final Context context)
    {
        // Calls the main server, not the ERP server used by getData, and suppresses the default
        // loading dialog.
        LiteHttp.with((FragmentActivity) context).wlbServer().method("openphonevoice").doNotUseDefaultDialog().successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(final int code, final String s, final String s2, final JSONObject jsonObject) {
                if (code == 0) {
                    VoiceHelper.start(context);
                }
                else {
                    WLBToast.showToast(context, s);
                }
            }
        }).failureListener((Exception e) -> {}).post();
    }
}
