/*
 * Checks the warehouse in-record list opened from menu 1501 and the in-storage bill view opened
 * from one of its rows, using replies registered for the list and the bill. The list must show the
 * row's number and maker. Tapping the row must post the row's vchcode and start the in-storage
 * view, which the test then builds from the started intent. The built view is checked for its
 * header, goods row, quantity total label and buttons in screen order. The qualifiers fix a 360 by
 * 780 dp screen, so the order checks follow a phone layout.
 */
package com.nordenia.business.bills.billrecordcount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.nordenia.business.bills.billview.billviewstock.BillViewInStorageActivity;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The physical warehouse in-records (menu 1501) and one in-bill viewed from them, on a phone read as T's bill views are:
 *  header, info rows, goods row, footer, and the buttons in a row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WarehouseInRecordActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void recordsListTheInBillsAndOpenOne() throws Exception {
        // One row keyed by vchcode 71, with number RK-3 and maker Zhao, the two texts the list is
        // waited on below.
        standIn.server.answerJson("getinstoragebilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"71\",\"vchtype\":\"instoragebill\","
                + "\"billnumber\":\"RK-3\",\"maker\":\"Zhao\",\"efullname\":\"Li\",\"kfullname\":\"North\",\"date\":\"2026-12-01\"}]}");
        // The bill has one goods line with qty 2 and unitname box, which the view is expected to
        // show joined as 2box.
        standIn.server.answerJson("viewinstoragebill", "{\"billtitle\":{\"billnumber\":\"RK-3\",\"kfullname\":\"North\",\"efullname\":\"Li\",\"billqty\":\"2\"},"
                + "\"billdetail\":[{\"_typeid\":\"p1\",\"fullname\":\"Bolt\",\"qty\":\"2\",\"unitname\":\"box\"}],\"billsn\":[]}");
        WarehouseInRecordActivity list = MenuScreens.open("1501", "menu 1501", WarehouseInRecordActivity.class);
        MenuScreens.waitForTexts(list, "RK-3", "Zhao");

        BillSteps.tapRow(list, "RK-3");
        // The view activity starts only once the view reply is handled, so the test waits for a
        // started activity before checking which one it is.
        StandIn.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent view = MenuScreens.started(list, BillViewInStorageActivity.class);
        assertEquals("71", new JSONObject(standIn.server.posted("viewinstoragebill").get(0).get("json")).getString("vchcode"));
        // Robolectric records the started intent but does not launch it, so the bill screen is
        // built from that intent; idling the main looper then runs its queued loading and layout.
        BillViewInStorageActivity bill = Robolectric.buildActivity(BillViewInStorageActivity.class, view).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MenuScreens.waitForTexts(bill, "Bolt");
        View row = BillSteps.row(bill, "Bolt");  // the goods row: its name above the quantity with its unit
        View screen = bill.getWindow().getDecorView();
        // Top to bottom: the store and number from the header, then the goods name and 2box read
        // from within the goods row, so the same texts elsewhere on screen are not matched, then
        // the total label and the two buttons.
        MenuScreens.onScreenInOrder(BillSteps.text(screen, "North"), BillSteps.text(screen, "RK-3"), BillSteps.text(row, "Bolt"),
                BillSteps.text(row, "2box"), BillSteps.text(screen, "数量合计："), BillSteps.text(screen, "修改"), BillSteps.text(screen, "打印"));
    }
}
