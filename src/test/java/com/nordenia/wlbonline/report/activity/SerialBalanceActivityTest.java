package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/**
 * Jobs 11.9 and 11.17: the serial-number balance (menu 1115) is a generic report page: it asks the
 * server for its query settings, then lists the serial numbers in stock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")  // the plain placeholder layouts stack every view: room for the rows
public class SerialBalanceActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1115ListsTheSerialNumbers() throws Exception {
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("publicquery[序列号余额表]", "{\"detail\":[{\"serialno\":\"SN001\",\"ktypeid\":\"k1\","
                + "\"ktypefullname\":\"Main Store\",\"ptypename\":\"Phone\",\"usercode\":\"P1\",\"standard\":\"\",\"type\":\"\"}]}");
        SerialBalanceActivity report = MenuScreens.open("1115", "串号余额表", SerialBalanceActivity.class);
        MenuScreens.waitForTexts(report, "SN001", "Main Store", "Phone");
        assertEquals("获取单个查询页面参数", new JSONObject(standIn.server.posted("publicquery").get(0).get("json")).getString("discribe"));
        assertEquals("序列号余额表", new JSONObject(standIn.server.posted("publicquery").get(1).get("json")).getString("discribe"));
    }
}
