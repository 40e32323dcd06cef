/*
 * Opens the sale bill view through BillFactory.viewRemoteBill with type salebill and vchcode 55,
 * follows to BillViewSaleActivity, and checks that the registered bill's number, party and store
 * reach the screen.
 */
package com.nordenia.business.bills.billview.billviewsale;

import static org.junit.Assert.assertTrue;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.main.MenuScreens;
import com.telvolia.core.ActivitySupportParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/** View a sale bill, opened as the bill lists open it (BillFactory.viewRemoteBill). */
@RunWith(RobolectricTestRunner.class)
public class BillViewSaleActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void showsTheBillFromTheServer() {
        Screens.loggedIn();
        // Only billtitle fields are checked below; the single line and the empty lists just give
        // the view a complete body to read.
        standIn.server.answerJson("viewsalebill", "{\"billtitle\":{\"vchcode\":\"55\",\"billnumber\":\"N-55\",\"billdate\":\"2026-12-01\","
                + "\"cfullname\":\"Party One\",\"bfullname\":\"Party One\",\"kfullname\":\"Store One\",\"billtotal\":\"7\",\"_type\":\"\"},"
                + "\"billdetail\":[{\"_typeid\":\"p1\",\"fullname\":\"Green Tea\",\"qty\":\"2\",\"price\":\"3.5\",\"total\":\"7\"}],"
                + "\"billsn\":[],\"annex\":[],\"billsettle\":[]}");
        // A bare ActivitySupportParent is the activity that viewRemoteBill starts the view from.
        ActivitySupportParent host = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillFactory.viewRemoteBill(host, "salebill", "55");
        BillViewSaleActivity view = MenuScreens.follow(host, BillViewSaleActivity.class);
        // The reply is handled after the view starts, so the test waits for N-55 before reading
        // the page; each later check reports the whole page text when it fails.
        StandIn.until(() -> MenuScreens.texts(view.getWindow().getDecorView()).contains("N-55"));
        String shown = MenuScreens.texts(view.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Party One"));
        assertTrue(shown, shown.contains("Store One"));
    }
}
