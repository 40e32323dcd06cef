/*
 * Drives the receipt list screen opened from menu 0802 against replies registered with the test
 * server. A one-row list reply fills the screen, and the test checks the row's name and date
 * fields. Tapping the row must post the receipt view request with the row's vchcode and start the
 * receipt bill view from the receiptNpaybill_V2_5 package. Both replies are registered before the
 * screen opens, so each request finds its answer.
 */
package com.nordenia.business.bills.billrecordcount;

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

/** List receipts (menu 0802); a tapped row opens the bill's view. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptInfoRecordActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void listsTheBillsAndOpensTheTappedOne() throws Exception {
        Screens.loggedIn();
        // Besides the same party name in three fields, a receipt row carries an account name in
        // afullname, which the checks below do not read.
        standIn.server.answerJson("getreceiptbilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"55\",\"vchtype\":\"x\","
                + "\"cfullname\":\"Party One\",\"bfullname\":\"Party One\",\"reqefullname\":\"Party One\",\"afullname\":\"Cash\","
                + "\"billnumber\":\"N-55\",\"total\":\"7\",\"efullname\":\"Li\",\"date\":\"2026-12-01\"}]}");
        // An empty bill body suffices, since only the posted key and the started activity are
        // checked after the tap.
        standIn.server.answerJson("viewreceiptbill", "{\"billtitle\":{},\"billdetail\":[],\"billsn\":[],\"annex\":[],\"billsettle\":[]}");
        ReceiptInfoRecordActivity list = MenuScreens.open("0802", "menu 0802", ReceiptInfoRecordActivity.class);

        // The list fills in once its reply is handled, so the test waits for the row's name view
        // before reading it.
        StandIn.until(() -> list.findViewById(R.id.text_name) != null);
        assertEquals("Party One", ((TextView) list.findViewById(R.id.text_name)).getText().toString());
        assertEquals("2026-12-01", ((TextView) list.findViewById(R.id.text_time)).getText().toString());

        ((android.view.View) list.findViewById(R.id.text_name).getParent()).performClick();
        // The tap is on the name field's parent, the row; the view request is posted after the
        // click, hence the wait.
        StandIn.until(() -> !standIn.server.posted("viewreceiptbill").isEmpty());
        // vchcode 55 comes from the list reply's row, so this proves the tapped row's key was
        // sent.
        assertEquals("55", new JSONObject(standIn.server.posted("viewreceiptbill").get(0).get("json")).getString("vchcode"));
        MenuScreens.started(list, com.nordenia.business.bills.receiptNpaybill_V2_5.BillViewReceiptBillActivity.class);
    }
}
