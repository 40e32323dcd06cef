/*
 * One test builds a purchase requisition on the 3.0 screen from menu 0402 and picks two goods. A
 * save without a requester must show a dialog and post nothing. After the requester is chosen, the
 * posted bill must carry the requester, today's date, the total and the line prices.
 */
package com.nordenia.business.billsnew.billactivity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.telvolia.core.R;
import com.telvolia.core.utils.DateTimeUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.StandIn;

/** Create a purchase requisition (menu 0402, apiversion 300) with goods from the goods picker (no discount: total = price × quantity); the requester is required. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AskPurchaseBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void requisitionIsSavedOnceARequesterIsPicked() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initbuyrequisitionbill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelistbuy", BillSteps.GOODS);
        standIn.server.answerJson("submitbuyrequisitionbill", "{\"billnumber\":\"QG-1\",\"vchcode\":\"99\"}");
        AskPurchaseBillActivityfromv300 bill = MenuScreens.open("0402", "请购单", AskPurchaseBillActivityfromv300.class);
        MenuScreens.waitForTexts(bill, "请购人");
        BillSteps.pickGoods(bill, 2, 3);
        // The line totals ¥8.5 and ¥37.5 add up to the bill total 46.
        MenuScreens.waitForTexts(bill, "¥8.5 ", "¥37.5 ", "46");
        BillSteps.onScreenInOrder(bill, "G8", R.id.btnSave, BillSteps.selector(bill, "请购人"));

        BillSteps.tap(bill, R.id.btnSave);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog blocks the save: no submitbuyrequisitionbill post is recorded.
        assertTrue(standIn.server.posted("submitbuyrequisitionbill").isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        // Requester id e1 is what billtitle must carry as reqetypeid.
        BillSteps.choose(bill, "请购人", "etype", "e1", "Li");

        JSONObject sent = Screens.save(standIn, bill, "submitbuyrequisitionbill");
        assertEquals("e1", sent.getJSONObject("billtitle").getString("reqetypeid"));
        // The date was never set, so it must be today as DateTimeUtils gives it.
        assertEquals(DateTimeUtils.getNowDateString(), sent.getJSONObject("billtitle").getString("date"));
        assertEquals("46", sent.getJSONObject("billtitle").getString("billtotal"));
        JSONObject line = sent.getJSONArray("billdetail").getJSONObject(1);
        // Second line: price 12.5 × quantity 3 = 37.5, with no discount applied.
        assertEquals("12.5", line.getString("price"));
        assertEquals("37.5", line.getString("total"));
    }
}
