package com.nordenia.business.billsnew.choosebills;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordenia.business.main.MenuTool;
import com.telvolia.core.ActivitySupportParent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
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
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", "120.1");
        map.put("latitude", "30.2");
        MenuTool.ToNextActivity(home, "0104", map);

        Intent[] opened = new Intent[1];
        StandIn.until(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null);
        JSONObject asked = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        assertEquals("120.1", asked.getString("longitude"));
        assertEquals(ChooseOrderBillWithCtypefromv300.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("c9", opened[0].getStringExtra("bctypeid"));
        assertEquals(20.0, opened[0].getDoubleExtra("total", 0), 0.001);

        Robolectric.buildActivity(ChooseOrderBillWithCtypefromv300.class, opened[0]).setup();
        StandIn.until(() -> !standIn.server.posted("publicquery").isEmpty());
        JSONObject query = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        assertEquals("c9", query.getString("bctypeid"));
    }
}
