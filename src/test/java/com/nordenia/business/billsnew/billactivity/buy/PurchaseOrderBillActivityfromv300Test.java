package com.nordenia.business.billsnew.billactivity.buy;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/** Job 5.3: create a purchase order (menu 0404, apiversion 300). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initbuyorderbill", Screens.billInit());
        standIn.server.answerJson("submitbuyorderbill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        PurchaseOrderBillActivityfromv300 bill = MenuScreens.open("0404", "menu 0404", PurchaseOrderBillActivityfromv300.class);

        DetailModel_Sale goods = new DetailModel_Sale();
        goods._typeid = "p1";
        goods.fullname = "Tea";
        goods.qty = "2";
        goods.price = "3.5";
        JSONObject sent = Screens.saveWithGoods(standIn, bill, "submitbuyorderbill", goods);

        JSONObject title = sent.getJSONObject("billtitle");
        assertEquals("b1", title.getString("btypeid"));
        assertEquals("k2", title.getString("ktypeid"));
        JSONObject line = sent.getJSONArray("billdetail").getJSONObject(0);
        assertEquals("p1", line.getString("_typeid"));
        assertEquals("2", line.getString("qty"));
    }
}
