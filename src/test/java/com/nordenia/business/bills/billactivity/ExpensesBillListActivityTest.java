/*
 * Builds the expense records list straight from an empty Intent instead of through a menu, then
 * clicks the first card once it is bound. It expects BillViewExpenseActivity to start, with
 * vchcode 63 posted to viewexpensesbill.
 */
package com.nordenia.business.bills.billactivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.nordenia.business.main.MenuScreens;
import com.telvolia.core.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/** The expense records list; a tapped record opens as an expense bill. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesBillListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aTappedRecordOpensAsAnExpenseBill() throws Exception {
        Screens.loggedIn();
        // Only bcfullname names the party in this record; no cfullname is given.
        standIn.server.answerJson("getexpensesbilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"63\",\"vchtype\":\"x\","
                + "\"bcfullname\":\"Shop A\",\"billnumber\":\"FY-1\",\"total\":\"88.00\",\"efullname\":\"Li\",\"date\":\"2026-12-01\"}]}");
        standIn.server.answerJson("viewexpensesbill", "{\"billtitle\":{},\"billdetail\":[],\"billsn\":[],\"annex\":[],\"billsettle\":[]}");
        // The list still loads its records with no menu extras in the Intent.
        ExpensesBillListActivity list = Robolectric.buildActivity(ExpensesBillListActivity.class, new Intent()).setup().get();

        StandIn.until(() -> list.findViewById(R.id.text_name) != null);
        ((android.view.View) list.findViewById(R.id.text_name).getParent()).performClick();
        MenuScreens.started(list, com.nordenia.business.bills.billview.billviewmoney.BillViewExpenseActivity.class);
        // Read without waiting, after the start has been seen: by then the view request has been
        // posted.
        assertEquals("63", new JSONObject(standIn.server.posted("viewexpensesbill").get(0).get("json")).getString("vchcode"));
    }
}
