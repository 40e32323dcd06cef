/*
 * Walks menu 0411 from the supplier list to a saved purchase return. Replies are registered before
 * the first screen opens for the supplier list, the supplier's purchase bills, the return made
 * from a ticked bill, the return form's init and its submit, so each request finds its answer in
 * turn. The test taps the supplier, ticks the bill, makes the return, picks a store and saves. It
 * then checks that the posted return names the supplier and that its first line carries the
 * purchase's vchcode as its source.
 */
package com.nordenia.business.bills.choosebills;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseBackBillActivityfromv300;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBTypeActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Screens;
import server.StandIn;

/**
 * Menu 0411: a supplier picked in the supplier list opens its purchase bills; a bill ticked there makes the
 * purchase return, which is saved with the purchase as the line's source.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the lines of an order lay out as on a phone
public class BuyBackBillWithBuyBillTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aPurchaseOfThePickedSupplierBecomesTheReturn() throws Exception {
        Screens.loggedIn();
        // Supplier b7 is the only row, so tapping its name opens the bill chooser for that
        // supplier.
        standIn.server.answerJson("getbasebtypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"b7\",\"fullname\":\"Supplier Seven\",\"araptotal\":\"0\",\"prearaptotal\":\"0\"}]}");
        // One purchase, JH-401, whose single line has qty 5 and untoqty 5; both are 5, so 可退：5 is
        // expected whichever of them the chooser shows.
        standIn.server.answerJson("getbuybyctype", "{\"recordcount\":1,\"detail\":[{\"vchcode\":\"401\",\"number\":\"JH-401\",\"date\":\"2024-05-02\",\"summary\":\"\","
                + "\"dlyrecordcount\":\"1\",\"dlylist\":[{\"qty\":\"5\",\"usercode\":\"U7\",\"untoqty\":\"5\",\"fullname\":\"G7\",\"dlyorder\":\"21\",\"assigninfo\":\"\"}]}]}");
        // The made return copies the purchase line: sourcevchcode 401 and sourcedlyorder 21 point
        // back at it, and qty 5 at price 2 gives total 10.
        standIn.server.answerJson("makebackbuybill", "{\"billtitle\":[{\"btypeid\":\"b7\",\"bfullname\":\"Supplier Seven\"}],\"billdetail\":[{\"_typeid\":\"G7\",\"fullname\":\"G7\","
                + "\"qty\":\"5\",\"unit\":\"1\",\"unitname\":\"box\",\"hasserialno\":\"false\",\"hasblockno\":\"false\",\"hasprops\":\"false\",\"price\":\"2\",\"total\":\"10\",\"discount\":\"1\","
                + "\"discountprice\":\"2\",\"discounttotal\":\"10\",\"tax\":\"0\",\"taxprice\":\"2\",\"taxtotal\":\"0\",\"tax_total\":\"10\",\"sourcevchtype\":\"34\",\"sourcevchcode\":\"401\",\"sourcedlyorder\":\"21\"}]}");
        standIn.server.answerJson("initbuybackbill", Screens.billInit());
        standIn.server.answerJson("submitbuybackbill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        // The supplier list is built from the menu 0411 intent and made visible, so its rows are
        // laid out and can be tapped.
        BaseListBTypeActivity suppliers = Robolectric.buildActivity(BaseListBTypeActivity.class,
                MenuScreens.intent("0411", "menu 0411", BaseListBTypeActivity.class)).setup().visible().get();
        BillSteps.tapRow(suppliers, "Supplier Seven");
        BuyBackBillWithBuyBill chooser = MenuScreens.follow(suppliers, BuyBackBillWithBuyBill.class);
        MenuScreens.waitForTexts(chooser, "JH-401", "可退：5", "生单");
        // The group check box ticks the bill, and btn_createsalebill then makes the return from
        // the ticked bill.
        BillSteps.tap(chooser, com.nordenia.wlbmiddleware.R.id.groupcheckbox);
        BillSteps.tap(chooser, com.nordenia.wlbmiddleware.R.id.btn_createsalebill);
        PurchaseBackBillActivityfromv300 bill = MenuScreens.follow(chooser, PurchaseBackBillActivityfromv300.class);
        MenuScreens.waitForTexts(bill, "G7");
        // The made return's billtitle carries no store, so one is chosen on the form before
        // saving.
        BillSteps.choose(bill, "仓库", "ktype", "k1", "North");
        // Screens.save returns the json that the form posts to submitbuybackbill.
        JSONObject sent = Screens.save(standIn, bill, "submitbuybackbill");
        assertEquals("b7", sent.getJSONObject("billtitle").getString("btypeid"));
        // wlbcustom02 is where the saved line carries its source, here the purchase's vchcode 401.
        assertEquals("401", sent.getJSONArray("billdetail").getJSONObject(0).getString("wlbcustom02"));
    }
}
