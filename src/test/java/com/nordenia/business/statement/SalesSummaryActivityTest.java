package com.nordenia.business.statement;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.main.MenuScreens;
import com.telvolia.core.network.AppConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 11.1: the sales summary lists the goods sold with their quantity and amount. */
@RunWith(RobolectricTestRunner.class)
public class SalesSummaryActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1101ListsTheSalesByGoods() throws Exception {
        AppConfig.getAppParams().setValueWithoutApply("apiversion", "300").apply();
        standIn.server.answerJson("publicquery", "{\"qtyall\":\"5\",\"totalall\":\"1000\",\"detail\":[{\"typeid\":\"p1\","
                + "\"fullname\":\"Green Tea\",\"displayname\":\"500g\",\"qty\":\"5\",\"total\":\"1000\",\"salerate\":\"100%\","
                + "\"grossprofitrate\":\"40%\",\"buyrate\":\"\",\"tax_total\":\"0\"}]}");
        SalesSummaryActivity report = MenuScreens.open("1101", "销售汇总表", SalesSummaryActivity.class);
        MenuScreens.waitForTexts(report, "Green Tea", "1,000.00");
        JSONObject sent = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        assertEquals("销售汇总表", sent.getString("discribe"));
    }
}
