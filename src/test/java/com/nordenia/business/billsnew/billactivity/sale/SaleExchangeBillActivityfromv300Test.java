package com.nordenia.business.billsnew.billactivity.sale;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.nordenia.business.billsnew.BillSteps;

import server.Screens;
import server.StandIn;

/** Job 3.6: create and save a sale exchange bill (menu 0115, apiversion 300). */
@RunWith(RobolectricTestRunner.class)
public class SaleExchangeBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void goodsInAndOutAreSaved() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initbarterbill", Screens.billInit());
        standIn.server.answerJson("submitbarterbill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        SaleExchangeBillActivityfromv300 bill = MenuScreens.open("0115", "menu 0115", SaleExchangeBillActivityfromv300.class);

        MenuScreens.waitForTexts(bill, "换入仓库");
        BillSteps.choose(bill, "换入仓库", "ktype", "k2", "Store Two");
        BillSteps.pickGoods(bill, new DetailModel_SaleBill(), "p1", "Tea", "2");
        BillSteps.tap(bill, com.nordenia.wlbmiddleware.R.id.llyt_outptype);
        BillSteps.pickGoods(bill, new DetailModel_SaleBill(), "p2", "Coffee", "1");
        BillSteps.tap(bill, com.nordenia.wlbgmpad.R.id.btnSave);
        StandIn.until(() -> !standIn.server.posted("submitbarterbill").isEmpty());
        JSONObject sent = new JSONObject(standIn.server.posted("submitbarterbill").get(0).get("json"));
        assertEquals("c1", sent.getJSONObject("billtitle").getString("ctypeid"));
        assertEquals("k2", sent.getJSONObject("billtitle").getString("inktypeid"));
        assertEquals("2", sent.getJSONArray("billdetailin").getJSONObject(0).getString("qty"));
        assertEquals("p2", sent.getJSONArray("billdetailout").getJSONObject(0).getString("_typeid"));
    }
}
