/*
 * Two tests of the serial-number trace, one opened from menu 1117 and one from scanning under menu
 * 1139. The first registers settings holding a manager flag and a bill-info entry that names
 * getbillview before the home screen loads. It then opens the trace, waits for the serial card and
 * checks that the request asked for an inexact match. It also checks that the card's lines and
 * both bill cards stack in order, and that tapping the second bill posts getbillview with that
 * bill's vchcode. The second feeds a code into the scanner, follows to the trace screen and checks
 * that the request searched for exactly that code.
 */
package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/**
 * The serial-number trace (menu 1117) lists the serial numbers with their store and goods, and under each its bills,
 * one card under another, each opening its bill; menu 1139 traces the one scanned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SerialNoTraceActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1117ListsTheTraces() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        // The bill-info entry is answered before Screens.home, so it is among the settings the
        // start reads; the bill tap below is checked through the getbillview post that this entry
        // names.
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_11\",\"value\":"
                + "\"11;销售单;0103;getbillview;;;com.nordenia.wlbonline.bill.activity.BillSaleViewActivity;;0;;-\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        // One serial number with two bills; the bills become the cards under the serial card, XS-1
        // above XS-2.
        standIn.server.answerJson("getserialnotraces", "{\"detail\":[{\"serialno\":\"SN001\",\"ktypefullname\":\"Main Store\","
                + "\"ptypename\":\"Phone\",\"ptypeid\":\"1\",\"standard\":\"\",\"_type\":\"\",\"usercode\":\"P1\",\"bills\":[{\"number\":\"XS-1\","
                + "\"vchcode\":\"7\",\"vchtype\":\"salebill\",\"vchtypename\":\"销售单\",\"date\":\"2026-12-01\"},{\"number\":\"XS-2\",\"vchcode\":\"8\","
                + "\"vchtype\":\"salebill\",\"vchtypename\":\"销售单\",\"date\":\"2026-12-02\"}]}]}");
        SerialNoTraceActivity report = MenuScreens.open("1117", "串号跟踪表", SerialNoTraceActivity.class);
        MenuScreens.waitForTexts(report, "SN：SN001", "仓库：Main Store", "品名：Phone");
        // Opened from the menu, the trace asks with accuratesn "false"; the scanned trace below
        // asks with "true".
        assertEquals("false", new JSONObject(standIn.server.posted("getserialnotraces").get(0).get("json")).getString("accuratesn"));
        View window = report.getWindow().getDecorView();
        // Each bill card is taken as the parent of its number's text, so the whole card, not only
        // its number, must sit below the card before it.
        MenuScreens.onScreenInOrder(BillSteps.text(window, "SN：SN001"), BillSteps.text(window, "仓库：Main Store"), BillSteps.text(window, "品名：Phone"),
                BillSteps.text(window, "编号：P1"), (View) BillSteps.text(window, "XS-1").getParent(), (View) BillSteps.text(window, "XS-2").getParent());
        // Tapping the second bill rather than the first shows that the tap takes that card's
        // vchcode, 8, and not the first card's 7.
        MenuScreens.tapRow(report, "XS-2");
        // The getbillview post may not exist yet when the tap returns, so the test waits for it
        // before reading entry 0.
        StandIn.until(() -> !standIn.server.posted("getbillview").isEmpty());
        assertEquals("8", new JSONObject(standIn.server.posted("getbillview").get(0).get("json")).getString("vchcode"));
    }

    @Test
    public void menu1139TracesTheScannedSerialNumber() throws Exception {
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("getserialnotraces", "{\"detail\":[{\"serialno\":\"SN001\",\"ktypefullname\":\"Main Store\","
                + "\"ptypename\":\"Phone\",\"ptypeid\":\"1\",\"standard\":\"\",\"_type\":\"\",\"usercode\":\"P1\",\"bills\":[]}]}");
        WlbScanActivity scan = MenuScreens.open("1139", "序列号追踪", WlbScanActivity.class);
        // Calling the scan callback directly hands "SN001" to the scanner as a read code; the
        // trace screen then opens from it.
        scan.onScanQRCodeSuccess("SN001");
        MenuScreens.waitForTexts(MenuScreens.follow(scan, SerialNoTraceActivity.class), "SN：SN001");
        JSONObject asked = new JSONObject(standIn.server.posted("getserialnotraces").get(0).get("json"));
        // The scanned text goes out as searchstr, with accuratesn "true" asking for that serial
        // number only.
        assertEquals("SN001", asked.getString("searchstr"));
        assertEquals("true", asked.getString("accuratesn"));
    }
}
