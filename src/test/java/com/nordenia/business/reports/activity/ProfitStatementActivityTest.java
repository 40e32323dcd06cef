package com.nordenia.business.reports.activity;

import static org.junit.Assert.assertFalse;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** The profit statement shows the accounts under its 类型 (本期 / 累计) bar; a tap on an account opens its sub-accounts. */
@RunWith(RobolectricTestRunner.class)
public class ProfitStatementActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void menu1122ShowsTheAccountsAndOpensOne() {
        standIn.server.answerJson("getprofitstatement", "{\"detail\":[{\"typeid\":\"01\",\"parid\":\"00\",\"grade\":\"1\","
                + "\"afullname\":\"Revenue\",\"total\":\"1000\"},{\"typeid\":\"0101\",\"parid\":\"01\",\"grade\":\"2\","
                + "\"afullname\":\"Sales\",\"total\":\"1000\"}]}");
        ProfitStatementActivity report = MenuScreens.open("1122", "利润表", ProfitStatementActivity.class);
        MenuScreens.waitForTexts(report, "Revenue");
        // on a phone: 类型 beside 本期 and its arrow, then the accounts (the bar stood under the list in id order, with the period list's words)
        MenuScreens.onScreenInOrder(BillSteps.text(report.getWindow().getDecorView(), "类型"), report.findViewById(R.id.profit_statement_txt_select_type),
                report.findViewById(R.id.profit_statement_img_arrow), BillSteps.text(report.getWindow().getDecorView(), "Revenue"));
        assertFalse(MenuScreens.texts(report.getWindow().getDecorView()).contains("|Sales|"));
        MenuScreens.tapRow(report, "Revenue");
        MenuScreens.waitForTexts(report, "Revenue", "Sales");
    }
}
