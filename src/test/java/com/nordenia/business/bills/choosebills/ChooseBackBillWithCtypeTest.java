package com.nordenia.business.bills.choosebills;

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
        Intent opened = MenuScreens.intent("0107", Map.of("longitude", "120.1", "latitude", "30.2"), ChooseBackBillWithCtype.class);
        JSONObject asked = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        assertEquals("120.1", asked.getString("longitude"));
        assertEquals("c9", opened.getStringExtra("ctypeid"));
        assertEquals(20.0, opened.getDoubleExtra("total", 0), 0.001);

        Robolectric.buildActivity(ChooseBackBillWithCtype.class, opened).setup();
        StandIn.until(() -> !standIn.server.posted("getsalebyctype").isEmpty());
        JSONObject query = new JSONObject(standIn.server.posted("getsalebyctype").get(0).get("json"));
        assertEquals("c9", query.getString("ctypeid"));
    }
}
