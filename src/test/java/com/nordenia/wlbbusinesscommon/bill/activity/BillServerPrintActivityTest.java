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
import org.robolectric.annotation.Config;

import server.StandIn;

/** Print a bill on the company's cloud printer (printer and template from the server). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillServerPrintActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void chosenPrinterTemplateAndCopiesAreSentToTheServer() throws Exception {
        // Codes and names come as semicolon-separated lists in matching order (M1 with Front, M2
        // with Back). The M2 and A4 preselected here are the values the assertions expect to be
        // sent unchanged.
        standIn.server.answerJson("billserverprintinfo", "{\"machinecode\":\"M1;M2\",\"machinename\":\"Front;Back\","
                + "\"currmachinecode\":\"M2\",\"styles\":\"Ticket;A4\",\"stylename\":\"A4\"}");
        // The print call is answered with an empty JSON string; the test only reads what was
        // posted.
        standIn.server.answerJson("printbillforserver", "\"\"");
        ActivitySupportParent billView = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillCommon.printServerBill(billView, "11", "99");
        // The print screen opens only once printbillforserver's setup answer is in, so it is taken
        // from the host's started activities.
        BillServerPrintActivity print = MenuScreens.follow(billView, BillServerPrintActivity.class);
        // on a phone: printer and template, the copies side by side under their word, 打印 at the foot (stood in id order:
        // the copies as three full-width bars and 打印 above the printer)
        MenuScreens.waitForTexts(print, "打印机", "打印模板", "打印份数");
        MenuScreens.onScreenInOrder(print.findViewById(R.id.edtPrintMachine), print.findViewById(R.id.edtPrintStyle),
                print.findViewById(R.id.btnOneCopy), print.findViewById(R.id.btnTwoCopy), print.findViewById(R.id.btnThreeCopy),
                print.findViewById(R.id.btnPrint));
        // Two copies chosen here is why copys must be "2" below.
        print.findViewById(R.id.btnTwoCopy).performClick();
        print.findViewById(R.id.btnPrint).performClick();
        // The post is sent asynchronously, so the test polls until it is recorded before reading
        // it.
        StandIn.until(() -> !standIn.server.posted("printbillforserver").isEmpty());
        JSONObject sent = new JSONObject(standIn.server.posted("printbillforserver").get(0).get("json"));
        assertEquals("99", sent.getString("vchcode"));
        assertEquals("M2", sent.getString("machinecode"));
        assertEquals("A4", sent.getString("stylename"));
        assertEquals("2", sent.getString("copys"));
    }

    @Test
    public void billWithoutABoundPrinterOpensNoPrintScreen() {
        // Empty machinecode and machinename mean no printer is bound, although one template is
        // offered.
        standIn.server.answerJson("billserverprintinfo", "{\"machinecode\":\"\",\"machinename\":\"\",\"styles\":\"A4\"}");
        ActivitySupportParent billView = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillCommon.printServerBill(billView, "11", "99");
        // Waits for a NormalDialog fragment on the host; only after it shows is the absence of a
        // started activity meaningful.
        StandIn.until(() -> billView.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NormalDialog));
        assertNull(shadowOf(billView).getNextStartedActivity());
    }
}
