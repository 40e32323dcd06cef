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

/** Job 5.4: create a purchase bill (menu 0406, apiversion 300) with goods from the goods picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PurchaseBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        JSONObject title = BillSteps.saveGoods(standIn, "0406", "进货单", PurchaseBillActivityfromv300.class, "buybill", "getbaseptypelistbuy", "Supplier One", "Store Two");
        assertEquals("b1", title.getString("btypeid"));
        assertEquals("k2", title.getString("ktypeid"));
    }
}
