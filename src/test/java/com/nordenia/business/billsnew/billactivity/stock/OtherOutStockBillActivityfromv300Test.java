/*
 * Saves an other-out bill for menu 0507 on the 3.0 screen through BillSteps.saveOtherStock after
 * logging in, with the outstorageotherbill method and the 出库类型 selector, then checks the totals
 * that were sent.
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

import server.Screens;
import server.StandIn;

/** Create an other-out bill on apiversion 300 (menu 0507) with goods from the goods picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OtherOutStockBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        Screens.loggedIn();
        // The trailing strings are the line totals and the bill total: 8.5 + 37.5 = 46.
        JSONObject sent = BillSteps.saveOtherStock(standIn, "0507", "其他出库单", OtherOutStockBillActivityfromv300.class, "outstorageotherbill", "出库类型", "outotype",
                "¥8.5 ", "¥37.5 ", "46");
        assertEquals("46", sent.getJSONObject("billtitle").getString("billtotal"));
        // On the second line, 37.5 at a price of 12.5 means 3 were picked.
        JSONObject line = sent.getJSONArray("billdetail").getJSONObject(1);
        assertEquals("12.5", line.getString("price"));
        assertEquals("37.5", line.getString("total"));
    }
}
