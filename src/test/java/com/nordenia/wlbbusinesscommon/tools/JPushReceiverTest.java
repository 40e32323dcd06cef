/*
 * Hands JPushReceiver the intent JPush sends when a notification is opened, with a JSON object
 * under JPush's extra key. It checks that the receiver starts the audit detail with each JSON
 * value copied to a string extra of the same key.
 */
package com.nordenia.wlbbusinesscommon.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.nordenia.business.bills.billaudit.BillAuditDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tapping a pushed bill notification opens the bill's audit detail (the intent JPush delivers). */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @Test
    public void anOpenedBillNotificationOpensItsAuditDetail() {
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"vchcode\":\"55\",\"vchtype\":\"11\",\"dbname\":\"db1\"}");
        new JPushReceiver().onReceive(app, opened);
        // The receiver starts the activity from the context passed to onReceive, so the
        // application's shadow records it.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(BillAuditDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("55", detail.getStringExtra("vchcode"));
        assertEquals("11", detail.getStringExtra("vchtype"));
        assertEquals("db1", detail.getStringExtra("dbname"));
    }
}
