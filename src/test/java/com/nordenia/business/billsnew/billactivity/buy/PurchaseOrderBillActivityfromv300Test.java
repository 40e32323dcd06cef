package com.nordenia.business.billsnew.billactivity.buy;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 5.3: create a purchase order (menu 0404, apiversion 300) with goods from the goods picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PurchaseOrderBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initbuyorderbill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelistbuy", BillSteps.GOODS);
        standIn.server.answerJson("submitbuyorderbill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        PurchaseOrderBillActivityfromv300 bill = MenuScreens.open("0404", "进货订单", PurchaseOrderBillActivityfromv300.class);
        MenuScreens.waitForTexts(bill, "Supplier One", "Store Two");
        BillSteps.pickGoods(bill, 2, 3);
        MenuScreens.waitForTexts(bill, "¥8.5 ", "¥33.75 ", "42.25");

        JSONObject sent = Screens.save(standIn, bill, "submitbuyorderbill");
        assertEquals("b1", sent.getJSONObject("billtitle").getString("btypeid"));
        assertEquals("k2", sent.getJSONObject("billtitle").getString("ktypeid"));
        assertEquals("42.25", sent.getJSONObject("billtitle").getString("billtotal"));
        JSONObject line = sent.getJSONArray("billdetail").getJSONObject(1);
        assertEquals("G8", line.getString("_typeid"));
        assertEquals("12.5", line.getString("price"));
        assertEquals("37.5", line.getString("total"));
        assertEquals("33.75", line.getString("tax_total"));
    }
}
