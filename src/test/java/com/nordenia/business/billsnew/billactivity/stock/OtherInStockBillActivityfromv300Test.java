package com.nordenia.business.billsnew.billactivity.stock;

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

/** Job 6.2: create an other-in bill on apiversion 300 (menu 0509) with goods from the goods picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OtherInStockBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initinstorageotherbill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelistbctype", BillSteps.GOODS);
        standIn.server.answerJson("submitinstorageotherbill", "{\"billnumber\":\"QT-1\",\"vchcode\":\"56\"}");
        OtherInStockBillActivityfromv300 bill = MenuScreens.open("0509", "其他入库单", OtherInStockBillActivityfromv300.class);
        MenuScreens.waitForTexts(bill, "仓库");
        BillSteps.choose(bill, "仓库", "ktype", "k1", "North");
        BillSteps.pickGoods(bill, 2, 3);
        MenuScreens.waitForTexts(bill, "¥8.5 ", "¥37.5 ", "46");
        BillSteps.choose(bill, "入库类型", "inotype", "o9", "Sample");

        JSONObject sent = Screens.save(standIn, bill, "submitinstorageotherbill");
        assertEquals("46", sent.getJSONObject("billtitle").getString("billtotal"));
        JSONObject line = sent.getJSONArray("billdetail").getJSONObject(1);
        assertEquals("12.5", line.getString("price"));
        assertEquals("37.5", line.getString("total"));
    }
}
