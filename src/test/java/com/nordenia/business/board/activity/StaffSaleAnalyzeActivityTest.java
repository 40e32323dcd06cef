/*
 * Opens the salesman sales analysis through menu 0619 and waits for the collected total, the sales
 * total and both staff names from the answer.
 */
package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** The salesman sales analysis shows the collected and sales totals and the staff. */
@RunWith(RobolectricTestRunner.class)
public class StaffSaleAnalyzeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0619ShowsTheBoard() {
        // Two rows are answered, so the list must show more than its first entry.
        standIn.server.answerJson("getstaffsaleanalyze", "{\"saletotal\":\"1000\",\"payedtotalmoney\":\"600\",\"recordcount\":\"1\",\"detail\":[{\"fullname\":\"Wang\",\"total\":\"1000\",\"payedtotal\":\"600\"},{\"fullname\":\"Second Row\",\"total\":\"1000\",\"payedtotal\":\"600\"}]}");
        MenuScreens.waitForTexts(MenuScreens.open("0619", "业务员销售分析", StaffSaleAnalyzeActivity.class), "600.00", "1,000.00", "Wang", "Second Row");
    }
}
