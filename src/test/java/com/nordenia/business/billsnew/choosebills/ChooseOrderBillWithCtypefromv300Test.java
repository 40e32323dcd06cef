package com.nordenia.business.billsnew.choosebills;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.Screens;
import server.StandIn;

/**
 * Job 3.3 (menu 0104, apiversion 300): with one customer near the operator, the order chooser opens for that
 * customer and asks the server for its orders. Picking the order lines is not tested.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseOrderBillWithCtypefromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theOnlyNearbyCustomersOrdersAreAskedFor() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Near Client\","
                + "\"address\":\"\",\"araptotal\":\"30\",\"prearaptotal\":\"10\"}]}");
        Intent opened = MenuScreens.intent("0104", Map.of("longitude", "120.1", "latitude", "30.2"), ChooseOrderBillWithCtypefromv300.class);
        JSONObject asked = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        assertEquals("120.1", asked.getString("longitude"));
        assertEquals("c9", opened.getStringExtra("bctypeid"));
        assertEquals(20.0, opened.getDoubleExtra("total", 0), 0.001);

        Robolectric.buildActivity(ChooseOrderBillWithCtypefromv300.class, opened).setup();
        StandIn.until(() -> !standIn.server.posted("publicquery").isEmpty());
        JSONObject query = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        assertEquals("c9", query.getString("bctypeid"));
    }
}
