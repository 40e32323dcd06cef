/*
 * Checks the serial-number state report from menu 1116. Its first load asks with stocktype 0, the
 * in-stock list. The answered row appears under the date picker and the in stock / gone out
 * buttons, reading serial number, state, goods, code, store, then the incoming date and source.
 * Picking gone out sends a second request with stocktype 1.
 */
package com.nordenia.business.reports.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The serial-number state report lists the serial numbers in stock, or those gone out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ReportSerialNoStateActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1116ListsTheSerialNumbersInStock() throws Exception {
        // Empty outstockdate and outstockname leave only the incoming date and source to show for
        // this in-stock row.
        standIn.server.answerJson("getserialnostate", "{\"detail\":[{\"serialno\":\"SN001\",\"ktypefullname\":\"Main Store\","
                + "\"usercode\":\"P1\",\"ptypename\":\"Phone\",\"ptypeid\":\"1\",\"standard\":\"\",\"_type\":\"\","
                + "\"instockdate\":\"2026-12-01\",\"instockname\":\"Purchase\",\"outstockdate\":\"\",\"outstockname\":\"\","
                + "\"state\":\"在库\"}]}");
        ReportSerialNoStateActivity report = MenuScreens.open("1116", "串号状态表", ReportSerialNoStateActivity.class);
        MenuScreens.waitForTexts(report, "SN001", "Main Store", "Phone");
        // the date to pick and in stock / gone out stand above the list; a row reads the serial number beside its state,
        // the goods and code, the store, then where it came in from
        View window = report.getWindow().getDecorView();
        // Checks the order top to bottom: the date label and date, the two stock buttons, then the
        // row's fields.
        MenuScreens.onScreenInOrder(report.findViewById(R.id.serial_no_state_lb_select_date), report.findViewById(R.id.serial_no_trace_date),
                report.findViewById(R.id.radio_btn_instock), report.findViewById(R.id.radio_btn_outstock), BillSteps.text(window, "SN001"), report.findViewById(R.id.item_serialno_state_state), BillSteps.text(window, "Phone"),
                BillSteps.text(window, "P1"), BillSteps.text(window, "Main Store"), BillSteps.text(window, "2026-12-01"),
                BillSteps.text(window, "Purchase"));
        // The opening request asks for the serial numbers in stock, stocktype 0.
        assertEquals("0", new JSONObject(standIn.server.posted("getserialnostate").get(0).get("json")).getString("stocktype"));
    }

    @Test
    public void outOfStockAsksForTheSerialNumbersGoneOut() throws Exception {
        // An empty detail list is enough here, as only the requests are checked.
        standIn.server.answerJson("getserialnostate", "{\"detail\":[]}");
        ReportSerialNoStateActivity report = MenuScreens.open("1116", "串号状态表", ReportSerialNoStateActivity.class);
        // Waiting for the opening request first means the next one, at index 1, is the one the
        // gone-out button sends.
        StandIn.until(() -> standIn.server.posted("getserialnostate").size() == 1);
        report.findViewById(R.id.radio_btn_outstock).performClick();
        StandIn.until(() -> standIn.server.posted("getserialnostate").size() == 2);
        // The gone-out button's request carries stocktype 1.
        assertEquals("1", new JSONObject(standIn.server.posted("getserialnostate").get(1).get("json")).getString("stocktype"));
    }
}
