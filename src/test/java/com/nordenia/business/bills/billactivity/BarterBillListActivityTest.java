/*
 * Opens the sale exchange list (menu 0116) with one record and checks the card's party name and
 * date, and their place above the card's lines. It then clicks the card and expects a
 * viewbarterbill request carrying the record's vchcode and a started BillViewBarterActivity.
 */
package com.nordenia.business.bills.billactivity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.nordenia.business.main.MenuScreens;
import com.telvolia.core.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/** List sale exchanges (menu 0116); a tapped row opens the bill's view. */
@RunWith(RobolectricTestRunner.class)
public class BarterBillListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void listsTheBillsAndOpensTheTappedOne() throws Exception {
        Screens.loggedIn();
        // cfullname, bfullname and reqefullname all hold the same name, so text_name shows it
        // whichever of the three the card reads.
        standIn.server.answerJson("getbarterbilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"55\",\"vchtype\":\"x\","
                + "\"cfullname\":\"Party One\",\"bfullname\":\"Party One\",\"reqefullname\":\"Party One\",\"billnumber\":\"N-55\",\"total\":\"7\",\"efullname\":\"Li\",\"date\":\"2026-12-01\"}]}");
        // An empty bill is enough: only the request and the started screen are checked, not the
        // view's contents.
        standIn.server.answerJson("viewbarterbill", "{\"billtitle\":{},\"billdetail\":[],\"billsn\":[],\"annex\":[],\"billsettle\":[]}");
        BarterBillListActivity list = MenuScreens.open("0116", "menu 0116", BarterBillListActivity.class);

        // The card exists only once the list reply has been bound, so wait for its view before
        // reading it.
        StandIn.until(() -> list.findViewById(R.id.text_name) != null);
        assertEquals("Party One", ((TextView) list.findViewById(R.id.text_name)).getText().toString());
        assertEquals("2026-12-01", ((TextView) list.findViewById(R.id.text_time)).getText().toString());

        // on a phone: the card's title, its date under it, then its lines
        MenuScreens.onScreenInOrder(list.findViewById(R.id.text_name), list.findViewById(R.id.text_time), list.findViewById(R.id.view));
        ((android.view.View) list.findViewById(R.id.text_name).getParent()).performClick();
        // The view request may go out after the click returns, so wait for it before reading
        // posted.
        StandIn.until(() -> !standIn.server.posted("viewbarterbill").isEmpty());
        assertEquals("55", new JSONObject(standIn.server.posted("viewbarterbill").get(0).get("json")).getString("vchcode"));
        MenuScreens.started(list, com.nordenia.business.bills.billview.billviewsale.BillViewBarterActivity.class);
    }
}
