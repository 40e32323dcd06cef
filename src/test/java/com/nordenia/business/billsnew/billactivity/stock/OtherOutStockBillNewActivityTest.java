/*
 * Saves an other-out bill for menu 0507 on the older screen class through saveOtherStock and
 * checks the header ids, the first goods id and the second line's total that were sent.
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

/** Create an other-out bill (menu 0507). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OtherOutStockBillNewActivityTest {

    /**
     * JUnit makes a new instance per test, so each test has its own StandIn.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void billWithStoreTypeAndGoodsIsSubmitted() throws Exception {
        // No login call and no expected totals here, unlike the 3.0 test of the same menu.
        JSONObject bill = BillSteps.saveOtherStock(standIn, "0507", "其他出库单", OtherOutStockBillNewActivity.class, "outstorageotherbill", "出库类型", "outotype");
        assertEquals("k1", bill.getJSONObject("billtitle").getString("ktypeid"));
        assertEquals("o9", bill.getJSONObject("billtitle").getString("otypeid"));
        assertEquals("G7", bill.getJSONArray("billdetail").getJSONObject(0).getString("_typeid"));
        assertEquals("37.5", bill.getJSONArray("billdetail").getJSONObject(1).getString("total"));
    }
}
