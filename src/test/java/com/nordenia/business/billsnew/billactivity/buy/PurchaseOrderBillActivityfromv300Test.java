/*
 * Saves a purchase order from menu 0404 through BillSteps.saveGoods and checks the supplier and
 * store ids in the posted bill title.
 */
package com.nordenia.business.billsnew.billactivity.buy;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.billsnew.BillSteps;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Create a purchase order (menu 0404, apiversion 300) with goods from the goods picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PurchaseOrderBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        // The steps match the other 3.0 purchase tests, with buyorderbill as the bill name and
        // Store Two, which must post as k2.
        JSONObject title = BillSteps.saveGoods(standIn, "0404", "进货订单", PurchaseOrderBillActivityfromv300.class, "buyorderbill", "getbaseptypelistbuy", "Supplier One", "Store Two");
        assertEquals("b1", title.getString("btypeid"));
        assertEquals("k2", title.getString("ktypeid"));
    }
}
