package com.nordenia.business.main.salesdaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nordenia.business.billsnew.BillSteps;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        Intent intent = BillSteps.tapMenu("1114", "");
        assertEquals(PurchaseDailyActivity.class.getName(), intent.getComponent().getClassName());
        PurchaseDailyActivity daily = Robolectric.buildActivity(PurchaseDailyActivity.class, intent).setup().get();
        StandIn.until(() -> BillSteps.shows(daily, "Bolt"));
        assertTrue(BillSteps.shows(daily, "1200.00"));
        assertTrue(BillSteps.shows(daily, "B-1"));
        assertTrue(new JSONObject(standIn.server.posted("getinvoicingdaliy").get(0).get("json")).has("date"));
    }
}
