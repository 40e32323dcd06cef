/*
 * Calls WLBReceiver.onNotifyMessageOpened with a push whose extras are a JSON string, then reads
 * which activity the application was asked to start. A bill whose vchtype is audited leads to
 * BillAuditDetailActivity, with its vchcode passed on. An unknown vchtype, or a push with only a
 * message, leads to LoginActivity once linkurl is cleared.
 */
package com.nordenia.wlbonline.other.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.nordenia.business.bills.billaudit.BillAuditDetailActivity;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbonline.main.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;

/** An opened push opens the bill to audit; any other push without a login goes back to login. */
@RunWith(RobolectricTestRunner.class)
public class WLBReceiverTest {

    /**
     * Builds the message, fires the handler on the application context, and returns the next
     * intent that Robolectric's shadow recorded. If nothing was started, the result is null and
     * the caller's getComponent throws.
     */
    private static Intent open(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        new WLBReceiver().onNotifyMessageOpened(app, message);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aBillOfAnAuditedTypeOpensItsAuditDetail() {
        Intent detail = open("{\"vchcode\":\"55\",\"vchtype\":\"11\",\"dbname\":\"db1\"}");
        assertEquals(BillAuditDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("55", detail.getStringExtra("vchcode"));
    }

    @Test
    public void anyOtherPushWithoutALoginOpensTheLogin() {
        // Clearing linkurl and applying it sets up the state these pushes are checked against.
        // Both assertions below depend on it.
        AppConfig.getAppParams().setValueWithoutApply("linkurl", "").apply();
        // vchtype 999 has a vchcode but is not an audited type, so it must fall through to the
        // login just like a push without a bill.
        assertEquals(LoginActivity.class.getName(), open("{\"vchcode\":\"55\",\"vchtype\":\"999\"}").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), open("{\"message\":\"logged in elsewhere\"}").getComponent().getClassName());
    }
}
