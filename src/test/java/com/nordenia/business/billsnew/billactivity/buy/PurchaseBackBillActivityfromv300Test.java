/*
 * Saves a purchase return from menu 0408 through BillSteps.saveGoods and checks the supplier and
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

/** Create a purchase return (menu 0408, apiversion 300) with goods from the goods picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PurchaseBackBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        // saveGoods takes the menu code and title, the screen class, the buybackbill name, the
        // goods query and the supplier and store names. It returns the title object checked below.
        JSONObject title = BillSteps.saveGoods(standIn, "0408", "进货退货单", PurchaseBackBillActivityfromv300.class, "buybackbill", "getbaseptypelistbuy", "Supplier One", "Store One");
        assertEquals("b1", title.getString("btypeid"));
        assertEquals("k1", title.getString("ktypeid"));
    }
}
