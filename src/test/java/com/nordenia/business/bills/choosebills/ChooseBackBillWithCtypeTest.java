package com.nordenia.business.bills.choosebills;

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
 * Job 3.5 (menu 0107): with one customer near the operator, the sale-bill chooser for a return opens for that
 * customer and asks the server for its sale bills. Picking the lines is not tested.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseBackBillWithCtypeTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theOnlyNearbyCustomersSaleBillsAreAskedFor() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Near Client\","
                + "\"address\":\"\",\"araptotal\":\"30\",\"prearaptotal\":\"10\"}]}");
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", "120.1");
        map.put("latitude", "30.2");
        MenuTool.ToNextActivity(home, "0107", map);

        Intent[] opened = new Intent[1];
        StandIn.until(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null);
        JSONObject asked = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        assertEquals("120.1", asked.getString("longitude"));
        assertEquals(ChooseBackBillWithCtype.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("c9", opened[0].getStringExtra("ctypeid"));
        assertEquals(20.0, opened[0].getDoubleExtra("total", 0), 0.001);

        Robolectric.buildActivity(ChooseBackBillWithCtype.class, opened[0]).setup();
        StandIn.until(() -> !standIn.server.posted("getsalebyctype").isEmpty());
        JSONObject query = new JSONObject(standIn.server.posted("getsalebyctype").get(0).get("json"));
        assertEquals("c9", query.getString("ctypeid"));
    }
}
