/*
 * Opens the sale return list (menu 0108) with one record and checks the card's party name and
 * date. It then clicks the card and expects a viewsalebackbill request with the record's vchcode
 * 55 and a started BillViewSaleBackActivity.
 */
package com.nordenia.business.bills.billactivity.sale;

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

/** List sale returns (menu 0108); a tapped row opens the bill's view. */
@RunWith(RobolectricTestRunner.class)
public class SaleBackBillListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void listsTheBillsAndOpensTheTappedOne() throws Exception {
        Screens.loggedIn();
        // The three name fields share one value, so text_name shows it whichever field the card
        // uses.
        standIn.server.answerJson("getsalebackbilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"55\",\"vchtype\":\"x\","
                + "\"cfullname\":\"Party One\",\"bfullname\":\"Party One\",\"reqefullname\":\"Party One\",\"billnumber\":\"N-55\",\"total\":\"7\",\"efullname\":\"Li\",\"date\":\"2026-12-01\"}]}");
        // An empty bill suffices, as only the request and the started screen are checked.
        standIn.server.answerJson("viewsalebackbill", "{\"billtitle\":{},\"billdetail\":[],\"billsn\":[],\"annex\":[],\"billsettle\":[]}");
        SaleBackBillListActivity list = MenuScreens.open("0108", "menu 0108", SaleBackBillListActivity.class);

        // Wait for the bound card; until the reply arrives the list has no text_name.
        StandIn.until(() -> list.findViewById(R.id.text_name) != null);
        assertEquals("Party One", ((TextView) list.findViewById(R.id.text_name)).getText().toString());
        assertEquals("2026-12-01", ((TextView) list.findViewById(R.id.text_time)).getText().toString());

        ((android.view.View) list.findViewById(R.id.text_name).getParent()).performClick();
        // The request may go out after the click returns, so wait before reading posted.
        StandIn.until(() -> !standIn.server.posted("viewsalebackbill").isEmpty());
        assertEquals("55", new JSONObject(standIn.server.posted("viewsalebackbill").get(0).get("json")).getString("vchcode"));
        MenuScreens.started(list, com.nordenia.business.bills.billview.billviewsale.BillViewSaleBackActivity.class);
    }
}
