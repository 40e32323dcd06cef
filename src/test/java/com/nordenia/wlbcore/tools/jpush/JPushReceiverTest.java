package com.nordenia.wlbcore.tools.jpush;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** The device's push id reaches the push server (rigisterjiguangid): an id the server refused is reported again once the push channel reconnects. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aRefusedIdIsReportedAgainWhenThePushChannelReconnects() throws Exception {
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        JPushCommon.init(home).regIdToServer("r1");  // the push server has no answer for it yet: refused
        StandIn.until(() -> "r1".equals(pending()));

        standIn.server.answerJson("rigisterjiguangid", "\"\"");
        new JPushReceiver().onConnected(RuntimeEnvironment.getApplication(), true);  // the receiver's context is no activity
        StandIn.until(() -> pending() == null);
        assertEquals(2, standIn.server.posted("rigisterjiguangid").size());
        assertEquals("r1", new JSONObject(standIn.server.posted("rigisterjiguangid").get(1).get("json")).getString("regid"));
    }

    /** The id waiting to be reported again, if any. */
    private static String pending() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("wlb_jpush_prefs", Context.MODE_PRIVATE)
                .getString("pending_regid_to_report", null);
    }
}
