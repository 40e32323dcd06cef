/*
 * Saves a sale return for menu 0106 on the 3.0 screen class through BillSteps.saveGoods and checks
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

/** Create and save a sale return (menu 0106, apiversion 300) with goods from the goods picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleBackBillActivityfromv300Test {

    /**
     * JUnit creates a new instance per test, so each test gets its own StandIn.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        JSONObject title = BillSteps.saveGoods(standIn, "0106", "销售退货单", SaleBackBillActivityfromv300.class, "salebackbill", "getbaseptypelist", "Client One", "Store Two");
        assertEquals("c1", title.getString("ctypeid"));
    }
}
