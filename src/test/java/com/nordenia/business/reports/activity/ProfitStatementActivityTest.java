package com.nordenia.business.reports.activity;

import static org.junit.Assert.assertFalse;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 11.12: the profit statement shows the accounts; a tap on an account opens its sub-accounts. */
@RunWith(RobolectricTestRunner.class)
public class ProfitStatementActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1122ShowsTheAccountsAndOpensOne() {
        standIn.server.answerJson("getprofitstatement", "{\"detail\":[{\"typeid\":\"01\",\"parid\":\"00\",\"grade\":\"1\","
                + "\"afullname\":\"Revenue\",\"total\":\"1000\"},{\"typeid\":\"0101\",\"parid\":\"01\",\"grade\":\"2\","
                + "\"afullname\":\"Sales\",\"total\":\"1000\"}]}");
        ProfitStatementActivity report = MenuScreens.open("1122", "利润表", ProfitStatementActivity.class);
        MenuScreens.waitForTexts(report, "Revenue");
        assertFalse(MenuScreens.texts(report.getWindow().getDecorView()).contains("|Sales|"));
        MenuScreens.tapRow(report, "Revenue");
        MenuScreens.waitForTexts(report, "Revenue", "Sales");
    }
}
