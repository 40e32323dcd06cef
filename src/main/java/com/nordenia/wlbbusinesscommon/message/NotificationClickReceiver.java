/*
 * Opens the bill audit detail screen when a notification broadcast arrives, reading vchcode,
 * vchtype and dbname from the JSON carried in the content extra. Keys absent from the JSON are
 * passed on as empty strings. If the extra is not valid JSON, the stack trace is printed and no
 * screen opens.
 */
package com.nordenia.wlbbusinesscommon.message;

import com.nordenia.business.bills.billaudit.BillAuditDetailActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            JSONObject obj = new JSONObject(intent.getStringExtra("content"));
            String vchcode = "";
            if (obj.has("vchcode")) {
                // getString also returns non-string JSON values in their string form.
                vchcode = obj.getString("vchcode");
            }
            String vchtype = "";
            if (obj.has("vchtype")) {
                vchtype = obj.getString("vchtype");
            }
            String dbname = "";
            if (obj.has("dbname")) {
                dbname = obj.getString("dbname");
            }
            Intent toDetailIntent = new Intent(context, BillAuditDetailActivity.class);
            toDetailIntent.putExtra("vchcode", vchcode);
            toDetailIntent.putExtra("vchtype", vchtype);
            toDetailIntent.putExtra("dbname", dbname);
            // a receiver context is not an activity, so a new task is required
            toDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(toDetailIntent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
