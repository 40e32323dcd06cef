package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/**
 * Job 11.11: the serial-number trace (menu 1117) lists the serial numbers with their store and goods;
 * menu 1139 traces the one scanned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")  // the plain placeholder layouts stack every view: room for the rows
public class SerialNoTraceActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1117ListsTheTraces() throws Exception {
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("getserialnotraces", "{\"detail\":[{\"serialno\":\"SN001\",\"ktypefullname\":\"Main Store\","
                + "\"ptypename\":\"Phone\",\"ptypeid\":\"1\",\"standard\":\"\",\"_type\":\"\",\"usercode\":\"P1\",\"bills\":[]}]}");
        SerialNoTraceActivity report = MenuScreens.open("1117", "串号跟踪表", SerialNoTraceActivity.class);
        MenuScreens.waitForTexts(report, "SN：SN001", "仓库：Main Store", "品名：Phone");
        assertEquals("false", new JSONObject(standIn.server.posted("getserialnotraces").get(0).get("json")).getString("accuratesn"));
    }

    @Test
    public void menu1139TracesTheScannedSerialNumber() throws Exception {
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("getserialnotraces", "{\"detail\":[{\"serialno\":\"SN001\",\"ktypefullname\":\"Main Store\","
                + "\"ptypename\":\"Phone\",\"ptypeid\":\"1\",\"standard\":\"\",\"_type\":\"\",\"usercode\":\"P1\",\"bills\":[]}]}");
        WlbScanActivity scan = MenuScreens.open("1139", "序列号追踪", WlbScanActivity.class);
        scan.onScanQRCodeSuccess("SN001");
        MenuScreens.waitForTexts(MenuScreens.follow(scan, SerialNoTraceActivity.class), "SN：SN001");
        JSONObject asked = new JSONObject(standIn.server.posted("getserialnotraces").get(0).get("json"));
        assertEquals("SN001", asked.getString("searchstr"));
        assertEquals("true", asked.getString("accuratesn"));
    }
}
