/*
 * Drives the expense records screen (menu 0806) against two server replies. The list reply fills
 * one row. Tapping that row posts the row's vchcode to viewexpensesbill and starts
 * BillViewExpenseActivity, which is then built from the captured intent and checked for how its
 * cost line is laid out. Both replies are registered before the screen opens, since the list asks
 * as soon as it opens and the tap asks for the view straight after.
 */
package com.nordenia.business.baseboardinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordenia.business.bills.billview.billviewmoney.BillViewExpenseActivity;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandIn;

/** The expense records (menu 0806) and one expense bill viewed from them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CostSheetRecordActivityTest {

    /**
     * A new StandIn for each test; its server field takes replies by method name and records the
     * body each request posted.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the bill view scrolls by its own touch handling: its rows fit under the header with a device's text sizes
    public void recordsListTheExpenseBillsAndOpenOne() throws Exception {
        // One record, whose vchcode 63 is what the tap must send on; the posted body is checked
        // for it further down.
        standIn.server.answerJson("getexpensesbilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"63\",\"vchname\":\"费用单\","
                + "\"billnumber\":\"FY-1\",\"total\":\"88.00\",\"efullname\":\"Li\",\"bcfullname\":\"Shop A\",\"date\":\"2026-12-01\"}]}");
        standIn.server.answerJson("viewexpensesbill", "{\"billtitle\":{\"billnumber\":\"FY-1\",\"billtotal\":\"88.00\"},"
                + "\"billdetail\":[{\"atypeid\":\"a7\",\"afullname\":\"Travel\",\"total\":\"88.00\",\"comment\":\"Taxi\"}],\"billsn\":[],\"annex\":[]}");
        CostSheetRecordActivity records = MenuScreens.open("0806", "menu 0806", CostSheetRecordActivity.class);
        MenuScreens.waitForTexts(records, "FY-1", "88.00");

        BillSteps.tapRow(records, "FY-1");
        // The view activity is started only after the tap is handled, so wait for it rather than
        // reading the started intent at once.
        StandIn.until(() -> shadowOf(records).peekNextStartedActivity() != null);
        Intent view = MenuScreens.started(records, BillViewExpenseActivity.class);
        assertEquals("63", new JSONObject(standIn.server.posted("viewexpensesbill").get(0).get("json")).getString("vchcode"));
        // Robolectric records the start but does not run it, so the view is built here from that
        // same intent to receive the extras the list put in.
        BillViewExpenseActivity bill = Robolectric.buildActivity(BillViewExpenseActivity.class, view).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(BillSteps.showsPart(bill, "Travel"));
        // the expense: its title, then 费用项目, 金额 and 备注 each beside its value (the values stood stacked in id order, without words)
        android.view.View row = BillSteps.row(bill, "Travel");
        // 费用1 titles the first cost line, and the reply's total 88.00 must read ¥88.00, so this
        // also covers the currency sign put in front of the amount.
        MenuScreens.onScreenInOrder(BillSteps.text(row, "费用1"), BillSteps.text(row, "费用项目"), BillSteps.text(row, "Travel"),
                BillSteps.text(row, "金额"), BillSteps.text(row, "¥88.00"), BillSteps.text(row, "备注"), BillSteps.text(row, "Taxi"));
    }
}
