package com.nordenia.wlbbusinesscommon.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordenia.business.main.MenuScreens;
import com.telvolia.core.ActivitySupportParent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.Screens;
import server.StandIn;

/** Job 4.4: pick the receivable bills of the receipt's customer to settle (as the receipt editor opens it). */
@RunWith(RobolectricTestRunner.class)
public class ChooseAccountBillActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void listsTheCustomersOpenBills() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("getarsettlebill", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"8\",\"billnumber\":\"XS-8\","
                + "\"billtotal\":\"50\",\"notsettletotal\":\"20\",\"settletotal\":\"0\",\"billdate\":\"2026-12-01\"}]}");
        ActivitySupportParent receipt = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        ChooseAccountBillActivity.startActivityForResult(receipt, new ArrayList<>(), "c1", false);
        Intent intent = shadowOf(receipt).getNextStartedActivity();

        ChooseAccountBillActivity choose = Robolectric.buildActivity(ChooseAccountBillActivity.class, intent).setup().get();
        MenuScreens.waitForTexts(choose, "XS-8");
        JSONObject asked = new JSONObject(standIn.server.posted("getarsettlebill").get(0).get("json"));
        assertEquals("c1", asked.getString("ctypeid"));
    }
}
