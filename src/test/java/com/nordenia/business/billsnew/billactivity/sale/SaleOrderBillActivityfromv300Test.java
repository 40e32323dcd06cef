/*
 * Saves a sale order for menu 0101 on the 3.0 screen class through BillSteps.saveGoods and checks
 * that the returned title carries client id c1. The StandIn rule holds the server answers that
 * this flow reads.
 */
package com.nordenia.business.billsnew.billactivity.sale;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.billsnew.BillSteps;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Create and save a sale order (menu 0101, apiversion 300) with goods from the goods picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleOrderBillActivityfromv300Test {

    /**
     * JUnit creates a new instance per test, so each test gets its own StandIn.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        JSONObject title = BillSteps.saveGoods(standIn, "0101", "销售订单", SaleOrderBillActivityfromv300.class, "saleorderbill", "getbaseptypelist", "Client One", "Store One");
        assertEquals("c1", title.getString("ctypeid"));
    }
}
