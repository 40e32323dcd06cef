package com.nordenia.wlbbusinesscommon.bill;

import static org.junit.Assert.assertEquals;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/**
 * Share a bill as a web page (the server makes the PDF page, sharebillforpdf). Sending it
 * needs the WeChat app, which this host doesn't have: the app says so.
 */
@RunWith(RobolectricTestRunner.class)
public class BillCommonTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void sharedBillIsAskedFromTheServer() throws Exception {
        standIn.server.answerJson("sharebillforpdf", "{\"weburl\":\"${server}?bill=99\",\"title\":\"Sale bill\",\"content\":\"XS-0001\"}");
        ActivitySupportParent billView = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        boolean[] done = new boolean[1];
        BillCommon.billShareWeb(billView, "11", "99", () -> done[0] = true);
        StandIn.until(() -> done[0]);
        JSONObject asked = new JSONObject(standIn.server.posted("sharebillforpdf").get(0).get("json"));
        assertEquals("99", asked.getString("vchcode"));
        assertEquals("11", asked.getString("vchtype"));
        assertEquals("未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
    }
}
