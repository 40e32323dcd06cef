package com.nordenia.business.billsnew.billactivity.sale;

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

/** Job 3.2: create and save a sale bill (menu 0103, apiversion 300). */
@RunWith(RobolectricTestRunner.class)
public class SaleBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initsalebill", Screens.billInit());
        standIn.server.answerJson("submitsalebill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        SaleBillActivityfromv300 bill = MenuScreens.open("0103", "menu 0103", SaleBillActivityfromv300.class);

        DetailModel_Sale goods = new DetailModel_Sale();
        goods._typeid = "p1";
        goods.fullname = "Tea";
        goods.qty = "2";
        goods.price = "3.5";
        JSONObject sent = Screens.saveWithGoods(standIn, bill, "submitsalebill", goods);

        JSONObject title = sent.getJSONObject("billtitle");
        assertEquals("c1", title.getString("ctypeid"));
        assertEquals("k1", title.getString("ktypeid"));
        JSONObject line = sent.getJSONArray("billdetail").getJSONObject(0);
        assertEquals("p1", line.getString("_typeid"));
        assertEquals("2", line.getString("qty"));
    }
}
