package com.nordenia.business.main.salesdaily;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.main.MenuScreens;
import com.telvolia.core.network.AppConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 3.15: the sales daily report (menu 0112; 0205 and 0310 open it for visit and car sales) shows the day's totals. */
@RunWith(RobolectricTestRunner.class)
public class SalesDailyActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void dailyShowsTheOperatorsTotals() throws Exception {
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "e1").setValueWithoutApply("OPEARTORNAME", "Wang Wei").apply();
        standIn.server.answerJson("getsaledailyreport", "{\"netsales\":\"900\",\"saletotal\":\"1000\",\"backtotal\":\"100\","
                + "\"gatheringtotal\":\"700\",\"detailarray\":[{\"atypename\":\"Cash\",\"total\":\"700\"}]}");
        SalesDailyActivity daily = MenuScreens.open("0112", "Sales daily", SalesDailyActivity.class);
        MenuScreens.waitForTexts(daily, "Wang Wei", "¥ 900", "¥ 1000", "¥ 100", "¥ 700", "Cash");
        assertEquals("e1", new JSONObject(standIn.server.posted("getsaledailyreport").get(0).get("json")).getString("etypeid"));
    }
}
