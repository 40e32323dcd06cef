/*
 * Handles broadcasts from the push service: every intent is logged with its extras flattened,
 * registration is forwarded as an app-wide broadcast, and a tapped notification has its JSON extra
 * parsed to route either to the notice hook or straight to the bill-audit detail screen. onReceive
 * picks the branch by comparing the action string. printBundle runs first for every intent, so a
 * missing extras bundle throws there and ends in the method's catch-all. toAuditBill is a second
 * route to the same detail screen that first posts to the server and passes the server's response
 * along under "json".
 */
package com.nordenia.wlbbusinesscommon.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.nordenia.business.bills.billaudit.BillAuditDetailActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;

import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 极光推送
 */
public class JPushReceiver extends BroadcastReceiver {
    /**
     * Tag shared by every log line from this receiver.
     */
    private static final String TAG = "JIGUANG-Example";
    /**
     * Replaced with the context of the latest broadcast on each onReceive call.
     */
    public Context mContext;
    @Override
    public void onReceive(Context context, Intent intent) {

        // Any failure here (no extras, malformed or missing EXTRA JSON, a missing "id" key, or
        // startActivity throwing) is logged and swallowed, so the receiver never throws out of
        // onReceive.
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            mContext = context;
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                // The registration id is only logged; the broadcast carries no extras, so
                // listeners learn only that registration happened.
                context.sendBroadcast(new Intent("com.nordenia.wlbmiddleware.register_success"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                // 收到通知时不做处理
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                JSONObject extra = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));

                // A "type" key marks a notice: only the value "notice" calls toNoticeDetail with
                // the "id" field, and any other type does nothing. Without "type" the payload is
                // treated as a bill to approve.
                if (extra.has("type")) {
                    if (extra.getString("type").equals("notice")) {//公告类型
                        toNoticeDetail(extra.getString("id"));
                    }

                } else {//单据审批
                    // Each field falls back to "" when absent, so the activity always gets all
                    // three extras; e.g. {"vchcode":"12"} opens with vchtype and dbname both "".
                    String vchcode = "";
                    String vchtype = "";
                    String dbname = "";
                    if (extra.has("vchcode")) {
                        vchcode = extra.getString("vchcode");
                    }
                    if (extra.has("vchtype")) {
                        vchtype = extra.getString("vchtype");
                    }
                    if (extra.has("dbname")) {
                        dbname = extra.getString("dbname");
                    }
                    Intent i = new Intent(context, BillAuditDetailActivity.class);
                    // The receiver's context is not an Activity, so starting an activity from it
                    // needs NEW_TASK.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("vchcode", vchcode);
                    i.putExtra("vchtype", vchtype);
                    i.putExtra("dbname", dbname);
                    context.startActivity(i);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Reads false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed - " + intent.getAction(), e);
        }
    }

    /**
     * Posts "billauditdetail" with the three keys and opens the detail screen only when the reply
     * state is 0, adding the raw result as "json"; any other state shows the server message as a
     * toast. The context must be an ActivitySupportParent or the cast throws.
     */
    private void toAuditBill(final Context context,final String vchcode, final String vchtype, final String dbname){
        LiteHttp.with((ActivitySupportParent) context).erpServer().method("billauditdetail")
                .jsonParam("vchcode",vchcode).jsonParam("vchtype",vchtype).jsonParam("dbname",dbname).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int state, String msg, String result, JSONObject data) {
                if (state == 0) {
                    Intent intent = new Intent(context, BillAuditDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("vchcode", vchcode);
                    intent.putExtra("vchtype", vchtype);
                    intent.putExtra("dbname", dbname);
                    intent.putExtra("json",result);
                    context.startActivity(intent);
                } else {
                    ToastUtils.getInstance().show(context, msg);
                }
            }
        }).post();
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "\nkey:..., value:..." line per extra, reading the two known keys with their
        // typed getters. EXTRA is expanded into one line per top-level JSON key, each labelled
        // with the EXTRA key, so {"vchcode":"12","dbname":"a"} gives two lines. An empty EXTRA is
        // skipped with an info log, and invalid JSON logs an error and adds no lines.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (StringUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        // An empty bundle yields "".
        return sb.toString();
    }

    /**
     *
     * 公告详情页面
     */
    public void toNoticeDetail(String id){
    }

}
