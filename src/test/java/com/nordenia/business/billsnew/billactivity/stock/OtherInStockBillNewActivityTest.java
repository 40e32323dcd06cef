/*
 * Saves an other-in bill for menu 0509 on the older screen class through the same saveOtherStock
 * flow and checks the ids and the line total that were sent.
 */
package com.nordenia.business.billsnew.billactivity.stock;

import static org.junit.Assert.assertEquals;


import com.nordenia.business.billsnew.BillSteps;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Create an other-in bill (menu 0509). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OtherInStockBillNewActivityTest {

    /**
     * JUnit creates a new instance per test, so each test holds its own StandIn.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void billWithStoreTypeAndGoodsIsSubmitted() throws Exception {
        // Unlike the 3.0 test, there is no Screens.loggedIn call first and no expected totals are
        // passed.
        JSONObject bill = BillSteps.saveOtherStock(standIn, "0509", "其他入库单", OtherInStockBillNewActivity.class, "instorageotherbill", "入库类型", "inotype");
        assertEquals("k1", bill.getJSONObject("billtitle").getString("ktypeid"));
        assertEquals("o9", bill.getJSONObject("billtitle").getString("otypeid"));
        assertEquals("G7", bill.getJSONArray("billdetail").getJSONObject(0).getString("_typeid"));
        assertEquals("37.5", bill.getJSONArray("billdetail").getJSONObject(1).getString("total"));
    }
}
