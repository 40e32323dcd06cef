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

/** Job 3.4: create and save a sale return (menu 0106, apiversion 300). */
@RunWith(RobolectricTestRunner.class)
public class SaleBackBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initsalebackbill", Screens.billInit());
        standIn.server.answerJson("submitsalebackbill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        SaleBackBillActivityfromv300 bill = MenuScreens.open("0106", "menu 0106", SaleBackBillActivityfromv300.class);

        DetailModel_Sale goods = new DetailModel_Sale();
        goods._typeid = "p1";
        goods.fullname = "Tea";
        goods.qty = "2";
        goods.price = "3.5";
        JSONObject sent = Screens.saveWithGoods(standIn, bill, "submitsalebackbill", goods);

        JSONObject title = sent.getJSONObject("billtitle");
        assertEquals("c1", title.getString("ctypeid"));
        assertEquals("k2", title.getString("ktypeid"));
        JSONObject line = sent.getJSONArray("billdetail").getJSONObject(0);
        assertEquals("p1", line.getString("_typeid"));
        assertEquals("2", line.getString("qty"));
    }
}
