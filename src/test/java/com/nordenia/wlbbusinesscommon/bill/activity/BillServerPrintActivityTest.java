package com.nordenia.wlbbusinesscommon.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 16.3: print a bill on the company's cloud printer (printer and template from the server). */
@RunWith(RobolectricTestRunner.class)
public class BillServerPrintActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void chosenPrinterTemplateAndCopiesAreSentToTheServer() throws Exception {
        standIn.server.answerJson("billserverprintinfo", "{\"machinecode\":\"M1;M2\",\"machinename\":\"Front;Back\","
                + "\"currmachinecode\":\"M2\",\"styles\":\"Ticket;A4\",\"stylename\":\"A4\"}");
        standIn.server.answerJson("printbillforserver", "\"\"");
        ActivitySupportParent billView = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillCommon.printServerBill(billView, "11", "99");
        BillServerPrintActivity print = MenuScreens.follow(billView, BillServerPrintActivity.class);
        print.findViewById(R.id.btnTwoCopy).performClick();
        print.findViewById(R.id.btnPrint).performClick();
        StandIn.until(() -> !standIn.server.posted("printbillforserver").isEmpty());
        JSONObject sent = new JSONObject(standIn.server.posted("printbillforserver").get(0).get("json"));
        assertEquals("99", sent.getString("vchcode"));
        assertEquals("M2", sent.getString("machinecode"));
        assertEquals("A4", sent.getString("stylename"));
        assertEquals("2", sent.getString("copys"));
    }

    @Test
    public void billWithoutABoundPrinterOpensNoPrintScreen() {
        standIn.server.answerJson("billserverprintinfo", "{\"machinecode\":\"\",\"machinename\":\"\",\"styles\":\"A4\"}");
        ActivitySupportParent billView = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillCommon.printServerBill(billView, "11", "99");
        StandIn.until(() -> billView.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NormalDialog));
        assertNull(shadowOf(billView).getNextStartedActivity());
    }
}
