package com.nordenia.business.main.salesdaily;

import static org.junit.Assert.assertTrue;

import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 6.14: the stock in/out daily report (menu 1114). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDailyActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void dailyShowsTotalsAndGoods() throws Exception {
        standIn.server.answerJson("getinvoicingdaliy", "{\"saletotal\":\"900.00\",\"buyertotal\":\"500.00\",\"stocktotal\":\"1200.00\","
                + "\"detail\":[{\"ptypename\":\"Bolt\",\"usercode\":\"B-1\",\"saleqty\":\"3\",\"saletotal\":\"900.00\",\"buyerqty\":\"5\",\"buyertotal\":\"500.00\",\"sharetotal\":\"20.00\",\"stocktotal\":\"1200.00\"}]}");
        PurchaseDailyActivity daily = MenuScreens.open("1114", "menu 1114", PurchaseDailyActivity.class);
        MenuScreens.waitForTexts(daily, "Bolt", "1200.00", "B-1");
        assertTrue(new JSONObject(standIn.server.posted("getinvoicingdaliy").get(0).get("json")).has("date"));
    }
}
