package com.nordenia.business.reports.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 11.12: the profit statement shows the accounts with their totals. */
@RunWith(RobolectricTestRunner.class)
public class ProfitStatementActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1122ShowsTheAccounts() {
        standIn.server.answerJson("getprofitstatement", "{\"detail\":[{\"typeid\":\"01\",\"parid\":\"00\",\"grade\":\"1\","
                + "\"afullname\":\"Revenue\",\"total\":\"1000\"},{\"typeid\":\"0101\",\"parid\":\"01\",\"grade\":\"2\","
                + "\"afullname\":\"Sales\",\"total\":\"1000\"}]}");
        ProfitStatementActivity report = MenuScreens.open("1122", "利润表", ProfitStatementActivity.class);
        MenuScreens.waitForTexts(report, "Revenue");
    }
}
