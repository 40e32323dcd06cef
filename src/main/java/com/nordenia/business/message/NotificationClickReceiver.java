/*
 * Handles a notification-click broadcast by reading its "content" extra as a JSON object and
 * opening the bill audit detail screen with that object's vchcode and vchtype.
 */
package com.nordenia.business.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nordenia.business.bills.billaudit.BillAuditDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationClickReceiver extends BroadcastReceiver {
    public NotificationClickReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // If the content is not valid JSON or lacks either key, org.json throws JSONException,
            // which is caught below, so nothing opens.
            JSONObject jsonObject = new JSONObject(intent.getStringExtra("content"));

            Intent auditDetailintent = new Intent(context, BillAuditDetailActivity.class);
            auditDetailintent.putExtra("vchcode", jsonObject.getString("vchcode"));
            auditDetailintent.putExtra("vchtype", jsonObject.getString("vchtype"));
            // a receiver context has no task of its own
            auditDetailintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(auditDetailintent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
